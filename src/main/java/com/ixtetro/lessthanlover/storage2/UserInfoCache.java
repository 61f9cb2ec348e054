package com.ixtetro.lessthanlover.storage2;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lover.api.UserInfoCallback;
import com.ixtetro.lover.model.User;

import java.util.HashMap;

/**
 * Chat partners by IM token, in memory. A miss returns a placeholder that needs an update and
 * fills itself from user/get_user_by_im_token, then calls its GotDetailInfo callback.
 */
public final class UserInfoCache {

	static final HashMap<String, LoginUser> users = new HashMap<>();

	public static void ClearAll() {
		users.clear();
	}

	public static void addUserInfo(LoginUser user) {
		users.put(user.getImToken(), user);
	}

	public static LoginUser getUserInfoByToken(final String imToken) {
		LoginUser cached = users.get(imToken);
		if (cached != null) {
			return cached;
		}
		final LoginUser user = new LoginUser(imToken);
		users.put(imToken, user);
		UserApi.getUserInfoByIMToken(imToken, new UserInfoCallback() {

			@Override
			public void onUserInfoGot(int errCode, User info) {
				if (errCode != 0 || info == null) {
					// Forgotten, so the next lookup asks the server again.
					users.remove(imToken);
					return;
				}
				user.setId(info.getUser_id());
				user.setName(info.getName());
				user.setImgUrl(info.getPortrait());
				user.setSex(info.getGender());
				user.setSignature(info.getSignature());
				user.setBirthDay(info.getBirthday());
				user.setPhoneNum(info.getPhone());
				user.setNeedUpdate(false);
				if (user.getGotDetailInfoCallBack() != null) {
					user.getGotDetailInfoCallBack().GotDetailInfo();
				}
			}
		});
		return user;
	}
}
