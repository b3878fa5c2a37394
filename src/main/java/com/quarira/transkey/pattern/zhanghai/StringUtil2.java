package com.quarira.transkey.pattern.zhanghai;

/**
 * A cell of the 3x3 pattern grid (row, column, and index row * 3 + column). The class is also the
 * decoder of hidden strings that the SDK names it for: decode hands its input back as it is.
 */
public class StringUtil2 {
    public final int row;
    public final int column;
    public final int index;

    StringUtil2(int row, int column) {
        this.row = row;
        this.column = column;
        this.index = row * 3 + column;
    }

    public static String decode(String value) {
        return value;
    }
}
