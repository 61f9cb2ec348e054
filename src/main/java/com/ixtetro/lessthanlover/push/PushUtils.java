/*
 * Turns messages from the Umeng PushAgent into Android notifications and in-app listener calls.
 * init enables the agent and installs a handler that parses each message's custom JSON as
 * TypedData and switches on its type code. Each code calls one handle method, and four of the
 * codes then also call every listener in the matching static list. A handle method shows a
 * notification only when Prefs.getNotification() is true and a last login user exists. Most handle
 * methods first load the sender's portrait with Glide and build and post the notification inside
 * the load callback, so it appears asynchronously. All notifications share id 1, so a newer push
 * replaces the one on screen.
 */
package com.ixtetro.lessthanlover.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtetro.lessthanlover.AddFriendsActivity;
import com.ixtetro.lessthanlover.ChargeRecordActivity;
import com.ixtetro.lessthanlover.FollowMeActivity;
import com.ixtetro.lessthanlover.MoneyActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.RobTaskActivity;
import com.ixtetro.lessthanlover.UserInfoActivity;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.settings.Prefs;
import com.ixtetro.lover.model.Confess;
import com.ixtetro.lover.model.MarkInfo;
import com.ixtetro.lover.model.PaymentRecord;
import com.ixtetro.lover.model.TypedData;
import com.ixtetro.lover.model.User;
import com.ixtetro.lover.model.UserInfo;
import com.ixtetro.lover.model.UserProfile;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PushUtils
{
  /**
   * The handler installed in init reads these lists, and each keeps its listeners until the
   * matching remove call. Adding the same listener twice makes it fire twice per push. A listener
   * must not register or remove anything from inside its own callback, since the ArrayList
   * iterator walking the list would then throw ConcurrentModificationException.
   */
  static List<GetTaskCallBack> getTaskCallBacks = new ArrayList();
  static List<SearchUserRegisteredCallBack> searchUserRegisteredCallBacks = new ArrayList();
  static List<MarkUserRegisteredCallBack> markUserRegisteredCallBacks = new ArrayList();
  static List<BeMarkedCallBack> beMarkedCallBacks = new ArrayList();

  /**
   * Picks the layout by mark type. Types 1 and 3 get an unblurred round portrait, and a tap opens
   * UserInfoActivity for the marker's user id. Every other type gets a blurred portrait, and a tap
   * opens FollowMeActivity with no user id, so the marker is not revealed by the tap target.
   */
  public static void handleBeMarkedNofiy(final Context paramContext, final MarkInfo paramMarkInfo)
  {
    // Both ignore-cache flags are set before the settings check, so they change on every be-marked
    // push even when no notification is shown.
    FollowApi.setIgnoreCache(true);
    UserApi.setIgnoreCache(paramMarkInfo.getUser_id(), true);
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      // These are final because the Glide callback finishes the job later: the builder is
      // configured now but built only once the portrait bitmap arrives.
      final NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      final NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      // Priority 0 is the default notification priority.
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      // lights always, vibration and sound as configured
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      // Worked example: with vibration and sound both on, i is 6 and the defaults become 6 | 1 =
      // 7; with both off they stay 4.
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      localBuilder.setContentTitle(paramContext.getString(R.string.push_be_marked_title));
      localBuilder.setContentText(paramContext.getString(R.string.push_be_marked_text));
      // For example, type 2 takes this blurred path; only types 1 and 3 go to the else branch.
      if ((paramMarkInfo.getType() != 1) && (paramMarkInfo.getType() != 3))
      {
        // other mark types only show a blurred portrait
        Glide.with(paramContext).load(Uri.parse(paramMarkInfo.getPortrait())).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(135, 135)
        {
          @Override
          public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation)
          {
            // This callback is the only place the notification is posted, because the target
            // overrides no failure method; if the portrait never loads, no notification appears.
            // The bitmap is first cropped to a 135-pixel circle, matching the target size, then
            // blurred with radius 20.
            Bitmap localBitmap = MiscUtils.blurBitmap(MiscUtils.createCircleImage(paramBitmap, 135), 20);
            localBuilder.setLargeIcon(localBitmap);
            Intent localIntent = new Intent(paramContext, FollowMeActivity.class);
            localIntent.putExtra("fromPush", true);
            // Request code 1 with FLAG_ONE_SHOT (1073741824) means the pending intent can be fired
            // only once; FLAG_UPDATE_CURRENT (134217728) gives it this push's extras.
            PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, localIntent, 1073741824 | 134217728);
            localBuilder.setContentIntent(localPendingIntent);
            Notification localNotification = localBuilder.build();
            // auto cancel
            localNotification.flags |= 16;
            // Id 1 is shared by every handler in this class, so this replaces whatever
            // notification was posted before.
            localNotificationManager.notify(1, localNotification);
          }
        });
      }
      else
      {
        // For types 1 and 3, the portrait stays unblurred and the tap target carries the marker's
        // user id.
        Glide.with(paramContext).load(Uri.parse(paramMarkInfo.getPortrait())).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(135, 135)
        {
          @Override
          public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation)
          {
            Bitmap localBitmap = MiscUtils.createCircleImage(paramBitmap, 135);
            localBuilder.setLargeIcon(localBitmap);
            Intent localIntent = new Intent(paramContext, UserInfoActivity.class);
            // UserInfoActivity is reached here with a userId extra, while handleMarkUserRegister
            // reaches it with a serialised User under UserBaseInfo instead.
            localIntent.putExtra("userId", paramMarkInfo.getUser_id());
            PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, localIntent, 1073741824 | 134217728);
            localBuilder.setContentIntent(localPendingIntent);
            Notification localNotification = localBuilder.build();
            localNotification.flags |= 16;
            localNotificationManager.notify(1, localNotification);
          }
        });
      }
    }
  }

  /**
   * Sets only the FollowApi flag, not a per-user one. Reuses the be-marked title and text, and
   * always uses an unblurred round portrait with FollowMeActivity as the tap target, whatever the
   * mark's type.
   */
  public static void handleInviteUserRegister(final Context paramContext, final MarkInfo paramMarkInfo)
  {
    FollowApi.setIgnoreCache(true);
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      final NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      final NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      localBuilder.setContentTitle(paramContext.getString(R.string.push_be_marked_title));
      localBuilder.setContentText(paramContext.getString(R.string.push_be_marked_text));
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      // As in the other Glide-based handlers, nothing is posted until the portrait is ready.
      Glide.with(paramContext).load(Uri.parse(paramMarkInfo.getPortrait())).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(135, 135)
      {
        @Override
        public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation)
        {
          Bitmap localBitmap = MiscUtils.createCircleImage(paramBitmap, 135);
          localBuilder.setLargeIcon(localBitmap);
          Intent localIntent = new Intent(paramContext, FollowMeActivity.class);
          localIntent.putExtra("fromPush", true);
          PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, localIntent, 1073741824 | 134217728);
          localBuilder.setContentIntent(localPendingIntent);
          Notification localNotification = localBuilder.build();
          localNotification.flags |= 16;
          localNotificationManager.notify(1, localNotification);
        }
      });
    }
  }

  /**
   * Changes no cache flags. The tap target receives the whole User, serialised by fastjson, rather
   * than just an id.
   */
  public static void handleMarkUserRegister(final Context paramContext, final User paramUser)
  {
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      final NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      final NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      localBuilder.setContentTitle(paramContext.getString(R.string.push_mark_user_registered_title));
      localBuilder.setContentText(paramContext.getString(R.string.push_mark_user_registered_text));
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      Glide.with(paramContext).load(Uri.parse(paramUser.getPortrait())).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(135, 135)
      {
        @Override
        public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation)
        {
          Bitmap localBitmap = MiscUtils.createCircleImage(paramBitmap, 135);
          localBuilder.setLargeIcon(localBitmap);
          Intent localIntent = new Intent(paramContext, UserInfoActivity.class);
          localIntent.putExtra("UserBaseInfo", JSON.toJSONString(paramUser));
          PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, localIntent, 1073741824 | 134217728);
          localBuilder.setContentIntent(localPendingIntent);
          Notification localNotification = localBuilder.build();
          localNotification.flags |= 16;
          localNotificationManager.notify(1, localNotification);
        }
      });
    }
  }

  /**
   * The title is the push_post_task_title format filled with the sender's name, and the body is
   * the task content exactly as sent.
   */
  public static void handlePostTaskNotify(final Context paramContext, final UserInfo paramUserInfo)
  {
    // Set before the settings check, so every task push marks this user's cache as ignored.
    UserApi.setIgnoreCache(paramUserInfo.getUser_id(), true);
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      final NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      final NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setContentTitle(paramContext.getString(R.string.push_post_task_title, new Object[] { paramUserInfo.getName() }));
      localBuilder.setContentText(paramUserInfo.getContent());
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      Glide.with(paramContext).load(Uri.parse(paramUserInfo.getPortrait())).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(135, 135)
      {
        @Override
        public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation)
        {
          Bitmap localBitmap = MiscUtils.createCircleImage(paramBitmap, 135);
          localBuilder.setLargeIcon(localBitmap);
          Intent localIntent = new Intent(paramContext, RobTaskActivity.class);
          // RobTaskActivity receives the full UserInfo as JSON under taskInfo, so it can show the
          // task without a lookup by id.
          localIntent.putExtra("taskInfo", JSON.toJSONString(paramUserInfo));
          localIntent.putExtra("fromPush", true);
          PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, localIntent, 1073741824 | 134217728);
          localBuilder.setContentIntent(localPendingIntent);
          Notification localNotification = localBuilder.build();
          localNotification.flags |= 16;
          localNotificationManager.notify(1, localNotification);
        }
      });
    }
  }

  /**
   * Unlike the portrait handlers, this posts immediately with no large icon and no Glide load. The
   * tap opens ChargeRecordActivity with no extras.
   */
  public static void handleRechangeNotify(Context paramContext, PaymentRecord paramPaymentRecord)
  {
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      localBuilder.setContentTitle("充值成功");
      localBuilder.setContentText("您已充值成功");
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      // Every handler uses request code 1. Intents aimed at different activities still yield
      // distinct pending intents; one aimed at the same activity is the same pending intent, so
      // FLAG_UPDATE_CURRENT (134217728) replaces its extras with the newest push's.
      PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, new Intent(paramContext, ChargeRecordActivity.class), 1073741824 | 134217728);
      localBuilder.setContentIntent(localPendingIntent);
      Notification localNotification = localBuilder.build();
      localNotification.flags |= 16;
      localNotificationManager.notify(1, localNotification);
    }
  }

  /**
   * Same synchronous shape as handleRechangeNotify, but the text comes from string resources and
   * the tap opens MoneyActivity.
   */
  public static void handleRegistNotify(Context paramContext, PaymentRecord paramPaymentRecord)
  {
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      localBuilder.setContentTitle(paramContext.getResources().getString(R.string.push_register_reward_title));
      localBuilder.setContentText(paramContext.getResources().getString(R.string.push_register_reward_text));
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      // MoneyActivity differs from ChargeRecordActivity, so this pending intent does not collide
      // with the recharge one despite the shared request code.
      PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, new Intent(paramContext, MoneyActivity.class), 1073741824 | 134217728);
      localBuilder.setContentIntent(localPendingIntent);
      Notification localNotification = localBuilder.build();
      localNotification.flags |= 16;
      localNotificationManager.notify(1, localNotification);
    }
  }

  /**
   * The title is push_search_user_registered_title filled with the found user's name. The tap
   * passes the whole UserProfile as JSON under searchResult to AddFriendsActivity.
   */
  public static void handleSearchUserRegisted(final Context paramContext, final UserProfile paramUserProfile)
  {
    if ((Prefs.getNotification()) && (LoginUser.getLastLoginUser() != null))
    {
      final NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
      final NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(paramContext);
      localBuilder.setContentTitle(paramContext.getString(R.string.push_search_user_registered_title, new Object[] { paramUserProfile.getName() }));
      localBuilder.setContentText(paramContext.getString(R.string.push_search_user_registered_text));
      localBuilder.setPriority(0);
      localBuilder.setOngoing(false);
      int i = 4;
      if (Prefs.getVibrate())
        i = 6;
      localBuilder.setDefaults(Prefs.getVoice() ? i | 1 : i);
      localBuilder.setSmallIcon(R.mipmap.ic_launcher);
      Glide.with(paramContext).load(Uri.parse(paramUserProfile.getPortrait())).asBitmap().centerCrop().into(new SimpleTarget<Bitmap>(135, 135)
      {
        @Override
        public void onResourceReady(Bitmap paramBitmap, GlideAnimation<? super Bitmap> paramGlideAnimation)
        {
          Bitmap localBitmap = MiscUtils.createCircleImage(paramBitmap, 135);
          localBuilder.setLargeIcon(localBitmap);
          Intent localIntent = new Intent(paramContext, AddFriendsActivity.class);
          localIntent.putExtra("searchResult", JSON.toJSONString(paramUserProfile));
          localIntent.putExtra("fromPush", true);
          PendingIntent localPendingIntent = PendingIntent.getActivity(paramContext, 1, localIntent, 1073741824 | 134217728);
          localBuilder.setContentIntent(localPendingIntent);
          Notification localNotification = localBuilder.build();
          localNotification.flags |= 16;
          localNotificationManager.notify(1, localNotification);
        }
      });
    }
  }

  /**
   * Enables the agent with a registration callback that only logs the device token, then installs
   * the message handler. The context given here is captured and used for every later notification.
   */
  public static void init(final Context paramContext)
  {
    PushAgent.getInstance(paramContext).enable(new IUmengRegisterCallback()
    {
      @Override
      public void onRegistered(String paramString)
      {
        Log.e("PushUtils", "token:" + paramString);
      }
    });
    PushAgent.getInstance(paramContext).setMessageHandler(new UHandler()
    {
      // notifications use the context passed to init, not the handler's
      @Override
      public void handleMessage(Context paramMessageContext, UMessage paramUMessage)
      {
        Log.e("PushUtils", paramUMessage.getRaw().toString());
        // The custom field carries the app's own JSON. TypedData supplies the numeric type and
        // decodes its data into whatever class each case asks for.
        TypedData localTypedData = JSON.parseObject(paramUMessage.custom, TypedData.class);
        // For the four codes with listeners, the handle method runs first and the listeners right
        // after. The notification itself may appear later, once Glide delivers the portrait.
        // Listeners are called even when notifications are off, because that check lives inside
        // the handle methods.
        switch (localTypedData.getType())
        {
        case 1001:
        {
          Log.e("PushUtils", "post task:" + paramUMessage.custom);
          // getData is called once for the notification and again for each listener, whereas case
          // 1030 decodes once and shares one MarkInfo.
          PushUtils.handlePostTaskNotify(paramContext, localTypedData.getData(UserInfo.class));
          Iterator<GetTaskCallBack> localIterator = PushUtils.getTaskCallBacks.iterator();
          while (localIterator.hasNext())
          {
            GetTaskCallBack localCallBack = localIterator.next();
            localCallBack.onTaskGet(localTypedData.getData(UserInfo.class));
          }
          break;
        }
        case 1040:
          // Type 1040 has no listener list, so it only produces the notification.
          PushUtils.handleMarkUserRegister(paramContext, localTypedData.getData(User.class));
          break;
        case 1020:
        {
          Log.e("PushUtils", "mark user registered:" + paramUMessage.custom);
          // Code 1020 shows its notification through handleInviteUserRegister but dispatches to
          // the mark-user-registered listeners.
          PushUtils.handleInviteUserRegister(paramContext, localTypedData.getData(MarkInfo.class));
          Iterator<MarkUserRegisteredCallBack> localIterator = PushUtils.markUserRegisteredCallBacks.iterator();
          while (localIterator.hasNext())
          {
            MarkUserRegisteredCallBack localCallBack = localIterator.next();
            localCallBack.onMarkedUserRegistered(localTypedData.getData(MarkInfo.class));
          }
          break;
        }
        case 1010:
        {
          Log.e("PushUtils", "search user registered:" + paramUMessage.custom);
          PushUtils.handleSearchUserRegisted(paramContext, localTypedData.getData(UserProfile.class));
          Iterator<SearchUserRegisteredCallBack> localIterator = PushUtils.searchUserRegisteredCallBacks.iterator();
          while (localIterator.hasNext())
          {
            SearchUserRegisteredCallBack localCallBack = localIterator.next();
            localCallBack.onSearchUserRegistered(localTypedData.getData(UserProfile.class));
          }
          break;
        }
        case 1030:
        {
          Log.e("PushUtils", "be marked:" + paramUMessage.custom);
          // Decoded once, so the notification and every listener receive the same MarkInfo
          // instance.
          MarkInfo localMarkInfo = localTypedData.getData(MarkInfo.class);
          PushUtils.handleBeMarkedNofiy(paramContext, localMarkInfo);
          Iterator<BeMarkedCallBack> localIterator = PushUtils.beMarkedCallBacks.iterator();
          while (localIterator.hasNext())
          {
            BeMarkedCallBack localCallBack = localIterator.next();
            localCallBack.onMarked(localMarkInfo);
          }
          break;
        }
        case 1050:
          // Types 1050 and 1060 both decode a PaymentRecord and post their notifications
          // synchronously.
          PushUtils.handleRechangeNotify(paramContext, localTypedData.getData(PaymentRecord.class));
          break;
        case 1060:
          PushUtils.handleRegistNotify(paramContext, localTypedData.getData(PaymentRecord.class));
          break;
        case 1070:
        {
          // Type 1070 shows no notification. The Confess is wrapped in an Event with id 10024 and
          // posted on the default EventBus, so only that bus's subscribers see it.
          Confess localConfess = localTypedData.getData(Confess.class);
          Event localEvent = new Event();
          localEvent.setId(10024);
          localEvent.setObject(localConfess);
          EventBus.getDefault().post(localEvent);
          Log.e("PushUtils", JSON.toJSONString(localConfess));
          break;
        }
        // Unknown type codes are dropped silently after the raw message is logged.
        default:
          break;
        }
      }
    });
  }

  /**
   * Appends without a duplicate check, so registering twice means two calls per push until both
   * entries are removed.
   */
  public static void registerBeMarkedCallBack(BeMarkedCallBack paramBeMarkedCallBack)
  {
    beMarkedCallBacks.add(paramBeMarkedCallBack);
  }

  public static void registerGetTaskCallBack(GetTaskCallBack paramGetTaskCallBack)
  {
    getTaskCallBacks.add(paramGetTaskCallBack);
  }

  public static void registerMarkUserRegisteredCallBack(MarkUserRegisteredCallBack paramMarkUserRegisteredCallBack)
  {
    markUserRegisteredCallBacks.add(paramMarkUserRegisteredCallBack);
  }

  public static void registerSearchUserRegisteredCallBack(SearchUserRegisteredCallBack paramSearchUserRegisteredCallBack)
  {
    searchUserRegisteredCallBacks.add(paramSearchUserRegisteredCallBack);
  }

  /**
   * Removes the first equal entry only. A listener that was never registered is ignored without
   * error.
   */
  public static void removeBeMarkedCallBack(BeMarkedCallBack paramBeMarkedCallBack)
  {
    beMarkedCallBacks.remove(paramBeMarkedCallBack);
  }

  public static void removeGetTaskCallBack(GetTaskCallBack paramGetTaskCallBack)
  {
    getTaskCallBacks.remove(paramGetTaskCallBack);
  }

  public static void removeMarkUserRegisteredCallBack(MarkUserRegisteredCallBack paramMarkUserRegisteredCallBack)
  {
    markUserRegisteredCallBacks.remove(paramMarkUserRegisteredCallBack);
  }

  public static void removeSearchUserRegisteredCallBack(SearchUserRegisteredCallBack paramSearchUserRegisteredCallBack)
  {
    searchUserRegisteredCallBacks.remove(paramSearchUserRegisteredCallBack);
  }
}
