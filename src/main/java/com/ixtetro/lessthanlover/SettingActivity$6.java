package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.umeng.update.UmengUpdateAgent;

final class SettingActivity$6 implements View.OnClickListener {
	SettingActivity$6(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View arg0) {
		// Each tap makes a new loading dialog, which the listener set below closes.
		final LoadingDialog loadingDialog = new LoadingDialog(activity, R.style.Theme_Transparence);
		loadingDialog.show();
		// Checks over any network and turns off the automatic popup so the listener alone decides
		// what to show. The listener must be set before forceUpdate starts the check.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new SettingActivity$6$1(this, loadingDialog));
		UmengUpdateAgent.forceUpdate(activity.getApplicationContext());
	}

	final SettingActivity activity;
}
