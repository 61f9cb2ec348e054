/*
 * Shows a user's photos full screen in a swipeable pager, starting at a given page, and can delete
 * the photo on the current page. onCreate parses the Avatar list from the "UserPhoto" JSON extra
 * and builds one ImageViewFragment per URL. If the list is null or empty, it closes at once.
 * PageChange keeps currentIndex and the "n/total" label in step with the pager, and the delete
 * path uses currentIndex to choose the photo, then removes it from both userPhotos and the pager
 * adapter. When "ShowDelete" is false, the delete area and the finish button are hidden.
 */
package com.ixtetro.lessthanlover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.fragment.ImageViewFragment;
import com.ixtetro.lessthanlover.remote.PhotoApi;
import com.ixtetro.lessthanlover.view.FragmentListPagerAdapter2;
import com.ixtetro.lessthanlover.view.PhotoViewPager;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.DeletePhotoCallback;
import com.ixtetro.lover.model.Avatar;

import java.util.ArrayList;
import java.util.List;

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

	/**
	 * Kept index-aligned with the pager's fragments; a delete removes the same index from both.
	 */
	List<Avatar> userPhotos = new ArrayList<Avatar>();

	/**
	 * Zero-based index of the page shown; the delete path reads it.
	 */
	int currentIndex = 0;

	private boolean showDelete = true;

	FragmentListPagerAdapter2 pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photowall_preview);
		ButterKnife.inject(this);

		String photoFiles = getIntent().getStringExtra("UserPhoto");
		// The start page comes from the "Postion" extra and defaults to 0.
		currentIndex = getIntent().getIntExtra("Postion", 0);
		showDelete = getIntent().getBooleanExtra("ShowDelete", true);
		if (!MiscUtils.IsEmptyString(photoFiles)) {
			userPhotos = JSON.parseArray(photoFiles, Avatar.class);
		}

		butFinish.setEnabled(true);
		butFinish.setOnClickListener(new FinishClick(this));

		if (userPhotos == null || userPhotos.size() <= 0) {
			finish();
			return;
		}

		List<ImageViewFragment> images = new ArrayList<ImageViewFragment>();
		for (Avatar avatar : userPhotos) {
			images.add((ImageViewFragment) ImageViewFragment.newInstance(avatar.getUrl()));
		}

		pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), images, 0);
		vpContainer.removeAllViewsInLayout();
		vpContainer.setAdapter(pagerAdapter);
		vpContainer.setCurrentItem(currentIndex);

		// The label is 1-based, so page 0 of 5 photos reads "1/5".
		txtIndex.setText((currentIndex + 1) + "/" + userPhotos.size());
		vpContainer.addOnPageChangeListener(new PageChange(this));

		// Only when deleting is allowed does the delete area get a listener; otherwise it is
		// hidden together with the finish button.
		if (showDelete) {
			layoutDel.setOnClickListener(new DeleteClick(this));
		} else {
			layoutDel.setVisibility(View.GONE);
			butFinish.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	static final class FinishClick implements View.OnClickListener {

		final PhotoWallPreviewActivity activity;

		FinishClick(PhotoWallPreviewActivity photowallpreviewactivity) {
			super();
			activity = photowallpreviewactivity;
		}

		@Override
		public final void onClick(View view) {
			activity.finish();
		}
	}

	static final class PageChange implements ViewPager.OnPageChangeListener {

	    final PhotoWallPreviewActivity activity;

	    PageChange(PhotoWallPreviewActivity photowallpreviewactivity) {
	        super();
	        activity = photowallpreviewactivity;
	    }

	    @Override
	    public final void onPageScrollStateChanged(int i) {
	    }

	    @Override
	    public final void onPageScrolled(int i, float f, int j) {
	    }

	    @Override
	    public final void onPageSelected(int i) {
	        // Keeps currentIndex current so DeleteClick acts on the photo being viewed.
	        activity.currentIndex = i;
	        activity.txtIndex.setText((activity.currentIndex + 1) + "/" + activity.userPhotos.size());
	        activity.pagerAdapter.setSelect(i);
	    }
	}

	/**
	 * Delete button. It asks PhotoApi to remove the photo on the current page, identified by owner id
	 * and URL; PhotoDeleted handles the result.
	 */
	static final class DeleteClick
	    implements android.view.View.OnClickListener
	{

	    final PhotoWallPreviewActivity activity;

	    DeleteClick(PhotoWallPreviewActivity photowallpreviewactivity)
	    {
	        super();
	        activity = photowallpreviewactivity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        PhotoApi.deletePhoto(activity.userPhotos.get(activity.currentIndex).getUser_id(), activity.userPhotos.get(activity.currentIndex).getUrl(), new PhotoDeleted(this));
	    }
	}

	static final class PhotoDeleted
	    implements DeletePhotoCallback
	{

	    private final DeleteClick clickListener;

	    @Override
	    public final void onGotErrCode(int i)
	    {
	        // Only error code 0 counts as success; any other code leaves the list untouched and
	        // shows a toast.
	        if(i == 0)
	        {
	            int j = clickListener.activity.currentIndex;
	            // Deleting the last page steps back to the previous one; otherwise the same index now shows the
	            // next photo. With 3 photos, deleting index 2 moves to index 1.
	            if(clickListener.activity.currentIndex == clickListener.activity.userPhotos.size() - 1)
	                j = clickListener.activity.currentIndex - 1;
	            // The list and the adapter both drop the old currentIndex before it moves to j, so
	            // with 3 photos at index 2 the label then reads "2/2".
	            clickListener.activity.userPhotos.remove(clickListener.activity.currentIndex);
	            if(clickListener.activity.userPhotos.size() > 0)
	            {
	                clickListener.activity.pagerAdapter.Remove(clickListener.activity.currentIndex);
	                clickListener.activity.currentIndex = j;
	                clickListener.activity.txtIndex.setText((clickListener.activity.currentIndex + 1) + "/" + clickListener.activity.userPhotos.size());
	            } else
	            {
	                // Removing the only photo closes the screen instead of leaving an empty pager.
	                clickListener.activity.finish();
	            }
	        } else
	        {
	            ToastUtil.Show(R.string.photo_delete_failed);
	        }
	    }

	    PhotoDeleted(DeleteClick deleteClick)
	    {
	        super();
	        clickListener = deleteClick;
	    }
	}
}
