/*
 * Plain response envelope filled by Gson: message, message id and code strings, plus the JSON
 * "data" member kept as a raw string for later parsing.
 */
package com.store.guide.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel implements Serializable {
    @SerializedName("msg")
    private String msg;
    @SerializedName("msgid")
    private String msgid;
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private String jsonString;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getJsonString() {
        return jsonString;
    }
}
