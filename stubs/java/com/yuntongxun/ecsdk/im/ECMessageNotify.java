// Stands in for the Yuntongxun IM SDK's message notice (here: a sent message was deleted by its addressee).
package com.yuntongxun.ecsdk.im;

public class ECMessageNotify {

	public enum NotifyType { DELETE }

	private final NotifyType notifyType;
	private final String msgId;

	public ECMessageNotify(NotifyType notifyType, String msgId) {
		this.notifyType = notifyType;
		this.msgId = msgId;
	}

	public NotifyType getNotifyType() { return notifyType; }

	public String getMsgId() { return msgId; }
}
