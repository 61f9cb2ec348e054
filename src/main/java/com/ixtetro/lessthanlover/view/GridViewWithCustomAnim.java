/*
 * GridView that gives its children a layout animation from every constructor. The animation is
 * built from the top_down resource, wrapped in CustomLayoutAnimationController, and set with order
 * 7 and delay 0.2f.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.view.animation.CustomLayoutAnimationController;
import com.ixtetro.lessthanlover.view.animation.OnIndexListener;

public class GridViewWithCustomAnim extends GridView implements OnIndexListener {

	public GridViewWithCustomAnim(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation(context);
	}

	public GridViewWithCustomAnim(Context context) {
		super(context);
		initAnimation(context);
	}

	public GridViewWithCustomAnim(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAnimation(context);
	}

	private void initAnimation(Context context) {
		// The animation is loaded once per grid instance and handed to the controller, which
		// applies it to the children.
		Animation anim = (Animation) AnimationUtils.loadAnimation(context,
				R.anim.top_down);

		CustomLayoutAnimationController cLAC = new CustomLayoutAnimationController(
				anim);

		cLAC.setOrder(7);
		cLAC.setDelay(0.2f);

		this.setLayoutAnimation(cLAC);
	}

	@Override
	public int onIndex(CustomLayoutAnimationController lc, int index, int type) {
		return 0;
	}

}
