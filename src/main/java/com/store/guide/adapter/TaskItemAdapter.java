/*
 * Shows one group's TaskDetailModel rows with icon, name, description and status text. A tapped
 * row's task is reported through OnTaskDetailClickListener. setTaskDetails replaces the whole list
 * and redraws it. There is no per-item update, so a status change is shown by passing the list
 * again.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.store.guide.R;
import com.store.guide.model.TaskDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tasks of one group: icon, name, description and status; a tap reports the task.
 */
public class TaskItemAdapter extends RecyclerView.Adapter<TaskItemAdapter.ViewHolder> {

    public interface OnTaskDetailClickListener {
        void onTaskDetailClick(TaskDetailModel taskDetailModel);
    }

    private final Activity activity;
    private final List<TaskDetailModel> tasks = new ArrayList<>();
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnTaskDetailClickListener listener;

    public TaskItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnTaskDetailClickListener(OnTaskDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is copied, so the caller's later changes are not seen until it is passed again. It
     * must not be null, as addAll would throw.
     */
    public void setTaskDetails(List<TaskDetailModel> details) {
        tasks.clear();
        tasks.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_task_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TaskDetailModel task = tasks.get(position);
        holder.ivIcon.setImageResource(task.getTaskImageResId());
        holder.tvName.setText(task.getTaskName());
        holder.tvDescription.setText(task.getDescription());
        holder.tvStatus.setText(task.getStatusText());
        // A task whose reward has been taken is shown as done.
        holder.tvStatus.setEnabled(task.getStatus() != TaskDetailModel.TASK_STATUS_GOT);
        // The task is captured at bind time, and the listener is read at tap time, so a click
        // reports the task this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTaskDetailClick(task);
                }
            }
        });
    }

    /**
     * Looks up the four row views once per inflated row, so rebinding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvDescription;
        final TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_task_icon);
            tvName = itemView.findViewById(R.id.tv_task_name);
            tvDescription = itemView.findViewById(R.id.tv_task_desc);
            tvStatus = itemView.findViewById(R.id.tv_task_status);
        }
    }
}
