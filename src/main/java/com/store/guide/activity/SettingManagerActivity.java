/*
 * Adds a clerk-management row to the seller settings screen. initData runs the parent's setup
 * first, then inflates the extra row into layout_setting_extra and reuses the parent's click
 * listener. onClick handles that row itself and passes every other view up to the parent.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.store.guide.R;

/**
 * The manager's settings: those of the seller, and the manager's clerks.
 */
public class SettingManagerActivity extends SettingSellerActivity {

    @Override
    protected void initData() {
        super.initData();
        ViewGroup extra = findViewById(R.id.layout_setting_extra);
        LayoutInflater.from(this).inflate(R.layout.layout_setting_manage_clerk, extra, true);
        findViewById(R.id.layout_manage_clerk).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_manage_clerk) {
            startActivity(new Intent(this, ManageClerkActivity.class));
        } else {
            super.onClick(view);
        }
    }
}
