package app.pririra;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class StringKeyB {
    private final boolean background;
    private final int timeoutMillis;
    private boolean cancelled = false;

    private final Object lock; // 락 생성자에서 생성
    private ResponseListener2 callback;

    public StringKeyB(boolean background, int timeoutMillis) {
        this.background = background;
        this.timeoutMillis = timeoutMillis;
        this.lock = new Object(); // 락 초기화
    }

    public StringKeyB(boolean background) {
        this(background, 3000); // 타임아웃 기본값: 3000ms
    }

    public StringKeyB() {
        this(false); // background 기본값: false
    }

    public void execute2(
            ResponseListener2 callback, final String path,
            final String strKeyA, final ActionType actionType, String strKeyC
    ) {
        this.callback = callback;
        try {
            ExecutorHolder holder = ExecutorHolder.getInstance();
            if (holder == null) return;

            if (holder.getExecutor().isTerminated()) {
                holder.restart();
            }

            holder.getExecutor().execute(() -> {
                ApiRequest apiRequest = new ApiRequest();
                ResponseModelData responseModelData = apiRequest.send(path, strKeyA, actionType, strKeyC);
                ExecutorHolder holder2 = ExecutorHolder.getInstance();

                if (!holder2.getExecutor().isShutdown() && !holder2.getExecutor().isTerminated()) {
                    if (!this.cancelled) {
                        PririRaLog.i(ResponseParser.decode(""), ResponseParser.decode(""));
                        new Handler(Looper.getMainLooper()).post(() -> {
                            this.callback.onResponse(responseModelData, apiRequest.getRawResponse(), this.lock);
                        });
                    } else {
                        PririRaLog.i(ResponseParser.decode(""), ResponseParser.decode(""));
                        new Handler(Looper.getMainLooper()).post(() -> {
                            this.callback.onDone();
                        });
                    }
                }
            });
        } catch (Exception e) {
            PririRaLog.e(ResponseParser.decode(""), e.getMessage());
            new Handler(Looper.getMainLooper()).post(() -> {
                this.callback.onDone();
            });

            ExecutorHolder holder2 = ExecutorHolder.getInstance();
            holder2.release();
        }
    }

    public void cancel() {
        this.cancelled = true;
    }

    public static String unscramble(String str) {
        int len = str.length();
        char[] out = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            out[i] = (char) (str.charAt(i) ^ 0x75);
            if (--i < 0) break;
            out[i] = (char) (str.charAt(i) ^ 0x70);
        }
        return new String(out);
    }
}
