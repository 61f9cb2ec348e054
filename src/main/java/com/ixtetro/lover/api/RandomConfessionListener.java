/*
 * Callback receiving a result code and one randomly chosen confession.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Moment;

public interface RandomConfessionListener {
	void onGetRandomConfession(int resultCode, Moment confession);
}
