// Stands in for the Yuntongxun IM SDK's message: the fields the app reads and sets.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;

public class ECMessage implements Cloneable {

	public enum Type { TXT, IMAGE, VOICE }

	public enum Direction { SEND, RECEIVE }

	public enum MessageStatus { SENDING, SUCCESS, FAILED }

	private Type type;
	private Direction direction = Direction.SEND;
	private MessageStatus msgStatus;
	private String msgId;
	private String form;
	private String to;
	private String nickName;
	private String sessionId;
	private String userData;
	private long msgTime;
	private ECMessageBody body;

	public static ECMessage createECMessage(Type type) {
		ECMessage m = new ECMessage();
		m.type = type;
		return m;
	}

	/** The copy its addressee receives; a file body keeps only its remote url. */
	ECMessage received() {
		ECMessage m;
		try {
			m = (ECMessage) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
		m.direction = Direction.RECEIVE;
		m.msgStatus = MessageStatus.SUCCESS;
		m.sessionId = form;
		m.body = body.copy();
		if (m.body instanceof ECFileMessageBody) ((ECFileMessageBody) m.body).setLocalUrl(null);
		return m;
	}

	public Type getType() { return type; }

	public Direction getDirection() { return direction; }

	public void setDirection(Direction direction) { this.direction = direction; }

	public MessageStatus getMsgStatus() { return msgStatus; }

	void setMsgStatus(MessageStatus msgStatus) { this.msgStatus = msgStatus; }

	public String getMsgId() { return msgId; }

	public void setMsgId(String msgId) { this.msgId = msgId; }

	/** The sender's account; sendMessage fills it with the logged-in one unless set (a test sends as another account). */
	public String getForm() { return form; }

	public void setForm(String form) { this.form = form; }

	public String getTo() { return to; }

	public void setTo(String to) { this.to = to; }

	public String getNickName() { return nickName; }

	void setNickName(String nickName) { this.nickName = nickName; }

	public String getSessionId() { return sessionId; }

	void setSessionId(String sessionId) { this.sessionId = sessionId; }

	public String getUserData() { return userData; }

	public void setUserData(String userData) { this.userData = userData; }

	public long getMsgTime() { return msgTime; }

	public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

	public ECMessageBody getBody() { return body; }

	public void setBody(ECMessageBody body) { this.body = body; }
}
