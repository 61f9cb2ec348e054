/*
 * Screen where the logged-in user edits their name, birthday, hometown and schools. onCreate binds
 * the views and asks for the profile; ProfileGot stores it and ProfileShow fills the fields on the
 * UI thread. Hometown and school taps start picker screens for a result, and onActivityResult
 * parses the returned JSON into the matching selection field by request code. Saving, from the
 * title bar or from the back dialog, sends a base-data request and a background-data request at
 * once. Their callbacks share finishCount and saveFailed, so the second reply shows one toast and
 * closes the screen.
 */
package com.ixtetro.lessthanlover;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lessthanlover.view.ConfirmDialog;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.OnSelectListener;
import com.ixtetro.lessthanlover.view.PickerView;
import com.ixtetro.lover.api.ModifyUserBaseCallback;
import com.ixtetro.lover.api.ModifyUserDetailCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.County;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserBackground;
import com.ixtetro.lover.model.UserBrief;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserBasicInfoEditActivity extends BaseActivity {
    @InjectView(R.id.leftIcon)
    ImageView leftIcon;

    @InjectView(R.id.leftText)
    TextView leftText;

    @InjectView(R.id.layoutRight)
    RelativeLayout layoutRight;

    /**
     * The only typed-in field; its trimmed text becomes userName when saving.
     */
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

    /**
     * Last logged-in user, or null; every save path reads its id, portrait and signature, and
     * BaseInfoSaved writes the new name back into it.
     */
    LoginUser user;
    /**
     * Profile from the server; it stays null until ProfileGot gets err 0, and both save handlers
     * refuse to save while it is null.
     */
    Profile userDetail;
    /**
     * Trimmed name captured at save time and read again by BaseInfoSaved after the server replies.
     */
    String userName;
    UserClient userService;

    /**
     * Selections made in this session; each stays null until its picker returns RESULT_OK. A null
     * selection is sent as -1 and leaves the cached profile's name unchanged.
     */
    County college;
    Area2 highSchool;
    Area2 middleSchool;
    IdentifiedItem hometown;
    /**
     * Starts as the fetched profile's birthday and is replaced by BirthdayOkClick; the pickers
     * open on this date.
     */
    Date birthday;

    /**
     * Number of save replies handled; BaseSaveCounted and DetailSaveCounted each add one on the UI
     * thread, and reaching 2 closes the screen.
     */
    int finishCount;

    /**
     * Set when either save request fails, so the closing toast reports the failure.
     */
    boolean saveFailed;

    /**
     * Back-press confirmation, built on first use and reused after that.
     */
    private ConfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_basic_info_edit);
        // Must come after setContentView because it looks views up in that layout. The listener
        // setup below dereferences the injected fields, so it must come after this call.
        ButterKnife.inject(this);

        userService = new UserClient(MyApplication.getAppContext());

        // With no logged-in user, no profile is requested, so userDetail stays null and saving
        // shows user_modify_error.
        user = LoginUser.getLastLoginUser();
        if (user != null) {
            UserApi.getUserDetailInfo(user.getId(), new ProfileGot(this));
        }

        leftIcon.setOnClickListener(new BackIconClick(this));

        SetLeftTitle(R.string.editcontent_caption);

        SetRightText(R.string.complete);
        // Saving is reached through the title bar's right text, because the layout's own complete
        // button is hidden below.
        SetRightOnclick(new TitleSaveClick(this));

        txtviewBirthday.setOnClickListener(new BirthdayClick(this));

        layoutHometown.setOnClickListener(new HometownClick(this));

        layoutSelectJuniorSchool.setOnClickListener(new JuniorSchoolClick(this));

        layoutSelectSeniorSchool.setOnClickListener(new SeniorSchoolClick(this));

        layoutSelectUniversity.setOnClickListener(new UniversityClick(this));

        btnComplete.setVisibility(View.GONE);
    }

    //request codes used as search type
    //for middleschool is 301
    //for highschool is 302
    //for college is 303
    public void searchSchool(int code) {
        // The same code is sent as the "search_school" extra and used as the request code, so
        // onActivityResult can route the reply; for example, 302 fills highSchool.
        Intent i = new Intent(this, SearchSchoolActivity.class);
        i.putExtra("search_school", code);
        startActivityForResult(i, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and the earlier selection stays. Request codes not listed
        // below change nothing.
        if (resultCode == RESULT_OK) {
            // The reply is JSON in the "search_result" extra. College parses to County, whose
            // getCoid is what gets sent, while the other cases parse to types sent by getId.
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
                    college = JSON.parseObject(result, County.class);
                    txtviewCollegeSchool.setText(college.getName());
                    break;
                // 401 comes from HometownClick opening SelectHomeTownActivity, not from
                // searchSchool.
                case 401: //hometown
                    hometown = JSON.parseObject(result, IdentifiedItem.class);
                    txtviewHometown.setText(hometown.getName());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the dialog is open only closes it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        if (dialog == null) {
            DialogBuilder db = new DialogBuilder(this);
            db.setTitle(R.string.remind);
            db.setMessage(R.string.iffinishedit_caption);
            // "No" runs the save in DialogSaveClick. "Yes" in DialogLeaveClick just closes the screen.
            db.setNegativeButton(R.string.button_caption_no, new DialogSaveClick(this));

            db.setPositiveButton(R.string.button_caption_yes, new DialogLeaveClick(this));

            dialog = db.create();
        }
        dialog.show();
    }

    /**
     * Sends the title bar's left icon through onBackPressed, so it shows the same confirm dialog
     * as the system back key.
     */
    static final class BackIconClick implements View.OnClickListener {
        final UserBasicInfoEditActivity activity;

        BackIconClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        public final void onClick(View view) {
            activity.onBackPressed();
        }
    }

    /**
     * Reply handler for modifyUserBaseData; the reply may arrive off the UI thread, so the
     * counting and toast are posted with runOnUiThread.
     */
    static final class BaseInfoSaved implements ModifyUserBaseCallback {
        final UserBasicInfoEditActivity activity;

        BaseInfoSaved(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        public final void onGotErrCode(int err) {
            int resId;
            // err 0 means success. The cached login user then gets the saved name, and the
            // birthday only when one is known, so a null never overwrites the stored date.
            if (err == 0) {
                activity.user.setName(activity.userName);
                if (activity.birthday != null) {
                    activity.user.setBirthDay(activity.birthday);
                }
                LoginUser.setCacheLoginUser(activity.user);
                resId = R.string.modify_success;
            } else {
                resId = R.string.modify_fail;
            }
            activity.runOnUiThread(new BaseSaveCounted(this, resId));
        }
    }

    static final class BaseSaveCounted implements Runnable {
        final BaseInfoSaved parent;
        final int resId;

        BaseSaveCounted(BaseInfoSaved parent, int resId) {
            this.parent = parent;
            this.resId = resId;
        }
        public final void run() {
            // Runs once per finished save. Only the second run shows its toast and closes; the
            // message is the failure if either save failed.
            parent.activity.finishCount++;
            parent.activity.saveFailed |= resId == R.string.modify_fail;
            // Example: the base save succeeds first, so finishCount is 1, saveFailed is false and
            // nothing is shown. The detail save then fails, so finishCount is 2, saveFailed is
            // true, the modify_fail toast shows and the screen closes.
            if (parent.activity.finishCount == 2) {
                Toast.makeText(parent.activity, parent.activity.saveFailed ? R.string.modify_fail : resId, Toast.LENGTH_SHORT).show();
                parent.activity.finish();
            }
        }
    }

    /**
     * Reply handler for modifyUserDetailData. On success it copies only the names of items picked
     * this session into userDetail before caching it, so items not picked keep the names that were
     * fetched.
     */
    static final class DetailInfoSaved implements ModifyUserDetailCallback {
        final UserBasicInfoEditActivity activity;

        DetailInfoSaved(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        public final void onGotErrCode(int err) {
            int resId;
            if (err == 0) {
                if (activity.college != null) {
                    activity.userDetail.setCollege(activity.college.getName());
                }

                if (activity.highSchool != null) {
                    activity.userDetail.setHigh_school(activity.highSchool.getName());
                }

                if (activity.middleSchool != null) {
                    activity.userDetail.setMiddle_school(activity.middleSchool.getName());
                }

                if (activity.hometown != null) {
                    activity.userDetail.setHometown(activity.hometown.getName());
                }

                // The cache write happens only on success, so a failed save leaves the cached
                // profile as it was.
                DataCache.SaveUserDetailInfo(activity.userDetail);
                resId = R.string.modify_success;
            } else {
                resId = R.string.modify_fail;
            }

            activity.runOnUiThread(new DetailSaveCounted(this, resId));
        }
    }

    static final class DetailSaveCounted implements Runnable {
        final DetailInfoSaved parent;
        final int resId;

        DetailSaveCounted(DetailInfoSaved parent, int resId) {
            this.parent = parent;
            this.resId = resId;
        }
        public final void run() {
            // Shares finishCount and saveFailed with BaseSaveCounted. Whichever of the two arrives second shows
            // the result and closes the screen.
            parent.activity.finishCount++;
            parent.activity.saveFailed |= resId == R.string.modify_fail;
            if (parent.activity.finishCount == 2) {
                Toast.makeText(parent.activity, parent.activity.saveFailed ? R.string.modify_fail : resId, Toast.LENGTH_SHORT).show();
                parent.activity.finish();
            }
        }
    }

    static final class DialogSaveClick implements DialogInterface.OnClickListener {
        final UserBasicInfoEditActivity activity;

        DialogSaveClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        /**
         * Same save as TitleSaveClick, run from the dialog's negative button. The dialog closes even when the name
         * is rejected.
         */
        public final void onClick(DialogInterface dialog, int which) {
            //modify userName
            activity. userName = activity.txtviewUserName.getText().toString().trim();

            // An empty or all-space name sends no request, and the screen stays open.
            if (activity.userName.length() == 0) {
                Toast.makeText(activity, R.string.invalid, Toast.LENGTH_SHORT).show();
            } else if (activity.userDetail == null) {
                // The profile has not been fetched, so its company and position are unknown.
                Toast.makeText(activity, R.string.user_modify_error, Toast.LENGTH_SHORT).show();
            } else {
                UserBrief ub = new UserBrief();
                ub.setName(activity.userName);
                if (activity.birthday != null) {
                    ub.setBirthday(activity.birthday);
                } else {
                    // With no birthday known, the stored login user's birthday is sent again, so
                    // the server value does not change.
                    ub.setBirthday(LoginUser.getLastLoginUser().getBirthDay());
                }
                ub.setUser_id(activity.user.getId());
                ub.setPortrait(activity.user.getImgUrl());
                ub.setSignature(activity.user.getSignature());

                // Both requests go out without waiting on each other. Their replies may come back
                // in either order, which is why the count decides when the screen closes.
                activity.userService.modifyUserBaseData(ub, new BaseInfoSaved(activity));

                //modify hometown college highschool middleschool
                UserBackground bg = new UserBackground();
                bg.setUser_id(activity.user.getId());
                // Position and company are copied from the fetched profile, because this screen
                // does not edit them.
                bg.setPosition(activity.userDetail.getPosition());
                if (activity.hometown != null) {
                    bg.setHometown(activity.hometown.getId());
                } else {
                    bg.setHometown(-1);
                }

                bg.setCompany(activity.userDetail.getCompany());
                // Department, earning and grade are always sent as -1, the same value used for any
                // unpicked selection.
                bg.setDepartment(-1);
                bg.setEarning(-1);
                bg.setGrade(-1);

                if (activity.college == null) {
                    bg.setCollege(-1);
                } else {
                    // College is sent by getCoid, not getId, because it was parsed as County.
                    bg.setCollege(activity.college.getCoid());
                }

                if (activity.highSchool == null) {
                    bg.setHigh_school(-1);
                } else {
                    bg.setHigh_school(activity.highSchool.getId());
                }

                if (activity.middleSchool == null) {
                    bg.setMiddle_school(-1);
                } else {
                    bg.setMiddle_school(activity.middleSchool.getId());
                }

                if (activity.hometown == null) {
                    bg.setHometown(-1);
                } else {
                    bg.setHometown(activity.hometown.getId());
                }

                activity.userService.modifyUserDetailData(bg, new DetailInfoSaved(activity));

            }

            // Runs on all three branches, so the dialog closes even when no save was sent.
            dialog.dismiss();
        }
    }

    static final class DialogLeaveClick implements DialogInterface.OnClickListener {
        final UserBasicInfoEditActivity activity;

        DialogLeaveClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        /**
         * Closes the screen without saving; unsaved edits are lost.
         */
        public final void onClick(DialogInterface dialog, int which) {
            activity.finish();
            dialog.dismiss();
        }
    }

    /**
     * Refills the day list whenever the year or month picker changes, so the number of days
     * matches that month.
     */
    static final class DayListRebuild implements OnSelectListener {
        final UserBasicInfoEditActivity activity;
        final PickerView yearPicker;
        final PickerView monthPicker;
        final PickerView dayPicker;

        DayListRebuild(UserBasicInfoEditActivity activity, PickerView yrPicker, PickerView momthPicker, PickerView dayPicker) {
            this.activity = activity;
            this.yearPicker = yrPicker;
            this.monthPicker = momthPicker;
            this.dayPicker = dayPicker;
        }
        public final void onSelect(String text) {
            String yrString = yearPicker.getSelectStr();
            String moStr = monthPicker.getSelectStr();
            // A year or month stays 0 when nothing is selected, and then the day list is not
            // rebuilt.
            int yr = 0;
            if (yrString != null && yrString.length() > 0)
                yr = Integer.parseInt(yrString.substring(0, 4));
            int mo = 0;
            if (moStr != null && moStr.length() > 0) {
                // Drops the trailing 月, for example "2月" gives "2" and then 2.
                String s = moStr.substring(0, moStr.length() - 1);
                mo = Integer.parseInt(s);
            }

            if (mo > 0 && yr > 0) {
                Calendar cal = Calendar.getInstance();
                // The day is set to 1 before the year and month. Otherwise a day such as 31 with
                // February would roll into March, and getActualMaximum would report 31.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.YEAR, yr);
                cal.set(Calendar.MONTH, mo - 1);
                // Example: February 2000 gives 29 and February 1900 gives 28, so labels run from
                // "1日" up to that count.
                int total = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                List<String> daylist = new ArrayList<String>();
                for (int i = 0; i < total; i++) {
                    daylist.add(String.valueOf(i + 1) + "日");
                }

                dayPicker.setData(daylist);
                // Reselects the day of the month of the current birthday, not the day last shown
                // in the picker.
                dayPicker.setSelected(String.valueOf(activity.birthday.getDate()) + "日");
            }
        }
    }

    /**
     * Closes the birthday dialog and leaves the birthday and its text as they were.
     */
    static final class BirthdayCancelClick implements DialogInterface.OnClickListener {
        final UserBasicInfoEditActivity activity;

        BirthdayCancelClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    static final class BirthdayOkClick implements DialogInterface.OnClickListener {
        final UserBasicInfoEditActivity activity;
        final PickerView dayPicker;
        final PickerView monthPicker;
        final PickerView yearPicker;

        BirthdayOkClick(UserBasicInfoEditActivity activity, PickerView yrPicker, PickerView momthPicker, PickerView dayPicker) {
            this.activity = activity;
            this.yearPicker = yrPicker;
            this.monthPicker = momthPicker;
            this.dayPicker = dayPicker;
        }
        public final void onClick(DialogInterface dialog, int which) {
            // Shows the joined labels, such as "1996年2月14日"; SimpleDateFormat reads the
            // single-digit month and day here because a non-digit follows each number.
            activity.txtviewBirthday.setText(yearPicker.getSelectStr() + monthPicker.getSelectStr()
                    + dayPicker.getSelectStr());
            DateFormat f = new SimpleDateFormat("yyyy年MM月dd日");

            try {
                // When parsing throws, birthday keeps its earlier value even though the text above
                // was already changed.
                activity.birthday = f.parse(yearPicker.getSelectStr()
                        + monthPicker.getSelectStr()
                        + dayPicker.getSelectStr());
            } catch (Exception e) {
            }

            dialog.dismiss();
        }
    }

    static final class TitleSaveClick implements View.OnClickListener {
        final UserBasicInfoEditActivity activity;

        TitleSaveClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        /**
         * Saves the form when the title bar's right text is tapped. Same steps as DialogSaveClick, without a dialog
         * to close.
         */
        public final void onClick(View view) {
                    //modify userName
                    activity.userName = activity.txtviewUserName.getText().toString().trim();
                    if (activity.userName.length() == 0) {
                        Toast.makeText(activity, R.string.invalid, Toast.LENGTH_SHORT).show();
                    } else if (activity.userDetail == null) {
                        // The profile has not been fetched, so its company and position are unknown.
                        Toast.makeText(activity, R.string.user_modify_error, Toast.LENGTH_SHORT).show();
                    } else {
                        UserBrief ub = new UserBrief();
                        ub.setName(activity.userName);
                        if (activity.birthday != null) {
                            ub.setBirthday(activity.birthday);
                        } else {
                            ub.setBirthday(LoginUser.getLastLoginUser().getBirthDay());
                        }
                        ub.setUser_id(activity.user.getId());
                        ub.setPortrait(activity.user.getImgUrl());
                        ub.setSignature(activity.user.getSignature());
                        // The base request is sent before the background object is built; its
                        // reply is counted like the one from modifyUserDetailData below.
                        activity.userService.modifyUserBaseData(ub, new BaseInfoSaved(activity));
                        //modify hometown college highschool middleschool
                        UserBackground bg = new UserBackground();
                        bg.setUser_id(activity.user.getId());
                        bg.setPosition(activity.userDetail.getPosition());
                        if (activity.hometown != null) {
                            bg.setHometown(activity.hometown.getId());
                        } else {
                            bg.setHometown(-1);
                        }
                        bg.setCompany(activity.userDetail.getCompany());
                        bg.setDepartment(-1);
                        bg.setEarning(-1);
                        bg.setGrade(-1);
                        if (activity.college == null) {
                            bg.setCollege(-1);
                        } else {
                            // getCoid because college is a County.
                            bg.setCollege(activity.college.getCoid());
                        }
                        if (activity.highSchool == null) {
                            bg.setHigh_school(-1);

                        } else {
                            bg.setHigh_school(activity.highSchool.getId());
                        }
                        if (activity.middleSchool == null) {
                            bg.setMiddle_school(-1);
                        } else {
                            bg.setMiddle_school(activity.middleSchool.getId());
                        }

                        if (activity.hometown == null) {
                            bg.setHometown(-1);
                        } else {
                            bg.setHometown(activity.hometown.getId());
                        }

                        activity.userService.modifyUserDetailData(bg, new DetailInfoSaved(activity));

                    }
                }
    }

    static final class BirthdayClick implements View.OnClickListener {
        final UserBasicInfoEditActivity activity;

        BirthdayClick(UserBasicInfoEditActivity activity) {
            this.activity = activity;
        }
        /**
         * Builds a new dialog on every tap, with year, month and day pickers inflated from
         * dialog_pick_birthday.
         */
        public final void onClick(View view) {
            DialogBuilder db = new DialogBuilder(activity);
        
            View v = LayoutInflater.from(activity).inflate(R.layout.dialog_pick_birthday, null);
        

            List<String> yrlist = new ArrayList<String>();
            // Years 1900 through 2019. Each label ends in 年, which DayListRebuild drops by reading only the first
            // four characters.
            for (int i = 1900; i < 2020; i++) {
                yrlist.add(String.valueOf(i) + "年");
            }

            List<String> monlist = new ArrayList<String>();
            for (int i = 1; i <= 12; i++) {
                monlist.add(String.valueOf(i) + "月");
            }

            final PickerView year = (PickerView) v.findViewById(R.id.spin_yr);
            final PickerView month = (PickerView) v
                    .findViewById(R.id.spin_month);
            final PickerView day = (PickerView) v.findViewById(R.id.spin_day);
            // One listener instance serves both the year and month pickers. The day picker gets no
            // listener, and its list comes only from DayListRebuild.
            OnSelectListener l = new DayListRebuild(activity, year, month, day);

            year.setOnSelectListener(l);
            month.setOnSelectListener(l);

            year.setData(yrlist);
            // Date.getYear counts from 1900 and getMonth counts from 0, so both are shifted. For
            // example, a March birthday gives getMonth 2 and selects "3月".
            year.setSelected(String.valueOf((activity.birthday.getYear() + 1900)) + "年");

            month.setData(monlist);
            month.setSelected(String.valueOf((activity.birthday.getMonth()+1)) + "月");

            db.setNegativeButton(R.string.cancel,
                    new BirthdayCancelClick(activity));

            db.setPositiveButton(R.string.ok,
                    new BirthdayOkClick(activity, year, month, day));

            db.setTitle(R.string.select);
            db.setView(v);
    

            // The positive button commits through BirthdayOkClick; the negative one only
            // dismisses.
            db.create().show();
        
        }
    }

    static final class HometownClick implements View.OnClickListener {
        final UserBasicInfoEditActivity activity;

        HometownClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        /**
         * onActivityResult matches 401 and parses the reply as IdentifiedItem.
         */
        public final void onClick(View view) {
            Intent intent = new Intent(activity, SelectHomeTownActivity.class);
            activity.startActivityForResult(intent, 401);
        }
    }

    // referenced from onCreate
    static final class JuniorSchoolClick
        implements View.OnClickListener
    {

        final UserBasicInfoEditActivity activity;

        JuniorSchoolClick(UserBasicInfoEditActivity a)
        {
            super();
            this.activity = a;
        }

        public final void onClick(View view)
        {
            // 301 is routed back to middleSchool and the junior-school text.
            activity.searchSchool(301);
        }
    }

    static final class SeniorSchoolClick implements View.OnClickListener {
        final UserBasicInfoEditActivity activity;

        SeniorSchoolClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        public final void onClick(View view) {
            // 302 is routed back to highSchool and the senior-school text.
            activity.searchSchool(302);
        }
    }

    static final class UniversityClick implements View.OnClickListener {
        final UserBasicInfoEditActivity activity;

        UniversityClick(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        public final void onClick(View view) {
            // 303 is routed back to college, parsed as County.
            activity.searchSchool(303);
        }
    }

    static final class ProfileShow implements Runnable {
        final UserBasicInfoEditActivity activity;

        ProfileShow(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        /**
         * Runs on the UI thread. The name and birthday come from the cached login user, while the
         * hometown and school names come from the fetched profile.
         */
        public final void run() {
            activity.txtviewUserName.setText(activity.user.getName());
            // The birthday text is set only when the login user has a birthday; otherwise the
            // layout's text stays.
            if (activity.user.getBirthDay() != null) activity.txtviewBirthday.setText(DateFormats.DATE_FORMAT.format(activity.user.getBirthDay()));

            activity.txtviewHometown.setText(activity.userDetail.getHometown());
            activity.txtviewCollegeSchool.setText(activity.userDetail.getCollege());
            activity.txtviewSeniorSchool.setText(activity.userDetail.getHigh_school());
            activity.txtviewJuniorSchool.setText(activity.userDetail.getMiddle_school());
        }
    }

    static final class ProfileGot implements UserDetailCallback {
        final UserBasicInfoEditActivity activity;

        ProfileGot(UserBasicInfoEditActivity a) {
            this.activity = a;
        }
        /**
         * A non-zero err changes nothing, so userDetail stays null and both save paths show
         * user_modify_error.
         */
        public final void onUserDetailGot(int err, Profile profile) {
            if (err == 0) {
                activity.userDetail = profile;
                activity.birthday = activity.userDetail.getBirthday();
                activity.runOnUiThread(new ProfileShow(activity));
            }
        }
    }
}
