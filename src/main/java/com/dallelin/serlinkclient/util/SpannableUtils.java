/*
 * Turns text that holds marker pairs, "{" and "}" by default, into styled text. The markers are
 * removed and each enclosed run gets a color, a size in dp, and either a text style or a bold
 * lead-in. All three full methods use the same loop: take the first start marker and the first end
 * marker after it, cut both out, record the run's range in the shortened text, and repeat until no
 * start marker is left. The spans are then set on a builder that holds the final text. The short
 * overloads only supply the default markers.
 */
package com.dallelin.serlinkclient.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class SpannableUtils {

    public static CharSequence formatText(String orgin,int mTextSize,String mTextColor){
        return formatText(orgin,mTextSize,mTextColor,"{","}");
    }
    public static CharSequence formatTextStyle(String orgin,int mTextSize,String mTextColor,Typeface typeface){
        return formatTextStyle(orgin,mTextSize,mTextColor,typeface,"{","}");
    }
    /**
     * Same as formatText, but also puts a StyleSpan on each run. The span takes only
     * typeface.getStyle(), the bold or italic flags, not the font family.
     */
    public static CharSequence formatTextStyle(String orgin,int mTextSize,String mTextColor,Typeface typeface,String startLable,String endLable){
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        // Text without a start marker comes back as the original String, with no spans at all.
        // Each start marker must have an end marker after it, or indexOf gives -1 and the
        // substring call throws.
        if(!orgin.contains(startLable)) return orgin;
        // Removing the start marker shifts later text left by the length of that marker.
        // Other characters in the input are kept as they are.
        String tmp = orgin;
        List<Integer> listBegin = new ArrayList<>();
        List<Integer> listEnd = new ArrayList<>();
        // Each pass records the first pair and removes it, so every offset refers to the final
        // text. For "a{bc}d", start is 1 and "}" is at 4. End is 3, because the
        // "{" before it is removed first. The final text is "abcd" and the span [1,3) covers "bc".
        while (tmp.contains(startLable)) {
            int start = tmp.indexOf(startLable);
            int endIndex = tmp.indexOf(endLable, start + startLable.length());
            int end = endIndex - startLable.length();//确定好位置
            tmp = tmp.substring(0, start) + tmp.substring(start + startLable.length(), endIndex)
                    + tmp.substring(endIndex + endLable.length());
            listBegin.add(start);
            listEnd.add(end);
        }
        spanBuilder.append(tmp);
        for (int i = 0; i < listBegin.size(); i++) {
            int start = listBegin.get(i);
            int end = listEnd.get(i);
            // A null or empty color skips the color span. Otherwise Color.parseColor accepts forms
            // such as "#RRGGBB" and throws on text it cannot parse.
            if(!TextUtils.isEmpty(mTextColor)){
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mTextColor)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A size of 0 means no size span. The true flag makes AbsoluteSizeSpan read the size
            // as dp, not pixels.
            if(mTextSize!=0){
                spanBuilder.setSpan(new AbsoluteSizeSpan(mTextSize, true),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(typeface!=null){
                spanBuilder.setSpan(new StyleSpan(typeface.getStyle()),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            }
        }
        return spanBuilder;
    }

    /**
     * Colors and sizes each marked run, with no style span. Offsets are collected exactly as in
     * formatTextStyle.
     */
    public static CharSequence formatText(String orgin, int mTextSize, String mTextColor, String startLable, String endLable){
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        if(!orgin.contains(startLable)) return orgin;
        String tmp = orgin;
        List<Integer> listBegin = new ArrayList<>();
        List<Integer> listEnd = new ArrayList<>();
        while (tmp.contains(startLable)) {
            int start = tmp.indexOf(startLable);
            int endIndex = tmp.indexOf(endLable, start + startLable.length());
            int end = endIndex - startLable.length();//确定好位置
            tmp = tmp.substring(0, start) + tmp.substring(start + startLable.length(), endIndex)
                    + tmp.substring(endIndex + endLable.length());
            listBegin.add(start);
            listEnd.add(end);
        }
        spanBuilder.append(tmp);
        for (int i = 0; i < listBegin.size(); i++) {
            int start = listBegin.get(i);
            int end = listEnd.get(i);
            if(!TextUtils.isEmpty(mTextColor)){
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mTextColor)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(mTextSize!=0){
                spanBuilder.setSpan(new AbsoluteSizeSpan(mTextSize, true),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanBuilder;
    }
    public static CharSequence formatTextBold(String orgin,int mTextSize,String mTextColor){
        return formatTextAndBold(orgin,mTextSize,mTextColor,"{","}");
    }
    /**
     * Styles the marked runs like formatText and also makes all text before the first start marker
     * bold.
     */
    public static CharSequence formatTextAndBold(String orgin,int mTextSize,String mTextColor,String startLable,String endLable){
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        if(!orgin.contains(startLable)) return orgin;

        String tmp = orgin;
        List<Integer> listBegin = new ArrayList<>();
        List<Integer> listEnd = new ArrayList<>();
        while (tmp.contains(startLable)) {

            int start = tmp.indexOf(startLable);
            int endIndex = tmp.indexOf(endLable, start + startLable.length());
            int end = endIndex - startLable.length();//确定好位置
            tmp = tmp.substring(0, start) + tmp.substring(start + startLable.length(), endIndex)
                    + tmp.substring(endIndex + endLable.length());
            listBegin.add(start);
            listEnd.add(end);
        }
        spanBuilder.append(tmp);
        for (int i = 0; i < listBegin.size(); i++) {
            int start = listBegin.get(i);
            int end = listEnd.get(i);
            if(!TextUtils.isEmpty(mTextColor)){
                spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mTextColor)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(mTextSize!=0){
                spanBuilder.setSpan(new AbsoluteSizeSpan(mTextSize, true),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 起始标记之前的文字加粗
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        // The index is taken in the original string. It still matches the stripped text because no
        // marker comes before it. For "Total {5} kWh" the bold range is [0,6), which is "Total ".
        // The range is inclusive at both ends, so text later inserted at either edge also turns
        // bold.
        spanBuilder.setSpan(style , 0,orgin.indexOf(startLable), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanBuilder;
    }
}
