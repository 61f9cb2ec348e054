package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.CityAreasCallback;
import com.ixtetro.lover.model.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of tapping a type 3 entry. The header was set before the request, so a failed load leaves
 * the new header over the old list.
 */
final class SelectHomeTownActivity$3$3 implements CityAreasCallback {
	SelectHomeTownActivity$3$3(final SelectHomeTownActivity$3 parent) {
		this.parent = parent;
	}

	@Override
	public final void onCityAreasLoaded(final int retCode, final List<Area> areas) {
		if (retCode == 0) {
			if (parent.activity.cities == null) {
				parent.activity.cities = new ArrayList<IdentifiedItem>();
			} else {
				parent.activity.cities.clear();
			}
			for (final Area area : areas) {
				final IdentifiedItem item = new IdentifiedItem();
				item.setId(area.getAreaID());
				item.setName(area.getArea());
				item.setType(4);
				parent.activity.cities.add(item);
			}
			// The hot grid is not hidden here. Type 3 items only come from the province-cities
			// load, which already hid it.
			parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
		}
	}

	final SelectHomeTownActivity$3 parent;
}
