/*
 * Plain stand-in for MPAndroidChart, which no registry serves: a chart renderer is not rebuilt.
 * LineChart holds the data it is given and draws its lines on the view.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
