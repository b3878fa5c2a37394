/*
 * Hosts a payment web page in a WebView and drives an NFC card read once a device integrity check
 * has passed. onCreate loads the launch extras or the saved state and starts a config download
 * that reports to mainHandler. onConfigReady then runs initPayment, which either posts a built URL
 * or restores the WebView, and registers the receivers and the call-state listener. beginPayment
 * parses the request data and runs the integrity check, and approval opens the gate for
 * readNfcCard, which hands the parsed parameters to PayOn. Outcomes go through reportResult to the
 * static handlers and to ResultReporter.
 */
package com.pririra.service.tappay.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderia.cellfie.entry.data.ReturnData;
import com.velderia.cellfie.entry.deviceManagement.CheckIntegrity;
import com.velderia.cellfie.entry.payment.PayOn;
import com.pririra.service.tappay.jsp.JSCallFun_NFC;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import app.pririra.TapPayListener;
import app.pririra.MainHandler;
import app.pririra.DataReceiver;
import app.pririra.StepRunnable;
import app.pririra.TtsInitListener;
import app.pririra.TapPayChromeClient;
import app.pririra.NotifyReceiver;
import app.pririra.ScriptRunnable;
import app.pririra.ResultRunnable;
import app.pririra.LocalReceiver;
import app.pririra.ResultBroadcastReceiver;
import app.pririra.ResultReporter;
import app.pririra.IntegrityCallback;
import app.pririra.ResultPayload;
import app.pririra.CallStateForwarder2;
import com.pririra.launcher.LauncherConfigDownload;
import com.pririra.service.tappay.TapPayUtil;
import app.pririra.ActionType;
import app.pririra.TapPayCallStateListener;
import app.pririra.IntentData;
import app.pririra.KeyStrings;
import app.pririra.TapPayEventReceiver;
import app.pririra.TapPayWebViewClient;
import app.pririra.ResponseParser;
import app.pririra.ResponseData2;
import app.pririra.PhoneInfoStore;
import app.pririra.TapPayStatusListener;
import app.pririra.PaymentEntryCallback;
import app.pririra.PublicKeyCallback;
import app.pririra.PageLoader;
import app.pririra.BackgroundRequester;
import app.pririra.LogJsonBuilder;
import app.pririra.StringUtils;
import app.pririra.LoadUrlTask;
import app.pririra.TelephonyUtil;

import org.json.JSONObject;

public class TapPayActivity extends Activity implements TapPayListener {
    public static final String TAG = KeyStrings.getString("");

    /**
     * Static, so every instance shares them and they stay set after the activity goes away.
     * reportResult and sendStatusMessage do nothing at all while resultHandler is null, and
     * onResume sends no state message while stateHandler is null.
     */
    private static Handler resultHandler = null;
    private static Handler stateHandler = null;



    /**
     * RESULT_ACTION_FINISH is the step value that applyStep treats as a finish request. The 3000
     * and 3001 codes are sent to resultHandler, and codes 5 and 6 are sent to stateHandler.
     */
    private static final int RESULT_ACTION_FINISH = 0;
    private static final int SEND_MESSAGE_SUCCESS = 3000;
    private static final int SEND_INTENTDATA = 3001;
    private static final int PAY_ONPAYMENTSUCCESS = 5;
    private static final int PAY_ONEVENT = 6;
    private Context appContext;
    /**
     * Kept so initPayment can use it after the config download. Null means a fresh launch, and
     * non-null means WebView state is restored instead of a new URL being posted.
     */
    private Bundle savedBundle;

    private TapPayListener listener;
    private PendingIntent pendingIntent;
    private NfcAdapter nfcAdapter;
    private IntentFilter[] intentFilters;
    private String[][] techLists;
    private String intentData;
    /**
     * Gate for readNfcCard. approvePayment sets it and resetApproval clears it.
     */
    private boolean integrityPassed = false;
    private JSONObject jsonResult = null;
    private Intent payIntent = null;
    private IntentData requestParser = null;
    private DataReceiver dataReceiver = null;
    private TapPayEventReceiver nfcReceiver;
    /**
     * Starts at -1. applyStep moves it to 2 and finishes the activity only on a later finish step.
     */
    private int currentStep = -1;
    private String firstInfo;
    private String secondaryInfo;
    private WebView webView;
    private String extraText;
    private byte[] imageBytes;
    private String savedData;
    /**
     * approved and cancelled come from the launch extras or the saved state. onResume uses them to
     * pick the message it sends to stateHandler.
     */
    private boolean approved = false;
    private boolean cancelled = false;
    private Vibrator vibrator = null;
    private TextToSpeech tts = null;
    private boolean ttsReady = false;
    /**
     * Set by onNewIntent after it posts a URL, so that the next onResume skips NFC dispatch and
     * the state messages exactly once.
     */
    private boolean skipResume = false;
    /**
     * Reset to false on each resume. updateStepUi only posts while it is false.
     */
    private boolean resumed = false;

    private CallStateForwarder2 telephonyCallback;
    private TelephonyManager telephonyManager;
    private final PhoneStateListener phoneListener = new TapPayCallStateListener(this);

    private PayOn payOn = null;

    private ResponseData2 paymentParams;

    private boolean fastMode = false;
    /**
     * True after a success, an error or onPause, and reset in onResume. onUserLeaveHint sends its
     * departure report only while it is false.
     */
    private boolean finishing = false;
    private String amountText = null;
    /**
     * Set by openNfcSettings. onActivityResult ignores every result while it is empty.
     */
    private String pendingUrl;

    private Boolean sessionValid = true;
    private Intent launchIntent = null;

    private final BroadcastReceiver localReceiver = new LocalReceiver(this);

    private final BroadcastReceiver resultReceiver = new ResultBroadcastReceiver(this);

    private final BroadcastReceiver notifyReceiver = new NotifyReceiver(this);

    /**
     * Bound to the main looper and passed to the config download, so the download's messages are
     * handled on the UI thread.
     */
    private final Handler mainHandler = new MainHandler(this, Looper.getMainLooper());

    /**
     * Looks up the WebView by resource id, so it must run after setContentView. It attaches the
     * page clients and a JavaScript bridge, disables caching, enables cookies, extends the user
     * agent and makes the background transparent.
     */
    private void setupWebView() {
        webView = findViewById(ResourceUtil.getIdentifier(this, KeyStrings.getString(""), ResponseParser.decode("")));
        webView.setWebViewClient(new TapPayWebViewClient(this));
        webView.setWebChromeClient(new TapPayChromeClient(this, payIntent));
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Lets page script call methods on JSCallFun_NFC, which is built around this activity,
        // under a fixed name.
        webView.addJavascriptInterface(new JSCallFun_NFC(this), KeyStrings.getString(""));
        webView.getSettings().setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The mixed-content mode and the third-party cookie call exist only from API 21, hence the
        // version checks.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // 100 percent keeps the page text at its designed size regardless of the system font
        // scale.
        webView.getSettings().setTextZoom(100);
        String userAgent = webView.getSettings().getUserAgentString();
        // The stock user agent stays at the front and two fixed pieces are appended, so the server
        // can tell that requests come from this screen.
        StringBuilder ua = new StringBuilder().insert(0, userAgent);
        ua.append(ResponseParser.decode(""));
        ua.append(KeyStrings.getString(""));
        webView.getSettings().setUserAgentString(ua.toString());
        // Color 0 is fully transparent, so the layout behind the page shows through until the page
        // paints.
        webView.setBackgroundColor(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupWebView, which finds the WebView in this layout.
        setContentView(ResourceUtil.getIdentifier(this, KeyStrings.getString(""), ResponseParser.decode("")));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));

        savedBundle = savedInstanceState;
        unregisterDataReceiver();

        appContext = getApplicationContext();
        // Picks one of two config keys, depending on whether the default product URL is in use.
        // The download reports back through mainHandler.
        if (TapPayUtil.isProductDefaultURL(appContext)) {
            new LauncherConfigDownload(appContext, KeyStrings.getString(""), mainHandler, true).start();
        } else {
            new LauncherConfigDownload(appContext, ResponseParser.decode(""), mainHandler, true).start();
        }

        vibrator = (Vibrator) getSystemService(KeyStrings.getString(""));
        // initNfc has to run before onResume enables foreground dispatch with its pending intent
        // and filters. setupWebView has to run before initPayment posts to the view.
        initNfc();
        setupWebView();
        payOn = new PayOn();

        // On a fresh launch the fields come from the launch intent, and payIntent is rebuilt by
        // copying a nested bundle extra. If any step throws, payIntent is left null, and
        // initPayment then finishes the activity.
        if (savedInstanceState == null) {
            try {
                launchIntent = getIntent();
                intentData = launchIntent.getStringExtra(ResponseParser.decode(""));
                extraText = launchIntent.getStringExtra(KeyStrings.getString(""));
                imageBytes = launchIntent.getByteArrayExtra(ResponseParser.decode(""));
                approved = launchIntent.getBooleanExtra(KeyStrings.getString(""), false);
                cancelled = launchIntent.getBooleanExtra(ResponseParser.decode(""), false);
                payIntent = new Intent();
                Bundle extras = launchIntent.getBundleExtra(KeyStrings.getString(""));
                payIntent.putExtras(extras);
            } catch (Exception e) {
                payIntent = null;
            }
        } else {
            // The restore branch reads the same keys that onSaveInstanceState writes, plus
            // savedData. launchIntent stays null here, but initPayment's restore path does not
            // check it.
            try {
                savedData = savedInstanceState.getString(ResponseParser.decode(""));
                intentData = savedInstanceState.getString(KeyStrings.getString(""));
                extraText = savedInstanceState.getString(ResponseParser.decode(""));
                imageBytes = savedInstanceState.getByteArray(KeyStrings.getString(""));
                approved = savedInstanceState.getBoolean(ResponseParser.decode(""), false);
                cancelled = savedInstanceState.getBoolean(KeyStrings.getString(""), false);
                payIntent = new Intent();
                Bundle extras = savedInstanceState.getBundle(ResponseParser.decode(""));
                payIntent.putExtras(extras);
            } catch (Exception e) {
                payIntent = null;
            }
        }
    }

    /**
     * Remembers the URL for onActivityResult. If an adapter exists and is enabled, nothing else
     * happens. Otherwise the settings screen opens with request code 1000 and a report is sent. A
     * device with no adapter also takes this branch.
     */
    public void openNfcSettings(String url) {
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        pendingUrl = url;
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            return;
        } else {
            startActivityForResult(new Intent(ResponseParser.decode("")), 1000);
            ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
            r_rpt.report(KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", "");
            r_rpt.send();
        }
    }

    /**
     * Hands the code and message to resultHandler as SEND_INTENTDATA, then sends one report. The
     * report is chosen by an exact match, then a prefix, then a second exact match, and otherwise
     * a generic report that carries the code through. The generic case also vibrates briefly on
     * API 26 and above. With no resultHandler nothing is reported.
     */
    public void reportResult(String code, String message) {
        PririRaLog.d(KeyStrings.getString(""), new StringBuilder().insert(0, ResponseParser.decode("")).append(code).append(KeyStrings.getString("")).append(message).toString());

        if (resultHandler == null) return;
        ResultPayload payload = new ResultPayload(code, message);
        Message msg = Message.obtain(resultHandler, SEND_INTENTDATA, payload);
        resultHandler.sendMessage(msg);

        ResultReporter r_rpt = new ResultReporter(appContext, payIntent);

        if (ResponseParser.decode("").equalsIgnoreCase(code)) {
            if (fastMode) {
                r_rpt.report(KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), "", ResponseParser.decode(""), KeyStrings.getString(""), amountText, ResponseParser.decode(""));
            } else {
                r_rpt.report(KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), "", ResponseParser.decode(""), KeyStrings.getString(""), amountText, ResponseParser.decode(""));
            }
        } else if (code.startsWith(KeyStrings.getString(""))) {
            if (fastMode) {
                r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", KeyStrings.getString(""), ResponseParser.decode(""), message, KeyStrings.getString(""));
            } else {
                r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", KeyStrings.getString(""), ResponseParser.decode(""), message, KeyStrings.getString(""));
            }
        } else if (ResponseParser.decode("").equalsIgnoreCase(code)) {
            r_rpt.report(KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), "", ResponseParser.decode(""), KeyStrings.getString(""), message, "");
        } else {
            r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", KeyStrings.getString(""), code, message, "");
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.cancel();
                // One-shot pulse of 300 ms at amplitude 50, on the 1 to 255 scale.
                vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
            }
        }
        r_rpt.send();
    }

    /**
     * Splits the scheme data and builds a target URI from the first part, optionally the second
     * part, the stored host name and the package name. It then starts an activity for that URI and
     * reports. Empty input does nothing.
     */
    public void openExternalUrl(String schemeData) {
        if (StringUtils.isEmpty(schemeData)) return;
        PhoneInfoStore state = PhoneInfoStore.getInstance();
        state.init(appContext);

        String[] parts = schemeData.split(ResponseParser.decode(""));
        String target;
        // String.split drops trailing empty strings, so input that ends in the separator yields
        // one part and takes this shorter form, which has no second segment.
        if (parts.length < 2 || StringUtils.isEmpty(parts[1])) {
            StringBuilder sb = new StringBuilder().insert(0, parts[0]);
            sb.append(KeyStrings.getString(""));
            sb.append(state.getHostName());
            sb.append(ResponseParser.decode(""));
            sb.append(getPackageName());
            target = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder().insert(0, parts[0]);
            sb.append(KeyStrings.getString(""));
            sb.append(parts[1]);
            sb.append(ResponseParser.decode(""));
            sb.append(state.getHostName());
            sb.append(KeyStrings.getString(""));
            sb.append(getPackageName());
            target = sb.toString();
        }

        Intent intent = new Intent(ResponseParser.decode(""), Uri.parse(target));
        startActivity(intent);
        ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
        r_rpt.report(KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", "");
        r_rpt.send();
    }

    /**
     * With a null bundle it builds a request URL from the parsed extras and posts it. With a
     * bundle it restores the previous page. Both paths then set up speech, the image, the fade-in,
     * the receivers and the call-state listener. Each early return skips all of that setup.
     */
    private void initPayment(Bundle bundle) {
        if (bundle == null) {
            PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));

            // No launch intent on the fresh path means the extras were never read, so an error is
            // reported instead of loading a page.
            if (launchIntent == null) {
                reportResult(ResponseParser.decode(""), KeyStrings.getString(""));
                return;
            }

            if (payIntent == null || payIntent.getExtras().isEmpty()) {
                finish();
                return;
            }
            requestParser = new IntentData(payIntent);

            String action = requestParser.readExtras();
            // Only the expected action continues. Any other value returns before the page,
            // receivers or listener are set up.
            if (!ResponseParser.decode("").equals(action)) return;

            PhoneInfoStore state = PhoneInfoStore.getInstance();
            state.init(appContext);

            // Missing stored phone values are reported, but the flow continues, so the SIM
            // parameter below may be built from whatever the store returns.
            if (!state.hasStoredValues()) {
                ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
                r_rpt.report(KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", "");
                r_rpt.send();
            }

            StringBuffer sb = new StringBuffer();
            // The pieces are appended in order: version, URL-encoded SIM number, pay URL, return
            // URL, a fixed piece, the package name, another fixed piece, then the encoded extra
            // text only when present.
            try {
                sb.append(requestParser.getVersion());

                StringBuilder simParam = new StringBuilder().insert(0, KeyStrings.getString(""));
                simParam.append(URLEncoder.encode(state.getSimNumber(), ResponseParser.decode("")));
                sb.append(simParam.toString());

                StringBuilder payUrlParam = new StringBuilder().insert(0, KeyStrings.getString(""));
                payUrlParam.append(requestParser.getPayUrl());
                sb.append(payUrlParam.toString());

                String returnUrl = requestParser.getReturnUrl();
                StringBuilder returnUrlParam = new StringBuilder().insert(0, ResponseParser.decode(""));
                returnUrlParam.append(returnUrl);
                sb.append(returnUrlParam.toString());

                sb.append(KeyStrings.getString(""));

                StringBuilder packageParam = new StringBuilder().insert(0, ResponseParser.decode(""));
                packageParam.append(getApplicationContext().getPackageName());
                sb.append(packageParam.toString());
                sb.append(KeyStrings.getString(""));
                if (!StringUtils.isEmpty(extraText)) {
                    StringBuilder extraTextParam = new StringBuilder().insert(0, ResponseParser.decode(""));
                    extraTextParam.append(URLEncoder.encode(extraText, KeyStrings.getString("")));
                    sb.append(extraTextParam.toString());
                }
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
                ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
                r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), "", "");
                r_rpt.send();
            }

            StringBuilder logText = new StringBuilder().insert(0, KeyStrings.getString(""));
            logText.append(sb.toString());
            PririRaLog.d(ResponseParser.decode(""), logText.toString());

            // Splits at the first separator: the text before it is the URL and the text after it
            // is sent as the POST body. With the separator at index 40, characters 0 to 39 form
            // the URL and the body starts at index 41, so the separator itself is dropped.
            int pos = sb.toString().indexOf(ResponseParser.decode(""));

            if (pos < 0) {
                webView.postUrl(sb.toString(), null);
            } else {
                String native_url = sb.toString().substring(0, pos);
                String param = sb.toString().substring(pos + 1);
                webView.postUrl(native_url, param.getBytes());
            }
        } else {
            PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
            this.requestParser = new IntentData(payIntent);

            String action = this.requestParser.readExtras();
            if (!KeyStrings.getString("").equals(action)) {
                return;
            }

            // Restores the page, history and scroll position from the bundle that
            // onSaveInstanceState filled through webView.saveState.
            webView.restoreState(bundle);
        }

        // speakText and stopSpeech do nothing until ttsReady is set through setTtsReady.
        tts = new TextToSpeech(this, new TtsInitListener(this));

        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        ((ImageView) findViewById(ResourceUtil.getIdentifier(this, ResponseParser.decode(""), KeyStrings.getString("")))).setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));

        startFadeIn();

        // The data receiver is registered only on API 26 and above, and unregisterDataReceiver in
        // onDestroy releases it.
        dataReceiver = new DataReceiver(this, null);
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(dataReceiver, new IntentFilter(ResponseParser.decode("")), RECEIVER_EXPORTED);
        }

        listener = this;
        nfcReceiver = new TapPayEventReceiver(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(notifyReceiver, new IntentFilter(KeyStrings.getString("")));

        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter(ResponseParser.decode("")));

        // Must follow the creation of requestParser, because the listener lookup reads its
        // signature.
        registerPhoneListener();

        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
        }
    }

    /**
     * Builds a return URL as prefix, scheme, host and package name. When a query is given, its
     * first pattern match is replaced and it is appended with a closing piece. replaceFirst treats
     * its first argument as a regular expression.
     */
    public String buildReturnUrl(String scheme, String host, String query) {
        if (StringUtils.isEmpty(query)) {
            StringBuilder sb = new StringBuilder().insert(0, ResponseParser.decode(""));
            sb.append(scheme);
            sb.append(KeyStrings.getString(""));
            sb.append(host);
            sb.append(ResponseParser.decode(""));
            sb.append(getPackageName());
            sb.append(KeyStrings.getString(""));
            return sb.toString();
        }

        String qs = query.replaceFirst(ResponseParser.decode(""), KeyStrings.getString(""));
        StringBuilder sb = new StringBuilder().insert(0, ResponseParser.decode(""));
        sb.append(scheme);
        sb.append(KeyStrings.getString(""));
        sb.append(host);
        sb.append(ResponseParser.decode(""));
        sb.append(getPackageName());
        sb.append(KeyStrings.getString(""));
        sb.append(qs);
        sb.append(ResponseParser.decode(""));
        return sb.toString();
    }

    @Override
    public void onPaymentSuccess() {
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        // Set before reporting, so that leaving the app afterwards sends no departure report.
        finishing = true;
        reportResult(ResponseParser.decode(""), amountText);
    }

    /**
     * A status of 200 approves at once. Any other status asks for a key update using the detail
     * and status from paymentParams, and IntegrityCallback continues the flow asynchronously.
     * Exceptions are only logged, which leaves the card read unstarted.
     */
    private void checkIntegrity2() {
        try {
            CheckIntegrity checkIntegrity = new CheckIntegrity(this);
            if (checkIntegrity.checkIntegrity() == 200) {
                approvePayment();
            } else {
                checkIntegrity = new CheckIntegrity(this);
                checkIntegrity.updateKey(paymentParams.getDetail(), paymentParams.getStatus(), new IntegrityCallback(this));
            }

        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        // Mirrors the registrations in onResume. Below API 26 the NFC receiver is never
        // registered, so unregisterReceiver throws and the exception is caught.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        try {
            unregisterReceiver(nfcReceiver);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
        if (nfcAdapter != null) {
            try {
                // Foreground dispatch must be turned off before the activity leaves the
                // foreground. onResume turns it on again.
                nfcAdapter.disableForegroundDispatch(this);
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
            }
        }
        // onUserLeaveHint runs before onPause, so this does not suppress its report for the
        // current departure.
        finishing = true;
    }

    @Override
    public void onDestroy() {
        unregisterDataReceiver();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
            // Unregisters whichever call-state mechanism registerPhoneListener chose for this API
            // level. If initPayment returned early, telephonyManager is null, and the resulting
            // exception is caught below.
            if (Build.VERSION.SDK_INT >= 31) {
                if (telephonyCallback != null)
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
            } else {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
        }

        if (tts != null) {
            // Cleared before shutdown so speakText and stopSpeech stop touching the engine.
            ttsReady = false;
            tts.stop();
            tts.shutdown();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }

        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        super.onDestroy();
    }

    /**
     * Stores the order number and amount, then parses intentData before the integrity check,
     * because checkIntegrity2 reads paymentParams on its failure path.
     */
    public void beginPayment(String orderNo, String amount) {
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        firstInfo = orderNo;
        secondaryInfo = amount;
        paymentParams = KeyStrings.parseResponse(intentData);
        checkIntegrity2();
    }

    /**
     * Vibrates even when no handler is set. The status goes to resultHandler as
     * SEND_MESSAGE_SUCCESS, and a report is sent only when that handler exists.
     */
    public void sendStatusMessage(String status) {
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString("") + status);
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.cancel();
            vibrator.vibrate(VibrationEffect.createOneShot(300, 50));
        }
        if (resultHandler == null) return;
        Message msg = Message.obtain(resultHandler, SEND_MESSAGE_SUCCESS, status);
        resultHandler.sendMessage(msg);

        ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
        r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", KeyStrings.getString(""), ResponseParser.decode(""), "", "");
        r_rpt.send();
    }

    public void runScript(String url) {
        if (StringUtils.isEmpty(url) || webView == null) return;
        // Posting runs the load on the WebView's thread. Empty URLs and a missing view are
        // ignored.
        webView.post(new LoadUrlTask(this, url));
    }

    private void startFadeIn() {
        try {
            // Fades the page from invisible to fully opaque over 500 ms, slowing toward the end.
            AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.setDuration(500);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnim);
            webView.startAnimation(animationSet);
        } catch (Exception e) {
            PririRaLog.e(KeyStrings.getString(""), e.getMessage());
            if (appContext != null) {
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, ResponseParser.decode("")).append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(KeyStrings.getString(""), intentData);
        savedInstanceState.putString(ResponseParser.decode(""), savedData);
        savedInstanceState.putString(KeyStrings.getString(""), extraText);
        savedInstanceState.putByteArray(ResponseParser.decode(""), imageBytes);
        savedInstanceState.putBoolean(KeyStrings.getString(""), approved);
        savedInstanceState.putBoolean(ResponseParser.decode(""), cancelled);
        if (payIntent != null) {
            savedInstanceState.putBundle(KeyStrings.getString(""), payIntent.getExtras());
        }
        webView.saveState(savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        String url = intent.getStringExtra(ResponseParser.decode(""));
        if (webView == null) return;
        if (!StringUtils.isEmpty(url)) {
            int pos = url.indexOf(KeyStrings.getString(""));
            if (pos < 0) {
                webView.postUrl(url, null);
            } else {
                String native_url = url.substring(0, pos);
                String param = url.substring(pos + 1);
                webView.postUrl(native_url, param.getBytes());
            }
            // Makes the next onResume skip dispatch setup and state messages, so the page just
            // posted is not disturbed.
            skipResume = true;
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (!finishing) {
            ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
            if (fastMode) {
                r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", KeyStrings.getString(""), ResponseParser.decode(""), amountText, KeyStrings.getString(""));
            } else {
                r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), "", KeyStrings.getString(""), ResponseParser.decode(""), amountText, KeyStrings.getString(""));
            }
            r_rpt.send();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        if (Build.VERSION.SDK_INT >= 26) {
            // Registered on each resume and unregistered in onPause, so a paused screen receives
            // none of these broadcasts.
            registerReceiver(nfcReceiver, new IntentFilter(KeyStrings.getString("")), RECEIVER_EXPORTED);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter(ResponseParser.decode("")));

        resumed = false;
        finishing = false;

        // The receivers stay registered, but this return skips foreground dispatch and the state
        // messages.
        if (skipResume) {
            skipResume = false;
            return;
        }

        if (nfcAdapter != null) {
            try {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
            }
        }

        if (stateHandler == null) return;
        // If approved and cancelled, PAY_ONEVENT is sent. If approved only, PAY_ONPAYMENTSUCCESS
        // is sent. If not approved, nothing is sent.
        if (approved) {
            if (cancelled) {
                Message msg = Message.obtain(stateHandler, PAY_ONEVENT, null);
                stateHandler.sendMessage(msg);
            } else {
                Message msg = Message.obtain(stateHandler, PAY_ONPAYMENTSUCCESS, null);
                stateHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Clearing the field after unregistering makes a second call do nothing, and errors from
     * unregistering are ignored.
     */
    private void unregisterDataReceiver() {
        try {
            if (this.dataReceiver != null) {
                unregisterReceiver(this.dataReceiver);
                this.dataReceiver = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing until the integrity check has approved. It posts PageLoader to the view, then
     * starts the PayOn card reader with every parsed payment parameter. The same ReturnData
     * instance goes to the reader and to its callback, and exceptions from the reader are ignored.
     */
    private void readNfcCard() {
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        if (!integrityPassed) {
            return;
        }
        try {
            webView.post(new PageLoader(this));
        } catch (Exception ex) {
            PririRaLog.printStackTrace(ex);
            vibrator.cancel();
            if (appContext != null) {
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, KeyStrings.getString("")).append(ex.getMessage()).toString());
            }
        }

        if (paymentParams == null) return;
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        ReturnData returnData = new ReturnData();
        try {
            payOn.nfcReader(this, this, paymentParams.getName(), paymentParams.getDetail(), paymentParams.getStatus(), paymentParams.getTitle(), paymentParams.getMessage(), paymentParams.getRedirect(), returnData, paymentParams.getCode(), paymentParams.getUrl(), paymentParams.getSession(), paymentParams.getType(), paymentParams.getPriority(), paymentParams.getReference(), paymentParams.getTimeout(), paymentParams.getToken(), new PaymentEntryCallback(this, returnData));
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
        if (StringUtils.isEmpty(pendingUrl)) return;
        if (webView != null && nfcAdapter != null) {
            webView.post(new ResultRunnable(this));
        }
    }

    /**
     * Step 2 is recorded. Step 0 finishes the activity only if step 2 came first: the sequence 2
     * then 0 finishes, while 0 alone just logs. Other values only log.
     */
    private void applyStep(int step) {
        if (step == 2) {
            currentStep = 2;
            PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        } else if (step == RESULT_ACTION_FINISH) {
            PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
            if (currentStep == 2) finish();
        } else {
            PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        }
    }

    private void loadPage(String js) {
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        if (webView == null) {
            return;
        } else {
            // Runs the script on the WebView's thread, because WebView calls must come from the
            // thread that owns the view.
            webView.post(new ScriptRunnable(this, js));
            return;
        }
    }

    /**
     * Derives a key from the secret and decrypts with it. A missing algorithm or a bad key spec is
     * rethrown unchecked. Any other failure is logged and returns null, so callers must handle
     * null.
     */
    private String decryptPayload(byte[] hash, String secret) {
        try {
            return KeyStrings.decrypt(hash, KeyStrings.deriveKey(secret));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (appContext != null) {
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, ResponseParser.decode("")).append(e.getMessage()).toString());
            }
            return null;
        }
    }

    /**
     * Left empty, so the back button does not close the payment screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Speaks only when the engine exists, is ready and there is text. It skips, rather than
     * interrupts, while speech is already playing. The four-argument speak needs API 21.
     */
    public void speakText(String text) {
        if (tts != null && ttsReady && !StringUtils.isEmpty(text)) {
            if (!tts.isSpeaking() && Build.VERSION.SDK_INT >= 21) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        }
    }

    /**
     * Null data is ignored. Otherwise it asks the key service for a public key in the background,
     * and the card data and request payload travel with PublicKeyCallback for the next step.
     */
    public void submitCardData(byte[] data) {
        if (null == data) return;

        try {
            String url = TapPayUtil.getTapPayKMSServiceURL(appContext);
            PririRaLog.i(KeyStrings.getString(""), new StringBuilder().insert(0, ResponseParser.decode("")).append(url).toString());
            String packageName = appContext.getApplicationContext().getPackageName();
            String payload = LogJsonBuilder.buildPayload(ActionType.PUBLIC_KEY, packageName);
            new BackgroundRequester().requestPublicKey(new PublicKeyCallback(this, data, payload), url, payload, ActionType.PUBLIC_KEY);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (appContext != null) {
                PririRaLog.ExceptionErrorInfo(appContext, new StringBuilder().insert(0, KeyStrings.getString("")).append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
    }

    private void initNfc() {
        // Relaunches this same activity as single-top, so tag intents reach onNewIntent. On API 31
        // and above the intent must be mutable, so the system can add the tag extras.
        pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 0,
                new Intent(getApplicationContext(), getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);

        // Null on devices without NFC. Every later adapter use checks for that.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        intentFilters = new IntentFilter[]{
                new IntentFilter(KeyStrings.getString(""))};
        // Limits dispatch to one filter action and to tags that offer the MifareClassic
        // technology.
        techLists = new String[][]{new String[]{MifareClassic.class.getName()}};
    }

    public void approvePayment() {
        // Set before readNfcCard, which returns at once without it.
        integrityPassed = true;
        readNfcCard();
        ResultReporter r_rpt = new ResultReporter(appContext, payIntent);
        r_rpt.report(ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), ResponseParser.decode(""), KeyStrings.getString(""), "", "");
        r_rpt.send();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        PririRaLog.d(ResponseParser.decode(""), KeyStrings.getString(""));
    }

    public void resetApproval() {
        // Later readNfcCard calls do nothing until approvePayment runs again.
        integrityPassed = false;
    }

    private void updateStepUi(int stepType) {
        // Posts StepRunnable so that step UI changes run on the view's thread, and only while
        // resumed is false.
        if (!resumed && webView != null) {
            webView.post(new StepRunnable(this, stepType));
        }
    }

    public void stopSpeech() {
        if (tts != null && ttsReady) tts.stop();
    }

    private void registerPhoneListener() {
        // Prefers the manager that TelephonyUtil finds for the request signature, and falls back
        // to the system service.
        telephonyManager = TelephonyUtil.findTelephonyManager(appContext, requestParser.getSignature());
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) appContext.getSystemService(ResponseParser.decode(""));
        }
        if (telephonyManager != null) {
            try {
                // API 31 and above use a TelephonyCallback on the main executor. Older releases
                // use the call-state listen mode. onDestroy undoes whichever was registered.
                if (Build.VERSION.SDK_INT >= 31) {
                    telephonyCallback = new CallStateForwarder2(new TapPayStatusListener(this));
                    telephonyManager.registerTelephonyCallback(appContext.getMainExecutor(), telephonyCallback);
                } else {
                    telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
            }
        }
    }

    @Override
    public void onPaymentError() {
        PririRaLog.d(KeyStrings.getString(""), ResponseParser.decode(""));
        // Like onPaymentSuccess, it sets finishing first, but it reports with the error code.
        finishing = true;
        reportResult(KeyStrings.getString(""), amountText);
    }

    /**
     * Process-wide: the last caller wins, and the handler stays referenced until it is replaced.
     */
    public static void setResultHandler(Handler handler) {
        resultHandler = handler;
    }

    public static void setStateHandler(Handler handler) {
        stateHandler = handler;
    }


    // What the screen's callbacks, receivers and runnables reach

    public static WebView getWebView(TapPayActivity activity) {
        return activity.webView;
    }

    public static Vibrator getVibrator(TapPayActivity activity) {
        return activity.vibrator;
    }

    public static String getPendingUrl(TapPayActivity activity) {
        return activity.pendingUrl;
    }

    public static void applyStepFromActivity(TapPayActivity activity, int step) {
        activity.applyStep(step);
    }

    public static void setTtsReady(TapPayActivity activity, boolean ready) {
        activity.ttsReady = ready;
    }

    public static void onConfigReady(TapPayActivity activity) {
        // A null savedBundle sends initPayment down the fresh-launch path, and a non-null one
        // restores the page.
        activity.initPayment(activity.savedBundle);
    }

    public static void readCard(TapPayActivity activity) {
        // The card read is still gated by integrityPassed, so calling this before approval does
        // nothing.
        activity.readNfcCard();
    }

    public static void loadPageFrom(TapPayActivity activity, String js) {
        activity.loadPage(js);
    }

}
