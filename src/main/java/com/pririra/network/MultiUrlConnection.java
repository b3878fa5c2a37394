/*
 * Runs one HTTP request through LauncherNetworkHandler on the shared MultiExecutor pool and
 * reports the outcome to a listener on the main thread. setOnHttpConnectionListener both registers
 * the listener and starts the request, re-initialising the pool first if it has been shut down.
 * After the request returns, nothing is reported if the pool is by then shut down or terminated.
 * Otherwise a null response gives onConnectionFail, a set canceled flag gives onCanceled, and
 * anything else gives onConnectionResult with the handler's result code and this connection's lock
 * object.
 */
package com.pririra.network;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.MultiExecutor;

import ocs.StringDecoder;

public class MultiUrlConnection {
    private final boolean enabled;
    private final Object lock;
    private final int timeoutMillis;

    private MultiUrlConnection.OnHttpConnectionListener listener;
    private boolean canceled;

    public void setOnHttpConnectionListener(MultiUrlConnection.OnHttpConnectionListener listener, final String url, final String data, final LauncherNetworkHandler.ContentType type, final String extra) {
        this.listener = listener;

        try {
            MultiExecutor executor = MultiExecutor.getInstance();
            if (executor != null) {
                if (executor.getExecutorService().isShutdown()) {
                    executor.init();
                }

                // Every callback is posted to the main looper, so listener methods run on the UI
                // thread and not on the executor thread.
                executor.getExecutorService().execute(() -> {
                    final LauncherNetworkHandler networkHandler = new LauncherNetworkHandler();

                    final ResponseModelData responseModel = networkHandler.requestLauncherService(url, data, type, extra);
                    // The pool state is checked after the request, so a shutdown during the
                    // request drops the response without any callback.
                    if (!MultiExecutor.getInstance().getExecutorService().isShutdown() && !MultiExecutor.getInstance().getExecutorService().isTerminated()) {
                        // A null response is checked first, so it is reported as a failure even
                        // when cancel() has been called.
                        if (responseModel == null) {
                            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            new Handler(Looper.getMainLooper()).post(() -> this.listener.onConnectionFail());
                            return;
                        }

                        if (!canceled) {
                            PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
                            new Handler(Looper.getMainLooper()).post(() -> this.listener.onConnectionResult(responseModel, networkHandler.getResultCode(), lock));
                            return;
                        }
                        PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
                        new Handler(Looper.getMainLooper()).post(() -> this.listener.onCanceled());
                    }
                });
            }
        } catch (Exception e) {
            PririRaLog.e(StringDecoder.decode(""), e.getMessage());
            new Handler(Looper.getMainLooper()).post(() -> this.listener.onCanceled());
            MultiExecutor.getInstance().executorServiceShutDown();
        }
    }

    /**
     * Defaults: enabled is false and the timeout is 3000.
     */
    public MultiUrlConnection() {
        this(false);
    }

    public MultiUrlConnection(boolean enabled) {
        this(enabled, 3000);
    }

    public MultiUrlConnection(boolean enabled, int timeoutMillis) {
        this.canceled = false;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.lock = new Object();
    }

    /**
     * Only chooses which callback fires; the request already submitted still runs to completion.
     */
    public void cancel() {
        canceled = true;
    }

    /**
     * Exactly one of these methods is called per started request, unless the pool was shut down
     * before the response arrived.
     */
    public interface OnHttpConnectionListener {
        void onConnectionResult(ResponseModelData responseModel, String resultCode, Object lock);

        void onCanceled();

        void onConnectionFail();
    }
}
