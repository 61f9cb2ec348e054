/*
 * Static entry point for user requests. Each method calls the shared UserClient and wraps the
 * caller's callback in a small adapter class from this package. Screen-bound requests show a
 * LoadingDialog when given a context, and the adapter dismisses it before forwarding. Shield
 * adapters update ShieldUserCache on a zero result. User details come from DataCache unless
 * ignoreCache marks the user for a fresh fetch.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.CancelOrderCallback;
import com.ixtetro.lover.api.CancelShieldCallback;
import com.ixtetro.lover.api.ExchangeMoneyCallback;
import com.ixtetro.lover.api.ForgetPassResetCallback;
import com.ixtetro.lover.api.ForgetPassSendCodeCallback;
import com.ixtetro.lover.api.InviteCodeCallback;
import com.ixtetro.lover.api.LoginCallback;
import com.ixtetro.lover.api.MoneyGotCallback;
import com.ixtetro.lover.api.MoneyRecordCallback;
import com.ixtetro.lover.api.OrderNumCallback;
import com.ixtetro.lover.api.RegisterCallback;
import com.ixtetro.lover.api.RegisterSendCodeCallback;
import com.ixtetro.lover.api.RegisterVerifyCodeCallback;
import com.ixtetro.lover.api.ShieldCallback;
import com.ixtetro.lover.api.ShieldsCallback;
import com.ixtetro.lover.api.SignCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.UserInfoCallback;
import com.ixtetro.lover.api.UserInfoListCallback;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.model.ImUser;
import com.ixtetro.lover.model.Profile;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class UserApi {
    /**
     * A single client built from the application context, used by every method here and also by
     * PhotoSavedRunnable for the register call.
     */
    static UserClient client = new UserClient(MyApplication.getAppContext());
    /**
     * Per-user flag read by getUserDetailInfo. True forces a server fetch past DataCache, while a
     * missing key or false allows the cached profile. GetUserDetailCallback stores false when the
     * fetch answers, so each bypass covers one fetch.
     */
    public static HashMap<Long, Boolean> ignoreCache = new HashMap<Long, Boolean>();

    public static UserClient getUserClient() {
        return client;
    }

    /**
     * Shields a user for the last-logged-in account. ShieldUserCallback adds the user to
     * ShieldUserCache only when the result code is zero.
     */
    public static void ShieldUser(ImUser user, ShieldCallback callback) {
        LoginUser lastlogin = LoginUser.getLastLoginUser();
        client.shield(lastlogin.getId(), user.getUser_id(), new ShieldUserCallback(user, callback));
    }

    /**
     * Reverse of ShieldUser: CancelShieldUserCallback removes the user from ShieldUserCache on a
     * zero result.
     */
    public static void DelShieldUser(ImUser user, CancelShieldCallback callback) {
        LoginUser lastlogin = LoginUser.getLastLoginUser();
        client.cancelShield(lastlogin.getId(), user.getUser_id(), new CancelShieldUserCallback(user, callback));
    }

    /**
     * Fetches the account's shielded list. On a zero result, GetShieldsCallback writes the list
     * into ShieldUserCache before the caller sees it.
     */
    public static void GetShieldUser(ShieldsCallback callback) {
        LoginUser lastlogin = LoginUser.getLastLoginUser();
        client.getShields(lastlogin.getId(), new GetShieldsCallback(callback));
    }

    public static void getUserInfoByPhone(String phone, UserInfoCallback callback) {
        client.getUserInfoByPhone(phone, new UserInfoByPhoneCallback(callback));
    }

    /**
     * A null context skips the searching dialog. UsersByPhoneCallback then holds a null dialog and
     * only forwards the result.
     */
    public static void getUsersByPhone(Context context, List<String> phoenNumbers, UserInfoListCallback callback) {
        LoadingDialog dialog = null;
        if (context != null) {
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setMessage(R.string.loading_searching);
            dialog.show();
        }
        client.getUsersByPhone(phoenNumbers, new UsersByPhoneCallback(context, dialog, callback));
    }

    public static void getUserInfoByIMToken(String imToken, UserInfoCallback callback) {
        client.getUserInfoByIMToken(imToken, new UserInfoByIMTokenCallback(callback));
    }

    /**
     * Creates an order for the given amount under the last-logged-in user's id. A dialog is shown
     * while it waits, but only when a context is given.
     */
    public static void generateOrderNum(Context context, double money, OrderNumCallback numCallback) {
        LoadingDialog dialog = null;
        if (context != null) {
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setMessage(R.string.loading_create_order);
            dialog.show();
        }
        long userId = LoginUser.getLastLoginUser().getId();
        client.generateOrderNum(userId, money, new GenerateOrderCallback(context, dialog, numCallback));
    }

    public static void getSign(Context context, String orderNum, SignCallback callback) {
        LoadingDialog dialog = null;
        if (context != null) {
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setMessage(R.string.pay_getting);
            dialog.show();
        }
        client.getSign(orderNum, new GetSignCallback(context, dialog, callback));
    }

    /**
     * Balance, exchange and record queries all use the last-logged-in user's id and show no
     * dialog.
     */
    public static void getMyMoney(final MoneyGotCallback mycallback) {
        long user_id = LoginUser.getLastLoginUser().getId();
        client.getMyMoney(user_id, new MyMoneyCallback(mycallback));
    }

    public static void exchangeMoney(int num, ExchangeMoneyCallback callback) {
        long user_id = LoginUser.getLastLoginUser().getId();
        client.exchangeMoney(user_id, num, new MoneyExchangeCallback(callback));
    }

    public static void getMoneyRecord(MoneyRecordCallback callback) {
        long user_id = LoginUser.getLastLoginUser().getId();
        client.getMoneyRecord(user_id, new GetMoneyRecordCallback(callback));
    }

    /**
     * Cancels an order for the current user. CancelOrderDoneCallback dismisses the cancelling
     * dialog before reporting the result.
     */
    public static void cancelOrder(Context context, String orderNum, CancelOrderCallback callback) {
        LoadingDialog dialog = null;
        if (context != null) {
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setMessage(R.string.cancel_order_cancelling);
            dialog.show();
        }
        LoginUser lastLoginUser = LoginUser.getLastLoginUser();
        client.cancelOrder(lastLoginUser.getId(), orderNum, new CancelOrderDoneCallback(context, dialog, callback));
    }

    /**
     * Unlike the other account calls, the caller supplies the user id here instead of it being
     * read from LoginUser.
     */
    public static void getInviteCode(long user_id, InviteCodeCallback callback) {
        client.getInviteCode(user_id, new GetInviteCodeCallback(callback));
    }

    public static void Login(final Context context, String phone_num, String password, final LoginCallback callback) {
        LoadingDialog dialog = null;
        if (context != null) {
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setMessage(R.string.loading_login);
            dialog.show();
        }

        client.login(phone_num, password, new LoginDoneCallback(context, dialog, callback));
    }

    /**
     * Registration runs in stages. PhotoApi uploads the portrait, PhotoSavedCallback posts to the
     * main thread, PhotoSavedRunnable sends the register request, and RegisterDoneCallback reports
     * back to the caller.
     */
    public static void Register(Context context, Date birthday, String name, String password, String phone, Bitmap portrait, int gender, RegisterCallback callback) {
        // Bound to the main looper so that PhotoSavedRunnable, which shows a dialog, runs on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        PhotoApi.RegishtSavePhoto(context, portrait, new PhotoSavedCallback(handler, context, name, password, phone, gender, birthday, callback));
    }

    public static void getUserDetailInfo(long user_id, UserDetailCallback callback) {
        Profile profile;
        // The null check must come first, because comparing a null Boolean with false would unbox
        // it and throw. Example: after setIgnoreCache(7, true), a call for user 7 skips DataCache
        // and fetches from the server. Once GetUserDetailCallback stores false, the next call for
        // 7 can return the cached profile with code 0.
        if (ignoreCache.get(user_id) == null || ignoreCache.get(user_id) == false) {
            profile = DataCache.GetUserDetailInfo(user_id);
            if (profile != null) {
                // A cache hit calls back on the calling thread before this method returns, and no
                // request is sent.
                callback.onUserDetailGot(0, profile);
                return;
            }
        }
        // On a cache miss or a bypass, the request carries both the current login id and the
        // target user id.
        LoginUser currentLogin = LoginUser.getLastLoginUser();
        client.getUserDetailInfo(currentLogin.getId(), user_id, new GetUserDetailCallback(user_id, callback));
    }

    /**
     * 注册发送验证码函数
     */
    public static void RegistSendVeriCode(Context context, String phone, final RegisterSendCodeCallback listener) {
        // The dialog is always created and shown here; RegistSendCodeCallback dismisses it when
        // the code request answers.
        final LoadingDialog dialog = new LoadingDialog(context, R.style.dialog);
        dialog.setMessage(R.string.loading_getting_verify_code);
        dialog.show();
        client.registerSendCode(phone, new RegistSendCodeCallback(dialog, listener));
    }

    public static void FindPwdSendVeriCode(Context context, String phone, final ForgetPassSendCodeCallback listener) {
        final LoadingDialog dialog = new LoadingDialog(context, R.style.dialog);
        dialog.setMessage(R.string.loading_getting_verify_code);
        dialog.show();
        client.forgetPassSendCode(phone, new ForgetPwdSendCodeCallback(dialog, listener));
    }

    /**
     * 注册验证验证码函数
     */
    public static void RegisterVerifyCode(Context context, String phone, String code, RegisterVerifyCodeCallback listener) {
        // RegistVerifyCodeCallback dismisses this dialog once the server answers the check.
        LoadingDialog dialog = new LoadingDialog(context, R.style.dialog);
        dialog.setMessage(R.string.loading_verify_code);
        dialog.show();
        client.registerVerifyCode(phone, code, new RegistVerifyCodeCallback(dialog, listener));
    }

    /**
     * The client takes the code before the new password, the reverse of this method's parameter
     * order.
     */
    public static void ResetPwd(Context context, String phone, String new_pwd, String code, ForgetPassResetCallback listener) {
        LoadingDialog dialog = null;
        if (context != null) {
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setMessage(R.string.forget_pwd_reseting);
            dialog.show();
        }
        client.forgetPassReset(phone, code, new_pwd, new ResetPwdCallback(dialog, listener));
    }

    /**
     * Setting true makes the next getUserDetailInfo call for this user fetch from the server.
     * GetUserDetailCallback sets the flag back to false when that fetch answers.
     */
    public static void setIgnoreCache(long user_id, boolean ignore) {
        ignoreCache.put(user_id, ignore);
    }
}
