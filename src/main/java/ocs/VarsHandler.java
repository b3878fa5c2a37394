package ocs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririra.service.visualars.textview.TVClient;
import com.pririra.service.visualars.textview.TVServiceData;

/** Main-thread handler of the text view client: server packets to show, and the top bar's controls. */
public final class VarsHandler extends Handler {
    public static final int MSG_SHOW = 1;
    public static final int MSG_HIDE = 2;
    public static final int MSG_HELP = 3;
    public static final int MSG_ALPHA = 4;

    public VarsHandler(Looper looper) {
        super(looper == null ? Looper.getMainLooper() : looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                TVClient.enableView((TVServiceData) msg.obj);
                break;
            case MSG_HIDE:
            case MSG_HELP:
                TVClient.disableView();
                break;
            case MSG_ALPHA:
                TVClient.setAlpha(((Integer) msg.obj) / 100f);
                break;
            default:
                break;
        }
    }
}
