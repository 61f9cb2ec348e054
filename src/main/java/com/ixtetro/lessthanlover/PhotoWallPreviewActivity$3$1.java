package com.ixtetro.lessthanlover;

import android.widget.TextView;

import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.DeletePhotoCallback;

/**
 * Result of a delete request. Code 0 means success; any other code shows an error toast and keeps
 * the photo.
 */
final class PhotoWallPreviewActivity$3$1
    implements DeletePhotoCallback
{

    private final PhotoWallPreviewActivity$3 clickListener;

    @Override
    public final void onGotErrCode(int i)
    {
        if(i == 0)
        {
            int j = clickListener.activity.currentIndex;
            // Deleting the last page steps back to the previous one; otherwise the same index now shows the
            // next photo. With 3 photos, deleting index 2 moves to index 1.
            if(clickListener.activity.currentIndex == clickListener.activity.userPhotos.size() - 1)
                j = clickListener.activity.currentIndex - 1;
            clickListener.activity.userPhotos.remove(clickListener.activity.currentIndex);
            if(clickListener.activity.userPhotos.size() > 0)
            {
                clickListener.activity.pagerAdapter.Remove(clickListener.activity.currentIndex);
                clickListener.activity.currentIndex = j;
                TextView textview = clickListener.activity.txtIndex;
                String s = (new StringBuilder()).append(clickListener.activity.currentIndex + 1).append("/").toString();
                String s1 = (new StringBuilder()).append(clickListener.activity.userPhotos.size()).toString();
                textview.setText((new StringBuilder(String.valueOf(s))).append(s1).toString());
            } else
            {
                // Removing the only remaining photo closes the preview.
                clickListener.activity.finish();
            }
        } else
        {
            ToastUtil.Show(0x7f080208);
        }
    }

    PhotoWallPreviewActivity$3$1(PhotoWallPreviewActivity$3 photowallpreviewactivity$3)
    {
        super();
        clickListener = photowallpreviewactivity$3;
    }
}
