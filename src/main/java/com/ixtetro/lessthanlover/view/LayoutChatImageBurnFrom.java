/*
 * Shows an image message that starts a 20-second countdown once the image is held down, then
 * deletes the message when the time runs out. setMessage parses the message's user data into
 * burnInfo. A zero time there means the countdown has not begun; otherwise the remaining seconds
 * drive a ValueAnimator whose CountdownTick updates txtLevelTime and deletes the message at zero.
 * onTouch schedules LongPressBurn after longPressDelay; that runnable saves the start time,
 * switches burnState, rebinds through setMessage and sends event 104, and releasing the hold sends
 * event 105. setMessage must run before any touch, because the runnable reads message and
 * burnInfo.
 */
package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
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
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.storage.DbManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutChatImageBurnFrom extends RelativeLayout implements View.OnTouchListener {

    @InjectView(R.id.imgIcon)
    CircleImageView imgIcon;
    @InjectView(R.id.imgView)
    GlideImgView imgView;
    @InjectView(R.id.layoutImage)
    LinearLayout layoutImage;
    @InjectView(R.id.txtLevelTime)
    TextView txtLevelTime;
    private Context context;

    /**
     * Lifetime in seconds, counted from the stored start time; the countdown starts at burnSeconds
     * minus the elapsed whole seconds.
     */
    private int burnSeconds = 20;
    private ValueAnimator countdownAnimator;

    /**
     * Time of the first ACTION_DOWN in the current gesture; release or cancel resets it to 0.
     */
    private long firstTouchTime = 0;
    /**
     * Milliseconds the finger must stay down before longPressRunnable runs.
     */
    private long longPressDelay = 300;

    ECMessageForDb message;
    MessageDeleteListener listener;
    /**
     * TYPE_ONE while no long press is active, TYPE_TWO once LongPressBurn has run during the
     * current press; onTouch uses it to send event 105 only for presses that reached the long
     * press.
     */
    int burnState = ViewType.TYPE_ONE;
    MessageExtra burnInfo;

    public LayoutChatImageBurnFrom(Context context) {
        this(context, null);
    }

    public LayoutChatImageBurnFrom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutChatImageBurnFrom(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout with this view as its parent and binds the annotated fields from it, so
     * every field is set before setMessage can run.
     */
    private void initView(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.item_chat_image_burn_from, this);
        ButterKnife.inject(this, view);
    }

    // Starts the burn countdown once the image has been held for longPressDelay ms.
    private Runnable longPressRunnable = new LongPressBurn(this);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each down schedules the long-press runnable; if the finger lifts before longPressDelay,
        // the up branch removes it and nothing else happens.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (firstTouchTime == 0) {
                firstTouchTime = System.currentTimeMillis();
            }
            postDelayed(longPressRunnable, longPressDelay);
        }

        // Release or cancel drops any pending long press; if the long press already fired,
        // burnState goes back to TYPE_ONE and event 105 is sent.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(longPressRunnable);
            if (burnState == ViewType.TYPE_TWO) {
                burnState = ViewType.TYPE_ONE;

                Event burnEvent = new Event();
                burnEvent.setId(105);
                burnEvent.send();
            }
            firstTouchTime = 0;
        }
        // Returning true consumes the gesture, which is what lets this listener receive the later
        // UP or CANCEL.
        return true;
    }

    public void setMessage(final ECMessageForDb message, final MessageDeleteListener listener) {

        this.message = message;
        this.listener = listener;
        // burnInfo is replaced on every call, so LongPressBurn always edits the values of the
        // latest binding.
        burnInfo = JSON.parseObject(message.getUserData(), MessageExtra.class);
        VoiceMessageInfo voiceMessageInfo = JSON.parseObject(message.getMessage(), VoiceMessageInfo.class);

        imgView.setImageResource(R.drawable.default_img);

        // Stops a countdown left from an earlier binding before the new state is decided.
        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.cancel();
        }
        if (burnInfo.getTime() == 0) {
            txtLevelTime.setVisibility(View.GONE);
            imgView.setOnTouchListener(this);
        } else {
            txtLevelTime.setVisibility(View.VISIBLE);
            long now = System.currentTimeMillis();
            // Elapsed whole seconds since the start time, truncated; e.g. a start 7,500 ms ago
            // gives 7, leaving 13 seconds.
            long levelTime = (now - burnInfo.getTime()) / 1000;

            // Expired: the message is removed from the database, from the IM connection and
            // through the listener, but only when a listener is given.
            if (levelTime >= burnSeconds) {
                txtLevelTime.setVisibility(View.GONE);
                if (listener != null) {
                    DbManager.getInstance().Delete(message);
                    ImConnectionManager.getInstance().deleteMsgById(message.getMsgId());
                    listener.deleteMsg(message);
                }
            } else {
                imgView.setOnTouchListener(this);
                // Counts linearly from the remaining seconds down to 0 over that many seconds,
                // about one integer per second; e.g. 13 left animates 13 to 0 over 13,000 ms.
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
     * Shows each animated value and deletes the message once it reaches 0. The animator can report
     * 0 on more than one frame, so deleted blocks a repeated delete, and any nonzero value clears
     * it again.
     */
    static final class CountdownTick implements ValueAnimator.AnimatorUpdateListener {

        final LayoutChatImageBurnFrom outerView;

        private boolean deleted;

        CountdownTick(LayoutChatImageBurnFrom outerTarget) {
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
     * Runs after a held touch. On the first hold it stamps the current time into burnInfo and
     * saves it in the message's user data and the database, which starts the countdown. While
     * burnState is TYPE_ONE it then switches to TYPE_TWO, rebinds through setMessage so the
     * countdown starts or resumes, and sends event 104 carrying the message.
     */
    static final class LongPressBurn implements Runnable {

        final LayoutChatImageBurnFrom outerView;

        LongPressBurn(LayoutChatImageBurnFrom outerTarget) {
            outerView = outerTarget;
        }

        @Override
        public final void run() {
            if (outerView.burnInfo.getTime() == 0) {
                outerView.burnInfo.setTime(System.currentTimeMillis());
                outerView.message.setUserData(JSON.toJSONString(outerView.burnInfo));
                DbManager.getInstance().Update(outerView.message);
            }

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
}
