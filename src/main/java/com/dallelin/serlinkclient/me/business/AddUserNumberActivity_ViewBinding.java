/*
 * Looks up the activity's fifteen views by id in a root view and assigns them to the matching
 * fields; unbind sets every one of them back to null. Each lookup must find the id and a view of
 * the stated class, or construction fails there. The one-argument form resolves the views against
 * the whole window.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class AddUserNumberActivity_ViewBinding implements Unbinder {
  private AddUserNumberActivity target;

  public AddUserNumberActivity_ViewBinding(AddUserNumberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddUserNumberActivity_ViewBinding(AddUserNumberActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is not of the given class, the lookup throws, and the
    // quoted field name is used in the error message.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etUserNumber = Utils.findRequiredViewAsType(source, R.id.et_user_number, "field 'etUserNumber'", EditText.class);
    target.btnBinding = Utils.findRequiredViewAsType(source, R.id.btn_binding, "field 'btnBinding'", Button.class);
    target.linPark = Utils.findRequiredViewAsType(source, R.id.lin_park, "field 'linPark'", LinearLayout.class);
    target.linAddUser = Utils.findRequiredViewAsType(source, R.id.lin_add_user, "field 'linAddUser'", LinearLayout.class);
    target.linAddUserError = Utils.findRequiredViewAsType(source, R.id.lin_add_user_error, "field 'linAddUserError'", LinearLayout.class);
    target.linAddUserSuccus = Utils.findRequiredViewAsType(source, R.id.lin_add_user_succus, "field 'linAddUserSuccus'", LinearLayout.class);
    target.btnErrorBack = Utils.findRequiredViewAsType(source, R.id.btn_error_back, "field 'btnErrorBack'", Button.class);
    target.btnSuccusBack = Utils.findRequiredViewAsType(source, R.id.btn_succus_back, "field 'btnSuccusBack'", Button.class);
    target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddUserNumberActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be
    // garbage-collected while the activity object is still alive.
    target.ivBaseBack = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.tvPark = null;
    target.etDetailAddress = null;
    target.etUserNumber = null;
    target.btnBinding = null;
    target.linPark = null;
    target.linAddUser = null;
    target.linAddUserError = null;
    target.linAddUserSuccus = null;
    target.btnErrorBack = null;
    target.btnSuccusBack = null;
    target.btnGoPay = null;
    target.check = null;
  }
}
