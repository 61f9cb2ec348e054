/*
 * Sends the flower requests to the server as HTTP POSTs and turns each reply into a small integer
 * code for a listener or callback, which is the only way any method reports back. keepFlower first
 * attaches the user's stored verify token. When the server rejects that token, keepFlower asks
 * UserClient for a new one, saves it and sends the request once more. The other two methods post
 * only a user_id and parse typed data on success.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.FlowerApi;
import com.ixtetro.lover.api.FlowerKeepListener;
import com.ixtetro.lover.api.FlowerLoadedListener;
import com.ixtetro.lover.api.MonthKeeperCallback;
import com.ixtetro.lover.api.ResetTokenCallback;
import com.ixtetro.lover.model.FlowerRequest;
import com.ixtetro.lover.model.UserStatus;
import com.ixtetro.lover.model.UserSummary;
import com.ixtetro.lover.net.ApiResponse;
import com.ixtetro.lover.net.NetClient;
import com.ixtetro.lover.utils.AppLog;

import java.util.List;

public final class FlowerClient extends BaseClient implements FlowerApi {
	/**
	 * Base path for the flower endpoints, chosen between the test and production server from the
	 * enabled flag when the class is initialized, so changing test mode after FlowerClient is
	 * first used does not change it.
	 */
	private static final String FLOW_URL;
	private NetClient httpHelper;
	static {
		FLOW_URL = enabled ? (testServerUrl + "/lessthanlover/tjtt/flower") : (serverUrl + "/lessthanlover/tjtt/flower");
	}

	public FlowerClient(Context context) {
		super();
		httpHelper = new NetClient(context);
		this.context = context;
	}

	@Override
	public void keepFlower(final FlowerRequest req, final FlowerKeepListener listener) {
		final String verify_token = UserClient.getVerifyToken(req.getUser_id(), context);
		// A missing or empty stored token is reported as 4 at once, with no request sent, the same
		// code the server's 10401 maps to.
		if (verify_token == null || verify_token.equals("")) {
			listener.onFlowerKeep(4);
		} else {
			req.setVerify_token(verify_token);
			// The wrapping listener intercepts only code 5; every other code, including success 0,
			// is passed through unchanged.
			sendKeepFlower(req, new FlowerKeepListener() {

				@Override
				public void onFlowerKeep(int errcode) {
					// 5: token rejected by the server, reset it and retry once
					if (errcode == 5) {
						new UserClient(context).resetVerifyToken(req.getUser_id(), verify_token, new ResetTokenCallback() {
							@Override
							public void onResetToken(int errcode, String token) {
								if (errcode == 0) {
									UserClient.saveVerifyToken(req.getUser_id(), token, context);
									req.setVerify_token(token);
									// The retry reports to the caller's listener, not to the
									// wrapper, so a second 5 is delivered as it is and the reset
									// never loops.
									sendKeepFlower(req, listener);
								} else {
									AppLog.e("AbstractClient", "reset verify token for keepFlower failed!errcode=" + errcode);
									// A failed reset is reported as 5, the same code as the
									// rejection that triggered it.
									listener.onFlowerKeep(5);
								}
							}
						});
					} else {
						listener.onFlowerKeep(errcode);
					}
				}
			});
		}
	}

	/**
	 * Maps the reply as follows: transport failure gives -1, and a non-200 status, null body or
	 * unparseable body gives -2. Server codes 10000, 10109, 10401, 10402 and 10501 give 0, 3, 4, 5
	 * and 6, and any other server code gives 2.
	 */
	private void sendKeepFlower(final FlowerRequest req, final FlowerKeepListener listener) {
		String url = FLOW_URL + "/keep_flower";
		httpHelper.doPost(url, req, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				listener.onFlowerKeep(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							listener.onFlowerKeep(0);
						} else if (apiRep.getErrcode() == 10109) {
							listener.onFlowerKeep(3);
						} else if (apiRep.getErrcode() == 10401) {
							listener.onFlowerKeep(4);
						} else if (apiRep.getErrcode() == 10402) {
							listener.onFlowerKeep(5);
						} else if (apiRep.getErrcode() == 10501) {
							listener.onFlowerKeep(6);
						} else {
							listener.onFlowerKeep(2);
						}
					} else {
						listener.onFlowerKeep(-2);
					}
				} else {
					listener.onFlowerKeep(-2);
				}
			};

		});
	}

	/**
	 * On server code 10000 the data is read as a UserStatus and passed with 0; every other outcome
	 * passes null with -1, -2 or 2, as in sendKeepFlower.
	 */
	@Override
	public void getUserFlower(long user_id, final FlowerLoadedListener listener) {
		String url = FLOW_URL + "/get_user_flower";
		JSONObject json = new JSONObject();
		json.put("user_id", user_id);
		httpHelper.doPost(url, json, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				listener.onFlowerLoaded(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							UserStatus userStatus = apiRep.getData(UserStatus.class);
							listener.onFlowerLoaded(0, userStatus);
						} else {
							listener.onFlowerLoaded(2, null);
						}
					} else {
						listener.onFlowerLoaded(-2, null);
					}
				} else {
					listener.onFlowerLoaded(-2, null);
				}
			};
		});

	}

	@Override
	public void getMonthKeepers(long user_id, final MonthKeeperCallback callback) {
		String url = FLOW_URL + "/get_month_keepers";
		JSONObject json = new JSONObject();
		json.put("user_id", user_id);
		httpHelper.doPost(url, json, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				callback.onMonthKeeperGet(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode == 200 && responseInfo.result != null) {
					ApiResponse apiRep = parseObject(responseInfo.result, ApiResponse.class);
					if (apiRep != null) {
						if (apiRep.getErrcode() == 10000) {
							// The anonymous TypeReference subclass keeps the UserSummary element
							// type, which a plain class literal would lose to erasure.
							List<UserSummary> users = apiRep.getData(new TypeReference<List<UserSummary>>() {
							});
							callback.onMonthKeeperGet(0, users);
						} else {
							callback.onMonthKeeperGet(2, null);
						}
					} else {
						callback.onMonthKeeperGet(-2, null);
					}
				} else {
					callback.onMonthKeeperGet(-2, null);
				}
			}
		});
	}
}
