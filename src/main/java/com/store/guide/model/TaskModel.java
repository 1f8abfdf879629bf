/*
 * Plain container built in code, with no Gson annotations: a type, a remark, one detail and a list
 * of details. The list is created in the constructor, so getTaskDetailModels returns a non-null
 * list for instances made with new. It returns that same list, and addTaskToList appends to it.
 */
package com.store.guide.model;

import com.store.guide.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TaskModel extends BaseModel {
    /**
     * Defaults to 0, which equals TASK_TYPE_PICTURE, so a task reads as a picture task until
     * setType is called.
     */
    private int type;
    private String taskRemark;
    private TaskDetailModel taskDetailModel;
    private List<TaskDetailModel> taskDetailModels;

    //图片任务
    public final static int TASK_TYPE_PICTURE = 0;
    //普通任务
    public final static int TASK_TYPE_NORMAL = 1;

    public TaskModel() {
        taskDetailModels = new ArrayList<>();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public TaskDetailModel getTaskDetailModel() {
        return taskDetailModel;
    }

    public void setTaskDetailModel(TaskDetailModel taskDetailModel) {
        this.taskDetailModel = taskDetailModel;
    }

    public List<TaskDetailModel> getTaskDetailModels() {
        return taskDetailModels;
    }

    /**
     * Appends in order and keeps duplicates; a null argument throws NullPointerException from
     * addAll.
     */
    public void addTaskToList(List<TaskDetailModel> taskDetailModels) {
        this.taskDetailModels.addAll(taskDetailModels);
    }
}
