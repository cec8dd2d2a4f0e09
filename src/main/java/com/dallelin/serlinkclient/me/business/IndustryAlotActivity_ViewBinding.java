/*
 * Binds the back icon, title, pager and tab layout of IndustryAlotActivity by id, and sets those
 * fields back to null on unbind.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dallelin.serlinkclient.R;

public class IndustryAlotActivity_ViewBinding implements Unbinder {
  private IndustryAlotActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public IndustryAlotActivity_ViewBinding(IndustryAlotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustryAlotActivity_ViewBinding(IndustryAlotActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvBaseBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvBaseBackTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IndustryAlotActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvBaseBackTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
