/*
 * Static entry points for photo operations, all sharing one PhotoClient built from the application
 * context. Saving a bitmap and uploading a file each may show a loading dialog, then run the slow
 * work on a new thread. That thread's task and callback chain later dismisses the dialog and
 * reports to the caller. Deleting and listing photos call the client directly, wrapping the
 * caller's callback in a relay.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.DeletePhotoCallback;
import com.ixtetro.lover.api.SavePhotoCallback;
import com.ixtetro.lover.api.UploadPhotoCallback;
import com.ixtetro.lover.api.UserPhotosCallback;
import com.ixtetro.lover.api.client.PhotoClient;

import java.io.File;

public final class PhotoApi
{
    static PhotoClient photoApi = new PhotoClient(MyApplication.getAppContext());

    public static void RegishtSavePhoto(Context context, Bitmap bitmap, SavePhotoCallback callback)
    {
        LoadingDialog dialog = null;
        // A null context means no dialog is shown, and the callbacks check for a null dialog
        // before dismissing it.
        if (null != context)
        {
            dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
            dialog.setMessage(R.string.running);
            dialog.show();
        }
        new Thread(new PhotoSaveTask(bitmap, context, dialog, callback)).start();
    }

    public static void UserUploadPhoto(Context context, long userId, File file, UploadPhotoCallback callback)
    {
        LoadingDialog dialog = null;
        if (null != context)
        {
            dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
            dialog.setMessage(R.string.running);
            dialog.show();
        }
        new Thread(new PhotoUploadTask(file, context, dialog, userId, callback)).start();
    }

    public static void deletePhoto(long userId, String photo, DeletePhotoCallback callback)
    {
        photoApi.deletePhoto(userId, photo, new DeletePhotoRelay(callback));
    }

    public static void getUserPhotos(long userId, UserPhotosCallback callback)
    {
        photoApi.getUserPhotos(userId, new UserPhotosRelay(callback));
    }

}
