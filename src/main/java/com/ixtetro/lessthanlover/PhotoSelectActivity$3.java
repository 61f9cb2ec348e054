package com.ixtetro.lessthanlover;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;

final class PhotoSelectActivity$3 implements AdapterView.OnItemClickListener {

    final PhotoSelectActivity activity;

    PhotoSelectActivity$3(PhotoSelectActivity photoselectactivity) {
        super();
        activity = photoselectactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Position 0 is the camera cell, so photo positions are shifted by one. Position 1
        // previews allPhotos index 0.
        if (i == 0) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // A yyyyMMddHHmmss timestamp becomes the title of the new MediaStore row.
            String s = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("title", s);
            // photoUri is kept on the activity because onActivityResult falls back to it when the
            // camera returns no URI.
            activity.photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
            intent.putExtra("output", activity.photoUri);
            activity.startActivityForResult(intent, 100);
        } else
        {
            Intent intent1 = new Intent();
            intent1.setClass(activity, PhotoPreviewActivity.class);
            // Both lists are sent as JSON strings, and the preview reads them under these keys.
            intent1.putExtra("PhotoFiles", JSON.toJSONString(activity.allPhotos));
            intent1.putExtra("SelectFiles", JSON.toJSONString(activity.selectedPhotos));
            intent1.putExtra("Position", i - 1);
            intent1.putExtra("Purpose", activity.purpose);
            activity.startActivity(intent1);
        }
    }
}
