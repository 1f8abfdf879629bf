/*
 * Plain stand-in for MPAndroidChart, which no registry serves: a chart renderer is not rebuilt.
 * LineChart holds the data it is given and draws its lines on the view.
 */
package com.github.mikephil.charting.utils;

/** The area of the view that the chart draws in. */
public class ViewPortHandler {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ViewPortHandler(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
