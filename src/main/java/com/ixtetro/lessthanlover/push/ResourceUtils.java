/*
 * Resource helpers: dp-to-pixel conversion via a density read once and cached for the process,
 * null-tolerant lookups of colour state lists and drawables, and bitmap rotation about the centre.
 * getDensity and getDrawableById fall back to the application context when given null;
 * getColorStateList returns null instead.
 */
package com.ixtetro.lessthanlover.push;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.ixtetro.lessthanlover.app.MyApplication;

public final class ResourceUtils {

	private static float cachedDensity = -1;

	public static int fromDPToPix(Context paramContext, int paramInt) {
		return Math.round(paramInt * getDensity(paramContext));
	}

	public static ColorStateList getColorStateList(Context paramContext, int paramInt) {
		if (paramContext == null) {
			return null;
		}
		return paramContext.getResources().getColorStateList(paramInt);
	}

	public static Bitmap getDegreeBitmap(Bitmap oriBitmap, float degree) {
		Bitmap localBitmap;
		// Angles that are multiples of 360, including 0 and -720, skip rotation and return the
		// same bitmap object.
		if (degree % 360 != 0) {
			boolean hasAlpha = oriBitmap != null;
			Matrix matrix = new Matrix();
			matrix.reset();
			// Rotating about the centre still lets createBitmap grow the output to the rotated
			// bounds, so a 100-by-50 bitmap turned 90 degrees comes back 50 by 100.
			matrix.setRotate(degree, oriBitmap.getWidth() / 2, oriBitmap.getHeight() / 2);
			localBitmap = Bitmap.createBitmap(oriBitmap, 0, 0, oriBitmap.getWidth(), oriBitmap.getHeight(), matrix,
					hasAlpha);
			// 只有生成了新的bitmap时才回收原图，否则返回的就是原图本身
			if (localBitmap != null && localBitmap != oriBitmap) {
				// The caller must not use oriBitmap after a real rotation, because it has been
				// recycled here.
				oriBitmap.recycle();
			}
		} else {
			localBitmap = oriBitmap;
		}
		return localBitmap;
	}

	public static float getDensity(Context paramContext) {
		if (paramContext == null) {
			paramContext = MyApplication.getAppContext();
		}
		if (cachedDensity < 0) {
			cachedDensity = (paramContext.getResources().getDisplayMetrics()).density;
		}
		return cachedDensity;
	}

	public static Drawable getDrawableById(Context paramContext, int paramInt) {
		if (paramContext == null) {
			paramContext = MyApplication.getAppContext();
		}
		return paramContext.getResources().getDrawable(paramInt);
	}
}
