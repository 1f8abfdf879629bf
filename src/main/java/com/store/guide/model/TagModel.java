/*
 * Tag entry that Gson can read from two JSON shapes, "ID"/"Remark"/"CanEdit" or
 * "Remarkid"/"Name"/"Canedit", plus a local isFake flag. getFakeTag builds a placeholder with id 0
 * and CanEdit 0 and a label from a string resource. All three boolean checks report false for that
 * placeholder, and only isFake tells it apart from a parsed tag.
 */
package com.store.guide.model;

import com.google.gson.annotations.SerializedName;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.model.base.BaseModel;

public class TagModel extends BaseModel {
    /**
     * Either key fills tagId; a positive id is what isTagSelected reports as selected.
     */
    @SerializedName(value = "ID", alternate = "Remarkid")
    private int tagId;
    @SerializedName(value = "Remark", alternate = "Name")
    private String tagName;
    @SerializedName(value = "CanEdit", alternate = "Canedit")
    private int isEditable;

    private boolean isFake;

    public TagModel() {
        isFake = false;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public boolean isTagSelected() {
        return tagId > 0;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * Decided by tagId, not by the CanEdit value; any nonzero id, including a negative one, counts
     * as editable.
     */
    public boolean isEditable() {
        return tagId != 0;
    }

    /**
     * This is the check that reads CanEdit, and it is true only for the value 1.
     */
    public boolean isTagSelectable() {
        return isEditable == 1;
    }

    public boolean isFake() {
        return isFake;
    }

    public void setFake(boolean fake) {
        isFake = fake;
    }

    public static TagModel getFakeTag() {
        TagModel tagModel = new TagModel();
        // Needs the App singleton to exist, since the label comes from its resources.
        tagModel.setTagName(App.getInstance().getString(R.string.txt_fake_tag));
        tagModel.setTagId(0);
        tagModel.setIsEditable(0);
        tagModel.setFake(true);
        return tagModel;
    }
}
