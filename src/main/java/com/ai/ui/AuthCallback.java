package com.ai.ui;

import com.ai.obf.SignHost;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.service.LoginAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppNoFaceCustomData;

public class AuthCallback implements ResultCallback {

    public final SignHost presenter;

    public AuthCallback(SignHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        String commonParams = "";
        try {
            commonParams = AppNoFaceCustomData.decodeText("") + URLEncoder.encode(UrlEncoder.getClientInfo(presenter.webView.getContext()), TextDecoder.decodeText(""));
        } catch (UnsupportedEncodingException e) {
            AppLogger.w(AppNoFaceCustomData.decodeText(""), TextDecoder.decodeText(""));
        }
        String reqApiUrl = AppConfig2.AUTO_LOGIN_PATH;
        if (AppConfig2.isDevServer()) {
            reqApiUrl = AppConfig2.AUTO_LOGIN_PATH_DEV;
        }
        String userId = AppConfig2.USER_ID;
        String userPw = AppConfig2.USER_PW;
        String inputVal = AppConfig2.INPUT_VAL;
        String userCi = "";
        String userDi = "";
        String deviceID = UrlEncoder.getDeviceId(presenter.webView.getContext());

        if (!TextUtils.isEmpty(AppConfig3.USER_CI) && !TextUtils.isEmpty(AppConfig3.USER_DI)) {
            userCi = AppConfig3.USER_CI;
            userDi = AppConfig3.USER_DI;
        } else {
            DialogHelper.showDialog(
                    presenter.webView.getContext(),
                    presenter.webView.getContext().getString(R.string.dialog_appiron_fail),
                    new DialogFinishListener2(this)
            );
            return;
        }
        String postParam = "";
        try {
            postParam = String.format(TextDecoder.decodeText(""), URLEncoder.encode(AppNoFaceCustomData.decodeText(""), AppNoFaceCustomData.decodeText("")), URLEncoder.encode("", TextDecoder.decodeText("")), URLEncoder.encode(userId, AppNoFaceCustomData.decodeText("")), URLEncoder.encode(userPw, TextDecoder.decodeText("")), URLEncoder.encode(inputVal, AppNoFaceCustomData.decodeText("")), deviceID, URLEncoder.encode(userCi, TextDecoder.decodeText("")), URLEncoder.encode(userDi, AppNoFaceCustomData.decodeText("")), URLEncoder.encode(UrlEncoder.getClientInfo(presenter.webView.getContext()), TextDecoder.decodeText("")));
        } catch (UnsupportedEncodingException e) {
            AppLogger.i(AppNoFaceCustomData.decodeText(""));
        }
        // The login parameters are left out of the log
        AppLogger.v(SignHost.getLogTag(presenter), TextDecoder.decodeText("") + AppConfig2.BASE_URL + reqApiUrl + commonParams);
        LoginAPIService.getRetrofit().autoLogin(AppConfig2.BASE_URL + reqApiUrl + commonParams + postParam).enqueue(new AutoLoginCallback3(this));
    }

    @Override
    public void onCompleteMessage(String str) {
        AppLogger.t(AppNoFaceCustomData.decodeText("") + str);
        ((BaseActivity) presenter.webView.getContext()).closeProgressDialog();
        DialogHelper.showDialog(presenter.webView.getContext(), "", str, DialogHelper.DIALOG_TYPE.ALERT.code, new ErrorDialogListener2(this, str));
    }
}
