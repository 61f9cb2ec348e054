/*
 * Keeps the shield list in a static list that is loaded lazily from DataCache on first use. Every
 * change rewrites the whole list back as JSON.
 */
package com.ixtetro.lessthanlover.storage2;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lover.model.ImUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the logged-in user has shielded, kept in memory and in DataCache so it survives a
 * restart.
 */
public final class ShieldUserCache {

	static List<ImUser> users;

	static List<ImUser> list() {
		if (users == null) {
			String s = DataCache.read("SHIELD_USERS");
			// A missing or empty entry yields an empty list, never null.
			users = s == null ? new ArrayList<ImUser>() : JSON.parseArray(s, ImUser.class);
		}
		return users;
	}

	static void save() {
		DataCache.store().put("SHIELD_USERS", JSON.toJSONString(users));
	}

	/** Replaces the whole list with the server's. */
	public static void SaveShieldUser(List<ImUser> shields) {
		users = shields == null ? new ArrayList<ImUser>() : new ArrayList<>(shields);
		save();
	}

	public static void AddShieldUser(ImUser user) {
		// The remove call goes through list(), which loads users, so users is non-null at the add
		// below. Removing first keeps a user's id in the list at most once.
		remove(user);
		users.add(user);
		save();
	}

	public static void DelShieldUser(ImUser user) {
		remove(user);
		save();
	}

	static void remove(ImUser user) {
		// The loop walks backwards so that remove(i) does not skip the element that shifts into
		// slot i. It drops every entry with the same user id.
		for (int i = list().size() - 1; i >= 0; i--) {
			if (users.get(i).getUser_id() == user.getUser_id()) {
				users.remove(i);
			}
		}
	}

	public static boolean InShieldList(String imToken) {
		for (ImUser u : list()) {
			// A null token never matches.
			if (imToken != null && imToken.equals(u.getIm_token())) {
				return true;
			}
		}
		return false;
	}
}
