/*
 * Callback receiving a result code and a list of confessions as Moment objects.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Moment;

import java.util.List;

public interface GetConfessionsListener {
	void onGetConfessions(int resultCode, List<Moment> confessionList);
}
