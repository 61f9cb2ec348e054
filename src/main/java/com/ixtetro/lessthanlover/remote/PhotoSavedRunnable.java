/*
 * Second stage of registration, run on the main thread after the portrait upload. A zero upload
 * code shows a loading dialog and sends the register request with the stored details and the
 * returned portrait id. Any other code goes straight to the caller's register callback, and no
 * register request is sent.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.model.RegisterInfo;

class PhotoSavedRunnable implements Runnable {
    final PhotoSavedCallback outer;
    final int errCode;
    final String portrait;

    PhotoSavedRunnable(PhotoSavedCallback outer, int errCode, String portrait) {
        this.outer = outer;
        this.errCode = errCode;
        this.portrait = portrait;
    }

    @Override
    public final void run() {
        if (errCode == 0) {
            final LoadingDialog dialog = new LoadingDialog(this.outer.context, R.style.dialog);
            dialog.setMessage(R.string.loading_registing);
            dialog.show();
            RegisterInfo info = new RegisterInfo();
            info.setName(this.outer.name);
            info.setPassword(this.outer.password);
            info.setPhone(this.outer.phone);
            info.setGender(this.outer.gender);
            info.setBirthday(this.outer.birthday);
            info.setPortrait(this.portrait);
            // RegisterDoneCallback dismisses this dialog and reaches the caller's callback through
            // this runnable's outer field.
            UserApi.client.register(info, new RegisterDoneCallback(this, dialog));

        } else {
            this.outer.callback.onGotErrCode(this.errCode);
        }
    }
}
