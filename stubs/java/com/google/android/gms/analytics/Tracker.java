/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics, not served here): keeps its
 * parameters and logs the hits sent through it; nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();
    private boolean adIdCollection;
    private boolean exceptionReporting;

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setLocation(String location) {
        params.put("&dl", location);
    }

    public void setTitle(String title) {
        params.put("&dt", title);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        adIdCollection = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    /** A hit: the tracker's parameters with the hit's own on top. */
    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.d("Analytics", all.toString());
    }
}
