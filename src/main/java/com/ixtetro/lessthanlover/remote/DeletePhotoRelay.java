/*
 * Wraps a caller's DeletePhotoCallback and passes each error code from the photo client straight
 * through to it, unchanged.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.DeletePhotoCallback;

final class DeletePhotoRelay
    implements DeletePhotoCallback
{

    final DeletePhotoCallback callback;

    DeletePhotoRelay(DeletePhotoCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onGotErrCode(int errCode)
    {
        callback.onGotErrCode(errCode);
    }
}
