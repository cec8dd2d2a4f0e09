/*
 * A popup that shows one line of tip text, dismisses on outside touch, and is placed by showDown
 * centred horizontally on an anchor view. The constructor inflates the layout before configuring
 * the window, because the configuration measures that layout once and caches its size for
 * positioning.
 */
package com.dallelin.serlinkclient.wedgit.idata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;

public class TipPopup extends PopupWindow {
    private LinearLayout rootView;
    private TextView tipView;
    /**
     * Measured once during construction, so later setText calls do not change it.
     */
    private int popupHeight;
    private int popupWidth;

    public TipPopup(Context context) {
        super(context);
        // Must run before setPopConfig, which measures rootView.
        initView(context);
        setPopConfig();
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        rootView = (LinearLayout) View.inflate(context, R.layout.tip_popup, null);
        tipView = rootView.findViewById(R.id.tv_tip);
        setContentView(rootView);
    }

    public void setText(String text) {
        tipView.setText(text);
    }

    public void setTextColor(int colorId)
    {
        tipView.setTextColor(colorId);
    }

    @SuppressLint("ResourceAsColor")
    public void setText(String text, int colorId) {
        tipView.setText(text);
        tipView.setTextColor(colorId);
    }

    private void setPopConfig() {
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs on both axes, giving the content's natural size.
        rootView.measure(0, 0);
        popupHeight = rootView.getMeasuredHeight();
        popupWidth = rootView.getMeasuredWidth();
    }

    public void showDown(View locateView) {
        int[] location = new int[2];
        locateView.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标

        // Centres the popup on the anchor: for an anchor at x=100 with width 200 and a popup 80
        // wide, 100+100-40 = 160.
        int xPopup = location[0] + locateView.getWidth() / 2 - popupWidth / 2;
        // Offset is the anchor's top plus the popup height, not the anchor's bottom edge.
        int yPopup = location[1] + popupHeight;
        // Gravity 0 means the offsets are taken from the window's top-left.
        this.showAtLocation(locateView, 0, xPopup, yPopup);
    }
}
