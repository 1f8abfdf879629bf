/*
 * Pager adapter over BaseFragment pages kept in the order they are added. The pager asks for a
 * page by index and gets the stored instance, and each tab label comes from that fragment's
 * getTitle.
 */
package com.store.guide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.store.guide.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments in the order they are added; each tab shows its fragment's title.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
        // Tells the pager that the page count changed, so the new page and its tab appear.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
