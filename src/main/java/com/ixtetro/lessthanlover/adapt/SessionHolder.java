/*
 * Caches the avatar, name, time and unread-count views of one chat session row for MessageAdapter.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SessionHolder {

    public CircleImageView avatar;
    public TextView nameView;
    public TextView timeView;
    public TextView unreadView;

    public SessionHolder(MessageAdapter paramMessageAdapter) {
    }
}
