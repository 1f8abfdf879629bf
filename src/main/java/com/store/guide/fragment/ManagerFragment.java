/*
 * Drives the manager home screen: it fills the header from the stored account, builds two tabbed
 * pagers of statistics, and fetches the head figures from the server on start and on
 * pull-to-refresh. Replies come back through onDataObject, matched by the tag the request was
 * built with. The head-data reply animates the counters, and the account-info reply replaces the
 * stored account and opens the seller home. The identity-switch dialogs lead to switchToSeller.
 * Settings returning RESULT_OK logs the user out.
 */
package com.store.guide.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.adapter.MainPagerAdapter;
import com.store.guide.adapter.SellerItemAdapter;
import com.store.guide.activity.LoginActivity;
import com.store.guide.activity.QuotaActivity;
import com.store.guide.activity.SellerActivity;
import com.store.guide.activity.SettingManagerActivity;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.util.PreferenceUtils;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.AccountModel;
import com.store.guide.model.ManagerModel;
import com.store.guide.model.SellerModel;
import com.store.guide.request.AccountInfoAction;
import com.store.guide.request.ManageHeadAction;
import com.store.guide.widget.RiseNumberTextView;

import java.util.List;

import org.json.JSONObject;

public class ManagerFragment extends BaseFragment {

    /**
     * These views are injected by the binding class before initData runs. The three
     * RiseNumberTextView counters must always show plain numeric text, because showManagerData
     * parses their current text as the start of each animation.
     */
    @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_portrait) ImageView ivPortrait;
    @BindView(R.id.tv_mobile) TextView tvMobile;
    @BindView(R.id.tv_area_name) TextView tvAreaName;
    @BindView(R.id.tv_store_count) RiseNumberTextView tvStoreCount;
    @BindView(R.id.tv_store_added) TextView tvStoreAdded;
    @BindView(R.id.tv_total_gold) RiseNumberTextView tvTotalGold;
    @BindView(R.id.tv_gold_added) TextView tvGoldAdded;
    @BindView(R.id.tv_total_user) RiseNumberTextView tvTotalUser;
    @BindView(R.id.tv_user_added) TextView tvUserAdded;
    @BindView(R.id.tab_regular_data) TabLayout dataRegularTabLayout;
    @BindView(R.id.view_pager_regular_data) ViewPager dataRegularViewPager;
    @BindView(R.id.tab_top_five_data) TabLayout dataTopFiveTabLayout;
    @BindView(R.id.view_pager_top_five) ViewPager dataTopFiveViewPager;
    @BindView(R.id.tv_category_date) TextView tvCategoryDate;
    @BindView(R.id.tv_category_name) TextView tvCategoryName;

    /**
     * Optional receiver for taps on the store-count and total-gold blocks; it stays null until the
     * host calls setOnDataClickListener.
     */
    private DataClickListener dataListener;

    /**
     * Pull-to-refresh only re-requests the head data; the pagers' child fragments are not reloaded
     * here.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadManagerData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager;
    }

    @Override
    protected void initData() {
        // Only pull-down refresh is used; load-more is switched off because the header is a single
        // fixed block, not a paged list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(refreshListener);

        // The header and tabs are built from local data first, so the screen is populated before
        // the network reply arrives.
        showAccountInfo();
        setupTabs();
        loadManagerData();
    }

    private void showAccountInfo() {
        AccountModel model = App.getAccountModel();
        // With no logged-in account the header keeps its layout defaults.
        if (model == null) {
            return;
        }
        tvMobile.setText(model.getMobile());
        tvAreaName.setText(model.getManagerArea());
        // The area label is hidden when the manager has no area, so no empty line is left in the
        // header.
        tvAreaName.setVisibility(TextUtils.isEmpty(model.getManagerArea()) ? View.GONE : View.VISIBLE);
    }

    private void setupTabs() {
        // Each pager gets its own adapter, both created with the child fragment manager. The
        // `adapter` variable is reused for the second one.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager());

        DataRegularFragment monthFragment = new DataRegularFragment();
        monthFragment.setTitle(getString(R.string.txt_regular_data_month));
        monthFragment.setPeriod(DataRegularFragment.PERIOD_MONTH);

        DataRegularFragment yearFragment = new DataRegularFragment();
        yearFragment.setTitle(getString(R.string.txt_regular_data_year));
        yearFragment.setPeriod(DataRegularFragment.PERIOD_YEAR);

        adapter.addFragment(monthFragment);
        adapter.addFragment(yearFragment);

        dataRegularViewPager.setAdapter(adapter);
        // One listener class serves both pagers. It tells them apart by view id in onPageSelected
        // to relabel the matching column header.
        dataRegularViewPager.addOnPageChangeListener(new TabPageChangeListener(dataRegularViewPager));
        dataRegularTabLayout.setupWithViewPager(dataRegularViewPager);


        adapter = new MainPagerAdapter(getChildFragmentManager());

        DataTopFiveFragment salesFragment = new DataTopFiveFragment();
        salesFragment.setTitle(getString(R.string.txt_top_five_data_sales));
        salesFragment.setSellOrUser(DataTopFiveFragment.SORT_BY_SALES);

        DataTopFiveFragment userFragment = new DataTopFiveFragment();
        userFragment.setTitle(getString(R.string.txt_regular_data_user));
        userFragment.setSellOrUser(DataTopFiveFragment.SORT_BY_USER);

        adapter.addFragment(salesFragment);
        adapter.addFragment(userFragment);

        dataTopFiveViewPager.setAdapter(adapter);
        dataTopFiveViewPager.addOnPageChangeListener(new TabPageChangeListener(dataTopFiveViewPager));
        dataTopFiveTabLayout.setupWithViewPager(dataTopFiveViewPager);
    }

    private void loadManagerData() {
        AccountModel account = App.getAccountModel();
        if (account == null) {
            return;
        }
        // The tag given here is the one onDataObject and shouldShowErrorMsg check to route this
        // reply.
        ManageHeadAction action = new ManageHeadAction(this, "manage_index_head_data");
        action.addParam("manageId", String.valueOf(account.getManagerId()));
        action.addParam("clerkId", String.valueOf(account.getClerkId()));
        action.fetch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed return from a started activity is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 14 is the one enterSetting uses, so a settings screen finishing with
        // RESULT_OK means the user chose to log out.
        if (requestCode == 14) {
            logout();
        }
    }

    private void logout() {
        // Clears the remembered login mobile and the in-memory account before opening the login
        // screen. Finishing the host activity keeps the back button from returning to the manager
        // screen.
        PreferenceUtils.putString(activity, "login_mobile", null);
        App.clearAccount();
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @OnClick(R.id.iv_portrait)
    public void enterSetting() {
        startActivityForResult(new Intent(activity, SettingManagerActivity.class), 14);
    }

    @OnClick(R.id.iv_exchange)
    public void showRemindDialog() {
        // The manager type picks both the wording and what confirming does. A member manager must
        // pick a seller from a list. Any other manager switches straight to a seller session with
        // their own mobile, via switchToSeller(null).
        final boolean isMemberManager = App.getAccountModel().isMemberManager();
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        dialog.setTitleHidden(true);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_change_identity, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(isMemberManager ? R.string.txt_dialog_change_to_seller_title_2 : R.string.txt_dialog_change_to_seller_title);

        TextView tvMsg = view.findViewById(R.id.tv_massage);
        tvMsg.setText(isMemberManager ? R.string.txt_dialog_change_to_seller_msg_2 : R.string.txt_dialog_change_to_seller_msg);
        tvMsg.setVisibility(View.VISIBLE);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The confirm dialog is dismissed before the follow-up step, so the seller list or
                // the network switch never runs under it.
                if (isMemberManager) {
                    showSellerListDialog();
                } else {
                    switchToSeller(null);
                }
            }
        });

        dialog.setCustomView(view);
        dialog.show(activity.getSupportFragmentManager());
    }

    private void showSellerListDialog() {
        final List<SellerModel> sellerList = App.getAccountModel().getSellerList();
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        dialog.setTitleHidden(true);

        // Reuses the identity-change layout, but shows the recycler view with the account's
        // sellers instead of the message text.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_change_identity, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.txt_dialog_change_to_seller_title_3);

        final SellerItemAdapter adapter;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(1));
        adapter = new SellerItemAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setData(sellerList);
        recyclerView.setVisibility(View.VISIBLE);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with no seller picked shows a toast and leaves the dialog open. Only
                // a chosen seller goes on to switchToSeller.
                SellerModel sellerModel = adapter.getSelectedSeller();
                if (App.getAccountModel().isMemberManager() && sellerModel == null) {
                    showToastRes(R.string.txt_toast_store_seller_not_select);
                    return;
                }

                dialog.dismiss();
                switchToSeller(sellerModel);
            }
        });
        // On dismissal every seller's selected flag is reset, so a later opening of the list does
        // not start with an old choice; a null list is skipped.
        dialog.setDismissListener(new AppDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                if (sellerList == null) {
                    return;
                }
                for (SellerModel model : sellerList) {
                    model.setSelected(false);
                }
            }
        });

        dialog.setCustomView(view);
        dialog.show(activity.getSupportFragmentManager());
    }

    @OnClick(R.id.iv_question)
    public void showQuota() {
        Intent intent = new Intent(activity, QuotaActivity.class);
        // Passes the resource id of the help text, not the text itself, for QuotaActivity to
        // resolve.
        intent.putExtra("quota_txt_id", R.string.txt_dialog_data_quota_manager_home);
        startActivity(intent);
    }

    /**
     * A null model means the manager switches with their own mobile (LOGIN_MANAGER_AS_SELLER). A
     * seller model uses that seller's mobile (LOGIN_AS_SELLER), plus the manager id. The reply is
     * tagged "kxyl_account_info_v2".
     */
    private void switchToSeller(SellerModel model) {
        String mobile;
        int authType;
        if (model == null) {
            mobile = App.getAccountModel().getMobile();
            authType = AccountInfoAction.LOGIN_MANAGER_AS_SELLER;
        } else {
            mobile = model.getMobile();
            authType = AccountInfoAction.LOGIN_AS_SELLER;
        }
        AccountInfoAction action = new AccountInfoAction(this, "kxyl_account_info_v2");
        action.addParam("mobile", mobile);
        action.addParam("vcode_user", "");
        action.addParam("auto_manager_shopuser", String.valueOf(authType));
        if (model != null) {
            action.addParam("manager_id_for_loginshoper", String.valueOf(App.getAccountModel().getManagerId()));
        }
        action.fetch();
    }

    @OnClick(R.id.layout_store_count)
    public void showDataStore() {
        // Both data blocks do nothing until a listener has been set.
        if (dataListener != null) {
            dataListener.onStoreCountClick();
        }
    }

    @OnClick(R.id.layout_total_gold)
    public void showDataArea() {
        if (dataListener != null) {
            dataListener.onAreaClick();
        }
    }

    @Override
    protected void onDataObject(String tag, JSONObject json) {
        // The refresh spinner is stopped for any successful reply, not only the head-data one.
        swipeToLoadLayout.setRefreshing(false);
        if ("manage_index_head_data".equals(tag)) {
            showManagerData(new Gson().fromJson(json.toString(), ManagerModel.class));
        } else if ("kxyl_account_info_v2".equals(tag)) {
            AccountModel model = new Gson().fromJson(json.toString(), AccountModel.class);
            // The new seller account is given the current account's seller list, manager id and
            // mobile, so the seller session still knows which manager it came from. These reads
            // must happen before clearAccount below, because afterwards the old account is gone.
            model.setSellerList(App.getAccountModel().getSellerList());
            model.setMemberManagerId(App.getAccountModel().getManagerId());
            model.setMemberManagerMobile(App.getAccountModel().getMobile());
            App.clearAccount();
            App.setAccountModel(model);
            goToSellerHome();
        }
    }

    @Override
    protected boolean shouldShowErrorMsg(String tag, JSONObject json) {
        // Only a failed head-data request stops the spinner here; whether the error is shown is
        // still left to the base class.
        if ("manage_index_head_data".equals(tag)) {
            swipeToLoadLayout.setRefreshing(false);
        }
        return super.shouldShowErrorMsg(tag, json);
    }

    private void goToSellerHome() {
        activity.startActivity(new Intent(activity, SellerActivity.class));
        // Finishing the manager activity means the back button does not lead from the seller home
        // back to the manager screen.
        activity.finish();
    }

    private void showManagerData(ManagerModel model) {
        tvStoreCount.setDuration(1000L);
        // Each counter animates over 1000 ms from the value it shows now to the new one. For
        // example, a store count showing "12" with a reply of 20 counts up from 12 to 20.
        // Non-numeric text here would throw NumberFormatException.
        tvStoreCount.animateNumber(Integer.parseInt(tvStoreCount.getText().toString()), model.getStoreCount());
        tvStoreCount.start();

        tvTotalGold.setDuration(1000L);
        tvTotalGold.animateNumber(Float.parseFloat(tvTotalGold.getText().toString()), model.getSaleVolumeFloat());
        tvTotalGold.start();

        tvTotalUser.setDuration(1000L);
        tvTotalUser.animateNumber(Integer.parseInt(tvTotalUser.getText().toString()), model.getTotalUser());
        tvTotalUser.start();

        // Yesterday's increments are plain text: the localized prefix followed by the value, with
        // no animation.
        tvStoreAdded.setText(getString(R.string.txt_added_yesterday) + model.getStoreAddedCount());
        tvGoldAdded.setText(getString(R.string.txt_added_yesterday) + model.getYesterdaySaleVolumeFormatString());
        tvUserAdded.setText(getString(R.string.txt_added_yesterday) + model.getUserAddedCount());
    }

    /**
     * Called by the host to receive taps on the store-count and total-gold blocks; passing null
     * turns them off again.
     */
    public void setOnDataClickListener(DataClickListener listener) {
        this.dataListener = listener;
    }

    /**
     * Callbacks for the two tappable statistic blocks; handling them is left to the host.
     */
    public interface DataClickListener {
        void onStoreCountClick();
        void onAreaClick();
    }

    /**
     * Keeps the column header above each pager in step with the selected tab. Only page selection
     * is handled; scroll callbacks are left empty.
     */
    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        private ViewPager viewPager;

        TabPageChangeListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 of the regular-data pager (the month tab) labels the column by date, and page
            // 1 (year) by month. On the top-five pager, page 0 (sales) labels it sales volume and
            // page 1 (users) user count.
            switch (viewPager.getId()) {
                case R.id.view_pager_regular_data:
                    tvCategoryDate.setText(position == 0 ? R.string.txt_regular_data_column_date : R.string.txt_regular_data_column_month);
                    break;
                case R.id.view_pager_top_five:
                    tvCategoryName.setText(position == 0 ? R.string.txt_top_five_data_column_sales_volume : R.string.txt_regular_data_column_user_count);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
