/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton that offers string
 * put, get and clear-all. The file name and three public constants are built from mask values
 * XORed with fixed numbers and passed to StringDecoder. Each instance method first runs arithmetic
 * checks on the static counters, which only reassign those counters, then works on the
 * preferences. Callers get the instance through getInstance; the Context from the first call picks
 * the file.
 */
package com.dorletec.opensdk.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorletec.konasdk.AlphaMask;
import com.dorletec.konasdk.BetaMask;
import com.dorletec.konasdk.DeltaMask;
import com.dorletec.konasdk.GammaMask;
import com.dorletec.konasdk.StringDecoder;

/**
 * 공유 변수 모듈. 싱글톤 패턴으로, 앱 내에서 공유하는 변수 모듈을 사용한다.
 */
public class KonaPaySharedPreference {

    /**
     * Divisor for every counter check. Any n*(n+1) is even, so with modulus 2 the remainder is 0,
     * for example 64*65=4160 and 4160%2=0. This still holds after int overflow, because wraparound
     * keeps parity. A modulus of 0 would make these checks throw ArithmeticException.
     */
    public static int modulus = 2;

    public static int increment;

    private static KonaPaySharedPreference instance;

    public static final String NFC_SUPPORT;

    // 내부 상태 카운터 (값 자체는 동작에 영향을 주지 않음)
    public static int counterA;

    public static int counterB;

    public static final String STORAGE_KEY_DIVERSIFIER;

    public static final String DEVICE_UUID;

    /**
     * Built for each instance from three mask-derived chars; no shown method reads it.
     */
    private final String encodedLabel = StringDecoder.decodeWithThreeChars("",
            (char) (AlphaMask.mask() ^ 0x99b38e19),
            (char) (BetaMask.mask() ^ 0x52f192f0),
            (char) (GammaMask.mask() ^ 0x2d92ccb3));

    private SharedPreferences preferences;

    static {
        // Counters are set before the checks below use them. Each mask is read just before its
        // char is derived.
        counterA = 64;
        increment = 1;
        NFC_SUPPORT = StringDecoder.decodeWithTwoChars("",
                (char) (BetaMask.mask() ^ 0x52f192ce),
                (char) (AlphaMask.mask() ^ 0x99b38e71));
        int gammaMask = GammaMask.mask();
        if (counterA * (increment + counterA) % modulus != 0) {
            counterA = 62;
            counterB = getSixtyOne();
        }
        char first = (char) (gammaMask ^ 0x2d92cc7f);
        int alphaMask = AlphaMask.mask();
        if ((increment + counterA) * counterA % modulus != counterB) {
            counterA = getSixtyOne();
            counterB = getSixtyOne();
        }
        STORAGE_KEY_DIVERSIFIER = StringDecoder.decodeWithTwoChars("",
                first, (char) (alphaMask ^ 0x99b38e74));
        int nextAlphaMask = AlphaMask.mask();
        if ((increment + counterA) * counterA % modulus != counterB) {
            counterA = 81;
            counterB = 58;
        }
        DEVICE_UUID = StringDecoder.decodeWithThreeChars("",
                (char) (nextAlphaMask ^ 0x99b38e66),
                (char) (GammaMask.mask() ^ 0x2d92cce3),
                (char) (GammaMask.mask() ^ 0x2d92ccb7));
    }

    private KonaPaySharedPreference(Context context) {
        // MODE_PRIVATE limits the file to this app. Its name comes from two mask-derived chars.
        preferences = context.getSharedPreferences(StringDecoder.decodeWithTwoChars("",
                (char) (DeltaMask.mask() ^ 0x79c09931),
                (char) (AlphaMask.mask() ^ 0x99b38e70)), Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Contexts passed on
     * later calls are ignored.
     */
    public static synchronized KonaPaySharedPreference getInstance(Context context) {
        if (instance == null) {
            KonaPaySharedPreference preference = new KonaPaySharedPreference(context);
            int current = counterA;
            if (current * (increment + current) % modulus != 0) {
                counterA = getSixtyOne();
                increment = 59;
            }
            instance = preference;
        }
        return instance;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSixtyOne() {
        return 61;
    }

    public static int getZero() {
        return 0;
    }

    public void setString(String key, String value) {
        int a = counterA;
        int b = increment;
        int c = modulus;
        // These branches change only counterA and counterB; the put below runs whatever they
        // decide.
        if ((a + b) * a % c != counterB) {
            if ((b + a) * a % c != getZero()) {
                counterA = 9;
                counterB = 36;
            }
            counterA = 37;
            counterB = 27;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        int current = counterA;
        if (current * (getOne() + current) % modulus != 0) {
            counterA = getSixtyOne();
            counterB = 15;
        }
        editor.putString(key, value);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // failed write is not reported to the caller.
        editor.apply();
    }

    public String getString(String key) {
        int sixtyOne = getSixtyOne();
        if (sixtyOne * (increment + sixtyOne) % modulus != 0) {
            counterA = 62;
            counterB = getSixtyOne();
        }
        // A missing key yields an empty string rather than null.
        return preferences.getString(key, "");
    }

    public void removeAll() {
        SharedPreferences current = this.preferences;
        int a = counterA;
        int b = increment;
        int sum = a + b;
        int c = modulus;
        if ((b + a) * a % c != counterB) {
            counterA = 90;
            counterB = 30;
        }
        if (sum * a % c != counterB) {
            counterA = getSixtyOne();
            counterB = getSixtyOne();
        }
        if (current != null) {
            // clear() followed by apply() removes every key in this file, not only keys written
            // through setString.
            SharedPreferences.Editor editor = this.preferences.edit().clear();
            editor.apply();
        }
    }
}
