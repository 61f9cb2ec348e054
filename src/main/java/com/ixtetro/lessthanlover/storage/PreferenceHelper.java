/*
 * Singleton over one private SharedPreferences file holding flags, saved search JSON, location and
 * per-target values. init must run before any getter or setter, because preferences is only
 * assigned there; earlier calls throw NullPointerException. Every setter writes through apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.ixtetro.lessthanlover.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.location.LocationInfo;

public final class PreferenceHelper {

    private static PreferenceHelper instance;
    private Context context;

    private SharedPreferences preferences;


    private PreferenceHelper() {
        super();
    }

    /**
     * Synchronized, so concurrent first calls share one instance. The instance is not usable until
     * init runs.
     */
    public synchronized static PreferenceHelper geSharePrefHelper()
    {
        if(instance == null){
            instance = new PreferenceHelper();
        }

        return instance;
    }

    public boolean getFirstStart() {
        // Defaults to true until setFirstStart stores a value.
        return preferences.getBoolean("first_start", true);
    }

    public void setFirstStart(boolean firstStart) {
        Editor editor = preferences.edit();
        editor.putBoolean("first_start", firstStart);
        editor.apply();
    }

    public String getLastSavedFellowSearch() {
        return preferences.getString("lastSavedFellowSearch", null);
    }

    public void setLastSavedFellowSearch(String requestJson) {
        Editor editor = preferences.edit();
        editor.putString("lastSavedFellowSearch", requestJson);
        editor.apply();
    }

    public String getLastSavedClassmateSearch() {
        // The key spells ClassMate with a capital M; renaming it would lose values already stored.
        return preferences.getString("lastSavedClassMateSearch", null);
    }

    public void setLastSavedClassmateSearch(String requestJson) {
        Editor editor = preferences.edit();
        editor.putString("lastSavedClassMateSearch", requestJson);
        editor.apply();
    }

    public void setFirstInUserInfoPage(boolean first) {
        Editor editor = preferences.edit();
        editor.putBoolean("first_in_user_info_page", first);
        editor.apply();
    }

    public boolean getFirstinUserInfoPage() {
        return preferences.getBoolean("first_in_user_info_page", true);
    }


    /**
     * Calling again rebinds to the new context but keeps the same file name, so stored values
     * persist.
     */
    public synchronized  void init(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("programe_data", Context.MODE_PRIVATE);
    }


    public void setLocationInfo(long loginId, LocationInfo locInfo) {
        Editor editor = preferences.edit();
        // Stored as the id, an ampersand, then the JSON. For loginId 42 the value begins with 42&,
        // and getLocationInfoStr returns it unsplit.
        editor.putString("locinfo", loginId + "&" + JSON.toJSONString(locInfo));
        editor.apply();
    }

    public String getLocationInfoStr() {

        return preferences.getString("locinfo", null);

    }

    public boolean getHasShowGetFansDialog() {

        // Defaults to false.
        return preferences.getBoolean("hasShowGetFansDialog", false);
    }

    public void setHasShowGetFansDialog(boolean yes) {

        Editor editor = preferences.edit();
        editor.putBoolean("hasShowGetFansDialog", yes);
        editor.apply();
    }

    public void setLastInteraction(long targetId, int interaction) {
        Editor editor = preferences.edit();
        // One key per target: targetId 7 uses lastInteraction7, and unset targets read 0.
        editor.putInt("lastInteraction" + targetId, interaction);
        editor.apply();
    }

    public int getLastInteraction(long targetId) {

        return preferences.getInt("lastInteraction" + targetId, 0);
    }


    public void setLastMood(long targetId, String mood) {
        Editor editor = preferences.edit();
        editor.putString("lastMood" + targetId, mood);
        editor.apply();
    }

    public String getLastMood(long targetId) {
        // Null when no mood was saved for this target.
        return preferences.getString("lastMood" + targetId, null);
    }
}
