/*
 * Builds and sends the automatic login request when the preceding step completes, and shows an
 * error dialog when that step reports a message instead. onComplete reads app values and user keys
 * from shared config, URL-encodes them into a query string and enqueues the call with a
 * SessionInfo callback. If either user key is empty, no request is sent and an alert with an
 * ExitAllDialogListener is shown.
 */
package com.ai.ui;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.service.LoginAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class AutoLoginTask implements ResultCallback {
    public final WebBridge owner;

    public AutoLoginTask(WebBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // eccPub stays empty if encoding fails, so the request URL is then built without that
        // part.
        String eccPub = "";
        try {
            eccPub = KeypadData.decodeString("") + URLEncoder.encode(UrlEncoder.getEccPubKey(this.owner.view.getContext()), ErrorMessages.decodeString(""));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(KeypadData.decodeString(""), ErrorMessages.decodeString(""));
        }

        String loginPath = AppConfig2.autoLoginPath;

        // The alternate path replaces the default only when useAltPath returns true.
        if (AppConfig2.useAltPath()) {
            loginPath = AppConfig2.altAutoLoginPath;
        }

        String osVersion = AppConfig2.osVersion;
        String appVersion = AppConfig2.appVersion;
        String packageName = AppConfig2.packageName;
        String userKey = AppConfig3.userKey;
        String tUserKey = AppConfig3.tUserKey;
        String apKey = KeypadData.decodeString("");
        String checkSum = UrlEncoder.getCheckSum(this.owner.view.getContext());
        String eccSign = ErrorMessages.decodeString("");

        // Both keys must be non-empty; a null or empty one stops the request and only the alert is
        // shown.
        if (TextUtils.isEmpty(userKey) || TextUtils.isEmpty(tUserKey)) {
            DialogHelper.showAlert(this.owner.view.getContext(),
                    this.owner.view.getContext().getString(R.string.dialog_appiron_fail),
                    new ExitAllDialogListener(this));
        } else {
            String formatParam;
            try {
                // Every value except checkSum is URL-encoded before it goes into the format. If
                // encoding throws, formatParam is empty and the call still goes out with only the
                // base URL, path and eccPub.
                formatParam = String.format(KeypadData.decodeString(""), URLEncoder.encode(apKey, ErrorMessages.decodeString("")), URLEncoder.encode("", KeypadData.decodeString("")), URLEncoder.encode(osVersion, ErrorMessages.decodeString("")), URLEncoder.encode(appVersion, KeypadData.decodeString("")), URLEncoder.encode(packageName, ErrorMessages.decodeString("")), checkSum, URLEncoder.encode(userKey, KeypadData.decodeString("")), URLEncoder.encode(tUserKey, ErrorMessages.decodeString("")), URLEncoder.encode(UrlEncoder.getEccPubKey(this.owner.view.getContext()), KeypadData.decodeString("")), URLEncoder.encode(eccSign, ErrorMessages.decodeString("")));
            } catch (UnsupportedEncodingException e) {
                AppLogger.logInfo(KeypadData.decodeString(""));
                formatParam = "";
            }

            // The query part carries the user keys, so only the endpoint is logged.
            AppLogger.logVerbose(WebBridge.getLogTag(this.owner), ErrorMessages.decodeString("") + AppConfig2.baseUrl + loginPath);

            LoginAPIService loginAPIService = LoginAPIService.getRetrofit();
            // enqueue runs the request asynchronously, and SessionInfo receives its result.
            loginAPIService.autoLogin(AppConfig2.baseUrl + loginPath + eccPub + formatParam).enqueue(new SessionInfo(this));
        }
    }

    @Override
    public void onCompleteMessage(String msg) {
        // The progress dialog is closed before the error dialog appears, and that dialog's
        // listener receives the same message.
        AppLogger.logTrace(KeypadData.decodeString("") + msg);
        ((BaseActivity) this.owner.view.getContext()).closeProgressDialog();

        DialogHelper.showDialog(this.owner.view.getContext(), "", msg, DialogHelper.DIALOG_TYPE.ERROR.value, new OpenUrlPressListener(this, msg));
    }
}
