/*
 * Binds the fragment's WebView field to the wv_home view under a root view and clears it again on
 * unbind. Calling unbind a second time throws, since target is already null by then.
 */
package com.dallelin.serlinkclient.me.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class PhotovoltaicFragment_ViewBinding implements Unbinder {
  private PhotovoltaicFragment target;

  @UiThread
  public PhotovoltaicFragment_ViewBinding(PhotovoltaicFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_home, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotovoltaicFragment target = this.target;
    // Fails on a repeated unbind instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the WebView reference so it is not kept once the fragment's views are destroyed.
    target.mWebView = null;
  }
}
