/*
 * Drives the home monitoring screen. It asks HomePresenter for energy summaries, a yearly
 * overview, station types and a paged station list, and the presenter answers through the
 * IHomeView callbacks lower down. The stored "source" value picks the layout: a heat company gets
 * the consumption tab card and a station list, while others get a ring chart of energy use, an
 * overview grid, run-data totals and a WebView map that receives the station list as JSON. Cards
 * inside the app bar are removed and re-added at fixed child slots, so their order follows which
 * responses came back with data. EventBus events for login, company change, connectivity and scan
 * results trigger reloads or navigation. Station paging shares pageNum, the sort fields and the
 * selected types across requestData, the filter and sort popups and load-more.
 */
package com.dallelin.serlinkclient.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.bean.message.MessageBanner;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventNoCon;
import com.dallelin.serlinkclient.event.EventNotifiRefreshData;
import com.dallelin.serlinkclient.event.EventQr;
import com.dallelin.serlinkclient.event.EventStationTop;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.home.CompanyActivity;
import com.dallelin.serlinkclient.home.SearchActivity;
import com.dallelin.serlinkclient.home.adapter.ChartAdapter;
import com.dallelin.serlinkclient.home.adapter.MediaGridInset;
import com.dallelin.serlinkclient.home.adapter.MyAdapter2;
import com.dallelin.serlinkclient.home.adapter.OperationAdapter;
import com.dallelin.serlinkclient.home.adapter.OverviewConsumptionAdapter;
import com.dallelin.serlinkclient.home.adapter.RunDataAdapter;
import com.dallelin.serlinkclient.home.adapter.StationTypeAdapter;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.home.bean.EnergyOverViewBean;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.SingleStationBean;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.home.mvp.presenter.HomePresenter;
import com.dallelin.serlinkclient.home.mvp.view.IHomeView;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.util.BuriedpointUtil;
import com.dallelin.serlinkclient.util.CalendarUtil;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.HandleEmptyUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoadingDialog;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.util.RouterUtil;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.SpannableUtils;
import com.dallelin.serlinkclient.util.home.HeatUtil;
import com.dallelin.serlinkclient.util.home.IDataUtil;
import com.dallelin.serlinkclient.util.systembartint.StatusBarUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener2;
import com.dallelin.serlinkclient.wedgit.TypeConversionUtil;
import com.dallelin.serlinkclient.wedgit.idata.CustomTextView;
import com.dallelin.serlinkclient.wedgit.idata.RingChartView;
import com.dallelin.serlinkclient.wedgit.idata.SimpleCircleIndicator;
import com.dallelin.serlinkclient.wedgit.popoup.NoCooperationPopoup;
import com.dallelin.serlinkclient.wedgit.popoup.SelectStationTypePopup;
import com.dallelin.serlinkclient.wedgit.popoup.SortPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页
 */
public class MonitorFragment extends BaseFragment<HomePresenter> implements IHomeView {

    /**
     * Log tag; it also prefixes several log messages below.
     */
    private static final String TAG = MonitorFragment.class.getSimpleName();
    @BindView(R.id.nsv_container)
    NestedScrollView container;
    @BindView(R.id.abl_system_challenge_details)
    AppBarLayout ablSystemChallengeDetails;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classics)
    ClassicsHeader classics;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_index_quantity)
    TextView tvIndexQuantity;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_yesterday_num)
    TextView tvYesterdayNum;
    @BindView(R.id.refreshLayout_station)
    SmartRefreshLayout refreshLayoutStation;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    /**
     * Comparison label passed to RadioUiUtil.showGrowthRate and copied into each breakdown entry
     * in setData; setCheckUi switches it between the previous-day and previous-month wording.
     */
    private String dateRadioText = "比昨日";

    /**
     * Shared with IDataUtil.addAnimation for the data broadcast line. Its queue is cleared before
     * each new run-data request and in onDestroyView, so an animation for old text never fires on
     * new text or after the view is gone.
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.tv_lastYear_num)
    TextView tvLastYearNum;
    @BindView(R.id.sci_indicator)
    SimpleCircleIndicator mIndicator;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperation;
    @BindView(R.id.rv_operation)
    RecyclerView rvOperation;
    @BindView(R.id.tv_title_operation)
    TextView tvTitleOperation;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.second_floor_content)
    FrameLayout secondFloorContent;
    @BindView(R.id.second_floor)
    ImageView secondFloor;
    @BindView(R.id.iv_floor_content)
    ImageView ivFloorContent;
    @BindView(R.id.header)
    TwoLevelHeader header;
    /**
     * Target of the second floor. It is set from the first banner, and an empty value makes
     * onTwoLevel skip navigation and only close the floor.
     */
    private String jumUrl;
    @BindView(R.id.lin_map)
    LinearLayout linMap;
    @BindView(R.id.ll_gas_consumption)
    ConstraintLayout llGasConsumption;
    @BindView(R.id.tv_right_weather)
    TextView tvRightWeather;
    @BindView(R.id.tv_yesterday_weather)
    TextView tvYesterdayWeather;
    @BindView(R.id.tv_lastYear_weather)
    TextView tvLastYearWeather;
    @BindView(R.id.tv_data_broadcast)
    TextView tvDataBroadcast;
    @BindView(R.id.tv_date_energy_title)
    TextView tvDateEnergyTitle;
    @BindView(R.id.tv_total)
    TextView tvEnergyTotal;
    @BindView(R.id.tv_today_radio)
    TextView tvTodayRadio;
    @BindView(R.id.ring_chart_view)
    RingChartView ringChartView;
    private OverviewConsumptionAdapter overviewConsumptionAdapter;
    @BindView(R.id.rv_overview_consumption)
    RecyclerView rvOverviewConsumption;
    @BindView(R.id.iv_bg_energy)
    ImageView ivBgEnergy;
    /**
     * Created lazily by initData or showCooperationPopoup; initData also installs its click
     * listener, so the first instance must come from there for clicks to work.
     */
    private NoCooperationPopoup noCooperationPopoup;
    //切换tab
    @BindView(R.id.ll_consumption_tab)
    LinearLayout llConsumptionTab;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    @BindView(R.id.tv_gas)
    TextView tvGas;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_water)
    TextView tvWater;
    @BindView(R.id.tv_dun)
    TextView tvDun;
    @BindView(R.id.tv_index_text)
    TextView tvIndexText;
    @BindView(R.id.tv_index_num)
    TextView tvIndexNum;
    @BindView(R.id.view_index)
    View viewIndex;
    @BindView(R.id.view_pre)
    View viewPre;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    /**
     * Captured once in initView and never refreshed. It drives the request date string, the year
     * in the overview title and the date passed to the consumption page.
     */
    private Date date;
    /**
     * Eight-digit year-month-day form of date, sent with the run-data and overview requests.
     */
    private String toadyDateParams;
    private OperationAdapter operationAdapter;
    private GridLayoutManager gridLayoutManager;
    private Typeface tf;
    @BindView(R.id.lin_nodata)
    RelativeLayout linNoData;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tickerView)
    TickerView tickerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_deviation_rate)
    TextView tvDeviationRate;
    @BindView(R.id.tv_search_idata)
    TextView tvSearchIdata;
    @BindView(R.id.tv_station_sort)
    TextView tvStationSort;
    @BindView(R.id.tv_station_text)
    TextView tvStationText;
    @BindView(R.id.rv_station)
    RecyclerView rvStation;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;
    //运行数据相关
    @BindView(R.id.tv_run_explain)
    TextView tvRunExplain;
    @BindView(R.id.tv_energy_total_unit)
    TextView tvEnergyTotalUnit;
    @BindView(R.id.rv_run_data)
    RecyclerView rvRunData;

    /**
     * Last connectivity flag received from EventNoCon; conn holds the same state as "1" or "0" for
     * the web page.
     */
    private boolean con;
    /**
     * Mirrors the last value passed to setUserVisibleHint; the login refresh only pops the
     * cooperation notice while this is true.
     */
    protected boolean isVisible;
    /**
     * Raw stored "cooperateUser" string. The value "0" leads to the cooperation notice path; any
     * other value, including null, leads to the guide path.
     */
    private String data;
    private boolean cooperateUser;
    private List<MessageBanner> messageBanners;
    private RecyclerView.ItemDecoration mItemDecoration;
    //筛选下拉
    @BindView(R.id.rv_station_type)
    RecyclerView rvStationType;
    @BindView(R.id.ll_date_run)
    LinearLayout llDateRun;
    @BindView(R.id.ll_date_heat)
    LinearLayout llDateHeat;
    @BindView(R.id.fl_data_heat)
    FrameLayout flDateHeat;
    @BindView(R.id.fl_energy)
    FrameLayout flEnergy;
    /**
     * Indicator page count returned by IDataUtil.handlerIndicator. The run-data scroll listener
     * moves the indicator only when it exceeds one.
     */
    private int realNum;
    private MyAdapter2 myAdapter;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    private StationTypeAdapter stationTypeAdapter;
    public SelectStationTypePopup selectStationTypePopup;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.ll_station_heat)
    LinearLayout llStationHeat;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.ll_run_data)
    LinearLayout llRunData;
    @BindView(R.id.ll_station_idata)
    LinearLayout llStationIdata;
    @BindView(R.id.pb_duty)
    ProgressBar pbDuty;
    @BindView(R.id.tv_duty_num)
    CustomTextView tvDutyNum;
    /**
     * Types backing the type chips; the adapter is given at most the first five, and the popup
     * edits the whole list.
     */
    private List<StationTypeBean> typeList = new ArrayList<>();
    /**
     * Copies of every entry the filter popup returns, including the first one, which typeList
     * leaves out.
     */
    private List<StationTypeBean> typePopList = new ArrayList<>();
    /**
     * Type codes currently selected. Every station request sends this list, and handleRunData
     * shows totals only when it holds exactly one code.
     */
    private List<String> selectSubType = new ArrayList<>();
    /**
     * Set by a successful station response for a non-heat company and cleared on failure; the map
     * toggle resizes and swaps the WebView only while it is true.
     */
    private boolean show;
    private String mTotalData;
    /**
     * Whether the station area shows the WebView map (true) or the list (false); flipped by the
     * map icon and reapplied after each station response.
     */
    private boolean map = false;
    /**
     * True until the map page first finishes loading. onPageFinished then hides the WebView, and
     * until then station responses leave its visibility alone.
     */
    private boolean first = true;
    /**
     * All station pages loaded so far, in adapter order; item clicks index into it by position and
     * giveH5Data sends it to the map page.
     */
    private List<IdataStationsBean> idataStationsBeans = new ArrayList<>();
    /**
     * Connectivity flag in the form the map page's script expects.
     */
    private String conn = "1";
    /**
     * Whether the run-data card shows a day (true) or month (false); requestData sends "day" or
     * "month" from it.
     */
    private boolean isDate = true;
    //站点列表筛选排序
    private int pageNum = 1;
    private int i = 1;
    SortPopup sortPopup;
    /**
     * Tracks whether the sort popup was opened from the sort label, so the next click on the label
     * closes it instead of reopening it.
     */
    private boolean sortShow;
    /**
     * Current sort key and direction, both null for the default order; load-more passes them again
     * so later pages keep the same order as the first.
     */
    String orderby;
    String direction;

    /**
     * Creates the fragment and hands it the given arguments unchanged.
     */
    public static MonitorFragment newInstance(Bundle bundle) {
        MonitorFragment fragment = new MonitorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the device details page for a scanned code. The scanned parts must have at least four
     * elements: index 3 gives the id and index 2 the type. Source "2" picks the alternate details
     * route.
     */
    @SuppressLint("WrongConstant")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventQr(EventQr eventQr) {
        if (eventQr != null) {
            LoggerUtils.e(TAG, TAG + ":接收扫完二维码结果的通知--");
            StringBuffer sb;
            String[] s = eventQr.getStrings();
            sb = new StringBuffer();
            if ("2".equals(InfoPrefs.getData("source"))) {
                sb.append("https://app.example/prod-serlink-user/#/deviceInfoZZ");
            } else {
                sb.append("https://app.example/prod-serlink-user/#/deviceInfo");
            }
            sb.append("?id=")
                    .append(s[3])
                    .append("&type=")
                    .append(s[2])
                    .append("&token=");
            // Logging happens before the token is appended, so the logged URL ends at "&token=".
            LoggerUtils.e(TAG, "url:" + sb.toString());
            sb.append(InfoPrefs.getData("user_token"));
            IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), sb.toString(), "设备详情");
        }
    }

    /**
     * Converts the connectivity event into "1" or "0" and forwards it to the map page straight
     * away, so the page learns of every change while it is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoCon(EventNoCon eventNoCon) {
        if (eventNoCon != null) {
            this.con = eventNoCon.isCon();
            if (con) {
                conn = "1";
            } else {
                conn = "0";
            }
            //给前端h5网络变化通知
            fromMobileUpdateNetworkReachable(conn);
        }
    }

    /**
     * After logout the pending-notice flag is cleared, so a later visit to the home screen does
     * not pop the cooperation notice for the old account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifiRefreshData(EventNotifiRefreshData eventNoCon) {
        if (eventNoCon != null) {
            LoggerUtils.e(TAG, TAG + ":接收到退出登录的通知消息--onEventNotifiRefreshData");
            InfoPrefs.setData("is_show", "false");
        }
    }

    /**
     * Handles a company switch: shows the new name, for a heat company shows the list and reloads
     * the map page hidden, snaps the app bar back to fully expanded, scrolls to the top, and
     * reloads everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany event) {
        tvPark.setText(event.getUserCompany().getCompanyName());
        if (isHeatCompany()) {
            rvStation.setVisibility(View.VISIBLE);
            webViewLoadUrl(false);
            mWebView.setVisibility(View.GONE);
        }
        // The instanceof test also filters out a null behavior, so the offset reset runs only when
        // the app bar has been collapsed at least partly.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) ablSystemChallengeDetails.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior && behavior.getTopAndBottomOffset() != 0) {
            behavior.setTopAndBottomOffset(0);
            ablSystemChallengeDetails.setExpanded(true, true);
        }
        container.fullScroll(View.FOCUS_UP);
        requestData();
    }

    /**
     * Runs after login. It reloads the map page with the new tokens, restores the company name,
     * then either shows the cooperation notice or records it as pending before fetching the
     * company and all screen data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh eventNoCon) {
        if (eventNoCon != null) {
            LoggerUtils.e("TAG", TAG + ":接收到登录成功的通知消息--onEventLoginSuccessMsg");
            webViewLoadUrl(false);
            if (isHeatCompany()) {
                rvStation.setVisibility(View.VISIBLE);
            }
            tvPark.setText(InfoPrefs.getData("companyName"));
            // data keeps its previous value when "cooperateUser" is not stored, so it may still be
            // null at the checks below.
            if (InfoPrefs.contains("cooperateUser")) {
                data = InfoPrefs.getData("cooperateUser");
            }
            i = 0;
            // The notice is shown at once only for a non-cooperating user ("0") while this
            // fragment is visible and is the activity's current fragment. In every other "0" case
            // is_show stays "true" so setShowPop can show it later.
            if ("0".equals(data) && isVisible) {
                //当前页面在栈顶时才显示合作声明弹窗
                if (((MainActivity) getActivity()).getCurrentFragment() == MonitorFragment.this) {
                    InfoPrefs.setData("is_show", "true");
                    showCooperationPopoup();
                } else {
                    InfoPrefs.setData("is_show", "true");
                }
                i++;
            } else {
                // A non-"0" value clears the pending flag. In this branch the guide is offered
                // instead of the notice.
                if ("0".equals(data)) {
                    InfoPrefs.setData("is_show", "true");
                } else {
                    InfoPrefs.setData("is_show", "false");
                }
                //引导页
                String version = CommonUtil.getIntance().getAppVersionName(getActivity());
                // "home_guide" stores the app version plus "home", so the guide appears once per
                // installed version and again after the version changes.
                if (!InfoPrefs.getData("home_guide").equals(version + "home")) {
                    if (!CommonUtil.getIntance().isLoginOut()) {
                        showGuide();
                    }
                }
            }
        }
        // These two calls run even when the event is null, so any login refresh still refetches
        // the company and screen data.
        mPresenter.requestCompany();
        requestData();
    }

    /**
     * Shows the two guide layouts in sequence and then stores the current version marker, so the
     * checks in the login refresh, initData and the notice listener skip the guide until the
     * version changes.
     */
    private void showGuide() {
        NewbieGuide.with(getActivity())//传入activity
                .setLabel("guide")//设置引导层标示区分不同引导层，必传！否则报错
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_guide1))//添加引导页
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_guide2))//添加引导页
                .show();
        String version = CommonUtil.getIntance().getAppVersionName(getActivity());
        InfoPrefs.setData("home_guide", version + "home");
    }

    /**
     * Consumes the pending flag: the popup is shown only when is_show is "true", and the flag is
     * set to "false" in every case, so each pending request shows the notice at most once.
     */
    private void showCooperationPopoup() {
        if ("true".equals(InfoPrefs.getData("is_show"))) {
            if (noCooperationPopoup == null) {
                noCooperationPopoup = new NoCooperationPopoup(getActivity());
            }
            noCooperationPopoup.showPopupWindow();
        }
        InfoPrefs.setData("is_show", "false");
    }

    //首页跳转主页时重新显示弹窗
    public void setShowPop() {
        // Lets the host activity show a notice that was left pending when this fragment was not on
        // top.
        showCooperationPopoup();
    }

    /**
     * Stores visibility for the login-refresh check. When the fragment becomes visible with the
     * counter at zero and data equal to "0", the counter is incremented.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            if (i == 0) {
                if (data != null) {
                    if (data.equals("0")) {
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Reloads the station list with the default sort but keeps the current pageNum and type
     * selection as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStation(EventStationTop movie) {
        requestStation(null, null);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Full reload. The order matters: paging, sort and type selection are reset first, the app bar
     * cards are rearranged for the company kind, and only then are the requests fired, so each
     * response lands on a clean list and in the right slot. sortPopup must already exist, which
     * initView guarantees.
     */
    @SuppressLint("CutPasteId")
    protected void requestData() {
        mIndicator.setVisibility(View.GONE);
        // Stops the running broadcast animation before new run data replaces the text.
        mHandler.removeCallbacksAndMessages(null);
        tvDataBroadcast.clearAnimation();
        selectSubType.clear();
        pageNum = 1;
        orderby = null;
        direction = null;
        idataStationsBeans.clear();
        refreshLayoutStation.setNoMoreData(false);
        refreshLayoutStation.setEnableFooterFollowWhenNoMoreData(false);
        tvStationSort.setText("默认排序");
        // Marks the first entry (default order) as chosen in the sort popup, matching the label
        // text set just above.
        sortPopup.setTextColor(true, false, false);
        // Heat companies fetch the consumption card by stored company; others reload the map page
        // and fetch run data for the current day or month plus the yearly overview.
        updateHeatCompanyUI(isHeatCompany());
        if (isHeatCompany()) {
            mPresenter.requestEnergyHeat(InfoPrefs.getData("company"));
        } else {
            webViewLoadUrl(false);
            mPresenter.requestDateRun(toadyDateParams, isDate ? "day" : "month");
            mPresenter.requestOperation(toadyDateParams);
        }
        requestStation(null, null);
        requestStationType();
    }

    /**
     * Swaps the top card for the company kind and re-inserts the overview and station blocks at
     * slots 1 and 2. Example: switching to heat removes flEnergy, places flDateHeat at 0,
     * rlOperation at 1 and llStation at 2.
     */
    private void updateHeatCompanyUI(boolean isHeat) {
        ivMap.setVisibility(isHeat ? View.INVISIBLE : View.VISIBLE);
        // Only the card of the other mode is removed; the card of this mode is placed by addView,
        // which does nothing if it already sits at slot 0.
        ablSystemChallengeDetails.removeView(isHeat ? flEnergy : flDateHeat);
        ablSystemChallengeDetails.removeView(rlOperation);
        ablSystemChallengeDetails.removeView(llStation);
        addView(isHeat ? flDateHeat : flEnergy, 0);
        addView(rlOperation, 1);
        addView(llStation, 2);
        llStationHeat.setVisibility(isHeat ? View.VISIBLE : View.GONE);
        llStationIdata.setVisibility(isHeat ? View.GONE : View.VISIBLE);
        rvStation.setVisibility(isHeat ? View.VISIBLE : View.GONE);
    }

    /**
     * A stored source of "1" marks a heat company. Any other value, including a missing one, takes
     * the run-data and map path.
     */
    private boolean isHeatCompany() {
        return "1".equals(InfoPrefs.getData("source"));
    }

    @Override
    protected void initPresenter() {
        // The presenter is created with this fragment as its view before init, so its callbacks
        // can reach the methods below.
        mPresenter = new HomePresenter(this);
        mPresenter.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers for the @Subscribe handlers in this class. onDestroyView unregisters, and
        // onViewCreated registers again when the view comes back.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers again after onDestroyView; on first creation onAttach has registered already.
        EventBusUtils.getIntance().register(this);
    }

    /**
     * The banner is always requested. Company details and screen data are only fetched once a
     * company id is stored, so a fresh install before login shows just the banner.
     */
    @Override
    protected void loadData() {
        requestRefresh();
        if (InfoPrefs.contains("company")) {
            mPresenter.requestCompany();
            requestData();
        }
    }

    /**
     * Pull refresh data that does not depend on login; at present only the second floor banner.
     */
    private void requestRefresh() {
        requestBanner();
    }

    /**
     * The type key selects the banners for the pull-down second floor; the answer arrives in
     * requestSuccess.
     */
    private void requestBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "CLIENT_APP_FIRST_PAGE_STOREY");
        mPresenter.requestBannerList(params);
    }

    /**
     * initView runs first because it builds sortPopup, the date fields and the adapters that
     * initData, initWebView and any later requestData rely on. A logged-out user is sent to the
     * login screen with login_type "out".
     */
    @Override
    public void init() {
        initView();
        initData();
        initWebView();
        StatusBarUtils.immersive(getActivity());
        StatusBarUtils.setMargin(getActivity(), classics);
        StatusBarUtils.setPaddingSmart(getActivity(), tvPark);
        StatusBarUtils.setPaddingSmart(getActivity(), coordinatorLayout);
        if (CommonUtil.getIntance().isLoginOut()) {
            bundle.putString("login_type", "out");
            IntentUtils.getIntance().intent(getActivity(), OneKeyLoginActivity.class, bundle);
        }
    }

    /**
     * Binds click handlers, sets up refresh, the ticker, the run-data and overview grids, the type
     * chips, app bar drag rules and the sort popup. Without a stored company, the data cards and
     * the sort label are removed so an empty shell is shown.
     */
    private void initView() {
        if (tvPark != null) {
            if (InfoPrefs.contains("companyName")) {
                tvPark.setText(InfoPrefs.getData("companyName"));
            }
        }
        tvPark.setOnClickListener(noDoubleClickListener);
        linMap.setOnClickListener(noDoubleClickListener);
        tvMore.setOnClickListener(noDoubleClickListener);
        tvGas.setOnClickListener(noDoubleClickListener);
        tvElectric.setOnClickListener(noDoubleClickListener);
        tvWater.setOnClickListener(noDoubleClickListener);
        tvSearchIdata.setOnClickListener(noDoubleClickListener);
        ivMap.setOnClickListener(noDoubleClickListener);
        //标记 先不加载更多
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh and second floor handlers; the station list's own load-more handler is
        // installed there too.
        initRefrash();
        tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINPro-Medium.otf");
        date = new Date(System.currentTimeMillis());
        // The date string is fixed at view creation, so a screen left open past midnight keeps
        // requesting the earlier day until the view is rebuilt.
        toadyDateParams = CalendarUtil.getTime(date, "yyyyMMdd");
        // 关键代码字符列表【如果你要实现单个字符切换效果，请务必初始化】
        tickerView.setTypeface(tf);
        tickerView.setAnimationDuration(1000);
        // The ticker starts with digits only; setData later replaces the character list with the
        // actual value so symbols such as a decimal point also animate.
        tickerView.setCharacterLists(TickerUtils.provideNumberList());
        tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
        tvDate.setOnClickListener(noDoubleClickListener);
        tvMonth.setOnClickListener(noDoubleClickListener);
        tvSearch.setOnClickListener(noDoubleClickListener);
        // Three columns for the per-category breakdown under the ring chart; tapping any cell
        // opens the consumption page for date.
        GridLayoutManager consumptionLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvOverviewConsumption.setLayoutManager(consumptionLayoutManager);
        overviewConsumptionAdapter = new OverviewConsumptionAdapter(getActivity());
        rvOverviewConsumption.setAdapter(overviewConsumptionAdapter);
        overviewConsumptionAdapter.setOnItemClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View view, int position) {
                IDataUtil.jumpConsumptionPage(getActivity(), date);
            }
        });
        //年度核算用能预览
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // Span count starts at four but is reset to the number of cells whenever overview content
        // arrives.
        rvOperation.setLayoutManager(gridLayoutManager);
        operationAdapter = new OperationAdapter();
        rvOperation.setAdapter(operationAdapter);

        // Five chips per row to match the five-entry cap set on the adapter. Vertical scrolling is
        // blocked while the filter popup is open so the list under it stays still.
        GridLayoutManager stationTypeLayoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return selectStationTypePopup == null || !selectStationTypePopup.isShowing();
            }
        };
        rvStationType.setLayoutManager(stationTypeLayoutManager);
        stationTypeAdapter = new StationTypeAdapter(this, typeList);
        rvStationType.setAdapter(stationTypeAdapter);
        // Toggles one chip. The new state is computed before the flag flips, and selectSubType is
        // updated first so handleRunData and the station request already see the new selection;
        // the list restarts at page one with the current sort, and the flag is written last before
        // the redraw.
        stationTypeAdapter.setSelectListener(position -> {
            boolean select = !typeList.get(position).isSelect();
            if (select) {
                // 多选
                selectSubType.add(typeList.get(position).getType());
            } else {
                selectSubType.remove(typeList.get(position).getType());
            }
            handleRunData(typeList);
            pageNum = 1;
            idataStationsBeans.clear();
            refreshLayoutStation.setNoMoreData(false);
            refreshLayoutStation.setEnableFooterFollowWhenNoMoreData(false);
            requestStation(orderby, direction);
            typeList.get(position).setSelect(select);
            stationTypeAdapter.notifyDataSetChanged();
        });
        // Collapsing the app bar first lets the popup drop down from the chip row at its collapsed
        // position; the 300 ms delay gives the collapse time to finish.
        stationTypeAdapter.setOnMoreClickListener(v -> {
            //先收起 appBarlayout，再弹出筛选窗口
            ablSystemChallengeDetails.setExpanded(false);
            ablSystemChallengeDetails.postDelayed(this::showOrHidePopupWindow, 300);

        });
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL, false) {
                    // Horizontal swiping is allowed only when there are more than three totals,
                    // the count that fits the row without scrolling.
                    @Override
                    public boolean canScrollHorizontally() {
                        //返回false表示不能横向滚动
                        return totalsBeanList != null && totalsBeanList.size() > 3;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        rvRunData.setLayoutManager(linearLayoutManager);
        runDataAdapter = new RunDataAdapter();
        rvRunData.setAdapter(runDataAdapter);
        //横向滑动监听
        rvRunData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Each group of three items is one indicator page, and a partly scrolled group rounds
            // up. Example with realNum 2: first visible position 3 gives 1 with no remainder, so
            // page 1; position 1 gives 0 with remainder 1, so page 1.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                if (realNum > 1) {
                    //表示position/3  除以3  有没有小数
                    int offset = (position / 3) % realNum;
                    int offset1 = position % 3;
                    if (offset1 > 0) {
                        if (offset == realNum) {
                            offset = 0;
                        } else {
                            offset = offset + 1;
                        }
                    }
                    mIndicator.onPageScrolled(offset, 0, dx);
                }
            }
        });
        // The drag callback is attached in a post so the app bar already has its behavior and
        // measured heights when it is first consulted.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ablSystemChallengeDetails.getLayoutParams();
        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        ablSystemChallengeDetails.post(() -> {
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        //设置CollapsingToolbarLayout最后显示的时候，不能展开
                        int total = 0;
                        if (!tvMore.isShown()) {
                            total = total + tvMore.getHeight();
                        }
                        if (!rvStationType.isShown()) {
                            total = total + rvStationType.getHeight();
                        }
                        return appBarLayout.getTotalScrollRange() + total != Math.abs(behavior.getTopAndBottomOffset())
                                && (selectStationTypePopup == null || !selectStationTypePopup.isShowing());
                    }

                });
            }
        });
        tvStationSort.setOnClickListener(noDoubleClickListener);
        // Created here once; requestData and the click handler call it without a null check, so
        // they must not run before initView.
        sortPopup = new SortPopup(getActivity());
        // An empty name only closes the popup. Otherwise the list restarts at page one with the
        // chosen order: the ascending label sends unitConsumption with direction "0", and the
        // remaining label sends unitConsumption with "1".
        sortPopup.setSelectListener(new SortPopup.SelectListener() {
            @Override
            public void select(String name) {
                if (!name.isEmpty()) {
                    idataStationsBeans.clear();
                    pageNum = 1;
                    if ("默认排序".equals(name)) {
                        orderby = null;
                        direction = null;
                        requestStation(null, null);
                    } else if ("单耗升序".equals(name)) {
                        orderby = "unitConsumption";
                        direction = "0";
                        requestStation(orderby, direction);
                    } else {
                        orderby = "unitConsumption";
                        direction = "1";
                        requestStation(orderby, direction);
                    }
                    tvStationSort.setText(name);
                }
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortShow = false;
                    sortPopup.dismiss();
                }
            }
        });
        // Without a stored company none of the data requests run, so the data cards and the sort
        // label are taken out at startup.
        if (!InfoPrefs.contains("company")) {
            ablSystemChallengeDetails.removeView(flDateHeat);
            ablSystemChallengeDetails.removeView(flEnergy);
            ablSystemChallengeDetails.removeView(rlOperation);
            tvStationSort.setVisibility(View.GONE);
        }

    }

    /**
     * Offers the guide when the counter is nonzero or data is "0" and the fragment is visible,
     * then makes sure the cooperation popup exists and wires its buttons.
     */
    private void initData() {
        if (i != 0 || "0".equals(data)) {
            if (isVisible) {
                //引导页
                String version = CommonUtil.getIntance().getAppVersionName(getActivity());
                if (!InfoPrefs.getData("home_guide").equals(version + "home")) {
                    if (!CommonUtil.getIntance().isLoginOut()) {
                        showGuide();
                    }
                }
            }
        }
        if (noCooperationPopoup == null) {
            noCooperationPopoup = new NoCooperationPopoup(getActivity());
        }
        noCooperationPopoup.setOnClickListener(new NoCooperationPopoup.OnClickListener() {
            @Override
            public void ItemClick(int position) {
                String url;
                if (position == 1) {
                    //合作申请
                    boolean cooperateApplyPost = SPUtil.getBoolean(getActivity(), "cooperateApplyPost", false);
                    if (cooperateApplyPost) {
                        url = "https://app.example/prod-serlink-user/#/cooperationDetails?token=" + SerlinkClientApp.getInstance().getUserToken();
                        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "合作申请");
                    } else {
                        url = "https://app.example/prod-serlink-user/#/cooperationApply?token=" + SerlinkClientApp.getInstance().getUserToken();
                        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "合作申请");
                    }
                    //引导页
                    String version = CommonUtil.getIntance().getAppVersionName(getActivity());
                    if (!InfoPrefs.getData("home_guide").equals(version + "home")) {
                        if (!CommonUtil.getIntance().isLoginOut()) {
                            showGuide();
                        }
                    }
                } else {
                    //引导页
                    String version = CommonUtil.getIntance().getAppVersionName(getActivity());
                    if (!InfoPrefs.getData("home_guide").equals(version + "home")) {
                        if (!CommonUtil.getIntance().isLoginOut()) {
                            showGuide();
                        }
                    }
                }
            }
        });
    }

    /**
     * Converts dp to pixels with the fragment context, used for marker offsets and the map height.
     */
    private int toPx(int value) {
        return DensityUtils.dip2px(mContext, value);
    }

    /**
     * Sets up the outer refresh layout without a last-update time or arrow, and wires refresh, the
     * second floor and the station list's load-more.
     */
    private void initRefrash() {
        classics.setEnableLastTime(false);
        classics.setArrowDrawable(null);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull on the outer layout runs the same full reload as a company switch; each
                // response calls finishRefresh.
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The toolbar fades as the header is pulled, fully hidden at 100 percent or more;
                // at 50 percent its alpha is 0.5.
                int viewHeight = toolbar.getHeight();
                toolbar.setAlpha(1 - Math.min(percent, 1));
                // The second floor image follows the pull offset, shifted up by its own height
                // minus the toolbar height, but never below the bottom of the refresh layout.
                secondFloor.setTranslationY(Math.min(offset - secondFloor.getHeight() + viewHeight, refreshLayout.getLayout().getHeight() - secondFloor.getHeight()));
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Leaving the open second floor fades its content out over one second.
                if (oldState == RefreshState.TwoLevel) {
                    secondFloorContent.animate().alpha(0).setDuration(1000);
                }
            }
        });
        // 二楼展开监听
        header.setOnTwoLevelListener(new OnTwoLevelListener() {
            @Override
            public boolean onTwoLevel(RefreshLayout refreshLayout) {
                //延时跳转，让起二楼的时候有较好的交互
                if (!TextUtils.isEmpty(jumUrl)) {
                    header.postDelayed(() -> {
                        if (jumUrl.startsWith("http")) {
                            IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), jumUrl, "");
                        } else {
                            StringBuffer sbUrl = new StringBuffer();
                            sbUrl.append("https://app.example/prod-serlink-user/#/details?item=")
                                    .append(jumUrl)
                                    .append("&")
                                    .append("token")
                                    .append("=")
                                    .append(InfoPrefs.getData("user_token"));
                            IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), sbUrl.toString(), "");
                        }
                    }, 200);
                }
                //延时以便于过渡动画平稳
                header.postDelayed(() -> header.finishTwoLevel(), 250);
                //true 该二楼回弹  false 二楼页面不回弹
                return false;
            }
        });
        // pageNum is increased first. When the loaded count already reaches the total from the
        // last response, the footer is set to the no-more-data state instead of requesting.
        refreshLayoutStation.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                // singleStationBean holds the last station response, so load-more cannot run
                // before one has arrived.
                if (idataStationsBeans.size() >= singleStationBean.getTotalX()) {
                    //无更多资源
                    refreshLayoutStation.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    requestStation(orderby, direction);
                }
            }
        });
    }

    /**
     * Shows run-data totals only when exactly one type is selected, using the totals of that type
     * from the given list. Any other selection count, or an exception while filling, hides both
     * the totals and the indicator.
     */
    private void handleRunData(List<StationTypeBean> typeBeans) {
        try {
            //表示选择 某个业态的数据
            if (selectSubType.size() == 1) {
                for (int j = 0; j < typeBeans.size(); j++) {
                    if (selectSubType.get(0).equals(typeBeans.get(j).getType())) {
                        totalsBeanList.clear();
                        if (typeBeans.get(j).getTotals() != null && typeBeans.get(j).getTotals().size() > 0) {
                            rvRunData.setVisibility(View.VISIBLE);
                            totalsBeanList.addAll(typeBeans.get(j).getTotals());
                            runDataAdapter.setNewData(totalsBeanList);
                            realNum = IDataUtil.handlerIndicator(totalsBeanList, mIndicator, realNum);
                        } else {
                            rvRunData.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                mIndicator.setVisibility(View.GONE);
                rvRunData.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mIndicator.setVisibility(View.GONE);
            rvRunData.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the filter popup. On apply, typePopList gets copies of every returned entry, while
     * typeList is refilled with every entry except index 0 before upStationTypeData reloads with
     * the new selection.
     */
    private void showOrHidePopupWindow() {
        if (selectStationTypePopup != null && selectStationTypePopup.isShowing()) {
            selectStationTypePopup.dismiss();
        } else {
            if (selectStationTypePopup == null) {
                selectStationTypePopup = new SelectStationTypePopup(getActivity(), typeList);
            }
            selectStationTypePopup.updateData(typeList);
            selectStationTypePopup.showAsDropDown(rvStationType);
            // The lambda parameter data and the loop counter shadow the fields of the same names;
            // only the popup's returned list is read here.
            selectStationTypePopup.setUpDataListener(data -> {
                typePopList.clear();
                typeList.clear();
                for (int i = 0; i < data.size(); i++) {
                    StationTypeBean stationTypeBean = data.get(i);
                    StationTypeBean stationTypeBean1 = new StationTypeBean();
                    stationTypeBean1.setType(stationTypeBean.getType());
                    stationTypeBean1.setTypeName(stationTypeBean.getTypeName());
                    stationTypeBean1.setSelect(stationTypeBean.isSelect());
                    stationTypeBean1.setTotals(stationTypeBean.getTotals());
                    typePopList.add(stationTypeBean1);
                    if (i != 0) {
                        typeList.add(stationTypeBean);
                    }
                }
                upStationTypeData(typeList);
            });
        }
    }

    /**
     * Rebuilds the selected codes from the flags, restarts the station list at page one in default
     * order, updates run-data totals, and shows at most five chips.
     */
    public void upStationTypeData(List<StationTypeBean> typeBeans) {
        selectSubType.clear();
        for (int i = 0; i < typeBeans.size(); i++) {
            if (typeBeans.get(i).isSelect()) {
                selectSubType.add(typeBeans.get(i).getType());
            }
        }
        pageNum = 1;
        idataStationsBeans.clear();
        handleRunData(typeBeans);
        //刷新数据
        requestStation(null, null);
        if (typeBeans.size() > 5) {
            stationTypeAdapter.setNewData(typeBeans.subList(0, 5));
        } else {
            stationTypeAdapter.setNewData(typeBeans);
        }
        stationTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Heat consumption entries from the last heat response. Tab buttons map to them by index: gas
     * to 0, electric to 1 and water to the last one.
     */
    private List<EnergyOverViewBean.ConsumptionListBean> list;

    /**
     * Fills the heat card for one entry. The gas panel shows today's amount on a progress bar with
     * index and forecast markers; other kinds show one number with a tab-dependent label. Both
     * paths then fill yesterday and last year.
     */
    private void updateData(EnergyOverViewBean.ConsumptionListBean data) {
        if (data == null) {
            return;
        }
        if (llGasConsumption.getVisibility() == View.VISIBLE) {
            //天然气
            float index = TypeConversionUtil.stringToFloat(data.getConsumptionIndexDay());
            float note = TypeConversionUtil.stringToFloat(data.getConsumptionToday());
            float preNote = TypeConversionUtil.stringToFloat(data.getGasLoadForecastConsumption());
            // The bar maximum is 1.2 times the value HeatUtil.compareMax gives for index, today
            // and forecast, leaving room past the largest marker.
            float max = (float) (HeatUtil.compareMax(index, note, preNote) * 1.2);
            tvDutyNum.setText(HandleEmptyUtils.emptyAndNull(data.getConsumptionTodayUnit()));
            tvIndexQuantity.setText("指标:" + HandleEmptyUtils.emptyAndNull(data.getConsumptionIndexDayUnit()));
            tvPre.setText("预测:" + HandleEmptyUtils.emptyAndNull(data.getGasLoadForecastConsumptionUnit()));
            pbDuty.setMax((int) max);
            pbDuty.setProgress((int) note);
            //更新指标、预测按钮位置
            float progressWidth = pbDuty.getWidth();
            int indexMargin = (int) (index / max * progressWidth);
            int preMargin = (int) (preNote / max * progressWidth);
            // Nudges markers that would overlap: equal positions move the forecast right by 6 dp;
            // a forecast more than 6 dp left of the index moves the index right by 6 dp; a
            // forecast less than 4 px right of the index moves the forecast right by 6 dp.
            if (preMargin == indexMargin) {
                preMargin += toPx(6);
            } else {
                int distance = preMargin - indexMargin;
                if (distance < -toPx(6)) {
                    indexMargin += toPx(6);
                } else if (distance > 0 && distance < 4) {
                    preMargin += toPx(6);
                }
            }
            //指标
            RelativeLayout.LayoutParams indexLayoutParams = (RelativeLayout.LayoutParams) viewIndex.getLayoutParams();
            indexLayoutParams.leftMargin = indexMargin;
            viewIndex.setLayoutParams(indexLayoutParams);
            //预测
            RelativeLayout.LayoutParams preLayoutParams = (RelativeLayout.LayoutParams) viewPre.getLayoutParams();
            preLayoutParams.leftMargin = preMargin;
            viewPre.setLayoutParams(preLayoutParams);
        } else {
            // 非天然气
            if (llConsumptionTab.getVisibility() == View.VISIBLE) {
                // With the tab row visible the label is fixed to the on-duty text; with a single
                // entry the label comes from that entry's kind.
                tvIndexText.setText("当班");
            } else {
                HeatUtil.updateTabName(data.getConsumptionType(), tvIndexText);
            }
            tvIndexNum.setText(HandleEmptyUtils.emptyAndNull(data.getConsumptionTodayUnit()));
        }
        tvYesterdayNum.setText(HandleEmptyUtils.emptyAndNull(data.getConsumptionYesterdayUnit()));
        tvLastYearNum.setText(HandleEmptyUtils.emptyAndNull(data.getConsumptionLastYearUnit()));
    }

    /**
     * The selected tab is disabled so clicking it again does nothing, and it gets the filled
     * background and white text. Gas selects the progress bar panel, any other tab the
     * single-number panel.
     */
    private void setHeatCheckUi(boolean isGas, boolean isElectric, boolean isWater) {
        tvElectric.setEnabled(!isElectric);
        tvGas.setEnabled(!isGas);
        tvWater.setEnabled(!isWater);
        tvElectric.setBackground(isElectric ? (mContext.getResources().getDrawable(R.drawable.shape_6d90ef_radius16)) : null);
        tvWater.setBackground(isWater ? (mContext.getResources().getDrawable(R.drawable.shape_6d90ef_radius16)) : null);
        tvGas.setBackground(isGas ? (mContext.getResources().getDrawable(R.drawable.shape_6d90ef_radius16)) : null);
        tvElectric.setTextColor(isElectric ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        tvWater.setTextColor(isWater ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        tvGas.setTextColor(isGas ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        llGasConsumption.setVisibility(isGas ? View.VISIBLE : View.GONE);
        llDuty.setVisibility(isGas ? View.GONE : View.VISIBLE);
    }

    /**
     * Highlights the day or month button and sets the comparison label; the label is read the next
     * time setData runs.
     */
    private void setCheckUi(boolean isDate) {
        //单日 checked
        dateRadioText = isDate ? "比昨日" : "比上月";
        tvDate.setTextColor(isDate ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        tvMonth.setTextColor(isDate ? Color.parseColor("#333333") : Color.parseColor("#FFFFFF"));
        tvDate.setBackground(isDate ? (mContext.getResources().getDrawable(R.drawable.shape_6d90ef_radius11)) : null);
        tvMonth.setBackground(!isDate ? (mContext.getResources().getDrawable(R.drawable.shape_6d90ef_radius11)) : null);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // All view clicks funnel through here; the listener's base class filters rapid
            // repeated clicks.
            int id = v.getId();
            switch (id) {
                case R.id.tv_park:
                    // Both popups are closed before changing company so they do not stay over the
                    // next screen.
                    if (selectStationTypePopup != null && selectStationTypePopup.isShowing()) {
                        selectStationTypePopup.dismiss();
                    }
                    if (sortPopup != null && sortPopup.isShowing()) {
                        sortShow = false;
                        sortPopup.dismiss();
                    }
                    // Company switching is offered only to users stored as cooperating; others get
                    // the cooperation dialog.
                    cooperateUser = SPUtil.getBoolean(getActivity(), "cooperateUser", false);
                    if (cooperateUser) {
                        IntentUtils.getIntance().intent(getActivity(), CompanyActivity.class, null);
                        //点击主页切换园区打点
                        BuriedpointUtil.getstationsSurvey("c_index_change_park", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                    } else {
                        dialogMessage("");
                    }
                    break;
                case R.id.tv_more:
                    //查看更多
                    IDataUtil.jumpConsumptionPage(getActivity(), date);
                    break;
                case R.id.lin_map:
                case R.id.iv_map:
                    //地图显示
                    if (selectStationTypePopup != null && selectStationTypePopup.isShowing()) {
                        selectStationTypePopup.dismiss();
                    }
                    // The icon, title and run-data row flip right away, but the list and map swap
                    // only after a successful station response has set show.
                    map = !map;
                    ivMap.setImageResource(map ? R.drawable.icon_options : R.drawable.icon_home_map);
                    tvStationText.setText(map ? "站点地图" : "站点列表");
                    llRunData.setVisibility(map ? View.GONE : View.VISIBLE);
                    if (show) {
                        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                        int typeHeight = rvStationType.getVisibility() == View.VISIBLE ? rvStationType.getHeight() : 0;
                        //调用android 获取顶栏高度以及切换园区的高度
                        params.height = coordinatorLayout.getHeight() - toPx(70) - llStationIdata.getHeight() - StatusBarUtils.getNavigationBarHeight(getActivity()) - typeHeight;
                        mWebView.setLayoutParams(params);
                        rvStation.setVisibility(map ? View.GONE : View.VISIBLE);
                        mWebView.setVisibility(map ? View.VISIBLE : View.GONE);
                        if (map) {
                            //切换站点地图行为打点
                            BuriedpointUtil.getstationsSurvey("c_singlestation_map", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                        }
                    }
                    break;
                // Water always reads the last entry, so with two entries it shows index 1 and with
                // three it shows index 2.
                case R.id.tv_water:
                    setHeatCheckUi(false, false, true);
                    if (list != null && list.size() > 0) {
                        if (list.get(list.size() - 1) != null) {
                            HeatUtil.updateTabName(list.get(list.size() - 1).getConsumptionType(), tvWater);
                        }
                        updateData(list.get(list.size() - 1));
                    }
                    break;
                case R.id.tv_gas:
                    setHeatCheckUi(true, false, false);
                    if (list != null && list.size() > 0) {
                        if (list.get(0) != null) {
                            HeatUtil.updateTabName(list.get(0).getConsumptionType(), tvGas);
                        }
                        updateData(list.get(0));
                    }
                    break;
                case R.id.tv_electric:
                    setHeatCheckUi(false, true, false);
                    if (list != null && list.size() > 0) {
                        if (list.get(1) != null) {
                            HeatUtil.updateTabName(list.get(1).getConsumptionType(), tvElectric);
                        }
                        updateData(list.get(1));
                    }
                    break;
                // Switching period stops the running broadcast and refetches run data for the same
                // date; setCheckUi runs first so the new label is used when setData builds the
                // comparison.
                case R.id.tv_month:
                    //设置月数据
                    isDate = false;
                    setCheckUi(false);
                    mHandler.removeCallbacksAndMessages(null);
                    tvDataBroadcast.clearAnimation();
                    mPresenter.requestDateRun(toadyDateParams, "month");
                    break;
                case R.id.tv_date:
                    //天
                    isDate = true;
                    setCheckUi(true);
                    mHandler.removeCallbacksAndMessages(null);
                    tvDataBroadcast.clearAnimation();
                    mPresenter.requestDateRun(toadyDateParams, "day");
                    break;
                case R.id.tv_station_sort:
                    // A second click on the label closes the popup. If the filter popup is open it
                    // is replaced by the sort popup at once; otherwise the app bar collapses and
                    // the sort popup drops down 300 ms later.
                    if (sortShow) {
                        if (sortPopup != null && sortPopup.isShowing()) {
                            sortShow = false;
                            sortPopup.dismiss();
                        }
                    } else {
                        sortShow = true;
                        if (selectStationTypePopup != null && selectStationTypePopup.isShowing()) {
                            selectStationTypePopup.dismiss();
                            if (sortPopup != null) {
                                if (!sortPopup.isShowing()) {
                                    sortPopup.showAsDropDown(llStationHeat);
                                }
                            }
                        } else {
                            ablSystemChallengeDetails.setExpanded(false);
                            ablSystemChallengeDetails.postDelayed(() -> {
                                if (sortPopup != null) {
                                    if (!sortPopup.isShowing()) {
                                        sortPopup.showAsDropDown(llStationHeat);
                                    }
                                }
                            }, 300);
                        }
                    }
                    break;
                case R.id.tv_search:
                case R.id.tv_search_idata:
                    //站点搜索
                    if (sortPopup != null && sortPopup.isShowing()) {
                        sortShow = false;
                        sortPopup.dismiss();
                    }
                    if (selectStationTypePopup != null && selectStationTypePopup.isShowing()) {
                        selectStationTypePopup.dismiss();
                    }
                    //站点列表搜索打点
                    BuriedpointUtil.getstationsSurvey("c_index_station_search", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                    IntentUtils.getIntance().intent(getActivity(), SearchActivity.class, null);
                    break;
            }
        }
    };

    /**
     * Shows the cooperation dialog for non-cooperating users. show() runs before setContentView so
     * the dialog's window exists when its content and attributes are replaced; the width is fixed
     * at 760 px and the background is made transparent so the layout's own shape shows.
     */
    private void dialogMessage(String message) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.delete_message_dialog, null);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dlg.setContentView(view);
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = 760;
        window.setAttributes(attributes);
        //把 AlertDialog 背景设置成透明.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView mTvCompany = view.findViewById(R.id.tv_company);
        TextView mBtnOk = view.findViewById(R.id.btn_ok);
        TextView mBtnNo = view.findViewById(R.id.btn_no);
        TextView mTtvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_park_message);
        TextView tvContent = view.findViewById(R.id.tv_message);
        //首页查看合作单位
        tvContent.setVisibility(View.GONE);
        mTtvTitle.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        //提交合作申请信息
        boolean cooperateapplypost = SPUtil.getBoolean(getActivity(), "cooperateApplyPost", false);
        if (cooperateapplypost) {
            //已经提交
            mBtnOk.setText("信息已提交");
            mBtnOk.setBackground(getResources().getDrawable(R.drawable.color_gray_radius6));
        } else {
            //未填写
            mBtnOk.setText("合作申请");
        }
        mBtnNo.setText("稍后再说");
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url;
                if (cooperateapplypost) {
                    url = "https://app.example/prod-serlink-user/#/cooperationDetails?token=" + SerlinkClientApp.getInstance().getUserToken();
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "合作申请");
                } else {
                    url = "https://app.example/prod-serlink-user/#/cooperationApply?token=" + SerlinkClientApp.getInstance().getUserToken();
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "合作申请");
                }
                dlg.dismiss();
            }
        });
        mBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending broadcast animation steps and EventBus delivery once the views they touch
        // are gone.
        mHandler.removeCallbacksAndMessages(null);
        tvDataBroadcast.clearAnimation();
        EventBusUtils.getIntance().unregister(this);
    }

    private void requestStationType() {
        mPresenter.requestStationType();
    }

    /**
     * Station requests need a stored iDataId; without one nothing is sent and the list stays as
     * is. Pages hold 20 items and carry the selected type codes and the given sort.
     */
    private void requestStation(String orderby, String direction) {
        if (InfoPrefs.contains("iDataId")) {
            mPresenter.requestStations("", this.selectSubType, orderby, direction, pageNum, 20);
        }
    }

    private SingleStationBean singleStationBean;

    /**
     * Packs the loaded stations and the company source into one JSON object and pushes it to the
     * map page.
     */
    private void giveH5Data() {
        Map<String, Object> map = new HashMap();
        //组装站点列表数据
        map.put("stationList", idataStationsBeans);
        //组装园区类型
        map.put("companySource", InfoPrefs.getData("source"));
        fromMobileUpdateStationList(new Gson().toJson(map));
    }

    /**
     * Merges one station page. Page one replaces the list, rebuilds the layout manager and adapter
     * from the first item's layout code, and enables load-more only for seven or more items; later
     * pages append. The visibility of map, sort, list and empty views then follows the combined
     * count.
     */
    @Override
    public void requestStationsSuccess(Object result, String tag) {
        LoadingDialog.dismissAtomic(tag);
        refreshLayout.finishRefresh();
        refreshLayoutStation.finishLoadMore();
        // Heat companies only show the list. Others reapply the map or list choice, and the
        // WebView's visibility is left alone until the first page load has hidden it.
        if(isHeatCompany()){
            rvStation.setVisibility(View.VISIBLE);
        }else {
            show = true;
            ivMap.setImageResource(map ? R.drawable.icon_options : R.drawable.icon_home_map);
            tvStationText.setText(map ? "站点地图" : "站点列表");
            llRunData.setVisibility(map ? View.GONE : View.VISIBLE);
            rvStation.setVisibility(map ? View.GONE : View.VISIBLE);
            if (!first) {
                mWebView.setVisibility(map ? View.VISIBLE : View.GONE);
            }
        }
        singleStationBean = (SingleStationBean) result;
        // A null response shows the empty view and returns before paging, so the current list is
        // kept.
        if (singleStationBean == null) {
            linNoData.setVisibility(View.VISIBLE);
            rvStation.setVisibility(View.GONE);
            tvRunExplain.setVisibility(View.GONE);
            return;
        }
        if (pageNum == 1) {
            idataStationsBeans.clear();
            idataStationsBeans.addAll(singleStationBean.getList() == null ? new ArrayList() : singleStationBean.getList());
            if (idataStationsBeans.size() > 0 && !TextUtils.isEmpty(singleStationBean.getTips())) {
                tvRunExplain.setVisibility(View.VISIBLE);
                tvRunExplain.setText(singleStationBean.getTips());
            } else {
                tvRunExplain.setVisibility(View.GONE);
            }
            //少于7个 不显示加载更多
            if (idataStationsBeans != null && idataStationsBeans.size() < 7) {
                classicsFooter.setVisibility(View.GONE);
                refreshLayoutStation.setEnableLoadMore(false);
            } else {
                classicsFooter.setVisibility(View.VISIBLE);
                refreshLayoutStation.setEnableLoadMore(true);
            }
            // The grid spacing decoration is built once and removed before the layout is chosen,
            // so a grid layout never gets it twice and list layouts never keep it.
            if (mItemDecoration == null) {
                int space = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_11);
                mItemDecoration = new MediaGridInset(2, space, true);
            }
            if (rvStation.getItemDecorationCount() > 0) {
                rvStation.removeItemDecoration(mItemDecoration);
            }
            if (idataStationsBeans.size() > 0) {
                int layout = -1;
                // Layout codes: "1" chart rows, "2" two-column grid, "3" plain rows; any other
                // code falls back to plain rows.
                switch (idataStationsBeans.get(0).getLayout()) {
                    case "1":
                        layout = 0;
                        break;
                    case "2":
                        layout = 1;
                        break;
                    case "3":
                        layout = 2;
                        break;
                    default:
                        break;
                }
                switch (layout) {
                    case 0:
                        rvStation.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myAdapter = new ChartAdapter(getActivity());
                        break;
                    case 1:
                        rvStation.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        });
                        rvStation.addItemDecoration(mItemDecoration);
                        myAdapter = new MyAdapter2(getActivity(), R.layout.item_search_results_layout_grid);
                        break;
                    case 2:
                        rvStation.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myAdapter = new MyAdapter2(getActivity());
                        break;
                    default:
                        rvStation.setLayoutManager(new LinearLayoutManager(getActivity()));
                        myAdapter = new MyAdapter2(getActivity());
                        break;
                }
                // A new adapter is made for every first page, so the list restarts empty before
                // this page is added.
                myAdapter.setHasStableIds(true);
                rvStation.setAdapter(myAdapter);
                myAdapter.setOnItemClickListener(new NoDoubleClickListener2() {
                    @Override
                    protected void onNoDoubleClick(View view, int position) {
                        // The adapter position indexes idataStationsBeans, so both must keep the
                        // same order and contents; every path that clears one reloads the other
                        // from page one.
                        RouterUtil.toSingleStationDetail(idataStationsBeans.get(position), getActivity());
                    }
                });
                myAdapter.addData(singleStationBean.getList());
            }
        } else {
            // An empty later page adds nothing, so the load-more footer ends only through the
            // total check in the load-more handler.
            if (singleStationBean.getList() != null && singleStationBean.getList().size() > 0) {
                idataStationsBeans.addAll(singleStationBean.getList());
                myAdapter.addData(singleStationBean.getList());
            }
        }
        // The map page gets the full list after every page, not just the new items.
        if (idataStationsBeans != null) {
            giveH5Data();
        }
        linMap.setVisibility(idataStationsBeans != null && idataStationsBeans.size() > 0 ? View.VISIBLE : View.GONE);
        tvStationSort.setVisibility(idataStationsBeans != null && idataStationsBeans.size() > 0 && isHeatCompany() ? View.VISIBLE : View.GONE);
        linNoData.setVisibility(idataStationsBeans != null && idataStationsBeans.size() > 0 ? View.GONE : View.VISIBLE);
        rlStation.setVisibility(idataStationsBeans != null && idataStationsBeans.size() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Closes loaders, steps pageNum back so the next load-more asks for the same page again, hides
     * list, sort and map, and shows the server message if there is one.
     */
    @Override
    public void requestStationsFailure(int errorCode, String errorMsg, String tag) {
        LoadingDialog.dismissAtomic(tag);
        refreshLayout.finishRefresh();
        refreshLayoutStation.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
        show = false;
        linNoData.setVisibility(View.VISIBLE);
        rvStation.setVisibility(View.GONE);
        tvStationSort.setVisibility(View.GONE);
        linMap.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errorMsg)) {
            TipDialog.show(((AppCompatActivity) getActivity()), errorMsg, TipDialog.TYPE.ERROR);
        }
        LogUtils.e("request站点列表" + errorMsg);
    }

    //webview可以与H5交互
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Single-column layout without wide viewport or zoom keeps the map page sized to the view;
        // JavaScript and DOM storage are needed for the page and the bridge.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setMixedContentMode(0);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        //重写一些WebViewClient 方法
        mWebView.setWebViewClient(webViewClient);
        //给Android定义一个名字
        mWebView.addJavascriptInterface(new WebAPPInterface(), "UpPictureView");
        WebView.setWebContentsDebuggingEnabled(true);
        // The map page is loaded here once at startup; requestData and the login and company
        // handlers reload it with fresh tokens.
        webViewLoadUrl(CommonUtil.getIntance().isLoginOut());
        // While a finger is on the map, the scroll container is told not to intercept, so map pans
        // do not scroll the page; returning false still lets the WebView handle the touch.
        mWebView.setOnTouchListener((v, event) -> {
            // 按住地图的时候不能滚动页面
            if (container != null) {
                container.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }

    /**
     * Clears cache and history before loading the map route with both stored tokens, so a new
     * login or company never shows the previous page.
     */
    private void webViewLoadUrl(boolean isRefresh) {
        mWebView.clearCache(true);
        mWebView.clearHistory();
        StringBuffer sbUrl = new StringBuffer();
        sbUrl.append("https://app.example/prod-serlink-user/#/maprouter")
                .append("?token=")
                .append(InfoPrefs.getData("user_token"))
                .append("&tokenFN=")
                .append(InfoPrefs.getData("fanNen_token"));
        mWebView.loadUrl(sbUrl.toString());
    }

    //告诉h5网络状态
    private void fromMobileUpdateNetworkReachable(String conn) {
        LoggerUtils.e("whq", "告诉前端网络变化.fromMobileUpdateNetworkReachable：" + conn);
        mWebView.loadUrl("javascript:fromMobileUpdateNetworkReachable('" + conn + "')");
    }

    //把站点列表传给h5
    private void fromMobileUpdateStationList(String stationList) {
        // Sends the station JSON built by giveH5Data.
        LoggerUtils.e("fromMobileUpdateStationList", "给予前端站点信息.fromMobileUpdateStationList：" + stationList);
        // 以转义后的字符串字面量传入，避免数据中的引号破坏脚本
        mWebView.loadUrl("javascript:fromMobileUpdateStationList(" + JSONObject.quote(stationList) + ")");
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the map page's own site stay inside this WebView; others open in the browser.
            CommonUtil.getIntance().loadSameSite(view, url, view.getUrl());
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels the load instead of continuing.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (first) {
                first = false;
                mWebView.setVisibility(View.GONE);
            }
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    };


    /**
     * Methods here are called by the page off the UI thread, so each hops to the UI thread before
     * touching views or starting activities.
     */
    class WebAPPInterface implements Serializable {
        private static final long serialVersionUID = 1;

        /**
         * The page asks for the station list, for example after it has loaded, and gets the same
         * JSON as after each station page.
         */
        @JavascriptInterface
        public void tellMobileReturnStationList() {
            //给前端h5传值
            getActivity().runOnUiThread(() -> {
                giveH5Data();
                LogUtils.e("tellMobileReturnStationList");
            });
        }

        @JavascriptInterface
        public void tellMobileToStationDetail(String data) {
            getActivity().runOnUiThread(() -> {
                Log.e("whq", "tellMobileToStationDetail: " + data);
                RouterUtil.toSingleStationDetail(JsonUtils.parseByGson(data, IdataStationsBean.class), getActivity());
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_monitor;
    }

    /**
     * Banner callback. No banners fall back to the built-in pull image with no link; otherwise the
     * first banner's image goes into both floor views and its jump URL becomes the floor link.
     */
    @Override
    public void requestSuccess(Object result) {
        messageBanners = (List<MessageBanner>) result;
        if (messageBanners == null || messageBanners.isEmpty()) {
            jumUrl = "";
            secondFloor.setImageResource(R.mipmap.ic_home_pull);
            ivFloorContent.setImageResource(R.mipmap.ic_home_pull);
        } else {
            jumUrl = messageBanners.get(0).getJumpUrl();
            Glide.with(getActivity()).load(messageBanners.get(0).getBannerUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_home_pull)
                            .error(R.mipmap.ic_home_pull)).into(secondFloor);
            Glide.with(getActivity()).load(messageBanners.get(0).getBannerUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_home_pull)
                            .error(R.mipmap.ic_home_pull)).into(ivFloorContent);
        }

    }

    @Override
    public void requestFailure(int errorCode, String errorMsg) {
    }

    /**
     * Persists the current company so the stored values read elsewhere, such as the company id and
     * source, match the server.
     */
    @Override
    public void requestCompanySuccess(Object result) {
        UserCompany.CompanysBean data = (UserCompany.CompanysBean) result;
        InfoPrefs.saveCompany(data);
    }

    @Override
    public void requestCompanyFailure(int errorCode, String errorMsg) {


    }

    /**
     * Run-data callback. Null removes the energy card; otherwise it is put at slot 0, the tips
     * text starts scrolling after 150 ms, the "more" link shows only when isShow is 1, and the
     * ring chart is filled from the content.
     */
    @Override
    public void requestDateRunSuccess(DateRunBean.UseEnergyBean bean, String tag) {
        LoadingDialog.dismissAtomic(tag);
        refreshLayout.finishRefresh();
        if (bean == null) {
            ablSystemChallengeDetails.removeView(flEnergy);
        } else {
            addView(flEnergy, 0);
            tvDataBroadcast.setVisibility(View.GONE);
            if (bean.getTips() != null && !bean.getTips().isEmpty()) {//需要轮播的广播
                tvDataBroadcast.setText(bean.getTips());
                tvDataBroadcast.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IDataUtil.addAnimation(mHandler, tvDataBroadcast);
                    }
                }, 150);
            }
            tvMore.setVisibility(bean.getContent() != null && bean.getContent().getIsShow() == 1 ? View.VISIBLE : View.GONE);
            tvDateEnergyTitle.setText(bean.getTitle());
            DateRunBean.UseEnergyBean.ContentBean contentBean = bean.getContent();
            if (contentBean != null) {
                setData(contentBean.getUseEnergys());
            }
        }
    }

    /**
     * Puts a card at a given app bar slot. It does nothing if the card is already there, and first
     * detaches it from any parent because a view can have only one parent.
     */
    private void addView(View child, int position) {
        if (ablSystemChallengeDetails.getChildAt(position) == child) {
            return;
        }
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null) {
            parent.removeView(child);
        }
        ablSystemChallengeDetails.addView(child, position);
    }

    @Override
    public void requestDateRunFailure(int errorCode, String errorMsg, String tag) {
        // On failure the energy card is removed so no stale numbers stay on screen.
        LoadingDialog.dismissAtomic(tag);
        refreshLayout.finishRefresh();
        ablSystemChallengeDetails.removeView(flEnergy);
        if (!TextUtils.isEmpty(errorMsg)) {
            TipDialog.show(((AppCompatActivity) getActivity()), errorMsg, TipDialog.TYPE.ERROR);
        }
    }

    /**
     * Heat callback. With entries it shows the heat card at slot 0 and sets tabs by count; with a
     * totals title it also builds the yearly overview from gas entries; without data the matching
     * cards are removed.
     */
    @Override
    public void requestHeatSuccess(EnergyOverViewBean energyOverViewBean, String tag) {
        refreshLayout.finishRefresh();
        if (energyOverViewBean != null && energyOverViewBean.getConsumptionList() != null && energyOverViewBean.getConsumptionList().size() > 0) {
            addView(flDateHeat, 0);
            list = energyOverViewBean.getConsumptionList();
            tvItemTitle.setText(SpannableUtils.formatText(energyOverViewBean.getConsumptionListTitle() + "{" + energyOverViewBean.getConsumptionListSubTitle() + "}", 14, null));
            tvRightWeather.setText(HandleEmptyUtils.emptyAndNull(energyOverViewBean.getTemWeatherToday()));
            tvYesterdayWeather.setText(HandleEmptyUtils.emptyAndNull(energyOverViewBean.getTemWeatherYesterday()));
            tvLastYearWeather.setText(HandleEmptyUtils.emptyAndNull(energyOverViewBean.getTemWeatherLastYear()));
            int size = list != null ? list.size() : 0;
            // Three entries fill gas, electric and water tabs; two fill gas and water and hide
            // electric; one hides the tab row and shows the gas panel only for kind 3.
            if (size == 3) {
                HeatUtil.updateTabName(list.get(0).getConsumptionType(), tvGas);
                HeatUtil.updateTabName(list.get(1).getConsumptionType(), tvElectric);
                HeatUtil.updateTabName(list.get(2).getConsumptionType(), tvWater);
                llConsumptionTab.setVisibility(View.VISIBLE);
                tvElectric.setVisibility(View.VISIBLE);
            } else if (size == 2) {
                HeatUtil.updateTabName(list.get(0).getConsumptionType(), tvGas);
                HeatUtil.updateTabName(list.get(1).getConsumptionType(), tvWater);
                tvElectric.setVisibility(View.GONE);
                llConsumptionTab.setVisibility(View.VISIBLE);
            } else if (list != null) {
                llConsumptionTab.setVisibility(View.GONE);
                if (list.get(0).getConsumptionType() == 3) {
                    llGasConsumption.setVisibility(View.VISIBLE);
                    llDuty.setVisibility(View.GONE);
                } else {
                    llGasConsumption.setVisibility(View.GONE);
                    llDuty.setVisibility(View.VISIBLE);
                }
                updateData(list.get(0));
            }
            // With tabs, the first entry is selected, which setHeatCheckUi treats as the gas
            // panel.
            if (size > 1) {
                llGasConsumption.setVisibility(View.VISIBLE);
                llDuty.setVisibility(View.GONE);
                setHeatCheckUi(true, false, false);
                HeatUtil.updateTabName(list.get(0).getConsumptionType(), tvGas);
                updateData(list.get(0));
            }
            // The larger background goes with the tab row; the single-entry card uses the smaller
            // heat background.
            ivBgEnergy.setImageResource(llConsumptionTab.getVisibility() == View.VISIBLE ? R.mipmap.ic_bg_small : R.mipmap.ic_heat_small);
        } else {
            ablSystemChallengeDetails.removeView(flDateHeat);
        }
        List<NewOperationBean.ContentBean> content = new ArrayList<>();
        if (energyOverViewBean != null && energyOverViewBean.getTotalUseEnergyTitle() != null && !energyOverViewBean.getTotalUseEnergyTitle().isEmpty()) {
            ablSystemChallengeDetails.removeView(rlOperation);
            ablSystemChallengeDetails.removeView(llStation);
            // Slot order depends on whether the heat card is visible: after it at 1 and 2,
            // otherwise at 0 and 1.
            if (flDateHeat.getVisibility() == View.VISIBLE) {
                addView(rlOperation, 1);
                addView(llStation, 2);
            } else {
                addView(rlOperation, 0);
                addView(llStation, 1);
            }
            tvDeviationRate.setVisibility(View.VISIBLE);

            tvTitleOperation.setText("年度能耗概况 (" + CalendarUtil.getTime(date, "yyyy") + ")");
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    EnergyOverViewBean.ConsumptionListBean consumptionListBean = list.get(i);
                    // Only kind 3 entries fill the overview: accumulated use, per-square-metre use
                    // and the target per-square-metre use, plus the deviation rate with "--" when
                    // empty.
                    if (consumptionListBean.getConsumptionType() == 3) {
                        String str = list.get(i).getDeviationRate().isEmpty() ? "--" : list.get(i).getDeviationRate() + "%";
                        tvDeviationRate.setText(Html.fromHtml("<font color=#999999>" + "偏差率:" + "</font><font color=#6D90EF>" + str + " </font>"));
                        NewOperationBean.ContentBean contentBean1 = new NewOperationBean.ContentBean();
                        contentBean1.setTitle("累计耗量(Nm³)");
                        contentBean1.setValue(HandleEmptyUtils.emptyAndNull(consumptionListBean.getConsumptionAccumulated()));
                        content.add(contentBean1);
                        NewOperationBean.ContentBean contentBean2 = new NewOperationBean.ContentBean();
                        contentBean2.setTitle("累计单耗(Nm³/m²)");
                        contentBean2.setValue(HandleEmptyUtils.emptyAndNull(consumptionListBean.getSquareMeterConsumption()));
                        content.add(contentBean2);
                        NewOperationBean.ContentBean contentBean3 = new NewOperationBean.ContentBean();
                        contentBean3.setTitle("指标单耗(Nm³/m²)");
                        contentBean3.setValue(HandleEmptyUtils.emptyAndNull(consumptionListBean.getIndicatorUnitConsumption()));
                        content.add(contentBean3);
                    }
                }
            }
        } else {
            ablSystemChallengeDetails.removeView(rlOperation);
        }
        // With no cells built, the grid keeps whatever content it showed before.
        if (content.size() > 0) {
            gridLayoutManager.setSpanCount(content.size());
            operationAdapter.setNewData(content);
        }
        // The loader for this tag closes only after the card has been filled.
        LoadingDialog.dismissAtomic(tag);
    }

    @Override
    public void requestHeatFailure(int errorCode, String errorMsg, String tag) {
        LoadingDialog.dismissAtomic(tag);
        refreshLayout.finishRefresh();
        ablSystemChallengeDetails.removeView(flDateHeat);
        ablSystemChallengeDetails.removeView(rlOperation);
        if (!TextUtils.isEmpty(errorMsg)) {
            TipDialog.show(((AppCompatActivity) getActivity()), errorMsg, TipDialog.TYPE.ERROR);
        }
    }

    /**
     * Feeds the horizontal totals row; refilled by handleRunData and requestStationTypeSuccess.
     */
    private RunDataAdapter runDataAdapter;
    /**
     * Totals of the one selected type; its size also decides whether the row can scroll.
     */
    private List<StationTypeBean.TotalsBean> totalsBeanList = new ArrayList<>();

    /**
     * Fills the run-data card. An empty list shows a grey full ring with zero totals. Otherwise
     * the first entry is the grand total for the ticker, the coal equivalent and the growth rate,
     * and the remaining entries become the breakdown grid and the ring segments.
     */
    private void setData(List<DateRunBean.UseEnergyBean.ContentBean.UseEnergysBean> useEnergys) {
        List<RingChartView.ProgressNode> progressNodes = new ArrayList<>();
        if (useEnergys == null || useEnergys.size() == 0) {
            progressNodes.clear();
            progressNodes.add(new RingChartView.ProgressNode(100f, Color.parseColor("#CCCCCC")));
            tvEnergyTotal.setText("用能总量(kWh)");
            mTotalData = "0";
            tickerView.setText("0");
            tvEnergyTotalUnit.setText("");
            tvDun.setText("折合吨标煤≈0");
            //更新同比UI
            RadioUiUtil.showGrowthRate("--", dateRadioText, tvTodayRadio, getActivity());
            rvOverviewConsumption.setVisibility(View.GONE);
            ringChartView.setMaxValue(100);
            ringChartView.setProgressNodes(progressNodes);
            return;
        }
        progressNodes.clear();
        tvEnergyTotal.setText(useEnergys.get(0).getName());
        DateRunBean.UseEnergyBean.ContentBean.UseEnergysBean.ValueBeanX valueBean = useEnergys.get(0).getValue();
        if (valueBean != null) {
            mTotalData = HandleEmptyUtils.emptyAndNull(valueBean.getValue());
            // Giving the ticker the value's own characters lets it animate any symbol in the
            // value, not just digits.
            tickerView.setCharacterLists(mTotalData);
            tickerView.setText(mTotalData);
            tvEnergyTotalUnit.setText(valueBean.getNumUnit());
        }
        DateRunBean.UseEnergyBean.ContentBean.UseEnergysBean.TceBean tceBean = useEnergys.get(0).getTce();
        tvDun.setText(tceBean != null ? "折合吨标煤≈" + tceBean.getValueString() + tceBean.getNumUnit() : "折合吨标煤≈0");
        //更新同比UI
        RadioUiUtil.showGrowthRate(useEnergys.get(0).getGrowthRate(), dateRadioText, tvTodayRadio, getActivity());
        if (useEnergys.size() > 1) {
            // From here useEnergys holds only the breakdown entries, each tagged with the current
            // comparison label; two or more of them show the grid and the large background.
            useEnergys = useEnergys.subList(1, useEnergys.size());
            for (int i = 0; i < useEnergys.size(); i++) {
                useEnergys.get(i).setDateRadioText(dateRadioText);
            }
            if (useEnergys.size() >= 2) {
                ivBgEnergy.setImageResource(R.mipmap.ic_bg_large);
                rvOverviewConsumption.setVisibility(View.VISIBLE);
                overviewConsumptionAdapter.setNewData(useEnergys);
            } else {
                ivBgEnergy.setImageResource(R.mipmap.ic_bg_small);
                rvOverviewConsumption.setVisibility(View.GONE);
            }
        } else {
            ivBgEnergy.setImageResource(R.mipmap.ic_bg_small);
            rvOverviewConsumption.setVisibility(View.GONE);
        }
        float mMaxValue = 0;
        int color;
        // A single entry, whether total alone or one breakdown item, fills the ring with one
        // segment of 100.
        if (useEnergys.size() == 1) {
            progressNodes.add(new RingChartView.ProgressNode(100f, RadioUiUtil.getCcolor(useEnergys.get(0).getId())));
            mMaxValue = 100;
        } else {
            // Segments get a minimum size so small shares stay visible: the last entry at least 1,
            // entry i at least (size - i) + 2. Example rates 50, 2, 0.5 give 50, 4 and 1, a
            // maximum of 55; inserting at the front keeps the segments in list order.
            for (int i = useEnergys.size() - 1; i >= 0; i--) {
                color = useEnergys.size() - i;
                float stringToFloatNew = 0;
                if (i == useEnergys.size() - 1) {
                    float stringToFloat = TypeConversionUtil.stringToFloat(useEnergys.get(useEnergys.size() - 1).getRate());
                    stringToFloatNew = Math.max(stringToFloat, 1);
                } else {
                    float stringToFloat = TypeConversionUtil.stringToFloat(useEnergys.get(i).getRate());
                    stringToFloatNew = Math.max(stringToFloat, color + 2);
                }
                mMaxValue = mMaxValue + stringToFloatNew;
                progressNodes.add(0, new RingChartView.ProgressNode(stringToFloatNew, RadioUiUtil.getCcolor(useEnergys.get(i).getId())));
            }
        }
        ringChartView.setMaxValue((int) mMaxValue);
        ringChartView.setProgressNodes(progressNodes);
    }


    /**
     * Type callback. One type hides the chips and shows its totals directly; several show up to
     * five chips and hide the totals until exactly one is selected.
     */
    @Override
    public void requestStationTypeSuccess(Object result) {
        refreshLayout.finishRefresh();
        List<StationTypeBean> typeBeans = (List<StationTypeBean>) result;
        rvRunData.setVisibility(View.GONE);
        if (typeBeans == null) {
            rvStationType.setVisibility(View.GONE);
        } else {
            rvStationType.setVisibility(View.VISIBLE);
            typeList.clear();
            typeList.addAll(typeBeans);
            if (typeList.size() == 1) {
                totalsBeanList.clear();
                rvStationType.setVisibility(View.GONE);
                // Any exception while filling one type's totals hides the row and indicator
                // instead of breaking the rest of the screen.
                try {
                    if (typeList.get(0).getTotals() != null) {
                        rvRunData.setVisibility(View.VISIBLE);
                        totalsBeanList.addAll(typeList.get(0).getTotals());
                        runDataAdapter.setNewData(totalsBeanList);
                        realNum = IDataUtil.handlerIndicator(totalsBeanList, mIndicator, realNum);
                    } else {
                        rvRunData.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mIndicator.setVisibility(View.GONE);
                    rvRunData.setVisibility(View.GONE);
                }
            } else {
                mIndicator.setVisibility(View.GONE);
                rvRunData.setVisibility(View.GONE);
                if (typeList.size() > 5) {
                    stationTypeAdapter.setNewData(typeList.subList(0, 5));
                } else {
                    stationTypeAdapter.setNewData(typeList);
                }
                stationTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestStationTypeFailure(int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        rvStationType.setVisibility(View.GONE);
    }

    @Override
    public void requestOperationSuccess(NewOperationBean bean, String tag) {
        // Overview callback for non-heat companies; empty content removes the overview card.
        refreshLayout.finishRefresh();
        if (bean == null || bean.getContent() == null || bean.getContent().size() == 0) {
            ablSystemChallengeDetails.removeView(rlOperation);
        } else {
            ablSystemChallengeDetails.removeView(rlOperation);
            ablSystemChallengeDetails.removeView(llStation);
            // The energy card, when attached and visible, is kept at slot 0 and the overview and
            // station block follow it. Otherwise they move up one slot.
            if (flEnergy.getParent() == ablSystemChallengeDetails && flEnergy.getVisibility() == View.VISIBLE) {
                addView(flEnergy, 0);
                addView(rlOperation, 1);
                addView(llStation, 2);
            } else {
                addView(rlOperation, 0);
                addView(llStation, 1);
            }
            tvDeviationRate.setVisibility(View.GONE);
            tvTitleOperation.setText(bean.getTitle() + bean.getSubTitle());
            List<NewOperationBean.ContentBean> content = bean.getContent();
            // One grid column per cell, so every cell fits on a single row.
            gridLayoutManager.setSpanCount(content.size());
            operationAdapter.setNewData(content);
        }
    }

    @Override
    public void requestOperationFailure(int errorCode, String errorMsg, String tag) {
        // On failure the overview card is removed so no stale values remain.
        refreshLayout.finishRefresh();
        ablSystemChallengeDetails.removeView(rlOperation);
    }


    @Override
    public void showLoadDialog(String msg, String tag) {
        // Shows the loader for a tag; every success and failure callback closes it through
        // dismissAtomic with the same tag.
        LoadingDialog.showAtomicDialog(((AppCompatActivity) getActivity()), tag, msg);
    }

}
