package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.ProvinceCitiesCallback;
import com.ixtetro.lover.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of tapping a type 1 entry. It replaces the grid with that province's cities, typed 3.
 */
final class SelectHomeTownActivity$3$1 implements ProvinceCitiesCallback {
	SelectHomeTownActivity$3$1(final SelectHomeTownActivity$3 parent,
			final IdentifiedItem item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public final void onProvinceCitiesLoaded(final int result, final List<City> cityList) {
		if (result == 0) {
			if (parent.activity.cities == null) {
				parent.activity.cities = new ArrayList<IdentifiedItem>();
			} else {
				parent.activity.cities.clear();
			}
			for (final City city : cityList) {
				final IdentifiedItem item = new IdentifiedItem();
				item.setId(city.getCityID());
				item.setName(city.getCity());
				item.setType(3);
				parent.activity.cities.add(item);
			}
			parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
			parent.activity.titleHotCity.setVisibility(View.GONE);
			parent.activity.gridviewHotCity.setVisibility(View.GONE);
			// The loop's local item shadows the field, so here item is again the tapped entry, and
			// its name becomes the header.
			parent.activity.titleCity.setText(item.getName());
		}
	}

	final SelectHomeTownActivity$3 parent;

	final IdentifiedItem item;
}
