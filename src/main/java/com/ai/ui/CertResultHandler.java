/*
 * Routes the results of certificate operations, which arrive as Messages, to a CertViewModel's
 * activity. The message's what field selects the operation, arg1 gives the outcome (0 or -1 are
 * acted on, other values are dropped), and obj holds a result string compared against expected
 * codes. Every branch first closes the progress dialog. It then notifies the view model's observer
 * with a status number, shows a dialog whose button leads onward, or asks AuthStateHolder to
 * delete a certificate and issue or sign a new one. The codes 4 and 24 given to
 * requestCertIssueWithCode equal the what values handled by the device-certificate issue branch.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class CertResultHandler extends Handler {
    /**
     * View model that every branch reads its activity and log tag from through CertViewModel's
     * static accessors, and that receives the observer notifications.
     */
    public final CertViewModel owner;

    public CertResultHandler(CertViewModel certViewModel, Looper looper) {
        // handleMessage closes and shows dialogs, so the looper must be one allowed to touch the
        // activity's views, such as the main looper.
        super(looper);
        this.owner = certViewModel;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        int arg1 = message.arg1;
        // A null obj reaches calls like result.contains only in some branches; the
        // NullPointerException that follows is caught below and only logged.
        final String result = (String) message.obj;
        AppLogger.logDebug(CertViewModel.getLogTag(owner), MdsCopnInfo.decodeString("") + what + IntentReader.xorDecode("") + arg1);
        AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode("") + what);
        AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode("") + arg1);
        try {
            // The progress dialog is closed before any branch, so every outcome, including ignored
            // ones, removes the spinner.
            final BaseActivity baseActivity = (BaseActivity) CertViewModel.getActivity(owner);
            baseActivity.closeProgressDialog();
            // For what 35, arg1 0 sends status 90 to the observer; any other arg1 shows a
            // connection-status dialog instead.
            if (what == 35) {
                if (arg1 == 0) {
                    owner.notifyObserver(Integer.valueOf(90));
                    return;
                } else {
                    AppLogger.logDebug(CertViewModel.getLogTag(owner), MdsCopnInfo.decodeString(""));
                    // Button 0 dismisses the dialog. It then opens the web screen with the codes
                    // 4199 and 16435 when the result contains a marker, and otherwise finishes all
                    // activities.
                    DialogHelper.showDialog(CertViewModel.getActivity(owner), CertViewModel.getActivity(owner).getString(R.string.connection_stat_03), new DialogButtonListener() {
                        @Override
                        public void onPressButton(int button, Dialog dialog) {
                            if (button == 0) {
                                dialog.dismiss();
                                if (result.contains(IntentReader.xorDecode(""))) {
                                    ((BaseActivity) CertViewModel.getActivity(owner)).startWebActivity(4199, 16435);
                                } else {
                                    ((BaseActivity) CertViewModel.getActivity(owner)).finishActivityAll();
                                }
                            }
                        }
                    });
                    return;
                }
            } else if (what == 4 || what == 24) {
                if (arg1 == 0) {
                    AppLogger.logDebug(CertViewModel.getLogTag(owner), IntentReader.xorDecode(""));
                    CertViewModel.handleFailure(owner, CertViewModel.getActivity(owner));
                    return;
                }
                if (arg1 == -1) {
                    CertViewModel.handleFailureWithMessage(owner, baseActivity, CertViewModel.getActivity(owner).getString(R.string.fail_issue_device_cert));
                    return;
                }
                return;
            } else if (what == 1) {
                AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode(""));
                if (arg1 == 0) {
                    AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode(""));
                    StringBuilder sb = new StringBuilder();
                    sb.append(IntentReader.xorDecode(""));
                    sb.append(result);
                    sb.append(MdsCopnInfo.decodeString(""));
                    AppLogger.logError(MdsCopnInfo.decodeString(""), sb.toString());
                    AppLogger.logDebug(CertViewModel.getLogTag(owner), IntentReader.xorDecode("") + result);
                    if (result.equalsIgnoreCase("")) {
                        AppLogger.logDebug(CertViewModel.getLogTag(owner), MdsCopnInfo.decodeString(""));
                        AppConfig2.applyConfig(IntentReader.xorDecode(""));
                        // Slot 1 is reissued only when 30 or fewer days remain. For example, 12
                        // days left deletes it and requests issue code 24, while 45 days left
                        // falls through to handleFailure.
                        if (AuthStateHolder.getInstance().getCertDaysLeft(1) <= 30L) {
                            AuthStateHolder.getInstance().deleteCert2(1);
                            AuthStateHolder.getInstance().requestCertIssueWithCode(CertViewModel.getActivity(owner), 24);
                            return;
                        }
                        CertViewModel.handleFailure(owner, CertViewModel.getActivity(owner));
                        return;
                    } else if (result.equalsIgnoreCase("")) {
                        AppLogger.logDebug(CertViewModel.getLogTag(owner), MdsCopnInfo.decodeString(""));
                        DialogHelper.showDialog(CertViewModel.getActivity(owner), CertViewModel.getActivity(owner).getString(R.string.fail_verify_device_cert_pending), 2, new DialogButtonListener() {
                            @Override
                            public void onPressButton(int button, Dialog dialog) {
                                if (button == 0) {
                                    TextUtil.dialNumber(CertViewModel.getActivity(owner), MdsCopnInfo.decodeString(""));
                                } else if (button == 1) {
                                    baseActivity.finishActivityAll();
                                }
                            }
                        }, R.string.dial_to_callcenter, R.string.app_terminate);
                        return;
                    } else if (result.equalsIgnoreCase("")) {
                        baseActivity.showProgressDialog();
                        AuthStateHolder.getInstance().deleteAllCerts();
                        TextUtil.clearCertData(CertViewModel.getActivity(owner));
                        baseActivity.closeProgressDialog();
                        AppLogger.logDebug(CertViewModel.getLogTag(owner), IntentReader.xorDecode(""));
                        DialogHelper.showDialog(CertViewModel.getActivity(owner), CertViewModel.getActivity(owner).getString(R.string.fail_verify_device_cert_reissue), new DialogButtonListener() {
                            @Override
                            public void onPressButton(int button, Dialog dialog) {
                                if (button == 0) {
                                    dialog.dismiss();
                                    baseActivity.showProgressDialog();
                                    AuthStateHolder.getInstance().requestCertIssueWithCode(CertViewModel.getActivity(owner), 4);
                                }
                            }
                        });
                        return;
                    } else {
                        CertViewModel.handleFailureWithMessage(owner, baseActivity, CertViewModel.getActivity(owner).getString(R.string.fail_verify_device_cert));
                        return;
                    }
                } else if (arg1 == -1) {
                    CertViewModel.handleFailureWithMessage(owner, baseActivity, CertViewModel.getActivity(owner).getString(R.string.fail_verify_device_cert));
                    return;
                } else {
                    return;
                }
            } else if (what == 3) {
                if (arg1 == 0) {
                    if (result.equalsIgnoreCase("")) {
                        AppLogger.logDebug(CertViewModel.getLogTag(owner), MdsCopnInfo.decodeString(""));
                        AppConfig2.applyConfig(IntentReader.xorDecode(""));
                        // Same 30-day rule as the device branch, applied to slot 2, but it renews
                        // through requestCertSign with code 25.
                        if (AuthStateHolder.getInstance().getCertDaysLeft(2) <= 30L) {
                            AuthStateHolder.getInstance().deleteCert2(2);
                            AuthStateHolder.getInstance().requestCertSign(CertViewModel.getActivity(owner), 25);
                            return;
                        }
                        CertViewModel.handleFailure(owner, CertViewModel.getActivity(owner));
                        return;
                    }
                    return;
                }
                if (arg1 == -1) {
                    CertViewModel.handleFailureWithMessage(owner, baseActivity, CertViewModel.getActivity(owner).getString(R.string.fail_verify_user_cert));
                    return;
                }
                return;
            } else if (what == 29) {
                AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode(""));
                if (arg1 == 0) {
                    AppLogger.logDebug(CertViewModel.getLogTag(owner), MdsCopnInfo.decodeString("") + result);
                    AppConfig2.applyConfig(IntentReader.xorDecode(""));
                    AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode(""));
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(IntentReader.xorDecode(""));
                    sb2.append(result);
                    sb2.append(MdsCopnInfo.decodeString(""));
                    AppLogger.logError(MdsCopnInfo.decodeString(""), sb2.toString());
                    if ("".equals(result) || "".equals(result) || IntentReader.xorDecode("").equals(result)) {
                        owner.pendingMessage = result;
                        // Biometric type checking starts only when the stored message equals one
                        // specific code and biometrics are available; otherwise the observer gets
                        // 0.
                        if (!"".equals(owner.pendingMessage) || !TextUtil.isBiometricAvailable(CertViewModel.getActivity(owner))) {
                            owner.notifyObserver(0);
                            return;
                        } else {
                            AuthStateHolder.getInstance().checkBiometricType(CertViewModel.getActivity(owner));
                            return;
                        }
                    } else if (!AppConfig2.isConfigReady()) {
                        CertViewModel.handleFailure(owner, baseActivity);
                        return;
                    } else if ("".equals(result)) {
                        ((MyDataMainActivity) CertViewModel.getActivity(owner)).proceedAfterCertCheck();
                        return;
                    } else {
                        return;
                    }
                } else if (arg1 == -1) {
                    AppLogger.logError(MdsCopnInfo.decodeString(""), IntentReader.xorDecode(""));
                    CertViewModel.handleFailure(owner, baseActivity);
                    return;
                } else {
                    return;
                }
            } else if (what == 2) {
                if (arg1 == 0) {
                    if ("".equals(result)) {
                        if (AuthStateHolder.getInstance().hasCert(3)) {
                            baseActivity.setAvailableCertBio(AuthStateHolder.getInstance().isCertValid(3));
                            owner.notifyObserver(Integer.valueOf(1));
                            return;
                        }
                        owner.notifyObserver(0);
                        return;
                    }
                    owner.notifyObserver(0);
                    return;
                }
                owner.notifyObserver(0);
                return;
            } else {
                // Unknown what values only close the progress dialog.
                return;
            }
        } catch (NullPointerException e) {
            AppLogger.logException(e);
        }
    }
}
