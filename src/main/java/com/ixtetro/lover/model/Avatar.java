/*
 * Holds a portrait URL for a user id, mapped to the JSON keys url and user_id.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class Avatar implements IJsonable {

    @JSONField(name = "url")
    private String url;

    @JSONField(name = "user_id")
    private long userId;

    public String getUrl() {
        return url;
    }

    /**
     * The accessor names follow the JSON key user_id rather than the field name userId.
     */
    public long getUser_id() {
        return userId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
