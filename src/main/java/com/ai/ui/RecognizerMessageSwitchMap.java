/*
 * Table that turns each RecognizerCode.MessageCode constant into a case number for a switch. The
 * array has one slot per constant, indexed by ordinal, and the static block fills IDMSG001 through
 * IDMSG008 with 1 through 8.
 */
package com.ai.ui;

import com.dalvebex.reader.RecognizerCode;

// Ordinal lookup table for switches over RecognizerCode.MessageCode
public class RecognizerMessageSwitchMap {
    /**
     * The array is sized from values().length when the class loads, so it always has one slot per
     * constant. A slot that is never filled stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode = new int[RecognizerCode.MessageCode.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing from the enum at run time
            // throws NoSuchFieldError, which is caught. That slot stays 0 and the later
            // assignments still run. For example, if IDMSG003 has ordinal 2, slot 2 becomes 3.
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG001.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG002.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG003.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG004.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG005.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG006.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG007.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[RecognizerCode.MessageCode.IDMSG008.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
