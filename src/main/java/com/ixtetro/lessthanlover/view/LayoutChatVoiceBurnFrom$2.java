package com.ixtetro.lessthanlover.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.VoiceMessageInfo;
import com.ixtetro.lessthanlover.push.VoicePlayer;

    /**
     * Click handler on the voice bubble. It plays the clip from its local path and defers the
     * countdown to the completion callback.
     */
    final class LayoutChatVoiceBurnFrom$2 implements View.OnClickListener {

        final LayoutChatVoiceBurnFrom outerView;
        final ECMessageForDb message;
        final MessageDeleteListener listener;

        LayoutChatVoiceBurnFrom$2(LayoutChatVoiceBurnFrom outerTarget, ECMessageForDb message, MessageDeleteListener listener) {
            outerView = outerTarget;
            this.message = message;
            this.listener = listener;
        }

        @Override
        public final void onClick(final View v) {
            // The player is stopped first, so starting this clip cuts off any clip already
            // playing.
            VoicePlayer.getInstance().stop();
            outerView.txtLevelTime.setVisibility(View.GONE);
            // The running countdown is hidden and cancelled, so the message is not deleted during
            // playback. The completion callback starts a fresh one.
            if (outerView.countdownAnimator != null && outerView.countdownAnimator.isRunning()) {
                outerView.countdownAnimator.cancel();
            }
            VoicePlayer.getInstance().setOnVoicePlayCompletionListener(new LayoutChatVoiceBurnFrom$2$1(this));
            VoiceMessageInfo voiceInfo = JSON.parseObject(message.getMessage(), VoiceMessageInfo.class);
            VoicePlayer.getInstance().playVoice(voiceInfo.getLocalUrl(), false);
            outerView.txtVoice.startVoiceAnimation();
        }
    }
