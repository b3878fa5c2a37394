package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * How the scan screens and services report a result code to the app (ScanNotifier): 1000 no
 * malware, 1001 and 1100 malware found, 1111 a scan is already running, 12xx rooting, 1250 remote
 * control, 1300 notifications not allowed, 14xx the scan was left.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** The screen ends with the code as its result, which is broadcast too. */
    public static void sendResult(Activity activity, int code, String[] message) {
        ScanNotifier.finishWithResult(activity, code, message);
    }

    public static void sendResult(Context context, int code) {
        if (context instanceof Activity) {
            ScanNotifier.finishWithResult((Activity) context, code, new String[0]);
        } else {
            ScanNotifier.broadcastResult(context, code);
        }
    }

    public static void report(Activity activity, int code, String... message) {
        sendResult(activity, code, message);
    }

    public static void record(Activity activity, int code, String[] message) {
        sendResult(activity, code, message);
    }

    public static void sendRequest(Activity activity, int code) {
        sendResult(activity, code, new String[0]);
    }

    /** The code is broadcast to the app. */
    public static void sendMessage(Context context, int code, String... message) {
        ScanNotifier.broadcastResult(context, code, message);
    }

    public static void notifyStatus(Context context, int code) {
        sendMessage(context, code);
    }

    /** Notifications are needed (1300) or a detection asks for the user (1100): the app is told. */
    public static void requestPermission(Context context, int code) {
        sendMessage(context, code);
    }

    /** A result intent of a service: shown, or handed to the app, by ScanNotifier. */
    public static void sendResultIntent(Context context, Intent intent) {
        ScanNotifier.dispatch(context, intent);
    }

    public static void launch(Context context, Intent intent) {
        startActivity(context, intent);
    }

    /** Opens a scan screen from any context. */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
