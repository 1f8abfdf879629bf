/*
 * Plain stand-in for MPAndroidChart, which no registry serves: a chart renderer is not rebuilt.
 * LineChart holds the data it is given and draws its lines on the view.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    /**
     * Stored but never read by LineChart, which always draws x labels below the lines;
     * MPAndroidChart places them at this position.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
