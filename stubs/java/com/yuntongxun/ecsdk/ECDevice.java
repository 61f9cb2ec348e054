// Stands in for the Yuntongxun IM SDK's device entry point. The IM cloud cannot be had: login makes the
// given account the one logged in in this process; messages to it are delivered here in-process, and
// messages to an account not logged in wait here until it logs in (offline messages). Callbacks run on
// the main looper.
package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ECDevice {

	public enum ECConnectState { CONNECT_FAILED, CONNECT_SUCCESS }

	public interface InitListener {
		void onInitialized();

		void onError(Exception e);
	}

	public interface OnLogoutListener {
		void onLogout();
	}

	public interface OnECDeviceConnectListener {
		void onConnect();

		void onDisconnect(ECError error);

		void onConnectState(ECConnectState state, ECError error);
	}

	private static boolean initialized;
	private static final ECChatManager chatManager = new ECChatManager();
	/** The account logged in here and its receive listener (null when none). */
	static volatile String user;
	static OnChatReceiveListener receiver;
	static final Map<String, String> nickNames = new HashMap<>();
	private static final Map<String, List<ECMessage>> offline = new HashMap<>();

	public static boolean isInitialized() {
		return initialized;
	}

	public static void initial(Context context, final InitListener l) {
		initialized = true;
		post(l::onInitialized);
	}

	public static void unInitial() {
		initialized = false;
	}

	/** Null until initial, as with the SDK. */
	public static ECChatManager getECChatManager() {
		return initialized ? chatManager : null;
	}

	public static void login(final ECInitParams p) {
		post(() -> {
			user = p.userid;
			receiver = p.chatListener;
			if (p.connectListener != null) p.connectListener.onConnectState(ECConnectState.CONNECT_SUCCESS, ECError.ok());
			List<ECMessage> box = offline.remove(user);
			if (box != null && receiver != null) {
				receiver.onReceiveOfflineMessage(box);
				receiver.onReceiveOfflineMessageCompletion();
			}
		});
	}

	public static void logout(final OnLogoutListener l) {
		post(() -> {
			user = null;
			receiver = null;
			l.onLogout();
		});
	}

	public static void setPersonInfo(final PersonInfo info, final ECChatManager.OnSetPersonInfoListener l) {
		post(() -> {
			nickNames.put(info.userId, info.nickName);
			l.onSetPersonInfoComplete(ECError.ok(), 1);
		});
	}

	/** Hands a sent message's received copy to its addressee, or keeps it until that account logs in. */
	static void deliver(ECMessage m) {
		if (m.getTo() != null && m.getTo().equals(user) && receiver != null) {
			receiver.OnReceivedMessage(m);
		} else {
			List<ECMessage> box = offline.get(m.getTo());
			if (box == null) offline.put(m.getTo(), box = new ArrayList<>());
			box.add(m);
		}
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
