package com.store.guide.activity;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;

/**
 * The seller's home, which login opens for a seller.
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
}
