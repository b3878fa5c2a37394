/*
 * Turns device certificate results, delivered as Handler messages on the given looper, into UI
 * outcomes on the activity. The message's what selects the operation: 4 leads to ISSUED, 24 to
 * REISSUED and 1 to the verification outcomes. arg1 is 0 for success and -1 for failure; successes
 * post a state to the activity's self-cert view model, and failures show an alert. Other what or
 * arg1 values are only logged.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseMainActivity;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;

public class DeviceCertHandler extends Handler {

    public final BaseMainActivity activity;

    public DeviceCertHandler(BaseMainActivity baseMainActivity, Looper looper) {
        super(looper);
        this.activity = baseMainActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        int what = message.what;
        int arg1 = message.arg1;
        // obj is cast to String for every message, so a message carrying another type throws here.
        // It may be null, except on the path where what is 1 and arg1 is 0, where it is
        // dereferenced.
        String str = (String) message.obj;

        AppLogger.logDebug(activity.TAG, new StringBuilder().insert(0, HomeResponse.decodeXorString("")).append(what).append(CreditInfo.xorDecodeString("")).append(arg1).toString());

        if (what == 4) {
            if (arg1 == 0) {
                // postValue hands the state to the main thread, so the view model is updated
                // whatever looper this handler runs on.
                activity.scvm.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.ISSUED);
            } else if (arg1 == -1) {
                // Only this failure and the verification failure close the progress dialog first;
                // the reissue failure shows its alert without doing so.
                activity.closeProgressDialog();
                DialogHelper.showAlert(activity.mContext
                        , activity.mContext.getString(R.string.fail_issue_device_cert)
                        , new ExitAppConfirmListener(this));
            }
        } else if (what == 24) {
            if (arg1 == 0) {
                activity.scvm.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.REISSUED);
            } else if (arg1 == -1) {
                DialogHelper.showAlert(activity.mContext
                        , activity.mContext.getString(R.string.fail_issue_device_cert)
                        , new AppExitListener(this));
            }
        } else if (what == 1) {
            if (arg1 == 0) {
                AppLogger.logDebug(HomeResponse.decodeXorString("")
                        , new StringBuilder().insert(0, CreditInfo.xorDecodeString("")).append(str).toString());

                // str is compared case-insensitively against three result codes in turn. The first
                // sets the auth step and then splits on the days left, and anything unmatched
                // falls to the generic verification failure alert.
                if (str.equalsIgnoreCase("")) {
                    AppConfig2.setAuthStep(HomeResponse.decodeXorString(""));
                    // With 30 days left the state is EXPIRING_SOON; with 31 it is VALID.
                    if (AuthStateHolder.getInstance().getCertDaysLeft(1) <= 30L) {
                        activity.scvm.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.EXPIRING_SOON);
                    } else {
                        activity.scvm.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.VALID);
                    }
                } else if (str.equalsIgnoreCase("")) {
                    //고객지원으로 이관처리
                    DialogHelper.show(activity.mContext
                            , activity.mContext.getString(R.string.fail_verify_device_cert_pending)
                            , 2
                            , (which, dialog) -> {
                                // Button index 0 opens the dialer, 1 calls finishActivityAll, and
                                // any other index does nothing.
                                if (which == 0) {
                                    UrlEncoder.openDialer(activity.mContext, CreditInfo.xorDecodeString(""));
                                    return;
                                }
                                if (which == 1) {
                                    activity.finishActivityAll();
                                }
                            }
                            , R.string.dial_to_callcenter
                            , R.string.app_terminate);
                } else if (str.equalsIgnoreCase("")) {
                    activity.scvm.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.VERIFY_OTHER);
                } else {
                    DialogHelper.showAlert(activity.mContext
                            , activity.mContext.getString(R.string.fail_verify_device_cert)
                            , new FinishAllConfirmListener(this));
                }
            } else if (arg1 == -1) {
                activity.closeProgressDialog();
                DialogHelper.showAlert(activity.mContext
                        , activity.mContext.getString(R.string.fail_verify_device_cert)
                        , new FinishAllDialogListener2(this));
            }
        }
    }
}
