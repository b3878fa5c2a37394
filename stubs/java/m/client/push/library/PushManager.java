/*
 * Stand-in for the push library's client (m.client.push.library.PushManager), which no registry
 * serves. The push server, which sends messages to the devices, is not rebuilt: the registration
 * of the app and of its user and the receipt and read confirmations are kept in the library's
 * storage and written to the log. customBuilder builds a notification from the app's
 * NotificationBuilder settings.
 */
package m.client.push.library;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

import m.client.push.library.notification.NotificationBuilder;
import m.client.push.library.utils.PushUtils;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initPushServer(Context context) {
        PushUtils.setStringToStorage("SERVER_INIT", "Y", context);
        Log.i(TAG, "push service started");
    }

    public void registerServiceAndUser(Context context, JSONObject user) {
        PushUtils.setStringToStorage("USER", String.valueOf(user), context);
        Log.i(TAG, "user registered: " + user);
    }

    public void pushMessageReceiveConfirm(Context context, String message) {
        PushUtils.setStringToStorage("RECEIVE_CONFIRM", message, context);
        Log.i(TAG, "received: " + message);
    }

    public void pushMessageReadConfirm(Context context, String message, String type) {
        PushUtils.setStringToStorage("READ_CONFIRM", message, context);
        Log.i(TAG, "read (" + type + "): " + message);
    }

    public static Notification customBuilder(Context context, NotificationBuilder b, PendingIntent intent, int icon) {
        String channel = b.mChannel_id != null ? b.mChannel_id
                : b.mChannel != null ? b.mChannel.getId() : context.getPackageName();
        NotificationCompat.Builder n = new NotificationCompat.Builder(context, channel)
                .setContentTitle(b.mTitle)
                .setContentText(b.mContentText)
                .setSmallIcon(b.mIcon != 0 ? b.mIcon : icon)
                .setLargeIcon(b.mLargeIcon)
                .setContentIntent(b.mIntent != null ? b.mIntent : intent)
                .setDeleteIntent(b.mdeleteIntent)
                .setAutoCancel(b.mCancel)
                .setPriority(b.mPriority)
                .setDefaults(b.mDefaults)
                .setStyle(b.mStyle)
                .setContentInfo(b.mContentInfo)
                .setSubText(b.mSubText)
                .setTicker(b.mTicker)
                .setNumber(b.mNumber)
                .setVisibility(b.mVisibility)
                .setCategory(b.mCategory)
                .setColor(b.mColor)
                .setOngoing(b.mOngoing)
                .setOnlyAlertOnce(b.mOnlyAlertOnce)
                .setLocalOnly(b.mLocalOnly)
                .setUsesChronometer(b.mChronometer)
                .setProgress(b.mProgressMax, b.mProgress, b.mProgressIndeterminate);
        if (b.mSoundUri != null) {
            n.setSound(b.mSoundUri);
        }
        if (b.mVibrate != null) {
            n.setVibrate(b.mVibrate);
        }
        if (b.mGroupKey != null && !b.mGroupKey.isEmpty()) {
            n.setGroup(b.mGroupKey).setGroupSummary(b.mGroupSummary);
        }
        if (b.ledOnMS > 0 || b.ledOffMS > 0) {
            n.setLights(b.ledARGB, b.ledOnMS, b.ledOffMS);
        }
        return n.build();
    }
}
