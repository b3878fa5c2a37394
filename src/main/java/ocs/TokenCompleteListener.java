package ocs;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherPririRaPreparation;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.PushTokenThread;
import com.pririra.util.FeedbackUtil;

/** Hands the push token that the messaging service returns to the preparation handler. */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    private final PushTokenThread thread;

    public TokenCompleteListener(PushTokenThread thread) {
        this.thread = thread;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            String message = task.getException() == null ? "" : task.getException().getMessage();
            FeedbackUtil.sendFeedback(PushTokenThread.getContext(thread), StringDecoder.decode(""), StringDecoder.decode("") + message, StringDecoder.decode(""));
            LauncherPririRa.getInstance().sendResult(PririraConstants.PRIRIRA_RESULT_CODE_GOOGLE_REGISTRATION_ERROR, message);
            return;
        }
        Handler handler = PushTokenThread.getHandler(thread);
        if (handler != null) {
            handler.obtainMessage(LauncherPririRaPreparation.MESSAGE_RECEIVED_PUSH_TOKEN, task.getResult()).sendToTarget();
        }
    }
}
