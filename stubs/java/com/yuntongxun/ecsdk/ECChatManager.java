// Stands in for the Yuntongxun IM SDK's chat manager: sends in-process through ECDevice, "downloads" by
// copying the sender's local file, deletes by id (telling the sender, when logged in here), and records
// voice by writing an AMR file as long as the recording lasted (none under a second). Callbacks run on the main looper.
package com.yuntongxun.ecsdk;

import android.os.SystemClock;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ECChatManager {

	public interface OnSendMessageListener {
		void onProgress(String msgId, int totalByte, int progressByte);

		void onSendMessageComplete(ECError error, ECMessage message);
	}

	public interface OnDownloadMessageListener {
		void onDownloadMessageComplete(ECError error, ECMessage message);

		void onProgress(String msgId, int totalByte, int progressByte);
	}

	public interface OnDeleteMessageListener {
		void onDeleteMessage(ECError error, ECMessage message);
	}

	public interface OnSetPersonInfoListener {
		void onSetPersonInfoComplete(ECError error, int version);
	}

	public interface OnRecordTimeoutListener {
		void onRecordingTimeOut(long duration);

		void onRecordingAmplitude(double amplitude);
	}

	public interface OnStopVoiceRecordingListener {
		void onRecordingComplete();
	}

	/** AMR-NB 4.75 kbit/s: 13-byte frames of 20 ms, 650 bytes a second. */
	private static final int FRAME = 13;

	/** msgId to sender, for delete notices. */
	private final Map<String, String> senders = new HashMap<>();
	private File recording;
	private long recordStart;

	ECChatManager() {
	}

	/** Fails when no account is logged in here; a null listener is allowed. */
	public void sendMessage(final ECMessage msg, final OnSendMessageListener l) {
		final String from = ECDevice.user;
		if (msg.getMsgId() == null) msg.setMsgId(UUID.randomUUID().toString());
		if (msg.getMsgTime() == 0) msg.setMsgTime(System.currentTimeMillis());
		if (msg.getForm() == null) msg.setForm(from);
		if (msg.getNickName() == null) msg.setNickName(ECDevice.nickNames.get(msg.getForm()));
		msg.setSessionId(msg.getTo());
		if (msg.getBody() instanceof ECFileMessageBody) {
			ECFileMessageBody b = (ECFileMessageBody) msg.getBody();
			File f = new File(b.getLocalUrl());
			b.setLength(f.length());
			b.setRemoteUrl("file://" + f.getAbsolutePath());
		}
		ECDevice.post(() -> {
			boolean ok = from != null;
			msg.setMsgStatus(ok ? ECMessage.MessageStatus.SUCCESS : ECMessage.MessageStatus.FAILED);
			if (l != null) l.onSendMessageComplete(ok ? ECError.ok() : new ECError(-1, "not logged in"), msg);
			if (ok) {
				senders.put(msg.getMsgId(), msg.getForm());
				ECDevice.deliver(msg.received());
			}
		});
	}

	public void deleteMessage(final ECMessage msg, final OnDeleteMessageListener l) {
		ECDevice.post(() -> {
			l.onDeleteMessage(ECError.ok(), msg);
			String sender = senders.remove(msg.getMsgId());
			if (sender != null && sender.equals(ECDevice.user) && ECDevice.receiver != null)
				ECDevice.receiver.onReceiveMessageNotify(new ECMessageNotify(ECMessageNotify.NotifyType.DELETE, msg.getMsgId()));
		});
	}

	/** Copies the file behind the body's remote url (a file:// url) to its local url. */
	public void downloadMediaMessage(final ECMessage msg, final OnDownloadMessageListener l) {
		ECFileMessageBody b = (ECFileMessageBody) msg.getBody();
		ECError result = ECError.ok();
		try {
			File to = new File(b.getLocalUrl());
			to.getParentFile().mkdirs();
			Files.copy(new File(b.getRemoteUrl().substring("file://".length())).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			result = new ECError(-1, e.toString());
		}
		final ECError error = result;
		ECDevice.post(() -> l.onDownloadMessageComplete(error, msg));
	}

	/** Starts an AMR file at the voice body's local url; stopVoiceRecording fills in the elapsed time. */
	public void startVoiceRecording(ECMessage msg, final OnRecordTimeoutListener l) {
		File f = new File(((ECVoiceMessageBody) msg.getBody()).getLocalUrl());
		try (OutputStream out = new FileOutputStream(f)) {
			out.write("#!AMR\n".getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		recording = f;
		recordStart = SystemClock.uptimeMillis();
		ECDevice.post(() -> l.onRecordingAmplitude(0));
	}

	/** Appends one silent frame per 20 ms recorded (at most 60 s); a recording under a second is dropped (no file). */
	public void stopVoiceRecording(final OnStopVoiceRecordingListener l) {
		if (recording != null && SystemClock.uptimeMillis() - recordStart < 1000) {
			recording.delete();
			recording = null;
		}
		if (recording != null) {
			int frames = (int) Math.min(SystemClock.uptimeMillis() - recordStart, 60000) / 20;
			byte[] data = new byte[frames * FRAME];
			for (int i = 0; i < data.length; i += FRAME) data[i] = 0x04;
			try (OutputStream out = new FileOutputStream(recording, true)) {
				out.write(data);
			} catch (IOException ignored) {
			}
			recording = null;
		}
		ECDevice.post(l::onRecordingComplete);
	}
}
