/*
 * Binds five views of the electricity-payment screen into the activity's fields by resource ID and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Each lookup throws, quoting the field name, if the ID is
 * absent or the view is of another class.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ElectricityExpendsActivity_ViewBinding implements Unbinder {
  private ElectricityExpendsActivity target;

  public ElectricityExpendsActivity_ViewBinding(ElectricityExpendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectricityExpendsActivity_ViewBinding(ElectricityExpendsActivity target, View source) {
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    // baseLine is fetched without a cast because the field is declared as a plain View.
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.clBaseBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBaseBack'", ConstraintLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityExpendsActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind call always hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvTitle = null;
    target.baseLine = null;
    target.clBaseBack = null;
    target.btnOk = null;
  }
}
