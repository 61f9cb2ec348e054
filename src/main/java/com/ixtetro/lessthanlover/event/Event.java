package com.ixtetro.lessthanlover.event;

import de.greenrobot.event.EventBus;

/**
 * App-wide event on the default EventBus. Ids: 100-105 IM, 200/201 photo pick, 300 logout,
 * 301 login, 10010-10024 confessions.
 */
public class Event {

	private int id;
	private Object object;
	private String purpose;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void send() {
		EventBus.getDefault().post(this);
	}
}
