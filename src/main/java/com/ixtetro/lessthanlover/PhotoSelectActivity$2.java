package com.ixtetro.lessthanlover;

import android.util.Log;
import android.view.View;

import com.ixtetro.lessthanlover.event.Event;

/**
 * Confirm button. It closes the picker and broadcasts the chosen files with event id 201 and the
 * caller's purpose.
 */
final class PhotoSelectActivity$2 implements View.OnClickListener {

    final PhotoSelectActivity activity;

    PhotoSelectActivity$2(PhotoSelectActivity photoselectactivity) {
        super();
        activity = photoselectactivity;
	}

    @Override
    public final void onClick(View view) {
        // The a, b and c logs record whole-second timestamps around finish and the event send.
        Log.e("123456", (new StringBuilder("a")).append(System.currentTimeMillis() / 1000L).toString());
        activity.finish();
        Log.e("123456", (new StringBuilder("b")).append(System.currentTimeMillis() / 1000L).toString());
        Event event = new Event();
        event.setId(201);
        event.setObject(activity.selectedPhotos);
        event.setPurpose(activity.purpose);
        event.send();
        Log.e("123456", (new StringBuilder("c")).append(System.currentTimeMillis() / 1000L).toString());
    }
}
