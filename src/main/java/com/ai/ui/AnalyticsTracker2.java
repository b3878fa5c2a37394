/*
 * Wraps FirebaseAnalytics behind one lazily created instance so callers can set user properties
 * and log events whose parameters are packed into a Bundle under keys produced by two decoder
 * helpers. Most logging methods fetch the FirebaseAnalytics instance from the supplied Context and
 * store it in the shared field before logging. setUserProperty and logEventAttributes use that
 * field as it stands. logScreenView writes a stored preference flag and then routes through
 * logEvent.
 */
package com.ai.ui;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;

public class AnalyticsTracker2 {
    private static AnalyticsTracker2 instance;

    /**
     * Shared by all methods and null until initialize, logEvent, logEventWithParams or
     * logEventDetails has run; calling setUserProperty or logEventAttributes before that throws
     * NullPointerException.
     */
    private FirebaseAnalytics firebaseAnalytics;


    private final String placeholder;


    public void initialize(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setUserProperty(String key, String value) {
        firebaseAnalytics.setUserProperty(key, value);
    }

    /**
     * Logs an event with one parameter to Firebase
     */
    public void logEvent(Context context, String category, String name) {
        // Fetching the instance again here lets this method work without a prior initialize call.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(LiveImageResMessage.decodeString(""), name);
        // The category argument becomes the Firebase event name, and name travels as the only
        // parameter.
        firebaseAnalytics.logEvent(category, params);
    }

    /*
    * Logs an event with two parameters to Firebase
    * */
    public void logEventWithParams(Context context, String category, String parameter, String value) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle eventParams = new Bundle();
            eventParams.putString(StringDecoder.decodeXor((Object) ""), parameter);
            eventParams.putString(LiveImageResMessage.decodeString(""), value);
            firebaseAnalytics.logEvent(category, eventParams);
    }

    /*
     * Logs a fixed event with three parameters; uses the current analytics instance
     * */
    public void logEventAttributes(Context context, String category, String name, String value) {
        Bundle params = new Bundle();
        params.putString(LiveImageResMessage.decodeString(""), category);
        params.putString(StringDecoder.decodeXor((Object) ""), name);
        params.putString(LiveImageResMessage.decodeString(""), value);
        // Unlike logEvent, category is sent as a parameter here, because the event name is the
        // literal shown rather than an argument.
        firebaseAnalytics.logEvent("", params);
    }

    /*
     * Logs a fixed event with three parameters to Firebase
     * */
    public void logEventDetails(Context context, String parameter1, String value1, String value2) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(StringDecoder.decodeXor((Object) ""), parameter1);
        params.putString(LiveImageResMessage.decodeString(""), value1);
        params.putString(StringDecoder.decodeXor((Object) ""), value2);
        firebaseAnalytics.logEvent("", params);
    }

    /*
     * Saves a preference value and logs the matching event
     * */
    public void logScreenView(Context context) {
        // The preference flag is written before the event is logged, so it is stored even when
        // nothing has initialized the analytics field.
        PrefsHelper.putString(context, "",  TrackingKeys.firebaseKeyPref, TrackingKeys.trueValue);
        logEvent(context, TrackingKeys.newMembershipKey, TrackingKeys.newMembershipKey2);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares the firebaseAnalytics field.
     */
    public static AnalyticsTracker2 getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker2();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private AnalyticsTracker2() {
        placeholder = "";
    }
}
