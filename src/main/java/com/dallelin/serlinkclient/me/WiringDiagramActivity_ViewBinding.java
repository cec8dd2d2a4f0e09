/*
 * Butter Knife binding for WiringDiagramActivity: it looks up each annotated view by ID under a
 * root view and stores it in the matching field. unbind sets all of those fields back to null.
 * Creating the binding fills the fields, and unbind may be called only once.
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

public class WiringDiagramActivity_ViewBinding implements Unbinder {
  private WiringDiagramActivity target;

  public WiringDiagramActivity_ViewBinding(WiringDiagramActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WiringDiagramActivity_ViewBinding(WiringDiagramActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is not in the layout or the view has a different
    // type; the quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.switchScreenView = Utils.findRequiredViewAsType(source, R.id.iv_switch_screen, "field 'switchScreenView'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlTitleHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_title_horizontal, "field 'rlTitleHorizontal'", RelativeLayout.class);
    target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBack'", ConstraintLayout.class);
    target.tvHTitle = Utils.findRequiredViewAsType(source, R.id.tv_h_title, "field 'tvHTitle'", TextView.class);
    target.ivHBack = Utils.findRequiredViewAsType(source, R.id.iv_h_back, "field 'ivHBack'", ImageView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.recoveryImageView = Utils.findRequiredViewAsType(source, R.id.iv_base_more, "field 'recoveryImageView'", ImageView.class);
    target.ivRecovery = Utils.findRequiredViewAsType(source, R.id.iv_recovery, "field 'ivRecovery'", ImageView.class);
  }

  @Override
  public void unbind() {
    WiringDiagramActivity target = this.target;
    // A second call throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later call fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.switchScreenView = null;
    target.webView = null;
    target.rlTitleHorizontal = null;
    target.clBack = null;
    target.tvHTitle = null;
    target.ivHBack = null;
    target.llNoWifi = null;
    target.recoveryImageView = null;
    target.ivRecovery = null;
  }
}
