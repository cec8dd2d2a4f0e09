/*
 * Styles TextViews and list rows from data values. Signed percentage strings become colored spans
 * with an arrow drawable, numeric type codes map to a colored dot drawable or an ARGB color, and
 * level strings pick a background for a row's status view. showGrowthRate and handleRaidDot share
 * one pattern: "--" or "0" shows a gray placeholder, a leading minus strips the sign and uses the
 * green arrow and color, and anything else uses the red arrow and color. handleRaidDot also
 * shortens the number with processGrowthRate. Every method is static and keeps no state.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;

public class RadioUiUtil {


    /**
     * 正负数处理，带自定义前缀
     *
     * @param rate     统计数据
     * @param prefix   前缀文字
     * @param textView 控件
     * @param context  context
     */
    public static void showGrowthRate(String rate, String prefix, TextView textView, Context context) {
        // A value containing "--" anywhere, or exactly "0", counts as no data; other zero
        // spellings such as "0.0" go on to the colored branches, and a null rate throws at
        // contains.
        if (rate.contains("--") || rate.equals("0")) {
            // Clearing all four compound drawables removes any arrow left on this view from an
            // earlier value.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText(prefix + "--");
        } else {
            if (rate.startsWith("-")) {
                // startsWith has already matched, so indexOf returns 0 and only the sign is
                // dropped; for example "-12.5" becomes "12.5".
                int i = rate.indexOf("-");
                rate = rate.substring(i + 1);

                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_arrow_comparison_green), null);

                // The percentage is wrapped in braces for SpannableUtils.formatText, which gets
                // size 14 and the color; for example, prefix "同比" and rate "12.5" give
                // "同比{12.5%}".
                textView.setText(SpannableUtils.formatText(prefix + "{" + rate + "%}", 14, "#14BA9A"));
            } else {

                // Non-negative values get the red arrow in the right slot, paired with the #F85E51
                // span below.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_arrow_comparison_red), null);

                textView.setText(SpannableUtils.formatText(prefix + "{" + rate + "%}", 14, "#F85E51"));
            }
        }
    }

    /**
     * 正负梳子处理
     *
     * @param con1     统计数据
     * @param s7_mName 未使用
     * @param textView  控件
     * @param context   context
     */
    public static void handleRaidDot(String con1, String s7_mName, TextView textView, Context context) {
        // Same rules as showGrowthRate with the fixed prefix "比昨日"; s7_mName is never read.
        if (con1.contains("--") || con1.equals("0")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText("比昨日--");
        } else {
            if (con1.startsWith("-")) {
                int i = con1.indexOf("-");
                con1 = con1.substring(i + 1);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_arrow_comparison_green), null);
                // The sign is stripped before shortening, so "-123.456" becomes "123.456", seven
                // characters, and is shown as "123.…".
                textView.setText(SpannableUtils.formatText("比昨日" + "{" + processGrowthRate(con1) + "%}", 14, "#14BA9A"));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_arrow_comparison_red), null);
                textView.setText(SpannableUtils.formatText("比昨日" + "{" + processGrowthRate(con1) + "%}", 14, "#F85E51"));
            }
        }
    }

    /**
     * Strings longer than five characters keep their first four plus an ellipsis, so the result is
     * at most five characters: "12.34" stays, "12.345" becomes "12.3…".
     */
    public static String processGrowthRate(String rate){
        if(rate.length()>5){
            return rate.substring(0,4)+"…";
        }else {
            return rate;
        }
    }

    /**
     * 处理title 红点
     *
     * @param type     type
     * @param textView 标题
     * @param context  con
     */
    public static void handleTextDot(int type, TextView textView, Context context) {
        // Several codes share a color, for example 1 and 291 both get blue. The dot goes in the
        // left slot and replaces every other compound drawable on the view.
        switch (type) {
            case 1:
            case 291:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_blue), null, null, null);
                break;
            case 2:
            case 205:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_lightyellow), null, null, null);
                break;
            case 3:
            case 102:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_orage), null, null, null);
                break;
            case 4:
            case 7:
            case 299:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_green), null, null, null);
                break;
            case 8:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_78e3f7), null, null, null);
                break;
            case 232:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_violet), null, null, null);
                break;
            case 301:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_7dd121), null, null, null);
                break;
            case 6:
            case 360:
            // 6 and 360 are grouped with default, so they get the same dark dot as any code not
            // listed.
            default:
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.shape_icon_505d6f), null, null, null);

                break;

        }
    }

    /**
     * Uses grouping close to handleTextDot but returns a packed color int instead of setting a
     * drawable; 4 shares #2CD9C5 with 7 and 299.
     */
    public static int getCcolor(int stationType) {
        switch (stationType) {
            case 1:
            case 291:
                return Color.parseColor("#2D99FF");
            case 7:
            case 299:
                return Color.parseColor("#2CD9C5");
            case 2:
            case 205:
                return Color.parseColor("#FEBC28");
            case 3:
            case 102:
                return Color.parseColor("#FF6C40");
            case 4:
                return Color.parseColor("#2CD9C5");
            case 8:
                return Color.parseColor("#78E3F7");
            case 232:
                return Color.parseColor("#826AF9");
            case 6:
            case 360:

                return Color.parseColor("#505D6F");
            case 301:
                return Color.parseColor("#7DD121");


            // Unlisted codes get light gray here, while 6 and 360 get #505D6F explicitly above.
            default:
                return Color.parseColor("#CCCCCC");

        }
    }


    /**
     * 处理背景色
     *
     * @param tv_message_child_status 等级
     * @param baseViewHolder          holder
     */
    public static void setEventColor(String tv_message_child_status, BaseViewHolder baseViewHolder) {
        // Only the exact strings 高, 中 and 低 set a red, orange or green background on the view with
        // id tv_message_child_status; any other string leaves the background as it was, and null
        // throws because a String switch calls hashCode.
        switch (tv_message_child_status) {
            case "高":
                baseViewHolder.setBackgroundRes(R.id.tv_message_child_status, R.drawable.color_alarm_red_radius6);
                break;
            case "中":
                baseViewHolder.setBackgroundRes(R.id.tv_message_child_status, R.drawable.color_alarm_orange_radius6);
                break;
            case "低":
                baseViewHolder.setBackgroundRes(R.id.tv_message_child_status, R.drawable.color_alarm_green_radius6);
                break;

        }
    }
}
