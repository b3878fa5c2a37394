package kr.co.bratavex.omb.view.intro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;

/**
 * Hears the certificate steps that the intro starts (what: 4 issue and 24 reissue of the device
 * certificate, 25 the user's certificate; arg1 0 for success): an issued device certificate leads
 * to the user's check, an issued user certificate to the next screen; a failed reissue is offered
 * again, other failures show the server's message.
 */
public class AuthHandler extends Handler {
    public final IntroActivity intro;

    public AuthHandler(IntroActivity intro, Looper looper) {
        super(looper);
        this.intro = intro;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        intro.closeProgressDialog();
        if (msg.arg1 == AuthStateHolder.RESULT_OK) {
            if (msg.what == 25) {
                intro.selfCertViewModel.userCertState.postValue(SelfCertViewModel.USER_CERT.VALID);
            } else {
                intro.selfCertViewModel.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.USER_CHECK);
            }
            return;
        }
        if (msg.what == 4 || msg.what == 24) {
            intro.selfCertViewModel.deviceCertState.postValue(SelfCertViewModel.DEVICE_CERT.REISSUE_FAILED);
            return;
        }
        String text = msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)
                ? (String) msg.obj : intro.getString(R.string.common_error_self_cert);
        AlertDialogHelper.show(intro, text, 0, (which, dialog) -> dialog.dismiss());
    }
}
