/*
 * Fills seventeen view fields of a MainActivity from a view tree and nulls them all again on
 * unbind. Each view is looked up by resource id and cast to its field's type. The views are the
 * bottom tab container, the paged content view, the home, message and me icons and labels, the
 * home containers llHomeSelect and rlHomeUnSelect, the three point labels, the cooperation image
 * with its close icon and layout raCoopeartion, and the root layout. Binding must happen after the
 * layout is attached, and unbind may run only once per binding.
 */
package com.dallelin.serlinkclient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.wedgit.NoSlidingViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and it serves as the marker that the binding is
   * still live.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so setContentView must already have run or every required
    // lookup finds nothing.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Every lookup below is required: an id missing from source, or a view of another class, makes
    // binding fail rather than leaving a field null.
    this.target = target;

    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab_bottom, "field 'llTab'", LinearLayout.class);
    target.noSlidingViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_list_top, "field 'noSlidingViewPager'", NoSlidingViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_index_bottom_bar_home_image, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_index_bottom_bar_home, "field 'tvHome'", TextView.class);
    // llHomeSelect and rlHomeUnSelect are both RelativeLayouts, but they come from different ids,
    // so the layout must contain both.
    target.llHomeSelect = Utils.findRequiredViewAsType(source, R.id.ll_home_select, "field 'llHomeSelect'", RelativeLayout.class);
    target.rlHomeUnSelect = Utils.findRequiredViewAsType(source, R.id.rl_index_bottom_bar_home, "field 'rlHomeUnSelect'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_index_bottom_bar_message_image, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_index_bottom_bar_message, "field 'tvMessage'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_index_bottom_bar_me_image, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_index_bottom_bar_me, "field 'tvMe'", TextView.class);
    target.tvHomePoint = Utils.findRequiredViewAsType(source, R.id.tv_home_point, "field 'tvHomePoint'", TextView.class);
    target.tvMessagePoint = Utils.findRequiredViewAsType(source, R.id.tv_message_point, "field 'tvMessagePoint'", TextView.class);
    target.tvMePoint = Utils.findRequiredViewAsType(source, R.id.tv_me_point, "field 'tvMePoint'", TextView.class);
    target.ivCooperation = Utils.findRequiredViewAsType(source, R.id.iv_cooperation, "field 'ivCooperation'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.raCoopeartion = Utils.findRequiredViewAsType(source, R.id.ra_coopeartion, "field 'raCoopeartion'", RelativeLayout.class);
    // cl_root_view has to be a ConstraintLayout in the layout, or this typed lookup fails.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mRootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw. The nulling below then
    // drops every view reference the activity held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.noSlidingViewPager = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHomeSelect = null;
    target.rlHomeUnSelect = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.ivMe = null;
    target.tvMe = null;
    target.tvHomePoint = null;
    target.tvMessagePoint = null;
    target.tvMePoint = null;
    target.ivCooperation = null;
    target.ivClose = null;
    target.raCoopeartion = null;
    target.mRootView = null;
  }
}
