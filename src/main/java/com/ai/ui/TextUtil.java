package com.ai.ui;

import android.content.Context;
import android.view.View;

import kr.co.bratavex.omb.util.DeviceUtil2;

/** Text and screen helpers under the name the my-banking classes call; the work is UrlEncoder's and DeviceUtil2's. */
public class TextUtil {

    /** The value, or "" for null. */
    public static String nvl(String value) {
        return value == null ? "" : value;
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return UrlEncoder.parseIntOr(value, defaultValue);
    }

    /** Only the digits of a value. */
    public static String toNumberString(String value) {
        return UrlEncoder.sanitizeNumeric(value);
    }

    public static String sanitize(String url) {
        return DeviceUtil2.sanitize(url);
    }

    public static String normalizeUrl(String url) {
        return DeviceUtil2.normalizeUrl(url);
    }

    public static int getScreenHeight(Context context) {
        return UrlEncoder.getScreenHeight(context);
    }

    public static boolean isVisibleBelow(View view, int pos) {
        return UrlEncoder.isViewVisibleBelow(view, pos);
    }
}
