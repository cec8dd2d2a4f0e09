/*
 * Feeds a ViewPager from two parallel lists: fragments give the pages and the page count, and
 * titles give the tab text at the same index.
 */
package com.dallelin.serlinkclient.me.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面与标签标题（TabLayout.setupWithViewPager 读取标题）
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept by reference. Titles needs at least as many entries as fragments, or
     * getPageTitle throws IndexOutOfBoundsException for the later positions.
     */
    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
