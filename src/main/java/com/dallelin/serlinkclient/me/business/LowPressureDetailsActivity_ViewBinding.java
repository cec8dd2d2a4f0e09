/*
 * Connects LowPressureDetailsActivity's view fields to the views in its layout, and clears them
 * again. The constructor looks up each field's id inside the source view and assigns the result
 * straight into the activity's package-private fields, which is why both classes share a package.
 * unbind works once: it drops the target and nulls every field, so the activity no longer holds
 * its views.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class LowPressureDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings have already been
   * cleared.
   */
  private LowPressureDetailsActivity target;

  public LowPressureDetailsActivity_ViewBinding(LowPressureDetailsActivity target) {
    // Uses the window's decor view as the search root, so it must run after the layout has been
    // set on the activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LowPressureDetailsActivity_ViewBinding(LowPressureDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view found is not of
    // the given class. The quoted field name is used in that error message.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.ivBaseQr = Utils.findRequiredViewAsType(source, R.id.iv_base_qr, "field 'ivBaseQr'", ImageView.class);
    target.ivBaseShare = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'ivBaseShare'", ImageView.class);
    target.ivBaseService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivBaseService'", ImageView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.tvBaseBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvBaseBackTitle'", TextView.class);
    target.tvBaseSearch = Utils.findRequiredViewAsType(source, R.id.tv_base_search, "field 'tvBaseSearch'", TextView.class);
    target.tvBaseSelect = Utils.findRequiredViewAsType(source, R.id.tv_base_select, "field 'tvBaseSelect'", TextView.class);
    target.tvBaseBackCancle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvBaseBackCancle'", TextView.class);
    // baseLine is declared as a plain View, so the untyped lookup is enough and no class check is
    // needed.
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.clBaseBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBaseBack'", ConstraintLayout.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_org_code, "field 'tvOrgCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTransactor = Utils.findRequiredViewAsType(source, R.id.tv_transactor, "field 'tvTransactor'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivPica = Utils.findRequiredViewAsType(source, R.id.iv_pica, "field 'ivPica'", ImageView.class);
    target.ivPicb = Utils.findRequiredViewAsType(source, R.id.iv_picb, "field 'ivPicb'", ImageView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic8 = Utils.findRequiredViewAsType(source, R.id.iv_pic8, "field 'ivPic8'", ImageView.class);
    target.ivPic9 = Utils.findRequiredViewAsType(source, R.id.iv_pic9, "field 'ivPic9'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared while the local is still used
    // to null each of the activity's fields.
    LowPressureDetailsActivity target = this.target;
    if (target == null) {
      // A second call to unbind lands here, because the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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
    target.ivPica = null;
    target.ivPicb = null;
    target.ivPic2 = null;
    target.ivPic8 = null;
    target.ivPic9 = null;
  }
}
