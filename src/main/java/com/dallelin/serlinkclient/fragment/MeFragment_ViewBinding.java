/*
 * Finds the views that MeFragment uses inside a given root view, stores them in the fragment's
 * fields, and later clears those fields again. The constructor does all the binding in one pass.
 * unbind releases every field and drops the stored fragment reference, so each instance can be
 * unbound only once.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.MeNavigationLayout;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set in the constructor, and unbind sets it to
   * null to mark the bindings as cleared.
   */
  private MeFragment target;

  /**
   * source must be the root of the fragment's inflated layout, because every ID below is looked up
   * beneath it. If any required view is missing, construction fails and stops partway.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // if the ID is not found under source or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivService'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    // findRequiredView does no cast, so line and viewService are kept as plain View references.
    target.line = Utils.findRequiredView(source, R.id.base_line, "field 'line'");
    target.viewService = Utils.findRequiredView(source, R.id.view_service, "field 'viewService'");
    // The five navigation rows from here on are cast to the custom MeNavigationLayout. A layout
    // that puts a different view class under these IDs fails here.
    target.mnlService = Utils.findRequiredViewAsType(source, R.id.mnl_service, "field 'mnlService'", MeNavigationLayout.class);
    target.mnlScurity = Utils.findRequiredViewAsType(source, R.id.mnl_scurity, "field 'mnlScurity'", MeNavigationLayout.class);
    target.mnlTool = Utils.findRequiredViewAsType(source, R.id.mnl_tool, "field 'mnlTool'", MeNavigationLayout.class);
    target.mnlFeekBack = Utils.findRequiredViewAsType(source, R.id.mnl_feekback, "field 'mnlFeekBack'", MeNavigationLayout.class);
    target.mnlSetting = Utils.findRequiredViewAsType(source, R.id.mnl_setting, "field 'mnlSetting'", MeNavigationLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_user_header, "field 'ivHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_me_user_name, "field 'tvUserName'", TextView.class);
    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tv_me_user_cid, "field 'tvCid'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_me_user_company, "field 'tvUserCompany'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_me_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_me_login, "field 'tvLogin'", TextView.class);
    target.llGuangFuTong = Utils.findRequiredViewAsType(source, R.id.ll_menu_guangfutong, "field 'llGuangFuTong'", LinearLayout.class);
    target.llOptimization = Utils.findRequiredViewAsType(source, R.id.ll_menu_optimization, "field 'llOptimization'", LinearLayout.class);
    target.llHeatingPower = Utils.findRequiredViewAsType(source, R.id.ll_menu_heating_power, "field 'llHeatingPower'", LinearLayout.class);
    target.mnlShare = Utils.findRequiredViewAsType(source, R.id.mnl_share, "field 'mnlShare'", MeNavigationLayout.class);
    target.mnlRegistpack = Utils.findRequiredViewAsType(source, R.id.mnl_registpack, "field 'mnlRegistpack'", MeNavigationLayout.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    // cvMeInfo is requested as a LinearLayout, so the view with this ID must be a LinearLayout or
    // a subclass of it.
    target.cvMeInfo = Utils.findRequiredViewAsType(source, R.id.cv_me_info, "field 'cvMeInfo'", LinearLayout.class);
    target.tvMeInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_me_info_number, "field 'tvMeInfoNumber'", TextView.class);
    target.tvMeInfoElectricityQuantity = Utils.findRequiredViewAsType(source, R.id.tv_me_info_electricity_quantity, "field 'tvMeInfoElectricityQuantity'", TextView.class);
    target.tvMeInfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_me_info_balance, "field 'tvMeInfoBalance'", TextView.class);
    target.tvMeInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_me_info_title, "field 'tvMeInfoTitle'", TextView.class);
    target.llElectricityTrading = Utils.findRequiredViewAsType(source, R.id.ll_electricity_trading, "field 'llElectricityTrading'", LinearLayout.class);
    // The tools list is bound as a RecyclerView. Its adapter and layout manager are not set here.
    target.toolsRecycleview = Utils.findRequiredViewAsType(source, R.id.toolsRecycleview, "field 'toolsRecycleview'", RecyclerView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_Status, "field 'viewStatus'");
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled.
    MeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment stop holding views whose layout has been destroyed. Any
    // fragment code that runs after this must expect these fields to be null.
    target.ivBack = null;
    target.ivService = null;
    target.tvTitle = null;
    target.line = null;
    target.viewService = null;
    target.mnlService = null;
    target.mnlScurity = null;
    target.mnlTool = null;
    target.mnlFeekBack = null;
    target.mnlSetting = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvCid = null;
    target.tvUserCompany = null;
    target.llUserInfo = null;
    target.tvLogin = null;
    target.llGuangFuTong = null;
    target.llOptimization = null;
    target.llHeatingPower = null;
    target.mnlShare = null;
    target.mnlRegistpack = null;
    target.llBusiness = null;
    target.cvMeInfo = null;
    target.tvMeInfoNumber = null;
    target.tvMeInfoElectricityQuantity = null;
    target.tvMeInfoBalance = null;
    target.tvMeInfoTitle = null;
    target.llElectricityTrading = null;
    target.toolsRecycleview = null;
    target.viewStatus = null;
  }
}
