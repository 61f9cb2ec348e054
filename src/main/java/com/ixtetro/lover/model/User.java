/*
 * Basic user record that other models embed; Task uses it for its assignees and its getter. It
 * holds id, name, phone, gender, portrait, signature, birthday, token and the registered flag,
 * each under its @JSONField key. Compared with Profile it lacks the counters, flower data and
 * education and work details, and the fields the two classes share use the same JSON keys, so one
 * JSON object can fill either class.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

/**
 * 用户信息
 */

public class User implements IJsonable {

    /**
     * 用户id
     */
    @JSONField(name = "user_id")
    private long userId;

    /**
     * 用户名
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 用户手机号
     */
    @JSONField(name = "phone")
    private String phone;

    /**
     * 性别
     */
    @JSONField(name = "gender")
    private int gender;

    /**
     * 头像url
     */
    @JSONField(name = "portrait")
    private String portrait;

    /**
     * 个人签名
     */
    @JSONField(name = "signature")
    private String signature;

    /**
     * 生日
     */
    @JSONField(name = "birthday")
    private Date birthday;

    /**
     * 应用token
     */
    @JSONField(name = "token")
    private String token;

    /**
     * 标记是否已注册
     */
    @JSONField(name = "registered")
    private boolean registered;


    public Date getBirthday() {
        return birthday;
    }

    /**
     * gender is an int code passed through unchanged.
     */
    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    /**
     * The accessor is spelled after the JSON key user_id; the long defaults to 0 when the key is
     * missing.
     */
    public long getUser_id() {
        return userId;
    }

    /**
     * Stays false unless the JSON sets registered to true.
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Keeps the given Date reference as is.
     */
    public void setBirthday(Date date) {
        this.birthday = date;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Stores the token string as given; nothing in this class reads or checks it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
