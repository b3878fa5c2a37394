package com.ai.ui;

/**
 * Decoder of hidden strings (the encoded text is not known here, so it hands its input back) and
 * the web bridge's call ids: a call's id is the name of the page function that a URL calls, and
 * a page's answer is "id/data".
 */
public class ResourceUtils {
    public static String decode(String value) {
        return value;
    }

    public static String decodeText(Object value) {
        return (String) value;
    }

    public static String decodeKey(Object value) {
        return (String) value;
    }

    /** "javascript:Bridge._fetchQueue();" gives "_fetchQueue". */
    public static String callbackIdFromUrl(String url) {
        String call = url.startsWith("javascript:") ? url.substring("javascript:".length()) : url;
        int end = call.indexOf('(');
        call = end < 0 ? call : call.substring(0, end);
        return call.substring(call.lastIndexOf('.') + 1);
    }

    public static String parseCallbackId(String result) {
        int slash = result.indexOf('/');
        return slash < 0 ? result : result.substring(0, slash);
    }

    public static String parseResponseData(String result) {
        int slash = result.indexOf('/');
        return slash < 0 ? "" : result.substring(slash + 1);
    }
}
