/*
 * Shows one task, read from the JSON "taskInfo" extra, with its poster's name, age, sex, portrait,
 * title and content, and lets the logged-in user grab it through TaskApi. When a grab succeeds, it
 * opens ChatActivity with the poster's IM token and a prefilled task message, then finishes. The
 * "fromPush" extra decides whether leaving this screen also starts MainPageActivity. Both the
 * title-bar back action and the system back key go through onBackPressed.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.TaskApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.GrabTaskCallback;
import com.ixtetro.lover.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class RobTaskActivity extends SwipeBackActivity {

    @InjectView(R.id.butRobTask)
    Button butRobTask;

    @InjectView(R.id.imgIcon)
    CircleImageView imgIcon;

    @InjectView(R.id.txtName)
    TextView txtName;

    @InjectView(R.id.layoutAge)
    LayoutAge layoutAge;

    @InjectView(R.id.taskTitle)
    TextView taskTitle;

    @InjectView(R.id.taskContent)
    TextView taskContent;

    /**
     * Parsed once in onCreate; it carries both the poster's profile and the task fields read by
     * the click handler.
     */
    UserInfo task;
    boolean fromPush;

    @Override
    public void onBackPressed() {
        // When opened from a push, MainPageActivity is started before this screen finishes.
        if(fromPush){
            Intent intent = new Intent(this,MainPageActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rob_task);
        // Must come after setContentView, because the injected views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        task = JSON.parseObject(getIntent().getStringExtra("taskInfo"),UserInfo.class);
        fromPush = getIntent().getBooleanExtra("fromPush",false);
        SetLeftTitle(R.string.txt_rob_task);
        SetLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        InvisibleRightText();

        txtName.setText(task.getName());

        // Any gender value other than 1, including 0 or an unknown code, is shown as female.
        boolean isFemale = false;
        if(task.getGender() != 1){
            isFemale = true;
        }

        layoutAge.SetSexAndAge(isFemale,MiscUtils.getAge(task.getBirthday()));
        // An empty portrait falls back to a fixed default image address.
        if (!MiscUtils.IsEmptyString(task.getPortrait())) {
            Glide.with(RobTaskActivity.this).load(Uri.parse(task.getPortrait())).into(imgIcon);
        }else {
            Glide.with(RobTaskActivity.this).load("http://img1.imgtn.bdimg.com/it/u=3174573080,470200853&fm=21&gp=0.jpg").into(imgIcon);
        }

        taskTitle.setText(getString(R.string.txt_task_title)+task.getTitle());
        taskContent.setText(getString(R.string.txt_need)+task.getContent());
        butRobTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current user's id with the task id. The result arrives as a status
                // code in onGrabTask.
                TaskApi.GrabTask(LoginUser.getLastLoginUser().getId(), task.getTask_id(), new GrabTaskCallback() {
                    @Override
                    public void onGrabTask(int taskStatus) {
                        // 0 is success, 4 shows the txt_has_grab message, and every other code
                        // shows the generic grab error.
                        if (0 == taskStatus) {
                            ToastUtil.Show(R.string.txt_grab_success);
                            UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(),true);
                            Intent intent = new Intent().setClass(RobTaskActivity.this, ChatActivity.class);
                            intent.putExtra("IMTOKEN", task.getToken());  //对方IMtoken
                            // The format receives the poster's user id as a string first, then the
                            // task content.
                            intent.putExtra("TxtMessage", String.format(getResources().getString(R.string.txt_task_say), String.valueOf(task.getUser_id()), task.getContent()));  //自动发送任务消息
                            startActivity(intent);
                            // Finishing removes this screen, so going back from the chat does not
                            // return to the grabbed task.
                            finish();
                        } else if (4 == taskStatus) {
                            ToastUtil.Show(R.string.txt_has_grab);
                        } else {
                            ToastUtil.Show(R.string.txt_grab_error);
                        }
                    }
                });
            }
        });
    }
}
