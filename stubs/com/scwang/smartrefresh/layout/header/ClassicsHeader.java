// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: a header view holding the labels shown while pulling (kept hidden by the stand-in layout).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING, REFRESH_HEADER_REFRESHING, REFRESH_HEADER_LOADING,
            REFRESH_HEADER_RELEASE, REFRESH_HEADER_FINISH, REFRESH_HEADER_FAILED, REFRESH_HEADER_UPDATE,
            REFRESH_HEADER_SECONDARY;
    protected boolean mEnableLastTime = true;
    protected Drawable mArrowDrawable;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        return this;
    }

    public ClassicsHeader setArrowDrawable(Drawable drawable) {
        mArrowDrawable = drawable;
        return this;
    }
}
