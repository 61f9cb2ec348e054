/*
 * Identity data for instant messaging: a user's id, display name, portrait and IM token. Each
 * value is read from and written to the JSON key given on its field.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class ImUser implements IJsonable {

    /**
     * 用户名
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 用户id
     */
    @JSONField(name = "user_id")
    private long userId;

    /**
     * 即时通讯token
     */
    @JSONField(name = "im_token")
    private String imToken;

    /**
     * Holds whatever string the JSON supplies for portrait; no format check happens here.
     */
    @JSONField(name = "portrait")
    private String portrait;


    /**
     * Accessor names follow the snake_case JSON keys im_token and user_id instead of the camelCase
     * field names.
     */
    public String getIm_token() {
        return imToken;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public long getUser_id() {
        return userId;
    }

    public void setIm_token(String imToken) {
        this.imToken = imToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
