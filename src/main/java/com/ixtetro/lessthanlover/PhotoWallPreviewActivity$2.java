package com.ixtetro.lessthanlover;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * Keeps currentIndex, the one-based counter and the adapter selection in step with the visible
 * page.
 */
final class PhotoWallPreviewActivity$2 implements ViewPager.OnPageChangeListener {

    final PhotoWallPreviewActivity activity;

    PhotoWallPreviewActivity$2(PhotoWallPreviewActivity photowallpreviewactivity) {
        super();
        activity = photowallpreviewactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
        // currentIndex must follow the page because the delete handler removes the photo at this
        // index.
        activity.currentIndex = i;
        TextView textview = activity.txtIndex;
        int j = activity.currentIndex;
        textview.setText((new StringBuilder()).append(j + 1).append("/").append(activity.userPhotos.size()).toString());
        activity.pagerAdapter.setSelect(i);
    }
}
