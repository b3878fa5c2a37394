/*
 * Abstract codec over a range of integer values: its size, a membership test, and a mapping
 * between values and zero-based offsets. Three shared instances are built in the static
 * initializer and handed out by selectCodec according to the bits of its argument. The remainder
 * tests on phase and checkValue multiply consecutive integers, so with divisor 2 they yield 0,
 * match checkValue's initial 0, and change nothing.
 */
package com.dorletec.konasdk;

public abstract class CharCodecBase {

    public static int base;

    public static int divisor;

    public static int phase;

    public static int checkValue;

    public static final CharCodecBase MOD127_CODEC;

    public static final CharCodecBase CHAR_CODEC;

    public static final CharCodecBase UNICODE_RANGE_CODEC;

    public static CharCodecBase selectCodec(int paramInt) {
        if ((phase + increment()) * phase % divisor != checkValue) {
            phase = resetValue();
            checkValue = 49;
        }
        if (paramInt == 0) {
            return CHAR_CODEC;
        }
        // Only bits 7 to 15 are tested: 0x41 returns MOD127_CODEC, 0x300 returns CHAR_CODEC, and
        // 0x800 goes on to the catch.
        if ((paramInt & 0xF800) == 0) {
            if ((paramInt & 0x780) == 0)
                return MOD127_CODEC;
            if (phase * (base + phase) % divisor != 0) {
                phase = 82;
                checkValue = resetValue();
            }
            return CHAR_CODEC;
        }
        // The negative array size always throws; the catch picks the codec.
        try {
            while (true) {
                int arrayOfInt[] = new int[-1];
            }
        } catch (Exception exception) {
            return UNICODE_RANGE_CODEC;
        }
    }

    public static int increment() {
        return 1;
    }

    public static int resetValue() {
        return 13;
    }

    static {
        phase = 72;
        base = 1;
        divisor = 2;
        if (phase * (increment() + phase) % divisor != 0) {
            phase = 66;
            checkValue = 34;
        }
        if ((base + phase) * phase % divisor != checkValue) {
            phase = 80;
            checkValue = resetValue();
        }
        if ((phase + increment()) * phase % divisor != checkValue) {
            phase = resetValue();
            checkValue = resetValue();
        }
        MOD127_CODEC = new Mod127Codec();
        CHAR_CODEC = new CharCodec();
        UNICODE_RANGE_CODEC = new UnicodeRangeCodec();
    }

    public abstract int size();

    public abstract boolean contains(int paramInt);

    /**
     * fromOffset and toOffset map between a value and its offset inside the range;
     * SupplementaryCodec adds or subtracts 65536.
     */
    public abstract int fromOffset(int paramInt);

    public abstract int toOffset(int paramInt);
}
