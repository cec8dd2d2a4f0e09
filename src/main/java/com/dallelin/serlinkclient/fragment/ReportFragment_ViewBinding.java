/*
 * Fills ReportFragment's ten view fields from the inflated layout by id; findRequiredViewAsType
 * checks each view for presence and type, and unbind sets all ten back to null. A binding object
 * works once: unbind clears target first, so a second call throws IllegalStateException. The
 * fields must be visible to this class, as they are assigned directly.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.ScrollRecyclerView;
import com.dallelin.serlinkclient.wedgit.SerlinkSwitchButon;

/**
 * ButterKnife binding for ReportFragment's @BindView fields (what the annotation processor would
 * generate; no processor runs in this build).
 */
public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a used-up binding.
   */
  private ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.tvAlarmScreen = Utils.findRequiredViewAsType(source, R.id.tv_alarm_screen, "field 'tvAlarmScreen'", TextView.class);
    target.ivAlarmScreen = Utils.findRequiredViewAsType(source, R.id.iv_alarm_screen, "field 'ivAlarmScreen'", ImageView.class);
    // Both switch buttons are bound as SerlinkSwitchButon, so the layout must use that class for
    // these ids.
    target.rsbStation = Utils.findRequiredViewAsType(source, R.id.rsb_alarm_site, "field 'rsbStation'", SerlinkSwitchButon.class);
    target.rsbEvent = Utils.findRequiredViewAsType(source, R.id.rsb_alarm_event, "field 'rsbEvent'", SerlinkSwitchButon.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", ScrollRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.linNodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'linNodata'", RelativeLayout.class);
    target.tvScreenNum = Utils.findRequiredViewAsType(source, R.id.tv_screen_num, "field 'tvScreenNum'", TextView.class);
    target.tvGaojin = Utils.findRequiredViewAsType(source, R.id.tv_gaojin, "field 'tvGaojin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is marked used even if a later line
    // throws.
    this.target = null;

    // Dropping these references lets the old views be garbage collected once the fragment's view
    // is gone.
    target.tvAlarmScreen = null;
    target.ivAlarmScreen = null;
    target.rsbStation = null;
    target.rsbEvent = null;
    target.recycle = null;
    target.smartRefresh = null;
    target.scrollview = null;
    target.linNodata = null;
    target.tvScreenNum = null;
    target.tvGaojin = null;
  }
}
