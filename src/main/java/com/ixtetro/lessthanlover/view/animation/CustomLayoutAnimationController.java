package com.ixtetro.lessthanlover.view.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

/**
 * LayoutAnimationController whose child order can be supplied by an OnIndexListener.
 */
public class CustomLayoutAnimationController extends LayoutAnimationController {

	private OnIndexListener listener;
	/**
	 * Constructor used when a LayoutAnimationController is defined in an XML file.
	 *
	 * @param context The Context the view group is running in, through which it can
	 *        access the current theme, resources, etc.
	 * @param attrs The attributes of the XML tag that is inflating the layout
	 *        animation controller.
	 */
	public CustomLayoutAnimationController(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Creates a new layout animation controller with the specified delay
	 * and the specified animation.
	 *
	 * @param animation The animation to use on each child of the view group
	 * @param delay The delay by which each child's animation must be offset
	 */
    public CustomLayoutAnimationController(Animation animation, float delay) {
        super(animation,delay);
    }

	/**
	 * Creates a new layout animation controller with a delay of 50%
	 * and the specified animation.
	 *
	 * @param animation The animation to use on each child of the view group
	 */
	public CustomLayoutAnimationController(Animation animation) {
		super(animation);
	}

    @Override
	protected int getTransformedIndex(AnimationParameters params) {

		// Delegates only when the order is 7 and a listener is set. Any other order, or no
		// listener, uses the base class ordering.
		if (getOrder() == 7 && listener != null) {

			// The base class multiplies the returned index by delay times duration. For example,
			// delay 0.5 on a 300 ms animation starts index 2 at 300 ms.
			return listener.onIndex(this, params.count, params.index);
		}

		return super.getTransformedIndex(params);
	}

	public void setOnIndexListener(OnIndexListener listener) {
		this.listener = listener;
	}
	
	
}
