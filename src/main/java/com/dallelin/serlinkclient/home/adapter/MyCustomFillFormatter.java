/*
 * Fills the area under each line-chart line down to y equals zero.
 */
package com.dallelin.serlinkclient.home.adapter;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class MyCustomFillFormatter implements IFillFormatter {

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        // Both arguments are ignored, so every data set fills to 0.
        return 0f;
    }
}
