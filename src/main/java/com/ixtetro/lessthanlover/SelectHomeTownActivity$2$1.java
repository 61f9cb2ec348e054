package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.ProvinceCitiesCallback;
import com.ixtetro.lover.model.Area;
import com.ixtetro.lover.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the load started by tapping a type 2 hot entry. position indexes hotCities and picks the
 * header name.
 */
final class SelectHomeTownActivity$2$1 implements ProvinceCitiesCallback {
	SelectHomeTownActivity$2$1(final SelectHomeTownActivity$2 parent,
			final int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onProvinceCitiesLoaded(final int resultCode,
			final List<City> cityList) {
		// Any non-zero code is ignored, so the grid, header and hot grid stay as they were.
		if (resultCode == 0) {
			if (parent.activity.cities == null) {
				parent.activity.cities = new ArrayList<IdentifiedItem>();
			} else {
				parent.activity.cities.clear();
			}
			// On success cityList and each city's areas must be non-null. The areas of all cities
			// are flattened into one list, all typed 4.
			for (final City city : cityList) {
				for (final Area area : city.getAreas()) {
					final IdentifiedItem item = new IdentifiedItem();
					item.setId(area.getAreaID());
					item.setName(area.getArea());
					item.setType(4);
					parent.activity.cities.add(item);
				}
			}
			parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
			parent.activity.titleHotCity.setVisibility(View.GONE);
			parent.activity.gridviewHotCity.setVisibility(View.GONE);
			parent.activity.titleCity.setText(parent.activity.hotCities.get(position).getName());
		}
	}

	final SelectHomeTownActivity$2 parent;

	final int position;
}
