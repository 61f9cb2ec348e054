/*
 * Holds the signed-in user's profile and session data and keeps one current instance in a static
 * field, backed by a JSON string in DataCache under "USER_CACHE". setLoginUser builds the instance
 * from server user info, stores it, clears the user info cache, sends event 301, starts the IM
 * connection and requests the shield list. ExitLoging leaves IM, blanks the cache entry, clears
 * follows and sends event 300. getLastLoginUser reads the static field and refills it from the
 * cached JSON when it is empty.
 */
package com.ixtetro.lessthanlover.bean;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.ImConnectionManager;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage2.UserInfoCache;
import com.ixtetro.lover.api.ShieldsCallback;
import com.ixtetro.lover.common.IJsonable;
import com.ixtetro.lover.model.ImUser;
import com.ixtetro.lover.model.UserInfo2;
import org.cache.store.DataCache;

import java.util.Date;
import java.util.List;

public class LoginUser implements IJsonable {

    /**
     * appId and token are static and returned by instance getters, so every instance reports the
     * same pair.
     */
    private static String appId = "YOUR_APP_ID";

    private static String token = "YOUR_APP_TOKEN";


    private long id;


    private String imToken;


    /**
     * @return the gotDetailInfoCallBack
     */
    public UserDetailCallback getGotDetailInfoCallBack() {
        return gotDetailInfoCallBack;
    }


    /**
     * @param gotDetailInfoCallBack the gotDetailInfoCallBack to set
     */
    public void setGotDetailInfoCallBack(UserDetailCallback gotDetailInfoCallBack) {
        this.gotDetailInfoCallBack = gotDetailInfoCallBack;
    }


    private String phoneNum;


    private String passWord;

    private Date birthDay;

    private String imgUrl;

    private int sex;

    private String signature;

    private String name;

    private double money = -1.0;


    private UserDetailCallback gotDetailInfoCallBack;


    /**
     * @return the passWord
     */
    public String getPassWord() {
        return passWord;
    }


    /**
     * @param passWord the passWord to set
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * App ID
     */
    public String getAppId() {
        return appId;
    }


    public String getToken() {
        return token;
    }


    public LoginUser() {
        super();

    }


    /**
     * 以IM token构造，并标记需要更新用户信息
     *
     * @param imToken
     */
    public LoginUser(String imToken) {
        super();
        this.imToken = imToken;
        this.needUpdate = true;
    }


    /**
     * The new user goes into the static field and the cache before the event and the IM init run,
     * so getLastLoginUser already returns it while they run.
     */
    public static void setLoginUser(UserInfo2 ui, String passwd) {
        LoginUser lu = new LoginUser();
        lu.setBirthDay(ui.getBirthday());
        lu.setName(ui.getName());
        lu.setImgUrl(ui.getPortrait());
        lu.setId(ui.getUser_id());
        lu.setSex(ui.getGender());
        lu.setSignature(ui.getSignature());
        lu.setPhoneNum(ui.getPhone());
        lu.setPassWord(passwd);
        lu.setImToken(ui.getIm_token());
        lastLoginUser = lu;
        DataCache dc = DataCache.get(MyApplication.getAppContext());
        dc.put("USER_CACHE", JSON.toJSONString(lu));
        // User info caches are cleared whenever a user is set here.
        UserInfoCache.ClearAll();
        Event evt = new Event();
        evt.setId(301);
        evt.send();
        ImConnectionManager.init();
        // The shield list is requested with an empty callback, so the result is not used here.
        UserApi.GetShieldUser(new ShieldsCallback() {

            @Override
            public void onGetShields(int retCode, List<ImUser> shields) {
            }
        });
    }

    /**
     * Returns null when MiscUtils.IsEmptyString reports the cached string empty. Otherwise it
     * parses a new instance on each call, separate from the static field.
     */
    public static LoginUser getCacheLoginUser() {
        DataCache dc = DataCache.get(MyApplication.getAppContext());
        String u = dc.getAsString("USER_CACHE");
        if (MiscUtils.IsEmptyString(u)) {
            return null;
        } else {
            LoginUser lu = JSON.parseObject(u, LoginUser.class);
            return lu;
        }
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * @return the birthDay
     */
    public Date getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    /**
     * Unlike setImgUrl, also writes this whole instance to the cache. The static field is not
     * touched, so call it on the instance from getLastLoginUser to keep the field and the cache
     * matching.
     */
    public void setImgUrl2(String imgUrl) {
        this.imgUrl = imgUrl;
        DataCache dc = DataCache.get(MyApplication.getAppContext());
        dc.put("USER_CACHE", JSON.toJSONString(this));
    }

    /**
     * @return the imgUrl
     */
    public String getImgUrl() {
        return imgUrl;
    }


    public int getSex() {
        return sex;
    }


    /**
     * @param sex the sex to set
     */
    public void setSex(int sex) {
        this.sex = sex;
    }


    /**
     * @return the signature
     */
    public String getSignature() {
        return signature;
    }


    /**
     * @param signature the signature to set
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }


    /**
     * @return the name
     */
    public String getName() {
        return name;
    }


    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Fills the static field from the cache on first use. If the cache is empty it returns null
     * and tries the cache again on the next call.
     */
    public static LoginUser getLastLoginUser() {
        if (lastLoginUser == null) {
            lastLoginUser = LoginUser.getCacheLoginUser();
        }
        return lastLoginUser;
    }

    /**
     * Replaces both the cached JSON and the static field with u, without the event, cache clearing
     * or IM init that setLoginUser runs.
     */
    public static void setCacheLoginUser(LoginUser u) {
        DataCache dc = DataCache.get(MyApplication.getAppContext());
        dc.put("USER_CACHE", JSON.toJSONString(u));
        lastLoginUser = u;
    }

    /**
     * Leaves IM first, then blanks the cache entry and the static field, clears follows and sends
     * event 300. Later calls to getLastLoginUser go back to the blanked cache entry.
     */
    public static void ExitLoging() {
        ImConnectionManager.getInstance().exitLogin();
        DataCache dc = DataCache.get(MyApplication.getAppContext());
        dc.put("USER_CACHE", "");
        LoginUser.lastLoginUser = null;
        FollowApi.Clear();
        Event evt = new Event();
        evt.setId(300);
        evt.send();
    }

    /**
     * @return the phoneNum
     */
    public String getPhoneNum() {
        return phoneNum;
    }


    /**
     * @param phoneNum the phoneNum to set
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    /**
     * Current user shared by all callers. setLoginUser and setCacheLoginUser set it,
     * getLastLoginUser fills it lazily from the cache, and ExitLoging clears it.
     */
    private static LoginUser lastLoginUser;

    private boolean needUpdate = false;

    /**
     * IM的token
     */
    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }


    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

}
