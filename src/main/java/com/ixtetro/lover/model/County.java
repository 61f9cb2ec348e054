/*
 * JSON-mapped county record tied to a province by provinceID, with coid as its own id and name as
 * its label.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class County implements IJsonable {
    @JSONField(name = "coid")
    int countyId;
    @JSONField(name = "provinceID")
    int provinceId;
    @JSONField(name = "name")
    String name;

    /**
     * The accessors use the JSON key spelling coid, while the field is named countyId.
     */
    public int getCoid() {
        return countyId;
    }

    public String getName() {
        return name;
    }

    public int getProvinceID() {
        return provinceId;
    }

    public void setCoid(int coid) {
        this.countyId = coid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceID(int provinceID) {
        this.provinceId = provinceID;
    }
}
