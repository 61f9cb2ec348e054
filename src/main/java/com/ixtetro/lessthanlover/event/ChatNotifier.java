package com.ixtetro.lessthanlover.event;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ixtetro.lessthanlover.ChatActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.settings.Prefs;
import com.yuntongxun.ecsdk.ECMessage;

/**
 * Notifications for received chat messages: one per chat partner, tagged with the partner's IM
 * token, so a new message replaces that partner's last one. A tap opens the chat.
 */
public final class ChatNotifier {

	// PushUtils posts its notifications untagged with id 1.
	private static final int ID = 2;

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static void ShowChatNotification(ECMessageForDb message) {
		// Same conditions as PushUtils: notifications on and someone logged in.
		if (!Prefs.getNotification() || LoginUser.getLastLoginUser() == null) {
			return;
		}
		Context context = MyApplication.getAppContext();
		String imToken = message.getUser();
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("IMTOKEN", imToken);
		PendingIntent pending = PendingIntent.getActivity(context, imToken.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Only plain text is shown; images, voice and burn-after-reading messages show as unread.
		boolean plain = message.getType() == ECMessage.Type.TXT.ordinal() && !message.ifBurnMsg();
		int defaults = Notification.DEFAULT_LIGHTS;
		if (Prefs.getVibrate()) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		if (Prefs.getVoice()) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(MiscUtils.IsEmptyString(message.getNickName())
						? context.getString(R.string.app_name) : message.getNickName())
				.setContentText(plain ? message.getMessage()
						: String.format(context.getString(R.string.messageUnread), 1))
				.setContentIntent(pending)
				.setAutoCancel(true)
				.setDefaults(defaults);
		manager(context).notify(imToken, ID, builder.build());
	}

	public static void CancelNotification(String imToken) {
		manager(MyApplication.getAppContext()).cancel(imToken, ID);
	}
}
