/*
 * A text view that draws up to three compound drawables, on the left, top and right, at pixel
 * sizes read from XML attributes that default to 20dp each. init reads the drawables and sizes
 * once; onMeasure then fixes each drawable's bounds from those sizes, and onDraw hands the
 * drawables to TextView's compound-drawable slots. The setters swap a drawable and invalidate, and
 * its bounds come from the sizes kept in the fields. Any typeface passed in is replaced by a font
 * loaded from the app's assets.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallelin.serlinkclient.R;

public class TextDrawable extends AppCompatTextView {

    private Drawable drawableLeft;
    private Drawable drawableRight;
    private Drawable drawableTop;
    private Context mContext;
    private int leftWidth, leftHeight, rightWidth, rightHeight, topWidth, topHeight;

    public TextDrawable(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    //字体设置，忽略传入的字体，始终使用资源中的字体
    @Override
    public void setTypeface(Typeface typeface) {
        // A new Typeface is built from the asset file on every call.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DINPro-Medium.otf"));
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context, attrs);
    }

    /**
     * 初始化方法
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // attrs is null from the one-argument constructor, so all drawables read as null and the
        // sizes take their defaults.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TextDrawable);
        drawableLeft = array.getDrawable(R.styleable.TextDrawable_drawableLeft);
        drawableRight = array.getDrawable(R.styleable.TextDrawable_drawableRight);
        drawableTop = array.getDrawable(R.styleable.TextDrawable_drawableTop);

        // Sizes are read for every side, so drawables set in code later also get a size.
        leftWidth = array.getDimensionPixelOffset(R.styleable.TextDrawable_drawableLeftWidth,
                dip2px(context, 20));
        leftHeight = array.getDimensionPixelOffset(R.styleable.TextDrawable_drawableLeftHeight,
                dip2px(context, 20));

        rightWidth = array.getDimensionPixelOffset(R.styleable.TextDrawable_drawableRightWidth, dip2px(context, 20));
        rightHeight = array.getDimensionPixelOffset(R.styleable.TextDrawable_drawableRightHeight, dip2px(context, 20));
        topWidth = array.getDimensionPixelOffset(R.styleable.TextDrawable_drawableTopWidth,
                dip2px(context, 20));
        topHeight = array.getDimensionPixelOffset(R.styleable.TextDrawable_drawableTopHeight,
                dip2px(context, 20));
        array.recycle();

    }

    /**
     * dp转px  dp to px
     *
     * @param context
     * @param dpValue
     * @return px
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: with density
        // 2.75, 20dp gives 20 * 2.75 + 0.5 = 55.5, cast to 55.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text view measures first; the bounds set below only give the drawables their own
        // sizes at the origin and do not change this measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置drawable绘制区域
        if (drawableLeft != null) {
            // Bounds start at 0,0 because TextView positions compound drawables itself; only the
            // width and height matter here.
            drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth, topHeight);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置相对于原点的位置
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null);
    }

    /**
     * 设置左边图片
     *
     * @param drawableLeft 图片
     */
    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
        invalidate();
    }

    public void setDrawableLeft(int resId) {
        // Loads the resource through the context kept at construction; invalidate then leads to
        // onDraw, which applies it.
        this.drawableLeft = mContext.getResources().getDrawable(resId);
        invalidate();
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
        invalidate();
    }

    public void setDrawableRight(int resId) {
        this.drawableRight = mContext.getResources().getDrawable(resId);
        invalidate();
    }

    /**
     * Replaces the top drawable, the same as setDrawableTop but taking a Drawable.
     */
    public void setDrawable(Drawable drawableTop) {
        this.drawableTop = drawableTop;
        invalidate();
    }

    public void setDrawableTop(int resId) {
        this.drawableTop = mContext.getResources().getDrawable(resId);
        invalidate();
    }

}
