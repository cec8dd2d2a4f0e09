/*
 * Binds PayBilsActivity's back icon, title and list fields to their layout views by id. unbind
 * nulls them once and throws IllegalStateException if it is called a second time.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class PayBilsActivity_ViewBinding implements Unbinder {
  private PayBilsActivity target;

  public PayBilsActivity_ViewBinding(PayBilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayBilsActivity_ViewBinding(PayBilsActivity target, View source) {
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    // The field is named tvTitle, but it looks up the same tv_base_back_title id that
    // LowPressureDetailsActivity binds as tvBaseBackTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayBilsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBaseBack = null;
    target.tvTitle = null;
    target.recycle = null;
  }
}
