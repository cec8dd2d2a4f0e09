/*
 * Ignores repeat clicks on views that share an id: onClick stores the time of each accepted click
 * per view id and forwards to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME ms have
 * passed since the last accepted one.
 */
package com.dallelin.serlinkclient.wedgit;

import android.util.SparseArray;
import android.view.View;

/**
 * 类描述：防止重复点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private SparseArray<Long> lastClickViewArray = new SparseArray<>();

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // An id never clicked gets -1, so the first click always passes; a click 500 ms after the
        // last accepted one fails (500 > 800 is false) and leaves the stored time unchanged.
        Long lastClickTime = lastClickViewArray.get(view.getId(), -1L);//getId()你也可以使用view.hashCode();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickViewArray.put(view.getId(), currentTime);//getId()你也可以使用view.hashCode();
            onNoDoubleClick(view);
        }
    }

    protected abstract void onNoDoubleClick(View view);
}
