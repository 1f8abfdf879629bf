/*
 * Task entry parsed by Gson, with three values to compare: an int task type against the
 * TASK_FLAG_* constants, an int status against TASK_STATUS_*, and a tag string against
 * TASK_NAME_*. getTaskImageResId maps the tag to a mipmap icon. getStatusText maps the status to a
 * string resource fetched through the App singleton. Both are computed on each call from the
 * parsed values.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.model.base.BaseModel;

public class TaskDetailModel extends BaseModel {
    /**
     * Parsed from "taskType"; compare it with the TASK_FLAG_* constants.
     */
    @SerializedName("taskType")
    private int flag;

    @SerializedName("tag")
    private String taskTag;

    @SerializedName("title")
    private String taskName;

    @SerializedName("desc")
    private String description;

    @SerializedName("imgUrl")
    private String taskImageUrl;

    @SerializedName("gotourl")
    private String url;

    @SerializedName("status")
    private int status;

    private int taskImageResId;

    //图片获取方式
    public final static int TASK_FLAG_PICTURE = 1;
    //注册获取方式
    public final static int TASK_FLAG_REGISTER = 2;
    //普通获取方式
    public final static int TASK_FLAG_NORMAL = 3;

    //未完成
    public final static int TASK_STATUS_UNFINISHED = 1;
    //待领取
    public final static int TASK_STATUS_GET = 2;
    //已领取
    public final static int TASK_STATUS_GOT = 3;
    //达成
    public final static int TASK_STATUS_ACHIEVE = 4;
    //已领取待签到
    public final static int TASK_STATUS_GOT_NOT_SIGN_IN = 5;
    /**
     * Status 6, shown through txt_task_finish_0 by getStatusText.
     */
    public final static int TASK_STATUS_FINISH_NONE = 6;
    //累计奖励已完成一半
    public final static int TASK_STATUS_FINISH_HALF = 7;

    //注册标签
    public final static String TASK_NAME_REGISTER = "register";
    //签到标签
    public final static String TASK_NAME_SIGN_IN = "sign";
    //金蛋标签
    public final static String TASK_NAME_BREAK_EGG = "goldegg";
    //绑定标签
    public final static String TASK_NAME_BIND_WECHAT = "wxbd";

    public String getTaskTag() {
        return taskTag;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDescription() {
        return description;
    }

    public String getTaskImageUrl() {
        return taskImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getFlag() {
        return flag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Calls equals on the constant, so a null tag falls through to the normal icon without
     * throwing. Tag "sign" gives icon_task_sign_in, while "wxbd" and any unknown tag get
     * icon_task_normal. The icon comes from the tag on each call, not from the taskImageResId
     * field.
     */
    public int getTaskImageResId() {
        if (TASK_NAME_SIGN_IN.equals(taskTag)) {
            return R.mipmap.icon_task_sign_in;
        }

        if (TASK_NAME_BREAK_EGG.equals(taskTag)) {
            return R.mipmap.icon_task_egg;
        }

        if (TASK_NAME_REGISTER.equals(taskTag)) {
            return R.mipmap.icon_task_register;
        }

        return R.mipmap.icon_task_normal;
    }

    public String getStatusText() {
        // Starts from the "got" text, so a status outside 1 to 7, such as 0 when the key is
        // missing, shows the same text as TASK_STATUS_GOT.
        String taskStatus = App.getInstance().getString(R.string.txt_task_status_got);

        switch (status) {
            case TASK_STATUS_UNFINISHED:
                taskStatus = App.getInstance().getString(R.string.txt_task_new_comer_unfinished);
                break;
            case TASK_STATUS_GET:
                taskStatus = App.getInstance().getString(R.string.txt_task_new_comer_get);
                break;
            case TASK_STATUS_GOT:
                taskStatus = App.getInstance().getString(R.string.txt_task_status_got);
                break;
            // Status 4 uses the break-egg start text and status 5 the sign-in start text, so these
            // two statuses show wording specific to those tasks.
            case TASK_STATUS_ACHIEVE:
                taskStatus = App.getInstance().getString(R.string.txt_task_break_egg_status_start);
                break;
            case TASK_STATUS_GOT_NOT_SIGN_IN:
                taskStatus = App.getInstance().getString(R.string.txt_task_sign_in_status_start);
                break;
            case TASK_STATUS_FINISH_NONE:
                taskStatus = App.getInstance().getString(R.string.txt_task_finish_0);
                break;
            case TASK_STATUS_FINISH_HALF:
                taskStatus = App.getInstance().getString(R.string.txt_task_finish_half);
                break;

        }

        return taskStatus;
    }
}
