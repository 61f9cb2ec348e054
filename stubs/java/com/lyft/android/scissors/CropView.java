// Stands in for Scissors' CropView: shows a picture centre-cropped and crops the square in its centre
// (no pan or zoom gestures).
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

public class CropView extends ImageView {

	private Bitmap bitmap;

	public CropView(Context context) {
		this(context, null);
	}

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public Extensions extensions() {
		return new Extensions();
	}

	/** The centre square of the loaded picture, or null before one is loaded. */
	public Bitmap crop() {
		if (bitmap == null) return null;
		int w = bitmap.getWidth(), h = bitmap.getHeight(), s = Math.min(w, h);
		return Bitmap.createBitmap(bitmap, (w - s) / 2, (h - s) / 2, s, s);
	}

	public class Extensions {

		/** Decodes the file, halved until no side exceeds 1024 px, and shows it. */
		public void load(File file) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), o);
			o.inSampleSize = 1;
			while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1024) o.inSampleSize *= 2;
			o.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(file.getPath(), o);
			setImageBitmap(bitmap);
		}
	}
}
