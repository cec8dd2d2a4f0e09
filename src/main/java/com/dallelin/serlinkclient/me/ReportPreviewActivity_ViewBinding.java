/*
 * Binds the four view fields of a ReportPreviewActivity by id and nulls them on unbind. The search
 * runs under a root view, the decor view by default. The title field comes from the tv_base_select
 * id, the same id the activity's annotation names.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ReportPreviewActivity_ViewBinding implements Unbinder {
  private ReportPreviewActivity target;

  public ReportPreviewActivity_ViewBinding(ReportPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportPreviewActivity_ViewBinding(ReportPreviewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_select, "field 'tvTitle'", TextView.class);
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportPreviewActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.ivBaseBack = null;
    target.llNoWifi = null;
  }
}
