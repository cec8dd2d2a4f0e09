/*
 * Lets an AppBarLayout be dragged only while neither of MonitorFragment's two popups is showing,
 * rereading both popup fields on each canDrag query; a popup that is still null counts as not
 * showing.
 */
package com.dallelin.serlinkclient.fragment;

import com.google.android.material.appbar.AppBarLayout;

class PopupAwareDragCallback extends AppBarLayout.Behavior.DragCallback {
    final MonitorFragment monitorFragment;

    PopupAwareDragCallback(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        // 如果popup正在显示，则阻止AppBarLayout滚动
        return !(monitorFragment.selectStationTypePopup != null && monitorFragment.selectStationTypePopup.isShowing()) &&
                !(monitorFragment.sortPopup != null && monitorFragment.sortPopup.isShowing());
    }
}
