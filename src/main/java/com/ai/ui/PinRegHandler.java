/*
 * Dispatches result messages for the PIN registration screen. Every message first closes the
 * progress dialog, then its what code picks a handler; arg1 carries the result code (0 success, -1
 * failure) and obj carries a string such as an error text or a value. Handlers update
 * PinRegActivity's state and view model through its static accessors, finish the activity with a
 * result, or show an alert. An auth success switches the activity to mode 0x4018, and a later sign
 * success in that mode finishes the activity with -1.
 */
package com.ai.ui;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.AuthStateHolder;

import android.os.Handler;
import android.os.Message;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.view.pin.PinRegActivity;

/**
 * Handler for result messages posted to the PIN registration activity.
 */
public class PinRegHandler extends Handler {
    public final PinRegActivity activity;
    
    public PinRegHandler(final PinRegActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.closeProgressDialog();

        int msgId = message.what;
        int respCode = message.arg1;
        // The cast has no check, so obj must be a String or null, or this throws
        // ClassCastException.
        String errorMessage = (String) message.obj;

        // Case labels must be distinct compile-time constants, so the three AuthSessionManager
        // codes differ from 6, 21 and each other. Unlisted codes only get the dialog closed above.
        switch (msgId) {
            case 6:
                handleSecurityVerificationResponse(respCode, errorMessage);
                break;
                
            case AuthSessionManager.MSG_PIN_ERROR_INFO:
                handleAppAuthFailCountResponse(respCode, errorMessage);
                break;
                
            case 21:
                handlePasswordChangeResponse(respCode, errorMessage);
                break;
                
            case AuthSessionManager.MSG_PIN_CHANGE:
                handleCertificateSignResponse(respCode, errorMessage);
                break;

            case AuthSessionManager.MSG_PIN_AUTH:
                handleAuthResponse(respCode);
                break;
                
            default:
                // Other message codes are ignored
                break;
        }
    }
    
    /**
     * Finishes with -1 on success, otherwise with 0
     */
    private void handleSecurityVerificationResponse(int respCode, String errorMessage) {
        // Any non-zero code, not just -1, finishes with 0. The values -1 and 0 equal Android's
        // RESULT_OK and RESULT_CANCELED.
        if (respCode == 0x0) {
            AppLog.logTrace(AnalyticsTracker.xorDecode(""));
            PinRegActivity.finishWithResult(activity, -0x1);
        } else {
            PinRegActivity.finishWithResult(activity, 0x0);
        }
    }
    
    /**
     * Posts the received count; 0 when it is not a number
     */
    private void handleAppAuthFailCountResponse(int respCode, String errorMessage) {
        int count = 0;
        try {
            // respCode is ignored here. Integer.parseInt also throws NumberFormatException for
            // null, so null, "abc" or an untrimmed " 3" all post 0, while "12" posts 12.
            count = Integer.parseInt(errorMessage);
        } catch (NumberFormatException e) {
            // keep 0
        }
        // postValue delivers the count to observers later, on the main thread.
        PinRegActivity.getViewModel(activity).tryAuthCount.postValue(count);
    }
    
    /**
     * Stores the received value on success, shows an error dialog on failure
     */
    private void handlePasswordChangeResponse(int respCode, String errorMessage) {
        // Codes other than 0 and -1 are ignored.
        if (respCode == 0x0) {
            // Success case
            AppLog.logTrace(AnalyticsTracker.xorDecode("") + errorMessage + MdsCopnInfo.decodeString(""));
            PinRegActivity.setReceivedValue(activity, errorMessage);
            PinRegActivity.onValueReceived(activity);
        } else if (respCode == -0x1) {
            // Failure case
            handleActivityNotExistCase(errorMessage);
        }
    }
    
    /**
     * Shows the error and finishes the activity when no value is stored
     */
    private void handleActivityNotExistCase(String errorMessage) {
        // The error is shown only while nothing is stored, meaning null or equal to the compared
        // literal. Once a value is stored, failures are dropped.
        if (PinRegActivity.getStoredValue(activity) == null
            || "".equals(PinRegActivity.getStoredValue(activity))) {
            
            DialogHelper.showAlert(activity, errorMessage, 
                (which, dialog) -> {
                    // The dialog is dismissed first and the activity finished after, so the dialog
                    // closes before the activity goes away.
                    dialog.dismiss();
                    activity.finish();
            });
        }
    }
    
    /**
     * Handle sign result
     */
    private void handleCertificateSignResponse(int respCode, String errorMessage) {
        if (respCode == 0x0) {
            handleCertificateSignSuccess(errorMessage);
        } else if (respCode == -0x1) {
            handleCertificateSignFailure(errorMessage);
        }
    }
    
    /**
     * Handle successful sign, depending on the current mode
     */
    private void handleCertificateSignSuccess(String errorMessage) {
        PrefsHelper.putString(activity, "", "", "");
        // Only these three modes act. In any other mode, a success only writes the preference
        // above.
        if (PinRegActivity.getMode(activity) == 0x4014) {
            // In mode 0x4014, a further sign request with code 6 is made and both PIN fields are
            // cleared for the next entry, instead of finishing.
            AuthStateHolder.getInstance().requestCertSign(activity, 0x6);
            PinRegActivity.setPinField(activity, 0, "", "", "");
            PinRegActivity.setPinField(activity, 1, "", "", "");
        } else if (PinRegActivity.getMode(activity) == 0x4019) {
            activity.closeProgressDialog();
            PinRegActivity.finishWithResult(activity, -0x1);
        } else if (PinRegActivity.getMode(activity) == 0x4018) {
            activity.closeProgressDialog();
            PinRegActivity.finishWithResult(activity, -0x1);
        }
    }
    
    /**
     * Handle failed sign: show the error and reset the input
     */
    private void handleCertificateSignFailure(String errorMessage) {
        activity.closeProgressDialog();
        PinRegActivity.getViewModel(activity).msg.postValue(activity.getString(R.string.message_password_register_input));
        PinRegActivity.getViewModel(activity).errMsg.postValue(errorMessage);

        // Clearing both fields and going back to step 0 makes the user enter and confirm the PIN
        // again from the start.
        PinRegActivity.setPinField(activity, 0, "", "", "");
        PinRegActivity.setPinField(activity, 1, "", "", "");

        PinRegActivity.setInputStep(activity, 0x0);
        PinRegActivity.getViewModel(activity).tryRegCount.postValue(0x0);
    }

    /**
     * Switches to mode 0x4018 on success, counts a failed attempt on failure
     */
    private void handleAuthResponse(int respCode) {
        if (respCode == 0x0) {
            // Mode 0x4018 makes a later successful sign result finish the activity with -1 in
            // handleCertificateSignSuccess.
            PinRegActivity.setMode(activity, 0x4018);
            PinRegActivity.resetInput(activity);
            PinRegActivity.updateView(activity);
            AppLog.logInfo(AnalyticsTracker.xorDecode(""));
        } else if (respCode == -0x1) {
            AppLog.logInfo(MdsCopnInfo.decodeString(""));
            // Adds one to the current LiveData value, so 2 becomes 3.
            PinRegActivity.getViewModel(activity).tryAuthCount
                    .postValue(PinRegActivity.getViewModel(activity).tryAuthCount.getValue().intValue() + 1);
        }
    }
}
