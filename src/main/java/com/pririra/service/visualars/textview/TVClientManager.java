/*
 * Holds the state for one text-view session and gates its start: startTVClientManager checks its
 * inputs and two stored agree states, then starts a WatchDog with this manager. The handler,
 * listener and watchdog classes reach the private fields only through the static accessors, which
 * take the manager as an argument. createClient builds a TVClient only when the overlay permission
 * is granted. stopService notifies the registered TVServiceListener once and drops the client.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;
import com.pririra.util.FeedbackUtil;

import ocs.Decoder;
import ocs.TVClientHandler;
import ocs.TVClientListener;
import ocs.TVClientManagerHolder;
import ocs.WatchDog;

public class TVClientManager {

    private static final int retryInterval = 1000;    // 1 sec
    private static final int connectTimeout = 2000;    // 2 sec

    private Context context = null;
    private TVClient client = null;
    private TVPayloadData payloadData = null;
    private TVPayloadParser payloadParser = null;
    private boolean running = false;

    private TVServiceListener serviceListener = null;

    /**
     * Constructed with the main thread's Looper, so messages handled through it run on the UI
     * thread.
     */
    private final Handler handler = new TVClientHandler(this, Looper.getMainLooper());

    /**
     * One listener instance is passed to every TVClient this manager creates.
     */
    private final TVListener listener = new TVClientListener(this);

    // public functions
    public boolean startTVClientManager(Context context, TVPayloadData payloadData) {

        // A null context returns false without feedback, because sending feedback itself needs a
        // context.
        if (context == null) {
            return false;
        }

        if (payloadData == null) {
            FeedbackUtil.sendFeedback(context, Decoder.decode(""),
                    Decoder.decode(""), Decoder.decode(""));

            return false;
        }

        // Both fields are stored before the agreement check, so they stay set even when that check
        // later returns false.
        this.context = context;
        this.payloadData = payloadData;

        PririRaLog.clearDebugMessage();
        PririRaLog.setDebugMessage(Decoder.decode("")
                + payloadData.toString());

        // Each data singleton is initialised with the context before its agree state is read.
        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(context);

        LauncherAgreementData agreementData = LauncherAgreementData.getInstance();
        agreementData.init(context);

        // A match on either store is enough to reject the start; feedback then carries the
        // payload.
        if (Decoder.decode("").equals(localData.getAgreeState()) ||
                Decoder.decode("").equals(agreementData.getAgreeState())) {

            FeedbackUtil.sendFeedback(context, Decoder.decode(""),
                    null, payloadData);

            return false;
        }

        PririraDebugListener debugListener =
                LauncherPririRa.getInstance().getDebugListener();
        if (debugListener != null) {
            PririRaLog.d(Decoder.decode(""),
                    PririRaLog.getDebugMessage());

            debugListener.onDebugMessage(PririRaLog.getDebugMessage());
        }

        // Started only after every check passes; the watchdog receives this manager so it can use
        // the static accessors below.
        new WatchDog(this, null).start();

        return true;
    }

    public void setTVServiceListener(TVServiceListener listener) {
        serviceListener = listener;
    }

    // accessors used by the handler, listener and watchdog classes
    public static Context getContext(TVClientManager manager) {
        return manager.context;
    }

    public static Handler getHandler(TVClientManager manager) {
        return manager.handler;
    }

    public static TVPayloadData getPayloadData(TVClientManager manager) {
        return manager.payloadData;
    }

    public static TVPayloadParser getPayloadParser(TVClientManager manager) {
        return manager.payloadParser;
    }

    public static void stopService(TVClientManager manager) {
        manager.stopService();
    }

    public static boolean isRunning(TVClientManager manager) {
        return manager.running;
    }

    public static boolean createClient(TVClientManager manager, TVPayloadParser payloadParser) {
        return manager.createClient(payloadParser);
    }

    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setRunning(TVClientManager manager, boolean running) {
        manager.running = running;
        return running;
    }

    /**
     * The instance comes from TVClientManagerHolder; nothing here constructs a manager.
     */
    public static TVClientManager getInstance() {
        return TVClientManagerHolder.getInstance();
    }

    // private functions
    private boolean createClient(TVPayloadParser payloadParser) {

        // requires the draw-over-other-apps permission
        if (!Settings.canDrawOverlays(context)) {

            // Without the permission the method logs, sends feedback and returns false, leaving
            // any existing client in place.
            PririRaLog.d(Decoder.decode(""),
                    Decoder.decode(""));

            FeedbackUtil.sendFeedback(context, Decoder.decode(""), null, payloadData);
            return false;
        }

        // Replaces any earlier client; the new one uses the context and payload stored by
        // startTVClientManager.
        client = null;
        client = new TVClient(context, payloadData, listener);

        return true;
    }

    /**
     * The listener is cleared after its callback, so a second call does not notify it again.
     */
    private void stopService() {
        PririRaLog.i(Decoder.decode(""), Decoder.decode(""));

        if (serviceListener != null) {
            serviceListener.onStopService();
            serviceListener = null;
        }

        if (client != null) {
            client = null;
        }
    }
}
