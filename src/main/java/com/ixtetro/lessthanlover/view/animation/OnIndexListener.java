/*
 * Returns the animation index CustomLayoutAnimationController uses for each child when its order
 * equals 7.
 */
package com.ixtetro.lessthanlover.view.animation;

public interface OnIndexListener {

	int onIndex(CustomLayoutAnimationController controller, int count,
			int index);
}
