package com.ixtetro.lessthanlover;

import android.content.DialogInterface;

import com.ixtetro.lessthanlover.view.PickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

final class UserBasicInfoEditActivity$8 implements DialogInterface.OnClickListener {
	final UserBasicInfoEditActivity activity;
	final PickerView dayPicker;
	final PickerView monthPicker;
	final PickerView yearPicker;

	UserBasicInfoEditActivity$8(UserBasicInfoEditActivity activity, PickerView yrPicker, PickerView momthPicker, PickerView dayPicker) {
		this.activity = activity;
		this.yearPicker = yrPicker;
		this.monthPicker = momthPicker;
		this.dayPicker = dayPicker;
	}
	public final void onClick(DialogInterface dialog, int which) {
		// The label joins the picker strings, e.g. "1990年3月7日".
		activity.txtviewBirthday.setText(yearPicker.getSelectStr() + monthPicker.getSelectStr()
				+ dayPicker.getSelectStr());
		// Matches that label. A single-digit month or day still parses because its literal suffix
		// follows.
		DateFormat f = new SimpleDateFormat("yyyy年MM月dd日");

		// A parse error is swallowed, and birthday then keeps its previous value.
		try {
			activity.birthday = f.parse(yearPicker.getSelectStr()
					+ monthPicker.getSelectStr()
					+ dayPicker.getSelectStr());
		} catch (Exception e) {
		}

		dialog.dismiss();
	}
}
