/*
 * Hosts the portal web page in a WebView and connects it to native features. The page calls
 * methods on WebAPPInterface, registered as "UpPictureView". Each of those hops to the UI thread
 * and then checks permissions, opens activities, posts EventBus events or reshapes the native
 * title bar. The native side answers by loading "javascript:" URLs that call functions defined by
 * the page. EventBus events from the rest of the app (login, logout, scan result, finished upload,
 * company change) reload the page or push data into it. State shared across these paths lives in
 * fields: isQr decides what a permission check leads to, type remembers the last navigation
 * layout, and isDialogHide limits the loading dialog.
 */
package com.dallelin.serlinkclient.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.NavigationBarType;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventNavType;
import com.dallelin.serlinkclient.event.EventNotifiRefreshData;
import com.dallelin.serlinkclient.event.EventQr;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.event.EventWebGoBack;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.home.ActivityScanerCode;
import com.dallelin.serlinkclient.home.SearchActivity;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PictureUtil;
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
 * Pull-to-refresh is disabled by default and only turned on briefly. Permission results go through
 * EasyPermissions so the annotated methods rerun after a grant.
 */
public class HomeFragment extends BaseFragment<Presenter> implements IBaseView, EasyPermissions.PermissionCallbacks, OnRefreshListener {
    private static final String TAG = HomeFragment.class.getName();
    /**
     * Base entry address of the portal. webViewLoadUrl appends the token to it, isPortalUrl
     * compares against it, and every link the page follows is routed through CommonUtil with it.
     */
    private static final String HTML_URL = "https://portal.example/user/#/";
    /**
     * Outer title bar container, hidden or shown by the ninth flag of setViewVisibility.
     */
    @BindView(R.id.cl_base_back)
    ConstraintLayout clBack;
    @BindView(R.id.wv_home)
    WebView mWebView;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_select)
    TextView tvSelect;
    @BindView(R.id.iv_base_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_base_back_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_base_qr)
    ImageView ivQr;
    @BindView(R.id.iv_base_share)
    ImageView ivShare;
    @BindView(R.id.iv_base_service)
    ImageView ivService;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.tv_base_search)
    TextView tvSearch;
    /**
     * Receives the picker result in onActivityResult and is cleared right after. It is passed to
     * selectionMedia when the picker opens, so after a completed pick the picker starts with
     * nothing preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file path of the last picked image, carried to the uploader inside a GetTokenMsg.
     */
    private String pathString;
    //裁剪比例
    private int aspect_ratio_x = 3, aspect_ratio_y = 2;
    /**
     * Last navigation type sent by the page through tellMobileNavType. tellMobileNavCoverBlack
     * reads it to decide whether the bottom bar shows. It starts as "" so equals() on it is
     * callable before the first message.
     */
    private String type = "";
    /**
     * Chooses what checkPerm does once camera and storage permission are held: true opens the
     * scanner, false opens the picture picker. It must be set before checkPerm runs, because
     * EasyPermissions re-invokes checkPerm after a grant and the flag is read only at that moment.
     */
    private boolean isQr;
    /**
     * Call popup opened by the service button. It is built in init with the hosting activity.
     */
    private PhonePopWindow phonePopWindow;

    /**
     * Becomes true the first time the page sends "2" to tellMobileShowProcess. From then on both
     * "1" and "2" are ignored, so the loading dialog appears only until the first "2" for this
     * fragment instance.
     */
    private boolean isDialogHide;
    //手机的经纬度
    private double latitude;
    /**
     * Together with latitude, filled by getLocationLL from the chosen last-known fix and read by
     * addressJsonString. Both stay 0.0 until a location has been obtained.
     */
    private double longitude;
    /**
     * @param bundle 需要储存的数据
     * @return
     */
    public static HomeFragment newInstance(Bundle bundle) {
        // Arguments are attached before the fragment is added, which is the only way they survive
        // recreation.
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {
        // init() repeats this same prefs initialisation, so the store is ready whichever of the
        // two runs first.
        InfoPrefs.init("xa_splash", getContext());
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered as soon as the fragment is attached, so events posted before the view exists
        // still reach it. onDestroyView unregisters.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers again after onDestroyView; on first creation onAttach has registered already.
        EventBusUtils.getIntance().register(this);
    }

    /**
     * Steps the WebView back through its own history; the page stays in this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWebGoBack(EventWebGoBack eventWebGoBack) {
        if (eventWebGoBack != null) {
            LoggerUtils.e(TAG, TAG + ":执行WebView返回键----------");
            mWebView.goBack();
        }
    }

    /**
     * Logout notice: reloads the bare entry address without a token. It then sends the quoted
     * string 'null' to the page, so the page receives the text "null", not a JavaScript null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifiRefreshData(EventNotifiRefreshData eventNotifiRefreshData) {
        if (eventNotifiRefreshData != null) {
            LoggerUtils.e(TAG, TAG + ":接收到退出登录的通知消息--onEventNotifiRefreshData");
            webViewLoadUrl(true);
            mWebView.reload();
            fromMobileGiveCompanyData("null");
        }
    }

    /**
     * Login notice: reloads the entry address with the freshly stored token appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh eventLoginRefresh) {
        if (eventLoginRefresh != null) {
            LoggerUtils.e(TAG, TAG + ":接收到登录成功的通知消息--onEventLoginSuccessMsg");
            webViewLoadUrl(false);
            mWebView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        // Type 1 events are the ones tellMobileUpdatePark posts after the page itself switched
        // company. Skipping them keeps a change that came from the page from being echoed straight
        // back to it.
        if (eventUserCompany != null  && eventUserCompany.getUpCompanyType()!=1 && eventUserCompany.getUserCompany()!=null) {
            UserCompany.CompanysBean company = eventUserCompany.getUserCompany();
            updatePark(company.getCompanyId(), company.getCompanyName());
        }
    }

    /**
     * Turns a scan result into a device detail address. strings[3] becomes the id and strings[2]
     * the type, so the array must hold at least four elements.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventQr(EventQr eventQr) {
        if (eventQr != null) {
            LoggerUtils.e(TAG, TAG + ":接收扫完二维码结果的通知--");
            String[] strings = eventQr.getStrings();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("https://portal.example/user/#/deviceInfo");
            stringBuffer.append("?id=");
            stringBuffer.append(strings[3]);
            stringBuffer.append("&type=");
            stringBuffer.append(strings[2]);
            stringBuffer.append("&token=");
            stringBuffer.append(InfoPrefs.getData("user_token"));
            // Logs only the part before "&token=", so the stored token stays out of the log.
            LoggerUtils.e(TAG, "url:" + stringBuffer.substring(0, stringBuffer.indexOf("&token=")));
            IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), stringBuffer.toString(), "设备详情");
        }
    }
    /**
     * Arrives when the upload started from onActivityResult has produced a path. The path goes to
     * the page's fromMobileTerminalUpPicture and the upload wait dialog is closed. An event with
     * an empty path is ignored and leaves that dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlUpPictureMsg(HtmlUpPictureMsg htmlUpPictureMsg) {
        if (htmlUpPictureMsg != null && !TextUtils.isEmpty(htmlUpPictureMsg.getPathString())) {
            LoggerUtils.e(TAG, TAG + ":接收到上传图片成功的通知消息--");
            selectList.clear();
            mWebView.loadUrl("javascript:fromMobileTerminalUpPicture('" + htmlUpPictureMsg.getPathString() + "')");
            WaitDialog.dismiss();
        }
    }

    /**
     * Unregisters from EventBus and drops the page cache and back history, so a recreated view
     * starts from a clean WebView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
        mWebView.clearCache(true);
        mWebView.clearHistory();
    }


    /**
     * Pull-to-refresh simply reloads the current page. onPageFinished ends the refresh animation
     * and switches the gesture off again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Runs once the views are bound. The WebView is set up and its first page requested before any
     * click listener is attached.
     */
    @Override
    public void init() {
        // Click handlers and bridge methods write login_type into this bundle before going to the
        // splash screen, so it must not be null.
        if (null == bundle) {
            bundle = new Bundle();
        }
        tvTitle.setText("");
        ivBack.setVisibility(View.GONE);
        InfoPrefs.init("xa_splash", getContext());
        phonePopWindow = new PhonePopWindow(getActivity());
        initWebView();
        srlHome.setOnRefreshListener(this);
        srlHome.setEnableLoadMore(false);
        // The pull gesture starts disabled. Every navigation type the page reports disables it
        // again, leaving only onPageFinished's reset and explicit autoRefresh calls.
        refreshLoad(false);
        ivBack.setOnClickListener(noDoubleClickListener);
        tvSelect.setOnClickListener(noDoubleClickListener);
        ivQr.setOnClickListener(noDoubleClickListener);
        ivShare.setOnClickListener(noDoubleClickListener);
        ivService.setOnClickListener(noDoubleClickListener);
        ivEdit.setOnClickListener(noDoubleClickListener);
        tvCancle.setOnClickListener(noDoubleClickListener);
        tvSearch.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Dispatches title bar taps by view id. Every button except back, cancel and the title
     * dropdown first checks the login state. If logged out it opens the splash screen with
     * login_type "out" and returns without doing its action.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                case R.id.tv_base_back_cancle:
                    // Back and cancel both step back in the WebView history.
                    mWebView.goBack();
                    break;
                case R.id.tv_base_select:
                    fromMobileNavDropDown();
                    break;
                case R.id.iv_base_qr:
                    //扫描二维码
                    if (CommonUtil.getIntance().isLoginOut()) {
                        // The logged-out redirect marks the bundle so the splash screen can tell
                        // it came from a logged-out action.
                        bundle.putString("login_type", "out");
                        CommonUtil.getIntance().toSplashActivity(((AppCompatActivity) getActivity()), bundle);
                        return;
                    }
                    // Set before checkPerm so that both the direct path and the rerun after a
                    // grant open the scanner.
                    isQr = true;
                    checkPerm();
                    break;
                case R.id.iv_base_edit:
                    if (CommonUtil.getIntance().isLoginOut()) {
                        bundle.putString("login_type", "out");
                        CommonUtil.getIntance().toSplashActivity(((AppCompatActivity) getActivity()), bundle);
                        return;
                    }
                    fromMobileNavRightEdit();
                    break;
                case R.id.iv_base_service:
                    if (CommonUtil.getIntance().isLoginOut()) {
                        bundle.putString("login_type", "out");
                        CommonUtil.getIntance().toSplashActivity(((AppCompatActivity) getActivity()), bundle);
                        return;
                    }
                    // Guarded because the popup is created in init and the listener could fire
                    // only after that.
                    if (phonePopWindow != null) {
                        phonePopWindow.showPopWindow();
                    }
                    break;
                case R.id.iv_base_share:
                    if (CommonUtil.getIntance().isLoginOut()) {
                        bundle.putString("login_type", "out");
                        CommonUtil.getIntance().toSplashActivity(((AppCompatActivity) getActivity()), bundle);
                        return;
                    }
                    fromMobileNavRightWiring();
                    break;
                case R.id.tv_base_search:
                    if (CommonUtil.getIntance().isLoginOut()) {
                        bundle.putString("login_type", "out");
                        CommonUtil.getIntance().toSplashActivity(((AppCompatActivity) getActivity()), bundle);
                        return;
                    }
                    IntentUtils.getIntance().intent(getActivity(), SearchActivity.class, null);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Fits the page to a single column without wide viewport or zoom, so it behaves like a
        // native screen.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列展示
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // JavaScript is required both for the bridge object and for the "javascript:" URLs this
        // class loads to call page functions.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        // DOM storage lets the page keep its own client-side state between loads.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(webViewClient);
        // The page reaches the methods of WebAPPInterface under the global name UpPictureView.
        // Only methods annotated with @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(new WebAPPInterface(), "UpPictureView");
        // Registered client and bridge come first because an added interface is visible only to
        // pages loaded after it. The logged-out state picks the address without a token.
        webViewLoadUrl(CommonUtil.getIntance().isLoginOut());
    }

    /**
     * b true means logged out, giving the bare HTML_URL. Otherwise "?token=" plus the stored token
     * is appended. With token "abc" the result is HTML_URL + "?token=abc". HTML_URL ends in "#/",
     * so this query sits inside the hash fragment and is read by the page's router rather than
     * sent to the server.
     */
    private void webViewLoadUrl(boolean b) {
        // Cache and history are cleared first, so back navigation cannot return to pages of the
        // previous session.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        String url = "";
        if (b) {
            url = HTML_URL;
        } else {
            url = HTML_URL + "?token=" + InfoPrefs.getData("user_token");
        }
        // Logs the base address only, not the address carrying the token.
        LoggerUtils.e(TAG, "url:" + HTML_URL);
        mWebView.loadUrl(url);
    }

    //是否为门户站点的地址
    private static boolean isPortalUrl(String url) {
        // tellMobilePush uses this to decide whether a target address gets the token appended.
        return CommonUtil.isSameSite(url, HTML_URL);
    }

    //刷新布局
    private void refreshLoad(boolean aBoolean) {
        // Only switches the pull gesture; it does not start or stop a refresh.
        srlHome.setEnableRefresh(aBoolean);
    }

    //点击标题
    private void fromMobileNavDropDown() {
        mWebView.loadUrl("javascript:fromMobileNavDropDown()");
    }

    //编辑
    private void fromMobileNavRightEdit() {
        mWebView.loadUrl("javascript:fromMobileNavRightEdit()");
    }

    //接线图
    private void fromMobileNavRightWiring() {
        LoggerUtils.e(TAG, "告诉前端进入主线图.fromMobileNavRightWiring()");
        mWebView.loadUrl("javascript:fromMobileNavRightWiring()");
    }

    /**
     * Packs the company into JSON for the page. With id "7" and name "A" the page receives the
     * string '{"companyId":"7","companyName":"A"}', which it must parse itself. org.json drops a
     * key whose value is null, so a missing name simply leaves that field out.
     */
    private void updatePark(String companyId, String companyName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", companyId);
            jsonObject.put("companyName", companyName);
            fromMobileUpdatePark(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //驾驶舱 切换园区，重新请求加载页面
    private void fromMobileUpdatePark(String companyinfo) {
        LoggerUtils.e(TAG, "给予前端缓存的园区信息.fromMobileUpdatePark：" + companyinfo);
        // The JSON is placed inside single quotes, so the page function receives one string
        // argument.
        mWebView.loadUrl("javascript:fromMobileUpdatePark('" + companyinfo + "')");
    }

    //给前端传入公司数据
    private void fromMobileGiveCompanyData(String date) {
        LoggerUtils.e(TAG, "给予前端用户公司信息-fromMobileGiveCompanyData：" + date);
        // Called with either a JSON string or the literal 'null'. Both arrive in the page as
        // strings.
        mWebView.loadUrl("javascript:fromMobileGiveCompanyData('" + date + "')");
    }
    //获取公司数据返回给前端
    private void tellHtmlCompanyData(){
        // Collects the stored user id, name and phone plus the company list into one object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",InfoPrefs.getData("iDataId"));
            jsonObject.put("name",InfoPrefs.getData("idataName"));
            jsonObject.put("phone",InfoPrefs.getData("idataPhone"));
            // The stored list is parsed into a JSONArray, so companies nests as a real array
            // instead of an escaped string.
            jsonObject.put("companies",new JSONArray(InfoPrefs.getData("idataCompanyList")));
            // Strips every backslash from the serialised text. org.json writes "/" as "\/", so
            // "a\/b" becomes "a/b" before it reaches the page.
            fromMobileGiveCompanyData(jsonObject.toString().replaceAll("\\\\",""));
        } catch (JSONException e) {
            // Any parse failure, for example a stored list that is not a JSON array, answers the
            // page with the string 'null' instead of partial data.
            fromMobileGiveCompanyData("null");
        }
    }
    //获得手机的经纬度
    private void fromMobileLocationInfo(String date) {
        // Backslashes are doubled first and single quotes escaped second, so the JSON survives
        // inside the single-quoted JavaScript literal. "it's" arrives as it\'s. Swapping the two
        // replacements would double the backslash just added for the quote.
        mWebView.loadUrl("javascript:fromMobileLocationInfo('" + date.replace("\\", "\\\\").replace("'", "\\'") + "')");
    }
    /**
     * If location services are off, a dialog to turn them on is shown and the method returns. The
     * page gets no answer in that case.
     */
    private void getLocation(){
        if (!CommonUtil.getIntance().isOPen(getActivity())) {
            CommonUtil.getIntance().openGPSDialog(getActivity());
            return;
        }
        // A null provider name means no usable provider; the user sees an error tip and the page
        // again gets no answer.
        String providerName = CommonUtil.getIntance().providerName(getActivity());
        if (providerName != null){
            getLocationLL();
        }else {
            TipDialog.show((AppCompatActivity) getActivity(), "1.请检查网络连接\n2.请打开GPS定位服务" , TipDialog.TYPE.ERROR);
        }
    }
    /**
     * Takes the most precise last-known fix and stores its coordinates. It reverse-geocodes them
     * and sends the address to the page only when geocoding gives a result; without a fix only a
     * toast is shown.
     */
    private void getLocationLL() {
        Location lastKnownLocation = getLastKnownLocation();
        if (lastKnownLocation != null) {
            latitude = lastKnownLocation.getLatitude();
            longitude = lastKnownLocation.getLongitude();
            // CommonUtil.getAddress is called with longitude first and latitude second, matching
            // the order this call passes them in.
            address = CommonUtil.getIntance().getAddress(longitude, latitude, getActivity());
            if (address != null) {
                String province = address.getAdminArea();
                String city = address.getLocality();
                String district = address.getSubLocality();
                String address1 = address.getAddressLine(0);
                addressJsonString(city, province, district, address1);
            }
        } else {
            Toast.makeText(getActivity(), "位置信息获取失败", Toast.LENGTH_SHORT).show();
        }
    }
    //经纬度解析出的地址
    private Address address;
    /***
     * 在所有可用的定位方式中取精度最高的最后已知位置
     * @return 位置信息，没有时为null
     */
    private Location getLastKnownLocation() {
        // Reaches the service through the application context, but getActivity() must still be
        // non-null here.
        LocationManager mLocationManager = (LocationManager) getActivity().getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // true limits the list to providers that are currently enabled.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            //获取最后一次可获取的位置信息
            @SuppressLint("MissingPermission") Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A lower accuracy value means a smaller error radius. A 20 m fix therefore replaces a
            // 150 m one, and providers with no cached fix are skipped. The result is null when
            // none has one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }
    /**
     * The address parameter shadows the address field, so both "address" and "location_desc"
     * receive the address line string. org.json drops any key whose value is null, so a missing
     * city or district simply does not appear.
     */
    private void addressJsonString(String city, String province, String district, String address) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", city);
            // The country is fixed text, not taken from the geocoded address.
            jsonObject.put("country", "中国");
            jsonObject.put("province", province);
            jsonObject.put("district", district);
            jsonObject.put("address", address);
            jsonObject.put("latitude", latitude);
            // The longitude goes under the key "logitude", and the page has to read it by that
            // exact name.
            jsonObject.put("logitude", longitude);
            jsonObject.put("location_desc", address);
            LoggerUtils.e(TAG, "address:" + jsonObject.toString());
            fromMobileLocationInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flags are positional: back, title dropdown, edit, service, share, scan, cancel, search, then
     * the whole bar. Fewer flags leave the remaining views untouched. The ninth is inverted: true
     * hides the bar.
     */
    private void setViewVisibility(boolean... bools) {
        if (bools.length > 0) {
            ivBack.setVisibility(bools[0] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 1) {
            tvSelect.setVisibility(bools[1] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 2) {
            ivEdit.setVisibility(bools[2] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 3) {
            ivService.setVisibility(bools[3] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 4) {
            ivShare.setVisibility(bools[4] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 5) {
            ivQr.setVisibility(bools[5] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 6) {
            tvCancle.setVisibility(bools[6] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 7) {
            tvSearch.setVisibility(bools[7] ? View.VISIBLE : View.GONE);
        }
        if (bools.length > 8) {
            // Inverted on purpose compared with the others: true means GONE.
            clBack.setVisibility(bools[8] ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 权限申请
     */
    @AfterPermissionGranted(200)
    protected void locationPermission() {
        // Coarse and fine location are requested together. The method runs its real work only when
        // both are held.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // When both are already granted the location is fetched at once. Otherwise EasyPermissions
        // asks, and on a full grant calls this method again through @AfterPermissionGranted(200).
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            getLocation();
        } else {
            EasyPermissions.requestPermissions(this, "您好,为了您的签到、地图功能正常使用，请您同意授予定位权限", 200, perms);
        }
    }

    /**
     * 权限申请
     */
    @AfterPermissionGranted(100)
    protected void checkPerm() {
        // Camera and read storage cover both the scanner and the picker with its camera button.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // isQr, set by the caller before this call, picks the scanner or the picture picker.
            // The same read happens when the method is rerun for request code 100 after a grant.
            if (isQr) {
                IntentUtils.getIntance().intent(getActivity(), ActivityScanerCode.class, null);
            } else {
                selectPicture();
            }
        } else {
            EasyPermissions.requestPermissions(this, "您好，选择图片功能需要相机拍照与相册权限", 100, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated methods already rerun after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("您好，选择图片功能需要用到相机权限。打开应用设置以修改同意相应权限").setTitle("选择图片需要权限").build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Cancelled pickers and any other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 注：因设置了单选，所以拿第一个结果即可（集合第一条数据）
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker allows one image, so the loop ends with that image's compressed
                    // path. With several items the last one would win.
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia localMedia : selectList) {
                            pathString = localMedia.getCompressPath();
                        }
                        // Cleared so the next picker opening starts empty.
                        selectList.clear();
                        LoggerUtils.e(TAG, "pathString:" + pathString);
                        // This wait dialog stays open until htmlUpPictureMsg receives a
                        // HtmlUpPictureMsg with a non-empty path.
                        WaitDialog.show((AppCompatActivity) getActivity(), "图片上传中..");
                        GetTokenMsg getTokenMsg = new GetTokenMsg();
                        getTokenMsg.setPathString(pathString);
                        // Hands the path to whichever subscriber handles GetTokenMsg for the
                        // actual upload.
                        EventBusUtils.getIntance().eventSendMsg(getTokenMsg);
                    }
                    break;
            }
        }
    }

    /**
     * 图片选择
     */
    private void selectPicture() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.PictureSinaStyle)// 主题样式设置 具体参考 values/styles
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(getContext()))// 动态自定义相册主题
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(getContext()))// 动态自定义裁剪主题
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//压缩 true同步 false异步
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(false)// 裁剪框是否可以拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Bridge object exposed to the page. Its methods are called off the UI thread, so each one
     * moves its work onto the UI thread with runOnUiThread. Every method uses getActivity(), so
     * the fragment has to be attached when the page calls in. String arguments that are empty or
     * the literal "undefined" are ignored by the methods that check them.
     */
    class WebAPPInterface implements Serializable {
        private static final long serialVersionUID = 1L;


        /**
         * 此方法会在JS中作为一个window的方法被JS调用 Android 上传图片到h5 2
         */
        @JavascriptInterface
        public void tellMobileTerminalUpPicture() {
            LoggerUtils.e(TAG, "我收到了~~~~");
            // isQr false routes checkPerm to the picture picker. The chosen image reaches the page
            // later through htmlUpPictureMsg.
            getActivity().runOnUiThread(() -> {
                isQr = false;
                checkPerm();
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用 Android 退出登录 1
         */
        @JavascriptInterface
        public void tellMobileLoginMessage() {
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileLoginMessage()");
                // Same logged-out redirect as the title bar buttons.
                bundle.putString("login_type", "out");
                CommonUtil.getIntance().toSplashActivity(((AppCompatActivity) getActivity()), bundle);
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用 Android 扫描二维码 3
         */
        @JavascriptInterface
        public void tellMobileQrMessage() {
            // Same path as the scan button, but without the login check.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileQrMessage()");
                isQr = true;
                checkPerm();
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用 Android 拨打电话 4
         */
        @JavascriptInterface
        public void tellMobileCallPhone(String object) {
            // Expects a JSON array and dials the "tel" of its first element. [{"tel":"123"}] calls
            // callPhone with "123". An empty array, a missing key or malformed JSON places no
            // call.
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    LoggerUtils.e(TAG, "tellMobileCallPhone()" + object);
                    try {
                        JSONArray jsonArray = new JSONArray(object);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("tel")) {
                                String data = jsonObject.getString("tel");
                                CommonUtil.getIntance().callPhone((AppCompatActivity) getActivity(), data);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  获取地理位置 5
         */
        @JavascriptInterface
        public void tellMobileLocationInfo() {
            // Location is requested through the permission flow. The answer comes back
            // asynchronously through fromMobileLocationInfo.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileLocationInfo()");
                locationPermission();
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  导航栏 6
         */
        @JavascriptInterface
        public void tellMobileNavType(String object) {
            // Reshapes the native title bar for the page's current layout and tells the rest of
            // the app whether the bottom bar shows. The parsed type is stored in the field before
            // the switch, so tellMobileNavCoverBlack sees it later. Types not listed change no
            // views, but an EventNavType with no setter called is still posted.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavType()" + object);
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    NavigationBarType navigationBarType = new Gson().fromJson(object, NavigationBarType.class);
                    if (navigationBarType != null) {
                        EventNavType eventNavType = new EventNavType();
                        type = navigationBarType.getType();
                        switch (type) {
                            // Main page: only service and search are visible, the title is cleared
                            // and the bottom bar is shown.
                            case "1":
                                tvTitle.setText("");
                                refreshLoad(false);
                                eventNavType.setMainShow(true);
                                setViewVisibility(false, false, false, true,
                                        false, false, false, true, false);
                                break;
                            case "4":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false,
                                        false, false, false, false, false);
                                break;
                            case "5":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, true, false,
                                        false, false, false, false, false);
                                break;
                            // The page title goes into the dropdown text rather than the plain
                            // title. Back, dropdown, service, share and scan are visible.
                            case "7":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                tvTitle.setText("");
                                tvSelect.setText(navigationBarType.getTitle());
                                setViewVisibility(true, true, false, true,
                                        true, true, false, false, false);
                                break;
                            case "8":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false,
                                        false, true, false, false, false);
                                break;
                            case "12":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false,
                                        true, false, false, false, false);
                                break;
                            case "11":
                            case "13":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                tvTitle.setText(navigationBarType.getTitle());
                                setViewVisibility(true, false, false, false,
                                        false, false, true, false, false);
                                break;
                            // Sets only the title and keeps whatever icons the previous type left
                            // visible.
                            case "14":
                                tvTitle.setText(navigationBarType.getTitle());
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                break;
                            // Only cancel is shown, and the ninth flag true hides the whole bar
                            // container.
                            case "16":
                                eventNavType.setMainShow(false);
                                refreshLoad(false);
                                setViewVisibility(false, false, false, false,
                                        false, false, true, false, true);
                                break;
                        }
                        // Posted for every parsed message, including types the switch does not
                        // handle.
                        EventBusUtils.getIntance().eventSendMsg(eventNavType);
                    }
                }
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  编辑按钮 7
         */
        @JavascriptInterface
        public void tellMobileNavRightEditShow() {
            // Only logs. The edit icon is controlled by the navigation types instead.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavRightEditShow()");
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  编辑按钮 8 透明设置1
         */
        @JavascriptInterface
        public void tellMobileNavCoverBlack(String object) {
            // "1" always hides the bottom bar. Any other value shows it unless the last navigation
            // type was "4".
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavCoverBlack.object:"+object);
                EventNavType eventNavType = new EventNavType();
                if (object.equals("1") ) {
                    eventNavType.setMainShow(false);
                }else{
                    //首页不显示底部，其他显示底部
                    eventNavType.setMainShow(!type.equals("4"));
                }
                refreshLoad(false);
                EventBusUtils.getIntance().eventSendMsg(eventNavType);
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  问前端当前的架构信息 9
         */
        @JavascriptInterface
        public void tellMobileReturnCompanyInfo() {
            // Answers the page's question about the current company from the cached id and name.
            // tellMobileUpdatePark writes those same keys.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "前端询问移动端本地功园区数据.tellMobileReturnCompanyInfo()");
                if (InfoPrefs.contains("company")) {
                    LoggerUtils.e(TAG, "本地有缓存的公司信息()");
                    updatePark(InfoPrefs.getData("company"), InfoPrefs.getData("companyName"));
                } else {
                    LoggerUtils.e(TAG, "本地没有缓存的公司信息()");
                    // Without a cached company the page receives a real JavaScript null, not the
                    // quoted string 'null' sent elsewhere.
                    mWebView.loadUrl("javascript:fromMobileUpdatePark(null)");
                }
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  跳转页面 10
         */
        @JavascriptInterface
        public void tellMobilePush(String object) {
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    // Portal addresses get the token appended with the right separator.
                    // ".../a?x=1" becomes ".../a?x=1&token=T" and ".../a" becomes ".../a?token=T".
                    // Other addresses pass unchanged.
                    String url = isPortalUrl(object) ? object + (object.contains("?") ? "&" : "?") + "token=" + InfoPrefs.getData("user_token") : object;
                    // Logs the address as received, before the token is added.
                    LoggerUtils.e(TAG, "tellMobilePush().url:" + object);
                    IntentUtils.getIntance().toWebViewActivity(getActivity(), url, true);
                }
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  切换园区 11
         */
        @JavascriptInterface
        public void tellMobileUpdatePark(String object) {
            // Company chosen in the page: it is cached in prefs and announced app-wide. The event
            // carries type 1, which onEventUserCompany here ignores.
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    LoggerUtils.e(TAG, "tellMobileUpdatePark():" + object);
                    UserCompany.CompanysBean companysBean = new Gson().fromJson(object, UserCompany.CompanysBean.class);
                    if (companysBean != null) {
                        LoggerUtils.e(TAG, "CompanyId():" + companysBean.getCompanyId());
                        LoggerUtils.e(TAG, "CompanyName():" + companysBean.getCompanyName());
                        // These keys are the ones tellMobileReturnCompanyInfo checks and reads
                        // back.
                        InfoPrefs.setData("company", companysBean.getCompanyId());
                        InfoPrefs.setData("companyName", companysBean.getCompanyName());
                        EventUserCompany eventUserCompany = new EventUserCompany();
                        eventUserCompany.setUserCompany(companysBean);
                        eventUserCompany.setUpCompanyType(1);
                        EventBusUtils.getIntance().eventSendMsg(eventUserCompany);
                    }
                }
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  合作申请 12
         */
        @JavascriptInterface
        public void tellMobilShowCooperateApply(String s) {
            // Posts the raw string for other screens and then asks the refresh layout to refresh.
            // onRefresh then reloads the page.
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(s) && !s.equals("undefined")) {
                    Log.e(TAG, "tellMobilShowCooperateApply: "+s );
                    EventShowCooperate showCooperate = new EventShowCooperate();
                    showCooperate.setS(s);
                    EventBusUtils.getIntance().eventSendMsg(showCooperate);
                    srlHome.autoRefresh();
                }
            });
        }

        /**
         * 此方法会在JS中作为一个window的方法被JS调用  loading 13
         */
        @JavascriptInterface
        public void tellMobileShowProcess(String s) {
            // "1" shows the loading dialog and "2" closes it, both only until the first "2"
            // arrives. Other values are ignored.
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(s) && !s.equals("undefined")) {
                    switch (s) {
                        case "1":
                            if (!isDialogHide) {
                                WaitDialog.show((AppCompatActivity) getActivity(), "数据获取中...");
                            }

                            break;
                        case "2":
                            if (!isDialogHide) {
                                WaitDialog.dismiss();
                                isDialogHide = true;
                            }
                            break;
                    }
                }
            });
        }

        //左上角导航栏 14
        @JavascriptInterface
        public void tellMobileNavPush(String object) {
            // Opens a titled web screen. A missing title or url defaults to "", and malformed JSON
            // opens nothing.
            getActivity().runOnUiThread(() -> {
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    LoggerUtils.e(TAG, "tellMobileNavPush():" + object);
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        String title = "";
                        String url = "";
                        if (jsonObject.has("title")) {
                            LoggerUtils.e(TAG, "tellMobileNavPush.json.title:" + jsonObject.getString("title"));
                            title = jsonObject.getString("title");
                        }
                        if (jsonObject.has("url")) {
                            LoggerUtils.e(TAG, "tellMobileNavPush.json.url:" + jsonObject.getString("url"));
                            url = jsonObject.getString("url");
                        }
                        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), url, title);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        //获得用户公司信息返回给前端
        @JavascriptInterface
        public void tellMobileGetCompanyData() {
            // Answers through tellHtmlCompanyData, which sends either the collected JSON or the
            // string 'null'.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileGetCompanyData()");
                tellHtmlCompanyData();
            });
        }

        //跳转到PDF界面
        @JavascriptInterface
        public void tellMobileFindPDF(String object) {
            // Same pattern as tellMobileNavPush but with pdf_title and pdf_url keys. Missing keys
            // default to "", and any exception opens nothing.
            getActivity().runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileFindPDF()");
                if (!TextUtils.isEmpty(object) && !object.equals("undefined")) {
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        String pdf_title = "";
                        String pdf_url = "";
                        if (jsonObject.has("pdf_title")) {
                            pdf_title = jsonObject.getString("pdf_title");
                        }
                        if (jsonObject.has("pdf_url")) {
                            pdf_url= jsonObject.getString("pdf_url");
                        }
                        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), pdf_url, pdf_title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Keeps the pull refresh state in step with page loads and hands navigation decisions to
     * CommonUtil.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 监听URL
         * @param view
         * @param url
         * @return true表示不执行webView本身逻辑
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LoggerUtils.e(TAG, "shouldOverrideUrlLoading:" + url);
            // Returning true stops the WebView from navigating by itself. Every link goes through
            // CommonUtil.loadSameSite with HTML_URL.
            CommonUtil.getIntance().loadSameSite(view, url, HTML_URL);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书有误时不继续加载
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hardware layer is set only after a page has finished loading.
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if (null != srlHome) {
                // Ends a running pull or automatic refresh and disables the gesture again. srlHome
                // is checked because a load can finish after the view is gone.
                srlHome.finishRefresh();
                refreshLoad(false);
            }
        }
    };
}
