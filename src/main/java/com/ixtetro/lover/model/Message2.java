/*
 * One message tied to a user, with its type code, text and user_id mapped to JSON keys. The class
 * is final, so no subclass can add fields to this payload.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class Message2 implements IJsonable {
    /**
     * 相关用户
     */
    @JSONField(name = "user_id")
    private long userId;
    /**
     * 消息类型
     */
    @JSONField(name = "type")
    private int messageType;
    /**
     * 消息文本
     */
    @JSONField(name = "msg")
    private String message;

    public final String getMsg() {
        return message;
    }

    /**
     * The type code is returned as stored; this class checks no set of valid values.
     */
    public final int getType() {
        return messageType;
    }

    public final long getUser_id() {
        return userId;
    }

    public final void setMsg(String string) {
        message = string;
    }

    public final void setType(int type) {
        messageType = type;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
