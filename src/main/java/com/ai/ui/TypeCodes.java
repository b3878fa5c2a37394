/*
 * Integer type constants 0 through 9 and a static helper that rebuilds a string by XOR.
 */
package com.ai.ui;

/**
 * 타입 코드 상수와 문자열 복원 함수.
 */
public class TypeCodes {

    public static final int TYPE_ZERO  = 0;
    public static final int TYPE_ONE   = 1;
    public static final int TYPE_TWO   = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR  = 4;
    public static final int TYPE_FIVE  = 5;
    public static final int TYPE_SIX   = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_NINE  = 9;

    /**
     * 뒤에서부터 두 개의 키로 번갈아 XOR 하여 문자열을 복원함.
     */
    public static String reverseXor(Object o) {
        String s = (String) o;
        char[] a = new char[s.length()];
        int i = s.length() - 1;
        while (i >= 0) {
            // The last char always uses 3 and the one before it 65, so for length 3 indices 2 and
            // 0 use 3 and index 1 uses 65. An empty string gives an empty result.
            a[i] = (char) (s.charAt(i) ^ 3);
            int j = i - 1;
            if (j < 0) break;
            a[j] = (char) (s.charAt(j) ^ 65);
            i = j - 1;
        }
        return new String(a);
    }
}
