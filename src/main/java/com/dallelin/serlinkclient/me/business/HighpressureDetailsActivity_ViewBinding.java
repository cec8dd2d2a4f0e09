/*
 * Looks up every bound view of HighpressureDetailsActivity by id, assigns each one to the matching
 * activity field, and sets those fields back to null on unbind. The constructor does all the
 * lookups at once, so every id must exist in the view tree it searches. unbind works once per
 * instance, because it clears the stored target.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class HighpressureDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have been cleared.
   */
  private HighpressureDetailsActivity target;

  /**
   * Searches the activity window's decor view, which contains the content view, so the layout must
   * already be set when this constructor runs.
   */
  public HighpressureDetailsActivity_ViewBinding(HighpressureDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighpressureDetailsActivity_ViewBinding(HighpressureDetailsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // has another type, and the quoted field name appears in the message. A single missing view
    // stops the binding, and no later field is assigned.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.ivBaseQr = Utils.findRequiredViewAsType(source, R.id.iv_base_qr, "field 'ivBaseQr'", ImageView.class);
    target.ivBaseShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
    target.ivBaseService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivBaseService'", ImageView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.tvBaseBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvBaseBackTitle'", TextView.class);
    target.tvBaseSearch = Utils.findRequiredViewAsType(source, R.id.tv_base_search, "field 'tvBaseSearch'", TextView.class);
    target.tvBaseSelect = Utils.findRequiredViewAsType(source, R.id.tv_base_select, "field 'tvBaseSelect'", TextView.class);
    target.tvBaseBackCancle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvBaseBackCancle'", TextView.class);
    // baseLine is declared as plain View, so no type check is needed and findRequiredView is
    // enough.
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.clBaseBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBaseBack'", ConstraintLayout.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_org_code, "field 'tvOrgCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTransactor = Utils.findRequiredViewAsType(source, R.id.tv_transactor, "field 'tvTransactor'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic9 = Utils.findRequiredViewAsType(source, R.id.iv_pic9, "field 'ivPic9'", ImageView.class);
    target.ivPic10 = Utils.findRequiredViewAsType(source, R.id.iv_pic10, "field 'ivPic10'", ImageView.class);
    target.ivPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'ivPic6'", ImageView.class);
    target.ivPica = Utils.findRequiredViewAsType(source, R.id.iv_pica, "field 'ivPica'", ImageView.class);
    target.ivPicb = Utils.findRequiredViewAsType(source, R.id.iv_picb, "field 'ivPicb'", ImageView.class);
  }

  @Override
  public void unbind() {
    HighpressureDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call on this instance hits the
    // check above.
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the activity object still
    // exists, so any code that reads these fields after unbind gets null.
    target.ivBaseBack = null;
    target.ivBaseQr = null;
    target.ivBaseShare = null;
    target.ivBaseService = null;
    target.ivBaseEdit = null;
    target.tvBaseBackTitle = null;
    target.tvBaseSearch = null;
    target.tvBaseSelect = null;
    target.tvBaseBackCancle = null;
    target.baseLine = null;
    target.clBaseBack = null;
    target.tvAccountName = null;
    target.tvOrgCode = null;
    target.tvAddress = null;
    target.tvTransactor = null;
    target.tvMobile = null;
    target.ivPic2 = null;
    target.ivPic9 = null;
    target.ivPic10 = null;
    target.ivPic6 = null;
    target.ivPica = null;
    target.ivPicb = null;
  }
}
