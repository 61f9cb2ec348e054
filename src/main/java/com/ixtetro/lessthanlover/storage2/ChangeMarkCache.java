package com.ixtetro.lessthanlover.storage2;

import java.util.HashSet;

/**
 * Ids of the users whose love mark the logged-in user changed in this run.
 */
public final class ChangeMarkCache {

	static final HashSet<Long> changed = new HashSet<>();

	public static void SetHasChange(long userId) {
		changed.add(userId);
	}
}
