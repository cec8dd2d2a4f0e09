/*
 * Binds the bills screen's back arrow, title and month list by resource ID into the activity and
 * nulls them on unbind; the one-argument form searches the window's decor view, so the layout must
 * be set before it is constructed. Any missing ID or mismatched view class fails at once, with the
 * quoted field name in the message.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ElectricityBillsActivity_ViewBinding implements Unbinder {
  private ElectricityBillsActivity target;

  public ElectricityBillsActivity_ViewBinding(ElectricityBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectricityBillsActivity_ViewBinding(ElectricityBillsActivity target, View source) {
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvTitle = null;
    target.recycle = null;
  }
}
