// Stand-in for Umeng push's PushAgent: no push cloud; it keeps the app's handler and a caller (a test) delivers custom messages to it.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
	private static PushAgent instance;

	private Context context;
	private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
	private UHandler messageHandler;

	private PushAgent(Context context) {
		this.context = context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context.getApplicationContext());
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void enable() {
	}

	/** Reports this device's token on the main looper. */
	public void enable(final IUmengRegisterCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onRegistered(deviceToken));
	}

	public void onAppStart() {
	}

	public void setMessageHandler(UHandler handler) {
		messageHandler = handler;
	}

	public void addAlias(String alias, String type) {
	}

	/** Test hook: delivers a message with this custom payload to the registered handler on the main looper. */
	public void deliverCustom(final String custom) {
		final UHandler handler = messageHandler;
		if (handler != null) {
			new Handler(Looper.getMainLooper()).post(() -> handler.handleMessage(context, new UMessage(custom)));
		}
	}
}
