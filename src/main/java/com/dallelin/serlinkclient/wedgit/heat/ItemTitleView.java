/*
 * Builds a one-row title item from XML attributes: a colored block, a title, an optional bracketed
 * info text and a right-hand text that can be hidden or made clickable. The constructor reads
 * every attribute before it inflates the layout and applies the stored values, so the fields must
 * be filled before createLayout runs. The later setters post their change to the view's message
 * queue, so they can be called from a background thread and take effect on a later UI pass.
 */
package com.dallelin.serlinkclient.wedgit.heat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;

/**
 * 单参组组件
 */
public class ItemTitleView extends LinearLayout {

    private TextView titleView, rightView, infoView;
    private ImageView blockView;
    private String title, right, info;
    private int blockColor, titleColor, rightColor;
    private float titleSize, rightSize;
    private boolean clickAble, hideRight;

    public ItemTitleView(Context context) {
        this(context, null);
    }

    public ItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The styled attributes are read and recycled before createLayout, which depends on the
        // fields they fill.
        initTyped(getContext().obtainStyledAttributes(attrs, R.styleable.ItemTitleView));
        createLayout();
    }

    public ItemTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTyped(getContext().obtainStyledAttributes(attrs, R.styleable.ItemTitleView));
        createLayout();
    }

    /**
     * The numeric indexes are positions in the generated ItemTitleView styleable array, so adding
     * or renaming an attribute can shift them. A missing string stays null, and colors and sizes
     * fall back to the given defaults.
     */
    private void initTyped(TypedArray array) {
        try {
            title = array.getString(7);
            right = array.getString(4);
            info  = array.getString(3);
            blockColor = array.getColor(0, 0xFF5D81DF);
            titleColor = array.getColor(8, Color.BLACK);
            rightColor = array.getColor(5, Color.BLACK);
            titleSize = array.getDimension(9, 18f);
            rightSize = array.getDimension(6, 14f);

            clickAble = array.getBoolean(1, false);
            hideRight = array.getBoolean(2, false);
        } finally {
            array.recycle();
        }
    }

    private void createLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root adds the layout's views as children, which the
        // findViewById calls below rely on.
        inflater.inflate(R.layout.title_layout, this);
        blockView = findViewById(R.id.iv_item_title_color_block);
        titleView = findViewById(R.id.tv_item_title_title_1);
        infoView = findViewById(R.id.tv_item_title_info);
        rightView = findViewById(R.id.tv_item_title_deviation_rate);

        blockView.setBackgroundColor(blockColor);
        titleView.setText(title);
        titleView.setTextSize(titleSize);
        titleView.setTextColor(titleColor);
        rightView.setText(right);
        rightView.setTextSize(rightSize);
        rightView.setTextColor(rightColor);

        // Info is shown only when it is non-empty, and it is wrapped in brackets, so "kg" displays
        // as "(kg)". Otherwise the layout's own visibility for the info view stays.
        if (info != null && !info.isEmpty()) {
            infoView.setVisibility(VISIBLE);
            infoView.setText("(" + info + ")");
        }

        // Hiding the right text at construction also keeps the click wrapper below from being
        // installed, because that wrapper needs clickAble true and hideRight false.
        if (hideRight) {
            rightView.setVisibility(GONE);
        }

        // the listener is read on click, so it may be set after construction
        if (clickAble && !hideRight) {
            rightView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
            });
        }
    }

    /**
     * This field is shared with the wrapper installed in createLayout, and a null listener makes
     * clicks do nothing.
     */
    private View.OnClickListener listener;

    public void setRightBtnOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Posting defers the visibility change until the view's message queue runs it, so this can be
     * called from a background thread.
     */
    public void hideRight() {
        post(()-> rightView.setVisibility(GONE));
    }

    public void showRight() {
        post(()-> rightView.setVisibility(VISIBLE));
    }

    public void setBlockColor(int color) {
        post(() -> blockView.setBackgroundColor(color));
    }

    public void setTitle(String title) {
        post(() -> titleView.setText(title));
    }

    public void setRight(String html) {
        post(() ->rightView.setText(html));
    }

    public void setRight(Spanned spanned) {
        post(() ->rightView.setText(spanned));
    }

    /**
     * Only createLayout reads this flag, and it does so during construction.
     */
    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * Like clickAble, this flag is read only by createLayout during construction.
     */
    public void setHideRight(boolean hideRight) {
        this.hideRight = hideRight;
    }

    public void setRightSize(float rightSize) {
        post(() -> rightView.setTextSize(rightSize));

    }

    public void setRightColor(int rightColor) {
        post(() -> rightView.setTextColor(rightColor));
    }

    /**
     * Unlike the constructor path, the text is shown as given, without brackets. A null or empty
     * value leaves the info view unchanged.
     */
    public void setInfo(String info) {
        post(() -> {
            if (info != null && !info.isEmpty()) {
                infoView.setVisibility(VISIBLE);
                infoView.setText(info);
            }
        });
    }
}
