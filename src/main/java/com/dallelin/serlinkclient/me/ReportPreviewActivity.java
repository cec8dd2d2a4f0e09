/*
 * Shows a report page in a WebView, taking its title and address from the launching intent's
 * extras under ReportTitle and ReportUrl. init first lays out the views and configures the
 * WebView, then sets the title and loads the address. That order puts the page client and settings
 * in place before loading starts. A stored connectivity flag decides whether the WebView or a
 * no-network panel is shown, and a wait dialog covers each page load from start to finish.
 */
package com.dallelin.serlinkclient.me;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.SPUtil;

public class ReportPreviewActivity extends BaseActivity<Presenter> implements IBaseView {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_select)
    TextView tvTitle;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    private Bundle bundle;
    private String webUrl;
    private String title;
    /**
     * Holds the isCon flag read in initView. onPageFinished checks it, so a finished load only
     * reveals the WebView when the flag was true.
     */
    private boolean conn;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded into this same WebView and true is returned, so navigation
            // stays inside this screen.
            view.loadUrl(url);
            return true;
        }
        //证书校验失败时拒绝加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Dismisses the wait dialog that onPageStarted shows for each load.
            WaitDialog.dismiss();
            if (conn){
                webView.setVisibility(View.VISIBLE);
                llNoWifi.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WaitDialog.show(ReportPreviewActivity.this,"数据获取中...");
        }

    };

    @Override
    protected void initPresenter() {
        InfoPrefs.init("xa_splash",this);
        // The extras are kept here and read later in initData. Without extras, title and webUrl
        // stay null.
        bundle = getIntent().getExtras();
        mPresenter=new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (webView!=null){
            webView.stopLoading();
            // When the activity is torn down, loading is stopped and JavaScript is turned off, so
            // the page stops running scripts.
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_preview;
    }

    @Override
    public void init(){
        initView();
        initData();
    }

    private void initData() {
        if (bundle!=null){
            title = bundle.getString("ReportTitle");
            webUrl = bundle.getString("ReportUrl");
        }
        tvTitle.setText(title);
        webView.loadUrl(webUrl);
    }

    private void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        // isCon defaults to true when it was never stored, so the WebView is shown unless the flag
        // was saved as false.
        conn = SPUtil.getBoolean(this,"isCon",true);
        if (!conn){
            llNoWifi.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }else {
            llNoWifi.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        initWebView();
        ivBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*加载页面*/
    private void initWebView() {

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
        // An initial scale of 100 shows the page at 100 percent.
        webView.setInitialScale(100);

        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(webViewClient);
    }
}
