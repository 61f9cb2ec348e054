/*
 * Callback receiving a result code and a list of County areas.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.County;

import java.util.List;

public interface SearchListener {
	void onSearchDone(int resultCode, List<County> areas);
}
