// Stand-in for Alipay's PayTask. Billing is not rebuilt: pay answers "cancelled" (6001) unless a test set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static String nextResult;

	public PayTask(Activity activity) {
	}

	/** Test hook: the result string the next pay call returns, e.g. "resultStatus={9000};memo={};result={...}". */
	public static synchronized void setNextResult(String result) {
		nextResult = result;
	}

	public String pay(String payInfo, boolean showLoading) {
		synchronized (PayTask.class) {
			String result = nextResult;
			nextResult = null;
			return result != null ? result : "resultStatus={6001};memo={cancelled};result={}";
		}
	}
}
