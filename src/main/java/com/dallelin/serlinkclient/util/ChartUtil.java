/*
 * Turns a HorizontalBarChart into one stacked bar with no axes, legend, description or touch
 * handling, then loads the given values into it. The configuration steps run first, then the data
 * is set, then the chart redraws. The bar's length is measured against MaxValue on the left axis.
 * For example, values {30, 70} with two colours and MaxValue 100 draw a first segment over 0–30
 * and a second over 30–100, filling the whole range.
 */
package com.dallelin.serlinkclient.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartUtil {
    /**
     * colors are applied to the stack segments in the same order as values.
     */
    public static void configHorizontalBarChart(HorizontalBarChart chart, final int[] colors, float[] values, float MaxValue) {
        chart.clear();
        chart.clear();
        // 是否绘制每个Item的阴影
        chart.setDrawBarShadow(false);
        // 设置是否将值绘制到图表中的条形上
        chart.setDrawValueAboveBar(false);
        // 关闭触摸
        chart.setTouchEnabled(false);
        // 是否显示描述文字，false为不显示描述信息
        chart.getDescription().setEnabled(false);
        // 如果超过它，将不绘制值。
        chart.setMaxVisibleValueCount(1);
        // 是否可以X、Y坐标进行缩放
        chart.setPinchZoom(false);
        // 确定是否在图表背景上绘制网格。
        chart.setDrawGridBackground(false);
        // 最小偏移量
        chart.setMinOffset(0f);
        // 边线外边距
        chart.setExtraOffsets(0f, 0f, 0f, 0f);
        // Zero viewport offsets remove all padding, so the bar runs from edge to edge of the view.
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        //柱状图
        // 设置X轴
        XAxis xAxis = chart.getXAxis();
        // 设置x轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否绘制X轴的线。
        xAxis.setDrawAxisLine(true);
        // 是否绘制X轴上的网格线。
        xAxis.setDrawGridLines(false);
        // 轴最小值
        xAxis.setAxisMinimum(0f);
        // 设置轴标签之间的间隔
        xAxis.setGranularity(0f);
        // 设置Y轴
        YAxis leftAxis = chart.getAxisLeft();
        // 是否绘制Y轴的线。
        leftAxis.setDrawAxisLine(true);
        // 是否绘制Y轴上的网格线。
        leftAxis.setDrawGridLines(false);
        // 轴最小值
        leftAxis.setAxisMinimum(0f);
        // Setting the maximum fixes the scale, so the bar's length shows the sum of values as a
        // share of MaxValue rather than fitting the data.
        leftAxis.setAxisMaximum(MaxValue);
        // 设置轴标签之间的间隔
        leftAxis.setGranularity(0f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(0f);
        // The axes are switched off after their ranges are set; they are not drawn, but the left
        // axis range still scales the bar.
        xAxis.setEnabled(false);
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        // 柱子完整显示在图表内
        chart.setFitBars(true);
        // On a horizontal chart, the Y animation grows the bar along its length over one second.
        chart.animateY(1000);
        chart.calculateOffsets();
        // 比例图标示，就是那个一组y的value的
        Legend mLegend = chart.getLegend();
        // 垂直在图表下方
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // 左对齐
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 设置成水平放置
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 是否在图内
        mLegend.setDrawInside(false);
        // 设置窗体大小
        mLegend.setFormSize(0f);
        // 设置图例项水平间距
        mLegend.setXEntrySpace(0f);
        mLegend.setEnabled(false);
        List<BarEntry> values1 = new ArrayList<>();
        // A single entry at x 0 with an array of y values makes one stacked bar, with one segment
        // per value.
        values1.add(new BarEntry(0, values));
        // When a data set already exists, only its values are replaced; its colours and bar width
        // stay as they were.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            // The label is empty and the legend is disabled, so no series name appears.
            set1 = new BarDataSet(values1, "");
            set1.setDrawIcons(false);
            set1.setColors(colors);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.WHITE);
            data.setBarWidth(200f);
            chart.setData(data);
        }
        // Forces a redraw so that the new data and settings are shown.
        chart.invalidate();
    }
}
