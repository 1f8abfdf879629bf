/*
 * Holds one chart line's name and its list of BrandModel points, read from JSON. It gives each
 * name a colour that stays the same every time it is asked for while the app runs.
 */
package com.store.guide.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a sales chart: a brand (or level) and its figures over the months or days.
 */
public class ChartBrandModel extends BaseModel {
    /** The names that have been given a colour, in the order they asked for one. */
    private static final List<String> COLORED_NAMES = new ArrayList<>();

    @SerializedName("name")
    private String brandName;
    @SerializedName("list")
    private List<BrandModel> brandList;

    public String getBrandName() {
        return brandName;
    }

    public List<BrandModel> getBrandList() {
        return brandList;
    }

    /**
     * The line's colour. Each new name takes the next hue, a golden angle (137.5 degrees) on from
     * the last, so the lines of one chart stand apart on the colour wheel and a brand keeps its
     * colour.
     */
    public int getRandomColor() {
        // A null brandName becomes "null", so all unnamed lines share one colour.
        String name = String.valueOf(brandName);
        if (!COLORED_NAMES.contains(name)) {
            COLORED_NAMES.add(name);
        }
        // The hue is the name's place in the list times 137.508, wrapped into 0 to 360. The third
        // name, index 2, gets 275.016; the fourth, index 3, gets 412.524 minus 360, which is
        // 52.524.
        float hue = COLORED_NAMES.indexOf(name) * 137.508f % 360;
        // Saturation 0.7 and value 0.85 stay fixed, so only the hue differs between lines.
        return Color.HSVToColor(new float[]{hue, 0.7f, 0.85f});
    }
}
