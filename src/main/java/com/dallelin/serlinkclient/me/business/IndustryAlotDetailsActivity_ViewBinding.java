/*
 * Binds the back icon, the title, four account text views and seven image views of
 * IndustryAlotDetailsActivity by id, and sets them back to null on unbind. All lookups happen in
 * the constructor, so every id must be present in the view tree it searches.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class IndustryAlotDetailsActivity_ViewBinding implements Unbinder {
  private IndustryAlotDetailsActivity target;

  /**
   * The one-argument form searches the activity window's decor view, so the layout must be set
   * before this constructor runs.
   */
  public IndustryAlotDetailsActivity_ViewBinding(IndustryAlotDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryAlotDetailsActivity_ViewBinding(IndustryAlotDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the field, and
    // no later field is assigned.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvBaseBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvBaseBackTitle'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    target.ivPic4 = Utils.findRequiredViewAsType(source, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    target.ivPic5 = Utils.findRequiredViewAsType(source, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    target.ivPic6 = Utils.findRequiredViewAsType(source, R.id.iv_pic6, "field 'ivPic6'", ImageView.class);
    target.ivPica = Utils.findRequiredViewAsType(source, R.id.iv_pica, "field 'ivPica'", ImageView.class);
    target.ivPicb = Utils.findRequiredViewAsType(source, R.id.iv_picb, "field 'ivPicb'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndustryAlotDetailsActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that still holds the
    // activity must not use them.
    target.ivBaseBack = null;
    target.tvBaseBackTitle = null;
    target.tvAccountName = null;
    target.tvAccountId = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;
    target.ivPic6 = null;
    target.ivPica = null;
    target.ivPicb = null;
  }
}
