/*
 * Shows a wiring diagram page from a URL passed in the launching intent inside a WebView, with a
 * title bar, reload buttons and a button that switches between portrait and landscape. init reads
 * the extras and loads the page, then configures the WebView and buttons, starts an orientation
 * sensor listener, and shows a two-page guide once per app version. The flags isSelectOrientation
 * and mCurOrientation are shared between the switch button and the sensor listener, so a rotation
 * the user forced is released once the device is physically turned. Each configuration change
 * resizes the WebView and swaps between the portrait and landscape title bars.
 */
package com.dallelin.serlinkclient.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.ScreenUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.SPUtil;

public class WiringDiagramActivity extends BaseActivity<Presenter> implements IBaseView, View.OnClickListener {
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.iv_switch_screen)
    ImageView switchScreenView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_title_horizontal)
    RelativeLayout rlTitleHorizontal;
    @BindView(R.id.cl_base_back)
    ConstraintLayout clBack;
    @BindView(R.id.tv_h_title)
    TextView tvHTitle;
    @BindView(R.id.iv_h_back)
    ImageView ivHBack;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.iv_base_more)
    ImageView recoveryImageView;
    @BindView(R.id.iv_recovery)
    ImageView ivRecovery;

    /**
     * Title from the intent extras, shown in both the portrait and landscape title bars.
     */
    private String title;
    /**
     * Read once from the "isCon" preference in initView; when false the no-connection panel
     * replaces the WebView, and onPageFinished will not reveal the WebView.
     */
    private boolean conn;

    /**
     * Set by the switch button after it forces an orientation, and cleared by the sensor listener
     * when it releases that lock.
     */
    private boolean isSelectOrientation = false;
    /**
     * Last orientation the sensor reported before the user forced one; -1 until the first reading
     * lands in a window.
     */
    private int mCurOrientation = -1;
    private OrientationEventListener mOrientationListener;

    /**
     * WebView scale read in initWebView; the portrait size in setWebHeightAndWidth is multiplied
     * by it.
     */
    private double mScale = 1d;
    private String appVersionName;

    @Override
    protected void initPresenter() {
        // Opens the "xa_splash" InfoPrefs store, which init reads and showGuide writes for the
        // guide marker.
        InfoPrefs.init("xa_splash", this);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // initData loads the URL and sets the title, and initView then sets up the WebView and the
        // click listeners.
        initData();
        initView();
        mOrientationListener = new OrientationEventListener(this) {
            //传入的angle就是设备的方向，
            @Override
            public void onOrientationChanged(int angle) {
                // -1 means the device is lying flat, so that reading is ignored.
                if (angle != -1) {
                    // Each window is 20 degrees wide: near 0 or 180 gives LANDSCAPE and near 90 or
                    // 270 gives PORTRAIT. An angle such as 45 matches no window and leaves the
                    // value unchanged.
                    if (!isSelectOrientation) {
                        if ((angle > 350 || angle < 10)) {
                            mCurOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        } else if ((angle > 80) && (angle < 100)) {
                            mCurOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        } else if ((angle > 170) && (angle < 190)) {
                            mCurOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        } else if ((angle > 260) && (angle < 280)) {
                            mCurOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                    } else {
                        int orientation = -1;
                        if ((angle > 350 || angle < 10)) {
                            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        } else if ((angle > 80) && (angle < 100)) {
                            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        } else if ((angle > 170) && (angle < 190)) {
                            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        } else if ((angle > 260) && (angle < 280)) {
                            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        }
                        if (orientation != -1) {
                            // For example, the user forced LANDSCAPE while mCurOrientation was
                            // PORTRAIT, and the device now reads 0 (LANDSCAPE). That differs, so
                            // the lock is dropped back to UNSPECIFIED and the sensor again tracks
                            // the device.
                            if (orientation != mCurOrientation) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                                isSelectOrientation = false;
                            }
                        }
                    }
                }
            }
        };
        // When the device has no usable sensor the listener stays off, and a forced orientation is
        // then never released by rotation.
        if (mOrientationListener.canDetectOrientation()) { //判断是否能检测重力感应信息，则开启检测事件
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }

        appVersionName = CommonUtil.getIntance().getAppVersionName(this);
        //判断是否显示导航
        String guide = InfoPrefs.getData("wiring_diagram_guide");
        // The stored marker is the version name plus "wiringDiagram", so the guide comes back
        // after each version change.
        if (!guide.equals(appVersionName + "wiringDiagram")) {
            showGuide();
        }
    }

    private void initView() {

        // Defaults to true when the preference was never written, so the WebView is shown.
        conn = SPUtil.getBoolean(this, "isCon", true);
        if (!conn) {
            llNoWifi.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            llNoWifi.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        initWebView();

        ivBack.setOnClickListener(this);
        switchScreenView.setOnClickListener(this);
        ivHBack.setOnClickListener(this);

        recoveryImageView.setVisibility(View.VISIBLE);
        recoveryImageView.setImageResource(R.mipmap.icon_recovery_black);
        recoveryImageView.setOnClickListener(this);
        ivRecovery.setOnClickListener(this);
    }

    private void initWebView() {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(false);
        // Read before zoom and viewport settings are applied; this value sets the initial portrait
        // size.
        mScale = webView.getScale();
        LoggerUtils.e("initWebView", webView.getScale() + ".....");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Allows http resources inside an https page.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
        // Starts at the portrait size: a square as wide as the screen.
        setWebHeightAndWidth(true);
    }

    private void initData() {
        // Stays empty when the intent has no extras, so an empty URL is loaded.
        String wiringUrl = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            wiringUrl = bundle.getString("wiringUrl");
        }

        tvTitle.setText(title);
        webView.loadUrl(wiringUrl);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // The sensor listener runs only while the system auto-rotate setting is on. If the
            // setting cannot be read, the listener is left as it was.
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                // 如果系统旋转是开启的，才允许声明
                mOrientationListener.enable();
            } else {
                // 系统旋转开关关闭时，不允许声明
                mOrientationListener.disable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        int ori = newConfig.orientation; //获取屏幕方向

        // Any value other than landscape, including undefined, gets the portrait size.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setWebHeightAndWidth(false);
        } else {
            setWebHeightAndWidth(true);
        }
        layoutViews();
    }

    private void layoutViews(){
        // Checks the current screen orientation through ScreenUtils rather than newConfig. In
        // portrait it shows the normal title bar and system bars; in landscape it shows the
        // horizontal title bar and full screen.
        if (ScreenUtils.isPortrait()) {
            // Show the system bar
            showSystemUI();
            switchScreenView.setImageResource(R.drawable.ic_maximum);
            clBack.setVisibility(View.VISIBLE);
            rlTitleHorizontal.setVisibility(View.GONE);
        } else if (ScreenUtils.isLandscape()) {
            // Hide the system bar
            hideSystemUI();
            switchScreenView.setImageResource(R.drawable.ic_minimum);
            clBack.setVisibility(View.GONE);
            rlTitleHorizontal.setVisibility(View.VISIBLE);
            tvHTitle.setText(title);
        }
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // On API 19 and up the decor view flags hide the navigation and status bars. The window
        // fullscreen flag is added on every version.
        if (Build.VERSION.SDK_INT >= 19) { //沉浸模式 4.4以上
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Shows the system bars by removing all the flags
    private void showSystemUI() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 16) {
            // Clears every system UI flag, which also undoes the flags set by hideSystemUI.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wiring_diagram;
    }

    @Override
    protected void destory() {
        // Stops sensor callbacks so the listener no longer calls back into this activity once it
        // is being torn down.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
            case R.id.iv_h_back:
                finish();
                break;
            case R.id.iv_base_more:
            case R.id.iv_recovery:
                webView.reload();
                break;
            case R.id.iv_switch_screen:
                // Forces the opposite orientation and sets the flag, so the sensor listener will
                // release the lock when the device turns away from the orientation it last
                // reported.
                if (ScreenUtils.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    switchScreenView.setImageResource(R.drawable.ic_minimum);
                } else if (ScreenUtils.isLandscape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    switchScreenView.setImageResource(R.drawable.ic_maximum);
                }
                isSelectOrientation = true;
                break;
        }
    }

    public void setWebHeightAndWidth(boolean isPortrait) {
        if(webView == null){
            return;
        }
        try {
            // The cast needs the WebView's parent to be a FrameLayout. Any exception, including a
            // failed cast, is printed and the size is left unchanged.
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) webView.getLayoutParams(); //取控件webView当前的布局参数
            if (!isPortrait) {// 为false时表示横屏
                linearParams.height = DensityUtils.getScreenHeightPx(this);// 控件的高强制设成xx
                linearParams.width = DensityUtils.getScreenWidthPx(this);// 控件的宽强制设成xx
            }else {
                // Portrait gives a square. For example, a 1080 px wide screen with mScale 1.0
                // gives 1080 × 1080.
                linearParams.width = (int) (DensityUtils.getScreenWidthPx(this) * mScale);// 控件的宽强制设成xx
                linearParams.height = (int) (DensityUtils.getScreenWidthPx(this) * mScale);// 控件的高强制设成xx
            }
            webView.setLayoutParams(linearParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this same WebView and true is returned, so navigation
            // stays inside the activity.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时拒绝加载
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); //开启硬件加速
            // Closes the wait dialog opened in onPageStarted; this runs for each finished page
            // load, including reloads.
            WaitDialog.dismiss();
            if (conn) {
                webView.setVisibility(View.VISIBLE);
                llNoWifi.setVisibility(View.GONE);
            }
            LoggerUtils.e("onPageFinished", "webview" + webView.getHeight() + "content" + webView.getContentHeight());

            LoggerUtils.e("onPageFinished", webView.getScale() + ".....");
            // Runs a script that sets the page body background to black.
            view.loadUrl("javascript:function getSub(){document.body.style.background='#000000'};getSub();");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog stays up until onPageFinished dismisses it.
            WaitDialog.show(WiringDiagramActivity.this, "数据获取中...");
        }

    };

    private void showGuide(){
        NewbieGuide.with(this)
                .setLabel("wiringDiagram")
                .alwaysShow(true)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout_wiring_diagram_guide1))
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout_wiring_diagram_guide2))
                .show();
        // The marker is written right after the guide is shown, not when it is closed, so leaving
        // midway still counts as seen.
        InfoPrefs.setData("wiring_diagram_guide", appVersionName + "wiringDiagram");
    }

}
