/*
 * Full detail of one published task: the id, title, content and submit time also found in
 * TaskSummary, plus the assigned users, the user who took the task with the time it was taken, and
 * the completion flag with its time. Every value comes straight from the JSON key on its field. No
 * method ties completed to complete_time or getter to get_time, so the class accepts combinations
 * such as completed set to true with a null completion time.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;
import java.util.List;

/**
 * 发布的任务的详细信息
 */

public final class Task implements IJsonable {
    /**
     * 任务的ID
     */
    @JSONField(name = "task_id")
    private long taskId;
    /**
     * 任务的标题
     */
    @JSONField(name = "title")
    private String title;
    /**
     * 任务的内容
     */
    @JSONField(name = "content")
    private String content;
    /**
     * 任务的发布时间
     */
    @JSONField(name = "submit_time")
    private Date submitTime;
    /**
     * 指定执行此任务的用户信息，以一个列表形式给出
     */
    @JSONField(name = "assignees")
    private List<User> assignees;
    /**
     * 接取此任务的用户信息
     */
    @JSONField(name = "getter")
    private User getter;
    /**
     * 任务接取时间
     */
    @JSONField(name = "get_time")
    private Date getTime;
    /**
     * 任务完成与否
     */
    @JSONField(name = "completed")
    private boolean completed;
    /**
     * 完成时间
     */
    @JSONField(name = "complete_time")
    private Date completeTime;

    /**
     * Returns the list of User objects by reference; it is null when the JSON has no assignees
     * key.
     */
    public final java.util.List<com.ixtetro.lover.model.User> getAssignees() {
        return assignees;
    }

    public final java.util.Date getComplete_time() {
        return completeTime;
    }

    public final String getContent() {
        return content;
    }

    public final java.util.Date getGet_time() {
        return getTime;
    }

    /**
     * getter is a whole User record rather than an id, and it is null when the JSON carries no
     * getter object.
     */
    public final com.ixtetro.lover.model.User getGetter() {
        return getter;
    }

    public final java.util.Date getSubmit_time() {
        return submitTime;
    }

    public final long getTask_id() {
        return taskId;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * completed defaults to false when the key is absent from the JSON.
     */
    public final boolean isCompleted() {
        return completed;
    }

    /**
     * Stores the caller's list reference unchanged.
     */
    public final void setAssignees(java.util.List<com.ixtetro.lover.model.User> list) {
        assignees = list;
    }

    public final void setComplete_time(java.util.Date date) {
        completeTime = date;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public final void setContent(String string) {
        content = string;
    }

    public final void setGet_time(java.util.Date date) {
        getTime = date;
    }

    public final void setGetter(com.ixtetro.lover.model.User user) {
        getter = user;
    }

    public final void setSubmit_time(java.util.Date date) {
        submitTime = date;
    }

    public final void setTask_id(long taskId) {
        this.taskId = taskId;
    }

    public final void setTitle(String string) {
        title = string;
    }
}
