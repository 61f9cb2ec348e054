package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;

import com.ixtetro.lessthanlover.ImConnectionManager;
import com.ixtetro.lessthanlover.storage.DbManager;

    /**
     * Countdown tick listener that writes the remaining seconds into txtLevelTime.
     */
    final class LayoutChatImageBurnFrom$1 implements ValueAnimator.AnimatorUpdateListener {

        final LayoutChatImageBurnFrom outerView;

        private boolean deleted;

        LayoutChatImageBurnFrom$1(LayoutChatImageBurnFrom outerTarget) {
            outerView = outerTarget;
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
            // Int values truncate, so 0 first appears during the last second. At 0 the message is
            // deleted when a listener is set. Without a listener only the text changes.
            if ((int) animation.getAnimatedValue() == 0) {
                outerView.txtLevelTime.setText(String.valueOf((int) animation.getAnimatedValue()));
                if (outerView.listener != null && !deleted) {
                    deleted = true;
                    DbManager.getInstance().Delete(outerView.message);
                    ImConnectionManager.getInstance().deleteMsgById(outerView.message.getMsgId());
                    outerView.listener.deleteMsg(outerView.message);
                }
            } else {
                deleted = false;
                outerView.txtLevelTime.setText(String.valueOf((int) animation.getAnimatedValue()));
            }
        }
    }
