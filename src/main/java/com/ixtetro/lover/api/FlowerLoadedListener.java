/*
 * Callback receiving a result code and the user's flower status.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserStatus;

public interface FlowerLoadedListener {
	void onFlowerLoaded(int resultCode, UserStatus status);
}
