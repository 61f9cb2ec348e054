// Stand-in for Umeng push's UMessage: a pushed message with its custom payload.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.Collections;

public class UMessage {
	public final String custom;

	public UMessage(String custom) {
		this.custom = custom;
	}

	public JSONObject getRaw() {
		return new JSONObject(Collections.singletonMap("custom", custom));
	}
}
