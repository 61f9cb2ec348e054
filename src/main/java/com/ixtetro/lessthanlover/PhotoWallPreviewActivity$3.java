package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.remote.PhotoApi;

/**
 * Delete button. It asks PhotoApi to remove the photo on the current page, identified by owner id
 * and URL; PhotoWallPreviewActivity$3$1 handles the result.
 */
final class PhotoWallPreviewActivity$3
    implements android.view.View.OnClickListener
{

    final PhotoWallPreviewActivity activity;

    PhotoWallPreviewActivity$3(PhotoWallPreviewActivity photowallpreviewactivity)
    {
        super();
        activity = photowallpreviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        PhotoApi.deletePhoto(activity.userPhotos.get(activity.currentIndex).getUser_id(), activity.userPhotos.get(activity.currentIndex).getUrl(), new PhotoWallPreviewActivity$3$1(this));
    }
}
