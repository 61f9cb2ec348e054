package com.ixtetro.lessthanlover;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Background scan of external MediaStore images. It does not touch views and hands the list to the
 * main thread as message 1000.
 */
final class PhotoSelectActivity$5 implements Runnable {

  	final PhotoSelectActivity activity;

  	PhotoSelectActivity$5(PhotoSelectActivity photoselectactivity) {
         super();
         activity = photoselectactivity;
  	}

  	@Override
  	public final void run() {
         List list = new ArrayList();
         Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         ContentResolver contentresolver = activity.getContentResolver();
         // The selection expands to "mime_type=? or mime_type=?" with JPEG and PNG, ordered by
         // date_modified ascending.
         Cursor cursor = contentresolver.query(uri, null, (new StringBuilder("mime_type=? or ")).append("mime_type").append("=?").toString(), new String[] {
             "image/jpeg", "image/png"
         }, "date_modified");
         do
         {
             if (!cursor.moveToNext())
                 break;
             // The "_data" column holds each row's file path.
             String s = cursor.getString(cursor.getColumnIndex("_data"));
             File file = new File(s);
             list.add(file);
         }
         while (true);
         cursor.close();
         Message message = activity.handler.obtainMessage();
         message.what = 1000;
         message.obj = list;
         activity.handler.sendMessage(message);
  	}
}
