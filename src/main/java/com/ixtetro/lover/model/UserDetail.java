/*
 * Holds a full view of one user: identity and profile fields, a token, a registered flag, mark and
 * be_marked counts, an interaction count, birthday, last active time and mood. Every field maps to
 * the JSON key in its annotation, and the accessors neither check nor copy values. The class is
 * not final, so subclasses may add fields.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public class UserDetail implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "phone")
    private String phone;

    @JSONField(name = "gender")
    private int gender;

    @JSONField(name = "portrait")
    private String portrait;

    @JSONField(name = "signature")
    private String signature;

    /**
     * token is kept as a plain string next to the profile data, so it is carried under the key
     * token along with everything else in this object.
     */
    @JSONField(name = "token")
    private String token;

    /**
     * Read through isRegistered, the is-prefix form that bean conventions use for a boolean; it is
     * false until setRegistered is called.
     */
    @JSONField(name = "registered")
    private boolean registered;

    /**
     * be_marked and mark are two separate counts, and nothing here keeps them consistent with each
     * other.
     */
    @JSONField(name = "be_marked")
    private int beMarked;

    @JSONField(name = "birthday")
    private Date birthday;

    /**
     * interaction is a plain int with no bound, and it is zero until set.
     */
    @JSONField(name = "interaction")
    private int interaction;

    /**
     * Like birthday, active_time keeps the Date passed to its setter rather than a copy.
     */
    @JSONField(name = "active_time")
    private Date activeTime;

    @JSONField(name = "mark")
    private int mark;


    @JSONField(name = "mood")
    private String mood;

    /**
     * Underscore accessor names such as getActive_time and getBe_marked match the JSON keys, not
     * the camel-case fields.
     */
    public Date getActive_time() { return activeTime; }

    public int getBe_marked() {
        return beMarked;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getInteraction() {
        return interaction;
    }

    public int getMark() {
        return mark;
    }

    public String getMood() { return mood; }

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

    public long getUser_id() {
        return userId;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setActive_time(Date activeTime) { this.activeTime = activeTime; }

    public void setBe_marked(int beMarked) {
        this.beMarked = beMarked;
    }

    public void setBirthday(Date birthday) { this.birthday = birthday; }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMood(String mood) { this.mood = mood; }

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

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }

}
