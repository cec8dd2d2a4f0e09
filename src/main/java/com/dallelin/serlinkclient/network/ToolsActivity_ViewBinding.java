/*
 * Binds the tv field of a ToolsActivity to the view with id R.id.tv and clears it again on unbind.
 */
package com.dallelin.serlinkclient.network;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ToolsActivity_ViewBinding implements Unbinder {
  private ToolsActivity target;

  public ToolsActivity_ViewBinding(ToolsActivity target) {
    // Uses the window's decor view as the root that is searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  public ToolsActivity_ViewBinding(ToolsActivity target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolsActivity target = this.target;
    // A second unbind fails fast, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
