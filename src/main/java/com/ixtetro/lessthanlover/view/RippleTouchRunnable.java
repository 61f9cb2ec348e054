/*
 * Deferred press for a MaterialRippleLayout: prepares the layout, hands the stored down event to
 * the wrapped child, marks the child pressed, and starts the press effect only when it is enabled.
 */
package com.ixtetro.lessthanlover.view;

import android.view.MotionEvent;

final class RippleTouchRunnable implements Runnable {

    final MaterialRippleLayout layout;
    private final MotionEvent downEvent;

    public RippleTouchRunnable(MaterialRippleLayout enclosingLayout,
                           MotionEvent downEvent) {
        this.layout = enclosingLayout;
        this.downEvent = downEvent;
    }

    @Override
    public void run() {
        // The layout is prepared before the child receives the event.
        layout.preparePress();
        // Dispatch the down event to the child
        layout.childView.onTouchEvent(downEvent);
        layout.childView.setPressed(true);

        if (layout.pressEffectEnabled) {
            layout.startPressEffect();
        }
    }
}
