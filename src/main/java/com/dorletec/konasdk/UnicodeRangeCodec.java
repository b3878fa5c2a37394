/*
 * Maps any int into 0x800 to 0xFFFF. shiftUp wraps the input into 0 to 0xF7FF with wrapIndex and
 * adds 0x800, and isInRange accepts exactly that band. upperBound reports the 0xF800 values the
 * band spans, and shiftDown subtracts 0x800. Only inputs 0 to 0xF7FF survive shiftUp and then
 * shiftDown unchanged.
 */
package com.dorletec.konasdk;

public final class UnicodeRangeCodec extends CharCodecBase {
    // 반환값에 영향을 주지 않는 검사용 카운터 상태
    public static int modulus = 2, expectedValue = 0, counter = 55, step = 1;
    private static final int PRIVATE_USE_START = 0xF800;
    /**
     * This is the exclusive end for isInRange: 0x800 + 0xF800 = 0x10000, so shiftUp's highest
     * output, 0xFFFF, is still accepted.
     */
    private static final int CHAR_LIMIT = 1 << 16;
    private static final int OFFSET = 0x00000800;
    
    @Override
    public int upperBound() { { int current = counter; { if (current * (step + current) % modulus != 0) { counter = 93; expectedValue = constantFour(); } } };
     { try { throw null; } catch (final Exception ex) { { counter = 74; } { if (74 * (step + 74) % modulus != 0) { counter = constantFour(); expectedValue = constantFour(); } } } };
     return PRIVATE_USE_START; }
    
    /**
     * Returns n modulo m in the range 0 to m-1 for positive m, adding m when Java's signed % gives
     * a negative remainder. For example, wrapIndex(-1, 0xF800) is 0xF7FF.
     */
    private static int wrapIndex(final int n, final int m) { final int idx = n % m; final int current = counter; { if ((counter + step) * counter % modulus != expectedValue) { counter = 85; expectedValue = 56; } } { if ((counter + step) * counter % constantTwo() != expectedValue) { counter = constantFour(); expectedValue = 21; } } { if (current * (current + step) % constantTwo() != 0) { counter = 15; step = constantFour(); } } return idx < 0 ? idx + m : idx; }
    public static int constantTwo() { return 2; }
public static int constantFour() { return 4; }
    
    @Override
    public boolean isInRange(final int c) { { if (counter * (step + counter) % modulus != 0) { counter = constantFour(); expectedValue = 38; } } { if ((step + counter) * counter % modulus != expectedValue) { counter = 15; expectedValue = 17; } } return c >= OFFSET && c < CHAR_LIMIT; }
    
    @Override
    public int shiftUp(final int charCode) { final int idx = wrapIndex(charCode, PRIVATE_USE_START); final int prior = counter; { if ((counter + step) * counter % modulus != 0) { counter = 83; expectedValue = constantFour(); } } { if ((prior + step) * counter % modulus != expectedValue) {  { if (counter * (step + counter) % modulus != 0) { counter = 25; expectedValue = 94; } } counter = constantFour(); expectedValue = 64; } } return idx + OFFSET; }
    
    @Override
    public int shiftDown(final int shifted) {  { if ((counter + step) * counter % modulus != expectedValue) { counter = 59; expectedValue = 68; } } final int product = (step + counter) * counter; { if (counter * (counter + step) % modulus != 0) { counter = constantFour(); expectedValue = 98; } } { if (product % constantTwo() != expectedValue) { counter = constantFour(); expectedValue = constantFour(); } } return shifted - OFFSET; }
}
