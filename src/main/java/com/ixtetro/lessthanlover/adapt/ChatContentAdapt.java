/*
 * Backs the ListView of one chat conversation. The constructor loads the chat user's stored
 * messages from DbManager. getItemViewType sorts each message into a MsgType row kind by its type,
 * its direction, its burn flag and its user data. getView inflates that kind's layout once, keeps
 * its child views in a ChatContentHolder, and binds content, send status, portrait and the time
 * separator. Voice rows share the playing row through selectedPosition and a data-set refresh, and
 * image rows open a preview over imgUris, which getImgUris rebuilds at construction and on each
 * appended message.
 */
package com.ixtetro.lessthanlover.adapt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.PhotoPreviewActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.UserInfoActivity;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.ImageMessageInfo;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.VoiceMessageInfo;
import com.ixtetro.lessthanlover.event.ChatNotifier;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.VoicePlayCompletionListener;
import com.ixtetro.lessthanlover.push.VoicePlayer;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage.DbManager;
import com.ixtetro.lessthanlover.view.CCPAnimImageView;
import com.ixtetro.lessthanlover.view.GlideImgView;
import com.ixtetro.lessthanlover.view.LayoutChatImageBurnFrom;
import com.ixtetro.lessthanlover.view.LayoutChatTextBurnFrom;
import com.ixtetro.lessthanlover.view.LayoutChatVoiceBurnFrom;
import com.ixtetro.lessthanlover.view.LayoutSystemMsg;
import com.ixtetro.lessthanlover.view.MessageDeleteListener;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.model.Profile;
import com.yuntongxun.ecdemo.ui.chatting.base.EmojiconTextView;
import com.yuntongxun.ecsdk.ECMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class ChatContentAdapt extends BaseAdapter implements
		MessageDeleteListener {
	public static int getTimeWidth(int duration) {
		int width = 0;
		if (duration <= 2)
			width = 80;
		else if (duration < 10)
			width = 80 + 9 * (duration - 2);
		else if (duration < 60)
			width = 80 + 9 * (7 + duration / 10);
		else
			width = 204;

		return width;
	}

	/**
	 * Bound to the main looper, so deleteMsg can be called from any thread and the list is still
	 * changed on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	Context context;

	// 获得一个LayoutInflater实例
	private LayoutInflater inflater;

	private ListView listView;
	/**
	 * 20 minutes in milliseconds (1,200,000); a row shows its time only when it is more than this
	 * far after the previous row.
	 */
	private final long timeGap = 20 * 60 * 1000L;

	public static enum MsgType {
		/**
		 * Each constant's ordinal is a ListView view type, so getItemViewType and getViewTypeCount
		 * depend on this order and count.
		 */
		None, TextTo, TextFrom, ImageTo, ImageFrom, VoiceFrom, VoiceTo, TextBurnTo, TextBurnFrom, ImageBurnTo, ImageBurnFrom, VoiceBurnFrom, VoiceBurnTo, SystemMsg
	}

	LoginUser chatUser;
	List<ECMessageForDb> messages;

	/**
	 * Photo URIs in message order: the remote URL for received images and a file URI for sent
	 * ones; preview clicks pass the whole list plus this row's index in it.
	 */
	List<String> imgUris = new ArrayList<String>();

	/**
	 * Only messages whose user equals the chat user's IM token are added; messages for other
	 * conversations are ignored. The photo list is then rebuilt so the preview includes the new
	 * image, and Refresh scrolls to it.
	 */
	public void AppendMessage(ECMessageForDb msg) {
		if (msg.getUser().equals(chatUser.getImToken())) {
			messages.add(msg);
			getImgUris();
			Refresh();
		}
	}

	/**
	 * Rebinds all rows and scrolls to the newest message; the size check avoids selecting position
	 * -1 on an empty list.
	 */
	public void Refresh() {
		notifyDataSetChanged();
		if (messages.size() > 0) {
			listView.setSelection(getCount() - 1);
		}
	}

	/**
	 * The loop runs over the whole list and keeps the last match, so with duplicate ids only the
	 * last one is removed; an unknown id leaves the list unchanged.
	 */
	public void deleteMessageByMsgId(String msgId) {
		ECMessageForDb delMsg = null;
		for (ECMessageForDb msg : messages) {
			if (msg.getMsgId().equals(msgId)) {
				delMsg = msg;
			}
		}

		if (delMsg != null) {
			messages.remove(delMsg);
			notifyDataSetChanged();
		}
	}

	/**
	 * Position of the voice row whose audio is playing, or -1 when none is; getView animates only
	 * the row at this position.
	 */
	int selectedPosition = -1;

	public ChatContentAdapt(Context context, LoginUser chatUser,
			ListView listView) {
		this.context = context;
		this.listView = listView;

		// 获得一个LayoutInflater实例
		this.inflater = LayoutInflater.from(context);

		this.chatUser = chatUser;

		// Messages stay in the order the database returns them; getView's time separator compares
		// each row with the row before it.
		messages = DbManager.getInstance().getAllMessagesByChatUser(chatUser);

		// A null result becomes an empty list, so getCount, AppendMessage and the other methods
		// can use the list without null checks.
		if (messages == null) {
			messages = new ArrayList<ECMessageForDb>();
		}

		getImgUris();
	}

	/**
	 * Caches the child views of an inflated row as its tag; each layout fills only the fields it
	 * uses, and the rest stay null.
	 */
	private class ChatContentHolder {
		public CircleImageView portrait;
		public EmojiconTextView content;
		public RelativeLayout container;
		public GlideImgView image;
		public TextView time;
		public CCPAnimImageView voiceAnim;
		public ProgressBar progress;
		public ImageView statusIcon;
		public ImageView sendStatus;
		public LayoutSystemMsg systemMsg;
		public LayoutChatTextBurnFrom textBurn;
		public LayoutChatVoiceBurnFrom voiceBurn;
		public LayoutChatImageBurnFrom imageBurn;
	}

	@Override
	public int getViewTypeCount() {
		// One view type per MsgType constant (14), so the ListView recycles a row only into a row
		// of the same kind and the holder cast in getView matches its layout.
		return MsgType.values().length;
	};

	@Override
	public int getItemViewType(int position) {
		// Example: a received TXT message with no burn flag whose user data parses to a
		// MessageExtra with a non-null public service becomes SystemMsg; if the extra is null or
		// has no public service, it becomes TextFrom.
		int v = MsgType.None.ordinal();

		ECMessageForDb message = messages.get(position);

		if (message.getType() == ECMessage.Type.TXT.ordinal()) {
			if (message.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
				if (message.ifBurnMsg()) {
					v = MsgType.TextBurnFrom.ordinal();
				} else {
					MessageExtra extra = JSON.parseObject(
							message.getUserData(), MessageExtra.class);
					if (extra != null && extra.getPublicService() != null) {
						v = MsgType.SystemMsg.ordinal();
					} else {
						v = MsgType.TextFrom.ordinal();
					}
				}
			} else {
				if (message.ifBurnMsg()) {
					v = MsgType.TextBurnTo.ordinal();
				} else {
					v = MsgType.TextTo.ordinal();
				}
			}

		} else if (message.getType() == ECMessage.Type.IMAGE.ordinal()) {
			if (message.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
				if (message.ifBurnMsg()) {
					v = MsgType.ImageBurnFrom.ordinal();
				} else {
					v = MsgType.ImageFrom.ordinal();
				}
			} else {
				if (message.ifBurnMsg()) {
					v = MsgType.ImageBurnTo.ordinal();
				} else {
					v = MsgType.ImageTo.ordinal();
				}
			}
		} else if (message.getType() == ECMessage.Type.VOICE.ordinal()) {

			if (message.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
				if (message.ifBurnMsg()) {
					v = MsgType.VoiceBurnFrom.ordinal();
				} else {
					v = MsgType.VoiceFrom.ordinal();
				}
			} else {
				// Sent voice messages are always VoiceTo, whatever their burn flag.
				v = MsgType.VoiceTo.ordinal();
			}
		} else {
			// Any other message type becomes None, which getView draws as an empty view.
			v = MsgType.None.ordinal();
		}

		return v;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Runs on every bind, so a conversation's notification is cleared as soon as any of its
		// rows is shown.
		ChatNotifier.CancelNotification(chatUser.getImToken());
		final ChatContentHolder holder;
		final ECMessageForDb message = messages.get(position);

		// Each displayed message is marked read and written back to the database, even if it was
		// already read.
		message.setReaded(true);
		DbManager.getInstance().Update(message);

		final MsgType type = MsgType.values()[getItemViewType(position)];
		if (type == MsgType.None) {
			// None rows get a bare View and skip all binding below, because they have no holder.
			return convertView != null ? convertView : new View(context);
		}
		// A recycled convertView always has the same view type (see getViewTypeCount), so only new
		// rows are inflated and others reuse the holder in their tag.
		if (convertView == null) {
			switch (type) {
			case TextTo:
				convertView = inflater
						.inflate(R.layout.list_item_chat_content_to, null);
				holder = new ChatContentHolder();
				holder.content = (EmojiconTextView) convertView
						.findViewById(R.id.tv_content_to);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.progress = (ProgressBar) convertView
						.findViewById(R.id.pbLoadLocalPic);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.iv_msg_status);
				convertView.setTag(holder);
				break;

			case TextBurnTo:
				convertView = inflater.inflate(
						R.layout.list_item_chat_content_burn_to, null);
				holder = new ChatContentHolder();
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.progress = (ProgressBar) convertView
						.findViewById(R.id.pbLoadLocalPic);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.iv_msg_status);
				holder.content = (EmojiconTextView) convertView
						.findViewById(R.id.tv_content_to);
				holder.sendStatus = (ImageView) convertView
						.findViewById(R.id.iv_burn_status);
				holder.container = (RelativeLayout) convertView
						.findViewById(R.id.container);
				convertView.setTag(holder);
				break;

			case ImageTo:
				convertView = inflater.inflate(
						R.layout.list_item_chat_picture_to, null);
				holder = new ChatContentHolder();
				holder.image = (GlideImgView) convertView
						.findViewById(R.id.iv_picture);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.progress = (ProgressBar) convertView
						.findViewById(R.id.pbLoadLocalPic);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.iv_msg_status);
				convertView.setTag(holder);
				break;

			case ImageBurnTo:
				// Burn-after-reading sent images reuse the normal sent-picture layout; their bind
				// step below differs.
				convertView = inflater.inflate(
						R.layout.list_item_chat_picture_to, null);
				holder = new ChatContentHolder();
				holder.image = (GlideImgView) convertView
						.findViewById(R.id.iv_picture);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.progress = (ProgressBar) convertView
						.findViewById(R.id.pbLoadLocalPic);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.iv_msg_status);
				convertView.setTag(holder);
				break;

			case TextFrom:
				convertView = inflater.inflate(
						R.layout.list_item_chat_content_from, null);
				holder = new ChatContentHolder();
				holder.content = (EmojiconTextView) convertView
						.findViewById(R.id.tv_content_to);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
				break;

			case TextBurnFrom:
				convertView = inflater.inflate(
						R.layout.list_item_chat_content_burn_from, null);
				holder = new ChatContentHolder();
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.textBurn = (LayoutChatTextBurnFrom) convertView
						.findViewById(R.id.text_burn_from);
				convertView.setTag(holder);
				break;

			case VoiceBurnFrom:
				convertView = inflater.inflate(
						R.layout.list_item_chat_voice_burn_from, null);
				holder = new ChatContentHolder();
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.voiceBurn = (LayoutChatVoiceBurnFrom) convertView
						.findViewById(R.id.voice_burn_from);
				convertView.setTag(holder);
				break;

			case VoiceFrom:
				convertView = inflater.inflate(
						R.layout.list_item_chat_voice_from, null);
				holder = new ChatContentHolder();
				holder.voiceAnim = (CCPAnimImageView) convertView
						.findViewById(R.id.tv_Length_to);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
				break;

			case VoiceTo:
				convertView = inflater.inflate(R.layout.list_item_chat_voice_to,
						null);
				holder = new ChatContentHolder();
				holder.voiceAnim = (CCPAnimImageView) convertView
						.findViewById(R.id.tv_Length_to);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.progress = (ProgressBar) convertView
						.findViewById(R.id.pbLoadLocalPic);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.iv_msg_status);
				convertView.setTag(holder);
				break;

			case ImageFrom:
				convertView = inflater.inflate(
						R.layout.list_item_chat_picture_from, null);
				holder = new ChatContentHolder();
				holder.image = (GlideImgView) convertView
						.findViewById(R.id.iv_picture);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
				break;

			case ImageBurnFrom:
				convertView = inflater.inflate(
						R.layout.list_item_chat_picture_burn_from, null);
				holder = new ChatContentHolder();
				holder.imageBurn = (LayoutChatImageBurnFrom) convertView
						.findViewById(R.id.image_burn_from);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder);
				break;

			case SystemMsg:
				holder = new ChatContentHolder();
				convertView = inflater.inflate(
						R.layout.list_item_chat_system_msg, null);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.portrait = (CircleImageView) convertView
						.findViewById(R.id.imv_portrait);
				holder.systemMsg = (LayoutSystemMsg) convertView
						.findViewById(R.id.system_msg);
				convertView.setTag(holder);
				break;

			default:
				holder = null;
				break;

			}
		} else {
			holder = (ChatContentHolder) convertView.getTag();
		}
		switch (type) {
		case TextFrom:
		case TextTo:

			// A body of the form "[TaskInfo<number>end]<text>" shows only the text. Example:
			// "[TaskInfo42end]hello" gives taskEnd=11, "42" parses, and "hello" is shown.
			// "[TaskInfo" is 9 characters long, so the taskEnd >= 9 check keeps substring(9,
			// taskEnd) valid.
			String msgContent = message.getMessage();
			if (msgContent != null) {
				if (msgContent != null
						&& msgContent.startsWith("[TaskInfo")) {
					int taskEnd = msgContent.indexOf("end]");
					if (taskEnd >= 9) {
						try {
							Long.parseLong(msgContent.substring(9, taskEnd));
							String newString = msgContent.substring(
									taskEnd + 4, msgContent.length());
							msgContent = newString;
						} catch (NumberFormatException e) {
							// not a task message; show the text as it is
						}
					}
				}
			}
			holder.content.setText(msgContent);
			break;

		case TextBurnTo:
			// The text stays hidden and the burn icon shows until the container is tapped; a
			// recycled or rebound row goes back to this hidden state.
			holder.content.setText("");
			holder.sendStatus.setVisibility(View.VISIBLE);
			holder.container.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.content.setText(message.getMessage());
					holder.sendStatus.setVisibility(View.GONE);
				}
			});
			break;
		case TextBurnFrom:
			holder.textBurn.setMessage(message, this);
			break;
		case VoiceFrom:
		case VoiceTo:
			// The message body is JSON holding the voice duration and the local file path.
			final VoiceMessageInfo voiceInfo = JSON.parseObject(message.getMessage(),
					VoiceMessageInfo.class);

			holder.voiceAnim.setText(voiceInfo.getDuration() + "s");

			holder.voiceAnim.setWidth(MiscUtils
					.fromDPToPix(context, getTimeWidth(voiceInfo.getDuration())));
			holder.voiceAnim.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Order matters here: the row is marked, any current playback is stopped, the
					// completion listener is set before playback starts, and the list is
					// refreshed. The refresh starts this row's animation, and completion resets
					// the mark to -1 so the animation stops.
					selectedPosition = position;
					VoicePlayer.getInstance().stop();
					VoicePlayer.getInstance().setOnVoicePlayCompletionListener(
							new VoicePlayCompletionListener() {
								@Override
								public void OnVoicePlayCompletion() {
									selectedPosition = -1;
									notifyDataSetChanged();
								}
							});
					VoicePlayer.getInstance().playVoice(
							voiceInfo.getLocalUrl(), false);

					notifyDataSetChanged();
				}
			});
			// Rebinding sets the animation state every time, because a recycled view may still be
			// animating from another position.
			if (position == selectedPosition) {
				holder.voiceAnim.startVoiceAnimation();
			} else {
				holder.voiceAnim.stopVoiceAnimation();
			}
			if (type == MsgType.VoiceFrom) {
				holder.voiceAnim.setVoiceFrom(true);
			} else {
				holder.voiceAnim.setVoiceFrom(false);
			}
			break;
		case VoiceBurnFrom:
			holder.voiceBurn.setMessage(message, this);
			break;
		case ImageFrom:
			String imgMessage = message.getMessage();
			// Received images use the remote URL; an empty body or URL leaves the view and its
			// click listener as the recycled row had them.
			if (!MiscUtils.IsEmptyString(imgMessage)) {
				final ImageMessageInfo imageInfo = JSON.parseObject(
						imgMessage, ImageMessageInfo.class);

				if (!MiscUtils.IsEmptyString(imageInfo.getRemoteUrl())) {
					holder.image.setImageURI(imageInfo.getRemoteUrl());

					holder.image.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							String photoUri = imageInfo.getRemoteUrl();
							Intent i = new Intent();

							i.setClass(context, PhotoPreviewActivity.class);
							i.putExtra("PhotoUris",
									JSON.toJSONString(imgUris));
							// Because imgUris stores the same remote URL string, indexOf finds
							// this photo; if the list lacks it, -1 is passed.
							int pos = imgUris.indexOf(photoUri);
							i.putExtra("Position", pos);
							i.putExtra("Select", false);
							context.startActivity(i);
						}
					});
				}
			}
			break;
		case ImageTo:
			String imgMessage1 = message.getMessage();
			if (!MiscUtils.IsEmptyString(imgMessage1)) {
				final ImageMessageInfo imageInfo = JSON.parseObject(
						imgMessage1, ImageMessageInfo.class);

				if (!MiscUtils.IsEmptyString(imageInfo.getLocalUrl())) {
					holder.image.setImageFile(new File(imageInfo.getLocalUrl()));

					holder.image.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							File file = new File(imageInfo.getLocalUrl());
							// The URI is built the same way getImgUris builds it for ImageTo, so
							// indexOf can find this file in imgUris.
							String photoUri = Uri.fromFile(file).toString();
							Intent i = new Intent();
							i.setClass(context, PhotoPreviewActivity.class);
							i.putExtra("PhotoUris",
									JSON.toJSONString(imgUris));
							int pos = imgUris.indexOf(photoUri);
							i.putExtra("Position", pos);
							i.putExtra("Select", false);
							context.startActivity(i);
						}
					});
				}
			}
			break;
		case ImageBurnTo:
			// A placeholder image shows until the user taps; the tap then loads the local file
			// named in the message body.
			holder.image.setImageResource(R.drawable.loading);
			holder.image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String body = message.getMessage();

					if (!MiscUtils.IsEmptyString(body)) {
						final ImageMessageInfo imageInfo = JSON.parseObject(
								body, ImageMessageInfo.class);

						if (!MiscUtils.IsEmptyString(imageInfo.getLocalUrl())) {
							holder.image.setImageFile(new File(imageInfo
									.getLocalUrl()));

						}
					}
				}
			});
			break;
		case ImageBurnFrom:
			holder.imageBurn.setMessage(message, this);
			break;
		case SystemMsg:
			holder.systemMsg.setMessage(message, this);
			break;
		default:
			break;
		}
		// Only sent kinds reach this branch, and their layouts all bind progress and statusIcon:
		// the spinner shows while sending, the error icon shows on failure, and neither shows
		// otherwise.
		if (message.getDirection() == ECMessage.Direction.SEND.ordinal()) {
			if (message.getMsgStatus() == ECMessage.MessageStatus.SENDING
					.ordinal()) {
				holder.progress.setVisibility(View.VISIBLE);
				holder.statusIcon.setVisibility(View.GONE);
			} else if (message.getMsgStatus() == ECMessage.MessageStatus.FAILED
					.ordinal()) {
				holder.progress.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.VISIBLE);
			} else {
				holder.progress.setVisibility(View.GONE);
				holder.statusIcon.setVisibility(View.GONE);
			}

			// Sent rows show the logged-in user's portrait, and the click listener is cleared so
			// tapping the portrait does nothing.
			Glide.with(context)
					.load(Uri.parse(LoginUser.getLastLoginUser().getImgUrl()))
					.into(holder.portrait);
			holder.portrait.setOnClickListener(null);
		} else {
			Glide.with(context).load(Uri.parse(chatUser.getImgUrl()))
					.into(holder.portrait);
			// Tapping a received portrait, except on system messages, fetches the chat user's
			// profile. A result of 0 opens UserInfoActivity with the profile as JSON; any other
			// result shows an error toast.
			holder.portrait.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (type != MsgType.SystemMsg) {
						UserApi.getUserDetailInfo(chatUser.getId(), new
								UserDetailCallback() {
								@Override
								public void onUserDetailGot(int i_result, Profile profile) {
									if (i_result == 0) {
										Intent intent = new Intent()
												.setClass(context,
														UserInfoActivity.class);
										intent.putExtra("UserDetail",
												JSON.toJSONString(profile));
										context.startActivity(intent);
									} else {
										ToastUtil.Show(R.string.error_get_user_info);
									}
								}
							});
					}
				}
			});
		}
		// The first row always shows its time; each later row shows its time only when more than
		// timeGap has passed since the row before it. Example: 10:00 then 10:25 is 25 minutes, so
		// the time is shown.
		if (position > 0) {
			ECMessageForDb lastMessage = messages.get(position - 1);
			long lastTime = lastMessage.getMsgTime();
			long currentTime = message.getMsgTime();
			SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
					"MM-dd HH:mm");
			if (currentTime - lastTime > timeGap) { // 在指定时间后显示时间
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(MiscUtils.DateToString(currentTime));
			} else {
				holder.time.setVisibility(View.GONE);
			}
		} else {
			long currentTime = message.getMsgTime();
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(MiscUtils.DateToString(currentTime));
		}

		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {

		// The null check keeps the count at 0 even if messages has not been set.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public void deleteMsg(final ECMessageForDb msg) {
		Log.e("ChatContentAdapt", "deleteMsg:" + msg.getMessage());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				messages.remove(msg);
				notifyDataSetChanged();
			}
		});
	}


	/**
	 * Replaces imgUris with a new list instead of clearing it. The kind of each message comes from
	 * getItemViewType, so burn-after-reading images are never added and only plain received and
	 * sent images appear, in message order.
	 */
	public void getImgUris() {
		imgUris = new ArrayList<String>();
		if(messages!=null){
			for (int i = 0; i < messages.size(); i++) {
				MsgType type = MsgType.values()[getItemViewType(i)];
				switch (type) {

					case ImageFrom:
						String message = messages.get(i).getMessage();
						if (!MiscUtils.IsEmptyString(message)) {
							final ImageMessageInfo imageInfo = JSON.parseObject(message, ImageMessageInfo.class);
							// Received images add their remote URL, the same string the ImageFrom
							// click handler looks up with indexOf.
							if (!MiscUtils.IsEmptyString(imageInfo.getRemoteUrl())) {
								imgUris.add(imageInfo.getRemoteUrl());
							}
						}
						break;
					case ImageTo:
						String message1 = messages.get(i).getMessage();
						if (!MiscUtils.IsEmptyString(message1)) {
							final ImageMessageInfo imageInfo = JSON.parseObject(message1, ImageMessageInfo.class);
							if (!MiscUtils.IsEmptyString(imageInfo.getLocalUrl())) {
					
								// Sent images add a file URI so they match the string the ImageTo
								// click handler builds.
								File file = new File(imageInfo.getLocalUrl());
								imgUris.add(Uri.fromFile(file).toString());
							}
						}
						break;
					default:
						break;
				}
			}
		}
	}
}
