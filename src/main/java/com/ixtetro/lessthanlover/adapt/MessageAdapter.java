/*
 * Groups the logged-in user's stored instant messages into one chat session per other party and
 * shows each session as a row with avatar, name, time and unread count. Refresh reloads everything
 * from DbManager and rebuilds the session list; the constructor runs it once. The adapter
 * registers itself as each chat user's detail callback, so GotDetailInfo redraws the list when
 * that callback fires.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.ChatHistory;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.bean.UserDetailCallback;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.storage.DbManager;
import com.ixtetro.lessthanlover.storage2.UserInfoCache;
import com.yuntongxun.ecsdk.ECMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MessageAdapter extends BaseAdapter implements UserDetailCallback {
    private List<ECMessageForDb> messages;
    private List<ChatHistory> sessions;
    private Context context;
    private LayoutInflater inflater;

    public MessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        Refresh();
    }

    @Override
    public final void GotDetailInfo() {
        notifyDataSetChanged();
    }

    public final void Refresh() {

        Log.e("wxw", "getAllMessagesBySelf begin");
        // Messages are grouped in the order this call returns them.
        messages = DbManager.getInstance().getAllMessagesBySelf(LoginUser.getLastLoginUser());
        Log.e("wxw", "getAllMessagesBySelf end");
        sessions = new ArrayList<>();
        if (messages != null) {
            for (ECMessageForDb msg : messages) {
                String chatUserToken;
                // The other party is the sender for received messages and the recipient for sent
                // ones, compared by ordinal of ECMessage.Direction.
                if (msg.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
                    chatUserToken = msg.getFromUser();
                } else {
                    chatUserToken = msg.getToUser();
                }
                boolean isInSession = false;
                // Linear search over the sessions by IM token; e.g. messages from tokens a, b, a
                // give a session for a with two messages and one for b with one.
                for (ChatHistory session : sessions) {
                    if (session.getChatUser().getImToken().equals(chatUserToken)) {
                        session.getMsgs().add(msg);
                        isInSession = true;
                        break;
                    }
                }
                if (!isInSession) {
                    // Only the first message seen for a peer decides its chat user: an extra with
                    // upUserId 1 supplies name and image and is cached with needUpdate false;
                    // otherwise the user is taken from UserInfoCache by token.
                    MessageExtra messageExtra = JSON.parseObject(msg.getUserData(), MessageExtra.class);
                    ChatHistory chatHistory = new ChatHistory();
                    LoginUser loginChatUser;
                    if (messageExtra != null && messageExtra.getUpUserId() == 1) {
                        loginChatUser = new LoginUser(chatUserToken);
                        loginChatUser.setName(messageExtra.getName());
                        loginChatUser.setImgUrl(messageExtra.getImgUrl());
                        loginChatUser.setNeedUpdate(false);
                        UserInfoCache.addUserInfo(loginChatUser);
                    } else {
                        loginChatUser = UserInfoCache.getUserInfoByToken(chatUserToken);
                    }
                    loginChatUser.setGotDetailInfoCallBack(this);
                    chatHistory.setChatUser(loginChatUser);
                    chatHistory.getMsgs().add(msg);
                    sessions.add(chatHistory);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        // When the load gave no list, no rows are shown.
        if (messages == null) {
            return 0;
        } else {
            return sessions.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // An item is the session's IM token, not the ChatHistory itself.
        return sessions.get(position).getChatUser().getImToken();
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SessionHolder holder;
        if (convertView == null) {
            holder = new SessionHolder(this);
            convertView = inflater.inflate(R.layout.adpt_item_message, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.portrait);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.timeView = (TextView) convertView.findViewById(R.id.dateTime);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_count);
            convertView.setTag(holder);
        } else {
            holder = (SessionHolder) convertView.getTag();
        }

        if (sessions.get(position).getChatUser().getImgUrl() != null) {
            Glide.with(context).load(Uri.parse(sessions.get(position).getChatUser().getImgUrl())).into(holder.avatar);
        }
        holder.nameView.setText(MiscUtils.TrimString(sessions.get(position).getChatUser().getName()));
        int count = 0;
        // The unread count is the number of messages in the session not marked as read.
        for (ECMessageForDb m : sessions.get(position).getMsgs()) {
            if (!m.isReaded()) {
                count++;
            }
        }
        // The time comes from the session's first message, so the order from the database decides
        // which time shows; dates before today print month-day, otherwise hour:minute, both in the
        // default time zone.
        if (MiscUtils.BeforeToday(sessions.get(position).getMsgs().get(0).getMsgTime())) {
            Date date = new Date(sessions.get(position).getMsgs().get(0).getMsgTime());
            DateFormat format = new SimpleDateFormat("MM-dd");
            holder.timeView.setText(format.format(date));
        } else {

            Date date = new Date(sessions.get(position).getMsgs().get(0).getMsgTime());
            DateFormat format = new SimpleDateFormat("HH:mm");
            holder.timeView.setText(format.format(date));
        }

        // Zero unread hides the badge with GONE so it takes no space; otherwise the messageUnread
        // string is formatted with the count.
        if (count > 0) {
            holder.unreadView.setVisibility(View.VISIBLE);
            holder.unreadView.setText(String.format(context.getResources().getString(R.string.messageUnread), count));
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
