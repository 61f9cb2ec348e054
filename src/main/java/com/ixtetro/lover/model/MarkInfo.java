/*
 * Extends User with two extra ints, mark and type, so a MarkInfo can be passed wherever a User is
 * expected while also carrying these values.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class MarkInfo extends User implements IJsonable {

    @JSONField(name = "mark")
    private int mark;

    @JSONField(name = "type")
    private int type;

    public int getMark() {
        return mark;
    }

    public int getType() {
        return type;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
