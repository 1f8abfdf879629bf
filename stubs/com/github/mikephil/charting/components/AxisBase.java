/*
 * Plain stand-in for MPAndroidChart, which no registry serves: a chart renderer is not rebuilt.
 * LineChart holds the data it is given and draws its lines on the view.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    boolean enabled = true;
    Float minimum;
    Float maximum;
    float granularity;
    float textSize = 10f;
    int gridColor;
    IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
    }

    /** The axis' range: set bounds where given, else those of the values. */
    public float getAxisMinimum(float dataMinimum) {
        return minimum != null ? minimum : dataMinimum;
    }

    public float getAxisMaximum(float dataMaximum) {
        return maximum != null ? maximum : dataMaximum;
    }

    /**
     * Here it only decides whether default labels are rounded to whole numbers (at 1 or more); in
     * MPAndroidChart it also sets the least step between axis labels.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** The chart draws every whole value's label that has room, whatever the count. */
    public void setLabelCount(int count, boolean force) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value on this axis. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return granularity >= 1 ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
