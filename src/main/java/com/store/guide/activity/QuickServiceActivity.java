/*
 * Shows one customer and leads to that customer's related screens. initData settles the customer
 * from the intent, writes name, mobile and gold, and attaches this activity as click listener on
 * four rows. It also asks user_info_more for the full record. onDataObject stores that record in
 * userInfo and overwrites the name and gold with its values. onClick uses user for orders, gold
 * history and the scanner, but the babies row needs userInfo, so it does nothing until that reply
 * has arrived.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.ScanModel;
import com.store.guide.model.UserInfoModel;
import com.store.guide.model.UserModel;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.zxing.activity.CaptureActivity;

import org.json.JSONObject;

import java.util.List;

/**
 * One customer ("user_model", or from the scanner the "scan_model" customer among the "user_list"
 * that the scan updated): shown at once, completed from user_info_more, and leading to the
 * customer's babies, orders, gold history and the scanner.
 */
public class QuickServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Always set in initData, either from "user_model" or built from the scan extras.
     */
    private UserModel user;
    /**
     * Stays null until the user_info_more reply is parsed.
     */
    private UserInfoModel userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_service;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_quick_service;
    }

    @Override
    protected void initData() {
        user = (UserModel) getIntent().getSerializableExtra("user_model");
        // Without a "user_model" extra, the customer starts as a new UserModel holding only the
        // scanned id and mobile. It is replaced by an entry of "user_list" whose id matches.
        if (user == null) {
            ScanModel scan = (ScanModel) getIntent().getSerializableExtra("scan_model");
            user = new UserModel();
            user.setUserId(scan.getUserId());
            user.setMobile(scan.getUserMobile());
            for (UserModel scanned : (List<UserModel>) getIntent().getSerializableExtra("user_list")) {
                // The scanned id is boxed to a Long and compared with equals against each entry's
                // id. If several entries match, the last one wins; if none does, the minimal model
                // built above stays.
                if (Long.valueOf(scan.getUserId()).equals(scanned.getUserId())) {
                    user = scanned;
                }
            }
        }
        setText(R.id.tv_user_name, user.getUsername());
        setText(R.id.tv_mobile, user.getMobile());
        setText(R.id.tv_valid_gold, getString(R.string.txt_valid_gold, user.getValidGold()));
        for (int id : new int[]{R.id.layout_baby, R.id.layout_order, R.id.layout_gold_history, R.id.layout_scan}) {
            findViewById(id).setOnClickListener(this);
        }
        ShopUserListAction action = new ShopUserListAction(this, "user_info_more");
        action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("jinbiuserid", String.valueOf(user.getUserId()));
        action.execute();
    }

    @Override
    protected void onDataObject(String tag, JSONObject data) {
        // Only this tag is handled; any other object reply is ignored.
        if ("user_info_more".equals(tag)) {
            userInfo = new Gson().fromJson(data.toString(), UserInfoModel.class);
            setText(R.id.tv_user_name, userInfo.getRealName());
            setText(R.id.tv_valid_gold, getString(R.string.txt_valid_gold, userInfo.getValidGold()));
            // A null baby list shows an empty count rather than 0.
            setText(R.id.tv_baby_count, userInfo.getBabyList() == null ? ""
                    : String.valueOf(userInfo.getBabyList().size()));
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view.getId() == R.id.layout_baby) {
            // The babies belong to the customer's full record.
            if (userInfo == null) {
                return;
            }
            intent = new Intent(this, BabyActivity.class).putExtra("user_model", userInfo);
        } else if (view.getId() == R.id.layout_order) {
            intent = new Intent(this, OrderUserActivity.class).putExtra("mobile", user.getMobile());
        } else if (view.getId() == R.id.layout_gold_history) {
            intent = new Intent(this, GoldHistoryActivity.class).putExtra("mobile", user.getMobile());
        } else {
            intent = new Intent(this, CaptureActivity.class).putExtra("user_model", user);
        }
        startActivity(intent);
    }

    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
