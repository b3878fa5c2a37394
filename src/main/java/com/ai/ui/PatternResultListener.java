/*
 * Relays pattern input results to the host's drawPatternHandler as messages. Success sends what 0
 * with the bytes turned into a String; an error logs the code and sends what 1 with the code boxed
 * as an Integer. The handler's receiver tells the two apart by what and must cast obj to match.
 */
package com.ai.ui;

import android.os.Handler;

import com.lordara.pattern.PatternListener;

import java.util.Objects;

import kr.co.bratavex.omb.data.welboard.DpstInfo;

public class PatternResultListener implements PatternListener {
    public final PatternInputHelper owner;

    public PatternResultListener(PatternInputHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(byte[] data) {
        // new String(byte[]) uses the platform default charset, which on Android is UTF-8.
        String result = new String(data);
        Handler handler = PatternInputHelper.getPatternHost(this.owner).drawPatternHandler;
        Handler handlerMessage = PatternInputHelper.getPatternHost(this.owner).drawPatternHandler;
        Objects.requireNonNull(PatternInputHelper.getPatternHost(this.owner));
        handler.sendMessage(handlerMessage.obtainMessage(0, result));
    }

    @Override
    public void onError(int errorCode) {
        AppLogger.logWarning(PatternInputHelper.getLogTag(this.owner), DpstInfo.xorDecodeString("") + errorCode);
        Handler handler = PatternInputHelper.getPatternHost(this.owner).drawPatternHandler;
        Handler handlerMessage = PatternInputHelper.getPatternHost(this.owner).drawPatternHandler;
        Objects.requireNonNull(PatternInputHelper.getPatternHost(this.owner));
        handler.sendMessage(handlerMessage.obtainMessage(1, Integer.valueOf(errorCode)));
    }
}
