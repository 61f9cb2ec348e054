/*
 * Delivers a status code with a list of UserSummary entries to its implementer.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserSummary;

import java.util.List;

public interface MonthKeeperCallback {

	void onMonthKeeperGet(int errCode, List<UserSummary> display);

}
