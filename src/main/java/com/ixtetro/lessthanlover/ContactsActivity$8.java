package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the last logged-in user to SHARE_MEDIA.WEIXIN_CIRCLE through ShareHelper, then closes the
 * share dialog.
 */
final class ContactsActivity$8 implements View.OnClickListener
{
	final ContactsActivity	activity;
	final DialogBuilder		dialog;

	ContactsActivity$8(ContactsActivity paramContactsActivity, DialogBuilder paramDialogBuilder)
	{
		activity = paramContactsActivity;
		dialog = paramDialogBuilder;
	}

	@Override
	public final void onClick(View paramView)
	{
		ShareHelper.getInstance().share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, LoginUser.getLastLoginUser());
		dialog.dismiss();
		dialog.dismiss();
	}
}
