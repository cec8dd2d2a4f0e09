/*
 * Looks up the activity's five view fields by resource id, failing if a view is missing or has the
 * wrong type, and sets them back to null on unbind.
 */
package com.dallelin.serlinkclient.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivik.pinnedheader.PinnedHeaderRecyclerView;
import com.dallelin.serlinkclient.R;

public class CompanySearchActivity_ViewBinding implements Unbinder {
  private CompanySearchActivity target;

  public CompanySearchActivity_ViewBinding(CompanySearchActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySearchActivity_ViewBinding(CompanySearchActivity target, View source) {
    this.target = target;

    // Each lookup names its field so a failure message can point to the binding that broke.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", PinnedHeaderRecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.linNodata = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'linNodata'", LinearLayout.class);
    target.ivCannel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCannel'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanySearchActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails fast.
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.tvSearch = null;
    target.linNodata = null;
    target.ivCannel = null;
  }
}
