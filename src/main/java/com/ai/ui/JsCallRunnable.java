/*
 * Calls a JavaScript function in the holder's WebView with two string arguments by loading a
 * javascript: URL, escaping each argument first.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;

public class JsCallRunnable implements Runnable {
    public final String firstArg;
    public final WebViewHolder holder;
    public final String functionName;
    public final String secondArg;

    public JsCallRunnable(WebViewHolder webViewHolder, String functionName, String firstArg, String secondArg) {
        this.holder = webViewHolder;
        this.functionName = functionName;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        holder.webView.loadUrl("javascript:" + functionName + ResBody.decodeString("") + escapeJs(firstArg) + SecureKeypad.decodeXorString("") + escapeJs(secondArg) + ResBody.decodeString(""));
    }

    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
