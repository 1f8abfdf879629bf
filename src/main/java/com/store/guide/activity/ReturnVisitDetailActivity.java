/*
 * Shows one customer of the current seller: name, gold balance, mobile, a set of toggleable tags,
 * the purchase records and paged return-visit records. Loading is a chain of requests: user info
 * is fetched first, its response starts the purchase list, and that response starts visit page 1.
 * Responses come back through onDataObject, onDataArray and shouldToastOnSuccess and are routed by
 * their action names. Checking a tag adds a remark and unchecking deletes it. A new tag is created
 * first, then added as a remark, and the returned remark id is written onto the matching tag. The
 * fields userInfo, newTag, pendingTagName, newVisit and pageIndex carry state between a request
 * and its response.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ReturnVisitAction;
import com.store.guide.request.UserRemarkAction;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.RecentVisitModel;
import com.store.guide.model.TagModel;
import com.store.guide.model.UserInfoModel;
import com.store.guide.model.UserModel;
import com.store.guide.model.module.data.Gift;
import com.store.guide.widget.CommonEditView;
import com.store.guide.widget.FlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReturnVisitDetailActivity extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gold_available)
    TextView tvGold;
    @BindView(R.id.tv_mobile)
    TextView tvUserMobile;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;

    @BindView(R.id.layout_bought_record)
    LinearLayout layoutBoughtRecord;
    @BindView(R.id.layout_return_visit)
    LinearLayout layoutReturnVisit;

    @BindView(R.id.recycler_view_bought_record)
    RecyclerView recyclerViewBoughtRecord;
    @BindView(R.id.recycler_view_visit_record)
    RecyclerView recyclerViewVisitRecord;

    /**
     * Read from the launching intent; its user id identifies the customer in the user-info, list
     * and insert requests.
     */
    private UserModel userModel;
    /**
     * Stays null until the user_info_more response arrives; the click handlers and submitRemark
     * read it, so they depend on that response having come first.
     */
    private UserInfoModel userInfo;

    /**
     * Holds the locally built visit between insertVisit and the insert's success, when it is
     * prepended to the visit list.
     */
    private RecentVisitModel newVisit;
    /**
     * Non-null only between the shopuser_tag_add response and the following user_remark_add
     * response; applyRemarkId uses it to tell a brand-new tag from an existing one.
     */
    private TagModel newTag;
    /**
     * Name of the tag most recently submitted for adding; used to find which tag view receives the
     * returned remark id.
     */
    private String pendingTagName;
    /**
     * One-based page of the visit list; the first request uses 1 and each load-more raises it
     * before asking.
     */
    private int pageIndex = 1;

    @Override
    protected void initData() {
        // The caller must supply this extra; without it userModel is null and loadUserInfo fails
        // when it reads the user id.
        userModel = (UserModel) getIntent().getSerializableExtra("user_model");

        // Only load-more drives paging. onDataArray switches load-more off once a visit page comes
        // back short.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);

        // The adapters must be set before any response arrives, because onDataArray reaches them
        // through getAdapter.
        initRecyclerViews();
        loadUserInfo();
    }

    private void initRecyclerViews() {

        BuyRecordAdapter buyRecordAdapter = new BuyRecordAdapter();
        // Nested scrolling is off so the list does not scroll separately from the surrounding
        // page.
        recyclerViewBoughtRecord.setNestedScrollingEnabled(false);
        recyclerViewBoughtRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBoughtRecord.addItemDecoration(new DividerItemDecoration(1));
        recyclerViewBoughtRecord.setAdapter(buyRecordAdapter);

        VisitRecordAdapter visitRecordAdapter = new VisitRecordAdapter();
        recyclerViewVisitRecord.setNestedScrollingEnabled(false);
        recyclerViewVisitRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewVisitRecord.addItemDecoration(new DividerItemDecoration(1));
        recyclerViewVisitRecord.setAdapter(visitRecordAdapter);

    }

    private void loadUserInfo() {

        // First link of the load chain; its response in onDataObject binds the header and tags and
        // then calls loadBuyList.
        ShopUserListAction action = new ShopUserListAction(this, "user_info_more");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("jinbiuserid", String.valueOf(userModel.getUserId()));
        action.execute();

    }

    @OnClick(R.id.layout_bought_record)
    public void enterGoldDetail() {
        Intent intent = new Intent(this, GoldHistoryActivity.class);
        // userInfo is read here, so this only works once the user info has loaded.
        intent.putExtra("mobile", userInfo.getMobile());
        startActivity(intent);
    }

    @OnClick(R.id.tv_return_visit_mobile)
    public void callUser() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + userInfo.getMobile());
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.tv_return_visit_add)
    public void addVisitRecord() {
        showAddVisitDialog();
    }

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request; for example, after page 1 has loaded, the
            // first load-more asks for page 2.
            pageIndex = pageIndex + 1;
            loadVisitList();
        }
    };

    private View.OnClickListener addTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showAddTagDialog();
        }
    };

    private CompoundButton.OnCheckedChangeListener tagCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The TagModel was attached to the view in createTagView.
            TagModel tag = (TagModel) buttonView.getTag();
            // A check sends an add-remark request with the tag name; an uncheck sends a delete
            // with the tag's stored id.
            submitRemark(tag, isChecked);
            // Disabling the box for a moment keeps rapid toggling from firing back-to-back
            // requests.
            disableBriefly(buttonView);
        }
    };

    private void showAddVisitDialog() {
        // The dialog's title and its own buttons are hidden; the CommonEditView supplies the
        // confirm and close actions.
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);

        CommonEditView editView = new CommonEditView(ReturnVisitDetailActivity.this);
        editView.setEditHint(R.string.txt_return_visit_add_hint);
        editView.setButtonText(R.string.ok);
        editView.setEditTextHeight(128.0F);
        editView.setClearVisible(false);
        editView.setOnButtonClickListener(new CommonEditView.OnButtonClickListener() {
            @Override
            public void onConfirm(String text) {
                // Empty text sends nothing and leaves the dialog open.
                if (!TextUtils.isEmpty(text)) {
                    // The insert request carries only the content, so the row that is shown uses
                    // this device date.
                    newVisit = new RecentVisitModel();
                    newVisit.setDate(new Date());
                    newVisit.setReturnVisitContent(text);
                    insertVisit(newVisit);
                    dialog.dismiss();
                }
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        dialog.setCustomView(editView);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDataObject(String action, JSONObject data) {
        // Routes each object response by the action name it was requested with.
        if ("user_info_more".equals(action)) {
            userInfo = new Gson().fromJson(data.toString(), UserInfoModel.class);
            bindUserInfo(userInfo);
            bindTags(userInfo.getTags());
            // The purchase list is requested only after the user info has been bound.
            loadBuyList();
        } else if ("shopuser_tag_add".equals(action)) {
            newTag = new Gson().fromJson(data.toString(), TagModel.class);
            // The tag returned by the create call is marked editable and then attached to this
            // customer as a remark right away; submitRemark also records its name in
            // pendingTagName.
            newTag.setIsEditable(1);
            submitRemark(newTag, true);
        } else if ("user_remark_add".equals(action)) {
            showToast(R.string.txt_toast_tag_add_succeed);
            // optInt yields 0 when the response has no remarkid.
            applyRemarkId(data.optInt("remarkid"));
        }
    }

    // Stores the returned remark id on the newly created tag, or else on the existing tag that was just checked.
    private void applyRemarkId(int remarkId) {
        if (newTag == null) {
            // Matches by name and stops at the first hit, so with duplicate names only the first
            // tag gets the id.
            for (int i = 0, count = flowLayout.getChildCount(); i < count; i++) {
                View child = flowLayout.getChildAt(i);
                TagModel tag = (TagModel) child.getTag();
                if (!TextUtils.isEmpty(pendingTagName) && pendingTagName.equals(tag.getTagName())) {
                    tag.setTagId(remarkId);
                    break;
                }
            }
        } else {
            newTag.setTagId(remarkId);
            TextView view = createTagView(newTag);
            // Inserting before the last child keeps whatever view is last at the end; with 3
            // children the new tag lands at index 2.
            flowLayout.addView(view, flowLayout.getChildCount() - 1);
            // Cleared so that the next remark response is handled as belonging to an existing tag.
            newTag = null;
        }
    }

    @Override
    protected void onDataArray(String action, JSONArray data) {
        // Any array response ends the load-more spinner, whichever list it belongs to.
        swipeToLoadLayout.setLoadingMore(false);
        if ("kxly_user_buy_list".equals(action)) {
            Type type = new TypeToken<List<RecentVisitModel>>() {
            }.getType();
            List<RecentVisitModel> items = new Gson().fromJson(data.toString(), type);
            // The purchase section is made visible only when at least one record came back.
            if (items.size() > 0) {
                BuyRecordAdapter adapter = (BuyRecordAdapter) recyclerViewBoughtRecord.getAdapter();
                if (adapter != null) {
                    adapter.addItems(items);
                    layoutBoughtRecord.setVisibility(View.VISIBLE);
                }
            }
            // The visit list is first requested here, with pageIndex still 1, once the purchase
            // list has been handled.
            loadVisitList();
        } else if ("kxyl_return_visit_list".equals(action)) {
            Type type = new TypeToken<List<RecentVisitModel>>() {
            }.getType();
            List<RecentVisitModel> items = new Gson().fromJson(data.toString(), type);
            if (items != null) {
                VisitRecordAdapter adapter = (VisitRecordAdapter) recyclerViewVisitRecord.getAdapter();
                if (adapter != null) {
                    adapter.addItems(items);
                    // The section shows while any page loaded so far has rows.
                    layoutReturnVisit.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                }
                // A full page may have more behind it: 10 rows keep load-more on, while 7 rows
                // switch it off.
                swipeToLoadLayout.setLoadMoreEnabled(items.size() >= 10);
            }
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String action, JSONObject data) {
        // This success hook doubles as the place where an inserted visit is shown; it is prepended
        // and its section made visible, and then the base class decides about the toast.
        if ("kxyl_return_visit_insert".equals(action)) {
            VisitRecordAdapter adapter = (VisitRecordAdapter) recyclerViewVisitRecord.getAdapter();
            adapter.addItem(newVisit);
            layoutReturnVisit.setVisibility(View.VISIBLE);
        } else if ("user_remark_delete".equals(action)) {
            showToast(R.string.txt_toast_tag_delete_succeed);
            // A delete shows its own toast and returns false, which suppresses the base toast.
            return false;
        }
        return super.shouldToastOnSuccess(action, data);
    }

    private void bindUserInfo(UserInfoModel info) {
        tvUserName.setText(info.getRealName());
        tvGold.setText(String.valueOf(info.getValidGold()));
        tvUserMobile.setText(info.getMobile());
    }

    private void bindTags(List<TagModel> tags) {
        // A null or empty tag list leaves the current tag views and their visibility untouched.
        if (tags != null && tags.size() > 0) {
            flowLayout.removeAllViews();
            for (TagModel tag : tags) {
                flowLayout.addView(createTagView(tag));
            }
            flowLayout.setVisibility(View.VISIBLE);
        }
    }

    private TextView createTagView(TagModel tag) {
        TextView view;
        // A fake tag is an action entry rather than a customer tag, so it gets a plain view and no
        // check state.
        if (tag.isFake()) {
            // The fake tag opens the add-tag dialog
            view = (TextView)
                    LayoutInflater.from(this).inflate(R.layout.layout_tag_fake_item, flowLayout, false);
            view.setOnClickListener(addTagClickListener);
        } else {
            // The cast relies on layout_tag_item having a CheckBox as its root.
            view = (CheckBox)
                    LayoutInflater.from(this).inflate(R.layout.layout_tag_item, flowLayout, false);
            ((CheckBox) view).setChecked(tag.isTagSelected());
            view.setEnabled(tag.isTagSelectable());
            ((CheckBox) view).setOnCheckedChangeListener(tagCheckedListener);
        }

        view.setText(tag.getTagName());
        // The stored model is what tagCheckedListener and applyRemarkId read back from the view.
        view.setTag(tag);

        return view;
    }

    private void showAddTagDialog() {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);

        CommonEditView editView = new CommonEditView(ReturnVisitDetailActivity.this);
        // New tag names are limited to 8 characters in the input.
        editView.setInputMaxLength(8);
        editView.setEditHint(R.string.txt_hint_tag_add);
        dialog.setCustomView(editView);

        editView.setOnButtonClickListener(new CommonEditView.OnButtonClickListener() {
            @Override
            public void onConfirm(String value) {
                // Empty input shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(value)) {
                    showToast(R.string.txt_toast_tag_is_null);
                } else {
                    addTag(value);
                    dialog.dismiss();
                }
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void addTag(String tagName) {
        // The shopuser_tag_add response in onDataObject carries the flow on, through submitRemark,
        // to the remark add.
        UserRemarkAction action = new UserRemarkAction(this, "shopuser_tag_add");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("tagname", tagName);
        action.execute();
    }

    private void submitRemark(TagModel tag, boolean add) {
        // The add action is built first; the delete branch replaces it with a different action
        // name.
        UserRemarkAction remarkAction = new UserRemarkAction(this, "user_remark_add");
        if (add) {
            // Recorded only on add, so that applyRemarkId can match the returned id to this tag by
            // name.
            pendingTagName = tag.getTagName();
            remarkAction.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
            remarkAction.addParam("jinbiuserid", String.valueOf(userInfo.getUserId()));
            remarkAction.addParam("remark", tag.getTagName());
        } else {
            remarkAction = new UserRemarkAction(this, "user_remark_delete");
            remarkAction.addParam("jinbiuserid", String.valueOf(userInfo.getUserId()));
            // The id sent here is the tag's stored tagId, which applyRemarkId overwrites with the
            // remark id after an add.
            remarkAction.addParam("remarkid", String.valueOf(tag.getTagId()));
        }
        remarkAction.execute();
    }

    // Disables the button and re-enables it after 500 ms.
    private void disableBriefly(final CompoundButton view) {
        view.setEnabled(false);
        // The re-enable is posted 500 ms later on mainHandler, so it runs on that handler's
        // thread.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500L);
    }

    private void loadBuyList() {
        ReturnVisitAction visitAction = new ReturnVisitAction(this, "kxly_user_buy_list");
        visitAction.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        visitAction.addParam("jinbiuserid", String.valueOf(userModel.getUserId()));
        // Page 1 with Integer.MAX_VALUE as the page size fetches every purchase record in a
        // single, unpaged request.
        visitAction.addParam("pageIndex", String.valueOf(1));
        visitAction.addParam("pageSize", String.valueOf(Integer.MAX_VALUE));
        visitAction.execute();
    }

    private void loadVisitList() {
        ReturnVisitAction action = new ReturnVisitAction(this, "kxyl_return_visit_list");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("jinbi_user_id", String.valueOf(userModel.getUserId()));
        action.addParam("page", String.valueOf(pageIndex));
        // The page size of 10 must stay equal to the 10 in onDataArray's load-more check.
        action.addParam("pageCount", String.valueOf(10));
        action.execute();
    }

    private void insertVisit(RecentVisitModel visit) {
        ReturnVisitAction action = new ReturnVisitAction(this, "kxyl_return_visit_insert");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("jinbi_user_id", String.valueOf(userModel.getUserId()));
        // Only the content is sent, which is why the date shown in the list comes from the device.
        action.addParam("return_visit_content", visit.getReturnVisitContent());
        action.execute();
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_return_visit_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_visit_detail;
    }

    /**
     * Holds the visit rows: addItems appends each loaded page at the end, while addItem puts a
     * newly inserted visit on top.
     */
    private class VisitRecordAdapter extends RecyclerView.Adapter {

        private List<RecentVisitModel> items = new ArrayList<>();

        public void addItem(RecentVisitModel item) {
            // Position 0 puts the new visit above all loaded pages.
            items.add(0, item);
            notifyDataSetChanged();
        }

        public void addItems(List<RecentVisitModel> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReturnVisitDetailActivity.this);
            return new RecentVisitViewHolder(inflater.inflate(R.layout.layout_recent_visit_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecentVisitModel visit = items.get(position);
            if (visit != null) {
                RecentVisitViewHolder visitViewHolder = (RecentVisitViewHolder) holder;
                visitViewHolder.tvDate.setText(visit.getDate());
                visitViewHolder.tvContent.setText(visit.getReturnVisitContent());
            }
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind, which uses RecentVisitViewHolder's binding class.
     */
    public class RecentVisitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_return_visit_content)
        TextView tvContent;

        public RecentVisitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Purchase rows are loaded once in full, so this adapter only appends.
     */
    private class BuyRecordAdapter extends RecyclerView.Adapter {

        private List<RecentVisitModel> items = new ArrayList<>();

        public void addItems(List<RecentVisitModel> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ReturnVisitDetailActivity.this);
            RecentBuyViewHolder holder = new RecentBuyViewHolder(inflater.inflate(R.layout.layout_recent_buy_item, parent, false));
            // The list takes the touch from the section, so a record opens the gold history too.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterGoldDetail();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecentVisitModel visit = items.get(position);
            if (visit != null) {
                RecentBuyViewHolder buyViewHolder = (RecentBuyViewHolder) holder;
                buyViewHolder.tvDate.setText(visit.getDate());
                // A holder that is bound again shows only this record's gifts.
                buyViewHolder.layoutGift.removeAllViews();
                List<Gift> giftList = visit.getGiftList();
                if (giftList != null && giftList.size() > 0) {
                    for (Gift gift : giftList) {
                        LinearLayout layoutGiftItem = (LinearLayout)
                                LayoutInflater.from(ReturnVisitDetailActivity.this).inflate(R.layout.layout_recent_buy_gift_item, recyclerViewBoughtRecord, false);
                        TextView tvGiftName = layoutGiftItem.findViewById(R.id.tv_gift_name);
                        TextView tvGiftCount = layoutGiftItem.findViewById(R.id.tv_gift_count);
                        tvGiftName.setText(gift.getGiftName());
                        // Formats the gift count into the txt_gift_count_value string resource.
                        tvGiftCount.setText(getString(R.string.txt_gift_count_value, gift.getGiftNum()));
                        buyViewHolder.layoutGift.addView(layoutGiftItem);
                    }
                }
            }
        }
    }

    public class RecentBuyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.layout_gift)
        LinearLayout layoutGift;

        /**
         * ButterKnife.bind fills tvDate and layoutGift through RecentBuyViewHolder's binding
         * class.
         */
        public RecentBuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
