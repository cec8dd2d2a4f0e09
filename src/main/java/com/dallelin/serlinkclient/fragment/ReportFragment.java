/*
 * Shows alarm records in one of three layouts chosen by two switches: a flat paged list, station
 * groups that expand into their own alarm list (or, with the event switch also open, into event
 * groups), or top-level event groups. request() resets the page and station, picks the adapter
 * from the switch states, and starts getList or getAlarmGroup. Each response refreshes the summary
 * line through handleTextAndColor. Filters from MessageScreenDialog live in six list fields and go
 * into every list and group query unless the company source is "1". stationId, groupType, uish and
 * pageNum are shared, so callers must set them before a request is built or its callback runs.
 */
package com.dallelin.serlinkclient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.ReportGroupBean;
import com.dallelin.serlinkclient.bean.message.ReportBean;
import com.dallelin.serlinkclient.bean.message.ReportOkBean;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventMessageReduce;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventTellAlarmRefresh;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.message.activity.MessageScreenDialog;
import com.dallelin.serlinkclient.message.activity.RePortEventClassActivity;
import com.dallelin.serlinkclient.message.mvp.view.IReportView;
import com.dallelin.serlinkclient.net.body.login.BaseBean;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.ScrollRecyclerView;
import com.dallelin.serlinkclient.wedgit.SerlinkSwitchButon;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view callbacks come from IReportView, and onLoadMore pages the flat list; all the grouped
 * layouts turn load-more off.
 */
public class ReportFragment extends BaseFragment<Presenter> implements IReportView, OnLoadMoreListener {

    private static final String TAG = ReportFragment.class.getName();
    @BindView(R.id.tv_alarm_screen)
    TextView tvAlarmScreen;
    @BindView(R.id.iv_alarm_screen)
    ImageView ivAlarmScreen;
    /**
     * The open state of the station and event switches decides the layout in request(), and the
     * row click handlers read it again at click time.
     */
    @BindView(R.id.rsb_alarm_site)
    SerlinkSwitchButon rsbStation;
    @BindView(R.id.rsb_alarm_event)
    SerlinkSwitchButon rsbEvent;
    @BindView(R.id.recycle)
    ScrollRecyclerView recycle;
    private LinearLayoutManager manager;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Adapter for top-level event groups, set on the recycler only when the event switch is open
     * and the station switch is closed.
     */
    private GroupListAdapter groupListAdapter;
    /**
     * -1 means no station parameter is sent. request() resets it, and the group row handlers set
     * it to the group id just before a nested fetch reads it.
     */
    private int stationId = -1;
    private int groupType; //0：站点，1：事件
    /**
     * Tells the getAlarmGroup callback which adapter to fill: 1 or 3 fill myGroupAdapter, and 2
     * fills groupListAdapter.
     */
    private int uish = 1;
    /**
     * Holds the last flat-list response; getList and getList1 both overwrite it.
     */
    private ReportOkBean bean;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.lin_nodata)
    RelativeLayout linNodata;
    @BindView(R.id.tv_screen_num)
    TextView tvScreenNum;
    @BindView(R.id.tv_gaojin)
    TextView tvGaojin;
    /**
     * Counts the filter categories that have at least one value, not the values themselves; it is
     * shown in the badge next to the filter text.
     */
    private int screenNum;
    /**
     * The six filter lists are replaced as a whole by setParams, cleared on login or on a source
     * change, and sent as repeated URL parameters.
     */
    private List<String> confirmStatusList = new ArrayList<>();
    private List<String> relieveStatusList = new ArrayList<>();
    private List<String> eventLevelList = new ArrayList<>();
    private List<String> eventclassList = new ArrayList<>();
    private List<String> stationIdList = new ArrayList<>();
    private List<String> eventTypeIN = new ArrayList<>();
    /**
     * Page of the flat list. onLoadMore raises it, endFailedLoadMore rolls it back, and request()
     * resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Replaced in init and on login refresh; the earlier dialog is unregistered from EventBus
     * before it is replaced.
     */
    private MessageScreenDialog messageScreenDialog;
    /**
     * Handles taps on the filter text and icon: it opens the filter dialog, and the ll_move_number
     * case moves the flat list to its next page.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_alarm_screen:
                case R.id.tv_alarm_screen:
                    // The callback is set again on every tap before showing, so the dialog's
                    // result always reaches this fragment's current fields.
                    messageScreenDialog.setOnClickListener(new MessageScreenDialog.OnClickListener() {
                        @Override
                        public void ItemClick(List<String> confirmStatusList, List<String> relieveStatusList, List<String> eventLevelList, List<String> eventClassList, List<String> eventTypeIN, List<String> stationIdList, boolean reset) {
                            // Example: two levels and one station chosen, other lists empty, gives
                            // a count of 2, not 3.
                            screenNum = 0;
                            if (confirmStatusList.size() > 0) {
                                screenNum++;
                            }
                            if (relieveStatusList.size() > 0) {
                                screenNum++;
                            }
                            if (eventLevelList.size() > 0) {
                                screenNum++;
                            }
                            if (eventClassList.size() > 0) {
                                screenNum++;
                            }
                            if (eventTypeIN.size() > 0) {
                                screenNum++;
                            }
                            if (stationIdList.size() > 0) {
                                screenNum++;
                            }
                            // A non-zero count shows the number badge and the highlighted colour
                            // in place of the filter icon; zero restores the icon and grey text.
                            if (screenNum > 0) {
                                tvScreenNum.setText(screenNum + "");
                                tvAlarmScreen.setTextColor(getResources().getColor(R.color.color_6d90ef));
                                ivAlarmScreen.setVisibility(View.GONE);
                                tvScreenNum.setVisibility(View.VISIBLE);
                            } else {
                                tvScreenNum.setVisibility(View.GONE);
                                tvAlarmScreen.setTextColor(getResources().getColor(R.color.color_666666));
                                ivAlarmScreen.setVisibility(View.VISIBLE);
                            }
                            // setParams stores the lists and reloads through request().
                            setParams(confirmStatusList, relieveStatusList, eventLevelList, eventClassList,eventTypeIN,stationIdList, reset);
                        }
                    });
                    // The dialog is shown only while the hosting activity exists and is not
                    // finishing.
                    if (getActivity() != null && getActivity().isFinishing() == false) {
                        messageScreenDialog.show();

                    }
                    break;
                case R.id.ll_move_number:
                    // Advances the flat list by one page; getList reads the updated field.
                    pageNum++;
                    getList();
                    break;
            }
        }
    };
    /**
     * Parallel caches indexed by station-group adapter position: a child alarm adapter and its
     * list, created the first time a position is bound in station-only mode and reused afterwards.
     */
    private List<MyChildAdapter> myAdapterList = new ArrayList<>();
    private List<ArrayList<ReportOkBean.DataBean.ListBean>> listslist = new ArrayList<>();
    /**
     * Cache of nested event-group adapters indexed by station-group position, used when both
     * switches are open.
     */
    private List<GroupChildListAdapter> groupListAdapters = new ArrayList<>();


    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    /**
     * Handles a company change: it shows or hides the filter controls for the new source, resets
     * filters when the stored source differs, drops the station filter, and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        if (eventUserCompany != null) {
            if (eventUserCompany.getUserCompany() == null) {
                // An event without a company is ignored, and nothing is reloaded.
                return;
            }
            // Source "1" has no filter controls, and the query methods skip the filter parameters
            // for it.
            if ("1".equals(CommonUtil.getOldSource())) {
                tvScreenNum.setVisibility(View.GONE);
                ivAlarmScreen.setVisibility(View.GONE);
                tvAlarmScreen.setVisibility(View.GONE);
            } else {
                // The source saved in init is compared with the current one; on a change the new
                // value is saved, the dialog's getScreen is called, and every filter and the count
                // are cleared.
                if (!InfoPrefs.getData("oldSource").equals(CommonUtil.getOldSource())) {
                    InfoPrefs.setData("oldSource", CommonUtil.getOldSource());
                    messageScreenDialog.getScreen();
                    screenNum = 0;
                    confirmStatusList.clear();
                    relieveStatusList.clear();
                    eventLevelList.clear();
                    eventTypeIN.clear();
                    eventclassList.clear();
                    stationIdList.clear();
                    tvAlarmScreen.setTextColor(getResources().getColor(R.color.color_666666));

                }
                tvAlarmScreen.setVisibility(View.VISIBLE);
                tvScreenNum.setVisibility(screenNum > 0 ? View.VISIBLE : View.GONE);
                ivAlarmScreen.setVisibility(screenNum > 0 ? View.GONE : View.VISIBLE);
                // The station filter is cleared a few lines below, so its share of the count is
                // removed first. Example: 3 categories including stations become 2 and the badge
                // stays. With only stations set, the count drops to 0 and the icon returns. After
                // a source change the lists are already empty, so this is skipped.
                if (stationIdList.size() > 0) {
                    screenNum--;
                    if (screenNum > 0) {
                        tvScreenNum.setText(screenNum + "");
                        tvAlarmScreen.setTextColor(getResources().getColor(R.color.color_6d90ef));
                        ivAlarmScreen.setVisibility(View.GONE);
                        tvScreenNum.setVisibility(View.VISIBLE);
                    } else {
                        tvScreenNum.setVisibility(View.GONE);
                        tvAlarmScreen.setTextColor(getResources().getColor(R.color.color_666666));
                        ivAlarmScreen.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Every company event drops the station filter and reloads from page 1, whatever the
            // source.
            pageNum = 1;
            stationIdList.clear();
            request();
        }

    }

    /**
     * A notification event reloads the current layout from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotification(EventNotification eventNotification) {
        if (eventNotification != null) {
            pageNum = 1;
            request();
        }
    }

    /**
     * Same reload as for a notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTellAlarmRefresh(EventTellAlarmRefresh eventTellAlarmRefresh) {
        if (eventTellAlarmRefresh != null) {
            pageNum = 1;
            request();
        }
    }

    /**
     * After a login the filter UI, both switches and all filters return to their defaults, so
     * request() shows the flat list without filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh eventLoginRefresh) {
        if (eventLoginRefresh != null) {
            tvAlarmScreen.setTextColor(getResources().getColor(R.color.color_666666));
            tvScreenNum.setVisibility(View.GONE);
            if ("1".equals(CommonUtil.getOldSource())) {
                tvAlarmScreen.setVisibility(View.GONE);
                ivAlarmScreen.setVisibility(View.GONE);
            } else {
                tvAlarmScreen.setVisibility(View.VISIBLE);
                ivAlarmScreen.setVisibility(View.VISIBLE);
            }
            rsbStation.setIsOpen(false);
            rsbEvent.setIsOpen(false);
            confirmStatusList.clear();
            relieveStatusList.clear();
            eventLevelList.clear();
            eventTypeIN.clear();
            eventclassList.clear();
            stationIdList.clear();

            //旧弹窗不再使用，取消它的EventBus注册
            EventBusUtils.getIntance().unregister(messageScreenDialog);
            // The replacement dialog starts with no chosen filters, matching the cleared lists
            // above.
            messageScreenDialog = new MessageScreenDialog(getActivity());
            request();
        }
    }

    /**
     * Station groups are shown by myGroupAdapter and the unfiltered-by-group flat list by
     * myAdapter; both are created in init.
     */
    private MyGroupAdapter myGroupAdapter;
    private MyAdapter myAdapter;
    /**
     * Parent fragment, cast in onAttach; onResume asks it whether this page is the visible tab.
     */
    private MessageFragment messageFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_report;
    }

    /**
     * Nothing is loaded here; loading starts from onResume, the switches, the filter dialog and
     * EventBus events.
     */
    @Override
    protected void loadData() {

    }

    /**
     * The cast throws ClassCastException if the parent fragment is of another type. Registering
     * here pairs with unregistering in onDestroy, so events can arrive before init has bound the
     * views.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        messageFragment = (MessageFragment) getParentFragment();
        EventBusUtils.getIntance().register(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }


    /**
     * Builds the adapters, sets the filter controls for the current source, stores that source,
     * creates the dialog and wires the listeners. The first load comes from onResume, not from
     * here.
     */
    @Override
    public void init() {
        manager = new LinearLayoutManager(getContext());
        recycle.setLayoutManager(manager);
        myAdapter = new MyAdapter();
        myGroupAdapter = new MyGroupAdapter();
        // Tapping the adapter's load-more end view does nothing; grouped layouts page through
        // their own ll_move_number rows.
        myGroupAdapter.enableLoadMoreEndClick(false);
        groupListAdapter = new GroupListAdapter();
        if ("1".equals(CommonUtil.getOldSource())) {
            tvScreenNum.setVisibility(View.GONE);
            ivAlarmScreen.setVisibility(View.GONE);
            tvAlarmScreen.setVisibility(View.GONE);
        } else {
            tvAlarmScreen.setVisibility(View.VISIBLE);
            tvScreenNum.setVisibility(View.GONE);
            // screenNum keeps its value across init calls, so a view rebuilt while filters are
            // active keeps the highlighted colour.
            ivAlarmScreen.setVisibility(screenNum > 0 ? View.GONE : View.VISIBLE);
            tvAlarmScreen.setTextColor(screenNum > 0 ? getResources().getColor(R.color.color_6d90ef) : getResources().getColor(R.color.color_666666));

        }
        // Saved so onEventUserCompany can tell whether the source changed since the view was set
        // up.
        InfoPrefs.setData("oldSource", CommonUtil.getOldSource());

        initListener();
        // A dialog left over from an earlier init is unregistered before a new one takes its
        // place.
        if (messageScreenDialog != null) {
            EventBusUtils.getIntance().unregister(messageScreenDialog);
        }
        messageScreenDialog = new MessageScreenDialog(getActivity());
        smartRefresh.setOnLoadMoreListener(this);
        tvAlarmScreen.setOnClickListener(noDoubleClickListener);
        ivAlarmScreen.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Called by the filter dialog's OK callback. The field references are replaced with the lists
     * passed in, then the current layout is reloaded from page 1.
     */
    public void setParams(List<String> confirmStatusList, List<String> relieveStatusList, List<String> eventLevelList, List<String> eventClassList,List<String> eventTypeIN,List<String> stationIdList, boolean reset) {
        //筛选确定按钮
        this.confirmStatusList = confirmStatusList;
        this.relieveStatusList = relieveStatusList;
        this.eventLevelList = eventLevelList;//告警级别
        this.eventclassList = eventClassList;//告警类别
        this.stationIdList = stationIdList;
        this.eventTypeIN = eventTypeIN;
        request();
    }

    /**
     * Binds one station group (or, with both switches open, a station group holding event groups).
     * Each row has a title with the total, unconfirmed and unrelieved badges, and a nested
     * recycler that loads only while the row is open.
     */
    class MyGroupAdapter extends BaseQuickAdapter<ReportGroupBean.DataBean, BaseViewHolder> {
        public MyGroupAdapter() {
            super(R.layout.item_report_group);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportGroupBean.DataBean item) {
            View view = helper.getView(R.id.view);
            TextView tvTitle = helper.getView(R.id.tv_item_message_title);
            TextView tvLeft = helper.getView(R.id.tv_item_undetermined);
            TextView tvRight = helper.getView(R.id.tv_item_not_released);
            LinearLayout conTitle = helper.getView(R.id.con_title);
            TextView tvMoreNumber = helper.getView(R.id.tv_more_number);
            LinearLayout llMoreNumber = helper.getView(R.id.ll_move_number);
            ImageView imageView = helper.getView(R.id.iv_item_message_right_icon);
            ImageView bottomImageView = helper.getView(R.id.arrow_bottom);
            // The divider and the nested list are visible only while the group is open.
            view.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
            imageView.setVisibility(item.getUnReadTotal() > 0 ? View.VISIBLE : View.GONE);
            StringBuffer stringBuffer = new StringBuffer();
            // For station groups the group id is the station id, which the nested event-group
            // clicks later pass on.
            item.setStationId(item.getGroupId());
            tvTitle.setText(stringBuffer.append(item.getGroupName()).append("(").append(item.getTotal()).append(")").toString());

            tvRight.setBackgroundResource(R.drawable.color_fdf0f0_radius2);
            tvRight.setTextColor(getResources().getColor(R.color.color_f85e51));
            String rightText = item.getUnRelieveTotal() + "未解除";
            tvRight.setText(rightText);
            tvLeft.setBackgroundResource(R.drawable.color_fff6eb_radius2);
            tvLeft.setTextColor(getResources().getColor(R.color.color_fd9f2d));
            // Source "2" uses the 未确认 wording for the unconfirmed count; every other source uses
            // 未查核.
            String leftText = "2".equals(CommonUtil.getOldSource()) ? item.getUnConfirmTotal() + "未确认" : item.getUnConfirmTotal() + "未查核";
            tvLeft.setText(leftText);
            tvRight.setVisibility(item.getUnRelieveTotal() > 0 ? View.VISIBLE : View.GONE);
            tvLeft.setVisibility(item.getUnConfirmTotal() > 0 ? View.VISIBLE : View.GONE);
            RecyclerView recyclerView = helper.getView(R.id.group_recycle);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
            // Captured at bind time; the collapse handlers use this value, while the expand paths
            // read helper.getAdapterPosition() at click time.
            int position = helper.getAdapterPosition();


            //分页
            llMoreNumber.setOnClickListener(new View.OnClickListener() {

                //页数+
                @Override
                public void onClick(View v) {
                    // Paging inside one group: the group's own page number is raised and that page
                    // is fetched into the same child adapter, leaving the fragment's pageNum
                    // untouched.
                    int pageNum = item.getPageNum();
                    pageNum++;
                    item.setPageNum(pageNum);
                    stationId = item.getGroupId();
                    getList1(myAdapterList.get(helper.getAdapterPosition()), listslist.get(helper.getAdapterPosition()), pageNum);
                    // Remaining count after this page. Example: total 45, page 2 gives 45 − 40 = 5
                    // and the row stays visible; page 3 gives −15 and the row is hidden.
                    int moreNumber = item.getTotal() - item.getPageNum() * 20;
                    tvMoreNumber.setText(moreNumber + "");
                    llMoreNumber.setVisibility(moreNumber > 0 ? View.VISIBLE : View.GONE);
                }
            });
            // Both switches open: each station group holds event groups for that station instead
            // of alarm rows.
            if (rsbEvent.getIsOpen()) {//切换
                // An adapter already cached for this position is reused; otherwise a new one is
                // created and appended, so the cache grows in position order.
                if (groupListAdapters.size() > position) {
                    recyclerView.setAdapter(groupListAdapters.get(position));
                } else {
                    GroupChildListAdapter groupChildListAdapter = new GroupChildListAdapter();
                    recyclerView.setAdapter(groupChildListAdapter);
                    groupListAdapters.add(groupChildListAdapter);
                }
                bottomImageView.setImageResource(R.drawable.arrow_right_black);
                // An already-open group (such as the first one, opened by getAlarmGroup) fetches
                // its event groups with groupType 1 and this station at bind time.
                if (item.isOpen()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    stationId = item.getGroupId();
                    groupType = 1;
                    bottomImageView.setImageResource(R.drawable.arrow_top_black);
                    getAlarmGroup1(groupListAdapters.get(position), item.getGroupId());
                }
                conTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Divider and arrow are set from the inverse of the state before the toggle
                        // on the next line, so both end up matching the new state.
                        view.setVisibility(item.isOpen() ? View.GONE : View.VISIBLE);
                        bottomImageView.setImageResource(item.isOpen() ? R.drawable.arrow_right_black : R.drawable.arrow_top_black);
                        item.setOpen(!item.isOpen());
                        // stationId must be set before getAlarmGroup1, because the request reads
                        // the field, not the argument.
                        stationId = item.getGroupId();
                        if (item.isOpen()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            groupType = 1;
                            getAlarmGroup1(groupListAdapters.get(position), item.getGroupId());
                        } else {
                            // The page number is reset so a later expand starts again from the
                            // first page.
                            item.setPageNum(1);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                if (myAdapterList.size() > position) {
                    recyclerView.setAdapter(myAdapterList.get(position));
                } else {
                    ArrayList<ReportOkBean.DataBean.ListBean> list = new ArrayList<>();
                    MyChildAdapter myChildAdapter = new MyChildAdapter();
                    recyclerView.setAdapter(myChildAdapter);
                    myAdapterList.add(myChildAdapter);
                    listslist.add(list);
                }
                // The load-more row is hidden by default and shown only for an open group with
                // more than one page of 20.
                llMoreNumber.setVisibility(View.GONE);
                bottomImageView.setImageResource(R.drawable.arrow_right_black);
                if (item.isOpen()) {
                    // Example: total 45 shows 45 − 20 = 25 more.
                    if (item.getTotal() > 20) {
                        llMoreNumber.setVisibility(View.VISIBLE);
                        tvMoreNumber.setText((item.getTotal() - 20) + "");
                    }
                    bottomImageView.setImageResource(R.drawable.arrow_top_black);
                    recyclerView.setVisibility(View.VISIBLE);
                    // uish 3 fills myGroupAdapter like 1 on the next group load.
                    uish = 3;
                    stationId = item.getGroupId();
                    // Fetches the page stored on the item, so a rebind of an open group reloads
                    // its current page.
                    getList1(myAdapterList.get(helper.getAdapterPosition()), listslist.get(helper.getAdapterPosition()), item.getPageNum());
                }
                conTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pre-toggle inversion as the event branch, so the divider and arrow
                        // match the new state.
                        view.setVisibility(item.isOpen() ? View.GONE : View.VISIBLE);
                        bottomImageView.setImageResource(item.isOpen() ? R.drawable.arrow_right_black : R.drawable.arrow_top_black);
                        item.setOpen(!item.isOpen());
                        stationId = item.getGroupId();
                        if (item.isOpen()) {
                            if (item.getTotal() > 20) {
                                llMoreNumber.setVisibility(View.VISIBLE);
                                tvMoreNumber.setText((item.getTotal() - 20) + "");
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            uish = 3;
                            getList1(myAdapterList.get(helper.getAdapterPosition()), listslist.get(helper.getAdapterPosition()), item.getPageNum());
                        } else {
                            // The cached list is cleared and the page reset to 1, so reopening
                            // fetches page 1 and replaces the adapter data.
                            listslist.get(position).clear();
                            item.setPageNum(1);
                            llMoreNumber.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Leaves room for both badges, both icons and the group padding before the title's
            // maximum width is set.
            setMaxTV("group", tvLeft, tvRight, tvTitle, leftText, rightText, bottomImageView, imageView);
        }
    }

    /**
     * Binds a top-level event group row: title with total, latest event text, level, time and the
     * two count badges.
     */
    class GroupListAdapter extends BaseQuickAdapter<ReportGroupBean.DataBean, BaseViewHolder> {
        public GroupListAdapter() {
            super(R.layout.item_multi_message_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportGroupBean.DataBean item) {
            TextView textView = helper.getView(R.id.tv_message_child_title);
            TextView tvLeft = helper.getView(R.id.tv_item_child_undetermined);
            TextView tvRight = helper.getView(R.id.tv_item_child_not_released);
            ConstraintLayout conItemAlarmMessage = helper.getView(R.id.cl_item_alarm_message);
            // The dot shows when the group has unread alarms.
            helper.getView(R.id.view_point).setVisibility(item.getUnReadTotal() > 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_message_child_content, item.getEventTxt());
            textView.setText(item.getGroupName() + "(" + item.getTotal() + ")");
            String leftText = "2".equals(CommonUtil.getOldSource()) ? item.getUnConfirmTotal() + "未确认" : item.getUnConfirmTotal() + "未查核";
            String rightText = item.getUnRelieveTotal() + "未解除";
            // A badge shows only for a positive count; zero hides it.
            if (item.getUnConfirmTotal() > 0) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setBackgroundResource(R.drawable.color_fff6eb_radius2);
                tvLeft.setTextColor(getResources().getColor(R.color.color_fd9f2d));
                tvLeft.setText(leftText);
            } else {
                tvLeft.setVisibility(View.GONE);
            }
            if (item.getUnRelieveTotal() > 0) {
                tvRight.setBackgroundResource(R.drawable.color_fdf0f0_radius2);
                tvRight.setTextColor(getResources().getColor(R.color.color_f85e51));
                tvRight.setText(rightText);
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            // A null time leaves the recycled view's previous text in place.
            if (item.getCreatedTime() != null) {
                helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
            }
            helper.setText(R.id.tv_message_child_status, item.getEventLevel());
            // RadioUiUtil sets the level colours on this row from the event level.
            RadioUiUtil.setEventColor(item.getEventLevel(), helper);
            // Opens the event-class page for this group; the station id is passed only when the
            // station switch is open, otherwise "-1" is passed.
            conItemAlarmMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rsbStation.getIsOpen()) {
                        toMessageEventClassActivity(item.getStationId() + "", item.getGroupId() + "");
                    } else {
                        toMessageEventClassActivity("-1", item.getGroupId() + "");
                    }
                }
            });
            setMaxTV("child", tvLeft, tvRight, textView, leftText, rightText, null, null);
        }
    }

    /**
     * Binds one alarm inside an open station group, using the child2 layout. The binding matches
     * MyAdapter apart from the layout and the width type passed to setMaxTV.
     */
    class MyChildAdapter extends BaseQuickAdapter<ReportOkBean.DataBean.ListBean, BaseViewHolder> {
        public MyChildAdapter() {
            super(R.layout.item_multi_message_child2);
        }


        @Override
        protected void convert(BaseViewHolder helper, ReportOkBean.DataBean.ListBean item) {
            TextView textView = helper.getView(R.id.tv_message_child_title);
            TextView tvLeft = helper.getView(R.id.tv_item_child_undetermined);
            TextView tvRight = helper.getView(R.id.tv_item_child_not_released);
            ConstraintLayout conItemAlarmMessage = helper.getView(R.id.cl_item_alarm_message);
            // An unread alarm shows the dot.
            helper.getView(R.id.view_point).setVisibility(item.isReadFlag() ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getEventTypeName())) {
                textView.setText(item.getEventTypeName());
            } else {
                textView.setText("");
            }
            //"未确认", "已确认", "未确认"
            if ("未确认".equals(item.getConfirmStatus())) {
                tvLeft.setBackgroundResource(R.drawable.color_fff6eb_radius2);
                tvLeft.setTextColor(getResources().getColor(R.color.color_fd9f2d));
                tvLeft.setText("2".equals(CommonUtil.getOldSource()) ? item.getConfirmStatus() : "未查核");
                tvLeft.setVisibility(View.VISIBLE);
            } else if ("已确认".equals(item.getConfirmStatus())) {
                tvLeft.setBackgroundResource(R.drawable.color_cccccc_radius2);
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvLeft.setText("2".equals(CommonUtil.getOldSource()) ? item.getConfirmStatus() : "已查核");
                tvLeft.setVisibility(View.VISIBLE);
            } else {
                tvLeft.setVisibility(View.GONE);
            }

            //"未解除", "已解除", "未解除"
            if ("未解除".equals(item.getRelieveStatus())) {
                tvRight.setBackgroundResource(R.drawable.color_fdf0f0_radius2);
                tvRight.setTextColor(getResources().getColor(R.color.color_f85e51));
                tvRight.setText(item.getRelieveStatus());
                tvRight.setVisibility(View.VISIBLE);
            } else if ("已解除".equals(item.getRelieveStatus())) {
                tvRight.setBackgroundResource(R.drawable.color_cccccc_radius2);
                tvRight.setTextColor(getResources().getColor(R.color.white));
                tvRight.setText(item.getRelieveStatus());
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_message_child_status, item.getEventLevel());
            if (item.getCreatedTime() != null) {
                helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
            }
            if (!TextUtils.isEmpty(item.getEventTxt())) {
                helper.setText(R.id.tv_message_child_content, item.getEventTxt());
            } else {
                helper.setText(R.id.tv_message_child_content, "");
            }
            RadioUiUtil.setEventColor(item.getEventLevel(), helper);
            // A tap reloads the grouped view when the station switch is open, marks the alarm read
            // on the server, opens its detail page, and redraws with the local read flag set.
            conItemAlarmMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rsbStation.getIsOpen()) {
                        request();
                    }
                    updataReadFlag(item.getId());
                    toAlarmDetails(item.getId());
                    // The rebind requested here runs on a later layout pass, so the flag set just
                    // below is already in place when the row is redrawn.
                    notifyDataSetChanged();
                    if (!item.isReadFlag()) {
                        item.setReadFlag(true);
                    }
                }
            });
            // The left badge's current text is measured because it may differ from the raw status;
            // setMaxTV measures a badge only if it is visible.
            setMaxTV("child2", tvLeft, tvRight, textView, tvLeft.getText().toString(), item.getRelieveStatus(), null, null);
        }

    }

    /**
     * Binds a row of the flat alarm list with the item_multi_message_child layout and the "child"
     * width type.
     */
    class MyAdapter extends BaseQuickAdapter<ReportOkBean.DataBean.ListBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_multi_message_child);
        }


        @Override
        protected void convert(BaseViewHolder helper, ReportOkBean.DataBean.ListBean item) {
            TextView textView = helper.getView(R.id.tv_message_child_title);
            TextView tvLeft = helper.getView(R.id.tv_item_child_undetermined);
            TextView tvRight = helper.getView(R.id.tv_item_child_not_released);
            ConstraintLayout conItemAlarmMessage = helper.getView(R.id.cl_item_alarm_message);
            helper.getView(R.id.view_point).setVisibility(item.isReadFlag() ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getEventTypeName())) {
                textView.setText(item.getEventTypeName());
            } else {
                textView.setText("");
            }
            //"未确认", "已确认", "未确认"
            if ("未确认".equals(item.getConfirmStatus())) {
                tvLeft.setBackgroundResource(R.drawable.color_fff6eb_radius2);
                tvLeft.setTextColor(getResources().getColor(R.color.color_fd9f2d));
                tvLeft.setText("2".equals(CommonUtil.getOldSource()) ? item.getConfirmStatus() : "未查核");
                tvLeft.setVisibility(View.VISIBLE);
            } else if ("已确认".equals(item.getConfirmStatus())) {
                tvLeft.setBackgroundResource(R.drawable.color_cccccc_radius2);
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvLeft.setText("2".equals(CommonUtil.getOldSource()) ? item.getConfirmStatus() : "已查核");
                tvLeft.setVisibility(View.VISIBLE);
            } else {
                tvLeft.setVisibility(View.GONE);
            }

            //"未解除", "已解除", "未解除"
            if ("未解除".equals(item.getRelieveStatus())) {
                tvRight.setBackgroundResource(R.drawable.color_fdf0f0_radius2);
                tvRight.setTextColor(getResources().getColor(R.color.color_f85e51));
                tvRight.setText(item.getRelieveStatus());
                tvRight.setVisibility(View.VISIBLE);
            } else if ("已解除".equals(item.getRelieveStatus())) {
                tvRight.setBackgroundResource(R.drawable.color_cccccc_radius2);
                tvRight.setTextColor(getResources().getColor(R.color.white));
                tvRight.setText(item.getRelieveStatus());
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_message_child_status, item.getEventLevel());
            if (item.getCreatedTime() != null) {
                helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
            }
            if (!TextUtils.isEmpty(item.getEventTxt())) {
                helper.setText(R.id.tv_message_child_content, item.getEventTxt());
            } else {
                helper.setText(R.id.tv_message_child_content, "");
            }
            RadioUiUtil.setEventColor(item.getEventLevel(), helper);
            conItemAlarmMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rsbStation.getIsOpen()) {
                        request();
                    }
                    updataReadFlag(item.getId());
                    toAlarmDetails(item.getId());
                    notifyDataSetChanged();
                    if (!item.isReadFlag()) {
                        item.setReadFlag(true);
                    }
                }
            });
            setMaxTV("child", tvLeft, tvRight, textView, tvLeft.getText().toString(), item.getRelieveStatus(), null, null);
        }

    }

    /**
     * Presenter callbacks that this fragment does not use; its own requests go through OkGo
     * directly.
     */
    @Override
    public void requestFailure(int code, String msg) {


    }

    @Override
    public void requestSuccess(Object result) {

    }

    @Override
    protected void refreshData() {

    }

    /**
     * Main reload entry: it scrolls to the top, resets the station and page, then picks the
     * adapter and query from the two switches.
     */
    private void request() {
        // Posted so the scroll runs after the pending layout, once the new content is measured.
        scrollview.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            }
        });
        stationId = -1;
        pageNum = 1;
        // Both switches closed: the flat paged list, the only layout with pull-up load-more.
        if (!rsbStation.getIsOpen() && !rsbEvent.getIsOpen()) {//普通列表
            uish = 1;
            recycle.setAdapter(myAdapter);
            getList();
            smartRefresh.setEnableLoadMore(true);
        }
        // Station switch only: station groups (groupType 0), loaded in one request.
        if (rsbStation.getIsOpen() && !rsbEvent.getIsOpen()) {//站点
            uish = 1;
            groupType = 0;
            smartRefresh.setEnableLoadMore(false);
            recycle.setAdapter(myGroupAdapter);
            getAlarmGroup();
        }
        // Event switch only: top-level event groups (groupType 1) in groupListAdapter.
        if (!rsbStation.getIsOpen() && rsbEvent.getIsOpen()) {//事件
            groupType = 1;
            uish = 2;
            smartRefresh.setEnableLoadMore(false);
            recycle.setAdapter(groupListAdapter);
            getAlarmGroup();
        }
        // Both open: the same station-group query as station-only; MyGroupAdapter then loads event
        // groups inside each open station.
        if (rsbStation.getIsOpen() && rsbEvent.getIsOpen()) {
            uish = 1;
            groupType = 0;
            smartRefresh.setEnableLoadMore(false);
            recycle.setAdapter(myGroupAdapter);
            getAlarmGroup();
        }
    }

    /**
     * Both callbacks flip the switch state here and reload, so the switch's stored state is what
     * request() reads.
     */
    private void initListener() {
        rsbStation.setOnISwitchOnClickListener(new SerlinkSwitchButon.ISwitchOnClickListeners() {
            @Override
            public void open() {
                rsbStation.setIsOpen(!rsbStation.getIsOpen());
                request();
            }

            @Override
            public void close() {
                rsbStation.setIsOpen(!rsbStation.getIsOpen());
                request();
            }
        });
        rsbEvent.setOnISwitchOnClickListener(new SerlinkSwitchButon.ISwitchOnClickListeners() {
            @Override
            public void open() {
                rsbEvent.setIsOpen(!rsbEvent.getIsOpen());
                request();
            }

            @Override
            public void close() {
                rsbEvent.setIsOpen(!rsbEvent.getIsOpen());
                request();
            }
        });
    }

    /**
     * Fetches one page of 20 alarms for pageNum, optionally limited to stationId and the active
     * filters, into myAdapter, and updates the summary counts from the response.
     */
    private void getList() {
        WaitDialog.show((AppCompatActivity) getActivity(), "数据获取中");
        GetRequest<String> request = OkGo.<String>get(Urls.GET_SYSTEM_ALARM).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .params("pageNum", pageNum)
                .params("pageSize", 20)
                .params("companyId", CommonUtil.getOldCompanyId())
                .params("companySource", CommonUtil.getOldSource());

        // Set only when a station is selected; request() resets it to -1, so the flat list is
        // unrestricted.
        if (stationId != -1) {
            request.params("station", stationId);
        }
        // Each list is sent only when non-empty, and addUrlParams sends one parameter per value.
        if (!"1".equals(CommonUtil.getOldSource())) {
            if (eventclassList != null && eventclassList.size() > 0) {
                request.addUrlParams("eventClassList", eventclassList);
            }
            if (eventLevelList != null && eventLevelList.size() > 0) {
                request.addUrlParams("eventLevelList", eventLevelList);
            }
            if (relieveStatusList != null && relieveStatusList.size() > 0) {
                request.addUrlParams("relieveStatusList", relieveStatusList);
            }
            if (confirmStatusList != null && confirmStatusList.size() > 0) {
                request.addUrlParams("confirmStatusList", confirmStatusList);
            }
            if (stationIdList != null && stationIdList.size() > 0) {
                request.addUrlParams("stationList", stationIdList);
            }
            if (eventTypeIN != null && eventTypeIN.size() > 0) {
                request.addUrlParams("eventTypeIN", eventTypeIN);
            }
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An unparsable body yields null and leaves the list unchanged; the wait dialog is
                // dismissed before parsing either way.
                bean = JsonUtils.parseByGson(response.body(), ReportOkBean.class);
                if (bean != null) {
                    if (bean.getCode().equals("200")) {
                        // An empty list shows the no-data view and zero counts.
                        if (bean.getData().getList().size() == 0) {
                            linNodata.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                            mTotal = "0";
                            mUnConfirmTotal = "0";
                            mUnRelieveTotal = "0";
                            handleTextAndColor();
                        } else {
                            smartRefresh.setVisibility(View.VISIBLE);
                            linNodata.setVisibility(View.GONE);
                            // Only a load-more needs its footer finished; page 1 comes from
                            // request() and has no footer running.
                            if (pageNum != 1) {
                                smartRefresh.finishLoadMore();
                            }
                            mTotal = bean.getData().getTotal();
                            mUnConfirmTotal = bean.getData().getUnConfirmTotal();
                            mUnRelieveTotal = bean.getData().getUnRelieveTotal();
                            handleTextAndColor();
                            // Page 1 replaces the adapter data; later pages append.
                            if (pageNum == 1) {
                                myAdapter.setNewData(bean.getData().getList());
                            } else {
                                myAdapter.addData(bean.getData().getList());
                            }
                            // Example: lastPage 4 and pageNum 4 turn load-more off; any other page
                            // turns it back on.
                            if (pageNum == bean.getData().getLastPage()) {//最后一页
                                smartRefresh.setEnableLoadMore(false);
                                myAdapter.setEnableLoadMore(false);
                            } else {
                                smartRefresh.setEnableLoadMore(true);
                                myAdapter.setEnableLoadMore(true);
                            }
                        }
                    } else {
                        // A non-200 code is handled like a failed load-more.
                        endFailedLoadMore();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                endFailedLoadMore();
            }
        });
    }

    /**
     * Rolls a failed load-more back one page so the next pull asks for it again. Example: page 3
     * fails, pageNum becomes 2, and the next onLoadMore asks for 3 again. A page-1 failure changes
     * nothing.
     */
    private void endFailedLoadMore() {
        if (pageNum != 1) {
            pageNum--;
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Summary counts as strings, set from the flat response or summed over groups, and read by
     * handleTextAndColor.
     */
    String mTotal;
    String mUnConfirmTotal;
    String mUnRelieveTotal;

    /**
     * Builds the summary line and colours each number by character offset: the prefix before the
     * total is 7 characters, the text between the total and the unconfirmed count is 7, and the
     * text before the unrelieved count is 5. The counts must be non-null strings set before this
     * is called.
     */
    public void handleTextAndColor() {
        StringBuffer stringBuffer = new StringBuffer();
        if ("2".equals(CommonUtil.getOldSource())) {
            stringBuffer.append("当前告警总共 ").append(mTotal).append(" 条，未确认 ").append(mUnConfirmTotal);
            SpannableStringBuilder style = new SpannableStringBuilder(stringBuffer.toString());
            // Example: total "35" and unconfirmed "4" colour characters 7–9 blue and 16–17 orange.
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_6d90ef)), 7, 7 + mTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_fd9f2d)), 7 + mTotal.length() + 7, 7 + mTotal.length() + 7 + mUnConfirmTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGaojin.setText(style);
        } else {
            stringBuffer.append("当前告警总共 ").append(mTotal).append(" 条，未查核 ").append(mUnConfirmTotal).append(",未解除 ").append(mUnRelieveTotal);
            SpannableStringBuilder style = new SpannableStringBuilder(stringBuffer.toString());
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_6d90ef)), 7, 7 + mTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_fd9f2d)), 7 + mTotal.length() + 7, 7 + mTotal.length() + 7 + mUnConfirmTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Start is 7 + total + 7 + unconfirmed + 5, written as + 12. Example: "35", "4", "12"
            // give 22–24 in red.
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_f85e51)), 7 + mTotal.length() + mUnConfirmTotal.length() + 12, 7 + mTotal.length() + mUnConfirmTotal.length() + 12 + mUnRelieveTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGaojin.setText(style);
        }
    }

    /**
     * Fetches page 1 of groups (size 20), grouped by groupType and optionally limited to
     * stationId, then fills the adapter chosen by uish and sets the summary to the sums over the
     * returned groups.
     */
    private void getAlarmGroup() {
        WaitDialog.show((AppCompatActivity) getActivity(), "数据获取中");
        GetRequest<String> request = OkGo.<String>get(Urls.GET_SYSTEM_ALARM_GROUP).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .params("pageNum", 1)
                .params("pageSize", 20)
                .params("companyId", CommonUtil.getOldCompanyId())
                .params("companySource", CommonUtil.getOldSource());

        // groupType is 0 or 1 as set by request() or the group row handlers.
        if (groupType != -1) {
            request.params("groupType", groupType);
        }
        if (stationId != -1) {
            request.params("station", stationId);
        }

        if (!"1".equals(CommonUtil.getOldSource())) {
            if (eventclassList != null && eventclassList.size() > 0) {
                request.addUrlParams("eventClassList", eventclassList);//告警类别
            }
            if (eventLevelList != null && eventLevelList.size() > 0) {
                request.addUrlParams("eventLevelList", eventLevelList);//告警级别
            }
            if (relieveStatusList != null && relieveStatusList.size() > 0) {
                request.addUrlParams("relieveStatusList", relieveStatusList);//解除情况
            }
            if (confirmStatusList != null && confirmStatusList.size() > 0) {
                request.addUrlParams("confirmStatusList", confirmStatusList);//响应情况
            }
            if (stationIdList != null && stationIdList.size() > 0) {
                request.addUrlParams("stationList", stationIdList);//站点
            }
            if (eventTypeIN != null && eventTypeIN.size() > 0) {
                request.addUrlParams("eventTypeIN", eventTypeIN);//事件
            }
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                com.dallelin.serlinkclient.bean.ReportGroupBean bean = JsonUtils.parseByGson(response.body(), com.dallelin.serlinkclient.bean.ReportGroupBean.class);
                WaitDialog.dismiss();
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        if (bean.getData().size() == 0) {
                            mTotal = "0";
                            mUnConfirmTotal = "0";
                            mUnRelieveTotal = "0";
                            handleTextAndColor();
                            linNodata.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                            return;
                        } else {
                            smartRefresh.setVisibility(View.VISIBLE);
                            linNodata.setVisibility(View.GONE);
                            List<ReportGroupBean.DataBean> data = bean.getData();
                            int Total = 0;
                            int UnConfirmTotal = 0;
                            int UnRelieveTotal = 0;
                            // Summary counts are sums over the returned groups. Example: totals 10
                            // and 5 give "15".
                            if (data.size() > 0 && data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    Total += data.get(i).getTotal();
                                    UnConfirmTotal += data.get(i).getUnConfirmTotal();
                                    UnRelieveTotal += data.get(i).getUnRelieveTotal();
                                }
                            }
                            mTotal = Total + "";
                            mUnConfirmTotal = UnConfirmTotal + "";
                            mUnRelieveTotal = UnRelieveTotal + "";
                            handleTextAndColor();
                        }
                        // Read at callback time, so a switch change while the request is in flight
                        // decides the adapter.
                        switch (uish) {
                            case 1:
                            case 3:
                                // Index 0 exists because an empty list returned above; opening the
                                // first station group makes its bind start its nested fetch.
                                bean.getData().get(0).setOpen(true);
                                myGroupAdapter.setNewData(bean.getData());
                                myGroupAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                groupListAdapter.setNewData(bean.getData());
                                groupListAdapter.notifyDataSetChanged();
                                break;
                        }

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });

    }

    /**
     * Pull-up paging of the flat list; getList rolls the page back if the load fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        getList();
    }

    /**
     * Builds the detail page address from the alarm id and the stored user token, and opens it in
     * the titled web view activity.
     */
    private void toAlarmDetails(int id) {
        String webUrl = "https://alarm.example/prod-app-user/#/historicalInfo?id=" + id + "&token=" + InfoPrefs.getData("user_token");
        LoggerUtils.e(TAG, "webUrl id:" + id);
        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), webUrl, "告警详情");
    }

    /**
     * Opens RePortEventClassActivity with the station and group ids as strings plus all six filter
     * lists, so the next page can apply the same filters.
     */
    private void toMessageEventClassActivity(String stationId, String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("stationId", stationId);
        bundle.putString("groupId", eventId);
        bundle.putStringArrayList("confirmStatusList", (ArrayList<String>) confirmStatusList);
        bundle.putStringArrayList("relieveStatusList", (ArrayList<String>) relieveStatusList);
        bundle.putStringArrayList("eventLevelList", (ArrayList<String>) eventLevelList);
        bundle.putStringArrayList("eventclassList", (ArrayList<String>) eventclassList);
        bundle.putStringArrayList("eventTypeIN", (ArrayList<String>) eventTypeIN);
        bundle.putStringArrayList("stationIdList", (ArrayList<String>) stationIdList);
        IntentUtils.getIntance().intent(getActivity(), RePortEventClassActivity.class, bundle);
    }

    /**
     * Presenter callbacks only dismiss the wait dialog.
     */
    @Override
    public void requestSystemAlarmSuccess(Object reportBean) {
        WaitDialog.dismiss();
        ReportBean bean = (ReportBean) reportBean;
    }

    @Override
    public void requestSystemAlarmFailure(int code, String msg) {
        WaitDialog.dismiss();
    }

    /**
     * Binds an event group inside an open station group (both switches open), using the child2
     * layout; it is otherwise like GroupListAdapter.
     */
    class GroupChildListAdapter extends BaseQuickAdapter<ReportGroupBean.DataBean, BaseViewHolder> {
        public GroupChildListAdapter() {
            super(R.layout.item_multi_message_child2);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportGroupBean.DataBean item) {
            TextView textView = helper.getView(R.id.tv_message_child_title);
            TextView tvLeft = helper.getView(R.id.tv_item_child_undetermined);
            TextView tvRight = helper.getView(R.id.tv_item_child_not_released);
            ConstraintLayout conItemAlarmMessage = helper.getView(R.id.cl_item_alarm_message);
            helper.getView(R.id.view_point).setVisibility(item.getUnReadTotal() > 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_message_child_content, item.getEventTxt());
            textView.setText(item.getGroupName() + "(" + item.getTotal() + ")");
            String leftText = "2".equals(CommonUtil.getOldSource()) ? item.getUnConfirmTotal() + "未确认" : item.getUnConfirmTotal() + "未查核";
            String rightText = item.getUnRelieveTotal() + "未解除";
            if (item.getUnConfirmTotal() > 0) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setBackgroundResource(R.drawable.color_fff6eb_radius2);
                tvLeft.setTextColor(getResources().getColor(R.color.color_fd9f2d));
                tvLeft.setText(leftText);
            } else {
                tvLeft.setVisibility(View.GONE);
            }
            if (item.getUnRelieveTotal() > 0) {
                tvRight.setBackgroundResource(R.drawable.color_fdf0f0_radius2);
                tvRight.setTextColor(getResources().getColor(R.color.color_f85e51));
                tvRight.setText(rightText);
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
            if (item.getCreatedTime() != null) {
                helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
            }
            helper.setText(R.id.tv_message_child_status, item.getEventLevel());
            RadioUiUtil.setEventColor(item.getEventLevel(), helper);
            // With both switches open, the stamped station id from getAlarmGroup1 is passed, so
            // the next page is limited to that station.
            conItemAlarmMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rsbStation.getIsOpen()) {
                        toMessageEventClassActivity(item.getStationId() + "", item.getGroupId() + "");
                    } else {
                        toMessageEventClassActivity("-1", item.getGroupId() + "");
                    }
                }
            });

            setMaxTV("child2", tvLeft, tvRight, textView, leftText, rightText, null, null);
        }
    }


    /**
     * Loads event groups for one station into the given nested adapter; the station comes from the
     * stationId field, which the caller sets to the same id as groupId.
     */
    private void getAlarmGroup1(GroupChildListAdapter groupChildListAdapter, int groupId) {
        WaitDialog.show((AppCompatActivity) getActivity(), "数据获取中");
        GetRequest<String> request = OkGo.<String>get(Urls.GET_SYSTEM_ALARM_GROUP).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .params("pageNum", 1)
                .params("pageSize", 20)
                .params("companyId", CommonUtil.getOldCompanyId())
                .params("companySource", CommonUtil.getOldSource());
        if (groupType != -1) {
            request.params("groupType", groupType);
        }
        if (stationId != -1) {
            request.params("station", stationId);
        }

        if (!"1".equals(CommonUtil.getOldSource())) {
            if (eventclassList != null && eventclassList.size() > 0) {
                request.addUrlParams("eventClassList", eventclassList);
            }
            if (eventLevelList != null && eventLevelList.size() > 0) {
                request.addUrlParams("eventLevelList", eventLevelList);
            }
            if (relieveStatusList != null && relieveStatusList.size() > 0) {
                request.addUrlParams("relieveStatusList", relieveStatusList);
            }
            if (confirmStatusList != null && confirmStatusList.size() > 0) {
                request.addUrlParams("confirmStatusList", confirmStatusList);
            }
            if (stationIdList != null && stationIdList.size() > 0) {
                request.addUrlParams("stationList", stationIdList);
            }
            if (eventTypeIN != null && eventTypeIN.size() > 0) {
                request.addUrlParams("eventTypeIN", eventTypeIN);
            }
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                com.dallelin.serlinkclient.bean.ReportGroupBean bean = JsonUtils.parseByGson(response.body(), com.dallelin.serlinkclient.bean.ReportGroupBean.class);
                WaitDialog.dismiss();
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        List<ReportGroupBean.DataBean> data = bean.getData();
                        // Each returned event group is tagged with the station it was loaded
                        // under, so its click can pass that station on.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setStationId(groupId);
                        }
                        groupChildListAdapter.setNewData(bean.getData());
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });

    }

    /**
     * Fetches one page of 20 alarms for the current stationId into a nested child adapter. The
     * pageNum parameter shadows the field, so the flat list's page is not touched.
     */
    private void getList1(MyChildAdapter myChildAdapter, ArrayList<ReportOkBean.DataBean.ListBean> listBeans, int pageNum) {
        // Clears the cached list for this group before every fetch.
        listBeans.clear();
        WaitDialog.show((AppCompatActivity) getActivity(), "数据获取中");
        GetRequest<String> request = OkGo.<String>get(Urls.GET_SYSTEM_ALARM).tag(this)
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .params("pageNum", pageNum)
                .params("pageSize", 20)
                .params("companyId", CommonUtil.getOldCompanyId())
                .params("companySource", CommonUtil.getOldSource());

        if (stationId != -1) {
            request.params("station", stationId);
        }
        if (!"1".equals(CommonUtil.getOldSource())) {
            if (eventclassList != null && eventclassList.size() > 0) {
                request.addUrlParams("eventClassList", eventclassList);
            }
            if (eventLevelList != null && eventLevelList.size() > 0) {
                request.addUrlParams("eventLevelList", eventLevelList);
            }
            if (relieveStatusList != null && relieveStatusList.size() > 0) {
                request.addUrlParams("relieveStatusList", relieveStatusList);
            }
            if (confirmStatusList != null && confirmStatusList.size() > 0) {
                request.addUrlParams("confirmStatusList", confirmStatusList);
            }
            if (stationIdList != null && stationIdList.size() > 0) {
                request.addUrlParams("stationList", stationIdList);
            }
            if (eventTypeIN != null && eventTypeIN.size() > 0) {
                request.addUrlParams("eventTypeIN", eventTypeIN);
            }
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                bean = JsonUtils.parseByGson(response.body(), ReportOkBean.class);
                Log.e(TAG, "getList1: " + pageNum);
                if (bean != null) {
                    if (bean.getCode().equals("200")) {
                        // Page 1 replaces the child adapter data; later pages append. Failures and
                        // non-200 codes leave it as is.
                        if (pageNum == 1) {
                            myChildAdapter.setNewData(bean.getData().getList());
                        } else {
                            myChildAdapter.addData(bean.getData().getList());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Posts a JSON body with the alarm id and status 2, and on a "200" reply broadcasts
     * EventMessageReduce. Nothing happens on failure.
     */
    public void updataReadFlag(int id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("status", 2);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        OkGo.<String>post(Urls.POST_SYSTEM_ALARM_STATUS).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        if (baseBean != null) {
                            if (baseBean.getCode().equals("200")) {
                                EventBusUtils.getIntance().eventSendMsg(new EventMessageReduce());
                            }
                        }
                    }
                });
    }


    /**
     * Reloads from page 1 only while the parent reports this page as its active tab, so hidden
     * tabs do not send requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (messageFragment != null && messageFragment.isActiveFragment(this.getClass())) {
            pageNum = 1;
            request();
        }
    }

    /**
     * Unregisters this fragment and its dialog, balancing the registration in onAttach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getIntance().unregister(this);
        if (messageScreenDialog != null) {
            EventBusUtils.getIntance().unregister(messageScreenDialog);
        }
    }

    /**
     * Caps the title width so it shares the row with the badges and icons: each visible badge's
     * text width plus 24dp, a fixed allowance per row type, plus 38dp more. Example, if dip2px
     * gives 2 px per dp: a 40 px left badge in a "child" row reserves 40 + 48 + 76 + 20 + 16 + 60
     * = 260 px, leaving 820 px on a 1080 px screen.
     */
    private void setMaxTV(String type, TextView tvLeft, TextView tvRight, TextView tvTitle, String leftText, String rightText, ImageView bottomImageView, ImageView imageView1) {
        double leftWidth = 0;
        double rihgtWidth = 0;
        if (tvLeft.getVisibility() == View.VISIBLE) {
            leftWidth = tvLeft.getPaint().measureText(leftText);
            leftWidth += DensityUtils.dip2px(mContext, 24) + 0.0;
        }
        if (tvRight.getVisibility() == View.VISIBLE) {
            rihgtWidth = tvRight.getPaint().measureText(rightText);
            // The right badge's width goes into the same running total as the left one.
            leftWidth += rihgtWidth + DensityUtils.dip2px(mContext, 24);
        }
        if ("group".equals(type)) {
            // The group type also reserves the widths of both icon views plus 34dp; getWidth
            // reports 0 until a view has been laid out.
            leftWidth = leftWidth + bottomImageView.getWidth() + imageView1.getWidth() + DensityUtils.dip2px(mContext, 25);
            leftWidth += DensityUtils.dip2px(mContext, 9);
        } else if ("child".equals(type)) {
            leftWidth += DensityUtils.dip2px(mContext, 38);
            leftWidth += DensityUtils.dip2px(mContext, 10);
        } else {
            leftWidth += DensityUtils.dip2px(mContext, 38);
            leftWidth += DensityUtils.dip2px(mContext, 17);
        }
        leftWidth = leftWidth + DensityUtils.dip2px(mContext, 8) + DensityUtils.dip2px(mContext, 30);
        // The result is screen width minus the reserved width, truncated to int.
        tvTitle.setMaxWidth((int) (DensityUtils.getScreenWidthPx(mContext) - leftWidth));
    }
}
