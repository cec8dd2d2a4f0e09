/*
 * Callback contract for an indicator that follows a pager's selection, scroll offset and item
 * count.
 */
package com.dallelin.serlinkclient.wedgit.picture_help;

public interface ViewpagerIndicator {
    void onPageSelected(int position);

    void onPageScrolled(int position, float offset, int offsetPixels);

    void onDataSizeChange(int size);
}
