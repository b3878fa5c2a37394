package kr.co.bratavex.omb.util;

import android.text.TextUtils;
import android.widget.TextView;

/** Text that fits the room a view gives it. */
public class TextUtil {

    private TextUtil() {
    }

    /** The text cut with an ellipsis at the end where it is wider than maxWidth in the view's paint. */
    public static String ellipsize(String text, TextView view, float maxWidth) {
        return TextUtils.ellipsize(text, view.getPaint(), maxWidth, TextUtils.TruncateAt.END).toString();
    }
}
