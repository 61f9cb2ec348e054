package com.ixtetro.lessthanlover;

import android.view.LayoutInflater;
import android.view.View;

import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.OnSelectListener;
import com.ixtetro.lessthanlover.view.PickerView;

import java.util.ArrayList;
import java.util.List;

final class UserBasicInfoEditActivity$10 implements View.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$10(UserBasicInfoEditActivity activity) {
		this.activity = activity;
	}
	/**
	 * Builds a year/month/day picker dialog preset to the current birthday. A new dialog is
	 * created on every tap.
	 */
	public final void onClick(View view) {
		DialogBuilder db = new DialogBuilder(activity);
		
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_pick_birthday, null);
		

		List<String> yrlist = new ArrayList<String>();
		// Years 1900 through 2019. Each label ends in 年, which $6 drops by reading only the first
		// four characters.
		for (int i = 1900; i < 2020; i++) {
			yrlist.add(String.valueOf(i) + "年");
		}

		List<String> monlist = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			monlist.add(String.valueOf(i) + "月");
		}

		final PickerView year = (PickerView) v.findViewById(R.id.spin_yr);
		final PickerView month = (PickerView) v
				.findViewById(R.id.spin_month);
		final PickerView day = (PickerView) v.findViewById(R.id.spin_day);
		// One listener watches year and month only, and rebuilds the day list when either changes.
		OnSelectListener l = new UserBasicInfoEditActivity$6(activity, year, month, day);

		year.setOnSelectListener(l);
		month.setOnSelectListener(l);

		year.setData(yrlist);
		// Date.getYear counts from 1900 and getMonth from 0, so March 1990 shows as "1990年" and
		// "3月".
		year.setSelected(String.valueOf((activity.birthday.getYear() + 1900)) + "年");

		month.setData(monlist);
		month.setSelected(String.valueOf((activity.birthday.getMonth()+1)) + "月");

		db.setNegativeButton(R.string.cancel,
				new UserBasicInfoEditActivity$7(activity));

		db.setPositiveButton(R.string.ok,
				new UserBasicInfoEditActivity$8(activity, year, month, day));

		db.setTitle(R.string.select);
		db.setView(v);
	

		db.create().show();
		
	}
}
