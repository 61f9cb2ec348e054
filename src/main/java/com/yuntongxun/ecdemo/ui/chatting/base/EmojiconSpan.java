/*
 * Draws one emojicon drawable in place of its span of text. getDrawable loads the resource once,
 * scales it to the given height while keeping its aspect ratio, and shifts it down by half the gap
 * to maxHeight. draw fetches the drawable through a weak reference and centres it on the line.
 */
package com.yuntongxun.ecdemo.ui.chatting.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

/**
 * Span that replaces text with an emojicon drawable.
 */
class EmojiconSpan extends DynamicDrawableSpan {
	private final Context context;
	private final int resourceId;
	private final int maxHeight;
	private final int height;
	private int drawHeight;
	private int drawWidth;
	private int verticalOffset;
	private WeakReference<Drawable> drawableRef;

	private Drawable drawable;
	public EmojiconSpan(Context context, int resourceId, int height, int maxHeight) {
		super(ALIGN_BASELINE);
		this.context = context;
		this.resourceId = resourceId;
		this.height = height;
		this.drawHeight = height;
		this.drawWidth = height;
		this.maxHeight = maxHeight;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

		if (drawableRef == null || drawableRef.get() == null) {
			drawableRef = new WeakReference<>(getDrawable());
		}

		Drawable drawable = drawableRef.get();
		canvas.save();
		int transY = bottom - drawable.getBounds().bottom;
		// The constructor always passes ALIGN_BASELINE, so this centring branch runs.
		// verticalOffset is subtracted to cancel the offset already built into the bounds.
		if (mVerticalAlignment == ALIGN_BASELINE) {
			// centre the emojicon vertically within the line
			transY = (bottom - top) / 2 + top - (drawable.getBounds().bottom - drawable.getBounds().top) / 2 - verticalOffset;
		}

		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public Drawable getDrawable() {
		if (drawable == null) {

			try {
				drawable = context.getResources().getDrawable(resourceId);
				drawHeight = height;
				// Example: a height of 40 and a 64 by 48 image give a width of 40*64/48 = 53. With
				// maxHeight 60 the offset is 10, so the bounds run from 0,10 to 53,50. Any
				// exception here is swallowed.
				drawWidth = drawHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
				verticalOffset = (maxHeight - drawHeight) / 2;
				drawable.setBounds(0, verticalOffset, drawWidth, drawHeight + verticalOffset);
			} catch (Exception ignored) {
			}
		}

		return drawable;
	}
}
