/*
 * Looks up each view the activity needs by id and stores it in the matching field, then clears
 * those fields again on unbind. findRequiredViewAsType throws when a view is missing or of another
 * type, and the message names the field. A binder can be unbound once; a second call throws.
 */
package com.dallelin.serlinkclient.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.pinyin.SideBar;

public class StationsActivity_ViewBinding implements Unbinder {
  private StationsActivity target;

  public StationsActivity_ViewBinding(StationsActivity target) {
    // With no root given, lookups start at the activity window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StationsActivity_ViewBinding(StationsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.rvStations = Utils.findRequiredViewAsType(source, R.id.rv_stations, "field 'rvStations'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_stations_nums, "field 'tvNums'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_stations_select, "field 'tvSelect'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_stations_submit, "field 'tvSubmit'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    StationsActivity target = this.target;
    // target doubles as the bound flag, being null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvStations = null;
    target.sideBar = null;
    target.tvNums = null;
    target.tvSelect = null;
    target.tvSubmit = null;
    target.tvCheck = null;
  }
}
