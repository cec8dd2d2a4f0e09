package com.dallelin.serlinkclient.home.expand;

/**
 * Where an adapter position lies: its group index, and its child index (-1 for the group title).
 */
public class ExpandGroupIndexEntity {
    private int mGroupIndex;
    private int mChildIndex;
    private int mChildCount;

    public ExpandGroupIndexEntity(int groupIndex, int childIndex, int childCount) {
        mGroupIndex = groupIndex;
        mChildIndex = childIndex;
        mChildCount = childCount;
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    public int getChildIndex() {
        return mChildIndex;
    }

    public int getChildCount() {
        return mChildCount;
    }
}
