/*
 * Flat record that holds a user's identity fields and one task's fields in a single JSON object:
 * name, gender, portrait, token, birthday and user_id alongside task_id, title, content, deadline
 * and submit_time. Nothing links the two groups beyond sharing one object. It also carries a
 * deadline, which neither Task nor TaskSummary has.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

/**
 * A plain accessor bean: every setter assigns its argument directly and every getter returns its
 * field, so no value is validated or derived.
 */
public class UserInfo implements IJsonable {
    @JSONField(name = "name")
    private String name;

    @JSONField(name = "gender")
    private int gender;

    @JSONField(name = "portrait")
    private String portrait;

    @JSONField(name = "token")
    private String token;

    @JSONField(name = "birthday")
    private Date birthday;

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "task_id")
    private long taskId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "content")
    private String content;

    /**
     * deadline is parsed as a Date and is null when absent; nothing here compares it with
     * submit_time.
     */
    @JSONField(name = "deadline")
    private Date deadline;

    @JSONField(name = "submit_time")
    private Date submitTime;

    public java.util.Date getBirthday() {
        return birthday;
    }

    public String getContent() {
        return content;
    }

    public Date getDeadline() {
        return deadline;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public Date getSubmit_time() {
        return submitTime;
    }

    /**
     * task_id and user_id are both longs that default to 0, so a stored 0 cannot be told apart
     * from a missing key.
     */
    public long getTask_id() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public long getUser_id() {
        return userId;
    }

    public void setBirthday(Date date) {
        this.birthday = date;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the given Date reference, not a copy.
     */
    public void setDeadline(Date date) {
        this.deadline = date;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSubmit_time(Date date) {
        this.submitTime = date;
    }

    public void setTask_id(long taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
