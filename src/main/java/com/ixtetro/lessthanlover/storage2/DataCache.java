package com.ixtetro.lessthanlover.storage2;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * App-level cache over the file-backed key/value store: profiles, followee lists and the
 * once-a-day flower mark, each kept as fastjson text.
 */
public final class DataCache {

	static org.cache.store.DataCache store() {
		return org.cache.store.DataCache.get(MyApplication.getAppContext());
	}

	static String read(String key) {
		String s = store().getAsString(key);
		return s == null || s.length() == 0 ? null : s;
	}

	/** A null profile is ignored. */
	public static void SaveUserDetailInfo(Profile profile) {
		if (profile != null) {
			store().put("PROFILE_" + profile.getUser_id(), JSON.toJSONString(profile));
		}
	}

	public static Profile GetUserDetailInfo(long userId) {
		String s = read("PROFILE_" + userId);
		return s == null ? null : JSON.parseObject(s, Profile.class);
	}

	/** A null list clears the entry, so the next read misses. */
	public static void SaveMyFollowee(List<UserDetail> followees, long userId) {
		store().put("FOLLOWEE_" + userId, followees == null ? "" : JSON.toJSONString(followees));
	}

	public static List<UserDetail> GetMyFollowee(long userId) {
		String s = read("FOLLOWEE_" + userId);
		return s == null ? null : JSON.parseArray(s, UserDetail.class);
	}

	/** Records that me kept owner's flower today. */
	public static void PutFlowerCache(long me, long owner) {
		store().put("FLOWER_" + me + "_" + owner, today());
	}

	/** True when me already kept owner's flower today. */
	public static boolean GetFlowerCache(long me, long owner) {
		return today().equals(read("FLOWER_" + me + "_" + owner));
	}

	static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
}
