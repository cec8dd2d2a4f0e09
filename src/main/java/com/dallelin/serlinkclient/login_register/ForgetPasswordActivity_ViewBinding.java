/*
 * Connects the activity's seven view fields to views found by id under a source view, and clears
 * them again in unbind.
 */
package com.dallelin.serlinkclient.login_register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted field
    // name goes into that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_code, "field 'tvCode'", TextView.class);
    target.acePhone = Utils.findRequiredViewAsType(source, R.id.ace_forget_phone, "field 'acePhone'", AppCompatEditText.class);
    target.aceCode = Utils.findRequiredViewAsType(source, R.id.ace_forget_code, "field 'aceCode'", AppCompatEditText.class);
    target.acePassword = Utils.findRequiredViewAsType(source, R.id.ace_forget_password, "field 'acePassword'", AppCompatEditText.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_forget_password_icon, "field 'ivPassword'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.acePhone = null;
    target.aceCode = null;
    target.acePassword = null;
    target.ivPassword = null;
  }
}
