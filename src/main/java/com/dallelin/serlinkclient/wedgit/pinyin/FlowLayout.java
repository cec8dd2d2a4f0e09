package com.dallelin.serlinkclient.wedgit.pinyin;

import android.content.Context;
import android.util.AttributeSet;

import com.dallelin.serlinkclient.event.EventScreen;
import com.dallelin.serlinkclient.util.EventBusUtils;

/**
 * Flow layout filled from a FlowAdapter and limited to a number of lines. After the first layout
 * of new data it posts EventScreen with how many tags fit in those lines.
 */
public class FlowLayout extends com.dallelin.serlinkclient.wedgit.FlowLayout {
    private boolean mReportPending;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FlowAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        mReportPending = true;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mReportPending) {
            mReportPending = false;
            EventScreen event = new EventScreen();
            event.setVisibleItemCount(mVisibleCount);
            // Posted, so the receiver may change the views after this layout pass.
            post(() -> EventBusUtils.getIntance().eventSendMsg(event));
        }
    }
}
