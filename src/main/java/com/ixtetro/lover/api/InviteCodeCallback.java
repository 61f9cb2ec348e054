/*
 * Receives UserApi.getInviteCode's status code and the code string.
 */
package com.ixtetro.lover.api;

public interface InviteCodeCallback {

	void onGetInviteCode(int errCode, String inviteCode);
}
