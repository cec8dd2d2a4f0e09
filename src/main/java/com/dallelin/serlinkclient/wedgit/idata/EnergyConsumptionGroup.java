/*
 * Shows three stacked texts from XML attributes, the top one with a left icon and the bottom one
 * with a right icon. The constructor inflates the layout into this view, reads and recycles the
 * attributes, and then copies them into the children. The later setters post their change to the
 * view's queue.
 */
package com.dallelin.serlinkclient.wedgit.idata;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;

public class EnergyConsumptionGroup extends LinearLayout {

    private TextView tvTop;
    private TextView tvMiddle;
    private TextView tvBottom;
    private String topText;
    private String middleText;
    private String bottomText;
    private Drawable topTextDrawLeft;
    private Drawable bottomTextDrawRight;

    public EnergyConsumptionGroup(Context context) {
        this(context, null);
    }

    public EnergyConsumptionGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyConsumptionGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its parent, which must happen before
        // createLayout looks up the children.
        LayoutInflater.from(context).inflate(R.layout.layout_energy_break, this, true);
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.EnergyConsumptionGroup));
        createLayout();
    }

    /**
     * The indexes are positions in the generated styleable array, so attribute changes can shift
     * them. A missing string or drawable stays null.
     */
    private void initTyped(TypedArray array) {
        if (array != null) {
             topText = array.getString(3);
             topTextDrawLeft = array.getDrawable(4);
             middleText = array.getString(2);
             bottomText = array.getString(0);
             bottomTextDrawRight = array.getDrawable(1);
            array.recycle();
        }
    }

    private void createLayout() {
        tvTop = findViewById(R.id.tv_top);
        tvMiddle = findViewById(R.id.tv_middle);
        tvBottom = findViewById(R.id.tv_bottom);

        tvTop.setText(topText);
        // With intrinsic bounds, each drawable is sized to itself, and a null drawable leaves that
        // side empty.
        tvTop.setCompoundDrawablesWithIntrinsicBounds(topTextDrawLeft, null, null, null);
        tvMiddle.setText(middleText);
        tvBottom.setText(bottomText);
        tvBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, bottomTextDrawRight, null);
    }

    public void setTvTop(String text) {
        post(() ->tvTop.setText(text));
    }

    public void setTvMiddle(String text) {
        post(() ->tvMiddle.setText(text));
    }

    public void setTvBottom(String text) {
        post(() ->tvBottom.setText(text));
    }

    /**
     * Passing null removes the icon, and the other three sides are cleared by the same call.
     */
    public void setTopTextDrawLeft(Drawable drawable) {
        post(() ->tvTop.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null));
    }

    public void setBottomTextDrawRight(Drawable drawable) {
        post(() ->tvBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null));
    }
}
