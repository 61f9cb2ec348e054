/*
 * Runnable that RegishtSavePhoto starts on a new thread. It writes the bitmap to a file, makes a
 * compressed copy and asks the photo client to save that copy. Both paths go on to
 * PhotoSaveCallback so it can delete the files afterwards.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixtetro.lessthanlover.push.ImageFileManager;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.SavePhotoCallback;

import java.util.UUID;

final class PhotoSaveTask
    implements Runnable
{

    final SavePhotoCallback callback;
    final Bitmap bitmap;
    final Context context;
    final LoadingDialog dialog;

    PhotoSaveTask(Bitmap bitmap, Context context, LoadingDialog dialog, SavePhotoCallback callback)
    {
        this.bitmap = bitmap;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // A random UUID name keeps concurrent saves from writing to the same file.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        String savedPath = ImageFileManager.getInstance().savaBitmap(fileName, bitmap);
        String compressedPath = MiscUtils.compressImageIcon(savedPath);
        PhotoApi.photoApi.saveUserPhoto(compressedPath, new PhotoSaveCallback(this, savedPath, compressedPath));
    }
}
