/*
 * Builds a three-page pager for a manager and lets the home page move it. initData adds the
 * fragments in a fixed order: home, area, store. That order makes the tab constants 1 and 2 match
 * their adapter positions. initData also registers this activity as the home fragment's
 * DataClickListener, and the two callbacks just set the pager's current item.
 */
package com.store.guide.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.MainPagerAdapter;
import com.store.guide.fragment.DataAreaFragment;
import com.store.guide.fragment.DataStoreFragment;
import com.store.guide.fragment.ManagerFragment;

/**
 * The manager's home, which login opens for a manager: the home page and the area and store data
 * as tabs, each with its own header. The home page's total gold turns to the area tab, its store
 * count to the store tab. The pager opens on the home page, which is all that a push's
 * "check_manager_main" asks for.
 */
public class ManagerActivity extends BaseActivity implements ManagerFragment.DataClickListener {
    /**
     * These are positions in the order initData adds fragments. Adding, removing or reordering
     * fragments there must be matched here.
     */
    private static final int AREA_TAB = 1;
    private static final int STORE_TAB = 2;

    /**
     * Assigned in initData and read by the click callbacks, which therefore depend on initData
     * having run first.
     */
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isToolbarHidden() {
        return true;
    }

    @Override
    protected void initData() {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        ManagerFragment home = new ManagerFragment();
        home.setTitle(getString(R.string.title_manager));
        home.setOnDataClickListener(this);
        adapter.addFragment(home);
        DataAreaFragment area = new DataAreaFragment();
        area.setTitle(getString(R.string.title_data_area));
        adapter.addFragment(area);
        DataStoreFragment store = new DataStoreFragment();
        store.setTitle(getString(R.string.title_data_store));
        adapter.addFragment(store);
        pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    @Override
    public void onStoreCountClick() {
        // Jumps straight to the store page. The home page stays in the adapter and can still be
        // reached through the tabs.
        pager.setCurrentItem(STORE_TAB);
    }

    @Override
    public void onAreaClick() {
        pager.setCurrentItem(AREA_TAB);
    }
}
