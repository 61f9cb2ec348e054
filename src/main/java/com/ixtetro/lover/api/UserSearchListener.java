/*
 * Callback receiving a result code and a list of Area2 areas.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Area2;

import java.util.List;

public interface UserSearchListener {
	void onSearchDone(int resultCode, List<Area2> areas);
}
