/*
 * Runs when a Play services task succeeds: asks the activity to register its SMS receiver, then
 * writes a trace log entry. The Void result carries no data.
 */
package kr.co.bratavex.omb.view.web;

import com.google.android.gms.tasks.OnSuccessListener;

import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.util.AppLogger;

public class SmsSuccessListener implements OnSuccessListener<Void> {
    public final TransWebActivity activity;

    public SmsSuccessListener(TransWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        this.activity.registerSmsReceiver();
        AppLogger.logTrace(PrdRecommArea.unmaskString(""));
    }
}
