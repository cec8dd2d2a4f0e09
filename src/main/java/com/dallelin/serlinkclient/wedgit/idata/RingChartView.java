/*
 * Draws a ring of coloured arcs, one for each ProgressNode. Each arc sweeps its value's share of a
 * total, and the arcs run end to end clockwise from twelve o'clock in list order. setMaxValue and
 * setProgressNodes only store their input and call invalidate, so onDraw reads both fields fresh
 * on every pass. The ring is sized from the view's current size and padding. The total is maxValue
 * when that is positive; otherwise the node values are added to it, and if the total is still not
 * positive nothing is drawn.
 */
package com.dallelin.serlinkclient.wedgit.idata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: each node is an arc whose sweep is its value's share of the max value, drawn
 * clockwise from the top in list order.
 */
public class RingChartView extends View {
    private int maxValue = 100;
    /**
     * Holds its own list filled by addAll, so later changes to the caller's list are not drawn
     * until setProgressNodes is called again.
     */
    private final List<ProgressNode> progressNodes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw pass and reset with oval.set each time.
     */
    private final RectF oval = new RectF();

    public RingChartView(Context context) {
        this(context, null);
    }

    public RingChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgressNodes(List<ProgressNode> nodes) {
        progressNodes.clear();
        if (nodes != null) {
            progressNodes.addAll(nodes);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressNodes.isEmpty()) {
            return;
        }
        // With maxValue 100 and nodes of 30 and 50, the arcs sweep 108 and 180 degrees and the
        // last 72 degrees of the ring stay empty.
        float total = maxValue;
        if (total <= 0) {
            // Without a max value the nodes share the full ring.
            for (ProgressNode node : progressNodes) {
                total += node.value;
            }
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The stroke is an eighth of the square's side, so a 400 px square gets a 50 px ring.
        float strokeWidth = size / 8f;
        paint.setStrokeWidth(strokeWidth);
        // The stroke is centred on the oval's edge, so the oval is inset by half a stroke to keep
        // the whole ring inside the centred square; with a 400 px square that is 25 px from each
        // side.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        float startAngle = -90f;
        for (ProgressNode node : progressNodes) {
            // Capped at a full turn, so a single node larger than the total draws one complete
            // ring.
            float sweep = Math.min(node.value / total * 360f, 360f);
            paint.setColor(node.color);
            canvas.drawArc(oval, startAngle, sweep, false, paint);
            startAngle += sweep;
        }
    }

    public static class ProgressNode {
        float value;
        int color;

        public ProgressNode(float value, int color) {
            this.value = value;
            this.color = color;
        }
    }
}
