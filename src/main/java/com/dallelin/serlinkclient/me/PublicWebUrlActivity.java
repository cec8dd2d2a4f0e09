/*
 * Hosts a web page in a WebView and acts as the native side of a two-way bridge with it. Start-up
 * runs in a fixed order: initPresenter registers for EventBus and takes the launching extras into
 * bundle, then init builds the popups, turns those extras into webUrl (adding token and phone
 * query parameters), configures the WebView and loads the page. The page calls native code through
 * the WebAPPInterface methods registered as "UpPictureView". Native code answers by loading
 * "javascript:" URLs that call the page's fromMobile* functions. Station fields (stationId,
 * stationName, subtype, setTop, hasVideo, mNavType) are set by page callbacks and later read by
 * the more-menu, the pin toggle, the video screen and the wiring-diagram request. Loading dialogs
 * are reference-counted so that overlapping work keeps one dialog open until the last hide.
 */
package com.dallelin.serlinkclient.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.NavigationBarType;
import com.dallelin.serlinkclient.bean.home.NavigationBarBean;
import com.dallelin.serlinkclient.event.EventNoCon;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventStationTop;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.home.ActivityScanerCode;
import com.dallelin.serlinkclient.home.SearchActivity;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.StatusBean;
import com.dallelin.serlinkclient.me.bean.FanNenWiringBean;
import com.dallelin.serlinkclient.me.bean.WiringDiagramBean;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.BuriedpointUtil;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideEngine;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PermissionsUtils;
import com.dallelin.serlinkclient.util.PictureUtil;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.util.systembartint.StatusBarUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.PhonePopWindow;
import com.dallelin.serlinkclient.wedgit.popoup.BrowserPopup;
import com.dallelin.serlinkclient.wedgit.popoup.SelectMapDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implementing AMapLocationListener lets the activity pass itself to CommonUtil.initMapView, so
 * location fixes arrive in onLocationChanged below.
 */
public class PublicWebUrlActivity extends BaseActivity<Presenter> implements IBaseView, AMapLocationListener {


    private static final String TAG = PublicWebUrlActivity.class.getName();

    @BindView(R.id.cl_base_back)
    ConstraintLayout clBack;
    @BindView(R.id.tv_web_back)
    TextView tvWebBack;
    @BindView(R.id.tv_base_select)
    TextView tvSelect;
    @BindView(R.id.iv_base_more)
    ImageView ivMore;
    @BindView(R.id.iv_base_qr)
    ImageView ivQr;
    @BindView(R.id.tv_base_back_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.base_line)
    View baseLine;
    @BindView(R.id.iv_base_service)
    ImageView ivService;
    @BindView(R.id.tv_base_search)
    TextView tvSearch;
    @BindView(R.id.iv_base_share)
    ImageView ivShare;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.iv_base_edit)
    ImageView ivEdit;
    /**
     * Shows webUrl. It is torn down in destory, and every fromMobile* helper writes into it
     * through loadUrl.
     */
    @BindView(R.id.wv_public)
    WebView mWebView;
    @BindView(R.id.tv_debug)
    TextView tvDebug;
    /**
     * Built by initBundleData from the "web_view_url" extra. It is also the reference site for
     * shouldOverrideUrlLoading and for the same-site token check in tellMobilePush.
     */
    private String webUrl;
    /**
     * Passed to the picker as its preselected media and replaced by the picker's result; it is
     * cleared once the path has been read, so normally nothing is preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String pathString;
    /**
     * Width and height of the aspect ratio (3:2) handed to the picker through withAspectRatio in
     * selectPicture.
     */
    private int aspect_ratio_x = 3, aspect_ratio_y = 2;
    /**
     * Pin state reported by the page: 1 means pinned and any other value is treated as not pinned.
     * requestSetTop sends the opposite value and flips this field only on success.
     */
    private int setTop;
    /**
     * Decides what checkPerm opens once permissions are held: true opens the QR scanner, false
     * opens the picture picker. Every caller sets it just before calling checkPerm.
     */
    private boolean isQr;
    /**
     * Filled only by tellMobileGetStationId. Until the page reports a station it stays null, and
     * the wiring, video and pin actions send that null.
     */
    private String stationId;
    private String stationName;
    private boolean isCon;
    private boolean isDialogHide;
    /**
     * Mirrors the last network event: con gates the reload button, and conn is the "1"/"0" string
     * sent to the page.
     */
    private boolean con = true;
    private String conn = "1";
    private LinearLayout llSiteAddress;
    private LinearLayout linWiring;
    private LinearLayout linVideo;
    private String hasVideo;
    private TextView tvTop;
    private ImageView ivTop;
    /**
     * Station subtype string from the page. It decides which more-menu rows are shown and which
     * left icon tvSelect gets.
     */
    private String subtype;
    private IdataStationsBean idataStationsBean;
    /**
     * Last navigation type from tellMobileNavType. tellMobileGetStationId picks a station icon
     * only when this is "7" or "19", so the page must send the nav type before the station data
     * for the icon to appear.
     */
    private String mNavType;
    private SelectMapDialog selectMapDialog;
    /**
     * Last successful location fix. These stay 0.0 until a fix succeeds, and addressJsonString
     * always sends them, so a later failure resends the previous fix's coordinates together with
     * empty text fields.
     */
    private double latitude;
    private double longitude;
    private Address address;

    /**
     *onCreate
     */
    @Override
    protected void initPresenter() {
        // Must stay paired with the unregister in destory; onEventNoCon and htmlUpPictureMsg only
        // receive events while registered.
        EventBusUtils.getIntance().register(this);
        InfoPrefs.init("xa_splash",this);
        // bundle keeps the launching extras. initBundleData reads it, and the video, wiring and
        // station callbacks later add keys to the same object and pass it on to other screens.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }


    /**
     *onDestory
     */
    @Override
    protected void destory() {
        // Unregisters first, so no EventBus delivery can reach the WebView once it is being
        // destroyed.
        EventBusUtils.getIntance().unregister(this);
        if (mWebView != null) {
            // Loading is stopped and JavaScript switched off before history is cleared and destroy
            // is called; the WebView must not be used after destroy.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);//js禁用，本网页即可停止加载。
            mWebView.clearHistory();//清除浏览历史
            mWebView.destroy();
        }
    }
    /**
     * 网络状态变化通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoCon(EventNoCon event) {
        // A null event is ignored. Otherwise both flags are updated together and the page is told
        // the new state, for example a disconnected event sets con false, conn "0" and calls
        // fromMobileUpdateNetworkReachable('0').
        if (event != null) {
            if (event.isCon()) {
                con = true;
                conn="1";
            } else {
                conn="0";
                con = false;
            }
            fromMobileUpdateNetworkReachable(conn);
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_public;
    }

    /**
     * Positional flags: 0 back, 1 select, 2 edit, 3 service, 4 share, 5 QR, 6 cancel, 7 search, 8
     * whole bar, 9 more, 10 debug label. A shorter array leaves the remaining views unchanged. For
     * example, eleven flags with only the first two true show back and select, hide every other
     * icon, and keep the bar visible.
     */
    private void setViewVisibility(boolean... enables) {
        //后退
        if (enables.length > 0) {
            ivBack.setVisibility(enables[0] ? View.VISIBLE : View.GONE);
        }
        //选择
        if (enables.length > 1) {
            tvSelect.setVisibility(enables[1] ? View.VISIBLE : View.GONE);
        }
        //编辑
        if (enables.length > 2) {
            ivEdit.setVisibility(enables[2] ? View.VISIBLE : View.GONE);
        }
        //客服
        if (enables.length > 3) {
            // The service icon is hidden whenever the stored contact list is empty, whatever flag
            // 3 says.
            if (InfoPrefs.getContactList().size() > 0) {
                ivService.setVisibility(enables[3] ? View.VISIBLE : View.GONE);
            } else {
                ivService.setVisibility(View.GONE);
            }
        }
        //分享
        if (enables.length > 4) {
            ivShare.setVisibility(enables[4] ? View.VISIBLE : View.GONE);
        }
        //Qcode
        if (enables.length > 5) {
            ivQr.setVisibility(enables[5] ? View.VISIBLE : View.GONE);
        }
        //取消
        if (enables.length > 6) {
            tvCancle.setVisibility(enables[6] ? View.VISIBLE : View.GONE);
        }
        //搜索
        if (enables.length > 7) {
            tvSearch.setVisibility(enables[7] ? View.VISIBLE : View.GONE);
        }
        //..控制view
        if (enables.length > 8) {
            // This flag is inverted: true hides the whole bar and false shows it.
            clBack.setVisibility(enables[8] ? View.GONE : View.VISIBLE);
        }
        //...更多
        if (enables.length > 9) {
            // The more icon stays hidden unless the "showStationMore" preference is true; flag 9
            // matters only in that case.
            if (!InfoPrefs.getBoolean("showStationMore")) {
                ivMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(enables[9] ? View.VISIBLE : View.GONE);
            }
        }
        //debug提示
        if (enables.length > 10) {
            tvDebug.setVisibility(enables[10] ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Query parameters are joined with "?" or "&" depending on whether the URL already has a
     * query. A URL "X" becomes "X?tokenFN=<token>&phone=<phone>", and "X?a=1" becomes
     * "X?a=1&tokenFN=<token>&phone=<phone>". Without the key, webUrl keeps its earlier value.
     */
    private void initBundleData() {
        if (bundle != null && bundle.containsKey("web_view_url")) {
            StringBuffer buffer = new StringBuffer();
            if (bundle.getString("web_view_url").contains("?")) {
                buffer.append(bundle.getString("web_view_url")).append("&tokenFN=").append(InfoPrefs.getData("fanNen_token"));
            } else {
                buffer.append(bundle.getString("web_view_url")).append("?tokenFN=").append(InfoPrefs.getData("fanNen_token"));
            }
            webUrl = buffer.append("&phone=").append(InfoPrefs.getData("user_phone")).toString();
        }
        if (bundle != null && bundle.containsKey("web_view_title")) {
            String title = bundle.getString("web_view_title");
            // Three fixed titles hide the native bar and show the floating back text instead. Any
            // other title is written into the bar, which stays visible.
            switch (title) {
                case "光伏通":
                case "账单优化":
                case "热力管托":
                    clBack.setVisibility(View.GONE);
                    tvWebBack.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvTitle.setText(title);
                    clBack.setVisibility(View.VISIBLE);
                    tvWebBack.setVisibility(View.GONE);
                    break;

            }
        }
        // Runs after the title switch, so show=true forces the floating-back layout even when a
        // plain title was given.
        if (bundle != null && bundle.containsKey("show")) {
            if (bundle.getBoolean("show")) {
                clBack.setVisibility(View.GONE);
                tvWebBack.setVisibility(View.VISIBLE);
            }
        }
        // The station bean is used for the wiring-diagram title and to decide whether the
        // site-address row is shown.
        if (bundle != null && bundle.containsKey("stationsBean")) {
            idataStationsBean = (IdataStationsBean) bundle.getSerializable("stationsBean");
        }
    }


    /**
     * 对界面进行初始化
     */
    @Override
    public void init() {
        browserPopup = new BrowserPopup(this);
        phonePopWindow = new PhonePopWindow(this);
        selectMapDialog = new SelectMapDialog(this);
        // Initial visibility comes from the stored "isCon" flag, which defaults to connected.
        // onPageFinished checks it again and shows the page once it is connected.
        if (!SPUtil.getBoolean(this, "isCon", true)) {

            llNoWifi.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        } else {
            llNoWifi.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }
        // Must run before initWebView, because webLoad loads the webUrl built here.
        initBundleData();
        initWebView();

        // The PopupWindow is created once. showPop then fills it and binds linWiring, linVideo,
        // llSiteAddress, tvTop and ivTop, which setMoreUi and tellMobileGetStationId use later.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
        }
        showPop();
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoggerUtils.e(TAG, "ivBack.onClick()");
                // Goes back through the page's history first and closes the screen only when there
                // is no history left; the floating back text below does the same.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        tvWebBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // INVISIBLE rather than GONE keeps the line laid out, so it still has a width and can
        // anchor the more popup.
        baseLine.setVisibility(View.INVISIBLE);
        tvSelect.setOnClickListener(noDoubleClickListener);
        ivQr.setOnClickListener(noDoubleClickListener);
        ivShare.setOnClickListener(noDoubleClickListener);
        ivService.setOnClickListener(noDoubleClickListener);
        ivEdit.setOnClickListener(noDoubleClickListener);
        tvCancle.setOnClickListener(noDoubleClickListener);
        tvSearch.setOnClickListener(noDoubleClickListener);
        tvReload.setOnClickListener(noDoubleClickListener);
        ivMore.setOnClickListener(noDoubleClickListener);
    }
    /**
     * Counts showLoadingDialog calls not yet matched by hideLoadingDialog. Example: page start
     * (1), a request (2), page finish (1) keeps the dialog open, and the request's callback (0)
     * dismisses it.
     */
    private AtomicInteger waitDialogCount = new AtomicInteger(0);
    private void showLoadingDialog(String msg) {
        // An empty message falls back to the default loading text.
        if (msg.isEmpty()) {
            msg = "数据获取中...";
        }
        // The first caller opens the dialog. Later callers reuse it and only update its message.
        if (waitDialogCount.get() == 0) {
            WaitDialog.show(this, msg);
        } else {
            WaitDialog.show(this, msg).setMessage(msg);
        }
        waitDialogCount.getAndIncrement();
    }


    private void hideLoadingDialog() {
        // Dismisses whenever the count after decrementing is zero or less; a hide with no matching
        // show therefore closes any open dialog.
        if (waitDialogCount.decrementAndGet() <= 0) {
            WaitDialog.dismiss();
        }
    }
    /**
     * One shared listener for the toolbar views, dispatched by view id.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_base_back_cancle) {
                // Cancel steps the page back without closing the activity.
                mWebView.goBack();

            } else if (i == R.id.tv_reload) {
                // Reload runs only while the last network event reported a connection; otherwise
                // the user gets a toast.
                if (con) {
                    mWebView.reload();
                } else {
                    ToastUtil.show(PublicWebUrlActivity.this, "当前网络无联接");
                }

            } else if (i == R.id.iv_base_edit) {
                fromMobileNavRightEdit();

            } else if (i == R.id.iv_base_more) {
                // The menu rows are recomputed before each display, so they reflect the latest
                // station data from the page.
                setMoreUi();
                // The horizontal offset is baseLine's width minus the popup's width, so the popup
                // drops below the invisible line.
                int xOff = baseLine.getWidth() - mPopupWindow.getWidth();
                mPopupWindow.showAsDropDown(baseLine, xOff, 0);

            } else if (i == R.id.iv_base_qr) {
                // Sets the scanner mode before checkPerm, which opens the scanner directly when
                // camera and storage permissions are already held.
                isQr = true;
                checkPerm();

            } else if (i == R.id.iv_base_service) {
                if (phonePopWindow != null && !phonePopWindow.isShowing()) {
                    // Records a "c_service_contact" event with the stored phone and user values,
                    // then shows the contact popup; nothing happens if the popup is already
                    // showing.
                    BuriedpointUtil.getstationsSurvey("c_service_contact", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                    phonePopWindow.showPopWindow();
                }

            } else if (i == R.id.iv_base_share) {
              // Uses the station id and name last reported by the page.
              requestWiringDiagramUrl(stationId,stationName);

            } else if (i == R.id.tv_base_search) {
                IntentUtils.getIntance().intent(PublicWebUrlActivity.this, SearchActivity.class, null);

            } else if (i == R.id.tv_base_select) {
                fromMobileNavDropDown();

            }

        }
    };
    private PopupWindow mPopupWindow;
    private BrowserPopup browserPopup;
    private PhonePopWindow phonePopWindow;
    /**
     * Inflates the more-menu once and configures it as focusable and dismissable by touches
     * outside it. Each row handler does its action and then dismisses the popup.
     */
    public void showPop() {
        View contentView = LayoutInflater.from(PublicWebUrlActivity.this).inflate(R.layout.pop_more_and_more, null);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        LinearLayout llWeb = contentView.findViewById(R.id.lin_xcan_code);
        linWiring = contentView.findViewById(R.id.lin_wiring_diagram);
        linVideo = contentView.findViewById(R.id.lin_video_play);
        llSiteAddress = contentView.findViewById(R.id.ll_site_address);
        LinearLayout ll_show_top = contentView.findViewById(R.id.ll_show_top);
        tvTop = contentView.findViewById(R.id.tv_top);
        ivTop = contentView.findViewById(R.id.iv_top);
        llWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQr = true;
                checkPerm();
                mPopupWindow.dismiss();
            }
        });
        linWiring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWiringDiagramUrl(stationId,stationName);
                mPopupWindow.dismiss();
            }
        });


        linVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds stationId to the shared bundle, so VideoActivity receives the original
                // launch extras as well as the station id.
                bundle.putString("stationId", stationId);
                IntentUtils.getIntance().intent(PublicWebUrlActivity.this, VideoActivity.class, bundle);
                mPopupWindow.dismiss();
            }
        });
        llSiteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromMobileNavRightMapDetail();
                mPopupWindow.dismiss();
            }
        });
        ll_show_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //置顶、取消
                requestSetTop();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Source "2" hides the wiring and video rows. Otherwise subtypes "1", "16" and "3" hide both
     * rows, any other non-empty subtype shows wiring and shows video only when hasVideo is "1",
     * and an empty subtype leaves both rows as they were. The site-address row needs a station
     * bean with both coordinates non-zero.
     */
    private void setMoreUi() {

        if ("2".equals(InfoPrefs.getData("source"))) {
            linWiring.setVisibility(View.GONE);
            linVideo.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(subtype)) {
                switch (subtype) {
                    case "1":
                    case "16":
                    case "3":
                        linWiring.setVisibility(View.GONE);
                        linVideo.setVisibility(View.GONE);
                        break;
                    default:
                        linWiring.setVisibility(View.VISIBLE);
                        if ("1".equals(hasVideo)) {
                            linVideo.setVisibility(View.VISIBLE);
                        } else {
                            linVideo.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
        if (idataStationsBean != null && idataStationsBean.getLatitude() != 0 && idataStationsBean.getLogitude() != 0) {
            llSiteAddress.setVisibility(View.VISIBLE);
        } else {
            llSiteAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server for the opposite of the current pin state. Example: setTop 1 sends 0, and on
     * success the label and icon switch to "pin", a toast confirms, setTop becomes 0 and
     * EventStationTop is posted. On failure setTop and the labels stay unchanged. Every callback
     * path hides the dialog exactly once.
     */
    private void requestSetTop() {
        showLoadingDialog("");
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestStationTop(InfoPrefs.getData("company"), InfoPrefs.getData("source"),setTop == 1 ? 0 : 1, stationId, stationName, subtype)
                .enqueue(new RequestCallback<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean bean, String msg) {
                        hideLoadingDialog();
                        if (setTop == 1) {
                            tvTop.setText("置顶展示");
                            ivTop.setImageResource(R.mipmap.icon_station_detail_top);
                            ToastUtil.show(PublicWebUrlActivity.this, "已取消置顶");
                            setTop = 0;
                        } else {
                            tvTop.setText("取消置顶");
                            ivTop.setImageResource(R.mipmap.icon_station_cancel_top);
                            ToastUtil.show(PublicWebUrlActivity.this, "已置顶展示");
                            setTop = 1;
                        }
                        EventStationTop eventStationTop = new EventStationTop();
                        EventBusUtils.getIntance().eventSendMsg(eventStationTop);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        hideLoadingDialog();
                        TipDialog.show(PublicWebUrlActivity.this, msg, TipDialog.TYPE.ERROR);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        hideLoadingDialog();
                        TipDialog.show(PublicWebUrlActivity.this, "请求失败,请稍后重试", TipDialog.TYPE.ERROR);
                    }
                });

    }

    /**
     * Two back ends are chosen by the stored source. Source "2" sends a GET with both stored
     * tokens and stationId. Any other source calls the home API with company, station and the
     * numeric iDataId. Both open WiringDiagramActivity with "title" and "wiringUrl" added to the
     * shared bundle.
     */
    private void requestWiringDiagramUrl(String stationId, String stationName) {
        showLoadingDialog("");
        try {
            if ("2".equals(InfoPrefs.getData("source"))) {
                OkGo.<String>get(Urls.BUSINESS_WIRING_FANNEN).tag(this)
                        .headers("x-serlink-token",SerlinkClientApp.getInstance().getUserToken())
                        .headers("x-fanneng-token",InfoPrefs.getData("fanNen_token"))
                        .headers("osType","2")
                        .headers("userType","1")
                        .headers("version","1.4.81")
                        .headers("apiVersion","1.1")
                        .params("stationId",stationId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                hideLoadingDialog();
                                // A body that cannot be parsed gives null, and then only the
                                // dialog is hidden.
                                FanNenWiringBean fanNenWiringBean = JsonUtils.parseByGson(response.body(), FanNenWiringBean.class);
                                if (fanNenWiringBean != null) {
                                    if (fanNenWiringBean.getCode() == 200) {
                                        if (bundle == null) {
                                            bundle = new Bundle();
                                        }
                                        // A missing data block yields an empty URL instead of
                                        // failing. The title prefers the station bean's name over
                                        // stationName and appends a fixed suffix.
                                        String url = fanNenWiringBean.getData() == null ? "" : fanNenWiringBean.getData().getStationPath();
                                        bundle.putString("title",(idataStationsBean == null ? stationName : idataStationsBean.getName())+"接线图");
                                        bundle.putString("wiringUrl", url);
                                        IntentUtils.getIntance().intent(PublicWebUrlActivity.this, WiringDiagramActivity.class, bundle);
                                        BuriedpointUtil.getstationsSurvey("c_index_diagram", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                                    } else if (fanNenWiringBean.getCode() == 401 || fanNenWiringBean.getCode() == 403 || fanNenWiringBean.getCode() == 407) {
                                        TipDialog.show(PublicWebUrlActivity.this, "登录状态已失效 请重新登录", TipDialog.TYPE.ERROR);

                                    } else {
                                        TipDialog.show(PublicWebUrlActivity.this, fanNenWiringBean.getMsg(), TipDialog.TYPE.ERROR);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                hideLoadingDialog();
                                TipDialog.show(PublicWebUrlActivity.this, "请求失败,请稍后重试", TipDialog.TYPE.ERROR);
                            }
                        });
            } else {
                ResquestManager.getInstance()
                        .iHomeApiServer()
                        .requestWiringDiagram(InfoPrefs.getData("company"), stationId, stationName, Integer.parseInt(InfoPrefs.getData("iDataId")))
                        .enqueue(new RequestCallback<WiringDiagramBean>() {
                            @Override
                            protected void onSuccess(WiringDiagramBean bean, String msg) {
                                hideLoadingDialog();
                                if (bean != null) {
                                    String title = bean.getTitle();
                                    String wiringUrl = bean.getUrl();
                                    if (bundle == null) {
                                        bundle = new Bundle();
                                    }
                                    bundle.putString("title",title);
                                    bundle.putString("wiringUrl", wiringUrl);
                                    IntentUtils.getIntance().intent(PublicWebUrlActivity.this, WiringDiagramActivity.class, bundle);
                                    BuriedpointUtil.getstationsSurvey("c_index_diagram", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                                }

                            }

                            @Override
                            protected void onFailure(int code, String msg) {
                                hideLoadingDialog();
                                TipDialog.show(PublicWebUrlActivity.this, msg, TipDialog.TYPE.ERROR);
                            }

                            @Override
                            protected void onException(Throwable throwable) {
                                hideLoadingDialog();
                                TipDialog.show(PublicWebUrlActivity.this, throwable.getMessage(), TipDialog.TYPE.ERROR);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingDialog();
        }
    }

    /**
     * Asks the page to show its map detail by calling its fromMobileNavRightMapDetail function.
     */
    public void fromMobileNavRightMapDetail() {

        mWebView.loadUrl("javascript:fromMobileNavRightMapDetail()");
    }

    /**
     * Left icon for tvSelect. It persists between station callbacks, so a subtype with no matching
     * case keeps the previously chosen icon.
     */
    private Drawable drawable;


    @SuppressLint({"JavascriptInterface", "NewApi", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings websettings = mWebView.getSettings();
        // Single-column layout without a wide viewport or zoom keeps the page at screen width.
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(false);

        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //解决  http https 冲突
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


        //滚动条一般都不显示,这里去掉滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(webChromeClient);
        //设置webview监听者
        mWebView.setWebViewClient(webViewClient);
        mWebView.addJavascriptInterface(new WebAPPInterface(), "UpPictureView");

        //加载webview
        webLoad();

    }

    //自己列出webclient
    private WebViewClient webViewClient = new WebViewClient() {
        // Every navigation the page starts is handed to CommonUtil.loadSameSite along with webUrl.
        // Returning true means the WebView itself never follows the link.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CommonUtil.getIntance().loadSameSite(view, url, webUrl);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load.
            handler.cancel();//证书校验失败时取消加载
        }
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Hides the loading dialog opened in onPageStarted and shows the page again if the
            // stored connection flag says the device is connected.
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if (webView != null) {
                hideLoadingDialog();
            }
            if (SPUtil.getBoolean(PublicWebUrlActivity.this, "isCon", true)) {
                mWebView.setVisibility(View.VISIBLE);
                llNoWifi.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Paired with the hide in onPageFinished through the shared counter.
            showLoadingDialog("");
        }
    };
    //自定义WebChromeClient
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };


    /**
     * Loads the current webUrl; onNewIntent calls it again after rebuilding the URL.
     */
    private void webLoad() {
        LoggerUtils.e(TAG, "webUrl:" + webUrl);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Opens PdfWebViewActivity with "url" and "title" extras.
     */
    private void pdf(String url, String title) {
        Intent intent = new Intent(this, PdfWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);

    }
    /**
     * 请求定位权限,并获取位置信息
     */

    @AfterPermissionGranted(200)
    protected void locationPermission() {
        String[] params = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        if (EasyPermissions.hasPermissions(this, params)) {
            getLocation();
        } else {
            addressJsonString("","","","","");
            EasyPermissions.requestPermissions(PublicWebUrlActivity.this, "您好,为了您的定位功能正常使用，请您同意授予定位权限", 200, params);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, which triggers the @AfterPermissionGranted methods
        // for request codes 100 and 200.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void getLocation() {
        boolean isOpen = CommonUtil.getIntance().isOPen(this);
        // If isOPen reports false, only the GPS dialog is shown and the page gets no location
        // reply from this call.
        if (!isOpen) {
            CommonUtil.getIntance().openGPSDialog(PublicWebUrlActivity.this);
            return;
        }
        // Starts locating with this activity as the listener; the result arrives in
        // onLocationChanged.
        CommonUtil.getIntance().initMapView(this, this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            // Error code 0 means success. Locating is then stopped so only one fix is sent, the
            // coordinates are stored, and the text fields go to the page. A failed or null fix
            // sends empty strings and shows a toast.
            if (aMapLocation.getErrorCode() == 0) {
                CommonUtil.getIntance().stopLocation();
                //可在其中解析amapLocation获取相应内容。
                LoggerUtils.d("高德地图", aMapLocation.toString());
                //定位区域信息
                String province = aMapLocation.getProvince();//省信息
                String city = aMapLocation.getCity();//城市信息
                String district = aMapLocation.getDistrict();//城区信息
                String country = aMapLocation.getCountry();//国家信息
                String address = aMapLocation.getAddress();//详细地址信息
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                addressJsonString(city, province, district, address, country);
            } else {
                addressJsonString("","","","","");
                Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            addressJsonString("","","","","");
            Toast.makeText(this, "位置信息获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 组装地址信息并传给前端
     *
     * @param city
     * @param province
     * @param district
     * @param address
     * @param country
     */
    private void addressJsonString(String city, String province, String district, String address, String country) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", city);
            jsonObject.put("country", country);
            jsonObject.put("province", province);
            jsonObject.put("district", district);
            jsonObject.put("address", address);
            jsonObject.put("latitude", latitude);
            jsonObject.put("logitude", longitude);
            jsonObject.put("location_desc", address);
            LoggerUtils.e(TAG, "address:" + jsonObject.toString());
            fromMobileLocationInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user id, name and phone to the page. On a JSON error the literal text
     * "null" is sent instead.
     */
    private void tellHtmlCompanyData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", InfoPrefs.getData("iDataId"));
            jsonObject.put("name", InfoPrefs.getData("user_real_name"));
            jsonObject.put("phone", InfoPrefs.getData("idataPhone"));
            // JSONObject.put with a null value removes the key, so "companies" never appears in
            // the output.
            jsonObject.put("companies", null);
            jsonObject.put("version", "1.4.81");
            // replaceAll deletes every backslash in the serialised text, so any escape JSONObject
            // wrote loses its backslash before the text reaches the page.
            fromMobileGiveCompanyData(jsonObject.toString().replaceAll("\\\\", ""));
        } catch (JSONException e) {
            //解析数据异常
            fromMobileGiveCompanyData("null");
        }

    }

    /**
     * Wraps the cached company id, name and source as JSON for fromMobileUpdatePark; a JSON error
     * only logs a stack trace.
     */
    private void updatePark(String companyId, String companyName, String source) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyId", companyId);
            jsonObject.put("companyName", companyName);
            jsonObject.put("source", source);
            fromMobileUpdatePark(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给予前端地址信息
     *
     * @param locationInfo
     */
    private void fromMobileLocationInfo(String locationInfo) {
        Log.i("whq", locationInfo.toString());
        // Backslashes are doubled before quotes are escaped, so the text fits inside a
        // single-quoted JavaScript string; reversing the order would double the backslash added
        // before each quote. Example: it's becomes it\'s.
        mWebView.loadUrl("javascript:fromMobileLocationInfo('" + locationInfo.replace("\\", "\\\\").replace("'", "\\'") + "')");
    }

    /**
     * 告诉前端网络变化.fromMobileUpdateNetworkReachable
     */
    private void fromMobileUpdateNetworkReachable(String type) {
        LoggerUtils.e(TAG, "告诉前端网络变化.fromMobileUpdateNetworkReachable：" + type);
        // Sends the conn field; the type parameter is only logged.
        mWebView.loadUrl("javascript:fromMobileUpdateNetworkReachable('" + conn + "')");
    }

    private void fromMobileGiveCompanyData(String info) {
        LoggerUtils.e(TAG, "给予前端用户公司信息-fromMobileGiveCompanyData：" + info);
        // Passes info as a single-quoted string argument to the page function.
        mWebView.loadUrl("javascript:fromMobileGiveCompanyData('" + info + "')");
    }


    private void fromMobileGetVersion(String versionName) {
        LoggerUtils.e(TAG, "给予前端版本号信息-fromMobileGetVersion：" + versionName);
        // Passes the version name as a single-quoted string argument.
        mWebView.loadUrl("javascript:fromMobileGetVersion('" + versionName + "')");
    }

    private void fromMobileUpdatePark(String parkInfo) {
        LoggerUtils.e(TAG, "给予前端缓存的园区信息.fromMobileUpdatePark：" + parkInfo);

        // Passes the park JSON as a single-quoted string argument.
        mWebView.loadUrl("javascript:fromMobileUpdatePark('" + parkInfo + "')");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Takes the new intent's extras as the shared bundle and rebuilds webUrl. The current page
        // is reloaded and then webUrl is loaded.
        bundle = intent.getExtras();
        initBundleData();
        mWebView.reload();
        webLoad();
    }

    /**
     * Bridge object the page reaches as UpPictureView. Each tellMobile* or evokeNative* call
     * arrives on a background thread and does its view work inside runOnUiThread.
     */
    class WebAPPInterface implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * 前端请求上传图片
         */
        @JavascriptInterface
        public void tellMobileTerminalUpPicture() {
            LoggerUtils.e(TAG, "我收到了~~~~");
            runOnUiThread(() -> {

                // Choosing picture mode before checkPerm opens the picker. The uploaded path comes
                // back to the page through htmlUpPictureMsg.
                isQr = false;
                checkPerm();

            });
        }

        /**
         * 获取位置
         */
        @JavascriptInterface

        public void tellMobileLocationInfo() {
            runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileLocationInfo()");
                // Runs the location permission check, which always ends with a
                // fromMobileLocationInfo reply or a pending permission request.
                locationPermission();
            });
        }

        /**
         * 打开新页面
         */
        @JavascriptInterface
        public void tellMobilePush(String url) {
            runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobilePush().url:" + webUrl);

                // Empty input or the text "undefined" from JavaScript is ignored.
                if (TextUtils.isEmpty(url) || url.equals("undefined")) {
                    return;
                }
                //只给本页所在站点的地址带上token
                String push = CommonUtil.isSameSite(url, webUrl) ? url + (url.contains("?") ? "&" : "?") + "token=" + InfoPrefs.getData("user_token") : url;
                LoggerUtils.e(TAG, "tellMobilePush().url:" + url);
                IntentUtils.getIntance().toWebViewActivity(PublicWebUrlActivity.this, push, true);

            });
        }

        /**
         * 弹出地图选择
         */
        @JavascriptInterface
        public void tellMobileShowMapListSheet(String lat) {
            LoggerUtils.e(TAG, "tellMobileShowMapListSheet" + lat);
            runOnUiThread(() -> {
                //调用地图
                selectMapDialog.show(lat);
            });
        }


        /**
         * 显示合作申请
         */
        @JavascriptInterface
        public void tellMobilShowCooperateApply(String json) {
            runOnUiThread(() -> {
                // Ignores empty or "undefined" input. Otherwise it posts the raw JSON in an
                // EventShowCooperate and reloads the page.
                if (TextUtils.isEmpty(json) || json.equals("undefined")) {
                    return;
                }
                Log.e(TAG, "tellMobilShowCooperateApply: "+json );
                EventShowCooperate showCooperate = new EventShowCooperate();
                showCooperate.setS(json);
                EventBusUtils.getIntance().eventSendMsg(showCooperate);
                mWebView.reload();

            });
        }

        /**
         * 获取公司信息
         */
        @JavascriptInterface
        public void tellMobileGetCompanyData() {
            runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileGetCompanyData()");
                tellHtmlCompanyData();
            });
        }

        /**
         * 缓存的园区信息
         */
        @JavascriptInterface
        public void tellMobileReturnCompanyInfo() {
            runOnUiThread(() -> {
                LoggerUtils.e(TAG, "前端询问移动端本地功园区数据.tellMobileReturnCompanyInfo()");
                // When a company is cached, the cached park data is sent. Otherwise the page
                // function is called with a JavaScript null, not the string "null".
                if (InfoPrefs.contains("company")) {
                    LoggerUtils.e(TAG, "本地有缓存的公司信息()");
                    updatePark(InfoPrefs.getData("company"), InfoPrefs.getData("companyName"), InfoPrefs.getData("source"));
                } else {

                    LoggerUtils.e(TAG, "本地没有缓存的公司信息()");
                    mWebView.loadUrl("javascript:fromMobileUpdatePark(null)");
                }
            });
        }

        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void tellMobileCallPhone(String url) {
            runOnUiThread(() -> {
                // Expects a JSON array and dials only the first element's "tel". Example:
                // [{"tel":"123"}] calls callPhone with "123". An empty array, a missing key, an
                // empty value or the text "null" does nothing.
                if (TextUtils.isEmpty(url) || url.equals("undefined")) {
                    return;
                }
                LoggerUtils.e(TAG, "tellMobileCallPhone()" + url);
                try {
                    JSONArray jsonArray = new JSONArray(url);
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject.has("tel")) {
                            String tel = jsonObject.getString("tel");
                            if (!TextUtils.isEmpty(tel) && !"null".equals(tel)) {
                                CommonUtil.getIntance().callPhone(PublicWebUrlActivity.this, tel);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * 接收前端的跳转消息
         */
        @JavascriptInterface
        public void tellMobileNavPush(String json) {
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(json) || json.equals("undefined")) {
                    return;
                }
                // title and url default to empty, so a JSON object without "url" goes to the last
                // branch.
                String title = "";
                String url = "";
                LoggerUtils.e(TAG, "tellMobileNavPush():" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("title")) {
                        LoggerUtils.e(TAG, "tellMobileNavPush.json.title:" + jsonObject.getString("title"));
                        title = jsonObject.getString("title");
                    }
                    if (jsonObject.has("url")) {
                        LoggerUtils.e(TAG, "tellMobileNavPush.json.url:" + jsonObject.getString("url"));
                        url = jsonObject.getString("url");
                    }

                    // Routing uses case-sensitive suffixes without a dot. Spreadsheet, drawing and
                    // Word suffixes show an error. "pdf" opens the PDF viewer, upper- or
                    // lower-case png/jpg opens ImageActivity, and anything else, such as "x.PDF",
                    // opens a titled web view.
                    if (url.endsWith("xls") || url.endsWith("xls") || url.endsWith("xlsx") || url.endsWith("dwg") || url.endsWith("doc") || url.endsWith("docx")) {
                        TipDialog.show(PublicWebUrlActivity.this, "无法打开", TipDialog.TYPE.ERROR);
                    } else if (url.endsWith("pdf")) {
                        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        // When the write permission is missing, this only requests it (code 300)
                        // and no file opens on this call.
                        if (EasyPermissions.hasPermissions(PublicWebUrlActivity.this, params)) {
                            pdf(url, title);
                        } else {
                            EasyPermissions.requestPermissions(PublicWebUrlActivity.this, "您好,为了正常打开文件，请您同意授予读取权限", 300, params);

                        }


                    } else if (url.endsWith("png") || url.endsWith("PNG")
                            || url.endsWith("jpg") || url.endsWith("JPG")) {
                        Intent intent = new Intent(PublicWebUrlActivity.this, ImageActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    } else {
                        IntentUtils.getIntance().toWebVieTitlewActivity(PublicWebUrlActivity.this, url, title);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * 接收前端的导航栏类型
         */
        @JavascriptInterface
        public void tellMobileNavType(String json) {
            runOnUiThread(() -> {
                LoggerUtils.e(TAG, "tellMobileNavType()" + json);
                if (TextUtils.isEmpty(json) || json.equals("undefined")) {
                    return;
                }
                // Gson gives null for empty JSON, which returns early; the type string selects a
                // toolbar layout.
                NavigationBarType navigationBarType = new Gson().fromJson(json, NavigationBarType.class);
                if (navigationBarType == null) {
                    return;
                }
                mNavType = navigationBarType.getType();
                switch (mNavType) {
                    // Types "7" and "19" show back and select. With "showStationMore" on they also
                    // show service and more, and type "7" also clears the centre title.
                    case "7":
                        tvTitle.setText("");
                        tvSelect.setText(navigationBarType.getTitle());
                        if (!InfoPrefs.getBoolean("showStationMore")) {
                            setViewVisibility(true, true, false, false, false, false, false, false, false, false, false);
                        } else {
                            setViewVisibility(true, true, false, true, false, false, false, false, false, true, false);

                        }
                        break;
                    case "19":
                        tvSelect.setText(navigationBarType.getTitle());
                        if (!InfoPrefs.getBoolean("showStationMore")) {
                            setViewVisibility(true, true, false, false, false, false, false, false, false, false, false);
                        } else {
                            setViewVisibility(true, true, false, true, false, false, false, false, false, true, false);

                        }
                        break;
                    case "14":

                        // Type "14" only chooses where the title goes: in the select text when
                        // isLeft is "1", otherwise centred.
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvSelect.setVisibility(View.VISIBLE);
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());
                        } else {
                            tvSelect.setVisibility(View.GONE);
                            tvTitle.setText(navigationBarType.getTitle());
                        }
                        break;
                    // Types 4, 8, 5, 12, 13 and 11 follow one pattern: isLeft "1" moves the title
                    // into the select text and shows select, otherwise the centre title is used.
                    // Each type adds one icon: 8 the QR icon, 5 edit, 12 share, 13 and 11 cancel,
                    // and 4 none.
                    case "4":
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());
                            setViewVisibility(true, true, false, false, false, false, false, false, false, false, false);
                        } else {
                            tvTitle.setText(navigationBarType.getTitle());
                            setViewVisibility(true, false, false, false, false, false, false, false, false, false, false);
                        }
                        break;
                    case "8":
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());
                            setViewVisibility(true, true, false, false, false, true, false, false, false, false, false);
                        } else {
                            tvTitle.setText(navigationBarType.getTitle());
                            setViewVisibility(true, false, false, false, false, true, false, false, false, false, false);
                        }
                        break;
                    case "5":
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());
                            setViewVisibility(true, true, true, false, false, false, false, false, false, false, false);
                        } else {
                            tvTitle.setText(navigationBarType.getTitle());
                            setViewVisibility(true, false, true, false, false, false, false, false, false, false, false);
                        }
                        break;
                    case "12":
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());
                            setViewVisibility(true, true, false, false, true, false, false, false, false, false, false);
                        } else {
                            tvTitle.setText(navigationBarType.getTitle());
                            setViewVisibility(true, false, false, false, true, false, false, false, false, false, false);
                        }
                        break;
                    case "13":
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());

                            setViewVisibility(true, true, false, false, false, false, true, false, false, false, false);
                        } else {
                            tvTitle.setText(navigationBarType.getTitle());

                            setViewVisibility(true, false, false, false, false, false, true, false, false, false, false);
                        }
                        break;
                    case "11":
                        if ("1".equals(navigationBarType.getIsLeft())) {
                            tvTitle.setText("");
                            tvSelect.setText(navigationBarType.getTitle());
                            setViewVisibility(true, true, false, false, false, false, true, false, false, false, false);
                        } else {
                            tvTitle.setText(navigationBarType.getTitle());
                            setViewVisibility(true, false, false, false, false, false, true, false, false, false, false);
                        }
                        break;

                    case "16":
                        // Type "16" shows the cancel text but hides the whole bar through flag 8.
                        setViewVisibility(false, false, false, false, false, false, true, false, true, false, false);
                        break;
                    case "1":
                        tvTitle.setText("");
                        // Ten flags show the service icon and search. Flag 10 is not passed, so
                        // the debug label keeps its current state.
                        setViewVisibility(false, false, false, true, false, false, false, true, false, false);
                        break;
                    default:

                        break;


                }

            });
        }

        /**
         * 接收前端类型与电站id
         */
        @JavascriptInterface
        public void tellMobileGetStationId(String json) {
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(json) || json.equals("undefined")) {
                    return;
                }
                LoggerUtils.e(TAG, "tellMobileGetStationId()" + json);
                // Stores the station fields and copies id, name and pin state into the shared
                // bundle for the screens opened later.
                NavigationBarBean navigationBar = new Gson().fromJson(json, NavigationBarBean.class);
                subtype = navigationBar.getSubtype();
                stationId = navigationBar.getId();
                stationName = navigationBar.getName();
                setTop = navigationBar.getSetTop();
                bundle.putString("stationId", stationId);
                bundle.putString("stationName", stationName);
                bundle.putInt("setTop", setTop);
                // Label and icon show the action the pin row will perform: "cancel pin" when
                // already pinned.
                tvTop.setText(setTop == 1 ? "取消置顶" : "置顶展示");
                hasVideo = navigationBar.getHasVideo();
                ivTop.setImageResource(setTop == 1 ? R.mipmap.icon_station_cancel_top : R.mipmap.icon_station_detail_top);

                // Only shows the video row here. Hiding it again is left to setMoreUi when the
                // menu opens.
                if ("1".equals(navigationBar.getHasVideo())) {
                    linVideo.setVisibility(View.VISIBLE);
                }
                // Status 3 shows the debug label and any other status hides it.
                if (navigationBar.getStatus() == 3) {
                    tvDebug.setVisibility(View.VISIBLE);
                } else {
                    tvDebug.setVisibility(View.GONE);
                }
                // Source "2" clears the icon. Otherwise an icon is chosen only for nav types
                // "7"/"19": subtypes 1, 3 and 16 clear it, and 201, 20, 203 and 202 each get a
                // fixed image.
                if ("2".equals(InfoPrefs.getData("source"))) {
                    drawable = null;
                } else {
                    if (("7".equals(mNavType) || "19".equals(mNavType))
                            && !TextUtils.isEmpty(subtype)) {
                        switch (Integer.valueOf(subtype)) {
                            case 1:
                            case 3:
                            case 16:
                                drawable = null;
                                break;
                            case 201:
                                drawable = getResources().getDrawable(R.mipmap.icon_station_heat);
                                break;

                            case 20:
                                drawable = getResources().getDrawable(R.drawable.small_guolu);
                                break;
                            case 203:
                                drawable = getResources().getDrawable(R.mipmap.icon_station_detail_cold);
                                break;

                            case 202:
                                drawable = getResources().getDrawable(R.mipmap.icon_station_detail_steam);
                                break;

                        }
                    }
                }

                // setCompoundDrawables draws a drawable using its own bounds, so without setBounds
                // the icon would have zero size.
                if (drawable != null) {
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                }
                tvSelect.setCompoundDrawables(drawable, null, null, null);


            });
        }

        /**
         * 获取版本号
         */
        @JavascriptInterface
        public void tellMobileReturnVersion() {
            LoggerUtils.e(TAG, "tellMobileReturnVersion().url:" + webUrl);
            runOnUiThread(() -> {
                // Replies with the app's version name through fromMobileGetVersion.
                String versionName = CommonUtil.getIntance().getAppVersionName(mContext);
                fromMobileGetVersion(versionName);
            });
        }

        /**
         * 告知移动端执行返回操作
         */
        @JavascriptInterface
        public void tellMobileGoBack() {
            LoggerUtils.e(TAG, "tellMobileGoBack() ");
            runOnUiThread(() -> {
                // Same back behaviour as the toolbar: page history first, then close the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            });
        }

        /**
         * type：1,进度条开启 2,进度条隐藏
         */
        @JavascriptInterface
        public void tellMobileShowProcess(String type) {
            runOnUiThread(() -> {
                LoggerUtils.e(TAG, "告诉type.fromMobileUpdateNetworkReachable：" + type);
                // "1" and "2" map to show and hide on the shared counter, so each "1" needs its
                // own "2". Other values are ignored.
                if (type.equals("1")) {
                    showLoadingDialog("");
                } else if (type.equals("2")) {
                    hideLoadingDialog();
                }
            });
        }
        /**
         * 更改导航背景颜色
         */
        @JavascriptInterface
        public void evokeNativeChangeNavBarBackgroundColor(String json) {
            runOnUiThread(() -> {
                try {
                    Log.d("whq", "evokeNativeChangeStatusBarBackgroundColor" + json);
                    Gson gson = new Gson();
                    StatusBean statusBean = gson.fromJson(json, StatusBean.class);
                    // An empty colour falls back to white. Any failure, such as bad JSON, missing
                    // data or text Color.parseColor rejects, also sets white.
                    String colorHexString = statusBean.getData().getColorHexString();
                    if (colorHexString.isEmpty()) {
                        colorHexString = "#FFFFFF";
                    }
                    clBack.setBackgroundColor(Color.parseColor(colorHexString));
                } catch (Exception e) {
                    clBack.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

            });
        }

        /**
         * 更改状态栏背景
         */
        @JavascriptInterface
        public void evokeNativeChangeStatusBarBackgroundColor(String json) {
            runOnUiThread(() -> {
                try {
                    Log.d("whq", "evokeNativeChangeStatusBarBackgroundColor" + json);
                    Gson gson = new Gson();
                    StatusBean statusBean = gson.fromJson(json, StatusBean.class);
                    // An empty colour means fully transparent. Any failure leaves the status bar
                    // colour unchanged.
                    String colorHexString = statusBean.getData().getColorHexString();
                    if (colorHexString.isEmpty()) {
                        colorHexString = "#00000000";
                    }
                    StatusBarUtils.setStatusBarColor(PublicWebUrlActivity.this, Color.parseColor(colorHexString));
                } catch (Exception e) {

                }
            });
        }

        /**
         * evokeNativeChangeStatusBarForegroundColor
         */
        @JavascriptInterface
        public void evokeNativeChangeStatusBarForegroundColor(String json) {
            runOnUiThread(() -> {
                try {
                    Log.d("whq", "evokeNativeChangeStatusBarForegroundColor" + json);
                    Gson gson = new Gson();
                    StatusBean statusBean = gson.fromJson(json, StatusBean.class);
                    // isBlack selects dark status-bar icons and text; failures are ignored.
                    boolean darkFont = statusBean.getData().isBlack();
                    StatusBarUtils.setStatusBarDarkFont(PublicWebUrlActivity.this, darkFont);
                } catch (Exception e) {

                }

            });
        }

        /**
         * 查看接线图
         */
        @JavascriptInterface
        public void evokeNativeToWiringPage(String json) {
            runOnUiThread(() -> {
                // The JSON argument is ignored; the request uses the station fields the page
                // reported earlier.
                requestWiringDiagramUrl(stationId, stationName);

            });
        }

        /**
         * 监控页面
         */
        @JavascriptInterface
        public void evokeNativeToMonitorPage(String json) {
            runOnUiThread(() -> {
                // Same as the video row in the more-menu: stationId goes into the shared bundle
                // and VideoActivity opens.
                bundle.putString("stationId", stationId);
                IntentUtils.getIntance().intent(PublicWebUrlActivity.this, VideoActivity.class, bundle);
            });
        }

        /**
         * 原生线上运维+报表拉起
         */
        @JavascriptInterface
        public void evokeNativeLinkOperation(String json) {
            runOnUiThread(() -> {
                Gson gson = new Gson();
                StatusBean statusBean = gson.fromJson(json, StatusBean.class);
                StatusBean.DataBean dataBean = statusBean.getData();
                String smUrl=dataBean.getUrl();
                // Type 1 shows the URL in the browser popup if it is not already showing. Any
                // other type opens ReportPreviewActivity with a new local bundle, so the launch
                // extras are not passed along.
                if (dataBean.getType() == 1) {
                    //运维页面
                    if (browserPopup != null && !browserPopup.isShowing()) {
                        browserPopup.showPopWindow(smUrl);
                    }
                }else{
                    //报表页面
                    Bundle bundle=new Bundle();
                    bundle.putString("ReportTitle",dataBean.getTitle());
                    bundle.putString("ReportUrl",smUrl);
                    IntentUtils.getIntance().intent(PublicWebUrlActivity.this,ReportPreviewActivity.class,bundle);
                }

            });
        }
    }


    /**
     * 权限调用
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            //同意
            getLocation();
        }

        @Override
        public void forbitPermissons() {
            //拒绝
            addressJsonString("","","","","");
            Toast.makeText(PublicWebUrlActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };
    private String[] permissionsAddress = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlUpPictureMsg(HtmlUpPictureMsg msg) {
        if (msg != null) {
            if (!TextUtils.isEmpty(msg.getPathString())) {
                LoggerUtils.e(TAG, TAG + ":接收到上传图片成功的通知消息--");
                selectList.clear();
                mWebView.loadUrl("javascript:fromMobileTerminalUpPicture('" + msg.getPathString() + "')");
                WaitDialog.dismiss();
            }


        }
    }

    /**
     * 相机与存储权限
     */
    @AfterPermissionGranted(100)
    protected void checkPerm() {
        String[] params = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (EasyPermissions.hasPermissions(this, params)) {
            if (isQr) {
                IntentUtils.getIntance().intent(PublicWebUrlActivity.this, ActivityScanerCode.class, null);
            } else {
                selectPicture();
            }


        } else {
            EasyPermissions.requestPermissions(PublicWebUrlActivity.this, "您好，选择图片功能需要相机拍照与相册权限", 100, params);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history and consumes the key. With no history left it
        // finishes and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {     //表示按返回键
            if (mWebView.canGoBack()) {                  //表示按返回键时的操作
                mWebView.goBack();                      //后退
                return true;        //已处理
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 调用web,弹出菜单
     */
    private void fromMobileNavDropDown() {

        mWebView.loadUrl("javascript:fromMobileNavDropDown()");
    }


    /**
     * 告诉h5接线图操作
     */
    private void fromMobileNavRightWiring() {
        Log.e(TAG, "fromMobileNavRightWiring: +11111");
        mWebView.loadUrl("javascript:fromMobileNavRightWiring()");
    }

    /**
     * 编辑
     */
    private void fromMobileNavRightEdit() {
        mWebView.loadUrl("javascript:fromMobileNavRightEdit()");
    }


    /**
     * 选择图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(result);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        pathString = localMedia.getCompressPath();
                    }
                    selectList.clear();
                    LoggerUtils.e(TAG, "pathString:" + pathString);
                    // Shown directly rather than through showLoadingDialog; htmlUpPictureMsg
                    // dismisses it when a path comes back. The path is then posted as a
                    // GetTokenMsg.
                    WaitDialog.show(PublicWebUrlActivity.this, "图片上传中..");
                    GetTokenMsg getTokenMsg = new GetTokenMsg();
                    getTokenMsg.setPathString(pathString);
                    EventBusUtils.getIntance().eventSendMsg(getTokenMsg);
                }

            }


        }
    }

    /**
     * Opens a single-image gallery with the camera option and compression at quality 80, with
     * cropping off. The choice returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPicture() {
        //单项
        PictureSelectionModel model = PictureSelector.create(PublicWebUrlActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)
                .setPictureStyle(PictureUtil.getIntance().getSinaStyle(this))
                .setPictureCropStyle(PictureUtil.getIntance().cropParameterStyle(this))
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
                .enableCrop(false)//裁剪
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true);
        // Applies the 3:2 ratio from the fields.
        model.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        model.hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
