/*
 * Shows all of the seller's customers in one request and reloads them whenever the filter drawer
 * reports a new choice. initData places a FilterFragment in the right drawer, sets up the list and
 * runs the first load. The toolbar's right button opens the drawer. onResult turns the chosen
 * filters into the sort and tags strings, closes the drawer and loads again. sort and tags are the
 * state shared between the filter result and every request; both stay empty until a filter is
 * applied, and onDataArray replaces the list with each reply.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.FilterFragment;
import com.store.guide.model.FilterModel;
import com.store.guide.model.UserModel;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.widget.DividerItemDecoration;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's customers (kxyl_shopuser_jinbiuserlist). The filter drawer on the right picks a
 * sort and tags, which go with the request as "sort" and "tags" (tag ids). A row opens the
 * customer's return-visit detail.
 */
public class UserInquiryActivity extends BaseActivity implements FilterFragment.FilterResultListener {
    /**
     * The list the adapter reads; it is replaced as a whole on each reply, never appended to.
     */
    private final List<UserModel> users = new ArrayList<>();
    private RecyclerView list;
    /**
     * An empty string means no sort; it is still sent as a parameter.
     */
    private String sort = "";
    /**
     * Comma-joined tag ids, or empty for no tag filter.
     */
    private String tags = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_inquiry;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_user_inquiry;
    }

    @Override
    protected int getRightTextResId() {
        return R.string.txt_filter;
    }

    @Override
    protected boolean isDrawerEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        FilterFragment filter = new FilterFragment();
        filter.setResultListener(this);
        // replace keeps a single filter fragment in the drawer container.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_right_drawer, filter).commit();
        list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(1));
        list.setAdapter(new UserAdapter());
        loadUsers();
    }

    @Override
    public void onToolbarRightButtonClick() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * The sort comes first when one is chosen (a choice without a tag name); it sorts by its
     * descending order.
     */
    @Override
    public void onResult(List<FilterModel> filters) {
        // Reset first, so a result without a sort choice clears an earlier sort; if several
        // choices lack a tag name, the last one wins.
        sort = "";
        StringBuilder tagIds = new StringBuilder();
        for (FilterModel filter : filters) {
            if (TextUtils.isEmpty(filter.getTagName())) {
                sort = String.valueOf(filter.getSortDescend());
            } else {
                // The separator is added only after the first id: tags 3 and 7 give "3,7".
                tagIds.append(tagIds.length() > 0 ? "," : "").append(filter.getTagId());
            }
        }
        // No chosen tags gives "", which clears an earlier tag filter.
        tags = tagIds.toString();
        drawerLayout.closeDrawer(GravityCompat.END);
        loadUsers();
    }

    private void loadUsers() {
        ShopUserListAction action = new ShopUserListAction(this, "kxyl_shopuser_jinbiuserlist");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        // mobile and jinbiUserName are always sent blank from this screen.
        action.addParam("mobile", "");
        action.addParam("jinbiUserName", "");
        // Page 1 with a page size of Integer.MAX_VALUE asks for everything at once, so there is no
        // paging and each reply holds the whole list.
        action.addParam("page", "1");
        action.addParam("pageCount", String.valueOf(Integer.MAX_VALUE));
        action.addParam("sort", sort);
        action.addParam("tags", tags);
        action.execute();
    }

    @Override
    protected void onDataArray(String tag, JSONArray array) {
        // A TypeToken keeps the element type, which a plain List class would lose, so Gson builds
        // UserModel objects.
        List<UserModel> page = new Gson().fromJson(array.toString(), new TypeToken<List<UserModel>>() {
        }.getType());
        // Cleared before adding because each reply is the full list; appending would double the
        // rows after every filter change.
        users.clear();
        users.addAll(page);
        list.getAdapter().notifyDataSetChanged();
    }

    private class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row, and views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(UserInquiryActivity.this)
                    .inflate(R.layout.layout_return_visit_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // final so the click listener keeps this row's user; a new listener is set on every
            // bind, so a recycled row opens the user it now shows.
            final UserModel user = users.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_user_name)).setText(user.getUsername());
            ((TextView) holder.itemView.findViewById(R.id.tv_gold_available)).setText(String.valueOf(user.getValidGold()));
            ((TextView) holder.itemView.findViewById(R.id.tv_recent_bought)).setText(user.getLastBoughtGiftName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(UserInquiryActivity.this, ReturnVisitDetailActivity.class)
                            .putExtra("user_model", user));
                }
            });
        }
    }
}
