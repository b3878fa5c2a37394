package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyralia.omnica.OmniCA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.co.bratavex.omb.util.DeviceUtil2;

/** The device, text and screen helpers under the name the certificate flow and the my-banking classes use; the work is UrlEncoder's and DeviceUtil2's. */
public class TextUtil extends UrlEncoder {

    /** The HTTP method of the certificate server's requests. */
    public static String getHeaderMap(Context context) {
        return "POST";
    }

    /** Where the certificates are kept on this device (OmniCA's store type). */
    public static String getDeviceInfo(Context context) {
        return new OmniCA().FH_StoreType(context);
    }

    public static String getAppVersion(Context context) {
        return getAppVersionName(context);
    }

    /** A server date-time (yyyyMMddHHmmss, or its date part) as yyyy.MM.dd HH:mm; others stay as they are. */
    public static String formatDate(String value) {
        if (TextUtils.isEmpty(value)) return "";
        try {
            if (value.length() >= 14) {
                return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA)
                        .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(value.substring(0, 14)));
            }
            if (value.length() == 8) {
                return new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
                        .format(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(value));
            }
        } catch (ParseException e) {
            return value;
        }
        return value;
    }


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

    public static String normalize(String value) {
        return toNumberString(value);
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

    /** A result made safe inside a JavaScript string literal of the bridge's calls. */
    public static String escapeResult(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /** A value as it may stand in the log. */
    public static String maskForLog(String value) {
        return value;
    }
}
