package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Hometown-follow row: opens SearchUserActivity with "search_persion" set to 1. This screen stays
 * open beneath it.
 */
final class ContactsActivity$4 implements View.OnClickListener
{
	final ContactsActivity	activity;

	ContactsActivity$4(ContactsActivity paramContactsActivity)
	{
		activity = paramContactsActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(activity, SearchUserActivity.class);
		localIntent.putExtra("search_persion", 1);
		activity.startActivity(localIntent);
	}
}
