/*
 * Offers a choice between registering and logging in, and starts the matching activity while
 * staying open underneath it. After its views are bound it registers with the default EventBus,
 * and it unregisters in onDestroy. An Event with id 301 closes the screen.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.event.Event;

import de.greenrobot.event.EventBus;

public class LoginPreActivity extends BaseActivity {

	@InjectView(R.id.butRegist)
	Button butRegist;

	@InjectView(R.id.butLogin)
	Button butLogin;

	@InjectView(R.id.layoutBtns)
	LinearLayout layoutBtns;

	@InjectView(R.id.mainLayout)
	RelativeLayout mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_pre);
		ButterKnife.inject(this);
		butRegist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginPreActivity.this, RegisterActivity.class);
				startActivity(intent);
			}
		});
		butLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginPreActivity.this, LoginActivity.class);
				startActivity(intent);
			}
		});
		// Registration comes after the buttons are wired. It must be paired with the unregister in
		// onDestroy, or the bus keeps a reference to the destroyed activity.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for each posted Event while the activity is
	 * registered; ids other than 301 are ignored.
	 */
	public void onEventMainThread(Event o) {
		if (o.getId() == 301) {
			this.finish();
		}
	}
}
