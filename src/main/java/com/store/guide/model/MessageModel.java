/*
 * Maps one message from JSON, including a read flag stored as 0 or 1. Its custom content arrives
 * as a JSON string and is parsed into a CustomContentModel only when asked for.
 */
package com.store.guide.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.store.guide.model.base.BaseModel;

public class MessageModel extends BaseModel {
    @SerializedName("ID")
    private int messageId;
    @SerializedName("CreateTime")
    private String date;
    @SerializedName("Type")
    private String type;
    @SerializedName("Title")
    private String messageTitle;
    @SerializedName("Content")
    private String messageContent;
    @SerializedName("Url")
    private String url;
    /**
     * Holds JSON text inside the JSON, not an object; getMessageCustomContent parses it.
     */
    @SerializedName("Custom_content")
    private String customContentString;
    @SerializedName("Readed")
    private int isRead;

    public int getMessageId() {
        return messageId;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    /**
     * Parses again on every call and returns a new object each time. A null string gives null, and
     * malformed text throws a Gson parse exception.
     */
    public CustomContentModel getMessageCustomContent() {
        return new Gson().fromJson(customContentString, CustomContentModel.class);
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    /**
     * Stores the flag as 1 or 0 to match the Readed field, and isRead treats only 1 as read.
     */
    public void setRead(boolean isRead) {
        this.isRead = isRead ? 1 : 0;
    }
}
