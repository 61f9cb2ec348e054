package com.ixtetro.lover.api.client;

import com.ixtetro.lover.utils.AppLog;

public final class ClientConfig {

	/**
	 * Enable or disable test mode.
	 * 
	 * @param enable
	 *            true-enable, false-disable(which means product mode)
	 */
	public static void enableTestMode(boolean enable) {
		// Clients read this at class load; logging turns on for either value.
		BaseClient.enabled = enable;
		AppLog.setAllLogOn();
	}
}
