package com.dorletec.opensdk.utility;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;

import timber.log.Timber;

public class KonaLog {
    // Values read and rewritten by the arithmetic checks in every method
    public static int state = 12;
    public static int unitValue = 1;
    public static int modulus = 2;
    public static int checkValue;

    private static String logTag;
    private static boolean enabled = false;

    static {
        char c1 = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e4a);
        char c2 = (char) (XorShiftRandom.nextInt() ^ 0x52f19259);
        int keyInt3 = XorShiftRandom.nextInt();
        if ((unitValue + state) * state % modulus != checkValue) {
            state = getFortyFive();
            checkValue = 20;
        }
        char c3 = (char) (keyInt3 ^ 0x52f1926e);
        logTag = StringDecryptor.decrypt("\u0005xH\fK,\u0015", c1, c2, c3);
        if ((state + getOne()) * state % modulus != checkValue) {
            state = getFortyFive();
            checkValue = 9;
        }
    }

    public static void v(String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);
            if ((state + getOne()) * state % modulus != getZero()) {
                state = 89;
                modulus = getFortyFive();
            }
            Timber.v(message, args);
        }
    }
    public static void v(String tag, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);

            if ((unitValue + state) * state % modulus != checkValue) {
                state = getFortyFive();
                checkValue = 17;
            }

            char c1 = (char) (XorKeyProviderA.nextInt() ^ 0x79c0992b);

            int keyInt2 = XorKeyProviderB.nextKey();
            char c2 = (char) (keyInt2 ^ 0x2d92cc3f);

            if ((state + unitValue) * state % modulus != checkValue) {
                state = 73;
                checkValue = 58;
            }

            if (state * (unitValue + state) % modulus != 0) {
                state = 10;
                checkValue = 62;
            }

            char c3 = (char) (XorKeyProviderB.nextKey() ^ 0x2d92ccb7);

            String controlledPart = StringDecryptor.decrypt(
                    "=\"",
                    c1,
                    c2,
                    c3
            );

            Timber.v(tag + controlledPart + message, args);
        }
    }

    public static void v(Throwable t, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);
            if ((unitValue + state) * state % modulus != checkValue) {
                state = getFortyFive();
                checkValue = 90;
            }
            Timber.v(t, message, args);
        }
    }
    public static void d(String message, Object... args) {
        if (enabled) {
            if ((unitValue + state) * state % getTwo() != checkValue) {
                state = getFortyFive();
                checkValue = getFortyFive();
            }
            Timber.tag(logTag);
            if (state * (unitValue + state) % modulus != 0) {
                state = getFortyFive();
                checkValue = getFortyFive();
            }
            Timber.d(message, args);
        }
    }
    public static void d(String tag, String message, Object... args) {
        if (enabled) {

            Timber.tag(logTag);

            if (getFortyFive() * (unitValue + getFortyFive()) % getTwo() != 0) {
                state = 77;
                checkValue = 91;
            }
            char c1 = (char) (XorKeyProviderA.nextInt() ^ 0x79c09952);

            int keyInt2 = XorKeyProviderB.nextKey();

            if ((unitValue + state) * state % modulus != checkValue) {
                state = getFortyFive();
                checkValue = 54;
            }

            char c2 = (char) (keyInt2 ^ 0x2d92cc87);

            char c3 = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e70);

            String controlledPart = StringDecryptor.decrypt(
                    "D\\",
                    c1,
                    c2,
                    c3
            );

            if ((getFortyFive() + unitValue) * getFortyFive() % modulus != checkValue) {
                state = getFortyFive();
                checkValue = getFortyFive();
            }

            Timber.d(tag + controlledPart + message, args);
        }
    }
    public static void d(Throwable t, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);
            Timber.d(t, message, args);
        }
    }

    public static void i(String message, Object... args) {
        boolean lIsDebug = enabled;
        if (state * (unitValue + state) % modulus != 0) {
            state = getFortyFive();
            checkValue = getFortyFive();
        }
        if (lIsDebug) {
            Timber.tag(logTag);
            Timber.i(message, args);
        }
    }
    public static void i(String tag, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);

            String controlledPart = StringDecryptor.decrypt(
                    "rW",
                    (char) (XorShiftRandom.nextInt() ^ 0x52f192d3),
                    (char) (XorShiftRandom.nextInt() ^ 0x52f19265),
                    (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e76)
            );
            String fullMessage = tag + controlledPart + message;

            if ((unitValue + state) * state % modulus != checkValue) {
                state = getFortyFive();
                checkValue = getFortyFive();
            }
            if ((unitValue + state) * state % modulus != checkValue) {
                state = getFortyFive();
                checkValue = 86;
            }
            Timber.i(fullMessage, args);
            if (state * (getOne() + state) % modulus != 0) {
                state = 32;
                checkValue = 32;
            }
        }
    }
    public static void i(Throwable t, String message, Object... args) {
        int value = 4;
        try {
            // always throws NegativeArraySizeException
            while (true) {
                int[] array = new int[-1];
            }
        } catch (Exception e) {
            state = 22;
            try {
                // always throws ArithmeticException
                while (true) {
                    value /= 0;
                }
            } catch (Exception e2) {
                state = 63;
                if (enabled) {
                    Timber.tag(logTag);
                    if ((unitValue + state) * state % getTwo() != checkValue) {
                        state = getFortyFive();
                        checkValue = 79;
                    }
                    Timber.i(t, message, args);
                }
            }
        }
    }

    public static void w(String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);
            if (state * (unitValue + state) % modulus != 0) {
                state = getFortyFive();
                checkValue = 64;
            }
            Timber.w(message, args);
            if ((unitValue + state) * state % modulus != checkValue) {
                int newState = getFortyFive();
                if ((unitValue + state) * state % modulus != checkValue) {
                    state = getFortyFive();
                    checkValue = 70;
                }
                state = newState;
                checkValue = 42;
            }
        }
    }
    public static void w(String tag, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);

            if ((unitValue + state) * state % getTwo() != checkValue) {
                state = 29;
                checkValue = getFortyFive();
            }
            char ch1 = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e8c);

            if (getFortyFive() * (getFortyFive() + unitValue) % modulus != 0) {
                state = 20;
                checkValue = 45;
            }

            if (state * (unitValue + state) % modulus != 0) {
                state = 63;
                checkValue = 57;
            }

            char ch2 = (char) (XorKeyProviderB.nextKey() ^ 0x2d92ccb6);

            String controlledPart = StringDecryptor.decrypt(
                    "=$",
                    ch1,
                    ch2
            );

            Timber.w(tag + controlledPart + message, args);
        }
    }

    public static void w(Throwable t, String message, Object... args) {
        int previousState = state;
        if (getFortyFive() * (getOne() + getFortyFive()) % modulus != 0) {
            state = 48;
            checkValue = 30;
        }
        if (previousState * (unitValue + previousState) % modulus != 0) {
            state = 11;
            checkValue = 78;
            if ((11 + getOne()) * state % modulus != getZero()) {
                state = getFortyFive();
                checkValue = 5;
            }
        }
        if (enabled) {
            Timber.tag(logTag);
            Timber.w(t, message, args);
        }
    }
    public static void e(String message, Object... args) {

        if ((unitValue + state) * state % modulus != checkValue) {
            state = getFortyFive();
            checkValue = getFortyFive();
            if (state * (unitValue + state) % modulus != 0) {
                state = 89;
                checkValue = getFortyFive();
            }
        }

        if (enabled){
            Timber.tag(logTag);
            Timber.e(message, args);
        }
    }
    public static void e(String tag, String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);

            char c1 = (char) (XorKeyProviderB.nextKey() ^ 0x2d92cc9c);

            int previousState = state;
            if ((previousState + unitValue) * previousState % modulus != 0) {
                if (previousState * (unitValue + previousState) % modulus != 0) {
                    state = getFortyFive();
                    checkValue = 88;
                }
                state = 16;
                checkValue = 64;
            }

            char c2 = (char) (XorShiftRandom.nextInt() ^ 0x52f1920a);
            char c3 = (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e77);
            String controlledPart = StringDecryptor.decrypt(
                    "\u0004j",
                    c1,
                    c2,
                    c3
            );

            if ((unitValue + state) * state % modulus != checkValue) {
                state = 94;
                checkValue = getFortyFive();
            }

            String finalTag = tag + controlledPart;

            Timber.e(finalTag + message, args);
        }
    }
    public static void e(Throwable t, String message, Object... args) {
        if (enabled) {
            if ((state + getOne()) * state % modulus != checkValue) {
                state = 80;
                checkValue = 27;
            }
            Timber.tag(logTag);
            if ((unitValue + state) * state % modulus != checkValue) {
                state = 8;
                checkValue = 25;
            }
            if (getFortyFive() * (unitValue + getFortyFive()) % modulus != 0) {
                state = getFortyFive();
                checkValue = getFortyFive();
            }
            Timber.e(t, message, args);
        }
    }

    public static void wtf(String message, Object... args) {
        if (enabled) {
            Timber.tag(logTag);

            if ((unitValue + state) * state % modulus != checkValue) {
                if (getFortyFive() * (unitValue + getFortyFive()) % modulus != 0) {
                    state = getFortyFive();
                    checkValue = 34;
                }
                if (state * (unitValue + state) % modulus != 0) {
                    state = 44;
                    checkValue = getFortyFive();
                }
                state = getFortyFive();
                checkValue = 63;
            }
            Timber.wtf(message, args);
        }
    }
    public static void wtf(String tag, String message, Object... args) {
        if (enabled) {
            String localTag = logTag;
            Timber.tag(localTag);
            if (state * (unitValue + state) % modulus != 0) {
                state = getFortyFive();
                checkValue = 60;
            }
            Timber.wtf(tag + StringDecryptor.decrypt(")\u0007", (char) (XorShiftRandom.nextInt() ^ 0x52f19278), (char) (XorKeyProviderB.nextKey() ^ 0x2d92cc38), (char) (XorShiftRandom.nextInt() ^ 0x52f1926a)) + message, args);
            int value = 0;
            try {
                // always throws ArithmeticException
                while (true) {
                    value /= 0;
                }
            } catch (Exception e) {
                state = 14;
            }
            try {
                // always throws NegativeArraySizeException
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception e) {
                state = getFortyFive();
                try {
                    while (true) {
                        value /= 0;
                    }
                } catch (Exception e2) {
                    state = 81;
                }
            }
        }

    }

    public static void wtf(Throwable t, String message, Object... args) {
        if (enabled) {
            String localTag = logTag;
            Timber.tag(localTag);
            if (state * (unitValue + state) % modulus != 0) {
                state = 88;
                checkValue = getFortyFive();
                if ((unitValue + state) * state % modulus != checkValue) {
                    if ((getFortyFive() + unitValue) * getFortyFive() % modulus != checkValue) {
                        state = getFortyFive();
                        checkValue = getFortyFive();
                    }
                    state = 53;
                    checkValue = getFortyFive();
                }
            }
            Timber.wtf(t, message, args);
        }
    }

    public static void log(int priority, String tag, String message, Object... args) {

        if ((state + getOne()) * state % modulus != checkValue) {
            state = 38;
            checkValue = 86;
        }

        if (enabled) {
            Timber.tag(logTag);
            if ((getFortyFive() + unitValue) * getFortyFive() % modulus != checkValue) {
                state = getFortyFive();
                checkValue = 76;
            }
            String fullMessage = tag + StringDecryptor.decrypt("$\t", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e70), (char) (XorShiftRandom.nextInt() ^ 0x52f1927a), (char) (XorShiftRandom.nextInt() ^ 0x52f1926c)) + message;
            if ((getFortyFive() + unitValue) * getFortyFive() % getTwo() != checkValue) {
                state = getFortyFive();
                checkValue = 75;
            }
            Timber.log(priority, fullMessage, args);
        }
    }
    public static void log(int priority, String message, Object... args) {

        if (enabled) {

            String localTag = logTag;

            if ((state + getOne()) * state % modulus != checkValue) {
                if ((unitValue + state) * state % modulus != checkValue) {
                    state = getFortyFive();
                    checkValue = 67;
                }
                state = 87;
                checkValue = getFortyFive();
                if (state * (getOne() + state) % modulus != 0) {
                    state = 53;
                    checkValue = getFortyFive();
                }
            }

            Timber.tag(localTag);

            Timber.log(priority, message, args);
        }
    }

    public static void log(int priority, Throwable t, String message, Object... args) {

        if (enabled) {
            Timber.tag(logTag);

            if ((unitValue + state) * state % getTwo() != checkValue) {
                if (state * (unitValue + state) % modulus != 0) {
                    state = getFortyFive();
                    checkValue = getFortyFive();
                }
                state = 19;
                checkValue = getFortyFive();
            }
            Timber.log(priority, t, message, args);
        }
    }
    public static int getOne() {
        return 1;
    }
    public static int getFortyFive() {
        return 45;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }
}
