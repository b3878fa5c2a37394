package app.pririra;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * A TapPay screen's handler: when the launcher config has been downloaded (6000), the screen goes on
 */
public class MainHandler extends Handler {
    static final int CONFIG_DONE = 6000;
    public final Activity activity;

    public MainHandler(Activity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != CONFIG_DONE) return;
        if (activity instanceof TapPayActivity) {
            TapPayActivity.onConfigReady((TapPayActivity) activity);
        } else if (activity instanceof TapPayStandAloneActivity) {
            TapPayStandAloneActivity.onConfigReady((TapPayStandAloneActivity) activity);
        }
    }
}
