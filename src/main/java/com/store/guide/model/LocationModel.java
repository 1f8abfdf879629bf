/*
 * Holds one chosen region at each of four levels (province, city, area and village) and joins
 * their names into one display string. Any level may be null.
 */
package com.store.guide.model;

import com.store.guide.model.base.BaseModel;

public class LocationModel extends BaseModel {
    private ProvinceModel province;
    private CityModel city;
    private AreaModel area;
    private VillageModel village;

    public ProvinceModel getProvince() {
        return province;
    }

    public void setProvince(ProvinceModel province) {
        this.province = province;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public AreaModel getArea() {
        return area;
    }

    public void setArea(AreaModel area) {
        this.area = area;
    }

    public VillageModel getVillage() {
        return village;
    }

    public void setVillage(VillageModel village) {
        this.village = village;
    }

    /**
     * Each non-null level except village is followed by a space. Province and city alone give "P C
     * " with a trailing space, and all four null give "". A level whose name is null adds the text
     * "null".
     */
    public String getLocationString() {
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            builder.append(province.getProvName());
            builder.append(" ");
        }
        if (city != null) {
            builder.append(city.getCityName());
            builder.append(" ");
        }
        if (area != null) {
            builder.append(area.getAreaName());
            builder.append(" ");
        }
        if (village != null) {
            builder.append(village.getVillageName());
        }

        return builder.toString();
    }
}
