/*
 * Shows a text message that stays hidden until tapped, then deletes itself 20 seconds later.
 * setMessage reads the start time from the message's user data. A zero time shows the burn icon
 * and waits for a tap, and RevealClick turns that tap into a saved start time followed by a fresh
 * setMessage. With a start time set, the text is shown and an expired message is deleted at once;
 * otherwise a ValueAnimator with CountdownTick shows the remaining seconds and deletes the message
 * at zero.
 */
package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.ImConnectionManager;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.storage.DbManager;
import com.yuntongxun.ecdemo.ui.chatting.base.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutChatTextBurnFrom extends RelativeLayout {

    @InjectView(R.id.imgIcon)
    CircleImageView imgIcon;
    @InjectView(R.id.txtInfo)
    EmojiconTextView txtInfo;
    @InjectView(R.id.imgBurn)
    ImageView imgBurn;
    @InjectView(R.id.layoutTxt)
    RelativeLayout layoutTxt;
    @InjectView(R.id.txtLevelTime)
    TextView txtLevelTime;

    /**
     * Seconds a revealed message stays visible, counted from the saved start time.
     */
    private int burnSeconds = 20;

    ECMessageForDb message;
    MessageExtra burnInfo;
    ValueAnimator countdownAnimator;
    MessageDeleteListener listener;

    public LayoutChatTextBurnFrom(Context context) {
        this(context, null);
    }

    public LayoutChatTextBurnFrom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutChatTextBurnFrom(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        View view = inflate(context, R.layout.item_chat_text_burn_from, this);
        ButterKnife.inject(this, view);
    }

    public void setMessage(final ECMessageForDb message, final MessageDeleteListener listener) {
        // Detaches a running countdown from an earlier binding before cancelling it, so its
        // CountdownTick stops updating or deleting the previously bound message.
        if(countdownAnimator!=null&&countdownAnimator.isRunning()) {
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.cancel();
        }

        this.message = message;
        this.listener = listener;
        burnInfo = JSON.parseObject(message.getUserData(), MessageExtra.class);
        Log.e("LayoutChatTextBurnFrom", "setMessage, time:" + burnInfo.getTime());
        Log.e("LayoutChatTextBurnFrom", "setMessage:" + message.getMessage());

        // Unrevealed: the text is cleared so nothing shows before the tap, and each binding sets a
        // new RevealClick carrying its own listener.
        if (burnInfo.getTime() == 0) {
            txtLevelTime.setVisibility(View.GONE);
            txtInfo.setText("");
            imgBurn.setVisibility(View.VISIBLE);
            layoutTxt.setOnClickListener(new RevealClick(this, listener));
        } else {
            txtLevelTime.setVisibility(View.VISIBLE);
            imgBurn.setVisibility(View.INVISIBLE);
            long now = System.currentTimeMillis();
            // Elapsed whole seconds, truncated; e.g. 20,900 ms gives 20, which already counts as
            // expired.
            long levelTime = (now - burnInfo.getTime()) / 1000;
            Log.e("LayoutChatTextBurnFrom", "setMessage now:" + now + ", getime:" + burnInfo.getTime() + ",levelTime:" + levelTime);
            // Expired: the database and IM connection deletes run even when listener is null; only
            // the list callback is skipped.
            if (levelTime >= burnSeconds) {
                txtLevelTime.setVisibility(View.GONE);
                DbManager.getInstance().Delete(message);
                ImConnectionManager.getInstance().deleteMsgById(message.getMsgId());
                if (listener != null) {
                    listener.deleteMsg(message);
                }
            } else {

                // Shows the remaining seconds right away, before the animator's first frame; e.g.
                // 5 seconds elapsed shows 15.
                txtLevelTime.setText(String.valueOf(burnSeconds - levelTime));
                txtInfo.setText(message.getMessage());
                long start = burnSeconds - levelTime;
                Log.e("startCountDownAnim", "start:" + start);
                if (countdownAnimator != null && countdownAnimator.isRunning()) {
                    countdownAnimator.removeAllUpdateListeners();
                    countdownAnimator.cancel();
                }
                // Counts linearly from the remaining seconds to 0 over that many seconds, about
                // one integer step per second.
                countdownAnimator = ValueAnimator.ofInt((int) start, 0);
                countdownAnimator.setInterpolator(new LinearInterpolator());
                countdownAnimator.setDuration(start * 1000);
                countdownAnimator.addUpdateListener(new CountdownTick(this));
                countdownAnimator.start();
            }
        }
    }


    /**
     * Shows each animated value. On reaching 0 it detaches and cancels the animator before
     * deleting, so the delete runs once per countdown; with a null listener nothing is deleted
     * here.
     */
    static final class CountdownTick implements ValueAnimator.AnimatorUpdateListener {

        final LayoutChatTextBurnFrom outerView;

        CountdownTick(LayoutChatTextBurnFrom outerTarget) {
            outerView = outerTarget;
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
            if ((int) animation.getAnimatedValue() == 0) {
                outerView.countdownAnimator.removeAllUpdateListeners();
                outerView.countdownAnimator.cancel();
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

    /**
     * Handles a tap on a hidden message. Only while the start time is still 0 does it stamp the
     * current time, save it into the user data and the database, and rebind, which shows the text
     * and starts the countdown. Later taps find a nonzero time and do nothing.
     */
    static final class RevealClick implements View.OnClickListener {

        final LayoutChatTextBurnFrom outerView;
        final MessageDeleteListener listener;

        RevealClick(LayoutChatTextBurnFrom outerTarget, MessageDeleteListener listener) {
            outerView = outerTarget;
            this.listener = listener;
        }

        @Override
        public final void onClick(final View v) {
            if (outerView.burnInfo.getTime() == 0) {
                outerView.burnInfo.setTime(System.currentTimeMillis());
                outerView.message.setUserData(JSON.toJSONString(outerView.burnInfo));
                DbManager.getInstance().Update(outerView.message);
                outerView.setMessage(outerView.message, listener);
            }
        }
    }
}
