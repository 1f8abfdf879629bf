/*
 * Holds one delivery message and splits its msgTime text into date and time parts.
 */
package com.store.guide.model;

import android.text.TextUtils;

import com.store.guide.model.base.BaseModel;

public class DeliveryModel extends BaseModel {

    private String msgTime;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        if (TextUtils.isEmpty(msgTime)) {
            return null;
        }

        // Splits on single spaces, so "A B" gives A here and B from getTime; a null or empty
        // msgTime gives null.
        String[] items = msgTime.split(" ");
        if (items.length > 0) {
            return items[0];
        }

        return null;
    }

    public String getTime() {
        if (TextUtils.isEmpty(msgTime)) {
            return null;
        }

        String[] items = msgTime.split(" ");
        // If there is no second space-separated part, for example a msgTime with no space, the
        // time is null.
        if (items.length > 1) {
            return items[1];
        }
        return null;
    }
}
