/*
 * Handles broadcasts tied to a notification: each non-null intent first cancels the notification
 * with id 1001, then, when extras are present, reads a URI string from them and opens it by
 * sending an activity PendingIntent built around that URI.
 */
package com.pririra.launcher;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pririra.util.PririRaLog;

import ocs.StringDecoder;

/***
 * BroadcastReceiver class for notifications
 *
 */
public class NotificationReceiver extends BroadcastReceiver {
    private final static String notificationTag = StringDecoder.decode("");

    public NotificationReceiver() {
        super();
    }

    private void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        notificationManager.cancel(1001);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + context.getPackageName());

        if (intent == null)
            return;

        // Cancelling comes before the extras check, so the notification is dismissed even when
        // there is nothing to open.
        NotificationReceiver.this.cancelNotification(context);

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            final Uri uri = Uri.parse((bundle.getString(StringDecoder.decode(""))));
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
            // refreshes its extras; FLAG_IMMUTABLE keeps its contents from being altered when
            // sent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(StringDecoder.decode(""), uri), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (pendingIntent == null)
                return;
            try {
                // A cancelled PendingIntent is only logged; the receiver then finishes normally.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }
}
