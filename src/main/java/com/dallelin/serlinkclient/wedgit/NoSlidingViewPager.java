/*
 * Pager subclass that blocks swiping unless setScroll(true) is called, by skipping the parent's
 * touch handling in onInterceptTouchEvent and onTouchEvent while isScroll is false.
 * setCurrentItem(int) always switches pages without animation.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 类描述：无法滑动的ViewPager
 */
public class NoSlidingViewPager extends DallelinViewPager {
    private boolean isScroll = false;//默认禁止滑动

    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while scrolling is off never takes touch events from child views, so
        // they still receive taps.
        if (isScroll) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while scrolling is off consumes the event without moving pages, so it is
        // not passed back up to the parent view.
        if (isScroll) {//用属性控制是否可以滑动
            return super.onTouchEvent(event);
        }
        return true;
    }

    public void setScroll(boolean isScroll){
        this.isScroll = isScroll;
    }

    //去除页面切换时的滑动翻页效果
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
