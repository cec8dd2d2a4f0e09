/*
 * Same per-view-id click filter as NoDoubleClickListener, applied to BaseQuickAdapter item clicks,
 * with the adapter position passed on to onNoDoubleClick.
 */
package com.dallelin.serlinkclient.wedgit;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 类描述：防止重复点击
 */
public abstract class NoDoubleClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private SparseArray<Long> lastClickViewArray = new SparseArray<>();

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();
        // The key is the clicked view's id, not the position, so rows with the same id share one
        // timer: a tap on row 2 within 800 ms of an accepted tap on row 1 is dropped.
        Long lastClickTime = lastClickViewArray.get(view.getId(), -1L);//getId()你也可以使用view.hashCode();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickViewArray.put(view.getId(), currentTime);//getId()你也可以使用view.hashCode();
            onNoDoubleClick(view,position);
        }
    }

    protected abstract void onNoDoubleClick(View view, int position);
}
