/*
 * Runs the contacts screen: once the layout is inflated and its views bound, it asks FollowApi for
 * the user's follower count and shows it when the callback reports success. It also wires click
 * listeners that return to the main page, open a user search or show a share dialog. Each listener
 * is a static nested class holding the activity, and the share listeners also hold the dialog
 * builder so they can close the dialog. The startFrom extra read at creation decides whether the
 * add-friends row is shown and where the back key leads.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lover.api.FollowerCountCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ContactsActivity extends BaseActivity implements FollowerCountCallback{

	@InjectView(R.id.leftIcon)
	ImageView   leftIcon;
	
	@InjectView(R.id.leftText)
	TextView    leftText;

	@InjectView(R.id.rightText)
	TextView    rightText;

	@InjectView(R.id.layoutFindClassmate)
	LinearLayout layoutFindClassmate;  // 我的同学
	
	@InjectView(R.id.layoutFindHometownFollow)
	LinearLayout layoutFindHometownFollow;	 //我的老乡已关注
	
	@InjectView(R.id.layoutFindMore)
	LinearLayout layoutFindMore;
	
	@InjectView(R.id.layout_add_friends)
	LinearLayout layoutAddFriends;
	
	/**
	 * Caller tag read from the intent extra; it is null when the extra is missing, and the equals
	 * calls below treat that like any other caller.
	 */
	String startFrom;
	
	/**
	 * Forwards every result, whatever its request code, to the ShareHelper singleton after the
	 * base class has seen it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		ShareHelper.getInstance().shareResult(requestCode, resultCode, result);
	}
	
	
	/**
	 * The base implementation is not called. When opened from AddFriendsActivity the activity only
	 * finishes, and for any other or missing startFrom it first starts MainPageActivity. Putting
	 * the literal on the left of equals keeps a null startFrom from throwing.
	 */
	@Override
	public void onBackPressed() {
		if (!"AddFriendsActivity".equals(startFrom)) {
			Intent intent = new Intent(ContactsActivity.this, MainPageActivity.class);
			startActivity(intent);
		}
		this.finish();
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.layout_contacts);
		
		// Must follow setContentView, since binding looks the views up in the inflated layout;
		// every field used below depends on it.
		ButterKnife.inject(this);

		// The answer comes back through onGetFollowerCount, because this activity is passed in as
		// the FollowerCountCallback.
		FollowApi.getMyFollowerCount(this);
		
		startFrom = getIntent().getStringExtra("startFrom");
		// When the caller is the add-friends screen, its own entry row is hidden.
		if ("AddFriendsActivity".equals(startFrom)) {
			layoutAddFriends.setVisibility(View.GONE);
		}
		
		leftText.setText(R.string.contacts_book);

		leftIcon.setOnClickListener(new LeftIconClick(this));

		// The title-bar commit action does the same as the left icon: it opens the main page and
		// finishes.
		this.SetRightText(R.string.commit);
		this.SetRightOnclick(new CommitClick(this));
		
		layoutFindClassmate.setOnClickListener(new FindClassmateClick(this));
		
		layoutFindHometownFollow.setOnClickListener(new FindHometownFollowClick(this));
		
		layoutFindMore.setOnClickListener(new FindMoreClick(this));
	}

	/**
	 * On errCode 0 the count is passed as the format argument of msg__fans_comment_num, so a count
	 * of 12 is shown through that string; any other errCode leaves rightText as it was.
	 */
	@Override
	public void onGetFollowerCount(int errCode, int count) {
		if (errCode == 0) {
			rightText.setText(getString(R.string.msg__fans_comment_num, count));
		}
	}

	/**
	 * Left icon handler that starts MainPageActivity and finishes this screen.
	 */
	static final class LeftIconClick implements View.OnClickListener
	{
		final ContactsActivity	activity;

		LeftIconClick(ContactsActivity paramContactsActivity)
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

	static final class CommitClick implements View.OnClickListener
	{
		final ContactsActivity	activity;

		CommitClick(ContactsActivity paramContactsActivity)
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

	/**
	 * Opens SearchUserActivity with search_persion set to 2; the hometown row below passes 1, and
	 * that value is the only difference between the two searches.
	 */
	static final class FindClassmateClick implements View.OnClickListener
	{
		final ContactsActivity	activity;

		FindClassmateClick(ContactsActivity paramContactsActivity)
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

	static final class FindHometownFollowClick implements View.OnClickListener
	{
		final ContactsActivity	activity;

		FindHometownFollowClick(ContactsActivity paramContactsActivity)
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

	static final class FindMoreClick implements View.OnClickListener
	{
		final ContactsActivity	activity;

		FindMoreClick(ContactsActivity paramContactsActivity)
		{
			activity = paramContactsActivity;
		}

		// Shows the share dialog
		@Override
		public final void onClick(View paramView)
		{
			// One builder instance is both shown and handed to every share button, so whichever
			// button is tapped can dismiss the dialog it belongs to.
			final DialogBuilder localDialogBuilder = new DialogBuilder(activity);
			LayoutInflater localObject = LayoutInflater.from(activity);
			// Inflated with no parent; the dialog builder becomes its container through setView.
			View localView = ((LayoutInflater) localObject).inflate(R.layout.layout_share, null);
			TextView shareWeixin = (TextView) localView.findViewById(R.id.share_weixin);
			TextView shareQq = (TextView) localView.findViewById(R.id.share_qq);
			TextView shareWeixinCircle = (TextView) localView.findViewById(R.id.share_weixin_circle);
			TextView shareQZone = (TextView) localView.findViewById(R.id.share_qzone);
			shareWeixin.setOnClickListener(new ShareWeixinClick(activity, localDialogBuilder));
			shareQq.setOnClickListener(new ShareQqClick(activity, localDialogBuilder));
			shareWeixinCircle.setOnClickListener(new ShareWeixinCircleClick(activity, localDialogBuilder));
			shareQZone.setOnClickListener(new ShareQZoneClick(activity, localDialogBuilder));
			localDialogBuilder.setTitle(R.string.share);
			localDialogBuilder.setView(localView);
			localDialogBuilder.create().show();
		}
	}

	/**
	 * Shares through SHARE_MEDIA.WEIXIN for the user returned by LoginUser.getLastLoginUser, then
	 * dismisses the dialog; the other three share listeners follow the same pattern with a
	 * different SHARE_MEDIA value.
	 */
	static final class ShareWeixinClick implements View.OnClickListener
	{
		final ContactsActivity	activity;
		final DialogBuilder		dialog;

		ShareWeixinClick(ContactsActivity paramContactsActivity, DialogBuilder paramDialogBuilder)
		{
			activity = paramContactsActivity;
			dialog = paramDialogBuilder;
		}

		@Override
		public final void onClick(View paramView)
		{
			ShareHelper.getInstance().share(activity, SHARE_MEDIA.WEIXIN, LoginUser.getLastLoginUser());
			dialog.dismiss();
		}
	}

	static final class ShareQqClick implements View.OnClickListener
	{
		final ContactsActivity	activity;
		final DialogBuilder		dialog;

		ShareQqClick(ContactsActivity paramContactsActivity, DialogBuilder paramDialogBuilder)
		{
			activity = paramContactsActivity;
			dialog = paramDialogBuilder;
		}

		@Override
		public final void onClick(View paramView)
		{
			ShareHelper.getInstance().share(activity, SHARE_MEDIA.QQ, LoginUser.getLastLoginUser());
			dialog.dismiss();
		}
	}

	static final class ShareWeixinCircleClick implements View.OnClickListener
	{
		final ContactsActivity	activity;
		final DialogBuilder		dialog;

		ShareWeixinCircleClick(ContactsActivity paramContactsActivity, DialogBuilder paramDialogBuilder)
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

	static final class ShareQZoneClick implements View.OnClickListener
	{
		final ContactsActivity	activity;
		final DialogBuilder		dialog;

		ShareQZoneClick(ContactsActivity paramContactsActivity, DialogBuilder paramDialogBuilder)
		{
			activity = paramContactsActivity;
			dialog = paramDialogBuilder;
		}

		@Override
		public final void onClick(View paramView)
		{
			ShareHelper.getInstance().share(activity, SHARE_MEDIA.QZONE, LoginUser.getLastLoginUser());
			dialog.dismiss();
			dialog.dismiss();
		}
	}
}
