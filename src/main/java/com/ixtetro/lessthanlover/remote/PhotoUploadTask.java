/*
 * Runnable that UserUploadPhoto starts on a new thread. It compresses the given file and asks the
 * photo client to save the copy, leaving the rest to PhotoCompressCallback, which reads this
 * task's fields.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;

import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.UploadPhotoCallback;

import java.io.File;

final class PhotoUploadTask
    implements Runnable
{

    final File file;
    final Context context;
    final LoadingDialog dialog;
    final long userId;
    final UploadPhotoCallback callback;

    PhotoUploadTask(File file, Context context, LoadingDialog dialog, long userId, UploadPhotoCallback callback)
    {
        this.file = file;
        this.context = context;
        this.dialog = dialog;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // The compressed path is handed to the callback so it can delete that copy once the save
        // reports back.
        String compressedPath = MiscUtils.compressImage(file.getAbsolutePath());
        PhotoApi.photoApi.saveUserPhoto(compressedPath, new PhotoCompressCallback(this, compressedPath));
    }
}
