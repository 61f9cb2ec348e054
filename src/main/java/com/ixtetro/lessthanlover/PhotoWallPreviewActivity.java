package com.ixtetro.lessthanlover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.fragment.ImageViewFragment;
import com.ixtetro.lessthanlover.view.FragmentListPagerAdapter2;
import com.ixtetro.lessthanlover.view.PhotoViewPager;
import com.ixtetro.lover.model.Avatar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a user's photo wall, given as a JSON array of Avatar under "UserPhoto". Deletion is
 * offered unless "ShowDelete" is false.
 */
@SuppressLint("NewApi")
public class PhotoWallPreviewActivity extends FragmentActivity {

	@InjectView(R.id.vpContainer)
	PhotoViewPager vpContainer;

	@InjectView(R.id.butFinish)
	Button butFinish;

	@InjectView(R.id.txtIndex)
	TextView txtIndex;

	@InjectView(R.id.layoutTitle)
	RelativeLayout layoutTitle;

	@InjectView(R.id.textView)
	TextView textView;

	@InjectView(R.id.layoutDel)
	RelativeLayout layoutDel;

	@InjectView(R.id.layoutRoot)
	RelativeLayout layoutRoot;

	List<Avatar> userPhotos = new ArrayList<Avatar>();

	int currentIndex = 0;

	private boolean showDelete = true;

	FragmentListPagerAdapter2 pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photowall_preview);
		ButterKnife.inject(this);

		String photoFiles = getIntent().getStringExtra("UserPhoto");
		// The start index is read under the key "Postion", spelled exactly this way. Callers must
		// use the same spelling.
		currentIndex = getIntent().getIntExtra("Postion", 0);
		showDelete = getIntent().getBooleanExtra("ShowDelete", true);
		if (!MiscUtils.IsEmptyString(photoFiles)) {
			userPhotos = JSON.parseArray(photoFiles, Avatar.class);
		}

		butFinish.setEnabled(true);
		butFinish.setOnClickListener(new PhotoWallPreviewActivity$1(this));

		// With no photos there is nothing to page, so the screen closes before any pager setup.
		if (userPhotos == null || userPhotos.size() <= 0) {
			finish();
			return;
		}

		List<ImageViewFragment> images = new ArrayList<ImageViewFragment>();
		for (Avatar avatar : userPhotos) {
			images.add((ImageViewFragment) ImageViewFragment.newInstance(avatar.getUrl()));
		}

		// One fragment per Avatar URL, in list order, so pager positions equal userPhotos indexes.
		pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), images, 0);
		vpContainer.removeAllViewsInLayout();
		vpContainer.setAdapter(pagerAdapter);
		vpContainer.setCurrentItem(currentIndex);

		// Shown one-based. For example, index 0 of 5 photos reads "1/5".
		txtIndex.setText((currentIndex + 1) + "/" + userPhotos.size());
		vpContainer.addOnPageChangeListener(new PhotoWallPreviewActivity$2(this));

		if (showDelete) {
			layoutDel.setOnClickListener(new PhotoWallPreviewActivity$3(this));
		} else {
			layoutDel.setVisibility(View.GONE);
			butFinish.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
