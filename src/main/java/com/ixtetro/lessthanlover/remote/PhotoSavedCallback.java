/*
 * First stage of registration. UserApi.Register uploads the portrait and hands this object the
 * signup details. When the upload reports back, it posts a PhotoSavedRunnable to the main-thread
 * handler, and that runnable reads these fields to build the register request.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;
import android.os.Handler;

import com.ixtetro.lover.api.RegisterCallback;
import com.ixtetro.lover.api.SavePhotoCallback;

import java.util.Date;

class PhotoSavedCallback implements SavePhotoCallback {
    final Handler handler;
    final Context context;
    final String name;
    final String password;
    final String phone;
    final int gender;
    final Date birthday;
    final RegisterCallback callback;

    PhotoSavedCallback(Handler handler, Context context, String name, String password, String phone, int gender, Date brithday, RegisterCallback callback) {
        this.handler = handler;
        this.context = context;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.gender = gender;
        this.birthday = brithday;
        this.callback = callback;
    }

    @Override
    public final void onPhotoSaved(int errcode, String portraitId) {
        // Posting through the main-looper handler makes the runnable, which creates and shows a
        // dialog, run on the main thread.
        this.handler.post(new PhotoSavedRunnable(this, errcode, portraitId));
    }
}
