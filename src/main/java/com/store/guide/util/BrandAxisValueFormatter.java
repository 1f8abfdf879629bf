/*
 * MPAndroidChart calls getFormattedValue for each axis position. The method scans the figures in
 * list order for the first one whose month or day number equals that position.
 */
package com.store.guide.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.store.guide.model.BrandModel;

import java.util.List;

/**
 * Labels a sales chart's x axis with the dates of the brand's figures: the month's date in month
 * mode, month/day in day mode. A value without a figure has no label.
 */
public class BrandAxisValueFormatter implements IAxisValueFormatter {
    private final List<BrandModel> brands;
    private final boolean monthMode;

    public BrandAxisValueFormatter(List<BrandModel> brands, boolean monthMode) {
        this.brands = brands;
        this.monthMode = monthMode;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        for (BrandModel brand : brands) {
            // The int is compared with the float exactly, so an in-between position such as 3.5
            // matches nothing. When two figures share one number, the first in the list wins.
            if ((monthMode ? brand.getMonthOfYear() : brand.getDayOfMonth()) == value) {
                return monthMode ? brand.getDate() : brand.getDateWithoutYear();
            }
        }
        return "";
    }
}
