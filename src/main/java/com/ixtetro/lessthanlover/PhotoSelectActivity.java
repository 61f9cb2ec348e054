/*
 * Lets the user pick photos from the device's JPEG and PNG images, or take a new one with the
 * camera, and passes the choice on through an EventBus event. onCreate starts PhotoScan on a
 * background thread. PhotoScan queries MediaStore and posts the file list as message 1000 to
 * ScanResultHandler, which sorts the list and builds the FileGridAdapter on the main thread. The
 * adapter reports the selection through getSelectPhotos, event 200 can replace it, and
 * ConfirmClick sends it out with event 201. The adapter stays null until the scan finishes, so
 * onResume, onActivityResult and the scroll listener all check it first.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.adapt.FileGridAdapter;
import com.ixtetro.lessthanlover.adapt.SelectPhotosCallback;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class PhotoSelectActivity extends SwipeBackActivity implements SelectPhotosCallback {

	/**
	 * Static so the adapter built in ScanResultHandler reads the limit set in onCreate. It
	 * defaults to 9 when the intent has no "MaxImgNum".
	 */
	public static int maxImgNum = 9;

	/**
	 * Content Uri inserted into MediaStore just before the camera starts; onActivityResult falls
	 * back to it.
	 */
	Uri photoUri;

	FileGridAdapter adapter;

	LinearLayout tipLayout;

	TextView dateView;

	GridView gridView;

	private Button confirmButton;

	/**
	 * Full scanned list after sorting; it is sent whole to the preview screen as JSON.
	 */
	List<File> allPhotos;

	/**
	 * Current selection, replaced as a whole by the adapter callback and by event 200 rather than
	 * edited in place.
	 */
	List<File> selectedPhotos = new ArrayList<File>();

	/**
	 * Value of the "Purpose" extra, passed on unchanged to the preview screen and with event 201.
	 */
	String purpose;

	@Override
	public void getSelectPhotos(List<File> selectFiles) {
		selectedPhotos = selectFiles;
		if (selectFiles == null || selectFiles.size() == 0) {
			confirmButton.setText(R.string.str_confirm);
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setText(getString(R.string.str_confirm_with_num, selectFiles.size(), maxImgNum));
			confirmButton.setEnabled(true);
		}
	}

	/**
	 * Created during field initialisation on the main thread, so its handleMessage may touch
	 * views.
	 */
	Handler handler = new ScanResultHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 is the camera request code used in GridItemClick.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			// A missing Intent and a null getData both fall back to photoUri, the Uri the camera
			// was told to write to.
			Uri uri = null;
			if (data == null) {
				uri = photoUri;
			} else {
				uri = data.getData();
				if (uri == null) {
					uri = photoUri;
				}
			}

			if (uri != null && adapter != null) {
				// Turns the content Uri into a path, so the new photo joins the grid as a File
				// like the scanned ones.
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
		// Stays registered until onDestroy, so events 200 and 201 reach onEventMainThread for the
		// screen's whole life.
		EventBus.getDefault().register(this);
		purpose = getIntent().getStringExtra("Purpose");
		maxImgNum = getIntent().getIntExtra("MaxImgNum", 9);

		gridView = (GridView) findViewById(R.id.grid_photos);
		confirmButton = (Button) findViewById(R.id.but_photowall_preview_finish);
		dateView = (TextView) findViewById(R.id.txt_date);
		tipLayout = (LinearLayout) findViewById(R.id.layout_tip);

		tipLayout.setVisibility(View.GONE);
		confirmButton.setOnClickListener(new ConfirmClick(this));

		gridView.setOnItemClickListener(new GridItemClick(this));

		gridView.setOnScrollListener(new DateTipScroll(this));

		// 开启异步线程，获取图片信息
		new Thread(new PhotoScan(this)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers here on the main thread. Id 200 swaps in a new selection, which reaches
	 * the grid on the next onResume. Id 201 closes the screen, including when this screen's own
	 * ConfirmClick sent it.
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
		// Skipped until the scan has built the adapter.
		if (adapter != null) {
			adapter.setSelectFiles(selectedPhotos);
		}
	}

	static final class ScanResultHandler extends Handler {

	  	final PhotoSelectActivity activity;

	  	ScanResultHandler(PhotoSelectActivity photoselectactivity) {
	         super();
	         activity = photoselectactivity;
	  	}

	  	@Override
	  	public final void handleMessage(Message message) {
	         super.handleMessage(message);
	         switch (message.what) {
	             case 1000: 
	             {
	                 List list = (List) message.obj;
	                 // Re-sorted with PhotoFileComparator, so the grid follows that comparator
	                 // rather than the query's date_modified order.
	                 Collections.sort(list, new PhotoFileComparator(activity));
	                 activity.allPhotos = list;
	                 // The adapter gets the static maxImgNum, so the limit read in onCreate
	                 // applies.
	                 activity.adapter = new FileGridAdapter(activity, list, activity, PhotoSelectActivity.maxImgNum);
	                 activity.gridView.setAdapter(activity.adapter);
	             }
	                 break;
	         }
	  	}
	}

	static final class ConfirmClick implements View.OnClickListener {

	    final PhotoSelectActivity activity;

	    ConfirmClick(PhotoSelectActivity photoselectactivity) {
	        super();
	        activity = photoselectactivity;
		}

	    @Override
	    public final void onClick(View view) {
	        Log.e("123456", (new StringBuilder("a")).append(System.currentTimeMillis() / 1000L).toString());
	        // Finishes first, then posts event 201 carrying the selection and purpose.
	        activity.finish();
	        Log.e("123456", (new StringBuilder("b")).append(System.currentTimeMillis() / 1000L).toString());
	        Event event = new Event();
	        event.setId(201);
	        event.setObject(activity.selectedPhotos);
	        event.setPurpose(activity.purpose);
	        event.send();
	        Log.e("123456", (new StringBuilder("c")).append(System.currentTimeMillis() / 1000L).toString());
	    }
	}

	static final class GridItemClick implements AdapterView.OnItemClickListener {

	    final PhotoSelectActivity activity;

	    GridItemClick(PhotoSelectActivity photoselectactivity) {
	        super();
	        activity = photoselectactivity;
	    }

	    @Override
	    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
	        // Grid position 0 opens the camera. Any other position opens the preview at position
	        // minus one, so tapping position 1 previews allPhotos index 0.
	        if (i == 0) {
	            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	            String s = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
	            ContentValues contentvalues = new ContentValues();
	            // The 14-digit timestamp becomes the title of a new MediaStore row, and the camera
	            // is told through the "output" extra to write to that row's Uri.
	            contentvalues.put("title", s);
	            activity.photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
	            intent.putExtra("output", activity.photoUri);
	            activity.startActivityForResult(intent, 100);
	        } else
	        {
	            Intent intent1 = new Intent();
	            intent1.setClass(activity, PhotoPreviewActivity.class);
	            // Both lists travel as JSON strings, so the preview works on its own parsed
	            // copies.
	            intent1.putExtra("PhotoFiles", JSON.toJSONString(activity.allPhotos));
	            intent1.putExtra("SelectFiles", JSON.toJSONString(activity.selectedPhotos));
	            intent1.putExtra("Position", i - 1);
	            intent1.putExtra("Purpose", activity.purpose);
	            activity.startActivity(intent1);
	        }
	    }
	}

	static final class DateTipScroll implements AbsListView.OnScrollListener {

	    final PhotoSelectActivity activity;

	    private Handler handler;

	    private Runnable hideRunnable;

	    DateTipScroll(PhotoSelectActivity photoselectactivity) {
	        super();
	        activity = photoselectactivity;
	        handler = new Handler(Looper.getMainLooper());
	        hideRunnable = new HideDateTip(this);
	    }

	    @Override
	    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
	        // i is the first visible position; the tip shows that item's last-modified month as
	        // yyyy/MM.
	        if (activity.adapter != null && i >= 0) {
	            File file = (File) activity.adapter.getItem(i);
	            if (file != null) {
	                long l = file.lastModified();
	                Date date = new Date(l);
	                String s = (new SimpleDateFormat("yyyy/MM")).format(date);
	                activity.dateView.setText(s);
	            }
	        }
	    }

	    @Override
	    public final void onScrollStateChanged(AbsListView abslistview, int i) {
	        // State 2 is SCROLL_STATE_FLING, which cancels a pending hide and shows the tip. Any
	        // other state schedules the hide 2000 ms later, so the tip lingers after a fling.
	        if (i == 2) {
	            handler.removeCallbacks(hideRunnable);
	            activity.tipLayout.setVisibility(View.VISIBLE);
	        } else {
	            handler.postDelayed(hideRunnable, 2000L);
	        }
	    }
	}

	static final class HideDateTip
	    implements Runnable
	{

	    private final DateTipScroll listener;

	    @Override
	    public final void run()
	    {
	        listener.activity.tipLayout.setVisibility(View.GONE);
	    }

	    HideDateTip(DateTipScroll photoselectactivity_4)
	    {
	        super();
	        listener = photoselectactivity_4;
	    }
	}

	static final class PhotoScan implements Runnable {

	  	final PhotoSelectActivity activity;

	  	PhotoScan(PhotoSelectActivity photoselectactivity) {
	         super();
	         activity = photoselectactivity;
	  	}

	  	@Override
	  	public final void run() {
	         List list = new ArrayList();
	         Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	         ContentResolver contentresolver = activity.getContentResolver();
	         // Selects JPEG and PNG rows ordered by date_modified; the "_data" column gives each
	         // file path.
	         Cursor cursor = contentresolver.query(uri, null, (new StringBuilder("mime_type=? or ")).append("mime_type").append("=?").toString(), new String[] {
	             "image/jpeg", "image/png"
	         }, "date_modified");
	         do
	         {
	             if (!cursor.moveToNext())
	                 break;
	             String s = cursor.getString(cursor.getColumnIndex("_data"));
	             File file = new File(s);
	             list.add(file);
	         }
	         while (true);
	         cursor.close();
	         // Only this message crosses to the main thread; the scan itself touches no views.
	         Message message = activity.handler.obtainMessage();
	         message.what = 1000;
	         message.obj = list;
	         activity.handler.sendMessage(message);
	  	}
	}
}
