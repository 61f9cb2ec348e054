package com.ixtetro.lessthanlover.view;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.storage.DbManager;

    /**
     * Runs once the image has been held for longPressDelay.
     */
    final class LayoutChatImageBurnFrom$2 implements Runnable {

        final LayoutChatImageBurnFrom outerView;

        LayoutChatImageBurnFrom$2(LayoutChatImageBurnFrom outerTarget) {
            outerView = outerTarget;
        }

        @Override
        public final void run() {
            // The start time is stamped and persisted only once. Later presses keep the original
            // time, so the countdown is never extended.
            if (outerView.burnInfo.getTime() == 0) {
                outerView.burnInfo.setTime(System.currentTimeMillis());
                outerView.message.setUserData(JSON.toJSONString(outerView.burnInfo));
                DbManager.getInstance().Update(outerView.message);
            }

            // Rebinding starts or resumes the countdown before event 104 is sent with the message.
            // TYPE_TWO keeps this from repeating within one hold.
            if (outerView.burnState == ViewType.TYPE_ONE) {
                outerView.burnState = ViewType.TYPE_TWO;
                outerView.setMessage(outerView.message, outerView.listener);

                Event burnEvent = new Event();
                burnEvent.setObject(outerView.message);
                burnEvent.setId(104);
                burnEvent.send();
            }
        }
    }
