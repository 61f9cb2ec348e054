/*
 * Envelope that pairs an int type code with an untyped data payload. Callers read type first, then
 * call getData with the matching class or TypeReference, which turns the held object into text and
 * parses that text with fastjson.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

/**
 * 多类型数据
 */

public class TypedData implements IJsonable {

    /** 数据类型 */
    @JSONField(name = "type")
    private int type;

    /** 数据实体，类型以type字段为准 */
    @JSONField(name = "data")
    private Object data;

    public Object getData() {
        return data;
    }

    /**
     * Parses data.toString() as JSON into the type of tr. Any failure, including a null data,
     * prints the stack trace and returns null.
     */
    public <T> T getData(TypeReference<T> tr) {
        T rv = null;
        try {
            rv = JSON.parseObject(data.toString(), tr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    /**
     * Works like the TypeReference form but takes a plain class, for example getData(User.class)
     * to read a user object.
     */
    public <T> T getData(Class<T> cls) {
        T rv = null;
        try {
            rv = JSON.parseObject(data.toString(), cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
