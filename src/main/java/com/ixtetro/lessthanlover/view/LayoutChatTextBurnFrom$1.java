package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;

import com.ixtetro.lessthanlover.ImConnectionManager;
import com.ixtetro.lessthanlover.storage.DbManager;

    /**
     * Countdown tick listener for a text message.
     */
    final class LayoutChatTextBurnFrom$1 implements ValueAnimator.AnimatorUpdateListener {

        final LayoutChatTextBurnFrom outerView;

        LayoutChatTextBurnFrom$1(LayoutChatTextBurnFrom outerTarget) {
            outerView = outerTarget;
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
            if ((int) animation.getAnimatedValue() == 0) {
                // Int values truncate, so 0 comes on many frames during the final second.
                // Detaching and cancelling on the first 0 makes the deletion below run once.
                outerView.countdownAnimator.removeAllUpdateListeners();
                outerView.countdownAnimator.cancel();
                // Shows 0 before the message is deleted.
                outerView.txtLevelTime.setText(String.valueOf((int) animation.getAnimatedValue()));
                if (outerView.listener != null) {
                    DbManager.getInstance().Delete(outerView.message);
                    ImConnectionManager.getInstance().deleteMsgById(outerView.message.getMsgId());
                    outerView.listener.deleteMsg(outerView.message);
                }
            } else {
                outerView.txtLevelTime.setText(String.valueOf((int) animation.getAnimatedValue()));
            }
        }
    }
