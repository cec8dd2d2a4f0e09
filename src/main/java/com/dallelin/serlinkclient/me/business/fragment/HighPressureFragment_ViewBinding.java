/*
 * Connects HighPressureFragment's thirteen bound fields to views in an inflated layout, and later
 * clears them. The constructor looks up each id in source and casts the view to the field's type.
 * unbind drops the target and sets every one of those fields to null, so the fragment stops
 * holding the views.
 */
package com.dallelin.serlinkclient.me.business.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class HighPressureFragment_ViewBinding implements Unbinder {
  private HighPressureFragment target;

  public HighPressureFragment_ViewBinding(HighPressureFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type makes binding fail instead of
    // leaving the field null; the quoted field name identifies it in that error.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", EditText.class);
    target.tvOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_org_code, "field 'tvOrgCode'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvTransactor = Utils.findRequiredViewAsType(source, R.id.tv_transactor, "field 'tvTransactor'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic9 = Utils.findRequiredViewAsType(source, R.id.iv_pic9, "field 'ivPic9'", ImageView.class);
    target.ivPic10 = Utils.findRequiredViewAsType(source, R.id.iv_pic10, "field 'ivPic10'", ImageView.class);
    target.ivPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'ivPic6'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    HighPressureFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, so a field added to one list must be added
    // to the other.
    target.tvAccountName = null;
    target.tvOrgCode = null;
    target.tvAddress = null;
    target.tvTransactor = null;
    target.tvMobile = null;
    target.recycle = null;
    target.ivPic2 = null;
    target.ivPic9 = null;
    target.ivPic10 = null;
    target.ivPic6 = null;
    target.check = null;
    target.tvAgree = null;
    target.btnOk = null;
  }
}
