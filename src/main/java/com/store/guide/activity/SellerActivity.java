package com.store.guide.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.MainPagerAdapter;
import com.store.guide.fragment.SellerFragment;

/**
 * The seller's home, which login opens for a seller: its pages as tabs.
 */
public class SellerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_seller;
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return false;
    }

    @Override
    protected void initData() {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        SellerFragment home = new SellerFragment();
        home.setTitle(getString(R.string.title_seller));
        adapter.addFragment(home);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
