/*
 * Turns a snapping RecyclerView's scroll events into page callbacks that subclasses override. On
 * each scroll it picks up the SnapHelper installed as the fling listener and asks it which item
 * view is the snap target. When that item's position differs from currentPosition, it fires
 * onPageSelected. It then reports onPageScrolled with a page index and a fractional offset taken
 * from the helper's remaining snap distance. When scrolling goes idle, it reports the current page
 * with zero offset.
 */
package com.dallelin.serlinkclient.home.recylerpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * receycler滚动监听
 */
public class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    protected SnapHelper snapHelper;
    /**
     * -1 means no page has been selected yet; onScrollStateChanged ignores idle events until
     * onScrolled sets a position.
     */
    public int currentPosition = -1;

    @Override
    public final void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Looked up lazily because a SnapHelper registers itself as the fling listener; once
        // cached, it is not looked up again.
        if (snapHelper == null) {
            RecyclerView.OnFlingListener onFlingListener = recyclerView.getOnFlingListener();
            if (onFlingListener instanceof SnapHelper) {
                snapHelper = (SnapHelper) onFlingListener;
            }
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int newPosition = -1;
        View snapView = null;
        if (layoutManager != null && ((snapView = snapHelper.findSnapView(layoutManager)) != null)) {
            newPosition = layoutManager.getPosition(snapView);
        }
        // With no layout manager or no snap view, no page is known, so no callback fires.
        if (newPosition == -1) {
            return;
        }
        if (currentPosition != newPosition) {
            currentPosition = newPosition;
            onPageSelected(newPosition);
        }

        final int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);

        float positionOffset = 0;
        int positionOffsetPixels = 0;
        if (snapDistances != null) {
            if (layoutManager.canScrollHorizontally()) {
                positionOffsetPixels = snapDistances[0];
                // The fraction divides by the snap view's size, e.g. 300 px left to snap on a 1000
                // px page gives 0.3.
                positionOffset = positionOffsetPixels / (float) snapView.getWidth();
            } else {
                positionOffsetPixels = snapDistances[1];
                positionOffset = positionOffsetPixels / (float) snapView.getHeight();
            }
        }

        // A non-positive distance reports this page. A positive one reports the previous page with
        // that page's own distance instead, e.g. -700 px on a 1000 px page becomes offset 0.7 and
        // 700 px.
        if (positionOffset <= 0) {
            onPageScrolled(newPosition, Math.abs(positionOffset), Math.abs(positionOffsetPixels));
        } else {
            newPosition--;
            View preView = layoutManager.findViewByPosition(newPosition);
            int[] preSnapDistance = new int[2];
            if (preView != null) {
                preSnapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, preView);
            }
            float preOffset = 0;
            int preOffsetPixels = 0;
            if (preSnapDistance != null) {
                if (layoutManager.canScrollHorizontally()) {
                    preOffsetPixels = preSnapDistance[0];
                    preOffset = preOffsetPixels / (float) snapView.getWidth();
                } else {
                    preOffsetPixels = preSnapDistance[1];
                    preOffset = preOffsetPixels / (float) snapView.getHeight();
                }
            }
            onPageScrolled(newPosition, Math.abs(preOffset), Math.abs(preOffsetPixels));
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (currentPosition == -1) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onPageScrolled(currentPosition, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {

    }
}
