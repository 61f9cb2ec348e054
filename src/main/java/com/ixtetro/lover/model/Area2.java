/*
 * Holds one area row for JSON exchange: its own id, an areaID, a name and a numeric type, each
 * read and written through plain accessors with no checks.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class Area2 implements IJsonable {

    /**
     * These fields have package access, so code in this package can read or change them without
     * going through the accessors.
     */
    @JSONField(name = "id")
    int id;

    @JSONField(name = "areaID")
    int areaId;

    @JSONField(name = "name")
    String name;

    @JSONField(name = "type")
    int type;

    /**
     * The accessor pair getAreaID and setAreaID keeps the upper-case ID spelling of the JSON key
     * areaID, not the camel-case field name.
     */
    public int getAreaID() {
        return areaId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAreaID(int areaId) { this.areaId = areaId; }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
