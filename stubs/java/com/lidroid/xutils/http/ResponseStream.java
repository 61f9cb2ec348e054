// Stand-in for xUtils 2 ResponseStream: the reply of sendSync, already read.
package com.lidroid.xutils.http;

public final class ResponseStream {
	private final int statusCode;
	private final String text;

	public ResponseStream(int statusCode, String text) {
		this.statusCode = statusCode;
		this.text = text;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String readString() {
		return text;
	}
}
