/*
 * Wraps the server's confession endpoints behind asynchronous callbacks. Each public method builds
 * a JSON body, posts it through the one shared NetClient to a path under confessionUrl, and
 * converts the HTTP callback into an integer status plus an optional payload for the caller's
 * listener. The status codes are -1 for a transport failure, -2 for a non-200 status, a null body
 * or an unparseable body, 0 for errcode 10000, and 2 for any other errcode. The four vote methods
 * also map errcode 10701 to 3 and 10702 to 4. Results arrive only through the listener, which
 * every callback path dereferences, so it must not be null.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.CommentConfessionListener;
import com.ixtetro.lover.api.DeleteConfessionListener;
import com.ixtetro.lover.api.DownCommentListener;
import com.ixtetro.lover.api.DownConfessionListener;
import com.ixtetro.lover.api.GetConfessionsListener;
import com.ixtetro.lover.api.PostConfessionListener;
import com.ixtetro.lover.api.RandomConfessionListener;
import com.ixtetro.lover.api.UpCommentListener;
import com.ixtetro.lover.api.UpConfessionListener;
import com.ixtetro.lover.model.Moment;
import com.ixtetro.lover.net.ApiResponse;
import com.ixtetro.lover.net.NetClient;

import java.util.List;

public final class ConfessionApi extends BaseClient implements com.ixtetro.lover.api.ConfessionApi {

	/**
	 * The base address is chosen once, when the class loads, from the inherited enabled flag: the
	 * test server when it is true, otherwise the production server, with the same path appended
	 * either way. Because the field is static final, changing the flag later has no effect on
	 * requests.
	 */
	private static final String confessionUrl = enabled ? testServerUrl + "/lessthanlover/tjtt/confession" : serverUrl + "/lessthanlover/tjtt/confession";
	/**
	 * Created once per instance and reused by every request this class sends.
	 */
	private NetClient httpClient;

	/**
	 * The same Context builds the NetClient and is stored in the inherited context field.
	 */
	public ConfessionApi(Context context) {
		httpClient = new NetClient(context);
		this.context = context;
	}

	@Override
	public void commentConfession(long userId, long confessId, String content, final CommentConfessionListener listener) {
		String url = confessionUrl + "/comment_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("confess_id", confessId);
		params.put("content", content);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				// A transport failure never carries an id, so the caller receives (-1, 0).
				listener.onCommentConfession(-1, 0);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A non-200 status and a missing body are reported the same way as an unparseable
				// body (-2). The return stops the parse from running on a null result.
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onCommentConfession(-2, 0);
					return;
				}
				// parseObject is inherited. A null result from it also yields -2 rather than a
				// NullPointerException on getErrcode.
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onCommentConfession(-2, 0);
				} else if (response.getErrcode() == 10000) {
					long commentId = 0;
					JSONObject data;
					// The conditions short-circuit left to right, so the conversion runs only when
					// data exists, and containsKey runs only on a non-null object. For example,
					// data {"comment_id":57} reports (0, 57), while a success with no data reports
					// (0, 0).
					if (response.getData() != null && (data = response.getData(JSONObject.class)) != null && data.containsKey("comment_id")) {
						commentId = data.getLongValue("comment_id");
					}
					listener.onCommentConfession(0, commentId);
				} else {
					// Every errcode other than 10000 collapses to status 2, and the server's
					// specific code is not passed on.
					listener.onCommentConfession(2, 0);
				}
			}
		});

	}

	@Override
	public void deleteConfession(long userId, long confessId, final DeleteConfessionListener listener) {
		String url = confessionUrl + "/delete_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("confess_id", confessId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onDeleteConfession(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onDeleteConfession(-2);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onDeleteConfession(-2);
				} else if (response.getErrcode() == 10000) {
					listener.onDeleteConfession(0);
				} else {
					listener.onDeleteConfession(2);
				}
			}
		});

	}

	@Override
	public void downComment(long userId, long commentId, final DownCommentListener listener) {
		String url = confessionUrl + "/down_comment";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("comment_id", commentId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onDownComment(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onDownComment(-2);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onDownComment(-2);
				} else if (response.getErrcode() == 10000) {
					listener.onDownComment(0);
				} else if (response.getErrcode() == 10702) {
					listener.onDownComment(4);
				} else if (response.getErrcode() == 10701) {
					listener.onDownComment(3);
				} else {
					listener.onDownComment(2);
				}
			}
		});

	}

	@Override
	public void downConfession(long userId, long confessId, final DownConfessionListener listener) {
		String url = confessionUrl + "/down_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("confess_id", confessId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onDownConfession(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onDownConfession(-2);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onDownConfession(-2);
				} else if (response.getErrcode() == 10000) {
					listener.onDownConfession(0);
				} else if (response.getErrcode() == 10702) {
					listener.onDownConfession(4);
				} else if (response.getErrcode() == 10701) {
					listener.onDownConfession(3);
				} else {
					listener.onDownConfession(2);
				}
			}
		});

	}

	@Override
	public void getCircleConfession(long userId, final GetConfessionsListener listener) {
		String url = confessionUrl + "/get_circle_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onGetConfessions(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onGetConfessions(-2, null);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onGetConfessions(-2, null);
				} else if (response.getErrcode() == 10000) {
					// The anonymous TypeReference subclass keeps the generic element type at
					// runtime, so fastjson builds Moment instances rather than plain maps.
					List<Moment> moments = response.getData(new TypeReference<List<Moment>>() {
					});
					listener.onGetConfessions(0, moments);
				} else {
					listener.onGetConfessions(2, null);
				}
			}
		});

	}

	@Override
	public void getMyConfession(long userId, int page, final GetConfessionsListener listener) {
		String url = confessionUrl + "/get_my_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("page", page);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onGetConfessions(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onGetConfessions(-2, null);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onGetConfessions(-2, null);
				} else if (response.getErrcode() == 10000) {
					List<Moment> moments = response.getData(new TypeReference<List<Moment>>() {
					});
					listener.onGetConfessions(0, moments);
				} else {
					listener.onGetConfessions(2, null);
				}
			}
		});

	}

	@Override
	public void getRandomConfession(long userId, final RandomConfessionListener listener) {
		String url = confessionUrl + "/get_random_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onGetRandomConfession(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onGetRandomConfession(-2, null);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onGetRandomConfession(-2, null);
				} else if (response.getErrcode() == 10000) {
					Moment confPoi = response.getData(Moment.class);
					listener.onGetRandomConfession(0, confPoi);
				} else {
					listener.onGetRandomConfession(2, null);
				}
			}
		});

	}

	@Override
	public void getReadConfession(long userId, int page, final GetConfessionsListener listener) {
		String url = confessionUrl + "/get_read_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("page", page);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onGetConfessions(-1, null);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onGetConfessions(-2, null);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onGetConfessions(-2, null);
				} else if (response.getErrcode() == 10000) {
					List<Moment> moments = response.getData(new TypeReference<List<Moment>>() {
					});
					listener.onGetConfessions(0, moments);
				} else {
					listener.onGetConfessions(2, null);
				}
			}
		});

	}

	@Override
	public void postConfession(long userId, String content, final PostConfessionListener listener) {
		String url = confessionUrl + "/post_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("content", content);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onPostConfession(-1, 0);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onPostConfession(-2, 0);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onPostConfession(-2, 0);
				} else if (response.getErrcode() == 10000) {
					JSONObject data = response.getData() != null ? response.getData(JSONObject.class) : null;
					// Unlike commentConfession, there is no containsKey check; fastjson's
					// getLongValue yields 0 when the key is absent. So data {} and data null both
					// report (0, 0), and {"confess_id":12} reports (0, 12).
					long confId = data == null ? 0 : data.getLongValue("confess_id");
					listener.onPostConfession(0, confId);
				} else {
					listener.onPostConfession(2, 0);
				}
			}
		});

	}

	@Override
	public void upComment(long userId, long commentId, final UpCommentListener listener) {
		String url = confessionUrl + "/up_comment";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("comment_id", commentId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onUpComment(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onUpComment(-2);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onUpComment(-2);
				} else if (response.getErrcode() == 10000) {
					listener.onUpComment(0);
				} else if (response.getErrcode() == 10702) {
					listener.onUpComment(4);
				} else if (response.getErrcode() == 10701) {
					listener.onUpComment(3);
				} else {
					listener.onUpComment(2);
				}
			}
		});

	}

	@Override
	public void upConfession(long userId, long confessId, final UpConfessionListener listener) {
		String url = confessionUrl + "/up_confession";
		JSONObject params = new JSONObject();
		params.put("user_id", userId);
		params.put("confess_id", confessId);
		httpClient.doPost(url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String msg) {
				listener.onUpConfession(-1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.statusCode != 200 || responseInfo.result == null) {
					listener.onUpConfession(-2);
					return;
				}
				ApiResponse response = parseObject(responseInfo.result, ApiResponse.class);
				if (response == null) {
					listener.onUpConfession(-2);
				} else if (response.getErrcode() == 10000) {
					listener.onUpConfession(0);
				} else if (response.getErrcode() == 10702) {
					listener.onUpConfession(4);
				} else if (response.getErrcode() == 10701) {
					listener.onUpConfession(3);
				} else {
					listener.onUpConfession(2);
				}
			}
		});

	}

}
