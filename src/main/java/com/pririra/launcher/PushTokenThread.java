/*
 * Obtains a Firebase Cloud Messaging registration token on a background thread. init stores the
 * context, sender id and Handler, and run then looks up a named FirebaseApp, creating it from
 * built-in options when the lookup throws. It asks that app's FirebaseMessaging for a token and
 * hands the asynchronous result to a TokenCompleteListener that receives this thread, whose static
 * getters expose the stored fields. init must come before start, otherwise
 * registrationFirebaseToken returns at once because the context is null.
 */
package com.pririra.launcher;

import android.content.Context;
import android.os.Handler;

import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import ocs.PushTokenThreadHolder;
import ocs.StringDecoder;
import ocs.TokenCompleteListener;

/**
 * プッシュ紐づけ用トークン取得用スレッド
 */
public class PushTokenThread extends Thread {
    private static final String tagPrefix = StringDecoder.decode("");

    private final static String apiKeyName = StringDecoder.decode("");

    private final static String keyName = StringDecoder.decode("");

    private final static String headerName = StringDecoder.decode("");

    private final static String bucketName = StringDecoder.decode("");

    private final static String databaseName = StringDecoder.decode("");

    private Context context = null;

    private String senderId = null;

    private Handler handler = null;

    /**
     * The instance comes from PushTokenThreadHolder, not from a constructor here.
     */
    public static PushTokenThread getInstance() {
        return PushTokenThreadHolder.getInstance();
    }

    /**
     * FirebaseApp初期化処理
     */
    public void registrationFirebaseToken() {
        if (context == null)
            return;
        /*
          Firebaseの初期化処理
         */
        FirebaseApp firebaseApp;
        // FirebaseApp.getInstance throws when no app with that name exists, so the catch is the
        // normal first-use path that creates it.
        try {
            firebaseApp = FirebaseApp.getInstance(StringDecoder.decode(""));
        } catch (Exception e) {
            try {
                FirebaseOptions options = new FirebaseOptions.Builder()
                        .setProjectId(StringDecoder.decode(""))
                        .setApplicationId(StringDecoder.decode(""))
                        .setApiKey(StringDecoder.decode(""))
                        .setDatabaseUrl(StringDecoder.decode(""))
                        .setStorageBucket(StringDecoder.decode(""))
                        .build();
                firebaseApp = FirebaseApp.initializeApp(context, options, StringDecoder.decode(""));
            } catch (Exception e2) {
                PririRaLog.printStackTrace(e2);
                // If creation fails too, feedback with the exception message is sent and no token
                // is requested.
                FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode("") + e2.getMessage(), StringDecoder.decode(""));
                return;
            }
        }

        // getToken returns a Task; the token reaches the listener later, possibly after run has
        // returned.
        firebaseApp.get(FirebaseMessaging.class).getToken()
                .addOnCompleteListener(new TokenCompleteListener(this));
    }

    public void init(Context context, String senderId, Handler handler) {
        // A null context leaves any earlier context, sender id and handler in place.
        if (context == null)
            return;
        this.context = context;
        this.senderId = senderId;
        this.handler = handler;
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + this.senderId);
    }

    /**
     * Static accessors taking the thread let code outside this class read its private fields.
     */
    public static Context getContext(PushTokenThread thread) {
        return thread.context;
    }

    public static Handler getHandler(PushTokenThread thread) {
        return thread.handler;
    }

    public static String getSenderId(PushTokenThread thread) {
        return thread.senderId;
    }

    @Override
    public void run() {
        registrationFirebaseToken();
    }
}
