/*
 * Intercepts a touch stream when its ACTION_DOWN lands inside the rectangle reported by the first
 * IPinnedHeaderDecoration on the list, and then handles the rest of that stream itself. On
 * ACTION_UP inside the rectangle it reports the position captured at the down event; ACTION_CANCEL
 * just ends the press. Without a click listener or such a decoration, touches go through normal
 * RecyclerView handling.
 */
package com.ralvivik.pinnedheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose pinned header (drawn by a PinnedHeaderItemDecoration) can be tapped: a tap
 * that starts and ends on the header reports the header's adapter position, and the rows under
 * the header do not receive it.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int adapterPosition);
    }

    private OnPinnedHeaderClickListener mOnPinnedHeaderClickListener;
    /**
     * True from a down on the header until the matching up or cancel; while it is set, both touch
     * methods claim every event.
     */
    private boolean mPinnedHeaderPressed;
    private int mPressedPosition = -1;

    public PinnedHeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mOnPinnedHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mPinnedHeaderPressed = false;
            IPinnedHeaderDecoration decoration = pinnedDecoration();
            if (mOnPinnedHeaderClickListener != null && decoration != null) {
                Rect rect = decoration.getPinnedHeaderRect();
                if (rect != null && rect.contains((int) e.getX(), (int) e.getY())) {
                    mPinnedHeaderPressed = true;
                    // Captured at the down event, so the position reported is the one that was
                    // pressed even if a redraw changes the header before the up.
                    mPressedPosition = decoration.getPinnedHeaderPosition();
                    return true;
                }
            }
        }
        // Later events of a header press are intercepted too, so the rows under the header do not
        // see them.
        return mPinnedHeaderPressed || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPinnedHeaderPressed) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP: {
                mPinnedHeaderPressed = false;
                IPinnedHeaderDecoration decoration = pinnedDecoration();
                Rect rect = decoration == null ? null : decoration.getPinnedHeaderRect();
                // The up must land inside the header's current rectangle; releasing anywhere else
                // ends the press without a click.
                if (rect != null && rect.contains((int) e.getX(), (int) e.getY())
                        && mPressedPosition >= 0 && mOnPinnedHeaderClickListener != null) {
                    mOnPinnedHeaderClickListener.onPinnedHeaderClick(mPressedPosition);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                mPinnedHeaderPressed = false;
                break;
            default:
                break;
        }
        // Returns true for every event of a header press so that the rest of the stream keeps
        // arriving here.
        return true;
    }

    private IPinnedHeaderDecoration pinnedDecoration() {
        // Takes the first matching decoration in the order they were added; any others are
        // ignored.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration decoration = getItemDecorationAt(i);
            if (decoration instanceof IPinnedHeaderDecoration) {
                return (IPinnedHeaderDecoration) decoration;
            }
        }
        return null;
    }
}
