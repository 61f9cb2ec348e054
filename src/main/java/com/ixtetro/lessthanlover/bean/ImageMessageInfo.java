/*
 * Snapshot of an SDK image message body: local path, remote address, thumbnail path, file name and
 * extension. ECMessageForDb serializes it to JSON as the stored message text for image messages.
 * The no-arg constructor and the setters let an instance be filled from that JSON.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;

public class ImageMessageInfo implements IJsonable {

    private String localUrl;
    private String remoteUrl;
    private String thumbnailFileUrl;//缩略图路径
    private String fileName;
    private String fileExt;

    public ImageMessageInfo() {
    }

    /**
     * Copies the five values once, as the body holds them at this moment. Later changes to the
     * body show up only in a new instance, such as the one ECMessageForDb.Reset builds.
     */
    public ImageMessageInfo(ECImageMessageBody eb) {
        thumbnailFileUrl = eb.getThumbnailFileUrl();
        fileExt = eb.getFileExt();
        fileName = eb.getFileName();
        localUrl = eb.getLocalUrl();
        remoteUrl = eb.getRemoteUrl();
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getThumbnailFileUrl() {
        return thumbnailFileUrl;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setThumbnailFileUrl(String thumbnailFileUrl) {
        this.thumbnailFileUrl = thumbnailFileUrl;
    }


}
