/*
 * Finds the edit-IP text field and confirm view in a view tree and stores them on an
 * EditIpActivity. unbind clears both fields again.
 */
package com.dallelin.serlinkclient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditIpActivity_ViewBinding implements Unbinder {
  private EditIpActivity target;

  public EditIpActivity_ViewBinding(EditIpActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EditIpActivity_ViewBinding(EditIpActivity target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    EditIpActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind on the same binding
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.tvOk = null;
  }
}
