/*
 * Combines a left label, a RadiusProgressBar with text over it, and a right label, all inflated
 * from one layout and filled from XML attributes. The constructor inflates first so that
 * createLayout can find the children, then reads the attributes, then pushes them into the
 * children. The setters post their change to the view's queue. updateProgressDataColor instead
 * changes the children at once, choosing the text color and bar mode from how much room the fill
 * leaves for the text.
 */
package com.dallelin.serlinkclient.wedgit.heat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.DensityUtils;

public class RadiusProgressGroup extends RelativeLayout {

    private TextView tvLeft;
    private RadiusProgressBar rpProgress;
    private TextView tvProgress;
    private TextView tvRight;

    private String leftText;
    private int groupProgressColor;
    private int rpBackgroundColor;
    private float progressMax;
    private int progress;
    private String tvProgressText;
    private int progressText;
    private String rightText;

    public RadiusProgressGroup(Context context) {
        this(context, null);
    }

    public RadiusProgressGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusProgressGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_progressbar_group, this, true);
        initTyped(context.obtainStyledAttributes(attrs, R.styleable.RadiusProgressGroup));
        createLayout();
    }

    private void createLayout() {
        tvLeft = findViewById(R.id.tv_left);
        rpProgress = findViewById(R.id.rp_progress);
        tvProgress = findViewById(R.id.tv_progress);
        tvRight = findViewById(R.id.tv_right);

        // An empty or missing text keeps whatever the layout sets for that view.
        if (leftText != null && !leftText.isEmpty()) {
            tvLeft.setText(leftText);
        }

        rpProgress.setProgressColor(groupProgressColor);
        rpProgress.setBackgroundColor(rpBackgroundColor);
        rpProgress.setMax(progressMax);
        rpProgress.setProgress(progress);

        if (tvProgressText != null && !tvProgressText.isEmpty()) {
            tvProgress.setText(tvProgressText);
        }
        tvProgress.setTextColor(progressText);

        if (rightText != null && !rightText.isEmpty()) {
            tvRight.setText(rightText);
        }
    }

    /**
     * The indexes are positions in the generated styleable array. The null check skips both
     * reading and recycling when no array is given.
     */
    private void initTyped(TypedArray typedArray) {
        if (typedArray != null) {
            leftText = typedArray.getString(2);
            groupProgressColor = typedArray.getColor(1, Color.WHITE);
            rpBackgroundColor = typedArray.getColor(3, Color.WHITE);
            progressMax = typedArray.getInt(4, 100);
            progress = typedArray.getInt(0, 0);
            tvProgressText = typedArray.getString(7);
            progressText = typedArray.getColor(5, Color.WHITE);
            rightText = typedArray.getString(6);

            typedArray.recycle();
        }
    }

    public void setTvLeft(String text) {
        post(() -> tvLeft.setText(text));
    }

    public void setTvProgress(String text) {
        post(() -> tvProgress.setText(text));
    }

    public void setTvRight(String text) {
        post(() -> tvRight.setText(text));
    }

    public void setProgress(float progress) {
        post(() -> rpProgress.setProgress(progress));
    }

    public void setProgressMax(float max) {
        post(() -> rpProgress.setMax(max));
    }

    public void setGroupProgressColor(int color) {
        post(() -> rpProgress.setProgressColor(color));
    }

    public void setRpBackgroundColor(int rpBackgroundColor) {
        post(() -> rpProgress.setBackgroundColor(rpBackgroundColor));
    }

    /**
     * The text is only measured here, never set. Its width plus 8 dp of padding on each side is
     * compared with percentage times 190 dp, so percentage is taken as a fraction of that width.
     */
    public void updateProgressDataColor(String text, float percentage, Context context) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        tvProgress.measure(measureSpec, measureSpec);

        float paddingLeft = DensityUtils.dip2px(context, 8);
        float paddingRight = DensityUtils.dip2px(context, 8);

        float textWidth = tvProgress.getPaint().measureText(text) + paddingLeft + paddingRight;

        // Example: if the padded text is 92 px and 190 dp converts to 380 px, a percentage of 0.2
        // gives 76. The fill is then too narrow, so the text turns grey and the bar switches to a
        // 6 px square fill.
        float total = percentage * DensityUtils.dip2px(context, 190);
        if (total > textWidth) {
            rpProgress.setIsMinWith(false);
            tvProgress.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvProgress.setTextColor(Color.parseColor("#666666"));

            // A zero or negative percentage leaves the bar in normal mode, so no minimum sliver is
            // drawn. Any positive fraction too small for the text gets the fixed 6-pixel fill
            // instead.
            if (percentage > 0) {
                rpProgress.setIsMinWith(true);
                rpProgress.setMinWith(6);
            }else {
                rpProgress.setIsMinWith(false);
            }
        }
    }
}
