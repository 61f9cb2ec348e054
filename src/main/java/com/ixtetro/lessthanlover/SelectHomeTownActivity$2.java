package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hot-grid tap. Type 2 entries load the areas of every city at once. Every other type, including
 * 1, loads areas directly by id.
 */
final class SelectHomeTownActivity$2 implements AdapterView.OnItemClickListener {
	SelectHomeTownActivity$2(final SelectHomeTownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		if (activity.hotCities.get(position).getType() == 2) {
			activity.areaLoader.loadProvinceCityAndArea(
					activity.hotCities.get(position).getId(), new SelectHomeTownActivity$2$1(
							this, position));
		} else {
			activity.areaLoader.loadCityAreas(activity.hotCities.get(position)
					.getId(), new SelectHomeTownActivity$2$2(this, position));
		}
	}

	final SelectHomeTownActivity activity;
}
