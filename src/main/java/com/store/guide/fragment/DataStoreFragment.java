/*
 * Lists the manager's stores, sorted by monthly sales, monthly active users or total sales, with a
 * toolbar search that filters by name. The three radio buttons share the sort state: a
 * checked-change handler picks the key and resets the direction and arrows, and a click handler
 * flips the direction and reloads. loadData sends the key and direction with the page, and
 * onDataArray hands the same key and direction to the adapter before replacing all rows.
 * Pull-to-refresh reloads with the current sort.
 */
package com.store.guide.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ManagerIndexAction;
import com.store.guide.activity.QuotaActivity;
import com.store.guide.adapter.DataStoreAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.util.AppUtils;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.StoreModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 门店数据 Fragment
 */
public class DataStoreFragment extends BaseFragment {
    /**
     * These values are sent as sort_by and given to the adapter; each one matches one radio
     * button.
     */
    public static final String SORT_KEY_SELLNUM = "sellnum";                // 月销金
    public static final String SORT_KEY_USER = "user";                      // 月活跃用户
    public static final String SORT_KEY_TOTAL_SELLNUM = "total_sellnum";    // 累计销金

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_sort_by_sales)
    RadioButton rbSortBySales;
    @BindView(R.id.rb_sort_by_monthly_user)
    RadioButton rbSortByMonthlyUser;
    @BindView(R.id.rb_sort_by_total_sales)
    RadioButton rbSortByTotalSales;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * This is only ever 1: refresh and a key change reset it, load-more is off, and pageCount asks
     * for every row.
     */
    private int pageIndex = 1;
    /**
     * True means descending and is sent as 0; false is ascending and is sent as 1.
     */
    private boolean sortDescending = true;
    private String sortKey = SORT_KEY_SELLNUM;

    private DataStoreAdapter adapter;

    /**
     * A radio button's checked-change listener runs before its click handler. So a switch to
     * another key sets sortDescending to false here, and toggleSort then flips it back to true, so
     * a new key always starts descending with a blue down arrow. It also runs for the button
     * losing its check, which only repeats the reset.
     */
    private CompoundButton.OnCheckedChangeListener sortChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            sortDescending = false;
            pageIndex = 1;
            // All three buttons get the grey down arrow first; toggleSort then gives the pressed
            // button its blue arrow.
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_arrow_down_gray);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            rbSortBySales.setCompoundDrawables(null, null, drawable, null);
            rbSortByMonthlyUser.setCompoundDrawables(null, null, drawable, null);
            rbSortByTotalSales.setCompoundDrawables(null, null, drawable, null);

            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_sort_by_monthly_user:
                        sortKey = SORT_KEY_USER;
                        break;
                    case R.id.rb_sort_by_sales:
                        sortKey = SORT_KEY_SELLNUM;
                        break;
                    case R.id.rb_sort_by_total_sales:
                        sortKey = SORT_KEY_TOTAL_SELLNUM;
                        break;
                }
            }
        }
    };

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            loadData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for the framework to call onCreateOptionsMenu and onOptionsItemSelected
        // on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_store;
    }

    @Override
    protected void initData() {
        setupViews();
        loadData();
    }

    /**
     * Makes the toolbar the host's action bar, so the options menu built in onCreateOptionsMenu
     * appears in it; the cast requires the host to be an AppCompatActivity.
     */
    private void setupViews() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);//隐藏系统原本自带的标题
        toolbar.inflateMenu(R.menu.menu_toolbar);

        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(refreshListener);

        rbSortBySales.setOnCheckedChangeListener(sortChangeListener);
        rbSortByMonthlyUser.setOnCheckedChangeListener(sortChangeListener);
        rbSortByTotalSales.setOnCheckedChangeListener(sortChangeListener);

        adapter = new DataStoreAdapter(activity);
        // The adapter starts with the initial direction; each reply sets it again, along with the
        // key.
        adapter.setDescending(sortDescending);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        int sortValue = sortDescending ? 0 : 1;

        ManagerIndexAction action = new ManagerIndexAction(this, "manager_shop_index_data_v2");
        action.addParam("manageId", String.valueOf(App.getAccountModel().getManagerId()));
        action.addParam("clerkId", String.valueOf(App.getAccountModel().getClerkId()));
        action.addParam("sort_by", sortKey);
        // The same direction goes into all three sort fields, whichever key is chosen.
        action.addParam("gold_sort", String.valueOf(sortValue));
        action.addParam("user_sort", String.valueOf(sortValue));
        action.addParam("total_sellnum_sort", String.valueOf(sortValue));
        action.addParam("pageIndex", String.valueOf(pageIndex));
        // Integer.MAX_VALUE as the page size asks for all stores in one page.
        action.addParam("pageCount", String.valueOf(Integer.MAX_VALUE));
        action.fetch();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.activity.getMenuInflater().inflate(R.menu.menu_toolbar, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_item_search);
        // The action view may be null, and then the search box is neither styled nor wired.
        SearchView searchView = (SearchView) menuItem.getActionView();
        if (searchView != null) {
            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            ImageView searchIV = searchView.findViewById(R.id.search_button);
            ImageView closeIV = searchView.findViewById(R.id.search_close_btn);

            searchEditText.setTextColor(getResources().getColor(R.color.darker_gray));
            searchEditText.setHint(R.string.txt_store_search_hint);
            searchEditText.setTextSize(AppUtils.dpToPx(activity, 6));
            searchEditText.setHintTextColor(getResources().getColor(android.R.color.darker_gray));

            searchIV.setImageResource(R.mipmap.icon_search);
            closeIV.setImageResource(R.mipmap.icon_search_close);

            // The search starts collapsed to its icon.
            searchView.setIconified(true);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filtering runs locally in the adapter on each keystroke; no request is sent,
                    // and submit does nothing extra.
                    adapter.filterByName(newText);
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Other items fall through to the base class.
        if (itemId == R.id.menu_item_question) {
            openQuota();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openQuota() {
        Intent intent = new Intent(activity, QuotaActivity.class);
        intent.putExtra("quota_txt_id", R.string.txt_dialog_data_quota_data_store);
        startActivity(intent);
    }

    @OnClick(R.id.rb_sort_by_sales)
    public void sortBySales() {
        toggleSort(rbSortBySales);
    }

    @OnClick(R.id.rb_sort_by_monthly_user)
    public void sortByMonthlyUser() {
        toggleSort(rbSortByMonthlyUser);
    }

    @OnClick(R.id.rb_sort_by_total_sales)
    public void sortByTotalSales() {
        toggleSort(rbSortByTotalSales);
    }

    /**
     * Flips the direction on every click, also on a button that was already checked, then reloads
     * from the server. For example, a second tap on monthly users turns descending into ascending
     * and shows an up arrow.
     */
    private void toggleSort(RadioButton button) {
        sortDescending = !sortDescending;
        int drawableId = sortDescending ? R.mipmap.icon_arrow_down_blue : R.mipmap.icon_arrow_up_blue;
        Drawable drawable = activity.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        button.setCompoundDrawables(null, null, drawable, null);

        loadData();
    }

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        // Both spinners are stopped before the tag check, so any array reply ends a refresh.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if ("manager_shop_index_data_v2".equals(tag)) {
            Type type = new TypeToken<List<StoreModel>>() {
            }.getType();
            List<StoreModel> datas = new Gson().fromJson(data.toString(), type);
            // Key and direction are read when the reply arrives, so the adapter gets whatever sort
            // is current at that moment.
            adapter.setDescending(sortDescending);
            adapter.setSortKey(sortKey);
            // Rows are cleared first, so each reply replaces the list rather than adding to it.
            adapter.clearStores();
            adapter.addStores(datas);
        }
    }

    @Override
    protected boolean shouldShowSuccessMsg(String tag, JSONObject data) {
        // Stops the spinners and returns false instead of deferring to the base class.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        return false;
    }
}
