/*
 * Relays the users found for a list of phone numbers by UserApi.getUsersByPhone. It first
 * dismisses the searching dialog that method showed, then passes the error code and list to the
 * caller unchanged.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.UserInfoListCallback;
import com.ixtetro.lover.model.User;

import java.util.List;

class UsersByPhoneCallback implements UserInfoListCallback {
    final Context context;
    final LoadingDialog dialog;
    final UserInfoListCallback callback;

    UsersByPhoneCallback(Context context, LoadingDialog dialog, UserInfoListCallback callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onUserInfoGot(int errcode, List<User> userInfo) {

        // Without a context, getUsersByPhone never built a dialog, so nothing is dismissed and
        // only the result is forwarded.
        if (this.context != null && this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();

        callback.onUserInfoGot(errcode, userInfo);
    }
}
