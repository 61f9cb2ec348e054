package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ConfirmDialog;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.County;
import com.ixtetro.lover.model.Profile;

import java.util.Date;

/**
 * Profile edit screen. It saves through two requests and closes once both have answered.
 */
public class UserBasicInfoEditActivity extends BaseActivity {
    @InjectView(R.id.leftIcon)
    ImageView leftIcon;

    @InjectView(R.id.leftText)
    TextView leftText;

    @InjectView(R.id.layoutRight)
    RelativeLayout layoutRight;

    @InjectView(R.id.txtview_user_name)
    EditText txtviewUserName;

    @InjectView(R.id.txtview_birthday)
    TextView txtviewBirthday;

    @InjectView(R.id.txtview_hometown)
    TextView txtviewHometown;
    @InjectView(R.id.layout_hometown)
    RelativeLayout layoutHometown;

    @InjectView(R.id.txtview_college_school)
    TextView txtviewCollegeSchool;
    @InjectView(R.id.layout_select_university)
    RelativeLayout layoutSelectUniversity;

    @InjectView(R.id.txtview_senior_school)
    TextView txtviewSeniorSchool;
    @InjectView(R.id.layout_select_senior_school)
    RelativeLayout layoutSelectSeniorSchool;

    @InjectView(R.id.txtview_junior_school)
    TextView txtviewJuniorSchool;
    @InjectView(R.id.layout_select_junior_school)
    RelativeLayout layoutSelectJuniorSchool;

    @InjectView(R.id.btn_complete)
    Button btnComplete;

    LoginUser user;
    Profile userDetail;
    String userName;
    UserClient userService;

    County college;
    Area2 highSchool;
    Area2 middleSchool;
    IdentifiedItem hometown;
    Date birthday;

    /**
     * Counts the save requests that have answered. The activity closes when it reaches 2.
     */
    int finishCount;

    /**
     * Built on the first back press and reused after that.
     */
    private ConfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_basic_info_edit);
        // Must follow setContentView, because injection looks the views up in the inflated layout.
        ButterKnife.inject(this);

        userService = new UserClient(MyApplication.getAppContext());

        user = LoginUser.getLastLoginUser();
        // With no cached login user no profile is fetched, so userDetail and birthday stay null.
        if (user != null) {
            UserApi.getUserDetailInfo(user.getId(), new UserBasicInfoEditActivity$16(this));
        }

        leftIcon.setOnClickListener(new UserBasicInfoEditActivity$1(this));

        SetLeftTitle(R.string.editcontent_caption);

        SetRightText(R.string.complete);
        // Saving is started from the title bar's right text. The bottom complete button is hidden
        // below.
        SetRightOnclick(new UserBasicInfoEditActivity$9(this));

        txtviewBirthday.setOnClickListener(new UserBasicInfoEditActivity$10(this));

        layoutHometown.setOnClickListener(new UserBasicInfoEditActivity$11(this));

        layoutSelectJuniorSchool.setOnClickListener(new UserBasicInfoEditActivity$12(this));

        layoutSelectSeniorSchool.setOnClickListener(new UserBasicInfoEditActivity$13(this));

        layoutSelectUniversity.setOnClickListener(new UserBasicInfoEditActivity$14(this));

        btnComplete.setVisibility(View.GONE);
    }

    //request codes used as search type
    //for middleschool is 301
    //for highschool is 302
    //for college is 303
    public void searchSchool(int code) {
        // The code is sent both as the search type and as the request code, so onActivityResult
        // can tell which field the result belongs to.
        Intent i = new Intent(this, SearchSchoolActivity.class);
        i.putExtra("search_school", code);
        startActivityForResult(i, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave the field and its text unchanged. Request codes not listed here
        // are ignored.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("search_result");
            switch (requestCode) {
                case 301: //juniorschool
                    middleSchool = JSON.parseObject(result, Area2.class);
                    txtviewJuniorSchool.setText(middleSchool.getName());
                    break;
                case 302://highschool
                    highSchool = JSON.parseObject(result, Area2.class);
                    txtviewSeniorSchool.setText(highSchool.getName());
                    break;
                case 303: //college
                    // Colleges come back as County, not Area2, so their id is read with getCoid
                    // when saving.
                    college = JSON.parseObject(result, County.class);
                    txtviewCollegeSchool.setText(college.getName());
                    break;
                case 401: //hometown
                    hometown = JSON.parseObject(result, IdentifiedItem.class);
                    txtviewHometown.setText(hometown.getName());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the dialog is showing only closes the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        if (dialog == null) {
            DialogBuilder db = new DialogBuilder(this);
            db.setTitle(R.string.remind);
            db.setMessage(R.string.iffinishedit_caption);
            // "No" runs the save in $4. "Yes" in $5 just closes the screen.
            db.setNegativeButton(R.string.button_caption_no, new UserBasicInfoEditActivity$4(this));

            db.setPositiveButton(R.string.button_caption_yes, new UserBasicInfoEditActivity$5(this));

            dialog = db.create();
        }
        dialog.show();
    }
}
