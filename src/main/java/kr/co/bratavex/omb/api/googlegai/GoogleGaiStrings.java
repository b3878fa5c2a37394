package kr.co.bratavex.omb.api.googlegai;

import android.util.Log;

/**
 * The app's Google Analytics events, and the decoder of the hidden strings near them. Analytics
 * is an outside service that is not rebuilt here: an event is written to the device log. The
 * strings stand as "" and no decoder is written: the text comes back as it is given.
 */
public class GoogleGaiStrings {
    private static final GoogleGaiStrings instance = new GoogleGaiStrings();

    public static GoogleGaiStrings getInstance() {
        return instance;
    }

    public static String decode(String text) {
        return text;
    }

    public void sendEvent(String screen, String category, String label) {
        Log.i("GA", screen + " " + category + " " + label);
    }
}
