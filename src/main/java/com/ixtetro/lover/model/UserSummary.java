/*
 * Summarizes one user: id, name, gender, portrait, a contribution count, a moneyKeep flag, and
 * mark and bemark counts, each under the annotated JSON key. The class is final and its accessors
 * only store and return values.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class UserSummary implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "gender")
    private int gender;

    @JSONField(name = "portrait")
    private String portrait;

    /**
     * contribution is a plain int with no lower bound, so zero and negative values are stored as
     * given.
     */
    @JSONField(name = "contribution")
    private int contribution;

    /**
     * Read through isMoneyKeep, the boolean getter form; it is false until setMoneyKeep is called
     * and is independent of contribution.
     */
    @JSONField(name = "moneyKeep")
    private boolean moneyKeep;

    /**
     * mark and bemark use the same key names as in FlowerKeepRecord, so values can be copied
     * between the two without renaming.
     */
    @JSONField(name = "mark")
    private int mark;

    @JSONField(name = "bemark")
    private int bemark;

    public final int getBemark() {
        return bemark;
    }

    public final int getContribution() {
        return contribution;
    }

    public final int getGender() {
        return gender;
    }

    public final int getMark() { return mark; }

    public final String getName() {
        return name;
    }

    public final String getPortrait() {
        return portrait;
    }

    public final long getUser_id() {
        return userId;
    }

    public final boolean isMoneyKeep() {
        return moneyKeep;
    }

    public final void setBemark(int bemark) {
        this.bemark = bemark;
    }

    public final void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setMark(int mark) { this.mark = mark; }

    public final void setMoneyKeep(boolean moneyKeep) {
        this.moneyKeep = moneyKeep;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }
}
