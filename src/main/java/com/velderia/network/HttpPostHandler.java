/*
 * Base for gateway clients that send JSON by HTTPS POST. makeURL builds the address from the host
 * chosen by setURL, a port picked by the sam flag and the caller's path segments. postMessage
 * either blocks and returns the response text, or queues the call and passes a Gson-parsed object
 * or a C405 failure to listener. Subclasses set outLog, sam and listener, and listener must be
 * non-null before the queued variant runs, since its callbacks call it directly.
 */
package com.velderia.network;

import com.velderia.cellfiegw.GatewayListener;
import com.velderia.cellfiegw.proxy.HostMessage;
import com.velderia.cellfiegw.proxy.PayData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpPostHandler {  // JSON POST 공통 처리
    static final String PROD_HOST = "gateway.payments.example";
    static final String TEST_HOST = "testgateway.payments.example";

    protected String host = TEST_HOST;
    /**
     * Each handler builds its own client with 120-second connect and read timeouts, the fixed TLS
     * settings and a 15-second write timeout.
     */
    final OkHttpClient httpClient = new OkHttpHandler(120).okHttpMakeClient();
    /**
     * serializeNulls makes toJson write null fields as explicit JSON nulls instead of dropping
     * them.
     */
    protected Gson gson = new GsonBuilder().serializeNulls().create();

    protected  boolean outLog,sam;
    protected GatewayListener listener;

    /**
     * For example, on the test host with sam false and segments {"v1", "pay"} this gives port 8701
     * and path /v1/pay. Segments are appended in array order.
     */
    public HttpUrl makeURL(String[] segments) {
        HttpUrl.Builder h = new HttpUrl.Builder()
                .scheme("https")
                .host(host)
                .port(sam?8401:8701);
        for (String segment:segments) h.addPathSegment(segment);
        return h.build();
    }

    public void setURL(boolean prod) { host = prod?PROD_HOST:TEST_HOST;}

    public String postMessage(String jsonMessage, String[] segment) {
        // This empty string is returned on any non-200 status or IOException, so an empty result
        // means failure as well as an empty body.
        String strOutput = "";
        HttpUrl url = makeURL(segment);
        if (outLog) {
            System.out.println("[SEND DATA] "+url.url());
            System.out.println(jsonMessage);
        }
        RequestBody body = RequestBody.create(jsonMessage,
                MediaType.parse("application/json; charset=utf-8"));

        Request request = new Request.Builder()
                .url(url.url())
                .header("Host", url.host())
                .header("Connection","Keep-Alive")
                .header("Cache-Control","no-cache")
                .header("User-Agent", PayData.Info.appVer)
                .header("Content-Length", Integer.toString(jsonMessage.length()))
                .header("Content-type", "application/json; charset=utf-8")
                .post(body)
                .build();
        try {
            // Blocks the calling thread for up to the client's timeouts.
            Response response = this.httpClient.newCall(request).execute();
            if(response.code()== 200) {
                // string() reads the whole body and closes it, so only the other branch needs an
                // explicit close.
                strOutput = response.body().string();
                if (outLog)
                    System.out.println(strOutput);
            } else {
                System.out.println("Http ResponseCode !!: " + response.code());
                response.close();
            }
        } catch (IOException e) {
            System.out.println("SendMessage Exception: " + e);
        }
        return strOutput;
    }

    public void postMessage(String jsonMessage, String[] segment, final Class Handler) {
        HttpUrl url = makeURL(segment);
        if (outLog) {
            System.out.println("[SEND DATA] "+url.url());
            System.out.println(jsonMessage);
        }

        RequestBody body = RequestBody.create(jsonMessage, MediaType.parse("application/json; charset=utf-8"));

        Request request = new Request.Builder()
                .url(url.url())
                .header("Host", url.host())
                .header("Connection","Keep-Alive")
                .header("Cache-Control","no-cache")
                .header("User-Agent", PayData.Info.appVer)
                .header("Content-Length", Integer.toString(jsonMessage.length()))
                .header("Content-type", "application/json; charset=utf-8")
                .post(body)
                .build();

        // The callbacks run on an OkHttp worker thread, not the caller's, so the listener must
        // tolerate being called from there.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("SendMessage Exception: " + e);
                // Every failure reaches the listener as the same C405 code, whether it was a
                // network error, a non-2xx status or unparseable JSON.
                listener.onFailure(HostMessage.C405);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status is reported to the listener through onFailure.
                    if (!response.isSuccessful()) {
                        // Any 2xx status passes here, unlike the blocking variant, which accepts
                        // only 200. A 204 therefore goes on to parsing.
                        onFailure(call, new IOException("Response code of http " + response.code()));
                        return;
                    }

                    String strReceiveData = response.body().string();
                    if (outLog)
                        System.out.println(strReceiveData);

                    Object parsed;
                    try {
                        parsed = gson.fromJson(strReceiveData, Handler);
                    } catch (JsonParseException e) {
                        onFailure(call, new IOException(e));
                        return;
                    }
                    listener.msgResponse(parsed);
                } finally {
                    // Runs after every branch, including the early returns through onFailure, so
                    // the response is always released.
                    response.close();
                }
            }
        });
    }

}
