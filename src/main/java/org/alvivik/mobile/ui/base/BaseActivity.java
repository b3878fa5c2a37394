package org.alvivik.mobile.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * action 메시지를 main 스레드에서 onAction 으로 전달하는 Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final Handler actionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onAction(msg);
        }
    };

    public abstract void onAction(Message msg);

    protected abstract void defaultErrorHandle(String logMessage, Throwable t);
}
