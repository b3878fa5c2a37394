/*
 * Shared, lazily created timer that logs elapsed seconds through Logger2.logInfo. start records
 * the session start only while lastTime is 0, and every call resets the lap mark. logLap logs the
 * time since the previous mark, and for one decoded message it also logs the total since start.
 */
package com.quarira.transkey.support;

import com.quarira.transkey.PopupWindows;

public class StopWatch {
    private static String tag = "";

    private long startTime;
    private long currentTime;
    private long lastTime = 0;
    private static StopWatch instance;

    private StopWatch() {
    }

    public void start() {
        // Only the first start sets startTime; later calls just move the lap mark.
        if (lastTime == 0) {
            Logger2.logInfo(tag, PopupWindows.decrypt(""));
            startTime = System.currentTimeMillis();
        }

        lastTime = System.currentTimeMillis();
    }

    public void logLap(String message) {
        currentTime = System.currentTimeMillis();
        // Milliseconds are divided by 1000, so a 1500 ms lap logs 1.5; before any start, lastTime
        // is 0, so the lap counts from the epoch and lastTime stays 0.
        Logger2.logInfo(tag, PopupWindows.decrypt("") + (double)(currentTime - lastTime) / 1000 + PopupWindows.decrypt("") + message);
        if (lastTime != 0)
            lastTime = currentTime;

        if (message.equals(PopupWindows.decrypt(""))) {
            Logger2.logInfo(tag, PopupWindows.decrypt("") + (double)(currentTime - startTime) / 1000 + PopupWindows.decrypt(""));
        }
    }

    public static StopWatch getInstance() {
        if (instance == null)
            instance = new StopWatch();

        return instance;
    }
}
