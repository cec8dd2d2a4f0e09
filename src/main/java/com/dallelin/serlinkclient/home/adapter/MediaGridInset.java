/*
 * Spaces the items of a grid evenly by giving each child offsets based on its column among
 * spanCount columns. With includeEdge the outer sides and the top also get a full spacing; without
 * it spacing appears only between items.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 网格view item边距
 */
public class MediaGridInset extends RecyclerView.ItemDecoration {
    private int     mSpanCount;
    private int     mSpacing;
    private boolean mIncludeEdge;

    public MediaGridInset(int spanCount, int spacing, boolean includeEdge) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes each item takes one span and rows fill left to right.
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With spanCount 3 and spacing 30, the columns get left and right offsets of 30/10,
            // 20/20 and 10/30. Every gap between neighbours and each outer edge therefore totals
            // 30. Integer division can lose a pixel when spacing is not a multiple of spanCount.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;

            // Only the first row gets top spacing. The bottom spacing on every row separates the
            // rows below it.
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: gaps of 30 between
            // columns and none at the sides.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Rows after the first get top spacing, so there is no space above the grid.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
