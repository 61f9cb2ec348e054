package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.ProvinceCitiesCallback;
import com.ixtetro.lover.model.Area;
import com.ixtetro.lover.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of tapping a type 2 entry. It skips the city level and lists every area of every city,
 * typed 4.
 */
final class SelectHomeTownActivity$3$2 implements ProvinceCitiesCallback {
	SelectHomeTownActivity$3$2(final SelectHomeTownActivity$3 parent,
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
			// Outside the loop, item refers to the field, which is the tapped entry, not the last
			// area added.
			parent.activity.titleCity.setText(item.getName());
		}
	}

	final SelectHomeTownActivity$3 parent;

	final IdentifiedItem item;
}
