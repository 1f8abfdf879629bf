/*
 * Hosts the seller's three pages in a pager and keeps an unread-message count in the toolbar.
 * initData adds the home page, a MallFragment built for the account's mall channel code, and the
 * profile, in that order, then moves to the requested tab. Every onResume asks for the unread
 * count again, so returning from the messages refreshes it. onDataObject writes the count beside
 * the toolbar image.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.MainPagerAdapter;
import com.store.guide.fragment.MallFragment;
import com.store.guide.fragment.MeFragment;
import com.store.guide.fragment.SellerFragment;
import com.store.guide.model.CategoryModel;
import com.store.guide.model.CustomContentModel;
import com.store.guide.request.NotifyMessageAction;

import org.json.JSONObject;

/**
 * The seller's home, which login opens for a seller: the home page, the seller's points mall and
 * the profile as tabs. "fragment_index" picks the tab; a "Mall" push content turns to the mall.
 * The toolbar image opens the messages, and the unread count stands beside it.
 */
public class SellerActivity extends BaseActivity implements CustomContentModel.OnMallBannerClickListener {
    /**
     * Package-visible so MessageActivity can open this screen on the mall page. It must equal the
     * mall fragment's position, which is second in initData.
     */
    static final int MALL_TAB = 1;

    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_seller;
    }

    @Override
    protected int getRightImageResId() {
        return R.mipmap.icon_message;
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
        // MallFragment.newInstance receives a CategoryModel holding only the account's mall
        // channel code.
        CategoryModel mall = new CategoryModel();
        mall.setCategoryCode(App.getAccountModel().getMallChannelCode());
        MallFragment mallFragment = MallFragment.newInstance(mall);
        mallFragment.setTitle(getString(R.string.title_mall));
        adapter.addFragment(mallFragment);
        MeFragment me = new MeFragment();
        me.setTitle(getString(R.string.title_me));
        adapter.addFragment(me);
        pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        // Set after the TabLayout is attached. A missing extra opens position 0, the home page.
        pager.setCurrentItem(getIntent().getIntExtra("fragment_index", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first after initData, once super.onResume has run.
        NotifyMessageAction action = new NotifyMessageAction(this, "user_get_unreadedcount_notifymessage_tuiguangbao");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.send();
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // The tag is not checked, so any object reply is read as the count. A missing "count"
        // gives 0 from optInt, and 0 or less clears the text instead of showing "0".
        int unread = data.optInt("count");
        ((TextView) findViewById(R.id.tv_right)).setText(unread > 0 ? String.valueOf(unread) : "");
    }

    @Override
    public void onToolbarRightImageClick() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @Override
    public void onMallBannerClicked() {
        pager.setCurrentItem(MALL_TAB);
    }
}
