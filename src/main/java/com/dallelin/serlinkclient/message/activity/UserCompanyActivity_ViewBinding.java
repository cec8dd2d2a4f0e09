/*
 * Connects UserCompanyActivity's four @BindView fields to their views by resource id. When
 * constructed, it looks each view up under a root view, which defaults to the window's decor view.
 * unbind clears the fields and the stored target, and may run only once.
 */
package com.dallelin.serlinkclient.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class UserCompanyActivity_ViewBinding implements Unbinder {
  private UserCompanyActivity target;

  public UserCompanyActivity_ViewBinding(UserCompanyActivity target) {
    // With no root view given, the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UserCompanyActivity_ViewBinding(UserCompanyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // error names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.rvUserCompany = Utils.findRequiredViewAsType(source, R.id.rv_user_company, "field 'rvUserCompany'", RecyclerView.class);
    target.clError = Utils.findRequiredViewAsType(source, R.id.cl_error_no_data, "field 'clError'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    UserCompanyActivity target = this.target;
    // The target is cleared on the first call, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvUserCompany = null;
    target.clError = null;
  }
}
