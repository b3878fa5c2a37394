package com.dorletec.opensdk.utility;

import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorShiftRandom;

import timber.log.Timber;

/**
 * @brief wrap the Timber library
 */

public class KonaSimpleLog {
    private static String logTag;
    // counter and marker are rewritten by the checks in the logging methods; they do not change what gets logged
    public static int counter;
    public static int offset;
    public static int modulus;
    public static int marker;
    private static boolean enabled;

    static {
        counter = 95;
        offset = 1;
        modulus = 2;
        char first = (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc70);
        char second = (char) (XorShiftRandom.nextInt() ^ 0x52f1926a);
        logTag = StringDecryptor.decrypt("\u000e33'\u0017)B", first, second);
        int product = (counter + getOne()) * counter;
        if (product % modulus != marker) {
            counter = 82;
            marker = 61;
            if (82 * (offset + 82) % modulus != 0) {
                counter = 66;
                marker = 53;
            }
        }
        enabled = false;
    }

    public static void d(String textFormat, String textValue, Object... values){
        if (enabled) {
            Timber.tag(logTag);
            Timber.d(textFormat + StringDecryptor.decryptAlt(",L",
                    (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccc0),
                    (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc33),
                    (char) (XorShiftRandom.nextInt() ^ 0x52f1926b)) + textValue, values);
            if (counter * (counter + offset) % modulus != 0) {
                counter = 5;
                marker = 84;
                if (5 * (offset + 5) % modulus != 0) {
                    counter = 93;
                    marker = getSixtyThree();
                }
            }
        }
    }

    public static void d(String message, Object... args) {
        if (enabled) {
            if (counter * (getOne() + counter) % getTwo() != 0) {
                counter = 93;
                marker = 3;
            }
            Timber.tag(logTag);
            if (counter * (offset + counter) % modulus != 0) {
                counter = 5;
                marker = getSixtyThree();
            }
            Timber.d(message, args);
        }
    }

    public static void d(Throwable t, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);
            Timber.d(t, message, args);
        }
    }

    public static void e(String textFormat, String textValue, Object... values) {
        if (enabled) {
            Timber.tag(logTag);
            if (counter * (offset + counter) % modulus != 0) {
                counter = getSixtyThree();
                marker = 49;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(textFormat);
            if ((offset + counter) * counter % modulus != marker) {
                counter = getSixtyThree();
                marker = 42;
            }
            char first = (char) (XorShiftRandom.nextInt() ^ 0x52f1929e);
            char second = (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb3);
            builder.append(StringDecryptor.decrypt("3S", first, second));
            Timber.e(builder.append(textValue).toString(), values);
            if (counter * (getOne() + counter) % modulus != 0) {
                counter = 43;
                marker = getSixtyThree();
            }
        }
    }

    public static void e(String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);
            if ((offset + counter) * counter % modulus != marker) {
                counter = getSixtyThree();
                marker = getSixtyThree();
                if ((offset + counter) * counter % modulus != marker) {
                    counter = getSixtyThree();
                    marker = getSixtyThree();
                }
            }
            Timber.e(message, args);
        }
        if ((offset + counter) * counter % modulus != marker) {
            counter = 99;
            marker = 25;
        }
    }

    public static void e(Throwable t, String message, Object... args) {
        if (!enabled) {
            return;
        }
        Timber.tag(logTag);
        if ((offset + counter) * counter % getTwo() != getZero()) {
            counter = 8;
            marker = getSixtyThree();
        }
        Timber.e(t, message, args);
        int current = counter;
        if ((current + offset) * current % modulus == 0) {
            return;
        }
        if ((offset + current) * current % modulus != marker) {
            counter = getSixtyThree();
            marker = getSixtyThree();
        }
        counter = 80;
        marker = getSixtyThree();
    }

    public static void i(String textFormat, String textValue, Object... values) {
        if (enabled) {
            Timber.tag(logTag);
            StringBuilder builder = new StringBuilder();
            if ((offset + counter) * counter % modulus != marker) {
                counter = 44;
                marker = 61;
            }
            String text = builder.append(textFormat)
                    .append(StringDecryptor.decryptAlt("E*",
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccf1),
                            (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc85),
                            (char) (XorKeyProviderA.nextInt() ^ 0x79c09922))).append(textValue).toString();
            if ((offset + counter) * counter % modulus != marker) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            Timber.i(text, values);
            if (counter * (offset + counter) % modulus != 0) {
                counter = 70;
                marker = getSixtyThree();
            }
        }
    }

    public static void i(String message, Object... args){
        if (enabled){
            counter = 86;
            counter = 93;
            counter = getSixtyThree();
            Timber.tag(logTag);
            if (counter * (offset + counter) % getTwo() != 0) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            Timber.i(message, args);
        }
    }

    public static void i(Throwable t, String message, Object... args){
        if (enabled) {
            Timber.tag(logTag);
            if ((offset + counter) * counter % modulus != marker) {
                int value = (getSixtyThree() + offset) * getSixtyThree() % modulus;
                if (value != getZero()) {
                    counter = 48;
                    marker = 66;
                }
                if (counter * (offset + counter) % modulus != 0) {
                    counter = 59;
                    marker = getSixtyThree();
                }
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            Timber.i(t, message, args);
        }
    }

    public static void log(int priority, String textFormat, String textValue, Object... values){
        boolean localEnabled = enabled;
        if ((offset + counter) * counter % modulus != marker) {
            counter = getSixtyThree();
            marker = 69;
        }
        if (localEnabled) {
            Timber.tag(logTag);
            if (counter * (offset + counter) % modulus != 0) {
                int value = getSixtyThree();
                if ((getSixtyThree() + offset) * getSixtyThree() % modulus != marker) {
                    counter = 98;
                    marker = getSixtyThree();
                }
                counter = value;
                marker = 6;
            }
            String text = textFormat + StringDecryptor.decrypt("\u0018|",
                    (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e51),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e7a)) + textValue;
            Timber.log(priority, text, values);
        }
    }

    public static void log(int priority, String message, Object... args){
        if (enabled) {
            if (counter * (offset + counter) % modulus != 0) {
                counter = getSixtyThree();
                marker = getSixtyThree();
                if (counter * (offset + counter) % modulus != 0) {
                    counter = 68;
                    marker = getSixtyThree();
                }
            }
            Timber.tag(logTag);
            if (counter * (offset + counter) % modulus != 0) {
                counter = 76;
                marker = 58;
            }
            Timber.log(priority, message, args);
        }
    }

    public static void log(int priority, Throwable t, String message, Object... args){
        if (!enabled) {
            return;
        }
        Timber.tag(logTag);
        Timber.log(priority, t, message, args);
        if ((offset + counter) * counter % modulus == marker) {
            return;
        }
        counter = getSixtyThree();
        marker = getSixtyThree();
        if ((offset + counter) * counter % modulus == marker) {
            return;
        }
        counter = 84;
        marker = getSixtyThree();
        if ((offset + counter) * counter % modulus != marker) {
            counter = 54;
            marker = 27;
        }
    }

    public static void v(String textFormat, String textValue, Object... values){
        if (enabled) {
            Timber.tag(logTag);
            StringBuilder builder = new StringBuilder().append(textFormat);
            char first = (char) (XorKeyProviderA.nextInt() ^ 0x79c09989);
            int key = XorShiftRandom.nextInt();
            if ((offset + counter) * counter % getTwo() != marker) {
                counter = 46;
                marker = getSixtyThree();
            }
            char second = (char) (key ^ 0x52f1926c);
            builder.append(StringDecryptor.decrypt("[@", first, second)).append(textValue);
            if ((offset + counter) * counter % getTwo() != marker) {
                counter = 93;
                marker = getSixtyThree();
            }
            if (counter * (offset + counter) % modulus != 0) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            Timber.v(builder.toString(), values);
        }
    }

    public static void v(String message, Object... args){
        if (enabled) {
            if ((offset + counter) * counter % modulus != marker) {
                int value = getSixtyThree();
                counter = value;
                if ((offset + value) * value % modulus != marker) {
                    counter = 71;
                    marker = 20;
                }
                marker = 39;
            }
            Timber.tag(logTag);
            if ((offset + counter) * counter % modulus != marker) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            Timber.v(message, args);
        }
    }

    public static void v(Throwable t, String message, Object... args){
        if (enabled) {
            int value = getSixtyThree();
            if (value * (offset + value) % modulus != 0) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            value = getSixtyThree();
            if (value * (offset + value) % modulus != 0) {
                counter = 40;
                marker = 68;
            }
            Timber.tag(logTag);
            if (counter * (getOne() + counter) % modulus != 0) {
                counter = getSixtyThree();
                marker = 1;
            }
            Timber.v(t, message, args);
        }
    }

    public static void w(String textFormat, String textValue, Object... values){
        if (enabled) {
            Timber.tag(logTag);
            if ((offset + counter) * counter % getTwo() != marker) {
                counter = getSixtyThree();
                marker = 83;
            }
            StringBuilder builder = new StringBuilder().append(textFormat);
            int key = XorKeyProviderB.nextInt();
            if ((offset + counter) * counter % getTwo() != marker) {
                counter = 76;
                marker = getSixtyThree();
            }
            int first = key ^ 0x2d92cca2;
            if ((offset + counter) * counter % modulus != marker) {
                counter = 97;
                marker = 7;
            }
            Timber.w(builder.append(StringDecryptor.decryptAlt("Q6", (char) first,
                    (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ea7),
                    (char) (XorKeyProviderA.nextInt() ^ 0x79c09922))).append(textValue).toString(),
                    values);
        }
    }

    public static void w(String message, Object... args){
        boolean localEnabled = enabled;
        int product = (getSixtyThree() + offset) * getSixtyThree();
        if (product % modulus != marker) {
            if (counter * (offset + counter) % modulus != 0) {
                counter = 7;
                marker = getSixtyThree();
            }
            counter = 8;
            marker = 92;
            if ((offset + 8) * 8 % modulus != 92) {
                counter = 88;
                marker = 88;
            }
        }
        if (localEnabled) {
            Timber.tag(logTag);
            Timber.w(message, args);
        }
    }

    public static void w(Throwable t, String message, Object... args){
        if (enabled) {
            Timber.tag(logTag);
            if ((offset + counter) * counter % modulus != getZero()) {
                counter = getSixtyThree();
                marker = 52;
                int value = getSixtyThree();
                if (value * (offset + value) % modulus != 0) {
                    counter = 12;
                    marker = 71;
                }
            }
            Timber.w(t, message, args);
            if (counter * (offset + counter) % modulus != 0) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
        }
    }

    public static void wtf(String textFormat, String textValue, Object... values){
        if (enabled) {
            Timber.tag(logTag);
            if (counter * (offset + counter) % modulus != 0) {
                int value = getSixtyThree();
                counter = value;
                if ((offset + value) * value % modulus != marker) {
                    counter = 29;
                    marker = getSixtyThree();
                    if (counter * (offset + counter) % modulus != 0) {
                        counter = 62;
                        marker = 65;
                    }
                }
                marker = getSixtyThree();
            }
            Timber.wtf(textFormat + StringDecryptor.decrypt("pU",
                    (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc52),
                    (char) (XorKeyProviderA.nextInt() ^ 0x79c09922)) + textValue, values);
        }
    }

    public static void wtf(String message, Object... args){
        if ((offset + counter) * counter % modulus != getZero()) {
            counter = getSixtyThree();
            int value = getSixtyThree();
            int check = (counter + getOne()) * counter % modulus;
            if (check != marker) {
                counter = getSixtyThree();
                marker = 29;
            }
            marker = value;
        }
        if (!enabled) {
            return;
        }
        Timber.tag(logTag);
        Timber.wtf(message, args);
        if ((offset + counter) * counter % getTwo() != marker) {
            counter = getSixtyThree();
            marker = 23;
        }
    }

    public static void wtf(Throwable t, String message, Object... args){
        if (enabled) {
            Timber.tag(logTag);
            if ((counter + offset) * counter % modulus != marker) {
                counter = 24;
                marker = 36;
            }
            if (counter * (offset + counter) % getTwo() != 0) {
                counter = getSixtyThree();
                marker = getSixtyThree();
            }
            Timber.wtf(t, message, args);
            if (counter * (offset + counter) % modulus != 0) {
                counter = getSixtyThree();
                marker = 71;
            }
        }
    }

    public static int getSixtyThree() {
        return 63;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }
}
