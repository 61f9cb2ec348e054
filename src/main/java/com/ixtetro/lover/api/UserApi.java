/*
 * Declares the user operations: money amounts, order numbers, charges and records; profile lookups
 * by phone, id or IM token; profile edits; shielding; sign and invite codes; login, registration
 * and password reset; and classmate, fellow and general user searches. Each method returns nothing
 * and passes its result to the callback given as its last parameter.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Friend;
import com.ixtetro.lover.model.ProfileCodes;
import com.ixtetro.lover.model.RegisterInfo;
import com.ixtetro.lover.model.UserBackground;
import com.ixtetro.lover.model.UserBrief;

import java.util.List;

public interface UserApi {

	/**
	 * 取得用户感情币货币值
	 * @param userId
	 * @param callback
	 */
	public abstract void getMyMoney(long userId, MoneyGotCallback callback);

	public abstract void generateOrderNum(long userId,
			double amount, OrderNumCallback callback);

	public abstract void cancelOrder(long userId,
			String orderNum, CancelOrderCallback callback);

	/**
	 * Refers to the charge order by an int id, whereas cancelOrder takes the order number string
	 * that generateOrderNum reports.
	 */
	public abstract void exchangeMoney(long userId, int chargeOrderId,
			ExchangeMoneyCallback callback);

	public abstract void getUserInfoByPhone(String ownerTel,
			UserInfoCallback callback);

	/**
	 * 修改用户基本信息
	 * @param user
	 * @param callback
	 */
	public abstract void modifyUserBaseData(UserBrief user,
			ModifyUserBaseCallback callback);

	/**
	 * 修改用户详细信息
	 * @param userDetail
	 * @param callback
	 */
	public abstract void modifyUserDetailData(
			UserBackground userDetail,
			ModifyUserDetailCallback callback);

	/**
	 * 请求用户基本信息
	 * @param ownerTelList
	 * @param callback
	 */
	public abstract void getUsersByPhone(List<String> ownerTelList,
			UserInfoListCallback callback);

	public abstract void getMoneyRecord(long userId,
			MoneyRecordCallback callback);

	/**
	 * Pairs with cancelShield, which takes the same two user ids in the same order; getShields
	 * returns an ImUser list for one user id.
	 */
	public abstract void shield(long shieldUserId,
			long shieldedUserId, ShieldCallback callback);

	/**
	 * 取得用户详细信息
	 * @param shieldUserId
	 * @param shieldedUserId
	 * @param callback
	 */
	public abstract void getUserDetailInfo(long shieldUserId,
			long shieldedUserId, UserDetailCallback callback);

	public abstract void getShields(long userId, ShieldsCallback callback);

	public abstract void cancelShield(long shieldUserId,
			long shieldedId, CancelShieldCallback callback);

	public abstract void getSign(String phone, SignCallback callback);

	public abstract void getInviteCode(long userId, InviteCodeCallback callback);

	public abstract void login(String phone, String pass, LoginCallback callback);

	public abstract void forgetPassSendCode(String phone, ForgetPassSendCodeCallback callback);

	public abstract void forgetPassReset(String phone, String pass, String token, ForgetPassResetCallback callback);

	public abstract void registerSendCode(String phone, RegisterSendCodeCallback registerSendCodeCallback);

	/**
	 * Registration uses three calls, each with its own callback: registerSendCode takes the phone,
	 * registerVerifyCode the phone and a token, and register a RegisterInfo.
	 */
	public abstract void registerVerifyCode(String phone, String verifyToken, RegisterVerifyCodeCallback registerVerifyCodeCallback);

	public abstract void register(RegisterInfo registerInfo, RegisterCallback registerCallback);

	public abstract void resetVerifyToken(long userId, String oldVerifyToken, ResetTokenCallback resetTokenCallback);

	public abstract void saveSearchUser(Friend friend, SaveSearchUserCallback saveSearchUserCallback);

	/**
	 * Paged by an int page number along with a token; searchFellows takes the same parameters.
	 */
	public abstract void searchClassMates(long userId, String token, int page, ClassMatesCallback classMatesCallback);

	public abstract void searchFellows(long userId, String token, int page, FellowsCallback fellowsCallback);

	public abstract void searchUser(ProfileCodes profileCodes, SearchUserCallback searchUserCallback);

	public abstract void getUserInfoByIMToken(String token, UserInfoCallback callback);

	/**
	 * Unlike the other user-id methods, which take a long, this one takes the user id as an int.
	 */
	public abstract void getCharmMoney(int userId, CharmMoneyCallback charmMoneyCallback);
}
