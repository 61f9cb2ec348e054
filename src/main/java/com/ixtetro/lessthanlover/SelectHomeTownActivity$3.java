package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;

/**
 * Lower-grid tap. Types 1 to 3 load the next level. Any other type, including 4, ends the screen
 * with that item.
 */
final class SelectHomeTownActivity$3 implements AdapterView.OnItemClickListener {
	SelectHomeTownActivity$3(final SelectHomeTownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The item is read from the adapter, so it matches what the grid shows at this position.
		final IdentifiedItem item = (IdentifiedItem) activity.gridviewCity.getAdapter().getItem(
				position);
		if (item.getType() == 1) {
			activity.areaLoader.loadProvinceCities(item.getId(), new SelectHomeTownActivity$3$1(
					this, item));
		} else if (item.getType() == 2) {
			activity.areaLoader.loadProvinceCityAndArea(item.getId(),
					new SelectHomeTownActivity$3$2(this, item));
		} else if (item.getType() == 3) {
			activity.titleCity.setText(item.getName());
			activity.areaLoader.loadCityAreas(item.getId(), new SelectHomeTownActivity$3$3(this));
		} else {
			final Intent intent = new Intent();
			final String json = JSON.toJSONString(item);
			intent.putExtra("search_result", json);
			// -1 is RESULT_OK. The caller reads the item as JSON from the search_result extra.
			activity.setResult(-1, intent);
			activity.finish();
		}
	}

	final SelectHomeTownActivity activity;
}
