package kr.co.bratavex.omb.nftf.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen-size conversions and the small text helpers the screens share: empty-safe values, card
 * number masking, amount grouping and image paths. decode hands its input back unchanged.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** A code without surrounding blanks; "" for none. */
    public static String normalizeCode(String code) {
        return orEmpty(code).trim();
    }

    /** Keeps the first six and last four digits of a card number and masks the rest, e.g. 1234-56**-****-7890. */
    public static String maskCardNumber(String cardNo) {
        String digits = orEmpty(cardNo).replaceAll("\\D", "");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) b.append('-');
            b.append(i < 6 || i >= digits.length() - 4 ? digits.charAt(i) : '*');
        }
        return b.toString();
    }

    /** An integer with thousands separators, e.g. -1234567 gives -1,234,567; other text is kept as it is. */
    public static String formatNumber(String number) {
        String s = orEmpty(number).trim().replace(",", "");
        if (!s.matches("-?\\d+")) return orEmpty(number);
        boolean negative = s.startsWith("-");
        String digits = negative ? s.substring(1) : s;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) b.append(',');
            b.append(digits.charAt(i));
        }
        return (negative ? "-" : "") + b;
    }

    /** The leading number of an amount grouped by thousands, its unit kept, e.g. 15000won gives 15,000won. */
    public static String formatAmount(String amount) {
        String s = orEmpty(amount).trim();
        int end = 0;
        while (end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == ',' || (end == 0 && s.charAt(0) == '-'))) end++;
        return formatNumber(s.substring(0, end)) + s.substring(end);
    }

    /** An image path to put after the image base URL: forward slashes, one leading slash. */
    public static String toImagePath(String path) {
        String p = orEmpty(path).trim().replace('\\', '/');
        while (p.startsWith("/")) p = p.substring(1);
        return "/" + p;
    }

    public static String resolveImageName(String name) {
        return toImagePath(name);
    }

    /** A URL as the server sent it in HTML: entities of '&' undone, blanks trimmed; "" for none. */
    public static String resolveUrl(String url) {
        return orEmpty(url).trim().replace("&amp;", "&");
    }

    public static String decode(Object value) {
        return (String) value;
    }
}
