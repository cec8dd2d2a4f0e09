/*
 * Finds the activity's four views by id in a root view and assigns them to its fields; unbind
 * clears them again. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set. unbind may run only once: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class AccountListActivity_ViewBinding implements Unbinder {
  private AccountListActivity target;

  public AccountListActivity_ViewBinding(AccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
    this.target = target;

    target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.base_line, "field 'line'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseBack = null;
    target.tvTitle = null;
    target.line = null;
    target.recycle = null;
  }
}
