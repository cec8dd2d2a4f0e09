/*
 * Fills the view fields of a PublicWebUrlActivity from its layout and clears them again on unbind.
 * Each field is found by its id under a root view and cast to the field's type. The root is the
 * window's decor view unless another is given. A missing view, or a view of another type, makes
 * the lookup throw, so the layout must hold every id listed here.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class PublicWebUrlActivity_ViewBinding implements Unbinder {
  private PublicWebUrlActivity target;

  public PublicWebUrlActivity_ViewBinding(PublicWebUrlActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view has
    // to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublicWebUrlActivity_ViewBinding(PublicWebUrlActivity target, View source) {
    this.target = target;

    target.tvWebBack = Utils.findRequiredViewAsType(source, R.id.tv_web_back, "field 'tvWebBack'", TextView.class);
    target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBack'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_public, "field 'mWebView'", WebView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_base_qr, "field 'ivQr'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivShare'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivService'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivEdit'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_base_select, "field 'tvSelect'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_base_search, "field 'tvSearch'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvCancle'", TextView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    // baseLine is bound as a plain View, so any view type under this id is accepted.
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_base_more, "field 'ivMore'", ImageView.class);
    target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'tvDebug'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicWebUrlActivity target = this.target;
    // Checking before clearing makes a second call fail loudly. The local copy lets the fields be
    // nulled after this.target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the views can be released with the activity. Code that reads
    // these fields after unbind will see null.
    target.tvWebBack = null;
    target.clBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.ivQr = null;
    target.ivShare = null;
    target.ivService = null;
    target.ivEdit = null;
    target.tvSelect = null;
    target.tvSearch = null;
    target.tvCancle = null;
    target.tvReload = null;
    target.baseLine = null;
    target.llNoWifi = null;
    target.ivMore = null;
    target.tvDebug = null;
  }
}
