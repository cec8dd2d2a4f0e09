/*
 * Callback for item clicks, receiving the view, its position and an untyped item.
 */
package com.dallelin.serlinkclient.util;

import android.view.View;

public interface OnAdapterItemListener {

    void onItemClickListener(View view, int position, Object o);
}
