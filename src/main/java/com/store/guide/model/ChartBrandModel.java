package com.store.guide.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.util.List;

/**
 * One line of a sales chart: a brand (or level) and its figures over the months or days.
 */
public class ChartBrandModel extends BaseModel {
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
     * The line's colour, picked from the brand's name, so a brand keeps its colour.
     */
    public int getRandomColor() {
        float hue = Math.abs(String.valueOf(brandName).hashCode() % 360);
        return Color.HSVToColor(new float[]{hue, 0.7f, 0.85f});
    }
}
