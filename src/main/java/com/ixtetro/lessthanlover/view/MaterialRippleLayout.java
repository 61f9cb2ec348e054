package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Wraps one child (a dialog button) and draws a grey ripple over it from the touch point when
 * it is pressed. It takes the child's touches: a press runs a {@link RippleTouchRunnable}, the
 * release of a tap posts a {@link PerformClickRunnable}.
 */
public class MaterialRippleLayout extends FrameLayout {

	View childView;
	boolean pressEffectEnabled = true;
	boolean inAdapterView;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ValueAnimator animator;
	private float x, y, radius;

	public MaterialRippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0x33000000);
		setWillNotDraw(false);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		childView = child;
		super.addView(child, index, params);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		inAdapterView = findParentAdapterView() != null;
	}

	/** The layout takes its child's touches: the runnables press and click the child. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isEnabled() && childView.isEnabled();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			x = ev.getX();
			y = ev.getY();
			new RippleTouchRunnable(this, ev).run();
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getX() < 0 || ev.getY() < 0 || ev.getX() > getWidth() || ev.getY() > getHeight()) {
				release(ev);
			}
			break;
		case MotionEvent.ACTION_UP:
			boolean tap = childView.isPressed();
			release(ev);
			if (tap) {
				post(new PerformClickRunnable(this));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			release(ev);
			break;
		}
		return true;
	}

	/** Cancels the child's press that the replayed down event started. */
	private void release(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		childView.onTouchEvent(cancel);
		cancel.recycle();
		childView.setPressed(false);
	}

	/** Stops a running ripple and clears it. */
	void preparePress() {
		if (animator != null) {
			animator.cancel();
		}
		radius = 0;
		invalidate();
	}

	/** Grows the ripple from the last touch point until it covers the layout, then clears it. */
	void startPressEffect() {
		animator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				radius = animation.getAnimatedFraction() < 1 ? (Float) animation.getAnimatedValue() : 0;
				invalidate();
			}
		});
		animator.start();
	}

	AdapterView findParentAdapterView() {
		for (ViewParent p = getParent(); p != null; p = p.getParent()) {
			if (p instanceof AdapterView) {
				return (AdapterView) p;
			}
		}
		return null;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (radius > 0) {
			canvas.drawCircle(x, y, radius, paint);
		}
	}
}
