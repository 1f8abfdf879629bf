/*
 * Builds a filter panel with two three-column grids: sort options, where only one can be chosen,
 * and customer tags, where several can be chosen. initData sets up both adapters and sends two
 * requests. The sort list comes back as an array through onDataArray, and the tag list comes back
 * inside an object through onDataObject. Either reply makes the content visible. onConfirm builds
 * the result as the selected tags with the selected sort option, if any, at index 0, and passes it
 * to the listener. applyFilter selects a model in the correct grid and then confirms at once.
 */
package com.store.guide.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.UserRemarkAction;
import com.store.guide.request.ShopUserListAction;
import com.store.guide.adapter.FilterAdapter;
import com.store.guide.fragment.base.BaseFragment;
import com.store.guide.model.FilterModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterFragment extends BaseFragment {
	@BindView(R.id.layout_content)
	LinearLayout layoutContent;
	@BindView(R.id.recycler_view_sort)
	RecyclerView recyclerViewSort;
	@BindView(R.id.recycler_view_tag_history)
	RecyclerView recyclerViewTag;

	/**
	 * sortAdapter allows one selection and tagAdapter allows several. Both are null until initData
	 * runs, so applyFilter and onConfirm need it to have run first.
	 */
	private FilterAdapter sortAdapter, tagAdapter;
	/**
	 * May be null, in which case confirming does nothing.
	 */
	private FilterResultListener resultListener;

	@Override
	protected void initData() {
		initRecyclerViews();
		loadData();
	}

	private void initRecyclerViews() {
		recyclerViewSort.setNestedScrollingEnabled(false);
		recyclerViewSort.setLayoutManager(new GridLayoutManager(activity, 3));

		recyclerViewTag.setNestedScrollingEnabled(false);
		recyclerViewTag.setLayoutManager(new GridLayoutManager(activity, 3));

		sortAdapter = new FilterAdapter(activity);
		sortAdapter.setSingleSelect(true);
		tagAdapter = new FilterAdapter(activity);

		recyclerViewSort.setAdapter(sortAdapter);
		recyclerViewTag.setAdapter(tagAdapter);
	}

	public void setResultListener(FilterResultListener listener) {
		resultListener = listener;
	}

	/**
	 * A model whose tag name is null or empty is taken as a sort option, and any other model is
	 * taken as a tag. The full current selection is then reported, not only this model.
	 */
	public void applyFilter(FilterModel model) {
		if (TextUtils.isEmpty(model.getTagName())) {
			sortAdapter.select(model);
		} else {
			tagAdapter.select(model);
		}
		onConfirm();
	}

	private void loadData() {
		loadSortList();
		loadTagList();
	}

	private void loadSortList() {
		ShopUserListAction action = new ShopUserListAction(this, "kxyl_shopuser_jinbiuserlist_sorts");
		action.send();
	}

	private void loadTagList() {
		UserRemarkAction action = new UserRemarkAction(this, "shopuser_tag_list");
		action.addParam("shopuserid", String.valueOf(App.getAccountModel().getSellerId()));
		action.send();
	}

	@OnClick(R.id.tv_confirm_button)
	public void onConfirm() {
		if (resultListener != null) {
			List<FilterModel> filters = tagAdapter.getSelectedList();
			if (sortAdapter.getSelected() != null) {
				// The sort choice goes first. For example, with sort S and tags A and B selected,
				// the listener receives [S, A, B].
				filters.add(0, sortAdapter.getSelected());
			}
			resultListener.onResult(filters);
		}
	}

	@Override
	protected void onDataArray(String cmd, JSONArray array) {
		if ("kxyl_shopuser_jinbiuserlist_sorts".equals(cmd)) {
			Type type = new TypeToken<List<FilterModel>>(){}.getType();
			List<FilterModel> list = new Gson().fromJson(array.toString(), type);
			sortAdapter.setData(list);
			// The panel stays hidden until at least one list has arrived.
			layoutContent.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDataObject(String cmd, JSONObject object) {
		if ("shopuser_tag_list".equals(cmd)) {
			// A shop with no tags yet may send no tag list.
			JSONArray tagArray = object.optJSONArray("tags");
			Type type = new TypeToken<List<FilterModel>>(){}.getType();
			// A missing tags array becomes an empty list, so the tag grid is still filled with an
			// empty list.
			List<FilterModel> list = tagArray == null ? new ArrayList<FilterModel>()
					: new Gson().fromJson(tagArray.toString(), type);
			tagAdapter.setData(list);
			layoutContent.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_menu_drawer;
	}

	/**
	 * Receives the combined selection each time the filter is confirmed or applied.
	 */
	public interface FilterResultListener {
		void onResult(List<FilterModel> filters);
	}
}
