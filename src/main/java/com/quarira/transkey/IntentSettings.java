package com.quarira.transkey;

import android.os.Bundle;

import com.quarira.transkey.keypad.KeypadActivity;

/**
 * A keypad's settings and input state. The Bundle constructor reads the options that the caller's
 * intent carries under the SDK's option names (KeypadActivity); the controllers fill in the rest
 * and keep the typed cipher data here. Each controller names the fields its own way.
 */
public class IntentSettings {
    /* TransKeyCtrl */
    public boolean secureFlag;
    public boolean useMaxCallback;
    public boolean useMinCallback;
    public int maxLength;
    public int minLength;
    public int keypadMode;
    public String optionText;
    public int scaledWidth;
    public int scaledHeight;
    public int scaledOffset;
    public int scalePercent;
    public int reArrange;
    public boolean animateEnabled;
    public boolean keepVisible;
    public boolean keepOpen;
    public boolean useCompleteButton = true;
    public int inputTextSize;
    public String displayText = "";
    public byte[] encryptedData;
    public int inputCount;
    public String hint;
    public String maxMessage;
    public String minMessage;
    public String alertTitle = "";
    public int alertButtonType;
    public boolean showAlert;
    public String alertMessage;
    public boolean clearOnDone;
    public boolean showCursor;
    public boolean soundEnabled;
    public boolean randomPadding = true;
    public boolean toggleEnabled;
    public boolean toggledFlag;
    public boolean ignoreSpace;
    public boolean altLayout;
    public boolean hideNavButton;
    public boolean timerDisabled;
    public int hideDelay = 2;
    public float popupHeightScale;
    public int keypadStyle;
    public String licenseType;
    public String encryptKey;
    public boolean useCursorImage;
    public boolean fullscreen;
    public int lastKeypadType;
    public int previousKeypadType;

    /* TransKeyPopOver and TransKeyWebCtrl */
    public int keypadType;
    public int initialKeypadType;
    public int inputMode;
    public int inputType;
    public String label;
    public byte[] cipherData;
    public String dummyData = "";
    public int entryCount;
    public int extraMode;
    public boolean disableSymbol;
    public String disableSymbolMessage;
    public boolean disableSpace;
    public boolean sequentialKey;
    public int hintTextSize;
    public String maxLengthMessage;
    public String minLengthMessage;
    public int keypadMargin;
    public int keypadTopMargin;
    public int keypadHighestTopMargin;
    public int charReduceRate;
    public int editCharReduceRate;
    public boolean playSound;
    public int buttonListenerType;
    public boolean useTalkBack;
    public boolean talkBack;
    public boolean supportSpeakPassword;
    public boolean speakPassword;
    public boolean useShiftOption;
    public boolean shiftOption;
    public boolean shiftActive;
    public boolean capsLock;
    public int language;
    public boolean useClearButton = true;
    public boolean keypadOption;
    public boolean noAutoHide;
    public int lastKeypadStyle;
    public int restoreKeypadType;
    public StringBuffer[] keyViews = new StringBuffer[1];
    public String licenseKey;
    public boolean autoFocusing;
    public boolean customCursor;
    public boolean disableButtonEffect;
    public boolean disableDragEffect;
    public boolean extraFlag;
    public boolean keypadAnimation;
    public int leftRightMargin;
    public float numberHeight;
    public float numberHorizontalHeight;
    public float numberMargin;
    public float qwertyHeight;
    public float qwertyHorizontalHeight;
    public float qwertyMargin;
    public boolean numpadCancelButton;
    public boolean preventCapture;
    public boolean randomNumpad;
    public String rsaPublicKey;
    public boolean sameKeyEncrypt = true;
    public boolean useCustomDummy;
    public String useDummyString;

    /* pattern */
    public ITransKeyActionListener actionListener;
    public int dataLength;
    public int maxDataLength;
    public int minCellCount = 4;
    public boolean useRandomPadding = true;
    public boolean stealthMode;
    public boolean useAnimation;
    public int clearDelayMilli = 700;
    public String titleText = "";
    public int primaryColor = 0xFF9E9E9E;
    public int secondaryColor = 0xFF1E88E5;
    public int lineColor = 0xFF1E88E5;
    public int accentColor = 0xFF1E88E5;
    public int titleColor = 0xFF000000;
    public int hintColor = 0xFF757575;
    public float dotSizeRatio = 0.08f;
    public float lineSizeRatio = 0.03f;

    public IntentSettings() {
    }

    public IntentSettings(Bundle extras) {
        Bundle b = extras == null ? new Bundle() : extras;
        secureFlag = b.getBoolean(KeypadActivity.PREVENT_CAPTURE, false);
        useMaxCallback = b.getBoolean(KeypadActivity.USE_CUSTOM_MAX_ALERT, false);
        useMinCallback = b.getBoolean(KeypadActivity.USE_CUSTOM_MIN_ALERT, false);
        maxLength = b.getInt(KeypadActivity.MAX_LENGTH, 16);
        minLength = b.getInt(KeypadActivity.MIN_LENGTH, 0);
        keypadMode = b.getInt(KeypadActivity.INPUT_TYPE, 0);
        animateEnabled = b.getBoolean(KeypadActivity.USE_KEYPAD_ANIMATION, false);
        useCompleteButton = b.getBoolean(KeypadActivity.USE_CLEAR_BUTTON, true);
        inputTextSize = b.getInt(KeypadActivity.SET_HINT_TEXT_SIZE, 0);
        hint = b.getString(KeypadActivity.SET_HINT);
        maxMessage = b.getString(KeypadActivity.MAX_LENGTH_MESSAGE);
        minMessage = b.getString(KeypadActivity.MIN_LENGTH_MESSAGE);
        alertTitle = b.getString(KeypadActivity.ALERTDIALOG_TITLE, "");
        alertButtonType = b.getInt(KeypadActivity.LANGUAGE, 0);
        showAlert = b.getBoolean(KeypadActivity.DISABLE_SYMBOL, false);
        alertMessage = b.getString(KeypadActivity.DISABLE_SYMBOL_MESSAGE);
        showCursor = b.getBoolean(KeypadActivity.SHOW_CURSOR, false);
        soundEnabled = b.getBoolean(KeypadActivity.PLAY_RES_BUTTON_SOUND, false);
        randomPadding = b.getBoolean(KeypadActivity.SAME_KEY_ENCRYPT, true);
        toggleEnabled = b.getBoolean(KeypadActivity.USE_SHIFT_OPTION, false);
        ignoreSpace = b.getBoolean(KeypadActivity.DISABLE_SPACE, false);
        altLayout = b.getBoolean(KeypadActivity.SEQUENTIAL_KEY, false);
        hideDelay = b.getInt(KeypadActivity.HIDE_TIMER_DELAY, 2);
        popupHeightScale = b.getFloat(KeypadActivity.NUMBER_HEIGHT, 0f);
        encryptKey = b.getString(KeypadActivity.RSA_PUBLIC_KEY);
        useCursorImage = b.getBoolean(KeypadActivity.USE_CUSTOM_CURSOR, false);
        talkBack = b.getBoolean(KeypadActivity.USE_TALKBACK, false);
        rsaPublicKey = encryptKey;
        maxDataLength = maxLength;
        minCellCount = b.getInt(KeypadActivity.MIN_LENGTH, 4);
        useRandomPadding = randomPadding;
    }

    /** Forgets the typed pattern, for the next one. */
    public void reset() {
        cipherData = null;
        dataLength = 0;
    }
}
