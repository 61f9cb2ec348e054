/*
 * Holds one order with its number, amount, content text, a numeric type, a status and a time, each
 * under the key named in its annotation. The accessors neither copy nor check anything.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

import java.util.Date;

public class Order implements IJsonable {

    @JSONField(name = "orderNum")
    private String orderNum;

    /**
     * Stored as a double, so amounts do not add exactly: 0.1 plus 0.2 gives 0.30000000000000004
     * rather than 0.3.
     */
    @JSONField(name = "money")
    private double money;

    @JSONField(name = "content")
    private String content;

    @JSONField(name = "type")
    private int type;

    /**
     * The setter keeps the Date object it is given, so a caller that changes that Date afterward
     * also changes this order's time.
     */
    @JSONField(name = "time")
    private Date time;

    @JSONField(name = "status")
    private int status;

    public String getContent() {
        return content;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getStatus() {
        return status;
    }

    public Date getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
