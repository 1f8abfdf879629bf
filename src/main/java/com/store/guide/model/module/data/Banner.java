/*
 * A clickable banner parsed from JSON: id, target URL, image URL, action JSON string and action
 * type. On a click, the action type selects between opening the URL in WebViewActivity and handing
 * the parsed action JSON to CustomContentModel.
 */
package com.store.guide.model.module.data;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.store.guide.activity.WebViewActivity;
import com.store.guide.model.CustomContentModel;

public class Banner {
    public static final int BANNER_ACTION_TYPE_HTML5 = 1;
    public static final int BANNER_ACTION_TYPE_NATIVE = 2;

    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String url;
    /**
     * Accepts either "img_url" or "pic", because the same class is filled from different module
     * payloads.
     */
    @SerializedName(value = "img_url", alternate = {"pic"})
    private String imgUrl;
    @SerializedName("action_json")
    private String actionJsonString;
    @SerializedName("action_type")
    private int actionType;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getActionType() {
        return actionType;
    }

    public CustomContentModel getCustomContentModel() {
        return new Gson().fromJson(actionJsonString, CustomContentModel.class);
    }

    /**
     * Action type 1 opens the web page and type 2 runs the native action. Any other value,
     * including 0 when the JSON has no action_type, does nothing.
     */
    public void onBannerClicked(Activity activity) {
        int actionType = getActionType();

        switch (actionType) {
            case BANNER_ACTION_TYPE_HTML5:
                jump2Html5(activity);
                break;
            case BANNER_ACTION_TYPE_NATIVE:
                jump2Native(activity);
                break;
        }
    }

    /**
     * An empty or null URL is ignored, so no blank web view is opened.
     */
    private void jump2Html5(Activity activity) {
        if (!TextUtils.isEmpty(getUrl())) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", getUrl());
            activity.startActivity(intent);
        }
    }

    /**
     * Relies on action_json being present, since the parse result is used without a null check.
     */
    private void jump2Native(Activity activity) {
        CustomContentModel customContentModel = getCustomContentModel();
        customContentModel.handleCustomContent(activity);
    }
}
