/*
 * Base screen class that forces portrait orientation, starts the push agent on creation and
 * reports resume and pause to the analytics agent. Its helpers set up a shared title bar by
 * looking up fixed view ids in the current content view. Each helper swallows any exception, so on
 * a layout without those views the call does nothing. isDestroyed uses the framework on newer API
 * levels and otherwise a flag that onDestroy sets.
 */
package com.ixtetro.lessthanlover;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaseActivity extends FragmentActivity {
	/**
	 * 在 API 17 以下版本中用于标记 Activity 是否已经 Destroy
	 */
	protected boolean destroyed;
	
	/**
	 * On API 17 and above the framework answer is used; on older versions this returns the flag
	 * set in onDestroy.
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean isDestroyed() {
		if(Build.VERSION.SDK_INT > 16)
			return super.isDestroyed();
        return destroyed;  
    }  

	public void SetLeftIcon(int res) {
		try {
			((ImageView) findViewById(R.id.title_left_btn)).setImageResource(res);
		} catch (Exception e) {

		}
	}

	public void SetLeftTitle(String text) {
		try {
			((TextView) findViewById(R.id.title_left_text)).setText(text);
			findViewById(R.id.title_left_text).setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}

	}

	public void SetLeftTitle(int textRes) {
		try {
			((TextView) findViewById(R.id.title_left_text)).setText(textRes);
			findViewById(R.id.title_left_text).setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}

	}

	/**
	 * The right slot shows either an icon or a text: this hides the text and shows the icon and
	 * the right container, mirroring SetRightText.
	 */
	public void SetRightIcon(int res) {
		try {
			((ImageView) findViewById(R.id.title_right_icon)).setImageResource(res);
			findViewById(R.id.title_right_text).setVisibility(View.GONE);
			findViewById(R.id.title_right_icon).setVisibility(View.VISIBLE);
			findViewById(R.id.title_parent_right).setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}

	public void SetLeftOnclick(OnClickListener onclick) {
		try {
			findViewById(R.id.title_left_btn).setOnClickListener(onclick);
		} catch (Exception e) {

		}

	}

	public void SetRightOnclick(OnClickListener onclick) {
		try {
			findViewById(R.id.title_right_relative).setOnClickListener(onclick);
		} catch (Exception e) {

		}
	}

	/**
	 * colorRes is a color resource id resolved through getResources, not a raw color value; an
	 * unknown id throws here and is swallowed.
	 */
	public void SetTitleBackgroudColor(int colorRes) {
		try {
			findViewById(R.id.base_title_relative).setBackgroundColor(getResources().getColor(colorRes));
		} catch (Exception e) {

		}

	}

	/**
	 * Unlike SetLeftTitle, this also hides the left divider and button so only the text remains.
	 */
	public void SetOnlyLeftText(int textRes) {
		try {
			((TextView) findViewById(R.id.title_left_text)).setText(textRes);
			findViewById(R.id.title_left_text).setVisibility(View.VISIBLE);
			findViewById(R.id.title_left_divider).setVisibility(View.GONE);
			findViewById(R.id.title_left_btn).setVisibility(View.GONE);
		} catch (Exception e) {

		}

	}

	public void SetRightText(int textRes) {
		try {
			((TextView) findViewById(R.id.title_right_text)).setText(textRes);
			findViewById(R.id.title_right_text).setVisibility(View.VISIBLE);
			findViewById(R.id.title_right_icon).setVisibility(View.GONE);
			findViewById(R.id.title_parent_right).setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}

	/**
	 * Hides both right views and the right container; SetRightIcon or SetRightText shows the area
	 * again.
	 */
	public void InvisibleRightText() {
		try {
			((TextView) findViewById(R.id.title_right_text)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.title_right_icon)).setVisibility(View.GONE);
			findViewById(R.id.title_right_text).setVisibility(View.GONE);
			findViewById(R.id.title_parent_right).setVisibility(View.GONE);
		} catch (Exception e) {

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Both push calls run on every activity creation, each on the application context.
		PushAgent.getInstance(this.getApplicationContext()).enable();
		PushAgent.getInstance(this.getApplicationContext()).onAppStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Set after super.onDestroy so isDestroyed on old API levels reports true from here on.
		 destroyed =true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below so the analytics agent sees matching resume and pause
		// events.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
