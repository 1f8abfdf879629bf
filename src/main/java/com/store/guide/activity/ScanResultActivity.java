/*
 * Shows the outcome of a batch gold entry. initData reads the ScanModel from the intent, shows its
 * bought time, sets up the list, and asks for "gold_add_batch_result" with the scan's task id.
 * When rows arrive, onDataArray adds them to ResultAdapter, fills the message with the first row's
 * mobile number and the row count, and reveals layoutContent. A row whose status is failed gets a
 * tappable status that opens a dialog with the failure message.
 */
package com.store.guide.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.GoldAddModel;
import com.store.guide.model.ScanModel;
import com.store.guide.request.GoldAddAction;
import com.store.guide.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 扫码结果
 */
public class ScanResultActivity extends BaseActivity {

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_gold_add_result;
    }

    @Override
    protected void initData() {
        // bindScanInfo and requestGoldAddResult both dereference this, so the "scan_model" extra
        // must be present.
        ScanModel scanModel = (ScanModel) getIntent().getSerializableExtra("scan_model");

        bindScanInfo(scanModel);
        requestGoldAddResult(scanModel);
    }

    /**
     * 展示扫码录入信息
     */
    private void bindScanInfo(ScanModel scanModel) {
        // The bought time shows at once; the rest of the screen waits for the server answer.
        tvTime.setText(scanModel.getBoughtTime());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        // The adapter is created before the request goes out, so onDataArray always finds it.
        adapter = new ResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 查询金币录入结果
     */
    private void requestGoldAddResult(ScanModel scanModel) {
        GoldAddAction action = new GoldAddAction(this, "gold_add_batch_result");
        action.addParam("taskid", scanModel.getTaskId());
        action.send();
    }

    //********************************* Api adapter *********************************//
    @Override
    protected void onDataArray(String tag, JSONArray jsonArray) {
        if ("gold_add_batch_result".equals(tag)) {
            Type type = new TypeToken<List<GoldAddModel>>() {
            }.getType();
            List<GoldAddModel> models = new Gson().fromJson(jsonArray.toString(), type);
            // A null or empty answer leaves layoutContent's visibility unchanged.
            if (models != null && models.size() > 0) {
                adapter.addItems(models);
                // The count is the adapter's total, which includes rows from any earlier answer,
                // because addItems appends. With three rows, the message gets the first row's
                // mobile number and 3.
                tvMessage.setText(Html.fromHtml(getString(R.string.txt_gold_add_message, models.get(0).getUserMobile(), adapter.getItemCount())));
                layoutContent.setVisibility(View.VISIBLE);
            }
        }
    }

    //********************************* Control adapter *********************************//
    /**
     * 展示失败的弹框
     */
    private void showFailedDialog(String message) {
        AppDialogFragment fragment = AppDialogFragment.newInstance(null);
        fragment.setMessage(message);
        // The dialog shows only the message passed in.
        fragment.show(getSupportFragmentManager());
    }

    /**
     * 录入结果Adapter
     */
    private class ResultAdapter extends RecyclerView.Adapter {

        /**
         * Rows only accumulate; nothing here ever removes them.
         */
        private List<GoldAddModel> items = new ArrayList<>();

        public ResultAdapter() {
        }

        /**
         * Callers must pass a non-null list, as addAll would throw on null; onDataArray checks
         * this first.
         */
        public void addItems(List<GoldAddModel> models) {
            items.addAll(models);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, since RecyclerView attaches rows itself.
            return new ViewHolder(LayoutInflater.from(ScanResultActivity.this).inflate(R.layout.layout_add_gold_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final GoldAddModel model = items.get(position);
            if (model != null) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvCode.setText(model.getCode());
                viewHolder.tvProductName.setText(model.getProductName());
                viewHolder.tvGold.setText(String.valueOf(model.getGold()));

                // 设置状态
                viewHolder.tvStatus.setText(model.getStatusTextResId());
                // The model supplies a colour resource id, which is resolved to a colour here.
                viewHolder.tvStatus.setTextColor(getResources().getColor(model.getStatusTextColor()));

                // 录入失败，添加可以点击的详情提示
                if (model.getStatus() == GoldAddModel.GOLD_STATUS_FAILED) {
                    viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showFailedDialog(model.getStatusFailedMessage());
                        }
                    });
                } else {
                    // Holders are recycled, so without clearing, a reused holder would keep a
                    // failed row's listener.
                    viewHolder.tvStatus.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Its fields are filled by ScanResultActivity$ViewHolder_ViewBinding through the
     * ButterKnife.bind call below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_gold)
        TextView tvGold;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
