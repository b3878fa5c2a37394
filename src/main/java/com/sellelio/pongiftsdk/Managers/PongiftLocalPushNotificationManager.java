/*
 * Schedules one exact alarm per birthday date found in the device contacts, set for the user's
 * chosen memorial-day time. scheduleLocalNotification starts PushScheduleTask, which reads the
 * alarm hour, minute and on/off flag from the notification settings that PongiftPersistenceManager
 * stores. It then asks PongiftContactsManager for contacts keyed by month "1" to "12". Birthdays
 * in each month are grouped, and each non-empty group gets a request code from its day of year.
 * scheduleAlarm then either registers a broadcast to PongiftBirthdayNotificationReceiver that
 * carries a title and the group as JSON, or cancels the alarm under that code when the time has
 * already passed this year.
 */
package com.sellelio.pongiftsdk.Managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.sellelio.pongiftsdk.Models.BirthdayPushBean;
import com.sellelio.pongiftsdk.Receiver.PongiftBirthdayNotificationReceiver;
import com.sellelio.pongiftsdk.Utils.PongiftLog;
import com.sellelio.pongiftsdk.Utils.PongiftUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 연락처 생일 기반 로컬푸시(메모리얼데이 알람) 관리
 */
public class PongiftLocalPushNotificationManager {
    private static final String LOG_TAG = PongiftLocalPushNotificationManager.class.getSimpleName();

    /**
     * Eagerly created singleton; its only instance state is the title below.
     */
    private static PongiftLocalPushNotificationManager sLocalPushNotificationManager = new PongiftLocalPushNotificationManager();
    public static PongiftLocalPushNotificationManager getInstance() { return sLocalPushNotificationManager; }

    private static final int NOTI_REQUEST_CODE = 524;

    /**
     * Read and written only by callers; the alarms build their own title with
     * getNotificationTitleMsg and do not use this value.
     */
    private String mNotificationTitle;
    public String getNotificationTitle() {
        return mNotificationTitle;
    }
    public void setNotificationTitle(String notificationTitle) {
        mNotificationTitle = notificationTitle;
    }

    /**
     * Returns at once and schedules on AsyncTask's background thread; by AsyncTask's contract
     * execute() must be called from the main thread, and each task instance can run only once.
     */
    public void scheduleLocalNotification(Context context) {
        PushScheduleTask pushScheduleTask = new PushScheduleTask(context);
        pushScheduleTask.execute();
    }

    // 날짜구분을 위한 request code
    private static int getIntentRequestCode(int month, int dayOfMonth) {
        // Converts the 1-based month to Calendar's 0-based month and returns the day of year in
        // the current year, so a date keeps one stable code. Example: March 5 gives 31+28+5 = 64,
        // or 65 in a leap year. Scheduling again under the same code replaces the earlier alarm
        // instead of adding another.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        return cal.get(Calendar.DAY_OF_YEAR);
    }

    // month : 1~12
    private static void scheduleAlarm(Context context, int requestCode, int month, int day, int hour, int min, ArrayList<BirthdayPushBean> birthdayPushBeans) {
        // The calendar starts at "now", so the seconds and milliseconds of the current moment
        // carry into the alarm time; only year, month, day, hour and minute are overwritten below.
        Calendar calendar = Calendar.getInstance();

        Log.i(LOG_TAG, "isFuture Date : " + isFutureDate(month - 1, day, hour, min));

        // isFutureDate expects a 0-based month and compares within the current year only; a date
        // already passed this year is cancelled, not moved to next year.
        if (isFutureDate(month - 1, day, hour, min)) {
            // 올해 생일에 알람 set
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, min);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent pushIntent = new Intent(context, PongiftBirthdayNotificationReceiver.class);
            pushIntent.addCategory("android.intent.category.DEFAULT");
            pushIntent.putExtra("extraNotiTitle", getNotificationTitleMsg(birthdayPushBeans));
            pushIntent.putExtra("extraBirthDays", PongiftUtils.toJsonArray(birthdayPushBeans).toString());

            // The same request code and an intent with the same component and category identify
            // the same PendingIntent, so FLAG_UPDATE_CURRENT replaces the extras of an existing
            // alarm with the current title and birthday list.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // setExactAndAllowWhileIdle also fires during Doze on API 23+, setExact keeps exact
            // timing on API 19–22 where set() became inexact, and plain set() is exact below 19.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
            else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent); // API19이상은 setExact사용
            }
            else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

            PongiftLog.i(LOG_TAG, getNotificationTitleMsg(birthdayPushBeans) + "님의 로컬 알림이 등록됨:" + requestCode + "," + logCalendar(calendar));
        } else {
            cancelAlarmManger(requestCode, context);
        }
    }

    /**
     * The intent has the same component and category as the one in scheduleAlarm; extras are not
     * part of PendingIntent matching, so this request code alone selects which date's alarm is
     * removed.
     */
    public static void cancelAlarmManger(int requestCode, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context,PongiftBirthdayNotificationReceiver.class);
        intent.addCategory("android.intent.category.DEFAULT");

        PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), requestCode,intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if(pi != null) {
            alarmManager.cancel(pi);
            pi.cancel();
            PongiftLog.i(LOG_TAG, "로컬 알림이 취소됨:" + requestCode);
        }
    }

    /**
     * Compares (month, day, hour, minute) against the current moment in that order, with the month
     * 0-based. Example: if it is May (4) 10 at 14:30, then (4,10,14,31) is true, (4,10,14,30) is
     * false because an equal minute is not future, and (3,28,23,59) is false.
     */
    private static boolean isFutureDate(int comparedMonth, int comparedDay, int comparedHour, int comparedMin) {
        Calendar cal = Calendar.getInstance();
        int realMonth = cal.get(Calendar.MONTH);
        int realDay = cal.get(Calendar.DAY_OF_MONTH);
        int realHour = cal.get(Calendar.HOUR_OF_DAY);
        int realMin = cal.get(Calendar.MINUTE);

        Log.i(LOG_TAG, "targetDate : " + comparedMonth + "." + comparedDay + "." + comparedHour + "." + comparedMin + "/ curDate : " + realMonth + "." + realDay + "." + realHour + "." + realMin);

        if (comparedMonth > realMonth) {
            return true;
        } else if (comparedMonth == realMonth) {
            if (comparedDay > realDay) {
                return true;
            } else if (comparedDay == realDay) {
                if (comparedHour > realHour) {
                    return true;
                } else if (comparedHour == realHour) {
                    if (comparedMin > realMin) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // calendar 디버깅용
    private static String logCalendar(Calendar calendar) {
        return "현재시간 : " + System.currentTimeMillis() + " / 타겟알림 시간 : " + calendar.getTimeInMillis() + "," + calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH) + "," + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    // 회원 1명일 경우 : 오늘은 OOO님의 생일입니다.
    // 회원 2명이상일 경우 : 오늘은 OOO님 외 n명이 생일입니다.
    private static String getNotificationTitleMsg(ArrayList<BirthdayPushBean> birthdayPushBeans) {
        // With one person the title names that person; with more it names the first entry and
        // counts the rest, e.g. three beans give the first name plus "2명". An empty list gives "".
        if (!birthdayPushBeans.isEmpty()) {
            if (birthdayPushBeans.size() > 1) {
                return String.format(Locale.KOREA, "오늘은 %s님 외 %d명이 생일입니다.", birthdayPushBeans.get(0).getName(), birthdayPushBeans.size() - 1);
            } else {
                return String.format(Locale.KOREA, "오늘은 %s님의 생일입니다.", birthdayPushBeans.get(0).getName());
            }
        } else {
            return "";
        }
    }

    /**
     * Holds the context through a WeakReference so the background task does not keep it alive;
     * every use calls get() again.
     */
    public static class PushScheduleTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> mContextWeakReference;

        public PushScheduleTask(Context context) {
            mContextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();
            PongiftContactsManager contactsManager = PongiftContactsManager.getInstance();

            // Each getter parses the stored settings JSON separately and falls back to 12:00 if
            // that JSON cannot be read.
            final int alarmHour = getAlarmSettingHour(mContextWeakReference.get());
            final int alarmMin = getAlarmSettingMin(mContextWeakReference.get());

            boolean isMemorialAlarmOn = persistenceManager.isMemorialAlaramOn(mContextWeakReference.get());

            // Nothing is scheduled or cancelled unless the memorial alarm is on and READ_CONTACTS
            // is granted, so alarms registered earlier stay as they were.
            if (isMemorialAlarmOn && PongiftUtils.isPermissionGranted(mContextWeakReference.get(), "android.permission.READ_CONTACTS")) {
                contactsManager.fetchContacts(mContextWeakReference.get(), new PongiftContactsManager.FetchContactsTask.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        Log.i(LOG_TAG, data.toString());

                        for (int month = 1; month <= 12; month++) {
                            String key = String.format(Locale.KOREA, "%d", month);

                            try {
                                // A month with no key throws JSONException; the catch is inside
                                // the loop, so the other months are still processed.
                                JSONArray subArray = data.getJSONArray(key);
                                ArrayList<ArrayList<BirthdayPushBean>> groupBirthDays = PongiftUtils.getGroupedBirthDayList(subArray);

                                PongiftLog.i(LOG_TAG,month + " : groupedBirthdays : " + groupBirthDays);

                                for (int i = 0; i < groupBirthDays.size(); i++) {
                                    ArrayList<BirthdayPushBean> group = groupBirthDays.get(i);
                                    if (!group.isEmpty()) {
                                        // The alarm date comes from the first entry of the group,
                                        // so every member of a group is scheduled on that entry's
                                        // day.
                                        int day = group.get(0).getBirthDay();

                                        int requestCode = getIntentRequestCode(month, day);
                                        scheduleAlarm(mContextWeakReference.get(), requestCode, month, day, alarmHour, alarmMin, group);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            return null;
        }
    }

    /**
     * The setting is stored as epoch milliseconds of some day at the chosen time, and only the
     * hour of day in the default time zone is taken from it. Example: the default settings store
     * today at 12:00:00, which gives 12. If the JSON cannot be read, the result is 12.
     */
    public static int getAlarmSettingHour(Context context) {
        String notifySettingsData = PongiftPersistenceManager.getInstance().getNotificationSettings(context);

        try {
            JSONObject notifySettings = new JSONObject(notifySettingsData);
            String alarmHourMinData = notifySettings.getString("memorialDayAlarm");
            long alarmTimeMillis = Long.parseLong(alarmHourMinData);

            Date date = new Date(alarmTimeMillis);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            return cal.get(Calendar.HOUR_OF_DAY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 12;
    }

    /**
     * Works like getAlarmSettingHour but returns the minute; if the JSON cannot be read, the
     * result is 0.
     */
    public static int getAlarmSettingMin(Context context) {
        String notifySettingsData = PongiftPersistenceManager.getInstance().getNotificationSettings(context);

        try {
            JSONObject notifySettings = new JSONObject(notifySettingsData);
            String alarmHourMinData = notifySettings.getString("memorialDayAlarm");
            long alarmTimeMillis = Long.parseLong(alarmHourMinData);

            Date date = new Date(alarmTimeMillis);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            return cal.get(Calendar.MINUTE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }
}
