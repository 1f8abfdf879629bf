/*
 * Shows this month's top-five store ranking in a list, ranked either by sales or by users.
 * initData builds the adapter first and then sends the request, and the reply comes back through
 * onDataArray. That method matches the command name, parses the array into StoreModel objects with
 * Gson and passes them to the adapter. sellOrUser sets both the adapter's data type and the
 * request's sell_or_user parameter. It is read only during initData.
 */
package com.store.guide.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ThisMonthDataAction;
import com.store.guide.adapter.DataTopFiveAdapter;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.StoreModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class DataTopFiveFragment extends BaseFragment {
	/**
	 * These values are sent as sell_or_user and passed to the adapter as its data type.
	 */
	public static final int SORT_BY_SALES = 1;
	public static final int SORT_BY_USER = 2;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private int sellOrUser = SORT_BY_SALES;
	private DataTopFiveAdapter adapter;

	@Override
	protected void initData() {
		// The adapter has to exist before the request goes out, because onDataArray writes into
		// it.
		initRecyclerView();
		loadTopFive();
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager( activity));
		recyclerView.setNestedScrollingEnabled(false);
		adapter = new DataTopFiveAdapter(activity);
		adapter.setDataType(sellOrUser);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * This takes effect only if called before initData runs. After that, neither the adapter nor a
	 * sent request sees the new value.
	 */
	public void setSellOrUser(int sellOrUser) {
		this.sellOrUser = sellOrUser;
	}

	private void loadTopFive() {
		ThisMonthDataAction thisMonthDataAction = new ThisMonthDataAction(this, "manager_index_thismonth_topfive_data");
		thisMonthDataAction.addParam( "manageId", String.valueOf( App.getAccountModel().getManagerId())  );
		thisMonthDataAction.addParam( "clerkId", String.valueOf( App.getAccountModel().getClerkId())      );
		thisMonthDataAction.addParam( "sell_or_user", String.valueOf(sellOrUser) );
		thisMonthDataAction.fetch();
	}

	@Override
	protected void onDataArray(String cmd, JSONArray array) {
		// The command string must match the one passed to the action in loadTopFive, or the reply
		// is ignored.
		if ("manager_index_thismonth_topfive_data".equals(cmd)) {
			// A TypeToken keeps the generic List<StoreModel> type, so Gson builds StoreModel
			// elements and not plain maps.
			Type type = new TypeToken<List<StoreModel>>(){}.getType();
			List<StoreModel> stores = new Gson().fromJson(array.toString(), type);
			adapter.addStores(stores);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_top_five;
	}
}
