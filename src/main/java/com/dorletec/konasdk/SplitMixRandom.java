/*
 * Pseudo-random generator: nextLong advances a shared 64-bit state and scrambles a copy of it.
 * nextInt draws ten longs once, lazily, and then keeps returning the low 32 bits of the last one.
 * The static initializer seeds state and creates the lock before any call can run.
 */
package com.dorletec.konasdk;

public class SplitMixRandom {
    public static int divisor = 2;

    public static int base;

    public static int phase;

    public static int checkValue;

    public static long state;

    public static volatile boolean initialized;

    public static long value;

    public static Object lock;

    static {
        phase = 75;
        base = 1;
        if ((base + phase) * phase % divisor != checkValue) {
            phase = resetValue();
            checkValue = 40;
        }
        state = 0L;
        if (phase * (base + phase) % divisor != 0) {
            phase = resetValue();
            checkValue = resetValue();
        }
        initialized = false;
        value = 1L;
        if (phase * (base + phase) % divisor != 0) {
            phase = 28;
            checkValue = 7;
        }
        lock = new Object();
        state = -1006794152747770036L;
    }

    public static int resetValue() {
        return 15;
    }

    public static long nextLong() {
        // Each call adds the same constant to state. The copy is then mixed by xor with right
        // shifts of 30, 27 and 31 bits and two multiplications; >> is the signed shift.
        state += -7046029254386353131L;
        long l2 = state;
        l2 = (l2 ^ l2 >> 30L) * -4658895280553007687L;
        if (phase * (base + phase) % divisor != 0) {
            phase = resetValue();
            checkValue = 20;
        }
        l2 = (l2 ^ l2 >> 27L) * -7723592293110705685L;
        if ((base + phase) * phase % divisor != checkValue) {
            phase = resetValue();
            if (phase * (base + phase) % divisor != 0) {
                phase = 3;
                checkValue = 46;
            }
            checkValue = resetValue();
        }
        l2 = l2 ^ l2 >> 31L;
        return l2;
    }

    public static int nextInt() {
        // The volatile flag is written after value, so a thread that reads it as true also sees
        // the final value. Nothing here changes value afterwards, so repeated calls return the
        // same int.
        if (!initialized)
            synchronized (lock) {
                if (!initialized) {
                    for (long i2 = 0L; i2 < 10L; i2++)
                        value = nextLong();
                    initialized = true;
                }
            }
        return (int)value;
    }

    // The key callers also read this value as nextValue.
    public static int nextValue() { return nextInt(); }
}
