// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry: a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true, mDrawIcons = true;
    protected int mValueTextColor = 0xFF000000;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public void setValues(List<T> values) {
        mEntries = values == null ? new ArrayList<T>() : values;
        notifyDataSetChanged();
    }

    /**
     * Empty in this stub, so setValues updates no bounds; in MPAndroidChart this recalculates the
     * set's min and max.
     */
    public void notifyDataSetChanged() {
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors) mColors.add(c);
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }
}
