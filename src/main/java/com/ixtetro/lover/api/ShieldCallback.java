/*
 * Receives the status code from UserApi.shield.
 */
package com.ixtetro.lover.api;

public interface ShieldCallback {

	void onShieldDone(int errCode);
}
