/*
 * Groups the widgets of one chat message row so they can be found once and reused. Every widget
 * field is public, and nothing here fills them. The constructor only records the ChatContentAdapt
 * that owns the holder.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.view.CCPAnimImageView;
import com.ixtetro.lessthanlover.view.GlideImgView;
import com.ixtetro.lessthanlover.view.LayoutChatImageBurnFrom;
import com.ixtetro.lessthanlover.view.LayoutChatTextBurnFrom;
import com.ixtetro.lessthanlover.view.LayoutChatVoiceBurnFrom;
import com.ixtetro.lessthanlover.view.LayoutSystemMsg;
import com.yuntongxun.ecdemo.ui.chatting.base.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatContentHolder {
    public CircleImageView portrait;
    /**
     * Back-reference to the creating adapter; it is final, so a holder stays tied to one adapter.
     */
    final ChatContentAdapt adapter;

    public EmojiconTextView content;
    public LayoutChatImageBurnFrom imageBurn;
    public LayoutChatVoiceBurnFrom voiceBurn;
    public LayoutChatTextBurnFrom textBurn;

    public GlideImgView image;
    public CCPAnimImageView voiceAnim;
    public LayoutSystemMsg systemMsg;
    public ImageView sendStatus;
    public ProgressBar progress;
    public TextView time;
    public ImageView statusIcon;
    public RelativeLayout container;

    public ChatContentHolder(ChatContentAdapt adapt) {
        this.adapter = adapt;
    }
}
