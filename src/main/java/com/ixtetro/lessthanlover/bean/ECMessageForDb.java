/*
 * Flattens an SDK ECMessage into a JSON-able record that can be stored. Enums become ordinals, and
 * the body becomes one string in message. A text message keeps plain text; an image or voice
 * message keeps a JSON string of ImageMessageInfo or VoiceMessageInfo. The message constructor
 * keeps the source ECMessage so that Reset can copy its fields again later, with simpler text
 * handling. getUser picks the other party from the stored direction, and ifBurnMsg reads the burn
 * flag from userData parsed as MessageExtra.
 */
package com.ixtetro.lessthanlover.bean;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lover.common.IJsonable;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

public class ECMessageForDb implements IJsonable, java.io.Serializable, Cloneable {

    private int id;
    private String msgId = null;// 云通讯返回的消息Id
    private String sessionId = null;// 会话Id
    /**
     * direction, msgStatus and type hold ordinals of the SDK enums, so stored values depend on the
     * order of those enums.
     */
    private int direction;// 发送或接收
    private long msgTime;// 消息时间
    private String fromUser = null;// 发送人id
    private String toUser = null;// 接收方
    private int msgStatus;// 状态
    private int type;// 类型
    private String nickName;// 发送者名
    private String userData; // 用户数据
    /**
     * Set only through setReaded; both constructors leave it false.
     */
    private boolean readed = false;// 是否已读
    private String message;

    public ECMessageForDb() {
    }

    /**
     * Copies each field from ecMessage. The status falls back to the SENDING ordinal when the SDK
     * gives none. getDirection and getType are dereferenced without checks, so ecMessage must
     * carry both.
     */
    public ECMessageForDb(ECMessage ecMessage) {
        this.ecMessage = ecMessage;


        if (ecMessage.getMsgStatus() == null) {
            setMsgStatus(ECMessage.MessageStatus.SENDING.ordinal());
        } else {
            setMsgStatus(ecMessage.getMsgStatus().ordinal());
        }
        setMsgId(ecMessage.getMsgId());
        setDirection(ecMessage.getDirection().ordinal());

        setFromUser(ecMessage.getForm());
        setToUser(ecMessage.getTo());

        setMsgTime(ecMessage.getMsgTime());
        setNickName(ecMessage.getNickName());
        setSessionId(ecMessage.getSessionId());
        setType(ecMessage.getType().ordinal());
        // When a text message has no user data, its body text is stored as userData instead, so
        // ifBurnMsg later parses the body. For other types an empty userData is kept as it came.
        if (MiscUtils.IsEmptyString(ecMessage.getUserData()) && ecMessage.getBody() instanceof ECTextMessageBody) {
            setUserData(((ECTextMessageBody) ecMessage.getBody()).getMessage());
        } else {
            setUserData(ecMessage.getUserData());
        }


        // With no user data, the text body must parse as MessageExtra with a publicService
        // present, since its content is read without null checks. Only that content is kept as the
        // message.
        if (ecMessage.getType() == ECMessage.Type.TXT) {
            if (MiscUtils.IsEmptyString(ecMessage.getUserData())) {
                setMessage(JSON.parseObject(((ECTextMessageBody) ecMessage.getBody()).getMessage(), MessageExtra.class).getPublicService().getContent());
            } else {
                String msgBody = ((ECTextMessageBody) ecMessage.getBody()).getMessage();
                if (msgBody != null) {
                    // 任务消息以 "[TaskInfo<id>end]" 开头，取出id后去掉该前缀
                    if (msgBody.startsWith("[TaskInfo") && msgBody.indexOf("end]") >= 9) {
                        try {
                            // For "[TaskInfo42end]hello", indexOf("end]") is 11, so substring(9,
                            // 11) gives "42", that id is flagged to ignore its cache, and the
                            // message becomes "hello". An empty id, as in "[TaskInfoend]x", fails
                            // parsing, so the prefix stays.
                            UserApi.setIgnoreCache(Long.parseLong(msgBody.substring(9, msgBody.indexOf("end]"))), true);
                            msgBody = msgBody.substring(msgBody.indexOf("end]") + 4, msgBody.length());
                        } catch (NumberFormatException e) {
                            // id 非数字时不处理缓存
                        }
                    }
                }

                // A null body leaves the message null.
                setMessage(msgBody);
            }

        }
        // The three type checks are separate, but the type is a single value, so at most one of
        // them sets the message. Any other type leaves the message unset.
        if (ecMessage.getType() == ECMessage.Type.IMAGE) {
            ECImageMessageBody ei = (ECImageMessageBody) this.ecMessage.getBody();
            ImageMessageInfo imi = new ImageMessageInfo(ei);
            setMessage(JSON.toJSONString(imi));
        }
        if (this.ecMessage.getType() == ECMessage.Type.VOICE) {
            ECVoiceMessageBody vb = (ECVoiceMessageBody) this.ecMessage.getBody();
            VoiceMessageInfo vi = new VoiceMessageInfo(vb);
            setMessage(JSON.toJSONString(vi));
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getUserData() {
        return userData;
    }

    /**
     * Copies every field again from the ECMessage given to the message constructor, picking up
     * status or ids changed on that object since. Does nothing for records built with the no-arg
     * constructor. Unlike the constructor, it copies userData as is and stores a text body raw,
     * without MessageExtra parsing or TaskInfo prefix stripping.
     */
    public void Reset() {
        if (this.ecMessage == null) {
            return;
        }

        if (this.ecMessage.getMsgStatus() == null) {
            setMsgStatus(ECMessage.MessageStatus.SENDING.ordinal());
        } else {
            setMsgStatus(this.ecMessage.getMsgStatus().ordinal());
        }
        setMsgId(this.ecMessage.getMsgId());
        setDirection(this.ecMessage.getDirection().ordinal());

        setFromUser(this.ecMessage.getForm());
        setToUser(this.ecMessage.getTo());

        setMsgTime(this.ecMessage.getMsgTime());
        setNickName(this.ecMessage.getNickName());
        setSessionId(this.ecMessage.getSessionId());
        setType(this.ecMessage.getType().ordinal());
        setUserData(this.ecMessage.getUserData());

        if (this.ecMessage.getType() == ECMessage.Type.TXT) {
            setMessage(((ECTextMessageBody) this.ecMessage.getBody()).getMessage());
        }
        if (this.ecMessage.getType() == ECMessage.Type.IMAGE) {
            ECImageMessageBody ei = (ECImageMessageBody) this.ecMessage.getBody();
            ImageMessageInfo imi = new ImageMessageInfo(ei);
            setMessage(JSON.toJSONString(imi));
        }
        if (this.ecMessage.getType() == ECMessage.Type.VOICE) {
            ECVoiceMessageBody vb = (ECVoiceMessageBody) this.ecMessage.getBody();
            VoiceMessageInfo vi = new VoiceMessageInfo(vb);
            setMessage(JSON.toJSONString(vi));
        }

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取消息服务器设置的ID.
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * 获取用于IM的会话Id
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 获取消息方向
     */
    public int getDirection() {
        return direction;
    }

    /**
     * 获取消息时间
     */
    public long getMsgTime() {
        return msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    /**
     * 获取消息类型
     */
    public int getType() {
        return type;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int status) {
        this.msgStatus = status;
    }

    /**
     * The source SDK message, set only by the message constructor and read again by Reset; it has
     * no accessors.
     */
    private ECMessage ecMessage;


    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    /**
     * Returns the recipient for sent messages and the sender otherwise. direction holds an
     * ordinal, so it is compared with the SEND ordinal.
     */
    public String getUser() {
        if (this.direction == ECMessage.Direction.SEND.ordinal()) {
            return this.toUser;
        }
        return this.fromUser;
    }

    /**
     * Parses userData as MessageExtra on each call; empty userData means not burn. For a text
     * message whose user data was empty at construction, this parses the body that was copied into
     * userData.
     */
    public boolean ifBurnMsg() {
        if (!MiscUtils.IsEmptyString(userData)) {
            MessageExtra extra = JSON.parseObject(userData, MessageExtra.class);
            return extra.isBurn();
        } else {
            return false;
        }
    }


}
