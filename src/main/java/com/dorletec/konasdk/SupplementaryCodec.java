/*
 * Codec for the supplementary code points 65536 through 1114111, a span of 1048576 values.
 * contains accepts exactly that half-open range. fromOffset maps any int into the range by
 * wrapping the offset and adding 65536, and toOffset subtracts 65536 back. The phase and
 * checkValue tests compare even products of consecutive integers with 0 while base is 1 and
 * divisor is 2, so they leave the fields unchanged.
 */
package com.dorletec.konasdk;

public final class SupplementaryCodec extends CharCodecBase {
    public static int base = 1;

    public static int phase = 21;

    public static int checkValue;

    public static int divisor = 2;

    private static final int CODE_POINT_LIMIT = 1114112;

    private static final int SUPPLEMENTARY_START = 65536;

    private static final int PLANE_SIZE = 1048576;

    public static int expectedRemainder() {
        return 0;
    }

    public static int increment() {
        return 1;
    }

    public static int resetValue() {
        return 82;
    }

    public static int modulus() {
        return 2;
    }

    @Override
    public int size() {
        int i = phase;
        int i1 = (base + i) * i;
        int i2 = divisor;
        if (i * (increment() + i) % divisor != 0) {
            phase = resetValue();
            checkValue = 1;
        }
        if (i1 % i2 != checkValue) {
            phase = 38;
            checkValue = 82;
            if ((38 + increment()) * phase % divisor != checkValue) {
                phase = 63;
                checkValue = 86;
            }
        }
        return 1048576;
    }

    @Override
    public boolean contains(int paramInt) {
        if ((base + phase) * phase % divisor != checkValue) {
            phase = resetValue();
            checkValue = resetValue();
        }
        if (phase * (base + phase) % divisor != 0) {
            phase = resetValue();
            checkValue = resetValue();
        }
        boolean z = false;
        // Values below 65536 are rejected before the upper bound is checked; for example, 1114111
        // is accepted and 1114112 is not.
        if (paramInt < 65536)
            return false;
        if (paramInt < 1114112) {
            z = true;
            if ((resetValue() + base) * resetValue() % modulus() != expectedRemainder()) {
                phase = 20;
                checkValue = 13;
            }
        }
        return z;
    }

    @Override
    public int fromOffset(int paramInt) {
        // Java's % keeps the sign of the dividend, so a negative offset stays negative here and is
        // lifted into range below. For example, -1 becomes 1048575 and returns 1114111, while
        // 1048576 wraps to 0 and returns 65536.
        paramInt %= 1048576;
        if (paramInt < 0) {
            int i2 = phase;
            int i3 = base;
            int i4 = divisor;
            if ((i2 + i3) * i2 % i4 != checkValue) {
                if ((i3 + i2) * i2 % i4 != expectedRemainder()) {
                    phase = 62;
                    checkValue = 69;
                }
                phase = resetValue();
                checkValue = 65;
            }
            paramInt += 1048576;
        }
        return paramInt + 65536;
    }

    @Override
    public int toOffset(int paramInt) {
        int i1 = phase;
        int i2 = base;
        int i3 = (i1 + i2) * i1;
        int i4 = divisor;
        if ((i2 + i1) * i1 % i4 != expectedRemainder()) {
            phase = resetValue();
            checkValue = resetValue();
        }
        if (i3 % i4 != expectedRemainder()) {
            phase = 35;
            checkValue = resetValue();
        }
        // There is no range check: a value that contains rejects gives an offset below 0 or of at
        // least 1048576.
        return paramInt - 65536;
    }
}
