/*
 * Bridges a web page running in a CustomWebView to native banking features: each
 * @JavascriptInterface method either starts a native screen through
 * BaseActivity.startActivityForResult, or runs a SmartAIBSDK scraping job, or answers the page at
 * once through callJs. Before starting a screen, a method records the page's callback name in
 * callbackMap under a request key with setCallback; ActivityResultHandler, ResultMessageHandler
 * and the other com.ai.ui callbacks later read it back through getCallback or lookupCallback and
 * hand the result to the page. Scraping runners share callbackName, scrapingData and the
 * certSelected/busy pair, which completePendingRequest reads to send the combined result once. The
 * static NO_INDEX tells the delayed permission runnable which capture step is under way.
 * setWebView or setWebViewAndUrl must run before any bridge call, because nearly every method
 * reads webView.getContext() and casts it to an activity.
 */
package com.ai.obf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.ai.ui.AppConfig;
import com.ai.ui.AppConfig2;
import com.ai.ui.AppConfig3;
import com.ai.ui.AppLog;
import com.ai.ui.AppLogger;
import com.ai.ui.UrlEncoder;
import com.ai.ui.PrefsHelper;
import com.ai.ui.SharedHolder;
import com.ai.ui.MainHandler;
import com.ai.ui.DialogUtil;
import com.ai.ui.EncryptionHelper;
import com.ai.ui.AppUtils2;
import com.ai.ui.AppUtils;
import com.ai.ui.AirBridgeTracker;
import com.ai.ui.UiHandler;
import com.ai.ui.StringCallback4;
import com.ai.ui.ConnectionState;
import com.ai.ui.LoginMethodSheet;
import com.ai.ui.AuthCallback;
import com.ai.ui.JavascriptRunnable2;
import com.ai.ui.WelboardCallback;
import com.ai.ui.ServiceRequestData;
import com.ai.ui.DeviceInfo;
import com.ai.ui.CertCheckTask;
import com.ai.ui.ActivityAccessor;
import com.ai.ui.BankIdService;
import com.ai.ui.KonaCardService;
import com.ai.ui.ActivityResultHandler;
import com.ai.ui.AutoLoginCallback2;
import com.ai.ui.FinishAllDialogListener;
import com.ai.ui.JsCallHandler;
import com.ai.ui.ScrapingEventListener;
import com.ai.ui.SignCallback;
import com.ai.ui.CreditScoreCallback;
import com.ai.ui.PatternAuthCallback;
import com.ai.ui.DialogErrorHandler;
import com.ai.ui.ProgressErrorCallback;
import com.ai.ui.AppState;
import com.ai.ui.KeypadIntentFactory;
import com.ai.ui.AccountCallback;
import kr.co.bratavex.omb.webkit.ActivityResultListener;
import com.ai.ui.AuthRetryCallback;
import com.ai.ui.BridgeCallback2;
import com.ai.ui.CreditKeypadCallback;
import com.ai.ui.DeviceUnregisterListener;
import com.ai.ui.DialogDismissListener2;
import com.ai.ui.FinishActivitiesDialogListener;
import com.ai.ui.FinishDialogListener;
import com.ai.ui.InsetUpdateTask;
import com.ai.ui.JsBridgeCallback;
import com.ai.ui.JsonReporter;
import com.ai.ui.LiveImageErrorListener;
import com.ai.ui.MainNavigationRunnable;
import com.ai.ui.NavigateTask;
import com.ai.ui.OpenUrlTask;
import com.ai.ui.PermissionCheckRunnable;
import com.ai.ui.ProviderLogger;
import com.ai.ui.ResultMessageHandler;
import com.ai.ui.ScrapingCallback;
import com.ai.ui.ScrapingReporter;
import com.ai.ui.ScrapingResultCallback;
import com.ai.ui.ScrapingResultHandler;
import com.ai.ui.ScrapingResultListener;
import com.ai.ui.ScrapingResultListener2;
import com.ai.ui.ScreenNavigationRunnable;
import com.ai.ui.ScriptBridgeCallback;
import com.ai.ui.SecureFlagRunnable;
import com.ai.ui.ServerCheckListener;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.nftf.inziActivity.model.BridgeData;
import com.bumptech.glide.Glide;
import com.dalvebex.idcr.types.ScannerType;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.kakao.sdk.common.util.KakaoCustomTabsClient;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.WebSharerClient;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBMultiEvents;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.security.main.Crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.dalvebex.MainReaderActivity;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.api.retrofit.service.LoginAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppMultiScrapingData;
import kr.co.bratavex.omb.data.AppNoFaceCustomData;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.bridge.SMSReceiveData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet;
import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;
import kr.co.bratavex.omb.nftf.docu.GalleryResultActivity;
import kr.co.bratavex.omb.nftf.inziActivity.model.RequestCommonBridge;
import kr.co.bratavex.omb.view.cert.certimport.CertImportActivity;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity;
import kr.co.bratavex.omb.view.liveimage.LiveImageViewModel;
import kr.co.bratavex.omb.view.pattern.PatternSignActivity;
import kr.co.bratavex.omb.view.pdf.PdfViewerActivity;
import kr.co.bratavex.omb.view.pin.PinRegActivity;
import kr.co.bratavex.omb.view.pin.PinSignActivity;
import kr.co.bratavex.omb.view.qrscan.QRScanActivity;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;
import kr.co.bratavex.omb.view.set.fingerprint.FingerprintSetActivity;
import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;
import kr.co.bratavex.omb.view.tapjoy.TapJoyHelper;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.view.web.WebExtActivity;
import kr.co.bratavex.omb.view.web.WebSentBeActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;

import m.client.push.library.PushManager;
import m.client.push.library.utils.PushUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignHost {
    /**
     * doCallAppFn compares AppConfig.sortOrder with this code to pick the camera path. The field
     * is public, static and not final, so any code can change the value it matches.
     */
    public static String CODE_FOUR = "4";

    /**
     * The static step selector for the shared permission check. openGallery sets 2014,
     * startCameraCapture 2013 and startIdScan 2001 before posting delayedRunnable, and
     * requiredPermissions switches on the value. The initial -1 matches no case, so it yields an
     * empty permission list. Being static, every SignHost instance shares one value.
     */
    public static int NO_INDEX = -1;

    /**
     * JSON key that extractJsonValue reads from the doCallAppFn request to learn which action the
     * page asks for; a request without this key gets null back.
     */
    public static String FN_TYPE_KEY = "fn_type";

    /**
     * doCallAppFn compares AppConfig.sortOrder with this code to open the gallery instead of the
     * camera.
     */
    public static String CODE_FIVE = "5";

    /**
     * The only action value doCallAppFn acts on beyond storing the connection state: it copies the
     * bridge data into AppConfig and starts the camera or gallery capture.
     */
    public static String PAPER_CAMERA_ACTION = "paper_camera_call";


    /**
     * BridgeData parsed by doNCallOCR from the page parameter. startIdScan copies its fields into
     * IdScanData. It stays null until doNCallOCR gets a non-empty parameter, and in that case
     * startIdScan leaves IdScanData as it was.
     */
    private BridgeData dataSource;

    /**
     * Holds the keypad mode from doNSecureKeypad, not an address. handleKeypadResult checks it to
     * decide whether to write the padding script, then sets it to null. getOriginalUrl exposes it.
     */
    private String pendingUrl;

    /**
     * Stores a request code for callers through setRequestCode and getRequestCode. No bridge
     * method in this class reads it itself.
     */
    private int progressCount;

    /**
     * Public so the bridge's helper classes can reach the page. Its context is cast to
     * BaseActivity, AppCompatActivity or Activity throughout, so it must be hosted by an activity.
     */
    public CustomWebView webView;

    /**
     * Log tag for most debug output. getLogTag hands it to the com.ai.ui callbacks so their logs
     * share the same tag.
     */
    private String tag = this.getClass().getSimpleName();

    /**
     * First value kept by requestAppConfig (sData1) for the login screen that follows the server
     * check; getExtraData returns it. doNScrapingHomeTax2 also passes it as the certificate
     * directory extra.
     */
    private String callbackName3 = "";

    /**
     * Second value kept by requestAppConfig (sData2), returned by getLastCallback.
     */
    private String extraData2 = "";

    /**
     * Third value kept by requestAppConfig (its aUrl parameter, which logoutThenRequest fills from
     * sData3), returned by getPendingTitle.
     */
    private String endDate = "";

    /**
     * Fourth value kept by requestAppConfig (fUrl), returned by getUserId and used as the target
     * of the background login.
     */
    private String accountNumber = "";

    private String certDn = "";

    /**
     * Set only by setWebViewAndUrl. doNLoginMethodSelect hands it to the login sheet, and
     * doNCallReturnLogin compares it to decide whether to start the login flow.
     */
    private String certPath = "";

    /**
     * Read from the JSON parameter of openLiveImageCamera together with bankCodeValue. Both are
     * sent with the live-image log request and passed to LiveImageCameraActivity. A missing key or
     * empty parameter leaves the earlier value in place.
     */
    private String certPassword = "";

    private String bankCodeValue = "";

    /**
     * Lets launchLoginActivity choose the background login over opening the login screen.
     * launchLoginActivity resets it to false at its end, so one redirect applies at most once, and
     * logoutThenRequest resets it when no user is logged in.
     */
    private boolean pendingLoginRedirect = false;

    /**
     * Maps a request key to the page's callback name. Most keys are request codes written as
     * strings, such as "4145"; a few flows also store "CALLBACK" or other keys. put replaces the
     * callback of an earlier request with the same key, so only the latest caller of a flow gets
     * the answer.
     */
    private HashMap<String, String> callbackMap = new HashMap<>();

    /**
     * Passed to every startActivityForResult that takes a listener. ActivityResultHandler gets
     * this host so it can look up the stored callback and call the page.
     */
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);

    /**
     * doNAutoLogin sends parameters through onCancel and doNAutoLogin2 through onResult. Both
     * check it for null first, because it is public and can be replaced.
     */
    public StringCallback4 bridgeListener = new JsCallHandler(this);

    /**
     * Posted 100 ms later by openGallery, startCameraCapture and startIdScan. Each caller sets
     * NO_INDEX first, so the runnable can learn which step asked for the permission check.
     */
    public Runnable delayedRunnable = new PermissionCheckRunnable(this);

    private String lastResult = "";

    private String lastCallbackValue = "";

    /**
     * Built on the main looper, so messages it receives are handled on the UI thread.
     * doNBioCancle, doNCertSignBio and doNDeviceCheckFP hand it to AuthStateHolder.setBioHandler,
     * which makes biometric and certificate results arrive here.
     */
    public Handler mainHandler = new ResultMessageHandler(this, Looper.getMainLooper());

    /**
     * State of a multi-module hometax scraping: mMaxCount modules, the index mCount of the module
     * being run, the mArrayStrData result slots and the intent that started it.
     * doNScrapingHomeTax2 creates it, runScraping and runScrapping read mCount, and
     * completePendingRequest sends the results and sets it back to null.
     */
    private AppScrapingData scrapingData = null;

    /**
     * Page callback of the scraping in flight. Each runner takes it from the intent's CALLBACK
     * extra, the scraping listeners read it through getCallbackName, and completePendingRequest
     * clears it after the final call.
     */
    private String callbackName = "";

    /**
     * Set from PARAM_SCRAPING_MULTI by runScrapping and reset by completePendingRequest, so it
     * tells whether the current run combines health and hometax jobs.
     */
    private boolean busy2 = false;

    /**
     * Starts at -1. runScrapping runs the health job only when it equals 0; any other value skips
     * straight to the hometax job.
     */
    private int currentStep = -1;

    /**
     * One of the two flags completePendingRequest needs before it sends the result. setKeepAlive
     * sets it, and completePendingRequest resets both flags after the call.
     */
    private boolean certSelected = false;

    /**
     * The other flag completePendingRequest needs; isBusy lets the scraping callbacks read it.
     */
    private boolean busy = false;

    /**
     * Fifth argument completePendingRequest passes to the page callback; it is reset to blank
     * after the call so the next scraping starts clean.
     */
    private String extraData = "";

    /**
     * Listener for health scraping jobs, used by the step-0 job in runScrapping and by
     * startScrapingFromIntent.
     */
    public AIBEvents healthEvents = new ScrapingResultListener2(this);

    /**
     * Listener for hometax module jobs started by runScraping and runScrapping.
     */
    public AIBEvents homeTaxEvents = new ScrapingResultCallback(this);

    /**
     * Listener for the bank jobs started by runScrapingFromIntent and runScraping2.
     */
    public AIBEvents aibEvents = new ScrapingEventListener(this);

    public AIBEvents aibCallback = new ScrapingResultHandler(this);

    /**
     * Set by startScrappingJson from the target channel extra, next to callbackName2 from the
     * target URL extra, so the multi-job listener can find where to report.
     */
    private String pendingCallbackName = null;

    private String callbackName2 = null;

    /**
     * Replaced with a fresh AibMultiEventHandler on each startScrappingJson run, so events of an
     * earlier run are not mixed with the new one.
     */
    private AIBMultiEvents multiEvents = null;

    /**
     * Main-looper handler that startIdScan posts the permission runnable on, while openGallery and
     * startCameraCapture use MainHandler.
     */
    public Handler uiHandler = new UiHandler(this, Looper.getMainLooper());


    /**
     * Runs a bank transaction scraping for one bank. When mAppMultiScrapingMap holds an entry for
     * the bank code whose bank code is set, the stored certificate DN, path, password and key go
     * straight to runScraping2. Otherwise the certificate list opens with request 4145 so the user
     * can choose one.
     */
    @JavascriptInterface
    public void doNOtherTrans(final String CALLBACK, final String PARAM_SCRAPING_BANKCODE,
                              final String PARAM_SCRAPING_BANKACCTNUM,
                              final String PARAM_SCRAPING_STARTDATE,
                              final String PARAM_SCRAPING_ENDDATE) {
        Boolean noStoredCert;
        AppMultiScrapingData appMultiScrapingData = null ;

        // An empty map skips the lookup and goes straight to the certificate list.
        if (AppGlobalData.getInstance().mAppMultiScrapingMap.size() != 0) {
            try {
                appMultiScrapingData = AppGlobalData.getInstance().mAppMultiScrapingMap.get(PARAM_SCRAPING_BANKCODE);
                // A missing entry makes get return null, so reading mAppScrapingBankCode throws
                // NullPointerException. The catch below turns that into the certificate list path.
                noStoredCert = appMultiScrapingData.mAppScrapingBankCode == null || appMultiScrapingData.mAppScrapingBankCode.length() == 0;
            } catch (NullPointerException ne) {
                noStoredCert = true;
                AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            }
        } else
            noStoredCert = true;

        // Without stored certificate data for this bank, let the user pick a certificate
        if (noStoredCert) {
            // PURPOSE 16419 and the own-certificate filter tell CertListActivity which flow this
            // is. The seed key, security key and URL extras are blank because a bank scraping
            // needs none of them.
            Intent intent = new Intent(this.webView.getContext(), CertListActivity.class);
            intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intent.putExtra("PURPOSE", 16419);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The callback is stored under "4145" before the screen starts, so the result handler
            // can find it when the user returns.
            setCallback(String.valueOf(4145), CALLBACK);
            // Only a BaseActivity can start the screen with a listener; any other host starts
            // nothing, and the page gets no callback.
            if (this.webView.getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.webView.getContext();

                baseActivity.startActivityForResult(intent, 4145, activityResultListener);
            }

        } else {
            String pwd, DN, path;
            byte[] key;
            // appMultiScrapingData is non-null here: noStoredCert is false only after a successful
            // lookup of an entry with a bank code.
            pwd = appMultiScrapingData.mAppScrapingCertPwd;
            DN = appMultiScrapingData.mAppScrapingCertDN;
            path = appMultiScrapingData.mAppScrapingCertPath;
            key = appMultiScrapingData.mAppScrapingMTransKey;

            // This intent names no component and is never started; it only carries the extras
            // runScraping2 reads, in the same shape CertListActivity would return.
            Intent intent = new Intent();
            intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra(FakeFinderData.restoreText(""), pwd);
            intent.putExtra("PARAM_SCRAPING_SUBJECTDN", DN);//공인인증서 USERDN 넣을수있는부분
            intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", path);
            intent.putExtra("PARAM_MTRANSKEY_KEY", key);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            runScraping2(intent);
        }
    }


    /**
     * Builds and runs the hometax job for the module at scrapingData.mCount. Callers must set
     * scrapingData first. The module list in PARAM_SCRAPING_MODULE_HOMETAX must have an entry at
     * that index, or the lookup fails before the job starts.
     */
    void runScraping(Intent intent) {
        // The progress dialog opens first; this method closes it only on the caught failures, and
        // otherwise the scraping listener or completePendingRequest closes it.
        try {
            ((BaseActivity)this.webView.getContext()).showProgressDialog();
            this.callbackName = intent.getStringExtra("CALLBACK");

            // Splitting the module string gives one entry per module. With three modules, indexes
            // 0, 1 and 2 exist and mCount picks the one to run now.
            String moduleStr = intent.getStringExtra("PARAM_SCRAPING_MODULE_HOMETAX");
            String[] modules = moduleStr.split(FakeFinderData.restoreText(""));

            JSONObject scrapeOption = new JSONObject();

            // Scraping options depend on the module of the current step
            String module = modules[this.scrapingData.mCount];
            // Each module needs a different option set. Module "1" sends only the year of each
            // date, so "20230115".substring(0, 4) gives "2023". The third branch keeps year and
            // month, so substring(0, 6) gives "202301". Dates shorter than these lengths throw
            // StringIndexOutOfBoundsException.
            if (module.equals("1")) {
                scrapeOption.put("ORG", HoldLoanAccList.decodeString(""));
                scrapeOption.put("CERTKEY", "");
                scrapeOption.put("MODULE", modules[this.scrapingData.mCount]);
                scrapeOption.put("FCODE", FakeFinderData.restoreText(""));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "0");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                scrapeOption.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapeOption.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "9");
                scrapeOption.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "2");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ISSUECOUNT"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 4));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 4));
            } else if (module.equals(HoldLoanAccList.decodeString(""))) {
                scrapeOption.put("ORG", HoldLoanAccList.decodeString(""));
                scrapeOption.put("FCODE", FakeFinderData.restoreText(""));
                scrapeOption.put("CERTKEY", "");
                scrapeOption.put("MODULE", modules[this.scrapingData.mCount]);
                scrapeOption.put(HoldLoanAccList.decodeString(""), "0");
                scrapeOption.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapeOption.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
                scrapeOption.put(FakeFinderData.restoreText(""), "9");
                scrapeOption.put(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
                scrapeOption.put(FakeFinderData.restoreText(""), "2");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
            } else if (module.equals(FakeFinderData.restoreText(""))) {
                scrapeOption.put("ORG", FakeFinderData.restoreText(""));
                scrapeOption.put("FCODE", HoldLoanAccList.decodeString(""));
                scrapeOption.put("CERTKEY", "");
                scrapeOption.put("MODULE", modules[this.scrapingData.mCount]);
                scrapeOption.put(FakeFinderData.restoreText(""), "0");
                scrapeOption.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapeOption.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "9");
                scrapeOption.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "2");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 6));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 6));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
            }

            // A module matching none of the branches still reaches this line with an empty option
            // object. Passing homeTaxEvents routes its result to ScrapingResultCallback.
            AIBScrapping aibScrapping = new AIBScrapping(this.webView.getContext(), scrapeOption, homeTaxEvents);

            // The key bytes from PARAM_MTRANSKEY_KEY are the cipher key with which the SDK reads
            // the keypad-encrypted certificate password below.
            byte[] seedKey = intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY");

            // The certificate password travels still encrypted and is marked as
            // KW_MTRANSKEY_CIPHER_DATA_EX, so the SDK decrypts it with the key given next to it.
            aibScrapping.putEnc("CERTPWD",
                    intent.getStringExtra(HoldLoanAccList.decodeString("")),
                    SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX,
                    new byte[][]{seedKey});


            // run only starts the job; the result arrives later through homeTaxEvents.
            SmartAIBSDK.run(aibScrapping);
        } catch (JSONException | AIBException e) {
            // On a JSON or SDK failure the job never starts, so the progress dialog is closed
            // here, and the page gets no callback from this path.
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity)this.webView.getContext()).closeProgressDialog();
        }
    }


    /**
     * Same flow as doNOtherTrans, but it looks in mHashMapMultiScrapingMap_Second and records
     * whether this request is the last of a batch. doNScrapingCertSave uses that flag to clear the
     * temporary map.
     */
    @JavascriptInterface
    public void doNOtherTransAll(final String CALLBACK, final String PARAM_SCRAPING_BANKCODE,
                              final String PARAM_SCRAPING_BANKACCTNUM,
                              final String PARAM_SCRAPING_STARTDATE,
                              final String PARAM_SCRAPING_ENDDATE,
                                 final String mIsLast) {

        // mScrapingLast becomes true only when mIsLast matches the fixed code, ignoring case. A
        // null mIsLast throws before any lookup.
        AppGlobalData.getInstance().mScrapingLast  = mIsLast.equalsIgnoreCase("") ? true : false;

        Boolean noStoredCert ;

        // Look for a stored entry whose key lists this bank code
        try {
            // Keys of the second map may hold several bank codes joined by a separator. Each key
            // is split and its parts compared with the requested code. A key holding codes A and B
            // matches a request for B; the loop stops at the first match.
            Set<String> entrys = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.keySet();
            Iterator it = entrys.iterator();
            noStoredCert = true;

            if (AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.size() > 0) {
                while (it.hasNext()) {
                    String code = (String) it.next();
                    String[] array_temp = code.split(HoldLoanAccList.decodeString(""));

                    for (int i = 0; i < array_temp.length; i++) {
                        if (array_temp[i].equals(PARAM_SCRAPING_BANKCODE)) {
                            noStoredCert = false;
                            break;
                        }
                    }
                    if(!noStoredCert) {
                        break;
                    }
                }

            }
        } catch (NullPointerException ne) {
            // The catch covers the map or one of its parts being null, which leads to the
            // certificate list path.
            noStoredCert = true;
            AppLogger.logInfo(FakeFinderData.restoreText("") + ne.getMessage());
        }

        if (noStoredCert) {
            // The certificate list opens with save flags, and PARAM_SCRAPING_CERT_SAVE_LAST
            // carries mIsLast, so the chosen certificate is stored for the batch.
            Intent intent = new Intent(this.webView.getContext(), CertListActivity.class);
            intent.putExtra(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
            intent.putExtra("PARAM_SCRAPING_CERT_SAVE_NEW", true);
            intent.putExtra("PARAM_SCRAPING_CERT_SAVE_LAST", mIsLast);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            setCallback(String.valueOf(4145), CALLBACK);
            if (this.webView.getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.webView.getContext();
                baseActivity.startActivityForResult(intent, 4145, activityResultListener);
            }

        } else {
            String pwd, DN, path;
            byte[] key;
            // The entry is read under the bank code itself as key, so the stored data must be kept
            // under each single code as doNScrapingCertSave does.
            pwd = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingCertPwd;
            DN = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingCertDN;
            path = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingCertPath;
            key = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingMTransKey;

            // Logs the DN, path and key reference being reused, to trace which stored certificate
            // served the bank.
            AppLogger.logWarning("CertListActivity", HoldLoanAccList.decodeString("") + DN);
            AppLogger.logWarning("CertListActivity", FakeFinderData.restoreText("") + path);
            AppLogger.logWarning("CertListActivity", FakeFinderData.restoreText("") + key);

            Intent intent = new Intent();
            intent.putExtra(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra(HoldLoanAccList.decodeString(""), pwd);
            intent.putExtra("PARAM_SCRAPING_SUBJECTDN", DN);//공인인증서 USERDN 넣을수있는부분
            intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", path);
            intent.putExtra("PARAM_MTRANSKEY_KEY", key);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            runScraping2(intent);
        }
    }


    /**
     * 외부 웹뷰 액티비티 오픈
     */
    @JavascriptInterface
    public void doNCallWebViewExt(String title, String url, String identifier) {

        // The URL and identifier arrive URL-encoded and are decoded both for the log and for the
        // extras of WebExtActivity. The screen starts with request 4196 through the two-argument
        // startActivityForResult, so its result reaches the activity's own handler, not
        // activityResultListener. A host that is not a BaseActivity throws ClassCastException.
        AppLogger.logInfo(HoldLoanAccList.decodeString("") + title);
        AppLogger.logInfo(FakeFinderData.restoreText("") + UrlEncoder.urlDecode(url));
        AppLogger.logInfo(HoldLoanAccList.decodeString("") + UrlEncoder.urlDecode(identifier));

        Intent it = new Intent();
        it.setClass(webView.getContext(), WebExtActivity.class);
        it.putExtra(FakeFinderData.restoreText(""), UrlEncoder.urlDecode(url));
        it.putExtra(HoldLoanAccList.decodeString(""), UrlEncoder.urlDecode(identifier));
        ((BaseActivity) webView.getContext()).startActivityForResult(it, 4196);

    }


    /**
     * 네이티브에서 문자메시지 앱을 호출한다
     */
    @JavascriptInterface
    public void doNSMS(String recipient, String contents, String prefix, String carrier) {

        // Two paths: with a carrier the intent carries data built from the carrier number; without
        // one it first tries a typed intent and falls back to a data intent. recipient and
        // contents are only logged; prefix is the text put into the message.
        AppLogger.logDebug(tag, FakeFinderData.restoreText("") + recipient
                + HoldLoanAccList.decodeString("") + contents
                + FakeFinderData.restoreText("") + prefix + HoldLoanAccList.decodeString("")
                + carrier + FakeFinderData.restoreText(""));

        Intent intent = new Intent();

        // A non-blank carrier, after trimming, takes the first path. This path has no catch and no
        // NEW_TASK flag, so a missing handler throws to the page call.
        if (carrier != null && carrier.trim().length() > 0) {

            String carrierNumber = carrier.replace(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            intent.setAction(HoldLoanAccList.decodeString(""));
            intent.putExtra(FakeFinderData.restoreText(""), prefix);
            intent.setData(Uri.parse(HoldLoanAccList.decodeString("") + carrierNumber));
            webView.getContext().startActivity(intent);

        } else {
            try {
                intent.setAction(FakeFinderData.restoreText(""));
                intent.putExtra(HoldLoanAccList.decodeString(""), prefix);
                intent.setType(FakeFinderData.restoreText(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
            } catch (RuntimeException ex) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                        FakeFinderData.restoreText("") + ex.getMessage());
                intent.setAction(HoldLoanAccList.decodeString(""));
                intent.setData(Uri.parse(FakeFinderData.restoreText("")));
                intent.putExtra(HoldLoanAccList.decodeString(""), prefix);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
            }
        }
    }


    // 조건을 만족하면 PIN 서명 화면을 띄우고,
    // 아니면 비밀번호 미등록 안내 또는 일반 서명을 진행한다
    @JavascriptInterface
    public void doNCertSignHag(String nextFuncName, String plainData, String requestId) {

        // A device with a registered certificate of type 2 signs with a PIN on the secure keypad.
        // Otherwise the page is told that no password is registered, or the certificate list
        // opens, depending on requestId.
        if (AuthStateHolder.getInstance().hasCert(2)) {

            String tag = FakeFinderData.restoreText("");
            // 보안 키패드 설정
            SecureKeypad.getInstance().setValue(nextFuncName, "pin",
                    HoldLoanAccList.decodeString(""), String.valueOf(6),
                    String.valueOf(6), tag, null,
                    FakeFinderData.restoreText(""), null);

            // Minimum and maximum length are both 6, so the keypad accepts exactly six digits.
            // PinSignActivity is the target screen, and the keypad values were set on SecureKeypad
            // just before so the screen can read them.
            Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(),
                    4,
                    2,
                    tag, tag,
                    6, HoldLoanAccList.decodeString("") + 6 + FakeFinderData.restoreText(""),
                    6, "6" + HoldLoanAccList.decodeString(""),
                    -4,
                    20, null, PinSignActivity.class);

            intent.putExtra("CALLBACK", nextFuncName);
            // PURPOSE 16407 with PARAM_NAME_PLAINDATA asks PinSignActivity to sign the given plain
            // data. The result comes back under request 4131, where the callback was stored.
            intent.putExtra("PURPOSE", 16407);

            intent.putExtra("PARAM_NAME_PLAINDATA", plainData);

            // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing PinSignActivity in the
            // task instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setCallback(String.valueOf(4131), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4131,
                        activityResultListener);
            }

        } else {
            // Only a requestId matching the fixed code shows the notice; any other value goes to
            // the certificate list so the user can sign with a stored certificate.
            if ("".equals(requestId)) {

                DialogUtil.showConfirm(webView.getContext(),
                        webView.getContext().getString(R.string.dialog_password_not_registered),
                        (result, reqCode) -> {
                            // Only button 0 is handled: it sends the page a blank value and closes
                            // the dialog. Any other button result does nothing here.
                            final int REAL_CONFIRM_OP = 0;
                            switch (result) {
                                case REAL_CONFIRM_OP:
                                    callJs(nextFuncName, "");
                                    reqCode.dismiss();
                                    break;
                            }
                        });
            } else {
                startCertListActivity(nextFuncName, plainData);
            }
        }
    }


    // 건강보험 스크래핑: 저장된 인증서 정보가 없으면 인증서 목록을 띄우고, 있으면 바로 스크래핑한다
    @JavascriptInterface
    public void doNScrapingHealthInsurance(String nextFuncName, String transKey, String userId, String inCash,
                                           String inDate, String reqTxCode, String inResNo, String memberShip) {

        // 결과를 사용하지 않는 확인
        (memberShip != null && memberShip.length() != 0 && !memberShip.equalsIgnoreCase("") ? "" : "").equalsIgnoreCase("");

        // An id longer than 15 characters is treated as encrypted and decrypted first; a plain
        // 13-digit id is used as given. A failed decryption is only logged, so the still-encrypted
        // value goes on.
        if (userId.length() > 15) { // jumin number
            try {
                userId = EncryptionHelper.decrypt(userId);
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException |
                     InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException |
                     BadPaddingException e) {
                AppLogger.logWarning(FakeFinderData.restoreText(""), e.getMessage());
            }
        }

        // funcCnt becomes 1 when no stored certificate fits the last scraped key, which leads to
        // the certificate list; 0 reuses the stored certificate and runs the health job at once.
        String MdiffKey;
        AppMultiScrapingData mData = null;
        int funcCnt = 0;

        if (AppGlobalData.getInstance().mAppMultiScrapingMap.size() != 0) {
            try {
                // The map is keyed by the last scraped key from UrlEncoder, not by a bank code, so
                // a certificate stored for the previous scraping can be reused here.
                MdiffKey = UrlEncoder.getLastScrapedUrl();
                mData = AppGlobalData.getInstance().mAppMultiScrapingMap.get(MdiffKey);
                if (mData.mAppScrapingBankCode == null || mData.mAppScrapingBankCode.length() == 0) {
                    funcCnt = 1;
                } else {
                    funcCnt = 0;
                }
            } catch (NullPointerException e) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                        FakeFinderData.restoreText(""));
                funcCnt = 1;
            }
        } else {
            funcCnt = 1;
        }

        if (funcCnt != 0) {
            Intent intent = new Intent(webView.getContext(), CertListActivity.class);

            intent.putExtra(HoldLoanAccList.decodeString(""),
                    FakeFinderData.restoreText(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", nextFuncName);

            // The page's parameters are renamed on the way: inCash becomes the start date, inDate
            // the end date, reqTxCode the security key and inResNo the scraping URL.
            intent.putExtra("PARAM_SCRAPING_USER", HoldLoanAccList.decodeString(""));
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", transKey);
            intent.putExtra("PARAM_SCRAPING_JUMINNO", userId);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", inCash);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", inDate);
            intent.putExtra("PARAM_SCRAPING_SECKEY", reqTxCode);
            intent.putExtra("PARAM_SCRAPING_URL", inResNo);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The callback is stored under "4133" and under "CALLBACK", so both the result handler
            // for this request and the scraping listeners that read "CALLBACK" can find it.
            setCallback(String.valueOf(4133), nextFuncName);
            setCallback("CALLBACK", nextFuncName);

            // The four-argument startActivityForResult with true is used here as in the other
            // scraping flows; only a BaseActivity host starts the screen.
            if (webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) webView.getContext()).startActivityForResult(intent,
                        4133, activityResultListener, true);
            }

        } else {
            // mData is non-null here, since funcCnt stays 0 only after a successful lookup with a
            // set bank code.
            String subjectDN = mData.mAppScrapingCertDN;
            String certDirectory = mData.mAppScrapingCertPath;
            String pin = mData.mAppScrapingCertPwd;
            byte[] mTransKey = mData.mAppScrapingMTransKey;

            Intent intentScraping = new Intent();
            intentScraping.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intentScraping.putExtra("PURPOSE", 16420);
            intentScraping.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            intentScraping.putExtra("CALLBACK", nextFuncName);
            intentScraping.putExtra("PARAM_SCRAPING_USER", FakeFinderData.restoreText(""));
            intentScraping.putExtra("PARAM_SCRAPING_SEEDENCKEY", transKey);
            intentScraping.putExtra("PARAM_SCRAPING_JUMINNO", userId); // 주민번호
            intentScraping.putExtra("PARAM_SCRAPING_STARTDATE", inCash);
            intentScraping.putExtra("PARAM_SCRAPING_ENDDATE", inDate);
            intentScraping.putExtra("PARAM_SCRAPING_SECKEY", reqTxCode);
            intentScraping.putExtra("PARAM_SCRAPING_URL", inResNo);
            intentScraping.putExtra(HoldLoanAccList.decodeString(""), pin); // 인증서 비밀번호
            intentScraping.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDN); // 인증서subjectDN
            intentScraping.putExtra("PARAM_SCRAPING_CERTDIRECTORY", certDirectory); // 인증서 경로
            intentScraping.putExtra("PARAM_MTRANSKEY_KEY", mTransKey); // mtransKey
            intentScraping.putExtra("PARAM_SCRAPING_MODULE_HEALTH", FakeFinderData.restoreText("")); // scraping_module

            // startScrapingFromIntent reads the same extras CertListActivity would return, so this
            // path skips the screen and runs the health job right away.
            startScrapingFromIntent(intentScraping);
        }
    }


    /**
     * 웹에서 전달한 JSON 요청을 파싱해 해당 브릿지 기능을 실행한다.
     *
     * @param nextFuncName   callback for web
     * @param serializeValue 전문
     */
    @JavascriptInterface
    public void doCallAppFn(String nextFuncName, String serializeValue) {
        // Logs the request, then stores the callback under "4178" before parsing, so it is
        // registered even when the JSON turns out to be invalid.
        AppLogger.logDebug(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("")
                + nextFuncName + HoldLoanAccList.decodeString("") + serializeValue);

        setCallback(String.valueOf(4178), nextFuncName);
        // extractJsonValue returns null for invalid JSON or a missing fn_type key. The request
        // goes on only when AppState reports the action as not blank.
        String action = extractJsonValue(serializeValue);
        if (!AppState.getInstance().isBlank(action)) {

            // The whole request is parsed a second time with Gson into RequestCommonBridge to
            // reach its url_info and data parts.
            RequestCommonBridge request = new Gson().fromJson(serializeValue, RequestCommonBridge.class);
            // Every valid action is stored in SharedHolder's static fields, even those this method
            // does not act on, so later screens can read the action, session and data.
            storeConnectionState(action, request.getUrl_info(), request.getData());

            if (action.equals(PAPER_CAMERA_ACTION)) {
                BridgeData data = request.getData();
                if (data != null) {
                    // The capture screens read these AppConfig statics, so they must be filled
                    // before the camera or gallery starts.
                    AppConfig.userAgent = data.getExtraValue();
                    AppConfig.regionCode = data.getExtraPayload();
                    AppConfig.sortOrder = data.getType();
                    AppConfig.authKey = data.getTransactionCode();
                    AppConfig.phoneNumber = data.getCustomerName();

                    // A request without url_info gives a null state here, and reading getNext then
                    // throws NullPointerException.
                    ConnectionState state = request.getUrl_info();
                    AppNoFaceCustomData.getInstance().nextUrl = state.getNext();

                    // sortOrder decides the capture source: CODE_FOUR opens the camera and
                    // CODE_FIVE the gallery; any other value starts nothing. Passing true makes
                    // both go through the delayed permission check first.
                    if (AppConfig.sortOrder.equals(CODE_FOUR)) {
                        startCameraCapture(true);
                    } else if (AppConfig.sortOrder.equals(CODE_FIVE)) {
                        openGallery(true);
                    }
                }
            }
        }
    }


    /**
     * Runs a bank scraping with module "1" and ORG "1001" for the certificate and dates in the
     * intent. doNOtherAccount uses it once the certificate is known. Any exception is logged and
     * closes the progress dialog opened at the start, so a failed start never leaves the dialog
     * open.
     */
    public void runScrapingFromIntent(Intent scrapingIntent) {
        try {

            ((BaseActivity)webView.getContext()).showProgressDialog();

            // getStringExtra returns null for a missing extra rather than throwing, so
            // callbackName becomes null in that case.
            try {
                callbackName = scrapingIntent.getStringExtra("CALLBACK");
            } catch (NullPointerException nne) {
                AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            }
            String certDirectory = scrapingIntent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY");
            String subjectDN = scrapingIntent.getStringExtra("PARAM_SCRAPING_SUBJECTDN");
            // SEED128 암호화 키
            String peerNo = scrapingIntent.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            String juminNumber = scrapingIntent.getStringExtra("PARAM_SCRAPING_JUMINNO"); // 주민번호
            String strtDt = scrapingIntent.getStringExtra("PARAM_SCRAPING_STARTDATE");
            String endDt = scrapingIntent.getStringExtra("PARAM_SCRAPING_ENDDATE");
            String bankCode = scrapingIntent.getStringExtra("PARAM_SCRAPING_BANKCODE"); // bankCode
            String funcName = scrapingIntent.getStringExtra("PARAM_SCRAPING_CALLBACKFUNC");
            String reqTxCode = scrapingIntent.getStringExtra("PARAM_SCRAPING_SECKEY");
            String inResNo = scrapingIntent.getStringExtra("PARAM_SCRAPING_URL");
            // The certificate password, still encrypted by the keypad, is read from the extra
            // named by the restored key; mTrasKey below is the key that decrypts it.
            String mtrKey = scrapingIntent.getStringExtra(FakeFinderData.restoreText(""));
            byte[] mTrasKey = scrapingIntent.getByteArrayExtra("PARAM_MTRANSKEY_KEY");

            JSONObject scrapingJsonParam = new JSONObject();
            scrapingJsonParam.put("ORG", "1001");
            scrapingJsonParam.put("CERTKEY", "");
            scrapingJsonParam.put("MODULE", "1"); // 모듈
            scrapingJsonParam.put("FCODE", bankCode);
            scrapingJsonParam.put(HoldLoanAccList.decodeString(""), "0");
            scrapingJsonParam.put(FakeFinderData.restoreText(""), "0");
            scrapingJsonParam.put("CERTNAME", subjectDN); // 인증서 SUBDN
            scrapingJsonParam.put("CERTDIRECTORY", certDirectory); // 인증서 경로
            scrapingJsonParam.put(HoldLoanAccList.decodeString(""), strtDt);
            scrapingJsonParam.put(FakeFinderData.restoreText(""), endDt);
            scrapingJsonParam.put("BANKCODE", bankCode);

            AIBScrapping scrapeRequest = new AIBScrapping(webView.getContext(), scrapingJsonParam, aibEvents);

            // The resident number is added only when both the seed key and the number are present.
            // With a blank seed key the job runs without a JUMIN field.
            if (peerNo != null && peerNo.length() > 0 && juminNumber != null && juminNumber.length() > 0) {
                // Crypto.encryptBytes encrypts the number with the seed key, and the bytes become
                // a String in the restored charset. The SDK gets the seed key bytes to read it,
                // marked as KW_SEED128. An unknown charset throws UnsupportedEncodingException,
                // caught below.
                scrapeRequest.putEnc("JUMIN", new String(Crypto.encryptBytes(juminNumber, peerNo, HoldLoanAccList.decodeString("")), FakeFinderData.restoreText("")),
                        SmartAIBSDK.KW_SEED128, new byte[][] { peerNo.getBytes() });
            }

            // The password field is added in every run, even when the key bytes are null, unlike
            // the optional resident number above.
            scrapeRequest.putEnc("CERTPWD", mtrKey, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][] { mTrasKey });
            SmartAIBSDK.run(scrapeRequest);

        } catch (NullPointerException npe) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), npe.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (JSONException jex) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), jex.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (UnsupportedEncodingException ue) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), ue.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (AIBException ace) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), ace.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (Exception ee) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), ee.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        }
    }


    /**
     * 유형("01", "02", "03")에 따라 비밀번호 확인 또는 등록 화면을 띄운다.
     */
    @JavascriptInterface
    public void doNCertPwdConfirm(String nextFuncName, String type) {

        // Types "01" and "02" both open PinSignActivity with PURPOSE 16406 and pass TYPE, so the
        // screen tells confirmation apart from the other check. Type "03" opens PinRegActivity to
        // register a new password. Any other type does nothing and sends no callback.
        if ("01".equals(type)) {

            String tag = FakeFinderData.restoreText("");

            SecureKeypad.getInstance().setValue(nextFuncName, "pin",
                    HoldLoanAccList.decodeString(""), String.valueOf(6),
                    String.valueOf(6), tag, null,
                    FakeFinderData.restoreText(""), null);

            // Minimum and maximum are both 6, so exactly six digits are accepted; the result comes
            // back under request 4161, where the callback is stored.
            Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(),
                    4,
                    2, tag, tag, 6,
                    "",
                    6, "", -4,
                    20, null, PinSignActivity.class);

            intent.putExtra("CALLBACK", nextFuncName);
            intent.putExtra("PURPOSE", 16406);
            intent.putExtra("TYPE", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setCallback(String.valueOf(4161), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4161,
                        activityResultListener);
            }

        } else if ("02".equals(type)) {
            String tag = HoldLoanAccList.decodeString("");

            SecureKeypad.getInstance().setValue(nextFuncName, "pin",
                    FakeFinderData.restoreText(""), String.valueOf(6),
                    String.valueOf(6), tag, null,
                    HoldLoanAccList.decodeString(""), null);

            Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(),
                    4,
                    2, tag, tag, 6,
                    "", 6, "",
                    -4, 20, null, PinSignActivity.class);

            intent.putExtra("CALLBACK", nextFuncName);
            intent.putExtra("PURPOSE", 16406);
            intent.putExtra("TYPE", type);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setCallback(String.valueOf(4161), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {

                ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4161,
                        activityResultListener);
            }
        } else if ("03".equals(type)) {

            AppLogger.logWarning(FakeFinderData.restoreText(""),
                    HoldLoanAccList.decodeString(""));

            // PURPOSE 16409 makes PinRegActivity run the registration flow.
            Intent intentReg = new Intent(webView.getContext(), PinRegActivity.class);
            intentReg.putExtra("CALLBACK", nextFuncName);
            intentReg.putExtra("PURPOSE", 16409);

            setCallback(String.valueOf(4182), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {

                ((BaseActivity) webView.getContext()).startActivityForResult(intentReg,
                        4152, activityResultListener);
            }
        }
    }


    /**
     * FakeFinder 설치 ID를 웹 콜백으로 전달한다.
     */
    @JavascriptInterface
    public void doNCallFakeFinderGetInstallID(String nextFuncName) {

        // Only a BaseActivity host gets an answer; for any other host the page callback is not
        // called.
        Context context = webView.getContext();

        if (context instanceof BaseActivity) {
            callJs(nextFuncName, DeviceInfo.getInstance().getInstallId());
        }
    }


    @JavascriptInterface
    public void doNScrapingHomeTaxHealth(String callback, String jsonParam) {

        // Reads every field from the JSON and opens the certificate list with PARAM_SCRAPING_MULTI
        // set, so the health and hometax jobs run with one certificate. getString throws
        // JSONException for any missing key; that is only logged, and neither a screen nor a
        // callback follows.
        AppLog.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));

        try {
            JSONObject tmpObj = new JSONObject(jsonParam);

            String secKey = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String departmentCode = tmpObj.getString(FakeFinderData.restoreText(""));
            String homeTaxModule = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String juminNo = tmpObj.getString(FakeFinderData.restoreText(""));
            String userGubun = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String regGubun = tmpObj.getString(FakeFinderData.restoreText(""));
            String telNumber = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String hpNumber = tmpObj.getString(FakeFinderData.restoreText(""));
            String email = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String issueType = tmpObj.getString(FakeFinderData.restoreText(""));
            String purposeCode = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String sendName = tmpObj.getString(FakeFinderData.restoreText(""));
            String juminYn = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String reqAddrYn = tmpObj.getString(FakeFinderData.restoreText(""));
            String acptGubun = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String issueCount = tmpObj.getString(FakeFinderData.restoreText(""));
            String startDate = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String endDate = tmpObj.getString(FakeFinderData.restoreText(""));
            String seedEncKey = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String healthJuminNo = tmpObj.getString(FakeFinderData.restoreText(""));
            String healthStartDate = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String healthEndDate = tmpObj.getString(FakeFinderData.restoreText(""));
            String scrapingUrl = tmpObj.getString(HoldLoanAccList.decodeString(""));

            // Some extras are put twice below, and a later putExtra replaces the earlier value.
            // The intent ends up holding the health resident number, health dates and the same
            // security key, while PARAM_SCRAPING_REGNUMBER keeps the hometax resident number.
            Intent intent = new Intent(webView.getContext(), CertListActivity.class);

            intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intent.putExtra("PURPOSE", 16419);
            intent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", callback);

            intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
            intent.putExtra("PARAM_SCRAPING_DEPARTMENTCODE", departmentCode);
            intent.putExtra("PARAM_SCRAPING_MODULE_HOMETAX", homeTaxModule);

            intent.putExtra("PARAM_SCRAPING_USERGUBUN", userGubun);
            intent.putExtra("PARAM_SCRAPING_REGGUBUN", regGubun);
            intent.putExtra("PARAM_SCRAPING_ISSUETYPE", issueType);

            intent.putExtra("PARAM_SCRAPING_PURPOSTCD", purposeCode);
            intent.putExtra("PARAM_SCRAPING_SENDNM", sendName);
            intent.putExtra("PARAM_SCRAPING_JUMINYN", juminYn);
            intent.putExtra("PARAM_SCRAPING_REQADDRYN", reqAddrYn);
            intent.putExtra("PARAM_SCRAPING_ACPTGUBUN", acptGubun);
            intent.putExtra("PARAM_SCRAPING_ISSUECOUNT", issueCount);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", startDate);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", endDate);

            intent.putExtra("PARAM_SCRAPING_JUMINNO", juminNo);
            intent.putExtra("PARAM_SCRAPING_REGNUMBER", juminNo);
            intent.putExtra("PARAM_SCRAPING_TELNUMBER", telNumber);

            intent.putExtra("PARAM_SCRAPING_HPNUMBER", hpNumber);
            intent.putExtra("PARAM_SCRAPING_EMAIL", email);

            intent.putExtra("PARAM_SCRAPING_MODULE_HEALTH", FakeFinderData.restoreText(""));
            intent.putExtra("PARAM_SCRAPING_USER", HoldLoanAccList.decodeString(""));
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
            intent.putExtra("PARAM_SCRAPING_JUMINNO", healthJuminNo);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", healthStartDate);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", healthEndDate);
            intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);

            intent.putExtra("PARAM_SCRAPING_URL", scrapingUrl);
            intent.putExtra("PARAM_SCRAPING_MULTI", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The callback goes under "4146", the same request code the screen starts with, so the
            // result handler finds it.
            setCallback(String.valueOf(4146), callback);

            if (webView.getContext() instanceof BaseActivity) {
                BaseActivity act = (BaseActivity) webView.getContext();
                act.startActivityForResult(intent, 4146
                        , activityResultListener
                        , true);
            }
        } catch (JSONException e) {
            AppLog.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }

    }


    public void checkUserStatus(StringCallback4 listener, String errorMsg) {
        // Checks the login response flags in a fixed order; the first condition that holds opens
        // its web screen and clears AppConfig2.pendingAction, so later checks are skipped. Without
        // a login message, body or data part nothing happens and the listener is not called.
        AppLog.logWarning(tag, HoldLoanAccList.decodeString(""));

        if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
            LoginResponse.Msg.Body.ResDataPart data = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART();

            if (data != null) {
                if ("".equalsIgnoreCase(data.getIbmtJoinYn())) {
                    data.getIbmtJoinUrl();
                    // The dialog's button closes it and then opens the web screen with request
                    // 4117 and purpose 16433, so the screen starts only after the user confirms.
                    DialogHelper.show(webView.getContext(), FakeFinderData.restoreText(""), (which, dialog) -> {
                        dialog.dismiss();
                        ((BaseActivity) webView.getContext()).startWebActivity(4117, 16433);
                    }, false);
                    AppConfig2.pendingAction = "";
                } else if ("".equalsIgnoreCase(data.getUserCertYn()) && "".equalsIgnoreCase(data.getUserCertAble())) {
                    ((BaseActivity) webView.getContext()).startWebActivity(4116, 16386);
                    AppConfig2.pendingAction = "";
                } else if ("".equalsIgnoreCase(data.getUserPnoSetYn()) && ("".equalsIgnoreCase(data.getUserPnoAltrPrsOverYn()) || "".equalsIgnoreCase(data.getUserPnoAltrPrsOverYn()))) {
                    ((BaseActivity) webView.getContext()).startWebActivity(4116, 16434);
                    AppConfig2.pendingAction = "";
                } else if ("".equalsIgnoreCase(data.getCddCheckYn())) {
                    ((BaseActivity) webView.getContext()).startWebActivity(4129, 16421);
                    AppConfig2.pendingAction = "";
                } else {
                    // When no condition holds, listener.onError receives the message; a null
                    // listener makes this a no-op.
                    if(listener != null) {
                        listener.onError(errorMsg);
                    }
                }
            }
        }

    }


    // Remembers the JavaScript callback registered for a request key
    private void setCallback(String key, String callback) {
        callbackMap.put(key, callback);
    }


    @JavascriptInterface
    public void doNCallMultiScraping(String callback, String seedEncKey, String juminNo, String startDate, String endDate, String bankCode, String secKey, String scrapingUrl) {
        // Opens the certificate list for a multi scraping with the page's seed key, dates, bank
        // code, security key and URL. The result returns under request 4135.
        Intent intent = new Intent(webView.getContext(), CertListActivity.class);

        intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        intent.putExtra("PURPOSE", 16419);
        intent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        intent.putExtra("CALLBACK", callback);

        intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
        intent.putExtra("PARAM_SCRAPING_STARTDATE", startDate);
        intent.putExtra("PARAM_SCRAPING_ENDDATE", endDate);

        intent.putExtra("PARAM_SCRAPING_BANKCODE", bankCode);
        intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
        intent.putExtra("PARAM_SCRAPING_URL", scrapingUrl);

        intent.putExtra("PARAM_SCRAPING_JUMINNO", juminNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4135), callback);
        // The "CALLBACK" entry is also written because the scraping listeners read the callback
        // under that key, not under the request code.
        setCallback("CALLBACK", callback);

        if (this.webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) this.webView.getContext()).startActivityForResult(intent, 4135, this.activityResultListener, true);
        }

    }


    @JavascriptInterface
    public void doNScrapingHomeTax2(String callback, String secKey, String departmentCode, String homeTaxModule, String juminNo, String userGubun, String regGubun, String telNumber, String hpNumber, String email, String issueType, String purposeCode, String sendName, String juminYn, String reqAddrYn, String acptGubun, String issueCount, String startDate, String endDate, String subjectDn, String extraParam) {
        // Runs the hometax modules directly, without the certificate list: the intent only carries
        // extras, and the certificate directory comes from callbackName3, set earlier by
        // requestAppConfig.
        Intent intent = new Intent();

        intent.putExtra(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
        intent.putExtra("PURPOSE", 16419);
        intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
        intent.putExtra("CALLBACK", callback);

        intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
        intent.putExtra("PARAM_SCRAPING_DEPARTMENTCODE", departmentCode);
        intent.putExtra("PARAM_SCRAPING_MODULE_HOMETAX", homeTaxModule);

        intent.putExtra("PARAM_SCRAPING_USERGUBUN", userGubun);
        intent.putExtra("PARAM_SCRAPING_REGGUBUN", regGubun);
        intent.putExtra("PARAM_SCRAPING_ISSUETYPE", issueType);

        intent.putExtra("PARAM_SCRAPING_PURPOSTCD", purposeCode);
        intent.putExtra("PARAM_SCRAPING_SENDNM", sendName);
        intent.putExtra("PARAM_SCRAPING_JUMINYN", juminYn);
        intent.putExtra("PARAM_SCRAPING_REQADDRYN", reqAddrYn);
        intent.putExtra("PARAM_SCRAPING_ACPTGUBUN", acptGubun);

        intent.putExtra("PARAM_SCRAPING_ISSUECOUNT", issueCount);
        intent.putExtra("PARAM_SCRAPING_STARTDATE", startDate);
        intent.putExtra("PARAM_SCRAPING_ENDDATE", endDate);

        intent.putExtra("PARAM_SCRAPING_JUMINNO", juminNo);
        intent.putExtra("PARAM_SCRAPING_REGNUMBER", juminNo);
        intent.putExtra("PARAM_SCRAPING_TELNUMBER", telNumber);

        intent.putExtra("PARAM_SCRAPING_HPNUMBER", hpNumber);
        intent.putExtra("PARAM_SCRAPING_EMAIL", email);
        intent.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDn);

        intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", this.callbackName3);

        intent.putExtra(HoldLoanAccList.decodeString(""), extraParam);
        // secKey is Base64 text without padding or line wraps; every 4 characters give 3 bytes, so
        // a 24-character key becomes 18 bytes of cipher key.
        intent.putExtra("PARAM_MTRANSKEY_KEY",Base64.decode(secKey, Base64.NO_PADDING | Base64.NO_WRAP));

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Any earlier scraping state is dropped, so a new call restarts the module sequence from
        // the first module.
        if(scrapingData != null){
            scrapingData = null;
        }
        scrapingData = new AppScrapingData();
        // mMaxCount is the number of modules in the list: a list of three gives mMaxCount 3, three
        // result slots and mCount 0, so runScraping starts with the first module.
        scrapingData.mMaxCount = intent.getStringExtra("PARAM_SCRAPING_MODULE_HOMETAX").split(FakeFinderData.restoreText("")).length;
        scrapingData.mArrayStrData = new String[scrapingData.mMaxCount];
        scrapingData.mCount = 0;
        scrapingData.mIntentData = intent;

        // The kept intent is reused for the later modules, which invokeIntentDispatch runs again
        // with the advanced index.
        runScraping(scrapingData.mIntentData);
    }


    private void registerPush() {
        // Fills the push registration JSON with the customer number and name from the login
        // response and also keeps them in AppConfig2. Without login data the JSON stays empty but
        // registration still goes ahead when the network is up.
        JSONObject pushJson = new JSONObject();

        try {
            if (LoginResponse.getInstance().getMsg() != null
                    && LoginResponse.getInstance().getMsg().getBody() != null
                    && LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                AppConfig2.custNo = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNo();
                AppConfig2.custName = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNm();
                pushJson.put(FakeFinderData.restoreText(""), AppConfig2.custNo);
                pushJson.put(HoldLoanAccList.decodeString(""), AppConfig2.custName);
            }
        } catch (JSONException e) {
            AppLog.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }

        AppLog.logTrace(FakeFinderData.restoreText(""));
        // Registration is posted to the main looper, and the lambda captures pushJson, already
        // filled at this point. Without a network it is only logged and not retried here.
        if (PushUtils.checkNetwork(this.webView.getContext())) {
            AppLog.logTrace(HoldLoanAccList.decodeString(""));
            (new Handler(Looper.getMainLooper())).post(() -> {
                AppLog.logTrace(HoldLoanAccList.decodeString("") + AppConfig2.custNo + FakeFinderData.restoreText("") + AppConfig2.custName);
                // The application context is used so the push service keeps no reference to the
                // current activity.
                PushManager.getInstance().registerServiceAndUser(WBApplication.getInstance().getApplicationContext(), pushJson);
            });
        } else {
            AppLog.logDebug(tag, FakeFinderData.restoreText(""));
        }
    }



    @JavascriptInterface
    public void doNSMSReceive(String name, String value) {
        // The value is stored first, then SmsReceiveTask runs on the main looper. Methods called
        // from the page run on the WebView's bridge thread, not the UI thread.
        SMSReceiveData.getInstance().setValue(name, value);
        (new Handler(Looper.getMainLooper())).post(new SmsReceiveTask(this));

    }


    @JavascriptInterface
    public void doNPushUserInsert(String userId, String userName, String userData, String pushAgreement) {
        AppLog.logTrace(FakeFinderData.restoreText("") + userId);
        // Only userId is logged; the other identity parameters are not used, and the agreement
        // value alone decides what updatePushAgreement stores before registering again.
        updatePushAgreement(pushAgreement);
    }


    @JavascriptInterface
    public void startScrappingJson(Intent bundle) {
        try {
            // Runs several scraping jobs at once from the JSON array in
            // PARAM_SCRAPING_JSON_STRING. Each listed field is encrypted, certificate jobs get the
            // certificate data, and the list goes to SmartAIBSDK.runMulti.
            AppConfig2.setStatus(HoldLoanAccList.decodeString(""));

            try {
                this.callbackName = bundle.getStringExtra("CALLBACK");
            } catch (NullPointerException itemId) {
                AppLog.logInfo(FakeFinderData.restoreText(""));
            }

            String scrappingData = bundle.getStringExtra("PARAM_SCRAPING_JSON_STRING");
            String scrappingItems = bundle.getStringExtra("PARAM_SCRAPING_ENCITEM");
            this.pendingCallbackName = bundle.getStringExtra("PARAM_SCRAPING_TARGET_CHANNEL");
            this.callbackName2 = bundle.getStringExtra("PARAM_SCRAPING_TARGET_URL");
            // This local shadows the field of the same name and holds the certificate password
            // extra; below it fills the password field and the CERTPWD entry.
            String bankCodeValue = bundle.getStringExtra(HoldLoanAccList.decodeString(""));
            String certSubjectDn = bundle.getStringExtra("PARAM_SCRAPING_SUBJECTDN");
            String mCertDirectory = bundle.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY");
            String mTransKey = bundle.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            // The field names to encrypt come from the array inside the PARAM_SCRAPING_ENCITEM
            // JSON; invalid JSON there throws JSONException before any job is built.
            JSONArray scrappingArr = new JSONObject(scrappingItems).getJSONArray(FakeFinderData.restoreText(""));
            JSONArray paramJsonArray = new JSONArray(scrappingData);
            ArrayList<AIBScrapping> checkParamArray = new ArrayList<>();

            for (int paramObject = 0; paramObject < paramJsonArray.length(); ++paramObject) {
                new JSONObject();
                JSONObject jsonObject = paramJsonArray.getJSONObject(paramObject);

                // Each listed field of the job is encrypted in turn. With two listed fields the
                // object passes through encryptJsonField twice before the certificate check.
                for (int i = 0; i < scrappingArr.length(); ++i) {
                    jsonObject = UrlEncoder.encryptJsonField(this.webView.getContext(), jsonObject, scrappingArr.get(i).toString());
                }

                // Only jobs whose JSON has a subject DN field need a certificate; the others run
                // without DN, password or directory.
                boolean hasSubjectDn = UrlEncoder.hasJsonKey(jsonObject, ScrapingKeys.SUBJECT_DN);

                if (hasSubjectDn) {
                    jsonObject = UrlEncoder.replaceJsonValue(jsonObject, ScrapingKeys.SUBJECT_DN, certSubjectDn);
                    jsonObject = UrlEncoder.replaceJsonValue(jsonObject, ScrapingKeys.CERT_PWD, bankCodeValue);
                }

                // After the per-field pass, the whole job object goes through encryptJsonField
                // once more with the seed key extra.
                JSONObject jsonItem = UrlEncoder.encryptJsonField(this.webView.getContext(), jsonObject, mTransKey);
                AIBScrapping scrapping = new AIBScrapping(this.webView.getContext(), jsonItem);

                if (hasSubjectDn) {
                    // setPid takes the job's index in the array, so with three jobs the
                    // certificate jobs carry pids 0, 1 or 2 and their results can be matched back
                    // to the job.
                    scrapping.setPid(paramObject);
                    scrapping.put(ScrapingKeys.CERT_DIR, mCertDirectory);
                    byte[] keyBuffer = bundle.getByteArrayExtra("PARAM_MTRANSKEY_KEY");
                    scrapping.putEnc("CERTPWD", bankCodeValue, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][]{keyBuffer});
                }

                checkParamArray.add(scrapping);
            }

            // runMulti takes a new event handler and a timeout of 120000 ms, two minutes for the
            // whole batch.
            this.multiEvents = new AibMultiEventHandler(this);
            SmartAIBSDK.runMulti(checkParamArray, this.multiEvents, 120000);
        } catch (NullPointerException | JSONException | AIBException e) {
            AppLog.logWarning(HoldLoanAccList.decodeString(""), e.toString());
            ((BaseActivity) this.webView.getContext()).closeProgressDialog();
        } catch (Exception e) {
            AppLog.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) this.webView.getContext()).closeProgressDialog();
        }

    }


    public void openGallery(boolean delay) {

        // NO_INDEX is set to 2014 before anything else, so the delayed permission runnable and
        // requiredPermissions see the gallery step.
        SignHost.NO_INDEX = 2014;

        // With delay, the permission runnable is posted after 100 ms on MainHandler and this call
        // ends; the gallery itself opens only on a call without delay.
        if (delay) {
            MainHandler.postDelayed(this.delayedRunnable, 100L);
            return;
        }

        // 갤러리 권한 확인
        HashMap<String, String> pref = UrlEncoder.loadStringMap(this.webView.getContext(), "img_permission_pref_popup_data");

        // The saved popup data must hold the agreed value for the gallery entry; otherwise the
        // permission notice is shown with NO_INDEX as its request code and the gallery is not
        // opened.
        if (!FakeFinderData.restoreText("").equals(pref.get(HoldLoanAccList.decodeString("")))) {
            showDialog(this.webView.getContext().getString(R.string.popup_dialog_permission_content_gallery), SignHost.NO_INDEX);
            return;
        }

        Intent intent = new Intent(this.webView.getContext(), GalleryResultActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running GalleryResultActivity instead of
        // stacking a new one; its result returns under request 4180.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (this.webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) this.webView.getContext()).startActivityForResult(intent, 4180, activityResultListener);
        }

    }

    private String resultData = null;


    /**
     * Starts the health and hometax scrapping described by the intent extras
     *
     * @param intent Scrapping data
     */
    public void runScrapping(Intent intent) {
        // Runs the combined scraping: the health job first when currentStep is 0, then the hometax
        // module at scrapingData.mCount in every case. busy2 records whether the intent marked
        // this as a multi run. A failure closes the progress dialog.
        try {
            busy2 = intent.getBooleanExtra("PARAM_SCRAPING_MULTI", false);
            try {
                callbackName = intent.getStringExtra("CALLBACK");
            } catch (RuntimeException e) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            }

            BaseActivity baseActivity = (BaseActivity) webView.getContext();
            baseActivity.showProgressDialog();

            AIBScrapping scrapping;
            JSONObject jsonObject;

            if (currentStep == 0) {
                String healthModule = intent.getStringExtra("PARAM_SCRAPING_MODULE_HEALTH");
                jsonObject = new JSONObject();

                String scrappingPassword = intent.getStringExtra(HoldLoanAccList.decodeString(""));

                // ORG "62" and the health module from the intent set up the health job; INXECURE
                // and FCODE are sent blank.
                jsonObject.put("ORG", "62");
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", healthModule);
                jsonObject.put("FCODE", "");
                jsonObject.put("INXECURE", "");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE"));
                String secPwd = intent.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");

                String resJumin = intent.getStringExtra("PARAM_SCRAPING_JUMINNO");
                // The resident number is encrypted with the seed key, as in the bank runner, and
                // turned into a String in the restored charset, which may throw
                // UnsupportedEncodingException.
                byte[] bRetJumin = Crypto.encryptBytes(resJumin, secPwd, FakeFinderData.restoreText(""));
                String juminEnc = new String(bRetJumin, HoldLoanAccList.decodeString(""));

                scrapping = new AIBScrapping(webView.getContext(), jsonObject,
                        healthEvents);

                scrapping.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapping.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));

                scrapping.putEnc("JUMIN", juminEnc, SmartAIBSDK.KW_SEED128, new byte[][] {secPwd.getBytes()});
                scrapping.putEnc("CERTPWD", scrappingPassword, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX,
                        new byte[][] {intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY")});

                // The health job starts here, and the hometax job below starts in the same call;
                // each reports through its own listener.
                SmartAIBSDK.run(scrapping);
            }

            // The hometax scrapping follows in every case
            String[] modules = intent.getStringExtra("PARAM_SCRAPING_MODULE_HOMETAX").split(FakeFinderData.restoreText(""));
            jsonObject = new JSONObject();
            String module = modules[scrapingData.mCount];

            // The module branches match runScraping: module "1" sends the 4-character years, and
            // the third branch sends 6-character year and month values.
            if (module.equals("1")) {
                jsonObject.put("ORG", HoldLoanAccList.decodeString(""));
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", modules[scrapingData.mCount]);
                jsonObject.put("FCODE", FakeFinderData.restoreText(""));
                jsonObject.put(HoldLoanAccList.decodeString(""), "0");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                jsonObject.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                jsonObject.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "9");
                jsonObject.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "2");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ISSUECOUNT"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 4));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 4));
            } else if (module.equals(HoldLoanAccList.decodeString(""))) {
                jsonObject.put("ORG", HoldLoanAccList.decodeString(""));
                jsonObject.put("FCODE", FakeFinderData.restoreText(""));
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", modules[scrapingData.mCount]);
                jsonObject.put(HoldLoanAccList.decodeString(""), "0");
                jsonObject.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                jsonObject.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
                jsonObject.put(FakeFinderData.restoreText(""), "9");
                jsonObject.put(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
                jsonObject.put(FakeFinderData.restoreText(""), "2");
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
            } else if (module.equals(FakeFinderData.restoreText(""))) {
                jsonObject.put("ORG", FakeFinderData.restoreText(""));
                jsonObject.put("FCODE", HoldLoanAccList.decodeString(""));
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", modules[scrapingData.mCount]);
                jsonObject.put(FakeFinderData.restoreText(""), "0");
                jsonObject.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                jsonObject.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "9");
                jsonObject.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "2");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 6));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 6));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
            }

            scrapping = new AIBScrapping(webView.getContext(), jsonObject,
                    homeTaxEvents);
            // The certificate password is added encrypted, with the key bytes from
            // PARAM_MTRANSKEY_KEY to read it.
            scrapping.putEnc("CERTPWD", intent.getStringExtra(HoldLoanAccList.decodeString("")),
                    SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX,
                    new byte[][] {intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY")});
            SmartAIBSDK.run(scrapping);

        } catch (NullPointerException | JSONException | UnsupportedEncodingException | AIBException ne) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), ne.toString());

            ((BaseActivity) webView.getContext()).closeProgressDialog();

        } catch (Exception e) {

            AppLogger.logWarning(HoldLoanAccList.decodeString(""), e.toString());

            ((BaseActivity) webView.getContext()).closeProgressDialog();
        }
    }


    /**
     * Handles bridging for web view
     *
     * @param callbackFunction Java script callback function name
     * @param jsonString       JSon data
     * @param encryptItem      Encrypted items
     * @param secKey           Security key
     * @param scrapingUrl      Scrapping URL
     * @param certDirectory    Empty when the multi scrapping may be used
     * @param certPassword     Non-empty to force the multi scrapping
     * @param seedEncKey       SEED encryption key
     * @param targetChannel    Target channel
     * @param targetUrl        Target URL
     */
    @JavascriptInterface
    public void doNCallScrappingJSon(final String callbackFunction, final String jsonString, final String encryptItem,
                                     final String secKey, final String scrapingUrl, String certDirectory, String certPassword,
                                     final String seedEncKey, final String targetChannel, final String targetUrl) {


        // The stored certification for multi jobs, or null when none is kept. It decides below
        // whether the job runs at once or the certificate list opens.
        AppMultiScrapingData multiScrapingData = AppGlobalData.getInstance().getMultiJsonCertification();

        // The multi path, which opens the certificate list, is taken when certDirectory matches
        // the marker and either certPassword does not, or both match and no certification is
        // stored. A certDirectory that does not match, or both matching with stored data, takes
        // the direct path.
        boolean multiScrapping = false;
        if (certDirectory.equalsIgnoreCase("")) {
            if (certPassword.equalsIgnoreCase("")) {
                if (multiScrapingData != null) {
                    multiScrapping = false;
                } else { // 멀티스크래핑
                    multiScrapping = true;
                }
            } else {
                multiScrapping = true; // 멀티스크래핑
            }
        } else {
            multiScrapping = false;
        }

        // The job JSON arrives URL-encoded and is decoded once here for both paths.
        String resJSonString = UrlEncoder.urlDecode(jsonString);

        try {
            // The direct path builds the intent as if the certificate list had answered and passes
            // it straight to startScrappingJson, so no screen is shown.
            if (!multiScrapping) { // 단일스크래핑
                Context context = webView.getContext();
                Intent intent = new Intent(context, CertListActivity.class);

                intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                intent.putExtra("PURPOSE", 16424);
                intent.putExtra("TITLE", context.getString(R.string.common_title));
                intent.putExtra("CALLBACK", callbackFunction);
                intent.putExtra("PARAM_SCRAPING_JSON_STRING", resJSonString);
                intent.putExtra("PARAM_SCRAPING_ENCITEM", encryptItem);
                intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
                intent.putExtra("PARAM_SCRAPING_URL", scrapingUrl);
                intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
                intent.putExtra("PARAM_SCRAPING_TARGET_CHANNEL", targetChannel);
                intent.putExtra("PARAM_SCRAPING_TARGET_URL", targetUrl);

                // With stored certification, its password, DN, directory and key fill the extras
                // startScrappingJson reads for certificate jobs; without it those extras stay
                // absent.
                if (multiScrapingData != null) {
                    String scrapingSubjectDN = multiScrapingData.mAppScrapingCertDN;
                    String scrapingCertDirectory = multiScrapingData.mAppScrapingCertPath;
                    String scrapingCertPassword = multiScrapingData.mAppScrapingCertPwd;
                    byte[] certData = multiScrapingData.mAppScrapingMTransKey;

                    intent.putExtra(FakeFinderData.restoreText(""), scrapingCertPassword);
                    intent.putExtra("PARAM_SCRAPING_SUBJECTDN", scrapingSubjectDN);
                    intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", scrapingCertDirectory);
                    intent.putExtra("PARAM_MTRANSKEY_KEY", certData);
                }

                startScrappingJson(intent);
            } else {
                // 다중 스크래핑
                // =================================================
                Context context = webView.getContext();
                // The multi path opens the certificate list with the own-certificate filter and
                // the save flag, so the chosen certificate is stored for later jobs.
                Intent intent = new Intent(context, CertListActivity.class);

                intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                intent.putExtra("PURPOSE", 16424);
                intent.putExtra("TITLE", context.getString(R.string.common_title));
                intent.putExtra("CALLBACK", callbackFunction);
                intent.putExtra("PARAM_SCRAPING_JSON_STRING", resJSonString);
                intent.putExtra("PARAM_SCRAPING_ENCITEM", encryptItem);
                intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
                intent.putExtra("PARAM_SCRAPING_URL", scrapingUrl);
                intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
                intent.putExtra("PARAM_SCRAPING_TARGET_CHANNEL", targetChannel);
                intent.putExtra("PARAM_SCRAPING_TARGET_URL", targetUrl);
                intent.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
                intent.putExtra("PARAM_SCRAPING_CERT_SAVE_NEW", true);

                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (context instanceof BaseActivity) {
                    // Only "CALLBACK" is written, because the scraping listeners read the callback
                    // under that key; the screen returns under request 4164.
                    setCallback("CALLBACK", callbackFunction);
                    ((BaseActivity) context).startActivityForResult(intent, 4164, this.activityResultListener, true);
                }
                // =================================================
            }

        } catch (RuntimeException re) {
            // A RuntimeException while building or starting is only logged; the page gets no
            // callback.
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), re.getMessage());
        }

    }


    /**
     * Execute when all task is complete
     */
    public void completePendingRequest() {
        // Both flags must be set; until then the call is a no-op, so the scraping listeners can
        // call it after each step. scrapingData must hold at least three result slots, since
        // indexes 0, 1 and 2 are read.
        if (certSelected && busy) {
            callJs(callbackName, scrapingData.mArrayStrData[0],
                    scrapingData.mArrayStrData[1], scrapingData.mArrayStrData[2], extraData);

            // Resetting the callback, the scraping data and all flags lets the next scraping start
            // from a clean state.
            callbackName = "";
            scrapingData = null;
            busy2 = false;

            certSelected = false;
            busy = false;
            extraData = "";

            BaseActivity baseActivity = (BaseActivity) webView.getContext();
            baseActivity.closeProgressDialog();
        }
    }


    /**
     * Resets the stored push agreement value and registers push again
     *
     * @param isAgree Push agreement value
     */
    private void updatePushAgreement(String isAgree) {

        // Stores the agreement value in the push preferences and then registers push again with
        // the customer data.
        if ("".equalsIgnoreCase(isAgree)) {
            PrefsHelper.putString(webView.getContext(), "PREF_PUSH_AGREE", "KEY_PUSH_AGREE", "");
        } else {
            PrefsHelper.putString(webView.getContext(), "PREF_PUSH_AGREE", "KEY_PUSH_AGREE", "");
        }

        registerPush();
    }


    /**
     * Asks for the accounts of one bank: a stored certificate for the bank code leads straight to
     * a bank scraping, and otherwise the certificate list opens with request 4144. The date, key
     * and resident number extras are blank, since an account list needs none.
     */
    @JavascriptInterface
    public void doNOtherAccount(String callback, String PARAM_SCRAPING_BANKCODE) {

        // true when no stored certificate data exists for the requested bank
        boolean isMultiBankFlag = true;
        AppMultiScrapingData appScrapingBankCodes = null;

        // An empty map skips the lookup, so the certificate list path stays chosen.
        if (AppGlobalData.getInstance().mAppMultiScrapingMap.size() != 0) {
            try {
                appScrapingBankCodes = AppGlobalData.getInstance().mAppMultiScrapingMap.get(PARAM_SCRAPING_BANKCODE);

                if (appScrapingBankCodes.mAppScrapingBankCode != null && appScrapingBankCodes.mAppScrapingBankCode.length() != 0) {
                    isMultiBankFlag = false;
                } else {
                    isMultiBankFlag = true;
                }
            } catch (NullPointerException print) {
                // A null entry for the bank code throws here, and the certificate list is used
                // instead.
                AppLogger.write(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
                isMultiBankFlag = true;
            }
        }

        if (isMultiBankFlag) {
            Intent startMyActividad = new Intent(webView.getContext(), CertListActivity.class);
            startMyActividad.putExtra(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
            startMyActividad.putExtra("PURPOSE", 16420);
            startMyActividad.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            startMyActividad.putExtra("CALLBACK", callback);
            startMyActividad.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            startMyActividad.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            startMyActividad.putExtra("PARAM_SCRAPING_STARTDATE", "");
            startMyActividad.putExtra("PARAM_SCRAPING_ENDDATE", "");
            startMyActividad.putExtra("PARAM_SCRAPING_SECKEY", "");
            startMyActividad.putExtra("PARAM_SCRAPING_URL", "");
            startMyActividad.putExtra("PARAM_SCRAPING_JUMINNO", "");
            startMyActividad.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
            startMyActividad.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The callback is stored under "4144", matching the request code of the screen started
            // below.
            setCallback(String.valueOf(4144), callback);

            if (webView.getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) webView.getContext();
                baseActivity.startActivityForResult(startMyActividad, 4144, activityResultListener, true);
            }
            return;
        } else {
            // appScrapingBankCodes is non-null here, since the flag turns false only after a
            // successful lookup of an entry with a bank code.
            String mAppScrapingCertDN = appScrapingBankCodes.mAppScrapingCertDN;
            String mAppScrapingCertPath = appScrapingBankCodes.mAppScrapingCertPath;
            String mAppScrapingCertPwd = appScrapingBankCodes.mAppScrapingCertPwd;
            byte[] mAppScrapingMTransKey = appScrapingBankCodes.mAppScrapingMTransKey;
            String contentDecryptPass = mAppScrapingCertPwd;

            Intent certIntent = new Intent();
            certIntent.putExtra(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
            certIntent.putExtra("PURPOSE", 16420);
            certIntent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            certIntent.putExtra("CALLBACK", callback);
            certIntent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            certIntent.putExtra(HoldLoanAccList.decrypt(""), contentDecryptPass);
            certIntent.putExtra("PARAM_SCRAPING_SUBJECTDN", mAppScrapingCertDN);
            certIntent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", mAppScrapingCertPath);
            certIntent.putExtra("PARAM_MTRANSKEY_KEY", mAppScrapingMTransKey);
            certIntent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            certIntent.putExtra("PARAM_SCRAPING_STARTDATE", "");
            certIntent.putExtra("PARAM_SCRAPING_ENDDATE", "");
            certIntent.putExtra("PARAM_SCRAPING_SECKEY", "");
            certIntent.putExtra("PARAM_SCRAPING_URL", "");
            certIntent.putExtra("PARAM_SCRAPING_JUMINNO", "");

            // This intent is not started; runScrapingFromIntent reads its extras and runs the
            // module "1" bank scraping.
            runScrapingFromIntent(certIntent);
        }


    }



    @JavascriptInterface
    public void doNFidoAppDownFlag(String callback) {

        String fidoResult = "";
        try {
            // The page gets one of two fixed answers depending on whether the package check
            // succeeds; a NullPointerException during the check sends the fallback answer so the
            // page callback is still called.
            boolean isInstalled = UrlEncoder.isPackageInstalled(webView.getContext());
            if(isInstalled) {
                fidoResult = "";
            } else {
                fidoResult = "";
            }
            callJs(callback, fidoResult);
        } catch(NullPointerException print) {
            fidoResult = "";
            callJs(callback, fidoResult);
        }
    }


    @JavascriptInterface
    public void doNObkRf() {
        String tag = HoldLoanAccList.decrypt("");
        // Clears the refresh flag in AppConfig2 and logs the new value.
        AppConfig2.obkRefresh = false;
        AppLogger.print(new StringBuilder().insert(0, tag).append(AppConfig2.obkRefresh).toString());
    }



    @JavascriptInterface
    public void doNCertImport(String callback) {
        // Opens the certificate import screen; CLEAR_TOP with SINGLE_TOP reuses a running
        // instance. The result returns under request 4184, where the callback is stored.
        Intent CertImportActivity = new Intent(webView.getContext(), CertImportActivity.class);
        CertImportActivity.putExtra("TITLE", webView.getContext().getString(R.string.title_cert_center));
        CertImportActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setCallback(String.valueOf(4184), callback);
        if (webView.getContext() instanceof BaseActivity) { ((BaseActivity) webView.getContext()).startActivityForResult(CertImportActivity, 4184, activityResultListener); }
    }

    
    @JavascriptInterface
    public void doNCertPasswordCallBack(String callback, String nfidoUseflag) {
        int callBackIndex;
        int requestCode;

        // nfidoUseflag "1" uses request 4149 and purpose 16404, any other value request 4151 and
        // purpose 16408. These request codes differ from doNCertPassword's 4148 and 4150, so the
        // result handler can tell the two bridge calls apart.
        if ("1".equals(nfidoUseflag)) {
            AppLogger.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4149;
            requestCode = 16404;
        } else {
            AppLogger.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4151;
            requestCode = 16408;
        }

        Intent startMyActivity = new Intent(webView.getContext(), PinRegActivity.class);
        startMyActivity.putExtra("CALLBACK", callback);
        startMyActivity.putExtra("PURPOSE", requestCode);
        setCallback(String.valueOf(callBackIndex), callback);

        if (webView.getContext() instanceof BaseActivity) {
           ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, callBackIndex, activityResultListener);
        }        
    }



    @JavascriptInterface
    public void doNAlarm(String arg) {
        AppLogger.debug(tag, HoldLoanAccList.decrypt(""));

        try {
            // Sets the app badge count to 0; a NullPointerException from the badge helper is only
            // logged.
            UrlEncoder.setBadgeCount(webView.getContext(), 0);
        } catch(NullPointerException print) {
            String printlnVal = FakeFinderData.decrypt("");
            AppLogger.print(new StringBuilder().insert(0, printlnVal).append(print).toString());
        }
    }



    @JavascriptInterface
    public void doNCertExport(String callback) {
        // Opens the certificate list with PURPOSE 16389 to export a certificate; the result
        // returns under request 4192.
        Intent CertListActivity = new Intent(webView.getContext(), CertListActivity.class);
        CertListActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        CertListActivity.putExtra("PURPOSE", 16389);
        CertListActivity.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        CertListActivity.putExtra("CALLBACK", callback);
        CertListActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        CertListActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setCallback(String.valueOf(4192), callback);
        if (webView.getContext() instanceof BaseActivity) { ((BaseActivity) webView.getContext()).startActivityForResult(CertListActivity, 4192, activityResultListener); }
    }


    @JavascriptInterface
    public void doNCertPassword(String callback, String nfidoUseflag) {
        String logStr;
        logStr  = HoldLoanAccList.decrypt("");
        logStr += callback;
        logStr += FakeFinderData.decrypt("");
        logStr += nfidoUseflag;
        logStr += HoldLoanAccList.decrypt("");
        AppLogger.debug(tag, logStr);

        int callBackIndex;
        int requestCode;

        // The same choice as doNCertPasswordCallBack with request codes 4148 and 4150; the
        // purposes 16404 and 16408 are shared, so only the request code separates the two flows.
        if ("1".equals(nfidoUseflag)) {
            AppLogger.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4148;
            requestCode = 16404;
        } else {
            AppLogger.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4150;
            requestCode = 16408;
        }

        Intent startMyActivity = new Intent(webView.getContext(), PinRegActivity.class);
        startMyActivity.putExtra("CALLBACK", callback);
        startMyActivity.putExtra("PURPOSE", requestCode);

        setCallback(String.valueOf(callBackIndex), callback);

        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, callBackIndex, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNMyDataTotalCertSign(String callback, String signData) {
        
        // Opens the certificate list with PURPOSE 16643 and the data to sign in PLAIN_DATA; the
        // result returns under request 4100. The signing data is written to the debug log first.
        String logStr = HoldLoanAccList.decrypt("");
        logStr += signData;
        AppLogger.debug(tag, logStr);


        Intent startMyActivity = new Intent(webView.getContext(), CertListActivity.class);
        startMyActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        startMyActivity.putExtra("PURPOSE", 16643);
        startMyActivity.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        startMyActivity.putExtra("CALLBACK", callback);
        startMyActivity.putExtra("PLAIN_DATA", signData);
        startMyActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        startMyActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4100), callback);

        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, 4100, activityResultListener);
        }
    }


    public void startIdScan(boolean reqPermission) {
        // NO_INDEX 2001 marks the ID scan step for the permission runnable; with reqPermission the
        // runnable is posted on uiHandler after 100 ms and this call ends.
        SignHost.NO_INDEX = 2001;
        if (reqPermission) {
            uiHandler.postDelayed(delayedRunnable, 100L);
            return;
        }
        // The reader screen reads the OCR settings from IdScanData's static fields, so they are
        // copied from the last doNCallOCR data before it starts. Without that data the earlier
        // values remain.
        if (dataSource != null) {
            IdScanData.extra = dataSource.getExtra();
            IdScanData.extraPayload = dataSource.getExtraPayload();
            IdScanData.nftfTransactionNo = dataSource.getNftfTransactionNo();
            IdScanData.transactionCode = dataSource.getTransactionCode();
            IdScanData.groupCode = dataSource.getGroupCode();
            IdScanData.totalStep = dataSource.getTotalStep();
            IdScanData.currentStep = dataSource.getCurrentStep();
            IdScanData.newCustomer = dataSource.getNewCustomer();
            IdScanData.nextMenu = dataSource.getNextMenu();
            IdScanData.ocrType = dataSource.getOcrType();
            IdScanData.customerCharNo = dataSource.getCustomerCharNo();
            IdScanData.callType = dataSource.getCallType();
            IdScanData.customerName = dataSource.getCustomerName();
        }
        // MainReaderActivity starts in ID scanner mode with CLEAR_TOP and SINGLE_TOP; the result
        // returns under request 4167, where doNCallOCR stored the callback.
        Intent MainReaderActivity = new Intent(webView.getContext(), MainReaderActivity.class);
        MainReaderActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainReaderActivity.putExtra(HoldLoanAccList.decrypt(""), ScannerType.ID);
        ((BaseActivity) webView.getContext()).startActivityForResult(MainReaderActivity, 4167, activityResultListener, true);
    }



    @JavascriptInterface
    public void doNLogin(String callback, String nextUrl, String failUrl) {

        // Starts the login from the page. The next URL, fail URL and callback are stored on the
        // activity, and the next URL also in AppConfig2, so the login result can lead back.
        // Outside a BaseActivity the page callback is called at once.
        String tag = HoldLoanAccList.decrypt("");
        String logStr = FakeFinderData.decrypt("");
        logStr += callback;
        logStr += HoldLoanAccList.decrypt("");
        logStr += nextUrl;
        logStr += FakeFinderData.decrypt("");
        logStr += failUrl;
        logStr += HoldLoanAccList.decrypt("");

        AppLogger.debug(tag, logStr);

        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) webView.getContext();

            baseActivity.nextUrl = nextUrl;
            AppConfig2.loginNextUrl = nextUrl;

            baseActivity.failUrl = failUrl;
            baseActivity.doNLoginCallback = callback;

            // The activity's selfCertHandler becomes the bio handler, so biometric login results
            // go to the activity and not to this bridge's mainHandler.
            AuthStateHolder.getInstance().setBioHandler(((BaseActivity) webView.getContext()).selfCertHandler);

            if (webView.getContext() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) webView.getContext();
                mainActivity.collapseTopSheet();

                // On MainActivity a known login type logs in on the web page, and no login type
                // asks MainActivity to start the login itself.
                String loginFlag = baseActivity.getLoginType();
                if (!TextUtils.isEmpty(loginFlag)) {
                    baseActivity.webLogin();
                } else {
                    mainActivity.requestLoginFromWeb(false);
                }
                

                return;
            }

            String loginFlag = baseActivity.getLoginType();
            // On other activities a known login type that differs from the fixed value logs in on
            // the web page; otherwise checkLoginRegister checks whether a login method is
            // registered first.
            if (!TextUtils.isEmpty(loginFlag) && !FakeFinderData.decrypt("").equals(loginFlag)) {
                baseActivity.webLogin();
            } else {                
                baseActivity.checkLoginRegister(webView.getContext());
            }        
        } else {
            callJs(callback, "");
        }
    }



    public void runScraping2(Intent scrapingData) {

        try {

            BaseActivity baseActivity = (BaseActivity) webView.getContext();
            baseActivity.showProgressDialog();

            try {
                callbackName = scrapingData.getStringExtra("CALLBACK");
            } catch (NullPointerException print) {
                AppLogger.write(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
            }

            String PARAM_SCRAPING_PWD = scrapingData.getStringExtra(HoldLoanAccList.decrypt(""));
            String PARAM_SCRAPING_SUBJECTDN = scrapingData.getStringExtra("PARAM_SCRAPING_SUBJECTDN");
            String PARAM_SCRAPING_CERTDIRECTORY = scrapingData.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY");
            String PARAM_SCRAPING_SEEDENCKEY = scrapingData.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            String PARAM_SCRAPING_SCRAPING_JUMINNO = scrapingData.getStringExtra("PARAM_SCRAPING_JUMINNO");
            String PARAM_SCRAPING_STARTDATE = scrapingData.getStringExtra("PARAM_SCRAPING_STARTDATE");
            String PARAM_SCRAPING_ENDDATE = scrapingData.getStringExtra("PARAM_SCRAPING_ENDDATE");
            String PARAM_SCRAPING_BANKCODE = scrapingData.getStringExtra("PARAM_SCRAPING_BANKCODE");
            String PARAM_SCRAPING_BANKACCTNUM = scrapingData.getStringExtra("PARAM_SCRAPING_BANKACCTNUM");

            String PARAM_SCRAPING_CALLBACKFUNC = scrapingData.getStringExtra("PARAM_SCRAPING_CALLBACKFUNC");
            String PARAM_SCRAPING_SECKEY = scrapingData.getStringExtra("PARAM_SCRAPING_SECKEY");
            String PARAM_SCRAPING_URL = scrapingData.getStringExtra("PARAM_SCRAPING_URL");

            byte[] PARAM_MTRANSKEY_CIPHER_DATA_EX = scrapingData.getByteArrayExtra("PARAM_MTRANSKEY_KEY");

            JSONObject SCRAPING_PARAMS = new JSONObject();
            SCRAPING_PARAMS.put("ORG", "1001");
            SCRAPING_PARAMS.put("CERTKEY", "");
            SCRAPING_PARAMS.put("MODULE", "3");
            SCRAPING_PARAMS.put("FCODE", PARAM_SCRAPING_BANKCODE);
            SCRAPING_PARAMS.put(FakeFinderData.decrypt(""), "0");
            SCRAPING_PARAMS.put(HoldLoanAccList.decrypt(""), "0");
            SCRAPING_PARAMS.put("CERTNAME", PARAM_SCRAPING_SUBJECTDN);
            SCRAPING_PARAMS.put("CERTDIRECTORY", PARAM_SCRAPING_CERTDIRECTORY);
            SCRAPING_PARAMS.put(FakeFinderData.decrypt(""), PARAM_SCRAPING_STARTDATE);
            SCRAPING_PARAMS.put(HoldLoanAccList.decrypt(""), PARAM_SCRAPING_ENDDATE);
            SCRAPING_PARAMS.put("BANKCODE", PARAM_SCRAPING_BANKCODE);
            SCRAPING_PARAMS.put(FakeFinderData.decrypt(""), PARAM_SCRAPING_BANKACCTNUM);


            AIBScrapping mScraping = new AIBScrapping(webView.getContext(), SCRAPING_PARAMS, aibEvents);

            // The resident number is added only when both the seed key and the number are present;
            // the transaction flows pass blank values, so usually only the certificate password is
            // sent.
            if ((PARAM_SCRAPING_SEEDENCKEY != null) && (PARAM_SCRAPING_SEEDENCKEY.length() > 0) && (PARAM_SCRAPING_SCRAPING_JUMINNO != null) && (PARAM_SCRAPING_SCRAPING_JUMINNO.length() > 0)) {
                mScraping.putEnc("JUMIN", new String(Crypto.encryptBytes(PARAM_SCRAPING_SCRAPING_JUMINNO, PARAM_SCRAPING_SEEDENCKEY, HoldLoanAccList.decrypt("")), FakeFinderData.decrypt("")), SmartAIBSDK.KW_SEED128, new byte[][]{PARAM_SCRAPING_SEEDENCKEY.getBytes()});
            }
            mScraping.putEnc("CERTPWD", PARAM_SCRAPING_PWD, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][]{PARAM_MTRANSKEY_CIPHER_DATA_EX});
            SmartAIBSDK.run(mScraping);

        } catch (NullPointerException | JSONException | UnsupportedEncodingException | AIBException e) {
            AppLogger.write(HoldLoanAccList.decrypt(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (Exception e) {
            AppLogger.write(FakeFinderData.decrypt(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        }

    }



    @JavascriptInterface
    public void doNWebViewClose(String callback, String sUseFlag) {
        // Only flag "1" closes the page, and MainActivity and MyDataMainActivity are not finished,
        // so the main screens stay open. The callback is not called.
        if ("1".equals(sUseFlag)) {
            if (!(webView.getContext() instanceof MainActivity) && !(webView.getContext() instanceof MyDataMainActivity)) {
                ((Activity) webView.getContext()).finish();
            }
        }
    }



    

    @JavascriptInterface
	public void doNShare(String callback, String shareTitle, String shareText) {
		// The chooser gets the title, and the callback is stored under "4193" only when a
		// BaseActivity can start it.
		Intent shareIntent = new Intent();
		shareIntent.setAction(HoldLoanAccList.decrypt(""));
		shareIntent.putExtra(FakeFinderData.decrypt(""), shareTitle);
		shareIntent.putExtra(HoldLoanAccList.decrypt(""), shareText);
		shareIntent.setType(FakeFinderData.decrypt(""));

		if (webView.getContext() instanceof BaseActivity) {
			setCallback(String.valueOf(4193), callback);
			((BaseActivity) webView.getContext()).startActivityForResult(Intent.createChooser(shareIntent, shareTitle), 4193, activityResultListener);
		}
	}


    @JavascriptInterface
    public void doNScrapingHomeTax(String callback, String PARAM_SCRAPING_SECKEY, String PARAM_SCRAPING_DEPARTMENTCODE, String PARAM_SCRAPING_MODULE_HOMETAX, String PARAM_SCRAPING_REGNUMBER, String PARAM_SCRAPING_USERGUBUN, String PARAM_SCRAPING_REGGUBUN, String PARAM_SCRAPING_TELNUMBER, String PARAM_SCRAPING_HPNUMBER, String PARAM_SCRAPING_EMAIL, String PARAM_SCRAPING_ISSUETYPE, String PARAM_SCRAPING_PURPOSTCD, String PARAM_SCRAPING_SENDNM, String PARAM_SCRAPING_JUMINYN, String PARAM_SCRAPING_REQADDRYN, String PARAM_SCRAPING_ACPTGUBUN, String PARAM_SCRAPING_ISSUECOUNT, String PARAM_SCRAPING_STARTDATE, String PARAM_SCRAPING_ENDDATE) {

        // Opens the certificate list for a hometax scraping with request 4134; the regular number
        // goes into both PARAM_SCRAPING_JUMINNO and PARAM_SCRAPING_REGNUMBER, so both runners find
        // it.
        Intent startMyActivity = new Intent(webView.getContext(), CertListActivity.class);
        startMyActivity.putExtra(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
        startMyActivity.putExtra("PURPOSE", 16419);
        startMyActivity.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        startMyActivity.putExtra("CALLBACK", callback);

        startMyActivity.putExtra("PARAM_SCRAPING_SECKEY", PARAM_SCRAPING_SECKEY);
        startMyActivity.putExtra("PARAM_SCRAPING_DEPARTMENTCODE", PARAM_SCRAPING_DEPARTMENTCODE);
        startMyActivity.putExtra("PARAM_SCRAPING_MODULE_HOMETAX", PARAM_SCRAPING_MODULE_HOMETAX);
        startMyActivity.putExtra("PARAM_SCRAPING_USERGUBUN", PARAM_SCRAPING_USERGUBUN);
        startMyActivity.putExtra("PARAM_SCRAPING_REGGUBUN", PARAM_SCRAPING_REGGUBUN);
        startMyActivity.putExtra("PARAM_SCRAPING_ISSUETYPE", PARAM_SCRAPING_ISSUETYPE);
        startMyActivity.putExtra("PARAM_SCRAPING_PURPOSTCD", PARAM_SCRAPING_PURPOSTCD);
        startMyActivity.putExtra("PARAM_SCRAPING_SENDNM", PARAM_SCRAPING_SENDNM);
        startMyActivity.putExtra("PARAM_SCRAPING_JUMINYN", PARAM_SCRAPING_JUMINYN);
        startMyActivity.putExtra("PARAM_SCRAPING_REQADDRYN", PARAM_SCRAPING_REQADDRYN);
        startMyActivity.putExtra("PARAM_SCRAPING_ACPTGUBUN", PARAM_SCRAPING_ACPTGUBUN);
        startMyActivity.putExtra("PARAM_SCRAPING_ISSUECOUNT", PARAM_SCRAPING_ISSUECOUNT);
        startMyActivity.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
        startMyActivity.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
        startMyActivity.putExtra("PARAM_SCRAPING_JUMINNO", PARAM_SCRAPING_REGNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_REGNUMBER", PARAM_SCRAPING_REGNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_TELNUMBER", PARAM_SCRAPING_TELNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_HPNUMBER", PARAM_SCRAPING_HPNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_EMAIL", PARAM_SCRAPING_EMAIL);

        startMyActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (webView.getContext() instanceof BaseActivity) {
            // Only "CALLBACK" is written, because the hometax listener reads the callback under
            // that key.
            setCallback("CALLBACK", callback);
            ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, 4134, activityResultListener, true);
        }
    }

	public static String sharedValue = "";

	private String savedValue;

	private String pendingValue = null;


	@JavascriptInterface
	public void doNLogout(String param) {

		// Drops the login response, session cookies and the AppConfig2 session, closes the main
		// dialogs and clears the token before asking for the app configuration again, so
		// AppConfigCallback sees a logged-out state.
		AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		LoginResponse.getInstance().setMsg(null);

		UrlEncoder.clearSessionCookies();

		AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		AppConfig2.clearSession();
		dismissMainDialogs();
		AppConfig2.sessionToken = "";

		AppConfigRetrofit.getInstance().getAppConfigData(new AppConfigCallback(this));
	}


	/**
	 * 다계좌 등록.
	 */
	@JavascriptInterface
	public void doNScrapingCertSave(final String result, final String bankCode, String gubun) {

		// Saves the stored certification for each bank code in bankCode, or removes the entry for
		// bankCode, then calls the page and may clear the temporary map.
		AppLogger.logWarning("", FakeFinderData.restoreText(""));
		AppLogger.logWarning("", HoldLoanAccList.decodeString("") + bankCode);

		// The empty check comes first and does not throw on null, so a null bankCode also returns
		// here without any callback.
		if ("".equals(bankCode) || bankCode == null) {
			AppLogger.logWarning("", FakeFinderData.restoreText(""));
			return;
		}

		// gubun decides between saving and removing; a null gubun throws before either.
		if (gubun.equalsIgnoreCase("")) {

			try {
				// 은행 코드로 받아와서 리스트로 만들어줌
				String[] stBankCode = bankCode.split(FakeFinderData.restoreText(""));
				// Each split code gets its own entry with the same DN, path, password and key from
				// getMultiJsonCertification. Two codes give two entries keyed by their own code,
				// which doNOtherTransAll reads by code.
				for (int i = 0; i < stBankCode.length; i++) {
					AppLogger.logWarning("", HoldLoanAccList.decodeString("") + stBankCode[i]);
					AppMultiScrapingData appMultiScrapingData = new AppMultiScrapingData();
					String appScrapingCertBankAcc = stBankCode[i];
					String appScrapingCertDN = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingCertDN;
					String appScrapingCertPath = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingCertPath;
					String appScrapingCertPwd = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingCertPwd;
					byte[] appScrapingMtransKey = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingMTransKey;

					appMultiScrapingData.mAppScrapingBankCode = appScrapingCertBankAcc;
					appMultiScrapingData.mAppScrapingCertDN = appScrapingCertDN;
					appMultiScrapingData.mAppScrapingCertPath = appScrapingCertPath;
					appMultiScrapingData.mAppScrapingCertPwd = appScrapingCertPwd;
					appMultiScrapingData.mAppScrapingMTransKey = appScrapingMtransKey;
					// 전역변수 추가
					AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.put(stBankCode[i], appMultiScrapingData);
				}
				for (String key : AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.keySet()) {
					AppLogger.logWarning("", FakeFinderData.restoreText("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingBankCode);
					AppLogger.logWarning("", HoldLoanAccList.decodeString("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingCertDN);
					AppLogger.logWarning("", FakeFinderData.restoreText("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingCertPath);
					AppLogger.logWarning("", HoldLoanAccList.decodeString(""));
					AppLogger.logWarning("", FakeFinderData.restoreText("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingMTransKey);
				}
			}
			catch (NullPointerException e) {
				// Without stored certification the first getMultiJsonCertification read throws
				// NullPointerException; entries saved before the failure remain.
				AppLogger.logInfo(HoldLoanAccList.decodeString("") + e.getMessage());
			}
		} else { // 지우기
			// Removal uses the whole bankCode string as key, so it removes only an entry stored
			// under exactly that value.
			AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.remove(bankCode);
		}
		// 삭제시와 등록시 콜백 동일
		callJs(result); // 콜백 호출
		// When doNOtherTransAll marked this request as the last of a batch, the temporary map is
		// cleared after the callback.
		if (AppGlobalData.getInstance().mScrapingLast) {
			AppGlobalData.getInstance().mTempAppMultiScrapingMap.clear();
		}
	}


	/**
	 * 앱종료 확인 팝업, 뒤로가기, 전체 화면 종료 처리.
	 */
	@JavascriptInterface
	public void doNAppExit(String cmd, String type) {

		// The type is compared against five fixed codes in order, and the first match wins: an
		// exit confirmation, deleting all certificates before a cancel notice, a back press, a
		// back press on TransWebActivity, or deleting certificates 2 and 3 before closing all
		// screens.
		AppLogger.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("") + type + HoldLoanAccList.decodeString(""));
		if ("".equals(type)) {

			// 메시지 설정
			String message = webView.getContext().getString(kr.co.bratavex.omb.R.string.dialog_app_exit);

			// 확인 다이얼로그 생성
			DialogHelper.show(webView.getContext(), message, 0, new FinishActivitiesDialogListener(this));

		} else if ("".equals(type)) {

			((BaseActivity) webView.getContext()).showProgressDialog();
			// The certificates and stored certificate data are deleted between opening and closing
			// the progress dialog, so the notice is shown only after the data is gone.
			AuthStateHolder.getInstance().deleteAllCerts();
			UrlEncoder.clearCertData(webView.getContext());
			((BaseActivity) webView.getContext()).closeProgressDialog();

			String dialogTitle;
			String dialogContents;
			// In my-data mode the notice uses the my-data cancel title and text, otherwise the
			// banking cancel text.
			if (AppConfig2.isMyDataMode()) {
				dialogTitle = webView.getContext().getString(kr.co.bratavex.omb.R.string.title_mydata_cancel);
				dialogContents = webView.getContext().getString(kr.co.bratavex.omb.R.string.dialog_mydata_cancel);
			} else {
				dialogTitle = webView.getContext().getString(kr.co.bratavex.omb.R.string.title_smart_banking_cancel);
				dialogContents = webView.getContext().getString(kr.co.bratavex.omb.R.string.dialog_smart_banking_cancel);
			}

			DialogHelper.show(webView.getContext(), dialogTitle, dialogContents, 0, (button, dialog) -> {
				// Only button 0 closes all screens; other buttons leave the app open.
				if (button == 0) {
					if (webView.getContext() instanceof BaseActivity) {
						((BaseActivity) webView.getContext()).finishActivityAll();
					}
				}
			});
		} else if ("".equals(type)) {
			if (webView.getContext() instanceof BaseActivity) {
				((BaseActivity) webView.getContext()).finishBackPressed();
			}
		} else if ("".equals(type)) {
			if (webView.getContext() instanceof BaseActivity) {
				try {
					((TransWebActivity) webView.getContext()).onBackPressed();
				}
				catch (NullPointerException e) {
					((BaseActivity) webView.getContext()).finishActivityAll();
				}
			}
		} else if ("".equals(type)) {
			// A NullPointerException while deleting the certificates still closes all screens, so
			// the exit does not depend on the deletion succeeding.
			if (webView.getContext() instanceof BaseActivity) {
				try {
					AuthStateHolder.getInstance().deleteCert2(2);
					AuthStateHolder.getInstance().deleteCert2(3);
					((BaseActivity) webView.getContext()).finishActivityAll();
				}
				catch (NullPointerException e) {
					((BaseActivity) webView.getContext()).finishActivityAll();
				}
			}
		}
	}


	/**
	 * Opens the certificate list with purpose 16387 to sign the given data. The callback is kept
	 * under "4100", the request code the screen starts with.
	 */
	private void startCertListActivity(final String result, final String param) {
		Intent intent = new Intent(webView.getContext(), CertListActivity.class);
		intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		intent.putExtra("", 16387);
		intent.putExtra("", webView.getContext().getString(R.string.common_title));
		intent.putExtra("", result); // 콜백
		intent.putExtra("", param); // 파라미터
		intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		setCallback(String.valueOf(4100), result);

		if (webView.getContext() instanceof BaseActivity) {
			((BaseActivity) webView.getContext()).startActivityForResult(intent, 4100, activityResultListener);
		}
	}


	/**
	 * 화면 이동.
	 */
	@JavascriptInterface
	public void doNMoveService(String type, String action, String url, String link) {
		((Activity) webView.getContext()).runOnUiThread(new NavigateTask(this, url, action, link));
	}


	/**
	 * 반환 결과.
	 * <pre>
	 * - ""일 경우 value값에 콜백 호출.
	 * - ""일 경우 암호화 문자열.
	 * - ""일 경우 암호화 문자열.
	 * - 그 외의 경우 result값에 콜백 호출.
	 * </pre>
	 */
	@JavascriptInterface
	public void doNResultConfirm(final String cmd, final String result, final String value, final String key, final String encValue) {
		// Each parameter is logged. cmd is stored as a callback unless result matches the first
		// code, and then result picks the reply.
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + cmd);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + result);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + value);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + key);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + encValue);

		if (!result.equalsIgnoreCase(FakeFinderData.restoreText(""))) {
			setCallback(HoldLoanAccList.decodeString(""), cmd);
		}

		FakeFinderData.restoreText("");

		// The first check sends value to cmd and does not return, so execution goes on to the
		// later checks, and the final call below also runs when none of them matches.
		if (result.equals(HoldLoanAccList.decodeString(""))) {
			// ""인경우는 value값을 넣어서 전달
			callJs(cmd, value);
		}

		// This and the next branch decode encValue and return without a callback; lastResult is
		// reset here first.
		if (result.equals(FakeFinderData.restoreText(""))) {
			lastResult = "";
			try {
				URLDecoder.decode(encValue, HoldLoanAccList.decodeString(""));
			}
			catch (UnsupportedEncodingException e) {
				AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
			}
			return;
		}

		if (result.equals(FakeFinderData.restoreText(""))) {
			try {
				URLDecoder.decode(encValue, HoldLoanAccList.decodeString(""));
			}
			catch (UnsupportedEncodingException e) {
				AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
			}
			return;
		}

		// The reply runs on the UI thread because the page method runs on the bridge thread; cmd
		// gets two blank values and the result code.
		if (result.equals(FakeFinderData.restoreText(""))) {
			((BaseActivity) webView.getContext()).runOnUiThread(() -> callJs(cmd, "", "", result));
			return;
		}

		((BaseActivity) webView.getContext()).runOnUiThread(() -> callJs(cmd, "", "", result));
	}


	/**
	 * 웹페이지에 콜백을 호출한다.
	 * 
	 * @param result 콜백 메소드명
	 * @param params 콜백 파라미터
	 */
	public void callJs(String result, Object... params) {

		// Builds a JavaScript call from the callback name and parameters and runs it on the UI
		// thread. Without a webView nothing is sent. Each parameter goes through the restored
		// format and the parts are joined with a separator. callJs("cb", "a", "b") gives cb, the
		// opening part, "a" formatted, the separator, "b" formatted and the closing part.
		if (webView != null) {
			StringBuffer sb = new StringBuffer();
			sb.append(result);

			// With no parameters a fixed suffix closes the call, so callJs(name) still produces a
			// complete call.
			if (params == null || params.length == 0) {
				sb.append(HoldLoanAccList.decodeString(""));
			} else {
				sb.append(FakeFinderData.restoreText(""));
				for (int i = 0; i < params.length; i++) {
					Object o = params[i];
					// toString is called on each parameter, so a null parameter throws
					// NullPointerException before any script is run.
					sb.append(String.format(HoldLoanAccList.decodeString(""), o.toString()));

					if (i == params.length - 1) {
						sb.append(FakeFinderData.restoreText(""));
					} else {
						sb.append(HoldLoanAccList.decodeString(""));
					}
				}
			}

			String js = sb.toString();
			AppLogger.logDebug(tag, FakeFinderData.restoreText("") + js + HoldLoanAccList.decodeString(""));

			// WebView scripts must run on the UI thread, hence runOnUiThread. A host that is not a
			// BaseActivity is cast to AppCompatActivity, so any other host type throws
			// ClassCastException.
			if (webView.getContext() instanceof BaseActivity) {
				((BaseActivity) webView.getContext()).runOnUiThread(new JavascriptRunnable2(this, js));
			} else {
				((AppCompatActivity) webView.getContext()).runOnUiThread(new JavascriptRunnable2(this, js));
			}
		}
	}


	@JavascriptInterface
	public void doNResetLogoutTimer(String param1) {
		// Logs the timer status, then restarts the automatic logout timer, so page activity keeps
		// the session alive.
		AppLogger.logTrace(FakeFinderData.restoreText("") + AppConfig2.getTimerStatus());
		AppConfig2.resetLogoutTimer();
	}


	/**
	 * 인증서 서명.
	 * <pre>
	 * ""일 경우 신규 2번 인증서 여부에 따라 비밀번호 입력 화면, 인증서 선택 화면 호출.
	 * ""일 경우 인증서 선택 화면 호출.
	 * ""일 경우 비밀번호 입력 화면 호출.
	 * </pre>
	 */
	@JavascriptInterface
	public void doNCertSign(String resultKey, String value, String type) {
		// Three types: the first requires a certificate of type 2 and opens the PIN keypad, the
		// second opens the certificate list, and any other type opens the keypad when that
		// certificate exists and the list otherwise.
		if ("".equals(type)) {
			// 비밀번호 입력 화면 호출.

			// 암호 등록된 2번 인증서가 없는 경우 안내 팝업 후 콜백 호출.
			if (!AuthStateHolder.getInstance().hasCert(2)) {
				// Without the certificate, the notice ends the flow: button 0 sends the page a
				// fixed value and closes the dialog, and the return below skips the keypad.
				DialogHelper.showAlert(webView.getContext(), webView.getContext().getString(R.string.dialog_password_not_registered), (button, dialog) -> {
					if (button == 0) {
						callJs(resultKey, HoldLoanAccList.decodeString(""));
						dialog.dismiss();
					}
				});

				return;
			}

			String verificationCode = FakeFinderData.restoreText("");
			SecureKeypad.getInstance().setValue(resultKey, "pin", HoldLoanAccList.decodeString(""), String.valueOf(6), String.valueOf(6),
					verificationCode, null, FakeFinderData.restoreText(""), null);

			final Integer length = 6;
			// Exactly six digits, as min and max length are both 6; the screen signs value and
			// returns under request 4131, where the callback is stored.
			Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, verificationCode, verificationCode, length.intValue(), "",
					length.intValue(), "", -4, 20, null, PinSignActivity.class);

			intent.putExtra("", resultKey);
			intent.putExtra("", 16407);
			intent.putExtra("", value);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setCallback(String.valueOf(4131), resultKey);

			if (webView.getContext() instanceof BaseActivity) {
				((BaseActivity) webView.getContext()).startActivityForResult(intent, 4131, activityResultListener);
			}

		} else if ("".equals(type)) {
			// 인증서 선택 화면 호출.
			startCertListActivity(resultKey, value);

		} else {

			if (AuthStateHolder.getInstance().hasCert(2)) {

				String verificationCode = HoldLoanAccList.decodeString("");
				SecureKeypad.getInstance().setValue(resultKey, "pin", FakeFinderData.restoreText(""), String.valueOf(6), String.valueOf(6),
						verificationCode, null, HoldLoanAccList.decodeString(""), null);

				final Integer length = 6;
				Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, verificationCode, verificationCode, length.intValue(), "",
						length.intValue(), "", -4, 20, null, PinSignActivity.class);

				intent.putExtra("", resultKey);
				intent.putExtra("", 16407);
				intent.putExtra("", value);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setCallback(String.valueOf(4131), resultKey);

				if (webView.getContext() instanceof BaseActivity) {
					((BaseActivity) webView.getContext()).startActivityForResult(intent, 4131, activityResultListener);
				}
			} else {
				// 인증서가 등록되지 아니하면 인증서 선택 화면에서만 처리한다.
				startCertListActivity(resultKey, value);
			}
		}
	}


	public void openLiveImageCamera(String cmd, String stringParam) { 
		// A second call while the live-image camera is already in front only logs and returns, so
		// two camera screens are not stacked.
		if (WBApplication.getInstance().getCurrentActivity() instanceof LiveImageCameraActivity) {
			AppLogger.logWarning(tag, FakeFinderData.restoreText(""));
			return;
		}

		// The certificate password and bank code come from the JSON parameter. Invalid JSON keeps
		// the earlier values, which are then sent with the log request and the camera extras.
		if (stringParam != null && !stringParam.isEmpty()) {
			AppLogger.logInfo(HoldLoanAccList.decodeString("") + stringParam);
			try {
				final JSONObject jsonObject = new JSONObject(stringParam);
				certPassword = jsonObject.getString(FakeFinderData.restoreText(""));
				bankCodeValue = jsonObject.getString(HoldLoanAccList.decodeString(""));
			}
			catch (final JSONException e) {
				AppLogger.logInfo(FakeFinderData.restoreText(""));
			}
		}

		// The ViewModel is scoped to the activity, so a later call reuses the same instance and
		// its earlier init result.
		final LiveImageViewModel liveImageViewModel = new ViewModelProvider((BaseActivity) webView.getContext()).get(LiveImageViewModel.class);

		((BaseActivity) webView.getContext()).runOnUiThread(() -> {
			// 엔진초기화 요청결과 관찰
			liveImageViewModel.stopInit();

			// LiveData must be observed on the main thread, which is why this runs inside
			// runOnUiThread. The value says how the engine init ended: success opens the camera,
			// the error value shows an alert, and the third value tells the page.
			liveImageViewModel.getInitResult().observe((BaseActivity) webView.getContext(), value -> {
				if ("".equals(value)) {
					AppConfigRetrofit.getInstance().requestLiveimageLog(webView.getContext(), certPassword, bankCodeValue, "", "");
					// 엔진초기화 요청 성공시 다음화면으로이동
					AppConfig2.setLiveImageState(0); // 초기화
					// Observers are removed before the camera starts, so a later value does not
					// open a second camera.
					liveImageViewModel.getInitResult().removeObservers((LifecycleOwner) webView.getContext());

					final Intent intent = new Intent(webView.getContext(), LiveImageCameraActivity.class); // 카메라화면으로이동
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra(FakeFinderData.restoreText(""), certPassword);
					intent.putExtra(HoldLoanAccList.decodeString(""), bankCodeValue);
					intent.putExtra(FakeFinderData.restoreText(""), cmd);
					((BaseActivity) webView.getContext()).startActivityForResult(intent, 4212, activityResultListener, true);
					return;
				}
				if ("".equals(value)) {
					DialogHelper.showAlert(webView.getContext(), HoldLoanAccList.decodeString(""),
							new LiveImageErrorListener(this, cmd));
					return;
				}
				if ("".equals(value)) {
					callJs(cmd, FakeFinderData.restoreText(""));
				}
			});
		});

		// 엔진초기화 요청
		liveImageViewModel.initKIIEngine(webView.getContext());
	}


	@JavascriptInterface
	public void doNCallContactsJson(String result) {
		// The one-argument form uses the contact permission text as the request and goes on
		// through the two-argument form.
		String dialogMessage = webView.getContext().getString(R.string.popup_dialog_permission_content_contact);
		doNCallContactsJson(result, dialogMessage);
	}


	/**
	 * 다계좌 조회를 위해 인증서 선택 화면을 호출한다.
	 */
	@JavascriptInterface
	public void doNCallMultiAccScraping(final String cmd, final String bankCode, final String certDn, final String certPath, final String certPassword, final String transKey, final String allScarpdingFlag, final String allScrapingAccLength, final String profileIndex) {
		// Opens the certificate list for a multi-account scraping with the given certificate, key
		// and profile values. The result returns under request 4136, and the callback is stored
		// under "4136" and a second key.
		Intent intent = new Intent(webView.getContext(), CertListActivity.class);
		intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		intent.putExtra("", 16419);
		intent.putExtra("", webView.getContext().getString(R.string.common_title));
		intent.putExtra("", cmd); //콜백명
		intent.putExtra("", bankCode);
		intent.putExtra("", transKey);
		intent.putExtra("", allScrapingAccLength);
		intent.putExtra("", profileIndex);
		intent.putExtra("", certDn);
		intent.putExtra("", certPath);
		intent.putExtra("", certPassword);
		intent.putExtra("", allScarpdingFlag);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		setCallback(String.valueOf(4136), cmd);
		setCallback("", cmd);

		if (webView.getContext() instanceof BaseActivity) {
			((BaseActivity) webView.getContext()).startActivityForResult(intent, 4136, activityResultListener, true);
		}
	}

    private String conflictFeature = "";


    /**
     * 보안키패드 호출
     *
     * @param varCallBackObj 콜백오브젝트
     * @param varMode        키패드 모드
     * @param varInputLabel  입력창 레이블 or id
     * @param varMinLength   최소길이
     * @param varMaxLength   최대길이
     * @param varSecureKey   키값
     * @param varDeviceCheck 디바이스 유효성
     * @param varTokenValue  마지막 값
     * @param varPadding     패딩값 필요시
     */
    @JavascriptInterface
    public void doNSecureKeypad(final String varCallBackObj, String varMode, String varInputLabel, String varMinLength, final String varMaxLength, String varSecureKey,
                                String varDeviceCheck, String varTokenValue, String varPadding) {
        // Logs every parameter, then sets up the secure keypad and starts it with request 4101.
        // handleKeypadResult later answers the page.
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + varCallBackObj +
                FakeFinderData.restoreText("") + varMode + HoldLoanAccList.decodeString("") + varInputLabel + FakeFinderData.restoreText("") + varMinLength + HoldLoanAccList.decodeString("") +
                varMaxLength + FakeFinderData.restoreText("") + varSecureKey + HoldLoanAccList.decodeString("") + varDeviceCheck + FakeFinderData.restoreText("") + varTokenValue +
                HoldLoanAccList.decodeString("") + varPadding);

        // The mode is kept so handleKeypadResult can tell a security card entry from others.
        pendingUrl = varMode;
        SecureKeypad.getInstance().setValue(varCallBackObj, varMode, varInputLabel, varMinLength, varMaxLength, varSecureKey, varDeviceCheck, varTokenValue, varPadding);
        // "char" or the matching fixed mode opens the character keypad (mode 5); any other mode
        // opens the number keypad (mode 4).
        int mode = ("char".equals(varMode) || "".equals(varMode)) ? 5 : 4;
        // Integer.valueOf parses the lengths, so "4" and "6" give a keypad of 4 to 6 characters. A
        // non-numeric length throws NumberFormatException, which no catch here handles.
        Intent i = KeypadIntentFactory.getInstance().createDefaultIntent(webView.getContext(), mode,
                2, varSecureKey, varSecureKey, Integer.valueOf(varMaxLength), FakeFinderData.restoreText("") + varMaxLength + HoldLoanAccList.decodeString(""),
                Integer.valueOf(varMinLength), varMinLength + FakeFinderData.restoreText(""), -4, 20, null);

        AppLogger.logTrace(HoldLoanAccList.decodeString("") + varDeviceCheck + FakeFinderData.restoreText(""));

        // The device check string is passed as bytes under the restored key.
        i.putExtra(HoldLoanAccList.decodeString(""), varDeviceCheck.getBytes());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Stored under "4101"; handleKeypadResult reads this key to answer the page.
        setCallback(String.valueOf(4101), varCallBackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(i, 4101, activityResultListener);
        }
    }


    /**
     * 인증서 리스트 연동 처리
     * @param varCallBackObj, 콜백
     * @param varData, 데이터
     * @param showExportButton, 복사 버튼 표시 여부
     */
    private void startCertList(String varCallBackObj, String varData, boolean showExportButton) {
        // Opens the certificate list with purpose 16387 and the data to sign; SHOW_COPY_BTN
        // decides whether the copy button is shown. The result returns under request 4100.
        Intent i = new Intent(webView.getContext(), CertListActivity.class);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.putExtra("PURPOSE", 16387);
        i.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        i.putExtra("CALLBACK", varCallBackObj);
        i.putExtra("PLAIN_DATA", varData);
        i.putExtra("SHOW_COPY_BTN", showExportButton);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4100), varCallBackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(i, 4100, activityResultListener);
        }
    }


    /**
     * QR 스캐너
     *
     * @param varCallBackObj 콜백 이름
     */
    @JavascriptInterface
    public void doNQrScan(String varCallBackObj) {
        // Only a BaseActivity starts the scanner. Other hosts get an immediate callback, so the
        // page is answered in both cases.
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity context = ((BaseActivity) webView.getContext());

            // IntentIntegrator builds the scan intent for QRScanActivity with a locked
            // orientation; the result comes back under request 4165 through
            // activityResultListener.
            IntentIntegrator integrator = new IntentIntegrator(context);
            integrator.setCaptureActivity(QRScanActivity.class);
            integrator.setPrompt("");
            integrator.setOrientationLocked(true);
            setCallback(String.valueOf(4165), varCallBackObj);
            context.startActivityForResult(integrator.createScanIntent(), 4165, activityResultListener);
        } else {
            callJs(varCallBackObj, "");
        }
    }


    /**
     * 인트로 종료 처리
     *
     * @param varCallBackObj, 콜백
     * @param varUri          , 값
     */
    @JavascriptInterface
    public void doNEndIntro(String varCallBackObj, String varUri) {
        // Only MainActivity reacts: its top sheet collapses, and when no one is logged in and
        // varUri matches the fixed code it asks for a login. The callback is not called.
        if (webView.getContext() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) webView.getContext();
            mainActivity.collapseTopSheet();
            if (!mainActivity.isLogin()) {
                if ("".equals(varUri)) {
                    mainActivity.requestLoginFromWeb(true);
                }
            }
        }
    }


    /**
     * 포맷 문자열에 값을 채운 자바스크립트를 UI 스레드에서 실행 시킨다.
     *
     * @param first  1번째 파라미터 값
     * @param second 2번째 파라미터 값
     * @param third  3번째 파라미터 값
     * @param fourth 4번째 파라미터 값
     */
    private void runFormattedScript(String first, String second, String third, String fourth) {

        // Fills the four values into the restored script format and runs the script on the UI
        // thread, which the host must be an AppCompatActivity to allow.
        String script = String.format(FakeFinderData.restoreText(""), first, second, third, fourth);

        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + script + FakeFinderData.restoreText(""));

        ((AppCompatActivity) webView.getContext()).runOnUiThread(new JavascriptRunnable2(this, script));
    }


    /**
     * 상태바 크기 요청 처리
     */
    @JavascriptInterface
    public void doNGetStatusBarSize(final String varTop) {
        // View.post runs InsetUpdateTask on the UI thread once the view is attached, so the insets
        // can be read there.
        webView.post(new InsetUpdateTask(this, varTop));
    }


    /**
     * webview 분기
     *
     * @param callbackName 콜백이름
     */
    @JavascriptInterface
    public void doNWebViewType(String callbackName) {
        // MainActivity and MyDataMainActivity get one answer and all other screens the other, so
        // the page knows which kind of screen hosts it.
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + callbackName + FakeFinderData.restoreText(""));

        if (webView.getContext() instanceof MainActivity || webView.getContext() instanceof MyDataMainActivity) {
            callJs(callbackName, "");
        } else {
            callJs(callbackName, "");
        }
    }


    /**
     * 메뉴 코드로 웹 페이지 이동 처리
     *
     * @param varCallBackObj 이름
     * @param varCode        페이지 번호
     * @param varPageUrl     페이지 url
     * @param varIsWeb       web 여부
     */
    @JavascriptInterface
    public void doNCallMenu(String varCallBackObj, String varCode, String varPageUrl, String varIsWeb) {
        try {
            // The page URL is decoded only to check it; the loaded address comes from varCode
            // through DeviceUtil2.toWebUrl, and only when varIsWeb does not match the fixed code.
            String url = URLDecoder.decode(varPageUrl, HoldLoanAccList.decodeString(""));
            new StringBuilder().insert(0, varCode).append(url).toString();
            if (!"".equals(varIsWeb)) {
                webView.loadUrl(DeviceUtil2.toWebUrl(varCode));
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }
    }


    /**
     * 키패드 콜백 처리
     */
    public void handleKeypadResult(Intent data) {
        // Reads the keypad result and max length; a max length of 0, also the default when the
        // extra is missing, returns without a callback and leaves pendingUrl set.
        String var = data.getStringExtra(FakeFinderData.restoreText(""));
        data.getStringExtra(HoldLoanAccList.decodeString(""));
        data.getByteArrayExtra(FakeFinderData.restoreText(""));
        int varMaxLength = data.getIntExtra(HoldLoanAccList.decodeString(""), 0);
        if (varMaxLength == 0) {
            return;
        }
        // Except for security card and the matching fixed mode, a script writes padding of the
        // entry's length into the page field. With max length 6 the field gets buildPadding(6).
        if (!"secCard".equals(pendingUrl) && !"".equals(pendingUrl)) {
            String varName = SecureKeypad.getInstance().getTagName();
            runFormattedScript(varName, UrlEncoder.buildPadding(varMaxLength), FakeFinderData.restoreText("") + varName, var);
        }
        // The mode is cleared before the callback, so a later result without a new keypad call
        // does not reuse it.
        pendingUrl = null;
        callJs(getCallback(String.valueOf(4101)), var);
    }


    /**
     * 자동 로그아웃
     */
    @JavascriptInterface
    public void doNAutoLogout(String autoLogoutFlag) {
        // Sends the logout request; LogoutCallback handles what follows. autoLogoutFlag is not
        // read.
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        LogoutRetrofit.getInstance().requestLogout(webView.getContext(), new LogoutCallback(this));
    }


    /**
     * 투명 웹뷰 화면 오픈
     *
     * @param varUrl   url
     */
    @JavascriptInterface
    public void doNCallTranspWebView(String varIsWeb, String varUrl) {
        // Normalizes the URL and removes the restored pattern with replaceAll, which treats that
        // pattern as a regular expression, then opens TransWebActivity at BASE_URL plus the path.
        // varIsWeb is only logged.
        AppLogger.logDebug(tag, FakeFinderData.restoreText("") + varIsWeb + HoldLoanAccList.decodeString(""));

        String uri = DeviceUtil2.normalizeUrl(varUrl).replaceAll(FakeFinderData.restoreText(""), "");
        Intent i = new Intent(webView.getContext(), TransWebActivity.class);
        i.putExtra("PARAM_URL", AppConfig2.BASE_URL + uri);
        webView.getContext().startActivity(i);
    }


    /**
     * 카카오톡 피드 공유
     */
    void shareKakaoFeed(Bitmap varImagePath, String varBtnType, String varApiUrl, String varTitleList, String varUrlList, String varContentType) {

        // The image size defaults to 800 by 800 and is replaced by the bitmap's own size when one
        // is given; the logs show the default before the replacement.
        int imgWidth = 800;
        int imgHeight = 800;
        if (varImagePath != null) {
            AppLogger.logTrace(FakeFinderData.restoreText("") + imgWidth);
            AppLogger.logTrace(HoldLoanAccList.decodeString("") + imgHeight);
            imgWidth = varImagePath.getWidth();
            imgHeight = varImagePath.getHeight();
        } else {
            AppLogger.logTrace(FakeFinderData.restoreText("") + imgWidth);
            AppLogger.logTrace(HoldLoanAccList.decodeString("") + imgHeight);
        }

        FeedTemplate params;
        // A matching content type with a button type gives a feed whose button opens the web link.
        // Otherwise the button link also carries app execution parameters. A null content type
        // throws NullPointerException.
        if (varContentType.equalsIgnoreCase("") && varBtnType != null) {
            // Content 파라미터
            Content content = new Content(varApiUrl, varTitleList, new Link(varUrlList, varUrlList), null, imgWidth, imgHeight);
            List<Button> buttons = Arrays.asList(new Button(varBtnType, new Link(varUrlList, varUrlList)));
            params = new FeedTemplate(content, null, null, buttons);

            AppLogger.logTrace(FakeFinderData.restoreText("") + varContentType);

        } else {
            // 앱 실행 파라미터
            HashMap<String, String> executionParams = new HashMap<>();
            executionParams.put(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));

            // Content 파라미터
            Content content = new Content(varApiUrl, varTitleList, new Link(varUrlList, varUrlList), null, imgWidth, imgHeight);
            List<Button> buttons = Arrays.asList(new Button(varBtnType, new Link(varUrlList, varUrlList, executionParams, executionParams)));
            params = new FeedTemplate(content, null, null, buttons);

            AppLogger.logTrace(HoldLoanAccList.decodeString("") + varContentType);
        }

        // 공유 가능 여부 체크
        // 설치 여부 판단
        if (ShareClient.getInstance().isKakaoTalkSharingAvailable(webView.getContext())) {
            // 카카오톡으로 카카오톡 공유 가능
            ShareClient.getInstance().shareDefault(webView.getContext(), params, (sharingResult, error) -> {
                // The share callback either shows a toast on error or starts the intent KakaoTalk
                // returns; returning null ends the callback.
                if (error != null) {
                    AppLogger.info(HoldLoanAccList.decodeString(""));
                    Toast.makeText(webView.getContext(), R.string.common_error_self_cert, Toast.LENGTH_SHORT).show();
                } else if (sharingResult != null) {
                    AppLogger.info(FakeFinderData.restoreText(""));
                    webView.getContext().startActivity(sharingResult.getIntent());
                }
                return null;
            });

        } else {
            // 카카오톡 미설치: 웹 공유 사용
            Uri shareUrl = WebSharerClient.getInstance().makeDefaultUrl(params);
            // Without KakaoTalk the web sharer URL opens in a custom tab, or a plain browser as
            // fallback.
            openUrlWithFallback(webView.getContext(), shareUrl);
        }
    }


    /**
     * 인증서 발급 처리여부 확인
     */
    @JavascriptInterface
    public void doNDeviceUserCertCheck(String varCallBackObj) {
        // Answers the page with one of two values depending on whether a certificate of type 2 is
        // registered.
        if (AuthStateHolder.getInstance().hasCert(2)) {
            callJs(varCallBackObj, "");
        } else {
            callJs(varCallBackObj, "");
        }
    }


    /**
     * Runs the health job from the intent's certificate, dates and resident number using
     * healthEvents. Unlike the bank runner, the seed key and resident number are required: a null
     * value throws and ends in the NullPointerException catch, which closes the progress dialog.
     */
    public void startScrapingFromIntent(Intent intent) {
        try {
            ((BaseActivity) webView.getContext()).showProgressDialog();
            try {
                callbackName = intent.getStringExtra("CALLBACK");
            } catch (NullPointerException e) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                        FakeFinderData.restoreText(""));
            }
            String MODULE = intent.getStringExtra("PARAM_SCRAPING_MODULE_HEALTH");
            JSONObject jsonData = new JSONObject();
            String certPwd = intent.getStringExtra(HoldLoanAccList.decodeString(""));
            jsonData.put("ORG", "");
            jsonData.put("CERTKEY", "");
            jsonData.put("MODULE", MODULE);
            jsonData.put("FCODE", "");
            jsonData.put("INXECURE", "");
            jsonData.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE"));
            jsonData.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE"));
            String seedKey = intent.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            String juminno = intent.getStringExtra("PARAM_SCRAPING_JUMINNO");
            String juminEnc = new String(Crypto.encryptBytes(juminno, seedKey,
                    FakeFinderData.restoreText("")), HoldLoanAccList.decodeString(""));

            AIBScrapping aibScraping = new AIBScrapping(webView.getContext(), jsonData, healthEvents);

            aibScraping.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
            aibScraping.put("CERTDIRECTORY",
                    intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
            // The resident number is sent encrypted with the seed key and the certificate password
            // with the key bytes, both as in runScrapping's health step.
            aibScraping.putEnc("JUMIN", juminEnc, SmartAIBSDK.KW_SEED128, new byte[][]{seedKey.getBytes()});
            aibScraping.putEnc("CERTPWD", certPwd, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][]{intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY")});
            SmartAIBSDK.run(aibScraping);
        } catch (NullPointerException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (JSONException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (AIBException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (Exception e) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        }
    }


    /**
     * 새로만든 액티비티에 gnb 등록하고 이동
     */
    private void startActivityWithGnb(Class<?> pageCode, String currentGnbMenu, String varCodeLogYn, String varCodeGem) {
        // Opens the page class with the chosen menu, tab and next URL, reusing a running instance
        // through CLEAR_TOP and SINGLE_TOP.
        Intent i = new Intent(webView.getContext(), pageCode);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("SELECT_GNB", currentGnbMenu);
        i.putExtra("SELECT_TAB", varCodeLogYn);
        i.putExtra("KEY_MOVE_NEXT_URL", varCodeGem);
        webView.getContext().startActivity(i);
        // The current screen is finished when the last auth result does not match the marker or it
        // is the intro screen, so the intro does not stay in the back stack.
        if (!AuthStateHolder.getInstance().getLastResult().equals("") || webView.getContext() instanceof IntroActivity) {
            ((Activity) webView.getContext()).finish();
        }
    }


    /**
     * pdf view
     */
    @JavascriptInterface
    public void doNPdfView(String varCallbackObj, String url, String varIsWeb, String varUrl) {
        // Opens PdfViewerActivity with the PDF address. When varIsWeb matches the fixed code an
        // agree button is added, labeled with varUrl or the fixed text when varUrl is blank. The
        // result returns under request 4176.
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + varCallbackObj + FakeFinderData.restoreText("") + url + HoldLoanAccList.decodeString("") + varIsWeb + FakeFinderData.restoreText("") + varUrl + HoldLoanAccList.decodeString(""));

        Intent intent = new Intent(webView.getContext(), PdfViewerActivity.class);
        intent.putExtra("PDF_URL", url);

        if (varIsWeb != null && "".equals(varIsWeb)) {
            intent.putExtra("AGREE_YN", true);
            intent.putExtra("AGREE_BTN_TXT", varUrl == null || varUrl.trim().length() == 0 ? FakeFinderData.restoreText("") : varUrl);
        }

        setCallback(String.valueOf(4176), varCallbackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4176, activityResultListener);
        }
    }


    /**
     * 전달받은 값을 공유 보관소에 저장
     */
    public void storeConnectionState(String varCallbackName, ConnectionState varSession, Object varData) {
        // Keeps the action, session and data in SharedHolder's static fields, where screens
        // started later can read them without intent extras.
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        SharedHolder.sharedMessage = varCallbackName;
        SharedHolder.sharedSession = varSession;
        SharedHolder.sharedValue = varData;
    }


    /**
     * 셀프 인증서 체크
     *
     * @param varResValue  콜백
     * @param varResMsg    메세지
     * @param varBirthday  생일
     * @param varPhone     폰번
     * @param varDeviceKey 디바이스 키
     * @param varKorFlag   국인 체크
     */
    @JavascriptInterface
    public void doNSelfCert(String varResValue, String varResMsg, String varBirthday, String varPhone,
                            String varDeviceKey, String varKorFlag) {
        // Stores the check data in CheckCustomerCode, then answers in order: a matching
        // nationality flag shows a notice that ends the flow, a matching device key asks to
        // register the device, and otherwise the page gets its callback.
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + varResValue + FakeFinderData.restoreText("") + varResMsg +
                HoldLoanAccList.decodeString("") + varBirthday + FakeFinderData.restoreText("") + varPhone + HoldLoanAccList.decodeString("") + varDeviceKey + FakeFinderData.restoreText("") + varKorFlag);
        CheckCustomerCode.getInstance().setValue(varResValue, varResMsg, varBirthday, varPhone, varDeviceKey, varKorFlag);

        if ("".equals(varKorFlag)) {
            DialogHelper.showAlert(webView.getContext(), webView.getContext().getString(R.string.dialog_finish_korean_id_user), new FinishDialogListener(this));
        } else {
            if ("".equals(varDeviceKey)) {
                DialogHelper.show(webView.getContext(), webView.getContext().getString(R.string.dialog_device_register_new), 2, new DeviceUnregisterListener(this));
            } else {
                callJs(varResValue, "");
            }
        }
    }


    /**
     * 연동 및 전자서명
     *
     * @param varCallBackObj 콜백
     * @param varData        데이터
     */
    public void startCertListHideCopy(String varCallBackObj, String varData) {
        // Same as startCertList with the copy button flag fixed to true under its own key; the
        // result returns under request 4100.
        Intent i = new Intent(webView.getContext(), CertListActivity.class);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.putExtra("PURPOSE", 16387);
        i.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        i.putExtra("CALLBACK", varCallBackObj);
        i.putExtra("PLAIN_DATA", varData);
        i.putExtra("", true);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4100), varCallBackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(i, 4100, activityResultListener);
        }
    }


    /**
     * 모바일 기프트 처리
     */
    @JavascriptInterface
    public void doNMobileGift(String context, String camapingNumber, String custCode0, String custCode1, String custCode2) {
        // Hands the gift parameters to ActivityAccessor; the page gets no callback from this
        // method.
        ActivityAccessor.getInstance().startMobileGift(webView.getContext(), context, camapingNumber, custCode0, custCode1, custCode2);
    }


    private BridgeData kyc5Sub;

    /**
     * The transaction data from doNCertSignBio, kept until the biometric result arrives and the
     * data can be signed.
     */
    private String kona5SubSubCertData = "";


    @JavascriptInterface
    public void doNCallGetVisiblePatternLine(final String callbackName) {
        // A missing preference value gives null, and then no callback is sent.
        String strValue = PrefsHelper.getString(webView.getContext(), "",
                "", "");
        if (strValue == null)
            return;
        callJs(callbackName, strValue);
    }


    @JavascriptInterface
    public void doNBioCancle(final String callbackName) {
        // The callback is stored under the restored key before the request, and mainHandler
        // becomes the bio handler, so ResultMessageHandler can answer the page when the type 3
        // certificate sign ends.
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        setCallback(FakeFinderData.restoreText(""), callbackName);
        AuthStateHolder.getInstance().setBioHandler(mainHandler);
        AuthStateHolder.getInstance().requestCertSign(webView.getContext(), 3);
    }


    @JavascriptInterface
    public void doNCallNativeHash(final String callbackName) {
        // Sends the page the app signature hash from UrlEncoder.
        String strValue = UrlEncoder.getAppSignatureHash(webView.getContext());
        AppLogger.logInfo(new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(strValue).toString());
        callJs(callbackName, strValue);
    }


    @JavascriptInterface
    public void doNCallKonaCardGetPaymentBarCode(String callbackName, String agentName, String secd_key, String merchntId, String userId) {
        // The barcode request goes to KonaCardService, and BridgeCallback2 answers the page with
        // the callback name.
        KonaCardService.getInstance().requestPaymentBarCode(webView.getContext(), agentName, secd_key, merchntId, userId, new BridgeCallback2(this, callbackName));
    }


    public void startCameraCapture(boolean isCamera) {
        // NO_INDEX 2013 marks the camera step. true posts the permission runnable after 100 ms;
        // false opens CameraResultActivity directly with request 4179.
        NO_INDEX = 2013;
        if (isCamera) {
            MainHandler.postDelayed(delayedRunnable, 100L);
        } else {
            Intent intent = new Intent(webView.getContext(), CameraResultActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (webView.getContext() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) webView.getContext();
                activity.startActivityForResult(intent, 4179, activityResultListener);
            }
        }
    }


    /**
     * Tries the default custom tab first; a device without custom tab support throws
     * UnsupportedOperationException and goes on to openUrlOrToast.
     */
    private static void openUrlWithFallback(Context context, Uri uri) {
        try {
            KakaoCustomTabsClient.INSTANCE.openWithDefault(context, uri);
        } catch (UnsupportedOperationException e) {
            // thrown if chrome tabs not available on device
            openUrlOrToast(context, uri);
        }
    }


    @JavascriptInterface
    public void doNCertSignBio(String callbackName, String i_tranData, String callbackParameter, String strExt) {
        // Stores the callback under the restored key and the transaction data, then sets
        // mainHandler as the bio handler before requesting the biometric sign, so the result
        // reaches ResultMessageHandler.
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(callbackName).append(HoldLoanAccList.decodeString("")).append(i_tranData).append(FakeFinderData.restoreText("")).append(callbackParameter).append(HoldLoanAccList.decodeString("")).append(strExt).append(FakeFinderData.restoreText("")).toString());

        setCallback(HoldLoanAccList.decodeString(""), callbackName);
        this.kona5SubSubCertData = i_tranData;
        AuthStateHolder.getInstance().setBioHandler(mainHandler);
        AuthStateHolder.getInstance().requestBioCn(webView.getContext());
    }


    @JavascriptInterface
    public void doNCallFaceLive(String callbackName, String callbackParameter) {
        // Checks the single restored permission; without it a dialog asks first and
        // PermissionDialogCallback keeps the callback and parameter to continue. With it the
        // live-image camera opens at once.
        AppLogger.logWarning(tag, HoldLoanAccList.decodeString(""));
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(FakeFinderData.restoreText(""));

        if (!UrlEncoder.hasAllPermissions(webView.getContext(), permissionList)) {
            DialogHelper.show(webView.getContext(),
                    webView.getContext().getString(R.string.popup_dialog_permission_content),
                    2, new PermissionDialogCallback(this, callbackName, callbackParameter));
        } else {
            openLiveImageCamera(callbackName, callbackParameter);
        }
    }


    @JavascriptInterface
    public void doNBioRegister(String callbackName) {
        // Opens FingerprintSetActivity with purpose 16401; the result returns under request 4153.
        AppLogger.logDebug(FakeFinderData.restoreText(""), new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).append(FakeFinderData.restoreText("")).toString());
        Intent intent = new Intent(webView.getContext(), FingerprintSetActivity.class);
        intent.putExtra("", callbackName);
        intent.putExtra("", 16401);
        setCallback(String.valueOf(4153), callbackName);
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) webView.getContext();
            activity.startActivityForResult(intent, 4153, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNLoginMethod(String callbackName, String callbackParameter, String        certState) {
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0,
                        HoldLoanAccList.decodeString(""))
                        .append(callbackName)
                        .append(FakeFinderData.restoreText(""))
                        .append(callbackParameter)
                        .append(HoldLoanAccList.decodeString(""))
                        .append(certState)
                        .toString());

        // The certificate state is kept in AppState before PatternSetActivity opens with purpose
        // 16390 and request 4168, so the screen can read it.
        AppState.getInstance().setStateValue(certState);
        Intent intent = new Intent(webView.getContext(), PatternSetActivity.class);
        intent.putExtra("", callbackName);
        intent.putExtra("", 16390);
        setCallback(String.valueOf(4168), callbackName);
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) webView.getContext();
            activity.startActivityForResult(intent, 4168, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNCallSentBeWebView(String callBackName, String kkey) {
        // Opens WebSentBeActivity with the decoded key and request 4195, without the listener;
        // doNWebSentBeViewClose sets result code 4195 on that screen.
        AppLogger.logInfo(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callBackName).toString());
        AppLogger.logInfo(new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(UrlEncoder.decodeUrl(kkey)).toString());
        Intent intent = new Intent();
        intent.setClass(webView.getContext(), WebSentBeActivity.class);
        intent.putExtra(HoldLoanAccList.decodeString(""), UrlEncoder.decodeUrl(kkey));
        ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4195);
    }


    /**
     * Opens the URI through KakaoCustomTabsClient; when no handler is available, a short toast is
     * shown instead.
     */
    private static void openUrlOrToast(Context context, Uri uri) {
        try {
            KakaoCustomTabsClient.INSTANCE.open(context, uri);
        } catch (UnsupportedOperationException e) {
            Toast.makeText(context, R.string.common_error_self_cert, Toast.LENGTH_SHORT).show();
        }
    }


    @JavascriptInterface
    public void doNAutoLogin(String callbackName, String callbackParameter) {
        // The parameter is handed to bridgeListener first; a pending login parameter is handed
        // over too and cleared, so it is delivered once. Then checkLogin runs with AuthCallback.
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(callbackName).append(HoldLoanAccList.decodeString("")).append(callbackParameter).append(FakeFinderData.restoreText("")).toString());
        if (bridgeListener != null) {
            bridgeListener.onCancel(callbackParameter);
            if (AppConfig2.getPendingLoginParameter() != null &&
                    AppConfig2.getPendingLoginParameter().trim().length() > 0) {
                bridgeListener.onCancel(AppConfig2.getPendingLoginParameter());
                AppConfig2.setPendingLoginParameter(null);
            }
        }

        AuthCallback authCallback = new AuthCallback( this);
        AppConfig3.getInstance().checkLogin(webView.getContext(), authCallback);
    }


    @JavascriptInterface
    public void doNCallFakeFinderShowPopup(final String callbackName) {
        boolean isBaseActivity = webView.getContext() instanceof BaseActivity;
    }


    @JavascriptInterface
    public void doNUserPatternRegister(String callbackName) {
        // Takes the join code from the login response when one exists, then opens
        // PatternSetActivity with purpose 16400; the result returns under request 4147.
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        String chJoinDcd = "";
        if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
            chJoinDcd = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getChJoinDcd();
        }
        Intent intent = new Intent(webView.getContext(), PatternSetActivity.class);
        intent.putExtra("", 16400);
        intent.putExtra("", callbackName);
        intent.putExtra(FakeFinderData.restoreText(""), chJoinDcd);
        setCallback(String.valueOf(4147), callbackName);
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) webView.getContext();
            activity.startActivityForResult(intent, 4147, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNScreenLockSetting(String callbackName) {
        // Starts the system screen named by the restored action; no result is awaited and the page
        // gets no callback.
        Intent pattenSettingIntent = new Intent(FakeFinderData.restoreText(""));
        webView.getContext().startActivity(pattenSettingIntent);
    }


    @JavascriptInterface
    public void doNCallWebView(String callbackName, String url) {
        // The URL is decoded and the restored pattern removed as a regular expression. A URL
        // starting with the restored prefix is used as is, any other is appended to
        // AppConfig2.baseUrl. The prefix test uses the original URL, not the decoded one.
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(callbackName).append(HoldLoanAccList.decodeString("")).append(url).toString());
        // 팝업 오픈
        String t_url = UrlEncoder.decodeUrl(url);
        t_url = t_url.replaceAll(FakeFinderData.restoreText(""), "");
        Intent webIntent = new Intent(webView.getContext(), WebActivity.class);
        if (url.startsWith(HoldLoanAccList.decodeString(""))) {
            webIntent.putExtra("", t_url);
        } else {
            webIntent.putExtra("", new StringBuilder().insert(0, AppConfig2.baseUrl).append(t_url).toString());
        }
        webView.getContext().startActivity(webIntent);
    }


    @JavascriptInterface
    public void doNCallAirBridgeLogEvent(String category, String action) {
        AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(action).toString());
        // Only a non-null action that differs from the fixed value is stored in AppConfig2 and
        // tracked; category is not used.
        if (action != null &&
                !"".equals(action)) {
            AppConfig2.airBridgeEvent = action;
            AirBridgeTracker.trackEvent(action);
        }
    }

    @JavascriptInterface
    public void doNCallFakeFinderInit(final String callbackName) {
        // Attaches DeviceInfo to the host only for a BaseActivity; the page gets no callback.
        if (webView.getContext() instanceof BaseActivity) {
            DeviceInfo.getInstance().attach(webView.getContext());
        }
    }


    @JavascriptInterface
    public void doNUserPatternConfirm(String callbackName, String callbackParameter) {
        // Opens PatternSignActivity with purpose 16393 and the parameter under the restored key;
        // the result returns under request 4183.
        AppLogger.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
        Intent intent = new Intent(webView.getContext(), PatternSignActivity.class);
        intent.putExtra("", 16393);
        intent.putExtra(HoldLoanAccList.decodeString(""), callbackParameter);
        setCallback(String.valueOf(4183), callbackName);
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) webView.getContext();
            activity.startActivityForResult(intent, 4183, activityResultListener, true);
        }
    }


    @JavascriptInterface
    public void doNWebBrowser(String callbackName, String href) {
        // The decoded link opens through the restored action with request 4201; a decoding failure
        // or NullPointerException is only logged.
        try {
            Uri uriURL = Uri.parse(URLDecoder.decode(href, FakeFinderData.restoreText("")));
            Intent intent = new Intent(HoldLoanAccList.decodeString(""), uriURL);
            setCallback(String.valueOf(4201), callbackName);
            ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4201, activityResultListener);
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""),
                    new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(e.getMessage()).toString());
        } catch (NullPointerException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""),
                    new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(e.getMessage()).toString());
        }
    }


    @JavascriptInterface
    public void doNCertRevoke(String callbackName) {
        // Opens the certificate list with purpose 16432 to revoke a certificate; the result
        // returns under request 4198.
        Intent intent = new Intent(webView.getContext(), CertListActivity.class);
        intent.putExtra("", 16432);
        intent.putExtra("", webView.getContext().getString(R.string.common_title));
        intent.putExtra("", callbackName);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setCallback(String.valueOf(4198), callbackName);
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) webView.getContext();
            activity.startActivityForResult(intent, 4198, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNCallOCR(final String callbackName, String callbackParameter) {
        // The callback is stored under "4167", the request code startIdScan uses, so the scan
        // result reaches it.
        AppLogger.logDebug(tag, new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).append(FakeFinderData.restoreText("")).append(callbackParameter).toString());
        setCallback(String.valueOf(4167), callbackName);
        // Three restored text replacements prepare the parameter for Gson, which then parses it
        // into dataSource for startIdScan.
        if (callbackParameter != null &&
                !callbackParameter.isEmpty()) {
            if (callbackParameter.contains(HoldLoanAccList.decodeString(""))) {
                callbackParameter = callbackParameter.replace(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            }
            if (callbackParameter.contains(FakeFinderData.restoreText(""))) {
                callbackParameter = callbackParameter.replace(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            }
            if (callbackParameter.contains(HoldLoanAccList.decodeString(""))) {
                callbackParameter = callbackParameter.replace(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            }

            AppLogger.logInfo(new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(callbackParameter).toString());
            dataSource = new Gson().fromJson(callbackParameter, BridgeData.class);
        }
        if (webView.getContext() != null) {
            BaseActivity baseActivity = (BaseActivity) this.webView.getContext();
            // A logged-in user goes straight to the ID scan with the permission check; otherwise
            // checkLogin runs and AuthRetryCallback continues.
            if (BaseActivity.isLogin()) {
                startIdScan(true);
                return;
            }
        }
        AppConfig3.getInstance().checkLogin(webView.getContext(),
                new AuthRetryCallback(this));
    }


    @JavascriptInterface
    public void doNCallKonaCheckValueMpaid(final String callbackName, String callbackParameter) {
        // Compares the stored value with the parameter and sends one of two answers.
        String paramValue = PrefsHelper.getString(webView.getContext(), "",
                "", "");
        if (paramValue.equals(callbackParameter)) {
            callJs(callbackName, "");
        } else {
            callJs(callbackName, "");
        }
    }


    public void setWebView(CustomWebView webView) {
        // Must run before any bridge call, since most methods read this view's context.
        this.webView = webView;
    }



    @JavascriptInterface
    public void doNDialOpen(String callbackName, String phoneNumber) {
        // The callback is sent right after the dialer is asked to open, so it does not report what
        // the user did there.
        UrlEncoder.openDialer(webView.getContext(), phoneNumber);
        callJs(callbackName, "");
    }


    private boolean hasRequiredPermissions(Context context) {
        // Checks the permissions for the step in NO_INDEX; isPermitted exposes this to the
        // permission runnable.
        return UrlEncoder.hasAllPermissions(context, requiredPermissions(context));
    }


    @JavascriptInterface
    public void doNDeviceCheckFP(String callbackName) {
        // Stores the callback under the restored key and sets mainHandler as bio handler, so the
        // biometric type check answers the page through ResultMessageHandler.
        setCallback(HoldLoanAccList.decodeString(""), callbackName);
        AuthStateHolder.getInstance().setBioHandler(mainHandler);
        AuthStateHolder.getInstance().checkBiometricType(webView.getContext());
    }


    @JavascriptInterface
    public void doNHome(String callbackName, String mtId, String subId) {
        // MainNavigationRunnable switches the main screen's menu on the UI thread, since the call
        // arrives on the bridge thread.
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).append(FakeFinderData.restoreText("")).append(mtId).append(HoldLoanAccList.decodeString("")).append(subId).append(FakeFinderData.restoreText("")).toString());
        ((Activity) webView.getContext()).runOnUiThread(new MainNavigationRunnable(this,
                mtId, subId));
    }


    @JavascriptInterface
    public void doNOpenDocs(String callbackName, String url, String docName) {
        // Opens the decoded document URL through the restored action; the page gets no callback.
        try {
            Uri kFileUri = Uri.parse(URLDecoder.decode(url, FakeFinderData.restoreText("")));
            Intent intent = new Intent(HoldLoanAccList.decodeString(""), kFileUri);
            webView.getContext().startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }
    }


    @JavascriptInterface
    public void doNPhoneNum(String callbackName) {
        // The phone number is URL-encoded before sending. If encoding fails, phoneNum keeps its
        // initial value and the page is still called.
        AppLogger.logTrace(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).toString());
        String phoneNum = "";
        try {
            phoneNum = URLEncoder.encode(UrlEncoder.getPhoneNumber(webView.getContext()),
                    FakeFinderData.restoreText(""));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
        }
        callJs(callbackName, phoneNum);
    }


    @JavascriptInterface
    public void doNDeviceInfo(String callbackName) {
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).append(FakeFinderData.restoreText("")).toString());
        // Sends the user agent info from UrlEncoder when the web view is set.
        if (webView != null) {
            callJs(callbackName, UrlEncoder.getUserAgentInfo(webView.getContext()));
        }
    }


    @JavascriptInterface
    public void doNandroidKcb(String callbackName) {
        // The first value from KcbReader is sent and logged; an empty value list throws
        // IndexOutOfBoundsException.
        KcbReader kcb_reader = new KcbReader(webView.getContext());
        callJs(callbackName, kcb_reader.getValues().get(0));

        AppLogger.logTrace(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(kcb_reader.getValues().get(0)).toString());
    }


    private ArrayList<String> requiredPermissions(Context context) {
        ArrayList<String> permissionList = new ArrayList<String>();

        // Cases 2013 (camera) and 2001 (ID scan) need one permission. Case 2014 (gallery) needs
        // two below Android 13 (API 33) and none from 13 on. Any other value, including the
        // initial -1, gives an empty list.
        switch (NO_INDEX) {
            case 2013:
            case 2001:
                permissionList.add(HoldLoanAccList.decodeString(""));
                break;
            case 2014:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    break;
                }
                permissionList.add(FakeFinderData.restoreText(""));
                permissionList.add(HoldLoanAccList.decodeString(""));
                break;
        }


        return permissionList;
    }


    public void setWebViewAndUrl(CustomWebView webView, String certPath) {
        // Sets the view and the certificate path together; certPath is read later by
        // doNLoginMethodSelect and doNCallReturnLogin.
        this.webView = webView;
        this.certPath = certPath;
        AppLogger.logWarning(tag, new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(this.certPath).toString());
    }


    @JavascriptInterface
    public void doNCallFakeFinderStart(final String callbackName) {
        AppLogger.logInfo(FakeFinderData.restoreText(""));

        // The resume call casts the host to WebActivity, so a BaseActivity that is not a
        // WebActivity throws ClassCastException.
        if (webView.getContext() instanceof BaseActivity) {
            DeviceInfo.getInstance().resume(webView.getContext(), (WebActivity) webView.getContext());
        }
    }


    public void setLoginListener(StringCallback4 listener) {
        // Runs the login status checks with the given listener and a fixed error message.
        checkUserStatus(listener, "");
    }


    @JavascriptInterface
    public void doNShareBankBook(String callbackName, String stuId) {
        // The decoded image address is loaded as a bitmap by Glide, and BitmapTarget shares it
        // once loading ends.
        String sharedBmp = UrlEncoder.decodeUrl(stuId);
        Glide.with(webView.getContext()).asBitmap().load(sharedBmp).into(new BitmapTarget(this));
    }


    public String extractJsonValue(String jsonStr) {
        // Returns the fn_type value: {"fn_type":"paper_camera_call"} gives "paper_camera_call".
        // Invalid JSON or a missing key makes getString throw, and null is returned.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString(FN_TYPE_KEY);
        } catch (JSONException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""),
                    HoldLoanAccList.decodeString(""));
            return null;
        }
    }


    @JavascriptInterface
    public void doNCallFakeFinderStop(final String callbackName) {
        // Stops the DeviceInfo finder only for a BaseActivity host.
        if (webView.getContext() instanceof BaseActivity) {
            DeviceInfo.getInstance().stopFinder();
        }
    }



    @JavascriptInterface
    public void doNCheckCertJumin(String callbackParameter) {
        AppLogger.logTrace(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackParameter).append(FakeFinderData.restoreText("")).toString());
        // Opens the certificate list with no data and with the copy button shown.
        startCertList(callbackParameter, "", true);
    }


    private String getCallback(String key) {
        // Returns null when no callback is stored under the key.
        return this.callbackMap.get(key);
    }


    @JavascriptInterface
    public void doNLoginMethodSet(String callback, String registedLoginType) {
        new SelfCertViewModel();
        // The login type is stored in SelfCertViewModel's static field and in preferences, and the
        // page gets a fixed answer.
        SelfCertViewModel.registedLoginType = registedLoginType;
        PrefsHelper.putString(this.webView.getContext(), "", "", registedLoginType);
        callJs(callback, new Object[]{""});
    }


    public void setRequestCode(int requestCode) {
        this.progressCount = requestCode;
    }


    @JavascriptInterface
    public void doNKakaoTalk(String callback, String link, String title, String description, String buttonTitle, String imageUrl) {
        // The link is decoded and the image loaded by Glide; KakaoImageCallback receives the
        // title, description, button title and link to build the share once the bitmap arrives.
        AppLog.logDebug(this.tag, HoldLoanAccList.decodeString("") + callback + FakeFinderData.restoreText("") + link + HoldLoanAccList.decodeString("") + title + FakeFinderData.restoreText("") + description + HoldLoanAccList.decodeString("") + buttonTitle + FakeFinderData.restoreText("") + imageUrl + HoldLoanAccList.decodeString(""));
        String decodedLink = UrlEncoder.decode(link);
        Glide.with(this.webView.getContext()).asBitmap().load(imageUrl).into(new KakaoImageCallback(this, buttonTitle, decodedLink, imageUrl, description, title));
    }


    @JavascriptInterface
    public void doNWebSentBeViewClose(String callback, String result) {
        // Sets result code 4195 with the decoded result and finishes the screen, which must be a
        // WebSentBeActivity for the cast.
        AppLog.logInfo(FakeFinderData.restoreText("") + result);
        AppLog.logInfo(HoldLoanAccList.decodeString("") + UrlEncoder.decode(result));
        Intent intent = new Intent();
        intent.putExtra(FakeFinderData.restoreText(""), UrlEncoder.decode(result));
        ((BaseActivity) this.webView.getContext()).setResult(4195, intent);
        ((WebSentBeActivity) this.webView.getContext()).finish();
    }


    /**
     * Closes the progress dialog the scraping runners open, for pages that manage the dialog
     * themselves.
     */
    @JavascriptInterface
    public void doNProgressDialogStop(String callback) {
        ((BaseActivity) this.webView.getContext()).closeProgressDialog();
    }


    /**
     * Shows the same progress dialog that doNProgressDialogStop closes.
     */
    @JavascriptInterface
    public void doNProgressDialogStart(String callback) {
        ((BaseActivity) this.webView.getContext()).showProgressDialog();
    }


    @JavascriptInterface
    public void doNCheckScreenLock(String callback) {
        // Answers with one of two values depending on whether a secure screen lock is enabled.
        callJs(callback, new Object[]{UrlEncoder.isSecureLockEnabled(this.webView.getContext()) ? "" : ""});
    }


    private boolean checkPermissions(Context context) {
        // Checks a single restored permission for the host.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(FakeFinderData.restoreText(""));
        return UrlEncoder.hasAllPermissions(context, arrayList);
    }



    @JavascriptInterface
    public void doNWebSentBeViewOnlyClose() {
        // Finishes the screen only when it is a WebSentBeActivity, without setting a result.
        if (this.webView.getContext() instanceof WebSentBeActivity) {
            ((BaseActivity) this.webView.getContext()).finish();
        }
    }


    private void showDialog(String message, int requestCode) {
        // Shows a two-button dialog; AppRequestCallback receives requestCode, which openGallery
        // sets to NO_INDEX.
        DialogHelper.show(this.webView.getContext(), message, 2, new AppRequestCallback(this, requestCode));
    }


    @JavascriptInterface
    public void doNCallVisiblePatternLine(String visible) {
        // Stores one of two values for the pattern line visibility in preferences.
        String visibleValue;
        Context context = this.webView.getContext();
        if (!visible.equalsIgnoreCase("")) {
            visibleValue = "";
        } else {
            visibleValue = "";
        }
        PrefsHelper.putString(context, "", "", visibleValue);
    }


    public int getRequestCode() {
        return this.progressCount;
    }


    @JavascriptInterface
    public void doNCallKonaCardRegisterUser(String callback, String loginId, String loginPassword, String userName, String birthDate, String gender, String mobileNumber, String ci, String nationality, String zipCode, String address, String detail) {
        // Hands the registration data to KonaCardService; ScriptBridgeCallback answers the page.
        KonaCardService.getInstance().registerUser(this.webView.getContext(), loginId, loginPassword, userName, birthDate, gender, mobileNumber, ci, nationality, zipCode, address, detail, new ScriptBridgeCallback(this, callback));
    }


    @JavascriptInterface
    public void doNSaveBankBook(String callback, String encodedUrl) {
        // The decoded image address is loaded by Glide, and SaveBankBookCallback saves the bitmap.
        String imageUrl = UrlEncoder.decode(encodedUrl);
        Glide.with(this.webView.getContext()).asBitmap().load(imageUrl).into(new SaveBankBookCallback(this));
    }


    @JavascriptInterface
    public void doNAppUpdate(String callback) {
        // Opens the store page or link for this app's own package.
        UrlEncoder.openStoreOrLink(this.webView.getContext(), this.webView.getContext().getPackageName());
    }


    @JavascriptInterface
    public void doNCallKonaCardLogin(String callback, String mpaId, String loginId, String loginPassword) {
        // Logs in to KonaCardService; JsonReporter answers the page.
        KonaCardService.getInstance().login(this.webView.getContext(), mpaId, loginId, loginPassword, new JsonReporter(this, callback));
    }


    public CustomWebView getWebView() {
        return this.webView;
    }


    @JavascriptInterface
    public void doNCallContactsJson(String callback, String request) {
        // CertCheckTask runs 100 ms later with the request and callback.
        TaskScheduler.schedule(new CertCheckTask(this, request, callback), 100L);
    }


    @JavascriptInterface
    public void doNSmartClipBoard(String callback, String text) {
        // Copies the text to the clipboard and answers with one of two values depending on
        // success.
        callJs(callback, new Object[]{UrlEncoder.copyToClipboard(this.webView.getContext(), text) ? "" : ""});
    }


    @JavascriptInterface
    public void doNCallKonaCardDeviceChange(String callback, String mpaId, String userId, String refreshToken) {
        // Asks KonaCardService to move the card to this device; JsBridgeCallback answers the page.
        KonaCardService.getInstance().changeDevice(this.webView.getContext(), mpaId, userId, refreshToken, new JsBridgeCallback(this, callback));
    }


    @JavascriptInterface
    public void doNCallIsInstaller(String callback, String packageName) {

        // A package name containing the restored marker is treated as a URI and checked by
        // resolveInstallerUri; otherwise the installed state of the package decides the answer.
        AppLog.logDebug(this.tag, FakeFinderData.restoreText("") + packageName);
        String checkStoreList;
        if (packageName.contains(HoldLoanAccList.decodeString(""))) {
            checkStoreList = this.resolveInstallerUri(packageName);
        } else if (AppUtils.isPackageInstalled(this.webView.getContext(), packageName)) {
            checkStoreList = "";
        } else {
            checkStoreList = "";
        }


        AppLog.logDebug(this.tag, FakeFinderData.restoreText("") + checkStoreList);
        callJs(callback, new Object[]{checkStoreList});
    }


    @JavascriptInterface
    public void doNCallMobileIdSign(String callback, String url) {
        // Opens the URL with the restored action and restricts it to the restored package when the
        // URL contains the marker. The screen returns under request 4211. A missing handler shows
        // a toast instead.
        AppLog.logWarning(this.tag, FakeFinderData.restoreText("") + url);
        try {
            Intent intent = new Intent(HoldLoanAccList.decodeString(""), Uri.parse(url));
            if (url.contains(FakeFinderData.restoreText(""))) {
                intent.setPackage(HoldLoanAccList.decodeString(""));
            }
            if (this.webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) this.webView.getContext()).startActivityForResult(intent, 4211, this.activityResultListener);
            }
        } catch (ActivityNotFoundException e) {
            AppLog.logWarning(this.tag, FakeFinderData.restoreText(""));
            Toast.makeText(this.webView.getContext(), this.webView.getContext().getString(R.string.common_error_self_cert), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the auto login address and sends it asynchronously; AutoLoginCallback2 handles the
     * response. A null context sends nothing.
     */
    private void loadAutoLogin(Context context, String callback) {
        String deviceQuery;
        String formattedQuery = "";
        try {
            // If encoding fails, the device query falls back to the initial formattedQuery value
            // so the address can still be built.
            deviceQuery = HoldLoanAccList.decodeString("") + URLEncoder.encode(UrlEncoder.getUserAgentInfo(context), FakeFinderData.restoreText(""));
        } catch (UnsupportedEncodingException e) {
            AppLog.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            deviceQuery = formattedQuery;
        }
        String path = AppConfig2.autoLoginPath;
        // Dev mode uses the dev auto login path instead of the normal one.
        if (AppConfig2.isDevMode()) {
            path = AppConfig2.devAutoLoginPath;
        }
        String clientCode = AppConfig2.clientCode;
        String serviceCode = AppConfig2.serviceCode;
        String platformCode = AppConfig2.platformCode;
        String sessionId = AppConfig3.appIronSessionId;
        String token = AppConfig3.appIronToken;
        String loginType = HoldLoanAccList.decodeString("");
        if (context != null) {
            String deviceKey = UrlEncoder.getDeviceIdentifier(context);
            // Without the integrity check values the login cannot proceed
            if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(token)) {
                DialogHelper.showAlert(context, context.getString(R.string.dialog_appiron_fail), new FinishAllDialogListener(this));
                return;
            }
            try {
                String format = FakeFinderData.restoreText("");
                // The nine format values are URL-encoded except the device key, which is used as
                // UrlEncoder returns it.
                Object[] formatArgs = new Object[9];
                formatArgs[0] = URLEncoder.encode(loginType, HoldLoanAccList.decodeString(""));
                formatArgs[1] = URLEncoder.encode("", FakeFinderData.restoreText(""));
                formatArgs[2] = URLEncoder.encode(clientCode, HoldLoanAccList.decodeString(""));
                formatArgs[3] = URLEncoder.encode(serviceCode, FakeFinderData.restoreText(""));
                formatArgs[4] = URLEncoder.encode(platformCode, HoldLoanAccList.decodeString(""));
                formatArgs[5] = deviceKey;
                formatArgs[6] = URLEncoder.encode(sessionId, FakeFinderData.restoreText(""));
                formatArgs[7] = URLEncoder.encode(token, HoldLoanAccList.decodeString(""));
                formatArgs[8] = URLEncoder.encode(UrlEncoder.getUserAgentInfo(context), FakeFinderData.restoreText(""));
                formattedQuery = String.format(format, formatArgs);
            } catch (UnsupportedEncodingException e) {
                AppLog.logInfo(HoldLoanAccList.decodeString(""));
            }
            AppLog.logVerbose(this.tag, FakeFinderData.restoreText("") + AppConfig2.baseUrl + path + deviceQuery + formattedQuery);
            // The address is base URL, path, device query and formatted query; enqueue sends it
            // off the calling thread.
            LoginAPIService.getRetrofit().autoLogin(AppConfig2.baseUrl + path + deviceQuery + formattedQuery).enqueue(new AutoLoginCallback2(this, context, callback));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCPrivacy(String callback, String request) {
        // Without a BankIdService instance nothing happens and the page gets no callback; a
        // NullPointerException shows a notice instead.
        AppLog.logWarning(this.tag, HoldLoanAccList.decodeString("") + request);
        if (BankIdService.getInstance() == null) {
            return;
        }
        try {
            BankIdService.getInstance().execute(this.webView.getContext(), "", request, new CreditKeypadCallback(this, callback));
        } catch (NullPointerException e) {
            AppLog.logWarning(this.tag, FakeFinderData.restoreText(""));
            showNoticeDialog(HoldLoanAccList.decodeString(""));
        }
    }


    @JavascriptInterface
    public void doNMyDataServiceIndAuth(String callback, String arg1, String arg2, String arg3, String arg4, String arg5) {
        // The callback is stored under "4200", then OpenUrlTask opens the address from arg4 with
        // arg1 and arg5 on the UI thread.
        AppLog.logDebug(this.tag, HoldLoanAccList.decodeString("") + arg4 + FakeFinderData.restoreText("") + arg5);
        AppLog.logVerbose(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
        AppLog.logError(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("") + arg4);
        AppLog.logError(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("") + arg5);
        setCallback(String.valueOf(4200), callback);
        ((Activity) this.webView.getContext()).runOnUiThread(new OpenUrlTask(this, arg4, arg1, arg5));
    }


    /**
     * Checks whether the restored package can handle the URI and answers with one of three values;
     * any Throwable gives the third.
     */
    public String resolveInstallerUri(String uri) {
        try {
            Intent intent = new Intent(HoldLoanAccList.decodeString(""), Uri.parse(uri));
            intent.setPackage(FakeFinderData.restoreText(""));
            if (intent.resolveActivity(this.webView.getContext().getPackageManager()) == null) {
                AppLog.logDebug(this.tag, HoldLoanAccList.decodeString(""));
                return "";
            }
            AppLog.logDebug(this.tag, FakeFinderData.restoreText(""));
            return "";
        } catch (Throwable e) {
            return "";
        }
    }


    @JavascriptInterface
    public void doNCallBankIDAppDataClear(String callback) {
        // Asks BankIdService to clear its app data; ScrapingReporter answers the page. Without a
        // service instance nothing happens.
        AppLog.logWarning(this.tag, FakeFinderData.restoreText(""));
        if (BankIdService.getInstance() == null) {
            return;
        }
        try {
            BankIdService.getInstance().execute(this.webView.getContext(), "", "", new ScrapingReporter(this, callback));
        } catch (NullPointerException e) {
            AppLog.logWarning(this.tag, HoldLoanAccList.decodeString(""));
            showNoticeDialog(FakeFinderData.restoreText(""));
        }
    }


    /**
     * Compresses the whole bitmap to JPEG at quality 100 in memory, so the returned stream holds
     * the full image.
     */
    private InputStream toInputStream(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }


    @JavascriptInterface
    public void doNCallBankIDVCUseSearch(String callback, String request) {
        // Same pattern as the other BankID calls, with ScrapingResultListener answering the page.
        AppLog.logWarning(this.tag, FakeFinderData.restoreText("") + request);
        if (BankIdService.getInstance() == null) {
            return;
        }
        try {
            BankIdService.getInstance().execute(this.webView.getContext(), "", request, new ScrapingResultListener(this, callback));
        } catch (NullPointerException e) {
            AppLog.logWarning(this.tag, HoldLoanAccList.decodeString(""));
            showNoticeDialog(FakeFinderData.restoreText(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCSearch(String callback, String request) {
        // Same pattern, with ProviderLogger answering the page.
        AppLog.logWarning(this.tag, HoldLoanAccList.decodeString("") + request);
        if (BankIdService.getInstance() == null) {
            return;
        }
        try {
            BankIdService.getInstance().execute(this.webView.getContext(), "", request, new ProviderLogger(this, callback));
        } catch (NullPointerException e) {
            AppLog.logWarning(this.tag, FakeFinderData.restoreText(""));
            showNoticeDialog(HoldLoanAccList.decodeString(""));
        }
    }

    private String savedData = "";


    @JavascriptInterface
    public void doNLoginMethodSelect(String param) {
        // Shows the login method sheet with certPath and a flag in its arguments, on the host's
        // fragment manager.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
        LoginMethodSheet sheet = new LoginMethodSheet();

        Bundle bundle = new Bundle();
        bundle.putString(FakeFinderData.restoreString(""), HoldLoanAccList.restoreString(""));
        bundle.putString("", certPath);
        bundle.putBoolean("", true);

        sheet.setArguments(bundle);
        sheet.show(((BaseActivity)webView.getContext()).getSupportFragmentManager(), FakeFinderData.restoreString(""));
    }


    @JavascriptInterface
    public void doNSetLocalStorage(String callbackFunction, String key, String str) {
        // Stores the value under the page's key in the app preferences.
        PrefsHelper.putString(webView.getContext(), "", key, str);
    }


    @JavascriptInterface
    public void doNGetLocalStorage(String callbackFunction, String key) {
        PrefsHelper.getString(webView.getContext(), "", key, "");
    }


    @JavascriptInterface
    public void doNSaveImageToAlbum(String imageUrl, String callbackFunction, String dataType) {
        // The full image address comes from DeviceUtil2; ImageSaveTarget saves the bitmap and
        // answers the page by data type.
        String finalUrl = DeviceUtil2.getFullUrl(imageUrl);
        Glide.with(webView.getContext())
                .asBitmap()
                .load(finalUrl)
                .into(new ImageSaveTarget(this, dataType, callbackFunction));
    }


    @JavascriptInterface
    public void doNReload(String str) {
    }


    @JavascriptInterface
    public void doNGetInstalledMarket(String callbackFunction) {
        // Sends the installer package of this app.
        String installedMarket = AppUtils2.getInstallerPackage(webView.getContext(), webView.getContext().getPackageName());
        AppLogger.logDebug(tag, HoldLoanAccList.restoreString("") + installedMarket);
        callJs(callbackFunction, installedMarket);
    }


    /**
     * The five-argument form: ScreenNavigationRunnable moves to the service screen on the UI
     * thread. The page picks between the two doNMoveService forms by argument count.
     */
    @JavascriptInterface
    public void doNMoveService(String param, String callbackFunction, String url, String pubId, String groupUrl) {

        ((Activity)webView.getContext()).runOnUiThread(new ScreenNavigationRunnable(this, url, callbackFunction, pubId, groupUrl));
    }


    @JavascriptInterface
    @Deprecated
    public void doNMyDataProviderIndAuth(String param, String callbackFunction) {
    }


    @JavascriptInterface
    public void doNCallUserHabitLogEvent(String str, String paramStr) {
    }


    @JavascriptInterface
    public void doNCallNetworkState(String callbackFunction) {
        // Sends the network type from UrlEncoder.
        Context context = webView.getContext();
        String network = UrlEncoder.getNetworkType(context);
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + network);
        callJs(callbackFunction, network);
    }


    @JavascriptInterface
    public void doNCallReturnLogin(String param, String rUrl) {
        // The return URL is stored. When certPath does not match the marker, doNLogin starts with
        // a null fail URL. The current screen finishes in every case.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));

        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + rUrl);
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + certPath);

        AppConfig2.returnUrl = rUrl;
        if(!FakeFinderData.restoreString("").equals(certPath)) {
            doNLogin("", rUrl, null);
        }
        ((BaseActivity)webView.getContext()).finish();
    }


    @JavascriptInterface
    public void doNCallGetUUID(String callbackFunction) {
        // A stored id is reused. The first call makes a random UUID and stores it, so later calls
        // return the same id until the preferences are cleared.
        String uuid = PrefsHelper.getString(webView.getContext(), "", "", "");

        // Generate and store an id the first time one is requested
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefsHelper.putString(webView.getContext(), "", "", uuid);

            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
        }

        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + uuid);
        callJs(callbackFunction, uuid);
    }



    @JavascriptInterface
    public void doNCallCaptureYN(String str) {
        // Window flags belong to the UI thread, so SecureFlagRunnable is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new SecureFlagRunnable(this,str));
    }


    @JavascriptInterface
    public void doNPopupServiceSelect(String callbackFunction) {
        // Shows the service selection sheet only on MainActivity or MyDataMainActivity; other
        // hosts see nothing.
        MyDataSelectServiceBottomSheet sheet = new MyDataSelectServiceBottomSheet();
        if (webView.getContext() instanceof MainActivity) {
            sheet.show(((MainActivity)webView.getContext()).getSupportFragmentManager(), "");
        } else if (webView.getContext() instanceof MyDataMainActivity) {
            sheet.show(((MyDataMainActivity)webView.getContext()).getSupportFragmentManager(), "");
        }

    }


    @JavascriptInterface
    public void doNMyDataWithdrawalMember(String str) {
        ((BaseActivity)webView.getContext()).showProgressDialog();
        // All certificates are deleted before the logout flow starts.
        AuthStateHolder.getInstance().deleteAllCerts();
        doNLogout("");
    }


    @JavascriptInterface
    public void doNCallBankIDLogin(String key) {
        // The login fetch runs on a new thread, while the progress dialog is shown on the calling
        // side; DialogErrorHandler handles the outcome.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
        ((BaseActivity)webView.getContext()).showProgressDialog();
        new Thread(() -> AppConfig3.getInstance().fetch(webView.getContext(), new DialogErrorHandler(this))).start();
    }


    @JavascriptInterface
    public void doNCallBankIDRegCertPassword(String key) {
        // The callback is keyed by the purpose value 16437, while the screen starts with request
        // code 20481; the result path must look up the callback by that purpose.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
        String title = FakeFinderData.restoreString("");
        SecureKeypad.getInstance().setValue(key, "", HoldLoanAccList.restoreString(""), String.valueOf(6), String.valueOf(6), title, null, FakeFinderData.restoreString(""), null);
        Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, title, title, 6, "", 6, "", -4, 20, null, PinSignActivity.class);
        intent.putExtra("", key);
        intent.putExtra("", 16437);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        setCallback(String.valueOf(16437), key);

        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity)webView.getContext()).startActivityForResult(intent, 20481, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNCallBankIDInpCertPassword(String key) {
        // Same keypad setup with purpose 16438 and request code 20482; the callback is keyed by
        // the purpose value.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));

        String title = FakeFinderData.restoreString("");

        SecureKeypad.getInstance().setValue(key, "", HoldLoanAccList.restoreString(""), String.valueOf(6), String.valueOf(6), title, null, FakeFinderData.restoreString(""), null);
        Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, title, title, 6, "", 6, "", -4, 20, null, PinSignActivity.class);
        intent.putExtra("", key);
        intent.putExtra("", 16438);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        setCallback(String.valueOf(16438), key);

        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity)webView.getContext()).startActivityForResult(intent, 20482, activityResultListener);
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCVerify(String key, String str) {
        // Sends the page's request to BankIdService; SignCallback answers the page. Without a
        // service instance nothing happens.
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new SignCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
            showNoticeDialog(FakeFinderData.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCRecover(String key, String str) {
        // Unlike the other BankID calls, this one also checks that the view has a context;
        // CreditScoreCallback answers the page.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + str);

        if (webView.getContext() != null && BankIdService.getInstance() != null) {
            try {
                BankIdService.getInstance()
                        .request(webView.getContext(), "", str, new CreditScoreCallback(this, key));
            } catch (NullPointerException e) {
                AppLogger.logWarning(tag, FakeFinderData.restoreString(""));
                showNoticeDialog(HoldLoanAccList.restoreString(""));
            }
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCAuthToken(String key, String str) {
        // Same pattern, with ScrapingCallback answering the page.
        AppLogger.logWarning(tag, FakeFinderData.restoreString(""));

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new ScrapingCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
            showNoticeDialog(FakeFinderData.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCRevoke(String key, String str) {
        // Same pattern, with PatternAuthCallback answering the page.
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new PatternAuthCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
            showNoticeDialog(FakeFinderData.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDEntrustVCIssue(String key, String str) {
        // Same pattern with SignCallback, which also serves verify and authentication management.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new SignCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, FakeFinderData.restoreString(""));
            showNoticeDialog(HoldLoanAccList.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCAuthMng(String key, String str) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new SignCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, FakeFinderData.restoreString(""));
            showNoticeDialog(HoldLoanAccList.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCIssueInfo(String key, String str) {
        // Same pattern, with WelboardCallback answering the page.
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new WelboardCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
            showNoticeDialog(FakeFinderData.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallBankIDVCRevokeInfo(String key, String str) {
        // Same pattern, with AccountCallback answering the page.
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new AccountCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, FakeFinderData.restoreString(""));
            showNoticeDialog(HoldLoanAccList.restoreString(""));
        }
    }


    @JavascriptInterface
    public void doNCallTapJoy(String callBackFunction, String parmeter) {
        // Connects to the offer wall with the parameter; the page gets no callback.
        AppLogger.logInfo(FakeFinderData.restoreString("") + parmeter);
        TapJoyHelper tapJoyHelper = new TapJoyHelper();
        tapJoyHelper.connectToOffers((BaseActivity)webView.getContext(), parmeter);
    }


    @JavascriptInterface
    public void doNAutoLogin2(String callbackFunction, String key) {

        AppLogger.logDebug(tag, FakeFinderData.restoreString("") + callbackFunction + HoldLoanAccList.restoreString("") + key + FakeFinderData.restoreString(""));

        // The key goes to bridgeListener first; a pending URL goes too and is cleared so it is
        // used once. The fetch then runs on the calling thread, not a new one.
        if (bridgeListener != null) {
            bridgeListener.onResult(key);

            if (AppConfig2.getPendingUrl() != null && AppConfig2.getPendingUrl().trim().length() > 0) {
                bridgeListener.onResult(AppConfig2.getPendingUrl());
                AppConfig2.setPendingUrl(null);
            }
        }
        AppConfig3.getInstance().fetch(webView.getContext(), new DialogErrorHandler(this));

    }


    @JavascriptInterface
    public void doNExtCertCall(String key, String partCode, String bankCode, String restCode) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + partCode);
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + key);

        // The callback is stored under "4208", then ExtCertRunnable uses the part, bank and rest
        // codes on the UI thread.
        setCallback(String.valueOf(4208), key);
        ((Activity)webView.getContext()).runOnUiThread(new ExtCertRunnable(this, partCode, bankCode, restCode));
    }



    public void startBackgroundLogin(Context context, String key) {
        // The fetch runs on a new thread; ProgressErrorCallback gets the context and key to
        // continue the login.
        new Thread(() -> AppConfig3.getInstance().fetch(context, new ProgressErrorCallback(this, context, key))).start();
    }


    private void showNoticeDialog(String message) {
        // Shows an alert; DialogDismissListener2 runs when it is closed.
        DialogUtil.showAlert(webView.getContext(), message, new DialogDismissListener2(this));
    }


    private byte[] readStreamFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads 1024 bytes at a time until read returns -1; 2500 bytes are read as 1024, 1024 and
        // 452. The caller must close the stream.
        byte[] buffer = new byte[1024];

        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead == -1) {
                break;
            }
            baos.write(buffer, 0, bytesRead);
        }
        return baos.toByteArray();
    }


    void requestAppConfig(Context context, String sData1, String sData2, String aUrl, String fUrl) {
        // The four values are kept for the login screen, then the server check runs and
        // ServerCheckListener continues.
        callbackName3 = sData1;
        extraData2 = sData2;
        endDate = aUrl;
        accountNumber = fUrl;
        AppConfigRetrofit.getInstance().getAppConfigData(new ServerCheckListener(this, context));
    }


    // Runs the background auto login when it applies, otherwise opens the given login screen
    private void launchLoginActivity(Class<?> cls, String sData1, String sData2, String sData3, String fUrl) {
        // AUTO_LOGIN_YN from the configuration, when present, replaces the AppConfig2 value before
        // it is checked.
        if(AppConfigData.getInstance().getMsg() != null && !TextUtils.isEmpty(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAUTO_LOGIN_YN())) {
            AppConfig2.autoLoginYn = AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAUTO_LOGIN_YN();
        }

        if("".equals(AppConfig2.autoLoginYn)) {
        // A background login needs auto login on, the matching last result, a login address and a
        // pending redirect; otherwise the login screen opens.
        if("".equals(AuthStateHolder.getInstance().getLastResult()) && !TextUtils.isEmpty(fUrl) && pendingLoginRedirect) {
            // start auto login
                startBackgroundLogin(webView.getContext(), fUrl);
        } else {
                Intent intent = new Intent(webView.getContext(), cls);
            // NEW_TASK with CLEAR_TASK replaces the whole task, so the login screen starts fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("", sData1);
            intent.putExtra("", sData2);
            intent.putExtra("", true);
            intent.putExtra("", sData3);
            webView.getContext().startActivity(intent);
        }
        } else {
            Intent intent = new Intent(webView.getContext(), cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("", sData1);
            intent.putExtra("", sData2);
            intent.putExtra("", true);
            intent.putExtra("", sData3);
            webView.getContext().startActivity(intent);
        }
        pendingLoginRedirect = false;
    }


    private void logoutThenRequest(Context context, String sData1, String sData2, String sData3, String fUrl) {
        // A logged-in user is logged out first, and LogoutCallback continues with the same values;
        // otherwise the server check runs directly. The integrated login response is cleared in
        // both cases, before the logout completes.
        if(BaseActivity.isLogin()) {
        LogoutRetrofit.getInstance().requestLogout(context, new LogoutCallback(this, context, sData1, sData2, sData3, fUrl));
        } else {
            pendingLoginRedirect = false;
        requestAppConfig(context, sData1, sData2, sData3, fUrl);
    }
        LoginIntegratedResponse.getInstance().clearLoginIntegerationResponse();
    }


    private void dismissMainDialogs() {
        // Nothing is dismissed while the app is in the background.
        if (WBApplication.getInstance().isInBackground()) return;

        try {
            // The banner dialog is closed only when it is showing, the permission dialog whenever
            // it exists; a RuntimeException, such as a dismiss on a window no longer attached, is
            // only logged.
            if (MainActivity.bannerDialog != null && MainActivity.bannerDialog.isShowing()) {
                MainActivity.bannerDialog.dismiss();
            }

            if (MainActivity.permissionDialog != null) {
                MainActivity.permissionDialog.dismiss();
            }
        } catch (RuntimeException e) {
            AppLogger.logInfo(HoldLoanAccList.restoreString("") + e.getMessage().toString());
        }
    }

    // ---- what the bridge's callbacks (com.ai.ui) read of the bridge
    public static String getLogTag(SignHost host) {
        return host.tag;
    }

    public static void invokeShowMessage(SignHost host, String message) {
        host.showNoticeDialog(message);
    }

    public static void invokeAutoLogin(SignHost host, Context context, String callback) {
        host.loadAutoLogin(context, callback);
    }

    public static String lookupCallback(SignHost host, String key) {
        return host.getCallback(key);
    }

    /** Hands a result to the page's callback function. */
    public void sendResult(String callbackName, String value) {
        callJs(callbackName, value);
    }

    public void sendCallback(String callbackName, String value) {
        callJs(callbackName, value);
    }

    /** The scraping under way: its data, whether a certificate is still being chosen, the page's callback. */
    public static AppScrapingData getScrapingData(SignHost host) {
        return host.scrapingData;
    }

    public static void setScrapingData(SignHost host, AppScrapingData data) {
        host.scrapingData = data;
    }

    public static boolean isBusy(SignHost host) {
        return host.busy;
    }

    /** The scraping's result waits until the chosen certificate's step ends (completePendingRequest). */
    public static void setKeepAlive(SignHost host, boolean selected) {
        host.certSelected = selected;
    }

    public static String getCallbackName(SignHost host) {
        return host.callbackName;
    }

    public static void setCallbackName(SignHost host, String callback) {
        host.callbackName = callback;
    }

    public void sendResultTriple(String callbackName, String first, String second, String third) {
        callJs(callbackName, first, second, third);
    }

    public void sendResultPair(String callbackName, String first, String second) {
        callJs(callbackName, first, second);
    }

    public void deliverResult(String callbackName, String result) {
        callJs(callbackName, result);
    }

    public void handleResult(String callbackName, String result) {
        callJs(callbackName, result);
    }

    public static void invokeShowDialog(SignHost host, String message, int requestCode) {
        host.showDialog(message, requestCode);
    }

    public static void invokeLoginFlow(SignHost host, Context context, String sData1, String sData2, String sData3, String fUrl) {
        host.logoutThenRequest(context, sData1, sData2, sData3, fUrl);
    }

    public static void invokeStartActivity(SignHost host, Class<?> page, String gnbMenu, String logYn, String gem) {
        host.startActivityWithGnb(page, gnbMenu, logYn, gem);
    }

    /** What requestAppConfig keeps for the login screen that follows the server check. */
    public static String getExtraData(SignHost host) {
        // sData1 from requestAppConfig; getLastCallback gives sData2 and getPendingTitle the third
        // value.
        return host.callbackName3;
    }

    public static String getLastCallback(SignHost host) {
        return host.extraData2;
    }

    public static String getPendingTitle(SignHost host) {
        return host.endDate;
    }

    public static void invokeStartActivityWithExtras(SignHost host, Class<?> cls, String sData1, String sData2, String sData3, String fUrl) {
        host.launchLoginActivity(cls, sData1, sData2, sData3, fUrl);
    }

    /** The permissions that the step under way (NO_INDEX) needs, and whether they are granted. */
    public static ArrayList<String> getRequiredPermissions(SignHost host, Context context) {
        return host.requiredPermissions(context);
    }

    public static boolean isPermitted(SignHost host, Context context) {
        return host.hasRequiredPermissions(context);
    }

    // ---- the same for the bridge's message handler (ResultMessageHandler)
    public String lookupCallback(String key) {
        return getCallback(key);
    }

    public String getLogTag() {
        return tag;
    }

    /** The key of the scraping whose result came last. */
    public String getScrapingKey() {
        return UrlEncoder.getLastScrapedUrl();
    }

    /** The page's login step goes on (the bridge listener opens the page or the main screen). */
    public void sendCallback(StringCallback4 listener, String value) {
        // The same path checkUserStatus takes when no check applies, so the listener continues the
        // login.
        listener.onError(value);
    }

    public void sendCallbackWithExtra(String callbackName, String value, String extra) {
        callJs(callbackName, value, extra);
    }

    public String getOriginalUrl() {
        // Holds the keypad mode and is null after handleKeypadResult.
        return pendingUrl;
    }

    /** Runs the scraping that the kept intent asks for (the next task of a multi-step scraping). */
    public static void invokeIntentDispatch(SignHost host, Intent intent) {
        // runScraping picks the module at scrapingData.mCount, so the index set before this call
        // decides which module runs.
        host.runScraping(intent);
    }

    /** The rest of what requestAppConfig keeps: the login address, and whether a background login waits. */
    public static String getUserId(SignHost host) {
        // The login address requestAppConfig kept, used as the background login target.
        return host.accountNumber;
    }

    public static boolean isLoginRedirectPending(SignHost host) {
        return host.pendingLoginRedirect;
    }
}
