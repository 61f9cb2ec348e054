/*
 * Lists the tasks a user has submitted. The user id comes from the 'UserId' extra, or from the
 * logged-in user when that extra is absent or 0. TaskApi.getMyTask then replies to
 * onGetSubmitTasks, which fills the list with a TaskAdapter.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.TaskAdapter;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.TaskApi;
import com.ixtetro.lover.api.SubmitTasksCallback;
import com.ixtetro.lover.model.Task;

import java.util.List;

public class MyTaskActivity extends BaseActivity implements SubmitTasksCallback {

	@InjectView(R.id.listviewMytask)
	ListView listviewMytask;
	
	long userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytask);
		ButterKnife.inject(this);

		Intent intent = getIntent();
		// 0 is both the default for a missing extra and the trigger for the fallback to the
		// logged-in user.
		userId = intent.getLongExtra("UserId", 0);
		
		if(userId ==0){
			userId = LoginUser.getLastLoginUser().getId();
		}
		
		TaskApi.getMyTask(userId, this);

		SetLeftTitle(R.string.str_submit_task);

		SetLeftOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		InvisibleRightText();
	}

	@Override
	public void onBackPressed() {
		// Back finishes this screen, and the title bar's left button routes here too.
		finish();
	}

	@Override
	public void onGetSubmitTasks(int errcode, List<Task> tasks) {
		// Only a zero errcode shows tasks. On failure the list stays empty and no message is
		// shown.
		if(errcode==0){
			TaskAdapter adapter = new TaskAdapter(this, tasks);
			listviewMytask.setAdapter(adapter);
		}
	}
}
