/*
 * Runs FCC registration work and result relaying on an IntentService worker thread, which takes
 * queued intents one at a time. onHandleIntent picks a path by action. handleFccRegistration
 * reports a result code through LauncherPririRa.sendResult and stops when an error or unregistered
 * extra is present or no launcher registration exists, and otherwise passes the token on.
 * postOnMainThread rebuilds a result intent as a package-scoped ordered broadcast sent from the
 * main looper.
 */
package com.pririra.launcher;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pririra.util.PririRaLog;

import ocs.StringDecoder;

/**
 * Handles FCC registration requests and forwards result intents as broadcasts.
 */
public class FCCIntentService extends IntentService {

    private static final String serviceTag = StringDecoder.decode("");

    private static final String extraRegistrationError = StringDecoder.decode("");
    private static final String extraGoogleUnregistered = StringDecoder.decode("");

    private static final String actionFccRegistration = StringDecoder.decode("");
    private static final String actionFccResult = StringDecoder.decode("");

    /**
     * The system creates the service through this no-argument constructor, and IntentService names
     * its worker thread after the given name.
     */
    public FCCIntentService() {
        super(StringDecoder.decode(""));
    }

    public FCCIntentService(String name) {
        super(name);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + action);

        if (action.equals(StringDecoder.decode(""))) {
            handleFccRegistration(context, intent);
        } else if (action.equals(StringDecoder.decode(""))) {
            postOnMainThread(context, intent);
        }
    }

    private void handleFccRegistration(Context context, Intent intent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        if (context == null || intent == null) return;

        // Each check returns after reporting, so at most one of these codes is sent per request,
        // in priority order -219, then -218, then -102.
        if (intent.getStringExtra(StringDecoder.decode("")) != null) {
            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            sendResult2(PririraConstants.PRIRIRA_RESULT_CODE_GOOGLE_REGISTRATION_ERROR, StringDecoder.decode(""));
            return;
        }

        if (intent.getStringExtra(StringDecoder.decode("")) != null) {
            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            sendResult2(PririraConstants.PRIRIRA_RESULT_CODE_GOOGLE_UNREGISTERED, StringDecoder.decode(""));

            return;
        }
        if (LauncherPririRa.getInstance().existLauncherRegistration() == false) {
            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            sendResult2(PririraConstants.PRIRIRA_RESULT_CODE_REGISTRATION_FAIL, StringDecoder.decode(""));
            return;
        }

        final String token = intent.getStringExtra(StringDecoder.decode(""));

        // The singleton is initialized with the application context before the token goes to
        // requestFCCRegistration; the token is null if its extra is missing.
        LauncherPririRa.getInstance().init(context);
        LauncherPririRa.getInstance().requestFCCRegistration(token);
    }

    private void sendResult2(int code, String msg) {
        LauncherPririRa.getInstance().sendResult(code, msg);
    }

    private void postOnMainThread(final Context context, final Intent intent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // The Runnable runs on the main thread rather than on the IntentService worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Intent resultIntent = new Intent();
                resultIntent.setPackage(context.getPackageName());
                resultIntent.setAction(intent.getAction());

                // Only the code and message extras carry over; a missing code becomes -220, and a
                // missing message is put as null.
                resultIntent.putExtra(
                        LauncherPririRa.extraResultCode,
                        intent.getIntExtra(LauncherPririRa.extraResultCode,
                                PririraConstants.PRIRIRA_RESULT_CODE_UNKNOWN));
                resultIntent
                        .putExtra(
                                LauncherPririRa.extraResultMessage,
                                intent.getStringExtra(LauncherPririRa.extraResultMessage));
                // No receiver permission is required, and ordered delivery reaches receivers one
                // at a time by priority.
                context.sendOrderedBroadcast(resultIntent, null);
            }

        });
    }
}
