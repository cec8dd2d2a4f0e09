// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: the "second floor" header; opening it asks OnTwoLevelListener.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {
    protected OnTwoLevelListener mTwoLevelListener;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    /** Opens the second floor: enters the TwoLevel state and asks the listener whether to close again. */
    public TwoLevelHeader openTwoLevel() {
        SmartRefreshLayout layout = findLayout();
        if (layout != null) layout.setState(RefreshState.TwoLevel);
        if (mTwoLevelListener == null || mTwoLevelListener.onTwoLevel(layout)) finishTwoLevel();
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        SmartRefreshLayout layout = findLayout();
        if (layout != null) layout.setState(RefreshState.None);
        return this;
    }

    private SmartRefreshLayout findLayout() {
        ViewParent p = getParent();
        return p instanceof SmartRefreshLayout ? (SmartRefreshLayout) p : null;
    }
}
