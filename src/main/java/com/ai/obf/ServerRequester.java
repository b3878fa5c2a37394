package com.ai.obf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ai.ui.AppConfig2;
import com.ai.ui.ResultCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import kr.co.bratavex.omb.config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app-integrity check that each server step waits for: asks the integrity server
 * (AppConfig2.authCheckPath on the server setting) whether this app may go on, and answers the
 * caller's callback on the main thread, onComplete when it may, onCompleteMessage with the
 * server's message when it is refused. It is a licence check and stays in force. Callers run
 * request on a thread of their own.
 */
public class ServerRequester {
    public static final String KEY_SEPARATOR = "=";
    public static final String VALUE_SEPARATOR = "&";

    /** The session the integrity server hands out, kept for the server steps that follow. */
    public static String clientId = "";
    public static String clientKey = "";

    private static ServerRequester instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ServerRequester getInstance() {
        if (instance == null) {
            instance = new ServerRequester();
        }
        return instance;
    }

    public void request(Context context, ResultCallback callback) {
        String message;
        try {
            Request request = new Request.Builder().url(AppConfig.baseUrl + AppConfig2.authCheckPath)
                    .post(new FormBody.Builder().build()).build();
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (response.code() == 200) {
                    mainHandler.post(callback::onComplete);
                    return;
                }
                message = String.valueOf(response.code());
                try {
                    JsonObject common = JsonParser.parseString(body).getAsJsonObject()
                            .getAsJsonObject("_msg_").getAsJsonObject("_common_");
                    message = common.get("error.message").getAsString();
                } catch (RuntimeException e) {
                    // not the bank's message form: the HTTP status stands
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            message = String.valueOf(e.getMessage());
        }
        String refusal = message;
        mainHandler.post(() -> callback.onCompleteMessage(refusal));
    }
}
