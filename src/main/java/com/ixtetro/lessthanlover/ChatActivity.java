/*
 * Runs a one-to-one chat screen with the user whose token arrives in the "IMTOKEN" intent extra.
 * onCreate looks that user up in the cache and warns if they are on the shield list. It then
 * either builds the chat view at once, or hides the input bar and waits for GotDetailInfo when the
 * cached details need updating. Outgoing text, voice and images go through the ImConnectionManager
 * singleton, while EventBus events delivered on the main thread update the adapter and show or
 * hide the burn-image overlay.
 */
package com.ixtetro.lessthanlover;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.ChatContentAdapt;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.UserDetailCallback;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lessthanlover.storage2.UserInfoCache;
import com.ixtetro.lessthanlover.view.BurnImageView;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.LayoutChatEdit;
import com.ixtetro.lessthanlover.view.MessageInputListener;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Implements UserDetailCallback so a pending detail fetch can finish setup, and
 * MessageInputListener so the input bar can hand send and image-pick requests back here.
 */
public class ChatActivity extends SwipeBackActivity implements UserDetailCallback,MessageInputListener {

    @InjectView(R.id.listChatList)
    ListView listChatList;
    @InjectView(R.id.layoutInput)
    LayoutChatEdit layoutInput;

    /**
     * Stays null until initChatView runs, so message events arriving while user details are still
     * loading are ignored by the null checks in onEventMainThread.
     */
    ChatContentAdapt chatAdapter;
    /**
     * Optional first message from the "TxtMessage" extra, sent once during chat view setup.
     */
    private String textMessage;

    @InjectView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    @InjectView(R.id.layoutBurnImage)
    BurnImageView layoutBurnImage;
    private String imToken;

    /**
     * Starts true and is flipped by the right title button; text, voice and image sends pass its
     * current value.
     */
    boolean burnEnabled = true;
    LoginUser userInfo;

    @Override
    public void GotDetailInfo() {
       initChatView();
    }

    private final View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Needs userInfo already set; it is reached either directly from onCreate or later through
     * GotDetailInfo once details arrive.
     */
    private void initChatView ()
    {

        layoutInput.setVisibility(View.VISIBLE);

        if(burnEnabled){
            this.SetRightText(R.string.burn);
            ToastUtil.Show(R.string.burn_message_enabled);
        }else{
            this.SetRightText(R.string.burn_image);
            ToastUtil.Show(R.string.burn_message_disabled);
        }

        // 初始化Adapter
        chatAdapter = new ChatContentAdapt(this,userInfo,listChatList);
        listChatList.setAdapter(chatAdapter);

        layoutInput.setOnChatSendMsg(this);
        // The 100 ms delay queues the scroll to the last row behind the adapter change; with 5
        // messages it selects index 4.
        listChatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                listChatList.setSelection(chatAdapter.getCount()-1);
            }
        }, 100);

        // 如果有初始消息，就发送
        if(!MiscUtils.IsEmptyString(textMessage))
        {
            // This initial message always goes out with burn off and skips the connection-state
            // check that sendTxtMessage performs.
            ImConnectionManager.getInstance().sendTextMessage(this.textMessage, userInfo.getImToken(),false);
        }

        this.SetLeftTitle(userInfo.getName());
        this.SetLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Toggling only affects later sends; messages already sent keep the flag they were sent
        // with.
        this.SetRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                burnEnabled = !burnEnabled;
                if(burnEnabled){
                    SetRightText(R.string.burn);
                    ToastUtil.Show(R.string.burn_message_enabled);
                }else{
                    SetRightText(R.string.burn_image);
                    ToastUtil.Show(R.string.burn_message_disabled);
                }
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.inject(this);



        textMessage = getIntent().getStringExtra("TxtMessage");

        EventBus.getDefault().register(this);

         imToken = getIntent().getStringExtra("IMTOKEN");

        // A shielded user still gets a chat: the dialog only offers to open ShieldActivity, and
        // setup below continues either way.
        if(ShieldUserCache.InShieldList(imToken)){
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.setTitle(R.string.str_conversion);
            dialog.setMessage(R.string.im_in_shield_list);
            dialog.setPositiveButton(R.string.P_Use_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent().setClass(ChatActivity.this,ShieldActivity.class);
                    startActivity(intent);
                }
            });
            dialog.setNegativeButton(R.string.P_Use_cancel,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.create().show();
        }

        // The result is used without a null check, so the cache is expected to hold an entry for
        // this token.
        userInfo = UserInfoCache.getUserInfoByToken(imToken);

        // When details are stale the input stays hidden; initChatView makes it visible again once
        // the callback fires.
        if(userInfo.isNeedUpdate())
        {
            layoutInput.setVisibility(View.GONE);
            userInfo.setGotDetailInfoCallBack(this);

        }
        else{
            initChatView();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so this activity stops receiving events after
        // teardown.
        EventBus.getDefault().unregister(this);
        layoutInput.release();
    }

    /**
     * Ids 100 to 102 append an optional message and refresh, 103 deletes by message id, 201 sends
     * picked images, and 104 and 105 show or clear the burn overlay.
     */
    public void onEventMainThread(Event event) {
        // 监听新消息的到来
        if(chatAdapter != null && (event.getId() == 101 || event.getId() == 100 || event.getId() == 102))
        {
            if(event.getObject() != null)
              chatAdapter.AppendMessage((ECMessageForDb) event.getObject());

            chatAdapter.Refresh();
        }

        if(chatAdapter != null && event.getId() == 103)
        {
           String msgid = (String) event.getObject();
            chatAdapter.deleteMessageByMsgId(msgid);
        }

        if(event.getId() == 201)
        {
            // A failed connection drops the whole image batch with a toast, before the purpose is
            // even checked.
            if(ImConnectionManager.getInstance().geteCConnectState() == ECDevice.ECConnectState.CONNECT_FAILED)
            {
                ToastUtil.Show(R.string.txt_connect_failed);
                return;
            }

            // Only selections made for this screen are handled, matching the "Chat" purpose set in
            // selectImage.
            if(event.getPurpose() != null && event.getPurpose().equals("Chat")) {

                final List<File> fs = (List<File>) event.getObject();
                // 图片压缩是耗时的事情，IO操作更是耗时，所以放到另外的线程中进行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (File f : fs) {
                              String kk = MiscUtils.compressImage(f.getAbsolutePath());

                            if(MiscUtils.IsEmptyString(kk)) continue;
                            File bigfile = new File(kk);
                            ImConnectionManager.getInstance().sendImageMessage(bigfile, userInfo.getImToken(), burnEnabled);
                        }
                    }
                }).start();
            }
        }


        if(event.getId() == 104) {
            ECMessageForDb mb = (ECMessageForDb) event.getObject();
            layoutBurnImage.setEcMessageForDb(mb);
            layoutBurnImage.setVisibility(View.VISIBLE);
        }

        if(event.getId() == 105){
            layoutBurnImage.clear();
            layoutBurnImage.setVisibility(View.GONE);
        }

    }



    @Override
    public void selectImage() {
        Intent intent = new Intent();
        intent.setClass(this, PhotoSelectActivity.class);
        // This purpose comes back on event 201, which is how the picked files return to this
        // activity.
        intent.putExtra("Purpose","Chat");
        this.startActivity(intent);
    }

    @Override
    public void sendTxtMessage(String msg) {
        // A failed connection aborts the send with a toast instead of queuing the message.
        if(ImConnectionManager.getInstance().geteCConnectState() == ECDevice.ECConnectState.CONNECT_FAILED)
        {
            ToastUtil.Show(R.string.txt_connect_failed);
            return;
        }

        ImConnectionManager.getInstance().sendTextMessage(msg,userInfo.getImToken(),burnEnabled);
    }

    @Override
    public void sendVoiceMessage(ECMessage voiceMessage) {

        // Same connection guard as for text; the recorded voice message is not sent when the
        // connection has failed.
        if(ImConnectionManager.getInstance().geteCConnectState() == ECDevice.ECConnectState.CONNECT_FAILED)
        {
            ToastUtil.Show(R.string.txt_connect_failed);
            return;
        }

        ImConnectionManager.getInstance().sendVoiceMessage(voiceMessage,userInfo.getImToken(),burnEnabled);
    }


}
