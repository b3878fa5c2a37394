package kr.co.bratavex.omb.base;

import android.widget.Toast;


public class ToastRunnable implements Runnable {
    public final BaseActivity activity; public final String message;
    public ToastRunnable(BaseActivity a, String m) { activity = a; message = m; }
    @Override
    public void run() { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show(); }
}
