/*
 * Describes a public service message: a type, a title, content, an image and a share icon, plus an
 * activity name or a web address. The static getters return the type codes 0, 1 and 2 for activity
 * jump, web jump and text only. Nothing in this class checks type against them.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;

public class PublicService implements IJsonable {

    public static int getActivityJump() {
        return 0;
    }

    public static int getWebJump() {
        return 1;
    }

    public static int getOnlyText() {
        return 2;
    }

    /**
     * Defaults to 0, the same code getActivityJump returns.
     */
    private int type;
    private String title;
    private String activity;
    private String url;
    private String content;
    private String imgUrl;
    private String shareIcon;

    public String getActivity() {
        return activity;
    }

    /**
     * ECMessageForDb stores this content as the message of a text message that has no user data.
     */
    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
