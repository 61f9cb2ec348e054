/*
 * Calls the follow endpoints: each method builds a JSON body or sends the given model, posts it
 * with the client's own NetClient and reports an integer code to the callback, with parsed data
 * where there is any. The codes are shared: -1 means a transport failure, -2 a non-200 status,
 * null body or unparseable reply, 0 server code 10000, and 2 any other server code. mark also maps
 * 10301 to 3. Data is parsed only on 0; other outcomes pass null, or 0 for the count.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.FollowApi;
import com.ixtetro.lover.api.FollowerCountCallback;
import com.ixtetro.lover.api.FollowersCallback;
import com.ixtetro.lover.api.FolloweeCallback;
import com.ixtetro.lover.api.MarkCallback;
import com.ixtetro.lover.model.MarkInfo;
import com.ixtetro.lover.model.MarkUser;
import com.ixtetro.lover.model.UserDetail;
import com.ixtetro.lover.net.ApiResponse;
import com.ixtetro.lover.net.NetClient;

import java.util.List;

public final class FollowClient extends BaseClient implements FollowApi {

	/**
	 * Fixed from the enabled flag when the class initializes, so test mode must be set before
	 * FollowClient is first used.
	 */
	private static final String FOLLOW_URL;
	private NetClient httpHelper;
	static {
		FOLLOW_URL = enabled ? (testServerUrl + "/lessthanlover/tjtt/follow") : (serverUrl + "/lessthanlover/tjtt/follow");
	}

	public FollowClient(Context context) {
		super();
		httpHelper = new NetClient(context);
		this.context = context;
	}

	@Override
	public void getMyFollowee(long user_id, final FolloweeCallback callback) {
		String url = FOLLOW_URL + "/get_my_followee";
		JSONObject json = new JSONObject();
		json.put("user_id", user_id);
		httpHelper.doPost(url, json, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				callback.onGetMyFollowee(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							// The TypeReference keeps the UserDetail element type through erasure,
							// so the list is built with typed elements.
							List<UserDetail> markInfos = apiRep.getData(new TypeReference<List<UserDetail>>() {
							});
							callback.onGetMyFollowee(0, markInfos);
						} else {
							callback.onGetMyFollowee(2, null);
						}
					} else {
						callback.onGetMyFollowee(-2, null);
					}
				} else {
					callback.onGetMyFollowee(-2, null);
				}
			};
		});
	}

	@Override
	public void getMyFollowers(long user_id, final FollowersCallback callback) {
		String url = FOLLOW_URL + "/get_my_followers";
		JSONObject json = new JSONObject();
		json.put("user_id", user_id);
		httpHelper.doPost(url, json, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				callback.onGetMyFollowers(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							// Followers come back as MarkInfo entries, unlike the followee list,
							// which is read as UserDetail.
							List<MarkInfo> markInfos = apiRep.getData(new TypeReference<List<MarkInfo>>() {
							});
							callback.onGetMyFollowers(0, markInfos);
						} else {
							callback.onGetMyFollowers(2, null);
						}
					} else {
						callback.onGetMyFollowers(-2, null);
					}
				} else {
					callback.onGetMyFollowers(-2, null);
				}
			};
		});
	}

	@Override
	public void getMyFollowerCount(long user_id, final FollowerCountCallback callback) {
		String url = FOLLOW_URL + "/get_my_follower_count";
		JSONObject json = new JSONObject();
		json.put("user_id", user_id);
		httpHelper.doPost(url, json, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				// The count argument is 0 on every failure path, so callers must check the code to
				// tell a failure from a real count of zero.
				callback.onGetFollowerCount(-1, 0);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							// The data field is read as a single Integer and unboxed.
							int follower_count = apiRep.getData(Integer.class).intValue();
							callback.onGetFollowerCount(0, follower_count);
						} else {
							callback.onGetFollowerCount(2, 0);
						}
					} else {
						callback.onGetFollowerCount(-2, 0);
					}
				} else {
					callback.onGetFollowerCount(-2, 0);
				}
			};
		});

	}

	@Override
	public void mark(final MarkUser markUser, final MarkCallback callback) {
		String url = FOLLOW_URL + "/mark";
		// The MarkUser model itself is the request body, unlike the other methods here, which
		// build a JSON object holding only user_id.
		httpHelper.doPost(url, markUser, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				callback.onMarkdone(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							callback.onMarkdone(0);
						} else if (apiRep.getErrcode() == 10301) {
							callback.onMarkdone(3);
						} else {
							callback.onMarkdone(2);
						}
					} else {
						callback.onMarkdone(-2);
					}
				} else {
					callback.onMarkdone(-2);
				}
			};
		});
	}
}
