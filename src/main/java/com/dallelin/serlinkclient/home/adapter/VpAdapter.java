/*
 * Pager adapter over a fixed list of pre-built views. Each page is the view at its index: it is
 * added to the container when the pager instantiates the page and removed when the page is
 * destroyed. The view itself serves as the page's key object.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 引导页 ViewPager 适配器，每页一个 View
 */
public class VpAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public VpAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
