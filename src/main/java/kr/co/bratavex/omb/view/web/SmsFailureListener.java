package kr.co.bratavex.omb.view.web;

import com.ai.ui.ErrorTextHelper;
import com.google.android.gms.tasks.OnFailureListener;

import kr.co.bratavex.omb.util.AppLogger;

public class SmsFailureListener implements OnFailureListener {
    public final TransWebActivity activity;

    public SmsFailureListener(TransWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        AppLogger.logTrace(ErrorTextHelper.decode((Object) ""));
    }
}
