// Stands in for the Yuntongxun IM SDK's person info: the nickname sent with an account's messages.
package com.yuntongxun.ecsdk;

public class PersonInfo {

	String userId;
	String nickName;

	public void setUserId(String userId) { this.userId = userId; }

	public void setNickName(String nickName) { this.nickName = nickName; }
}
