package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lover.api.ProvincesCallback;
import com.ixtetro.lover.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the lower grid with provinces when the screen starts.
 */
final class SelectHomeTownActivity$4 implements ProvincesCallback {
	SelectHomeTownActivity$4(final SelectHomeTownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProvincesLoaded(final int resultCode,
			final List<Province> provinceList) {
		if (resultCode == 0) {
			if (activity.cities == null) {
				activity.cities = new ArrayList<IdentifiedItem>();
			} else {
				activity.cities.clear();
			}
			for (final Province province : provinceList) {
				final IdentifiedItem item = new IdentifiedItem();
				item.setId(province.getProvinceID());
				item.setName(province.getPname());
				// A province of type 1 becomes item type 2 and drills straight to areas. Any other
				// becomes type 1 and lists cities first, so for example getType() 0 gives 1.
				if (province.getType() == 1) {
					item.setType(2);
				} else {
					item.setType(1);
				}
				activity.cities.add(item);
			}
			activity.cityAdapter.setCityDatas(activity.cities);
		}
	}

	final SelectHomeTownActivity activity;
}
