/*
 * Shows a delivery's tracking steps as rows under its code. initData reads "delivery_code" once
 * and shows it. It then sends the code as "deliverycode" to one of two express methods, chosen by
 * "is_jd_order". onDataArray turns the reply array into DeliveryModel rows appended to
 * layout_delivery, and shows or hides the empty notice.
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
import com.store.guide.model.DeliveryModel;
import com.store.guide.request.ExpressAction;

import org.json.JSONArray;

import java.util.List;

/**
 * The tracking steps of one delivery ("delivery_code"): order_jd_ems for a JD order
 * ("is_jd_order"), order_express_info for the others.
 */
public class DeliveryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_delivery;
    }

    @Override
    protected void initData() {
        String code = getIntent().getStringExtra("delivery_code");
        ((TextView) findViewById(R.id.tv_delivery_code)).setText(getString(R.string.txt_delivery_code, code));
        // The flag defaults to false, so an intent without "is_jd_order" queries
        // order_express_info.
        ExpressAction action = new ExpressAction(this, getIntent().getBooleanExtra("is_jd_order", false)
                ? "order_jd_ems" : "order_express_info");
        action.addParam("deliverycode", code);
        action.fetch();
    }

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        // The tag is not checked, so any array reply is taken as a list of steps. Rows are
        // appended without clearing layout_delivery first, so a second reply adds to the first.
        List<DeliveryModel> steps = new Gson().fromJson(data.toString(), new TypeToken<List<DeliveryModel>>() {
        }.getType());
        ViewGroup list = findViewById(R.id.layout_delivery);
        for (DeliveryModel step : steps) {
            View row = LayoutInflater.from(this).inflate(R.layout.layout_delivery_item, list, false);
            ((TextView) row.findViewById(R.id.tv_date)).setText(step.getDate());
            ((TextView) row.findViewById(R.id.tv_time)).setText(step.getTime());
            ((TextView) row.findViewById(R.id.tv_content)).setText(step.getContent());
            list.addView(row);
        }
        // An empty array leaves no rows and shows tv_no_data instead.
        findViewById(R.id.tv_no_data).setVisibility(steps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
