package com.ai.ui;

import android.widget.Toast;

import kr.co.bratavex.omb.base.BaseActivity;

public class ToastTask implements Runnable {
    public final BaseActivity activity; public final String message;
    public ToastTask(BaseActivity a, String m) { activity = a; message = m; }
    @Override
    public void run() { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show(); }
}
