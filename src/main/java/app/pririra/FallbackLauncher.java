/*
 * Runs one pass of a device registration flow against a remote service, with the branch chosen by
 * a KeyType mode: first registration, re-registration, renewal, unregistration, or a follow-up to
 * a parsed incoming call ticket. A caller first calls init on the shared instance with a Context
 * and a mode, then calls run. run refreshes stored settings, gathers device environment flags and
 * picks one send method. Each send method checks stored values in PrefStore, PreferenceStore, the
 * PhoneInfoStore held as session and the PreferenceStore2 held as simInfo, then passes a payload,
 * a URL and a callback to a requester. The static dispatch helpers let those callbacks reach the
 * private reply handlers, which store returned ids in the session and return a status string,
 * while failures go through reportError to LauncherPririRa.sendResult.
 */
package app.pririra;

import com.pririra.service.callquest.CallQuestServiceData;

import com.pririra.util.CheckValidUtil;

import com.pririra.util.DeviceUtil;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;
import com.pririra.util.ResourceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 등록/조회/갱신/해제 등 전체 흐름을 분기·조정하는 런처 클래스.
 */
public class FallbackLauncher {


    private static final String tag = PbkdfUtil.decode("");

    /**
     * Environment flags that collectEnvironment fills during run and that are passed unchanged
     * into the payload builders; all start false. isDataSaverOn, isDataRestricted and hasNfc are
     * only ever assigned true there, while the other two take whatever value the system reports.
     */
    private boolean isBackgroundRestricted = false;
    private boolean isDataSaverOn = false;
    private boolean isDataRestricted = false;
    private boolean isPowerSaving = false;
    private boolean hasNfc = false;

    /**
     * Set by init and read by run, resolveSource and buildRequestUrl to pick the branch, the base
     * URL and the per-mode URL option. Several methods declare a local ActionType named mode that
     * hides this field inside their bodies.
     */
    private KeyType mode;
    private Context context;
    /**
     * Captured from IntentWrapper's default at init time; retryPending parses it into the ticket.
     */
    private Intent intent;
    /**
     * Cleared by init and filled only by retryPending. sendPendingResult reads it without checking
     * it first.
     */
    private CallInfo ticket;
    private String sourceId;
    /**
     * Comes from PowerManager on API 26 and above. It is kept apart from isPowerSaving, which
     * comes from DeviceUtil, and both are sent in the payloads.
     */
    private boolean isPowerSaveMode = false;
    /**
     * Both stores are assigned in collectEnvironment. Every send method and reply handler that
     * touches them depends on run having called collectEnvironment first.
     */
    private PhoneInfoStore session;
    private PreferenceStore2 simInfo;

    /**
     * Returns false when no context has been set, when the stored value the chosen mode needs is
     * missing, or when the mode has no case here (d falls to default). Otherwise it returns true
     * once a send method has been started. True does not mean the request succeeded: the send
     * methods report their own failures through reportError and leave the reply to their
     * callbacks.
     */
    public boolean run() {

        if (context == null)
            return false;

        // loadSettings may write the SIM country into PhoneInfoStore before collectEnvironment
        // opens that same store as session. Every branch below needs the session and simInfo that
        // collectEnvironment assigns.
        loadSettings();

        collectEnvironment();

        // The launcher's registered flag is cleared at the start of every run. Only mode i sets it
        // back to true, right after it starts proceedWithRegistration.
        LauncherPririRa.getInstance().setLauncherRegistration(false);

        //디버그 정보 리셋
        PririRaLog.clearDebugMessage();

        PririRaLog.setDebugMessage(new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(mode.name()).append(PbkdfUtil.decode("")).toString());

        // This PrefStore handle is used only for the per-mode precondition checks in the switch.
        // The send methods open their own handle.
        PrefStore pref = PrefStore.getInstance();
        pref.open(context);

        switch (mode) {
            case g:

                PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

                // Stops the shared ExecutorHolder before a new registration starts.
                clearHistory(); //히스토리 초기화..


                //이전값이 없으면 종료..
                if (pref.getRawValue() == null) {
                    return false;
                }

                sendRegistration();
                break;

            case c:
                PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

                clearHistory(); //히스토리 초기화..


                //이전값이 없으면 종료..
                if (pref.getSecondary() == null) {
                    return false;
                }

                // Records the current time in the app's private SharedPreferences before the
                // registration checks run.
                saveTimestamp();
                // false makes a failed stored-value check silently clear or keep state through
                // handleFailure instead of reporting an error.
                proceedWithRegistration(false);
                break;

            case i:

                PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

                clearHistory(); //히스토리 초기화..

                //이전값이 없으면 종료..
                if (pref.getSecondary() == null) {
                    return false;
                }
                // The same secondary-value check and timestamp write are repeated below before the
                // version step.
                saveTimestamp();

                //이전값이 없으면 종료..
                if (pref.getSecondary() == null) {
                    return false;
                }

                //상태값을 다시 세팅..
                saveTimestamp();

                //버전이 변경 되었을 경우 update
                PreferenceStore preferenceStore = PreferenceStore.getInstance();
                // If the installed app version differs from the stored one, compared ignoring
                // case, the new version is saved and committed before registration continues. A
                // null version skips the update.
                preferenceStore.open(context);
                String ver = getAppVersion(context);
                String currentVersion = preferenceStore.readTextOrVersion();
                if (ver != null && !ver.equalsIgnoreCase(currentVersion)) {
                    preferenceStore.saveName(ver);
                    preferenceStore.commit();
                }

                // true makes every failed check inside proceedWithRegistration report an error
                // through handleFailure. The launcher is then flagged as registered even though
                // the request may still fail later.
                proceedWithRegistration(true);
                //런처로 등록되었다는것을 통지
                LauncherPririRa.getInstance().setLauncherRegistration(true);
                break;
            case k:

                PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

                // retryPending parses the launching intent into the ticket and decides between
                // re-registration, a pending request or a full ticket request.
                retryPending();
                break;
            case a:

                PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

                // Sends using the ticket field as it stands; this mode does not parse the intent
                // first.
                sendPendingResult();
                break;
            case F:
            case l:
                PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

                // Both F and l need a non-empty decrypted value, and either null or a zero-length
                // string ends run with false. The branch below only selects the re-register flag
                // passed to submitRequest, and the decrypted value is read again for the call.
                String Value = pref.getDecrypted();
                if (Value == null || Value.length() == 0) {
                    return false;
                }
                if (mode.equals(LogJsonBuilder.decodeXor(""))) {
                    submitRequest(pref.getDecrypted(), true);
                } else {
                    submitRequest(pref.getDecrypted(), false);
                }
                break;
            case D:

                PririRaLog.d(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));

                // sendRenewal needs valid simInfo data and stored session values, and reports an
                // error for each one that is missing.
                sendRenewal();
                break;

            case A:
                PririRaLog.d(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));

                // sendUnregistration reports an error when the session has no stored values.
                sendUnregistration();
                break;

            default:
                return false;
        }

        return true;
    }

    /**
     * Resets only the context, ticket, intent and mode. The environment flags, session and simInfo
     * stay as they are until the next run calls collectEnvironment.
     */
    public void init(Context context, KeyType mode) {
        this.context = context;
        this.ticket = null;
        this.intent = IntentWrapper.getDefault().getIntent();
        this.mode = mode;
    }

    public static FallbackLauncher getInstance() {
        return SingletonHolder3.getInstance();
    }

    public KeyType getMode() {
        return mode;
    }

    /**
     * These static helpers each forward to a private handler or field of the given instance. They
     * let the separate callback and handler classes read the instance's state and reach its reply
     * logic without widening access.
     */
    public static String dispatchNoticeReply(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode) {
        return FallbackLauncher.handleNoticeReply(responseModelData, resultCode);
    }

    public static String dispatchClientReply(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode) {
        return FallbackLauncher.handleClientReply(responseModelData, resultCode);
    }

    public static String dispatchFinalReply(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode) {
        return FallbackLauncher.handleFinalReply(responseModelData, resultCode);
    }

    public static String dispatchCodeReply(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode) {
        return FallbackLauncher.handleCodeReply(responseModelData, resultCode);
    }

    /**
     * Lets a callback run resetRegistration, which rewrites PrefStore and may clear the session or
     * report an error.
     */
    public static void resetState(FallbackLauncher FallbackLauncher) {
        FallbackLauncher.resetRegistration();
    }

    public static Context getContext(FallbackLauncher FallbackLauncher) {
        return FallbackLauncher.context;
    }

    public static Intent getIntent(FallbackLauncher FallbackLauncher) {
        return FallbackLauncher.intent;
    }

    public static String dispatchTokenReply(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode) {
        return FallbackLauncher.handleTokenReply(responseModelData, resultCode);
    }

    public static String dispatchResponse(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode, String version) {
        return FallbackLauncher.handleResponse(responseModelData, resultCode, version);
    }

    public static CallInfo getTicket(FallbackLauncher FallbackLauncher) {
        return FallbackLauncher.ticket;
    }

    public static PhoneInfoStore getSession(FallbackLauncher FallbackLauncher) {
        return FallbackLauncher.session;
    }

    /**
     * Forwards to onFinished, which has an empty body.
     */
    public static void onDone(FallbackLauncher FallbackLauncher) {
        FallbackLauncher.onFinished();
    }

    /**
     * Lets a callback report a status code through reportError, which maps it to a result code and
     * message.
     */
    public static void reportStatus(FallbackLauncher FallbackLauncher, String status) {
        FallbackLauncher.reportError(status);
    }

    public static String dispatchSaveReply(FallbackLauncher FallbackLauncher, ResponseModelData responseModelData, String resultCode) {
        return FallbackLauncher.handleSaveReply(responseModelData, resultCode);
    }

    /**
     * Runs the device checks in a fixed order and returns true at the first one that matches. The
     * checks are: a fixed file path exists, a marker file exists in one of the listed directories,
     * a command's output contains a marker, a scan driven by an environment variable matches,
     * Build.TAGS contains a marker, and finally a command can be started. The last check counts a
     * successful exec as a match, and any exception from exec means false.
     */
    private boolean isDeviceRooted() {

        String buildTags = Build.TAGS;
        PririRaLog.e(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(buildTags).toString());

        if (new File(PbkdfUtil.decode("")).exists()) {
            PririRaLog.e(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));
            return true;
        }

        if (hasMarkerFile()) {
            PririRaLog.e(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));
            return true;
        }

        if (commandOutputMatches()) {
            PririRaLog.e(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));
            return true;
        }

        if (environmentScanMatches()) {
            return true;
        }

        if (buildTags != null && buildTags.contains(LogJsonBuilder.decodeXor(""))) {
            return true;
        }

        try {
            Runtime.getRuntime().exec(LogJsonBuilder.decodeXor(""));
            PririRaLog.e(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));
            return true;
        } catch (Exception e) {
            PririRaLog.e(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));
            return false;
        }
    }

    /**
     * Formats the current time with SimpleDateFormat in Locale.KOREA and appends fixed fragments.
     * isDB chooses one of two middle fragments: proceedWithRegistration passes true and
     * sendRegistration passes false. A new formatter is made on each call, so no formatter state
     * is shared.
     */
    private String buildTimestamp(boolean isDB) {
        Date date = new Date();

        SimpleDateFormat sf = new SimpleDateFormat(PbkdfUtil.decode(""), Locale.KOREA);

        StringBuilder buf = new StringBuilder(sf.format(date));
        buf.append(LogJsonBuilder.decodeXor(""));
        buf.append(PbkdfUtil.decode(""));
        buf.append(LogJsonBuilder.decodeXor(""));
        if (isDB) {
            buf.append(PbkdfUtil.decode(""));
        } else {
            buf.append(LogJsonBuilder.decodeXor(""));
        }
        buf.append(PbkdfUtil.decode(""));
        return buf.toString();
    }

    /**
     * Assigns session and simInfo and sets the device flags. Data saver counts as on only when
     * getRestrictBackgroundStatus equals RESTRICT_BACKGROUND_STATUS_ENABLED. Power save mode is
     * read on API 26 and above, and background restriction on API 28 and above. The current debug
     * message is handed to the launcher's debug listener when one is set.
     */
    private void collectEnvironment() {

        session = PhoneInfoStore.getInstance();
        session.init(context);

        simInfo = PreferenceStore2.getInstance();
        simInfo.initialize(context);

        PririraDebugListener debugListener = LauncherPririRa.getInstance().getDebugListener();

        // sourceId is copied from simInfo's user id and sent in the ticket and registration
        // payloads.
        sourceId = simInfo.getUserId();

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(PbkdfUtil.decode(""));
        if (cm != null) {
            int RestrictBackgroundStatus = cm.getRestrictBackgroundStatus();
            if (ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED == RestrictBackgroundStatus) {
                isDataSaverOn = true;
            }
        }

        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(isDataSaverOn).toString());

        if (Build.VERSION.SDK_INT >= 26) {
            PowerManager pm = (PowerManager) context.getSystemService(LogJsonBuilder.decodeXor(""));
            if (pm != null) {
                isPowerSaveMode = pm.isPowerSaveMode();
            }

        }

        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(PbkdfUtil.decode(""));
            if (activityManager != null) {
                isBackgroundRestricted = activityManager.isBackgroundRestricted();
            }

            PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(isBackgroundRestricted).toString());
        }

        // The data network check runs only when the permission is granted. On API 30 (R) and above
        // it uses getDataNetworkType, and below that getNetworkType. NETWORK_TYPE_UNKNOWN marks
        // data as restricted, and any other type leaves the flag as it was.
        int permissionCheck = context.checkSelfPermission(LogJsonBuilder.decodeXor(""));
        if (PackageManager.PERMISSION_GRANTED == permissionCheck) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(PbkdfUtil.decode(""));
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (tm.getDataNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                        isDataRestricted = true;
                    }
                } else {
                    if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                        isDataRestricted = true;
                    }
                }

                PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(isDataRestricted).toString());
            }
        }

        isPowerSaving = DeviceUtil.isPowerSaveMode(context);

        // hasNfc depends only on whether a default NFC adapter exists; whether NFC is switched on
        // is not checked.
        if (NfcAdapter.getDefaultAdapter(this.context) != null) {
            hasNfc = true;
        }

        if (debugListener != null) {
            debugListener.onDebugMessage(PririRaLog.getDebugMessage());
        }
    }

    /**
     * Reads the SIM number from PhoneInfoStore. Only when it is non-empty and starts with a fixed
     * prefix is it passed to ConfigDecoder.parseValue. A non-empty parsed value is stored as the
     * SIM country and committed, and an empty one leaves the store unchanged.
     */
    private void loadSettings() {

        PhoneInfoStore phoneInfoStore = PhoneInfoStore.getInstance();
        phoneInfoStore.init(context);

        String bootCode = phoneInfoStore.getSimNumber();
        PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(bootCode).toString());
        if (!StringUtils.isEmpty(bootCode) && bootCode.startsWith(PbkdfUtil.decode(""))) {
            String value = ConfigDecoder.parseValue(bootCode, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""),false);

            PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(value).toString());

            if (!StringUtils.isEmpty(value)) {
                phoneInfoStore.setSimCountry(value);
                phoneInfoStore.commitEdits();
            }
        }
    }

    /**
     * Picks the base request URL. With a non-empty flowCode, ConfigTable is loaded from it and
     * asked for the mode's value. An empty value falls back to a default, and mode A returns its
     * own constant. With no flowCode, PreferenceStore's flag selects one of two pairs of
     * constants, again with a separate one for mode A.
     */
    private String resolveSource(String flowCode) {

        PririRaLog.d(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));

        if (!StringUtils.isEmpty(flowCode)) {
            ConfigTable configTable = ConfigTable.getInstance();
            configTable.load(context, flowCode);

            String flow = configTable.getValue(mode);
            if (StringUtils.isEmpty(flow)) {

                if (mode.equals(KeyType.A)) {

                    return PbkdfUtil.decode("");
                }

                flow = LogJsonBuilder.decodeXor("");
            }

            return flow;

        } else {
            //설정값에 따라서
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            preferenceStore.open(context);

            PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(preferenceStore).toString());

            if (preferenceStore.readFlagWithFallback()) {

                if (mode.equals(KeyType.A)) {
                    return PbkdfUtil.decode("");
                }
                return LogJsonBuilder.decodeXor("");

            } else {

                if (mode.equals(KeyType.A)) {
                    return PbkdfUtil.decode("");
                }
                return LogJsonBuilder.decodeXor("");
            }
        }
    }

    /**
     * Handles an incoming call ticket. The intent parser's return code either reports an error or
     * falls back to proceedWithRegistration(false). After that, a missing ticket reports an error,
     * and missing stored session values or an empty stored SIM operator or user name reset the
     * registration. A changed SIM operator or device model is written back to the session. The
     * stored number, the ticket number and the device number are then compared to choose between
     * re-registration, a pending request and a full ticket request.
     */
    private void retryPending() {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        IntentParser mIntentParser = new IntentParser(intent);

        String returnCode = mIntentParser.parse();

        // Two parser return codes are handled before the ticket is read. One is an error, and the
        // other switches to the normal re-registration path with silent failure handling.
        if (LogJsonBuilder.decodeXor("").equals(returnCode)) {

            reportError(PbkdfUtil.decode(""));

            return;
        } else if (LogJsonBuilder.decodeXor("").equals(returnCode)) {
            proceedWithRegistration(false);
            return;
        }

        ticket = mIntentParser.getCallInfo();

        if (ticket == null) {
            reportError(PbkdfUtil.decode(""));
            return;
        }

        if (!session.hasStoredValues()) {
            resetRegistration();
            return;
        }

        String simNumber = session.getIdentifier();
        String simnumber = getSimOperator();

        if (StringUtils.isEmpty(simNumber)) {
            resetRegistration();
            return;
        }

        // An empty current SIM operator is reported as an error rather than reset. getSimOperator
        // returns null when there is no network, no permission or no telephony feature, so any of
        // these ends up here.
        if (StringUtils.isEmpty(simnumber)) {
            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }
        // The stored SIM operator is overwritten with the current one when they differ, so a SIM
        // change does not stop the flow.
        if (!simNumber.equals(simnumber)) {
            session.setSimSerial(simnumber);
            session.commitEdits();
        }

        String phoneNumber = session.getUserName();
        String simSerialNumber = DeviceUtil.getDeviceModelName();

        if (StringUtils.isEmpty(phoneNumber)) {
            resetRegistration();
            return;
        }

        // The current device model name replaces the stored value when they differ.
        if (!phoneNumber.equals(simSerialNumber)) {
            session.setTimestampValue(simSerialNumber);
            session.commitEdits();
        }


        PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(ticket.toString()).toString());
        PririRaLog.setDebugMessage(new StringBuilder()
                .insert(0, PbkdfUtil.decode(""))
                .append(ticket.toString()).toString());

        // This local hides the mode field, so the rest of this method sees the ActionType, not the
        // KeyType.
        ActionType mode;

        try {
            // modelNumber is the session's stored normalized number, token is the ticket's number
            // and history is the device's phone number. The checks below compare these three
            // values.
            String modelNumber = session.getNormalizedNumber();
            String token = ticket.getNumber();
            String history = DeviceUtil.getDevicePhoneNumber(context);
            String passport = ticket.getTypeCode();
            String faceID = ticket.getStatusCode();
            String phone = ticket.getOption();

            // When the ticket's type or status code matches a constant, the stored number is
            // re-registered only if the option is set to something other than a fixed value and
            // the stored number differs from the device number. Otherwise the ticket is sent as a
            // pending request. Either way the method stops here.
            if (LogJsonBuilder.decodeXor("").equals(passport) || PbkdfUtil.decode("").equals(faceID)) {

                if (phone != null && !phone.equals(LogJsonBuilder.decodeXor("")) && modelNumber != null && !modelNumber.equals(history)) {
                    submitRequest(modelNumber, true);
                } else {
                    sendPendingRequest(ticket);
                }
                return;
            }

            // With a usable option, any disagreement among the three numbers re-registers with the
            // ticket's number. For example, stored "A", ticket "A" and device "B" pass the first
            // test but fail the second, so submitRequest(token, true) runs. resetRegistration runs
            // as soon as submitRequest returns, without waiting for its reply.
            if (phone != null && !phone.equals(PbkdfUtil.decode("")) && ((modelNumber != null && !modelNumber.equals(token)) || (history != null && !history.equals(modelNumber)) || (token != null && !token.equals(history)))) {
                submitRequest(token, true);
                resetRegistration();
                return;
            }

            mode = getRequestConfig();
            // When all numbers agree, the full payload is built from the session, the ticket and
            // every environment flag, and it is sent to the URL carried by the ticket rather than
            // to buildRequestUrl's result.
            String request = ConstantPool.build(mode, session, ticket, getDeviceId(), isDataSaverOn, isPowerSaveMode, isBackgroundRestricted, isDataRestricted, isPowerSaving, hasNfc, canShowFullScreenIntent(), sourceId, getAppVersion(context));

            BackgroundRequester requester = new BackgroundRequester();
            String requestUrl = ticket.getRequestUrl();
            requester.requestWithListener(new ServiceCallback(this), requestUrl, request, mode, LogJsonBuilder.decodeXor(""));

        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(ex.getMessage()).toString());
            }
        }
    }

    /**
     * Turns a status code into a numeric result and a localized message and sends both through
     * LauncherPririRa.sendResult. status must be non-null because its hashCode is taken, and
     * context must be set because every branch reads its resources. The current debug message is
     * then handed to the debug listener if one exists.
     */
    private void reportError(String status) {

        PririraDebugListener debugListener = LauncherPririRa.getInstance().getDebugListener();

        PririRaLog.i(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(status).toString());
        int resultCode = 0;
        String resultMessage = "";

        // the status code is matched by its hash first, then by its value
        int statusIndex;
        // A hash match alone is not enough: each case confirms with equals and otherwise gives -1.
        // For example, a status whose hash is 1745788 and that equals its constant gives index 1
        // and then result code -201. A different string with the same hash gives -1 and falls to
        // the default, -220.
        switch (status.hashCode()) {
            case 1477632:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 11 : -1;
                break;
            case 1596797:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 0 : -1;
                break;
            case 1596805:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 13 : -1;
                break;
            case 1596928:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 2 : -1;
                break;
            case 1597084:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 14 : -1;
                break;
            case 1597757:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 16 : -1;
                break;
            case 1597758:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 17 : -1;
                break;
            case 1745752:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 6 : -1;
                break;
            case 1745753:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 7 : -1;
                break;
            case 1745754:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 8 : -1;
                break;
            case 1745783:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 10 : -1;
                break;
            case 1745786:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 9 : -1;
                break;
            case 1745788:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 1 : -1;
                break;
            case 1745789:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 4 : -1;
                break;
            case 1745814:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 3 : -1;
                break;
            case 1745816:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 5 : -1;
                break;
            case 1745818:
                statusIndex = status.equals(PbkdfUtil.decode("")) ? 15 : -1;
                break;
            case 1745845:
                statusIndex = status.equals(LogJsonBuilder.decodeXor("")) ? 12 : -1;
                break;
            default:
                statusIndex = -1;
                break;
        }

        switch (statusIndex) {
            case 0:
                resultCode = -104;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 1:
                resultCode = -201;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 2:
                resultCode = -206;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 3:
                resultCode = -213;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 4:
                resultCode = -214;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 5:
                resultCode = -215;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 6:
                resultCode = -216;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 7:
                resultCode = -217;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 8:
                resultCode = -212;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 9:
                // Indices 9 and 10 both send -101, each with its own message resource.
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                resultCode = -101;
                break;
            case 10:
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                resultCode = -101;
                break;
            case 11:
                // Index 11 sets only a message, so resultCode keeps its starting value of 0.
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 12:
                resultCode = -230;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 13:
                resultCode = -231;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 14:
                resultCode = -240;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 15:
                resultCode = -241;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
            case 16:
            // Indices 16 and 17 return without sending a result or passing the debug message to
            // the listener.
            case 17:
                return;
            default:
                resultCode = -220;
                resultMessage = context.getResources().getString(ResourceUtil.getIdentifier(context, LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")));
                break;
        }

        LauncherPririRa.getInstance().sendResult(resultCode, resultMessage);

        if (debugListener != null) {
            debugListener.onDebugMessage(PririRaLog.getDebugMessage());
        }
    }

    /**
     * Handles the main registration reply. A null response or message, three specific messages,
     * and any message KeyMatcher does not accept each refresh the session from the SIM and return
     * a constant. An accepted message stores the PrefStore secondary value, the third argument
     * (passed as version by dispatchResponse), the management number and the client id. It also
     * copies simInfo into the session when simInfo has valid data, clears simInfo, commits and
     * syncs the stored version. Only one accepted message goes on to dispatch the service data.
     */
    private String handleResponse(ResponseModelData responseData, String message, String url) {

        if (responseData == null || message == null) {
            //반환값이 올바르지 않습니다.
            session.refreshFromSim();
            return LogJsonBuilder.decodeXor("");
        }

        PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(message).toString());

        if (PbkdfUtil.decode("").equals(message)) {
            session.refreshFromSim();
            return LogJsonBuilder.decodeXor("");
        } else if (PbkdfUtil.decode("").equals(message)) {
            session.refreshFromSim();
            return LogJsonBuilder.decodeXor("");
        } else if (PbkdfUtil.decode("").equals(message)) {
            session.refreshFromSim();
            return LogJsonBuilder.decodeXor("");
        } else if (KeyMatcher.matchesAnyKey(message)) {
            PrefStore preferenceStore = PrefStore.getInstance();
            preferenceStore.open(context);

            //결과값 저장
            session.setCountryValue(preferenceStore.getSecondary());
            session.setVersionName(url);
            session.setModelCode(responseData.getMngNumber());
            session.setNetworkType(responseData.getClientID());
            session.refreshAll();

            if (simInfo.hasValidData()) {
                session.setTokenValue(simInfo.getName());
                session.setCarrierName(simInfo.getUserId());
                session.setStateValue(simInfo.getSessionId());
                // simInfo is cleared only after its values have been copied into the session, and
                // the single commitEdits below persists both the reply fields and the copied
                // values.
                simInfo.clearAll();
            }
            session.commitEdits();

            syncState();

            if (LogJsonBuilder.decodeXor("").equals(message)) { //리턴 메시지 결과 값 처리
                return buildDebugLog(responseData.getServiceData());
            } else {
                return PbkdfUtil.decode("");
            }

        } else {
            session.refreshFromSim();
            return PbkdfUtil.decode("");
        }
    }

    /**
     * Writes the current app version into PreferenceStore when initDefaults succeeds and the
     * stored version differs, compared ignoring case. Otherwise it returns without changing
     * anything.
     */
    private void syncState() {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        PreferenceStore prefs = PreferenceStore.getInstance();
        prefs.open(context);

        if (!prefs.initDefaults()) {
            return;
        }

        String ver = getAppVersion(context);

        String currentVersion = prefs.readTextOrVersion();

        if (ver.equalsIgnoreCase(currentVersion)) {
            return;
        }

        prefs.saveName(ver);
        prefs.commit();
    }

    /**
     * Re-registers only when the stored state still matches the device. The device phone number
     * must be present, or an error is reported. The stored normalized number must be non-empty and
     * equal to it ignoring case, and needsReregistration must be false. The stored SIM operator
     * and user name must also be non-empty, and changed values are written back. Each failed check
     * goes to handleFailure(isSync), except the missing device number and missing current SIM
     * operator, which report errors directly.
     */
    private void proceedWithRegistration(boolean isSync) {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        if (!session.hasStoredValues()) {
            handleFailure(isSync);
            return;
        }

        String provider = DeviceUtil.getDevicePhoneNumber(context);

        String value = session.getNormalizedNumber();

        if (provider == null || provider.length() == 0) {

            PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }

        // These two branches only log whether the numbers match. The decision is made by the
        // checks that follow.
        if (!StringUtils.isEmpty(provider) && provider.equals(value)) {
            PririRaLog.d(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));
        } else {
            PririRaLog.d(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));
        }

        if (StringUtils.isEmpty(value)) {
            handleFailure(isSync);
            return;
        } else if (!value.equalsIgnoreCase(provider)) {
            handleFailure(isSync);
            return;
        }

        if (needsReregistration()) {
            handleFailure(isSync);
            return;
        }

        String phoneNumberC = session.getHostName();
        PrefStore pref = PrefStore.getInstance();
        pref.open(context);
        String phoneNumberNew = pref.getSecondary();

        // A non-empty PrefStore secondary value that differs from the session's host name replaces
        // the stored country value before the request is built.
        if (!StringUtils.isEmpty(phoneNumberNew) && !phoneNumberNew.equals(phoneNumberC)) {
            session.setCountryValue(phoneNumberNew);
            session.commitEdits();
        }

        String simSerialNumber = session.getIdentifier();
        String simSerialNumberNew = getSimOperator();

        if (StringUtils.isEmpty(simSerialNumber)) {
            handleFailure(isSync);
            return;
        } else if (StringUtils.isEmpty(simSerialNumberNew)) {
            reportError(PbkdfUtil.decode(""));
            return;
        } else if (!simSerialNumber.equals(simSerialNumberNew)) {
            session.setSimSerial(simSerialNumberNew);
            session.commitEdits();
        }

        String subscriberId = session.getUserName();
        String subscriberIdNew = DeviceUtil.getDeviceModelName();

        if (StringUtils.isEmpty(subscriberId)) {
            handleFailure(isSync);
            return;
        } else if (!subscriberId.equals(subscriberIdNew)) {
            session.setTimestampValue(subscriberIdNew);
            session.commitEdits();
        }
        try {
            ActionType mode = getRequestConfig();
            // The payload includes simInfo and a timestamp built with isDB true, and TaskCallback
            // receives the reply. An exception is logged and then onFinished is called.
            String request = StringResolver.build(mode, session, simInfo, getDeviceId(), isDataSaverOn, isPowerSaveMode, isBackgroundRestricted, isDataRestricted, isPowerSaving, hasNfc, canShowFullScreenIntent(), sourceId, buildTimestamp(true), getAppVersion(context));
            String requestUrl = buildRequestUrl();

            StringKeyB requester = new StringKeyB();
            requester.execute2(new TaskCallback(this), requestUrl, request, mode, LogJsonBuilder.decodeXor(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());
            }

            onFinished();
        }
    }

    /**
     * Returns true only for a registered session whose PreferenceStore defaults are ready, and
     * then only when the stored version differs from the app version ignoring case, or the stored
     * integrity text is null or empty. An unregistered session or failed defaults give false, so
     * those cases never ask for re-registration from here.
     */
    private boolean needsReregistration() {
        //등록이 된경우에 한함함
        if (!session.hasStoredValues()) {
            return false;
        }
        PreferenceStore prefs = PreferenceStore.getInstance();
        prefs.open(context);
        if (!prefs.initDefaults()) {
            return false;
        }
        String ver = getAppVersion(context);
        String currentVersion = prefs.readTextOrVersion();

        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(ver).append(LogJsonBuilder.decodeXor("")).append(currentVersion).toString());

        if (!ver.equalsIgnoreCase(currentVersion)) {
            return true;
        }

        String integrityCode = prefs.readText();
        if (integrityCode == null || integrityCode.length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Sends a first registration. The device check runs before the stored values are checked, so a
     * matching device reports its error even when PRIMARY is also missing. PRIMARY and RECEIVED
     * must both be present, and session.savePhoneNumberAlt must accept RECEIVED. Each failure
     * reports its own status code.
     */
    private void sendRegistration() {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        if (context == null) {
            return;
        }
        String PRIMARY = null;
        ActionType mode = null;

        PrefStore pref = PrefStore.getInstance();
        pref.open(context);

        PRIMARY = pref.getRawValue();

        if (isDeviceRooted()) {
            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }
        if (PRIMARY == null) {
            reportError(PbkdfUtil.decode(""));
            return;
        }

        String RECEIVED = pref.getSecondary();

        if (RECEIVED == null) {
            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }

        if (!session.savePhoneNumberAlt(RECEIVED)) {
            reportError(PbkdfUtil.decode(""));
            return;
        }

        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(session.toString()).toString());

        try {
            mode = getRequestConfig();
            String request = ErrorStrings.build(mode, session, simInfo, PRIMARY, RECEIVED, isDataSaverOn, isPowerSaveMode, isBackgroundRestricted, isDataRestricted, isPowerSaving, hasNfc, canShowFullScreenIntent(), getDeviceId(), sourceId, buildTimestamp(false), getAppVersion(context));
            String requestUrl = buildRequestUrl();
            // PRIMARY is also handed to ResponseHandler3, so the reply handler gets the value that
            // was sent. Exceptions are logged, recorded and followed by onFinished.
            new StringKeyB().execute2(new ResponseHandler3(this, PRIMARY), requestUrl, request, mode, LogJsonBuilder.decodeXor(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());

            onFinished();
        }
    }

    /**
     * Only mngCode decides the result: one code gives one constant and every other code, null
     * included, gives the other. The response body is checked for null but otherwise not read.
     */
    private String handleNoticeReply(ResponseModelData responseModelData, String mngCode) {
        if (responseModelData == null) {
            //반환값이 올바르지 않습니다.
            return PbkdfUtil.decode("");
        }

        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(mngCode).toString());
        if (!LogJsonBuilder.decodeXor("").equals(mngCode)) { //리턴 메시지 결과 값 처리
            return PbkdfUtil.decode("");
        }

        return LogJsonBuilder.decodeXor("");
    }

    /**
     * Checks run in order: a null response, then the failure codes, then any non-success code. On
     * success the service data is dispatched only when the session has no network code or its code
     * equals the reply's client id, and otherwise a mismatch constant is returned. A null mngCode
     * is not a failure code and is not the success code, so it takes the second return.
     */
    private String handleClientReply(ResponseModelData responseModelData, String mngCode) {
        if (responseModelData == null) {
            //반환값이 올바르지 않습니다.
            return PbkdfUtil.decode("");
        }
        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(mngCode).toString());
        if (isFailureCode(mngCode)) {
            return LogJsonBuilder.decodeXor("");
        } else if (!PbkdfUtil.decode("").equals(mngCode)) { //리턴 메시지 결과 값 처리
            return LogJsonBuilder.decodeXor("");
        } else {
            PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(session.getNetworkCode()).append(PbkdfUtil.decode("")).append(responseModelData.getClientID()).toString());
            if (session.getNetworkCode() == null || session.getNetworkCode().equals(responseModelData.getClientID())) {
                return buildDebugLog(responseModelData.getServiceData());
            } else {
                return LogJsonBuilder.decodeXor("");
            }
        }
    }

    /**
     * One special code is checked before the failure codes. On success the client id and
     * management number are stored when non-empty, and simInfo is copied into the session and
     * cleared when it has valid data. commitEdits runs only if at least one value was saved.
     */
    private String handleTokenReply(ResponseModelData responseModelData, String mngCode) {
        if (responseModelData == null || mngCode == null) {
            //반환값이 올바르지 않습니다.
            return LogJsonBuilder.decodeXor("");
        }
        PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(mngCode).toString());
        if (PbkdfUtil.decode("").equals(mngCode)) {
            return LogJsonBuilder.decodeXor("");
        } else if (isFailureCode(mngCode)) {
            return PbkdfUtil.decode("");
        } else if (!LogJsonBuilder.decodeXor("").equals(mngCode)) { //리턴 메시지 결과 값 처리
            return PbkdfUtil.decode("");
        } else {
            boolean isSaved = false;

            //결과값 저장
            if (!StringUtils.isEmpty(responseModelData.getClientID())) {
                session.setNetworkType(responseModelData.getClientID());
                isSaved = true;
            }
            if (!StringUtils.isEmpty(responseModelData.getMngNumber())) {
                session.setModelCode(responseModelData.getMngNumber());
                isSaved = true;
            }

            if (simInfo.hasValidData()) {
                session.setTokenValue(simInfo.getName());
                session.setCarrierName(simInfo.getUserId());
                session.setStateValue(simInfo.getSessionId());
                simInfo.clearAll();
                isSaved = true;
            }
            if (isSaved) {
                session.commitEdits();
            }

            return LogJsonBuilder.decodeXor("");
        }
    }

    /**
     * On success the simInfo values are copied into the session without first checking
     * hasValidData, and simInfo is cleared after the commit.
     */
    private String handleCodeReply(ResponseModelData responseModelData, String mngCode) {
        if (responseModelData == null) {
            //반환값이 올바르지 않습니다.
            return PbkdfUtil.decode("");
        }

        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(mngCode).toString());
        if (!LogJsonBuilder.decodeXor("").equals(mngCode)) { //리턴 메시지 결과 값 처리
            return PbkdfUtil.decode("");
        } else {
            //결과값 저장
            session.setTokenValue(simInfo.getName());
            session.setCarrierName(simInfo.getUserId());
            session.setStateValue(simInfo.getSessionId());
            session.commitEdits();

            simInfo.clearAll();

            return LogJsonBuilder.decodeXor("");
        }
    }

    /**
     * A null phoneNumber reports an error instead of sending. The payload is signed from the
     * session and this number, and isReregister is passed to ResponseHandler so the reply knows
     * which path started it. Exceptions are only logged and recorded.
     */
    private void submitRequest(String phoneNumber, boolean isReregister) {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        //이전값이 없으면 종료..
        if (phoneNumber == null) {
            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }
        try {
            ActionType mode = getRequestConfig();
            String request = RequestSigner.sign(mode, session, phoneNumber, getAppVersion(context));
            String requestUrl = buildRequestUrl();
            new BackgroundRequester().requestWithListener(new ResponseHandler(this, isReregister), requestUrl, request, mode, PbkdfUtil.decode(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(e.getMessage()).toString());
            }
        }

    }

    /**
     * The ticket's own request URL is required; a null URL reports an error. The payload carries
     * the ticket and the environment flags but not the device id or sourceId.
     */
    private void sendPendingRequest(CallInfo ticket) {
        String requestUrl = ticket.getRequestUrl();
        if (requestUrl == null) {
            reportError(PbkdfUtil.decode(""));
            return;
        }

        try {
            ActionType mode = getRequestConfig();
            String request = SessionPayloadBuilder.buildPayloadForMode(mode, session, ticket, isDataSaverOn, isPowerSaveMode, isBackgroundRestricted, isDataRestricted, isPowerSaving, hasNfc, canShowFullScreenIntent(), getAppVersion(context));
            new BackgroundRequester().requestWithListener(new PayloadCallback(this), requestUrl, request, mode, LogJsonBuilder.decodeXor(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());
            }
        }
    }

    /**
     * Like handleTokenReply, but with no special first code and no simInfo copy. A successful
     * reply dispatches the service data through buildDebugLog and returns its result.
     */
    private String handleFinalReply(ResponseModelData responseModelData, String mngCode) {
        if (responseModelData == null || mngCode == null) {
            //반환값이 올바르지 않습니다.
            return LogJsonBuilder.decodeXor("");
        }
        PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(mngCode).toString());
        if (isFailureCode(mngCode)) {
            return PbkdfUtil.decode("");
        } else if (!LogJsonBuilder.decodeXor("").equals(mngCode)) { //리턴 메시지 결과 값 처리
            return PbkdfUtil.decode("");
        } else {
            boolean isSaved = false;

            //결과값 저장
            if (!StringUtils.isEmpty(responseModelData.getClientID())) {
                session.setNetworkType(responseModelData.getClientID());
                isSaved = true;
            }
            if (!StringUtils.isEmpty(responseModelData.getMngNumber())) {
                session.setModelCode(responseModelData.getMngNumber());
                isSaved = true;
            }
            if (isSaved) {
                session.commitEdits();
            }

            return buildDebugLog(responseModelData.getServiceData());
        }
    }

    /**
     * Only the success code is checked here, with no separate failure-code branch. On success,
     * non-empty client id and management number values are saved, and commitEdits runs only when
     * something changed.
     */
    private String handleSaveReply(ResponseModelData responseModelData, String mngCode) {
        if (responseModelData == null || mngCode == null) {
            //반환값이 올바르지 않습니다.
            return PbkdfUtil.decode("");
        }
        PririRaLog.d(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(mngCode).toString());
        if (!LogJsonBuilder.decodeXor("").equals(mngCode)) { //리턴 메시지 결과 값 처리
            return PbkdfUtil.decode("");
        }

        boolean isSaved = false;

        //결과값 저장
        if (!StringUtils.isEmpty(responseModelData.getClientID())) {
            session.setNetworkType(responseModelData.getClientID());
            isSaved = true;
        }
        if (!StringUtils.isEmpty(responseModelData.getMngNumber())) {
            session.setModelCode(responseModelData.getMngNumber());
            isSaved = true;
        }
        if (isSaved) {
            session.commitEdits();
        }

        return LogJsonBuilder.decodeXor("");
    }

    /**
     * Unregistration needs stored session values. The URL is built before the payload, and the
     * payload carries only the mode, the session and six environment flags.
     */
    private void sendUnregistration() {
        if (!session.hasStoredValues()) {
            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }

        String requestUrl = null;
        ActionType mode = null;
        String request = null;
        try {
            requestUrl = buildRequestUrl();
            mode = getRequestConfig();
            request = LogMessages.build(mode, session, isDataSaverOn, isPowerSaveMode, isBackgroundRestricted, isDataRestricted, isPowerSaving, hasNfc);
            new BackgroundRequester().requestWithListener(new ReportCallback(this), requestUrl, request, mode, PbkdfUtil.decode(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(e.getMessage()).toString());
            }
        }
    }

    /**
     * Uses the ticket field as it stands. With no ticket, ticket.getRequestUrl() throws a
     * NullPointerException, which the catch only logs and records.
     */
    private void sendPendingResult() {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        try {
            ActionType mode = getRequestConfig();
            String request = ConstantPool.build(mode, session, ticket, getDeviceId(), isDataSaverOn, isPowerSaveMode, isBackgroundRestricted, isDataRestricted, isPowerSaving, hasNfc, canShowFullScreenIntent(), sourceId, getAppVersion(context));
            new BackgroundRequester().requestWithListener(new RequestCallback(this), ticket.getRequestUrl(), request, mode, LogJsonBuilder.decodeXor(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());
            }
        }
    }

    /**
     * Copies the session's host name into PrefStore's primary value and empties the encrypted
     * value before refreshing the session from the SIM. The stored int from PreferenceStore,
     * compared as its decimal string, then chooses the next step: one value clears the session,
     * another reports an error, and any other value does nothing more.
     */
    private void resetRegistration() {

        PreferenceStore pref = PreferenceStore.getInstance();
        pref.open(context);
        String storedValue = String.valueOf(pref.readInt());
        boolean isAuthorized = false;
        String phoneNumberC = session.getHostName();
        PrefStore prefStore = PrefStore.getInstance();
        prefStore.open(context);
        prefStore.putPrimary(phoneNumberC);
        prefStore.putEncrypted("");
        prefStore.commit();

        session.refreshFromSim();

        if (storedValue.equals(PbkdfUtil.decode(""))) {
            isAuthorized = true;
        }

        if (isAuthorized) {
            clearSession();

        } else if (storedValue.equals(LogJsonBuilder.decodeXor(""))) {
            reportError(PbkdfUtil.decode(""));
        }
    }

    /**
     * Starts the shared ResultDispatcher with this context and a null second argument.
     */
    private void clearSession() {

        ResultDispatcher dispatcher = ResultDispatcher.getInstance();

        dispatcher.init(context, null);

        dispatcher.start();
    }

    /**
     * A null or empty list returns a constant without preparing or dispatching anything. Otherwise
     * lookups are loaded and PririRa is prepared, and the list is sorted in place with LogTagA.
     * The caller's list from the response is reordered, each entry is logged with its index, and
     * the sorted list is dispatched.
     */
    private String buildDebugLog(List<CallQuestServiceData> flowsToWrite) {

        if (flowsToWrite == null || flowsToWrite.size() == 0) {
            return LogJsonBuilder.decodeXor("");
        }

        TextLookup.load();
        PririRa.prepare();
        Collections.sort(flowsToWrite, new LogTagA());

        for (int i = 0; i < flowsToWrite.size(); i++) {
            CallQuestServiceData flow = flowsToWrite.get(i);
            PririRaLog.d(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(i).append(PbkdfUtil.decode("")).append(flow.toString()).toString());
        }

        PririRa.dispatch(flowsToWrite);

        return LogJsonBuilder.decodeXor("");
    }

    private void onFinished() {
    }

    /**
     * With sendError true, the session is refreshed and an error is reported. With false, the
     * session is refreshed and cleared only when the stored PreferenceStore int matches a
     * constant, and no result is sent. Unlike resetRegistration, this path does not rewrite
     * PrefStore.
     */
    private void handleFailure(boolean sendError) {

        if (sendError) {
            session.refreshFromSim();

            reportError(LogJsonBuilder.decodeXor(""));
        } else {
            PreferenceStore pref = PreferenceStore.getInstance();
            pref.open(context);
            String storedValue = String.valueOf(pref.readInt());

            boolean isAuthorized = false;
            session.refreshFromSim();

            if (storedValue.equals(PbkdfUtil.decode(""))) {
                isAuthorized = true;
            }

            if (isAuthorized) {
                clearSession();

            }
        }
    }

    /**
     * Returns null when there is no context, no telephony service, no network connection according
     * to CheckValidUtil, or no telephony system feature. It also returns null when both checked
     * permissions are denied, so either one being granted is enough. Otherwise it returns
     * TelephonyManager.getSimOperator, the SIM's MCC plus MNC.
     */
    private String getSimOperator() {

        if (context == null) {
            return null;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(LogJsonBuilder.decodeXor(""));

        if (telephonyManager == null) {
            return null;
        }

        if (!CheckValidUtil.getInstance().CheckValidNetworkConnected(context)) {
            return null;
        }

        if (context.checkSelfPermission(PbkdfUtil.decode("")) == PackageManager.PERMISSION_DENIED && context.checkSelfPermission(LogJsonBuilder.decodeXor("")) == PackageManager.PERMISSION_DENIED) {
            return null;
        }

        if (!context.getPackageManager().hasSystemFeature(PbkdfUtil.decode(""))) {
            return null;
        }
        return telephonyManager.getSimOperator();
    }

    /**
     * Appends the same suffix to each of the eight candidate directories and returns true as soon
     * as one of the resulting paths exists.
     */
    private boolean hasMarkerFile() {
        String[] candidates = {LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""), PbkdfUtil.decode("")};

        for (int i = 0; i < candidates.length; i++) {
            String location = candidates[i];
            File f = new File(location + LogJsonBuilder.decodeXor(""));
            if (f.exists()) {
                return true;
            }
        }

        return false;
    }

    private boolean commandOutputMatches() {
        String cmd = PbkdfUtil.decode("");
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;

            while ((line = in.readLine()) != null) {
                // indexOf must be greater than zero, so a marker found at the very start of a line
                // does not count. For example, a marker found at index 3 matches, and one found
                // only at index 0 does not. Any exception falls through to false after being
                // recorded.
                if (line.indexOf(LogJsonBuilder.decodeXor("")) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());
            }
        }

        return false;
    }

    /**
     * Splits an environment variable into entries and runs a command for each entry. It scans
     * every output line that starts with one of two prefixes and returns true when the first token
     * of such a line ends with a marker. A missing variable leaves the entry array empty, so the
     * result is false. An exception at any point stops the scan and gives false.
     */
    private boolean environmentScanMatches() {
        try {
            String envValue = System.getenv(LogJsonBuilder.decodeXor(""));
            String[] entries = new String[]{};

            if (envValue != null)
                entries = envValue.split(PbkdfUtil.decode(""));

            PririRaLog.e(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(envValue).toString());
            for (String entry : entries) {
                String command = new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(entry).toString();
                Process process = Runtime.getRuntime().exec(command);
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                PririRaLog.e(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(command).append(PbkdfUtil.decode("")).toString());

                String line;

                while ((line = in.readLine()) != null) {
                    if (line.startsWith(LogJsonBuilder.decodeXor("")) || line.startsWith(PbkdfUtil.decode(""))) {
                        PririRaLog.e(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(line).toString());
                        String[] temp = line.split(LogJsonBuilder.decodeXor(""));
                        if (temp.length > 0) {
                            PririRaLog.e(PbkdfUtil.decode(""), temp[0]);
                            if (temp[0].endsWith(LogJsonBuilder.decodeXor(""))) {
                                PririRaLog.e(PbkdfUtil.decode(""), LogJsonBuilder.decodeXor(""));
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());
            }
        }

        return false;
    }

    private boolean canShowFullScreenIntent() {
        // Below API 34 (UPSIDE_DOWN_CAKE) this is always true. From API 34 on,
        // NotificationManager.canUseFullScreenIntent decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                ((NotificationManager) context.getSystemService(PbkdfUtil.decode(""))).canUseFullScreenIntent();
    }

    private String getDeviceId() {
        // The device id sent in payloads is the code stored in the session, not one read from the
        // hardware.
        return session.getStoredCode();
    }

    /**
     * Renewal needs valid simInfo data first and then stored session values, with a different
     * status code for each. The payload is built from both stores and the app version, and
     * ResponseHandler2 takes the reply.
     */
    private void sendRenewal() {
        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        if (!simInfo.hasValidData()) {
            reportError(LogJsonBuilder.decodeXor(""));
            return;
        }

        if (!session.hasStoredValues()) {
            reportError(PbkdfUtil.decode(""));
            return;
        }

        try {
            ActionType mode = getRequestConfig();
            String request = RenewalPayloadBuilder.build(mode, session, simInfo, getAppVersion(context));
            String requestUrl = buildRequestUrl();
            new BackgroundRequester().requestWithListener(new ResponseHandler2(this), requestUrl, request, mode, LogJsonBuilder.decodeXor(""));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);

            if (context != null) {
                PririRaLog.ExceptionErrorInfo(context, new StringBuilder().insert(0, PbkdfUtil.decode("")).append(e.getMessage()).toString());
            }
        }
    }

    /**
     * Returns this package's versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    private String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String version = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * A code counts as failure when it equals one of three constants. A null code gives false
     * because equals returns false for null.
     */
    private boolean isFailureCode(String code) {

        if (PbkdfUtil.decode("").equals(code)) {
            return true;
        }

        if (LogJsonBuilder.decodeXor("").equals(code)) {
            return true;
        }
        if (PbkdfUtil.decode("").equals(code)) {
            return true;
        }
        return false;
    }

    /**
     * The preferences file name is the application's package name followed by two fixed fragments.
     * The current epoch milliseconds are written under one key, and apply makes the write
     * asynchronous.
     */
    private void saveTimestamp() {
        SharedPreferences prefs = context.getSharedPreferences(new StringBuilder()
                        .insert(0, context.getApplicationContext().getPackageName())
                        .append(LogJsonBuilder.decodeXor(""))
                        .append(PbkdfUtil.decode("")).toString(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            PririRaLog.i(LogJsonBuilder.decodeXor(""), new StringBuilder().insert(0, PbkdfUtil.decode("")).append(System.currentTimeMillis()).toString());
            editor.putLong(LogJsonBuilder.decodeXor(""), System.currentTimeMillis());
            editor.apply();
        }
    }

    private void clearHistory() {
        ExecutorHolder executorManager = ExecutorHolder.getInstance();
        executorManager.stop();
    }

    /**
     * The base URL comes from resolveSource, and a per-mode option may be appended after a
     * separator. With no stored flow code, the option is a constant per mode. Modes without a
     * case, such as k and a, leave it null, so only the base URL is returned. With a flow code,
     * ConfigTable supplies the option. For example, base U and option O give U, then the
     * separator, then O.
     */
    private String buildRequestUrl() {

        PririRaLog.d(LogJsonBuilder.decodeXor(""), PbkdfUtil.decode(""));

        SessionStore sessionArray = SessionStore.getInstance();
        sessionArray.init(context);
        String flowCode = sessionArray.getArrayJson();

        String url = resolveSource(flowCode);
        String requestOption = null;
        if (StringUtils.isEmpty(flowCode)) {
            switch (mode) {
                case g:
                    requestOption = PbkdfUtil.decode("");
                    break;
                case c:
                    requestOption = LogJsonBuilder.decodeXor("");
                    break;
                case i:
                    requestOption = LogJsonBuilder.decodeXor("");
                    break;
                case F:
                    requestOption = LogJsonBuilder.decodeXor("");
                    break;
                case D:
                    requestOption = LogJsonBuilder.decodeXor("");
                    break;
                case l:
                    requestOption = LogJsonBuilder.decodeXor("");
                    break;
                case A:
                    requestOption = PbkdfUtil.decode("");
                    break;
                case d:
                    requestOption = PbkdfUtil.decode("");
                    break;
            }
        } else {
            ConfigTable configTable = ConfigTable.getInstance();
            configTable.load(context, flowCode);
            requestOption = configTable.getDisplayValue(mode);
        }
        if (StringUtils.isEmpty(requestOption)) {
            return url;
        }
        url = new StringBuilder().insert(0, url).append(LogJsonBuilder.decodeXor("")).append(requestOption).toString();
        PririRaLog.i(PbkdfUtil.decode(""), new StringBuilder().insert(0, LogJsonBuilder.decodeXor("")).append(url).append(PbkdfUtil.decode("")).append(mode.toString()).toString());
        return url;
    }

    private ActionType getRequestConfig() {
        // Every request currently uses ActionType.DEFAULT whatever the mode.
        return ActionType.DEFAULT;
    }

}
