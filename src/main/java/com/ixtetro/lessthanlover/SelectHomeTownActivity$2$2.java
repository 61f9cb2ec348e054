package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.CityAreasCallback;
import com.ixtetro.lover.model.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the load started by tapping a hot entry of any type other than 2. The result is one flat
 * list of areas.
 */
final class SelectHomeTownActivity$2$2 implements CityAreasCallback {
	SelectHomeTownActivity$2$2(final SelectHomeTownActivity$2 parent,
			final int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onCityAreasLoaded(final int resultCode, final List<Area> areas) {
		// Only code 0 changes the screen, and areas must then be non-null.
		if (resultCode == 0) {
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
			parent.activity.cityAdapter.setCityDatas(parent.activity.cities);
			// Once an area list shows, the hot grid is hidden and the header shows the tapped hot
			// entry's name.
			parent.activity.titleHotCity.setVisibility(View.GONE);
			parent.activity.gridviewHotCity.setVisibility(View.GONE);
			parent.activity.titleCity.setText(parent.activity.hotCities.get(position).getName());
		}
	}

	final SelectHomeTownActivity$2 parent;

	final int position;
}
