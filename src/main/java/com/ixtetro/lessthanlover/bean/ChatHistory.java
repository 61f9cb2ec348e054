/*
 * Pairs one chat partner, held as a LoginUser, with the list of stored messages exchanged with
 * them.
 */
package com.ixtetro.lessthanlover.bean;

import com.ixtetro.lover.common.IJsonable;

import java.util.ArrayList;
import java.util.List;

public final class ChatHistory implements IJsonable {

    private LoginUser chatUser;

    /**
     * Starts as an empty list, so a new history can be read before any messages are set. setMsgs
     * replaces this list with the one passed in.
     */
    private List<ECMessageForDb> msgs = new ArrayList<>();


    public final LoginUser getChatUser() {
        return chatUser;
    }

    public final List<ECMessageForDb> getMsgs() {
        return msgs;
    }

    public final void setChatUser(LoginUser chatUser) {
        this.chatUser = chatUser;
    }

    public final void setMsgs(List<ECMessageForDb> msgs) {
        this.msgs = msgs;
    }

}
