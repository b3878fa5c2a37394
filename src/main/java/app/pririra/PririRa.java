package app.pririra;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.launcher.LauncherConstants;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestClientManager;
import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.service.callquest.infopush.InfoPushView;
import com.pririra.service.callquest.infopush.InfoPushViewData;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.PririRaLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The CallQuest engine: keeps the services the server sent for the coming call, watches the call state
 * and, when the call ends in a state a service asks for, shows its info push view; otherwise it sends feedback
 */
public class PririRa {
    private static final PririRa instance = new PririRa();

    /** services waiting for their call */
    private static final List<CallQuestServiceData> sessionList = new ArrayList<>();
    /** the call state listeners registered for them */
    private static final List<TelephonyCallback> callList = new ArrayList<>();
    /** services not yet settled by a call end */
    private static final List<CallQuestServiceData> records = new ArrayList<>();
    private static boolean active = false;
    private static TelephonyManager telephonyManager;

    public static List<CallQuestServiceData> getSessionList() { return sessionList; }
    public static List<TelephonyCallback> getCallList() { return callList; }
    public static List<CallQuestServiceData> getRecords() { return records; }

    public static Context getContext() {
        return FallbackLauncher.getContext(FallbackLauncher.getInstance());
    }

    /** Whether the call went off hook */
    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /** Drops the services and listeners of an earlier call */
    public static void prepare() {
        unregisterAll();
        sessionList.clear();
        records.clear();
        active = false;
    }

    /** Keeps the services and listens to the call state for each */
    public static void dispatch(List<CallQuestServiceData> services) {
        Context context = getContext();
        if (services == null || context == null) return;
        sessionList.addAll(services);
        records.addAll(services);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return;
        for (CallQuestServiceData service : services) {
            CallStateFeedbackListener listener = new CallStateFeedbackListener(instance, service);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), listener);
            callList.add(listener);
        }
    }

    public int indexOfRecord(CallQuestServiceData service) {
        return records.indexOf(service);
    }

    public static void removeAt(PririRa owner, int index) {
        if (index >= 0 && index < records.size()) records.remove(index);
    }

    /**
     * Whether the service asked for this end of call: ended after talking, or ended while ringing
     */
    public static boolean checkCode(PririRa owner, byte code, int state) {
        if (code == LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_NONE) return true;
        if (state != TelephonyManager.CALL_STATE_IDLE) return false;
        byte end = active ? LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING
                : LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING;
        return (code & end) != 0;
    }

    public static void submitFeedback(PririRa owner, RequestFeedbackData feedbackData) {
        FeedbackUtil.sendFeedback(getContext(), feedbackData, CallQuestClientManager.getInstance().getPayloadData());
    }

    /** The service of that order is done: it no longer waits for the call */
    public static void removeEntry(int order) {
        for (int i = sessionList.size() - 1; i >= 0; i--) {
            if (sessionList.get(i).getEtcOrder() == order) {
                sessionList.remove(i);
                if (i < callList.size()) {
                    if (telephonyManager != null) telephonyManager.unregisterTelephonyCallback(callList.get(i));
                    callList.remove(i);
                }
            }
        }
    }

    /** Shows the service's info push view for the call */
    public static void recordCall(PririRa owner, CallQuestServiceData service, boolean show) {
        Context context = getContext();
        PririRaLog.d(LogTagA.decode(""), LogTagB.decode("") + service);
        if (show && context != null) {
            InfoPushView view = new InfoPushView(context, CallQuestClientManager.getInstance().getPayloadData(), service.getWebUrl());
            InfoPushViewData.setBannerWebView(view);
            view.show();
        }
        removeEntry(service.getEtcOrder());
    }

    /** Stops listening once no service waits */
    public static void refresh() {
        if (sessionList.isEmpty()) {
            unregisterAll();
            active = false;
        }
    }

    private static void unregisterAll() {
        if (telephonyManager != null) {
            for (TelephonyCallback callback : callList) telephonyManager.unregisterTelephonyCallback(callback);
        }
        callList.clear();
    }
}
