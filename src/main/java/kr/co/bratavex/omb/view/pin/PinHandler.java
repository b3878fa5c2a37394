package kr.co.bratavex.omb.view.pin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ai.obf.AuthSessionManager;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * The PIN screens' answers from the session's server steps. Registration: the session's nonce
 * (the keypad then opens), the check of the current PIN (then a new one is asked for) and the
 * registration or change itself. Signing: the PIN check and the signature. Both: the count of
 * earlier failures.
 */
public class PinHandler extends Handler {
    public final PinRegActivity regActivity;
    public final PinSignActivity signActivity;

    public PinHandler(PinRegActivity activity) {
        super(Looper.getMainLooper());
        this.regActivity = activity;
        this.signActivity = null;
    }

    public PinHandler(PinSignActivity activity) {
        super(Looper.getMainLooper());
        this.regActivity = null;
        this.signActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = (String) msg.obj;
        boolean ok = msg.arg1 == 0;
        PinViewModel vm = regActivity != null ? regActivity.viewModel : signActivity.viewModel;
        if (msg.what == AuthSessionManager.MSG_PIN_ERROR_INFO) {
            try {
                vm.tryAuthCount.postValue(ok ? Integer.parseInt(result) : 0);
            } catch (NumberFormatException e) {
                vm.tryAuthCount.postValue(0);
            }
        } else if (regActivity != null) {
            handleRegistration(msg.what, ok, result);
        } else if (msg.what == AuthSessionManager.MSG_PIN_AUTH || msg.what == AuthSessionManager.MSG_PIN_SIGN) {
            signActivity.closeProgressDialog();
            if (ok) {
                signActivity.signData = result;
                signActivity.finishWithResult(Activity.RESULT_OK);
            } else {
                vm.errMsg.postValue(result);
                vm.tryAuthCount.postValue(vm.tryAuthCount.getValue() + 1);
            }
        }
    }

    private void handleRegistration(int step, boolean ok, String result) {
        PinRegActivity activity = regActivity;
        activity.closeProgressDialog();
        switch (step) {
            case AuthSessionManager.MSG_SESSION:
                if (ok) {
                    activity.secureInput = result;
                    activity.initTransKey();
                } else {
                    AlertDialogHelper.show(activity, result, 0, (which, dialog) -> {
                        dialog.dismiss();
                        activity.finishWithResult(Activity.RESULT_CANCELED);
                    });
                }
                break;
            case AuthSessionManager.MSG_PIN_AUTH:
                if (ok) {
                    activity.mode = 16408;
                    activity.storeBuffers(0, "", "", "");
                    activity.storeBuffers(1, "", "", "");
                    activity.setupScreen();
                } else {
                    activity.viewModel.tryAuthCount.postValue(activity.viewModel.tryAuthCount.getValue() + 1);
                }
                break;
            case AuthSessionManager.MSG_REGISTER:
            case AuthSessionManager.MSG_PIN_CHANGE:
                if (ok) {
                    activity.finishWithResult(Activity.RESULT_OK);
                } else {
                    activity.storeBuffers(0, "", "", "");
                    activity.storeBuffers(1, "", "", "");
                    activity.viewModel.msg.postValue(activity.getString(R.string.message_password_register_input));
                    activity.viewModel.errMsg.postValue(result);
                    activity.viewModel.tryRegCount.postValue(0);
                }
                break;
            default:
                break;
        }
    }
}
