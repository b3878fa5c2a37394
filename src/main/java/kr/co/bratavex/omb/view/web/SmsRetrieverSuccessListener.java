package kr.co.bratavex.omb.view.web;

import com.ai.ui.StringDecoder2;
import com.google.android.gms.tasks.OnSuccessListener;

import kr.co.bratavex.omb.util.AppLogger;

public class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {

    public final WebActivity activity;

    public SmsRetrieverSuccessListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {

        activity.registerSmsReceiver();
        AppLogger.logTrace(StringDecoder2.decodeXor((Object) ""));
    }
}
