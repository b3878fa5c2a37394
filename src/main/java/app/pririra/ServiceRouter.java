/*
 * Decides how to act on an incoming Intent stored with its Context by attach. route tries
 * routeIntentData, routePushMessage and routeSession in that order and stops at the first that
 * returns true. The first two always return false, so only routeSession can end routing with true,
 * although either may already have started a foreground service through startForegroundFor. Each
 * handler parses the intent with its own parser, compares the parsed value to a decoded constant
 * and checks the network through checkNetwork. Refusals are reported through sendFeedback, which
 * sends a RequestFeedbackData with FeedbackSender.
 */
package app.pririra;

import com.pririra.util.CheckValidUtil;

import com.pririra.util.NotificationUtil;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.network.dto.ResponseServiceDataJsonData;
import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.service.visualars.textview.TVService;
import com.pririra.service.visualars.webview.WVService;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceRouter {
    /**
     * Both fields stay null until attach; route returns false without a context and the handlers
     * do nothing without an intent.
     */
    private Context context = null;
    private Intent intent = null;

    public void attach(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    /**
     * attach must run first. A true result means routeSession handled the intent.
     */
    public boolean route() {
        if (context == null) return false;

        CallMonitor monitor = CallMonitor.getInstance();
        boolean result = routeIntentData(monitor);
        if (result) return true;

        LaunchController launchController = LaunchController.getInstance();
        result = routePushMessage(launchController);
        if (result) return true;

        // The shared IntentWrapper receives the intent; a null wrapper makes routeSession return
        // false.
        return routeSession(IntentWrapper.getDefault());
    }

    private boolean routeSession(IntentWrapper container) {
        if (intent != null && context != null) {
            IntentParser parser = new IntentParser(intent);
            String action = parser.parse();

            // Any other action leaves this intent to no handler and route returns false.
            if (!LogMessages.decode("").equals(action)) {
                return false;
            }

            CallInfo callInfo = parser.getCallInfo();
            // On failure checkNetwork has already reported the result and, where it applies, the
            // feedback.
            if (!checkNetwork(intent, ResponseServiceDataJsonData.decode(""))) {
                return false;
            }

            if (container == null) {
                return false;
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat(LogMessages.decode(""));
            PririRaLog.d(ResponseServiceDataJsonData.decode(""), LogMessages.decode("") + dateFormat.format(new Date(System.currentTimeMillis())));
            container.setIntent(intent);

            PhoneInfoStore instance = PhoneInfoStore.getInstance();
            // Both stores are initialized with the context before their fields are read just
            // below.
            instance.init(context);

            PreferenceStore2 preferenceStore = PreferenceStore2.getInstance();
            preferenceStore.initialize(context);

            // Only when both store values differ from their constants does the call type decide;
            // otherwise feedback is sent and the method returns false.
            if (!ResponseServiceDataJsonData.decode("").equals(instance.getField16())
                    && !LogMessages.decode("").equals(preferenceStore.getField5())
            ) {
                String type = callInfo.getType();
                // A non-null type other than the first constant always returns true. Only the
                // second constant opens VLWebView with the link value, and no activity starts for
                // other types. A null type or the first constant goes to FallbackLauncher, whose
                // run result is returned.
                if (type != null && !type.equalsIgnoreCase(ResponseServiceDataJsonData.decode(""))) {
                    if (type.equalsIgnoreCase(LogMessages.decode(""))) {
                        Intent linkIntent = new Intent(context, VLWebView.class);
                        linkIntent.putExtra(ResponseServiceDataJsonData.decode(""), LogMessages.decode(""));
                        linkIntent.putExtra(ResponseServiceDataJsonData.decode(""), callInfo.getLinkValue());
                        // NEW_TASK is required when starting an activity from a context that is
                        // not an Activity; the other flags allow separate tasks kept out of
                        // recents.
                        linkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                        try {
                            context.startActivity(linkIntent);
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }

                    return true;
                }

                FallbackLauncher registrationController = FallbackLauncher.getInstance();
                registrationController.init(context, KeyType.DEFAULT);
                return registrationController.run();
            } else {
                sendFeedback(ResponseServiceDataJsonData.decode(""), LogMessages.decode(""), intent);
            }
        }

        return false;
    }

    private boolean routePushMessage(LaunchController launchController) {
        if (intent != null && context != null) {
            PushMessage pushMessage = new PushMessage(intent);
            String action = pushMessage.parseIntent();

            if (!LogMessages.decode("").equals(action)) {
                return false;
            }

            if (!checkNetwork(intent, ResponseServiceDataJsonData.decode(""))) {
                return false;
            } else {
                String type = pushMessage.getType();
                // the start result is not passed on; routing continues with the next handler
                this.startForegroundFor(type, LogMessages.decode(""));
            }
        }

        return false;
    }

    /**
     * The second argument is the service class that is reported and that picks the service. The
     * first is only compared with a constant that stops the start. Callers pass the parsed type or
     * product name first.
     */
    private boolean startForegroundFor(String tag, String type) {
        PririRaLog.d(ResponseServiceDataJsonData.decode(""), LogMessages.decode("") + NotificationUtil.areNotificationEnabled(context, type));
        // With notifications disabled for this type, feedback is sent and nothing starts.
        if (!NotificationUtil.areNotificationEnabled(context, type)) {
            sendFeedback(ResponseServiceDataJsonData.decode(""), type, intent);
            return false;
        } else {
            // The whole start path runs only on API 26 and above. In power-save mode, API 28 and
            // above stops with a separate feedback code when the app is background-restricted;
            // otherwise feedback is sent and the start continues.
            if (Build.VERSION.SDK_INT >= 26) {
                PowerManager powerManager = (PowerManager) context.getSystemService(LogMessages.decode(""));
                if (powerManager.isPowerSaveMode()) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService(ResponseServiceDataJsonData.decode(""));
                        if (activityManager != null && activityManager.isBackgroundRestricted()) {
                            sendFeedback(LogMessages.decode(""), type, intent);
                            return false;
                        }
                    }

                    sendFeedback(ResponseServiceDataJsonData.decode(""), type, intent);
                }

                if (LogMessages.decode("").equals(tag)) {
                    return false;
                }

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(ResponseServiceDataJsonData.decode(""));
                // The existing WV notification is cancelled before a new service may post its own.
                notificationManager.cancel(NotificationUtil.WV_NOTIFICATION_ID);

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(LogMessages.decode(""));
                int callValue = telephonyManager.getCallState();

                // With no call in progress (idle), no service is started.
                if (callValue == TelephonyManager.CALL_STATE_IDLE) {
                    return false;
                }

                Intent result = null;
                // The type picks WVService or TVService; the incoming intent's extras are copied
                // to the service intent.
                if (type.equals(ResponseServiceDataJsonData.decode(""))) {
                    result = new Intent(context, WVService.class);
                } else if (type.equals(LogMessages.decode(""))) {
                    result = new Intent(context, TVService.class);
                }

                if (result != null) {
                    result.putExtras(intent.getExtras());
                }

                context.startForegroundService(result);
            }

            return true;
        }
    }

    /**
     * Reads a severity value from the intent's extras; only the matching constant passes on to the
     * network check.
     */
    private boolean routeIntentData(CallMonitor monitor) {
        if (intent == null || context == null) {
            return false;
        } else {
            IntentData intentData = new IntentData(intent);
            String messageRiskSeverity = intentData.readExtras();

            if (!ResponseServiceDataJsonData.decode("").equals(messageRiskSeverity)) {
                return false;
            } else if (!checkNetwork(intent, LogMessages.decode(""))) {
                return false;
            } else {
                // The product name goes in as the tag, with a fixed decoded service class.
                String productName = intentData.getProductName();
                // the start result is not passed on; routing continues with the next handler
                startForegroundFor(productName, ResponseServiceDataJsonData.decode(""));
                return false;
            }
        }
    }

    /**
     * Each call builds a fresh request with the current context and sends it together with the
     * original intent.
     */
    private void sendFeedback(String feedbackCode, String serviceClass, Intent intent) {
        RequestFeedbackData params = new RequestFeedbackData(context);
        params.setServiceClass(serviceClass);
        params.setFeedbackCode(feedbackCode);
        FeedbackSender feedbackSender = new FeedbackSender(context, params, intent);
        feedbackSender.send();
    }

    /**
     * Four outcomes. No connection sends -241 with one resource message plus feedback and gives
     * false. An unknown network type sends -241 with another message, without feedback, and gives
     * false. Below API 26 it sends -243 and gives false. Otherwise it gives true.
     */
    private boolean checkNetwork(Intent intent, String serviceClass) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(LogMessages.decode(""));

        if (!CheckValidUtil.getInstance().CheckValidNetworkConnected(context)) {
            sendResult2(-241, context.getResources()
                    .getString(ResourceUtil.getIdentifier(context, ResponseServiceDataJsonData.decode(""), LogMessages.decode(""))));
            sendFeedback(ResponseServiceDataJsonData.decode(""), serviceClass, intent);
            return false;
        } else {
            int networkType;
            // getDataNetworkType is used from API 30, where getNetworkType is deprecated.
            if (Build.VERSION.SDK_INT >= 30) {
                networkType = telephonyManager.getDataNetworkType();
            } else {
                networkType = telephonyManager.getNetworkType();
            }

            if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                sendResult2(-241, context.getResources().getString(ResourceUtil
                        .getIdentifier(context, LogMessages.decode(""), ResponseServiceDataJsonData.decode(""))));
                return false;
            }

            if (Build.VERSION.SDK_INT < 26) {
                sendResult2(-243, "");
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Forwards the code and message to the LauncherPririRa singleton.
     */
    private void sendResult2(int code, String message) {
        LauncherPririRa.getInstance().sendResult(code, message);
    }

    /**
     * The shared instance comes from InstanceHolder.
     */
    public static ServiceRouter getInstance() {
        return InstanceHolder.getInstance();
    }

    // XOR-decodes an obfuscated string constant, two characters at a time from the end
    public static String decode(String encoded) {
        // Same pairing as the other decoders with keys 0x44 and 0xf. For length 3, indexes 2 and 0
        // use 0x44 and index 1 uses 0xf.
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = encoded.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x44);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 0xf);
        }
        return new String(chars);
    }
}
