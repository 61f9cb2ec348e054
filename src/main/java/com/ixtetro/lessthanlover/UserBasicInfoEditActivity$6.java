package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.view.OnSelectListener;
import com.ixtetro.lessthanlover.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class UserBasicInfoEditActivity$6 implements OnSelectListener {
	final UserBasicInfoEditActivity activity;
	final PickerView yearPicker;
	final PickerView monthPicker;
	final PickerView dayPicker;

	UserBasicInfoEditActivity$6(UserBasicInfoEditActivity activity, PickerView yrPicker, PickerView momthPicker, PickerView dayPicker) {
		this.activity = activity;
		this.yearPicker = yrPicker;
		this.monthPicker = momthPicker;
		this.dayPicker = dayPicker;
	}
	/**
	 * Rebuilds the day list, sized to the chosen month, whenever year or month changes.
	 */
	public final void onSelect(String text) {
		String yrString = yearPicker.getSelectStr();
		String moStr = monthPicker.getSelectStr();
		int yr = 0;
		if (yrString != null && yrString.length() > 0)
			yr = Integer.parseInt(yrString.substring(0, 4));
		int mo = 0;
		if (moStr != null && moStr.length() > 0) {
			// Drops the trailing 月, so "12月" gives 12.
			String s = moStr.substring(0, moStr.length() - 1);
			mo = Integer.parseInt(s);
		}

		// No day list is built until both pickers have a value.
		if (mo > 0 && yr > 0) {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.YEAR, yr);
			// Calendar months start at 0.
			cal.set(Calendar.MONTH, mo - 1);
			int total = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

			List<String> daylist = new ArrayList<String>();
			for (int i = 0; i < total; i++) {
				daylist.add(String.valueOf(i + 1) + "日");
			}

			dayPicker.setData(daylist);
			// Reselects the current birthday's day in the new list.
			dayPicker.setSelected(String.valueOf(activity.birthday.getDate()) + "日");
		}
	}
}
