/*
 * Binds the back icon, the title text and the password row of a ScurityActivity by id, searching
 * the window's decor view unless another root is given, and nulls them on unbind. A missing id or
 * a view of the wrong type makes the lookup throw.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

public class ScurityActivity_ViewBinding implements Unbinder {
  private ScurityActivity target;

  public ScurityActivity_ViewBinding(ScurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScurityActivity_ViewBinding(ScurityActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.sclPassword = Utils.findRequiredViewAsType(source, R.id.scl_scurity_password, "field 'sclPassword'", SettingChildLayout.class);
  }

  @Override
  public void unbind() {
    ScurityActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.sclPassword = null;
  }
}
