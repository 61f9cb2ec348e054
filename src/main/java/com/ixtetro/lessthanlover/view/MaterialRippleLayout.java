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
 * it is pressed. The child keeps its own touch and click handling.
 */
public class MaterialRippleLayout extends FrameLayout {

	View childView;
	boolean pressEffectEnabled = true;
	boolean inAdapterView;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ValueAnimator animator;
	private float x, y, radius;

	public MaterialRippleLayout(Context context) {
		this(context, null);
	}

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

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
			x = ev.getX();
			y = ev.getY();
			preparePress();
			if (pressEffectEnabled) {
				startPressEffect();
			}
		}
		return super.dispatchTouchEvent(ev);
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
