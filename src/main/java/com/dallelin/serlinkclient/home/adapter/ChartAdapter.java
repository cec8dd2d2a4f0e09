/*
 * Adds a small line chart to the MyAdapter2 station row. After the parent binds the row, the
 * station's StationChartDTO supplies a current and a previous series chosen by subtype, plus the
 * first and last x labels. convertList cuts each series at null values into segments and adds edge
 * points, and getData styles each segment as a filled cubic line. All segments go into one
 * LineData, grey previous ones first and then blue current ones. Axes, legend, description, value
 * labels and touch are turned off.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.StationChartDTO;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends MyAdapter2 {
    /**
     * Kept so getData can load the fill drawables.
     */
    private Context mContext;

    public ChartAdapter(Context mContext) {
        // Uses the single-row layout, which must contain lineChart, startX and endX for convert to
        // work.
        super(mContext, R.layout.item_search_results_layout_single);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IdataStationsBean item) {
        // The parent's binding runs first, and the chart is then filled in on top of the shared
        // row content.
        super.convert(helper, item);
        LineChart lineChart = helper.getView(R.id.lineChart);
        initLineChart(helper, lineChart, item);
    }

    private void initLineChart(BaseViewHolder helper, LineChart lineChart, IdataStationsBean item) {
        StationChartDTO stationChartDTO = item.getStationChartDTO();
        // Both series start as empty lists, so a missing DTO or a subtype other than 1, 3, 20 or
        // 204 yields empty segments and no visible line.
        List<Double> curDate = new ArrayList<>();
        List<Double> perDate = new ArrayList<>();
        if (stationChartDTO != null) {
            List<String> xaxis = stationChartDTO.getXaxis();
            switch (item.getSubtype()) {
                case 1:
                    //进气电量
                    curDate = stationChartDTO.getInElectricity();
                    perDate = stationChartDTO.getPreInElectricity();
                    break;
                case 3:
                    //出气电量
                    curDate = stationChartDTO.getOutElectricity();
                    perDate = stationChartDTO.getPreOutElectricity();
                    break;
                case 20:
                    curDate = stationChartDTO.getOutEnergy();
                    perDate = stationChartDTO.getPreOutEnergy();
                    break;
                case 204:
                    curDate = stationChartDTO.getInEnergy();
                    perDate = stationChartDTO.getPreInEnergy();
                    break;
            }
            // Only the first and last x-axis labels are shown; whenever a DTO is present, xaxis
            // must be non-null and non-empty here.
            helper.setText(R.id.startX, xaxis.get(0));
            helper.setText(R.id.endX, xaxis.get(xaxis.size() - 1));
        }

        lineChart.setBackgroundColor(Color.WHITE);
        // no description text
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);
        // Zero offsets let the curve reach the view's edges, since no axes take up space.
        lineChart.setViewPortOffsets(0, 0, 0, 0);

        lineChart.setDrawGridBackground(false);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        initXAxis(lineChart.getXAxis(), lineChart.getAxisLeft(), lineChart.getAxisRight());
        // Clearing before the sets are built drops the data of a recycled row, so getData finds
        // the chart empty and builds a fresh set for every segment.
        lineChart.clear();

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        // Grey previous-period segments are added before the blue current ones, so the current
        // line is drawn over them.
        List<List<Entry>> lists = convertList(perDate);
        for (List<Entry> list : lists) {
            LineDataSet data = getData(lineChart, list, R.drawable.fade_gray, Color.parseColor("#DFE3EE"));
            sets.add(data);
        }
        List<List<Entry>> lists1 = convertList(curDate);
        for (List<Entry> entryList : lists1) {
            LineDataSet curLineDate = getData(lineChart, entryList, R.drawable.fade_blue, Color.parseColor("#6D90EF"));
            sets.add(curLineDate);
        }

        LineData data = new LineData(sets);
        data.setDrawValues(false);


        // set data
        lineChart.setData(data);
    }


    private void initXAxis(XAxis xAxis, YAxis yAxis, YAxis yAxis2) {
        xAxis.setEnabled(false);

        yAxis2.setEnabled(false);

        yAxis.setEnabled(false);
    }

    /**
     * Returns a dataset for one segment. If the chart already holds data, its first set gets the
     * new values; otherwise a new set is built as a cubic, circle-free, filled line in the given
     * colour.
     */
    private LineDataSet getData(LineChart chart, List<Entry> values, int drawableID, int color) {

        LineDataSet set1;
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            set1.setLineWidth(0.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(color);
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // The fill runs from the line down to the left axis minimum, giving a filled area to
            // the bottom even though that axis is hidden.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            set1.setDrawIcons(false);

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, drawableID);
                set1.setFillDrawable(drawable);
            } else {
                // On older platforms a solid black fill is used instead of the gradient drawable.
                set1.setFillColor(Color.BLACK);
            }
        }
        return set1;
    }


    /**
     * Turns a series into chart segments. Each run of non-null values becomes one list of entries
     * whose x is the value's index, and a null ends the current run. For [null, 1, 2, null, 3] the
     * runs are [(1,1),(2,2)] and [(4,3)]. A null input gives no segments, and an empty or all-null
     * input gives one empty segment.
     */
    private List<List<Entry>> convertList(List<Double> dates) {
        List<List<Entry>> selectRoots = new ArrayList<>();
        List<Entry> list = new ArrayList<>();
        if (dates == null) {
            return selectRoots;
        }
        for (int i = 0; i < dates.size(); i++) {
            Double date = dates.get(i);
            if (date != null) {
                list.add(new Entry(i, date.floatValue()));
            } else if (!list.isEmpty()) {
                selectRoots.add(list);
                list = new ArrayList<>();
            }
        }
        // The trailing run is kept if it is non-empty, and an empty list is added when no run was
        // found, so that get(0) below always has a list to read.
        if (selectRoots.isEmpty() || !list.isEmpty()) {
            selectRoots.add(list);
        }

        // If the first run starts after index 0, a single point (0, 0) is appended as its own
        // segment, stretching the x range back to zero; in the example the first run starts at 1,
        // so the point is added.
        List<Entry> entrys = selectRoots.get(0);
        if (!entrys.isEmpty()) {
            if (entrys.get(0).getX() > 0) {
                List<Entry> spaceEntry = new ArrayList<>();
                spaceEntry.add(new Entry(0, 0));
                selectRoots.add(spaceEntry);
            }
        }

        // This reads the last list, which may be the (0, 0) point just appended; when its last x
        // is below dates.size(), the point (dates.size(), 0) is added, so the example also gets
        // (5, 0) and spans x from 0 to 5.
        List<Entry> entries = selectRoots.get(selectRoots.size() - 1);
        if (!entries.isEmpty()) {
            Entry lastEntry = entries.get(entries.size() - 1);
            if (lastEntry.getX() < dates.size()) {
                List<Entry> spaceEntry2 = new ArrayList<>();
                spaceEntry2.add(new Entry(dates.size(), 0));
                selectRoots.add(spaceEntry2);
            }
        }

        return selectRoots;
    }

}
