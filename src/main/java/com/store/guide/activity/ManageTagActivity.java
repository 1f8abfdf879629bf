/*
 * Lets a seller list, add, rename and delete their customer tags, each request keyed by the seller
 * id in App's account. initData wires the adapter's edit and delete callbacks to dialogs and then
 * loads the list. The dialogs send add, update or delete requests, and every reply is matched by
 * action name. List and add replies are handled in onDataObject, while update and delete replies
 * are handled in shouldToastOnSuccess, which shows its own toast and suppresses the default one.
 * selectedTag carries the tag chosen in a dialog over to those later reply handlers.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.TagAdapter;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.TagModel;
import com.store.guide.request.UserRemarkAction;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.widget.CommonEditView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageTagActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TagAdapter tagAdapter;
    /**
     * Set when a dialog is confirmed; the update and delete reply handlers act on whatever tag it
     * holds when the reply arrives, and a later confirmation replaces it.
     */
    private TagModel selectedTag;
    /**
     * Routes each row's edit and delete actions from the adapter to the matching dialog.
     */
    private TagAdapter.OnTagActionListener adapterListener = new TagAdapter.OnTagActionListener() {
        @Override
        public void onEdit(TagModel tag) {
            showTagEditDialog(tag);
        }

        @Override
        public void onDelete(TagModel tag) {
            showDeleteTagDialog(tag);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_tag;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_manage_tag;
    }

    @Override
    protected void initData() {
        // The adapter and its listener are set up before loadTags, because the list reply is
        // written into tagAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        tagAdapter = new TagAdapter(this);
        tagAdapter.setOnTagActionListener(adapterListener);
        recyclerView.setAdapter(tagAdapter);
        loadTags();
    }

    private void loadTags() {
        UserRemarkAction action = new UserRemarkAction(this, "shopuser_tag_list");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.execute();
    }

    @OnClick(R.id.tv_add_tag)
    public void addTagButtonClicked() {
        showTagEditDialog(null);
    }

    /**
     * A null tag means add and a non-null tag means rename, so one dialog serves both.
     */
    private void showTagEditDialog(final TagModel tag) {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        // The title and standard buttons are hidden because the custom edit view has its own
        // confirm and close buttons.
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        CommonEditView editView = new CommonEditView(this);
        // The input caps tag names at 8 characters.
        editView.setInputMaxLength(8);
        // Add starts with an empty field; rename starts with the current name.
        editView.setDefaultText(tag == null ? "" : tag.getTagName());
        editView.setEditHint(R.string.txt_hint_tag_add);
        dialog.setCustomView(editView);
        editView.setOnButtonClickListener(new CommonEditView.OnButtonClickListener() {
            @Override
            public void onConfirm(String text) {
                // An empty name shows a toast and returns before dismiss, so the dialog stays open
                // for another try.
                if (TextUtils.isEmpty(text)) {
                    showToast(R.string.txt_toast_tag_name_not_null);
                    return;
                }
                if (tag == null) {
                    TagModel model = new TagModel();
                    model.setTagName(text);
                    requestAddTag(model);
                } else {
                    // The tag is renamed in place before the request, and kept in selectedTag for
                    // the update reply.
                    tag.setTagName(text);
                    requestUpdateTag(tag);
                }
                selectedTag = tag;
                dialog.dismiss();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showDeleteTagDialog(final TagModel tag) {
        AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setMessage(getString(R.string.txt_dialog_delete_tag_message));
        // The delete request is sent only on the positive button, and selectedTag is set so the
        // success handler knows which row to remove.
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                requestDeleteTag(tag);
                selectedTag = tag;
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void requestAddTag(TagModel tag) {
        UserRemarkAction action = new UserRemarkAction(this, "shopuser_tag_add");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("tagname", tag.getTagName());
        action.execute();
    }

    private void requestUpdateTag(TagModel tag) {
        UserRemarkAction action = new UserRemarkAction(this, "shopuser_tag_update");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("tagname", tag.getTagName());
        action.addParam("tagid", String.valueOf(tag.getTagId()));
        action.execute();
    }

    private void requestDeleteTag(TagModel tag) {
        UserRemarkAction action = new UserRemarkAction(this, "shopuser_tag_delete");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("tagid", String.valueOf(tag.getTagId()));
        action.execute();
    }

    @Override
    protected void onDataObject(String action, JSONObject response) {
        if ("shopuser_tag_list".equals(action)) {
            // A shop with no tags yet may send no tag list.
            JSONArray array = response.optJSONArray("tags");
            Type type = new TypeToken<List<TagModel>>() {
            }.getType();
            List<TagModel> tags = array == null ? new ArrayList<TagModel>()
                    : new Gson().fromJson(array.toString(), type);
            tagAdapter.setData(tags);
        } else if ("shopuser_tag_add".equals(action)) {
            showToast(R.string.txt_toast_add_tag_success);
            // The new tag is parsed from the reply, and its id is then set from "tagid"; optInt
            // gives 0 when that field is absent.
            TagModel model = new Gson().fromJson(response.toString(), TagModel.class);
            model.setTagId(response.optInt("tagid"));
            tagAdapter.addTag(model);
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String action, JSONObject response) {
        // A delete reply removes selectedTag and an update reply refreshes it; both show their own
        // toast and return false to suppress the default toast.
        if ("shopuser_tag_delete".equals(action)) {
            showToast(R.string.txt_toast_delete_tag_success);
            tagAdapter.removeTag(selectedTag);
            return false;
        } else if ("shopuser_tag_update".equals(action)) {
            showToast(R.string.txt_toast_edit_tag_success);
            tagAdapter.updateTag(selectedTag);
            return false;
        }
        return super.shouldToastOnSuccess(action, response);
    }
}
