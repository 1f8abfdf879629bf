/*
 * Lists score tasks in a RecyclerView with two row kinds, chosen by each TaskModel's type. A
 * picture row shows one task image at full screen width, and a normal row holds a remark and a
 * nested list of task details. setTasks replaces the whole list. The listener given to
 * setOnTaskDetailClickListener receives a TaskDetailModel when a picture is tapped. Each nested
 * TaskItemAdapter is also handed the listener when it is first created, so set it before rows are
 * bound.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.store.guide.R;
import com.store.guide.widget.DividerItemDecoration;
import com.store.guide.util.AppUtils;
import com.store.guide.model.TaskDetailModel;
import com.store.guide.model.TaskModel;

import java.util.ArrayList;
import java.util.List;

public class ScoreTaskAdapter extends RecyclerView.Adapter {

    private List<TaskModel> taskModels;
    private Activity activity;
    /**
     * The application context is used for Glide, so image loads follow the application's lifecycle
     * rather than the activity's.
     */
    private Context context;
    /**
     * The picture click reads this field at tap time, while each nested adapter keeps the value it
     * held when that adapter was created.
     */
    private TaskItemAdapter.OnTaskDetailClickListener clickListener;

    public ScoreTaskAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        taskModels = new ArrayList<>();
    }

    /**
     * Clears before adding, so the list is replaced rather than appended; a null list throws after
     * the old rows are already removed.
     */
    public void setTasks(List<TaskModel> models) {
        taskModels.clear();
        taskModels.addAll(models);
        notifyDataSetChanged();
    }

    public void setOnTaskDetailClickListener(TaskItemAdapter.OnTaskDetailClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the picture type is returned without reading the list; otherwise the
        // type comes straight from the model at that position.
        return taskModels.size() > 0 ? taskModels.get(position).getType() : TaskModel.TASK_TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        return taskModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the picture and normal types get a holder; any other type value falls through to
        // the null return below.
        switch (viewType) {
            case TaskModel.TASK_TYPE_PICTURE:
                return new ViewHolderTaskPicture(LayoutInflater.from(activity).inflate(R.layout.layout_score_task_picture, parent, false));
            case TaskModel.TASK_TYPE_NORMAL:
                return new ViewHolderTaskNormal(LayoutInflater.from(activity).inflate(R.layout.layout_score_task_normal, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are dispatched by the holder's class, not by viewType, so each bind method gets the
        // holder kind it casts to.
        if (taskModels == null || taskModels.size() == 0 || holder == null) {
            return;
        }
        TaskModel model = taskModels.get(position);
        if (holder instanceof ViewHolderTaskPicture) {
            bindPictureViewHolder((ViewHolderTaskPicture) holder, model);
        } else if (holder instanceof ViewHolderTaskNormal) {
            bindNormalViewHolder((ViewHolderTaskNormal) holder, model);
        }
    }

    private void bindPictureViewHolder(final ViewHolderTaskPicture holder, TaskModel model) {
        final TaskDetailModel taskDetailModel = model.getTaskDetailModel();
        if (taskDetailModel != null) {
            // Loads as a bitmap so its pixel size is known for the height below.
            // DiskCacheStrategy.ALL caches both the source and the resized result. The view target
            // cancels the holder's earlier load when it is bound again.
            Glide.with(context).load(taskDetailModel.getTaskImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new ViewTarget<ImageView, Bitmap>(holder.ivTask) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    // full width, height scaled to keep the bitmap's aspect ratio
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getScreenWidth(activity) * bitmap.getHeight() / bitmap.getWidth());
                    holder.ivTask.setLayoutParams(params);
                    holder.ivTask.setImageBitmap(bitmap);
                }
            });
            // The click listener is set again on every bind, replacing the previous task's, and
            // captures this row's detail model.
            holder.ivTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTaskDetailClick(taskDetailModel);
                    }
                }
            });
        }

    }

    private void bindNormalViewHolder(ViewHolderTaskNormal holder, final TaskModel model) {
        List<TaskDetailModel> itemModelList = model.getTaskDetailModels();
        if (itemModelList != null && itemModelList.size() > 0) {
            TaskItemAdapter adapter;
            // The nested adapter, layout manager and divider are set up once per holder; a reused
            // holder skips this, so the divider decoration is not added twice.
            if (holder.recyclerView.getAdapter() == null) {
                adapter = new TaskItemAdapter(activity);
                adapter.setOnTaskDetailClickListener(clickListener);
                holder.recyclerView.setNestedScrollingEnabled(false);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                holder.recyclerView.addItemDecoration(new DividerItemDecoration(1));
                holder.recyclerView.setAdapter(adapter);
            } else {
                // A reused holder keeps the adapter, and the listener, from its first creation;
                // the adapter then receives this task's details below.
                adapter = (TaskItemAdapter) holder.recyclerView.getAdapter();
            }
            adapter.setTaskDetails(itemModelList);
            holder.tvTaskRemark.setText(model.getTaskRemark());
        }
    }

    public class ViewHolderTaskNormal extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_remark)
        TextView tvTaskRemark;

        @BindView(R.id.task_recycler_view)
        RecyclerView recyclerView;

        public ViewHolderTaskNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderTaskPicture extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_task_picture)
        ImageView ivTask;

        public ViewHolderTaskPicture(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
