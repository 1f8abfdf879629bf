/*
 * Extends TagModel with a sort option's name and its ascend and descend values from JSON, plus a
 * selection flag.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;

public class FilterModel extends TagModel {

    @SerializedName("name")
    private String sortName;
    @SerializedName("sort_asc")
    private int sortAscend;
    @SerializedName("sort_desc")
    private int sortDescend;

    private boolean isSelected;

    public String getSortName() {
        return sortName;
    }

    public int getSortAscend() {
        return sortAscend;
    }

    public int getSortDescend() {
        return sortDescend;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
