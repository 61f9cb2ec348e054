package com.ixtetro.lessthanlover.storage2;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.ReadableStar;

import java.util.List;

/**
 * The confession board as last seen by the logged-in user (star positions, read marks, votes),
 * kept in DataCache.
 */
public final class ConfessionCache {

	static String key() {
		return "CONFESSIONS_" + LoginUser.getLastLoginUser().getId();
	}

	public static void saveMyConfessions(List<ReadableStar> confessions) {
		DataCache.store().put(key(), confessions == null ? "" : JSON.toJSONString(confessions));
	}

	/** Null when nothing was saved. */
	public static List<ReadableStar> getCacheMyConfessions() {
		String s = DataCache.read(key());
		return s == null ? null : JSON.parseArray(s, ReadableStar.class);
	}
}
