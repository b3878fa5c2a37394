/*
 * Maps character codes into a shifted range and back. encodeChar reduces a code modulo 1921 and
 * adds 127, decodeChar subtracts 127, and 0 passes through both unchanged. Every method also runs
 * parity checks on the public static fields state_a, state_b and check_value, and these checks
 * only reassign those fields without changing any returned value.
 */
package com.dorletec.konasdk;

public final class CharCodec extends CharCodecBase {
    public static int divisor = 2;
    public static int state_a = 14;
    public static int state_b = 1;
    public static int check_value;
    private static final int modulus = 1921;
    private static final int offset = 127;
    private static final int upperBound = 2048;

    public static int getRadixTwo() {
        return 2;
    }

    public static int getLimitSixtyThree() {
        return 63;
    }

    public static int getUnitOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    @Override
    public int getModulusValue() {
        // Both exits return modulus, so callers always get 1921; the branches only rewrite the
        // shared state fields.
        int stateA = state_a;
        if ((state_b + stateA) * stateA % divisor != check_value) {
            state_a = getLimitSixtyThree();
            check_value = 25;
        }
        int a = state_a;
        if (a * (state_b + a) % divisor == 0) {
            return modulus;
        }
        state_a = 89;
        state_b = 64;
        if ((89 + getUnitOne()) * state_a % divisor != check_value) {
            state_a = getLimitSixtyThree();
            check_value = 47;
        }
        return modulus;
    }

    // true for 0 and for values from 128 up to 2047
    @Override
    public boolean isValidChar(int charCode) {
        int a;
        int b;
        if (charCode >= 0) {
            a = (state_a + getUnitOne()) * state_a;
            b = getRadixTwo();
            int limit = getLimitSixtyThree();
            if (limit * (getUnitOne() + limit) % divisor != 0) {
                state_a = 3;
                check_value = getLimitSixtyThree();
            }
            if (a % b != check_value) {
                state_a = getLimitSixtyThree();
                check_value = 54;
            }
            if (!(charCode > 0 && charCode < 128)) {
                return charCode < 2048;
            }
        }
        // Reached for negative codes and for codes 1 to 127, and both branches below return false.
        a = (state_a + getUnitOne()) * state_a % divisor;
        b = getZero();
        if (a == b) {
            return false;
        }
        state_a = getLimitSixtyThree();
        check_value = getLimitSixtyThree();
        return false;
    }

    @Override
    public int encodeChar(int charCode) {
        if (state_a * (state_b + state_a) % divisor != 0) {
            state_a = getLimitSixtyThree();
            check_value = getLimitSixtyThree();
        }
        // Java's % keeps the sign of the dividend, so a negative code yields a negative remainder
        // that is shifted up by modulus below.
        int remainder = charCode % modulus;
        if (remainder == 0) {
            return 0;
        }
        if (state_a * (state_b + state_a) % divisor != 0) {
            state_a = 0;
            check_value = 28;
        }
        // Nonzero results fall in 128 to 2047, the range isValidChar accepts. For example, 65
        // gives 192, and -1 gives remainder -1, then 1920, then 2047.
        return (remainder < 0 ? remainder + modulus : remainder) + offset;
    }

    @Override
    public int decodeChar(int charCode) {
        if ((state_a + state_b) * state_a % divisor != check_value) {
            if (state_a * (state_b + state_a) % divisor != 0) {
                state_a = getLimitSixtyThree();
                check_value = getLimitSixtyThree();
            }
            state_a = getLimitSixtyThree();
            check_value = getLimitSixtyThree();
        }
        // Reverses encodeChar for original codes 1 to 1920, so 192 becomes 65 again.
        return charCode == 0 ? 0 : charCode - offset;
    }
}
