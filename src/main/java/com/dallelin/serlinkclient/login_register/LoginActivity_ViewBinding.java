/*
 * Connects LoginActivity's view fields to the views of a layout and later releases them. The
 * constructors find each field's view by id under a source view, checking its type and failing
 * with the quoted field name when it is missing or of another type. unbind then sets every field
 * back to null and can run only once per binding.
 */
package com.dallelin.serlinkclient.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set when
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvPhone'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvRegister'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_login_other_phone, "field 'tvOther'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_user_password, "field 'tvPassword'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_agreement_user, "field 'tvUser'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.clOnekey = Utils.findRequiredViewAsType(source, R.id.cl_login_onekey, "field 'clOnekey'", ConstraintLayout.class);
    target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_phone_input, "field 'clInput'", ConstraintLayout.class);
    target.clPassword = Utils.findRequiredViewAsType(source, R.id.cl_hone_password, "field 'clPassword'", ConstraintLayout.class);
    target.acePhone = Utils.findRequiredViewAsType(source, R.id.ace_login_phone, "field 'acePhone'", AppCompatEditText.class);
    target.aceInputUser = Utils.findRequiredViewAsType(source, R.id.ace_login_input_user, "field 'aceInputUser'", AppCompatEditText.class);
    target.acePassword = Utils.findRequiredViewAsType(source, R.id.ace_login_input_password, "field 'acePassword'", AppCompatEditText.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password_icon, "field 'ivPassword'", ImageView.class);
    target.tvRetrievePassword = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_password, "field 'tvRetrievePassword'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_login_submit, "field 'btnSubmit'", Button.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvPasswordPrompt = Utils.findRequiredViewAsType(source, R.id.tv_password_prompt, "field 'tvPasswordPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used before the fields are reset.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to the views.
    target.llBack = null;
    target.tvPhone = null;
    target.tvRegister = null;
    target.tvOther = null;
    target.tvPassword = null;
    target.tvUser = null;
    target.tvPrivacyPolicy = null;
    target.clOnekey = null;
    target.clInput = null;
    target.clPassword = null;
    target.acePhone = null;
    target.aceInputUser = null;
    target.acePassword = null;
    target.ivPassword = null;
    target.tvRetrievePassword = null;
    target.btnSubmit = null;
    target.cbAgreement = null;
    target.tvPasswordPrompt = null;
  }
}
