package com.ixtetro.lessthanlover.push;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip at a time, through the earpiece or the speaker.
 */
public final class VoicePlayer {

	private static final VoicePlayer instance = new VoicePlayer();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private MediaPlayer player;
	private VoicePlayCompletionListener listener;

	public static VoicePlayer getInstance() {
		return instance;
	}

	public void setOnVoicePlayCompletionListener(VoicePlayCompletionListener listener) {
		this.listener = listener;
	}

	/**
	 * Stops any clip playing and plays the file at path. A clip that cannot be played counts as
	 * completed.
	 */
	public void playVoice(String path, boolean earpiece) {
		stop();
		final MediaPlayer mp = new MediaPlayer();
		player = mp;
		mp.setAudioStreamType(earpiece ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer done) {
				finished(done);
			}
		});
		try {
			mp.setDataSource(path);
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			finished(mp);
		}
	}

	/**
	 * Stops the clip playing, if any, without telling the listener.
	 */
	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	private void finished(final MediaPlayer mp) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// A clip replaced or stopped since then reports nothing.
				if (player != mp) {
					return;
				}
				stop();
				if (listener != null) {
					listener.OnVoicePlayCompletion();
				}
			}
		});
	}
}
