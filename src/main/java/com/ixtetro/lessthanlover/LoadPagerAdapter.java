/*
 * Pager adapter for five guide pages whose views come from LoadActivity.getGuideView. Each page
 * view is also its own key: instantiateItem adds and returns it, isViewFromObject compares by
 * identity, and destroyItem removes it.
 */
package com.ixtetro.lessthanlover;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

final class LoadPagerAdapter extends PagerAdapter {

	final LoadActivity activity;

	LoadPagerAdapter(LoadActivity act) {
	    super();
	    this.activity = act;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {

		Log.d("LoadActivity", "destroyItem.......position = " + position);

		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// Positions 0 to 4 are passed to the activity's getGuideView.
		return 5;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {

		Log.d("LoadActivity", "instantiateItem.......position = " + position);

		View guideView = this.activity.getGuideView(position);
		((ViewPager) container).addView(guideView);
		return guideView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// This identity check works only because instantiateItem returns the added view itself as
		// the key.
		return view == object;
	}

}
