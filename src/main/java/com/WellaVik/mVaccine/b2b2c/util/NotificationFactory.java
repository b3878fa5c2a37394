package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Scan notifications with sound or vibration (NotificationUtil makes them). */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    /** A clearable notification; one with sound comes up as heads-up. */
    public static Notification build(Context context, PendingIntent pendingIntent, String title, String ticker, String text,
                                     int iconId, boolean sound, boolean vibrate) {
        Notification notification = NotificationUtil.createNotification(context, pendingIntent, title, ticker, text, iconId,
                true, vibrate, sound);
        if (vibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (sound) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        return notification;
    }

    public static Notification buildNotification(Context context, PendingIntent pendingIntent, String title, String ticker,
                                                 String text, int iconId, boolean sound, boolean vibrate) {
        return build(context, pendingIntent, title, ticker, text, iconId, sound, vibrate);
    }

    /** A notification may show what was found only when the app's notifications are allowed. */
    public static boolean shouldShowDetails(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void cancelNotification(Context context, int id) {
        NotificationUtil.cancelNotification(context, id);
    }
}
