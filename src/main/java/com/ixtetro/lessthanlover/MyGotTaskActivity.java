/*
 * Lists the tasks a user has grabbed. onCreate takes the user id from the launching intent,
 * falling back to the logged-in user, and requests the tasks from TaskApi. onGetGrabbedTasks shows
 * them through a SubmissionAdapter.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.SubmissionAdapter;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.TaskApi;
import com.ixtetro.lover.api.GrabbedTasksCallback;
import com.ixtetro.lover.model.Task2;

import java.util.List;

public class MyGotTaskActivity extends BaseActivity implements GrabbedTasksCallback {

	@InjectView(R.id.listviewMygottask)
	ListView listviewMygottask;
	
	long userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygottask);
		ButterKnife.inject(this);

		Intent intent = getIntent();
		// A missing extra gives 0, which falls back to the logged-in user, so an id of 0 can never
		// be requested explicitly.
		userId = intent.getLongExtra("UserId", 0);
		
		if(userId ==0){
			userId = LoginUser.getLastLoginUser().getId();
		}
		
		// The request goes out before the title bar is set up. The reply arrives in
		// onGetGrabbedTasks.
		TaskApi.getMyGotTask(userId, this);
		
		SetLeftTitle(R.string.str_got_task);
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
		// Back only finishes this screen, and the title bar's left button routes here as well.
		finish();
	}

	@Override
	public void onGetGrabbedTasks(int errcode, List<Task2> tasks) {
		// On a non-zero errcode the list gets no adapter and no message is shown.
		if(errcode==0){
			SubmissionAdapter adapter = new SubmissionAdapter(this, tasks);
			listviewMygottask.setAdapter(adapter);
		}
	}
}
