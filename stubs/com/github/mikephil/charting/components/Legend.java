/*
 * Plain stand-in for MPAndroidChart, which no registry serves: a chart renderer is not rebuilt.
 * LineChart holds the data it is given and draws its lines on the view.
 */
package com.github.mikephil.charting.components;

/** Which series each colour stands for, drawn in a row under the chart. */
public class Legend {
    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private float textSize = 10f;

    /**
     * This and the other empty setters are ignored: the legend is always a row of short lines and
     * labels along the bottom, while MPAndroidChart honours them.
     */
    public void setForm(LegendForm form) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setMaxSizePercent(float percent) {
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }
}
