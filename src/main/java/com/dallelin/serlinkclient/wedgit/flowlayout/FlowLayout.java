package com.dallelin.serlinkclient.wedgit.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row-wrapping layout of the tag widgets in this package (see the wedgit FlowLayout).
 */
public class FlowLayout extends com.dallelin.serlinkclient.wedgit.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
