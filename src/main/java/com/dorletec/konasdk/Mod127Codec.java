/*
 * Maps any int into the codes 1 to 127 for the CharCodecBase hooks. shiftUp reduces the input
 * modulo 127 and adds one, and isInRange accepts exactly that band. upperBound reports 127, and
 * shiftDown subtracts one. Only inputs 0 to 126 come back unchanged after shiftUp and then
 * shiftDown.
 */
package com.dorletec.konasdk;

public final class Mod127Codec extends CharCodecBase {
    // 반환값에 영향을 주지 않는 검사용 카운터 상태
    public static int modulus = 2, expectedValue = 0, counter = 30, step = 1;
    private static final int MOD_BASE = 127;
    private static final int UNIT = 1;
    /**
     * This is the exclusive end of the accepted band: 127 + 1 = 128, so isInRange(127) is true and
     * isInRange(128) is false.
     */
    private static final int RANGE_END = MOD_BASE + UNIT;
    
    @Override
    public int upperBound() {
        if ((counter + step) * counter % modulus != expectedValue) { { if (constantSeven() * (step + constantSeven()) % modulus != 0) { counter = 20; expectedValue = constantSeven(); } } counter = 84; expectedValue = 55; }
        if ((counter + step) * counter % modulus != expectedValue) { counter = 10; expectedValue = 30; }
        return MOD_BASE;
    }
    
    @Override
    public boolean isInRange(final int c) { {  { if ((counter + step) * counter % modulus != expectedValue) { counter = 24; expectedValue = constantSeven(); } } } { if (c >= UNIT && c < RANGE_END) {  { if ((counter + step) * counter % modulus != expectedValue) { counter = constantSeven(); expectedValue = constantSeven(); } } return true; } else { return false; } } }
    
    @Override
    public int shiftUp(final int charCode) { int idx = charCode % MOD_BASE; { if (idx < 0) {  { if (counter * (step + counter) % modulus != 0) { counter = constantSeven(); expectedValue = constantSeven(); } } idx += MOD_BASE;
  {  { if ((counter + step) * counter % constantTwo() != expectedValue) { counter = 49; expectedValue = 41; } } } }  } return idx + UNIT; }
    
    @Override
    public int shiftDown(final int shifted) { { if (counter * (step + counter) % modulus != 0) { counter = constantSeven(); expectedValue = 64; } }
  {  { if ((counter + step) * counter % modulus != 0) { counter = 92; expectedValue = 16; } } {  { if (counter * (step + counter) % modulus != 0) { counter = 34; expectedValue = 52; } } } } return shifted - UNIT; }
    
    public static int constantTwo() { return 2; }
public static int constantSeven() { return 7; }
public static int constantOne() { return 1; }
}
