package com.quarira.transkey;

import android.content.Context;
import android.view.View;

/**
 * Whether keypads are re-arranged (their blank keys put at random places) when they are made,
 * the making of the controllers' keypad view, and spoken announcements.
 */
public class KeypadArranger {
    private static boolean reArrange = true;

    public static void arrange(Context context, boolean reArrange) {
        KeypadArranger.reArrange = reArrange;
    }

    static boolean isReArrange() {
        return reArrange;
    }

    public static KeypadView create(int style, Context context, IntentSettings options, boolean reArrange,
            StringBuffer layoutSequence) {
        return new KeypadView(context, options, reArrange, layoutSequence);
    }

    public static void announce(View view, String text) {
        view.announceForAccessibility(text);
    }
}
