/*
 * Holds a user's level, life and money as ints, together with the user id, under the annotated
 * keys. The accessors do not check or clamp anything, so a negative life or money value is stored
 * as given.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class UserStatus implements IJsonable {

    @JSONField(name = "level")
    private int level;

    @JSONField(name = "life")
    private int life;

    /**
     * money here is an int, unlike the double amounts in Order and PaymentRecord.
     */
    @JSONField(name = "money")
    private int money;

    @JSONField(name = "user_id")
    private long userId;

    public int getLevel() {
        return level;
    }

    public int getLife() {
        return life;
    }

    public int getMoney() {
        return money;
    }

    public long getUser_id() {
        return userId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
