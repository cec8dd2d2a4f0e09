/*
 * Butter Knife binding for SearchActivity. The constructor looks up each of the activity's 18
 * bound views by id under a root view and assigns it to the matching field. findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls those fields and may be called
 * only once.
 */
package com.dallelin.serlinkclient.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.newtag.TagFlowLayout;
import com.dallelin.serlinkclient.wedgit.pinyin.NewSideBar;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the binding as cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is absent or has the wrong
    // type.
    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.linRecent = Utils.findRequiredViewAsType(source, R.id.lin_recent, "field 'linRecent'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rvStations = Utils.findRequiredViewAsType(source, R.id.rv_stations, "field 'rvStations'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", NewSideBar.class);
    target.relRecycle = Utils.findRequiredViewAsType(source, R.id.rel_recycle, "field 'relRecycle'", RelativeLayout.class);
    target.linNodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'linNodata'", RelativeLayout.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.rvStationType = Utils.findRequiredViewAsType(source, R.id.rv_station_type, "field 'rvStationType'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llStation = Utils.findRequiredViewAsType(source, R.id.ll_station, "field 'llStation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // After this, the activity's view fields are null and must not be used.
    target.ivBaseBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvRecent = null;
    target.ivDelete = null;
    target.linRecent = null;
    target.flowlayout = null;
    target.recycle = null;
    target.rvStations = null;
    target.sideBar = null;
    target.relRecycle = null;
    target.linNodata = null;
    target.tvReload = null;
    target.llNoWifi = null;
    target.tvPark = null;
    target.rvStationType = null;
    target.tvSize = null;
    target.llStation = null;
  }
}
