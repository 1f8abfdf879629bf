/*
 * Lists one seller's daily activity. The seller comes from "seller_model", which is read once for
 * the title and again in initData for its id. onDataArray parses the reply into
 * SellerBehaviorModel days. It appends one row per day, reusing the delivery item layout's date
 * and content views.
 */
package com.store.guide.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.model.SellerBehaviorModel;
import com.store.guide.model.SellerModel;
import com.store.guide.request.ShopReportDetailAction;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * What one seller ("seller_model") did day by day (kxyl_shopuser_activity): new customers, gold
 * added, or both.
 */
public class SellerBehaviorActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seller_behavior;
    }

    @Override
    protected String getTitleText() {
        return ((SellerModel) getIntent().getSerializableExtra("seller_model")).getSellerName();
    }

    @Override
    protected void initData() {
        SellerModel seller = (SellerModel) getIntent().getSerializableExtra("seller_model");
        ShopReportDetailAction action = new ShopReportDetailAction(this, "kxyl_shopuser_activity");
        action.addParam("shopuserid", String.valueOf(seller.getSellerId()));
        action.execute();
    }

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        List<SellerBehaviorModel> days = new Gson().fromJson(data.toString(), new TypeToken<List<SellerBehaviorModel>>() {
        }.getType());
        ViewGroup list = findViewById(R.id.layout_behavior);
        // One formatter serves all rows. Dates print as a four-digit year, month and day joined by
        // hyphens, with the locale fixed to Locale.CHINA.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (SellerBehaviorModel day : days) {
            // Only tv_date and tv_content are filled; tv_time keeps whatever the layout gives it.
            View row = LayoutInflater.from(this).inflate(R.layout.layout_delivery_item, list, false);
            ((TextView) row.findViewById(R.id.tv_date)).setText(format.format(day.getDate()));
            // Only the two known types get their own text. Any other value, not just the combined
            // type, shows txt_behavior_both.
            int behavior = day.getBehaviorType() == SellerBehaviorModel.TYPE_BEHAVIOR_NEW_USER ? R.string.txt_behavior_new_user
                    : day.getBehaviorType() == SellerBehaviorModel.TYPE_BEHAVIOR_ADD_GOLD ? R.string.txt_behavior_add_gold
                    : R.string.txt_behavior_both;
            ((TextView) row.findViewById(R.id.tv_content)).setText(behavior);
            list.addView(row);
        }
        // An empty array shows tv_no_data instead of rows.
        findViewById(R.id.tv_no_data).setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
