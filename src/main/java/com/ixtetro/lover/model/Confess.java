/*
 * Carries one confession post with its author, text, lists of up and down voter ids, and a time,
 * each mapped to a JSON key by its annotation. Two instances are equal when their id matches, and
 * hashCode is derived from the same id, so hash-based sets and maps treat posts with one id as a
 * single post.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;
import java.util.List;

public class Confess implements IJsonable {

    @JSONField(name = "id")
    long id;

    @JSONField(name = "confess_id")
    long confessId;

    @JSONField(name = "user_id")
    long userId;

    @JSONField(name = "content")
    String content;

    /**
     * The setter stores the caller's list itself, so later changes to that list show up here, and
     * null stays null.
     */
    @JSONField(name = "upIds")
    List<Long> upIds;

    @JSONField(name = "downIds")
    List<Long> downIds;

    @JSONField(name = "time")
    Date time;

    /**
     * Compares only id; confess_id, author, content and votes are ignored, and null or any other
     * type returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Confess) {
            Confess other = (Confess) o;
            return this.getId() == other.getId();
        }
        return false;
    }

    public long getConfess_id() { return confessId; }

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

    public long getUser_id() {
        return userId;
    }

    public List<Long> getUpIds() {
        return upIds;
    }

    /**
     * Narrows the long id to its low 32 bits, so ids 1 and 4294967297 both hash to 1 but stay
     * unequal; the equals contract still holds because equal ids always give equal hashes.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    public void setConfess_id(long confessId) { this.confessId = confessId; }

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
