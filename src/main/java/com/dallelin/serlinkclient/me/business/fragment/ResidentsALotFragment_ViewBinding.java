/*
 * Binds the fragment's view fields to views looked up by id in a root view, and clears them again.
 * The constructor finds each id under source with Utils.findRequiredViewAsType and stores the
 * result on the target. unbind drops the target reference and sets every bound field back to null.
 * Each binding supports one unbind: a second call throws.
 */
package com.dallelin.serlinkclient.me.business.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ResidentsALotFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ResidentsALotFragment target;

  @UiThread
  public ResidentsALotFragment_ViewBinding(ResidentsALotFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error message raised when the id is absent from source
    // or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    // The account name, account id, address and mobile fields are all bound as EditText, so the
    // layout views with these ids must be EditText or a subclass.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", EditText.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", EditText.class);
    // The five image views ivPic2 to ivPic6 are bound one id each; renaming an id in the layout
    // needs the matching line here changed.
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    target.ivPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    target.ivPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'ivPic6'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    // The agreement checkbox must be a CheckBox in the layout, or binding fails.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first so the fields can still be cleared after
    // this.target is reset.
    ResidentsALotFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping views alive after its view hierarchy is
    // gone.
    target.mRecyclerView = null;
    target.tvAccountName = null;
    target.tvAccountId = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;
    target.ivPic6 = null;
    target.btnOk = null;
    target.tvTemplate = null;
    target.tvAgree = null;
    target.check = null;
  }
}
