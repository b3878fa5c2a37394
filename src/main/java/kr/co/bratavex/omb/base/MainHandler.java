package kr.co.bratavex.omb.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The main screens' handler: a message's what is the page (1-based) to show, its obj the page's data. */
public class MainHandler extends Handler {
    public final BaseMainActivity activity;

    public MainHandler(BaseMainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.setPage(msg.what, msg.obj instanceof String ? (String) msg.obj : null);
    }
}
