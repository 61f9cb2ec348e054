/*
 * A TextView that plays a voice-message playing indicator. Type 0 pulses the whole view's alpha.
 * Type 1, the default, cycles three frames as the left compound drawable for received messages or
 * the right one for sent ones. Set the type and side with setVoiceType and setVoiceFrom before
 * startVoiceAnimation. stopVoiceAnimation ends both kinds and, for type 1, puts a static icon back
 * on the same side; the animating flag keeps repeated starts from restarting the frames.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.push.ResourceUtils;

public class CCPAnimImageView extends TextView {

    private Context context;

	public CCPAnimImageView(Context context) {
		super(context);
		this.context = context;
		initCCPAnimImageView();
	}

	public CCPAnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initCCPAnimImageView();
	}

	public CCPAnimImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initCCPAnimImageView();
	}

	/**
	 * Builds both animations once per instance; frameDuration is already 300 here because field
	 * initializers run before the constructor body calls this.
	 */
	public void initCCPAnimImageView() {
		// Fades between 10% and full opacity over one second and reverses forever, so one fade in
		// and out takes 2 s.
		alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);

		leftFrames = new AnimationDrawable();
		Drawable frame11 = getResources().getDrawable(
				R.drawable.chatfrom_voice_playing_f1);
		// Each frame gets bounds at its intrinsic size so it draws at its natural size inside the
		// AnimationDrawable.
		frame11.setBounds(0, 0, frame11.getIntrinsicWidth(),
				frame11.getIntrinsicHeight());
		leftFrames.addFrame(frame11, frameDuration);
		Drawable frame22 = getResources().getDrawable(
				R.drawable.chatfrom_voice_playing_f2);
		frame22.setBounds(0, 0, frame22.getIntrinsicWidth(),
				frame22.getIntrinsicHeight());
		leftFrames.addFrame(frame22, frameDuration);
		Drawable frame33 = getResources().getDrawable(
				R.drawable.chatfrom_voice_playing_f3);
		frame33.setBounds(0, 0, frame33.getIntrinsicWidth(),
				frame33.getIntrinsicHeight());
		leftFrames.addFrame(frame33, frameDuration);
		// Loops the three frames, one full cycle every 900 ms.
		leftFrames.setOneShot(false);
		leftFrames.setVisible(true, true);

		rightFrames = new AnimationDrawable();
		Drawable frame44 = getResources().getDrawable(
				R.drawable.chatto_voice_playing_f1);
		frame44.setBounds(0, 0, frame44.getIntrinsicWidth(),
				frame44.getIntrinsicHeight());
		rightFrames.addFrame(frame44, frameDuration);
		Drawable frame55 = getResources().getDrawable(
				R.drawable.chatto_voice_playing_f2);
		frame55.setBounds(0, 0, frame55.getIntrinsicWidth(),
				frame55.getIntrinsicHeight());
		rightFrames.addFrame(frame55, frameDuration);
		Drawable frame66 = getResources().getDrawable(
				R.drawable.chatto_voice_playing_f3);
		frame66.setBounds(0, 0, frame66.getIntrinsicWidth(),
				frame66.getIntrinsicHeight());
		rightFrames.addFrame(frame66, frameDuration);
		rightFrames.setOneShot(false);
		rightFrames.setVisible(true, true);
	}

	public final void setVoiceType(int type) {
		this.voiceType = type;
	}

	public final void setVoiceFrom(boolean isFrom) {
		this.voiceFrom = isFrom;
	}

	public final void restBackground() {
	}

	public final void startVoiceAnimation() {
		switch (voiceType) {
		case 0:
			this.setAnimation(alphaAnimation);
			alphaAnimation.startNow();
			break;
		case 1:
			// Ignore a second start while the frames are running, so repeated calls do not restart
			// the cycle.
			if (animating)
				return;
			animating = true;
			if (voiceFrom) {
				this.setCompoundDrawablesWithIntrinsicBounds(leftFrames, null, null, null);
				// stop before start, because start has no effect on an AnimationDrawable that is
				// still running.
				leftFrames.stop();
				leftFrames.start();
			} else {
				this.setCompoundDrawablesWithIntrinsicBounds(null, null, rightFrames, null);
				rightFrames.stop();
				rightFrames.start();
			}
			break;
		default:
			break;
		}

	}

	public final void stopVoiceAnimation() {
		if (alphaAnimation != null) {
			if (alphaAnimation.isInitialized()) {
				this.setAnimation(null);
			}
		}
		if (voiceType == 1) {
			// Reset the flag so the next start can run; both drawables are stopped since the side
			// may have changed after starting.
			animating = false;
			leftFrames.stop();
			rightFrames.stop();
			if (voiceFrom) {
				// The static icon goes back on the side the frames used, so the layout keeps the
				// same drawable position.
				this.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(null,
						R.drawable.chatfrom_bg_normal_voice_playing), null, null, null);
			} else {
				this.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(null,
						R.drawable.chatto_bg_normal_voice_playing), null);
			}
		}
	}

	private AlphaAnimation alphaAnimation;
	private AnimationDrawable leftFrames;
	private AnimationDrawable rightFrames;

	private int frameDuration = 300;
	private int voiceType = 1;

	private boolean voiceFrom = false;
	private boolean animating = false;
}
