package com.WellaVik.mVaccine.b2b2c.util;

import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a JSON request to a server on a thread of its own; getResponse is its JSON answer, or null. */
public final class RequestThread extends Thread {
    private final String url;
    private final String body;
    private final String packageName;
    private volatile JSONObject response;

    public RequestThread(String url, String body) {
        this(url, body, null, null);
    }

    /** A request about one installed app, named in the X-Package-Name header. */
    public RequestThread(String url, String body, String packageName, PackageManager packageManager) {
        this.url = url;
        this.body = body;
        this.packageName = packageName != null && packageManager != null ? packageName : null;
    }

    @Override
    public void run() {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(url).openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(30000);
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (packageName != null) {
                http.setRequestProperty("X-Package-Name", packageName);
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException | RuntimeException e) {
            response = null;
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }

    public JSONObject getResponse() {
        return response;
    }
}
