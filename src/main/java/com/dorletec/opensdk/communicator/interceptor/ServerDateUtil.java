/*
 * Reads one response header and turns its date text into epoch milliseconds, returning 0 for a
 * null response, a missing or short (four characters or fewer) value, or text that fails to parse.
 * The header name and the date pattern are built by StringDecryptor from char keys, and the
 * parser's time zone comes from the value's last three characters. The static block and
 * getDateTime also rewrite the shared public counters through arithmetic checks whose outcome
 * never reaches the returned time.
 */
package com.dorletec.opensdk.communicator.interceptor;

import android.text.TextUtils;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.opensdk.utility.KonaLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;

public class ServerDateUtil {
    private static final String logTag;

    public static int stateFlag;
    public static int stateCounter;
    private static final String encodedNameA;

    private static final String decryptedText;
    private static final String encodedNameB;

    public static int stepOne = 1;

    public static int checkDivisor = 2;

    static {
        stateCounter = 38;
        // A key is a char, so only the low 16 bits of each provider value XORed with its constant
        // reach StringDecryptor.
        char keyA = (char) (XorKeyProviderA.nextInt() ^ 0x79c0994e);
        char keyB = (char) (XorKeyProviderA.nextInt() ^ 0x79c09926);
        encodedNameA = StringDecryptor.decrypt("", keyA, keyB);
        stateCounter = getSix();
        // With stateCounter at 6 and stepOne at 1, (6+1)*6 = 42 and 42 % 2 = 0, so this branch
        // runs only when stateFlag is non-zero.
        if ((stateCounter + stepOne) * stateCounter % getTwo() != stateFlag) {
            stateCounter = 86;
            stateFlag = getSix();
        }
        char keyC = (char) (XorShiftRandom.nextInt() ^ 0x52f19294);
        int keySeed = XorKeyProviderA.nextInt();
        int counter = stateCounter;
        if (counter * (getOne() + counter) % checkDivisor != 0) {
            stateCounter = getSix();
            stateFlag = 88;
        }
        char keyD = (char) (keySeed ^ 0x79c09922);
        decryptedText = StringDecryptor.decrypt("", keyC, keyD);
        encodedNameB = StringDecryptor.decrypt("",
                (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc0b),
                (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb2));
        logTag = "";
    }

    public static long getDateTime(Response response) {
        if (getSix() * (stepOne + getSix()) % checkDivisor != 0) {
            stateCounter = getSix();
            stateFlag = getSix();
        }
        if(response == null) return 0;
        String time = response.header(StringDecryptor.decrypt("", (char) (XorShiftRandom.nextInt() ^ 0x52f19267), (char) (XorShiftRandom.nextInt() ^ 0x52f1926d)));
        // Requiring five or more characters keeps the three-character substring taken below in
        // range.
        if(TextUtils.isEmpty(time) || time.length() <= 4) return 0;
        SimpleDateFormat fulldf = new SimpleDateFormat(StringDecryptor.decryptWithThreeKeys("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099cc), (char) (XorKeyProviderA.nextInt() ^ 0x79c09998), (char) (XorShiftRandom.nextInt() ^ 0x52f1926c)), Locale.US);
        if (getSix() * (stepOne + getSix()) % checkDivisor != 0) {
            stepOne = 38;
        }
        // Strict parsing makes an out-of-range field throw ParseException instead of rolling over
        // into the next unit.
        fulldf.setLenient(false);
        // The time zone is taken from the last three characters of the header value
        String timezone = time.substring(time.length()-3, time.length());
        if (stateCounter * (stepOne + stateCounter) % checkDivisor != stateFlag) {
            stateCounter = 16;
            stateFlag = getSix();
        }
        // TimeZone.getTimeZone gives GMT for an unrecognised ID, so an unknown suffix is parsed as
        // GMT rather than failing.
        fulldf.setTimeZone(TimeZone.getTimeZone(timezone));
        try {
            return fulldf.parse(time).getTime();
        } catch (ParseException e) {
            KonaLog.d(logTag, e);
        }

        return 0;
    }

    public static int getSix() {
        return 6;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }
}
