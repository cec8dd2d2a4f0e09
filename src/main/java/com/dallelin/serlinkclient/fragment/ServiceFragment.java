/*
 * Hosts the service-center web page in a WebView and bridges it to native features in both
 * directions. The page calls methods of the inner JavaScript interface (photo picking, location,
 * phone calls, nav-bar layout, company data, loading dialog), and each one moves its work to the
 * UI thread. The fragment answers by loading javascript: URLs that call the page's fromMobile...
 * functions. EventBus events from the rest of the app (login, logout, company change, upload
 * finished, connectivity, back key) also trigger reloads and page calls. A picked photo leaves
 * through a GetTokenMsg event and its result returns as an HtmlUpPictureMsg. State shared across
 * these paths includes the connectivity flags con/conn, the last nav type, the loading-dialog
 * latch isDialogHide and the picked-image list and path.
 */
package com.dallelin.serlinkclient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.NavigationBarType;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventNavType;
import com.dallelin.serlinkclient.event.EventNoCon;
import com.dallelin.serlinkclient.event.EventNotifiRefreshData;
import com.dallelin.serlinkclient.event.EventService;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.event.EventWebGoBack;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.home.CompanyActivity;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PictureUtil;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.util.systembartint.StatusBarUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.PhonePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission, pull-to-refresh and AMap location callback interfaces so that
 * EasyPermissions, the refresh layout and the location client call straight back into this
 * fragment.
 */
public class ServiceFragment extends BaseFragment<Presenter> implements IBaseView,
        EasyPermissions.PermissionCallbacks, OnRefreshListener, AMapLocationListener {
    private static final String TAG = ServiceFragment.class.getName();
    /**
     * Header views bound by ButterKnife; most of the nav-bar buttons below are shown or hidden as
     * a group by setViewVisibility according to the layout the page requests.
     */
    @BindView(R.id.base_line)
    View baseLine;
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_select)
    TextView tvSelect;
    @BindView(R.id.iv_base_qr)
    ImageView ivQr;
    @BindView(R.id.iv_base_share)
    ImageView ivShare;
    @BindView(R.id.iv_base_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_base_back_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_base_service)
    ImageView ivService;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.wv_service)
    WebView mWebView;
    /**
     * Cover view shown when the page asks for a dark overlay in tellMobileNavCoverBlack; tapping
     * it goes through the shared click listener.
     */
    @BindView(R.id.view_shelter)
    View viewShelter;
    @BindView(R.id.iv_base_more)
    ImageView ivBaseMore;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_base_search)
    TextView tvSearch;
    @BindView(R.id.cl_base_back)
    ConstraintLayout clBack;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * No-network layout; it is shown instead of the WebView whenever con is false, both in init
     * and after each page finishes loading.
     */
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;

    private PhonePopWindow phonePopWindow;
    /**
     * Images returned by the picker. It is handed back to the picker as preselected media and
     * cleared once the path is read or an upload result arrives.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private static final int REQUEST_CODE_PERMISSION_PHOTO = 100;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 200;
    /**
     * Crop aspect ratio passed to withAspectRatio in selectPicture, here 3 wide by 2 high.
     */
    private int aspect_ratio_x = 3, aspect_ratio_y = 2;
    private String pathString;
    /**
     * Latch for the loading dialog. After the page asks to hide it once, further show and hide
     * requests are ignored until tellMobileUpdatePark resets it to false.
     */
    private boolean isDialogHide = false;
    /**
     * type holds the last nav-bar type sent by the page, starting at "0", and is read again by the
     * cover handler. conn is the string form of con ("1" or "0") that is sent to the page.
     */
    private String type = "0", conn = "1";
    private double latitude;
    private double longitude;
    /**
     * con is the connectivity flag that drives the web/no-network switch and the reload button.
     * isServiceVisible records the last visibility given to the service icon.
     */
    private boolean con = true, isServiceVisible = true, conn1;

    /**
     * Factory that stores the given bundle as the fragment arguments.
     */
    public static ServiceFragment newInstance(Bundle bundle) {
        ServiceFragment serviceFragment = new ServiceFragment();
        serviceFragment.setArguments(bundle);
        return serviceFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribes every @Subscribe method of this fragment to the app event bus. The matching
        // unregister happens in onDestroyView.
        EventBusUtils.getIntance().register(this);
    }


    /**
     * Steps one page back in the WebView history. MAIN thread mode keeps the WebView call on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWebGoBack(EventWebGoBack eventWebGoBack) {
        if (eventWebGoBack != null) {
            LoggerUtils.e(TAG, TAG + ":执行WebView返回键----------");
            mWebView.goBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        // Events with update type 2 are skipped. That is the type this fragment posts itself in
        // tellMobileUpdatePark, so a company change made by the page is not sent back to it. Other
        // types carrying a company are forwarded through updatePark.
        if (eventUserCompany != null && eventUserCompany.getUpCompanyType() != 2) {
            if (eventUserCompany.getUserCompany() == null)
                return;
            UserCompany.CompanysBean companysBean = eventUserCompany.getUserCompany();
            updatePark(companysBean.getCompanyId(), companysBean.getCompanyName(), companysBean.getCompanySource());
        }
    }

    /**
     * After login, rebuilds the service URL with the stored tokens so the page opens as the
     * signed-in user, then reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh eventLoginRefresh) {
        if (eventLoginRefresh != null) {
            LoggerUtils.e(TAG, TAG + ":接收到登录成功的通知消息--onEventLoginSuccessMsg");
            webViewLoadUrl(false);
            mWebView.reload();
        }
    }

    /**
     * Asks the page to refresh its service data when a service-order push arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventService(EventService eventService) {
        if (eventService != null) {
            LoggerUtils.e(TAG, TAG + ":接收到收到服务单推送消息--onEventService");
            fromMobileNotificationRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifiRefreshData(EventNotifiRefreshData eventNotifiRefreshData) {
        // On logout, the URL is loaded without token parameters. The page is then given the
        // literal text "null" as company data, which JSONObject.quote turns into the JS string
        // argument "null".
        if (eventNotifiRefreshData != null) {
            LoggerUtils.e(TAG, TAG + ":接收到退出登录的通知消息--onEventNotifiRefreshData");
            webViewLoadUrl(true);
            mWebView.reload();
            fromMobileGiveCompanyData("null");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlUpPictureMsg(HtmlUpPictureMsg htmlUpPictureMsg) {
        // Ignores events with no path. Otherwise the path is passed to the page's
        // fromMobileTerminalUpPicture as a quoted JS string, so quotes or backslashes in it cannot
        // break the script. The wait dialog shown in onActivityResult is then closed.
        if (htmlUpPictureMsg != null && !TextUtils.isEmpty(htmlUpPictureMsg.getPathString())) {
            LoggerUtils.e(TAG, TAG + ":接收到上传图片成功的通知消息--");
            selectList.clear();
            mWebView.loadUrl("javascript:fromMobileTerminalUpPicture(" + JSONObject.quote(htmlUpPictureMsg.getPathString()) + ")");
            WaitDialog.dismiss();
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_service;
    }

    /**
     * Stops event delivery, then clears the WebView cache (true also clears disk files) and its
     * back history.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter with this fragment as its view and initialises it.
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Only updates the flags. The visible switch between web view and no-network layout happens at
     * the next onPageFinished, and the reload button checks con when tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoCon(EventNoCon eventNoCon) {
        if (eventNoCon != null) {
            con = eventNoCon.isCon();
            if (con) {
                conn = "1";
            } else {
                conn = "0";
            }
        }
    }

    @Override
    public void init() {
        StatusBarUtils.setStatusBarDarkFont(getActivity(), true);
        baseLine.setVisibility(View.GONE);
        // Reads the saved "isCon" flag, defaulting to connected, to pick the WebView or the
        // no-network layout before any page has loaded.
        con = SPUtil.getBoolean(getActivity(), "isCon", true);
        mWebView.setVisibility(con ? View.VISIBLE : View.GONE);
        llNoWifi.setVisibility(!con ? View.VISIBLE : View.GONE);

        tvTitle.setText("");
        //初始化引导图的存储
        InfoPrefs.init("xa_splash", getContext());
        phonePopWindow = new PhonePopWindow(getActivity());
        initWebView();

        srlHome.setOnRefreshListener(this);
        // Pull-to-refresh is attached but switched off here and by every later refreshLoad call in
        // this class, all of which pass false.
        srlHome.setEnableLoadMore(false);

        refreshLoad(false);

        // All listed views share one listener that dispatches on view id.
        ivBack.setOnClickListener(noDoubleClickListener);
        tvSelect.setOnClickListener(noDoubleClickListener);
        ivQr.setOnClickListener(noDoubleClickListener);
        ivShare.setOnClickListener(noDoubleClickListener);
        ivEdit.setOnClickListener(noDoubleClickListener);
        tvCancle.setOnClickListener(noDoubleClickListener);
        tvReload.setOnClickListener(noDoubleClickListener);
        viewShelter.setOnClickListener(noDoubleClickListener);

        String appVersionName = CommonUtil.getIntance().getAppVersionName(getActivity());
        // The guide runs once per app version, and only for logged-in users. For example, with
        // version "2.1" the stored marker must equal "2.1service"; showGuide writes that value, so
        // later starts on the same version skip it and an upgrade shows it again.
        if (!InfoPrefs.getData("service_guide").equals(appVersionName + "service") && !CommonUtil.getIntance().isLoginOut()) {
            showGuide();
        }
    }

    private void showGuide() {
        // alwaysShow(true) makes the guide library show the pages every time it is called; the
        // version marker saved below is what limits it to once.
        NewbieGuide.with(getActivity()).setLabel("guide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout__service_guide1))
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout__service_guide2))
                .show();
        InfoPrefs.setData("service_guide", CommonUtil.getIntance().getAppVersionName(getActivity()) + "service");
    }

    private void initWebView() {
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // JavaScript is required both for the page and for the UpPictureView bridge. DOM storage
        // lets the page use localStorage, and compatibility mixed-content mode lets an https page
        // load some http resources.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //垂直不显示
        mWebView.setVerticalScrollBarEnabled(false);
        //水平不显示
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setDomStorageEnabled(true);//确认打开localStorage
        // The custom client below controls navigation, SSL errors and the post-load UI.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(webViewClient);

        // 建立连接
        mWebView.addJavascriptInterface(new WebAPPInterface(), "UpPictureView");
        // The first load uses the current login state, so a logged-out user gets the URL without
        // tokens.
        webViewLoadUrl(CommonUtil.getIntance().isLoginOut());
    }

    private void webViewLoadUrl(boolean isLoginOut) {
        // Builds the service-center URL. Because the base ends in a #/ route, the token and
        // tokenFN parameters sit inside the URL fragment, which browsers do not send to the server
        // in the request; the page script reads them instead.
        StringBuffer sb = new StringBuffer();
        sb.append("https://serlink.example/prod-serlink-user/#/serviceCenter");
        // 日志中不输出token
        String logUrl = sb.toString();
        if (!isLoginOut) {
            sb.append("?token=");
            sb.append(InfoPrefs.getData("user_token"));
            sb.append("&tokenFN=");
            sb.append(InfoPrefs.getData("fanNen_token"));
        }
        LoggerUtils.e(TAG, "url:" + logUrl);
        mWebView.loadUrl(sb.toString());
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isServiceUrl(url)) {
                view.loadUrl(url);//使用当前WebView加载新的url
            } else if (!TextUtils.isEmpty(url)) {
                IntentUtils.getIntance().toWebViewActivity(getActivity(), url, true);
            }
            return true;//消耗掉这个事件
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Refuses to continue on any certificate error, so such a page fails to load rather
            // than loading unverified.
            handler.cancel();//证书校验失败时不继续加载
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Applies the current con flag after each load, so a connectivity change reported
            // through onEventNoCon becomes visible here.
            llNoWifi.setVisibility(con ? View.GONE : View.VISIBLE);
            mWebView.setVisibility(con ? View.VISIBLE : View.GONE);

            mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            // Ends any running pull-to-refresh animation and keeps pulling disabled; the null
            // check guards a callback that arrives when the layout is not bound.
            if (srlHome != null) {
                srlHome.finishRefresh();
                refreshLoad(false);
            }
        }
    };

    private void refreshLoad(boolean isLoad) {
        // true enables pull-to-refresh and false disables it.
        srlHome.setEnableRefresh(isLoad);
    }

    private static boolean isServiceUrl(String url) {
        // True only for an https URL whose host equals the service host, ignoring case. An http
        // link to the same host, or a subdomain of it, returns false and opens in a separate
        // activity.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "serlink.example".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh handler; it only reloads the current page.
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    private void fromMobileNavDropDown() {
        // This and the next two calls only tell the page that a nav-bar control was tapped
        // (drop-down title, edit, share); the page decides what follows.
        mWebView.loadUrl("javascript:fromMobileNavDropDown()");
    }

    private void fromMobileNavRightEdit() {
        mWebView.loadUrl("javascript:fromMobileNavRightEdit()");
    }

    private void fromMobileNavRightWiring() {
        mWebView.loadUrl("javascript:fromMobileNavRightWiring()");
    }

    private void fromMobileUpdatePark(final String object) {
        LoggerUtils.e(TAG, "给予前端缓存的园区信息.fromMobileUpdatePark：" + object);
        // JSONObject.quote wraps the JSON text in a JS string literal, so the page receives a
        // string it has to parse, not an object.
        mWebView.loadUrl("javascript:fromMobileUpdatePark(" + JSONObject.quote(object) + ")");
    }

    private void updatePark(String company, String name, String source) {
        // Sends {companyId, companyName, source} to the page. If building the object throws,
        // nothing is sent and the trace is printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", company);
            jsonObject.put("companyName", name);
            jsonObject.put("source", source);
            fromMobileUpdatePark(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fromMobileUpdateNetworkReachable(final String type) {
        LoggerUtils.e(TAG, "告诉前端网络变化.fromMobileUpdateNetworkReachable：" + type);
        // The page receives the current conn field ("1" or "0") as a quoted string; the type
        // argument appears only in the log.
        mWebView.loadUrl("javascript:fromMobileUpdateNetworkReachable('" + conn + "')");
    }

    private void fromMobileLocationInfo(final String object) {
        mWebView.loadUrl("javascript:fromMobileLocationInfo(" + JSONObject.quote(object) + ")");
    }

    private void fromMobileGiveCompanyData(final String object) {
        LoggerUtils.e(TAG, "给予前端用户公司信息-fromMobileGiveCompanyData：" + object);
        mWebView.loadUrl("javascript:fromMobileGiveCompanyData(" + JSONObject.quote(object) + ")");
    }

    private void fromMobileNotificationRefresh() {
        LoggerUtils.e(TAG, "给予前端用户公司信息-fromMobileNotificationRefresh：");
        mWebView.loadUrl("javascript:fromMobileNotificationRefresh()");
    }


    /**
     * Builds the user record (id, name, phone, version) from InfoPrefs for the page. On a
     * JSONException the page receives the string "null" instead.
     */
    private void tellHtmlCompanyData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", InfoPrefs.getData("iDataId"));
            jsonObject.put("name", InfoPrefs.getData("user_real_name"));
            jsonObject.put("phone", InfoPrefs.getData("idataPhone"));
            /*园区信息*/
            jsonObject.put("companies", null);
            jsonObject.put("version", "1.4.81");

            // Android's JSONObject escapes "/" as "\/", so deleting every backslash turns a value
            // like "a\/b" back into "a/b" before it is sent.
            fromMobileGiveCompanyData(jsonObject.toString().replaceAll("\\\\", ""));
        } catch (JSONException e) {
            fromMobileGiveCompanyData("null");
        }
    }

    private void getLocation() {
        // If location services are off, the system GPS dialog is opened and no answer goes to the
        // page. Otherwise location starts with this fragment as listener, so the fix arrives in
        // onLocationChanged.
        if (!CommonUtil.getIntance().isOPen(getContext())) {
            CommonUtil.getIntance().openGPSDialog(getActivity());
            return;
        }
        CommonUtil.getIntance().initMapView(getActivity(), this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An AMap error code of 0 means a valid fix. Updates are stopped after the first good
            // one, so the page receives a single result.
            if (aMapLocation.getErrorCode() == 0) {
                CommonUtil.getIntance().stopLocation();
                LoggerUtils.d("高德地图", aMapLocation.toString());
                String mCurrentProvince = aMapLocation.getProvince();
                String mCurrentCity = aMapLocation.getCity();
                String streetName = aMapLocation.getDistrict();
                String country = aMapLocation.getCountry();
                addressJsonString(mCurrentCity, mCurrentProvince, streetName, aMapLocation.getAddress(), country);
            } else {
                // On failure, or on a null location, the page still receives a location object
                // with empty strings, so it is not left waiting; a toast tells the user.
                addressJsonString("", "", "", "", "");
                Toast.makeText(getActivity(), "位置信息获取失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            addressJsonString("", "", "", "", "");
            Toast.makeText(getActivity(), "位置信息获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void addressJsonString(String city, String province, String countyName,
                                   String address, String country) {
        try {
            // Keys sent to the page are city, country, province, district, address, latitude,
            // logitude and location_desc. location_desc carries the same text as address.
            JSONObject json = new JSONObject();
            json.put("city", city);
            json.put("country", country);
            json.put("province", province);
            json.put("district", countyName);
            json.put("address", address);
            json.put("latitude", latitude);
            json.put("logitude", longitude);
            json.put("location_desc", address);

            LoggerUtils.e(TAG, "address:" + json.toString());
            fromMobileLocationInfo(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positional flags, in this order: back, select, edit, service, share, qr, cancel, search, and
     * a ninth flag that hides the whole bar container when true. Views beyond the number of flags
     * given keep their current visibility; for example, type "16" passes true ninth, which hides
     * the bar.
     */
    private void setViewVisibility(boolean... isV) {
        if (isV.length > 0)
            ivBack.setVisibility(isV[0] == true ? View.VISIBLE : View.GONE);
        if (isV.length > 1)
            tvSelect.setVisibility(isV[1] == true ? View.VISIBLE : View.GONE);
        if (isV.length > 2)
            ivEdit.setVisibility(isV[2] == true ? View.VISIBLE : View.GONE);
        if (isV.length > 3) {
            ivService.setVisibility(isV[3] == true ? View.VISIBLE : View.GONE);
            // Records the service icon state together with its visibility.
            isServiceVisible = isV[3];
        }
        if (isV.length > 4)
            ivShare.setVisibility(isV[4] == true ? View.VISIBLE : View.GONE);
        if (isV.length > 5)
            ivQr.setVisibility(isV[5] == true ? View.VISIBLE : View.GONE);
        if (isV.length > 6)
            tvCancle.setVisibility(isV[6] == true ? View.VISIBLE : View.GONE);
        if (isV.length > 7)
            tvSearch.setVisibility(isV[7] == true ? View.VISIBLE : View.GONE);
        // This flag is inverted: true hides clBack and false shows it.
        if (isV.length > 8)
            clBack.setVisibility(isV[8] == true ? View.GONE : View.VISIBLE);

    }

    /**
     * 位置信息
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_LOCATION)
    protected void locationPermission() {
        // @AfterPermissionGranted makes EasyPermissions call this method again once both location
        // permissions are granted, which then reaches getLocation.
        String[] locationPermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), locationPermission)) {
            getLocation();
        } else {
            // Before asking, the page is sent an empty location so its request gets an immediate
            // answer even if the user refuses.
            addressJsonString("", "", "", "", "");
            //std 没有权限
            EasyPermissions.requestPermissions(
                    this,
                    "您好,为了您的签到、地图功能正常使用，请您同意授予定位权限",
                    REQUEST_CODE_PERMISSION_LOCATION,
                    locationPermission);
        }
    }

    /**
     * 调起相机/相册
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO)
    protected void checkPerm() {
        // Both camera and storage permission must be held. After the user grants them, the
        // annotation re-runs this method and the picker opens.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            //std 已经同意了这个权限
            selectPicture();
        } else {
            //std 没有权限
            EasyPermissions.requestPermissions(
                    this,
                    "您好，选择图片功能需要相机拍照与相册权限",
                    REQUEST_CODE_PERMISSION_PHOTO,
                    perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to EasyPermissions, which then calls
        // onPermissionsGranted/onPermissionsDenied and any method annotated with the matching
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only when a permission is permanently denied does the app-settings dialog appear.
        // requestCode is not checked, so location denials get the same dialog text.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("您好，选择图片功能需要用到相机权限。打开应用设置以修改同意相应权限")
                    .setTitle("选择图片需要权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Handles only successful picker results. The loop leaves pathString at the compressed
        // path of the last item; with the picker limited to one image, that is the selected one.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    pathString = media.getCompressPath();
                }
                selectList.clear();
                //上传图片到服务器
                LoggerUtils.e(TAG, "pathString:" + pathString);
                // The wait dialog stays up until an HtmlUpPictureMsg reaches htmlUpPictureMsg,
                // which dismisses it. The path leaves this fragment only inside the GetTokenMsg
                // posted below.
                WaitDialog.show((AppCompatActivity) getActivity(), "图片上传中..");
                GetTokenMsg getTokenMsg = new GetTokenMsg();
                getTokenMsg.setPathString(pathString);
                EventBusUtils.getIntance().eventSendMsg(getTokenMsg);
            }

        }
    }

    private void selectPicture() {
//        图片选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)// 主题样式设置
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getContext()))
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getContext()))//裁剪套用
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cutOutQuality(90)  // 裁剪输出质量
                .minimumCompressSize(100)   // 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void dialogMessage() {
        // Shows the cooperation dialog. The AlertDialog is shown before setContentView because it
        // builds its own content on first show, which would replace a layout set earlier.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.delete_message_dialog, null);

        // Clearing this flag lets views in the custom layout bring up the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setContentView(layout);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is a fixed pixel value, not density-scaled.
        params.width = 760;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView company_name = layout.findViewById(R.id.tv_company);
        TextView tvOk = layout.findViewById(R.id.btn_ok);
        TextView tvNo = layout.findViewById(R.id.btn_no);
        TextView tvTitle = layout.findViewById(R.id.tv_title);  //标题
        TextView tvMessage = layout.findViewById(R.id.tv_park_message);  //信息
        TextView mReportMsg = layout.findViewById(R.id.tv_message);
        mReportMsg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        // The saved "cooperateApplyPost" flag picks both the button label and its target. If an
        // application was already posted, the button opens the cooperation-details page; otherwise
        // it opens the application page. Both carry the user token and close the dialog.
        boolean cooperateApplyPost = SPUtil.getBoolean(getActivity(), "cooperateApplyPost", false);
        if (cooperateApplyPost) {
            tvOk.setText("信息已提交");
            tvOk.setBackground(getResources().getDrawable(R.drawable.color_gray_radius6));
        } else {
            tvOk.setText("合作申请");
        }
        tvNo.setText("稍后再说");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断 提交详情 / 申请合作
                if (cooperateApplyPost) {
                    String url = "https://serlink.example/prod-serlink-user/#/cooperationDetails?token=" + SerlinkClientApp.getInstance().getUserToken();
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "合作申请");
                } else {
                    String url = "https://serlink.example/prod-serlink-user/#/cooperationApply?token=" + SerlinkClientApp.getInstance().getUserToken();
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, "合作申请");
                }
                alertDialog.dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    class WebAPPInterface implements Serializable {

        private static final long serialVersionUID = 1L;

        @JavascriptInterface //仍然必不可少
        public void tellMobileTerminalUpPicture() {
            LoggerUtils.e(TAG, "我收到了~~~~");
            // The page's upload request goes through the permission check and then the picker; the
            // result returns through onActivityResult and the upload events.
            getActivity().runOnUiThread(() -> checkPerm());
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileLoginMessage() {
            // Only logs; the page's login notice does not change native state.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileLoginMessage()");
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileToStationCompanyChange() {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileToStationCompanyChange()");
                // Users with the saved "cooperateUser" flag go to CompanyActivity; everyone else
                // gets the cooperation dialog.
                if (SPUtil.getBoolean(getActivity(), "cooperateUser", false)) {
                    IntentUtils.getIntance().intent(getActivity(), CompanyActivity.class, null);
                } else {
                    dialogMessage();
                }

            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileQrMessage() {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileQrMessage()");
                // Uses the same permission-and-picker path as the photo upload.
                checkPerm();
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileCallPhone(String object) {
            getActivity().runOnUiThread(() -> {
                // Expects a JSON array whose first element has a "tel" field, for example
                // [{"tel":"<number>"}]. Empty input, "undefined", an empty array, a missing key
                // and the text "null" all make no call, and malformed JSON only prints a trace.
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    LoggerUtils.e(TAG, "tellMobileCallPhone()" + object);
                    try {
                        JSONArray jsonArray = new JSONArray(object);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("tel")) {
                                String phoneNum = jsonObject.getString("tel");
                                if (!TextUtils.isEmpty(phoneNum) && !"null".equals(phoneNum)) {
                                    CommonUtil.getIntance().callPhone((AppCompatActivity) getActivity(), phoneNum);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileLocationInfo() {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileLocationInfo()");
                // The page receives either a location object or, when permission is missing, an
                // empty one first.
                locationPermission();

            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileNavType(String object) {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavType()" + object);
                // Parses the page's bar description with Gson. The type picks which header
                // controls appear, and isLeft "1" puts the title in the left tvSelect slot instead
                // of the centred tvTitle. The type is stored before the switch, even when no case
                // matches.
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    NavigationBarType navigationBarType = new Gson().fromJson(object, NavigationBarType.class);
                    if (navigationBarType == null)
                        return;
                    //navigationBarType 不为空时,根据不同的type类型作主题切换
                    type = navigationBarType.getType();
                    EventNavType eventNavType = new EventNavType();
                    switch (type) {
                        //首页
                        case "2":
                            tvTitle.setText("服务中心");
                            eventNavType.setMainShow(true);
                            refreshLoad(false);
                            setViewVisibility(true, false, false, false, false, false, false, false, false);
                            break;
                        //返回+居中标题
                        case "4":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            if ("1".equals(navigationBarType.getIsLeft())) {
                                tvTitle.setText("");
                                tvSelect.setText(navigationBarType.getTitle());
                                setViewVisibility(true, true, false, false, false, false, false, false, false);
                            } else {
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false, false, false, false, false, false);
                            }
                            break;
                        //返回+下拉框+修改
                        case "5":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            if ("1".equals(navigationBarType.getIsLeft())) {
                                tvTitle.setText("");
                                tvSelect.setText(navigationBarType.getTitle());
                                setViewVisibility(true, true, true, false, false, false, false, false, false);
                            } else {
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, true, false, false, false, false, false, false);
                            }
                            break;
                        // Back, drop-down title, service, share and QR buttons, with the centred
                        // title cleared; isLeft is not read here.
                        case "7":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            tvTitle.setText("");
                            setViewVisibility(true, true, false, true, true, true, false, false, false);
                            break;
                        // Back plus title, with the QR button shown.
                        case "8":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            if ("1".equals(navigationBarType.getIsLeft())) {
                                tvTitle.setText("");
                                tvSelect.setText(navigationBarType.getTitle());
                                setViewVisibility(true, true, false, false, false, true, false, false, false);
                            } else {
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false, false, true, false, false, false);
                            }
                            break;
                        // Back plus title, with the share button shown.
                        case "12":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            if ("1".equals(navigationBarType.getIsLeft())) {
                                tvTitle.setText("");
                                tvSelect.setText(navigationBarType.getTitle());
                                setViewVisibility(true, true, false, false, true, false, false, false, false);
                            } else {
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false, true, false, false, false, false);
                            }
                            break;
                        // Types 11 and 13 share a layout: back plus title, with the cancel text
                        // shown.
                        case "11":
                        case "13":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            if ("1".equals(navigationBarType.getIsLeft())) {
                                tvTitle.setText("");
                                tvSelect.setText(navigationBarType.getTitle());
                                setViewVisibility(true, true, false, false, false, false, true, false, false);
                            } else {
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false, false, false, true, false, false);
                            }
                            break;

                        case "14":
                            // Changes only the title views; every other header button keeps the
                            // visibility left by the previous layout.
                            if ("1".equals(navigationBarType.getIsLeft())) {
                                tvTitle.setText("");
                                tvSelect.setVisibility(View.VISIBLE);
                                tvSelect.setText(navigationBarType.getTitle());
                            } else {
                                tvSelect.setVisibility(View.GONE);
                                tvTitle.setText(navigationBarType.getTitle());
                            }
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            break;
                        case "16":
                            eventNavType.setMainShow(false);
                            refreshLoad(false);
                            // Only the cancel text is turned on, and the ninth flag hides the bar
                            // container.
                            setViewVisibility(false, false, false, false, false, false, true, false, true);
                            break;
                    }

                    // Posted for every parsed type, including unmatched ones, which keep
                    // EventNavType's default mainShow.
                    EventBusUtils.getIntance().eventSendMsg(eventNavType);
                }
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileNavRightEditShow() {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavRightEditShow()");

            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileNavCoverBlack(String object) {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavCoverBlack.object:" + object);
                EventNavType eventNavType = new EventNavType();
                //是否显示黑色透明蒙层
                if (object.equals("1")) {
                    eventNavType.setMainShow(false);
                    refreshLoad(false);
                    viewShelter.setVisibility(View.VISIBLE);
                    StatusBarUtils.setStatusBarColor(getActivity(), Color.parseColor("#B3000000"));
                } else {
                    viewShelter.setVisibility(View.GONE);
                    // On removal, the main bar is marked shown for every stored type except "4",
                    // so this can differ from the value tellMobileNavType posted for the same
                    // type.
                    eventNavType.setMainShow(type.equals("4") ? false : true);
                    StatusBarUtils.setStatusBarColor(getActivity(), Color.parseColor("#ffffff"));
                    refreshLoad(false);
                }
                EventBusUtils.getIntance().eventSendMsg(eventNavType);
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobilePush(String object) {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobilePush()");
                // Opens the given URL in a separate web-view activity; empty input and "undefined"
                // are ignored.
                if (!TextUtils.isEmpty(object) && !object.equals("undefined"))
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), object, true);
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileUpdatePark(String object) {
            getActivity().runOnUiThread(() -> {
                Log.e(TAG, "tellMobileUpdatePark: +" + object);
                // A company update from the page re-arms the loading dialog, saves the company
                // locally and posts it with update type 2. onEventUserCompany in this fragment
                // ignores that type, so the page is not sent its own change back.
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    isDialogHide = false;
                    LoggerUtils.e(TAG, "tellMobileUpdatePark():" + object);
                    UserCompany.CompanysBean company = new Gson().fromJson(object, UserCompany.CompanysBean.class);
                    if (company != null) {
                        InfoPrefs.saveCompany(company);
                        EventUserCompany eventUserCompany = new EventUserCompany();
                        eventUserCompany.setUserCompany(company);
                        eventUserCompany.setUpCompanyType(2);
                        EventBusUtils.getIntance().eventSendMsg(eventUserCompany);
                    }
                }
            });
        }

        @JavascriptInterface //仍然必不可少      1:显示；2：隐藏
        public void tellMobileShowProcess(String type) {
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(type) && !type.equals("undefined")) {
                    LoggerUtils.e(TAG, "tellMobileShowProcess.type:" + type);
                    // Example: calls with "1", "2", "1" show the dialog, close it after a 1200 ms
                    // delay and latch isDialogHide, so the last "1" is ignored until
                    // tellMobileUpdatePark clears the latch.
                    switch (type) {
                        case "1":
                            if (!isDialogHide) {
                                WaitDialog.show((AppCompatActivity) getActivity(), "数据获取中...");
                            }
                            break;
                        case "2":
                            if (!isDialogHide) {
                                WaitDialog.dismiss(1200);
                                isDialogHide = true;
                            }
                            break;
                    }
                }
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileFindPDF(String value) {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileFindPDF()");
                // Reads pdf_title and pdf_url from a JSON object, using empty strings for missing
                // keys, and opens the URL in a titled web-view activity; parse errors only print a
                // trace.
                if (TextUtils.isEmpty(value) || value.equals("undefined")) return;
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    String pdf_title = "";
                    String pdf_url = "";
                    if (jsonObject.has("pdf_title")) {
                        pdf_title = jsonObject.getString("pdf_title");
                    }
                    if (jsonObject.has("pdf_url")) {
                        pdf_url = jsonObject.getString("pdf_url");
                    }

                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), pdf_url, pdf_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobilShowCooperateApply(String s) {
            getActivity().runOnUiThread(() -> {
                // Passes the page's text on through EventShowCooperate, then reloads the page.
                if (!TextUtils.isEmpty(s) && !s.equals("undefined")) {
                    Log.e(TAG, "tellMobilShowCooperateApply: " + s);
                    EventShowCooperate eventShowCooperate = new EventShowCooperate();
                    eventShowCooperate.setS(s);
                    EventBusUtils.getIntance().eventSendMsg(eventShowCooperate);
                    mWebView.reload();
                }
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileReturnCompanyInfo() {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "前端询问移动端本地功园区数据.tellMobileReturnCompanyInfo()");
                // If a company is cached, the page receives its id, name and source through
                // updatePark; otherwise fromMobileUpdatePark is called with no argument, so the
                // page gets undefined.
                if (InfoPrefs.contains("company")) {
                    LoggerUtils.e(TAG, "本地有缓存的公司信息()");
                    updatePark(InfoPrefs.getData("company"), InfoPrefs.getData("companyName"), InfoPrefs.getData("source"));
                } else {
                    LoggerUtils.e(TAG, "本地没有缓存的公司信息()");
                    mWebView.loadUrl("javascript:fromMobileUpdatePark()");
                }
            });
        }

        @JavascriptInterface //仍然必不可少
        public void tellMobileGetCompanyData() {
            // Replies with the user record built by tellHtmlCompanyData.
            getActivity().runOnUiThread(() -> tellHtmlCompanyData());
        }

    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Dispatches by view id for every header view registered in init.
            switch (v.getId()) {
                // The back icon has no body and falls through, so it behaves like cancel: go back
                // in the WebView history, or close the host activity when there is none.
                case R.id.iv_base_back:

                case R.id.tv_base_back_cancle:
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else
                        getActivity().finish();
                    break;
                case R.id.tv_base_select:
                    fromMobileNavDropDown();
                    break;
                // The QR icon opens the same permission-checked picker as the photo upload.
                case R.id.iv_base_qr:
                    checkPerm();
                    break;
                case R.id.iv_base_share:
                    fromMobileNavRightWiring();
                    break;
                case R.id.iv_base_edit:
                    fromMobileNavRightEdit();
                    break;
                case R.id.iv_base_service:
                    // Opens the phone popup only if it exists and is not already showing.
                    if (phonePopWindow != null && !phonePopWindow.isShowing()) {
                        phonePopWindow.showPopWindow();
                    }
                    break;
                case R.id.tv_reload:
                    // Reloads only while con says the network is up; otherwise a toast explains
                    // why nothing happens.
                    if (con) {
                        mWebView.reload();
                    } else {
                        ToastUtil.show(getActivity(), "当前网络无联接");
                    }


                    break;
            }

        }
    };

    /**
     * Returns the bound WebView.
     */
    public WebView getWebView() {
        return mWebView;
    }
}
