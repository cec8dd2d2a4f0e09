/*
 * A CountDownTimer that makes a TextView unclickable and shows the remaining seconds on each tick,
 * then makes it clickable again and restores the text from setTxt when it finishes; without a view
 * both callbacks do nothing.
 */
package com.dallelin.serlinkclient.wedgit;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TimerCount extends CountDownTimer {

    private TextView tv_code;

    private String txt;

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public TimerCount(long millisInFuture, long countDownInterval, View view) {
        super(millisInFuture, countDownInterval);
        // The view must be a TextView, or this cast throws ClassCastException.
        tv_code = (TextView) view;
    }

    public TimerCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        if (tv_code == null) return;
        tv_code.setClickable(true);
        if (!TextUtils.isEmpty(txt)) {
            tv_code.setText(txt);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tv_code == null) return;
        tv_code.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows as 59S.
        tv_code.setText(millisUntilFinished / 1000 + "S");
    }

}
