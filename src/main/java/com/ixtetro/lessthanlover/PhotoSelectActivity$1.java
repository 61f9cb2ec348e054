package com.ixtetro.lessthanlover;

import android.os.Handler;
import android.os.Message;

import com.ixtetro.lessthanlover.adapt.FileGridAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Main-thread handler that receives the scanned file list and builds the grid adapter.
 */
final class PhotoSelectActivity$1 extends Handler {

  	final PhotoSelectActivity activity;

  	PhotoSelectActivity$1(PhotoSelectActivity photoselectactivity) {
         super();
         activity = photoselectactivity;
  	}

  	@Override
  	public final void handleMessage(Message message) {
         super.handleMessage(message);
         switch (message.what) {
             case 1000: 
             {
                 List list = (List) message.obj;
                 // Sorted before display so that grid order and allPhotos order match the
                 // positions sent to the preview screen.
                 Collections.sort(list, new PhotoFileComparator(activity));
                 activity.allPhotos = list;
                 activity.adapter = new FileGridAdapter(activity, list, activity, PhotoSelectActivity.maxImgNum);
                 activity.gridView.setAdapter(activity.adapter);
             }
                 break;
         }
  	}
}
