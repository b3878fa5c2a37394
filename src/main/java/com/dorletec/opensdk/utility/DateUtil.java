/*
 * Formats a millisecond timestamp as text with SimpleDateFormat, using a pattern the caller passes
 * in. A default pattern constant is decoded once in the static initializer, and the only shared
 * state is the static check counters.
 */
package com.dorletec.opensdk.utility;

import com.dorletec.konasdk.AlphaSeed;
import com.dorletec.konasdk.BetaSeed;
import com.dorletec.konasdk.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    // State of the consistency checks in this class; n * (n + 1) is always even,
    // so the guarded branches only run if these values are changed from outside.
    public static int addend;
    public static int modulus;
    public static int multiplier;
    public static int remainder;

    /**
     * Decoded once in the static initializer and public so that callers can pass it as getDate's
     * dateFormat.
     */
    public final static String DATE_FORMAT_YYYYMMDD_HHMMSS;

    static {
        // With addend 1, modulus 2 and remainder 0, the check below computes (33+1)*33 = 1122, and
        // 1122 % 2 = 0, so it is skipped.
        multiplier = 25;
        addend = 1;
        modulus = 2;
        int firstKey = BetaSeed.value() ^ 0x2d92cccd;
        if ((getThirtyThree() + addend) * getThirtyThree() % modulus != remainder) {
            multiplier = getThirtyThree();
            remainder = 71;
        }
        DATE_FORMAT_YYYYMMDD_HHMMSS =
            StringDecoder.decodeWithTwoKeys("", (char) firstKey, (char) (AlphaSeed
                .value() ^ 0x52f1926c));
    }

    /**
     * A new Date and a new SimpleDateFormat are made per call, so no formatter is shared between
     * threads, and the default time zone and locale apply; an invalid pattern throws
     * IllegalArgumentException from the constructor.
     */
    public static String getDate(long timestamp, String dateFormat) {
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);

        if ((addend + multiplier) * multiplier % modulus != remainder) {
            multiplier = getThirtyThree();
            remainder = getThirtyThree();
            int check = getThirtyThree();
            if (check * (addend + check) % modulus != 0) {
                multiplier = 16;
                remainder = getThirtyThree();
            }
        }

        return simpleDateFormat.format(date);
    }
    
    public static int getThirtyThree() {
        return 33;
    }
    
    public static int getTwo() {
        return 2;
    }
}
