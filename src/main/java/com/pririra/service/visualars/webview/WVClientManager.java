/*
 * Checks a payload and the stored agreement states, then starts a WVClientStartThread to set up
 * the web view clients, returning whether the start was accepted. Context, payload, clients,
 * service listener and the started flag are private. The public static accessors exist so that the
 * thread, the main-looper handler and the WVListener implementation, each built with this manager,
 * can read and change that state. createClients depends on the context and payload stored by
 * startWVClientManager, and stopService notifies and drops the service listener and releases both
 * clients. getInstance returns a shared instance from a holder.
 */
package com.pririra.service.visualars.webview;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;
import ocs.WVClientManagerHandler;
import ocs.WVClientManagerHolder;
import ocs.WVClientManagerListener;
import ocs.WVClientStartThread;

public class WVClientManager {
  private static final String TAG = StringDecoder.decode("");
  private Context context = null;
  private WVPayloadData payloadData = null;
  private WVServiceListener serviceListener = null;
  private boolean serviceStarted = false;
  private WVClient client = null;
  private WVWebChromeClient webChromeClient = null;

  private final int TIMEOUT_MS = 2000;
  /**
   * Bound to the main looper, so messages sent to it are handled on the UI thread whichever thread
   * sends them.
   */
  private final Handler handler = new WVClientManagerHandler(this, Looper.getMainLooper());

  public WVClientManager() {

  }

  /**
   * Also resets the comment-UI click flag; serviceStarted is left as it is, so callers that track
   * it must reset it through setServiceStarted.
   */
  private void stopService() {
    PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

    WVClient.setIsClickedFromCommentUI(false);
    if(serviceListener != null) {
      serviceListener.onStopService();
      serviceListener = null;
    }
    if(webChromeClient != null) {
      webChromeClient = null;
    }
    if(client != null) {
      client = null;
    }
  }

  private boolean createClients() {
    // overlay permission is required; devices before O are rejected
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!Settings.canDrawOverlays(context)) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payloadData);
        return false;
      }
    } else {
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payloadData);
      return false;
    }

    // Old clients are dropped first, so if the check below fails both fields stay null rather than
    // holding clients built from an earlier payload.
    client = null;
    webChromeClient = null;
    PririRaLog.d(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).
      append(payloadData.getProtocol()).append(StringDecoder.decode("")).
      append(payloadData.getHost()).append(StringDecoder.decode("")).
      append(payloadData.getPort()).append(StringDecoder.decode("")).
      append(payloadData.getRxMdn()).toString());
    // Host, port and RxMdn must all be non-blank; if one is missing, creation fails without any
    // feedback being sent.
    if(StringUtil.isBlank(payloadData.getHost()) || StringUtil.isBlank(payloadData.getPort()) ||
      StringUtil.isBlank(payloadData.getRxMdn())) {
      return false;
    }

    // The chrome client is built first because WVClient takes it in its constructor, along with
    // the shared listener.
    webChromeClient = new WVWebChromeClient(context);
    client = new WVClient(context, webChromeClient, payloadData, listener);
    return true;
  }

  /**
   * Returns false with no state change when context is null, and false with feedback when the
   * payload is null; otherwise both are stored before any further check, so a later rejection
   * still leaves them set.
   */
  public boolean startWVClientManager(Context context, WVPayloadData payloadData) {

    if(context == null) {
      return false;
    } else if(payloadData == null) {
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
      return false;
    }

    this.context = context;
    this.payloadData = payloadData;

    // The debug message is cleared and restarted with the payload's toString, so it describes only
    // this start.
    PririRaLog.clearDebugMessage();
    PririRaLog.setDebugMessage(new StringBuilder().append(StringDecoder.decode("")).append(this.payloadData.toString()).toString());

    // Both stores are initialized with the context before their agree state is read; if either
    // state equals its decoded value, feedback is sent and the start is refused.
    LauncherLocalData localData = LauncherLocalData.getInstance();
    localData.init(context);
    LauncherAgreementData agreeData = LauncherAgreementData.getInstance();
    agreeData.init(context);
    if(StringDecoder.decode("").equals(localData.getAgreeState()) || StringDecoder.decode("").equals(agreeData.getAgreeState())) {
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, this.payloadData);
      return false;
    }

    // debug log 출력
    PririraDebugListener debugListener = LauncherPririRa.getInstance().getDebugListener();
    if(debugListener != null) {
      PririRaLog.d(StringDecoder.decode(""), PririRaLog.getDebugMessage());
      debugListener.onDebugMessage(PririRaLog.getDebugMessage());
    }

    // creating thread
    WVClientStartThread thread = new WVClientStartThread(this, null);
    thread.start();

    return true;
  }

  /**
   * Created along with the instance and handed to each WVClient, so client events come back to
   * this manager.
   */
  private final WVListener listener = new WVClientManagerListener(this);

  public void setWVServiceListener(WVServiceListener listener) {
    this.serviceListener = listener;
  }

  public static WVClientManager getInstance() {
    return WVClientManagerHolder.getInstance();
  }

  public static boolean prepareClients(WVClientManager m) {
    return m.createClients();
  }

  public static Context getContext(WVClientManager m) {
    return m.context;
  }

  public static Handler getHandler(WVClientManager m) {
    return m.handler;
  }

  public static WVClient getClient(WVClientManager m) {
    return m.client;
  }

  public static WVPayloadData getPayloadData(WVClientManager m) {
    return m.payloadData;
  }

  public static void stopManager(WVClientManager m) {
    m.stopService();
  }

  public static boolean isServiceStarted(WVClientManager m) {
    return m.serviceStarted;
  }

  /**
   * Assigns the flag and returns the new value.
   */
  public static boolean setServiceStarted(WVClientManager m, boolean t) {
    return m.serviceStarted = t;
  }
}
