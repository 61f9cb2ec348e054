/*
 * Describes one keep record linking a flower owner to a keeper, with the keeper's name, gender and
 * portrait, a type, an amount of money, mark counts, added charm and a time. Every value is set
 * and read through unchecked accessors, and the JSON keys come from the field annotations. count
 * is the only field that starts at a value other than the Java default.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public class FlowerKeepRecord implements IJsonable {

    @JSONField(name = "flower_owner_id")
    private long flowerOwnerId;


    @JSONField(name = "keeper_id")
    private long keeperId;

    @JSONField(name = "keeper")
    private String keeper;

    @JSONField(name = "gender")
    private int gender;

    @JSONField(name = "type")
    private int type;

    /**
     * money is an int here, while Order and PaymentRecord keep money as a double, so values moved
     * between them need a conversion.
     */
    @JSONField(name = "money")
    private int money;

    @JSONField(name = "time")
    private Date time;

    @JSONField(name = "portrait")
    private String portrait;

    /**
     * mark and bemark are separate counters under the keys mark and bemark; nothing in this class
     * links them to each other or to addCharm.
     */
    @JSONField(name = "mark")
    private int mark;

    @JSONField(name = "bemark")
    private int bemark;

    @JSONField(name = "addCharm")
    private int addCharm;

    /**
     * Starts at 1 rather than 0, so a record built without setCount reports a count of one;
     * setCount still accepts zero or a negative number because nothing checks it.
     */
    @JSONField(name = "count")
    private int count = 1;

    public int getAddCharm() {
        return addCharm;
    }

    public int getBemark() {
        return bemark;
    }

    public int getCount() {
        return count;
    }

    /**
     * Accessor names such as getFlower_owner_id and getKeeper_id spell the JSON keys rather than
     * the camel-case field names.
     */
    public long getFlower_owner_id() {
        return flowerOwnerId;
    }

    public int getGender() {
        return gender;
    }

    public String getKeeper() {
        return keeper;
    }

    public long getKeeper_id() {
        return keeperId;
    }

    public int getMark() {
        return mark;
    }

    public int getMoney() {
        return money;
    }

    public String getPortrait() {
        return portrait;
    }

    public Date getTime() {
        return time;
    }


    public int getType() {
        return type;
    }

    public void setAddCharm(int addCharm) {
        this.addCharm = addCharm;
    }

    public void setBemark(int bemark) {
        this.bemark = bemark;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlower_owner_id(long flowerOwnerId) {
        this.flowerOwnerId = flowerOwnerId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setKeeper(String keeper) {
        this.keeper = keeper;
    }

    public void setKeeper_id(long keeperId) {
        this.keeperId = keeperId;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
