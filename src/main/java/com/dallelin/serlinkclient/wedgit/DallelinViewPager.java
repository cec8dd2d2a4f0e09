/*
 * Thin ViewPager subclass that only passes the two standard constructors to ViewPager and adds no
 * paging behaviour of its own.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager base, subclassed by NoSlidingViewPager.
 */
public class DallelinViewPager extends ViewPager {

    public DallelinViewPager(Context context) {
        super(context);
    }

    public DallelinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
