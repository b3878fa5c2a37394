package org.alvivik.mobile.util;

import android.util.Log;

import org.alvivik.mobile.CommonPreferences;

/**
 * 로그 출력 유틸. CommonRepository.setLogUtil 로 교체할 수 있다.
 */
public class LogUtil {
    public void info(String message) {
        Log.i(CommonPreferences.getLogTag(), String.valueOf(message));
    }

    public void warn(String message) {
        Log.w(CommonPreferences.getLogTag(), String.valueOf(message));
    }

    public void error(String message, Throwable t) {
        Log.e(CommonPreferences.getLogTag(), String.valueOf(message), t);
    }
}
