/*
 * Final stage of saving a bitmap: when the client reports on the stored photo, it dismisses the
 * loading dialog and deletes both local temporary files. It then forwards the code and photo to
 * the original caller.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.SavePhotoCallback;

import java.io.File;

final class PhotoSaveCallback
    implements SavePhotoCallback
{

    final PhotoSaveTask outer;
    final String savedPath;
    final String compressedPath;

    PhotoSaveCallback(PhotoSaveTask task, String savedPath, String compressedPath)
    {
        outer = task;
        this.savedPath = savedPath;
        this.compressedPath = compressedPath;
    }

    @Override
    public final void onPhotoSaved(int errCode, String photo)
    {
        if ((null != outer.context) && (null != outer.dialog) && (outer.dialog.isShowing()))
            outer.dialog.dismiss();
        File savedFile = new File(savedPath);
        File compressedFile = new File(compressedPath);
        // Both files are removed whether or not the save succeeded, before the caller is told.
        if (savedFile.exists())
            savedFile.delete();
        if (compressedFile.exists())
            compressedFile.delete();
        outer.callback.onPhotoSaved(errCode, photo);
    }
}
