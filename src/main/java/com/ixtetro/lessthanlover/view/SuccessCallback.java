/*
 * Declares one no-argument callback, onSuccess, for implementers to receive a notification.
 */
package com.ixtetro.lessthanlover.view;

public interface SuccessCallback {
	public void onSuccess();
}
