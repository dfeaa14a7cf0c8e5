// Stand-in for MPAndroidChart (not served): the value axis, with the settings the app makes.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class YAxis extends ComponentBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private float axisMinimum = 0f;
    private float axisMaximum = 100f;
    private int textColor = Color.BLACK;
    private int gridColor = Color.GRAY;
    private Typeface typeface;
    private float granularity = 1f;
    private boolean granularityEnabled, drawLabels = true, drawGridLines = true, drawAxisLine = true;
    private int labelCount = 6;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface tf) { typeface = tf; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    /**
     * The force flag is ignored and the count is stored unclamped here, unlike MPAndroidChart,
     * which keeps it between 2 and 25 and, with force set, spaces exactly that many labels evenly.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setPosition(YAxisLabelPosition pos) { position = pos; }
    public YAxisLabelPosition getLabelPosition() { return position; }
}
