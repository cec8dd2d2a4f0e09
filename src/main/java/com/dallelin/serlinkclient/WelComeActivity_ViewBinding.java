/*
 * Looks up the activity's pager and confirm text in a given view, assigns them to its fields, and
 * sets them back to null on unbind.
 */
package com.dallelin.serlinkclient;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    WelComeActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvOk = null;
  }
}
