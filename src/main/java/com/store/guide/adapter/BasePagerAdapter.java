/*
 * Subclasses supply the page count, getItem and getView. instantiateItem reuses a view that
 * destroyItem put aside, and getItemPosition makes the pager rebuild every page on each
 * notifyDataSetChanged. The page-change methods are empty hooks, and notifyDataSetChanged calls
 * onPageSelected for the current page, so a subclass can refresh what depends on the selected
 * page.
 */
package com.store.guide.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds its pages with getView, handing back the views of pages that went off
 * screen, and hears of its pager's page changes. After a data change the current page counts as
 * selected.
 */
public abstract class BasePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private final ViewPager viewPager;
    /**
     * Views of pages the pager destroyed; destroyItem adds to the end and instantiateItem takes
     * from the end.
     */
    private final List<View> recycledViews = new ArrayList<>();

    public BasePagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public abstract Object getItem(int position);

    /**
     * The page's view; convertView is an earlier page's view to fill again, or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The most recently removed view is reused first; with none spare, getView receives null
        // and must inflate.
        View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The view goes into the pool with its old content, so getView must refill every part of a
        // reused view.
        recycledViews.add((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt from the data on every change.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after a change, so each
        // page is filled again from current data.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Skipped with zero or one page; example: with 3 pages showing page 1, onPageSelected(1)
        // runs after the change.
        if (getCount() > 1) {
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
