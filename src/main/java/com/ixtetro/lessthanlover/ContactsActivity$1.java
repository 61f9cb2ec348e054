package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Left icon handler: opens the main page and closes this screen, whatever startFrom holds.
 */
final class ContactsActivity$1 implements View.OnClickListener
{
	final ContactsActivity	activity;

	ContactsActivity$1(ContactsActivity paramContactsActivity)
	{
		activity = paramContactsActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(activity, MainPageActivity.class);
		activity.startActivity(localIntent);
		activity.finish();
	}
}
