package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lover.api.FollowerCountCallback;

/**
 * Contacts screen with rows for finding classmates and hometown follows, a share entry, and the
 * receiver of the follower-count callback.
 */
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
	 * Read from the launching intent. The value "AddFriendsActivity" changes back navigation and
	 * hides the add-friends row.
	 */
	String startFrom;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Results from the share dialog's targets come back here and must reach ShareHelper to
		// complete the share.
		ShareHelper.getInstance().shareResult(requestCode, resultCode, result);
	}
	
	
	@Override
	public void onBackPressed() {
		// Back from AddFriendsActivity only finishes, returning to it. Any other origin, including
		// null, opens the main page first.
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
		
		// Must follow setContentView so the injected views exist. The fields are null before this
		// line.
		ButterKnife.inject(this);

		FollowApi.getMyFollowerCount(this);
		
		startFrom = getIntent().getStringExtra("startFrom");
		// A null or different extra keeps the add-friends row visible.
		if ("AddFriendsActivity".equals(startFrom)) {
			layoutAddFriends.setVisibility(View.GONE);
		}
		
		leftText.setText(R.string.contacts_book);

		leftIcon.setOnClickListener(new ContactsActivity$1(this));

		this.SetRightText(R.string.commit);
		this.SetRightOnclick(new ContactsActivity$2(this));
		
		layoutFindClassmate.setOnClickListener(new ContactsActivity$3(this));
		
		layoutFindHometownFollow.setOnClickListener(new ContactsActivity$4(this));
		
		layoutFindMore.setOnClickListener(new ContactsActivity$5(this));
	}

	@Override
	public void onGetFollowerCount(int errCode, int count) {
		if (errCode == 0) {
			rightText.setText(getString(R.string.msg__fans_comment_num, count));
		}
	}
}
