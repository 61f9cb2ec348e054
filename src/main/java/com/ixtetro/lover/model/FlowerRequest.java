/*
 * Carries a request from one user about a flower owner, with a type, an amount of money and a
 * verify token, all under the JSON keys named in the annotations. The class is final and does no
 * validation, so callers read back exactly what was set.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class FlowerRequest implements IJsonable {

    @JSONField(name = "user_id")
    private long userId;

    @JSONField(name = "flower_owner_id")
    private long flowerOwnerId;

    @JSONField(name = "type")
    private int type;

    @JSONField(name = "money")
    private int money;

    /**
     * Kept as an opaque string that this class neither checks nor clears; it travels with the
     * other fields under the key verify_token.
     */
    @JSONField(name = "verify_token")
    private String verifyToken;

    public final long getFlower_owner_id() {
        return flowerOwnerId;
    }

    public final int getMoney() {
        return money;
    }

    public final int getType() {
        return type;
    }

    public final long getUser_id() {
        return userId;
    }

    public final String getVerify_token() {
        return verifyToken;
    }

    public final void setFlower_owner_id(long flowerOwnerId) {
        this.flowerOwnerId = flowerOwnerId;
    }

    public final void setMoney(int money) {
        this.money = money;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUser_id(long userId) {
        this.userId = userId;
    }

    public final void setVerify_token(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
