package org.alvivik.mobile.util;

import android.content.Context;

/**
 * dp, px 단위 변환
 */
public class DimensionUtil {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
