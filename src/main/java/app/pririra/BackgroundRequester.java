package app.pririra;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;

/**
 * Sends a request on the shared pool and tells its listener on the main thread
 */
public class BackgroundRequester {

    public void requestPublicKey(ResponseListener listener, String url, String body, ActionType actionType) {
        requestWithListener(listener, url, body, actionType, LogJsonBuilder.decodeXor(""));
    }

    public void requestWithListener(final ResponseListener listener, final String url, final String body,
                                    final ActionType actionType, final String tag) {
        ExecutorHolder holder = ExecutorHolder.getInstance();
        holder.restart();
        holder.getExecutor().execute(() -> {
            ApiRequest request = new ApiRequest();
            ResponseModelData model = request.send(url, body, actionType, tag);
            String code = request.getRawResponse();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) return;
                if (model == null) listener.onNoResponse();
                else listener.onResponseReceived(model, code);
            });
        });
    }
}
