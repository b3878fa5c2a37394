package com.sellelio.pongiftsdk.Network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the Pongift SDK. When the app's server setting (system
 * property omb.server) names a server, requests for the Pongift host go to that server instead.
 */
public class RequestQueueManager {
    static final String SERVER_SETTING = "omb.server";
    private static RequestQueueManager instance;
    private final RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(url -> {
            String server = System.getProperty(SERVER_SETTING, "");
            return server.isEmpty() ? url : url.replaceFirst("^https://(dev\\.)?pongift\\.com", server);
        }));
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
