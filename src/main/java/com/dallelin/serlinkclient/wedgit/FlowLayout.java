/*
 * Measures children into rows during onMeasure and caches each row's views and height in mLines
 * and mLineHeights, which onLayout then reads to place them, so layout depends on the measure pass
 * that came before it. Rows are filled greedily in child order and GONE children are skipped.
 * mMaxLines cuts the row list short, and mVisibleCount records how many children made it in. The
 * generateLayoutParams overrides make every child carry MarginLayoutParams, so the casts in both
 * passes hold.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not
 * fit the width. Child margins are honoured. Rows beyond the line limit (none by default) are not
 * shown.
 */
public class FlowLayout extends ViewGroup {
    protected int mMaxLines = Integer.MAX_VALUE;
    /**
     * How many children, from the first, fit in the shown rows at the last layout.
     */
    protected int mVisibleCount;
    private final List<List<View>> mLines = new ArrayList<>();
    private final List<Integer> mLineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width no child ever wraps, so everything lands in one row; otherwise
        // the usable row width is the spec size minus the horizontal padding.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mLines.clear();
        mLineHeights.clear();
        mVisibleCount = 0;
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that alone is wider than the row still goes into an empty row, so every row
            // holds at least one child. Example: with maxLineWidth 100 and children 60 and 50 wide
            // including margins, 60 + 50 > 100, so the second child starts row two.
            if (!line.isEmpty() && lineWidth + childWidth > maxLineWidth) {
                mLines.add(line);
                mLineHeights.add(lineHeight);
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight;
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
                // Breaking here drops the current child and every later one, and the full flag
                // keeps the partial row from being added after the loop. With mMaxLines 1, the
                // first wrap stores one row and ends the loop.
                if (mLines.size() >= mMaxLines) {
                    full = true;
                    break;
                }
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (!full && !line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            contentWidth = Math.max(contentWidth, lineWidth);
            contentHeight += lineHeight;
        }
        for (List<View> l : mLines) {
            mVisibleCount += l.size();
        }
        // EXACTLY keeps the given width; AT_MOST and UNSPECIFIED use the widest row plus padding,
        // which resolveSize then caps to any AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : contentWidth + getPaddingLeft() + getPaddingRight();
        int height = contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children that are not in a shown row get no space.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, 0, 0);
        }
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            int left = getPaddingLeft();
            for (View child : mLines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row advances by its tallest child including margins, so shorter children sit at
            // the top of their row.
            top += mLineHeights.get(i);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converting foreign params keeps the margins when they are already margin params, so
        // views added with plain params still pass the casts in onMeasure and onLayout.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
