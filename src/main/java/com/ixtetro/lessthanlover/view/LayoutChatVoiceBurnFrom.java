/*
 * Shows a voice message whose 20-second countdown starts when playback finishes, then deletes the
 * message. setMessage reads the clip duration and the start time from the message's JSON and
 * always installs a PlayClick on the voice view. A click stops any playback, hides and cancels the
 * countdown and plays the local file. PlayCompleted then stamps the current time, saves it and
 * calls setMessage again, so each finished playback restarts the countdown from the full 20
 * seconds. CountdownTick shows the animated value and deletes the message at zero.
 */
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
import com.ixtetro.lessthanlover.push.VoicePlayCompletionListener;
import com.ixtetro.lessthanlover.push.VoicePlayer;
import com.ixtetro.lessthanlover.storage.DbManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutChatVoiceBurnFrom extends RelativeLayout {

    @InjectView(R.id.imgIcon)
    CircleImageView imgIcon;
    @InjectView(R.id.txtVoice)
    CCPAnimImageView txtVoice;
    @InjectView(R.id.txtLevelTime)
    TextView txtLevelTime;

    /**
     * Seconds a played message survives after its last completed playback.
     */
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

        // Labels the clip with its length from the parsed VoiceMessageInfo; e.g. duration 5 gives
        // 5s.
        txtVoice.setText(String.valueOf(voiceMessageInfo.getDuration()) + "s");
        txtVoice.setVoiceFrom(true);

        // Stops a countdown left running from an earlier binding before the new state is decided.
        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.cancel();
        }
        // Not yet played: no countdown is shown until a playback completes.
        if (burnInfo.getTime() == 0) {
            txtLevelTime.setVisibility(View.GONE);
            txtVoice.setOnClickListener(new PlayClick(this, message, listener));
        } else {
            // The bubble plays this message again; a listener from an earlier binding would play
            // the old one.
            txtVoice.setOnClickListener(new PlayClick(this, message, listener));
            txtLevelTime.setVisibility(View.VISIBLE);
            long now = System.currentTimeMillis();
            // Whole seconds since the last completed playback, truncated.
            long levelTime = (now - burnInfo.getTime()) / 1000;

            // Expired: the message is deleted only when a listener is given; with a null listener
            // it stays.
            if (levelTime >= burnSeconds) {
                txtLevelTime.setVisibility(View.GONE);
                if (listener != null) {
                    DbManager.getInstance().Delete(message);
                    ImConnectionManager.getInstance().deleteMsgById(message.getMsgId());
                    listener.deleteMsg(message);
                }
            } else {
                // The label first shows the elapsed seconds; the animator's first frame replaces
                // it with the remaining count.
                txtLevelTime.setText(String.valueOf(levelTime));
                // e.g. 6 seconds elapsed animates 14 to 0 over 14,000 ms.
                long start = burnSeconds - levelTime;
                countdownAnimator = ValueAnimator.ofInt((int) start, 0);
                countdownAnimator.setInterpolator(new LinearInterpolator());
                countdownAnimator.setDuration(start * 1000);
                countdownAnimator.addUpdateListener(new CountdownTick(this));
                countdownAnimator.start();
            }
        }
    }

    /**
     * Writes each animated value to the label and deletes the message once at 0. deleted blocks
     * repeated deletes when 0 arrives on more than one frame, and any nonzero value resets it.
     */
    static final class CountdownTick implements ValueAnimator.AnimatorUpdateListener {

        final LayoutChatVoiceBurnFrom outerView;

        private boolean deleted;

        CountdownTick(LayoutChatVoiceBurnFrom outerTarget) {
            outerView = outerTarget;
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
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

    /**
     * Plays the message of the binding that created this listener. The player is stopped first so
     * an earlier clip ends, and the countdown is hidden and cancelled while listening. A
     * PlayCompleted tied to this click is registered before playback starts, so completion
     * restarts the countdown for this message.
     */
    static final class PlayClick implements View.OnClickListener {

        final LayoutChatVoiceBurnFrom outerView;
        final ECMessageForDb message;
        final MessageDeleteListener listener;

        PlayClick(LayoutChatVoiceBurnFrom outerTarget, ECMessageForDb message, MessageDeleteListener listener) {
            outerView = outerTarget;
            this.message = message;
            this.listener = listener;
        }

        @Override
        public final void onClick(final View v) {
            VoicePlayer.getInstance().stop();
            outerView.txtLevelTime.setVisibility(View.GONE);
            if (outerView.countdownAnimator != null && outerView.countdownAnimator.isRunning()) {
                outerView.countdownAnimator.cancel();
            }
            VoicePlayer.getInstance().setOnVoicePlayCompletionListener(new PlayCompleted(this));
            VoiceMessageInfo voiceInfo = JSON.parseObject(message.getMessage(), VoiceMessageInfo.class);
            VoicePlayer.getInstance().playVoice(voiceInfo.getLocalUrl(), false);
            outerView.txtVoice.startVoiceAnimation();
        }
    }

    /**
     * Runs when the player reports completion. It stops the voice animation, stamps the current
     * time into burnInfo and the click's message user data, and saves the message. It then rebinds
     * through setMessage, which shows a fresh full countdown.
     */
    static final class PlayCompleted implements VoicePlayCompletionListener {

        final PlayClick outerClick;

        PlayCompleted(PlayClick o) {
            outerClick = o;
        }

        @Override
        public final void OnVoicePlayCompletion() {
            outerClick.outerView.txtVoice.stopVoiceAnimation();
            outerClick.outerView.burnInfo.setTime(System.currentTimeMillis());
            outerClick.message.setUserData(JSON.toJSONString(outerClick.outerView.burnInfo));
            DbManager.getInstance().Update(outerClick.message);
            outerClick.outerView.setMessage(outerClick.message, outerClick.listener);
        }
    }
}
