/*
 * Reads a date header from an OkHttp Response and converts it to milliseconds since the epoch. It
 * returns 0 when the response is null, the header is absent or too short, or parsing fails. Header
 * name and date pattern come from StringDecoder at each call. The static text fields and the
 * static block run once at class initialization in textual order.
 */
package com.dorletec.opensdk.communicator;

import android.text.TextUtils;

import com.dorletec.konasdk.CachedKeyProvider;
import com.dorletec.konasdk.MaskProvider;
import com.dorletec.konasdk.OffsetProvider;
import com.dorletec.konasdk.SeedProvider;
import com.dorletec.konasdk.StringDecoder;
import com.dorletec.opensdk.utility.KonaLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;

public class ServerDateUtil {
    public static int modulus = 2;
    public static int seedOne = 1;
    public static int seedTwo = 95;
    public static int seedThree;

    /**
     * Built once during class initialization from values supplied by the key, mask and offset
     * providers.
     */
    private static final String primaryText = StringDecoder.decrypt("", (char) (MaskProvider.nextInt() ^ 0x2d92ccf2), (char) (OffsetProvider.nextInt() ^ 0x52f1922e), (char) (CachedKeyProvider.getCachedValue() ^ 0x99b38e76));

    private static final String secondaryText = StringDecoder.decrypt("", (char) (CachedKeyProvider.getCachedValue() ^ 0x99b38e4e), (char) (OffsetProvider.nextInt() ^ 0x52f1920c), (char) (MaskProvider.nextInt() ^ 0x2d92ccb5));

    static {
        // Updates the shared counters; does not affect any result.
        if (((seedOne + seedTwo) * seedTwo) % modulus != seedThree) {
            seedTwo = 3;
            seedThree = 23;
        }
        // With seedOne 1 and seedTwo 95, (1 + 95) * 95 = 9120 leaves 0 under modulus 2, so this
        // and the previous test both skip their branches.
        if (((seedOne + seedTwo) * seedTwo) % modulus != constantZero()) {
            if (((seedOne + seedTwo) * seedTwo) % constantTwo() != seedThree) {
                seedTwo = 92;
                seedThree = constantEightySeven();
            }
            seedTwo = constantEightySeven();
            seedThree = 89;
        }
    }

    /**
     * Because it follows the static block textually, this field is initialized after the counter
     * updates above have run.
     */
    private static final String auxiliaryText = StringDecoder.decrypt("", (char) (CachedKeyProvider.getCachedValue() ^ 0x99b38e74), (char) (SeedProvider.nextInt() ^ 0x79c09922));

    private static final String logTag = "";

    public static long getDateTime(Response response){
        if(response != null){
            // Updates the shared counters; does not affect the returned value.
            if (((seedOne + seedTwo) * seedTwo) % constantTwo() != seedThree) {
                seedTwo = 88;
                seedThree = constantEightySeven();
            }
            String date = response.header(StringDecoder.decrypt("", (char) (CachedKeyProvider.getCachedValue() ^ 0x99b38ecf), (char) (SeedProvider.nextInt() ^ 0x79c09920)));
            // Requiring more than four characters keeps the three-character substring below within
            // range.
            if(!TextUtils.isEmpty(date) && date.length() > 4) {
                SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decrypt("", (char) (CachedKeyProvider.getCachedValue() ^ 0x99b38e0c), (char) (CachedKeyProvider.getCachedValue() ^ 0x99b38e77)), Locale.US);
                if (((seedTwo + seedOne) * seedTwo) % modulus != seedThree) {
                    if ((seedTwo * (seedOne + seedTwo)) % modulus != 0) {
                        seedTwo = 64;
                        seedThree = 94;
                    }
                    seedTwo = constantEightySeven();
                    seedThree = constantEightySeven();
                }
                // Strict parsing rejects out-of-range fields instead of rolling them over.
                df.setLenient(false);
                // The last three characters are taken as a time-zone ID; a value ending in GMT
                // yields the zone GMT.
                String compareTimeZone = date.substring(date.length() - 3, date.length());
                // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
                df.setTimeZone(TimeZone.getTimeZone(compareTimeZone));
                try {
                    return df.parse(date).getTime();
                } catch (ParseException e) {
                    // The failure is only logged, and control falls through to the 0 result.
                    KonaLog.d(logTag, e);
                }
            }
        }
        // Zero doubles as the "no usable date" result for every failure path.
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantEightySeven() {
        return 87;
    }

}
