// Stand-in for MPAndroidChart (not served): keeps the data it is given and draws the newest
// entries (the visible x range) as a line between the left axis minimum and maximum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /**
     * These settings are stored but never read, and the view handles no touch, so there is none of
     * the dragging or zooming that MPAndroidChart has.
     */
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, drawGridBackground, pinchZoom;
    private float visibleXRange = Float.MAX_VALUE;
    private float lowestVisibleX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setVisibleXRangeMaximum(float range) { visibleXRange = range; }

    /** Scrolls so that x is the right edge of the visible range. */
    public void moveViewToX(float x) {
        lowestVisibleX = Math.max(0f, x - visibleXRange);
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    /** Draws at once; there is no animation here. */
    public void animateX(int durationMillis) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || getWidth() == 0) return;
        float range = Math.max(1e-6f, axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
        float span = visibleXRange == Float.MAX_VALUE ? Math.max(1f, data.getEntryCount()) : visibleXRange;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            Path path = new Path();
            List<Entry> entries = set.getValues();
            boolean first = true;
            for (Entry e : entries) {
                if (e.getX() < lowestVisibleX) continue;
                float px = (e.getX() - lowestVisibleX) / span * getWidth();
                float py = getHeight() - (e.getY() - axisLeft.getAxisMinimum()) / range * getHeight();
                if (first) path.moveTo(px, py); else path.lineTo(px, py);
                first = false;
            }
            canvas.drawPath(path, paint);
        }
    }
}
