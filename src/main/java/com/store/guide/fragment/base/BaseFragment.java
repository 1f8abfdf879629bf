/*
 * Base for the app's fragments: it inflates the subclass layout once, reuses it, binds views with
 * ButterKnife and calls initData once the activity exists. It maps the pager's visibility hint to
 * onVisible and onInvisible and reports page start and end to analytics. As a network callback it
 * shows a loading dialog when a request starts and unpacks the response envelope. It then passes
 * array or object data to overridable hooks or toasts the message, and hides the dialog.
 */
package com.store.guide.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jinbi.network.action.NetworkAction;
import com.jinbi.network.action.NetworkCallback;
import com.store.guide.R;
import com.store.guide.util.Logger;
import com.store.guide.fragment.LoadingFragment;
import com.tencent.mid.util.Util;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements NetworkCallback {
    protected static Handler mainHandler = new Handler();
    protected FragmentActivity activity;
    protected View rootView;
    /**
     * =================================用于打印不同fragment的log===============================
     */
    private final String simpleName = getClass().getSimpleName();
    private LoadingFragment loadingFragment;
    private String title;

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * <code>Fragment</code>生命周期调用的入口
     *
     * @param inflater           <code>inflater</code>
     * @param container          <code>container</code>
     * @param savedInstanceState <code>savedInstanceState</code>
     * @return 获取初始化好的view也即getLayoutId()指向的布局中的view，并使用ButterKnife绑定
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The field is never cleared, so a fragment whose view is recreated, for example on return
        // from the back stack, reuses the same inflated tree and its state instead of inflating
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // A reused view may still sit in the container of its last use, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * <code>Activity</code>创建完毕后执行
     *
     * @param savedInstanceState <code>Activity</code>保存的数据
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 获取调用这个Fragment的<code>Activity</code>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    /**
     * fragment可见状态变化时的回调函数
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when rootView and the bound fields are still
        // null.
        if (isVisibleToUser) {//不可见->可见
            onVisible();
        } else {//可见->不可见
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        // The simple class name is the page name, so each subclass counts as its own page; onPause
        // closes it under the same name.
        super.onResume();

        //友盟统计
        MobclickAgent.onPageStart(getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();

        //友盟统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    //以下由子类实现

    public void onVisible() {
    }

    public void onInvisible() {

    }

    protected void onSuccessArray(NetworkAction action, JSONArray data) {
    }

    protected void onSuccessObject(NetworkAction action, JSONObject data) {
    }

    protected void onDataArray(String actionName, JSONArray data) {
    }

    protected void onDataObject(String actionName, JSONObject data) {
    }

    /**
     * Subclasses return false to keep the message of a successful response without data from being
     * toasted; the default shows it.
     */
    protected boolean shouldShowSuccessMsg(String actionName, JSONObject data) {
        return true;
    }

    protected boolean shouldShowErrorMsg(String actionName, JSONObject data) {
        return true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleRes(int titleRes) {
        this.title = getResources().getString(titleRes);
    }

    public String getTitle() {
        return title;
    }

    /**
     * 请求开始时执行的操作，用于显示请求时的加载布局
     *
     * @param action 请求
     */
    @Override
    public void onStart(NetworkAction action) {
        // Nothing happens for actions without a loading indicator or when the fragment is
        // detached; when offline, a toast is shown instead of the dialog.
        if (action.isShowLoading() && isAdded()) {
            if (!Util.isNetworkAvailable(activity)) {
                showToastRes(R.string.toast_msg_network_unavailable);
            } else {
                showLoading();
            }
        }
    }

    @Override
    public void onProgress(String tag, long soFarBytes, long totalBytes) {

    }

    /**
     * 请求成功完成后先判断返回数据类型是否是有用数据，然后分别回调数组或者对象，
     * 调用成功接口不作处理，若失败直接toast提示
     *
     * @param action 请求
     * @param json   返回码以及json信息
     */
    @Override
    public void onSuccess(NetworkAction action, String json) {
        // The raw body goes only to onDataObject; a body that is no JSON object gets the
        // parse-error toast.
        if (action.isRawResponse()) {
            try {
                JSONObject data = new JSONObject(json);
                onDataObject(action.getTag(), data);
            } catch (JSONException e) {
                showToastRes(R.string.toast_msg_parse_error);
            }
        } else {
            try {
                Logger.log(simpleName, action.getTag() + " >>> " + json);
                JSONObject data = new JSONObject(json);
                // optJSONObject and optJSONArray return null when "data" is missing or of the
                // other type, so at most one is set: {"data":[1]} gives only arrayData.
                JSONObject objectData = data.optJSONObject("data");
                JSONArray arrayData = data.optJSONArray("data");
                // Success needs code to read "10000"; optString turns an integer 10000 into that
                // text, while a missing code gives an empty string and counts as failure.
                if (TextUtils.isEmpty(data.optString("code")) || !data.optString("code").equals("10000")) {
                    boolean errorShow = shouldShowErrorMsg(action.getTag(), data);
                    // getString throws when "msg" is absent, which ends in the parse-error toast
                    // below.
                    String msg = data.getString("msg");
                    if (!TextUtils.isEmpty(msg) && errorShow) {
                        showToast(msg);
                    }
                } else {
                    // An array wins over an object, and in each case the tag-based hook runs
                    // before the action-based one.
                    if (arrayData != null) {
                        onDataArray(action.getTag(), arrayData);
                        onSuccessArray(action, arrayData);
                    } else if (objectData != null) {
                        onDataObject(action.getTag(), objectData);
                        onSuccessObject(action, objectData);
                    } else {
                        boolean successShow = shouldShowSuccessMsg(action.getTag(), data);
                        String msg = data.optString("msg");
                        if (!TextUtils.isEmpty(msg) && successShow) {
                            showToast(msg);
                        }
                    }
                }

            } catch (JSONException e) {
                showToastRes(R.string.toast_msg_parse_error);
            }
        }

        // Runs after both branches, including caught parse errors, so the dialog from onStart is
        // closed for every response handled here.
        hideLoading();
    }

    /**
     * 下载完成，终止loading
     */
    @Override
    public void onDownloadSuccess(NetworkAction action, byte[] data) {
        hideLoading();
    }

    /**
     * 请求失败后，终止loading，并提示错误信息
     */
    @Override
    public void onFailure() {
        hideLoading();
        showToastRes(R.string.toast_msg_network_error);
    }

    protected void showLoading() {
        hideLoading();
        if (loadingFragment == null) {
            loadingFragment = new LoadingFragment();
        }
        if (loadingFragment.isAdded() || loadingFragment.isVisible() || loadingFragment.isRemoving()) {
            return;
        }
        try {
            // Any exception from show is printed and swallowed, and the request then runs without
            // a dialog.
            loadingFragment.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideLoading() {
        // A dialog that is added but not yet visible is kept, and the guard in showLoading then
        // skips showing it twice.
        if (loadingFragment != null && loadingFragment.isVisible()) {
            loadingFragment.dismiss();
            loadingFragment = null;
        }
    }

    /**
     * 获取string.xml中提供的提示并显示
     *
     * @param messageRes string.xml中的msg_xxx
     */
    protected void showToastRes(int messageRes) {
        // isAdded guards getResources and the activity reference when the fragment is detached,
        // for example when a response arrives after the user has left.
        if (isAdded()) {
            android.widget.Toast.makeText(activity, this.getResources().getString(messageRes), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示文字提示
     *
     * @param msg 提示内容
     */
    protected void showToast(String msg) {
        if (isAdded()) {
            android.widget.Toast.makeText(activity, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
