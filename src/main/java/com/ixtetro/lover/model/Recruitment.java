/*
 * Describes a recruitment post by one user, with a title, content text, the ids enlisted so far
 * and a deadline, each mapped by its annotation. The class only stores these values: it does not
 * compare the deadline with the current time, and it does not stop duplicate ids in the enlisted
 * list.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;
import java.util.List;

public final class Recruitment implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "content")
    private String content;

    /**
     * setEnlisted keeps the caller's list itself, so adding to that list later changes this post;
     * null stays null rather than becoming an empty list.
     */
    @JSONField(name = "enlisted")
    private List<Long> enlisted;

    @JSONField(name = "deadline")
    private Date deadline;

    public final String getContent() {
        return content;
    }

    public final Date getDeadline() {
        return deadline;
    }

    public final List<Long> getEnlisted() {
        return enlisted;
    }

    public final String getTitle() {
        return title;
    }

    public final long getUser_id() {
        return userId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    public final void setEnlisted(List<Long> enlisted) {
        this.enlisted = enlisted;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
