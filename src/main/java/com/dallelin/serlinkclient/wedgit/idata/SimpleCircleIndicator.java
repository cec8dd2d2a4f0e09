/*
 * Draws a centred row of filled dots, one per page, and colours the current page's dot. As a
 * ViewpagerIndicator, onDataSizeChange sets the dot count and asks for a new measure.
 * onPageSelected and onPageScrolled move the highlight through setCurrentPage, which clamps the
 * page into range and redraws only when the page changes. Dot radius and gap are fixed in dp and
 * converted with the screen density once, at construction.
 */
package com.dallelin.serlinkclient.wedgit.idata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dallelin.serlinkclient.wedgit.picture_help.ViewpagerIndicator;

/**
 * A row of dots, one per page, with the current page's dot highlighted.
 */
public class SimpleCircleIndicator extends View implements ViewpagerIndicator {
    private static final int NORMAL_COLOR = Color.parseColor("#DDDDDD");
    private static final int SELECTED_COLOR = Color.parseColor("#5F88F6");

    private int pageNum;
    private int currentPage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;

    public SimpleCircleIndicator(Context context) {
        this(context, null);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 6 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPageNum(int pageNum) {
        // A negative count is treated as zero, and the highlight goes back to the first dot when
        // it would fall past the new last one.
        this.pageNum = Math.max(pageNum, 0);
        if (currentPage >= this.pageNum) {
            currentPage = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPage(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Past the halfway point of a scroll the next page is highlighted; position 2 at offset
        // 0.6 marks index 3.
        setCurrentPage(offset >= 0.5f ? position + 1 : position);
    }

    @Override
    public void onDataSizeChange(int size) {
        setPageNum(size);
    }

    private void setCurrentPage(int page) {
        if (pageNum <= 0) {
            return;
        }
        // Clamped into the valid range, so page 7 with 5 pages marks the last dot, index 4.
        int current = Math.max(0, Math.min(page, pageNum - 1));
        if (current != currentPage) {
            currentPage = current;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // pageNum diameters plus pageNum-1 gaps; 3 pages at density 2 give 3*12 + 2*12 = 60 px
        // plus padding, and resolveSize then applies the parent's constraint.
        int width = (int) (getPaddingLeft() + getPaddingRight() + pageNum * radius * 2 + Math.max(pageNum - 1, 0) * space);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageNum <= 0) {
            return;
        }
        float contentWidth = pageNum * radius * 2 + (pageNum - 1) * space;
        // Centres the row in the full measured width rather than the padded area, then steps one
        // diameter plus one gap for each dot.
        float cx = (getWidth() - contentWidth) / 2 + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < pageNum; i++) {
            paint.setColor(i == currentPage ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(cx, cy, radius, paint);
            cx += radius * 2 + space;
        }
    }
}
