/*
 * Singleton that holds session values in memory (service id, user key, token, phone, payment
 * email, service user id, cached remote contacts) and wraps the default SharedPreferences for
 * search history, notification settings and free-form custom strings. Search history is stored as
 * a JSON array string, newest first, with at most five entries. Notification settings are stored
 * as a JSON object string; while none is saved, a default built on each read is returned. Saving
 * settings makes PongiftLocalPushNotificationManager schedule its alarms again, and every write
 * uses a synchronous commit().
 */
package com.sellelio.pongiftsdk.Managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sellelio.pongiftsdk.Models.PongiftContact;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PongiftPersistenceManager {
    /**
     * Eagerly created; the in-memory fields below are not written to preferences and are lost when
     * the process ends.
     */
    private static PongiftPersistenceManager sPersistenceManager = new PongiftPersistenceManager();

    public static PongiftPersistenceManager getInstance() {
        return sPersistenceManager;
    }

    /**
     * Null until setRemoteContacts is called; the list reference is stored as given.
     */
    private ArrayList<PongiftContact> mRemoteContacts; // 리모트 친구목록 캐시데이터

    public ArrayList<PongiftContact> getRemoteContacts() {
        return mRemoteContacts;
    }

    public void setRemoteContacts(ArrayList<PongiftContact> mRemoteContacts) {
        this.mRemoteContacts = mRemoteContacts;
    }

    /**
     * The string fields start as "", except mServiceUserId, which starts null.
     */
    private String mServiceId = "";
    private String mUserKey = "";
    private String mToken = "";
    private String mUserPhone = "";
    private String mServiceUserId;
    private String mPaymentEmail = "";
    private Integer mProductId = null;

    private boolean mIsLocalServiceIdEnabled = false;

    public String getUserKey() {
        return mUserKey;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setUserPhone(String userPhone) {
        mUserPhone = userPhone;
    }

    public void setUserKey(String userKey) {
        mUserKey = userKey;
    }

    public void setToken(String token) {
        mToken = token;
    }
    public boolean isLocalServiceIdEnabled() {
        return mIsLocalServiceIdEnabled;
    }

    public void setLocalServiceIdEnabled(boolean localServiceIdEnabled) {
        mIsLocalServiceIdEnabled = localServiceIdEnabled;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getServiceUserId() { return mServiceUserId; }

    public String getPaymentEmail() { return mPaymentEmail; }

    public void setPaymentEmail(String paymentEmail) {
        this.mPaymentEmail = paymentEmail;
    }

    public void setServiceUserId(String serviceUserId) {
        this.mServiceUserId = serviceUserId;
    }

    // ==== SharedPreferences Keys =====
    private static final String PREF_SEARCH_HISTORIES = "pongiftSearchHistories";
    private static final String PREF_NOTIFICATION_SETTINGS = "pongiftNotificationSettings"; // 알림 설정
    /**
     * Used by insertJSONObject to drop the oldest entry once a sixth is inserted.
     */
    private static final int MAX_SEARCH_HISTORY_COUNT = 5;
    // ------------------------------

    // ======== Memorial Day ========
    private static final int DEFAULT_ALARM_HOUR = 12;
    /**
     * Together with DEFAULT_ALARM_HOUR, this gives the 12:00 default used by
     * getDefaultNotificationSettings.
     */
    private static final int DEFAULT_ALARM_MIN = 0;

    // 검색기록 추가
    public JSONArray addSearchHistory(Context context, String jsonString) {
        // If jsonString is not a JSON object, nothing is saved and the list as currently stored is
        // returned.
        JSONArray searchHistories = getSearchHistories(context);

        try {
            JSONObject searchHistory =  new JSONObject(jsonString);
            searchHistories = insertJSONObject(searchHistory, searchHistories);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_SEARCH_HISTORIES, searchHistories.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return searchHistories;
    }

    // 검색기록 제거
    public JSONArray removeSearchHistory(Context context, int targetIndex) {
        // targetIndex counts in newest-first order, as getSearchHistories returns the list.
        JSONArray searchHistories = getSearchHistories(context);

        searchHistories = removeJSONObject(targetIndex, searchHistories);

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_SEARCH_HISTORIES, searchHistories.toString()).commit();

        return searchHistories;
    }

    // 검색기록 전체 제거
    public JSONArray removeAllSearchHistories(Context context) {
        // Stores an empty "[]" array under the key rather than removing the key;
        // getSearchHistories reads either case as empty.
        JSONArray searchHistories = new JSONArray();

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_SEARCH_HISTORIES, searchHistories.toString()).commit();

        return searchHistories;
    }

    // 로컬 저장된 검색기록 가져옴. 배열 형식 JSONArray
    public JSONArray getSearchHistories(Context context) {
        // A missing key gives "", which yields an empty array, and an unparsable stored string
        // also yields an empty array.
        String jsonString = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SEARCH_HISTORIES, "");
        JSONArray searchHistories = new JSONArray();

        try {
            if (!jsonString.isEmpty()) {
                searchHistories = new JSONArray(jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return searchHistories;
    }

    public String getNotificationSettings(Context context) {
        // The default is built fresh on each call and never saved, so until settings are saved its
        // alarm millis point to the current day at 12:00.
        JSONObject defaultNotifySettings = getDefaultNotificationSettings();

        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_NOTIFICATION_SETTINGS, defaultNotifySettings.toString());
    }

    public void updateNotificationSettings(Context context, JSONObject data) {
        // commit() finishes the write before the rescheduling task starts, so the task reads the
        // new settings.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_NOTIFICATION_SETTINGS, data.toString()).commit();

        // 알림설정이 업데이트 되었으니까 해당 데이터 반영
        PongiftLocalPushNotificationManager.getInstance().scheduleLocalNotification(context);
    }

    public boolean isMemorialAlaramOn(Context context) {
        String notifySettingsJson = getNotificationSettings(context);

        try {
            JSONObject notifySettings = new JSONObject(notifySettingsJson);
            // A missing or non-boolean "memorialDayAlarmOn" throws JSONException, and the method
            // then returns false.
            return notifySettings.getBoolean("memorialDayAlarmOn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    // 유저 custom value
    public String getCustomValue(Context context, String key) {
        // Custom keys share the default preferences file with the SDK's own search-history and
        // notification-settings keys.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, null);
    }

    public void setCustomValue(Context context, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // A null value removes the key, so getCustomValue returns null for it again.
        if(value != null) {
            pref.edit().putString(key, value).commit();
        } else {
            pref.edit().remove(key).commit();
        }
    }

    // ======(PRIVATE)=======
    private JSONObject getDefaultNotificationSettings() {
        JSONObject defaultNotifySettings = new JSONObject();

        try {
            // Keeps today's date, sets 12:00, and zeroes seconds and milliseconds; readers take
            // only the hour and minute from these millis.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, DEFAULT_ALARM_HOUR);
            cal.set(Calendar.MINUTE, DEFAULT_ALARM_MIN);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            long alarmTimeMillis = cal.getTimeInMillis();

            defaultNotifySettings.put("etcAlarmOn", true);
            defaultNotifySettings.put("memorialDayAlarmOn", true);
            // The time is stored as a decimal string of milliseconds, which getAlarmSettingHour
            // and getAlarmSettingMin parse with Long.parseLong.
            defaultNotifySettings.put("memorialDayAlarm", String.format(Locale.KOREA, "%d", alarmTimeMillis)); // 그날의 12시 0분 0초 -> milliseconds
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultNotifySettings;
    }

    /**
     * Entries that are not JSON objects are skipped. The new entry goes to index 0, and if that
     * makes six, the last and oldest one is dropped. Example: five stored plus one new gives six,
     * then five. Equal entries are not merged.
     */
    private JSONArray insertJSONObject(JSONObject target, JSONArray list) {
        ArrayList<JSONObject> arrayList = new ArrayList<>();

        for (int i = 0; i < list.length(); i++) {
            try {
                JSONObject bean = list.getJSONObject(i);
                arrayList.add(bean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        arrayList.add(0, target);

        // 최대 갯수를 초과하면 가장 오래된 것부터 삭제해줌
        if (arrayList.size() > MAX_SEARCH_HISTORY_COUNT) {
            arrayList.remove(arrayList.size() - 1);
        }

        return new JSONArray(arrayList);
    }

    /**
     * Entries that are not objects are skipped before indexing, and an index outside 0 to size-1
     * makes ArrayList.remove throw IndexOutOfBoundsException.
     */
    private JSONArray removeJSONObject(int targetIndex, JSONArray list) {
        ArrayList<JSONObject> arrayList = new ArrayList<>();

        for (int i = 0; i < list.length(); i++) {
            try {
                JSONObject bean = list.getJSONObject(i);
                arrayList.add(bean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        arrayList.remove(targetIndex);

        return new JSONArray(arrayList);
    }
}
