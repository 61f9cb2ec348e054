/*
 * Receives the status code from FollowApi.mark.
 */
package com.ixtetro.lover.api;

public interface MarkCallback {

	void onMarkdone(int errCode);

}
