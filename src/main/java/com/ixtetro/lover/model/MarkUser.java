/*
 * Records one mark that the user user_id gives to another user, with that user's phone, name and a
 * mark level, under the annotated JSON keys. The class is final and its accessors store and return
 * values without checks, so a level outside any range is kept as given, and so is a record whose
 * user_id equals its mark_user_id.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class MarkUser implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "mark_user_id")
    private long markUserId;

    @JSONField(name = "mark_user_phone")
    private String markUserPhone;

    @JSONField(name = "mark_user_name")
    private String markUserName;

    /**
     * A plain int that is zero until setMark_level is called.
     */
    @JSONField(name = "mark_level")
    private int markLevel;

    public final int getMark_level() {
        return markLevel;
    }

    /**
     * Accessor names with underscores, such as getMark_user_id and getMark_user_phone, match the
     * JSON keys rather than the field names.
     */
    public final long getMark_user_id() { return markUserId; }

    public final String getMark_user_name() { return markUserName; }

    public final String getMark_user_phone() { return markUserPhone; }

    public final long getUser_id() { return userId; }

    public final void setMark_level(int markLevel) {
        this.markLevel = markLevel;
    }

    public final void setMark_user_id(long markUserId) {
        this.markUserId = markUserId;
    }

    public final void setMark_user_name(String name) { this.markUserName = name;}

    public final void setMark_user_phone(String markUserPhone) { this.markUserPhone = markUserPhone; }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
