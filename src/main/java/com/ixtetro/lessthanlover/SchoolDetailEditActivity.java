/*
 * Lets the user choose a junior school, senior school and college through SearchSchoolActivity,
 * then saves them with UserClient.modifyUserDetailData. Request codes 301, 302 and 303 tie each
 * search launch to the branch in onActivityResult that stores its pick. At start the user's
 * profile is fetched asynchronously, so that company and position can be sent back unchanged; the
 * remaining background fields are sent as -1. A successful save returns RESULT_OK to the caller
 * and finishes.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lover.api.ModifyUserDetailCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.County;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserBackground;

public class SchoolDetailEditActivity extends Activity {
    @InjectView(R.id.leftIcon)
    ImageView leftIcon;
    @InjectView(R.id.leftText)
    TextView leftText;
    @InjectView(R.id.layoutRight)
    RelativeLayout layoutRight;

    @InjectView(R.id.txtview_junior_school)
    TextView txtviewJuniorSchool;
    @InjectView(R.id.layout_select_junior_school)
    RelativeLayout layoutSelectJuniorSchool;
    @InjectView(R.id.txtview_senior_school)
    TextView txtviewSeniorSchool;
    @InjectView(R.id.layout_select_senior_school)
    RelativeLayout layoutSelectSeniorSchool;
    @InjectView(R.id.txtview_college_school)
    TextView txtviewCollegeSchool;
    @InjectView(R.id.layout_select_university)
    RelativeLayout layoutSelectUniversity;
    @InjectView(R.id.btn_complete)
    Button btnComplete;

    /**
     * Each choice stays null until its search returns; a null choice is sent as -1.
     */
    Area2 juniorSchool;
    Area2 seniorSchool;
    County collegeSchool;

    /**
     * Set only when the profile fetch returns code 0. While it is null, Complete shows the failure
     * toast instead of saving.
     */
    Profile userDetail;
    LoginUser user;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search changes nothing. Any OK result makes the complete button visible,
        // even for a request code the switch does not handle.
        if (resultCode == RESULT_OK) {
            btnComplete.setVisibility(View.VISIBLE);
            // The search reply is JSON: 301 and 302 parse into Area2, and 303 parses into County.
            String result = data.getStringExtra("search_result");
            switch (requestCode) {
                case 301:
                    juniorSchool = JSON.parseObject(result, Area2.class);
                    txtviewJuniorSchool.setText(juniorSchool.getName());
                    break;
                case 302:
                    seniorSchool = JSON.parseObject(result, Area2.class);
                    txtviewSeniorSchool.setText(seniorSchool.getName());
                    break;
                case 303:
                    collegeSchool = JSON.parseObject(result, County.class);
                    txtviewCollegeSchool.setText(collegeSchool.getName());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail_edit);
        ButterKnife.inject(this);
        user = LoginUser.getLastLoginUser();
        // With no logged-in user the profile is never requested, so userDetail stays null.
        if(user !=null){
            UserApi.getUserDetailInfo(user.getId(), new UserDetailCallback() {
                @Override
                public void onUserDetailGot(int resultCode, Profile profile) {
                    if(resultCode == 0){
                        userDetail = profile;
                    }
                }
            });
        }

        // Hides the right side of the title bar.
        layoutRight.setVisibility(View.GONE);
        leftText.setText(R.string.school_detail);

        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        layoutSelectJuniorSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSchool(301);
            }
        });
        layoutSelectSeniorSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSchool(302);

            }
        });
        layoutSelectUniversity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSchool(303);
            }
        });
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the three schools must be chosen before anything is sent.
                if (collegeSchool == null && seniorSchool == null && juniorSchool == null) {
                    Toast.makeText(SchoolDetailEditActivity.this,R.string.txt_some_empty,Toast.LENGTH_SHORT).show();
                }else if (userDetail == null) {
                    // The profile has not been fetched, so its company and position are unknown.
                    Toast.makeText(SchoolDetailEditActivity.this,R.string.txt_modify_failed,Toast.LENGTH_SHORT).show();
                }else{
                    UserBackground userBack = new UserBackground();
                    // The fields that are not being edited are sent as -1, the same value used
                    // below for a school not chosen. Company and position are copied from the
                    // fetched profile.
                    userBack.setCity(-1);
                    userBack.setCompany(userDetail.getCompany());
                    userBack.setDepartment(-1);
                    userBack.setEarning(-1);
                    userBack.setGrade(-1);
                    userBack.setHometown(-1);
                    userBack.setPosition(userDetail.getPosition());
                    userBack.setUser_id(user.getId());

                    // Example: if only a senior school was picked, college and middle_school are
                    // -1 and high_school is that school's id.
                    if(collegeSchool == null){
                        userBack.setCollege(-1);
                    }else{
                        // The college is identified by getCoid, while both schools use getId.
                        userBack.setCollege(collegeSchool.getCoid());
                    }

                    if(seniorSchool == null){
                        userBack.setHigh_school(-1);
                    }else{
                        userBack.setHigh_school(seniorSchool.getId());
                    }

                    if(juniorSchool == null){
                        userBack.setMiddle_school(-1);
                    }else{
                        userBack.setMiddle_school(juniorSchool.getId());
                    }

                    // A new client is built on each tap, using the application context rather than
                    // this activity.
                    UserClient client = new UserClient(MyApplication.getAppContext());

                    client.modifyUserDetailData(userBack, new ModifyUserDetailCallback() {
                        @Override
                        public void onGotErrCode(final int resCode) {
                            // Both outcomes post their UI work with runOnUiThread, so it runs on
                            // the main thread whichever thread delivers the callback.
                            if(resCode == 0){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // RESULT_OK tells the calling activity that the save
                                        // succeeded.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });

                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(SchoolDetailEditActivity.this,R.string.txt_modify_failed,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The request code is sent both as the "search_school" extra, telling SearchSchoolActivity
     * which kind of school to search, and as the activity request code, so the reply lands in the
     * matching case of onActivityResult.
     */
    public void searchSchool(int request) {
        Intent intent = new Intent(this, SearchSchoolActivity.class);
        intent.putExtra("search_school", request);
        startActivityForResult(intent, request);
    }


}
