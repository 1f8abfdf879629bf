/*
 * Plain stand-in for MPAndroidChart, which no registry serves: a chart renderer is not rebuilt.
 * LineChart holds the data it is given and draws its lines on the view: each data set as a line
 * through its points with their value labels, the x axis labels and a legend, or the no-data text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.GRAY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * This and the four setters below do nothing here, so no grid background or border is drawn
     * and the view handles no touch, drag or scale; MPAndroidChart honours each of them.
     */
    public void setDrawGridBackground(boolean draw) {
    }

    public void setDrawBorders(boolean draw) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored, so no description is drawn, whereas MPAndroidChart draws the description text in a
     * corner of the chart.
     */
    public void setDescription(Description description) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void clearValues() {
        // Drops the whole data object, so getData() returns null afterwards; MPAndroidChart's
        // clearValues empties the data's sets and keeps the object.
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        minX = xAxis.getAxisMinimum(minX);
        maxX = Math.max(xAxis.getAxisMaximum(maxX), minX + 1);
        // Only the left axis's minimum counts here: its maximum, the right axis and the enabled
        // flags are ignored, and no y axis labels or grid lines are drawn, unlike MPAndroidChart.
        float minY = axisLeft.getAxisMinimum(0);
        maxY = Math.max(maxY * 1.1f, minY + 1);
        float labelSize = xAxis.getTextSize() * density;
        ViewPortHandler port = new ViewPortHandler(16 * density, 16 * density, getWidth() - 16 * density,
                getHeight() - labelSize - legend.getTextSize() * density - 16 * density);
        float width = port.right - port.left;
        float height = port.bottom - port.top;

        // The x axis labels: each whole value's under its points, left out where it would overlap
        // the last label drawn.
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(labelSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float lastEnd = -Float.MAX_VALUE;
        for (int value = (int) Math.ceil(minX); value <= maxX; value++) {
            String label = xAxis.getFormattedLabel(value);
            float x = port.left + (value - minX) / (maxX - minX) * width;
            float half = paint.measureText(label) / 2;
            if (x - half > lastEnd) {
                canvas.drawText(label, x, port.bottom + labelSize, paint);
                lastEnd = x + half + 4 * density;
            }
        }

        int index = 0;
        float legendX = port.left;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                float x = port.left + (entry.getX() - minX) / (maxX - minX) * width;
                float y = port.bottom - (entry.getY() - minY) / (maxY - minY) * height;
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                // Values are labelled only when a formatter is set, while MPAndroidChart labels
                // them by default.
                if (set.getValueFormatter() != null) {
                    paint.setTextSize(9 * density);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY(), entry, index, port),
                            x, y - 4 * density, paint);
                }
                lastX = x;
                lastY = y;
            }
            // The legend: a line of the set's colour, then its label.
            float legendY = getHeight() - 6 * density;
            canvas.drawLine(legendX, legendY - 4 * density, legendX + 12 * density, legendY - 4 * density, paint);
            paint.setTextSize(legend.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, legendX + 16 * density, legendY, paint);
            legendX += 24 * density + paint.measureText(label);
            paint.setTextAlign(Paint.Align.CENTER);
            index++;
        }
    }
}
