package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Classmate row: opens SearchUserActivity with "search_persion" set to 2. This screen stays open
 * beneath it.
 */
final class ContactsActivity$3 implements View.OnClickListener
{
	final ContactsActivity	activity;

	ContactsActivity$3(ContactsActivity paramContactsActivity)
	{
		activity = paramContactsActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(activity, SearchUserActivity.class);
		localIntent.putExtra("search_persion", 2);
		activity.startActivity(localIntent);
	}
}
