/*
 * Receives the status code from UserApi.cancelShield.
 */
package com.ixtetro.lover.api;

public interface CancelShieldCallback {

	void onCancelShieldDone(int errCode);
}
