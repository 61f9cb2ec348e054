package com.ixtetro.lessthanlover;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.lessthanlover.view.DialogBuilder;

/**
 * "Find more" row handler: builds a share dialog with one button per share target.
 */
final class ContactsActivity$5 implements View.OnClickListener
{
	final ContactsActivity	activity;

	ContactsActivity$5(ContactsActivity paramContactsActivity)
	{
		activity = paramContactsActivity;
	}

	// Shows the share dialog
	@Override
	public final void onClick(View paramView)
	{
		// The same builder is passed to every button handler so a tap can dismiss the dialog after
		// sharing.
		final DialogBuilder localDialogBuilder = new DialogBuilder(activity);
		LayoutInflater localObject = LayoutInflater.from(activity);
		// Inflated without a parent because the dialog supplies the container, so the root's
		// layout params are not applied.
		View localView = ((LayoutInflater) localObject).inflate(R.layout.layout_share, null);
		TextView shareWeixin = (TextView) localView.findViewById(R.id.share_weixin);
		TextView shareQq = (TextView) localView.findViewById(R.id.share_qq);
		TextView shareWeixinCircle = (TextView) localView.findViewById(R.id.share_weixin_circle);
		TextView shareQZone = (TextView) localView.findViewById(R.id.share_qzone);
		shareWeixin.setOnClickListener(new ContactsActivity$6(activity, localDialogBuilder));
		shareQq.setOnClickListener(new ContactsActivity$7(activity, localDialogBuilder));
		shareWeixinCircle.setOnClickListener(new ContactsActivity$8(activity, localDialogBuilder));
		shareQZone.setOnClickListener(new ContactsActivity$9(activity, localDialogBuilder));
		localDialogBuilder.setTitle(R.string.share);
		localDialogBuilder.setView(localView);
		localDialogBuilder.create().show();
	}
}
