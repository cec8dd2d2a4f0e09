/*
 * Binds CompanyActivity's eight view fields by looking each id up under a root view and casting it
 * to the field's type; unbind later nulls the same fields. Both steps must name the same fields,
 * or a view reference would outlive the binding.
 */
package com.dallelin.serlinkclient.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvivik.pinnedheader.PinnedHeaderRecyclerView;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.newtag.TagFlowLayout;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", PinnedHeaderRecyclerView.class);
    target.mNetRecycler = Utils.findRequiredViewAsType(source, R.id.net_recycler, "field 'mNetRecycler'", RecyclerView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mRvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'mRvHorizontal'", RecyclerView.class);
    target.llLiuLan = Utils.findRequiredViewAsType(source, R.id.ll_liu_lan, "field 'llLiuLan'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvCompanyTag = Utils.findRequiredViewAsType(source, R.id.tv_company_tag, "field 'tvCompanyTag'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNetRecycler = null;
    target.mTagFlowLayout = null;
    target.mRvHorizontal = null;
    target.llLiuLan = null;
    target.appbarLayout = null;
    target.tvCompanyTag = null;
    target.tvCompany = null;
  }
}
