/*
 * Receives UserApi.getShields results as a status code and ImUser list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.ImUser;

import java.util.List;

public interface ShieldsCallback {

	void onGetShields(int errCode, List<ImUser> shieldedUsers);
}
