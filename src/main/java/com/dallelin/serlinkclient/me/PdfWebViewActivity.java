/*
 * Loads the "url" extra into a WebView with JavaScript, pinch zoom and a fit-to-width layout,
 * titled by the "title" extra. Anything the WebView turns into a download is handed to another app
 * through ACTION_VIEW. The back key walks the page history before leaving.
 */
package com.dallelin.serlinkclient.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.util.ToastUtil;

/**
 * 网页中打开的 PDF 文件（extras "url"、"title"）。WebView 不能直接显示的文件交给系统应用打开。
 */
public class PdfWebViewActivity extends BaseActivity<Presenter> implements IBaseView {

    private WebView webView;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (webView != null) {
            // The WebView is destroyed with the screen to release its resources.
            webView.destroy();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pdf_web_view;
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        TextView tvTitle = findViewById(R.id.tv_base_back_title);
        tvTitle.setText(title);
        findViewById(R.id.iv_base_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            } catch (ActivityNotFoundException e) {
                ToastUtil.show(this, "无法打开");
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onBackPressedInternal() {
        // Returns true when a previous page exists and was loaded, so this press is consumed. With
        // no history it returns false and the press is not handled here.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
