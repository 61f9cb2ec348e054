package com.ixtetro.lessthanlover.push;

/**
 * Told on the UI thread when a clip started by VoicePlayer ends.
 */
public interface VoicePlayCompletionListener {

	void OnVoicePlayCompletion();
}
