/*
 * Callback receiving a result code and the Notice loaded for sharing.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Notice;

public interface ShareDataListener {
	void onShareDataLoaded(int resultCode, Notice notice);
}
