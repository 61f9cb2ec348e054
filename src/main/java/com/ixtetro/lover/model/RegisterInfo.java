/*
 * Registration payload that the client fills in with phone, name, password, gender, birthday and
 * portrait, each written under its @JSONField key when serialized. This final class has plain
 * accessors only. Nothing here checks formats, transforms the password or requires any field, so
 * an unset gender stays 0 and unset strings stay null.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

/**
 * 用户注册提交信息
 */

public final class RegisterInfo implements IJsonable {
    /**
     * 手机号
     */
    @JSONField(name = "phone")
    private String phone;
    /**
     * 用户姓名
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 密码
     */
    @JSONField(name = "password")
    private String password;
    /**
     * 性别
     */
    @JSONField(name = "gender")
    private int gender;
    /**
     * 生日
     */
    @JSONField(name = "birthday")
    private Date birthday;
    /**
     * 头像
     */
    @JSONField(name = "portrait")
    private String portrait;

    public final Date getBirthday() {
        return birthday;
    }

    /**
     * gender is an int code stored unchanged; no range is enforced here.
     */
    public final int getGender() {
        return gender;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the password string exactly as it was set, with no transformation.
     */
    public final String getPassword() {
        return password;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPortrait() {
        return portrait;
    }

    /**
     * Stores the given Date reference, so later changes to that Date object show through
     * getBirthday.
     */
    public final void setBirthday(Date date) {
        birthday = date;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setName(String string) {
        name = string;
    }

    public final void setPassword(String string) {
        password = string;
    }

    public final void setPhone(String string) {
        phone = string;
    }

    public final void setPortrait(String string) {
        portrait = string;
    }
}
