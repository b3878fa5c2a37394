package com.dalvebex.reader;

import com.dalvebex.idcr.data.Rect;

import java.util.List;

/** Text forms of scan data for the upload. */
public final class Utils {
    private Utils() {
    }

    /** "left,top,right,bottom" of each rectangle, joined by '|'; "" for none. */
    public static String convertRectInfoToString(List<Rect> rects) {
        StringBuilder b = new StringBuilder();
        if (rects != null) {
            for (Rect r : rects) {
                if (b.length() > 0) b.append('|');
                b.append(r.left).append(',').append(r.top).append(',').append(r.right).append(',').append(r.bottom);
            }
        }
        return b.toString();
    }
}
