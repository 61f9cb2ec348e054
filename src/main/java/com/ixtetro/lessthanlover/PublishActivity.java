/*
 * Runs one publish screen in one of two modes chosen by an intent extra: posting a mood, or
 * sharing a task with selected followees. In task mode it first requests the user's followee list
 * and gets it back through the FolloweeCallback, and that result builds the adapter the task
 * button reads its selection from. Each publish button checks its inputs, disables itself while
 * the remote post is pending, and re-enables on the callback. On success it shows a toast, calls
 * UserApi.setIgnoreCache for the logged-in user and closes.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.FolloweeAdapter;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.remote.MoodApi;
import com.ixtetro.lessthanlover.remote.TaskApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.FolloweeCallback;
import com.ixtetro.lover.api.MoodPostedCallback;
import com.ixtetro.lover.api.PostTaskCallback;
import com.ixtetro.lover.model.UserDetail;

import java.util.List;

public class PublishActivity extends BaseActivity implements FolloweeCallback {

	/**
	 * Set once in onCreate from the intent, before initView reads it to pick which layout to show.
	 */
	private PublishType publishType;
	
	/**
	 * Declaration order matters: the intent carries the ordinal, so 0 is Mood and 1 is TASK.
	 */
	public static enum PublishType{
		Mood,
		TASK;
	}
	
	
	@InjectView(R.id.editMood)
	EditText editMood;
	@InjectView(R.id.butPublishMood)
	Button butPublishMood;
	@InjectView(R.id.layoutMood)
	LinearLayout layoutMood;
	
	@InjectView(R.id.editTaskTitle)
	EditText editTaskTitle;
	@InjectView(R.id.editTaskContent)
	EditText editTaskContent;
	@InjectView(R.id.layoutTask)
	RelativeLayout layoutTask;
	@InjectView(R.id.butPublishTask)
	Button butPublishTask;
	
	
	FolloweeAdapter followeeAdapter;
	@InjectView(R.id.gridFollow)
	GridView gridFollow;
	
	/**
	 * Passed through to FolloweeAdapter when the followee list arrives; stays 0 if the intent has
	 * no "userId" extra.
	 */
	private long userId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		ButterKnife.inject(this);
		// Maps the int extra to a mode by ordinal, so a missing extra defaults to 0, which is
		// Mood. A value of 2 or more, or a negative one, throws ArrayIndexOutOfBoundsException.
		publishType = PublishType.values()[getIntent().getIntExtra("PublishType", 0)];
		userId = getIntent().getLongExtra("userId", 0);
		initView();
	}

	
	
	public void initView() {
		InvisibleRightText();
		SetLeftOnclick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (publishType == PublishType.Mood) {
			layoutMood.setVisibility(View.VISIBLE);
			layoutTask.setVisibility(View.GONE);
			SetLeftTitle(R.string.ixtetro_publish_mood);
		} else {
			layoutMood.setVisibility(View.GONE);
			layoutTask.setVisibility(View.VISIBLE);
			// Only task mode loads followees; until onGetMyFollowee runs, followeeAdapter stays
			// null, and the task button's check rejects that case.
			FollowApi.GetMyFollowee(this, LoginUser.getLastLoginUser().getId(), this, true);
			SetLeftTitle(R.string.ixtetro_publish_task_share);
		}
		
		butPublishMood.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				String mood = editMood.getText().toString();
				if(MiscUtils.IsEmptyString(mood))
				{
					ToastUtil.Show(R.string.ixtetro_publish_needs_complete_mood);
				}
				else
				{
					// Blocks repeat taps from posting the same mood twice while the request is
					// pending; the callback re-enables the button whatever the result.
					butPublishMood.setEnabled(false);
					MoodApi.PostUserMood(LoginUser.getLastLoginUser().getId(),mood, new MoodPostedCallback() {
						
						@Override
						public void onMoodPosted(int errorCode) {
							butPublishMood.setEnabled(true);
							if(errorCode == 0)
							{
								ToastUtil.Show(R.string.ixtetro_publish_complete);
								// Reached only when errorCode is 0, so the flag is set only after
								// a successful post and before the screen closes.
								UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
								finish();
							}
							else
							{
								ToastUtil.Show(R.string.ixtetro_publish_error);
							}
						}
					});
				}
			}
		});
		
		butPublishTask.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order (title, then content, then followee selection), and only the
				// first failing check shows its message.
				if(MiscUtils.IsEmptyString(editTaskTitle.getText().toString()))
				{
					ToastUtil.Show(R.string.ixtetro_publish_task_empty);
					
				}
				else if(MiscUtils.IsEmptyString(editTaskContent.getText().toString()))
				{
					ToastUtil.Show(R.string.ixtetro_please_input_title_or_content);
				}
				else
				{
					// A null adapter means the followee list has not loaded yet, and a null or
					// empty selection means no one was chosen, so nothing is posted in any of
					// these cases.
					if(followeeAdapter == null || followeeAdapter.getSelectFollowees() == null || followeeAdapter.getSelectFollowees().size() == 0 )
					{
						ToastUtil.Show(R.string.please_select_task_share);
					}
					else
					{
						butPublishTask.setEnabled(false);
						TaskApi.PostTask(LoginUser.getLastLoginUser().getId(),editTaskTitle.getText().toString(), editTaskContent.getText().toString(), followeeAdapter.getSelectFollowees(), new PostTaskCallback() {
							
							@Override
							public void onPostTask(int errorCode) {
								butPublishTask.setEnabled(true);
								if(errorCode == 0)
								{
									ToastUtil.Show(R.string.ixtetro_publish_task_complete);
									UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
									finish();
								}
								else
								{
									ToastUtil.Show(R.string.ixtetro_publish_task_error);
								}
							}
						});
					}
				}
			}
		});
	}



	@Override
	public void onGetMyFollowee(int errorCode, List<UserDetail> followees) {
		if(errorCode == 0)
		{
			// The adapter is created only here, so a failed load leaves it null.
			followeeAdapter = new FolloweeAdapter(this, followees, userId);
			gridFollow.setAdapter(followeeAdapter);
		}
		else
		{
			ToastUtil.Show(R.string.ixtetro_load_data_error);
			// A failed followee load closes the screen, since a task can't be shared without a
			// list to choose from.
			finish();
		}
	}
	
	
}
