/*
 * Connects the alarm screen's views to fields of the fragment and later clears them. The
 * constructor looks up each view by id under the given root and stores it on the target. unbind
 * nulls the same fields so the fragment stops holding the views, and it may run only once per
 * binding.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.SerlinkSwitchButon;

public class AlarmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private AlarmFragment target;

  @UiThread
  public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, so
    // the layout must contain all nine ids with matching view types.
    target.rsbEvent = Utils.findRequiredViewAsType(source, R.id.rsb_alarm_event, "field 'rsbEvent'", SerlinkSwitchButon.class);
    target.rsbStation = Utils.findRequiredViewAsType(source, R.id.rsb_alarm_site, "field 'rsbStation'", SerlinkSwitchButon.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_alarm_screen, "field 'ivScreen'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_alarm_screen, "field 'tvScreen'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_alarm_total, "field 'tvTotal'", TextView.class);
    target.tvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_alarm_undetermined, "field 'tvConfirmStatus'", TextView.class);
    target.tvRelieveStatus = Utils.findRequiredViewAsType(source, R.id.tv_alarm_not_released, "field 'tvRelieveStatus'", TextView.class);
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
    target.clError = Utils.findRequiredViewAsType(source, R.id.cl_error_no_data, "field 'clError'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmFragment target = this.target;
    // A second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding keeps no reference to the fragment
    // once unbind is called.
    this.target = null;

    target.rsbEvent = null;
    target.rsbStation = null;
    target.ivScreen = null;
    target.tvScreen = null;
    target.tvTotal = null;
    target.tvConfirmStatus = null;
    target.tvRelieveStatus = null;
    target.rvAlarm = null;
    target.clError = null;
  }
}
