/*
 * Draws a pill-shaped progress bar: a track that fills the whole view, and a fill whose right edge
 * is the progress scaled by max, or a fixed width in minimum-width mode. Both shapes are drawn
 * into an offscreen layer, the fill with SRC_IN, so the fill appears only where the track already
 * has pixels and takes on its outline. Each setter stores its value and invalidates, so the next
 * onDraw picks it up.
 */
package com.dallelin.serlinkclient.wedgit.heat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dallelin.serlinkclient.R;

/**
 * 设置了圆角的进度条
 */
public class RadiusProgressBar extends View {
    /**
     * These are defaults only; onDraw overwrites both with the view's current size.
     */
    private float  width = 400,height = 40;
    private float progress;
    private float max;
    private float minWith;
    private boolean isMinWith;
    private int backRoundColor = Color.WHITE;

    private int progressColor = Color.BLUE;

    public RadiusProgressBar(Context context) {
        this(context, null);
    }

    public RadiusProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs, defStyleAttr, 0);
    }

    public RadiusProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The indexes are positions in the generated styleable array. Max and progress are read from
     * integer attributes even though they are stored as floats here.
     */
    private void initTypedArray(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RadiusProgressBar);
        try {
            backRoundColor = array.getColor(0, Color.WHITE);
            progressColor = array.getColor(5, Color.BLUE);
            max = array.getInt(2, 100);
            progress = array.getInt(4, 0);
            minWith = array.getDimension(3, 0.0f);
            isMinWith = array.getBoolean(1, false);
        } finally {
            array.recycle();
        }
    }

    Paint _paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取 View 控件的宽,高
        height = getHeight();
        width = getWidth();
        // The corner radius is half the height, so both ends are full semicircles.
        float round = height / 2;

        _paint.setColor(backRoundColor);
        RectF ovalRect = new RectF();
        ovalRect.left = 0;
        ovalRect.right = width;
        ovalRect.top = 0;
        ovalRect.bottom = height;

        RectF ovalRect1 = new RectF();
        if (isMinWith) {
            // Starting the fill at minus the height pushes its rounded left end off the canvas.
            // That leaves a straight edge, which the track's rounded corner then trims.
            ovalRect1.left = round * -2;
            ovalRect1.right = minWith;
            ovalRect1.top = 0;
            ovalRect1.bottom = height;
        }else {
            ovalRect1.left = round * -2;
            // For example, width 400, max 100 and progress 25 give a right edge of 100.
            ovalRect1.right = width / max * progress;
            ovalRect1.top = 0;
            ovalRect1.bottom = height;
        }

        // Negative progress or a negative minimum width would put the right edge left of the
        // start; clamping collapses the fill to zero width instead.
        if (ovalRect1.right <= round * -2) {
            ovalRect1.right = round * -2;
        }

        // The layer isolates the blend, so SRC_IN composites against the track only and not
        // against whatever the parent drew beneath.
        final int save = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // In minimum-width mode both shapes are plain rectangles, so the short fill keeps square
        // corners.
        if (isMinWith) {
            canvas.drawRect(ovalRect,_paint);
        }else {
            canvas.drawRoundRect(ovalRect, round, round, _paint);
        }

        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        _paint.setXfermode(porterDuffXfermode);
        _paint.setColor(progressColor);

        if (isMinWith) {
            canvas.drawRect(ovalRect1, _paint);
        }else {
            canvas.drawRoundRect(ovalRect1, round, round, _paint);
        }

        // The paint is reused across frames. Without clearing the mode, the next track would be
        // drawn with SRC_IN onto an empty layer and vanish.
        _paint.setXfermode(null);

        // 使用图层，以 SRC_IN
        canvas.restoreToCount(save);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMinWith(float width) {
        this.minWith = width;
        invalidate();
    }

    public float getMinWith() {
        return minWith;
    }

    public void setBackColor(int color) {
        this.backRoundColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public boolean isMinWith() {
        return isMinWith;
    }

    public void setIsMinWith(boolean minWith) {
        isMinWith = minWith;
        invalidate();
    }
}
