/*
 * Second stage of a file upload: it receives the result of storing the compressed file, dismisses
 * the loading dialog and deletes the compressed temporary file.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.SavePhotoCallback;

import java.io.File;

final class PhotoCompressCallback
    implements SavePhotoCallback
{

    final PhotoUploadTask outer;
    final String compressedPath;

    PhotoCompressCallback(PhotoUploadTask task, String compressedPath)
    {
        outer = task;
        this.compressedPath = compressedPath;
    }

    @Override
    public final void onPhotoSaved(int errCode, String photo)
    {
        if ((null != outer.context) && (null != outer.dialog) && (outer.dialog.isShowing()))
            outer.dialog.dismiss();
        File compressedFile = new File(compressedPath);
        if (compressedFile.exists())
            compressedFile.delete();
        // Zero counts as success and starts the upload of the returned photo; any other code ends
        // the chain and goes to the upload caller.
        if (errCode == 0)
            PhotoApi.photoApi.uploadPhoto(outer.userId, photo, new PhotoUploadCallback(this));
        else
            outer.callback.onGotErrCode(errCode);
    }
}
