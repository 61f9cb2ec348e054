// Stand-in for xUtils 2 ResponseInfo: the HTTP status and the reply body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
	public final int statusCode;
	public final T result;

	public ResponseInfo(int statusCode, T result) {
		this.statusCode = statusCode;
		this.result = result;
	}

	@Override
	public String toString() {
		return statusCode + " " + result;
	}
}
