/*
 * Wraps the user-related server endpoints behind UserApi. Each method builds a POST body, either a
 * fastjson JSONObject of named fields or a model object or list passed as it is, and appends an
 * endpoint path to userUrl. It then sends the body through the shared NetClient. An anonymous
 * RequestCallBack turns the reply into a small integer for the caller's callback: -1 when the
 * request fails, -2 (in most methods) for a non-200 status, null body or unparseable ApiResponse,
 * 0 for errcode 10000, and other numbers for particular errcodes. Login also stores the returned
 * verify token with saveVerifyToken and registers a push alias; getVerifyToken reads the stored
 * token back.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.CancelOrderCallback;
import com.ixtetro.lover.api.CancelShieldCallback;
import com.ixtetro.lover.api.CharmMoneyCallback;
import com.ixtetro.lover.api.ClassMatesCallback;
import com.ixtetro.lover.api.ExchangeMoneyCallback;
import com.ixtetro.lover.api.FellowsCallback;
import com.ixtetro.lover.api.ForgetPassResetCallback;
import com.ixtetro.lover.api.ForgetPassSendCodeCallback;
import com.ixtetro.lover.api.InviteCodeCallback;
import com.ixtetro.lover.api.LoginCallback;
import com.ixtetro.lover.api.ModifyUserBaseCallback;
import com.ixtetro.lover.api.ModifyUserDetailCallback;
import com.ixtetro.lover.api.MoneyGotCallback;
import com.ixtetro.lover.api.MoneyRecordCallback;
import com.ixtetro.lover.api.OrderNumCallback;
import com.ixtetro.lover.api.RegisterCallback;
import com.ixtetro.lover.api.RegisterSendCodeCallback;
import com.ixtetro.lover.api.RegisterVerifyCodeCallback;
import com.ixtetro.lover.api.ResetTokenCallback;
import com.ixtetro.lover.api.SaveSearchUserCallback;
import com.ixtetro.lover.api.SearchUserCallback;
import com.ixtetro.lover.api.ShieldCallback;
import com.ixtetro.lover.api.ShieldsCallback;
import com.ixtetro.lover.api.SignCallback;
import com.ixtetro.lover.api.UserApi;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.UserInfoCallback;
import com.ixtetro.lover.api.UserInfoListCallback;
import com.ixtetro.lover.model.Friend;
import com.ixtetro.lover.model.ImUser;
import com.ixtetro.lover.model.Order;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.ProfileCodes;
import com.ixtetro.lover.model.RegisterInfo;
import com.ixtetro.lover.model.User;
import com.ixtetro.lover.model.UserBackground;
import com.ixtetro.lover.model.UserBrief;
import com.ixtetro.lover.model.UserInfo2;
import com.ixtetro.lover.model.UserProfile;
import com.ixtetro.lover.net.ApiResponse;
import com.ixtetro.lover.net.NetClient;
import com.ixtetro.lover.utils.AppLog;
import com.umeng.message.PushAgent;

import java.util.List;

public final class UserClient extends BaseClient implements UserApi {

    /**
     * Resolved once, when the class is initialized. If UserClient.enabled is true at that moment,
     * the test server base is used; otherwise serverUrl is used. Changing the flag later does not
     * rebuild this string. Every endpoint below is this prefix plus a path, for example userUrl +
     * "/login".
     */
    public static String userUrl = UserClient.enabled ? testServerUrl
            + "/lessthanlover/tjtt/user" : serverUrl + "/lessthanlover/tjtt/user";

    /**
     * Must run before any request. Every method sends through apiClient, and login,
     * saveVerifyToken and the push registration all use the stored context.
     */
    public UserClient(Context c) {
        context = c;
        apiClient = new NetClient(c);
    }

    /**
     * Cancels the given order for the user. 0 means errcode 10000, 1 means 10002 and 2 means any
     * other errcode. -1 means the request failed at the HTTP layer, and -2 means a reply arrived
     * but was unusable.
     */
    @Override
    public final void cancelOrder(long userId, String orderNum, final CancelOrderCallback callback) {
        final String url = userUrl + "/cancel_order";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("orderNum", orderNum);
        // The caller hears the outcome only through this RequestCallBack, and each path through it
        // calls the caller's callback exactly once.
        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // A transport failure reports -1, which keeps it apart from -2, where a reply did
                // arrive but could not be used.
                callback.onCancelOrder(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // A reply needs both a 200 status and a non-null body to be parsed. A 200 with an
                // empty body, or any other status, skips parsing and ends at the -2 report below.
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    // A null result from parseObject also skips the errcode mapping and falls
                    // through to -2.
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onCancelOrder(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onCancelOrder(1);
                        } else {
                            callback.onCancelOrder(2);
                        }
                        // This return keeps the -2 fallback below from firing a second callback
                        // after an errcode has already been mapped.
                        return;
                    }
                }
                callback.onCancelOrder(-2);
            }
        });

    }

    /**
     * Removes shieldUserId from userId's shield list, the reverse of shield(). Only errcode 10000
     * is singled out, giving 0. Every other errcode gives 2, so unlike cancelOrder there is no
     * code 1 here.
     */
    @Override
    public final void cancelShield(long userId, long shieldUserId,
            final CancelShieldCallback callback) {
        final String url = userUrl + "/cancel_shield";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        // Sent under the same field names as in shield(), user_id and shield_user_id.
        params.put("shield_user_id", shieldUserId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onCancelShieldDone(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onCancelShieldDone(0);
                        } else {
                            callback.onCancelShieldDone(2);
                        }
                        return;
                    }
                }

                callback.onCancelShieldDone(-2);
            }
        });
    }

    /**
     * Trades the given amount of charm for money and reports the money figure from the reply.
     * Codes: 0 with the amount on 10000, 1 on 10002, 3 on 10502, 2 on any other errcode. -1 and -2
     * carry the same meaning as in cancelOrder, and every non-success path reports an amount of
     * zero.
     */
    @Override
    public final void exchangeMoney(long userId, int charm, final ExchangeMoneyCallback callback) {
        final String url = userUrl + "/exchange_money";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("charm", charm);

        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // The success path passes a double, so the amount parameter holds doubles; 0f here
                // and the int 0 used below both widen to 0.0.
                callback.onMoneyExchange(-1,0f);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // The data payload is read as a JSON object and its money field is
                            // taken. fastjson's getDoubleValue yields 0 for a missing key, so a
                            // success reply without money reports 0.0.
                            JSONObject json = response.getData(JSONObject.class);
                            callback.onMoneyExchange(0,json.getDoubleValue("money"));
                        } else if (response.getErrcode() == 10002) {
                            callback.onMoneyExchange(1,0);
                        }else if(response.getErrcode() == 10502){
                            callback.onMoneyExchange(3,0);
                        } else {
                            callback.onMoneyExchange(2,0);
                        }
                        return;
                    }
                }
                callback.onMoneyExchange(-2,0);
            }
        });
    }

    /**
     * Sets a new password for the phone, sending the phone, the verification code and the new
     * password as the fields phone, code and newPass. Codes: 0 on errcode 10000, 1 on 10002, 3 on
     * 10105, 2 on any other errcode. -1 means transport failure and -2 means an unusable reply.
     */
    @Override
    public final void forgetPassReset(String phone, String code, String newPass,
            final ForgetPassResetCallback callback) {
        final String url = userUrl + "/forget_pass_reset";
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", code);
        params.put("newPass", newPass);
        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // The callback receives only the integer; the HttpException and its message are
                // dropped here.
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        } else if (response.getErrcode() == 10105) {
                            callback.onGotErrCode(3);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }
                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Asks the server to send a code to the phone. The mapping is 0 for 10000, 1 for 10002, 4 for
     * 10108, 5 for 10106, 3 for 10103 and 2 for the rest. The same integer can stand for different
     * errcodes in different methods. For example, 3 is errcode 10103 here but 10105 in
     * forgetPassReset, so read each result against the method that produced it.
     */
    @Override
    public final void forgetPassSendCode(String phone, final ForgetPassSendCodeCallback callback) {
        final String url = userUrl + "/forget_pass_send_code";
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {

                        // Each branch tests one exact errcode, so reordering them does not change
                        // any result. A new errcode needs its own branch placed before the final
                        // else, or it will be reported as 2.
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        } else if (response.getErrcode() == 10108) {
                            callback.onGotErrCode(4);
                        } else if (response.getErrcode() == 10106) {
                            callback.onGotErrCode(5);
                        } else if (response.getErrcode() == 10103) {
                            callback.onGotErrCode(3);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }
                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Requests a new order number for the given money amount. On errcode 10000 the orderNum string
     * from the data object is passed with code 0. Every other path passes a null string, with 1
     * for 10002, 2 for other errcodes, -1 for transport failure and -2 for an unusable reply.
     */
    @Override
    public final void generateOrderNum(long userId, double money,
            final OrderNumCallback callback) {
        final String url = userUrl + "/generate_order_num";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        // Money is posted as a JSON number, so a value such as 12.5 goes out unchanged as 12.5.
        params.put("money", money);
        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onOrderNumGenerated(-1,null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            JSONObject json = response.getData(JSONObject.class);
                            // The returned string has the same form that cancelOrder takes as its
                            // orderNum argument.
                            callback.onOrderNumGenerated(0, json.getString("orderNum"));
                        } else if (response.getErrcode() == 10002) {
                            callback.onOrderNumGenerated(1,null);
                        } else {
                            callback.onOrderNumGenerated(2,null);
                        }
                        return;
                    }
                }

                callback.onOrderNumGenerated(-2,null);
            }

        });
    }

    /**
     * Asks the server what a given amount of charm is worth in money. Unlike exchangeMoney, no
     * user id is sent, only the charm figure. 0 carries the amount; 1 (10002), 2 (other errcodes),
     * -1 and -2 all carry zero.
     */
    @Override
    public final void getCharmMoney(int charm, final CharmMoneyCallback callback) {
        final String url = userUrl + "/get_charm_money";
        JSONObject params = new JSONObject();
        params.put("charm", charm);

        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onCharmMoneyGot(-1,0f);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            JSONObject json = response.getData(JSONObject.class);
                            // getDouble returns a boxed Double, whereas exchangeMoney and
                            // getMyMoney read the field with getDoubleValue.
                            callback.onCharmMoneyGot(0, json.getDouble("money"));
                        } else if (response.getErrcode() == 10002) {
                            callback.onCharmMoneyGot(1, 0);
                        } else {
                            callback.onCharmMoneyGot(2, 0);
                        }
                        return;
                    }
                }
                callback.onCharmMoneyGot(-2,0);
            }
        });
    }

    /**
     * Fetches the user's invite code. 0 carries the code; 1 for errcode 10002, 2 for other
     * errcodes, -1 and -2 all pass a null code.
     */
    @Override
    public final void getInviteCode(long userId, final InviteCodeCallback callback) {
        final String url = userUrl + "/get_invite_code";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGetInviteCode(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // Here the data payload itself is the code, cast straight to String,
                            // rather than a field inside a JSON object as in getSign or
                            // generateOrderNum.
                            String code = (String) response.getData();
                            callback.onGetInviteCode(0, code);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGetInviteCode(1, null);
                        } else {
                            callback.onGetInviteCode(2, null);
                        }
                        return;
                    }
                }

                callback.onGetInviteCode(-2, null);
            }
        });
    }

    /**
     * Fetches the user's money records as a list of Order. On success (0) the list from the data
     * payload is passed. 1 (10002), 2 (other errcodes), -1 and -2 pass null, so a null list tells
     * failure apart from an empty record list.
     */
    @Override
    public final void getMoneyRecord(long userId, final MoneyRecordCallback callback) {
        final String url = userUrl + "/get_money_record";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGetMoneyRecord(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // The anonymous TypeReference subclass keeps the generic type
                            // List<Order> at runtime. That lets fastjson build Order objects from
                            // the data array instead of raw JSON maps.
                            List<Order> orders = response.getData(new TypeReference<List<Order>>() {});

                            callback.onGetMoneyRecord(0, orders);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGetMoneyRecord(1, null);
                        } else {
                            callback.onGetMoneyRecord(2, null);
                        }
                        return;
                    }
                }

                callback.onGetMoneyRecord(-2, null);
            }
        });

    }

    /**
     * Reads the user's current money balance from the money field of the reply. 0 carries the
     * balance; 1 (10002), 2 (other errcodes), -1 and -2 all report 0f as the amount.
     */
    @Override
    public final void getMyMoney(long userId, final MoneyGotCallback callback) {
        final String url = userUrl + "/get_my_money";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onMoneyGot(-1,0f);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            JSONObject param = response.getData(JSONObject.class);
                            // getDoubleValue turns a missing money field into 0, so a success
                            // reply without it reports a balance of 0.0 with code 0.
                            callback.onMoneyGot(0, param.getDoubleValue("money"));
                        } else if (response.getErrcode() == 10002) {
                            callback.onMoneyGot(1, 0f);
                        }else {
                            callback.onMoneyGot(2, 0f);
                        }
                        return;
                    }
                }

                callback.onMoneyGot(-2, 0f);
            }
        });
    }

    /**
     * Lists the users that userId has shielded, from the /get_my_shields endpoint. Entries are
     * added by shield() and removed by cancelShield(). Success passes a List of ImUser with code
     * 0; 1 (10002), 2 (other errcodes), -1 and -2 pass null.
     */
    @Override
    public final void getShields(long userId, final ShieldsCallback callback) {
        final String url = userUrl + "/get_my_shields";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGetShields(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // The TypeReference carries List<ImUser> into fastjson, so each array
                            // element becomes an ImUser.
                            List<ImUser> shields = response
                                    .getData(new TypeReference<List<ImUser>>() {});

                            callback.onGetShields(0, shields);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGetShields(1, null);
                        } else {
                            callback.onGetShields(2, null);
                        }
                        return;
                    }
                }
                callback.onGetShields(-2, null);
            }
        });
    }

    /**
     * Sends a content string and gets back the sign field from the reply's data object. 0 carries
     * the sign; 1 for errcode 10002, 2 for other errcodes, -1 and -2 all pass null.
     */
    @Override
    public final void getSign(String content, final SignCallback callback) {
        final String url = userUrl + "/get_sign";
        JSONObject params = new JSONObject();
        params.put("content", content);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onSignGot(-1,null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            JSONObject json = response.getData(JSONObject.class);
                            callback.onSignGot(0, json.getString("sign"));
                        } else if (response.getErrcode() == 10002) {
                            callback.onSignGot(1, null);
                        } else {
                            callback.onSignGot(2, null);
                        }
                        return;
                    }
                }
                callback.onSignGot(-2, null); 
            }

        });
    }

    public final void getUserBaseInfo(long userId, final RegisterVerifyCodeCallback callback) {
        final String url = userUrl + "/get_user_base_info";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            JSONObject json = response.getData(JSONObject.class);
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }
                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Fetches another user's profile. userId is the profile to read, and requestUserId is sent as
     * request_user_id beside it. Success passes a Profile with code 0; 10108 gives 3, 10002 gives
     * 1, other errcodes 2, and every non-success path passes a null profile.
     */
    @Override
    public final void getUserDetailInfo(long requestUserId,long userId,
            final UserDetailCallback callback) {
        final String url = userUrl + "/get_user_detail_info";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("request_user_id",requestUserId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onUserDetailGot(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // The data payload is mapped straight onto the Profile class by field
                            // name.
                            Profile profile = response.getData(Profile.class);

                            callback.onUserDetailGot(0, profile);
                        }else if (response.getErrcode() == 10108) {
                            callback.onUserDetailGot(3, null);
                        }else if (response.getErrcode() == 10002) {
                            callback.onUserDetailGot(1, null);
                        } else {
                            callback.onUserDetailGot(2, null);
                        }
                        return;
                    }
                }
                callback.onUserDetailGot(-2, null);
            }

        });
    }

    /**
     * Looks up a user by instant-messaging token. Success passes a User with code 0; 10002 gives
     * 1, 10108 gives 3, other errcodes 2. -1 and -2 keep their usual meaning, and all non-success
     * paths pass null.
     */
    @Override
    public final void getUserInfoByIMToken(String imToken, final UserInfoCallback callback) {
        final String url = userUrl + "/get_user_by_im_token";
        JSONObject params = new JSONObject();
        params.put("im_token", imToken);
        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onUserInfoGot(-1, null);
            }
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            User user = response.getData(User.class);
                            callback.onUserInfoGot(0, user);
                        } else if (response.getErrcode() == 10002) {
                            callback.onUserInfoGot(1, null);
                        }else if (response.getErrcode() == 10108) {
                            callback.onUserInfoGot(3, null);
                        } else {
                            callback.onUserInfoGot(2, null);
                        }
                        return;
                    }
                }
                callback.onUserInfoGot(-2, null);
            }
        });
    }

    /**
     * Same mapping and callback type as getUserInfoByIMToken, but the user is looked up by phone
     * number under the phone field.
     */
    @Override
    public final void getUserInfoByPhone(String phone, final UserInfoCallback callback) {
        final String url = userUrl + "/get_user_by_phone";
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onUserInfoGot(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            User user = response.getData(User.class);
                            callback.onUserInfoGot(0, user);
                        } else if (response.getErrcode() == 10002) {
                            callback.onUserInfoGot(1, null);
                        }else if (response.getErrcode() == 10108) {
                            callback.onUserInfoGot(3, null);
                        }else {
                            callback.onUserInfoGot(2, null);
                        }
                        return;
                    }
                }

                callback.onUserInfoGot(-2, null);
            }
        });
    }

    /**
     * Posts the phone list itself as the request body, with no wrapping object or user id. This
     * method singles out only errcode 10000, which passes a List of User with 0. Every other
     * errcode gives 2, and -1 and -2 keep their usual meaning.
     */
    @Override
    public final void getUsersByPhone(List<String> phones,
            final UserInfoListCallback callback) {
        final String url = userUrl + "/get_users_by_phone";
        apiClient.doPost(url, phones, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onUserInfoGot(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // fastjson builds User objects from the data array through the generic
                            // type kept by the TypeReference.
                            List<User> users = response.getData(new TypeReference<List<User>>() {});
                            callback.onUserInfoGot(0, users);
                        } else {
                            callback.onUserInfoGot(2, null);
                        }
                        return;
                    }
                }

                callback.onUserInfoGot(-2, null);
            }
        });
    }

    /**
     * Logs in with phone and password. On errcode 10000 it stores the verify token, hands the
     * UserInfo2 to the callback with 0, then registers the push token in the background. 10002
     * gives 1, 10107 gives 3, other errcodes 2; -1 and -2 as usual, all with a null user.
     */
    @Override
    public final void login(String phone, String password, final LoginCallback callback) {
        final String url = userUrl + "/login";
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("password", password);
        apiClient.doPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Transport failures are logged with the exception before -1 is reported.
                AppLog.e("UserClient", "login......................HttpException="
                        + arg0);
                callback.onLoginDone(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    // The errcode is logged even when parsing failed, printing "null" in that
                    // case.
                    AppLog.e("UserClient", "login......................errcode="
                            + (response == null ? "null" : String.valueOf(response.getErrcode())));
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            UserInfo2 user = response.getData(UserInfo2.class);
                            AppLog.e("UserClient", "login......................user_id="
                                    + (user == null ? "null" : String.valueOf(user.getUser_id())));
                            // Stored before onLoginDone runs, so code reached from the callback
                            // can already read the token through getVerifyToken with the same user
                            // id.
                            saveVerifyToken(user.getUser_id(), user.getVerify_token(), context);
                            callback.onLoginDone(0, user);

                            // Copied into a final local because the anonymous Runnable below can
                            // only capture final or effectively final values.
                            final String pushToken = user.getPush_token();
                            //注册push token
                            new java.lang.Thread(new Runnable() {

                                @Override
                                public void run() {
                                    // Any exception from push registration is caught and ignored
                                    // here. It runs on its own thread after onLoginDone, so a push
                                    // problem never changes the login result already delivered.
                                    try {
                                        PushAgent mPushAgent = PushAgent.getInstance(context);
                                        // Registers the push token as an alias of type "ixtetro"
                                        // with the Umeng PushAgent for this app context.
                                        mPushAgent.addAlias(pushToken, "ixtetro");
                                        Log.e("UserClient", "register push token:" + pushToken);
                                    } catch (Exception e) {
                                    }
                                }
                            }).start();

                        } else if (response.getErrcode() == 10002) {
                            callback.onLoginDone(1, null);
                        } else if(response.getErrcode() == 10107){
                            // 10107 is checked only after 10000 and 10002, but each branch matches
                            // one exact errcode, so the order does not affect which code is sent.
                            callback.onLoginDone(3,null);
                        }else {
                            callback.onLoginDone(2, null);
                        }
                        return;
                    }
                }

                callback.onLoginDone(-2, null);
            }
        });
    }

    /**
     * Reads the token saved by saveVerifyToken from the private preferences file "user". The key
     * is the user id with "verifyToken" appended, so user 42 uses "42verifyToken". It returns null
     * when nothing is stored for that id. It is static, so it works without a UserClient instance.
     */
    public static String getVerifyToken(long userId, Context context) {
        SharedPreferences sPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return sPrefs.getString(userId + "verifyToken", null);
    }

    /**
     * Posts the UserBrief object as the request body. Errcode 10000 gives 0 and 10108 gives 3.
     * Here every other errcode gives 1, so 1 is not tied to 10002 in this method, unlike
     * modifyUserDetailData.
     */
    @Override
    public final void modifyUserBaseData(UserBrief userBrief,
            final ModifyUserBaseCallback callback) {
        final String url = userUrl + "/modify_user_base_data";
        apiClient.doPost(url, userBrief, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        }else if (response.getErrcode() == 10108) {
                            callback.onGotErrCode(3);
                        } else {
                            callback.onGotErrCode(1);
                        }
                        return;
                    }
                }

                callback.onGotErrCode(-2);
            }
        });
    }

    /**
     * Posts the UserBackground object as the request body. Errcode 10000 gives 0, 10002 gives 1,
     * 10108 gives 3, other errcodes 2, -1 means transport failure and -2 means an unusable reply.
     */
    @Override
    public final void modifyUserDetailData(UserBackground userBackground,
            final ModifyUserDetailCallback callback) {
        final String url = userUrl + "/modify_user_detail_data";
        apiClient.doPost(url, userBackground, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        }else if (response.getErrcode() == 10108) {
                            callback.onGotErrCode(3);
                        }else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }

                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Posts the RegisterInfo object as the body of /register. Errcode 10000 gives 0, 10104 gives
     * 3, 10110 gives 4, other errcodes 2, then -1 and -2 as usual. No branch reports 1 here.
     */
    @Override
    public final void register(RegisterInfo registerInfo, final RegisterCallback callback) {
        final String url = userUrl + "/register";
        apiClient.doPost(url, registerInfo, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10104) {
                            callback.onGotErrCode(3);
                        }else if(response.getErrcode() == 10110){
                            callback.onGotErrCode(4);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }

                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Requests a registration code for the phone. Errcode 10000 gives 0, 10103 gives 3, 10104
     * gives 4, 10106 gives 5, 10002 gives 1, others 2. Compared with forgetPassSendCode, 10103 and
     * 10106 map to the same codes, but code 4 here means 10104 where there it means 10108.
     */
    @Override
    public final void registerSendCode(String phone, final RegisterSendCodeCallback callback) {
        final String url = userUrl + "/register_send_code";
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10103) {
                            callback.onGotErrCode(3);
                        }else if (response.getErrcode() == 10104) {
                            callback.onGotErrCode(4);
                        }else if (response.getErrcode() == 10106) {
                            callback.onGotErrCode(5);
                        }else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }

                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Checks a phone and code pair. 10000 gives 0, 10105 gives 3, and any other errcode gives 2,
     * with no separate code for 10002. -1 and -2 keep their usual meaning.
     */
    @Override
    public final void registerVerifyCode(String phone, String code,
            final RegisterVerifyCodeCallback callback) {
        final String url = userUrl + "/register_verify_code";
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        params.put("code", code);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {

                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10105) {
                            callback.onGotErrCode(3);
                        }else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }

                callback.onGotErrCode(-2);
            }

        });
    }

    /**
     * Exchanges oldToken for a new token and passes the newToken field to the callback with 0.
     * This method does not call saveVerifyToken, so the new value reaches local storage only if
     * the callback stores it. 1 (10002), 2 (other errcodes), -1 and -2 all pass null.
     */
    @Override
    public final void resetVerifyToken(long userId, String oldToken, final ResetTokenCallback callback) {
        final String url = userUrl + "/reset_verify_token";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("oldToken", oldToken);
        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onResetToken(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            // This local params shadows the request's params only inside this
                            // block; it holds the reply's data object, not the request fields.
                            JSONObject params = response.getData(JSONObject.class);
                            callback.onResetToken(0, params.getString("newToken"));
                        } else if (response.getErrcode() == 10002) {
                            callback.onResetToken(1, null);
                        }else {
                            callback.onResetToken(2, null);
                        }

                        return;
                    }
                }

                callback.onResetToken(-2, null);
            }

        });

    }

    /**
     * Posts the Friend object as the body of /save_search_record. 10000 gives 0, 10108 gives 3,
     * other errcodes 2, and a transport failure gives -1.
     */
    @Override
    public final void saveSearchUser(Friend friend, final SaveSearchUserCallback callback) {

        final String url = userUrl + "/save_search_record";
        apiClient.doPost(url, friend, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10108) {
                            callback.onGotErrCode(3);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }

                // When a reply is missing or unusable, this method reports 1 rather than the -2
                // the other methods use. Here 1 has nothing to do with errcode 10002.
                callback.onGotErrCode(1);
            }

        });
    }

    /**
     * Not part of UserApi. It sends the user id, an unregistered phone and an invite code to
     * /save_unregister_phone and reports through a RegisterVerifyCodeCallback. 0 means 10000, 1
     * means 10002, 2 means another errcode, then -1 and -2. No reply data is passed on.
     */
    public final void saveUnregisteredUser(long userId, String phone, String inviteCode,
            final RegisterVerifyCodeCallback callback) {
        final String url = userUrl + "/save_unregister_phone";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("phone", phone);
        params.put("inviteCode", inviteCode);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {

                        if (response.getErrcode() == 10000) {
                            JSONObject json = response.getData(JSONObject.class);
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }

                callback.onGotErrCode(-2);
            }
        });
    }

    /**
     * Writes the token under the same "user" file and userId + "verifyToken" key that
     * getVerifyToken reads. commit() writes synchronously on the calling thread. Passing a null
     * token removes the entry, after which getVerifyToken returns null for that id.
     */
    public static void saveVerifyToken(long userId, String verifyToken, Context context) {
        SharedPreferences sPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sPrefs.edit().putString(userId + "verifyToken", verifyToken).commit();
    }

    /**
     * Searches classmates of userId by name, one page at a time, with the page number sent as
     * given. Success passes a List of UserProfile with 0. Any other errcode gives 2 with null, and
     * -1 and -2 keep their usual meaning.
     */
    @Override
    public final void searchClassMates(long userId, String name, int page,
            final ClassMatesCallback callback) {
        final String url = userUrl + "/classmates";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("name", name);
        params.put("page", page);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onClassMatesSearched(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {

                        if (response.getErrcode() == 10000) {
                            // The TypeReference keeps List<UserProfile> at runtime, so each array
                            // element is built as a UserProfile.
                            List<UserProfile> userProfiles = response
                                    .getData(new TypeReference<List<UserProfile>>() {
                                    });
                            callback.onClassMatesSearched(0, userProfiles);
                        } else {
                            callback.onClassMatesSearched(2, null);
                        }
                        return;
                    }
                }

                callback.onClassMatesSearched(-2, null);
            }
        });
    }

    /**
     * Same request shape and result mapping as searchClassMates, but sent to /fellows and reported
     * through FellowsCallback.
     */
    @Override
    public final void searchFellows(long userId, String name, int page, final FellowsCallback callback) {
        final String url = userUrl + "/fellows";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("name", name);
        params.put("page", page);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onFellowsSearched(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {

                        if (response.getErrcode() == 10000) {
                            List<UserProfile> userProfiles = response
                                    .getData(new TypeReference<List<UserProfile>>() {
                                    });
                            callback.onFellowsSearched(0, userProfiles);
                        } else {
                            callback.onFellowsSearched(2, null);
                        }
                        return;
                    }
                }

                callback.onFellowsSearched(-2, null);
            }
        });

    }

    /**
     * Posts the ProfileCodes object as the search criteria. Success passes a List of UserProfile
     * with 0. 10002 gives 1, other errcodes 2, then -1 and -2, all with a null list.
     */
    @Override
    public final void searchUser(ProfileCodes profileCodes, final SearchUserCallback callback) {
        final String url = userUrl + "/search_user";
        apiClient.doPost(url, profileCodes, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onSearchUserDone(-1, null);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            List<UserProfile> profiles = response
                                    .getData(new TypeReference<List<UserProfile>>() {});
                            callback.onSearchUserDone(0, profiles);
                        } else if (response.getErrcode() == 10002) {
                            callback.onSearchUserDone(1, null);
                        } else {
                            callback.onSearchUserDone(2, null);
                        }
                        return;
                    }
                }

                callback.onSearchUserDone(-2, null);
            }
        });

    }

    // 发送验证码
    public final void sendcode(String phone, final RegisterVerifyCodeCallback callback) {
        // Only the phone is posted. The outcome comes back through a RegisterVerifyCodeCallback as
        // 0 (10000), 1 (10002), 2 (other errcodes), -1 or -2.
        final String url = userUrl + "/send_verify_code";
        JSONObject params = new JSONObject();
        params.put("phone", phone);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onGotErrCode(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onGotErrCode(0);
                        } else if (response.getErrcode() == 10002) {
                            callback.onGotErrCode(1);
                        } else {
                            callback.onGotErrCode(2);
                        }
                        return;
                    }
                }
                callback.onGotErrCode(-2);
            }
        });
    }

    /**
     * Adds shieldUserId to userId's shield list; cancelShield sends the same two fields to undo
     * it. Errcode 10000 gives 0, any other errcode gives 2, then -1 and -2 as usual.
     */
    @Override
    public final void shield(long userId, long shieldUserId, final ShieldCallback callback) {
        final String url = userUrl + "/shield";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("shield_user_id", shieldUserId);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                callback.onShieldDone(-1);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            callback.onShieldDone(0);
                        } else {
                            callback.onShieldDone(2);
                        }
                        return;
                    }
                }
                callback.onShieldDone(-2);
            }
        });

    }

    /**
     * Sends the user id and a phone to /support_me. It takes no callback, so the caller is never
     * told whether the request succeeded, was rejected, or failed to reach the server.
     */
    public final void supportMe(long userId, String phone) {
        final String url = userUrl + "/support_me";
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("phone", phone);

        apiClient.doPost(url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                System.out.print("");
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // Each reply path, whether success, another errcode or an unusable reply, ends
                // here without informing anyone, since no caller callback exists.
                if (arg0.statusCode == 200 && arg0.result != null) {
                    ApiResponse response = parseObject(arg0.result, ApiResponse.class);
                    if (response != null) {
                        if (response.getErrcode() == 10000) {
                            JSONObject json = response.getData(JSONObject.class);
                            System.out.print("");
                        }

                        return;
                    }
                }
            }
        });
    }

}
