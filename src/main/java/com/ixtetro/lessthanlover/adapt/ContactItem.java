/*
 * Holds one row of a contact list, which is either a section title (the title flag plus its text)
 * or a contact pairing address-book data with a user's base info, a mark, and registered and
 * selected flags. It has only getters and setters and no other logic.
 */
package com.ixtetro.lessthanlover.adapt;

import com.ixtetro.lover.model.User;

public final class ContactItem {
	private User userBaseInfo;// 用户基本信息
	/**
	 * Fully qualified because the bean package has a different class with this same simple name.
	 */
	private com.ixtetro.lessthanlover.bean.ContactItem contacts; // 通讯录基本信息
	private int mark;
	boolean registered;// 是否注册
	boolean selected;// 是否选中
	boolean titleFlag;// 是否是标题
	private String title;// 标题

	public com.ixtetro.lessthanlover.bean.ContactItem getContacts() {
		return contacts;
	}

	public int getMark() {
		return mark;
	}

	public String getTitle() {
		return title;
	}

	public User getUserBaseInfo() {
		return userBaseInfo;
	}

	public boolean isRegisted() {
		return registered;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isTitle() {
		return titleFlag;
	}

	public void setContacts(com.ixtetro.lessthanlover.bean.ContactItem contacts) {
		this.contacts = contacts;
	}

	public void setIsRegisted(boolean registed) {
		registered = registed;
	}

	public void setIsSelected(boolean paramBoolean) {
		selected = paramBoolean;
	}

	public void setIsTitle(boolean titleFlag) {
		this.titleFlag = titleFlag;
	}

	public void setMark(int paramInt) {
		mark = paramInt;
	}

	public void setTitle(String paramString) {
		title = paramString;
	}

	public void setUserBaseInfo(User paramUserBaseInfo) {
		userBaseInfo = paramUserBaseInfo;
	}
}
