package org.alvivik.mobile.data.source;

import android.content.Context;

/**
 * 문자열 리소스 접근 객체
 */
public class ResStringDAO {
    private final Context context;

    public ResStringDAO(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
