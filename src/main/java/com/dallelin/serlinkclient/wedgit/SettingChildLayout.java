/*
 * A settings row that inflates its own layout into itself and exposes setters for the tip, title,
 * content, clock icon, arrow, bottom line and label flow. Every constructor runs init, so the
 * child views are looked up once and cached in fields that the setters use afterwards. Text
 * setters skip null or empty strings, so such a call leaves the previous text on screen rather
 * than clearing it.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.me.adapter.LabelAdapter;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SettingChildLayout extends ConstraintLayout {

    private TextView tvTips;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivClock;
    private ImageView ivArrow;
    private View viewLine;
    private TagFlowLayout flowLayout;
    private LabelAdapter labelAdapter;

    public SettingChildLayout(Context context) {
        super(context);
        init(context);
    }

    public SettingChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with this view as root, so the lookups below find children of this
     * row; they must run after inflation or they would return null.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_child, this);
        tvTips = findViewById(R.id.tv_setting_child_tips);
        tvTitle = findViewById(R.id.tv_setting_child_title);
        tvContent = findViewById(R.id.tv_setting_content);
        viewLine = findViewById(R.id.view_setting_child_line);
        ivClock = findViewById(R.id.iv_setting_child_clock);
        ivArrow = findViewById(R.id.iv_setting_child_right_arrow);
        flowLayout = findViewById(R.id.rv_label);
        labelAdapter = new LabelAdapter();

    }


    /**
     * Null or empty text is ignored and the tip shown before stays; setTitle and setContent follow
     * the same rule.
     */
    public void setTips(String msg) {
        if (tvTips != null && !TextUtils.isEmpty(msg)) {
            tvTips.setText(msg);
        }
    }

    public void setTitle(String msg) {
        if (tvTitle != null && !TextUtils.isEmpty(msg)) {
            tvTitle.setText(msg);
        }
    }

    /**
     * Passing null clears the icon image; whether the icon shows is left to setClockVisibility.
     */
    public void setIvClock(Drawable drawable) {
        ivClock.setImageDrawable(drawable);
    }

    /**
     * 设置显示内容字体颜色
     *
     * @param resId 颜色值
     */
    public void setContentTextColor(int resId) {
        if (tvContent != null)
            tvContent.setTextColor(resId);
    }

    /**
     * 设置显示内容
     *
     * @param msg 显示内容
     */
    public void setContent(String msg) {
        if (tvContent != null && !TextUtils.isEmpty(msg)) {
            tvContent.setText(msg);
        }
    }

    /**
     * 是否显示内容
     *
     * @param isVisible true || false
     */
    public void setContentVisibility(boolean isVisible) {
        // Hidden content uses GONE, so the row gives its space to the other children, while the
        // arrow, tips and line use INVISIBLE and keep their space.
        if (tvContent != null)
            tvContent.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 是否显示右侧箭头
     *
     * @param isVisible true || false
     */
    public void setIvArrowVisibility(boolean isVisible) {
        if (ivArrow != null)
            ivArrow.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setClockVisibility(boolean isVisible) {
        if (ivClock != null)
            ivClock.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * An empty list changes nothing, so labels and visibility from a previous call stay; a
     * non-empty list replaces the adapter data and shows the flow layout.
     */
    public void setLables(List<UserInfoResponse.TagBean> lables) {
        if (!lables.isEmpty()) {
            labelAdapter.setNewData(lables);
            flowLayout.setVisibility(VISIBLE);
        }
    }

    public TagFlowLayout tagFlowLayout() {
        return flowLayout;
    }

    /**
     * Returns the text currently shown, which may be older text kept because setContent ignored an
     * empty value.
     */
    public String getTvContentTxt() {
        return tvContent.getText().toString();

    }

    /**
     * Boolean overload that maps true to VISIBLE and false to GONE through the inherited int
     * version.
     */
    public void setVisibility(boolean visibility) {
        this.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示提示
     *
     * @param isVisible true || false
     */
    public void setTipsVisibility(boolean isVisible) {
        if (tvTips != null)
            tvTips.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * 是否显示下边线
     *
     * @param isVisible true || false
     */
    public void setLineVisibility(boolean isVisible) {
        if (viewLine != null)
            viewLine.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }
}
