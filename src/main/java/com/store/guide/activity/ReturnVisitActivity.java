/*
 * Shows a paged list of store customers for one of five return visit categories picked with radio
 * buttons, with a toggled text explaining the visit strategy. The selected button id and the page
 * number decide which request loadUsers sends. Switching category resets paging and clears the
 * list, while the load-more gesture advances the page. Only the reply to the latest request is
 * handed on, and its JSON array is appended to the adapter, and a short page turns load-more off.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jinbi.network.action.NetworkAction;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ReturnVisitAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.model.UserModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ReturnVisitActivity extends BaseActivity {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    NestedScrollView nestedScrollView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_strategy)
    TextView tvStrategy;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private ReturnVisitAdapter adapter;
    /**
     * Starts on the new-customer first-day category, so the first load in initData requests that
     * list.
     */
    private int checkedId = R.id.rb_new_user_day_after;
    /**
     * One-based page number sent as pageIndex; reset to 1 on a category change and raised by one
     * on each load-more.
     */
    private int pageIndex = 1;
    /**
     * The latest request. A late reply to an earlier category or page is dropped, so it can't be
     * appended to the list that replaced it.
     */
    private ReturnVisitAction lastAction;

    @Override
    protected void initData() {
        // Only pull-up paging is used; with pull-to-refresh off, picking a category is the only
        // way back to page 1.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(loadMoreListener);
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        checkBox.setOnCheckedChangeListener(strategyCheckListener);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        adapter = new ReturnVisitAdapter();
        recyclerView.setAdapter(adapter);
        loadUsers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_visit;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_return_visit;
    }

    @Override
    protected int getRightImageResId() {
        return R.mipmap.icon_question_gray;
    }

    @Override
    public void onToolbarRightImageClick() {
        Intent intent = new Intent(this, QuotaActivity.class);
        intent.putExtra("quota_txt_id", R.string.txt_dialog_data_quota_return_visit);
        startActivity(intent);
    }

    private void showStrategy() {
        // Any id outside the five buttons keeps the first-day text; whether the text is shown is
        // decided separately by the check box.
        int strategyResId = R.string.txt_return_visit_strategy_new_user_day_after;
        if (checkedId == R.id.rb_new_user_day_after) {
            strategyResId = R.string.txt_return_visit_strategy_new_user_day_after;

        } else if (checkedId == R.id.rb_new_user_second_time) {
            strategyResId = R.string.txt_return_visit_strategy_new_user_second_time;

        } else if (checkedId == R.id.rb_milk_powder_bought) {
            strategyResId = R.string.txt_return_visit_strategy_milk_powder_bought;

        } else if (checkedId == R.id.rb_silent_user_wakeup) {
            strategyResId = R.string.txt_return_visit_strategy_silent_user_wakeup;

        } else if (checkedId == R.id.rb_return_visit_monthly) {
            strategyResId = R.string.txt_return_visit_strategy_monthly_visit;

        }

        tvStrategy.setText(strategyResId);
    }

    // Requests the current page of users for the selected return visit category.
    private void loadUsers() {
        // Default used when checkedId matches none of the five radio buttons; each matching branch
        // replaces it with that category's request.
        ReturnVisitAction action = new ReturnVisitAction(this, "kxly_return_visit_new_customer_1day");


        if (checkedId == R.id.rb_new_user_day_after) {
            action = new ReturnVisitAction(this, "kxly_return_visit_new_customer_1day");

        } else if (checkedId == R.id.rb_new_user_second_time) {
            action = new ReturnVisitAction(this, "kxly_return_visit_new_customer_7day");

        } else if (checkedId == R.id.rb_milk_powder_bought) {
            action = new ReturnVisitAction(this, "kxly_return_visit_new_customer_rebuy");

        } else if (checkedId == R.id.rb_silent_user_wakeup) {
            action = new ReturnVisitAction(this, "kxly_return_visit_sleep");

        } else if (checkedId == R.id.rb_return_visit_monthly) {
            action = new ReturnVisitAction(this, "kxly_return_visit_month");

        }

        // Example: after three load-more gestures on one category the request carries pageIndex 4
        // and pageSize 10. The page size must match the threshold of 10 in onDataArray, or paging
        // stops early or never stops.
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("pageIndex", String.valueOf(pageIndex));
        action.addParam("pageSize", String.valueOf(10));
        // Recorded before execute so onSuccess can tell this reply from one to an older request
        // that is still pending.
        lastAction = action;
        action.execute();
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            ReturnVisitActivity.this.checkedId = checkedId;
            // Resetting the page, re-enabling load-more and clearing the rows all happen before
            // loadUsers, so the new category starts at page 1 on an empty list even if the
            // previous one had run out of pages.
            pageIndex = 1;
            swipeToLoadLayout.setLoadMoreEnabled(true);
            adapter.clearItems();
            showStrategy();
            loadUsers();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is raised before the request is built, because loadUsers reads pageIndex as
            // it stands.
            pageIndex++;
            loadUsers();
        }
    };

    @Override
    public void onSuccess(NetworkAction action, String data) {
        // Replies to any action other than the latest one stop here and never reach the base class
        // handling.
        if (action == lastAction) {
            super.onSuccess(action, data);
        }
    }

    @Override
    protected void onDataArray(String tag, JSONArray object) {
        swipeToLoadLayout.setLoadingMore(false);
        // TypeToken keeps the generic List<UserModel> type that Gson needs; List.class alone would
        // lose the element type.
        Type listType = new TypeToken<List<UserModel>>() {}.getType();
        List<UserModel> userModels = new Gson().fromJson(object.toString(), listType);
        if (userModels != null) {
            // Example: the first page brings 10 users, so load-more stays on; the second brings 4,
            // so it is turned off and the list holds 14 rows. If the first page is empty, the
            // count is 0 and the no-data image replaces the list.
            adapter.addItems(userModels);
            // A full page means more may follow.
            swipeToLoadLayout.setLoadMoreEnabled(userModels.size() >= 10);
            ivNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
        // The scroll container is shown for every reply that reaches this method, even one that
        // Gson parsed to null.
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    private CheckBox.OnCheckedChangeListener strategyCheckListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            tvStrategy.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            checkBox.setText(isChecked ? R.string.txt_hide_strategy : R.string.txt_show_strategy);
        }
    };

    /**
     * Non-static inner holder for one row; ButterKnife fills its three text views through
     * ReturnVisitActivity$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_gold_available)
        TextView tvGold;
        @BindView(R.id.tv_recent_bought)
        TextView tvRecentBought;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the rows for the current category. Rows only grow through addItems until clearItems
     * empties them on a category change, and each change redraws the whole list.
     */
    private class ReturnVisitAdapter extends RecyclerView.Adapter {
        private List<UserModel> items = new ArrayList<>();

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        public void addItems(List<UserModel> userModels) {
            items.addAll(userModels);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(ReturnVisitActivity.this)
                    .inflate(R.layout.layout_return_visit_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final UserModel userModel = items.get(position);
            if (userModel == null) {
                return;
            }

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvUserName.setText(userModel.getUsername());
            // String.valueOf turns the value into text; an int passed directly would select the
            // setText overload that expects a string resource id.
            viewHolder.tvGold.setText(String.valueOf(userModel.getValidGold()));
            viewHolder.tvRecentBought.setText(userModel.getLastBoughtGiftName());

            // The listener captures this row's userModel, so each rebind replaces it and a tap
            // opens the details of the user now shown.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReturnVisitActivity.this, ReturnVisitDetailActivity.class);
                    intent.putExtra("user_model", userModel);
                    startActivity(intent);
                }
            });
        }
    }
}
