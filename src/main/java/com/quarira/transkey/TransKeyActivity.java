package com.quarira.transkey;

/**
 * The keypads' key tables: for each keypad type, the character of each key index (the index that
 * a typed block carries). 4 number pad, 5 qwerty, 6 qwerty shifted, 7 Korean, 8 Korean shifted,
 * 9 symbols; the space key is index 36 of table 5. Entries pass through TransKeyCipher.DEC_WORD.
 */
public class TransKeyActivity {
    public static final int[] keyTable4 = {49, 50, 51, 52, 53, 54, 55, 56, 57, 48};
    public static final int[] keyTable5 = {49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 113, 119, 101, 114, 116, 121, 117, 105, 111, 112, 97, 115, 100, 102, 103, 104, 106, 107, 108, 122, 120, 99, 118, 98, 110, 109, 32};
    public static final int[] keyTable6 = {49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 81, 87, 69, 82, 84, 89, 85, 73, 79, 80, 65, 83, 68, 70, 71, 72, 74, 75, 76, 90, 88, 67, 86, 66, 78, 77};
    public static final int[] keyTable7 = {49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 12610, 12616, 12599, 12593, 12613, 12635, 12629, 12625, 12624, 12628, 12609, 12596, 12615, 12601, 12622, 12631, 12627, 12623, 12643, 12619, 12620, 12618, 12621, 12640, 12636, 12641};
    public static final int[] keyTable8 = {49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 12611, 12617, 12600, 12594, 12614, 12635, 12629, 12625, 12626, 12630, 12609, 12596, 12615, 12601, 12622, 12631, 12627, 12623, 12643, 12619, 12620, 12618, 12621, 12640, 12636, 12641};
    public static final int[] keyTable9 = {33, 64, 35, 36, 37, 94, 38, 42, 40, 41, 96, 126, 45, 95, 61, 43, 91, 93, 123, 125, 92, 124, 59, 58, 39, 34, 44, 46, 60, 62, 47, 63};

    /** The table of a keypad type, or null for none. */
    public static int[] keyTable(int keypadType) {
        switch (keypadType) {
            case 4: return keyTable4;
            case 5: return keyTable5;
            case 6: return keyTable6;
            case 7: return keyTable7;
            case 8: return keyTable8;
            case 9: return keyTable9;
            default: return null;
        }
    }
}
