/*
 * A feed post with its author, content, two timestamps, lists of up-voter and down-voter ids, and
 * nested Confess comments, all filled from JSON. Identity rests on id alone: equals and hashCode
 * ignore every other field, so two copies of one post with different content or votes count as the
 * same element in sets and maps.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;
import java.util.List;

public class Moment implements IJsonable {
    @JSONField(name = "id")
    long id;
    @JSONField(name = "addTime")
    Date addTime;
    @JSONField(name = "time")
    Date time;
    @JSONField(name = "content")
    String content;
    @JSONField(name = "user_id")
    long userId;
    /**
     * The vote id lists are null when the JSON omits them, so callers need a null check before
     * size or contains.
     */
    @JSONField(name = "upIds")
    List<Long> upIds;

    @JSONField(name = "downIds")
    List<Long> downIds;
    @JSONField(name = "comments")
    List<Confess> comments;

    /**
     * Returns true only when o is a Moment with the same id; null and objects of other types fail
     * the instanceof test and give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Moment) {
            Moment other = (Moment) o;
            return getId() == other.getId();
        } else {
            return false;
        }
    }

    public Date getAddTime() {
        return addTime;
    }

    public List<Confess> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public List<Long> getDownIds() {
        return downIds;
    }

    public long getId() {
        return id;
    }

    public Date getTime() {
        return time;
    }

    public List<Long> getUpIds() {
        return upIds;
    }

    public long getUser_id() {
        return userId;
    }

    /**
     * Narrows the long id to int and keeps its low 32 bits. For example, ids 1 and 4294967297
     * share the hash 1 but stay unequal under equals.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setComments(List<Confess> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownIds(List<Long> downIds) {
        this.downIds = downIds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUpIds(List<Long> upIds) {
        this.upIds = upIds;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
