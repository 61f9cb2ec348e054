/*
 * Shows the logged-in user's profile and photo wall, and lets the user edit details or add a
 * photo. onResume requests detail info from UserApi. onUserDetailGot fills the text views, stores
 * the Profile in userDetail and then asks PhotoApi for the photos, which onUserPhotoGot puts into
 * a grid adapter. Tapping the add tile opens a picker whose result comes back through the default
 * EventBus as an event with id 201; that event triggers an upload and a photo reload. Later photo
 * requests read userDetail, so a successful detail response must have set it first.
 */
package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.adapt.PhotoAdapterCallback;
import com.ixtetro.lessthanlover.adapt.UserPhotoAdapter;
import com.ixtetro.lessthanlover.bean.EarningLabels;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.location.LocationInfo;
import com.ixtetro.lessthanlover.location.LocationService;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.remote.PhotoApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.UploadPhotoCallback;
import com.ixtetro.lover.api.UserPhotosCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.model.Avatar;
import com.ixtetro.lover.model.Profile;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class MoreActivity extends BaseActivity implements
		PhotoAdapterCallback,UserPhotosCallback,UserDetailCallback{

	@InjectView(R.id.txt_money)
	TextView txtMoney;
	@InjectView(R.id.gridPhotoWall)
	GridView gridPhotoWall;
	
	@InjectView(R.id.imgBasicEdit)
	ImageView imgBasicEdit;
	
	@InjectView(R.id.imgDetailEdit)
	ImageView imgDetailEdit;
	
	@InjectView(R.id.txtName)
	TextView txtName;
	
	@InjectView(R.id.txtBirthDay)
	TextView txtBirthDay;

	@InjectView(R.id.txtUniversity)
	TextView txtUniversity;
	
	@InjectView(R.id.txtHomeTown)
	TextView txtHomeTown;

	@InjectView(R.id.txtHighSchool)
	TextView txtHighSchool;

	@InjectView(R.id.txtMiddleSchool)
	TextView txtMiddleSchool;

	@InjectView(R.id.txtSign)
	TextView txtSign;

	@InjectView(R.id.txtArea)
	TextView txtArea;

	@InjectView(R.id.txtCompany)
	TextView txtCompany;
	
	/**
	 * Created anew on each successful photo response. It is null until the first photos arrive,
	 * and ChoseCallBack reads its list.
	 */
	private UserPhotoAdapter photoWallAdapter;
	
	/**
	 * Set when the preview screen is opened, so that the next onResume reloads the photos.
	 */
	private boolean photosChanged = false;

	/**
	 * Holds the last successful detail response. It is null until onUserDetailGot succeeds, and
	 * several callbacks dereference it.
	 */
	Profile userDetail;

	LocationInfo locInfo;
	

	@Override
	public void AddCallBack() {
		
		Intent intent = new Intent().setClass(this, PhotoSelectActivity.class);
		intent.putExtra("Purpose", "UpdateImage");
		intent.putExtra("MaxImgNum", 1);
		startActivity(intent);
	}

	@Override
	public void ChoseCallBack(Avatar photo) {
		Intent intent = new Intent().setClass(this,
				PhotoWallPreviewActivity.class);
		intent.putExtra("UserPhoto",
				JSON.toJSONString(photoWallAdapter.getUserPhotos()));
		intent.putExtra("Postion",
				photoWallAdapter.getUserPhotos().indexOf(photo));
		photosChanged = true;
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		// Must follow setContentView, because injection looks the views up in the layout just set.
		ButterKnife.inject(this);

		// Registered here and unregistered only in onDestroy, so events are delivered for the
		// whole life of the activity, including while it is in the background.
		EventBus.getDefault().register(this);
		SetLeftTitle(R.string.person_information);
		SetLeftOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		InvisibleRightText();

		imgBasicEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MoreActivity.this, UserBasicInfoEditActivity.class);
				startActivity(intent);
			}
		});
		
		imgDetailEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MoreActivity.this, UserDetailInfoEditActivity.class);
				startActivity(intent);
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@SuppressWarnings("unchecked")
	public void onEventMainThread(Event event) {
		if (event.getId() == 201) {
			if (event.getPurpose() != null
					&& event.getPurpose().equals("UpdateImage")) {
				List<File> batchimg = (List<File>) event.getObject();
				// Throws if the picker posts an empty list.
				File image = batchimg.get(0);

				PhotoApi.UserUploadPhoto(this, LoginUser.getLastLoginUser().getId(), image,
						new UploadPhotoCallback() {

							@Override
							public void onGotErrCode(int errcode) {
								// errcode 0 means success. The photo list is then fetched again so
								// the grid shows the new photo; userDetail must already be set at
								// this point.
								if (errcode == 0) {
									PhotoApi.getUserPhotos(
											userDetail.getUser_id(),
											MoreActivity.this);
									ToastUtil.Show(R.string.succeed_upload);
								} else {
									ToastUtil.Show(R.string.fail_upload);
								}
							}
						});
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before the reload, so each preview visit causes one reload.
		if(photosChanged){
			photosChanged = false;
			PhotoApi.getUserPhotos(userDetail.getUser_id(), this);
		}
		// The ignore-cache flag for the current user is set before every detail request, so each
		// resume asks for the profile again.
		UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
		// Runs on every resume, including the first one after onCreate. The reply arrives in
		// onUserDetailGot.
		UserApi.getUserDetailInfo(LoginUser.getLastLoginUser().getId(),
				this);
	}

	@Override
	public void onUserDetailGot(int errcode, Profile userdetail) {
		// On failure the screen shows a toast and closes instead of showing empty fields.
		if (errcode == 0) {
			userDetail = userdetail;
			
			txtName.setText(userDetail.getName());
			// Birthday and signature come from the stored login user, not from the Profile. The
			// birthday is set only when present, so a null leaves whatever text the view already
			// shows.
			if (LoginUser.getLastLoginUser().getBirthDay()!=null)
				txtBirthDay.setText(DateFormats.DATE_FORMAT
						.format(LoginUser.getLastLoginUser().getBirthDay()));
			txtUniversity.setText(userDetail.getCollege());
			txtHomeTown.setText(userDetail.getHometown());
			txtHighSchool.setText(userDetail.getHigh_school());
			txtMiddleSchool.setText(userDetail.getMiddle_school());
			txtSign.setText(LoginUser.getLastLoginUser().getSignature());
			// A null or empty city falls back to the city from the location service. If that info
			// is null, the area view keeps its previous text.
			if(userDetail.getCity()==null || userDetail.getCity().length() ==0){
				locInfo = LocationService.getLocManager(this).getLocationInfo();
				if(locInfo!=null){
					txtArea.setText(locInfo.getCity());
				}
			}else{
				txtArea.setText(userDetail.getCity());
			}
			txtMoney.setText(EarningLabels.getEarningStrByLevel(userDetail.getEarning()));
			txtCompany.setText(userDetail.getCompany());
			
			// The grid stays hidden until onUserPhotoGot succeeds, so a failed photo request
			// leaves it hidden.
			gridPhotoWall.setVisibility(View.GONE);
			
			PhotoApi.getUserPhotos(userDetail.getUser_id(), this);
		}else{
			ToastUtil.Show(R.string.confession_load_failed);
			finish();
		}

	}

	@Override
	public void onUserPhotoGot(int errcode, List<Avatar> photos) {
		if (errcode == 0) {

			// A new adapter replaces the old one each time. This activity is passed both as the
			// context and as the add/choose callback.
			photoWallAdapter = new UserPhotoAdapter(this, photos, this);
			gridPhotoWall.setAdapter(photoWallAdapter);
			gridPhotoWall.setVisibility(View.VISIBLE);
		}
	}
}
