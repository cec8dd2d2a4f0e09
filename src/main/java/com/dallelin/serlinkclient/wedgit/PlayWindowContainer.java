package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.hikvision.open.hikvideoplayer.CustomRect;

/**
 * Container of the video surface with digital zoom gestures. A double tap asks to switch digital
 * zoom on or off (only while allowed, i.e. while a video plays). While a scale listener is set,
 * pinching zooms and dragging pans: every change reports the scale and the zoomed region as
 * (original rect, virtual rect) in view coordinates. A pinch below scale 1 is reported before
 * the scale is clamped back to 1, so the listener can close the zoom.
 */
public class PlayWindowContainer extends FrameLayout {
    private static final float MAX_SCALE = 10f;

    private boolean allowOpenDigitalZoom = false;
    private OnDigitalZoomListener onDigitalZoomListener;
    private OnDigitalScaleChangeListener onScaleChangeListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private float scale = 1f;
    /**
     * The zoomed picture's rect in view coordinates; equals the view's bounds at scale 1.
     */
    private final RectF virtualRect = new RectF();
    private final CustomRect originalCustomRect = new CustomRect();
    private final CustomRect virtualCustomRect = new CustomRect();

    public PlayWindowContainer(Context context) {
        this(context, null);
    }

    public PlayWindowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayWindowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (allowOpenDigitalZoom && onDigitalZoomListener != null) {
                    onDigitalZoomListener.onDigitalZoomOpen();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (onScaleChangeListener == null || scale <= 1f || e2.getPointerCount() > 1) {
                    return false;
                }
                virtualRect.offset(-distanceX, -distanceY);
                keepInside();
                notifyRectChange();
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (onScaleChangeListener == null) {
                    return false;
                }
                float newScale = Math.min(scale * detector.getScaleFactor(), MAX_SCALE);
                onScaleChangeListener.onDigitalScaleChange(newScale);
                // The listener may have closed the zoom.
                if (onScaleChangeListener == null) {
                    return true;
                }
                newScale = Math.max(newScale, 1f);
                zoomTo(newScale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setAllowOpenDigitalZoom(boolean allowOpenDigitalZoom) {
        this.allowOpenDigitalZoom = allowOpenDigitalZoom;
    }

    public void setOnDigitalListener(OnDigitalZoomListener listener) {
        this.onDigitalZoomListener = listener;
    }

    /**
     * Starts (non-null) or ends (null) the zoom gestures; either way the zoom restarts at scale 1.
     */
    public void setOnScaleChangeListener(OnDigitalScaleChangeListener listener) {
        this.onScaleChangeListener = listener;
        scale = 1f;
        virtualRect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = 1f;
        virtualRect.set(0, 0, w, h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While zooming, pinches and drags belong to this container, not to its children.
        return onScaleChangeListener != null && ev.getPointerCount() > 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        float width = getWidth() * newScale;
        float height = getHeight() * newScale;
        // Keeps the picture point under the focus in place.
        float ratioX = virtualRect.width() > 0 ? (focusX - virtualRect.left) / virtualRect.width() : 0.5f;
        float ratioY = virtualRect.height() > 0 ? (focusY - virtualRect.top) / virtualRect.height() : 0.5f;
        float left = focusX - ratioX * width;
        float top = focusY - ratioY * height;
        virtualRect.set(left, top, left + width, top + height);
        scale = newScale;
        keepInside();
        notifyRectChange();
    }

    /**
     * Moves the zoomed rect so that it always covers the whole view.
     */
    private void keepInside() {
        float dx = 0;
        float dy = 0;
        if (virtualRect.left > 0) {
            dx = -virtualRect.left;
        } else if (virtualRect.right < getWidth()) {
            dx = getWidth() - virtualRect.right;
        }
        if (virtualRect.top > 0) {
            dy = -virtualRect.top;
        } else if (virtualRect.bottom < getHeight()) {
            dy = getHeight() - virtualRect.bottom;
        }
        virtualRect.offset(dx, dy);
    }

    private void notifyRectChange() {
        if (onScaleChangeListener == null) {
            return;
        }
        originalCustomRect.setValue(0, 0, getWidth(), getHeight());
        virtualCustomRect.setValue(virtualRect.left, virtualRect.top, virtualRect.right, virtualRect.bottom);
        onScaleChangeListener.onDigitalRectChange(originalCustomRect, virtualCustomRect);
    }

    public interface OnDigitalZoomListener {
        void onDigitalZoomOpen();
    }

    public interface OnDigitalScaleChangeListener {
        void onDigitalScaleChange(float scale);

        void onDigitalRectChange(CustomRect oRect, CustomRect rect);
    }
}
