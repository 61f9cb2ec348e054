/*
 * Process-wide access to one local database of ECMessageForDb rows, opened in the static
 * initializer from the application context. Every method wraps its DbUtils call in a catch that
 * only logs, so writes fail silently and queries return null on error. The conversation, self and
 * system queries load the whole table through getAllMessages or getAllMessagesDesc and filter it
 * in memory.
 */
package com.ixtetro.lessthanlover.storage;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.MessageExtra;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.List;

public class DbManager {


    /**
     * Created lazily by getInstance. It holds no state, because the database handle is static.
     */
    private static DbManager instance;

    private static DbUtils dbUtils;


    private DbManager() {
        super();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the row matching the given entity. Exceptions are logged and swallowed, so callers
     * cannot detect a failure.
     */
    public void Delete(Object obj) {
        try {
            dbUtils.delete(obj);
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
        }
    }

    /**
     * Deletes every ECMessageForDb whose msgId equals the argument; zero matches is not an error.
     */
    public void DeleteByMsgId(String msgId) {
        try {
            dbUtils.delete(ECMessageForDb.class, WhereBuilder.b("msgId", "==", msgId));
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
        }
    }

    public void Save(Object obj) {
        try {
            dbUtils.saveBindingId(obj);
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
        }
    }

    public void Update(Object obj) {
        try {
            dbUtils.update(obj);
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
        }
    }

    /**
     * Empties only the ECMessageForDb table.
     */
    public void clearAll() {
        try {
            dbUtils.deleteAll(ECMessageForDb.class);
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
        }
    }

    /**
     * Returns messages oldest first by msgTime, or null on any query error.
     */
    public List<ECMessageForDb> getAllMessages() {
        List<ECMessageForDb> messages = null;

        try {
            messages = dbUtils.findAll(Selector.from(ECMessageForDb.class).orderBy("msgTime"));
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
            messages = null;
        }

        return messages;
    }


    //根据fromUser和toUser  从所有消息+msgTime排序中选出与particidpant聊天的消息
    public List<ECMessageForDb> getAllMessagesByChatUser(LoginUser participant) {
        // For received messages the peer is the sender and the local user is the recipient; for
        // any other direction the roles swap. A message is kept when the peer matches the
        // participant's IM token and the local side matches the last logged-in user's token. If
        // getAllMessages returns null, the loop throws and the catch returns null.
        List<ECMessageForDb> messages = null;

        try {
            messages = new ArrayList<>();
            List<ECMessageForDb> allMessages = getAllMessages();

            for (ECMessageForDb message : allMessages) {
                String fromUser = "";
                String dropUser = "";
                if (message.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
                    fromUser = message.getFromUser();
                    dropUser = message.getToUser();
                } else {
                    fromUser = message.getToUser();
                    dropUser = message.getFromUser();
                }

                if (!MiscUtils.IsEmptyString(fromUser)
                        && fromUser.equals(participant.getImToken())
                        && !MiscUtils.IsEmptyString(dropUser)
                        && dropUser.equals(LoginUser.getLastLoginUser().getImToken())
                        )
                    messages.add(message);

            }
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
            messages = null;
        }

        return messages;
    }


    /**
     * Keeps messages whose local side matches me's IM token, in any conversation. The local side
     * is the recipient when the message was received and the sender otherwise.
     */
    public List<ECMessageForDb> getAllMessagesBySelf(LoginUser me) {
        List<ECMessageForDb> messages = null;

        try {
            messages = new ArrayList<>();
            List<ECMessageForDb> allMessages = getAllMessages();

            for (ECMessageForDb message : allMessages) {
                String dropUser = "";
                if (message.getDirection() == ECMessage.Direction.RECEIVE.ordinal()) {
                    dropUser = message.getToUser();
                } else {
                    dropUser = message.getFromUser();
                }


                if (!MiscUtils.IsEmptyString(dropUser)
                        && dropUser.equals(me.getImToken())
                        )
                    messages.add(message);

            }
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
            messages = null;
        }

        return messages;
    }


    /**
     * Same as getAllMessages but newest first.
     */
    public List<ECMessageForDb> getAllMessagesDesc() {
        List<ECMessageForDb> messages = null;

        try {
            messages = dbUtils.findAll(Selector.from(ECMessageForDb.class).orderBy("msgTime", true));
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
            messages = null;
        }

        return messages;
    }


    /**
     * Walks messages newest first and keeps those whose userData parses to a MessageExtra with a
     * public service of type 0 or 1. A parse failure skips only that message, while other errors
     * return null.
     */
    public List<ECMessageForDb> getAllSystemMessage() {

        List<ECMessageForDb> messages = null;

        try {
            messages = new ArrayList<>();
            List<ECMessageForDb> allMessages = getAllMessagesDesc();

            for (ECMessageForDb message : allMessages) {
                // Messages whose userData is empty or not valid JSON are skipped.
                MessageExtra msgExtra;
                try {
                    msgExtra = JSON.parseObject(message.getUserData(), MessageExtra.class);
                } catch (Exception e) {
                    continue;
                }
                if (msgExtra == null)
                    continue;

                if (msgExtra.getPublicService() != null &&
                        (msgExtra.getPublicService().getType() == 0 || msgExtra.getPublicService().getType() == 1))
                    messages.add(message);

            }
        } catch (Exception e) {
            Log.e("DbManager", e.toString());
            messages = null;
        }
        return messages;
    }


    static {
        // Runs once at class load, so MyApplication's context must already be available before
        // DbManager is first touched.
        dbUtils = DbUtils.create(MyApplication.getAppContext());
    }
}
