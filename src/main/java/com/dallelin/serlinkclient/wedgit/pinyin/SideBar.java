/*
 * Wraps NewSideBar's letter listener so that a single callback receives both the touched letter
 * and that letter's index in the letters list.
 */
package com.dallelin.serlinkclient.wedgit.pinyin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A–Z index bar that reports the touched letter together with its index.
 */
public class SideBar extends NewSideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        // Each call replaces the listener, so only the last callback set is invoked, and a null
        // callback makes touches do nothing.
        setOnTouchingLetterChangedListener(s -> {
            if (callBack != null) {
                callBack.onSelectStr(letters.indexOf(s), s);
            }
        });
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
