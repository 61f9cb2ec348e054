/*
 * Connects the app to the instant-messaging service and routes chat messages between it, the local
 * database and the app's event bus. init() stores the application context and either starts SDK
 * initialization with this singleton as listener or, if the SDK is already up, calls onInitialized
 * directly; that callback builds login parameters from the last logged-in user, registers the
 * connection and message listeners, and logs in. Live and offline incoming messages both go
 * through handleReceivedMessage. The three send methods share one sequence: save the outgoing
 * message, post event 100, send, then update the record and post event 101 on completion.
 * connectState is written by the connection callback and by exitLogin.
 */
package com.ixtetro.lessthanlover;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.event.ChatNotifier;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.StorageUtil;
import com.ixtetro.lessthanlover.storage.DbManager;
import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.SdkErrorCode;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Used as a single shared instance; the SDK calls back into it both for initialization and for
 * logout.
 */
public final class ImConnectionManager implements ECDevice.InitListener, ECDevice.OnLogoutListener {

    private static ImConnectionManager instance;
    /**
     * Last connection state reported by the SDK or forced by exitLogin; stays null until one of
     * those runs.
     */
    ECDevice.ECConnectState connectState;
    private Context context;
    private ECNotifyOptions mNotifyOptions;

    /**
     * Private, so instances come only from getInstance; it fills in the new-message notification
     * options with icon, shake and sound switched on.
     */
    private ImConnectionManager() {

        if (mNotifyOptions == null) {
            mNotifyOptions = new ECNotifyOptions();
        }
        mNotifyOptions.setNewMsgNotify(true);
        mNotifyOptions.setIcon(R.drawable.ic_launcher);
        mNotifyOptions.setSilenceEnable(false);
        mNotifyOptions.setSilenceTime(23, 0, 8, 0);
        mNotifyOptions.enableShake(true);
        mNotifyOptions.enableSound(true);
    }

    public static ECChatManager getECChatManager() {
        return ECDevice.getECChatManager();
    }

    /**
     * Lazily creates the singleton; synchronized so two threads calling at the same time cannot
     * each build their own instance.
     */
    public static synchronized ImConnectionManager getInstance() {
        if (null == instance) {
            instance = new ImConnectionManager();
        }
        return instance;
    }

    public static void init() {
        final ECInitParams.LoginMode mode = ECInitParams.LoginMode.AUTO;//自动登录
        Context context = MyApplication.getAppContext();
        // The context is set on the singleton before the SDK starts, so it is already present when
        // the init callbacks run.
        getInstance().context = context;
        if (!ECDevice.isInitialized()) {
            ECDevice.initial(context, getInstance());
        } else {
            // When the SDK is already initialized, no new init callback will arrive, so the login
            // step is run directly.
            getInstance().onInitialized();
        }
    }

    /**
     * deleteMessage takes a whole message, so a text-type message is built only to carry the id.
     * The listener ignores the result, and no local database row is touched here.
     */
    public final void deleteMsgById(String msgId) {
        ECMessage ecMessage = ECMessage.createECMessage(ECMessage.Type.TXT);
        ecMessage.setMsgId(msgId);
        getECChatManager().deleteMessage(ecMessage, new ECChatManager.OnDeleteMessageListener() {
            @Override
            public void onDeleteMessage(ECError ecError, ECMessage ecMessage) {

            }
        });

    }

    /**
     * The state is set to CONNECT_FAILED first, so geteCConnectState reports a disconnect even if
     * logout or uninitialization throws; any exception is swallowed.
     */
    public final void exitLogin() {
        try {
            connectState = ECDevice.ECConnectState.CONNECT_FAILED;
            ECDevice.logout(this);
            ECDevice.unInitial();
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns the value cached in connectState rather than asking the SDK, so it can lag behind
     * the real connection.
     */
    public final ECDevice.ECConnectState geteCConnectState() {
        return connectState;
    }


    @Override
    public void onError(Exception e) {
    }

    @Override
    public final void onInitialized() {
        // The user id, app key and token all come from LoginUser.getLastLoginUser(), so a user
        // must have logged in before this runs.
        final ECInitParams params = ECInitParams.createParams();

        // 设置登陆参数,这里是自己管理用户系统,使用自有用户注册的账号
        params.setUserid(LoginUser.getLastLoginUser().getImToken());
        // 自有的用户系统生成的AppKey
        params.setAppKey(LoginUser.getLastLoginUser().getAppId());
        // 自有的用户系统生成的Token
        params.setToken(LoginUser.getLastLoginUser().getToken());
        //设置登陆方式
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        //IM登录模式，这里使用强制登录
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);

        params.setOnDeviceConnectListener(new ECDevice.OnECDeviceConnectListener() {

            @Override
            public void onConnect() {


            }

            @Override
            public void onDisconnect(ECError ecError) {

            }

            @Override
            public void onConnectState(ECDevice.ECConnectState state, ECError error) {
                // Every state change is cached for geteCConnectState before the failure and
                // success branches run.
                connectState = state;
                if (state == ECDevice.ECConnectState.CONNECT_FAILED) {
                    // Only this error code logs the local user out and shows a toast. Other
                    // failure codes update the cached state and nothing else.
                    if (error.errorCode == 175004) {
                        //账号异地登录
                        LoginUser.ExitLoging();
                        ToastUtil.Show(R.string.str_login_diff_dive);
                    }
                } else if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
                    //连接状态
                }
            }
        });
        // 设置接收消息方式
        params.setOnChatReceiveListener(new OnChatReceiveListener() {
            @Override
            public int onGetOfflineMessage() {
                return -1;
            }

            @Override
            public void onOfflineMessageCount(int i) {

            }

            @Override
            public void OnReceivedMessage(ECMessage ecMessage) {
                handleReceivedMessage(ecMessage);
            }

            @Override
            public void onReceiveMessageNotify(final ECMessageNotify mNotifyMsg) {

                // Only DELETE notifications are handled; every other notification type is ignored.
                if (mNotifyMsg.getNotifyType() == ECMessageNotify.NotifyType.DELETE) {
                    String msgId = mNotifyMsg.getMsgId();
                    DbManager.getInstance().DeleteByMsgId(msgId);

                    // Event 103 carries the deleted message id, sent after the local row is
                    // removed, so listeners can drop that message from their views.
                    Event event = new Event();
                    event.setId(103);
                    event.setObject(msgId);
                    event.send();
                }
            }

            @Override
            public void onReceiveDeskMessage(ECMessage ecMessage) {

            }


            @Override
            public void onSoftVersion(String s, int i) {

            }

            @Override
            public void onServicePersonVersion(int i) {

            }

            @Override
            public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage ecGroupNoticeMessage) {

            }

            @Override
            public void onReceiveOfflineMessage(List<ECMessage> list) {
                // A null or empty batch returns at once. Otherwise each offline message takes the
                // same path as a live one, including the shield check and the voice download.
                if (list == null || list.size() == 0)
                    return;

                for (ECMessage ecMessage : list) {

                    handleReceivedMessage(ecMessage);
                }
            }

            @Override
            public void onReceiveOfflineMessageCompletion() {


            }
        });

        // Login runs only when the parameters validate. If they do not, nothing is logged in and
        // no error is reported.
        if (params.validate()) {
            // 设置push消息接受者昵称
            PersonInfo personInfo = new PersonInfo();
            // The nickname and user id for push come from getCacheLoginUser, while the login
            // parameters above use getLastLoginUser.
            personInfo.setNickName(LoginUser.getCacheLoginUser().getName());
            personInfo.setUserId(LoginUser.getCacheLoginUser().getImToken());
            ECDevice.setPersonInfo(personInfo, new ECChatManager.OnSetPersonInfoListener() {
                @Override
                public void onSetPersonInfoComplete(ECError ecError, int i) {

                }
            });
            ECDevice.login(params);
        }
    }

    @Override
    public void onLogout() {

    }

    /**
     * 发送图片消息
     */
    public final void sendImageMessage(File file, String to, boolean burn) {
        // The message time is set here, before the record is saved, so the stored row already has
        // a send time.
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.IMAGE);
        message.setMsgTime(System.currentTimeMillis());
        message.setTo(to);
        // 设置消息发送类型
        message.setDirection(ECMessage.Direction.SEND);
        // 附加消息
        MessageExtra extra = new MessageExtra();
        // The sender's avatar URL, name and the burn flag are serialized to JSON in the user data,
        // so the receiver can show the sender without another lookup. The burn flag is set only
        // when true and otherwise left at its default.
        extra.setImgUrl(LoginUser.getLastLoginUser().getImgUrl());
        extra.setName(LoginUser.getLastLoginUser().getName());
        if (burn) extra.setBurn(true);
        message.setUserData(JSON.toJSONString(extra));
        ECImageMessageBody body = new ECImageMessageBody(file);
        message.setBody(body);
        ECChatManager chatManager = ECDevice.getECChatManager();
        // Without a chat manager, for example before login, nothing is saved, posted or sent.
        if (chatManager != null) {
            // The record is saved and event 100 is posted before sending, so listeners can show
            // the outgoing message before the server replies.
            final ECMessageForDb ecMessageForDb = new ECMessageForDb(message);
            DbManager.getInstance().Save(ecMessageForDb);
            Event event = new Event();
            event.setId(100);
            event.setObject(ecMessageForDb);
            event.send();
            chatManager.sendMessage(message, new ECChatManager.OnSendMessageListener() {

                @Override
                public void onProgress(String msgId, int totalByte, int progressByte) {


                }

                @Override
                public void onSendMessageComplete(ECError error, ECMessage message) {

                    // This runs on success and failure alike. The same record object created
                    // before sending is reset and written back, and event 101 goes out with no
                    // object attached.
                    ecMessageForDb.Reset();
                    DbManager.getInstance().Update(ecMessageForDb);
                    Event event = new Event();
                    event.setId(101);
                    event.send();
                }
            });
        }

    }

    /**
     * 发送文本消息
     */
    public final void sendTextMessage(final String msg, String to, boolean burn) {
        // Unlike the image and voice senders, no message time is set here.
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setTo(to);
        // 设置消息发送类型
        message.setDirection(ECMessage.Direction.SEND);
        // 附加消息
        MessageExtra extra = new MessageExtra();
        extra.setImgUrl(LoginUser.getLastLoginUser().getImgUrl());
        extra.setName(LoginUser.getLastLoginUser().getName());
        if (burn) extra.setBurn(true);
        message.setUserData(JSON.toJSONString(extra));
        // msg must be non-null, since toString is called on it.
        ECTextMessageBody body = new ECTextMessageBody(msg.toString());
        message.setBody(body);
        ECChatManager chatManager = ECDevice.getECChatManager();
        if (chatManager != null) {
            final ECMessageForDb ecMessageForDb = new ECMessageForDb(message);
            DbManager.getInstance().Save(ecMessageForDb);
            Event event = new Event();
            event.setId(100);
            event.setObject(ecMessageForDb);
            event.send();
            chatManager.sendMessage(message, new ECChatManager.OnSendMessageListener() {

                @Override
                public void onProgress(String msgId, int totalByte, int progressByte) {


                }

                @Override
                public void onSendMessageComplete(ECError error, ECMessage message) {
                    ecMessageForDb.Reset();

                    // The send time is formatted as month-day hour:minute only for the log line
                    // below; the record is not changed by it.
                    Date date = new Date(ecMessageForDb.getMsgTime());
                    String time = new SimpleDateFormat("MM-dd HH:mm").format(date);

                    Log.e("123456", time);
                    DbManager.getInstance().Update(ecMessageForDb);
                    Event event = new Event();
                    event.setId(101);
                    event.send();
                }
            });
        }
    }

    /**
     * 发送语音消息
     */
    public final void sendVoiceMessage(ECMessage message, String to, boolean burn) {
        // The caller passes a message whose voice body is already attached. This method adds only
        // the time, recipient, direction and sender extra.
        message.setMsgTime(System.currentTimeMillis());
        message.setTo(to);
        // 设置消息发送类型 SEND:发送，RECEIVE:接收
        message.setDirection(ECMessage.Direction.SEND);
        // 附加消息
        MessageExtra extra = new MessageExtra();
        extra.setImgUrl(LoginUser.getLastLoginUser().getImgUrl());
        extra.setName(LoginUser.getLastLoginUser().getName());
        if (burn) extra.setBurn(true);
        message.setUserData(JSON.toJSONString(extra));
        ECChatManager chatManager = ECDevice.getECChatManager();
        if (chatManager != null) {
            final ECMessageForDb ecMessageForDb = new ECMessageForDb(message);
            DbManager.getInstance().Save(ecMessageForDb);
            Event event = new Event();
            event.setId(100);
            event.setObject(ecMessageForDb);
            event.send();
            chatManager.sendMessage(message, new ECChatManager.OnSendMessageListener() {

                @Override
                public void onProgress(String msgId, int totalByte, int progressByte) {


                }

                @Override
                public void onSendMessageComplete(ECError error, ECMessage message) {
                    // error is read without a null check, so this relies on the SDK always passing
                    // an error object.
                    Log.e("onSendMessageComplete", "errorcode:" + error.errorCode + ",errormsg:" + error.errorMsg);
                    ecMessageForDb.Reset();
                    DbManager.getInstance().Update(ecMessageForDb);
                    Event event = new Event();
                    event.setId(101);
                    event.send();
                }
            });
        }
    }

    private void handleReceivedMessage(final ECMessage ecMessage) {
        // Messages from users in the shield list are dropped without being stored or announced.
        if (!ShieldUserCache.InShieldList(ecMessage.getForm())) {
            // Text and image messages are stored, shown as a notification and posted as event 102
            // at once. Voice messages are handled only after the download below; any other type is
            // ignored.
            if (ecMessage.getType() == ECMessage.Type.TXT || ecMessage.getType() == ECMessage.Type.IMAGE) {

                final ECMessageForDb ecMessageForDb = new ECMessageForDb(ecMessage);
                DbManager.getInstance().Save(ecMessageForDb);
                ChatNotifier.ShowChatNotification(ecMessageForDb);
                Event event = new Event();
                event.setId(102);
                event.setObject(ecMessageForDb);
                event.send();
            }
            if (ecMessage.getType() == ECMessage.Type.VOICE) {
                final ECVoiceMessageBody body = (ECVoiceMessageBody) ecMessage.getBody();
                MiscUtils.getExtensionName(body.getRemoteUrl());
                if (ecMessage.getType() == ECMessage.Type.VOICE) {
                    // The audio is written to the voice directory as the MD5 of the message id and
                    // current millis plus ".amr".
                    body.setLocalUrl(new File(StorageUtil.getVoicePathName(), MiscUtils.md5(ecMessage.getMsgId() + System.currentTimeMillis()) + ".amr").getAbsolutePath());
                }

                // The voice record is saved only after the download succeeds. On any other error
                // code the message is logged and never stored or announced.
                ECDevice.getECChatManager().downloadMediaMessage(ecMessage, new ECChatManager.OnDownloadMessageListener() {
                    @Override
                    public void onDownloadMessageComplete(ECError error, ECMessage message) {
                        if (error.errorCode != SdkErrorCode.REQUEST_SUCCESS) {
                            Log.e("wxw", "voice download errorcode:" + error.errorCode);
                            return;
                        }
                        // The duration is measured from the downloaded file and set on the body
                        // before the record is built, so the saved row includes it.
                        body.setDuration(MiscUtils.calculateVoiceTime(body.getLocalUrl()));

                        // Built from the outer message whose body now holds the local path and
                        // duration, not from the callback's message parameter.
                        final ECMessageForDb ecMessageForDb = new ECMessageForDb(ecMessage);
                        Log.e("wxw", "ecMessageForDb:" + JSON.toJSONString(ecMessageForDb));
                        DbManager.getInstance().Save(ecMessageForDb);
                        ChatNotifier.ShowChatNotification(ecMessageForDb);
                        Event event = new Event();
                        event.setId(102);
                        event.setObject(ecMessageForDb);
                        event.send();
                    }

                    @Override
                    public void onProgress(String msgId, int totalByte, int progressByte) {
                    }
                });
            }
        }
    }

}
