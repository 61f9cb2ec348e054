/*
 * Slim form of a task that carries only the id, title, content and submit time, under the same
 * JSON keys that Task uses for those fields. The same JSON therefore fills these four values in
 * either class, and Profile holds this type for its latest task.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

/**
 * 任务摘要
 */
public final class TaskSummary implements IJsonable {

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


    public final String getContent() {
        return content;
    }

    public final java.util.Date getSubmit_time() {
        return submitTime;
    }

    /**
     * taskId is a long, so a JSON object without task_id reads back as 0.
     */
    public final long getTask_id() {
        return taskId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setContent(String string) {
        content = string;
    }

    /**
     * Keeps the given Date reference rather than a copy.
     */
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
