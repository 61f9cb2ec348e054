package com.ixtetro.lessthanlover;

import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * While scrolling, shows the month of the topmost visible file. Hides the tip after scrolling
 * stops.
 */
final class PhotoSelectActivity$4 implements AbsListView.OnScrollListener {

    final PhotoSelectActivity activity;

    private Handler handler;

    private Runnable hideRunnable;

    PhotoSelectActivity$4(PhotoSelectActivity photoselectactivity) {
        super();
        activity = photoselectactivity;
        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new PhotoSelectActivity$4$1(this);
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // i is the first visible position. A null item leaves the date label unchanged.
        if (activity.adapter != null && i >= 0) {
            File file = (File) activity.adapter.getItem(i);
            if (file != null) {
                long l = file.lastModified();
                Date date = new Date(l);
                String s = (new SimpleDateFormat("yyyy/MM")).format(date);
                activity.dateView.setText(s);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
        // 2 is SCROLL_STATE_FLING. Cancelling the pending hide keeps the tip visible during a
        // fling.
        if (i == 2) {
            handler.removeCallbacks(hideRunnable);
            activity.tipLayout.setVisibility(0);
        } else {
            // Any other state schedules the hide after 2000 ms.
            handler.postDelayed(hideRunnable, 2000L);
        }
    }
}
