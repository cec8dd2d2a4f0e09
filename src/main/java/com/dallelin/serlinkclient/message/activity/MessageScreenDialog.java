/*
 * A bottom-sheet message filter dialog. It loads filter categories from the server and shows each
 * one as a row of toggle tags, collecting the codes of checked tags into per-category lists.
 * Stations picked in StationsActivity come back through EventBus: EventUserStations fills
 * selectStationsBeans, and EventScreen then builds the visible station tags in
 * selectStationsBeans2, possibly ending with a "more" marker that reopens the picker. Submit and
 * the close icon gather the ids of selected stations and pass every list to the registered
 * OnClickListener; Reset clears all of them. The lists are fields of the dialog, so choices
 * persist between showings until Reset.
 */
package com.dallelin.serlinkclient.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.adapter.message.DialogMultiAdapter;
import com.dallelin.serlinkclient.bean.message.ScreenDialogBean;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventScreen;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.event.EventUserStations;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.util.ABSDialog;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.wedgit.flowlayout.TagAdapter;
import com.dallelin.serlinkclient.wedgit.flowlayout.TagFlowLayout;
import com.dallelin.serlinkclient.wedgit.pinyin.FlowAdapter;
import com.dallelin.serlinkclient.wedgit.pinyin.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageScreenDialog extends ABSDialog {

    /**
     * Shown, limited to two lines, when a new station list arrives, and hidden again once
     * onEventScreen hands the visible tags to flowLayout.
     */
    private FlowLayout byId;
    private ImageView ivRight;
    private LinearLayout llSelect;
    public TextView tvSelected;
    private Context context;
    private List<IdataStationsBean> stationList = new ArrayList<>();
    /**
     * Codes of checked filter tags. The tag click handler in MyAdapter adds or removes them
     * according to the row position and CommonUtil.getOldSource().
     */
    private List<String> confirmStatusList = new ArrayList<>();
    private List<String> relieveStatusList = new ArrayList<>();
    private List<String> eventLevelList = new ArrayList<>();
    private List<String> eventclassList = new ArrayList<>();
    /**
     * Rebuilt from scratch on submit or close, holding the ids (as strings) of stations whose
     * select flag is set.
     */
    private List<String> stationIdList = new ArrayList<>();
    private List<String> eventTypeIN = new ArrayList<>();//多选传值
    public Button btnReset;
    public Button btnSubmit;
    private MyAdapter myAdapter;
    public DialogMultiAdapter multiAdapter;
    public RecyclerView recyclerView;
    private TextView tvContext;
    /**
     * Tag layout of the row most recently bound by MyAdapter.convert; onEventScreen also uses it
     * as the inflate parent.
     */
    private TagFlowLayout layout;
    private ScreenDialogBean bean = new ScreenDialogBean();
    private TagFlowLayout flowLayout;
    private OnClickListener onClickListener;
    private TagAdapter<IdataStationsBean> tagAdapter;
    private com.dallelin.serlinkclient.wedgit.newtag.TagAdapter<IdataStationsBean> tagAdapter1;
    private Drawable drawable;
    /**
     * Full station list from the latest EventUserStations. Tag taps toggle its select flags, and
     * it is the source of ids on submit.
     */
    private List<IdataStationsBean> selectStationsBeans = new ArrayList<>();
    /**
     * Visible subset of selectStationsBeans built by onEventScreen. It shares the same objects
     * except for the "more" marker.
     */
    private List<IdataStationsBean> selectStationsBeans2 = new ArrayList<>();
    /**
     * Count shown in tvSelected. It is set to the list length when a non-empty station list
     * arrives and moves by one on each station tag toggle.
     */
    private int size;

    public MessageScreenDialog(Context context) {
        super(context, R.style.BottomInBottomOutDialogStyle);
        this.context = context;
        //注册EventBus，持有它的页面换掉或销毁它时取消注册
        EventBusUtils.getIntance().register(this);
        // Full width, four fifths of the screen height, pinned to the bottom; on a 2000 px tall
        // screen the dialog is 1600 px high.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtils.getScreenHeight(context) * 4 / 5;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    //登录状态刷新时重置站点选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh msg) {
        // tagAdapter wraps selectStationsBeans2, so clearing it and notifying redraws an empty
        // station row. The null check covers the case where onEventScreen has never run.
        selectStationsBeans.clear();
        selectStationsBeans2.clear();
        tvSelected.setText("请选择站点");
        tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_666666));
        ivRight.setImageResource(R.drawable.icon_right_arrow);
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    //切换公司方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany msg) {
        // Same reset as for a login refresh, except that the placeholder text is "选择站点".
        selectStationsBeans.clear();
        selectStationsBeans2.clear();
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
        tvSelected.setText("选择站点");
        tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_666666));
        ivRight.setImageResource(R.drawable.icon_right_arrow);
    }

    //处理流式布局显示个数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScreen(EventScreen msg) {
        // Rebuilt on every event from the first visibleItemCount stations. With 2 selected and 5
        // visible, both are copied and the sizes match, so no marker is added.
        selectStationsBeans2.clear();
        int visibleItemCount = msg.getVisibleItemCount();
        for (int i = 0; i < selectStationsBeans.size(); i++) {
            if (i < visibleItemCount) {
                selectStationsBeans2.add(selectStationsBeans.get(i));
            }
        }
        // When not all stations fit and at least two are shown, the last visible tag becomes the
        // "more" marker. With 5 selected and 3 visible, entries 0 to 2 are copied and entry 2 is
        // replaced by a marker with its selected look, so the station in selectStationsBeans keeps
        // its name.
        if (selectStationsBeans.size() != selectStationsBeans2.size() && selectStationsBeans2.size() >= 2) {
            IdataStationsBean more = new IdataStationsBean();
            more.setName("   ......   ");
            more.setSelect(selectStationsBeans2.get(selectStationsBeans2.size() - 1).isSelect());
            selectStationsBeans2.set(selectStationsBeans2.size() - 1, more);
        }

        // A new adapter is made for each event. Selected tags get white text on the main-colour
        // background, others dark text on an outlined background. The marker copies the select
        // state of the entry it replaced.
        tagAdapter = new TagAdapter<IdataStationsBean>(selectStationsBeans2) {
            @Override
            public View getView(com.dallelin.serlinkclient.wedgit.flowlayout.FlowLayout parent, int position, IdataStationsBean t) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_select, layout, false);
                tvContext = (TextView) inflate.findViewById(R.id.tv_item_dealog_select);
                tvContext.setText(t.getName());
                tvContext.setTextColor(t.isSelect() ?
                        ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.white) : ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_333333));
                tvContext.setBackgroundResource(t.isSelect() ? R.drawable.color_main_radius6 : R.drawable.color_ccc_radius6_stroke1);
                return inflate;
            }
        };
        // Once the visible count is known, byId is hidden and flowLayout shows the trimmed list.
        byId.setVisibility(View.GONE);
        flowLayout.setAdapter(tagAdapter);
    }

    //站点选择结果返回后触发
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserStations(EventUserStations msg) {
        // Replaces the selection with the list from the event and shows it in byId, capped at two
        // lines. With 4 stations the label reads "已选择4个站点" in blue. An empty list restores the
        // placeholder, and size keeps its previous value.
        if (msg != null) {
            selectStationsBeans.clear();
            byId.setVisibility(View.VISIBLE);
            selectStationsBeans.addAll(msg.getUserStationsBeanList());
            FlowAdapter flowAdapter = new FlowAdapter(ReflectionUtils.getActivity(), selectStationsBeans);
            byId.setAdapter(flowAdapter);
            byId.setMaxLines(2);
            if (selectStationsBeans.size() != 0) {
                size = selectStationsBeans.size();
                tvSelected.setText("已选择" + selectStationsBeans.size() + "个站点");
                tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_6d90ef));
                ivRight.setImageResource(R.drawable.blue_arrow);
            } else {
                tvSelected.setText("选择站点");
                tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_666666));
                ivRight.setImageResource(R.drawable.icon_right_arrow);
            }
        }
    }


    @Override
    protected void initView() {
        // Looks up views and wires every listener, then calls getScreen last, so myAdapter already
        // exists when the response callback calls setNewData on it.
        ivRight = (ImageView) findViewById(R.id.iv_right);
        llSelect = (LinearLayout) findViewById(R.id.ll_select);
        tvSelected = (TextView) findViewById(R.id.tv_dialog_station_select);
        flowLayout = (TagFlowLayout) findViewById(R.id.flowLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_dialog_message);
        btnReset = (Button) findViewById(R.id.btn_dialog_reset);
        btnSubmit = (Button) findViewById(R.id.btn_dialog_submit);
        byId = (FlowLayout) findViewById(R.id.tagFlowLayout);
        ivRight.setImageResource(R.drawable.icon_right_arrow);

        ImageView ivCacnle = findViewById(R.id.iv_popoup_cancle);

        myAdapter = new MyAdapter();
        multiAdapter = new DialogMultiAdapter(R.layout.item_dialog_message_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The list is backed by myAdapter, one row per filter category.
        recyclerView.setAdapter(myAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.dallelin.serlinkclient.wedgit.flowlayout.FlowLayout parent) {
                // A tap on the last visible tag while the list is truncated hits the "more" marker
                // and opens StationsActivity with the full list. With 5 selected and 3 shown,
                // position 2 opens the picker.
                if (selectStationsBeans.size() != selectStationsBeans2.size() && position == selectStationsBeans2.size() - 1) {
                    Intent intent = new Intent(ReflectionUtils.getActivity(), StationsActivity.class);
                    intent.putExtra("idataStations", (Serializable) selectStationsBeans);
                    ReflectionUtils.getActivity().startActivity(intent);
                } else {
                    // size is adjusted from the state before the flip. If size is 3 and a selected
                    // tag is tapped, it drops to 2 and the label reads "已选择2个站点"; reaching 0
                    // restores the grey placeholder and arrow.
                    boolean select = selectStationsBeans2.get(position).isSelect();
                    if (select) {
                        size--;
                    } else {
                        size++;
                    }
                    if (size != 0) {
                        tvSelected.setText("已选择" + size + "个站点");
                        tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_6d90ef));
                        ivRight.setImageResource(R.drawable.blue_arrow);
                    } else {
                        tvSelected.setText("选择站点");
                        tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_666666));
                        ivRight.setImageResource(R.drawable.icon_right_arrow);
                    }
                    // For a station tag the entries at this index in both lists are the same
                    // object, so both calls write the same value. Returning true marks the tap as
                    // handled.
                    selectStationsBeans2.get(position).setSelect(!select);
                    selectStationsBeans.get(position).setSelect(!select);
                    tagAdapter.notifyDataChanged();
                }
                return true;
            }
        });

        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens the picker, passing the current stations as a Serializable extra
                // under "idataStations".
                Intent intent = new Intent(ReflectionUtils.getActivity(), StationsActivity.class);
                intent.putExtra("idataStations", (Serializable) selectStationsBeans);
                ReflectionUtils.getActivity().startActivity(intent);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the ids of stations still marked selected, whatever part of the list is
                // visible, and passes reset as false.
                stationIdList.clear();
                if (selectStationsBeans.size() > 0 && selectStationsBeans != null) {
                    for (int i = 0; i < selectStationsBeans.size(); i++) {
                        if (selectStationsBeans.get(i).isSelect()) {
                            stationIdList.add("" + selectStationsBeans.get(i).getId());
                        }
                    }
                }
                if (onClickListener != null) {
                    onClickListener.ItemClick(confirmStatusList, relieveStatusList, eventLevelList, eventclassList, eventTypeIN, stationIdList, false);
                }
                dismiss();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties every filter and station list and restores the placeholder label. It
                // also removes the station tag views and unchecks every item in bean so that
                // myAdapter redraws all rows unchecked. The listener then gets the emptied lists
                // with reset true.
                confirmStatusList.clear();
                relieveStatusList.clear();
                eventLevelList.clear();
                eventclassList.clear();
                eventTypeIN.clear();
                stationIdList.clear();
                stationList.clear();
                selectStationsBeans.clear();

                tvSelected.setText("选择站点");
                tvSelected.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_666666));
                ivRight.setImageResource(R.drawable.icon_right_arrow);
                tvSelected.setCompoundDrawables(drawable, null, null, null);
                flowLayout.removeAllViews();
                // Walks every category of the last parsed response, so the rows look unchecked the
                // next time the dialog is shown.
                for (int i = 0; i < bean.getData().size(); i++) {
                    List<ScreenDialogBean.DataBean.ItemsBean> items = bean.getData().get(i).getItems();
                    for (int j = 0; j < items.size(); j++) {
                        items.get(j).setCheck(false);
                    }
                }
                myAdapter.notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.ItemClick(confirmStatusList, relieveStatusList, eventLevelList, eventclassList, eventTypeIN, stationIdList, true);
                }
                dismiss();
            }
        });

        ivCacnle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the icon applies the current choices like submit, with reset
                // false, rather than discarding them.
                stationIdList.clear();
                if (selectStationsBeans.size() > 0 && selectStationsBeans != null) {
                    for (int i = 0; i < selectStationsBeans.size(); i++) {
                        if (selectStationsBeans.get(i).isSelect()) {
                            stationIdList.add("" + selectStationsBeans.get(i).getId());
                        }
                    }
                }
                if (onClickListener != null) {
                    onClickListener.ItemClick(confirmStatusList, relieveStatusList, eventLevelList, eventclassList, eventTypeIN, stationIdList, false);
                }
                dismiss();
            }
        });
        getScreen();
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated for the dialog body, holding the views found in initView.
        return R.layout.dialog_screen_layout;
    }


    /**
     * Binds one ScreenDialogBean.DataBean per row: a title and a TagFlowLayout of its items, each
     * drawn checked or unchecked from its check flag.
     */
    class MyAdapter extends BaseQuickAdapter<ScreenDialogBean.DataBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_nessage_screen);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScreenDialogBean.DataBean item) {
            TextView tvType = helper.getView(R.id.tv_type);
            // Overwritten on every bind, so after binding it points at the last row bound.
            layout = helper.getView(R.id.flowLayout);
            tvType.setText(item.getTitle());
            List<ScreenDialogBean.DataBean.ItemsBean> itemsBean = item.getItems();
            layout.setAdapter(new TagAdapter<ScreenDialogBean.DataBean.ItemsBean>(itemsBean) {
                @Override
                public View getView(com.dallelin.serlinkclient.wedgit.flowlayout.FlowLayout parent, int position, ScreenDialogBean.DataBean.ItemsBean t) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_select, layout, false);
                    tvContext = (TextView) inflate.findViewById(R.id.tv_item_dealog_select);
                    tvContext.setText(t.getText());
                    // Same checked and unchecked styling as the station tags, but the colours come
                    // from the adapter's context.
                    tvContext.setTextColor(t.getCheck() ?
                            ContextCompat.getColor(MyAdapter.this.mContext, R.color.white) : ContextCompat.getColor(MyAdapter.this.mContext, R.color.color_333333));
                    tvContext.setBackgroundResource(t.getCheck() ? R.drawable.color_main_radius6 : R.drawable.color_ccc_radius6_stroke1);
                    return inflate;
                }
            });

            layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, com.dallelin.serlinkclient.wedgit.flowlayout.FlowLayout parent) {
                    // code and check are read before the flip, so check is the old state. An
                    // unchecked tag adds its code to a list and a checked one removes matching
                    // codes.
                    String code = itemsBean.get(position).getCode();
                    Boolean check = itemsBean.get(position).getCheck();
                    int adapterPosition = helper.getAdapterPosition();


                    // Row position picks the list. Row 0 always feeds confirmStatusList. When
                    // getOldSource() is "2", row 1 feeds eventLevelList, row 2 feeds eventTypeIN
                    // and row 3 is ignored; otherwise rows 1 to 3 feed relieveStatusList,
                    // eventLevelList and eventclassList. Other rows only flip their check flag.
                    switch (adapterPosition) {
                        case 0: {
                            //处理确认状态
                            if (!check) {
                                confirmStatusList.add(code);
                            } else {
                                for (int i = 0; i < confirmStatusList.size(); i++) {
                                    if (itemsBean.get(position).getCode().equals(confirmStatusList.get(i))) {
                                        confirmStatusList.remove(i);
                                    }
                                }
                            }
                            break;
                        }
                        case 1: {
                            //处理解除状态
                            if (!check) {
                                if ("2".equals(CommonUtil.getOldSource())) {
                                    eventLevelList.add(code);
                                } else {
                                    relieveStatusList.add(code);
                                }
                            } else {
                                if ("2".equals(CommonUtil.getOldSource())) {
                                    for (int i = 0; i < eventLevelList.size(); i++) {
                                        if (itemsBean.get(position).getCode().equals(eventLevelList.get(i))) {
                                            eventLevelList.remove(i);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < relieveStatusList.size(); i++) {
                                        if (itemsBean.get(position).getCode().equals(relieveStatusList.get(i))) {
                                            relieveStatusList.remove(i);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 2: {
                            //处理事件等级
                            if (!check) {
                                if ("2".equals(CommonUtil.getOldSource())) {
                                    eventTypeIN.add(code);
                                } else {
                                    eventLevelList.add(code);
                                }
                            } else {
                                if ("2".equals(CommonUtil.getOldSource())) {
                                    for (int i = 0; i < eventTypeIN.size(); i++) {
                                        if (itemsBean.get(position).getCode().equals(eventTypeIN.get(i))) {
                                            eventTypeIN.remove(i);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < eventLevelList.size(); i++) {
                                        if (itemsBean.get(position).getCode().equals(eventLevelList.get(i))) {
                                            eventLevelList.remove(i);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 3: {
                            if (!"2".equals(CommonUtil.getOldSource())) {
                                //处理事件类型
                                if (!check) {
                                    eventclassList.add(code);
                                } else {
                                    for (int i = 0; i < eventclassList.size(); i++) {
                                        if (itemsBean.get(position).getCode().equals(eventclassList.get(i))) {
                                            eventclassList.remove(i);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }


                    // Every tap flips the flag, even when no list was changed, and
                    // notifyDataSetChanged rebinds all rows. Returning false leaves the tap
                    // unhandled from the layout's point of view.
                    itemsBean.get(position).setCheck(!check);
                    notifyDataSetChanged();
                    return false;
                }
            });
        }
    }

    /**
     * reset is true only from the Reset button. The lists passed in are the dialog's own fields,
     * so later taps in the dialog keep changing them.
     */
    public interface OnClickListener {
        void ItemClick(List<String> confirmStatusList, List<String> relieveStatusList,
                       List<String> eventLevelList, List<String> eventClassList, List<String> eventTypeIN,
                       List<String> stationIdList, boolean reset);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onClickListener = onClickListener;
    }


    public void getScreen() {
        // GET request tagged with this dialog, carrying both user tokens, client headers and the
        // source value that also drives the row mapping in MyAdapter.
        OkGo.<String>get(Urls.GET_SYSTEM_ALARM_PARAMS)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                //操作系统类型，2：安卓
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                //消息参数版本号
                .headers("apiVersion", "1.1")
                .params("source", CommonUtil.getOldSource())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The parsed response replaces bean. When the source is not "2", the first
                        // three items of the first category are relabelled, which requires that
                        // category to have at least three items. setNewData then replaces all
                        // rows.
                        bean = JsonUtils.parseByGson(response.body(), ScreenDialogBean.class);
                        if(!"2".equals(CommonUtil.getOldSource())){
                            bean.getData().get(0).getItems().get(0).setText("已查核");
                            bean.getData().get(0).getItems().get(1).setText("未查核");
                            bean.getData().get(0).getItems().get(2).setText("无需查核");
                        }
                        myAdapter.setNewData(bean.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors get only the callback's default handling, so the rows stay as
                        // they were.
                        super.onError(response);
                    }
                });
    }

}
