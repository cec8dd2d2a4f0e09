/*
 * Static helpers for the soft keyboard. They show it on a view after giving that view focus, and
 * hide it with the view's window token. A touch test lets callers decide whether a tap fell
 * outside the focused EditText.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardsUtils {

    /**
     * 显示输入法
     */
    public static void showKeyboard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * 隐藏输入法
     */
    public static void hintKeyBoards(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Compares the event's x and y with the view's window-relative bounds, so both must share that
     * coordinate space. The comparisons are strict, so a touch on the edge counts as outside. Null
     * and non-EditText views return false.
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {  //判断得到的焦点控件是否包含EditText
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);  // 保留点击EditText的事件
        }
        return false;
    }
}
