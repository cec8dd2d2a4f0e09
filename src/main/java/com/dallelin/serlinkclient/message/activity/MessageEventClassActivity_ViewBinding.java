/*
 * Binds MessageEventClassActivity's title, back button and list fields to their views by id, and
 * clears them on unbind.
 */
package com.dallelin.serlinkclient.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class MessageEventClassActivity_ViewBinding implements Unbinder {
  private MessageEventClassActivity target;

  public MessageEventClassActivity_ViewBinding(MessageEventClassActivity target) {
    // Views are looked up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageEventClassActivity_ViewBinding(MessageEventClassActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_event_class, "field 'rvBase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageEventClassActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvBase = null;
  }
}
