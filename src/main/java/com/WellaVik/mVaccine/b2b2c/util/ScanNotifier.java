/*
 * Routes scan outcomes either to a scan screen or to notifications and broadcasts. dispatch is the
 * entry point. When the app's process is in the foreground and Global.isAppToApp is false, it
 * calls launchScan. Otherwise it either posts a result notification through
 * showResultNotification, or broadcasts a result code through broadcastResult and, for six known
 * codes, posts a notification through showNotification. Both notification methods build through
 * NotificationFactory.build, and each cancels and reposts under its own fixed ID. Resource IDs are
 * resolved by name at run time through getResourceId.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.WellaVik.mVaccine.b2b2c.StringResources;
import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScan;
import com.WellaVik.mVaccine.b2b2c.activity.ResultLogActivity;
import com.WellaVik.mVaccine.b2b2c.service.DetectionResultSendService;
import com.runtime.resource.text.Texts;
import com.solrelia.smartmedic.VLog;

import java.util.List;

public final class ScanNotifier {

    public static final String TAG = "";

    /**
     * Resolves a resource by name and type in the app's own package. Android's getIdentifier
     * returns 0 when nothing matches, and the getString calls below then throw
     * Resources.NotFoundException.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Only sets the result code and broadcasts it; closing the activity is left to the caller.
     */
    public static void finishWithResult(Activity activity, int code, String... message) {
        activity.setResult(code);
        broadcastResult(activity, code, message);
    }

    /**
     * Only the first element of message is sent; a null or empty varargs array adds no message
     * extra at all.
     */
    public static void broadcastResult(Context context, int code, String... message) {
        Intent intent = new Intent();
        String action = Texts.get("");
        intent.setAction(action);
        intent.putExtra(StringResources.get(""), code);
        if (message != null && message.length > 0) {
            intent.putExtra(Texts.get(""), message[0]);
        }
        // With flags 0 this lists receivers in any installed package that declare the action; the
        // loop below keeps only those of this app.
        List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        boolean pkgMatched = false;
        for (ResolveInfo info : list) {
            // Only receivers of this application get the result directly
            if (context.getPackageName().equalsIgnoreCase(info.activityInfo.applicationInfo.packageName)) {
                pkgMatched = true;
                VLog.log(TAG, StringResources.get("") + context.getPackageName() + Texts.get("") + action);
                VLog.log(TAG, StringResources.get("") + info.activityInfo.applicationInfo.packageName + Texts.get("") + info.activityInfo.name);
                // Each receiver gets its own copy, so setting the component does not change the
                // template used for the next match.
                Intent receiverIntent = new Intent(intent);
                receiverIntent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
                context.sendBroadcast(receiverIntent);
            }
        }
        // Fallback when this app declares no matching receiver: an implicit broadcast limited by
        // setPackage to this app. It carries only the code, not the message.
        if (!pkgMatched) {
            Intent packageIntent = new Intent();
            // insert at index 0 on an empty builder acts like append, so the action is the package
            // name followed by a looked-up suffix.
            String packageAction = new StringBuilder().insert(0, context.getPackageName()).append(StringResources.get("")).toString();
            packageIntent.setAction(packageAction);
            packageIntent.setPackage(context.getPackageName());
            packageIntent.putExtra(Texts.get(""), code);
            VLog.log(TAG, StringResources.get("") + packageAction);
            context.sendBroadcast(packageIntent);
        }
    }

    /**
     * Three cases: a null intent starts BackgroundScan with default extras; an intent whose marker
     * extra matches a looked-up value has its extras copied into a new BackgroundScan intent; any
     * other intent is started for a result.
     */
    public static void launchScan(Context context, Intent scanIntent) {
        if (scanIntent == null) {
            Intent intent = new Intent(context, BackgroundScan.class);
            // NEW_TASK is required because the context may be a service or receiver rather than an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Texts.get(""), StringResources.get(""));
            intent.putExtra(Texts.get(""), false);
            context.startActivity(intent);
        } else if (scanIntent.hasExtra(StringResources.get("")) && Texts.get("").equals(scanIntent.getStringExtra(StringResources.get("")))) {
            Intent intent = new Intent(context, BackgroundScan.class);
            intent.putExtras(scanIntent.getExtras());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Texts.get(""), false);
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(scanIntent, 777);
        }
    }

    public static void showResultNotification(Context context, Intent intent, String notificationMessage) {
        boolean soundNotification;
        boolean vibrateNotification;
        StringResources.get("");
        Texts.get("");
        // With no intent, sound and vibration stay off, and isPlusApp below keeps its default of
        // true.
        if (intent == null) {
            soundNotification = false;
            vibrateNotification = false;
        } else {
            soundNotification = intent.getBooleanExtra(StringResources.get(""), false);
            vibrateNotification = intent.getBooleanExtra(Texts.get(""), false);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(StringResources.get(""));
        // Cancelling first makes the post below replace any earlier result notification under the
        // same ID.
        manager.cancel(Global.MESSAGE_ID1);
        int sdkVersion = Build.VERSION.SDK_INT;
        // Channels exist only from API 26. Android updates only the name and description of a
        // channel that already exists, so the other settings here apply only when the channel is
        // first created.
        if (sdkVersion >= 26) {
            NotificationChannel channel = new NotificationChannel(Texts.get(""), StringResources.get(""), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(getResourceId(context, Texts.get(""), StringResources.get(""))));
            channel.enableLights(true);
            // -65536 is 0xFFFF0000, opaque red in ARGB.
            channel.setLightColor(-65536);
            channel.enableVibration(false);
            // The channel is silent and does not vibrate; the sound and vibrate flags are passed
            // to NotificationFactory.build instead.
            channel.setSound(null, null);
            // 0 is Notification.VISIBILITY_PRIVATE.
            channel.setLockscreenVisibility(0);
            // The vibrate flag also decides whether the channel shows a badge.
            channel.setShowBadge(vibrateNotification);
            manager.createNotificationChannel(channel);
        }
        boolean displayDetails = NotificationFactory.shouldShowDetails(context);
        boolean isPlusApp = true;
        if (intent != null) {
            isPlusApp = intent.getBooleanExtra(Texts.get(""), true);
        }
        Intent launchIntent = new Intent(context, ResultLogActivity.class);
        launchIntent.putExtra(StringResources.get(""), notificationMessage);
        launchIntent.putExtra(Texts.get(""), false);
        launchIntent.putExtra(StringResources.get(""), false);
        launchIntent.putExtra(Texts.get(""), false);
        launchIntent.putExtra(StringResources.get(""), displayDetails);
        launchIntent.putExtra(Texts.get(""), isPlusApp);
        launchIntent.putExtra(StringResources.get(""), Texts.get(""));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        new Intent(context, DetectionResultSendService.class);
        // The small icon resource name is chosen by API level, with 21 as the boundary.
        String iconKey = sdkVersion >= 21 ? StringResources.get("") : Texts.get("");
        String title = context.getString(getResourceId(context, StringResources.get(""), Texts.get("")));
        String appName = context.getString(getResourceId(context, StringResources.get(""), Texts.get("")));
        // appName fills both text arguments; notificationMessage reaches only ResultLogActivity
        // through launchIntent.
        manager.notify(Global.MESSAGE_ID1, NotificationFactory.build(context, pendingIntent, title, appName, appName, getResourceId(context, StringResources.get(""), iconKey), soundNotification, vibrateNotification));
    }

    /**
     * Unlike showResultNotification, this method needs a non-null intent, because it reads extras
     * from it right away.
     */
    public static void showNotification(Context context, String title, String content, Intent intent, int notificationId) {
        Texts.get("");
        StringResources.get("");
        boolean soundNotification = intent.getBooleanExtra(Texts.get(""), false);
        boolean vibrateNotification = intent.getBooleanExtra(StringResources.get(""), false);
        NotificationManager manager = (NotificationManager) context.getSystemService(Texts.get(""));
        // The same constant ID is cancelled and notified, so each call replaces the previous
        // notification from this method.
        manager.cancel(481747582);
        String appName = context.getString(getResourceId(context, StringResources.get(""), Texts.get("")));
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 26) {
            NotificationChannel channel = new NotificationChannel(StringResources.get(""), Texts.get(""), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(appName);
            channel.enableLights(true);
            channel.setLightColor(-65536);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(0);
            channel.setShowBadge(vibrateNotification);
            manager.createNotificationChannel(channel);
        }
        // notificationId serves only as the PendingIntent request code. Different result codes
        // therefore get separate PendingIntents but share one notification slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        String smallIconKey = sdkVersion >= 21 ? StringResources.get("") : Texts.get("");
        manager.notify(481747582, NotificationFactory.build(context, pendingIntent, title, content, content, getResourceId(context, StringResources.get(""), smallIconKey), soundNotification, vibrateNotification));
    }

    public static void dispatch(Context context, Intent intent) {
        boolean isForeground = MvcUtil.isProcessForeground(context, context.getPackageName());
        VLog.log(TAG, StringResources.get("") + isForeground);
        // In the foreground the scan is started directly, otherwise a notification is shown
        if (!isForeground || Global.isAppToApp) {
            if (intent == null) {
                VLog.log(TAG, Texts.get(""));
                showResultNotification(context, null, StringResources.get(""));
            } else if (intent.getIntExtra(Texts.get(""), -1) == -1) {
                if (intent.hasExtra(StringResources.get(""))) {
                    VLog.log(TAG, Texts.get(""));
                    showResultNotification(context, intent, intent.getStringExtra(StringResources.get("")));
                } else {
                    VLog.log(TAG, Texts.get(""));
                    showResultNotification(context, intent, "");
                }
            } else {
                VLog.log(TAG, StringResources.get(""));
                int resultCode = intent.getIntExtra(Texts.get(""), -1);
                String title = intent.getStringExtra(StringResources.get(""));
                String message = intent.getStringExtra(Texts.get(""));
                // The broadcast goes out for every result code, and the title extra, not the
                // message, becomes its message. A notification follows only for the six cases
                // below.
                broadcastResult(context, resultCode, title);
                switch (resultCode) {
                    case 1200:
                    case 1210:
                    case 1220:
                    case 1240:
                        // The result code doubles as the PendingIntent request code. For example,
                        // 1220 and 1250 get separate PendingIntents but share notification ID
                        // 481747582.
                        showNotification(context, context.getString(getResourceId(context, StringResources.get(""), Texts.get(""))), message, intent, resultCode);
                        return;
                    case 1250:
                        showNotification(context, context.getString(getResourceId(context, StringResources.get(""), Texts.get(""))), message, intent, resultCode);
                        return;
                    case 1260:
                        showNotification(context, context.getString(getResourceId(context, StringResources.get(""), Texts.get(""))), message, intent, resultCode);
                        return;
                    default:
                        return;
                }
            }
        } else {
            VLog.log(TAG, StringResources.get(""));
            // launchScan receives the intent unchanged, so a null intent here starts
            // BackgroundScan with default extras.
            launchScan(context, intent);
        }
    }
}
