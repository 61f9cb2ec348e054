/*
 * Carries one task with its id, the submitting User, a title and content, three times for submit,
 * get and completion, and a completed flag. The submitter is held as a whole User object rather
 * than as an id.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public final class Task2 implements IJsonable {

    @JSONField(name = "task_id")
    private long taskId;

    @JSONField(name = "submitter")
    private User submitter;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "content")
    private String content;

    @JSONField(name = "submit_time")
    private Date submitTime;

    /**
     * The field is named acceptTime, but its JSON key and its accessors use get_time, so code must
     * call getGet_time and setGet_time.
     */
    @JSONField(name = "get_time")
    private Date acceptTime;

    /**
     * completed and complete_time are set independently: nothing here sets the time when the flag
     * turns true or clears it when the flag is false.
     */
    @JSONField(name = "completed")
    private boolean completed;

    @JSONField(name = "complete_time")
    private Date completeTime;

    public final Date getComplete_time() {
        return completeTime;
    }

    public final String getContent() {
        return content;
    }

    public final Date getGet_time() {
        return acceptTime;
    }

    public final Date getSubmit_time() {
        return submitTime;
    }

    public final User getSubmitter() {
        return submitter;
    }

    public final long getTask_id() {
        return taskId;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Uses the is-prefix form that bean conventions expect for a boolean property.
     */
    public final boolean isCompleted() {
        return completed;
    }

    public final void setComplete_time(Date completeTime) {
        this.completeTime = completeTime;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setGet_time(Date acceptTime) {
        this.acceptTime = acceptTime;
    }

    public final void setSubmit_time(Date submitTime) {
        this.submitTime = submitTime;
    }

    public final void setSubmitter(User submitter) {
        this.submitter = submitter;
    }

    public final void setTask_id(long taskId) {
        this.taskId = taskId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
