/*
 * Looks up each view of the business home screen by resource ID, stores it in the matching field
 * of the activity, and clears those fields again on unbind. The one-argument constructor searches
 * the activity window's decor view, so the layout must already be inflated, while the two-argument
 * form accepts any root view. Each lookup fails with an exception carrying the quoted field
 * description if the ID is absent or the view has another class. The binding holds the activity
 * only until unbind runs, and unbind can succeed just once.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class BusinessHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private BusinessHomeActivity target;

  public BusinessHomeActivity_ViewBinding(BusinessHomeActivity target) {
    // Delegates to the two-argument form with the whole window tree as the search root, so it only
    // works after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHomeActivity_ViewBinding(BusinessHomeActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message raised when the ID is not found or the
    // view cannot be cast to the requested class.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivService'", ImageView.class);
    target.ivBaseEdit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'ivBaseEdit'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    // line is looked up without a type check because the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.base_line, "field 'line'");
    target.clBaseBack = Utils.findRequiredViewAsType(source, R.id.cl_base_back, "field 'clBaseBack'", ConstraintLayout.class);
    target.tvAccountswitch = Utils.findRequiredViewAsType(source, R.id.tv_accountswitch, "field 'tvAccountswitch'", TextView.class);
    target.tvElectrictyBils = Utils.findRequiredViewAsType(source, R.id.tv_electricty_bils, "field 'tvElectrictyBils'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tvPayBils = Utils.findRequiredViewAsType(source, R.id.tv_pay_bils, "field 'tvPayBils'", TextView.class);
    target.tvIndustryAlot = Utils.findRequiredViewAsType(source, R.id.tv_industry_alot, "field 'tvIndustryAlot'", TextView.class);
    target.tvLishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
    target.tvAddNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_number, "field 'tvAddNumber'", TextView.class);
    target.linAddNumber = Utils.findRequiredViewAsType(source, R.id.lin_add_number, "field 'linAddNumber'", LinearLayout.class);
    target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
    target.tvSettlementNo = Utils.findRequiredViewAsType(source, R.id.tv_settlement_no, "field 'tvSettlementNo'", TextView.class);
    // recyclePay, bzRecycle and dataRecycle share the same class, so swapping two of their IDs
    // would bind a list into the wrong field without any error.
    target.recyclePay = Utils.findRequiredViewAsType(source, R.id.recycle_pay, "field 'recyclePay'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.bzRecycle = Utils.findRequiredViewAsType(source, R.id.bz_recycle, "field 'bzRecycle'", RecyclerView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.dataRecycle = Utils.findRequiredViewAsType(source, R.id.data_recycle, "field 'dataRecycle'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llElectrictyBils = Utils.findRequiredViewAsType(source, R.id.ll_electricty_bils, "field 'llElectrictyBils'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's view fields are released.
    BusinessHomeActivity target = this.target;
    // Calling unbind a second time throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so using any of them after
    // unbind gives a NullPointerException.
    target.ivBaseBack = null;
    target.ivService = null;
    target.ivBaseEdit = null;
    target.tvTitle = null;
    target.line = null;
    target.clBaseBack = null;
    target.tvAccountswitch = null;
    target.tvElectrictyBils = null;
    target.tvGoPay = null;
    target.tvPayBils = null;
    target.tvIndustryAlot = null;
    target.tvLishi = null;
    target.tvAddNumber = null;
    target.linAddNumber = null;
    target.tvSettlementName = null;
    target.tvSettlementNo = null;
    target.recyclePay = null;
    target.tvDelete = null;
    target.bzRecycle = null;
    target.llUserInfo = null;
    target.dataRecycle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llElectrictyBils = null;
  }
}
