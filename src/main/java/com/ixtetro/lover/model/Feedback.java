/*
 * Holds a feedback message and the id of the user who sent it, under the JSON keys user_id and
 * content; the class is final, so its accessors cannot be overridden.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class Feedback implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "content")
    private String content;

    public final String getContent() {
        return content;
    }

    public final long getUser_id() {
        return userId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
