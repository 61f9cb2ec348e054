/*
 * Holds one payment record: the paying user's id, the amount as a double, the order number and a
 * time.
 */
package com.ixtetro.lover.model;

import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public class PaymentRecord implements IJsonable {

    /**
     * Unlike the other models here, no field carries a JSONField name; the underscore spellings
     * order_num and user_id appear only in the accessor names.
     */
    private long userId;

    private double money;

    private String orderNum;

    private Date time;

    public double getMoney() {
        return money;
    }

    public String getOrder_num() {
        return orderNum;
    }

    public Date getTime() {
        return time;
    }

    public long getUser_id() {
        return userId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrder_num(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUser_id(long userId) {
        this.userId = userId;
    }
}
