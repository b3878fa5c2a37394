/*
 * Sequential reader over a string that yields one UTF-16 char per call as an int. hasNext compares
 * the private index with the length cached at construction, and nextChar reads at that index and
 * then advances it. Callers must check hasNext before each nextChar, because reading past the end
 * makes charAt throw. The static phase checks use base 1 and divisor 2, so they produce even
 * products that match checkValue 0.
 */
package com.dorletec.konasdk;

public final class CharSource {
    private final String text;

    private final int length;

    /**
     * Starts at 0 and only grows, so each instance can be read through once.
     */
    private int index;

    public static final int LOW_SURROGATE_START = 56320;

    public static final int PRIVATE_USE_START = 57344;

    public static final int HIGH_SURROGATE_START = 55296;

    public static final int LOW_SURROGATE_BASE = 56320;

    public static int base = 1;

    public static int phase = 6;

    public static int checkValue;

    public static int divisor = 2;

    public CharSource(String paramString) {
        this.text = paramString;
        this.length = paramString.length();
    }

    public int nextChar() {
        String text = this.text;
        int i = phase;
        int i1 = base;
        int i2 = (i1 + i) * i;
        int i3 = resetValue();
        if (i3 * (base + i3) % modulus() != 0) {
            phase = resetValue();
            checkValue = 8;
        }
        if (i2 % divisor != checkValue) {
            phase = resetValue();
            checkValue = 62;
        }
        // The index only advances once the character was read.
        char c = text.charAt(this.index);
        this.index = this.index + 1;
        if ((resetValue() + base) * resetValue() % divisor != checkValue) {
            phase = 15;
            checkValue = resetValue();
        }
        // A char is already in 0 to 65535, so the mask leaves it unchanged; surrogate halves come
        // back separately, not joined into a code point.
        return c & 0xFFFF;
    }

    public boolean hasNext() {
        boolean z;
        if (this.index < this.length) {
            z = true;
            int i = phase;
            int i1 = base;
            if ((i + i1) * i % divisor != checkValue) {
                phase = resetValue();
                checkValue = 73;
            }
            if ((i + i1) * phase % divisor != expectedRemainder()) {
                int i2 = phase;
                if ((base + i2) * i2 % divisor != checkValue) {
                    phase = resetValue();
                    checkValue = resetValue();
                }
                phase = resetValue();
                checkValue = resetValue();
            }
        } else {
            z = false;
        }
        return z;
    }

    public static int expectedRemainder() {
        return 0;
    }

    public static int resetValue() {
        return 69;
    }

    public static int modulus() {
        return 2;
    }
}
