/*
 * A RelativeLayout that shows one burn-after-reading image message from an ECMessageForDb. A
 * received image loads from its remote URL. It then counts down the time left from the viewing
 * start stored in the message's user data, filling the SeekBar and hiding the whole view at zero.
 * A sent image just shows its local file, with no bar. setEcMessageForDb is the single entry point
 * and may be called again on the same view, so it resets visibility and cancels the previous
 * countdown first.
 */
package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.ChatContentAdapt.MsgType;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.ImageMessageInfo;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.yuntongxun.ecsdk.ECMessage;

import java.io.File;

public class BurnImageView extends RelativeLayout {
    @InjectView(R.id.imgView)
    ImageView imgView;

    @InjectView(R.id.seekBar)
    SeekBar seekBar;

    @InjectView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    private ECMessageForDb ecMessage;
    private MsgType msgType;

    private BitmapUtils bitmapUtils = new BitmapUtils(MyApplication.getAppContext());
    private Context context;

    MessageExtra burnInfo;
    /**
     * The progress maths uses 100 / burnSeconds in integer arithmetic, which gives exactly 5 per
     * second for 20.
     */
    int burnSeconds = 20;//最多能留20秒钟
    /**
     * Kept across calls so that a new message can cancel the countdown still running for the
     * previous one.
     */
    ValueAnimator animator;

    private void initView(Context context) {
        this.context = context;
        // inflate with this as root attaches the layout and returns this view, so ButterKnife
        // finds the children inside it.
        ButterKnife.inject(this, inflate(context, R.layout.view_burn_image, this));
    }

    /**
     * Only swaps in the placeholder picture; it does not stop a running countdown or change
     * visibility.
     */
    public void clear() {
        imgView.setImageResource(R.drawable.icon_pic_big);
    }

    public BurnImageView(Context context) {
        this(context, null);
    }

    public BurnImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BurnImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context);
    }

    public void setEcMessageForDb(ECMessageForDb ecMessage) {
        this.ecMessage = ecMessage;
        // Cancel first: a countdown started for an earlier message would otherwise keep moving the
        // bar and could hide this view.
        if (animator != null)
            animator.cancel();
        // Reset both, since an earlier message may have left the view or the bar GONE.
        setVisibility(VISIBLE);
        seekBar.setVisibility(VISIBLE);
        // Direction is stored as the enum's ordinal, so it is compared against RECEIVE.ordinal().
        if (ecMessage.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
            msgType = MsgType.ImageBurnFrom;
        } else {
            msgType = MsgType.ImageBurnTo;
        }

        if (msgType == MsgType.ImageBurnFrom) {

            // Outside the 0 case checked next, time is treated below as the epoch millisecond
            // value at which viewing started.
            burnInfo = JSON.parseObject(ecMessage.getUserData(), MessageExtra.class);

            if (burnInfo.getTime() == 0) {//阅后即焚照片已完成阅读，不显示
                setVisibility(GONE);
            } else {
                // Clear the bar before the image loads so it does not show the previous message's
                // progress.
                seekBar.setProgress(0);
                String msgJson = ecMessage.getMessage();
                if (!MiscUtils.IsEmptyString(msgJson)) {
                    ImageMessageInfo imageMessageInfo = JSON.parseObject(msgJson, ImageMessageInfo.class);
                    if (!MiscUtils.IsEmptyString(imageMessageInfo.getRemoteUrl())) {
                        bitmapUtils.display(imgView, imageMessageInfo.getRemoteUrl(), new BitmapLoadCallBack<ImageView>() {
                            @Override
                            public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                                imageView.setImageBitmap(bitmap);

                                long current = System.currentTimeMillis();
                                // Example: a time set 8 s ago gives passedSeconds 8, remainSeconds
                                // 12 and a starting progress of 5 * (20 - 12) = 40.
                                long passedSeconds = (current - burnInfo.getTime()) / 1000;
                                if (passedSeconds >= burnSeconds) {//如果已经查看超过burnSeconds秒了，不显示
                                    setVisibility(GONE);
                                } else {
                                    seekBar.setEnabled(false);
                                    long remainSeconds = burnSeconds - passedSeconds;

                                    // Covers a countdown started by an earlier load callback on
                                    // this view.
                                    if (animator != null && animator.isRunning())
                                        animator.cancel();

                                    seekBar.setProgress(100 / burnSeconds * (burnSeconds - (int) remainSeconds));
                                    // Counts the seconds left down to 0, linearly over that many
                                    // seconds, so each value maps straight to progress and
                                    // reaching 0 hides the view.
                                    animator = ValueAnimator.ofInt((int) remainSeconds, 0);
                                    animator.setInterpolator(new LinearInterpolator());
                                    animator.setDuration(remainSeconds * 1000);
                                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            int value = (int) animation.getAnimatedValue();
                                            if (value == 0)
                                                setVisibility(GONE);
                                            else {
                                                seekBar.setProgress(100 / burnSeconds * (burnSeconds - value));
                                            }
                                        }
                                    });
                                    animator.start();
                                }
                            }

                            @Override
                            public void onLoadFailed(ImageView bitmapContainer, String uri, Drawable drawable) {
                            }
                        });
                    }
                }
            }
        } else {//发送的图片，直接显示localUrl
            // Sent images have no countdown on this side, so the bar is hidden and Glide loads the
            // file path taken from the message JSON.
            seekBar.setVisibility(GONE);

            String msgJson = ecMessage.getMessage();
            if (!MiscUtils.IsEmptyString(msgJson)) {
                ImageMessageInfo imageMessageInfo = JSON.parseObject(msgJson, ImageMessageInfo.class);
                if (!MiscUtils.IsEmptyString(imageMessageInfo.getLocalUrl())) {
                    File bitmapFile = new File(imageMessageInfo.getLocalUrl());
                    Glide.with(context).load(bitmapFile).into(imgView);
                }
            }
        }
    }
}
