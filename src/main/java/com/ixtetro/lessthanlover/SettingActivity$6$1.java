package com.ixtetro.lessthanlover;

import android.widget.Toast;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class SettingActivity$6$1 implements UmengUpdateListener {
	SettingActivity$6$1(final SettingActivity$6 parent, final LoadingDialog loadingDialog) {
		this.parent = parent;
		dialog = loadingDialog;
	}

	@Override
	public final void onUpdateReturned(final int updateStatus, final UpdateResponse updateInfo) {
		// The dialog is dismissed first for every outcome. The checks cover a dialog that is
		// already closed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// 0 shows the update dialog, 1 reports no newer version, 2 and 3 report a timeout, and
		// anything else a failure. Toast duration 0 is LENGTH_SHORT.
		switch (updateStatus) {
			case 0:
				UmengUpdateAgent.showUpdateDialog(parent.activity.getApplicationContext(), updateInfo);
				break;
			case 1:
				Toast.makeText(parent.activity.getApplicationContext(), R.string.no_newest_version, 0).show();
				break;
			case 2:
			case 3:
				Toast.makeText(parent.activity.getApplicationContext(), R.string.version_check_timeout, 0).show();
				break;
			default:
				Toast.makeText(parent.activity.getApplicationContext(), R.string.version_check_failed, 0).show();
				break;
		}
	}

	final SettingActivity$6 parent;
	final LoadingDialog dialog;
}
