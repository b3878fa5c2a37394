package com.quarira.transkey;

import android.os.Bundle;

/**
 * The dialog keypad's settings and input state; TransKeyDialog fills it from the intent's
 * options and keeps the typed cipher data here.
 */
public class KeypadConfig {
    public int keypadType;
    public int currentKeypadType;
    public int previousKeypadType;
    public int inputType;
    public String label;
    public int maxLength;
    public int minLength;
    public String maxLengthMessage;
    public String minLengthMessage;
    public String hint;
    public int hintTextSize;
    public String alertTitle;
    public boolean disableSymbol;
    public String disableSymbolMessage;
    public boolean disableSpace;
    public boolean sequentialKey;
    public boolean showCursor;
    public int useDummyString;
    public int keypadMargin;
    public int keypadTopMargin;
    public int keypadHighestTopMargin;
    public int editCharReduceRate;
    public boolean playButtonSound;
    public int buttonEventListenerType;
    public boolean useTalkBack;
    public boolean supportSpeakPassword;
    public boolean useShiftOption;
    public boolean shiftLocked;
    public int uiStyle;
    public boolean useClearButton = true;
    public boolean keypadOption;
    public boolean hideImmediately;
    public String licenseKey;
    public byte[] cipherData;
    public int inputLength;
    public String dummyText = "";
    public StringBuffer[] layoutSequences = new StringBuffer[1];

    public KeypadConfig(Bundle extras) {
    }
}
