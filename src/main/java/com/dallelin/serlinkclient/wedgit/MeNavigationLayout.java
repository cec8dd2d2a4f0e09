package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallelin.serlinkclient.R;

/**
 * Builds a navigation row by inflating layout_me_navigation into itself. Every constructor runs
 * init to find the icon and title views. The setters skip missing views.
 */
public class MeNavigationLayout extends ConstraintLayout {

    private ImageView ivIcon;
    private TextView tvTitle;

    public MeNavigationLayout(Context context) {
        super(context);
        init(context);
    }

    public MeNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeNavigationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children directly, so findViewById below can
        // locate them.
        LayoutInflater.from(context).inflate(R.layout.layout_me_navigation, this);
        ivIcon = findViewById(R.id.iv_me_navigation_icon);
        tvTitle = findViewById(R.id.tv_me_navigation_txt);
    }

    public void setIcon(int resId) {
        if (this.ivIcon != null) {
            ivIcon.setImageResource(resId);
        }
    }

    public ImageView getIvIcon(){
        return this.ivIcon;
    }

    /**
     * A null or empty title keeps the text that was there before.
     */
    public void setTitle(String title) {
        if (this.tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * An overload taking a boolean. false maps to GONE, so the row gives up its space instead of
     * staying as an invisible gap.
     */
    public void setVisibility(boolean visibility) {
        this.setVisibility(visibility ? ConstraintLayout.VISIBLE : ConstraintLayout.GONE);
    }
}
