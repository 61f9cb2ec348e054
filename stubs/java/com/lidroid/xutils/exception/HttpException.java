// Stand-in for xUtils 2 HttpException: a transport failure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(Throwable cause) {
		super(cause);
	}
}
