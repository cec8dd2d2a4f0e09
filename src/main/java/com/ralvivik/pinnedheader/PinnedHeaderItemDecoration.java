/*
 * On each onDrawOver pass it finds the nearest pinned position at or above the first visible
 * child. It binds a cached ViewHolder from the PinnedHeaderAdapter to that position, measures it
 * to the list's inner width and draws it at the top of the padded area. A later pinned child whose
 * top comes within the header's height pushes the header up by the overlap. The drawn rectangle
 * and position are kept for IPinnedHeaderDecoration, which PinnedHeaderRecyclerView uses to
 * hit-test taps. Both read as absent whenever the last pass drew nothing.
 */
package com.ralvivik.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws, over the top of a vertical list, a copy of the nearest pinned row (a group title) at or
 * above the first visible row. The next pinned row pushes it up as it arrives. Works with adapters
 * extending PinnedHeaderAdapter; others are left alone.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements IPinnedHeaderDecoration {

    private RecyclerView.Adapter<?> mAdapter;
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderViewType = -1;
    private int mHeaderPosition = -1;
    private final Rect mHeaderRect = new Rect();
    /**
     * Cleared at the start of every pass and set only after drawing, so the getters never report a
     * header left over from an earlier frame.
     */
    private boolean mHeaderDrawn;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mHeaderDrawn = false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            mHeaderPosition = -1;
            return;
        }
        PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
        if (adapter != mAdapter) {
            // A new adapter: the cached header belongs to the old one.
            mAdapter = adapter;
            mHeaderHolder = null;
            mHeaderViewType = -1;
        }
        // Child 0 is the topmost laid-out row; when it has no adapter position, for example during
        // an item animation, nothing is drawn this frame.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = -1;
        // Walks upward from the first visible row; with pins at 0 and 5 and the first visible row
        // at 8 it stops at 5. With no pin at or above that row, no header is drawn.
        for (int i = firstPosition; i >= 0; i--) {
            if (i < adapter.getItemCount() && pinnedAdapter.isPinnedPosition(i)) {
                headerPosition = i;
                break;
            }
        }
        mHeaderPosition = headerPosition;
        if (headerPosition < 0) {
            return;
        }

        int viewType = adapter.getItemViewType(headerPosition);
        // A holder is created only when none is cached or the view type changes; otherwise the
        // same holder is rebound every frame.
        if (mHeaderHolder == null || mHeaderViewType != viewType) {
            mHeaderHolder = pinnedAdapter.onCreatePinnedViewHolder(parent, viewType);
            mHeaderViewType = viewType;
        }
        pinnedAdapter.onBindPinnedViewHolder(mHeaderHolder, headerPosition);
        View header = mHeaderHolder.itemView;
        // The header is not a child of the list, so it must be measured and laid out by hand
        // before it can draw.
        measureHeader(parent, header);

        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int headerHeight = header.getMeasuredHeight();

        // The next pinned row, when it reaches the header's bottom edge, pushes the header up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Only rows after the header's position count, so the header's own row scrolling away
            // does not push it.
            if (position > headerPosition && position != RecyclerView.NO_POSITION && pinnedAdapter.isPinnedPosition(position)) {
                int childTop = child.getTop();
                // With top padding 0, a header 60 px tall and the next pin's top at 40, the offset
                // is -20 and the header is drawn 20 px higher.
                if (childTop < top + headerHeight) {
                    offset = childTop - (top + headerHeight);
                }
                // Stops at the first later pinned child in child order, which is the nearest one
                // below the header.
                break;
            }
        }

        int save = c.save();
        // Clipping to the padded area keeps a pushed-up header from drawing over the top padding
        // or past the list's other edges.
        c.clipRect(left, top, parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        c.translate(left, top + offset);
        header.draw(c);
        c.restoreToCount(save);

        // Bounds include the push offset, so a tap is tested against where the header actually
        // appears.
        mHeaderRect.set(left, top + offset, left + header.getMeasuredWidth(), top + offset + headerHeight);
        mHeaderDrawn = true;
    }

    private void measureHeader(RecyclerView parent, View header) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec;
        // A fixed positive height in the layout params is honoured; match_parent and wrap_content
        // both let the header take its natural height.
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    public Rect getPinnedHeaderRect() {
        return mHeaderDrawn ? mHeaderRect : null;
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mHeaderDrawn ? mHeaderPosition : -1;
    }
}
