/*
 * Shows gift categories as tabs over a swipeable pager, with one MallFragment per category built
 * from CategoryModel's parallel title and code arrays. Tapping the category label opens a list
 * dialog. The chosen index is used directly as the pager page, which works because pages are added
 * in the same order as the titles.
 */
package com.store.guide.activity;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.MainPagerAdapter;
import com.store.guide.fragment.MallFragment;
import com.store.guide.model.CategoryModel;

public class UserGiftActivity extends BaseActivity {


    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private MainPagerAdapter pagerAdapter;

    @Override
    protected void initData() {
        // The up arrow is enabled only when there is an action bar and shouldShowHomeAsUp allows
        // it.
        if (getSupportActionBar() != null && shouldShowHomeAsUp()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initViewPager();
    }

    /**
     * Offers the categories by their titles and turns the pager to the one picked.
     */
    @OnClick(R.id.tv_category)
    public void setCategory() {
        // Titles are built in titleResIds order, the same order initViewPager adds pages in, so
        // dialog index equals page index.
        String[] titles = new String[CategoryModel.titleResIds.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(CategoryModel.titleResIds[i]);
        }
        new AlertDialog.Builder(this).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewPager.setCurrentItem(which);
            }
        }).show();
    }

    private void initViewPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // categoryCodes is read with the same index, so it must be at least as long as
        // titleResIds.
        for (int i = 0; i < CategoryModel.titleResIds.length; i++) {
            CategoryModel model = new CategoryModel();
            model.setCategoryTitle(getResources().getString(CategoryModel.titleResIds[i]));
            model.setCategoryCode(CategoryModel.categoryCodes[i]);

            MallFragment fragment = MallFragment.newInstance(model);
            fragment.setAdapterType(2);
            fragment.setTitle(model.getCategoryTitle());
            pagerAdapter.addFragment(fragment);
        }
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so that the tab row reflects the pages just added.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_gift;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_user_gift;
    }
}
