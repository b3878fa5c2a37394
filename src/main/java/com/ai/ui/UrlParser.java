package com.ai.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The address in a bridge result (JsCallHandler): its first http(s) URL, or the result as it is. */
public final class UrlParser {
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    private UrlParser() {
    }

    public static String extractUrl(String result) {
        Matcher m = URL.matcher(result);
        return m.find() ? m.group() : result;
    }
}
