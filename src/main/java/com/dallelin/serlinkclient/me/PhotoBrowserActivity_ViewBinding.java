/*
 * Connects a PhotoBrowserActivity to its layout. The constructor looks up the background view, the
 * pager and the indicator by id and stores them in the activity's fields, and unbind clears them
 * again. Binding has to happen after the layout is set, because each lookup throws when its view
 * is missing.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.picture_help.HackyViewPager;
import com.dallelin.serlinkclient.wedgit.picture_help.IndicatorContainer;

public class PhotoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoBrowserActivity target;

  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target, View source) {
    this.target = target;

    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", IndicatorContainer.class);
  }

  @Override
  public void unbind() {
    PhotoBrowserActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackground = null;
    target.viewPager = null;
    target.viewIndicator = null;
  }
}
