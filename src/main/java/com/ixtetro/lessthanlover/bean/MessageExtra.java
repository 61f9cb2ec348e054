/*
 * JSON shape parsed from a message's userData or, for a text message without user data, from its
 * body. ECMessageForDb reads burn through ifBurnMsg and takes the public service content as the
 * stored text. time and upUserId default to 0, the other fields to null or false.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;

public class MessageExtra implements IJsonable {

    private PublicService publicService;
    private long time =0;
    private long upUserId =0;
    private String name;
    private String imgUrl;
    /**
     * Stays false unless set, so ifBurnMsg reports false for extras without it.
     */
    private boolean burn;

    public boolean isBurn() {
        return burn;
    }

    public void setBurn(boolean burn) {
        this.burn = burn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PublicService getPublicService() {
        return publicService;
    }

    public void setPublicService(PublicService publicService) {
        this.publicService = publicService;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUpUserId() {
        return upUserId;
    }

    public void setUpUserId(long upUserId) {
        this.upUserId = upUserId;
    }
}
