package com.ixtetro.lessthanlover.view;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.push.VoicePlayCompletionListener;
import com.ixtetro.lessthanlover.storage.DbManager;

/**
 * Runs when playback finishes. It stops the bubble animation, stamps the burn start, persists it
 * and rebinds, which starts a full burnSeconds countdown.
 */
final class LayoutChatVoiceBurnFrom$2$1 implements VoicePlayCompletionListener {

    final LayoutChatVoiceBurnFrom$2 outerClick;

    LayoutChatVoiceBurnFrom$2$1(LayoutChatVoiceBurnFrom$2 o) {
        outerClick = o;
    }

    @Override
    public final void OnVoicePlayCompletion() {
        outerClick.outerView.txtVoice.stopVoiceAnimation();
        // The time is overwritten on every completion, not only the first.
        outerClick.outerView.burnInfo.setTime(System.currentTimeMillis());
        outerClick.message.setUserData(JSON.toJSONString(outerClick.outerView.burnInfo));
        DbManager.getInstance().Update(outerClick.message);
        outerClick.outerView.setMessage(outerClick.message, outerClick.listener);
    }
}
