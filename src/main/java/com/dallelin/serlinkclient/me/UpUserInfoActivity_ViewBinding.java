/*
 * Links the four view fields of UpUserInfoActivity to their views by id and clears them again on
 * unbind.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class UpUserInfoActivity_ViewBinding implements Unbinder {
  private UpUserInfoActivity target;

  public UpUserInfoActivity_ViewBinding(UpUserInfoActivity target) {
    // With no explicit root, lookups run over the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UpUserInfoActivity_ViewBinding(UpUserInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.tvBaseBack = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvBaseBack'", TextView.class);
    target.acetName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'acetName'", AppCompatEditText.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    UpUserInfoActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    // Nulling the fields drops the view references the activity holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBaseBack = null;
    target.acetName = null;
    target.tvPrompt = null;
  }
}
