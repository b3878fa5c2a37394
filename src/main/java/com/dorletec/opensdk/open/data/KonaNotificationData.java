/*
 * Holds a notification's title, message, type and a payload object as one serializable value, with
 * getters, setters and a toString that joins all four. Each accessor also computes int values from
 * the const helpers, but every result is either discarded or feeds a test whose outcome is fixed,
 * so the accessors act as a plain field read or write. The static initializer sets
 * EXTRA_KONA_NOTIFICATION_DATA once, when the class loads, from StringDecryptor and key values.
 * toString builds its literal pieces the same way.
 */
package com.dorletec.opensdk.open.data;

import com.dorletec.konasdk.CipherKey;
import com.dorletec.konasdk.CipherMask;
import com.dorletec.konasdk.KeyStream;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.opensdk.open.enums.KonaNotificationType;

import java.io.Serializable;

public class KonaNotificationData implements Serializable {
    /**
     * Only the static initializer assigns it, but it is public and non-final, so any code can
     * overwrite it later.
     */
    public static String EXTRA_KONA_NOTIFICATION_DATA;
    private String title;
    private String message;
    /**
     * It is typed as Object, so serializing this class succeeds only if the held object is itself
     * Serializable or null; otherwise writeObject throws NotSerializableException.
     */
    private Object mKonaNotificationData;
    private KonaNotificationType mKonaNotificationType;

    public Object getKonaNotificationData() {
        Object result = this.mKonaNotificationData;
        int seed = constFiftySeven();
        int product = seed * (constOne() + seed);
        int divisor = constTwo();
        // 57 * 58 = 3306, and any n * (n + 1) is even, so this test always holds and the method
        // returns here; the code below is never reached.
        if (product % divisor == 0) {
            return result;
        }
        int sum = constFiftySeven() + constOne();
        int parity = sum * constFiftySeven() % constTwo();
        int zero = constZero();
        if (parity != zero) {
            int seed2 = constFiftySeven();
            int parity2 = seed2 * (constOne() + seed2) % constTwo();
        }
        return result;
    }

    public KonaNotificationType getKonaNotificationType() {
        KonaNotificationType result = this.mKonaNotificationType;
        int sum = constFiftySeven() + constOne();
        int factor = constFiftySeven();
        int parity = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
        constZero();
        int product = sum * factor;
        // sum * factor is 58 * 57 = 3306, which is even, so this branch never runs and the field
        // read above is returned unchanged.
        if (product % constTwo() != constZero()) {
            int parity2 = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
            constZero();
        }
        return result;
    }

    public String getMessage() {
        int seed = constFiftySeven();
        int parity = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
        constZero();
        int parity2 = (seed + constOne()) * constFiftySeven() % constTwo();
        constZero();
        // The arithmetic around this read has no effect, so the result is the stored field, or
        // null if setMessage was never called.
        String result = this.message;
        int seed2 = constFiftySeven();
        int parity3 = seed2 * (constOne() + seed2) % constTwo();
        return result;
    }

    public String getTitle() {
        // (57 + 1) * 57 % 2 is 0, so this block never runs.
        if ((constFiftySeven() + constOne()) * constFiftySeven() % constTwo() != constZero()) {
            int parity = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
            constZero();
        }
        String result = this.title;
        int seed = constFiftySeven();
        int parity = seed * (constOne() + seed) % constTwo();
        return result;
    }

    public void setKonaNotificationData(Object konaNotificationData) {
        int seed = constFiftySeven();
        int parity = seed * (constOne() + seed) % constTwo();
        // parity is 3306 % 2 = 0, so the block is skipped and only the assignment below takes
        // effect.
        if (parity != 0) {
            int seed2 = constFiftySeven();
            int parity2 = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
            constZero();
            int parity3 = (seed2 + constOne()) * constFiftySeven() % constTwo();
            constZero();
        }
        this.mKonaNotificationData = konaNotificationData;
    }

    public void setKonaNotificationType(KonaNotificationType konaNotificationType) {
        int seed = constFiftySeven();
        int parity = seed * (constOne() + seed) % constTwo();
        int parity2 = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
        constZero();
        int seed2 = constFiftySeven();
        int parity3 = seed2 * (constOne() + seed2) % constTwo();
        // The value is stored as given; null is accepted and appears as null in toString.
        this.mKonaNotificationType = konaNotificationType;
    }

    public void setMessage(String str) {
        int parity = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
        constZero();
        int seed = constFiftySeven();
        int parity2 = seed * (constOne() + seed) % constTwo();
        this.message = str;
    }

    public void setTitle(String str) {
        int counter = 2;
        // The field is assigned before the loop, so the value is kept however the block below
        // exits.
        this.title = str;
        try {
            while (true) {
                // A negative size throws NegativeArraySizeException on the first pass, and the
                // outer catch returns, so the inner division loop never runs.
                int[] array = new int[-1];
                try {
                    while (true) {
                        counter /= 0;
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    static {
        // Both chars are derived from the CipherKey and CipherMask values and passed to
        // StringDecryptor.decrypt, whose result becomes the extra's name.
        char first = (char) (CipherKey.getKey() ^ 0x99b38eb9);
        int mask = CipherMask.getMask();
        char second = (char) (mask ^ 0x52f1926d);
        int seed = constFiftySeven();
        int product = seed * (constOne() + seed);
        int divisor = constTwo();
        int parity = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
        constZero();
        int remainder = product % divisor;
        // This runs once per class load, before any other code can read the field.
        EXTRA_KONA_NOTIFICATION_DATA = StringDecryptor.decrypt("", first, second);
        try {
            // throw null raises NullPointerException, which the empty catch swallows, so class
            // initialization still completes normally.
            throw null;
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        // The output is a decrypted prefix, the type, a decrypted separator, the payload, a third
        // decrypted piece, the title, a quote, a fourth decrypted piece, the message, a quote and
        // a closing brace; null fields are written as the text null.
        StringBuilder builder = new StringBuilder()
                .append(StringDecryptor.decrypt("", (char) (KeyStream.nextKey() ^ 0x2d92cc90), (char) (CipherMask.getMask() ^ 0x52f1926b)))
                .append(this.mKonaNotificationType)
                .append(StringDecryptor.decrypt("", (char) (KeyStream.nextKey() ^ 0x2d92cc4b), (char) (CipherKey.getKey() ^ 0x99b38e7a)))
                .append(this.mKonaNotificationData);
        // Key values are fetched again on every call; nothing is cached between toString calls.
        int key = CipherKey.getKey();
        int parity = (constFiftySeven() + constOne()) * constFiftySeven() % constTwo();
        constZero();
        char first = (char) (key ^ 0x99b38ea8);
        char second = (char) (KeyStream.nextKey() ^ 0x2d92cc6b);
        int streamKey = KeyStream.nextKey();
        int seed = constFiftySeven();
        int parity2 = seed * (constOne() + seed) % constTwo();
        char third = (char) (streamKey ^ 0x2d92ccb5);
        builder.append(StringDecryptor.decryptChars("", first, second, third)).append(this.title);
        int seed2 = constFiftySeven();
        int parity3 = seed2 * (constOne() + seed2) % constTwo();
        builder.append('\'');
        char fourth = (char) (CipherMask.getMask() ^ 0x52f1922d);
        return builder.append(StringDecryptor.decryptChars("", fourth, (char) (CipherMask.getMask() ^ 0x52f19209), (char) (CipherKey.getKey() ^ 0x99b38e75))).append(this.message).append('\'').append('}').toString();
    }

    /**
     * These constant helpers feed every test above. Changing constTwo or constZero would change
     * those fixed outcomes, so that, for example, getKonaNotificationData could fall through to
     * its later code.
     */
    public static int constZero() {
        return 0;
    }

    public static int constOne() {
        return 1;
    }

    public static int constFiftySeven() {
        return 57;
    }

    public static int constTwo() {
        return 2;
    }
}
