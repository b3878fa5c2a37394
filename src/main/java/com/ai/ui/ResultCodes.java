/*
 * Integer result codes in the 1000 and 2000 ranges, where each constant's name repeats its value.
 */
package com.ai.ui;

public class ResultCodes {
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1050 = 1050;
    public static final int CODE_1060 = 1060;
    public static final int CODE_1070 = 1070;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
}
