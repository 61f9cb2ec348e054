/*
 * Snapshot of an SDK voice message body: local and remote paths, length, file name, duration and
 * extension. ECMessageForDb serializes it to JSON as the stored message for voice messages. The
 * no-arg constructor and the setters let an instance be filled from that JSON.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

public class VoiceMessageInfo implements IJsonable {

    private String localUrl;
    private String remoteUrl;
    private long length;
    private String fileName;
    private int duration;
    private String fileExt;

    public VoiceMessageInfo() {
    }

    /**
     * Copies the six values once, in whatever units the body reports them. Later changes to the
     * body show up only in a new instance, such as the one ECMessageForDb.Reset builds.
     */
    public VoiceMessageInfo(ECVoiceMessageBody evb) {
        localUrl = evb.getLocalUrl();
        remoteUrl = evb.getRemoteUrl();
        length = evb.getLength();
        fileName = evb.getFileName();
        duration = evb.getDuration();
        fileExt = evb.getFileExt();
    }

    public int getDuration() {
        return duration;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLength() {
        return length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }


}
