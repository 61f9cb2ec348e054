/*
 * Holds a short view of a user (id, name, birthday, portrait and signature) under the annotated
 * keys. The class is final and only stores and returns what it is given.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public final class UserBrief implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "name")
    private String name;

    /**
     * birthday is a java.util.Date, which can be changed in place, and the setter keeps the same
     * object, so a caller that later changes that Date also changes this brief.
     */
    @JSONField(name = "birthday")
    private Date birthday;

    /**
     * portrait is a plain string, and nothing here checks its form.
     */
    @JSONField(name = "portrait")
    private String portrait;

    @JSONField(name = "signature")
    private String signature;

    public final Date getBirthday() {
        return birthday;
    }

    public final String getName() {
        return name;
    }

    public final String getPortrait() {
        return portrait;
    }

    public final String getSignature() {
        return signature;
    }

    public final long getUser_id() {
        return userId;
    }

    public final void setBirthday(Date birthday) { this.birthday = birthday; }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public final void setSignature(String signature) { this.signature = signature; }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
