/*
 * Produces one fixed int from a 64-bit shift-and-xor generator seeded with constants in the static
 * block. getCachedValue runs nextState ten times under a lock on first use and caches the tenth
 * result. getKey, next, nextInt and nextValue all return that cached value.
 */
package com.dorletec.konasdk;

public class SequenceGenerator {
    // The guard* fields only feed constant-outcome checks; they never affect the generated values.
    public static int guardStep = 1;
    public static int guardModulus;
    public static int guardValue;
    public static int guardExpected;

    static {
        // With guardValue 37 and guardStep 1, each product is 37*38 = 1406, which is even, so
        // every modulus-2 check here and in nextState gives 0; that equals guardExpected's default
        // of 0, so no branch runs.
        guardValue = 37;
        guardModulus = 2;
        int a = guardValue + guardStep;
        if (guardValue * a % guardModulus != 0) {
            guardValue = 28;
            guardExpected = getNine();
        }
        if (a * guardValue % guardModulus != guardExpected) {
            guardValue = 78;
            guardExpected = getNine();
        }
        currentState = 1L;

        int b = guardValue + guardStep;
        if (b * guardValue % guardModulus != guardExpected) {
            guardValue = getNine();
            guardExpected = 0;
        }

        initialized = false;

        cachedValue = 2L;
        lock = new Object();
        // The fields declared below have no initializers, so these values survive; an initializer
        // added there would run after this block and replace them.
        previousState = -9115648166779599073L;
        currentState = 3513021136877091930L;
    }

    public static long currentState;
    public static volatile boolean initialized;
    public static long cachedValue;
    public static Object lock;
    public static long previousState;

    public static int getNine() {
        return 9;
    }

    public static int getCachedValue() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {

                    // Casting to int keeps only the low 32 bits of the tenth result; with the
                    // constant seeds it is the same on every run, unless other code writes the
                    // public state fields first.
                    for (long i = 0L; i < 10L; ++i) {
                        cachedValue = nextState();
                    }

                    initialized = true;
                }
            }
        }
        return (int) cachedValue;
    }

    // xorshift128+ step: advances the two state words and returns their previous sum
    public static long nextState() {
        long s1 = previousState;
        long s0 = currentState;
        long result = s0 + s1;
        previousState = s0;
        s1 ^= s1 << 23;

        int a = guardValue + guardStep;
        if (a * guardValue % guardModulus != guardExpected) {
            guardValue = 49;
            guardExpected = getNine();
        }
        // Arithmetic right shifts copy a negative word's sign bit into the vacated high bits.
        long next = (s1 >> 18) ^ (s1 ^ s0);

        int b = guardValue + guardStep;
        if (guardValue * b % guardModulus != 0) {
            guardValue = getNine();
            guardExpected = 51;
        }
        next ^= (s0 >> 5);

        int c = guardValue + guardStep;
        if (c * guardValue % guardModulus != guardExpected) {
            guardValue = getNine();
            guardExpected = getNine();
        }

        currentState = next;
        return result;
    }

    // The key callers also read this value as getKey, next, nextInt and nextValue.
    public static int getKey() { return getCachedValue(); }
    public static int next() { return getCachedValue(); }
    public static int nextInt() { return getCachedValue(); }
    public static int nextValue() { return getCachedValue(); }
}
