package com.ai.obf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zenvatra.saib.api.AIBEvents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.service.LoginAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;
import kr.co.bratavex.omb.view.web.WebSentBeActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;

public class SignHost {
    private String tag = this.getClass().getSimpleName();
    public CustomWebView webView;
    private String certDn = "";
    private String certPath = "";
    private String certPassword = "";
    private String accountNumber = "";
    private String callbackName3 = "";
    private String extraData2 = "";
    private String endDate = "";
    public static String CODE_FIVE = "";
    private String bankCodeValue = "";
    private boolean pendingLoginRedirect = false;
    private HashMap<String, String> callbackMap = new HashMap<>();
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
    public CallbackHandler bridgeListener = new WebPageController(this);
    private String lastCallbackValue = "";
    private int progressCount;
    public Handler mainHandler = new ResultMessageHandler(this, Looper.getMainLooper());
    private AppScrapingData scrapingData = null;
    private ServiceRequestData dataSource;
    private String callbackName = "";
    private boolean busy2 = false;
    private boolean busy = false;
    public AIBEvents aibEvents = new AibEventHandler(this);
    public AIBEvents aibCallback = new ScrapingResultHandler(this);
    private String callbackName2 = null;

    private String getCallback(String key) {
        return this.callbackMap.get(key);
    }

    @JavascriptInterface
    public void doNLoginMethodSet(String callback, String registedLoginType) {
        new SelfCertViewModel();
        SelfCertViewModel.registedLoginType = registedLoginType;
        PrefsHelper.putString(this.webView.getContext(), "", "", registedLoginType);
        callJs(callback, new Object[]{""});
    }

    private String pendingCallbackName = null;
    private String pendingUrl;

    public void setRequestCode(int requestCode) {
        this.progressCount = requestCode;
    }

    @JavascriptInterface
    public void doNKakaoTalk(String callback, String link, String title, String description, String buttonTitle, String imageUrl) {
        AppLog.logDebug(this.tag, HoldLoanAccList.decodeString("") + callback + FakeFinderData.restoreText("") + link + HoldLoanAccList.decodeString("") + title + FakeFinderData.restoreText("") + description + HoldLoanAccList.decodeString("") + buttonTitle + FakeFinderData.restoreText("") + imageUrl + HoldLoanAccList.decodeString(""));
        String decodedLink = UrlEncoder.decode(link);
        Glide.with(this.webView.getContext()).asBitmap().load(imageUrl).into(new KakaoImageCallback(this, buttonTitle, decodedLink, imageUrl, description, title));
    }

    @JavascriptInterface
    public void doNWebSentBeViewClose(String callback, String result) {
        AppLog.logInfo(FakeFinderData.restoreText("") + result);
        AppLog.logInfo(HoldLoanAccList.decodeString("") + UrlEncoder.decode(result));
        Intent intent = new Intent();
        intent.putExtra(FakeFinderData.restoreText(""), UrlEncoder.decode(result));
        ((BaseActivity) this.webView.getContext()).setResult(4195, intent);
        ((WebSentBeActivity) this.webView.getContext()).finish();
    }

    @JavascriptInterface
    public void doNProgressDialogStop(String callback) {
        ((BaseActivity) this.webView.getContext()).closeProgressDialog();
    }

    @JavascriptInterface
    public void doNProgressDialogStart(String callback) {
        ((BaseActivity) this.webView.getContext()).showProgressDialog();
    }

    @JavascriptInterface
    public void doNCheckScreenLock(String callback) {
        callJs(callback, new Object[]{UrlEncoder.isScreenLockEnabled(this.webView.getContext()) ? "" : ""});
    }

    private boolean checkPermissions(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(FakeFinderData.restoreText(""));
        return UrlEncoder.checkPermissions(context, arrayList);
    }


    @JavascriptInterface
    public void doNWebSentBeViewOnlyClose() {
        if (this.webView.getContext() instanceof WebSentBeActivity) {
            ((BaseActivity) this.webView.getContext()).finish();
        }
    }

    private void showDialog(String message, int requestCode) {
        DialogHelper.showConfirm(this.webView.getContext(), message, 2, new AppRequestCallback(this, requestCode));
    }

    @JavascriptInterface
    public void doNCallVisiblePatternLine(String visible) {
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
    public void doNCallKonaCardRegisterUser(String callback, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11) {
        KonaCardService.getInstance().registerUser(this.webView.getContext(), arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, new ScriptBridgeCallback(this, callback));
    }

    @JavascriptInterface
    public void doNSaveBankBook(String callback, String encodedUrl) {
        String imageUrl = UrlEncoder.decode(encodedUrl);
        Glide.with(this.webView.getContext()).asBitmap().load(imageUrl).into(new SaveBankBookCallback(this));
    }

    @JavascriptInterface
    public void doNAppUpdate(String callback) {
        UrlEncoder.openStore(this.webView.getContext(), this.webView.getContext().getPackageName());
    }

    @JavascriptInterface
    public void doNCallKonaCardLogin(String callback, String arg1, String arg2, String arg3) {
        KonaCardService.getInstance().login(this.webView.getContext(), arg1, arg2, arg3, new JsonReporter(this, callback));
    }

    public CustomWebView getWebView() {
        return this.webView;
    }

    @JavascriptInterface
    public void doNCallContactsJson(String callback, String request) {
        TaskScheduler.schedule(new CertCheckTask(this, request, callback), 100L);
    }

    @JavascriptInterface
    public void doNSmartClipBoard(String callback, String text) {
        callJs(callback, new Object[]{UrlEncoder.copyToClipboard(this.webView.getContext(), text) ? "" : ""});
    }

    @JavascriptInterface
    public void doNCallKonaCardDeviceChange(String callback, String arg1, String arg2, String arg3) {
        KonaCardService.getInstance().changeDevice(this.webView.getContext(), arg1, arg2, arg3, new JsBridgeCallback(this, callback));
    }

    @JavascriptInterface
    public void doNCallIsInstaller(String callback, String packageName) {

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

    private void loadAutoLogin(Context context, String callback) {
        String deviceQuery;
        String formattedQuery = "";
        try {
            deviceQuery = HoldLoanAccList.decodeString("") + URLEncoder.encode(UrlEncoder.getDeviceInfo(context), FakeFinderData.restoreText(""));
        } catch (UnsupportedEncodingException e) {
            AppLog.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            deviceQuery = formattedQuery;
        }
        String path = AppConfig2.autoLoginPath;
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
            String deviceKey = UrlEncoder.getDeviceKey(context);
            // Without the integrity check values the login cannot proceed
            if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(token)) {
                DialogHelper.showAlert(context, context.getString(R.string.dialog_appiron_fail), new AppironFailCallback(this));
                return;
            }
            try {
                String format = FakeFinderData.restoreText("");
                Object[] formatArgs = new Object[9];
                formatArgs[0] = URLEncoder.encode(loginType, HoldLoanAccList.decodeString(""));
                formatArgs[1] = URLEncoder.encode("", FakeFinderData.restoreText(""));
                formatArgs[2] = URLEncoder.encode(clientCode, HoldLoanAccList.decodeString(""));
                formatArgs[3] = URLEncoder.encode(serviceCode, FakeFinderData.restoreText(""));
                formatArgs[4] = URLEncoder.encode(platformCode, HoldLoanAccList.decodeString(""));
                formatArgs[5] = deviceKey;
                formatArgs[6] = URLEncoder.encode(sessionId, FakeFinderData.restoreText(""));
                formatArgs[7] = URLEncoder.encode(token, HoldLoanAccList.decodeString(""));
                formatArgs[8] = URLEncoder.encode(UrlEncoder.getDeviceInfo(context), FakeFinderData.restoreText(""));
                formattedQuery = String.format(format, formatArgs);
            } catch (UnsupportedEncodingException e) {
                AppLog.logInfo(HoldLoanAccList.decodeString(""));
            }
            AppLog.logVerbose(this.tag, FakeFinderData.restoreText("") + AppConfig2.baseUrl + path + deviceQuery + formattedQuery);
            LoginAPIService.getRetrofit().autoLogin(AppConfig2.baseUrl + path + deviceQuery + formattedQuery).enqueue(new AutoLoginCallback2(this, context, callback));
        }
    }

    @JavascriptInterface
    public void doNCallBankIDVCPrivacy(String callback, String request) {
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
        AppLog.logDebug(this.tag, HoldLoanAccList.decodeString("") + arg4 + FakeFinderData.restoreText("") + arg5);
        AppLog.logVerbose(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
        AppLog.logError(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("") + arg4);
        AppLog.logError(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("") + arg5);
        setCallback(String.valueOf(4200), callback);
        ((Activity) this.webView.getContext()).runOnUiThread(new OpenUrlTask(this, arg4, arg1, arg5));
    }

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

    private InputStream toInputStream(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }

    @JavascriptInterface
    public void doNCallBankIDVCUseSearch(String callback, String request) {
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
}
