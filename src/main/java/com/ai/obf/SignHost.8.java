package com.ai.obf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kakao.sdk.common.util.KakaoCustomTabsClient;
import com.zenvatra.saib.api.AIBEvents;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.pattern.PatternSignActivity;
import kr.co.bratavex.omb.view.set.fingerprint.FingerprintSetActivity;
import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.view.web.WebSentBeActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import org.json.JSONException;
import org.json.JSONObject;

// JavaScript bridge for the web page: its handlers start native screens, permission checks,
// camera, certificate and logging actions and report results back to the page.
public class SignHost {

    private BridgeData kyc5Sub;
    private String kona5SubSubCertData = "";
    public AIBEvents aibEvents = new AibEventHandler(this);
    private String tag = getClass().getSimpleName();
    public CustomWebView webView;
    public CallbackHandler bridgeListener = new JsCallHandler(this);
    private String bankCodeValue = "";
    private String certPath = "";
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
    public Runnable delayedRunnable = new PermissionCheckRunnable(this);
    public Handler mainHandler = new BioMessageHandler(this, Looper.getMainLooper());
    public static int NO_INDEX = -1;

    public static String CODE_FIVE = "";

    public static String FN_TYPE_KEY = "";

    @JavascriptInterface
    public void doNCallGetVisiblePatternLine(final String callbackName) {
        String strValue = PrefsHelper.getString(webView.getContext(), "",
                "", "");
        if (strValue == null)
            return;
        callJs(callbackName, strValue);
    }

    @JavascriptInterface
    public void doNBioCancle(final String callbackName) {
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        setCallback(FakeFinderData.restoreText(""), callbackName);
        AuthStateHolder.getInstance().setBioHandler(mainHandler);
        AuthStateHolder.getInstance().requestCertTypeAuth(webView.getContext(), 3);
    }

    @JavascriptInterface
    public void doNCallNativeHash(final String callbackName) {
        String strValue = UrlEncoder.getNativeHash(webView.getContext());
        AppLogger.logInfo(new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(strValue).toString());
        callJs(callbackName, strValue);
    }

    @JavascriptInterface
    public void doNCallKonaCardGetPaymentBarCode(String callbackName, String agentName, String secd_key, String merchntId, String userId) {
        KonaCardService.getInstance().requestPaymentBarCode(webView.getContext(), agentName, secd_key, merchntId, userId, new BridgeCallback2(this, callbackName));
    }

    public void startCameraCapture(boolean isCamera) {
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
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(callbackName).append(HoldLoanAccList.decodeString("")).append(i_tranData).append(FakeFinderData.restoreText("")).append(callbackParameter).append(HoldLoanAccList.decodeString("")).append(strExt).append(FakeFinderData.restoreText("")).toString());

        setCallback(HoldLoanAccList.decodeString(""), callbackName);
        this.kona5SubSubCertData = i_tranData;
        AuthStateHolder.getInstance().setBioHandler(mainHandler);
        AuthStateHolder.getInstance().requestCertStatus(webView.getContext());
    }

    @JavascriptInterface
    public void doNCallFaceLive(String callbackName, String callbackParameter) {
        AppLogger.logWarning(tag, HoldLoanAccList.decodeString(""));
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(FakeFinderData.restoreText(""));

        if (!UrlEncoder.hasPermissions(webView.getContext(), permissionList)) {
            DialogHelper.showConfirm(webView.getContext(),
                    webView.getContext().getString(R.string.popup_dialog_permission_content),
                    2, new PermissionDialogCallback(this, callbackName, callbackParameter));
        } else {
            openLiveImageCamera(callbackName, callbackParameter);
        }
    }

    @JavascriptInterface
    public void doNBioRegister(String callbackName) {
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

        RequestValidator.getInstance().setStateValue(certState);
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
        AppLogger.logInfo(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callBackName).toString());
        AppLogger.logInfo(new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(UrlEncoder.decodeUrl(kkey)).toString());
        Intent intent = new Intent();
        intent.setClass(webView.getContext(), WebSentBeActivity.class);
        intent.putExtra(HoldLoanAccList.decodeString(""), UrlEncoder.decodeUrl(kkey));
        ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4195);
    }

    private static void openUrlOrToast(Context context, Uri uri) {
        try {
            KakaoCustomTabsClient.INSTANCE.open(context, uri);
        } catch (UnsupportedOperationException e) {
            Toast.makeText(context, R.string.common_error_self_cert, Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void doNAutoLogin(String callbackName, String callbackParameter) {
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(callbackName).append(HoldLoanAccList.decodeString("")).append(callbackParameter).append(FakeFinderData.restoreText("")).toString());
        CallbackHandler callbackHandler = bridgeListener;
        if (callbackHandler != null) {
            callbackHandler.onCancel(callbackParameter);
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
        Intent pattenSettingIntent = new Intent(FakeFinderData.restoreText(""));
        webView.getContext().startActivity(pattenSettingIntent);
    }

    @JavascriptInterface
    public void doNCallWebView(String callbackName, String url) {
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
        if (action != null &&
                !"".equals(action)) {
            AppConfig2.airBridgeEvent = action;
            AirBridgeTracker.trackEvent(action);
        }
    }
    @JavascriptInterface
    public void doNCallFakeFinderInit(final String callbackName) {
        if (webView.getContext() instanceof BaseActivity) {
            DeviceInfo.getInstance().attach(webView.getContext());
        }
    }

    @JavascriptInterface
    public void doNUserPatternConfirm(String callbackName, String callbackParameter) {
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
        AppLogger.logDebug(tag, new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).append(FakeFinderData.restoreText("")).append(callbackParameter).toString());
        setCallback(String.valueOf(4167), callbackName);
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
            kyc5Sub = new Gson().fromJson(callbackParameter, BridgeData.class);
        }
        if (webView.getContext() != null) {
            BaseActivity baseActivity = (BaseActivity) this.webView.getContext();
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
        String paramValue = PrefsHelper.getString(webView.getContext(), "",
                "", "");
        if (paramValue.equals(callbackParameter)) {
            callJs(callbackName, "");
        } else {
            callJs(callbackName, "");
        }
    }

    public void setWebView(CustomWebView webView) {
        this.webView = webView;
    }


    @JavascriptInterface
    public void doNDialOpen(String callbackName, String phoneNumber) {
        UrlEncoder.openDialer(webView.getContext(), phoneNumber);
        callJs(callbackName, "");
    }

    private boolean hasRequiredPermissions(Context context) {
        return UrlEncoder.hasPermissions(context, requiredPermissions(context));
    }

    @JavascriptInterface
    public void doNDeviceCheckFP(String callbackName) {
        setCallback(HoldLoanAccList.decodeString(""), callbackName);
        AuthStateHolder.getInstance().setBioHandler(mainHandler);
        AuthStateHolder.getInstance().checkBiometricType(webView.getContext());
    }

    @JavascriptInterface
    public void doNHome(String callbackName, String mtId, String subId) {
        AppLogger.logDebug(tag,
                new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackName).append(FakeFinderData.restoreText("")).append(mtId).append(HoldLoanAccList.decodeString("")).append(subId).append(FakeFinderData.restoreText("")).toString());
        ((Activity) webView.getContext()).runOnUiThread(new MainNavigationRunnable(this,
                mtId, subId));
    }

    @JavascriptInterface
    public void doNOpenDocs(String callbackName, String url, String docName) {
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
        if (webView != null) {
            callJs(callbackName, UrlEncoder.getDeviceInfo(webView.getContext()));
        }
    }

    @JavascriptInterface
    public void doNandroidKcb(String callbackName) {
        KcbReader kcb_reader = new KcbReader(webView.getContext());
        callJs(callbackName, kcb_reader.getValues().get(0));

        AppLogger.logTrace(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append((String) kcb_reader.getValues().get(0)).toString());
    }

    private ArrayList<String> requiredPermissions(Context context) {
        ArrayList<String> permissionList = new ArrayList<String>();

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
        this.webView = webView;
        this.certPath = certPath;
        AppLogger.logWarning(tag, new StringBuilder().insert(0, FakeFinderData.restoreText("")).append(this.certPath).toString());
    }

    @JavascriptInterface
    public void doNCallFakeFinderStart(final String callbackName) {
        AppLogger.logInfo(FakeFinderData.restoreText(""));

        if (webView.getContext() instanceof BaseActivity) {
            DeviceInfo.getInstance().resume(webView.getContext(), (WebActivity) webView.getContext());
        }
    }

    public void setLoginListener(CallbackHandler listener) {
        checkUserStatus(listener, "");
    }

    @JavascriptInterface
    public void doNShareBankBook(String callbackName, String stuId) {
        String sharedBmp = UrlEncoder.decodeUrl(stuId);
        Glide.with(webView.getContext()).asBitmap().load(sharedBmp).into(new BitmapTarget(this));
    }

    public String extractJsonValue(String jsonStr) {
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
        if (webView.getContext() instanceof BaseActivity) {
            DeviceInfo.getInstance().stopFinder();
        }
    }


    @JavascriptInterface
    public void doNCheckCertJumin(String callbackParameter) {
        AppLogger.logTrace(new StringBuilder().insert(0, HoldLoanAccList.decodeString("")).append(callbackParameter).append(FakeFinderData.restoreText("")).toString());
        requestCertCheck(callbackParameter, "", true);
    }
}
