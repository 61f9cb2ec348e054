/*
 * Last stage of a file upload: it relays the upload's error code two levels out, to the callback
 * held by the originating PhotoUploadTask.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.UploadPhotoCallback;

final class PhotoUploadCallback
    implements UploadPhotoCallback
{

    final PhotoCompressCallback outer;

    PhotoUploadCallback(PhotoCompressCallback compressCallback)
    {
        outer = compressCallback;
    }

    @Override
    public final void onGotErrCode(int errCode)
    {
        outer.outer.callback.onGotErrCode(errCode);
    }
}
