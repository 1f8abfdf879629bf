/*
 * Shows one explanatory text with a title; the caller chooses both as int string resource ids in
 * the intent.
 */
package com.store.guide.activity;

import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;

/**
 * Explains a figure: the string resource "quota_txt_id" under the title "quota_title_txt_id", or
 * a plain title when none is given.
 */
public class QuotaActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quota;
    }

    @Override
    protected int getTitleResId() {
        // Without the extra, the title falls back to title_quota.
        return getIntent().getIntExtra("quota_title_txt_id", R.string.title_quota);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_quota)).setText(getIntent().getIntExtra("quota_txt_id", 0));
    }
}
