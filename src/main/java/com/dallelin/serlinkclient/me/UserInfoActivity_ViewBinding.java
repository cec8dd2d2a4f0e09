/*
 * Links the ten view fields of UserInfoActivity to their views by id and clears them on unbind.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no explicit root, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if its id is missing under source, so a layout edit that
   * drops one of these ids breaks this screen at bind time.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    // sclPhone is cast to the app's SettingChildLayout, so the layout's scl_user_phone view must
    // be of that type.
    target.sclPhone = Utils.findRequiredViewAsType(source, R.id.scl_user_phone, "field 'sclPhone'", SettingChildLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_me_user_header, "field 'ivHeader'", ImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.cidName = Utils.findRequiredViewAsType(source, R.id.cid_name, "field 'cidName'", TextView.class);
    target.tvCompanys = Utils.findRequiredViewAsType(source, R.id.tv_companys, "field 'tvCompanys'", TextView.class);
    target.reUserName = Utils.findRequiredViewAsType(source, R.id.re_user_name, "field 'reUserName'", LinearLayout.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    // baseLine is a plain View, so it is looked up without a type cast.
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw. The ten fields are then nulled so the
    // activity no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvTitle = null;
    target.sclPhone = null;
    target.ivHeader = null;
    target.realName = null;
    target.cidName = null;
    target.tvCompanys = null;
    target.reUserName = null;
    target.ivRightArrow = null;
    target.baseLine = null;
  }
}
