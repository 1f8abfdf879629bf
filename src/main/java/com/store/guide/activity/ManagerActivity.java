package com.store.guide.activity;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;

/**
 * The manager's home, which login opens for a manager.
 */
public class ManagerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_manager;
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return false;
    }
}
