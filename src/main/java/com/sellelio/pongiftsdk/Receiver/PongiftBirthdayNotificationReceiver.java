/*
 * Handles the birthday alarm broadcast. It does nothing unless the user's memorial alarm setting
 * is on and the intent carries birthdays as JSON array text. The JSON is turned into
 * BirthdayPushBean objects, which then take one of two paths. If the app is in the foreground, the
 * beans go straight to PushPopUpDialogActivity. Otherwise a notification is posted, and tapping it
 * relaunches the app's launcher activity with the same beans. If the JSON array text can't be
 * parsed, the exception is printed and nothing is shown.
 */
package com.sellelio.pongiftsdk.Receiver;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.sellelio.pongiftsdk.Activities.PushPopUpDialogActivity;
import com.sellelio.pongiftsdk.Managers.PongiftLocalPushNotificationManager;
import com.sellelio.pongiftsdk.Managers.PongiftPersistenceManager;
import com.sellelio.pongiftsdk.Models.BirthdayPushBean;
import com.sellelio.pongiftsdk.R;
import com.sellelio.pongiftsdk.Utils.PongiftLog;
import com.sellelio.pongiftsdk.Utils.PongiftUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PongiftBirthdayNotificationReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "PongiftBirthdayNotificationReceiver";

    /**
     * Incoming intents carry the birthdays under this key as JSON array text, while the intents
     * this receiver builds put a parcelable list under the same key.
     */
    public static final String EXTRA_BIRTH_DAYS = "extraBirthDays";
    public static final String EXTRA_NOTI_TITLE = "extraNotiTitle";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(LOG_TAG, "Alaram Received./ Extra : " + intent.hasExtra(EXTRA_BIRTH_DAYS));

        boolean isMemorialPushOn = PongiftPersistenceManager.getInstance().isMemorialAlaramOn(context);

        if (isMemorialPushOn) {
            if (intent.hasExtra(EXTRA_BIRTH_DAYS)) {
                PongiftLocalPushNotificationManager pongiftLocalPushNotificationManager =
                        PongiftLocalPushNotificationManager.getInstance();
                String jsonString = intent.getStringExtra(EXTRA_BIRTH_DAYS);

                try {
                    // Elements that are not JSON objects are dropped by the converter, but
                    // malformed array text throws and lands in the catch below.
                    ArrayList<BirthdayPushBean> birthdays = PongiftUtils.toBirthdayPushBeans(new JSONArray(jsonString));

                    String notiTitle = intent.getStringExtra(EXTRA_NOTI_TITLE);
                    PongiftLog.i(LOG_TAG, notiTitle);

                    Intent popUpActivityIntent = new Intent(context, PushPopUpDialogActivity.class);
                    popUpActivityIntent.putParcelableArrayListExtra(EXTRA_BIRTH_DAYS, birthdays);

                    if (isAppForeground(context)) {
                        // Starting an activity from a receiver's context needs NEW_TASK, or
                        // Android throws.
                        popUpActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(popUpActivityIntent);
                    } else {
                        // Builds an intent that clears the app's task and relaunches its launcher
                        // activity as root, with the birthdays attached as extras.
                        Intent restartApp = Intent.makeRestartActivityTask
                                (context.getPackageManager().getLaunchIntentForPackage
                                        (context.getPackageName()).getComponent());
                        restartApp.putParcelableArrayListExtra(EXTRA_BIRTH_DAYS, birthdays);

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent,
                        // replacing its extras with the newest birthdays on each alarm.
                        PendingIntent pi = PendingIntent.getActivity
                                (context, 0, restartApp, PendingIntent.FLAG_UPDATE_CURRENT);

                        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        // The broadcast's title extra becomes the body text, and the vibration
                        // pattern waits one second, vibrates for one second, then pauses for one
                        // second.
                        NotificationCompat.Builder mBuilder =
                                new NotificationCompat.Builder(context)
                                        .setContentText(notiTitle)
                                        .setAutoCancel(true)
                                        .setSound(uri)
                                        .setSmallIcon(R.drawable.ic_birthday)
                                        .setVibrate(new long[]{1000, 1000, 1000})
                                        .setContentIntent(pi);

                        // A title from PongiftLocalPushNotificationManager takes priority, and
                        // fixed fallback text is used otherwise.
                        if (pongiftLocalPushNotificationManager.getNotificationTitle() != null) {
                            mBuilder.setContentTitle(pongiftLocalPushNotificationManager.getNotificationTitle());

                        } else {
                            mBuilder.setContentTitle("폰기프트");

                        }

                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // A fixed ID means each new alarm replaces the previous birthday
                        // notification instead of adding another.
                        mNotificationManager.notify(524, mBuilder.build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * True when the top activity of the first task returned belongs to this package and this
     * package's main process is running with foreground importance.
     */
    private boolean isAppForeground(Context context) {
        // Returns false on an empty task list or a missing process list, so the notification path
        // is taken by default.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        if (tasks.isEmpty()) {
            return false;
        }
        ComponentName componentInfo = tasks.get(0).topActivity;
        if (!componentInfo.getPackageName().equalsIgnoreCase(context.getPackageName())) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}
