/*
 * Pairs a tab title with a category code: the two static arrays are parallel, so index 0 holds the
 * txt_tab_hot resource and its code and index 1 holds txt_tab_new and its code, while each
 * instance carries one chosen pair through plain setters and getters.
 */
package com.store.guide.model;

import com.store.guide.R;
import com.store.guide.model.base.BaseModel;

public class CategoryModel extends BaseModel {

    public static int[] titleResIds = {R.string.txt_tab_hot, R.string.txt_tab_new};
    public static String[] categoryCodes = {"app_tuiguangbao_hot_gift", "app_tuiguangbao_new_gift"};

    private String categoryTitle;
    private String categoryCode;

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
