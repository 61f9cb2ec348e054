/*
 * Holds one province with its id, name and a numeric type under the keys provinceID, pname and
 * type. The fields have package access, so code in this package can read or change them without
 * using the final accessors.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class Province implements IJsonable {

    @JSONField(name = "provinceID")
    int provinceId;

    @JSONField(name = "pname")
    String pname;

    @JSONField(name = "type")
    int type;

    public final String getPname() {
        return pname;
    }

    public final int getProvinceID() {
        return provinceId;
    }

    public final int getType() {
        return type;
    }

    public final void setPname(String pname) {
        this.pname = pname;
    }

    public final void setProvinceID(int provinceId) { this.provinceId = provinceId; }

    public final void setType(int type) {
        this.type = type;
    }
}
