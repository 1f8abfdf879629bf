/*
 * Shows the mall page for one category, passed in through newInstance, as a list of modules with
 * pull-to-refresh. Loading and each refresh send the channel request. Its reply puts the parsed
 * modules into the adapter and then asks for the shop's info. That reply updates the available
 * score shown by the adapter, and becoming visible also asks for it. Both replies arrive through
 * onDataObject, keyed by command name. A spacing decoration adds a bottom gap under each item that
 * is not a header. adapterType must be set before initData, which passes it to the adapter.
 */
package com.store.guide.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.ShopUserInfoAction;
import com.store.guide.request.MallChannelAction;
import com.store.guide.adapter.MallAdapter;
import com.store.guide.util.AppUtils;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.CategoryModel;
import com.store.guide.model.SellerModel;
import com.store.guide.model.module.ModuleData;
import com.store.guide.model.module.ModuleModel;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MallFragment extends BaseFragment {
	public static final String APP_KEY = "SampleShop_app_v2";

	/**
	 * VIEW_TYPE_HEADER is compared against the adapter's view types by the spacing decoration. It
	 * is also the default adapterType, so the adapter starts with a column count of 1.
	 */
	public static final int VIEW_TYPE_HEADER = 1;
	public static final int VIEW_TYPE_ITEM   = 2;

	@BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_target) RecyclerView recyclerView;

	private int adapterType = VIEW_TYPE_HEADER;
	private MallAdapter adapter;

	/**
	 * The category is stored under "args". loadChannels casts it to CategoryModel, so it must be
	 * one, and the fragment must be created here so that getArguments is non-null.
	 */
	public static MallFragment newInstance(Serializable category) {
		MallFragment fragment = new MallFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("args", category);
		fragment.setArguments(bundle);
		return fragment;
	}

	private OnRefreshListener refreshListener = new OnRefreshListener() {
		@Override
		public void onRefresh() {
			loadChannels();
		}
	};

	@Override
	protected void initData() {
		// Only refresh is enabled; the list has no load-more.
		swipeToLoadLayout.setLoadMoreEnabled(false);
		swipeToLoadLayout.setOnRefreshListener(refreshListener);
		initRecyclerView();
		loadChannels();
	}

	private void initRecyclerView() {
		adapter = new MallAdapter(activity);
		adapter.setColumnCount(adapterType);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new SpaceItemDecoration());
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onVisible() {
		loadShopInfo();
	}

	private void loadShopInfo() {
		ShopUserInfoAction action = new ShopUserInfoAction(this, "kxyl_shopuer_info");
		action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
		action.fetch();
	}

	private void loadChannels() {
		CategoryModel categoryModel = (CategoryModel) getArguments().getSerializable("args");
		if (categoryModel != null) {
			MallChannelAction action = new MallChannelAction(this, "mall_channel");
			action.addParam("channelcode", categoryModel.getCategoryCode());
			action.addParam("userid", "0");
			action.send();
		}
	}

	public void setAdapterType(int type) {
		adapterType = type;
	}

	@Override
	protected void onDataObject(String cmd, JSONObject object) {
		// This stops the refresh spinner for any reply, whichever command it answers.
		swipeToLoadLayout.setRefreshing(false);
		if ("mall_channel".equals(cmd)) {
			JSONArray moduleArray = object.optJSONArray("modules");
			// A missing or empty modules array leaves the modules already shown in place.
			if (moduleArray != null && moduleArray.length() > 0) {
				List<ModuleData> moduleModels = ModuleModel.parseJsonArray(moduleArray);
				adapter.setModules(moduleModels);
			}
			// Shop info is requested only after the modules are set, so the score update reaches
			// an adapter that already has content.
			loadShopInfo();
		} else if ("kxyl_shopuer_info".equals(cmd)) {
			SellerModel sellerModel = new Gson().fromJson(object.toString(), SellerModel.class);
			// The reply can arrive after the fragment is detached, so the adapter is updated only
			// while the fragment is added.
			if (sellerModel != null && isAdded()) {
				adapter.updateAvailableScore(sellerModel.getAvailableScore());
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_user_gift;
	}

	// Adds bottom spacing below every item that is not a header
	private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int childPos = parent.getChildAdapterPosition(view);
			if (adapter.getItemViewType(childPos) != VIEW_TYPE_HEADER) {
				// Only the bottom offset is set. Header rows keep the zero offsets that
				// RecyclerView passes in.
				outRect.set(0, 0, 0, AppUtils.dpToPx(App.getInstance(), 6.0F));
			}
		}
	}
}
