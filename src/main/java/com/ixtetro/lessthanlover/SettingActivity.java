/*
 * Builds the settings screen. After binding the views, onCreate wires each row to a listener that
 * opens another settings screen, logs out, or starts an update check, and it shows the installed
 * version name. The version check runs through VersionClick, which shows a loading dialog and
 * hands it to UpdateChecked so the dialog can be dismissed when the check returns. Each listener
 * is a static nested class holding the activity in a final field.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingActivity extends BaseActivity {
	@InjectView(R.id.layout_shield)
	RelativeLayout layoutShield;
	@InjectView(R.id.layout_push)
	RelativeLayout layoutPush;
	@InjectView(R.id.layout_feedback)
	RelativeLayout layoutFeedback;
	@InjectView(R.id.layout_version)
	RelativeLayout layoutVersion;

	@InjectView(R.id.layout_exit)
	RelativeLayout layoutExit;
	@InjectView(R.id.text_version)
	TextView versionTextview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Must follow setContentView, since the injector needs the views of the layout just set.
		ButterKnife.inject(this);

		SetLeftTitle(R.string.setting_activity_title);
		SetLeftOnclick(new BackClick(this));
		InvisibleRightText();
		// 退出按钮
		layoutExit.setOnClickListener(new ExitClick(this));
		// 屏蔽与黑名单
		layoutShield.setOnClickListener(new ShieldClick(this));
		// 写意见反馈的
		layoutFeedback.setOnClickListener(new FeedbackClick(this));
		// 跳转到推送设置中心
		layoutPush.setOnClickListener(new PushClick(this));
		// Appends the installed versionName in parentheses to the current_version text; a
		// versionName of 1.2 gives that text followed by (1.2).
		versionTextview.setText(getResources().getString(R.string.current_version) + "(" + MiscUtils.getLocalVersionInfo(this).versionName + ")");

		layoutVersion.setOnClickListener(new VersionClick(this));
	}

	static final class BackClick implements View.OnClickListener {
		BackClick(final SettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			// Finishes directly, without going through onBackPressed.
			activity.finish();
		}

		final SettingActivity activity;
	}

	static final class ExitClick implements View.OnClickListener {
		ExitClick(final SettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			// Calls LoginUser.ExitLoging and then closes only this screen; no other screen is
			// started here.
			LoginUser.ExitLoging();
			activity.finish();
		}

		final SettingActivity activity;
	}

	static final class ShieldClick implements View.OnClickListener {
		ShieldClick(final SettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			final Intent intent = new Intent().setClass(activity, ShieldActivity.class);
			activity.startActivity(intent);
		}

		final SettingActivity activity;
	}

	static final class FeedbackClick implements View.OnClickListener {
		FeedbackClick(final SettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			final Intent intent = new Intent().setClass(activity, FeedBackActivity.class);
			activity.startActivity(intent);
		}

		final SettingActivity activity;
	}

	static final class PushClick implements View.OnClickListener {
		PushClick(final SettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View v) {
			final Intent intent = new Intent().setClass(activity, PushSettingActivity.class);
			activity.startActivity(intent);
		}

		final SettingActivity activity;
	}

	static final class VersionClick implements View.OnClickListener {
		VersionClick(final SettingActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(final View arg0) {
			// The dialog is shown before the check and passed to UpdateChecked, which is the only
			// place it is dismissed.
			final LoadingDialog loadingDialog = new LoadingDialog(activity, R.style.Theme_Transparence);
			loadingDialog.show();
			// Allows the check on any network and turns off the automatic popup, so UpdateChecked
			// decides what to show; forceUpdate then starts the check with these settings.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new UpdateChecked(this, loadingDialog));
			UmengUpdateAgent.forceUpdate(activity.getApplicationContext());
		}

		final SettingActivity activity;
	}

	static final class UpdateChecked implements UmengUpdateListener {
		UpdateChecked(final VersionClick parent, final LoadingDialog loadingDialog) {
			this.parent = parent;
			dialog = loadingDialog;
		}

		@Override
		public final void onUpdateReturned(final int updateStatus, final UpdateResponse updateInfo) {
			// Dismisses the loading dialog first, whatever the status; the isShowing check skips a
			// dialog that is already closed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			// Status 0 shows the update dialog with the returned info, 1 reports no newer version,
			// 2 and 3 share the timeout message, and any other value reports failure; toasts use
			// the application context.
			switch (updateStatus) {
				case 0:
					UmengUpdateAgent.showUpdateDialog(parent.activity.getApplicationContext(), updateInfo);
					break;
				case 1:
					Toast.makeText(parent.activity.getApplicationContext(), R.string.no_newest_version, Toast.LENGTH_SHORT).show();
					break;
				case 2:
				case 3:
					Toast.makeText(parent.activity.getApplicationContext(), R.string.version_check_timeout, Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(parent.activity.getApplicationContext(), R.string.version_check_failed, Toast.LENGTH_SHORT).show();
					break;
			}
		}

		final VersionClick parent;
		final LoadingDialog dialog;
	}

}
