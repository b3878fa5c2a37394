/*
 * Runs on the given Looper and applies PatternLoginActivity results to its view models and pattern
 * view, branching on msg.what. Code 20 reads the error count and nonce from the pattern auth
 * response. Code 2 posts biometric and fingerprint availability from the auth state for type 3.
 * Code 10 closes the progress dialog and handles a login result given by arg1: 0 success, -1
 * failed pattern, -2 connection error. All response data comes from shared singletons, so they
 * must be filled before the message is sent.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonSyntaxException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;

/**
 * PatternLoginActivity의 메시지를 처리한다.
 *
 * 20: 패턴 인증 응답의 오류 횟수와 nonce 반영
 * 2: 생체 인증 사용 가능 여부 반영
 * 10: 로그인 결과 처리 (성공, 패턴 오류, 연결 오류)
 */
public class PatternLoginHandler extends Handler {
    public final PatternLoginActivity activity;

    public PatternLoginHandler(PatternLoginActivity activity_, Looper looper) {
        super(looper);
        activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // what selects the branch and arg1 carries the result state; what values other than 20, 2
        // and 10 do nothing.
        int tag = msg.what;
        int state = msg.arg1;
        String payload = (String) msg.obj;

        if (tag == 20) {
            AppLogger.logInfo(TypeCodes.reverseXor(""));
            // Only state 0 is applied; any other state leaves the view models unchanged.
            if (state == 0) {
                try {
                    // Characters matched by the decoded pattern are removed before parsing; text
                    // that still is not an integer throws NumberFormatException.
                    int count = Integer.parseInt(
                            PatternAuthResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoErrNotm()
                                    .replaceAll(ResBody.decodeString(""), ""));
                    // postValue hands the update to the main thread whichever Looper runs this
                    // handler.
                    PatternLoginActivity.getLoginViewModel(activity).tryCount.postValue(count);
                    PatternLoginActivity.setPnoNonce(activity,
                            PatternAuthResponse.getInstance().getMsg().getBody().getRES_DATA_PART()
                                    .getPnoNonce());
                } catch (RuntimeException e) {
                    // RuntimeException covers both a non-numeric count and a null link in the
                    // response chain; either way tryCount falls back to 0 and the nonce is not
                    // updated, because it is set after the parse.
                    AppLogger.logWarning(TypeCodes.reverseXor(""), ResBody.decodeString(""));
                    PatternLoginActivity.getLoginViewModel(activity).tryCount.postValue(0);
                }
            }
        } else if (tag == 0x2) {
            // Fingerprint is reported available whenever a type-3 cert exists, even when
            // isCertValid(3) is false; both view models get the same biometric flag.
            if (AuthStateHolder.getInstance().hasCert(0x3)) {
                PatternLoginActivity.getCertViewModel(activity).isAvailableCertBio
                        .postValue(Boolean.valueOf(AuthStateHolder.getInstance().isCertValid(0x3)));
                PatternLoginActivity.getAuthViewModel(activity).isAvailableCertBio
                        .postValue(Boolean.valueOf(AuthStateHolder.getInstance().isCertValid(0x3)));

                PatternLoginActivity.getAuthViewModel(activity).isAvailableFingerprint.postValue(Boolean.valueOf(true));
            } else {
                PatternLoginActivity.getAuthViewModel(activity).isAvailableFingerprint.postValue(Boolean.valueOf(false));
            }
        } else if (tag == 0xa) {
            // The progress dialog closes first for every state, including unrecognised ones.
            activity.closeProgressDialog();
            // Nested checks: -2 is a connection error, -1 a pattern error and 0 success; any other
            // state only closes the dialog.
            if (state != -2) {
                if (state != -1) {
                    if (state == 0) {
                        // On success the drawn pattern is wiped and the integrated login response
                        // is cleared before post-login processing continues.
                        PatternLoginActivity.getBinding(activity).patternView.zeroize();

                        LoginIntegratedResponse.getInstance().clearLoginIntegerationResponse();
                        activity.processAfterLogin();
                    }
                } else {
                    // A failed pattern is shown in red, and then the pattern data is zeroized.
                    PatternLoginActivity.getBinding(activity).patternView.setTemporaryLineColor(Color.RED);
                    PatternLoginActivity.getBinding(activity).patternView
                            .setTemporaryHighlightColor(Color.RED);
                    PatternLoginActivity.getBinding(activity).patternView.zeroize();

                    // resCode stays empty when either catch below fires.
                    String resCode = "";
                    try {
                        resCode = LoginResponse.getInstance().getMsg().getCommon().getResCode();
                        PatternLoginActivity.setPnoNonce(activity,
                                LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoNonce());

                        // The new nonce is mirrored into the integrated response when one exists,
                        // so both responses hold the same value for the next attempt.
                        if (LoginIntegratedResponse.getInstance().getMsg() != null) {
                            LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART()
                                    .setPnoNonce(PatternLoginActivity.getPnoNonce(activity));
                        }
                    } catch (JsonSyntaxException e) {
                        AppLogger.logWarning(TypeCodes.reverseXor(""), ResBody.decodeString(""));
                    } catch (NullPointerException e) {
                        AppLogger.logWarning(TypeCodes.reverseXor(""), ResBody.decodeString(""));
                    }

                    // A resCode other than the expected one shows an error dialog, clears the
                    // pattern and returns without updating the try count.
                    if (!TypeCodes.reverseXor("").equals(resCode)) {
                        String _resultMsg = activity.getResources().getString(R.string.common_error_self_cert);
                        try {
                            // The generic self-cert message stays in place only if reading the
                            // server message throws NullPointerException.
                            _resultMsg = LoginResponse.getInstance().getMsg().getCommon().getErrorMessage();
                        } catch (NullPointerException e) {
                            AppLogger.logWarning(ResBody.decodeString(""), TypeCodes.reverseXor(""));
                        }

                        // This dialog uses the dialog context, while the connection alert below
                        // uses the alert context.
                        DialogUtil.show(PatternLoginActivity.getDialogContext(activity),
                                _resultMsg,
                                new DismissDialogListener3(this));
                        PatternLoginActivity.getBinding(activity).patternView.clearPattern();
                        return;
                    }
                    try {
                        // For the expected code, the remaining error count is parsed as in case 20
                        // and copied into the integrated response when one exists.
                        int count = Integer.parseInt(
                                LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoErrNotm()
                                        .replaceAll(ResBody.decodeString(""), ""));
                        PatternLoginActivity.getLoginViewModel(activity).tryCount.postValue(count);

                        if (LoginIntegratedResponse.getInstance().getMsg() != null) {
                            LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART()
                                    .setPnoErrNotm(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART()
                                            .getPnoErrNotm());
                        }
                    } catch (NullPointerException e) {
                        AppLogger.logWarning(TypeCodes.reverseXor(""), ResBody.decodeString(""));
                        // When a link in the response chain is null, tryCount falls back to 0.
                        PatternLoginActivity.getLoginViewModel(activity).tryCount.postValue(0);
                    }
                }
            } else {
                // Connection error: the pattern is cleared and an alert shows the connection-state
                // message.
                PatternLoginActivity.getBinding(activity).patternView.clearPattern();
                DialogUtil.show(PatternLoginActivity.getAlertContext(activity),
                        activity.getString(R.string.connection_stat_03),
                        new DismissOnPressListener(this));
            }
        }
    }
}
