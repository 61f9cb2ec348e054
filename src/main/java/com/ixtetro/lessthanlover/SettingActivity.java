package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.push.MiscUtils;

/**
 * Settings screen. Each row opens another screen or runs an action.
 */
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
		ButterKnife.inject(this);

		SetLeftTitle(R.string.setting_activity_title);
		SetLeftOnclick(new SettingActivity$1(this));
		InvisibleRightText();
		// 退出按钮
		layoutExit.setOnClickListener(new SettingActivity$2(this));
		// 屏蔽与黑名单
		layoutShield.setOnClickListener(new SettingActivity$3(this));
		// 写意见反馈的
		layoutFeedback.setOnClickListener(new SettingActivity$4(this));
		// 跳转到推送设置中心
		layoutPush.setOnClickListener(new SettingActivity$5(this));
		// The label and versionName are joined as label(versionName), with no space before the
		// parenthesis.
		versionTextview.setText(getResources().getString(R.string.current_version) + "(" + MiscUtils.getLocalVersionInfo(this).versionName + ")");

		// Tapping the version row runs a manual update check.
		layoutVersion.setOnClickListener(new SettingActivity$6(this));
	}

}
