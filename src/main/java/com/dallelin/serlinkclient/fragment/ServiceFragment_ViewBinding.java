/*
 * Fills ServiceFragment's eighteen view fields from the inflated layout and clears them again in
 * unbind. Two of them, baseLine and viewShelter, are taken as plain View through findRequiredView;
 * the rest are checked against a concrete type. The layout must contain every id used here, since
 * each lookup is a required one. As with any Unbinder here, unbind may run only once.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallelin.serlinkclient.R;

/**
 * ButterKnife binding of ServiceFragment's @BindView fields (the form the annotation processor
 * generates).
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind relies on.
   */
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Bound as a plain View, so no type check is made for base_line.
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // The iv_base_* and tv_base_* ids point to the shared title-bar views in the layout this
    // fragment inflates.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_base_select, "field 'tvSelect'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_base_qr, "field 'ivQr'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivEdit'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvCancle'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivService'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    // The WebView must be declared as a WebView in the layout, or this lookup throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_service, "field 'mWebView'", WebView.class);
    // Bound as a plain View, like baseLine.
    target.viewShelter = Utils.findRequiredView(source, R.id.view_shelter, "field 'viewShelter'");
    target.ivBaseMore = Utils.findRequiredViewAsType(source, R.id.iv_base_more, "field 'ivBaseMore'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_base_search, "field 'tvSearch'", TextView.class);
    target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBack'", ConstraintLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    // srl_home is the SmartRefreshLayout id in this fragment's layout; it must be a
    // SmartRefreshLayout or this lookup throws.
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // Calling unbind twice throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view, the WebView included, keeps the fragment from holding the old view
    // tree after unbind.
    target.baseLine = null;
    target.ivBack = null;
    target.tvSelect = null;
    target.ivQr = null;
    target.ivShare = null;
    target.ivEdit = null;
    target.tvCancle = null;
    target.ivService = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.viewShelter = null;
    target.ivBaseMore = null;
    target.iv = null;
    target.tvSearch = null;
    target.clBack = null;
    target.tvReload = null;
    target.llNoWifi = null;
    target.srlHome = null;
  }
}
