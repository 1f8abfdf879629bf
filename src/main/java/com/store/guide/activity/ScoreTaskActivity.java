/*
 * Lists the seller's score tasks in groups and lets the user act on a task by tapping it. initData
 * disables load-more, wires refresh and the task-click listener, and loads the list with
 * loadTasks. onDataArray parses the "kxly_task" array and passes it through groupTasks before
 * handing it to the adapter. A tap opens a web page, shows a WeChat QR dialog once its image
 * loads, or sends a finish request. A successful finish reply in shouldToastOnSuccess flags
 * SellerFragment for refresh, reloads the tasks and shows a gift dialog, and the same flag is also
 * set when the web page returns RESULT_OK.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.request.TaskAction;
import com.store.guide.request.TaskFinishAction;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.ScoreTaskAdapter;
import com.store.guide.adapter.TaskItemAdapter;
import com.store.guide.fragment.AppDialogFragment;
import com.store.guide.fragment.SellerFragment;
import com.store.guide.model.TaskDetailModel;
import com.store.guide.model.TaskModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreTaskActivity extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    private ScoreTaskAdapter taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_task;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_score_task;
    }

    @Override
    protected void initData() {
        // The task request has no paging parameters, so only pull-to-refresh is offered.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(refreshListener);
        taskAdapter = new ScoreTaskAdapter(this);
        taskAdapter.setOnTaskDetailClickListener(taskClickListener);
        recyclerView.setAdapter(taskAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadTasks();
    }

    private void loadTasks() {
        TaskAction action = new TaskAction(this, "kxly_task");
        // The account is read without a null check, so a signed-in account must exist whenever
        // tasks are loaded or finished.
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("v", String.valueOf(API_VERSION));
        action.execute();
    }

    /**
     * Sent as the "v" parameter of the task list request.
     */
    private static final int API_VERSION = 2;

    /*显示获取公众号二维码的窗口*/
    private void showWeChatQrDialog(Bitmap qrBitmap) {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_we_chat_qr_code, null, false);
        TextView tvStep1 = customView.findViewById(R.id.tv_step1);
        tvStep1.setText(Html.fromHtml(getString(R.string.txt_dialog_we_chat_qr_code_step1)));
        TextView tvStep4 = customView.findViewById(R.id.tv_step4);
        tvStep4.setText(Html.fromHtml(getString(R.string.txt_dialog_we_chat_qr_code_step4)));
        TextView tvStep5 = customView.findViewById(R.id.tv_step5);
        tvStep5.setText(Html.fromHtml(getString(R.string.txt_dialog_we_chat_qr_code_step5)));
        ImageView ivCode = customView.findViewById(R.id.iv_we_chat_code);
        ivCode.setImageBitmap(qrBitmap);
        ImageView ivClose = customView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        dialog.setCustomView(customView);
        // A no-op listener is set while the positive button is hidden; the dialog is closed by the
        // close icon.
        dialog.setPositiveListener(new AppDialogFragment.ClickListener() {
            @Override
            public void onClick() {
                //do nothing
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void requestTaskFinish(TaskDetailModel taskDetailModel) {
        TaskFinishAction action = new TaskFinishAction(this, "kxyl_task_finish");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("task_tag", taskDetailModel.getTaskTag());
        action.execute();
    }

    private void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        // The request code 17 must match the check in onActivityResult.
        startActivityForResult(intent, 17);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the web page flags the seller screen for refresh.
        if (resultCode == RESULT_OK && requestCode == 17) {
            SellerFragment.setNeedsRefresh(true);
        }
    }

    @Override
    protected boolean shouldToastOnSuccess(String tag, JSONObject response) {
        // Fires only for the finish request's tag; every tag, including this one, returns false.
        if ("kxyl_task_finish".equals(tag)) {
            SellerFragment.setNeedsRefresh(true);
            // Reloading refreshes the list so the finished task shows its new status.
            loadTasks();
            showTaskFinishDialog();
        }
        return false;
    }

    /*任务完成后弹出框*/
    private void showTaskFinishDialog() {
        final AppDialogFragment dialog = AppDialogFragment.newInstance(null);
        // The task-finish layout's root view must be an ImageView, or this cast throws
        // ClassCastException.
        ImageView ivGift = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_dialog_task_finish, null, false);
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setTitleHidden(true);
        dialog.setShowPositive(false);
        dialog.setShowNegative(false);
        dialog.setTransparentBackground(true);
        dialog.setCustomView(ivGift);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDataArray(String tag, JSONArray array) {
        // Stopped before the tag check, so any array response ends a pending refresh.
        swipeToLoadLayout.setRefreshing(false);
        if ("kxly_task".equals(tag)) {
            Type currentType = new TypeToken<List<TaskDetailModel>>() {
            }.getType();
            List<TaskDetailModel> tasks = new Gson().fromJson(array.toString(), currentType);
            // The adapter receives the grouped list, never the raw task array.
            List<TaskModel> groupedTasks = groupTasks(tasks);
            taskAdapter.setTasks(groupedTasks);
        }
    }

    /*任务分组*/
    private List<TaskModel> groupTasks(List<TaskDetailModel> tasks) {
        // Result order: each picture-flag task as its own entry in input order, then one entry per
        // other flag. Those grouped entries follow HashMap iteration order, which is not
        // guaranteed to match the input order.
        List<TaskModel> ret = new ArrayList<>();
        Map<Integer, List<TaskDetailModel>> taskMap = new HashMap<>();
        /*任务分组*/
        for (TaskDetailModel taskDetailModel : tasks) {
            TaskModel model = new TaskModel();
            // The model is only kept when the task is a picture task; for any other flag it is
            // discarded and the task goes into taskMap instead.
            model.setType(TaskModel.TASK_TYPE_PICTURE);
            if (TaskDetailModel.TASK_FLAG_PICTURE == taskDetailModel.getFlag()) {
                model.setTaskDetailModel(taskDetailModel);
                ret.add(model);
            } else {
                int type = taskDetailModel.getFlag();
                // Tasks with the same flag share one list, keeping their input order; a flag's
                // first task creates the list.
                if (taskMap.containsKey(type)) {
                    taskMap.get(type).add(taskDetailModel);
                } else {
                    List<TaskDetailModel> taskDetailList = new ArrayList<>();
                    taskDetailList.add(taskDetailModel);
                    taskMap.put(type, taskDetailList);
                }
            }
        }

        /*按类型添加*/
        for (Map.Entry<Integer, List<TaskDetailModel>> entry  : taskMap.entrySet()){
            TaskModel taskModel = new TaskModel();
            Integer type  = entry.getKey();
            // Only the normal and register flags get a section remark; any other flag gets a group
            // with no remark set.
            if (TaskDetailModel.TASK_FLAG_NORMAL == type) {
                taskModel.setTaskRemark(getString(R.string.txt_task_type_daily));
            } else if (TaskDetailModel.TASK_FLAG_REGISTER == type) {
                taskModel.setTaskRemark(getString(R.string.txt_task_type_new_comer));
            }
            taskModel.setType(TaskModel.TASK_TYPE_NORMAL);
            taskModel.addTaskToList(entry.getValue());
            ret.add(taskModel);
        }
        return ret;
    }

    private TaskItemAdapter.OnTaskDetailClickListener taskClickListener = new TaskItemAdapter.OnTaskDetailClickListener() {
        @Override
        public void onTaskDetailClick(TaskDetailModel taskDetailModel) {
            // Tasks whose status equals TASK_STATUS_GOT ignore taps.
            if (TaskDetailModel.TASK_STATUS_GOT != taskDetailModel.getStatus()) {
                if (!TextUtils.isEmpty(taskDetailModel.getUrl())) {
                    // The text is appended directly with no separator, so the task URL itself must
                    // supply any '?' or '&' before it.
                    String params = "shopuserid=" + App.getAccountModel().getSellerId();
                    openWebView(taskDetailModel.getUrl() + params);
                } else if (TaskDetailModel.TASK_NAME_BIND_WECHAT.equals(taskDetailModel.getTaskTag())) {
                    // The image load is tied to this activity, so it ends with the screen. The
                    // dialog opens once the bitmap is ready.
                    Glide.with(ScoreTaskActivity.this)
                            .load(App.getAccountModel().getWeChatQrCodeImageUrl())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    showWeChatQrDialog(resource);
                                }
                            });
                } else {
                    // Any task with no URL that is not the bind-WeChat task is reported as
                    // finished; the reply is handled in shouldToastOnSuccess.
                    requestTaskFinish(taskDetailModel);
                }
            }
        }
    };

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh reloads the whole task list.
            loadTasks();
        }
    };
}
