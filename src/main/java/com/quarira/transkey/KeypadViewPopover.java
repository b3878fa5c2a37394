/*
 * Builds a randomized on-screen keypad as a RelativeLayout. initKeypad fills keyChars from the
 * static key array picked by keypadType, then scatters blank slots through it: either at
 * SecureRandom positions or at the same indexes as a caller-supplied buffer. It then inflates the
 * base layout, runs initMetrics to derive keyScale and the column grid, and runs buildKeyRows to
 * create one KeyButton per slot plus a bottom row of function keys. Character keys are also
 * recorded with absolute bounds in keyMap, which findKeyAt hit-tests during onInterceptTouchEvent.
 * Presses reach the IKeypadActionListener either there or through onClick.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.option.ITransKeyOption;
import com.quarira.transkey.pattern.zhanghai.StringTable;
import com.quarira.transkey.support.Logger2;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Acts as both the click and touch listener of its own buttons; every image and background is
 * found by resource name through Resources.getIdentifier against the app package.
 */
public class KeypadViewPopover extends RelativeLayout implements View.OnClickListener, View.OnTouchListener,
        ITransKeyOption {

    /**
     * Function key codes are negative, so they never clash with character keys, whose codes are
     * their zero-based position in the layout; the background helpers only restyle codes that are
     * zero or above.
     */
    public static final int KEY_SYMBOL_TOGGLE = -7;
    public static final int KEY_LETTER_TOGGLE = -6;
    public static final int KEY_DELETE = -2;
    public static final int KEY_ENTER = -10;
    public static final int KEY_SHIFT = -8;
    public static final int KEY_DONE = -4;
    public static final int KEY_CLEAR = -1;
    private static final String placeholderText = "";
    public static final int KEY_SPACE = -3;
    private static final String placeholderTextAlt = "";
    public static final int KEY_CLOSE = -5;
    public static final int KEY_BLANK = -9;
    /**
     * Resource names of the five row containers: indexes 0 to 3 hold the character rows, and index
     * 4 holds the bottom function row used by buildKeyRows and findDoneKey.
     */
    static final String[] rowLayoutIds = {StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup("")};
    /**
     * Per-keypad key tables: initKeypad casts each int to a char into keyChars, and buildKeyRows
     * decodes it again with TransKeyCipher.DEC_WORD before choosing an image.
     */
    private static int[] numericKeys = {};
    private static int[] lowerKeysA = {};
    private static int[] lowerKeysB = {};
    private static int[] symbolKeysA = {};
    private static int[] symbolKeysB = {};
    private static int[] specialKeys = {};

    /**
     * Image names for filler slots; setKeyImage uses the same image for the pressed state whenever
     * the name equals blankImage.
     */
    static String numericBlankImage = "";
    static String blankImage = "";
    /**
     * Drawable ids filled by loadDrawableIds and read by the background helpers.
     */
    private int keyBgId;

    /**
     * Indexes into imagePrefixes, choosing the image-name prefix for each kind of key.
     */
    static int lowerPrefixIndex = 0;
    static int upperPrefixIndex = 1;
    static int digitPrefixIndex = 2;
    static int symbolPrefixIndex = 3;
    static int numericPrefixIndex = 4;
    static int defaultPrefixIndex = 5;
    static int numericAltPrefixIndex = 6;

    Context context;
    Resources resources;
    String packageName;
    View inflatedView;
    public int keypadType;
    /**
     * Maps the code passed to placeKey to its KeyButton; findKeyAt scans these entries, so only
     * keys registered through placeKey can be found by touch, and a repeated code replaces the
     * earlier entry.
     */
    Map<Integer, Object> keyMap = new HashMap<Integer, Object>();
    /**
     * Image-name prefixes; a key's image name is one of these plus an index or suffix.
     */
    static String[] imagePrefixes = {StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup(""),
            StringTable.lookup("")};
    IKeypadActionListener keyListener;
    /**
     * Ordered slot list: each char is one key in reading order, and ' ' marks a blank slot;
     * capacity starts at 50.
     */
    StringBuffer keyChars;
    /**
     * Scaled size of one character key, computed once by placeKey from the first key's image and
     * reused for every later key.
     */
    int cachedKeyWidth = 0;
    int cachedKeyHeight = 0;
    /**
     * Scaled width of the fixed key at the start of row 3; placeKey shifts that row's character
     * keys by one extra column when it is wider than 1.5 keys.
     */
    int bottomRowFirstWidth = 0;
    /**
     * Last touch coordinates in this view's space, used for hit testing.
     */
    int touchX = 0;
    int touchY = 0;
    /**
     * Row of the highlighted key; the highlight is only moved when a touch enters a different row.
     */
    int lastRow = 0;
    int currentRow = 0;
    /**
     * Key counts of the five non-numeric layouts, captured when the class is initialized.
     */
    static int[] layoutSizes = {KeypadViewPopover.lowerKeysA.length, KeypadViewPopover.lowerKeysB.length,
            KeypadViewPopover.symbolKeysA.length, KeypadViewPopover.symbolKeysB.length,
            KeypadViewPopover.specialKeys.length};
    LayoutInflater layoutInflater;
    /**
     * Set to false when buildKeyRows stops before creating any keys.
     */
    private boolean ready = true;
    /**
     * On keypad type 9, characters found in this string are turned into blank keys by
     * buildKeyRows.
     */
    private String allowedChars = "";
    /**
     * Counts of keys blanked by isAllowedChar, bucketed by key code: 0 to 8, 9 to 18, 19 to 27 and
     * 28 to 31.
     */
    private int[] rowCounts = new int[4];
    /**
     * Number of blank slots addRandomSpaces adds; it also sizes the loop bound maxSlot.
     */
    int minLength = 4;
    int screenWidth = 0;
    int deviceType = 0;
    float pixelDensity = 0.0f;
    float densityScale = 1.0f;
    /**
     * Factor from a key image's intrinsic size to its on-screen size, set by initMetrics.
     */
    float keyScale = 0.0f;
    /**
     * Screen width over a 480 or 800 reference width, forced to 1.0 on tiers above 6.
     */
    private float screenRatio = 0.0f;
    int baseTop = 0;
    int keyGap = 0;
    int edgeMargin = 0;
    int keyGapHorizontal = 0;
    int rowStartMarginA = 0;
    int rowStartMarginB = 0;
    /**
     * Extra bottom margin for row 3; applyMargins clamps it to 50 in place.
     */
    int extraBottomMargin;
    int extraSpacing = 0;
    boolean hapticFeedback = false;
    boolean silentMode = false;
    int backgroundMode = 0;
    /**
     * When true, the delete key gets no pressed-state image in setKeyImage.
     */
    boolean suppressPressedBg;
    private int rowVerticalGap;
    private int topOffset;
    boolean accessibilityMode;
    boolean showHints;
    boolean useAltLabels;
    int labelStyle;
    int maxWidth;
    boolean customKeyMap;
    /**
     * Right edge x of each column, keyed from 1; snapToColumn rounds widths to these edges so keys
     * line up with the grid.
     */
    Map<Integer, Integer> columnX;
    /**
     * True once a touch leaves the key it went down on; onInterceptTouchEvent uses it to decide
     * who delivers the key.
     */
    protected boolean touchMoved;
    /**
     * Column count for every keypad except type 4, which uses numericColumns.
     */
    private final int keysPerRow = 11;
    private final int numericRowLength = 4;

    private final int numericColumns = 4;
    private final int gridColumns = 4;


    private final int digitCount = 10;
    DeviceMetrics deviceMetrics;
    protected KeyButton touchDownKey;
    /**
     * Reference sizes behind screenRatio: width over 480 when the device is narrow, otherwise
     * width over 800.
     */
    private final float referenceWidth = 480.0f;
    private final float referenceHeight = 800.0f;
    /**
     * Key currently drawn in its pressed background by touch tracking, or null.
     */
    private KeyButton highlightedKey = null;

    private int numericNormalBg;
    private int numericPressedBg;
    private int wideKeyBgId;
    private int keyPressedBgId;

    /**
     * Stores the display options that initKeypad does not take, then builds with null keyChars, so
     * blank slots are placed at random.
     */
    public KeypadViewPopover(Context context, int keypadType, int minLength, int extraSpacing,
            boolean hapticFeedback, int maxWidth, boolean silentMode,
            int backgroundMode, int rowVerticalGap, int topOffset,
            boolean accessibilityMode, boolean showHints, int labelStyle) {
        super(context);
        this.maxWidth = maxWidth;
        this.rowVerticalGap = rowVerticalGap;
        this.topOffset = topOffset;
        this.accessibilityMode = accessibilityMode;
        this.showHints = showHints;
        this.labelStyle = labelStyle;
        initKeypad(keypadType, minLength, null, extraSpacing, hapticFeedback, silentMode,
                backgroundMode);
    }

    /**
     * Passing an existing keyChars makes this keypad reuse that buffer's blank positions rather
     * than drawing new ones, so its layout matches the earlier keypad.
     */
    public KeypadViewPopover(Context context, int keypadType, int minLength, StringBuffer keyChars,
            int extraSpacing, boolean hapticFeedback, int extraBottomMargin, int rowVerticalGap,
            boolean suppressPressedBg, int maxWidth, boolean silentMode, int backgroundMode) {
        super(context);
        this.extraBottomMargin = extraBottomMargin;
        this.suppressPressedBg = suppressPressedBg;
        this.rowVerticalGap = rowVerticalGap;
        this.maxWidth = maxWidth;
        this.customKeyMap = customKeyMap;
        initKeypad(keypadType, minLength, keyChars, extraSpacing, hapticFeedback, silentMode,
                backgroundMode);
    }

    /**
     * The widest constructor: it sets every display option, then builds with randomly placed blank
     * slots.
     */
    public KeypadViewPopover(Context context, int keypadType, int minLength, int extraSpacing,
            boolean hapticFeedback, int extraBottomMargin, int rowVerticalGap, int topOffset,
            boolean suppressPressedBg, int maxWidth, boolean silentMode, int backgroundMode,
            boolean accessibilityMode, boolean showHints, boolean useAltLabels, int labelStyle,
            boolean customKeyMap) {
        super(context);
        this.extraBottomMargin = extraBottomMargin;
        this.suppressPressedBg = suppressPressedBg;
        this.rowVerticalGap = rowVerticalGap;
        this.topOffset = topOffset;
        this.accessibilityMode = accessibilityMode;
        this.showHints = showHints;
        this.useAltLabels = useAltLabels;
        this.labelStyle = labelStyle;
        this.maxWidth = maxWidth;
        this.customKeyMap = customKeyMap;
        initKeypad(keypadType, minLength, null, extraSpacing, hapticFeedback, silentMode,
                backgroundMode);
    }

    /**
     * Builds with blank positions copied from keyChars and no extra margins or offsets.
     */
    public KeypadViewPopover(Context context, int keypadType, int minLength, StringBuffer keyChars,
            int extraSpacing, boolean hapticFeedback, int maxWidth, boolean silentMode,
            int backgroundMode, boolean customKeyMap) {
        super(context);
        this.maxWidth = maxWidth;
        this.customKeyMap = customKeyMap;
        initKeypad(keypadType, minLength, keyChars, extraSpacing, hapticFeedback, silentMode,
                backgroundMode);
    }

    /**
     * Inserts blank slots into keyChars using SecureRandom. Every offset refers to the buffer as
     * it stands, with earlier spaces already in place, so each insert shifts all later characters
     * right by one.
     */
    private void addRandomSpaces() {
        int charCount = this.keyChars.length();
        int maxSlot = this.minLength + charCount;
        try {
            // The algorithm name comes from the string table; if the platform lacks it, the catch
            // logs the error and no blanks are inserted.
            SecureRandom secureRandomNumber = SecureRandom.getInstance(StringTable.lookup(""));

            // Types 5 and 6 get exactly five blanks. The offset ranges are 0 to 10, 11 to 21, 22
            // to 31, 22 to 32 and 33 to 40. For example, draws of 3, 5, 0, 9 and 2 put spaces at
            // indexes 3, 16, 22, 31 and 35.
            if (this.keypadType == 5 || this.keypadType == 6) {
                // Five spaces at random positions within fixed ranges
                int pos = secureRandomNumber.nextInt(11);
                this.keyChars.insert(pos + 0, ' ');
                pos = secureRandomNumber.nextInt(11);
                this.keyChars.insert(pos + 11, ' ');             
                pos = secureRandomNumber.nextInt(10);
                this.keyChars.insert(pos + 22, ' ');
                pos = secureRandomNumber.nextInt(11);
                this.keyChars.insert(pos + 22, ' ');
                pos = secureRandomNumber.nextInt(8);
                this.keyChars.insert(pos + 33, ' ');
            } else if (this.keypadType == 7 || this.keypadType == 8) {
                // One space in the first 11 positions, the rest after them
                int pos = secureRandomNumber.nextInt(11);
                this.keyChars.insert(pos + 0, ' ');                
                // Bound fixed from the original length, so later blanks land between index 11 and
                // 11 + rowCharCount - 1 of the growing buffer.
                int rowCharCount = charCount - 11;
                // charCount still holds the original length here, so the loop stops once the
                // length reaches original + minLength. With 30 chars and minLength 4: 31 after the
                // first blank, then 32, 33, 34, for four blanks in all.
                while (charCount < maxSlot) {
                    pos = secureRandomNumber.nextInt(rowCharCount);
                    this.keyChars.insert(pos + 11, ' ');
                    int updatedLength = this.keyChars.length();
                    if (charCount < updatedLength) {
                        charCount = updatedLength;
                    }
                }
            } else {
                // Other keypads: insert minLength spaces at random positions
                while (charCount < maxSlot) {
                    // The range grows with the buffer, so a blank may land at any current index.
                    // With 10 chars and minLength 4 the loop runs four times and ends at length
                    // 14.
                    int pos = secureRandomNumber.nextInt(charCount);
                    this.keyChars.insert(pos, ' ');
                    int updatedLength = this.keyChars.length();
                    if (charCount < updatedLength) {
                        charCount = updatedLength;
                    }
                }
            }
        } catch (NoSuchAlgorithmException e) {
            Logger2.logDebug(StringTable.lookup(""), e.getStackTrace().toString());
        }
        // Type 9 also gets a fixed string appended after the random blanks, whether or not
        // SecureRandom was available.
        if (this.keypadType == 9) {
            this.keyChars.append(StringTable.lookup(""));
        }
    }

    /**
     * Build sequence: select the key table, place the blanks, inflate the base layout, size
     * everything, then create the buttons. buildKeyRows relies on keyScale and columnX from
     * initMetrics, so those two calls must stay in this order.
     */
    private void initKeypad(int keypadType, int minLength, StringBuffer keyChars, int extraSpacing,
            boolean hapticFeedback, boolean silentMode, int backgroundMode) {
        int i;

        this.keypadType = keypadType;
        this.minLength = minLength;
        // The parameter keyChars shadows this field; the field always starts as a new empty
        // buffer, and the parameter is only read for its blank positions.
        this.keyChars = new StringBuffer(50);
        this.extraSpacing = extraSpacing;
        this.hapticFeedback = hapticFeedback;
        this.silentMode = silentMode;
        this.backgroundMode = backgroundMode;

        // Types outside 4 to 9 leave keyChars empty, so no character keys are built.
        switch (keypadType) {
            case 4: 
                for (i = 0; i < numericKeys.length; i++) {
                    this.keyChars.append((char) numericKeys[i]);
                }
                break;
            case 5: 
                for (i = 0; i < lowerKeysA.length; i++) {
                    this.keyChars.append((char) lowerKeysA[i]);
                }
                break;
            case 6: 
                for (i = 0; i < lowerKeysB.length; i++) {
                    this.keyChars.append((char) lowerKeysB[i]);
                }
                break;
            case 7: 
                for (i = 0; i < symbolKeysA.length; i++) {
                    this.keyChars.append((char) symbolKeysA[i]);
                }
                break;
            case 8: 
                for (i = 0; i < symbolKeysB.length; i++) {
                    this.keyChars.append((char) symbolKeysB[i]);
                }
                break;
            case 9: 
                for (i = 0; i < specialKeys.length; i++) {
                    this.keyChars.append((char) specialKeys[i]);
                }
                
                break;
            default:
                break;
        }

        this.context = getContext();
        this.resources = getResources();
        this.packageName = this.context.getPackageName();

        // null means random blanks; otherwise the blanks are copied to the same indexes as in the
        // given buffer.
        if (keyChars == null) {
            addRandomSpaces();
        } else {
            copySpaces(keyChars, this.keyChars);
        }

        // Inflates the base layout found by name, then adds it, so the row containers exist before
        // buildKeyRows looks them up with findViewById.
        int resId = this.resources.getIdentifier(StringTable.lookup(""),
                StringTable.lookup(""), this.packageName);
        this.layoutInflater = (LayoutInflater) this.context
                .getSystemService(StringTable.lookup(""));
        this.inflatedView = this.layoutInflater.inflate(resId, null);
        addView(this.inflatedView);

        initMetrics();

        buildKeyRows();

        setOnTouchListener(this);
    }

    /**
     * Copies blank positions: scanning left to right and inserting at the same index works because
     * earlier inserts have already shifted the destination. For example, original "a b" and
     * destination "ab": the space at 1 is inserted at 1, giving "a b".
     */
    private void copySpaces(StringBuffer sbOrig, StringBuffer sbToCopy) {
        int i, len = sbOrig.length();
        for (i = 0; i < len; i++) {
            if (sbOrig.charAt(i) == ' ') {
                sbToCopy.insert(i, ' ');
            }
        }
    }

    /**
     * buildKeyRows passes its params as the first argument and its params2 as the second. So the
     * first argument styles the fixed row-3 keys and the second styles character and blank keys.
     * All keys get the key gap plus rowVerticalGap above them.
     */
    private void applyMargins(LinearLayout.LayoutParams params2, LinearLayout.LayoutParams params, int col,
            int row) {
        params.topMargin = this.keyGap + this.rowVerticalGap;
        params.bottomMargin = 0;

        params2.topMargin = this.keyGap + this.rowVerticalGap;
        params2.bottomMargin = 0;

        // Only the second argument gets topOffset, since row 0 holds character keys only.
        if (row == 0) {
            params.topMargin += this.topOffset;
        }

        // In row 3 of the non-type-4 layouts, the fixed key at column 0 takes the edge margin. The
        // character key added in the same pass then sits after it with a gap rather than another
        // edge margin.
        if (col == 0) {
            params2.leftMargin = this.edgeMargin;
            params2.rightMargin = 0;
            if ((row == 3) && this.keypadType != 4) {
                params.leftMargin = this.keyGapHorizontal;
                params.rightMargin = 0;
            } else {
                params.leftMargin = this.edgeMargin;
                params.rightMargin = 0;
            }
        } else if (this.keypadType == 4) {
            params.leftMargin = this.rowStartMarginA;
            params.rightMargin = 0;
            params2.leftMargin = this.rowStartMarginB;
            params2.rightMargin = 0;
        } else {
            params.leftMargin = this.keyGapHorizontal;
            params.rightMargin = 0;
            params2.leftMargin = this.rowStartMarginB;
            params2.rightMargin = 0;
        }

        if (row == 3) {
            Logger2.logDebug("", (new StringBuilder()).append(StringTable.lookup("")).append(this.screenWidth).append(StringTable.lookup("")).append(this.deviceType).append(StringTable.lookup("")).append(this.extraBottomMargin).toString());
            // The bottom margin only applies when device type and screen width are known and the
            // margin is at least 1; a value of 70 is clamped to 50, and the clamp is written back
            // into the field.
            if ((this.deviceType != 0) && (this.screenWidth != 0) && (this.extraBottomMargin >= 1)) {
                if (this.extraBottomMargin >= 50) {
                    this.extraBottomMargin = 50;
                    Logger2.logDebug("", (new StringBuilder()).append(StringTable.lookup("")).append(this.extraBottomMargin).toString());
                    params2.bottomMargin = this.extraBottomMargin;
                    params.bottomMargin = this.extraBottomMargin;
                } else {
                    Logger2.logDebug("", (new StringBuilder()).append(StringTable.lookup("")).append(this.extraBottomMargin).toString());
                    params2.bottomMargin = this.extraBottomMargin;
                    params.bottomMargin = this.extraBottomMargin;
                }
            }
        }
    }

    /**
     * Creates every button. Rows 0 to 3 are filled from keyChars, with two fixed function keys in
     * row 3. The remaining pKeys entries then fill the bottom row. Nothing is built, and isReady
     * turns false, unless KeypadView.rc equals 2.
     */
    protected void buildKeyRows() {
        KeyButton button;

        if (KeypadView.rc != 2) {
            Toast.makeText(this.context,
                    StringTable.lookup(""), 1).show();
            this.ready = false;
            return;
        }
        this.allowedChars = TransKeyPopOver.dummyString;
        // pKeys feeds the bottom row. It is replaced by a table built from ordered slot-to-code
        // pairs when customKeyMap is set, by numericKeyTable for type 4, and by secondaryKeyTable
        // or a custom table for type 9.
        int[][] pKeys = primaryKeyTable;
        if (this.customKeyMap) {
            LinkedHashMap<Integer, Integer> keymap = new LinkedHashMap<Integer, Integer>();
            keymap.put(1, KEY_LETTER_TOGGLE);
            keymap.put(0, KEY_SHIFT);
            keymap.put(2, KEY_DELETE);
            keymap.put(3, KEY_CLEAR);
            keymap.put(4, KEY_DONE);
            keymap.put(9, KEY_ENTER);
            keymap.put(5, KEY_CLOSE);
            pKeys = Utils.convertMapToArray(keymap);
        }

        // Eleven columns by default; type 4 uses four.
        int keysPerRow = 11;
        if (this.keypadType == 4) { 
            pKeys = numericKeyTable;
            this.resources.getIdentifier(numericBlankImage,
                    StringTable.lookup(""), this.packageName);
            keysPerRow = 4;
        } else {
            if (this.keypadType == 9) { 
                if (this.customKeyMap) {
                    LinkedHashMap<Integer, Integer> keymap = new LinkedHashMap<Integer, Integer>();
                    keymap.put(1, KEY_LETTER_TOGGLE);
                    keymap.put(0, KEY_SHIFT);
                    keymap.put(2, KEY_SPACE);
                    keymap.put(3, KEY_CLEAR);
                    keymap.put(4, KEY_DONE);
                    keymap.put(9, KEY_ENTER);
                    keymap.put(5, KEY_CLOSE);
                    pKeys = Utils.convertMapToArray(keymap);
                } else {
                    pKeys = secondaryKeyTable;
                }
            }
            this.resources.getIdentifier(blankImage, StringTable.lookup(""),
                    this.packageName);

        }

        // Caps how many character keys are created, whatever number of non-blank chars keyChars
        // holds.
        int keysInLayout = 0;
        switch (this.keypadType) {
            case 4: 
                keysInLayout = numericKeys.length;
                break;
            case 5: 
                keysInLayout = lowerKeysA.length;
                break;
            case 6: 
                keysInLayout = lowerKeysB.length;
                break;
            case 7: 
                keysInLayout = symbolKeysA.length;
                break;
            case 8: 
                keysInLayout = symbolKeysB.length;
                break;
            case 9: 
                keysInLayout = specialKeys.length;
                break;
        }

        String imageName = null;
        int column = 0;
        // Must run before any setKeyImage call, because the background helpers read the ids it
        // loads.
        loadDrawableIds();
        // Index into the key table; the keys placed in row 4 are skipped in the bottom row
        int tableIndex = 0;
        int keyIndex = 0;
        int pKeyRow = 0;

        for (int row = 0; row < 4; row++) { 
            int rowResId;
            LinearLayout row_layout;
            // Type 4 builds only three character rows.
            if ((this.keypadType == 4) && row == 3)
                break;
            rowResId = this.resources.getIdentifier(rowLayoutIds[row],
                    StringTable.lookup(""), this.packageName);
            row_layout = (LinearLayout) findViewById(rowResId);

            for (column = 0; column < keysPerRow; column++) { 
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Argument order is swapped on purpose; see applyMargins.
                applyMargins(params, params2, column, row);

                // Row 3 opens with a fixed key from primaryKeyTable[0]. Types 6 and 8 choose its
                // image suffix by useAltLabels. The loop then falls through, so a character key is
                // still placed in this same column pass.
                if ((row == 3) && (column == 0)) { 
                    if (this.keypadType != 6 && this.keypadType != 8)
                        imageName = this.imagePrefixes[defaultPrefixIndex]
                                + StringTable.lookup("");
                    else
                        imageName = this.useAltLabels
                                ? this.imagePrefixes[defaultPrefixIndex] + StringTable.lookup("")
                                : this.imagePrefixes[defaultPrefixIndex] + StringTable.lookup("");

                    button = new KeyButton(this.context, primaryKeyTable[0][1]);
                    Rect rect = setKeyImage(button, imageName, (new StringBuilder()).append(imageName)
                            .append(StringTable.lookup("")).toString());
                    button.setOnClickListener(this);
                    // The width is snapped to a column edge so the wide key still ends on the
                    // character grid.
                    params.width = snapToColumn(Math.round(rect.right * this.keyScale));
                    params.height = Math.round(rect.bottom * this.keyScale);

                    button.setLayoutParams(params);
                    button.setFocusable(false);

                    if (this.keypadType == 6 || this.keypadType == 8) {
                        button.setContentDescription(StringTable.lookup(""));

                    } else {

                        button.setContentDescription(StringTable.lookup(""));
                    }

                    row_layout.addView(button);
                    if (this.silentMode)
                        button.setSoundEffectsEnabled(false);
                    tableIndex++;
                    // Kept for placeKey, which shifts the row's character keys right when this key
                    // spans more than 1.5 key widths.
                    this.bottomRowFirstWidth = Math.round((rect.right - rect.left) * keyScale);
                }
                // Column 8 of row 3 holds the second fixed key from primaryKeyTable[1]; the break
                // ends the row there, so no character key goes in this column.
                if ((row == 3) && (column == 8)) {
                    imageName = imagePrefixes[KeypadViewPopover.defaultPrefixIndex]
                            + (primaryKeyTable[1][0]);
                    button = new KeyButton(this.context, primaryKeyTable[1][1]);
                    Rect rect = setKeyImage(button, imageName, (new StringBuilder()).append(imageName)
                            .append(StringTable.lookup("")).toString());
                    button.setOnClickListener(this);
                    params.width = snapToColumn(Math.round(rect.right * this.keyScale));
                    params.height = Math.round(rect.bottom * this.keyScale);
                    button.setLayoutParams(params);
                    button.setFocusable(false);

                    if (this.accessibilityMode) {
                        button.setContentDescription(StringTable.lookup(""));

                    } else

                    {
                        button.setContentDescription(StringTable.lookup(""));
                    }
                    row_layout.addView(button);
                    if (this.silentMode)
                        button.setSoundEffectsEnabled(false);
                    tableIndex++;
                    break;
                }
                // The row ends early once all slots of keyChars have been used.
                if (pKeyRow >= keyChars.length())
                    break;
                char keyChar = keyChars.charAt(pKeyRow);
                pKeyRow++;

                // A blank slot gets KEY_BLANK and no click listener, and it is not passed to
                // placeKey. So it cannot fire onClick, and findKeyAt never returns it.
                if (keyChar == ' ') {
                    button = new KeyButton(this.context, KEY_BLANK);
                    imageName = this.keypadType == 4 ? numericBlankImage : blankImage;

                    Rect rect = setKeyImage(button, imageName, imageName);

                    button.setOnTouchListener(this);
                    params2.width = snapToColumn(Math.round(rect.right * this.keyScale));
                    params2.height = Math.round(rect.bottom * this.keyScale);
                    button.setLayoutParams(params2);

                    if (this.accessibilityMode)
                        button.setContentDescription("");
                    else
                        button.setContentDescription("");

                    row_layout.addView(button);
                } else {
                    // The row stops once keysInLayout character keys exist, even when more chars
                    // remain.
                    if (keysInLayout <= keyIndex)
                        break;
                    keyChar = (char) TransKeyCipher.DEC_WORD((int) keyChar);
                    int p = keyIndex;
                    // Image index by character class. A letter uses its offset from 'a' or 'A', so
                    // 'c' gives index 2. A digit uses its layout position p, not its value. Other
                    // non-space chars use the symbol prefix when p is below 10 or at least 21,
                    // otherwise the digit prefix with p. For example, p = 23 gives symbol index
                    // 12.
                    if (Character.isLowerCase(keyChar)) { 
                        imageName = imagePrefixes[lowerPrefixIndex] + (keyChar - 'a');
                    } else if (Character.isUpperCase(keyChar)) {
                        imageName = imagePrefixes[upperPrefixIndex] + (keyChar - 'A');
                    } else if (Character.isDigit(keyChar)) {
                        if (this.keypadType == 4) {
                            imageName = imagePrefixes[numericPrefixIndex] + p;
                        } else {
                            imageName = imagePrefixes[digitPrefixIndex] + p;
                        }
                    } else if (!Character.isSpace(keyChar)) {
                        if (p < 10 || p >= 21) {

                            int symbolIndex = p >= 21 ? (p - 11) : p;
                            imageName = imagePrefixes[symbolPrefixIndex] + symbolIndex;
                        } else {

                            imageName = imagePrefixes[digitPrefixIndex] + p;

                        }

                    }

                    // The button's code is its layout position, so a key press reports the
                    // position and not the character.
                    button = new KeyButton(this.context, p);

                    if (this.accessibilityMode)
                        button.setContentDescription(describeKey(String.valueOf(keyChar)));
                    else
                        button.setContentDescription(StringTable.lookup(""));

                    // On type 9, characters in allowedChars are turned into blank keys. They are
                    // counted in rowCounts first, then given KEY_BLANK and the blank image, and
                    // they get no listeners.
                    if (!isAllowedChar(keyChar)) {
                        button.setClickable(true);
                        button.setOnTouchListener(this);
                        button.setOnClickListener(this);

                    } else {
                        imageName = blankImage;
                        if (button.keyCode <= 8)
                            rowCounts[0]++;
                        else if (button.keyCode <= 18)
                            rowCounts[1]++;
                        else if (button.keyCode <= 27)
                            rowCounts[2]++;
                        else if (button.keyCode <= 31)
                            rowCounts[3]++;

                        button.keyCode = KEY_BLANK;
                    }
                    Rect rect = setKeyImage(button, imageName, (new StringBuilder()).append(imageName)
                            .append(StringTable.lookup("")).toString());
                    // Character keys keep their scaled image width without snapping; the fixed
                    // keys are the ones snapped to the grid.
                    params2.width = Math.round(rect.right * this.keyScale);
                    params2.height = Math.round(rect.bottom * this.keyScale);
                    button.setLayoutParams(params2);
                    button.setFocusable(false);
                    row_layout.addView(button);
                    keyIndex++;
                    // Registers the key's hit rectangle under the decoded char; it is placed even
                    // when the key was blanked above.
                    placeKey(button, keyChar, imageName, row, column);

                    if (this.silentMode)
                        button.setSoundEffectsEnabled(false);
                }
            }
        }

        int rowResId = this.resources.getIdentifier(rowLayoutIds[4],
                StringTable.lookup(""), this.packageName);
        LinearLayout hor_layout = (LinearLayout) findViewById(rowResId);
        int j = 0;
        // Fills the bottom row from the remaining pKeys entries. Each entry is a pair of image
        // suffix and key code.
        for (; tableIndex < pKeys.length; tableIndex++) {

            // An ENTER entry is stepped over by advancing tableIndex an extra step, so the
            // following entry is built in its place.
            if (pKeys[tableIndex][1] == KEY_ENTER) {
                // the enter key is skipped
                tableIndex++;
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin = keyGap;
            params2.bottomMargin = keyGap;
            // j counts the buttons added, so only the first one gets the edge margin on its left.
            if (j++ == 0) {
                params2.leftMargin = edgeMargin;
                params2.rightMargin = 0;
            } else {
                if (this.keypadType == 4) {
                    params2.leftMargin = rowStartMarginA;
                    params2.rightMargin = 0;
                } else {
                    params2.leftMargin = rowStartMarginB;
                    params2.rightMargin = 0;
                }
            }
            if (this.keypadType == 4) {
                imageName = imagePrefixes[numericAltPrefixIndex] + pKeys[tableIndex][0];
            } else {
                imageName = imagePrefixes[defaultPrefixIndex] + pKeys[tableIndex][0];
            }
            button = new KeyButton(this.context, pKeys[tableIndex][1]);

            // Ten specific image names get a style suffix chosen by labelStyle 1 to 14; any other
            // labelStyle value, or any other name, leaves the name unchanged.
            if (imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))
                    || imageName.equals(StringTable.lookup(""))) {
                switch (labelStyle) {
                    case 1:
                        imageName += StringTable.lookup("");
                        break;
                    case 2:
                        imageName += StringTable.lookup("");
                        break;
                    case 3:
                        imageName += StringTable.lookup("");
                        break;
                    case 4:
                        imageName += StringTable.lookup("");
                        break;
                    case 5:
                        imageName += StringTable.lookup("");
                        break;
                    case 6:
                        imageName += StringTable.lookup("");
                        break;
                    case 7:
                        imageName += StringTable.lookup("");
                        break;
                    case 8:
                        imageName += StringTable.lookup("");
                        break;
                    case 9:
                        imageName += StringTable.lookup("");
                        break;
                    case 10:
                        imageName += StringTable.lookup("");
                        break;
                    case 11:
                        imageName += StringTable.lookup("");
                        break;
                    case 12:
                        imageName += StringTable.lookup("");
                        break;
                    case 13:
                        imageName += StringTable.lookup("");
                        break;
                    case 14:
                        imageName += StringTable.lookup("");
                        break;
                    default:
                        break;
                }
            }
            Rect rect = setKeyImage(button, imageName, (new StringBuilder()).append(imageName)
                    .append(StringTable.lookup("")).toString());
            button.setOnClickListener(this);
            // The last entry also gets the edge margin on its right, which closes the row
            // symmetrically.
            if ((tableIndex == pKeys.length - 1)) {
                params2.rightMargin = edgeMargin;
            }
            params2.width = snapToColumn(Math.round(rect.right * this.keyScale));
            params2.height = Math.round(rect.bottom * this.keyScale);
            button.setLayoutParams(params2);
            button.setFocusable(false);

            // Six function codes get their own content description. After that, accessibility mode
            // only overrides DONE, while normal mode gives every other code one generic
            // description.
            if (button.keyCode == KEY_CLEAR)
                button.setContentDescription(StringTable.lookup(""));
            else if (button.keyCode == KEY_DELETE)
                button.setContentDescription(StringTable.lookup(""));
            else if (button.keyCode == KEY_SPACE)
                button.setContentDescription(StringTable.lookup(""));
            else if (button.keyCode == KEY_CLOSE)
                button.setContentDescription(StringTable.lookup(""));
            else if (button.keyCode == KEY_ENTER)
                button.setContentDescription(StringTable.lookup(""));
            else if (button.keyCode == KEY_SHIFT)
                button.setContentDescription(StringTable.lookup(""));

            if (accessibilityMode) {
                if (button.keyCode == KEY_DONE)
                    button.setContentDescription(StringTable.lookup(""));
            } else if (button.keyCode != KEY_CLEAR && button.keyCode != KEY_DELETE
                    && button.keyCode != KEY_SPACE && button.keyCode != KEY_CLOSE
                    && button.keyCode != KEY_ENTER && button.keyCode != KEY_SHIFT) {
                button.setContentDescription(StringTable.lookup(""));
            }

            hor_layout.addView(button);
            // SHIFT is made long-clickable; any long-press listener is attached elsewhere.
            if (pKeys[tableIndex][1] == KEY_SHIFT) { // SHIFT key
                button.setLongClickable(true);
            }
            if (this.silentMode) {
                button.setSoundEffectsEnabled(false);
            }
        }
    }

    /**
     * Derives every size from the screen. keyScale fits one full row of reference-width keys, with
     * 4 px gaps, into maxWidth minus 10 dp padding per side and two edge margins. It returns the
     * screen width.
     */
    protected int initMetrics() {
        deviceMetrics = new DeviceMetrics();
        deviceMetrics.init(context);
        deviceMetrics.load();

        deviceType = deviceMetrics.getDeviceType();
        screenWidth = deviceMetrics.getScreenWidth();
        pixelDensity = deviceMetrics.getPixelDensity();
        densityScale = deviceMetrics.getDensityScale();

        int newScreenWidth = screenWidth;

        // For example, a narrow 1080 px screen gives a ratio of 1080 / 480 = 2.25, unless the tier
        // is above 6.
        if (deviceMetrics.isNarrow()) {
            screenRatio = (float) newScreenWidth / referenceWidth;
        } else {
            screenRatio = (float) newScreenWidth / referenceHeight;
        }

        if (deviceMetrics.tier > 6) {
            screenRatio = 1.0f;
        }

        int keysPerRow = this.keysPerRow;
        if (this.keypadType == 4) { 
            keysPerRow = this.numericColumns;
        }

        keyGapHorizontal = (int) (4.0f * densityScale / 1.5f);
        this.edgeMargin = 4;

        // maxWidth of 0, or wider than the screen, means use the full screen width.
        this.maxWidth = ((this.maxWidth == 0) || (this.maxWidth > screenWidth)) ? screenWidth
                : this.maxWidth;

        // Gap in unscaled image pixels, used only to total the reference row width below.
        keyGapHorizontal = 4;

        // One key image, measured for its intrinsic width, serves as the reference key width for
        // the whole grid.
        int cardDrawableId = keypadType == 4 ? resources
                .getIdentifier(
                        (new StringBuilder()).append(imagePrefixes[numericPrefixIndex])
                                .append(StringTable.lookup("")).toString(),
                        StringTable.lookup(""), packageName)
                : resources.getIdentifier(
                        (new StringBuilder()).append(imagePrefixes[digitPrefixIndex])
                                .append(StringTable.lookup("")).toString(),
                        StringTable.lookup(""), packageName);
        Drawable cardDrawable = resources.getDrawable(cardDrawableId);
        int cardSize = cardDrawable.getIntrinsicWidth();
        // Worked example: 11 keys of 90 px give 11 * 90 + 4 * 10 = 1030. With maxWidth 1080 and
        // densityScale 3, keyScale = (1080 - 60 - 8) / 1030, about 0.9825.
        int totalWidth = keysPerRow * cardSize
                + keyGapHorizontal * (keysPerRow - 1);
        float margin2 = densityScale * 10.0f;
        keyScale = (maxWidth - margin2 * 2.0f - 2
                * edgeMargin) / totalWidth;

        // All gaps become the scaled 4 px gap, round(4 * 0.9825) = 4 in the example above.
        keyGap = keyGapHorizontal = rowStartMarginA = rowStartMarginB = Math
                .round(4.0f * keyScale);
        int keyWidth = Math.round(cardSize * keyScale);

        // Edge of column i is round(keyWidth * i + gap * (i - 1)). With keyWidth 88 and gap 4, the
        // edges are 88, 180, 272 and so on.
        columnX = new HashMap<Integer, Integer>();
        for (int i = 0; i < keysPerRow; i++) {
            columnX.put(i + 1, Math.round(keyWidth * (i + 1)
                    + keyGapHorizontal * i));
        }

        return this.screenWidth;

    }

    /**
     * Used when backgroundMode is 1. The selector lets the platform switch between the normal and
     * pressed images. Types other than 9 use the narrow background for codes below 10 and the wide
     * one otherwise; type 9 always uses the wide one.
     */
    private void applyKeyBackground(KeyButton button) {

        if (button == null) {
            return;
        }

        if (button.keyCode >= 0) {
            if (this.keypadType == 4) {
                Drawable normalDrawable = this.resources.getDrawable(this.numericNormalBg);
                Drawable pressedDrawable = this.resources.getDrawable(this.numericPressedBg);
                StateListDrawable selector = new StateListDrawable();
                selector.addState(new int[] {
                                -android.R.attr.state_pressed
                        },
                        normalDrawable
                );
                selector.addState(new int[] {
                                android.R.attr.state_pressed
                        },
                        pressedDrawable
                );
                button.setBackgroundDrawable(selector);
            } else {
                int bgResId = (this.keypadType != 9 && button.keyCode < 10) ? this.keyBgId : this.wideKeyBgId;
                Drawable normalDrawable = this.resources.getDrawable(bgResId);
                Drawable pressedDrawable = this.resources.getDrawable(this.keyPressedBgId);
                StateListDrawable selector = new StateListDrawable();
                selector.addState(new int[] {
                                -android.R.attr.state_pressed
                        },
                        normalDrawable
                );
                selector.addState(new int[] {
                                android.R.attr.state_pressed
                        },
                        pressedDrawable
                );
                button.setBackgroundDrawable(selector);
            }
        }
    }

    /**
     * Sets a fixed background for touch tracking: pressed when selected, otherwise the same normal
     * choice as applyKeyBackground. Null and negative-code buttons are left untouched.
     */
    private void setKeyBackground(KeyButton button, boolean selected) {
        if (button == null) {
            return;
        }

        if (button.keyCode >= 0) {
            if (selected) {
                if (this.keypadType == 4) {
                    button.setBackgroundResource(this.numericPressedBg);
                } else {
                    button.setBackgroundResource(this.keyPressedBgId);
                }
            } else {
                if (this.keypadType == 4) {
                    button.setBackgroundResource(this.numericNormalBg);
                } else {
                    if (this.keypadType == 9 ||
                            button.keyCode >= 10) {
                        button.setBackgroundResource(this.wideKeyBgId);
                    } else {
                        button.setBackgroundResource(this.keyBgId);
                    }
                }
            }
        }
    }

    /**
     * Resolves the five background drawable ids by name; a name that is not found yields id 0.
     */
    private void loadDrawableIds() {
        keyBgId = resources.getIdentifier(StringTable.lookup(""),
                StringTable.lookup(""), packageName);
        wideKeyBgId = resources.getIdentifier(StringTable.lookup(""),
                StringTable.lookup(""), packageName);
        keyPressedBgId = resources.getIdentifier(StringTable.lookup(""),
                StringTable.lookup(""), packageName);
        numericNormalBg = resources.getIdentifier(StringTable.lookup(""),
                StringTable.lookup(""), packageName);
        numericPressedBg = resources.getIdentifier(StringTable.lookup(""),
                StringTable.lookup(""), packageName);
    }

    /**
     * Applies a key's image and returns its intrinsic size for layout. Function keys and blank
     * slots use a normal/pressed selector as their background. Character keys get a background
     * from the active backgroundMode and the image as their foreground. A lookup failure is logged
     * and yields a zero-size Rect.
     */
    private Rect setKeyImage(KeyButton button, String name, String pressedName) {

        // A blank slot uses its normal image for the pressed state too, so a press does not
        // visibly change it.
        if (name.equals(blankImage)) {
            pressedName = name;
        }

        try {
            int imageResId = resources.getIdentifier(name, StringTable.lookup(""),
                    packageName);
            Drawable image = resources.getDrawable(imageResId);

            if (image == null) {
                return null;
            }

            // Apply image to button
            if (button.keyCode < 0 || name.equals(blankImage)) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                int imageResId_p = this.resources.getIdentifier(pressedName,
                        StringTable.lookup(""), this.packageName);
                Drawable image_p = this.resources.getDrawable(imageResId_p);
                if (image != null) {
                    stateListDrawable.addState(
                            new int[] {
                                -android.R.attr.state_pressed
                            }, image
                    );
                }
                // The pressed image is left out for the delete key when suppressPressedBg is set,
                // so that key stays the same when pressed.
                boolean suppressed = this.suppressPressedBg
                        && button.keyCode == KEY_DELETE;
                if (!suppressed && image_p != null) {
                    stateListDrawable.addState(
                            new int[] {
                                android.R.attr.state_pressed
                            }, image_p
                    );
                }
                button.setBackgroundDrawable(stateListDrawable);
            } else {
                if (this.backgroundMode == 1) {
                    applyKeyBackground(button);
                } else {
                    setKeyBackground(button, false);
                }
                button.setImageDrawable(image);
            }

            return new Rect(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        } catch (Exception e) {
            Logger2.logError("", (new StringBuilder())
                    .append(StringTable.lookup("")).append(e.toString()).toString());
            return new Rect(0, 0, 0, 0);
        }
    }

    /**
     * Rounds the corners of a bitmap. It first draws an opaque rounded rectangle, then draws the
     * bitmap with SRC_IN, which keeps bitmap pixels only inside that shape and leaves the corners
     * transparent.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, float round) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap newBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBit);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectf = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectf, round, round, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return newBit;
    }

    /**
     * Decodes the resource, rounds it with a 12 px radius and wraps the result. The source can be
     * recycled because roundBitmap drew it into a new bitmap.
     */
    public static Drawable roundedDrawable(Resources res, int id) {
        Bitmap bt = BitmapFactory.decodeResource(res, id);
        Bitmap round = roundBitmap(bt, 12);
        BitmapDrawable drawable = new BitmapDrawable(res, round);
        bt.recycle();
        return drawable;
    }

    /**
     * Rounds a width to the nearest column edge. It finds the first edge at or above w and returns
     * it or the previous edge, whichever is closer. Ties go to the previous edge, and a width past
     * every checked edge comes back unchanged. With edges 88 and 180: w = 170 gives 180, since 10
     * is less than 82, while w = 120 gives 88, since 60 is more than 32.
     */
    private int snapToColumn(int w) {
        if (columnX == null) {
            return w;
        }
        for (int i = 1; i < columnX.size(); i++) {
            if (columnX.get(i) != null && columnX.get(i) >= w) {
                if (i == 1) {
                    return columnX.get(i);
                }
                if ((columnX.get(i) - w) < (w - columnX.get(i - 1))) {
                    return columnX.get(i);
                }
                return columnX.get(i - 1);
            }
        }
        return w;
    }

    public int getKeypadType() {
        return keypadType;
    }

    /**
     * Linear scan with inclusive bounds, returning the first hit in HashMap order or null when
     * nothing matches.
     */
    public KeyButton findKeyAt(int x, int y) {
        Iterator<Map.Entry<Integer, Object>> it = keyMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Object> pairs = it.next();
            KeyButton keyItem = (KeyButton) pairs.getValue();
            if ((x < keyItem.left) || (x > keyItem.right) || (y < keyItem.top)
                    || (y > keyItem.bottom)) {
                continue;
            } else {
                return keyItem;
            }
        }

        return null; // No key was found...
    }

    /**
     * Tracks the finger over character keys and highlights the key under it. When the finger ends
     * on a different key than it started on, this method delivers that key itself. It still
     * returns the default result, so the buttons keep receiving their events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // In backgroundMode 1 the selector drawables show the pressed state, so no manual tracking
        // is done.
        if (this.backgroundMode == 1) {
            return super.onInterceptTouchEvent(event);
        }
        int action = 0;
        KeyButton keyItem = null;

        touchX = (int) event.getX();
        touchY = (int) event.getY();

        keyItem = findKeyAt(touchX, touchY);

        action = event.getAction();
        switch (action) {
            // ACTION_DOWN has no break on purpose: it records the start key, then runs the
            // ACTION_MOVE logic for the same point.
            case MotionEvent.ACTION_DOWN:
                touchDownKey = keyItem;
                touchMoved = false;
            case MotionEvent.ACTION_MOVE:
                if (touchDownKey != keyItem) {
                    touchMoved = true;
                }
                // Over a blank slot, the current highlight is cleared and the event is left
                // uncaught.
                if (keyItem != null && keyItem.keyCode == KEY_BLANK) {
                    setKeyBackground(highlightedKey, false);
                    return false;
                }
                if (keyItem != null) {
                    currentRow = keyItem.row;
                    if (lastRow != currentRow) {
                        lastRow = currentRow;
                        setKeyBackground(highlightedKey, false);
                        setKeyBackground(keyItem, true);
                        highlightedKey = keyItem;
                    }
                } else {
                    lastRow = 0;
                    currentRow = 0;
                    setKeyBackground(highlightedKey, false);
                    highlightedKey = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap that stays on one key returns false, so the button's own click delivers it
                // through onClick and it is not reported twice.
                if (keyItem == touchDownKey && !touchMoved) {
                    return false;
                }
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                keyItem = findKeyAt(touchX, touchY);
                if (keyItem != null) {
                    // keyListener is called here without the null check onClick has, so it must be
                    // set before a drag can end on a key.
                    keyListener.onKey(keyItem);
                    setKeyBackground(keyItem, false);
                    highlightedKey = null;
                } else {
                    setKeyBackground(highlightedKey, false);
                    highlightedKey = null;
                }
                lastRow = 0;
                currentRow = 0;
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Computes a character key's absolute bounds in this view's coordinates and records them in
     * keyMap for findKeyAt. x = edgeMargin + col * (keyWidth + gap), so column 2 with 88 px keys,
     * a 4 px gap and a 4 px edge gives 4 + 176 + 8 = 188. y adds the key height, the gap and
     * rowVerticalGap for each row above, plus topOffset.
     */
    public void placeKey(KeyButton keyItem, int keyCode, String imageName, int row, int col) {
        int col_h = col;
        if ((cachedKeyWidth == 0) || (cachedKeyHeight == 0)) { 
            Rect rect = getImageRect(imageName);
            cachedKeyWidth = rect.right - rect.left;
            cachedKeyHeight = rect.bottom - rect.top;
            cachedKeyWidth = Math.round(cachedKeyWidth * keyScale);
            cachedKeyHeight = Math.round(cachedKeyHeight * keyScale);
        }
        // In row 3 the fixed key at column 0 takes one slot, or two when it is wider than 1.5
        // keys, so character keys shift right by that many columns.
        if (row == 3) {
            col_h++;
            if (this.bottomRowFirstWidth > this.cachedKeyWidth * 1.5f) {
                col_h++;
            }
        }
        int x2 = 0;
        if (this.keypadType == 4) {
            x2 = this.edgeMargin + (this.cachedKeyWidth * col_h)
                    + (this.rowStartMarginA * col_h);
        } else {
            x2 = this.edgeMargin + (this.cachedKeyWidth * col_h)
                    + (this.keyGapHorizontal * col_h);
        }
        int y2 = this.baseTop + this.keyGap + (this.cachedKeyHeight * row)
                + (this.keyGap * row) + (this.rowVerticalGap * (row + 1));
        if (row > 3) {
            y2 += extraBottomMargin;
        }
        y2 += topOffset;
        int width = this.cachedKeyWidth;
        int height = this.cachedKeyHeight;

        keyItem.place(keyCode, x2, y2, width, height, row, col_h, imageName);
        keyMap.put(new Integer(keyCode), keyItem);
    }

    /**
     * Measures a drawable by name without touching any view; a lookup failure gives a zero-size
     * Rect.
     */
    public Rect getImageRect(String name) {

        int imageResId = resources.getIdentifier(name, StringTable.lookup(""), getContext()
                .getPackageName());
        try {
            Drawable d = resources.getDrawable(imageResId);

            if (d == null) {
                return null;
            }

            Rect rect = new Rect();

            rect.left = 0;
            rect.right = d.getIntrinsicWidth();
            rect.top = 0;
            rect.bottom = d.getIntrinsicHeight();

            return rect;
        } catch (Exception e) {
            return new Rect(0, 0, 0, 0);
        }
    }

    /**
     * Never consumes an event, so touches on blank slots and on the layout keep flowing to
     * onInterceptTouchEvent and to the views below.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    /**
     * A tap delivered by the button itself: it clears the touch-tracking highlight state, then
     * reports the key; it does nothing until a listener is set.
     */
    @Override
    public void onClick(View view) {
        if (this.keyListener != null && view instanceof KeyButton) {
            KeyButton keyItem = (KeyButton) view;
            setKeyBackground(keyItem, false);
            highlightedKey = null;
            lastRow = 0;
            currentRow = 0;
            this.keyListener.onKey(keyItem);
        }
    }

    /**
     * Scans the bottom row for the DONE key; every child is cast to KeyButton, and null is
     * returned if no DONE key exists.
     */
    protected KeyButton findDoneKey() {
        int rowResId = this.resources.getIdentifier(rowLayoutIds[4],
                StringTable.lookup(""), this.packageName);
        LinearLayout hor_layout = (LinearLayout) findViewById(rowResId);
        int childCount = hor_layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            KeyButton button = (KeyButton) hor_layout.getChildAt(i);
            if (button.keyCode == KEY_DONE) {
                return button;
            }
        }
        return null;
    }

    public void setKeyListener(IKeypadActionListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Maps a single character to its spoken description for accessibility mode by checking a chain
     * of fixed strings; any unmatched character is returned as it is.
     */
    private String describeKey(String key) {
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        if (key.equals(StringTable.lookup(""))) {
            return StringTable.lookup("");
        }
        return key.equals(StringTable.lookup("")) ? StringTable.lookup("") : key;
    }

    /**
     * Rows are pairs: index 0 is the image-name suffix and index 1 is the key code. The first two
     * rows of primaryKeyTable also supply the fixed row-3 keys.
     */
    static final int[][] primaryKeyTable = {};

    static final int[][] secondaryKeyTable = {};

    static final int[][] numericKeyTable = {};

    public float getKeyScale() {
        return keyScale;
    }

    /**
     * Only keypad type 9 can blank characters this way; a null allowedChars, or any other type,
     * gives false.
     */
    private Boolean isAllowedChar(char keyChar) {
        Boolean allowed = false;
        if (this.allowedChars == null)
            return allowed;
        if (keypadType != 9) {
            return allowed;
        }
        if (this.allowedChars.contains(Character.toString(keyChar))) {
            allowed = true;
        }
        return allowed;
    }

    public float getScreenRatio() {
        return screenRatio;
    }

    public boolean isReady() {
        return this.ready;
    }

}
