/*
 * Pairs the BrandModel under the JSON key top with the BrandModel list under list, returning both
 * as Gson parsed them, or null when a key is absent.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

import java.util.List;

public class DataAreaModel extends BaseModel {

    @SerializedName("top")
    private BrandModel brandModel;
    @SerializedName("list")
    private List<BrandModel> dataBrandList;

    public BrandModel getBrandModel() {
        return brandModel;
    }

    public List<BrandModel> getDataBrandList() {
        return dataBrandList;
    }

}
