package com.dalvebex.idcr;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Drawing helpers for overlay views. */
public final class Util {
    private Util() {
    }

    /** Sets the paint up for guide text: filled bold white text with a dark shadow. */
    public static void setupTextPaintStyle(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setShadowLayer(3f, 1f, 1f, 0xFF000000);
    }
}
