/*
 * Lists the babies of the user passed in as user_model and lets the user add, edit and delete
 * them. Adding and editing both go to EditBabyActivity under request code 7. A successful return,
 * a pull-to-refresh and a confirmed delete all end in loadBabies, which fetches the full list
 * again instead of changing the adapter item by item. Responses come back through onDataArray and
 * shouldToastOnSuccess, matched by call path.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.R;
import com.store.guide.request.BabyAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.BabyAdapter;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.model.BabyModel;
import com.store.guide.model.UserInfoModel;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BabyActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Read again from the intent on every loadBabies. Its user id is part of every request, and
     * the model is passed to the editor.
     */
    private UserInfoModel userModel;

    private BabyAdapter babyAdapter;

    /**
     * Pull-to-refresh fetches the list again; onDataArray stops the spinner when the list arrives.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadBabies();
        }
    };


    private BabyAdapter.ActionListener babyAdapterListener = new BabyAdapter.ActionListener() {
        @Override
        public void onEdit(BabyModel model) {
            Intent intent = new Intent(BabyActivity.this, EditBabyActivity.class);
            intent.putExtra("baby_model", model);
            intent.putExtra("user_model", userModel);
            startActivityForResult(intent, 7);
        }

        @Override
        public void onDelete(BabyModel model) {
            confirmDeleteBaby(model);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_my_baby;
    }

    @Override
    protected void initData() {
        swipeToLoadLayout.setOnRefreshListener(refreshListener);

        babyAdapter = new BabyAdapter(this);
        babyAdapter.setListener(babyAdapterListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setAdapter(babyAdapter);

        loadBabies();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK under request code 7, whether from an add or an edit, reloads the whole
        // list.
        if (resultCode == RESULT_OK && requestCode == 7) {
            loadBabies();
        }
    }

    private void confirmDeleteBaby(final BabyModel model) {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        dialog.setMessage(getString(R.string.txt_delete_baby_dialog_msg));
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                deleteBaby(model);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Uses refresh() rather than fetch(). The list changes only after the server confirms, in
     * shouldToastOnSuccess.
     */
    private void deleteBaby(BabyModel model) {
        BabyAction deleteBabyAction = new BabyAction(this, "user_delete_baby");
        deleteBabyAction.addParam("userid", String.valueOf(userModel.getUserId()));
        deleteBabyAction.addParam("babyid", String.valueOf(model.getId()));
        deleteBabyAction.refresh();
    }

    private void loadBabies() {
        // Without a user_model extra no request is sent and the list stays empty.
        userModel = (UserInfoModel) getIntent().getSerializableExtra("user_model");
        if (userModel != null) {
            BabyAction babyAction = new BabyAction(this, "user_get_babys");
            babyAction.addParam("userid", String.valueOf(userModel.getUserId()));
            babyAction.fetch();
        }
    }

    @OnClick(R.id.tv_add_baby)
    public void addBaby() {
        Intent intent = new Intent(BabyActivity.this, EditBabyActivity.class);
        intent.putExtra("user_model", userModel);
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onDataArray(String callpath, JSONArray jsonArray) {
        if ("user_get_babys".equals(callpath)) {
            // The spinner is stopped before parsing, and the parsed list replaces the adapter's
            // whole data set.
            swipeToLoadLayout.setRefreshing(false);
            Type listType = new TypeToken<List<BabyModel>>() {
            }.getType();
            List<BabyModel> data = new Gson().fromJson(jsonArray.toString(), listType);
            babyAdapter.setData(data);
        }
    }

    @Override
    public boolean shouldToastOnSuccess(String callPath, JSONObject jsonObject) {
        // A confirmed delete is followed by a full reload. Whether to show a toast is left to the
        // base class for every path.
        if ("user_delete_baby".equals(callPath)) {
            loadBabies();
        }

        return super.shouldToastOnSuccess(callPath, jsonObject);
    }

    @Override
    public void finish() {
        // Every exit, including the back button, reports RESULT_OK to the caller whether or not
        // anything changed.
        setResult(RESULT_OK);
        super.finish();
    }
}
