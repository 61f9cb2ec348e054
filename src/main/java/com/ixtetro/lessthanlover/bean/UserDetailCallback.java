/*
 * Callback with one method, run once a user's detailed info is available; LoginUser holds one of
 * these callbacks.
 */
package com.ixtetro.lessthanlover.bean;

public interface UserDetailCallback {

    /**
     * 获取到详细信息后的回调.
     */
    public void GotDetailInfo();

}
