/*
 * Base for screens: onCreate inflates the subclass layout into a shared frame with toolbar and
 * drawer, binds views, then calls initToolbar, initDrawer and initData in that order, so
 * subclasses may use bound views in initData. Subclasses shape the toolbar and drawer by
 * overriding small hook methods that default to 0, null or fixed booleans. As the network callback
 * it shows a loading dialog when a request starts, parses replies, and routes a "data" array or
 * object to the array or object hooks, otherwise toasting the reply's msg. Page tracking and push
 * calls run in onResume and onPause.
 */
package com.store.guide.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jinbi.network.action.NetworkAction;
import com.jinbi.network.action.NetworkCallback;
import com.store.guide.R;
import com.store.guide.util.Logger;
import com.store.guide.fragment.LoadingFragment;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mid.util.Util;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements NetworkCallback {
    /**
     * Created on class load, so it is bound to the looper of the thread that first loads this
     * class.
     */
    protected static Handler mainHandler = new Handler();

    @BindView(R.id.draw_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.layout_right_drawer)
    public LinearLayout layoutRightDrawer;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    protected LoadingFragment loadingFragment;
    /**
     * Taken from the runtime subclass once per instance; used as the log tag in onSuccess.
     */
    private final String simpleClassName = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The subclass layout is attached to root_view inside activity_base; binding must follow
        // so it finds views from both layouts.
        LayoutInflater.from(this)
                .inflate(this.getLayoutId(), this.findViewById(R.id.root_view), true);
        ButterKnife.bind(this);
        initToolbar();
        initDrawer();
        initData();
    }

    @OnClick(R.id.tv_right)
    public void onToolbarRightButtonClick() {
        // Do nothing
    }

    @OnClick(R.id.iv_right)
    public void onToolbarRightImageClick() {
        // Do nothing
    }

    protected void initData() {
        // Do nothing
    }

    private void initToolbar() {
        // A hidden toolbar skips all title, right button and action bar setup.
        if (isToolbarHidden()) {
            // Hide the toolbar.
            toolbar.setVisibility(View.GONE);
            return;
        }
        if (getTitleResId() != 0) {
            tvTitle.setText(getTitleResId());
        }
        if (!TextUtils.isEmpty(getTitleText())) {
            // A title text replaces the title resource.
            tvTitle.setText(getTitleText());
        }
        // Same order as the title: the resource is set first, then non-empty text replaces it.
        if (getRightTextResId() != 0) {
            tvRight.setText(getRightTextResId());
        }
        if (!TextUtils.isEmpty(getRightText())) {
            tvRight.setText(getRightText());
        }
        if (getRightImageResId() != 0) {
            ivRight.setImageResource(getRightImageResId());
        }
        setSupportActionBar(toolbar);
        // The up arrow's click reaches onOptionsItemSelected, which finishes the activity.
        if (getSupportActionBar() != null && shouldShowHomeAsUp()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initDrawer() {
        // The drawer stays locked closed unless a subclass returns true from isDrawerEnabled.
        drawerLayout.setDrawerLockMode(isDrawerEnabled() ?
                DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        //信鸽推送
        XGPushManager.onActivityStoped(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing, the item still falls through to the default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(NetworkAction action) {
        if (!action.isShowLoading()) {
            // Do nothing if showLoading is false.
            return;
        }
        // Without a network a toast replaces the loading dialog; the request itself is not stopped
        // here.
        if (!Util.isNetworkAvailable(this)) {
            showToast(R.string.toast_msg_network_unavailable);
            return;
        }
        showLoading();
    }

    @Override
    public void onProgress(String tag, long receivedBytes, long totalBytes) {
        // Do nothing.
    }

    @Override
    public void onSuccess(NetworkAction action, String data) {
        // Raw replies skip the code and data envelope: the whole body goes to onDataObject, not
        // onRequestObject, and a body that is not a JSON object toasts a parse error.
        if (action.isRawResponse()) {
            try {
                JSONObject object = new JSONObject(data);
                onDataObject(action.getTag(), object);
            } catch (JSONException e) {
                showToast(R.string.toast_msg_parse_error);
            }
            hideLoading();
            return;
        }
        try {
            Logger.log(simpleClassName, action.getTag() + " >>> " + data);
            JSONObject object = new JSONObject(data);
            // Both are tried because "data" may be either shape; at most one comes back non-null.
            JSONObject jsonObject = object.optJSONObject("data");
            JSONArray jsonArray = object.optJSONArray("data");
            // Only the string "10000" in "code" takes this branch; e.g.
            // {"code":"10000","data":[...]} goes to onDataArray then onRequestArray, while
            // {"code":"10000","msg":"ok"} with no data toasts "ok".
            if (!TextUtils.isEmpty(object.optString("code")) && object.optString("code").equals("10000")) {
                if (jsonArray != null) {
                    onDataArray(action.getTag(), jsonArray);
                    onRequestArray(action, jsonArray);
                } else if (jsonObject != null) {
                    onDataObject(action.getTag(), jsonObject);
                    onRequestObject(action, jsonObject);
                } else {
                    boolean shouldToast = shouldToastOnSuccess(action.getTag(), object);
                    String msg = object.optString("msg");
                    if (!TextUtils.isEmpty(msg) && shouldToast) {
                        showToastText(msg);
                    }
                }
            } else {
                boolean shouldToast = shouldToastOnError(action.getTag(), object);
                // getString throws when msg is absent, which lands in the catch and shows the
                // parse-error toast.
                String msg = object.getString("msg");
                if (!TextUtils.isEmpty(msg) && shouldToast) {
                    showToastText(msg);
                }
            }
        } catch (JSONException e) {
            showToast(R.string.toast_msg_parse_error);
        }
        // The loading dialog is hidden on every path, parse errors included.
        hideLoading();
    }

    protected void onRequestObject(NetworkAction action, JSONObject object) {
        // Do nothing
    }

    protected void onRequestArray(NetworkAction action, JSONArray array) {
        // Do nothing
    }

    protected boolean shouldToastOnSuccess(String tag, JSONObject object) {
        return true;
    }

    protected boolean shouldToastOnError(String tag, JSONObject object) {
        return true;
    }

    /**
     * Override this method in the child classes, whose http request will return an array data
     * structure.
     *
     * @param tag   The tag of the network request.
     * @param array The array result.
     */
    protected void onDataArray(String tag, JSONArray array) {
        // Do nothing.
    }

    /**
     * Override this method in the child classes, whose http request will return an object data
     * structure.
     *
     * @param tag    The tag of the http request.
     * @param object The jsonObject result of the http request.
     */
    protected void onDataObject(String tag, JSONObject object) {
        // Do nothing.
    }

    @Override
    public void onDownloadSuccess(NetworkAction action, byte[] data) {
        hideLoading();
    }

    @Override
    public void onFailure() {
        hideLoading();
        showToast(R.string.toast_msg_network_error);
    }

    protected void showLoading() {
        // Dismisses any current dialog first so only one shows; when that clears the reference, a
        // new fragment is made below.
        hideLoading();
        if (null == loadingFragment) {
            loadingFragment = new LoadingFragment();
        }
        if (!loadingFragment.isAdded() && !loadingFragment.isVisible() && !loadingFragment.isRemoving()) {
            // Exceptions from show are printed and swallowed, leaving no dialog.
            try {
                loadingFragment.show(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void hideLoading() {
        // Only a visible dialog is dismissed and dropped; one added but not yet visible keeps its
        // reference.
        if (loadingFragment != null && loadingFragment.isVisible()) {
            loadingFragment.dismiss();
            loadingFragment = null;
        }
    }

    protected void showToast(int messageResId) {
        Toast.makeText(this, this.getResources().getString(messageResId), Toast.LENGTH_SHORT).show();
    }

    protected void showToastText(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract int getLayoutId();

    protected int getTitleResId() {
        return 0;
    }

    protected String getTitleText() {
        return null;
    }

    protected int getRightTextResId() {
        return 0;
    }

    protected String getRightText() {
        return null;
    }

    protected int getRightImageResId() {
        return 0;
    }

    protected boolean isToolbarHidden() {
        return false;
    }

    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    protected boolean isDrawerEnabled() {
        return false;
    }
}
