/*
 * Connects the home screen's title bar, web view and pull-to-refresh views to fields of the
 * fragment, and clears them again on unbind. The constructor resolves each id under the given root
 * and assigns the matching field. unbind nulls the same twelve fields in one pass so the fragment
 * no longer references its views. Each binding supports exactly one unbind.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallelin.serlinkclient.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while the bindings are live; null after unbind.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes this constructor throw, so the layout passed as
    // source must define all twelve ids with these view types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_home, "field 'mWebView'", WebView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvCancle'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_base_qr, "field 'ivQr'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivService'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivEdit'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_base_select, "field 'tvSelect'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_base_search, "field 'tvSearch'", TextView.class);
    target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBack'", ConstraintLayout.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields that may belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer keeps the fragment reachable, whatever happens while
    // the fields are cleared.
    this.target = null;

    // These assignments match the constructor field by field; a field added there must also be
    // cleared here.
    target.tvTitle = null;
    target.ivBack = null;
    target.mWebView = null;
    target.tvCancle = null;
    target.ivQr = null;
    target.ivShare = null;
    target.ivService = null;
    target.ivEdit = null;
    target.tvSelect = null;
    target.tvSearch = null;
    target.clBack = null;
    target.srlHome = null;
  }
}
