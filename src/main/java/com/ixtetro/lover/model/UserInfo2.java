/*
 * Holds a user's profile (id, name, phone, gender, portrait, signature and birthday) together with
 * three separate tokens for push, im and verify. Each field maps to the key in its annotation and
 * is stored and returned without checks.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public class UserInfo2 implements IJsonable {
    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "phone")
    private String phone;

    /**
     * gender is a plain int, and nothing here limits which values it may take.
     */
    @JSONField(name = "gender")
    private int gender;

    @JSONField(name = "portrait")
    private String portrait;

    @JSONField(name = "signature")
    private String signature;

    @JSONField(name = "birthday")
    private Date birthday;

    /**
     * The three tokens are independent strings: setting one leaves the others as they were, and
     * any of them may be null.
     */
    @JSONField(name = "push_token")
    private String pushToken;

    @JSONField(name = "im_token")
    private String imToken;

    @JSONField(name = "verify_token")
    private String verifyToken;

    /**
     * Accessor names such as getIm_token and getPush_token spell the JSON keys rather than the
     * camel-case fields.
     */
    public Date getBirthday() { return birthday; }

    public int getGender() {
        return gender;
    }

    public String getIm_token() { return imToken; }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPush_token() {
        return pushToken;
    }

    public String getSignature() {
        return signature;
    }

    public long getUser_id() {
        return userId;
    }

    public String getVerify_token() {
        return verifyToken;
    }

    public void setBirthday(Date birthday) { this.birthday = birthday; }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIm_token(String imToken) { this.imToken = imToken; }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPush_token(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }

    public void setVerify_token(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
