/*
 * Connects LowPressureFragment to its inflated layout: the constructor finds twelve views by id
 * and assigns them to the fragment's fields, and unbind clears them. A missing view or one of the
 * wrong type throws when binding, per Butter Knife's required-view lookup.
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

public class LowPressureFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind to mark the bindings as cleared.
   */
  private LowPressureFragment target;

  public LowPressureFragment_ViewBinding(LowPressureFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists in source and the view's type, and the label
    // names the field in the error message.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", EditText.class);
    target.tvOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_org_code, "field 'tvOrgCode'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvTransactor = Utils.findRequiredViewAsType(source, R.id.tv_transactor, "field 'tvTransactor'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic8 = Utils.findRequiredViewAsType(source, R.id.iv_pic8, "field 'ivPic8'", ImageView.class);
    target.ivPic9 = Utils.findRequiredViewAsType(source, R.id.iv_pic9, "field 'ivPic9'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    LowPressureFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the fragment holds no references to the destroyed layout.
    target.recycle = null;
    target.tvAccountName = null;
    target.tvOrgCode = null;
    target.tvAddress = null;
    target.tvTransactor = null;
    target.tvMobile = null;
    target.ivPic2 = null;
    target.ivPic8 = null;
    target.ivPic9 = null;
    target.btnOk = null;
    target.check = null;
    target.tvAgree = null;
  }
}
