// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    void setDrawValues(boolean enabled);

    void setValueTextColor(int color);
}
