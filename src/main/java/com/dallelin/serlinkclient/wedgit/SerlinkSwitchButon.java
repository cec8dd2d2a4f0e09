/*
 * Holds one boolean that both the click handler and onDraw read. onDraw paints a rounded pill in
 * the open or closed colour with a white round thumb, and setIsOpen is the only method that
 * changes the flag, redrawing through invalidate.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap asks for the other state through open() (when off) or close() (when on); the
 * listener sets the state it takes with setIsOpen.
 */
public class SerlinkSwitchButon extends View implements View.OnClickListener {
    private static final int OPEN_COLOR = Color.parseColor("#5F88F6");
    private static final int CLOSE_COLOR = Color.parseColor("#CCCCCC");

    private boolean isOpen = false;
    private ISwitchOnClickListeners listeners;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public SerlinkSwitchButon(Context context) {
        this(context, null);
    }

    public SerlinkSwitchButon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerlinkSwitchButon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view registers itself as its own click listener, so a later setOnClickListener call
        // from outside would replace the open/close dispatch.
        setOnClickListener(this);
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
        invalidate();
    }

    public void setOnISwitchOnClickListener(ISwitchOnClickListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing and the state stays as it is.
        if (listeners != null) {
            if (isOpen) {
                listeners.close();
            } else {
                listeners.open();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44x24dp, for example 88x48px at density 2, which resolveSize keeps
        // unless the spec is EXACTLY or a smaller AT_MOST.
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOpen ? OPEN_COLOR : CLOSE_COLOR);
        rectF.set(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // The thumb sits on the right when open and on the left when closed.
        float thumbRadius = radius - 2 * getResources().getDisplayMetrics().density;
        float cx = isOpen ? width - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }

    public interface ISwitchOnClickListeners {
        void open();

        void close();
    }
}
