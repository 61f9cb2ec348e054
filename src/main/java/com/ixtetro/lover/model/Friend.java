/*
 * Pairs a user id with a name and a numeric type for one friend entry, mapped to the keys user_id,
 * name and type. The accessors only store and return values.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class Friend implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "name")
    private String name;

    /**
     * type is a plain int with no range check, and it is zero until setType is called.
     */
    @JSONField(name = "type")
    private int type;

    public final String getName() {
        return name;
    }

    public final int getType() {
        return type;
    }

    public final long getUser_id() {
        return userId;
    }

    public final void setName(String name) { this.name = name; }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
