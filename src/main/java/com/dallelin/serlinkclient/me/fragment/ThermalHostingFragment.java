/*
 * Shows a thermal hosting web page inside a WebView. The address comes from the ToolsBean in the
 * fragment arguments (its getGft value), and the user token is appended as a query parameter.
 * initPresenter stores the arguments in the inherited bundle field before init reads them and
 * configures the WebView. Link navigations go through CommonUtil.loadSameSite with the starting
 * address. Loads with certificate errors are cancelled. Page script gets an UpPictureView bridge.
 */
package com.dallelin.serlinkclient.me.fragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.me.bean.ToolsBean;
import com.dallelin.serlinkclient.util.CommonUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ThermalHostingFragment extends BaseFragment<Presenter> {

  /**
   * Set by ThermalHostingFragment_ViewBinding from the wv_home view in fragment_thermal_hosting.
   */
  @BindView(R.id.wv_home)
  WebView mWebView;
  private ToolsBean toolsBean;
  /**
   * Starting address; null without a ToolsBean argument, and then nothing is loaded.
   */
  private String url;

  /**
   * The bundle must hold a ToolsBean under the key ToolsBean.class.getName() for a page to load.
   */
  public static ThermalHostingFragment newInstance(Bundle bundle){
    ThermalHostingFragment thermalHostingFragment = new ThermalHostingFragment();
    thermalHostingFragment.setArguments(bundle);
    return thermalHostingFragment;
  }

  @Override
  protected void initPresenter() {
    // Copied into the inherited field so that init can use it.
    bundle = getArguments();
    mPresenter = new Presenter(this);
    mPresenter.init();
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_thermal_hosting;
  }

  @Override
  public void init() {
    // The key check avoids reading a missing entry; if getGft returns null, url stays null and no
    // load happens.
    if (bundle != null && bundle.containsKey(ToolsBean.class.getName()) ) {
      toolsBean = (ToolsBean) bundle.getSerializable(ToolsBean.class.getName());
      url = toolsBean.getGft();
    }
    initWebView();
  }

  @Override
  protected void refreshData() {

  }

  @Override
  protected void loadData() {

  }

  private void initWebView() {
    mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    mWebView.getSettings().setLoadWithOverviewMode(true);
    mWebView.getSettings().setUseWideViewPort(false);
    mWebView.getSettings().setSupportZoom(false);
    mWebView.getSettings().setBuiltInZoomControls(false);
    // Page script can reach the UpPictureView bridge only with JavaScript enabled.
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    mWebView.setVerticalScrollBarEnabled(false);
    mWebView.setHorizontalScrollBarEnabled(false);
    mWebView.getSettings().setDomStorageEnabled(true);
    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.setWebViewClient(webViewClient);
    // Visible to page script as UpPictureView; only @JavascriptInterface methods are callable.
    mWebView.addJavascriptInterface(new ThermalHostingFragment.WebAPPInterface(), "UpPictureView");

    Map<String, String> extraHeaders = new HashMap<>();
    extraHeaders.put("x-serlink-token", SerlinkClientApp.getInstance().getUserToken());

    if (url != null) {
      // The token goes in the query string, e.g. base address + "?token=" + the current user
      // token.
      mWebView.loadUrl(url + "?token=" + SerlinkClientApp.getInstance().getUserToken());
    }
  }

  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Navigations are delegated to loadSameSite with both addresses; returning true means the
      // WebView itself does not load the new address.
      CommonUtil.getIntance().loadSameSite(view, url, ThermalHostingFragment.this.url);
      return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Certificate errors cancel the load, so such a page is not displayed.
      handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Switches the WebView to a hardware layer after each finished load.
      mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
  };

  class WebAPPInterface implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Invoked by page script on a WebView background thread.
     */
    @JavascriptInterface
    public void tellMobileTerminalUpPicture() {
      // Any view change triggered from the page must be posted to the UI thread through this call.
      getActivity().runOnUiThread(
          new Runnable() {
            @Override
            public void run() {

            }
          }
      );
    }

  }
}
