package com.ixtetro.lessthanlover.storage2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that blurs a bitmap with a two-pass box blur in plain Java.
 */
public class BlurTransformation extends BitmapTransformation {

	private final int radius;

	public BlurTransformation(Context context, int radius) {
		super(context);
		this.radius = radius;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		int w = toTransform.getWidth();
		int h = toTransform.getHeight();
		int[] pixels = new int[w * h];
		toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		blur(pixels, tmp, w, h, 1, w);
		blur(tmp, pixels, h, w, w, 1);
		Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * Averages each pixel with its neighbours within radius along one direction, with a sliding
	 * window: len pixels per line, step between pixels of a line, lineStep between lines.
	 */
	private void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
		int[] sum = new int[4];
		for (int l = 0; l < lines; l++) {
			int base = l * lineStep;
			sum[0] = sum[1] = sum[2] = sum[3] = 0;
			int n = 0;
			for (int k = 0; k <= Math.min(radius, len - 1); k++) {
				add(sum, in[base + k * step], 1);
				n++;
			}
			for (int i = 0; i < len; i++) {
				out[base + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
				if (i + radius + 1 < len) {
					add(sum, in[base + (i + radius + 1) * step], 1);
					n++;
				}
				if (i - radius >= 0) {
					add(sum, in[base + (i - radius) * step], -1);
					n--;
				}
			}
		}
	}

	private static void add(int[] sum, int c, int sign) {
		sum[0] += sign * (c >>> 24);
		sum[1] += sign * ((c >> 16) & 0xff);
		sum[2] += sign * ((c >> 8) & 0xff);
		sum[3] += sign * (c & 0xff);
	}

	@Override
	public String getId() {
		return "BlurTransformation(radius=" + radius + ")";
	}
}
