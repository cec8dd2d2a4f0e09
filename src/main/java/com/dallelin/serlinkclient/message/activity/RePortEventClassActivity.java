/*
 * Shows a paged list of alarm events for the current company and lets the user open each alarm's
 * detail page. init reads the filters passed in the launching bundle, attaches the adapter and
 * calls getList for page 1. Each load-more gesture bumps pageNum and calls getList again, which
 * either replaces or appends the adapter's rows. Tapping a row calls updataReadFlag to report the
 * alarm as read, opens its detail web page and marks the row read locally. The filter lists and
 * pageNum are shared state that getList reads on every request.
 */
package com.dallelin.serlinkclient.message.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.message.ReportOkBean;
import com.dallelin.serlinkclient.event.EventMessageReduce;
import com.dallelin.serlinkclient.event.EventUserStations;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.net.body.login.BaseBean;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RePortEventClassActivity extends BaseActivity<Presenter> implements OnLoadMoreListener {
    private final static String TAG = RePortEventClassActivity.class.getName();
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.rv_event_class)
    RecyclerView rvBase;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private LinearLayoutManager multiManager;
    /**
     * Raw numeric ids from the bundle; getList sends each one only when it is non-null and not
     * "-1".
     */
    private String stationId, groupId;
    /**
     * These lists start empty, but init replaces them with the bundle's values, which may be null;
     * getList skips any list that is null or empty.
     */
    private List<String> confirmStatusList = new ArrayList<>();
    private List<String> relieveStatusList = new ArrayList<>();
    private List<String> eventLevelList = new ArrayList<>();
    private List<String> eventclassList = new ArrayList<>();
    private List<String> eventTypeIN = new ArrayList<>();
    private List<String> stationIdList = new ArrayList<>();
    private List<String> stationIdDefaultList = new ArrayList<>();
    private List<IdataStationsBean> defaultList = new ArrayList<>(), selectStationsBeans = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Page currently requested, starting at 1. It is incremented before each load-more request and
     * stepped back after a failed one, so the same page is asked for again.
     */
    private int pageNum = 1;


    /**
     * Rebuilds stationIdList from the station beans carried by the event, on the main thread. It
     * only refreshes the lists; the new station filter takes effect the next time getList builds a
     * request. stationIdDefaultList is refilled with the ids from defaultList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserStations(EventUserStations event) {
        if (event != null) {
            stationIdList.clear();
            stationIdDefaultList.clear();
            LoggerUtils.e(TAG, TAG + ":接收到站点过滤发送的通知消息--");
            selectStationsBeans = event.getUserStationsBeanList();
            for (int i = 0; i < selectStationsBeans.size(); i++) {
                stationIdList.add("" + selectStationsBeans.get(i).getId());
            }
            for (int i = 0; i < defaultList.size(); i++) {
                stationIdDefaultList.add("" + defaultList.get(i).getId());
            }
        }
    }


    /**
     * Stores the launching intent's extras in bundle, which init reads for the filters; when there
     * are no extras, bundle is null.
     */
    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_event_class;
    }

    @Override
    public void init() {
        tvTitle.setText("告警列表");
        // Without extras the ids stay null and the lists stay empty, so the first request carries
        // no filters.
        if (bundle != null) {
            stationId = bundle.getString("stationId");
            groupId = bundle.getString("groupId");
            confirmStatusList = bundle.getStringArrayList("confirmStatusList");
            relieveStatusList = bundle.getStringArrayList("relieveStatusList");
            eventLevelList = bundle.getStringArrayList("eventLevelList");
            eventclassList = bundle.getStringArrayList("eventclassList");
            eventTypeIN = bundle.getStringArrayList("eventTypeIN");
            stationIdList = bundle.getStringArrayList("stationIdList");
        }
        myAdapter = new MyAdapter();
        multiManager = new LinearLayoutManager(this);
        multiManager.setOrientation(RecyclerView.VERTICAL);
        rvBase.setLayoutManager(multiManager);
        rvBase.setAdapter(myAdapter);

        // Loads page 1 at once; the load-more listener is attached afterwards, so later pages come
        // only through onLoadMore.
        getList();

        smartRefresh.setOnLoadMoreListener(this);

        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                RePortEventClassActivity.this.finish();
            }
        });
    }

    /**
     * Builds one GET request for the current pageNum with 20 rows per page. It adds the auth
     * headers and company parameters, then whichever filters are set. The callback dismisses the
     * wait dialog, fills or extends the adapter, and sets whether more pages can be loaded.
     */
    private void getList() {
        WaitDialog.show(this, "数据获取中");
        GetRequest getRequest = OkGo.<String>get(Urls.GET_SYSTEM_ALARM)
                .tag(this)
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("osType", "2")
                .headers("userType","1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .params("pageNum", pageNum)
                .params("pageSize", 20)
                .params("companyId", InfoPrefs.getData("company"))
                .params("companySource", InfoPrefs.getData("source"));
        // stationId and groupId must be numeric strings, with -1 or null meaning no filter; a
        // non-numeric value throws NumberFormatException here, before the request is sent.
        if (stationId != null && Integer.valueOf(stationId) != -1) {
            getRequest.params("station", stationId);
        }
        if (groupId != null && Integer.valueOf(groupId) != -1) {
            getRequest.params("eventType", groupId);
        }

        // When the stored source is "1", only the station and eventType parameters above are sent.
        // For any other source, each non-empty filter list is added as URL parameters under its
        // key.
        if (!"1".equals(InfoPrefs.getData("source"))) {
            if (eventclassList != null && eventclassList.size() > 0) {
                getRequest.addUrlParams("eventClassList", eventclassList);
            }
            if (eventLevelList != null && eventLevelList.size() > 0) {
                getRequest.addUrlParams("eventLevelList", eventLevelList);
            }
            if (relieveStatusList != null && relieveStatusList.size() > 0) {
                getRequest.addUrlParams("relieveStatusList", relieveStatusList);
            }
            if (confirmStatusList != null && confirmStatusList.size() > 0) {
                getRequest.addUrlParams("confirmStatusList", confirmStatusList);
            }
            if (stationIdList != null && stationIdList.size() > 0) {
                getRequest.addUrlParams("stationList", stationIdList);
            }
            if (eventTypeIN != null && eventTypeIN.size() > 0) {
                getRequest.addUrlParams("eventTypeIN", eventTypeIN);
            }
        }
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                ReportOkBean rOkBean = JsonUtils.parseByGson(response.body(), ReportOkBean.class);
                // Only a "200" code counts as success. Any other code is handled like a network
                // error: the load-more spinner stops and pageNum steps back.
                if (rOkBean.getCode().equals("200")) {
                    smartRefresh.finishLoadMore();
                    // Page 1 replaces the rows; later pages are appended to them.
                    if (pageNum == 1) {
                        myAdapter.setNewData(rOkBean.getData().getList());
                    } else {
                        myAdapter.addData(rOkBean.getData().getList());
                    }
                    // Load-more is turned off once pageNum reaches lastPage. For example, with
                    // lastPage 3, loading page 3 disables it, while pages 1 and 2 leave it on.
                    if (pageNum == rOkBean.getData().getLastPage()) {
                        smartRefresh.setEnableLoadMore(false);
                        myAdapter.setEnableLoadMore(false);
                    } else {
                        smartRefresh.setEnableLoadMore(true);
                        myAdapter.setEnableLoadMore(true);
                    }
                } else {
                    smartRefresh.finishLoadMore();
                    // Stepping back keeps the pages aligned: if page 3 fails, pageNum returns to 2
                    // and the next load-more requests page 3 again. pageNum never drops below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                smartRefresh.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Opens the alarm's detail web page, passing the alarm id and the stored user token as query
     * parameters.
     */
    private void toAlarmDetails(int id) {
        String webUrl = "https://portal.example/user/#/historicalInfo?id=" + id + "&token=" + InfoPrefs.getData("user_token");
        // the token part is kept out of the log
        LoggerUtils.e(TAG, "webUrl:" + webUrl.substring(0, webUrl.indexOf("&token=")));
        IntentUtils.getIntance().toWebVieTitlewActivity(RePortEventClassActivity.this, webUrl, "告警详情");
    }

    /**
     * Called by the refresh layout on the pull-up gesture; the next page is requested with all the
     * current filters.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getList();
    }

    /**
     * Binds each alarm row: title, level, time and text, the two status tags and an unread dot.
     */
    class MyAdapter extends BaseQuickAdapter<ReportOkBean.DataBean.ListBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_multi_message_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportOkBean.DataBean.ListBean item) {
            TextView tvName, tvUndetermined, tvReleased;
            ConstraintLayout cl;
            tvName = helper.getView(R.id.tv_message_child_title);
            tvUndetermined = helper.getView(R.id.tv_item_child_undetermined);
            tvReleased = helper.getView(R.id.tv_item_child_not_released);
            cl = helper.getView(R.id.cl_item_alarm_message);
            // The unread dot is shown only while the item's readFlag is false.
            helper.getView(R.id.view_point).setVisibility(item.isReadFlag() ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getEventTypeName())) {
                tvName.setText(item.getEventTypeName());
            } else {
                tvName.setText("");
            }
            // The confirm-status tag is styled by matching the exact status string; any value
            // other than the two recognized labels hides the tag.
            if ("未确认".equals(item.getConfirmStatus())) {
                tvUndetermined.setBackgroundResource(R.drawable.color_fff6eb_radius2);
                tvUndetermined.setTextColor(getResources().getColor(R.color.color_fd9f2d));
                // When source is "2", the server's own status text is shown; for other sources a
                // fixed alternative label replaces it.
                tvUndetermined.setText("2".equals(InfoPrefs.getData("source"))?item.getConfirmStatus():"未查核");
                tvUndetermined.setVisibility(View.VISIBLE);
            } else if ("已确认".equals(item.getConfirmStatus())) {
                tvUndetermined.setBackgroundResource(R.drawable.color_cccccc_radius2);
                tvUndetermined.setTextColor(getResources().getColor(R.color.white));
                tvUndetermined.setText("2".equals(InfoPrefs.getData("source"))?item.getConfirmStatus():"已查核");
                tvUndetermined.setVisibility(View.VISIBLE);
            } else {
                tvUndetermined.setVisibility(View.GONE);
            }
            // The relieve-status tag shows the server's text as it is, styled by which of the two
            // recognized labels it matches; anything else hides the tag.
            if ("未解除".equals(item.getRelieveStatus())) {
                tvReleased.setBackgroundResource(R.drawable.color_fdf0f0_radius2);
                tvReleased.setTextColor(getResources().getColor(R.color.color_f85e51));
                tvReleased.setText(item.getRelieveStatus());
                tvReleased.setVisibility(View.VISIBLE);
            } else if ("已解除".equals(item.getRelieveStatus())) {
                tvReleased.setBackgroundResource(R.drawable.color_cccccc_radius2);
                tvReleased.setTextColor(getResources().getColor(R.color.white));
                tvReleased.setText(item.getRelieveStatus());
                tvReleased.setVisibility(View.VISIBLE);
            } else {
                tvReleased.setVisibility(View.GONE);
            }
            //判断二级告警状态,已读  未读
            helper.setText(R.id.tv_message_child_status, item.getEventLevel());
            helper.setVisible(R.id.view_point, !item.isReadFlag());
            if (item.getCreatedTime() != null) {
                helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
            }
            if (!TextUtils.isEmpty(item.getEventTxt())) {
                helper.setText(R.id.tv_message_child_content, item.getEventTxt());
            } else {
                helper.setText(R.id.tv_message_child_content, "");
            }
            helper.setVisible(R.id.view_point, !item.isReadFlag());
            RadioUiUtil.setEventColor(item.getEventLevel(), helper);
            // A tap reports the read status to the server and opens the detail page. It then sets
            // readFlag locally without waiting for the server's reply, so the dot disappears as
            // soon as the row is tapped.
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updataReadFlag(item.getId());
                    toAlarmDetails(item.getId());
                    if (!item.isReadFlag()) {
                        item.setReadFlag(true);
                    }
                    // Redraws the whole list so the cleared dot shows at once.
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Posts a JSON body such as {"id":42,"status":2} to the alarm status endpoint. When the reply
     * code is "200", an EventMessageReduce is sent through EventBusUtils. Other codes and network
     * errors trigger no action here.
     */
    public void updataReadFlag(int id) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("status", 2);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json.toString());
        PostRequest postRequest = OkGo.<String>post(Urls.POST_SYSTEM_ALARM_STATUS)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("osType", "2")
                .headers("userType","1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1");
        postRequest.upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean rOkBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        if (rOkBean.getCode().equals("200")) {
                            EventBusUtils.getIntance().eventSendMsg(new EventMessageReduce());
                        }
                    }
                });
    }

    /**
     * Releases nothing; requests tagged with this activity are not cancelled here.
     */
    @Override
    protected void destory() {

    }

}
