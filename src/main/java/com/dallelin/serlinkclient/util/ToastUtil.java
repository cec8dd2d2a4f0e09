/*
 * Shows a short or long toast centered on screen. The toast uses a custom TextView with padding in
 * dp, a rounded dark background, white 14sp text, and a width of at most 14 ems.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dallelin.serlinkclient.R;

public class ToastUtil {


    public static void show(Context context, String msg) {
        setToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        setToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Builds a new Toast and view on each call, so nothing is shared between toasts. The padding
     * is converted from dp to pixels for the given context.
     */
    public static void setToast(Context context, String msg, int duration) {
        Toast toast = new Toast(context);
        TextView tv = new TextView(context);
        tv.setPadding(DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 10));
        tv.setBackgroundResource(R.drawable.color_black_radius6);
        tv.setTextColor(Color.WHITE);
        tv.setMaxEms(14);
        tv.setText(msg);
        tv.setTextSize(14);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(tv);
        toast.show();
    }
}
