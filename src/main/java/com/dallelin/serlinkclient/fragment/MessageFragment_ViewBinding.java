/*
 * Wires a MessageFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up twenty views under the given source view by resource id and writes each
 * into a field of the fragment. unbind sets those same twenty fields back to null. The binding
 * keeps the fragment in its own field between the two calls, so construction comes first and
 * unbind can succeed only once. Lookups run in order and stop at the first failure, so fields
 * assigned before a failing lookup keep their views.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.NoSlidingViewPager;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads null here as the sign that the
   * bindings were already cleared.
   */
  private MessageFragment target;

  /**
   * Each lookup searches source and its descendants for the id and checks the view against the
   * given class. If the view is absent or of another type, it throws IllegalStateException naming
   * the quoted field.
   */
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.srlMessage = Utils.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.ivBask = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBask'", ImageView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_base_service, "field 'ivService'", ImageView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner_message, "field 'bgaBanner'", BGABanner.class);
    target.tabAlarm = Utils.findRequiredViewAsType(source, R.id.ll_message_tab_alarm, "field 'tabAlarm'", LinearLayout.class);
    target.tabNotification = Utils.findRequiredViewAsType(source, R.id.ll_message_tab_notification, "field 'tabNotification'", LinearLayout.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_tab_alarm_txt, "field 'tvAlarm'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_tab_notification_txt, "field 'tvNotification'", TextView.class);
    // vAlarm and vNotificaton are fetched without a class argument, so any view type at these ids
    // satisfies the binding.
    target.vAlarm = Utils.findRequiredView(source, R.id.view_alarm, "field 'vAlarm'");
    target.vNotificaton = Utils.findRequiredView(source, R.id.view_notification, "field 'vNotificaton'");
    target.nsvpMessage = Utils.findRequiredViewAsType(source, R.id.nsvp_message, "field 'nsvpMessage'", NoSlidingViewPager.class);
    target.tvReadMessagge = Utils.findRequiredViewAsType(source, R.id.tv_read_messagge, "field 'tvReadMessagge'", TextView.class);
    target.llReadMessage = Utils.findRequiredViewAsType(source, R.id.ll_read_message, "field 'llReadMessage'", LinearLayout.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.tvReadContext = Utils.findRequiredViewAsType(source, R.id.tv_read_context, "field 'tvReadContext'", TextView.class);
    target.ablSystemChallengeDetails = Utils.findRequiredViewAsType(source, R.id.abl_system_challenge_details, "field 'ablSystemChallengeDetails'", AppBarLayout.class);
    target.baseLine = Utils.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.viewStatus = Utils.findRequiredView(source, R.id.view_Status, "field 'viewStatus'");
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Without this check the field writes below would hit a null target; the explicit exception
    // states plainly that unbind ran twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on the view tree, so the fragment must not
    // touch these views after unbind until a new binding assigns them again.
    target.srlMessage = null;
    target.tvTitle = null;
    target.ivBask = null;
    target.ivService = null;
    target.bgaBanner = null;
    target.tabAlarm = null;
    target.tabNotification = null;
    target.tvAlarm = null;
    target.tvNotification = null;
    target.vAlarm = null;
    target.vNotificaton = null;
    target.nsvpMessage = null;
    target.tvReadMessagge = null;
    target.llReadMessage = null;
    target.tvPark = null;
    target.tvReadContext = null;
    target.ablSystemChallengeDetails = null;
    target.baseLine = null;
    target.viewStatus = null;
    target.imgBanner = null;
  }
}
