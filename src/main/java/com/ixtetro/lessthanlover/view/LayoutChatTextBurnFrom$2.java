package com.ixtetro.lessthanlover.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.storage.DbManager;

    /**
     * Tap handler for an unopened text message. It stamps the burn start, persists it and rebinds,
     * which reveals the body and starts the countdown.
     */
    final class LayoutChatTextBurnFrom$2 implements View.OnClickListener {

        final LayoutChatTextBurnFrom outerView;
        final MessageDeleteListener listener;

        LayoutChatTextBurnFrom$2(LayoutChatTextBurnFrom outerTarget, MessageDeleteListener listener) {
            outerView = outerTarget;
            this.listener = listener;
        }

        @Override
        public final void onClick(final View v) {
            // A second tap finds a non-zero time and does nothing, so the countdown cannot
            // restart.
            if (outerView.burnInfo.getTime() == 0) {
                outerView.burnInfo.setTime(System.currentTimeMillis());
                outerView.message.setUserData(JSON.toJSONString(outerView.burnInfo));
                DbManager.getInstance().Update(outerView.message);
                outerView.setMessage(outerView.message, listener);
            }
        }
    }
