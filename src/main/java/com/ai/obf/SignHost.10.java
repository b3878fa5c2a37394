package com.ai.obf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.Glide;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet;
import kr.co.bratavex.omb.view.pin.PinSignActivity;
import kr.co.bratavex.omb.view.tapjoy.TapJoyHelper;
import kr.co.bratavex.omb.webkit.CustomWebView;

public class SignHost {

    private String tag = getClass().getSimpleName();
    public CustomWebView webView;

    private String callbackName3 = "";
    private String extraData2 = "";
    private String endDate = "";

    private String accountNumber = "";
    private String certDn = "";
    private String certPath = "";
    private String savedData = "";
    public static String CODE_FIVE = "";

    @JavascriptInterface
    public void doNLoginMethodSelect(String param) {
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
        PrefsHelper.putString(webView.getContext(), "", key, str);
    }

    @JavascriptInterface
    public void doNGetLocalStorage(String callbackFunction, String key) {
        PrefsHelper.getString(webView.getContext(), "", key, "");
    }

    @JavascriptInterface
    public void doNSaveImageToAlbum(String imageUrl, String callbackFunction, String dataType) {
        String finalUrl = TextUtil.getFullUrl(imageUrl);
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
        String installedMarket = AppUtils2.getInstallerPackage(webView.getContext(), webView.getContext().getPackageName());
        AppLogger.logDebug(tag, HoldLoanAccList.restoreString("") + installedMarket);
        callJs(callbackFunction, installedMarket);
    }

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
        Context context = webView.getContext();
        String network = TextUtil.getNetworkState(context);
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + network);
        callJs(callbackFunction, network);
    }

    @JavascriptInterface
    public void doNCallReturnLogin(String param, String rUrl) {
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
        new Handler(Looper.getMainLooper()).post(new SecureFlagRunnable(this,str));
    }

    @JavascriptInterface
    public void doNPopupServiceSelect(String callbackFunction) {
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
        AuthStateHolder.getInstance().deleteAllCerts();
        doNLogout("");
    }

    @JavascriptInterface
    public void doNCallBankIDLogin(String key) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
        ((BaseActivity)webView.getContext()).showProgressDialog();
        new Thread(() -> AppConfig3.getInstance().fetch(webView.getContext(), new BankIdLoginCallback(this))).start();
    }

    @JavascriptInterface
    public void doNCallBankIDRegCertPassword(String key) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
        String title = FakeFinderData.restoreString("");
        SecureKeypad.getInstance().setValue(key, "", HoldLoanAccList.restoreString(""), String.valueOf(6), String.valueOf(6), title, null, FakeFinderData.restoreString(""), null);
        Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, title, title, 6, "", 6, "", -4, 20, null, PinSignActivity.class);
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
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));

        String title = FakeFinderData.restoreString("");

        SecureKeypad.getInstance().setValue(key, "", HoldLoanAccList.restoreString(""), String.valueOf(6), String.valueOf(6), title, null, FakeFinderData.restoreString(""), null);
        Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, title, title, 6, "", 6, "", -4, 20, null, PinSignActivity.class);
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
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new KeypadConfig(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
            showNoticeDialog(FakeFinderData.restoreString(""));
        }
    }

    @JavascriptInterface
    public void doNCallBankIDVCRecover(String key, String str) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + str);

        if (webView.getContext() != null && BankIdService.getInstance() != null) {
            try {
                BankIdService.getInstance()
                        .request(webView.getContext(), "", str, new VcRecoverCallback(this, key));
            } catch (NullPointerException e) {
                AppLogger.logWarning(tag, FakeFinderData.restoreString(""));
                showNoticeDialog(HoldLoanAccList.restoreString(""));
            }
        }
    }

    @JavascriptInterface
    public void doNCallBankIDVCAuthToken(String key, String str) {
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
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new VcRevokeCallback(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, HoldLoanAccList.restoreString(""));
            showNoticeDialog(FakeFinderData.restoreString(""));
        }
    }

    @JavascriptInterface
    public void doNCallBankIDEntrustVCIssue(String key, String str) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + str);

        if (BankIdService.getInstance() == null) return;

        try {
            BankIdService.getInstance()
                    .request(webView.getContext(), "", str, new ShiftImageView(this, key));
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
                    .request(webView.getContext(), "", str, new BaseTimer(this, key));
        } catch (NullPointerException e) {
            AppLogger.logWarning(tag, FakeFinderData.restoreString(""));
            showNoticeDialog(HoldLoanAccList.restoreString(""));
        }
    }

    @JavascriptInterface
    public void doNCallBankIDVCIssueInfo(String key, String str) {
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
        AppLogger.logInfo(FakeFinderData.restoreString("") + parmeter);
        TapJoyHelper tapJoyHelper = new TapJoyHelper();
        tapJoyHelper.connectToOffers((BaseActivity)webView.getContext(), parmeter);
    }

    public CallbackHandler bridgeListener = new JsCallHandler(this);

    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);

    @JavascriptInterface
    public void doNAutoLogin2(String callbackFunction, String key) {

        AppLogger.logDebug(tag, FakeFinderData.restoreString("") + callbackFunction + HoldLoanAccList.restoreString("") + key + FakeFinderData.restoreString(""));

        if (bridgeListener != null) {
            bridgeListener.onResult(key);

            if (AppConfig2.getPendingUrl() != null && AppConfig2.getPendingUrl().trim().length() > 0) {
                bridgeListener.onResult(AppConfig2.getPendingUrl());
                AppConfig2.setPendingUrl(null);
            }
        }
        AppConfig3.getInstance().fetch(webView.getContext(), new AutoLoginConfigCallback(this));

    }

    @JavascriptInterface
    public void doNExtCertCall(String key, String partCode, String bankCode, String restCode) {
        AppLogger.logWarning(tag, HoldLoanAccList.restoreString("") + partCode);
        AppLogger.logWarning(tag, FakeFinderData.restoreString("") + key);

        setCallback(String.valueOf(4208), key);
        ((Activity)webView.getContext()).runOnUiThread(new ExtCertRunnable(this, partCode, bankCode, restCode));
    }


    public void startBackgroundLogin(Context context, String key) {
        new Thread(() -> AppConfig3.getInstance().fetch(context, new BackgroundLoginCallback(this, context, key))).start();
    }

    private void showNoticeDialog(String message) {
        DialogUtil.showDialog(webView.getContext(), message, new DialogDismissListener2(this));
    }

    private byte[] readStreamFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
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

    private void requestAppConfig(Context context, String sData1, String sData2, String aUrl, String fUrl) {
        callbackName3 = sData1;
        extraData2 = sData2;
        endDate = aUrl;
        accountNumber = fUrl;
        AppConfigRetrofit.getInstance().getAppConfigData(new ServerCheckListener(this, context));
    }

    // Runs the background auto login when it applies, otherwise opens the given login screen
    private void launchLoginActivity(Class<?> cls, String sData1, String sData2, String sData3, String fUrl) {
        if(AppConfigData.getInstance().getMsg() != null && !TextUtils.isEmpty(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAUTO_LOGIN_YN())) {
            AppConfig2.autoLoginYn = AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAUTO_LOGIN_YN();
        }

        if("".equals(AppConfig2.autoLoginYn)) {
        if("".equals(AuthStateHolder.getInstance().getLastResult()) && !TextUtils.isEmpty(fUrl) && pendingLoginRedirect) {
            // start auto login
                startBackgroundLogin(webView.getContext(), fUrl);
        } else {
                Intent intent = new Intent(webView.getContext(), cls);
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
        if(BaseActivity.isLogin()) {
        LogoutRetrofit.getInstance().requestLogout(context, new LogoutCallback(this, context, sData1, sData2, sData3, fUrl));
        } else {
            pendingLoginRedirect = false;
        requestAppConfig(context, sData1, sData2, sData3, fUrl);
    }
        LoginIntegratedResponse.getInstance().clearLoginIntegerationResponse();
    }

    private boolean pendingLoginRedirect = false;

    private void dismissMainDialogs() {
        if (WBApplication.getInstance().isInBackground()) return;

        try {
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
}
