package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.ImConnectionManager;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.VoiceMessageInfo;
import com.ixtetro.lessthanlover.storage.DbManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Received burn-after-reading voice message. The countdown starts only when playback completes,
 * not when the bubble is tapped.
 */
public class LayoutChatVoiceBurnFrom extends RelativeLayout {

    @InjectView(R.id.imgIcon)
    CircleImageView imgIcon;
    @InjectView(R.id.txtVoice)
    CCPAnimImageView txtVoice;
    @InjectView(R.id.txtLevelTime)
    TextView txtLevelTime;

    private int burnSeconds = 20;

    ECMessageForDb message;
    ValueAnimator countdownAnimator;
    MessageDeleteListener listener;
    MessageExtra burnInfo;

    public LayoutChatVoiceBurnFrom(Context context) {
        this(context, null);
    }

    public LayoutChatVoiceBurnFrom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutChatVoiceBurnFrom(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.item_chat_voice_burn_from, this);
        ButterKnife.inject(this, view);
    }

    public void setMessage(final ECMessageForDb message, final MessageDeleteListener listener) {
        this.message = message;
        this.listener = listener;
        burnInfo = JSON.parseObject(message.getUserData(), MessageExtra.class);
        VoiceMessageInfo voiceMessageInfo = JSON.parseObject(message.getMessage(), VoiceMessageInfo.class);

        // Clip length shown in seconds with an "s" suffix, e.g. "8s".
        txtVoice.setText(String.valueOf(voiceMessageInfo.getDuration()) + "s");
        txtVoice.setVoiceFrom(true);

        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.cancel();
        }
        if (burnInfo.getTime() == 0) {
            txtLevelTime.setVisibility(View.GONE);
            txtVoice.setOnClickListener(new LayoutChatVoiceBurnFrom$2(this, message, listener));
        } else {
            // The bubble plays this message again; a listener from an earlier binding would play
            // the old one.
            txtVoice.setOnClickListener(new LayoutChatVoiceBurnFrom$2(this, message, listener));
            txtLevelTime.setVisibility(View.VISIBLE);
            long now = System.currentTimeMillis();
            long levelTime = (now - burnInfo.getTime()) / 1000;

            // Expired while off screen: deleted only when a listener is set.
            if (levelTime >= burnSeconds) {
                txtLevelTime.setVisibility(View.GONE);
                if (listener != null) {
                    DbManager.getInstance().Delete(message);
                    ImConnectionManager.getInstance().deleteMsgById(message.getMsgId());
                    listener.deleteMsg(message);
                }
            } else {
                // Shows the elapsed count. The animator's first update replaces it with the
                // remaining seconds.
                txtLevelTime.setText(String.valueOf(levelTime));
                // With 3 elapsed, the animator runs from 17 to 0 over 17000 ms.
                long start = burnSeconds - levelTime;
                // Rebinding cancels any earlier countdown on this view.
                if (countdownAnimator != null && countdownAnimator.isRunning()) {
                    countdownAnimator.cancel();
                }
                countdownAnimator = ValueAnimator.ofInt((int) start, 0);
                countdownAnimator.setInterpolator(new LinearInterpolator());
                countdownAnimator.setDuration(start * 1000);
                countdownAnimator.addUpdateListener(new LayoutChatVoiceBurnFrom$1(this));
                countdownAnimator.start();
            }
        }
    }
}
