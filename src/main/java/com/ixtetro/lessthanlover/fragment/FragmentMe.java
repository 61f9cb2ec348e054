/*
 * Shows the logged-in user's own profile: name, age, mood, flower level, charm, keepers, fan and
 * task counts and money balance, with click targets that open other screens. onCreateView injects
 * the views, registers on the EventBus, and either binds a cached Profile or requests one;
 * onUserDetailGot stores the result and bindUserInfo fills the views. onResume redraws mood and
 * money from cached values, then requests both again. Changing the portrait runs through
 * PortraitClick, the picker event in onEventMainThread, CropFinishClick, PortraitUploaded and
 * PortraitSaved. The viewReady flag, true only between onCreateView and onDestroyView, makes late
 * callbacks skip view work.
 */
package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lyft.android.scissors.CropView;
import com.ixtetro.lessthanlover.FollowMeActivity;
import com.ixtetro.lessthanlover.KeeperListActivity;
import com.ixtetro.lessthanlover.MoneyActivity;
import com.ixtetro.lessthanlover.MoneyRuleActivity;
import com.ixtetro.lessthanlover.MoreActivity;
import com.ixtetro.lessthanlover.MyGotTaskActivity;
import com.ixtetro.lessthanlover.MyTaskActivity;
import com.ixtetro.lessthanlover.PhotoSelectActivity;
import com.ixtetro.lessthanlover.PublishActivity;
import com.ixtetro.lessthanlover.PublishActivity.PublishType;
import com.ixtetro.lessthanlover.SettingActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.PortraitAdapter;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.PhotoApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.view.FlowerView;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.MyRelativeLayout;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lessthanlover.view.SuccessCallback;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.api.ModifyUserBaseCallback;
import com.ixtetro.lover.api.MoneyGotCallback;
import com.ixtetro.lover.api.SavePhotoCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserBrief;
import com.ixtetro.lover.model.FlowerKeepRecord;
import com.ixtetro.lessthanlover.bean.LoginUser;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements three callbacks so it can pass itself around: UserDetailCallback for profile loads,
 * MoneyGotCallback for the balance, and SuccessCallback for flowerView's keep-flower callback.
 */
public class FragmentMe extends BaseTitleFragment implements SuccessCallback, MoneyGotCallback, UserDetailCallback {

    /**
     * The injected fields are package-private because FragmentMe$$ViewInjector, in the same
     * package, assigns them directly. They are null before ButterKnife.inject runs in onCreateView
     * and again after ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.leftIcon)
    ImageView leftIcon;
    @InjectView(R.id.leftLine)
    View      leftLine;
    @InjectView(R.id.leftText)
    TextView  leftText;

    @InjectView(R.id.layoutLeft)
    RelativeLayout layoutLeft;
    @InjectView(R.id.rightText)
    TextView       rightText;
    @InjectView(R.id.rightLine)
    View           rightLine;
    @InjectView(R.id.layoutRight)
    RelativeLayout layoutRight;
    @InjectView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @InjectView(R.id.imgIcon)
    CircleImageView imgIcon;
    @InjectView(R.id.txtName)
    TextView txtName;
    @InjectView(R.id.layoutAge)
    LayoutAge       layoutAge;
    @InjectView(R.id.txtMore)
    TextView        txtMore;
    @InjectView(R.id.txtCharm)
    TextView txtCharm;
    @InjectView(R.id.flowerView)
    FlowerView flowerView;
    @InjectView(R.id.textView2)
    TextView   textView2;
    @InjectView(R.id.txtFlowerCount)
    TextView   txtFlowerCount;
    @InjectView(R.id.listVisitor)
    RecyclerView listVisitor;
    @InjectView(R.id.layoutKeepers)
    MyRelativeLayout layoutKeepers;
    @InjectView(R.id.textView3)
    TextView         textView3;
    @InjectView(R.id.txtLoveCount)
    TextView         txtLoveCount;
    @InjectView(R.id.txtTaskCount)
    TextView         txtTaskCount;
    @InjectView(R.id.txtMyTaskCount)
    TextView txtMyTaskCount;
    @InjectView(R.id.txtSign)
    TextView txtSign;
    @InjectView(R.id.layoutLoveCount)
    LinearLayout layoutLoveCount;
    @InjectView(R.id.cropView)
    CropView         cropView;
    @InjectView(R.id.btnCropFinish)
    Button           btnCropFinish;
    @InjectView(R.id.layoutCropView)
    RelativeLayout   layoutCropView;
    @InjectView(R.id.layoutBaseInfo)
    LinearLayout     layoutBaseInfo;
    @InjectView(R.id.txtMoney)
    TextView         txtMoney;
    @InjectView(R.id.layoutMoney)
    LinearLayout     layoutMoney;
    @InjectView(R.id.layoutMytask)
    LinearLayout layoutMytask;
    @InjectView(R.id.layoutMygottask)
    LinearLayout layoutMygottask;
    @InjectView(R.id.txtRule)
    TextView txtRule;

    /**
     * Set true right after injection and false after reset. bindUserInfo and onMoneyGot return
     * early while it is false, because the injected fields are null then.
     */
    private boolean viewReady = false;

    /**
     * Holds the last profile returned with errcde 0. It outlives the view, so a recreated view
     * binds it at once instead of waiting for a request.
     */
    private Profile userDetail;

    /**
     * Holds the most recent crop so the same bitmap can be shown in imgIcon and handed to the
     * upload call.
     */
    Bitmap cropBitmap;
    /**
     * Created in onCreateView; PortraitUploaded reaches it through the fragment to save the new
     * portrait URL.
     */
    UserClient userDataService;

    /**
     * Fills the views from userDetail and attaches the click listeners. Each call replaces the
     * earlier listeners and layout manager rather than adding more. It works only while the
     * fragment is attached with a live view; otherwise the profile stays in userDetail until the
     * next onCreateView binds it.
     */
    private void bindUserInfo() {
        if (isDetached() || !viewReady) return;

        txtRule.setOnClickListener(new RuleClick(this));
        txtName.setText(MiscUtils.TrimString(userDetail.getName()));
        // Only sex 1 counts as not a woman; any other value, such as 0 or 2, makes isWoman true.
        boolean isWoman = LoginUser.getLastLoginUser().getSex() == 1 ? false : true;
        txtMore.setOnClickListener(new MoreClick(this));
        layoutLoveCount.setOnClickListener(new FansClick(this));

        layoutMytask.setOnClickListener(new MyTaskClick(this));
        layoutMygottask.setOnClickListener(new MyGotTaskClick(this));
        btnCropFinish.setOnClickListener(new CropFinishClick(this));

        txtSign.setOnClickListener(new SignClick(this));

        // Age and sex come from the login user rather than from userDetail.
        layoutAge.SetSexAndAge(isWoman, MiscUtils.getAge(LoginUser.getLastLoginUser().getBirthDay()));
        // A non-empty mood wins, otherwise a non-empty signature, otherwise the default prompt
        // string; an empty string counts as missing. onResume repeats the same choice.
        String mood = getString(R.string.str_notify_sign);
        if (userDetail != null && userDetail.getMood() != null && userDetail.getMood().length() > 0) {
            mood = userDetail.getMood();
        } else if (userDetail != null && userDetail.getSignature() != null && userDetail.getSignature().length() > 0) {
            mood = userDetail.getSignature();
        }
        txtSign.setText(mood);
        // Gives flowerView the displayed user's id and flower level, and registers this fragment,
        // whose onSuccess reloads the profile, as its callback.
        flowerView.setToUserId(userDetail.getUser_id());
        flowerView.setLevel(userDetail.getFlower().getLevel());
        flowerView.setKeepFlowerCallBack(this);
        txtLoveCount.setText(String.valueOf(userDetail.getFans_count()));
        txtTaskCount.setText(String.valueOf(userDetail.getTask_count()));
        txtMyTaskCount.setText(String.valueOf(userDetail.getGrab_task_count()));
        // The portrait loads only when the login user has a non-empty image URL; otherwise imgIcon
        // keeps whatever it showed before.
        if (!MiscUtils.IsEmptyString(LoginUser.getLastLoginUser().getImgUrl()))
            Glide.with(getActivity()).load(Uri.parse(LoginUser.getLastLoginUser().getImgUrl())).into(imgIcon);
        imgIcon.setOnClickListener(new PortraitClick(this));

        // A horizontal layout manager makes the keeper portraits scroll sideways in a single row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listVisitor.setLayoutManager(mLayoutManager);
        UpdateKeepers();
    }

    /**
     * Shows charm and the keeper strip from userDetail, which must already be non-null. When
     * keepers are present, it sets a PortraitAdapter on listVisitor, sums each record's added
     * charm and passes the first record's time to flowerView. When the list is null or empty, it
     * hides the strip and clears the last time with null.
     */
    public void UpdateKeepers() {
        txtCharm.setText(String.valueOf(userDetail.getCharm()));
        final List<FlowerKeepRecord> users = userDetail.getKeepers();
        if (users != null && users.size() != 0) {
            layoutKeepers.setVisibility(View.VISIBLE);
            PortraitAdapter portraitAdapter = new PortraitAdapter(this.getActivity(), listVisitor, users);
            listVisitor.setAdapter(portraitAdapter);
            layoutKeepers.setOnClickListener(new KeepersClick(this, users));

            int count = 0;
            for (FlowerKeepRecord flowerKeepRecord : users) {
                // Example: keepers adding 2, 0 and 5 charm give a count of 7, shown as "+7".
                count += flowerKeepRecord.getAddCharm();
            }
            txtFlowerCount.setText("+" + String.valueOf(count));
            // Only element 0 is read, so the list order decides which time flowerView receives.
            flowerView.setLastTime(users.get(0).getTime());
        } else {
            layoutKeepers.setVisibility(View.GONE);
            flowerView.setLastTime(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_me, null);
        // Must run before viewReady is set and before any binding, because every injected field is
        // null until this call.
        ButterKnife.inject(this, rootView);
        viewReady = true;

        userDataService = new UserClient(MyApplication.getAppContext());
        // This registration is paired with the unregister in onDestroyView, so picker events
        // arrive only while the view exists.
        EventBus.getDefault().register(this);

        SetOnlyLeftText(rootView, R.string.str_me);
        SetRightText(rootView, R.string.str_setting);
        SetRightOnclick(rootView, new SettingsClick(this));

        // userDetail survives view destruction, so a recreated view binds the cached profile at
        // once. On the first view it is null, so a request is sent instead, and the result arrives
        // in onUserDetailGot.
        if (userDetail == null) {
            Log.e("wxw", "getUserDetailInfo begin");
            UserApi.getUserDetailInfo(LoginUser.getLastLoginUser().getId(), this);
        } else {
            bindUserInfo();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // reset nulls every injected field, and viewReady turns false right after, so later
        // callbacks skip the views. Unregistering here balances the register call in onCreateView
        // and lets the next view register again.
        super.onDestroyView();
        ButterKnife.reset(this);
        viewReady = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of the method name, which allows the view
     * changes below. Only id 201 with the purpose "CropImage" is acted on; all other events are
     * ignored.
     */
    public void onEventMainThread(Event event) {
        switch (event.getId()) {
            case 201:
                // The purpose string must equal the "Purpose" extra that PortraitClick sends to
                // the picker. Only the first file is used, matching its one-image limit.
                if (event.getPurpose()!= null && event.getPurpose().equals("CropImage")) {
                    List<File>files = (List<File>) event.getObject();
                    // Hides the profile info and shows the crop panel; CropFinishClick swaps them
                    // back.
                    layoutBaseInfo.setVisibility(View.GONE);
                    layoutCropView.setVisibility(View.VISIBLE);
                    cropView.extensions().load(files.get(0));
                }

                break;
        }

    }


    /**
     * Does view work only while an activity is attached and the view exists, because getResources
     * and the injected fields need both. On code 0 the balance is saved to the login user, so
     * onResume can show it before its next request. Any other code hides the money row.
     */
    @Override
    public void onMoneyGot(int code, double allMoney) {
        if (getActivity() == null || isDetached() || !viewReady) return;
        if (code == 0) {
            LoginUser.getLastLoginUser().setMoney(allMoney);
            // The pattern gives two decimals and at least one integer digit: 12.5 formats as
            // "12.50", 3 as "3.00" and 0.456 as "0.46".
            txtMoney.setText(String.format(getResources().getString(R.string.str_me_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));

            SpannableStringBuilder styledText = new SpannableStringBuilder(txtMoney.getText().toString());
            // The span runs from "(" up to and including ")", because the end index is exclusive
            // and the ")" sits at indexOf(")"), hence the +1.
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.border)), txtMoney.getText().toString().indexOf("("), txtMoney.getText().toString().indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置括号部分的文字颜色
            txtMoney.setText(styledText);

            layoutMoney.setVisibility(View.VISIBLE);
            txtMoney.setOnClickListener(new MoneyGotClick(this));
        } else {
            layoutMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws mood and money from cached values so the screen fills at once. It then asks for a
     * fresh balance and a fresh profile, whose callbacks overwrite these views.
     */
    @Override
    public void onResume() {
        super.onResume();
        String mood = getString(R.string.str_notify_sign);

        if (userDetail != null && userDetail.getMood() != null && userDetail.getMood().length() > 0) {
            mood = userDetail.getMood();
        } else if (userDetail != null && userDetail.getSignature() != null && userDetail.getSignature().length() > 0) {
            mood = userDetail.getSignature();
        }
        txtSign.setText(mood);
        UserApi.getMyMoney(this);

        // A negative cached balance hides the row; zero or more is shown, formatted the same way
        // as in onMoneyGot.
        if (LoginUser.getLastLoginUser().getMoney() < 0) {
            layoutMoney.setVisibility(View.GONE);
        } else {
            txtMoney.setText(String.format(getString(R.string.str_me_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));

            SpannableStringBuilder styledText = new SpannableStringBuilder(txtMoney.getText().toString());
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.border)), txtMoney.getText().toString().indexOf("("), txtMoney.getText().toString().indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置括号部分的文字颜色
            txtMoney.setText(styledText);
            layoutMoney.setVisibility(View.VISIBLE);
            txtMoney.setOnClickListener(new ResumeMoneyClick(this));
        }
        // The ignore-cache flag is set to true before the profile request here and in onSuccess;
        // the first request in onCreateView is sent without it.
        UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
        UserApi.getUserDetailInfo(LoginUser.getLastLoginUser().getId(), this);
    }

    /**
     * Reloads the profile along the same path as onResume, so the flower level and charm shown
     * come from a fresh onUserDetailGot.
     */
    @Override
    public void onSuccess() {
        UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
        UserApi.getUserDetailInfo(LoginUser.getLastLoginUser().getId(), this);
    }

    /**
     * On errcde 0 the profile is kept even if the view is gone, since bindUserInfo then returns
     * early, and the fans count is also passed to FollowApi. Any other code shows a failure toast
     * and keeps the previous profile.
     */
    @Override
    public void onUserDetailGot(int errcde, Profile user) {
        Log.e("wxw", "getUserDetailInfo end");
        if (errcde == 0) {

            userDetail = user;

            FollowApi.setFansCount(user.getFans_count());

            bindUserInfo();

        } else {
            ToastUtil.Show(R.string.getuserdetailfailed);
        }
    }


    /**
     * The click classes are static and keep the fragment in a field, so each one reads getActivity
     * at click time.
     */
    static final class SettingsClick implements View.OnClickListener {
        final FragmentMe fragment;

        SettingsClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent intent = new Intent();
            intent.setClass( fragment.getActivity(), SettingActivity.class );
            fragment.startActivity( intent );
        }
    }

    /**
     * Sends the keeper list as a fastjson string under "Keepers", and the id of the cached login
     * user under "USERID". The list is the one captured when UpdateKeepers built this listener.
     */
    static final class KeepersClick implements View.OnClickListener {
        final FragmentMe fragment;

        private final List users;

        KeepersClick( FragmentMe fragmentMe, List list ) {
            fragment = fragmentMe;
            users = list;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent().setClass(fragment.getActivity(), KeeperListActivity.class);
            localIntent.putExtra("Keepers", JSON.toJSONString(users));
            localIntent.putExtra("USERID", LoginUser.getCacheLoginUser().getId());
            fragment.startActivity(localIntent);
        }
    }

    /**
     * Opens MoneyActivity. It is bound in onResume, while MoneyGotClick is bound in onMoneyGot with the
     * same effect.
     */
    static final class ResumeMoneyClick implements View.OnClickListener {
        final FragmentMe fragment;

        ResumeMoneyClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent();
            localIntent.setClass( fragment.getActivity(), MoneyActivity.class );
            fragment.startActivity( localIntent );
        }
    }

    /**
     * Opens MoneyActivity. It is bound in onMoneyGot, while ResumeMoneyClick is bound in onResume with the
     * same effect.
     */
    static final class MoneyGotClick implements View.OnClickListener {
        final FragmentMe fragment;

        MoneyGotClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent();
            localIntent.setClass( fragment.getActivity(), MoneyActivity.class );
            fragment.startActivity( localIntent );
        }
    }

    static final class RuleClick implements View.OnClickListener {
        final FragmentMe fragment;

        RuleClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent().setClass( fragment.getActivity(), MoneyRuleActivity.class );
            fragment.startActivity( localIntent );
        }
    }

    static final class MoreClick implements View.OnClickListener {
        final FragmentMe fragment;

        MoreClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent().setClass( fragment.getActivity(), MoreActivity.class );
            fragment.startActivity( localIntent );
        }
    }

    static final class FansClick implements View.OnClickListener {
        final FragmentMe fragment;

        FansClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent();
            localIntent.setClass( fragment.getActivity(), FollowMeActivity.class );
            fragment.startActivity( localIntent );
        }
    }

    static final class MyTaskClick implements View.OnClickListener {
        final FragmentMe fragment;

        MyTaskClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent();
            localIntent.setClass( fragment.getActivity(), MyTaskActivity.class );
            fragment.startActivity( localIntent );
        }
    }

    static final class MyGotTaskClick implements View.OnClickListener {
        final FragmentMe fragment;

        MyGotTaskClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent();
            localIntent.setClass(fragment.getActivity(), MyGotTaskActivity.class);
            fragment.startActivity(localIntent);
        }
    }

    /**
     * Reads cropView only when clicked, so the crop panel must already hold the image loaded in
     * onEventMainThread. The crop then goes to PhotoApi together with a PortraitUploaded, which
     * holds this listener and, through it, the fragment.
     */
    static final class CropFinishClick implements View.OnClickListener {
        final FragmentMe fragment;

        CropFinishClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            // The cropped bitmap is shown before the upload finishes. PortraitUploaded restores the old
            // portrait if the upload fails.
            fragment.cropBitmap = ( fragment.cropView.crop() );
            fragment.layoutBaseInfo.setVisibility(View.VISIBLE);
            fragment.layoutCropView.setVisibility(View.GONE);
            fragment.imgIcon.setImageBitmap( fragment.cropBitmap);
            PhotoApi.RegishtSavePhoto(fragment.getActivity(), fragment.cropBitmap, new PortraitUploaded( this ) );
        }
    }

    /**
     * Callback for the photo upload; it reaches the fragment as outer.fragment. On code 0 it
     * builds a UserBrief with the new URL plus the login user's id, birthday, name and signature,
     * so the update sends the current values of those fields alongside the new portrait.
     */
    static final class PortraitUploaded implements SavePhotoCallback {
        final CropFinishClick outer;

        PortraitUploaded(CropFinishClick cropFinishClick) {
            outer = cropFinishClick;
        }

        @Override
        public final void onPhotoSaved(int resultCode, String photoUrl) {
            if (resultCode == 0) {
                UserBrief userBrief = new UserBrief();
                userBrief.setPortrait(photoUrl);
                userBrief.setUser_id(LoginUser.getLastLoginUser().getId());
                userBrief.setBirthday(LoginUser.getLastLoginUser().getBirthDay());
                userBrief.setName(LoginUser.getLastLoginUser().getName());
                userBrief.setSignature(LoginUser.getLastLoginUser().getSignature());
                outer.fragment.userDataService.modifyUserBaseData(userBrief, new PortraitSaved(this, photoUrl));
                return;
            }
            // Any nonzero code ends here. If the stored URL is empty, the cropped image stays in
            // imgIcon, but the failure toast still shows.
            if (!MiscUtils.IsEmptyString(LoginUser.getLastLoginUser().getImgUrl())) {
                Glide.with(outer.fragment.getActivity()).load(Uri.parse(LoginUser.getLastLoginUser().getImgUrl())).into(outer.fragment.imgIcon);
            }
            ToastUtil.Show(R.string.savePhotoFailed);
        }
    }

    /**
     * The last step of the portrait chain, reaching the fragment as outer.outer.fragment. On code
     * 0 the new URL is stored in the login user with setImgUrl2; otherwise the stored portrait is
     * reloaded, as in PortraitUploaded. A toast reports success or failure either way.
     */
    static final class PortraitSaved implements ModifyUserBaseCallback {

        final PortraitUploaded outer;

        private final String photoUrl;

        PortraitSaved( PortraitUploaded outer, final String photoUrl ) {
            this.outer=outer;
            this.photoUrl=photoUrl;
        }

        @Override
        public final void onGotErrCode( int resultCode ) {
            int spid = R.string.str_savedetailinfo_succ;
            if ( resultCode == 0 ) {
                LoginUser.getLastLoginUser().setImgUrl2( photoUrl );
            } else {
                if ( !MiscUtils.IsEmptyString( LoginUser.getLastLoginUser().getImgUrl() ) ) {
                    Glide.with( outer.outer.fragment.getActivity() ).load( Uri.parse( LoginUser.getLastLoginUser().getImgUrl() ) ).into( outer.outer.fragment.imgIcon );
                }
                spid = R.string.str_savedetailinfo_fail;
            }
            ToastUtil.Show( spid );
        }
    }

    static final class SignClick implements View.OnClickListener {
        final FragmentMe fragment;

        SignClick( FragmentMe fragmentMe ) {
            fragment = fragmentMe;
        }

        @Override
        public final void onClick( View view ) {
            Intent localIntent = new Intent().setClass( fragment.getActivity(), PublishActivity.class );
            // The type is sent as the enum ordinal, so reordering PublishType's constants would
            // change which type the receiver reads.
            localIntent.putExtra( "PublishType", PublishType.Mood.ordinal() );
            fragment.startActivity( localIntent );
        }
    }

    /**
     * Started with startActivity rather than for a result, so no onActivityResult reaches this
     * fragment; the crop starts from the event handled in onEventMainThread.
     */
    static final class PortraitClick implements View.OnClickListener {
        final FragmentMe fragment;

        PortraitClick(FragmentMe fragmentMe) {
            this.fragment = fragmentMe;
        }

        @Override
        public final void onClick(View view) {
            Intent localIntent = new Intent();
            localIntent.setClass(this.fragment.getActivity(), PhotoSelectActivity.class);
            localIntent.putExtra("Purpose", "CropImage");
            localIntent.putExtra("MaxImgNum", 1);
            this.fragment.startActivity(localIntent);
        }
    }
}
