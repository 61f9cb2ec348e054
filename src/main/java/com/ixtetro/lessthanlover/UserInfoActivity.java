/*
 * Shows another user's profile page and its actions: chat, publish a task, rob their last task,
 * keep a flower, shield, re-mark or unmark. onCreate only builds a starting Profile from whichever
 * intent extra is present, mainly so a user id exists. onResume then asks UserApi for the full
 * detail, and onUserDetailGot replaces userDetail, fills every view and requests the photo wall,
 * whose result arrives in onUserPhotoGot. userDetail is shared by all handlers and read at click
 * time, and loveLevel is shared between calcLove and its dialog.
 */
package com.ixtetro.lessthanlover;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.adapt.PhotoWallAdapter;
import com.ixtetro.lessthanlover.adapt.PortraitAdapter;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.remote.PhotoApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;
import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lessthanlover.view.CustomDialogBuilder;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.FlowerView;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LayoutLoveHeartCalcView;
import com.ixtetro.lessthanlover.view.LevelChangeListener;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.ixtetro.lessthanlover.view.PhotoWallRecycleView;
import com.ixtetro.lessthanlover.view.SuccessCallback;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.CancelShieldCallback;
import com.ixtetro.lover.api.MarkCallback;
import com.ixtetro.lover.api.ShieldCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.UserPhotosCallback;
import com.ixtetro.lover.model.Avatar;
import com.ixtetro.lover.model.FlowerKeepRecord;
import com.ixtetro.lover.model.ImUser;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserInfo;
import com.ixtetro.lover.model.TaskSummary;
import com.ixtetro.lover.model.User;
import com.ixtetro.lover.model.UserDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * The three callback interfaces receive flower keeping (onSuccess), the photo list
 * (onUserPhotoGot) and the user detail (onUserDetailGot).
 */
public class UserInfoActivity extends SwipeBackActivity implements SuccessCallback,UserPhotosCallback,UserDetailCallback {
	/**
	 * Profile of the user being viewed. It is set in onCreate from intent extras and replaced as a
	 * whole by each successful detail fetch, so listeners read it when tapped rather than keeping
	 * copies of its fields.
	 */
	Profile userDetail;

	@InjectView(R.id.butChat)
	Button butChat;

	@InjectView(R.id.butTask)
	Button butTask;

	@InjectView(R.id.layoutBtns)
	LinearLayout layoutBtns;

	@InjectView(R.id.imgIcon)
	CircleImageView imgIcon;

	@InjectView(R.id.txtName)
	TextView txtName;

	@InjectView(R.id.ltxtAge)
	LayoutAge layoutAge;

	@InjectView(R.id.loveTo)
	LayoutLoveHeartCalcView loveTo;

	@InjectView(R.id.txtSign)
	TextView txtSign;

	@InjectView(R.id.txtTask)
	TextView txtTask;

	@InjectView(R.id.txtTime)
	TextView txtTime;

	@InjectView(R.id.photoWall)
	PhotoWallRecycleView photoWall;

	@InjectView(R.id.txtCharm)
	TextView txtCharm;

	@InjectView(R.id.flowerView)
	FlowerView flowerView;

	@InjectView(R.id.textView2)
	TextView textView2;

	@InjectView(R.id.txtFlowerCount)
	TextView txtFlowerCount;

	@InjectView(R.id.listVisitor)
	RecyclerView listVisitor;

	@InjectView(R.id.layoutKeepers)
	RelativeLayout layoutKeepers;

	@InjectView(R.id.textView3)
	TextView textView3;

	@InjectView(R.id.txtLoveCount)
	TextView txtLoveCount;

	@InjectView(R.id.txtTaskCount)
	TextView txtTaskCount;

	@InjectView(R.id.txtHomeTown)
	TextView txtHomeTown;

	@InjectView(R.id.txtUniversity)
	TextView txtUniversity;

	@InjectView(R.id.txtMiddleSchool)
	TextView txtMiddleSchool;

	@InjectView(R.id.butRobTask)
	Button butRobTask;

	@InjectView(R.id.layoutTask)
	LinearLayout layoutTask;

	@InjectView(R.id.layout_photo_wall)
	RelativeLayout layoutPhotoWall;

	private PhotoWallAdapter photoAdapter;

	/**
	 * Written by calcLove and read later by the heart's click listener to choose the dialog text;
	 * 0 means no mark has been received.
	 */
	int loveLevel = 0;

	@InjectView(R.id.layout_tips)
	RelativeLayout layoutTips;

	/**
	 * Builds the task info handed to the rob task page from the user's last task.
	 */
	private static UserInfo buildTaskInfo(Profile profile) {
		UserInfo info = new UserInfo();
		info.setName(profile.getName());
		info.setBirthday(profile.getBirthday());
		// Needs a non-null last task, since its content, time, id and title are read; the only
		// caller is the rob task button, which is wired only when getLastTask returned a task.
		info.setContent(profile.getLastTask().getContent());
		info.setGender(profile.getGender());
		info.setPortrait(profile.getPortrait());
		info.setSubmit_time(profile.getLastTask().getSubmit_time());
		info.setTask_id(profile.getLastTask().getTask_id());
		info.setTitle(profile.getLastTask().getTitle());
		info.setToken(profile.getToken());
		info.setUser_id(profile.getUser_id());
		return info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		 super.onCreate(savedInstanceState);
		 this.setContentView(R.layout.activity_user_info);
		 // Must follow setContentView, because the injector looks up the annotated fields in the
		 // layout that was just set, and everything below uses them.
		 ButterKnife.inject(this); 
		 SetLeftTitle("");
		 
		 SetLeftOnclick(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
		 });
		 
		 SetRightText(R.string.UserInfo_RightText);
		 
		
		// The keeper portraits and the photo wall both scroll horizontally; their layout managers
		// are set here, before adapters arrive in UpdateKeepers and onUserPhotoGot.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		listVisitor.setLayoutManager(layoutManager);
		
		LinearLayoutManager photoLayoutManager = new LinearLayoutManager(this);
		photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		photoWall.setLayoutManager(photoLayoutManager);
		
		// Extras are tried in priority order: a full Profile JSON under UserDetail, then a
		// followee summary, then a base User, then a bare userId. The first one present decides
		// how userDetail starts.
		String detail = this.getIntent().getStringExtra("UserDetail");
		if (detail != null) {
			userDetail = JSON.parseObject(detail, Profile.class);
		} else {
			// From here on userDetail is a new Profile that only the chosen branch fills. Views
			// are not drawn from it, because onUserDetailGot replaces it before filling them.
			userDetail = new Profile();
			detail   = this.getIntent().getStringExtra("MyFollowee");
			if (detail != null) {
				@SuppressWarnings("deprecation")
				UserDetail u = JSON.parseObject(detail, UserDetail.class);
				userDetail.setName(u.getName());
				userDetail.setBirthday(u.getBirthday());
				userDetail.setBe_marked(u.getBe_marked());
				userDetail.setMark(u.getMark());
				userDetail.setInteraction(u.getInteraction());
				userDetail.setUser_id(u.getUser_id());
				userDetail.setPortrait(u.getPortrait());
				userDetail.setSignature(u.getSignature());
				userDetail.setActive_time(u.getActive_time());
				userDetail.setToken(u.getToken());
				userDetail.setGender(u.getGender());
				
				// Fields that a followee summary lacks get neutral defaults: empty strings, zero
				// counts, null flower, keepers and last task, earning 1 and registered true.
				userDetail.setPosition("");
				userDetail.setCharm(0);
				userDetail.setCity("");
				userDetail.setCollege("");
				userDetail.setCompany("");
				userDetail.setEarning(1);
				userDetail.setGrab_task_count(0);
				userDetail.setFans_count(0);
				userDetail.setFlower(null);
				userDetail.setGrade(0);
				userDetail.setHigh_school("");
				userDetail.setHometown("");
				userDetail.setKeepers(null);
				userDetail.setLastTask(null);
				userDetail.setMiddle_school("");
				userDetail.setRegistered(true);
				userDetail.setTask_count(0);
				
				
			}else{
				detail = this.getIntent().getStringExtra("UserBaseInfo");
				if (detail != null) {
					//告诉刷新，我是真的需要刷新
					FollowApi.setIgnoreCache(true);
					
					@SuppressWarnings("deprecation")
					User u = JSON.parseObject(detail, User.class);
					userDetail.setName(u.getName());
					userDetail.setBirthday(u.getBirthday());
					// A base User carries no mark or interaction data, so both marks and the
					// interaction count start at 0 and the active time is set to now.
					userDetail.setBe_marked(0);
					userDetail.setMark(0);
					userDetail.setInteraction(0);
					userDetail.setUser_id(u.getUser_id());
					userDetail.setPortrait(u.getPortrait());
					userDetail.setSignature(u.getSignature());
					userDetail.setActive_time(new Date());
					userDetail.setToken(u.getToken());
					userDetail.setGender(u.getGender());
					
					userDetail.setPosition("");
					userDetail.setCharm(0);
					userDetail.setCity("");
					userDetail.setCollege("");
					userDetail.setCompany("");
					userDetail.setEarning(1);
					userDetail.setGrab_task_count(0);
					userDetail.setFans_count(0);
					userDetail.setFlower(null);
					userDetail.setGrade(0);
					userDetail.setHigh_school("");
					userDetail.setHometown("");
					userDetail.setKeepers(null);
					userDetail.setLastTask(null);
					userDetail.setMiddle_school("");
					userDetail.setRegistered(true);
					userDetail.setTask_count(0);
				}else {
					// An id of 0 counts as absent and is not stored, so with no usable extra the
					// Profile keeps its own initial id.
					long userId = this.getIntent().getLongExtra("userId", 0);
					if(userId!=0){
						userDetail.setUser_id(userId);
					}
				}
			}
		}
	}

	/**
	 * Turns the received mark and the interaction count into a heart level, a node tag and two
	 * display flags, saves the current interaction count and rebinds the heart's click listener.
	 * The count saved by the previous call is read first, so isShow compares against the value
	 * from the last visit.
	 */
	public void calcLove() {

		boolean showPlus = true;
		int nodeTag = 0;
		int mCount = PreferenceHelper.geSharePrefHelper().getLastInteraction(userDetail.getUser_id());
		int cMark = userDetail.getBe_marked();
		loveLevel = 0;
		boolean isShow = false;

		// With no mark received the level is 0, the plus is shown and the node is hidden; the
		// interaction thresholds are not checked.
		if (cMark == 0){
			showPlus = true;
			loveLevel = 0;
			isShow = false;
		}else{
			loveLevel = 1;
			// Any nonzero mark starts the level at 1; showPlus is true for a positive mark and
			// false for a negative one.
			if(userDetail.getBe_marked() >= loveLevel){
				showPlus = true;
			}else
			{
				showPlus = false;
			}
			
			// every reached interaction threshold raises the level, capped by the received mark
			int v = userDetail.getInteraction();
			for (int i = 0; i < DateFormats.INTERACTION_THRESHOLDS.length; i++) {
				if (v >= DateFormats.INTERACTION_THRESHOLDS[i]) {
					// Each reached threshold overwrites the results, so the last reached index i
					// decides: level i+2 and nodeTag (interaction - threshold) % (i+1). Example:
					// index 2 is the last reached, interaction is 7 above its threshold and the
					// mark is 3. The level is 4, nodeTag is 7 % 3 = 1, showPlus is false because 4
					// > 3, and the level is then cut to 3.
					loveLevel = i + 2;
					nodeTag = (userDetail.getInteraction() - DateFormats.INTERACTION_THRESHOLDS[i])
							% (i + 1);
				
					// The node shows when the interaction count falls exactly on a step of the
					// cycle, or when it has grown since the stored count.
					isShow = nodeTag==0 || mCount<userDetail.getInteraction();
					
					showPlus = loveLevel <= cMark;
					loveLevel = Math.min(loveLevel, cMark);
				}
			}
		}
		// Saved after the comparison above, so the next call only sees a rise from later
		// interactions.
		PreferenceHelper.geSharePrefHelper().setLastInteraction(userDetail.getUser_id(), userDetail.getInteraction());	
		
		loveTo.setLoveLevel(loveLevel, nodeTag,showPlus,isShow);
		
		// With the plus shown, tapping the heart opens a one-button info dialog. Its text depends
		// on loveLevel at tap time: the rob-love text for level 0, the upgrade reminder otherwise.
		// Without the plus, the listener is cleared so one from an earlier call cannot fire.
		if(showPlus){
			loveTo.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					DialogBuilder builder = new DialogBuilder(UserInfoActivity.this);
					if(loveLevel==0){
						builder.setTitle(R.string.RobLoveTaskDialog_Title);
						builder.setMessage(R.string.RobLoveTaskDialog_Content);
					}else{
						builder.setTitle(R.string.RemindUpdate_Title);
						builder.setMessage(R.string.RemindUpdate_Tips);
					}
					
					builder.setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					
					builder.create().show();
				}
			});
		}else{
			loveTo.setOnClickListener(null);
		}
	}

    /**
     * 还原回前一个页面
     */
    @Override
    public void onBackPressed() {
        
        // When MyApplication counts at most one activity, back starts the main page and does not
        // finish this one; otherwise this page is finished.
        if (MyApplication.activityCount <= 1) {
            Intent intent = new Intent(this, MainPageActivity.class);
            this.startActivity(intent);
        }else{
            this.finish();
        }
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Toggles the shield state keyed by the viewed user's IM token: a user already in the shield
	 * list is removed through DelShieldUser, any other user is added through ShieldUser. Both
	 * report the outcome as a toast, with 0 meaning success.
	 */
	public void ShieldCallBack(){
	    // The ImUser sent carries the token, name, portrait and id copied from userDetail at the
	    // time of the call.
	    ImUser user  = new ImUser();
	    user.setIm_token(userDetail.getToken());
	    user.setName(userDetail.getName());
	    user.setPortrait(userDetail.getPortrait());
	    user.setUser_id(userDetail.getUser_id());
		if(ShieldUserCache.InShieldList(userDetail.getToken())){
			UserApi.DelShieldUser(user,new CancelShieldCallback(){

				@Override
				public void onCancelShieldDone(int retCode) {
					if(retCode==0){
						ToastUtil.Show(R.string.CancelShieldUserDone);
					}else{
						ToastUtil.Show(R.string.ShieldDone_no);						
					}
				}
			});
		}else{
			UserApi.ShieldUser(user, new ShieldCallback() {
				@Override
				public void onShieldDone(int retCode) {
					if (retCode == 0) {
						ToastUtil.Show(R.string.ShiledUserDone);
						
					}else{
						ToastUtil.Show(R.string.ShieldDone_no);
					}
				}
			});
		}
	}
	
	/**
	 * Sends a mark of 0 for the viewed user on behalf of the last logged-in user. On status 0 the
	 * local mark is cleared and the page closes; otherwise a failure toast shows and the page
	 * stays open.
	 */
	public void CancelMark(){
		FollowApi.Mark(UserInfoActivity.this, 0, userDetail.getUser_id(), 
				LoginUser.getLastLoginUser().getId(), 
			new MarkCallback(){
			
				@Override
				public void onMarkdone(int status) {
					if(status==0){
						userDetail.setMark(0);
						UserInfoActivity.this.finish();
					}else{
						ToastUtil.Show(R.string.MarkFailed);
					}
				}
			});
	}
	
	/**
	 * Opens a dialog with a selectable heart bar preset to the current mark. Confirm sends the
	 * chosen level through FollowApi.Mark and, on status 0, stores it locally and runs calcLove
	 * again.
	 */
	public void ReMark(){
		final CustomDialogBuilder builder = new CustomDialogBuilder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.layout_remark_user, null);
		final LoveStarView loveStar = (LoveStarView) view.findViewById(R.id.loveStar);
		final TextView levelText = (TextView) view.findViewById(R.id.textLoveLevel);
		loveStar.setLoveLevel(userDetail.getMark());
		// Tip texts for levels 1 to 5, indexed by level - 1; a level of 0 leaves the text
		// unchanged.
		final int[] levelTexts = new int[]{R.string.LoveStarLevelTip1,R.string.LoveStarLevelTip2,
				R.string.LoveStarLevelTip3,R.string.LoveStarLevelTip4,R.string.LoveStarLevelTip5};
		loveStar.setLevelChangeCallBack(new LevelChangeListener(){
			@Override
			public void LevelChange(int level) {
				if(level>0){
					levelText.setText(levelTexts[level-1]);
				}
			}
		});
		
		loveStar.setLoveLevel(userDetail.getMark());
		loveStar.setSetChoseEnable(true);
		loveStar.setImageDrawable(R.drawable.on_heart_small, R.drawable.off_heart_small);
		
		// The negative button carries the confirm text and the positive button carries cancel. The
		// level is read from the star view when confirm is tapped, not when the dialog opened.
		builder.setNegativeButton(R.string.ReMark_Confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final int level = loveStar.getLoveLevel();
				FollowApi.Mark(UserInfoActivity.this, level, userDetail.getUser_id(), 
						LoginUser.getLastLoginUser().getId(), 
					new MarkCallback(){
					
						@Override
						public void onMarkdone(int status) {
							if(status==0){
								userDetail.setMark(level);
								calcLove();
							}else{
								ToastUtil.Show(R.string.MarkFailed);
							}
						}
					});
			}
		});
		builder.setPositiveButton(R.string.Cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.dismiss();
			}
		});
		
		
		builder.setView(view);
		builder.create();
		builder.show();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Fetches the detail again on each resume, so returning from the chat, publish or keeper
		// pages redraws the profile through onUserDetailGot.
		UserApi.getUserDetailInfo(userDetail.getUser_id(),this);
	}

	@Override
	public void onSuccess() {
		// Registered as flowerView's keep-flower callback. It sets UserApi's ignore-cache flag for
		// this user before fetching again, so the new flower and charm values get drawn.
		UserApi.setIgnoreCache(userDetail.getUser_id(),true);
		UserApi.getUserDetailInfo(userDetail.getUser_id(), this);
	}

	/**
	 * Shows the flower keepers strip only when the list is non-empty; for a null or empty list it
	 * hides the strip and clears the flower's last time.
	 */
	public void UpdateKeepers(){
		final List<FlowerKeepRecord> keepers = userDetail.getKeepers();
		if (keepers == null || keepers.size() == 0) {
			layoutKeepers.setVisibility(View.GONE);
			flowerView.setLastTime(null);
		} else {
			layoutKeepers.setVisibility(View.VISIBLE);
			
			PortraitAdapter adapt = new PortraitAdapter(this,listVisitor,keepers);
			listVisitor.setAdapter(adapt);
			
			layoutKeepers.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent in = new Intent().setClass(UserInfoActivity.this,
							KeeperListActivity.class);
					// The keeper list page receives the list as JSON plus the viewed user's id.
					in.putExtra("Keepers", JSON.toJSONString(keepers));
					in.putExtra("USERID", userDetail.getUser_id());
					
					UserInfoActivity.this.startActivity(in);
				}
			});
			
			// The total shown is the sum of every keeper's added charm; for example, records
			// adding 2 and 3 give "+5". The flower's last time is taken from the first record.
			int flowerCount = 0;
			for (FlowerKeepRecord fk : keepers) {
				flowerCount += fk.getAddCharm();
			}
			txtFlowerCount.setText("+" + String.valueOf(flowerCount));
			flowerView.setLastTime(keepers.get(0).getTime());
		}
	}
	
	@Override
	public void onUserDetailGot(int retCode,Profile detail) {
		
		// A failed fetch shows a toast and closes the page before any view is touched, so nothing
		// is drawn from the starting profile built in onCreate.
		if (retCode == 0) {
			userDetail = detail;
		}else{
			ToastUtil.Show(R.string.ToastGetUserDetailFailed);
			UserInfoActivity.this.finish();
			return;
		}
		
		// Skips all view work when the result arrives after the activity was destroyed; userDetail
		// has already been replaced above.
		if(!this.isDestroyed()){	
			
			// The right title button is wired only after the detail has arrived. Each tap builds a
			// new menu, and the shield row's text follows the current shield list.
			SetRightOnclick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final DialogBuilder b = new DialogBuilder(UserInfoActivity.this);
					b.setTitle(R.string.UserInfo_RightText);

					View view = LayoutInflater.from(UserInfoActivity.this).inflate(
							R.layout.layout_userinfo_hand, null);
					TextView txt = (TextView) view.findViewById(R.id.txtShield);
					if(ShieldUserCache.InShieldList(userDetail.getToken())){
						txt.setText(R.string.CancelShieldUser);
					}else{
						txt.setText(R.string.ShiledUser);
					}

					LinearLayout laytShield = (LinearLayout) view
							.findViewById(R.id.layoutShield);
					// Shared by all three rows: it paints the touched color on any event and
					// restores the normal color on up or cancel. Returning false lets the click
					// listeners still run.
					final  View.OnTouchListener touchListener = new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							v.setBackgroundColor(UserInfoActivity.this
									.getResources().getColor(
											R.color.UserInfo_TouchedColor));
							if (event.getAction() == MotionEvent.ACTION_CANCEL
									|| event.getAction() == MotionEvent.ACTION_UP) {
								v.setBackgroundColor(UserInfoActivity.this
										.getResources().getColor(
												R.color.UserInfo_BgColor));
							}
							return false;
						}
					};
					laytShield
					.setOnTouchListener(touchListener);
					laytShield.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ShieldCallBack();
							b.dismiss();
						}
					});
					
					LinearLayout laytReMark = (LinearLayout) view
							.findViewById(R.id.layoutReMark);
					laytReMark.setOnTouchListener(touchListener);
					laytReMark.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ReMark();
							b.dismiss();
						}
					});
					
					LinearLayout laytUnMark = (LinearLayout) view
							.findViewById(R.id.layoutUnMark);
					laytUnMark.setOnTouchListener(touchListener);
					laytUnMark.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CancelMark();
							b.dismiss();
						}
					});

					b.setView(view);
					b.create().show();
				}
			});
			
			// Runs after userDetail is replaced, because calcLove reads the new mark and
			// interaction count.
			calcLove();
			flowerView.setToUserId(userDetail.getUser_id());
			flowerView.setKeepFlowerCallBack(this);
			if(!MiscUtils.IsEmptyString(userDetail.getPortrait())){
				Glide.with(this).load(Uri.parse(userDetail.getPortrait())).into(imgIcon);
			}
			txtName.setText(userDetail.getName());
			flowerView.setLevel(userDetail.getFlower().getLevel());
			txtCharm.setText(this.getResources().getString(R.string.UserInfo_Charm)+ userDetail.getCharm());
			// Gender 1 is shown as not female; every other value, including 0, is shown as female.
			boolean isFemale = (userDetail.getGender() == 1)?false:true;
			layoutAge.SetSexAndAge(isFemale, MiscUtils.getAge(userDetail.getBirthday()));
			
			// Text priority is the mood, then the signature, then the no-mood placeholder.
			if (!MiscUtils.IsEmptyString(userDetail.getMood())) {
				txtSign.setText(userDetail.getMood());
			} else {
				if (!MiscUtils.IsEmptyString(userDetail.getSignature())) {
					txtSign.setText(userDetail.getSignature());
				} else {
					txtSign.setText(R.string.UserInfo_NoMood);
				}
			}

			TaskSummary task = userDetail.getLastTask();
			// A last task replaces the signature line with the task row. The rob button opens
			// RobTaskActivity with JSON that buildTaskInfo builds from userDetail at tap time.
			if (task != null) {
				txtSign.setVisibility(View.GONE);
				layoutTask.setVisibility(View.VISIBLE);
				txtTask.setText(task.getTitle() + ":" + task.getContent());
				butRobTask.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent int1 = new Intent().setClass(UserInfoActivity.this,
								RobTaskActivity.class);
						UserInfo taskInfo = buildTaskInfo(userDetail);
						int1.putExtra("taskInfo",JSON.toJSONString(taskInfo));
						
						UserInfoActivity.this.startActivity(int1);
					}
				});
			} else {
				txtSign.setVisibility(View.VISIBLE);
				layoutTask.setVisibility(View.GONE);
			}
			txtTime.setText(MiscUtils.getDifferStr(userDetail.getActive_time()));

			View.OnClickListener listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 发起聊天页面
					Intent iit = new Intent();
					iit.setClass(UserInfoActivity.this, ChatActivity.class);
					// The chat page receives the viewed user's IM token, not the user id.
					iit.putExtra("IMTOKEN",userDetail.getToken());
					UserInfoActivity.this.startActivity(iit);
				}
			};
			butChat.setOnClickListener(listener);

			butTask.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent().setClass(UserInfoActivity.this,
							PublishActivity.class);
					// The publish type is sent as the ordinal of TASK, so reordering that enum
					// changes the number sent; the target user's id goes with it.
					intent.putExtra("PublishType",PublishActivity.PublishType.TASK.ordinal());
					intent.putExtra("userId", userDetail.getUser_id());
					UserInfoActivity.this.startActivity(intent);
				}
			});

			UpdateKeepers();

			txtLoveCount.setText(String.valueOf(userDetail.getFans_count()));
			txtTaskCount.setText(String.valueOf(userDetail.getTask_count()));
			txtHomeTown.setText(MiscUtils.TrimString(userDetail.getHometown()));
			txtUniversity.setText(MiscUtils.TrimString(userDetail.getCollege()));
			txtMiddleSchool.setText(MiscUtils.TrimString(userDetail.getHigh_school()));
			
			// The photo wall stays hidden until onUserPhotoGot gets a non-empty list; the request
			// uses the id from the detail just fetched.
			photoWall.setVisibility(View.GONE);
			layoutPhotoWall.setVisibility(View.GONE);
			PhotoApi.getUserPhotos(detail.getUser_id(),this);
			
			// The tips overlay appears only on the first visit: the flag is cleared as soon as the
			// overlay is shown, and tapping the overlay hides it.
			if(PreferenceHelper.geSharePrefHelper().getFirstinUserInfoPage()){
			    PreferenceHelper.geSharePrefHelper().setFirstInUserInfoPage(false);
			    layoutTips.setVisibility(View.VISIBLE);
			    layoutTips.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        layoutTips.setVisibility(View.GONE);
                    }
			    });
			}
		}
	}

	@Override
	public void onUserPhotoGot(int retCode, List<Avatar> photos) {
		// A failure, a null list or an empty list leaves both photo views hidden, as set before
		// the request. Each successful result gets a new adapter.
		if(retCode == 0 && photos!=null&& photos.size()>0){
			photoAdapter = new PhotoWallAdapter(this, photos);
			photoWall.setAdapter(photoAdapter);
			photoWall.setVisibility(View.VISIBLE);
			layoutPhotoWall.setVisibility(View.VISIBLE);
		}
	}
}
