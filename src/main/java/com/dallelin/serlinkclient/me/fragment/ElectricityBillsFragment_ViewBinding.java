/*
 * Binds the fragment's WebView field to the wv_home view in a root view and clears it on unbind.
 * unbind may be called only once: a second call throws because target is already null.
 */
package com.dallelin.serlinkclient.me.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ElectricityBillsFragment_ViewBinding implements Unbinder {
  private ElectricityBillsFragment target;

  @UiThread
  public ElectricityBillsFragment_ViewBinding(ElectricityBillsFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_home, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityBillsFragment target = this.target;
    // Guards against a repeated unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the WebView so the fragment does not hold it after its views are gone.
    target.mWebView = null;
  }
}
