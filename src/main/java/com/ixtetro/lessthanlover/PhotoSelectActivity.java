package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.adapt.FileGridAdapter;
import com.ixtetro.lessthanlover.adapt.SelectPhotosCallback;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Grid picker for local JPEG and PNG images. The first grid cell opens the camera, and a confirmed
 * selection is returned through event id 201.
 */
public class PhotoSelectActivity extends SwipeBackActivity implements SelectPhotosCallback {

	/**
	 * Static so the adapter built in PhotoSelectActivity$1 reads the limit set in onCreate. It
	 * defaults to 9 when the intent has no "MaxImgNum".
	 */
	public static int maxImgNum = 9;

	Uri photoUri;

	FileGridAdapter adapter;

	LinearLayout tipLayout;

	TextView dateView;

	GridView gridView;

	private Button confirmButton;

	List<File> allPhotos;

	List<File> selectedPhotos = new ArrayList<File>();

	String purpose;

	@Override
	public void getSelectPhotos(List<File> selectFiles) {
		// Called by the adapter on every selection change. A null or empty list disables confirm.
		selectedPhotos = selectFiles;
		if (selectFiles == null || selectFiles.size() == 0) {
			confirmButton.setText(R.string.str_confirm);
			confirmButton.setEnabled(false);
		} else {
			// For example, 3 chosen with a limit of 9 fills the label with 3 and 9.
			confirmButton.setText(getString(R.string.str_confirm_with_num, selectFiles.size(), maxImgNum));
			confirmButton.setEnabled(true);
		}
	}

	Handler handler = new PhotoSelectActivity$1(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 is the camera request code used in PhotoSelectActivity$3.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			Uri uri = null;
			// When the camera returns no intent or no URI, fall back to the MediaStore row created
			// before launch.
			if (data == null) {
				uri = photoUri;
			} else {
				uri = data.getData();
				if (uri == null) {
					uri = photoUri;
				}
			}

			if (uri != null && adapter != null) {
				String path = MiscUtils.getRealPathFromURI(uri);
				File photo = new File(path);
				adapter.AddFiles(photo);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo);
		EventBus.getDefault().register(this);
		// Purpose is passed unchanged to the preview screen and to the result event.
		purpose = getIntent().getStringExtra("Purpose");
		maxImgNum = getIntent().getIntExtra("MaxImgNum", 9);

		gridView = (GridView) findViewById(R.id.grid_photos);
		confirmButton = (Button) findViewById(R.id.but_photowall_preview_finish);
		dateView = (TextView) findViewById(R.id.txt_date);
		tipLayout = (LinearLayout) findViewById(R.id.layout_tip);

		tipLayout.setVisibility(View.GONE);
		confirmButton.setOnClickListener(new PhotoSelectActivity$2(this));

		gridView.setOnItemClickListener(new PhotoSelectActivity$3(this));

		gridView.setOnScrollListener(new PhotoSelectActivity$4(this));

		// 开启异步线程，获取图片信息
		new Thread(new PhotoSelectActivity$5(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Id 200 replaces the selection, which onResume applies to the adapter. Id 201 closes this
	 * screen once a selection is confirmed.
	 */
	public void onEventMainThread(Event event) {
		if (event.getId() == 200) {
			selectedPhotos = (List<File>) event.getObject();
		}
		if (event.getId() == 201) {
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter exists only after the background scan delivers message 1000, so it may still
		// be null here.
		if (adapter != null) {
			adapter.setSelectFiles(selectedPhotos);
		}
	}
}
