package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Commit handler: opens the main page and finishes, like the left icon. Nothing is submitted.
 */
final class ContactsActivity$2 implements View.OnClickListener
{
	final ContactsActivity	activity;

	ContactsActivity$2(ContactsActivity paramContactsActivity)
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
