/*
 * Lists regular data for one period, month or year, which setPeriod must set before the first
 * load. initRecyclerView wraps the list adapter in a header adapter and inflates a header with an
 * expand checkbox. loadData sends a single request, and onDataArray appends the reply and adds the
 * header only when there are more rows than the adapter shows by default. The checkbox switches
 * the adapter between short and full lists, and it is reset to collapsed whenever the fragment
 * becomes invisible.
 */
package com.store.guide.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ThisMonthDataAction;
import com.store.guide.adapter.DataRegularAdapter;
import com.store.guide.adapter.HeaderAdapter;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.DataRegularModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

/**
 * 常规数据 Fragment
 */
public class DataRegularFragment extends BaseFragment {
    /**
     * Sent as month_or_year: 1 for month, 2 for year.
     */
    public static final int PERIOD_MONTH = 1;
    public static final int PERIOD_YEAR = PERIOD_MONTH + 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private View headerView;
    private int period = PERIOD_MONTH;

    private CheckBox expandCheckBox;
    private DataRegularAdapter adapter;
    private HeaderAdapter headerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_regular;
    }

    @Override
    protected void initData() {
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);

        // The header is inflated against the list to get its layout params but is not attached; it
        // only appears once it is added to the header adapter.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_header_data_regular, recyclerView, false);
        expandCheckBox = headerView.findViewById(R.id.cb_expand);
        expandCheckBox.setOnCheckedChangeListener(expandListener);

        adapter = new DataRegularAdapter(activity);
        headerAdapter = new HeaderAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
    }

    /*
     * 把当前模块的period传过来
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    private void loadData() {
        ThisMonthDataAction action = new ThisMonthDataAction(this, "manager_index_thismonth_data");
        action.addParam("manageId", String.valueOf(App.getAccountModel().getManagerId()));
        action.addParam("clerkId", String.valueOf(App.getAccountModel().getClerkId()));
        action.addParam("month_or_year", String.valueOf(period));
        action.fetch();
    }

    @Override
    public void onInvisible() {
        // The checkbox is null until initRecyclerView has run; unchecking it here also collapses
        // the list through the listener.
        if (expandCheckBox != null) {
            expandCheckBox.setChecked(false);
        }
    }

    private CompoundButton.OnCheckedChangeListener expandListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked means expanded, so the label offers to retract; unchecked offers to expand.
            String expandText = null;
            if (isChecked) {
                expandText = getString(R.string.txt_expand_retract);
            } else {
                expandText = getString(R.string.txt_expand_list);
            }
            expandCheckBox.setText(expandText);
            adapter.setExpanded(isChecked);
        }
    };

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        if ("manager_index_thismonth_data".equals(tag)) {
            Type type = new TypeToken<List<DataRegularModel>>() {
            }.getType();
            List<DataRegularModel> dataRegularModels = new Gson().fromJson(data.toString(), type);
            // Rows are appended, not replaced, so each reply adds to those already shown.
            adapter.addModels(dataRegularModels);

            // With no more rows than the default count the header is never added, since there
            // would be nothing to expand.
            if (dataRegularModels.size() > DataRegularAdapter.DEFAULT_DISPLAY_COUNT) {
                headerAdapter.addHeaderView(headerView);
            }
        }
    }
}
