/*
 * Shows the user's alarm list and lets them switch it between a flat view and views grouped by
 * station, by event, or by both. AlarmPresenter does the network and grouping work and reports
 * back through the IAlarmView callbacks. loadData asks for the filter options, the station list
 * and the alarm list. requestSuccess counts the statuses and then, depending on switchType, either
 * binds the flat adapter or asks the presenter to regroup. A full-screen filter dialog collects
 * station and event choices. The presenter turns those choices into request strings, and
 * requestDefault sends them. EventBus messages for login, company, station and notification
 * changes start new requests.
 */
package com.dallelin.serlinkclient.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.adapter.message.AlarmDefaultAdapter;
import com.dallelin.serlinkclient.adapter.message.AlarmEventAdapter;
import com.dallelin.serlinkclient.adapter.message.AlarmMultiAdapter;
import com.dallelin.serlinkclient.adapter.message.DialogMultiAdapter;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.bean.message.AlarmFilterBean;
import com.dallelin.serlinkclient.bean.message.MessageBundleData;
import com.dallelin.serlinkclient.bean.message.MultiStation;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.bean.message.UserStationsBean;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventMessageReduce;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventTellAlarmRefresh;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.event.EventUserStations;
import com.dallelin.serlinkclient.message.activity.MessageEventClassActivity;
import com.dallelin.serlinkclient.message.activity.StationsActivity;
import com.dallelin.serlinkclient.message.activity.UserCompanyActivity;
import com.dallelin.serlinkclient.message.mvp.presenter.AlarmPresenter;
import com.dallelin.serlinkclient.message.mvp.view.IAlarmView;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.wedgit.FlowLayout;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.SerlinkSwitchButon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment with AlarmPresenter as its presenter, so mPresenter is created in
 * initPresenter. Every asynchronous result comes back to this class through the IAlarmView
 * overrides further down.
 */
public class AlarmFragment extends BaseFragment<AlarmPresenter> implements IAlarmView {
    private static final String TAG = AlarmFragment.class.getName();
    /**
     * The open or closed state of this switch, together with rsbEvent, decides switchType. It also
     * decides how a click on alarmMultiAdapter rows is handled.
     */
    @BindView(R.id.rsb_alarm_site)
    SerlinkSwitchButon rsbStation;
    @BindView(R.id.rsb_alarm_event)
    SerlinkSwitchButon rsbEvent;
    @BindView(R.id.tv_alarm_screen)
    TextView tvScreen;
    @BindView(R.id.iv_alarm_screen)
    ImageView ivScreen;
    @BindView(R.id.rv_alarm)
    RecyclerView rvAlarm;
    /*筛选相关*/
    FlowLayout flStation;
    /**
     * tvCompanyName and flStation point into the filter dialog's views and stay null until
     * showScreenDialog has run once. The EventBus handlers null-check them for that reason.
     */
    private TextView tvCompanyName;
    private LinearLayoutManager multiManager;
    /**
     * Holds the filter groups shown in the dialog. Its current data is what the submit button
     * sends and what resetDialogData deselects.
     */
    private DialogMultiAdapter multiAdapter;
    @BindView(R.id.cl_error_no_data)
    ConstraintLayout clError;
    @BindView(R.id.tv_alarm_total)
    TextView tvTotal;
    @BindView(R.id.tv_alarm_undetermined)
    TextView tvConfirmStatus;
    @BindView(R.id.tv_alarm_not_released)
    TextView tvRelieveStatus;
    /*告警列表默认数据适配器 + 数据源*/
    private AlarmDefaultAdapter defaultAdapter;
    /**
     * Gets a new list object in requestDefault and again in requestSuccess. setDefaultAdapterData
     * always binds whichever list is current at that moment.
     */
    private List<AlarmBean> defaultList = new ArrayList<>();
    /*事件适配器*/
    private AlarmEventAdapter eventAdapter;

    /**
     * These counters are reset to zero and recounted on every requestSuccess. confirmAndRelieve
     * can later overwrite the text they produced.
     */
    int confirmStatus = 0;
    int relieveStatus = 0;

    /*事件+站点的聚合适配器*/
    private AlarmMultiAdapter alarmMultiAdapter;
    /*自定义弹框主要信息*/
    private UserCompany.CompanysBean companysBean;
    /**
     * stationsBeans holds every station returned by the station request. selectStationsBeans holds
     * only the stations picked in StationsActivity, which arrive through onEventUserStations.
     */
    private List<UserStationsBean> stationsBeans = new ArrayList<>();
    private List<UserStationsBean> selectStationsBeans = new ArrayList<>();
    /**
     * Filled by requestSelectListSuccess and handed to multiAdapter each time the dialog opens.
     * Because the same bean objects are reused, selection flags on them last across dialog
     * openings.
     */
    private List<AlarmFilterBean> alarmFilterBeanList = new ArrayList<>();
    /*赋值给弹框的数据源*/
    private Map<Integer, AlarmFilterBean> filterBeanMap;
    /*接口开关的类型：0、默认...1、站点...2、事件...3、聚合后的数据*/
    private int switchType = 0;
    /*过滤接口请求参数*/
    private String stationList = "";
    /**
     * These filters and stationList above are only written by requestOnSubmitClick and cleared by
     * resetDialogData. An empty value makes requestDefault leave that parameter out of the
     * request.
     */
    private String statusList = "";
    private String levelList = "";
    private String classList = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_alarm;
    }

    public static AlarmFragment newInstance() {
        return new AlarmFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed from view creation until the view is destroyed, since the handlers below
        // write to views and start requests.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTellAlarmRefresh(EventTellAlarmRefresh msg) {
        if (msg != null) {
            // Re-runs the list request with whatever filters are currently stored. The switch mode
            // stays unchanged.
            requestDefault();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotification(EventNotification msg) {
        // The dialog's reset button posts this same event after clearing the filters. That is how
        // a reset reaches this handler and reloads an unfiltered list.
        if (msg != null) {
            requestDefault();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefreshAlarm(EventLoginRefresh msg) {
        if (msg != null) {
            LoggerUtils.e(TAG, TAG + "-----------onEventLoginRefreshAlarm.登录成功正在刷新数据-----------");
            // After a login, the whole startup sequence in loadData runs again: filter options,
            // stations and the alarm list.
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany msg) {
        if (msg != null && msg.getUserCompany() != null) {
            // Stores the chosen company so the dialog shows its name. The station chips and
            // station selection are cleared only if the dialog's FlowLayout exists. The reload and
            // the station request then use the new company's id.
            companysBean = msg.getUserCompany();
            if (tvCompanyName != null && !TextUtils.isEmpty(companysBean.getCompanyName()))
                tvCompanyName.setText(companysBean.getCompanyName());
            if (flStation != null) {
                /*清除原有的站点数据*/
                flStation.removeAllViews();
                selectStationsBeans.clear();
            }
            /*刷新默认告警首页数据请求*/
            requestDefault();
            /*请求站点数据*/
            requestStations(InfoPrefs.getData("iDataId"), msg.getUserCompany().getCompanyId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserStations(EventUserStations msg) {
        if (msg != null) {
            LoggerUtils.e(TAG, TAG + ":接收到站点过滤发送的通知消息--");
            // Replaces the selection list with the converted beans. setEventStationsData then
            // redraws the chips in the dialog if it is open.
            selectStationsBeans = UserStationsBean.fromIdataStations(msg.getUserStationsBeanList());
            setEventStationsData();
        }
    }

    @Override
    protected void initPresenter() {
        // Prefs are initialised before the presenter exists, because init and loadData read stored
        // company and id values from them.
        InfoPrefs.init("xa_splash", getContext());
        mPresenter = new AlarmPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        //TODO 初始化加载筛选条件数据
        mPresenter.requestMessageSelectList();
        // Stations are requested for the company stored in prefs. A later EventUserCompany
        // re-requests them for the newly chosen company.
        requestStations(InfoPrefs.getData("iDataId"), InfoPrefs.getData("company"));
        requestDefault();
    }

    /*告警列表默认首页:未过滤+未开关都是默认首页列表数据*/
    private void requestDefault() {
        // Replaced by an empty list before the request; requestSuccess then swaps in the new list object.
        defaultList = new ArrayList<>();
        // Example: when only levelList is set, the map holds sysFlag, companyIdList (if a company
        // is stored), eventLevelList and userId. userId is always added.
        Map<String, String> map = new HashMap<>();
        map.put("sysFlag", "client");
        if (InfoPrefs.contains("company")) {
            map.put("companyIdList", InfoPrefs.getData("company"));
        }
        if (!TextUtils.isEmpty(stationList)) {
            map.put("stationList", stationList);
        }
        if (!TextUtils.isEmpty(statusList)) {
            map.put("statusList", statusList);
        }
        if (!TextUtils.isEmpty(levelList)) {
            map.put("eventLevelList", levelList);
        }
        if (!TextUtils.isEmpty(classList)) {
            map.put("eventClassList", classList);
        }
        map.put("userId", SerlinkClientApp.getInstance().getUserId_2());
        request(map);
    }

    private void request(Map<String, String> map) {
        mPresenter.requestList(map);
    }

    private void requestStations(String idataId, String posId) {
        mPresenter.requestIdataStations(idataId, posId);
    }

    @Override
    public void init() {
        /*默认的时候，公司名称改为当前用户的身份公司*/
        companysBean = new UserCompany.CompanysBean();
        // Seeds the dialog's company name from prefs, so it shows before any EventUserCompany
        // arrives.
        if (InfoPrefs.contains("company"))
            companysBean.setCompanyId(InfoPrefs.getData("company"));
        if (InfoPrefs.contains("companyName"))
            companysBean.setCompanyName(InfoPrefs.getData("companyName"));
        multiAdapter = new DialogMultiAdapter(R.layout.item_dialog_message_type);
        multiManager = new LinearLayoutManager(getContext());
        multiManager.setOrientation(RecyclerView.VERTICAL);
        // No adapter is attached here. rvAlarm gets one only when data arrives, through
        // setDefaultAdapterData or one of the grouped-data callbacks.
        rvAlarm.setLayoutManager(multiManager);
        // Built around the initial empty list. Later lists replace it through setNewData rather
        // than a new adapter.
        defaultAdapter = new AlarmDefaultAdapter(R.layout.item_multi_message_child, defaultList);
        defaultAdapter.openLoadAnimation(1);
        eventAdapter = new AlarmEventAdapter(R.layout.item_multi_message_child);
        eventAdapter.openLoadAnimation(1);
        // One adapter serves both station-only mode and station-plus-event mode. Its click
        // listener checks the switches to tell the two apart.
        alarmMultiAdapter = new AlarmMultiAdapter(new ArrayList<>());
        alarmMultiAdapter.openLoadAnimation(1);
        initListener();
    }

    private void initListener() {
        /*默认首页的条目点击监听*/
        defaultAdapter.setOnAdapterItemListener((view, position, o) -> {
            // Marks the bean read locally and tells the server. It then redraws just this row with
            // a payload and opens the web detail page.
            AlarmBean alarmBean = (AlarmBean) o;
            if (alarmBean != null) {
                // 条目点击
                alarmBean.setReadFlag(true);
                requestUpdateReadFlag(alarmBean);
                defaultAdapter.notifyItemChanged(position, alarmBean);
                toAlarmDetails(alarmBean);
            }
        });
        /*事件聚合首页的条目点击监听*/
        eventAdapter.setOnAdapterItemListener((view, position, o) -> {
            AlarmBean alarmBean = (AlarmBean) o;
            if (alarmBean != null) {
                // The lookup key is objId followed by objType with no separator. For example,
                // values 12 and 3 give "123". It must match the keys the presenter put into
                // eventClassMap.
                StringBuffer buffer = new StringBuffer();
                buffer.append(alarmBean.getObjId()).append(alarmBean.getObjType());
                // The click is ignored when the grouping map has not arrived yet or has no entry
                // for this key.
                if (eventClassMap != null && eventClassMap.size() > 0 && eventClassMap.containsKey(buffer.toString())) {
                    toMessageEventClassActivity(alarmBean, eventClassMap.get(buffer.toString()));
                }
            }
        });

        /*事件+站点的聚合首页的条目点击监听*/
        alarmMultiAdapter.setOnAdapterItemListener((view, position, o) -> {
            AlarmBean alarmMultiBean = (AlarmBean) o;
            // With both switches open, a row stands for a group, so the click opens that group's
            // alarms. Otherwise (station-only mode) a row is a single alarm and behaves like a
            // flat-list click.
            if (rsbStation.getIsOpen() && rsbEvent.getIsOpen()) {
                if (alarmMultiBean != null) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(alarmMultiBean.getObjId()).append(alarmMultiBean.getObjType());
                    LoggerUtils.e(TAG, "事件+站点聚合之后，点击时的站点ID:" + alarmMultiBean.getStation());
                    if (stationBundleMap != null && stationBundleMap.size() > 0 && stationBundleMap.containsKey(alarmMultiBean.getStation())) {
                        // stationBundleMap is keyed by station. Each value is cast to a map from
                        // the same objId+objType key to that group's alarms.
                        toMessageEventClassActivity(alarmMultiBean, ((Map<String, List<AlarmBean>>) (stationBundleMap.get(alarmMultiBean.getStation()))).get(buffer.toString()));
                    }
                }
            } else {
                // 条目点击
                if (alarmMultiBean != null) {
                    alarmMultiBean.setReadFlag(true);
                    requestUpdateReadFlag(alarmMultiBean);
                    alarmMultiAdapter.notifyItemChanged(position, alarmMultiBean);
                    toAlarmDetails(alarmMultiBean);
                }
            }
        });

        /*事件开关的监听*/
        rsbEvent.setOnISwitchOnClickListener(new SerlinkSwitchButon.ISwitchOnClickListeners() {
            @Override
            public void open() {
                // switchType codes: 0 is flat, 1 is station, 2 is event, 3 is both. Turning one
                // switch on picks 3 or a single mode from the other switch's state. The
                // presenter's grouped result comes back through a data callback.
                if (rsbStation.getIsOpen()) {
                    setSwitchType(3);
                    /*两个开关都在开启状态下，发起一次聚合请求*/
                    mPresenter.switchStationAndEventInduce();
                } else {
                    setSwitchType(2);
                    /*单独的事件调用聚合*/
                    mPresenter.switchEventInduce();
                }
            }

            @Override
            public void close() {
                if (rsbStation.getIsOpen()) {
                    setSwitchType(1);
                    /*单独的站点调用聚合*/
                    mPresenter.switchStationInduce();
                } else {
                    // With both switches off, the last defaultList is rebound directly, without a
                    // new request.
                    setSwitchType(0);
                    /*两个开关都关闭，直接调用默认首页列表*/
                    setDefaultAdapterData();
                }
            }
        });

        /*站点开关的监听*/
        rsbStation.setOnISwitchOnClickListener(new SerlinkSwitchButon.ISwitchOnClickListeners() {
            @Override
            public void open() {
                if (rsbEvent.getIsOpen()) {
                    setSwitchType(3);
                    /*两个开关都在开启状态下，发起一次聚合请求*/
                    mPresenter.switchStationAndEventInduce();
                } else {
                    setSwitchType(1);
                    /*单独的站点调用聚合*/
                    mPresenter.switchStationInduce();
                }
            }

            @Override
            public void close() {
                if (rsbEvent.getIsOpen()) {
                    setSwitchType(2);
                    /*单独的事件调用聚合*/
                    mPresenter.switchEventInduce();
                } else {
                    setSwitchType(0);
                    /*两个开关都关闭，直接调用默认首页列表*/
                    setDefaultAdapterData();
                }
            }
        });
        // The text and the icon share one debounced listener, so a fast double tap opens only one
        // dialog.
        tvScreen.setOnClickListener(noDoubleClickListener);
        ivScreen.setOnClickListener(noDoubleClickListener);

    }

    private void setSwitchType(int type) {
        // switchType is read in requestSuccess. Setting it here means any later list refresh is
        // regrouped in the same mode.
        this.switchType = type;
    }

    /**
     * 防抖动.
     */
    private final NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_alarm_screen:
                case R.id.tv_alarm_screen:
                    showScreenDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 显示传统的筛选弹框.
     */
    private void showScreenDialog() {
        // The dialog view is inflated on each opening, and flStation and tvCompanyName are
        // re-pointed to the new views. After dismissal they still refer to the last dialog's
        // views.
        FullScreenDialog dialog = FullScreenDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_message, (dialog1, view) -> {
            flStation = view.findViewById(R.id.fl_dialog_message_station);
            tvCompanyName = view.findViewById(R.id.tv_item_dialog_company);
            setScreenAdapterData(view);
            Button submitButton = view.findViewById(R.id.btn_dialog_submit);

            /*确认提交之后，重新绘制组织站点数据，通知聚合接口请求数据*/
            submitButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Sends the selections to the presenter, which answers through
                    // requestOnSubmitClick. That callback stores the filter strings and reloads
                    // the list.
                    onScreenSubmitClick(flStation);
                    dialog1.doDismiss();
                }
            });
            Button resetButton = view.findViewById(R.id.btn_dialog_reset);
            resetButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Filters are cleared before the event is posted, so the resulting
                    // requestDefault in onEventNotification goes out without filters.
                    resetDialogData();
                    EventBusUtils.getIntance().eventSendMsg(new EventNotification());
                    dialog1.doDismiss();
                }
            });
        });
        // The dialog's OK button is relabelled as the cancel action, and its listener simply
        // returns false.
        dialog.setOkButton("取消", (dialog1, v) -> {
            return false;
        }).setTitleTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.color_333333))).setTitle("筛选");
    }

    /*设置弹框数据*/
    private void setScreenAdapterData(View dialogView) {
        //1、公司选择
        TextView companySelect = dialogView.findViewById(R.id.tv_dialog_company_select);

        // When the company name is unknown, tvCompanyName keeps whatever text and visibility the
        // dialog layout gives it.
        if (companysBean != null && !TextUtils.isEmpty(companysBean.getCompanyName())) {
            tvCompanyName.setText(companysBean.getCompanyName());
            tvCompanyName.setVisibility(View.VISIBLE);
        }
        companySelect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.getIntance().intent(getActivity(), UserCompanyActivity.class, bundle);
            }
        });
        //2、站点选择，携带全部站点和已选择的站点
        TextView stationSelect = dialogView.findViewById(R.id.tv_dialog_station_select);
        stationSelect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // StationsActivity receives both the full list and the current selection. Its
                // result comes back as EventUserStations, handled in onEventUserStations.
                MultiStation multiStation = new MultiStation();
                multiStation.setAdapterStations(stationsBeans);
                multiStation.setSeletctStations(selectStationsBeans);
                Bundle multiBundle = new Bundle();
                multiBundle.putSerializable("user_stations", multiStation);
                IntentUtils.getIntance().intent(getActivity(), StationsActivity.class, multiBundle);
            }
        });

        //3、RecyclerView,赋值数据源:从接口获取的事件等级等选择数据
        RecyclerView multiRv = dialogView.findViewById(R.id.rv_dialog_message);
        multiRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the same list object on every opening, so selections made earlier
        // in the dialog are still shown.
        multiAdapter.setNewData(alarmFilterBeanList);
        multiRv.setAdapter(multiAdapter);
    }

    //弹框提交，组装筛选数据
    final void onScreenSubmitClick(FlowLayout layout) {
        LoggerUtils.e(TAG, "开始组装数据");
        Map<String, Object> screenMap = new HashMap<>();
        // The chip layout is cleared and stations are sent only when some are selected. Otherwise
        // the map has no station key at all.
        if (!selectStationsBeans.isEmpty()) {
            layout.removeAllViews();
            screenMap.put("alarm_select_stations", selectStationsBeans);
        }
        // The groups are sent with their selection flags, together with filterBeanMap from the
        // filter-options response, so the presenter can build the request strings.
        screenMap.put("alarm_select_event", multiAdapter.getData());
        screenMap.put("alarm_select_event_type", filterBeanMap);
        mPresenter.onScreenSubmitClick(screenMap);
    }

    /*重置弹框数据.
     * 1、重置站点的选择状态
     * 2、重置事件等级类型的选择状态*/
    final void resetDialogData() {
        // Emptying these makes the next requestDefault omit every filter parameter.
        stationList = "";
        statusList = "";
        levelList = "";
        classList = "";
        selectStationsBeans.clear();
        // Clears the flag on each station bean. The next StationsActivity launch gets these beans
        // in stationsBeans, so it starts with nothing selected.
        if (!stationsBeans.isEmpty()) {
            for (UserStationsBean stationsBean : stationsBeans) {
                stationsBean.setSelect(false);
            }
        }
        for (int i = 0; i < multiAdapter.getData().size(); i++) {
            AlarmFilterBean filterBean = multiAdapter.getData().get(i);
            // Groups with no items are skipped. For the others, every item is deselected, the
            // group is given a new list of those same items, and only that row is redrawn.
            if (filterBean != null && !filterBean.getItems().isEmpty()) {
                List<AlarmFilterBean.ItemsBean> itemsBeanList = new ArrayList<>();
                for (AlarmFilterBean.ItemsBean itemsBean : filterBean.getItems()) {
                    itemsBean.setSelect(false);
                    itemsBeanList.add(itemsBean);
                }
                filterBean.setItems(itemsBeanList);
                multiAdapter.notifyItemChanged(i, filterBean);
            }
        }
    }

    /*过滤站点按钮选择*/
    private void setEventStationsData() {
        // Nothing is redrawn for an empty selection or a closed dialog, so any existing chips stay
        // as they were.
        if (!selectStationsBeans.isEmpty()) {
            if (flStation != null) {
                flStation.removeAllViews();
                for (int i = 0; i < selectStationsBeans.size(); i++) {
                    UserStationsBean stations = selectStationsBeans.get(i);
                    // Inflated against flStation without attaching, so the chip takes FlowLayout
                    // layout params; it is then added explicitly.
                    final TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_dialog_select, flStation, false);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    textView.setBackgroundResource(R.drawable.color_main_radius6);
                    textView.setText(stations.getName());
                    flStation.addView(textView);
                }
            }
        }
    }

    private void setDefaultAdapterData() {
        // Rebinds whatever defaultList is current. Just after requestDefault starts, that is the
        // new empty list.
        defaultAdapter.setNewData(defaultList);
        rvAlarm.setAdapter(defaultAdapter);
    }

    private void requestUpdateReadFlag(AlarmBean alarmBean) {
        // Sends the alarm id as a string and marks it read. On success, updateReadFlagSuccess
        // posts EventMessageReduce.
        mPresenter.updateReadFlag(String.valueOf(alarmBean.getId()), SerlinkClientApp.getInstance().getUserId_2(), true);
    }

    private void toAlarmDetails(AlarmBean alarmBean) {
        // The detail page URL carries the alarm id, then the stored user token as a second query
        // parameter. Only the part without the token is logged.
        String detailUrl = "https://app.example/prod-serlink-user/#/historicalInfo?id=" + alarmBean.getId();
        String url = detailUrl + "&token=" + InfoPrefs.getData("user_token");
        LoggerUtils.e(TAG, "webUrl:" + detailUrl);
        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "告警详情");
    }

    private void toMessageEventClassActivity(AlarmBean alarmBean, List<AlarmBean> alarmBeanList) {
        MessageBundleData messageBundleData = new MessageBundleData();
        // The event type name is placed in the station-name field of the bundle data shown by
        // MessageEventClassActivity.
        messageBundleData.setStationName(alarmBean.getEventTypeName());
        messageBundleData.setAlarmBeanList(alarmBeanList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("message_list", messageBundleData);
        IntentUtils.getIntance().intent(getActivity(), MessageEventClassActivity.class, bundle);
    }

    /*设置错误界面*/
    private void setErrorLayout(boolean isError) {
        // The list and the error panel are always shown one at a time, never both.
        rvAlarm.setVisibility(isError ? View.GONE : View.VISIBLE);
        clError.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void updateReadFlagSuccess(Object data) {
        // Posted only after the server accepts the read flag, so other subscribers can lower their
        // unread count.
        EventBusUtils.getIntance().eventSendMsg(new EventMessageReduce());
    }

    @Override
    public void updateReadFailure(int status, String errorMsg) {

    }

    @Override
    public void requestSuccess(Object data) {
        //TODO 接口弹框数据列表赋值
        defaultList = (List<AlarmBean>) data;
        int size = defaultList != null ? defaultList.size() : 0;
        LoggerUtils.e(TAG, "requestSuccess.switchType:" + switchType);
        //TODO 数据列表赋值成功
        confirmStatus = 0;
        relieveStatus = 0;
        if (defaultList != null && !defaultList.isEmpty()) {
            for (int i = 0; i < defaultList.size(); i++
            ) {
                if (defaultList.get(i).getConfirmStatus().equals("未确认")) {
                    confirmStatus++;
                    Log.e(TAG, "requestSuccess: confirmStatus++ ");
                }
                if (defaultList.get(i).getRelieveStatus().equals("未解除")) {
                    relieveStatus++;
                    Log.e(TAG, "requestSuccess: relieveStatus++ ");
                }

            }
            tvConfirmStatus.setText(String.valueOf(confirmStatus));
            tvRelieveStatus.setText(String.valueOf(relieveStatus));
            // Only mode 0 binds the flat adapter here. The other modes ask the presenter to
            // regroup, and the result arrives through stationDatas, eventDatas or
            // stationAndEventDatas.
            switch (switchType) {
                case 0:
                    setDefaultAdapterData();
                    break;
                case 1:
                    //TODO 站点接口聚合
                    mPresenter.switchStationInduce();
                    break;
                case 2:
                    //TODO 事件接口聚合
                    mPresenter.switchEventInduce();
                    break;
                case 3:
                    //TODO 聚合站点+事件接口聚合
                    mPresenter.switchStationAndEventInduce();
                    break;
                default:
                    break;
            }
            setErrorLayout(false);
        } else {
            setErrorLayout(true);
        }
        tvTotal.setText(String.valueOf(size));
        //TODO 主要页面接口请求webDialog隐藏
        WaitDialog.dismiss();
    }

    /**
     * 站点聚合之后相关.
     */
    @Override
    public void stationDatas(Object data) {
        //聚合之后的站点数据赋值给适配器
        List<MultiItemEntity> alarmBeanList = (ArrayList<MultiItemEntity>) data;
        // Replaces the grouped adapter's data and reattaches it. This replaces any adapter that
        // was on rvAlarm before.
        LoggerUtils.e(TAG, "stationDatas.size:" + alarmBeanList.size());
        alarmMultiAdapter.setNewData(alarmBeanList);
        rvAlarm.setAdapter(alarmMultiAdapter);
    }

    /**
     * 事件聚合之后相关.
     */
    @Override
    public void eventDatas(Object data) {
        //聚合之后的事件数据赋值给适配器
        List<AlarmBean> alarmBeanList = (List<AlarmBean>) data;
        // Event mode uses its own adapter. Its clicks depend on eventClassMap, delivered
        // separately through eventClassMapDatas.
        eventAdapter.setNewData(alarmBeanList);
        rvAlarm.setAdapter(eventAdapter);
    }

    /**
     * 事件+站点聚合之后相关.
     */
    @Override
    public void stationAndEventDatas(Object data) {
        //聚合之后的站点+事件数据赋值给适配器
        List<MultiItemEntity> alarmBeanList = (ArrayList<MultiItemEntity>) data;
        // Same adapter as station mode. The click listener checks both switches to treat rows as
        // groups here.
        alarmMultiAdapter.setNewData(alarmBeanList);
        rvAlarm.setAdapter(alarmMultiAdapter);
    }

    /**
     * 传递统计的待确认和未解除
     */
    @Override
    public void confirmAndRelieve(int confirm,int relieve) {
        // Counts from the presenter overwrite those computed in requestSuccess. Whichever arrives
        // last is what is shown.
        tvConfirmStatus.setText(String.valueOf(confirm));
        tvRelieveStatus.setText((String.valueOf(relieve)));
    }

    /**
     * Stays null until the presenter delivers it. Event-mode clicks do nothing until then.
     */
    private Map<String, List<AlarmBean>> eventClassMap;

    @Override
    public void eventClassMapDatas(Object data) {
        eventClassMap = (Map<String, List<AlarmBean>>) data;
    }

    /**
     * Values are stored untyped and cast to a map from objId+objType to alarms when a
     * station-plus-event row is clicked.
     */
    private Map<Integer, Object> stationBundleMap;

    @Override
    public void stationBundleMapDatas(Object data) {
        stationBundleMap = (Map<Integer, Object>) data;
    }

    @Override
    public void requestFailure(int status, String errorMsg) {
        // A failure zeroes the total and the confirm count and shows the error panel. The relieve
        // count keeps its previous text.
        tvTotal.setText("0");
        /*主要页面接口请求失败，提示错误信息*/
        TipDialog.show((AppCompatActivity) getActivity(), errorMsg, TipDialog.TYPE.ERROR);
        setErrorLayout(true);
        tvConfirmStatus.setText("0");
    }

    @Override
    public void requestSelectListSuccess(Object data) {
        //TODO 1、接口弹框事件等级等数据列表赋值
        Map<String, Object> messageMap = (Map<String, Object>) data;
        // The presenter's result holds the filter groups under "alarm_select" and the group-type
        // map under "alarm_select_event_type". Either may be absent.
        alarmFilterBeanList = (List<AlarmFilterBean>) messageMap.get("alarm_select");
        if (alarmFilterBeanList != null) {
            LoggerUtils.e(TAG, "requestSelectListSuccess---alarmFilterBeanList.size:" + alarmFilterBeanList.size());
        }

        //TODO 2、接口弹框请求时保存的事件等级等选择字段存放的源
        filterBeanMap = (Map<Integer, AlarmFilterBean>) messageMap.get("alarm_select_event_type");
        // filterBeanMap is later passed back to the presenter unchanged on every filter submit.
        if (filterBeanMap != null) {
            LoggerUtils.e(TAG, "requestSelectListSuccess---filterBeanMap.size:" + filterBeanMap.size());
        }
    }

    @Override
    public void requestSelectListFailure(int status, String errorMsg) {
        LoggerUtils.e(TAG, "requestSelectListFailure.status:" + status + ",errorMsg:" + errorMsg);
    }

    @Override
    public void requestIdataStationsSuccess(Object data) {
        //TODO 接口弹框站点数据列表赋值
        stationsBeans = (List<UserStationsBean>) data;
        // Replaces the whole station list. Selections made earlier live on the old beans and are
        // not carried over.
        LoggerUtils.e(TAG, "stationsBeans.size:" + stationsBeans.size());
    }

    @Override
    public void requestIdataStationsFailure(int status, String errorMsg) {
        LoggerUtils.e(TAG, "requestIdataStationsFailure.status:" + status + ",errorMsg:" + errorMsg);
    }

    @Override
    public void requestOnSubmitClick(Object data) {
        LoggerUtils.e(TAG, "requestOnSubmitClick:筛选数据分组重装完毕发起重新数据获取请求.......");
        //TODO 做一次list接口数据获取
        Map<String, String> dataMap = (Map<String, String>) data;
        // A key missing from the map yields null. TextUtils.isEmpty treats null as empty, so
        // requestDefault then leaves that filter out.
        stationList = dataMap.get("stationList");
        statusList = dataMap.get("statusList");
        levelList = dataMap.get("eventLevelList");
        classList = dataMap.get("eventClassList");
        requestDefault();
    }

    /**
     * Left empty, so the base class's refresh hook does nothing here. Reloads come from loadData
     * and the EventBus handlers.
     */
    @Override
    protected void refreshData() {

    }
}
