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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.pattern.zhanghai.StringTable;
import com.quarira.transkey.support.Logger2;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * View for the keypads: alpha, symbol and numeric pads.
 */
public class KeypadViewDialog extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Done key *
	 */
	public final static int					KEY_DONE = -7;
	/**
	 * Cancel key *
	 */
	public final static int					KEY_CANCEL = -2;
	/**
	 * Clear key *
	 */
	public final static int					KEY_CLEAR = -6;

	private final static String 
		EMPTY_TEXT = "", EMPTY_HINT = "";

	/**
	 * Shift key *
	 */
	public final static int					KEY_SHIFT = -1;
	/**
	 * OK key *
	 */
	public final static int					KEY_OK = -3;
	/**
	 * Special key *
	 */
	public final static int					KEY_SPECIAL = -10;
	/**
	 * Close key *
	 */
	public final static int					KEY_CLOSE = -5;
	/**
	 * Back key *
	 */
	public final static int					KEY_BACK = -4;
	/**
	 * No key *
	 */
	public final static int					KEY_NONE = -9;
	/**
	 * Hide key *
	 */
	public final static int					KEY_HIDE = -8;

	/** ids of the key rows in the keypad layout */
	final static String[] layoutIds = {
		StringTable.decode(""),
		PopupWindows.decode(""),
		StringTable.decode(""),
		PopupWindows.decode(""),
		StringTable.decode("")};

	/**
	 * Key code sequences for the keypad types *
	 */
	private static int[] 					digitCodes = {};
	private static int[] 					upperCodes = {};
	private static int[] 					lowerCodes = {};
	private static int[] 					symbolCodes = {};
	private static int[] 					altCodes = {};
	private static int[] 					letterCodes = {};

	/** drawable of an empty (space) key */
	static String
		numpadSpaceDrawable = "",
		spaceDrawable = "";

	/** indexes into labelPrefixes */
	static int 
		PREFIX_LOWER_INDEX = 0,
		PREFIX_UPPER_INDEX = 1,
		PREFIX_DIGIT_INDEX = 2,
		PREFIX_SYMBOL_INDEX = 3,
		PREFIX_NUMPAD_INDEX = 4,
		PREFIX_SPACE_INDEX = 5,
		PREFIX_NUMPAD_ALT_INDEX = 6;
	/** prefixes of the key drawable names */
	static String[] labelPrefixes = {
			/* lower case labels*/
			PopupWindows.decode(""),
			/* upper case */
			StringTable.decode(""),
			/* digits (numbers) labels*/
			PopupWindows.decode(""),
			/* symbol labels*/
			StringTable.decode(""),
			/* numpad numbers*/
			PopupWindows.decode(""),
			/* spaces */
			StringTable.decode(""),
			/* numpad placeholder */
			PopupWindows.decode("") };

	static int[] keyCounts = {upperCodes.length, lowerCodes.length, symbolCodes.length,
			altCodes.length, letterCodes.length};

	/** keyboard bottom row layouts; main, special keys for numpads */
	final static int[][] layoutMain = {};
	final static int[][] layoutNumpad9 = {};
	final static int[][] layoutNumpad4 = {};

	private int keyBgLarge;
	/** key pressed on drag */
	protected boolean dragged;
	DisplayInfo displayInfo;
	/** keypad type */
	public int keypadType;
	private int keyBgPadNormal;
	View keypadView;
	/** context package name */
	String packageName;
	IKeypadActionListener keyListener;
	private int keyBgSmall;
	/** layout sequence: ordinary keys and spaces */
	StringBuffer layoutSequence;
	private int keyBgPressed;
	/** right edges of the columns, by column number starting at 1 */
	Map<Integer, Integer> columnOffsets;
	Resources resources;
	Context context;
	LayoutInflater inflater;
	protected KeyButton pressedKey;
	private int keyBgPadPressed;
	/** keys by value */
	Map<Integer, Object> keyViews = new HashMap<Integer, Object>();
	/** a key width, a key height */
	int keyWidth = 0;
	int keyHeight = 0;
	/** space width */
	int spaceWidth = 0;
	/** coordinates of the finger touch */
	int touchX = 0;
	int touchY = 0;
	/** active key group ID */
	int activeGroup = 0;
	/** active key slot ID */
	int activeSlot = 0;
	/** ready flag */
	private boolean ready = true;
	/** special chars */
	private String specialChars = "";
	private int[] spaceCounts = new int[4];
	/** number of random spaces */
	int randomPadding = 4;
	int screenWidth = 0;
	int screenHeight = 0;
	float density = 0.0F;
	float scale = 1.0F;
	float keyScale = 0.0F;
	private float ratioA = 0.0F;
	private float contentWidth = 0.0F;
	/** size and position of the keys */
	int rowTopBase = 0;
	int rowMargin = 0;
	int sideMargin = 0;
	int keyGap = 0;
	int keyGapNumpad = 0;
	int keyGapDefault = 0;
	int maxRows = 0;
	boolean shuffleKeys = false;
	/** mute keyboard sounds */
	boolean silent = false;
	/** display mode: 1 - window/overlay */
	int displayMode = 0;

	/** key row members and maximal length */
	private final int ROW_KEY_COUNT = 11;
	private final int ROW_COUNT_A = 4;
	private final int ROW_COUNT_B = 4;
	private final int ROW_COUNT_C = 4;
	private final int ROW_COUNT_D = 10;

	/** reference screen size for layout scaling */
	private final float
		REF_WIDTH = 480.0F, REF_HEIGHT = 800.0F;

	/** a key being pressed due to drag */
	private KeyButton activeKey = null;

	/** extra space after the last key row, at most 50 */
	int bottomMarginExtra;
	/** pressed state of the cancel key disabled */
	boolean allowCancelPress;
	private int rowSpacing;
	private int topOffset;
	/** descriptions for the keys */
	private boolean accessibilityMode;
	private boolean showLabels;
	int keyboardVariant;
	boolean alternateLabels;
	/** fixed width */
	int keypadWidth;
	private boolean useCustomLayout;

	/**
	 * Constructor.
	 * @param context
	 * @param type	keypad type
	 * @param padding	number of random spaces
	 * @param maxRows	number of rows
	 * @param shuffle	position shuffled
	 * @param bottomMarginExtra	extra space after the keyboard
	 * @param rowSpacing position
	 * @param topOffset	position
	 * @param allowCancelPress	handling
	 * @param keypadWidth	fixed width
	 * @param silent	mute sounds
	 * @param displayMode	(window/overlay) mode
	 * @param accessibilityMode	key descriptions
	 * @param showLabels	labels
	 * @param alternateLabels	labels
	 * @param keyboardVariant	variant of the bottom row images
	 * @param useCustomLayout	layout
	 */
	public KeypadViewDialog(Context context, int type, int padding, int maxRows, boolean shuffle,
			int bottomMarginExtra, int rowSpacing, int topOffset, boolean allowCancelPress, int keypadWidth,
			boolean silent, int displayMode, boolean accessibilityMode, boolean showLabels, boolean alternateLabels,
			int keyboardVariant, boolean useCustomLayout) {
		super(context);

		this.bottomMarginExtra = bottomMarginExtra;
		this.allowCancelPress = allowCancelPress;
		this.rowSpacing = rowSpacing;
		this.topOffset = topOffset;
		this.accessibilityMode = accessibilityMode;
		this.showLabels = showLabels;
		this.keyboardVariant = keyboardVariant;
		this.alternateLabels = alternateLabels;
		this.keypadWidth = keypadWidth;
		this.useCustomLayout = useCustomLayout;

		init(type, padding, null, maxRows, shuffle, silent, displayMode);
	}

	/**
	 * Constructor.
	 * @param context
	 * @param type	keypad type
	 * @param padding	number of random spaces
	 * @param maxRows	number of rows
	 * @param shuffle	position shuffled
	 * @param keypadWidth	fixed width
	 * @param silent	mute sounds
	 * @param displayMode	(window/overlay) mode
	 * @param rowSpacing position
	 * @param topOffset	position
	 * @param accessibilityMode	key descriptions
	 * @param showLabels	labels
	 * @param keyboardVariant	variant of the bottom row images
	 */
	public KeypadViewDialog(Context context, int type, int padding, int maxRows, boolean shuffle, 
			int keypadWidth, boolean silent, int displayMode, int rowSpacing, int topOffset,
			boolean accessibilityMode, boolean showLabels, int keyboardVariant) {
		super(context);

		this.keypadWidth = keypadWidth;	
		this.rowSpacing = rowSpacing;
		this.topOffset = topOffset;
		this.accessibilityMode = accessibilityMode;
		this.showLabels = showLabels;
		this.keyboardVariant = keyboardVariant;

		init(type, padding, null, maxRows, shuffle, silent, displayMode);
	}

	/**
	 * Constructor.
	 * @param context
	 * @param type	keypad type
	 * @param padding	number of random spaces
	 * @param buffer	key layout sequence
	 * @param maxRows	number of rows
	 * @param shuffle	position shuffled
	 * @param bottomMarginExtra	extra space after the keyboard
	 * @param rowSpacing position
	 * @param allowCancelPress	handling
	 * @param keypadWidth	fixed width
	 * @param silent	mute sounds
	 * @param displayMode	(window/overlay) mode
	 * @param useCustomLayout	layout
	 */
	public KeypadViewDialog(Context context, int type, int padding, StringBuffer buffer, int maxRows, boolean shuffle,
			int bottomMarginExtra, int rowSpacing, boolean allowCancelPress, int keypadWidth, boolean silent, int displayMode, boolean useCustomLayout) {
		super(context);

		this.bottomMarginExtra = bottomMarginExtra;
		this.allowCancelPress = allowCancelPress;
		this.rowSpacing = rowSpacing;
		this.keypadWidth = keypadWidth;
		this.useCustomLayout = useCustomLayout;

		init(type, padding, buffer, maxRows, shuffle, silent, displayMode);
	}

	/**
	 * Constructor.
	 * @param context
	 * @param type	keypad type
	 * @param padding	number of random spaces
	 * @param buffer	key layout sequence
	 * @param maxRows	number of rows
	 * @param shuffle	position shuffled
	 * @param keypadWidth	fixed width
	 * @param silent	mute sounds
	 * @param displayMode	(window/overlay) mode
	 * @param useCustomLayout	layout
	 */
	public KeypadViewDialog(Context context, int type, int padding, StringBuffer buffer, int maxRows, boolean shuffle,
			int keypadWidth, boolean silent, int displayMode, boolean useCustomLayout) {
		super(context);

		this.keypadWidth = keypadWidth;
		this.useCustomLayout = useCustomLayout;

		init(type, padding, buffer, maxRows, shuffle, silent, displayMode);
	}

	/**
	 * Initialization.
	 * @param type	keypad type
	 * @param padding	number of random spaces
	 * @param buffer	key layout sequence
	 * @param maxRows	number of rows
	 * @param shuffle	position shuffled
	 * @param silent	mute sounds
	 * @param displayMode	(window/overlay) mode
	 */
	private void init(int type, int padding, StringBuffer buffer, int maxRows, boolean shuffle, boolean silent, int displayMode) {
		keypadType = type;
		randomPadding = padding;
		layoutSequence = new StringBuffer(50);

		this.maxRows = maxRows;
		shuffleKeys = shuffle;
		this.silent = silent;
		this.displayMode = displayMode;

		switch(keypadType) {
		case 4:
			for (int k = 0; k < digitCodes.length; k++) {
				layoutSequence.append((char)digitCodes[k]);
			}
			break;
		case 5:
			for (int k = 0; k < upperCodes.length; k++) {
				layoutSequence.append((char)upperCodes[k]);
			}
			break;
		case 6:
			for (int k = 0; k < lowerCodes.length; k++) {
				layoutSequence.append((char)lowerCodes[k]);
			}
			break;
		case 7:
			for (int k = 0; k < symbolCodes.length; k++) {
				layoutSequence.append((char)symbolCodes[k]);
			}
			break;
		case 8:
			for (int k = 0; k < altCodes.length; k++) {
				layoutSequence.append((char)altCodes[k]);
			}
			break;
		case 9:
			for (int k = 0; k < letterCodes.length; k++) {
				layoutSequence.append((char) letterCodes[k]);
			}
			break;
		default:
			break;
		}

		context = this.getContext();

		// resources
		resources = this.getResources();
		packageName = context.getPackageName();
		
		if (buffer == null)
			addRandomSpaces();
		else
			copySpaces(buffer, layoutSequence);

		// set the root view
		RelativeLayout.LayoutParams lp_keypadView = 
			new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(lp_keypadView);

		int kdId = resources.getIdentifier(
			StringTable.decode(""), PopupWindows.decode(""), packageName);

		inflater = (LayoutInflater) context.getSystemService(StringTable.decode(""));
		keypadView = inflater.inflate(kdId, null);

		addView(keypadView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT
			)
		);

		computeLayout();
		buildKeys();
		this.setOnTouchListener(this);
	}

	/**
	 * Random spaces appear on the keypad.
	 */
	private void addRandomSpaces() {

		int index, length = layoutSequence.length(), limit = length + randomPadding;
		SecureRandom rand;

		try {
			rand = SecureRandom.getInstance(StringTable.decode(""));

			if (this.keypadType == 5 || this.keypadType == 6) {
				// one space in each row
				index = rand.nextInt(11);
				layoutSequence.insert(0 + index, ' ');
				index = rand.nextInt(11);
				layoutSequence.insert(11 + index, ' ');

				index = rand.nextInt(10);
				layoutSequence.insert(22 + index, ' ');
				index = rand.nextInt(11);
				layoutSequence.insert(22 + index, ' ');

				index = rand.nextInt(8);
				layoutSequence.insert(33 + index, ' ');

			} else if (this.keypadType == 7 || this.keypadType == 8) {
				// one space in the first row, the rest after it
				index = rand.nextInt(11);
				layoutSequence.insert(0 + index, ' ');

				int rest = length - 11;
				while (length < limit) {
					index = rand.nextInt(rest);
					layoutSequence.insert(11 + index, ' ');

					if (length < layoutSequence.length())
						length = layoutSequence.length();
				}

			} else {
				while (length < limit) {
					index = rand.nextInt(length); 
					layoutSequence.insert(index, ' ');

					if (length < layoutSequence.length())
						length = layoutSequence.length();
				}
			}

		} catch (NoSuchAlgorithmException e) {
			Logger2.logDebug(PopupWindows.decode(""), e.getStackTrace().toString());
		}

		if (this.keypadType == 9) layoutSequence.append(StringTable.decode(""));
	}

	/**
	 * Margins for a key cell.
	 * @param lp1	params of the fixed keys
	 * @param lp2	params of the sequence keys
	 * @param label	column
	 * @param _row	row
	 */
	private void setMargins(LinearLayout.LayoutParams lp1, LinearLayout.LayoutParams lp2, 
			int label, int _row) {

		lp2.topMargin = rowMargin + rowSpacing; 
		lp2.bottomMargin = 0; 	
		lp1.topMargin = rowMargin + rowSpacing; 
		lp1.bottomMargin = 0; 	

		if (_row == 0) lp2.topMargin += topOffset;

		if (label == 0) {
			lp1.leftMargin = sideMargin; lp1.rightMargin = 0;
			if (_row == ROW_COUNT_C-1 && keypadType != 4) {
				lp2.leftMargin = keyGap; lp2.rightMargin = 0; 
			} else { 
				lp2.leftMargin = sideMargin; lp2.rightMargin = 0; 
			}
		} else {
			if (keypadType == 4) {
				lp2.leftMargin = keyGapNumpad;
				lp2.rightMargin = 0;
				lp1.leftMargin = keyGapDefault;
				lp1.rightMargin = 0;

			} else {
				lp2.leftMargin = keyGap;
				lp2.rightMargin = 0;
				lp1.leftMargin = keyGapDefault;
				lp1.rightMargin = 0;
			}
		}

		// last row: extra bottom margin
		if (_row == ROW_COUNT_C-1) {

			Logger2.logDebug("", 
				new StringBuilder().insert(0,PopupWindows.decode("")).append(screenWidth).append(StringTable.decode("")).append(screenHeight)
			.append(PopupWindows.decode("")).append(bottomMarginExtra).toString()
			);

			if (this.screenHeight != 0 && this.screenWidth != 0 && bottomMarginExtra >= 1) {
				if (bottomMarginExtra >= 50) {
					bottomMarginExtra = 50;

					Logger2.logDebug("",
						new StringBuilder().insert(0,StringTable.decode("")).append(bottomMarginExtra).toString()
					);

					lp2.bottomMargin = bottomMarginExtra;
					lp1.bottomMargin = bottomMarginExtra;
					return;
				}
				Logger2.logDebug("", 
					new StringBuilder().insert(0,PopupWindows.decode("")).append(bottomMarginExtra).toString()
				);

				lp2.bottomMargin = bottomMarginExtra;
				lp1.bottomMargin = bottomMarginExtra;
			}
		}
	}

	/**
	 * Copy spaces of the buffer into the layout sequence.
	 * @param buffer
	 * @param layout
	 */
	private void copySpaces(StringBuffer buffer, StringBuffer layout) {

		for (int i=0, l = buffer.length(); i < l; ++i) {
			if (buffer.charAt(i) == ' ') 
				layout.insert(i, ' ');
		}
	}

	/**
	 * Key rows built from the layout sequence, then the bottom row of special keys.
	 */
	protected void buildKeys() {

		if (KeypadView.rc != 2) {
			Toast.makeText(this.context,
				PopupWindows.decode(""),
				Toast.LENGTH_LONG
			).show();
			ready = false;
			return;
		}
		specialChars = TransKeyDialog.dummyString;
		int[][] keys;

		if (useCustomLayout) {
			LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
			map.put(1, KEY_CLEAR);
			map.put(0, KEY_HIDE);
			map.put(2, KEY_CANCEL);
			map.put(3, KEY_SHIFT);
			map.put(4, KEY_BACK);
			map.put(9, KEY_SPECIAL);
			map.put(5, KEY_CLOSE);
			keys = Utils.convertMapToArray(map);
		} else {
			keys = layoutMain;
		}
		int count;
		if (this.keypadType == 4) {
			keys = layoutNumpad4;
			resources.getIdentifier(numpadSpaceDrawable, StringTable.decode(""), packageName);
			count = 4;
		} else {
			if (this.keypadType == 9) {
				if (useCustomLayout) {
					LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
					map.put(1, KEY_CLEAR);
					map.put(0, KEY_HIDE);
					map.put(2, KEY_OK);
					map.put(3, KEY_SHIFT);
					map.put(4, KEY_BACK);
					map.put(9, KEY_SPECIAL);
					map.put(5, KEY_CLOSE);
					keys = Utils.convertMapToArray(map);
				} else {
					keys = layoutNumpad9;
				}
			}
			resources.getIdentifier(spaceDrawable, PopupWindows.decode(""), packageName);
			count = ROW_KEY_COUNT;
		}

		// keyboard keys sequence length
		int len;
		switch (this.keypadType) {
		case 4: 
			len = digitCodes.length;
			break;
		case 5: 
			len = upperCodes.length;
			break;
		case 6: 
			len = lowerCodes.length;
			break;
		case 7: 
			len = symbolCodes.length;
			break;
		case 8: 
			len = altCodes.length;
			break;
		case 9: 
			len = letterCodes.length;
			break;
		default: 
			len = 0;
			break;
		}
		String keyImg = null;

		// load backgrounds
		loadKeyBackgrounds();

		int label = 0, keyIndex = 0, k = 0;
		for (int m = 0; m < 4 && (this.keypadType != 4 || m != 3); ++m) {
			LinearLayout layout = (LinearLayout)findViewById(
				resources.getIdentifier(layoutIds[m], StringTable.decode(""), packageName));

			for (int n = 0; n < count; ++n) {

				LinearLayout.LayoutParams lp_k = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams lp_k2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 

				setMargins(lp_k, lp_k2, n, m);

				if (m == ROW_COUNT_C-1) { // last row buttons
					if (n == 0) {
						if (this.keypadType != 6 && this.keypadType != 8) {
							keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_SPACE_INDEX]).append(PopupWindows.decode("")).toString();
						} else if (alternateLabels) {
							keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_SPACE_INDEX])
								.append(PopupWindows.decode("")).toString();
						} else {
							keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_SPACE_INDEX]).append(StringTable.decode("")).toString();
						}
						KeyButton key = new KeyButton(context, layoutMain[0][1]);
						Rect k_rect = loadKeyDrawable(key, keyImg, new StringBuilder().insert(0, keyImg).append(StringTable.decode("")).toString());
						key.setOnClickListener(this);

						lp_k.width  = snapToColumn(Math.round(k_rect.right * keyScale));
						lp_k.height  = Math.round(k_rect.bottom * keyScale);
						key.setLayoutParams(lp_k);
						key.setFocusable(false);
						if (this.keypadType != 6 && this.keypadType != 8) {
							key.setContentDescription(StringTable.decode(""));
						} else {
							key.setContentDescription(PopupWindows.decode(""));
						}
						layout.addView(key);

						// make key silent
						if (silent) key.setSoundEffectsEnabled(false); 

						++label;
						spaceWidth = Math.round((k_rect.right - k_rect.left) * keyScale);
					}
					if (n == 8) {
						keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_SPACE_INDEX]).append(layoutMain[1][0]).toString();
						KeyButton key = new KeyButton(context, layoutMain[1][1]);
						Rect k_rect = loadKeyDrawable(key, keyImg, new StringBuilder().insert(0, keyImg).append(PopupWindows.decode("")).toString());
						key.setOnClickListener(this);

						lp_k.width = snapToColumn(Math.round(k_rect.right * keyScale));
						lp_k.height = Math.round(k_rect.bottom * keyScale);
						key.setLayoutParams(lp_k);
						key.setFocusable(false);
						if (accessibilityMode) {
							key.setContentDescription(StringTable.decode(""));
						} else {
							key.setContentDescription(PopupWindows.decode(""));
						}
						layout.addView(key);

						// make key silent
						if (silent) key.setSoundEffectsEnabled(false); 

						++label;
						break;
					}
				}

				if (k >= layoutSequence.length()) break; 
				char keyCode = layoutSequence.charAt(k++);

				if (keyCode == ' ') {
					KeyButton key = new KeyButton(context, KEY_NONE);
					keyImg = (this.keypadType == 4) ? numpadSpaceDrawable : spaceDrawable;
					Rect k_rect = loadKeyDrawable(key, keyImg, keyImg);
					key.setOnTouchListener(this);

					lp_k2.width  = snapToColumn(Math.round(k_rect.right * keyScale));
					lp_k2.height  = Math.round(k_rect.bottom * keyScale);
					key.setLayoutParams(lp_k2);
					if (accessibilityMode) {
						key.setContentDescription("");
					} else {
						key.setContentDescription("");
					}

					layout.addView(key);

				} else {
					if (len <= keyIndex) break;
					char keyChar = (char)TransKeyCipher.DEC_WORD(keyCode);
					if (Character.isLowerCase(keyChar))
						keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_LOWER_INDEX])
							.append(keyChar - 97).toString();
					else if (Character.isUpperCase(keyChar))
						keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_UPPER_INDEX])
							.append(keyChar - 65).toString();
					else if (Character.isDigit(keyChar)) {
						if (this.keypadType == 4)
							keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_NUMPAD_INDEX]).append(keyIndex).toString();
						else
							keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_DIGIT_INDEX]).append(keyIndex).toString();
					} else if (!Character.isSpace(keyChar)) {
						if (keyIndex >= 10 && keyIndex < 21) {
							keyImg = new StringBuilder().insert(0, labelPrefixes[PREFIX_DIGIT_INDEX])
								.append(keyIndex).toString(); 
						} else {
							// symbols after the digit row are renumbered
							int symbolIndex = keyIndex >= 21 ? keyIndex - 11 : keyIndex;
							keyImg = new StringBuilder().insert(0,labelPrefixes[PREFIX_SYMBOL_INDEX])
								.append(symbolIndex).toString();
						}
					}
					KeyButton key = new KeyButton(context, keyIndex);
					if (accessibilityMode) {
						key.setContentDescription(describeKey(String.valueOf(keyChar)));
					} else {
						key.setContentDescription(StringTable.decode(""));
					}

					if (!isSpecialChar(keyChar)) {
						key.setClickable(true);
						key.setOnTouchListener(this);
						key.setOnClickListener(this);
					} else {
						// special chars are shown as empty keys
						keyImg = spaceDrawable;

						if (key.keyCode <= 8) spaceCounts[0]++;
						else if (key.keyCode <= 18) spaceCounts[1]++;
						else if (key.keyCode <= 27) spaceCounts[2]++;
						else if (key.keyCode <= 31) spaceCounts[3]++;
						key.keyCode = KEY_NONE;
					}
					Rect k_rect = loadKeyDrawable(key, keyImg, 
						new StringBuilder().insert(0, keyImg).append(PopupWindows.decode("")).toString()
					);
					lp_k2.width  = Math.round(k_rect.right * keyScale);
					lp_k2.height  = Math.round(k_rect.bottom * keyScale);
					key.setLayoutParams(lp_k2);
					key.setFocusable(false);

					layout.addView(key);
					keyIndex++;

					placeKey(key, keyChar, keyImg, m, n);

					// make key silent
					if (silent) key.setSoundEffectsEnabled(false);
				}
			}
		}

		// bottom row of special keys
		LinearLayout layout = (LinearLayout)findViewById(
			resources.getIdentifier(layoutIds[4], StringTable.decode(""), packageName));
		int column = 0;

		for (int index = label; index < keys.length; ++index) {
			if (keys[index][1] == KEY_SPECIAL) {
				++index;
			}

			LinearLayout.LayoutParams lp_k = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_k.topMargin = rowMargin; lp_k.bottomMargin = rowMargin;

			if (column == 0) {
				++column;
				lp_k.leftMargin = sideMargin; lp_k.rightMargin = 0; 
			} else { 
				if (this.keypadType == 4) {
					lp_k.leftMargin = keyGapNumpad;
					lp_k.rightMargin = 0;
				} else {
					lp_k.leftMargin = keyGapDefault;
					lp_k.rightMargin = 0; 
				}
				++column;
			}

			String refKey = (this.keypadType == 4) ? 
				new StringBuilder().insert(0, labelPrefixes[PREFIX_NUMPAD_ALT_INDEX]).append(keys[index][0]).toString() : 
				new StringBuilder().insert(0, labelPrefixes[PREFIX_SPACE_INDEX]).append(keys[index][0]).toString();  

			KeyButton key = new KeyButton(context, keys[index][1]);
			if (refKey.equals(PopupWindows.decode("")) 
				|| refKey.equals(StringTable.decode(""))
				|| refKey.equals(PopupWindows.decode(""))
				|| refKey.equals(StringTable.decode(""))
				|| refKey.equals(PopupWindows.decode(""))
				|| refKey.equals(StringTable.decode(""))
				|| refKey.equals(PopupWindows.decode(""))
				|| refKey.equals(StringTable.decode(""))
				|| refKey.equals(PopupWindows.decode(""))
				|| refKey.equals(StringTable.decode(""))) {

				// image postfix of the keyboard variant
				switch (keyboardVariant) {
				case 1: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;	
				case 2: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;	
				case 3: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;	
				case 4: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;	
				case 5: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;	
				case 6: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;	
				case 7: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;	
				case 8: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;	
				case 9: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;	
				case 10: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;	
				case 11: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;
				case 12: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;
				case 13: refKey = new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString(); break;
				case 14: refKey = new StringBuilder().insert(0, refKey).append(StringTable.decode("")).toString(); break;

				default: break;
				}
			}

			Rect k_rect = loadKeyDrawable(key, refKey, 
				new StringBuilder().insert(0, refKey).append(PopupWindows.decode("")).toString());
			key.setOnClickListener(this);

			if (index == keys.length - 1) { 
				lp_k.rightMargin = sideMargin;
			}
			lp_k.width  = snapToColumn(Math.round(k_rect.right * keyScale));
			lp_k.height  = Math.round(k_rect.bottom * keyScale);

			key.setLayoutParams(lp_k);
			key.setFocusable(false);
			if (key.keyCode == KEY_SHIFT)
				key.setContentDescription(StringTable.decode(""));
			else if (key.keyCode == KEY_CANCEL) 
				key.setContentDescription(PopupWindows.decode("")); 
			else if (key.keyCode == KEY_OK)
				key.setContentDescription(StringTable.decode(""));
			else if (key.keyCode == KEY_CLOSE)
				key.setContentDescription(PopupWindows.decode(""));
			else if (key.keyCode == KEY_SPECIAL)
				key.setContentDescription(StringTable.decode(""));
			else if (key.keyCode == KEY_HIDE)
				key.setContentDescription(PopupWindows.decode(""));

			if (accessibilityMode) {
				if (key.keyCode == KEY_BACK) {
					key.setContentDescription(StringTable.decode(""));
				}
			} else {
				if (key.keyCode != KEY_SHIFT && key.keyCode != KEY_CANCEL && key.keyCode != KEY_OK && 
					key.keyCode != KEY_CLOSE && key.keyCode != KEY_SPECIAL && key.keyCode != KEY_HIDE) 
					key.setContentDescription(StringTable.decode(""));
			}

			layout.addView(key);

			if (keys[index][1] == KEY_HIDE) {
				key.setLongClickable(true); 
			}

			// make key silent
			if (silent) key.setSoundEffectsEnabled(false); 
		}
	}

	/**
	 * Background with normal and pressed states for an ordinary key.
	 * @param k
	 */
	private void applyKeyBackground(KeyButton k) {

		if (k == null) return;
		if (k.keyCode >= 0) {

			if (this.keypadType == 4) {
				Drawable background = resources.getDrawable(keyBgPadNormal);
				Drawable selected = resources.getDrawable(keyBgPadPressed);
				StateListDrawable resourceDrawable = new StateListDrawable();
				resourceDrawable.addState(new int[] {-android.R.attr.state_pressed }, background);
				resourceDrawable.addState(new int[] { android.R.attr.state_pressed }, selected);
				k.setBackgroundDrawable(resourceDrawable);
				return;
			}
			int back_id = (this.keypadType != 9 && k.keyCode < 10) ? 
				keyBgSmall : keyBgLarge;
			Drawable background = resources.getDrawable(back_id);
			Drawable selected = resources.getDrawable(keyBgPressed);

			StateListDrawable resourceDrawable = new StateListDrawable();
			resourceDrawable.addState(new int[] {-android.R.attr.state_pressed }, background);
			resourceDrawable.addState(new int[] { android.R.attr.state_pressed }, selected);
			k.setBackgroundDrawable(resourceDrawable);
		}
	}

	/**
	 * Load the key drawable.
	 * @param key	key
	 * @param kname	image name
	 * @param bname	pressed background name
	 * @return key frame
	 */
	private Rect loadKeyDrawable(KeyButton key, String kname, String bname) {

		if (kname.equals(spaceDrawable))
			bname = kname;

		try {
			int w_id = resources.getIdentifier(kname, PopupWindows.decode(""), packageName);
			Drawable image = resources.getDrawable(w_id);		 

			if (image == null)
				return null;
			if (key.keyCode >= 0 && !kname.equals(spaceDrawable)) {

				if (displayMode == 1)
					applyKeyBackground(key);
				else
					setKeyBackgroundState(key, false);

				key.setImageDrawable(image);

			} else {

				StateListDrawable bg = new StateListDrawable();

				int b_id = resources.getIdentifier(bname, StringTable.decode(""), packageName);
				Drawable background = resources.getDrawable(b_id);

				if (image != null) 
					bg.addState(new int[] {-android.R.attr.state_pressed }, image);
				// no pressed state for the cancel key when disallowed
				if ((!allowCancelPress || key.keyCode != KEY_CANCEL) && background != null)
					bg.addState(new int[] { android.R.attr.state_pressed }, background);

				key.setBackgroundDrawable(bg);
			}
			return new Rect(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());

		} catch (Exception e) {
			Logger2.logError("", 
				new StringBuilder().insert(0, PopupWindows.decode("")).append(e.toString()).toString()
			); 			
			return new Rect(0, 0, 0, 0);
		}
	}

	/**
	 * Screen metrics, key scale, gaps and column offsets.
	 * @return screen width
	 */
	protected int computeLayout() {
		(displayInfo = new DisplayInfo()).init(context);
		displayInfo.measure();
		screenHeight = displayInfo.getScreenHeight();
		screenWidth = displayInfo.getScreenWidth();
		density = displayInfo.getDensity();
		scale = displayInfo.getScale();
		if (displayInfo.isPortrait()) {
			ratioA = screenWidth / REF_WIDTH;
		} else {
			ratioA = screenWidth / REF_HEIGHT;
		}
		int orientation = displayInfo.orientation;
		int columns = ROW_KEY_COUNT;
		if (keypadType == 4) {
			columns = 4;
		}
		float gap = 4;
		keyGap = (int) (scale * gap / 1.5F);
		sideMargin = 4;
		keypadWidth = keypadWidth == 0 || keypadWidth > screenWidth ? screenWidth : keypadWidth;
		keyGap = 4;
		int digitId = keypadType == 4
				? resources.getIdentifier(new StringBuilder().insert(0, labelPrefixes[PREFIX_NUMPAD_INDEX]).append(PopupWindows.decode("")).toString(),
				StringTable.decode(""), packageName)
				: resources.getIdentifier(new StringBuilder().insert(0, labelPrefixes[PREFIX_DIGIT_INDEX]).append(PopupWindows.decode("")).toString(),
				StringTable.decode(""), packageName);
		int intrinsicWidth = resources.getDrawable(digitId).getIntrinsicWidth();
		float sidePadding = scale * 10.0F;
		float available = keypadWidth - sidePadding * 2.0F - sideMargin * 2;
		keyScale = available / (intrinsicWidth * columns + keyGap * (columns - 1));
		int scaledGap = Math.round(gap * keyScale);
		keyGap = scaledGap;
		rowMargin = scaledGap;
		keyGapDefault = scaledGap;
		keyGapNumpad = scaledGap;
		int scaledKeyWidth = Math.round(intrinsicWidth * keyScale);
		columnOffsets = new HashMap<Integer, Integer>();
		for (int i = 0; i < columns; i++) {
			columnOffsets.put(i + 1, Math.round(scaledKeyWidth * (i + 1) + keyGap * i));
		}
		contentWidth = scaledKeyWidth * columns + keyGap * (columns - 1) + sideMargin * 2;
		return screenWidth;
	}

	/**
	 * Background resource of an ordinary key.
	 * @param key
	 * @param pressed
	 */
	private void setKeyBackgroundState(KeyButton key, boolean pressed) {
		if (key == null) {
			return;
		}
		if (key.keyCode >= 0) {
			if (pressed) {
				if (keypadType == 4) {
					key.setBackgroundResource(keyBgPadPressed);
					return;
				}
				key.setBackgroundResource(keyBgPressed);
				return;
			}
			if (keypadType == 4) {
				key.setBackgroundResource(keyBgPadNormal);
				return;
			}
			if (keypadType != 9 && key.keyCode < 10) {
				key.setBackgroundResource(keyBgSmall);
				return;
			}
			key.setBackgroundResource(keyBgLarge);
		}
	}

	/**
	 * Bitmap with rounded corners.
	 * @param bitmap
	 * @param radius
	 * @return rounded bitmap
	 */
	public static Bitmap getRoundedBitmap(Bitmap bitmap, float radius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, width, height);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(-12434878);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Drawable resource with rounded corners.
	 * @param resources
	 * @param id
	 * @return rounded drawable
	 */
	public static Drawable loadRoundedDrawable(Resources resources, int id) {
		Bitmap bitmap = BitmapFactory.decodeResource(resources, id);
		Bitmap rounded = getRoundedBitmap(bitmap, 12.0F);
		BitmapDrawable drawable = new BitmapDrawable(resources, rounded);
		bitmap.recycle();
		return drawable;
	}

	/**
	 * Nearest column edge for a width.
	 * @param width
	 * @return snapped width
	 */
	private int snapToColumn(int width) {
		if (columnOffsets == null) {
			return width;
		}
		for (int column = 1; column < columnOffsets.size(); column++) {
			if (columnOffsets.get(column) != null && columnOffsets.get(column).intValue() >= width) {
				if (column == 1) {
					return columnOffsets.get(column).intValue();
				}
				int above = columnOffsets.get(column).intValue() - width;
				int previous = column - 1;
				if (above < width - columnOffsets.get(previous).intValue()) {
					return columnOffsets.get(column).intValue();
				}
				return columnOffsets.get(previous).intValue();
			}
		}
		return width;
	}

	/**
	 * Resource ids of the key backgrounds.
	 */
	private void loadKeyBackgrounds() {
		keyBgSmall = resources.getIdentifier(PopupWindows.decode(""),
				StringTable.decode(""), packageName);
		keyBgLarge = resources.getIdentifier(PopupWindows.decode(""),
				StringTable.decode(""), packageName);
		keyBgPressed = resources.getIdentifier(PopupWindows.decode(""),
				StringTable.decode(""), packageName);
		keyBgPadNormal = resources.getIdentifier(PopupWindows.decode(""),
				StringTable.decode(""), packageName);
		keyBgPadPressed = resources.getIdentifier(PopupWindows.decode(""),
				StringTable.decode(""), packageName);
	}

	public int getKeypadType() {
		return keypadType;
	}

	/**
	 * Key highlighting on drag; the key is sent to the listener on release.
	 * @param event
	 * @return true to steal the event
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		Logger2.logInfo("", 
			new StringBuilder().insert(0, PopupWindows.decode("")).append(event).toString() 
		);

		if (displayMode == 1) {
			return super.onInterceptTouchEvent(event);
		}
		touchX = (int)event.getX();
		int y = touchY = (int)event.getY();
		KeyButton touchedKey = findKeyAt(touchX, y);
		int action = event.getAction();

		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {
				if (touchedKey == this.pressedKey && !dragged) {
					return false;
				}
				touchX = (int)event.getX();
				int upY = touchY = (int)event.getY();
				KeyButton releasedKey = findKeyAt(touchX, upY); 

				if (releasedKey != null) {
					keyListener.onKey(releasedKey);
					setKeyBackgroundState(releasedKey, false);
					activeKey = null; 
				} else {
					setKeyBackgroundState(activeKey, false);
					activeKey = null; 
				}
				activeGroup = 0;
				activeSlot = 0;
				return super.onInterceptTouchEvent(event);
			}
			if (action != MotionEvent.ACTION_MOVE) {
				return super.onInterceptTouchEvent(event);
			}
		} else {
			pressedKey = touchedKey;
			dragged = false;
		}

		if (pressedKey != touchedKey) dragged = true;

		if (touchedKey != null && touchedKey.keyCode == KEY_NONE) {
			// empty key: unhighlight the previous key
			setKeyBackgroundState(activeKey, false);
			return false;
		}
		if (touchedKey != null) {
			int group = touchedKey.row;
			activeSlot = group;
			if (activeGroup != group) {
				activeGroup = group;
				setKeyBackgroundState(activeKey, false);
				setKeyBackgroundState(touchedKey, true);
				activeKey = touchedKey;
			}
		} else {
			activeGroup = 0;
			activeSlot = 0;
			setKeyBackgroundState(activeKey, false);
			activeKey = null;
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * Returns the key that currently lies under the given coordinates.
	 * @param x
	 * @param y
	 * @return the key under x, y or null
	 */
	public KeyButton findKeyAt(int x, int y) {
		for (Map.Entry<Integer, Object> entry : keyViews.entrySet()) {
			KeyButton key_next = (KeyButton) entry.getValue();
			if (x < key_next.left || x > key_next.right || y < key_next.top || y > key_next.bottom) {
				continue;
			}
			return key_next;
		}
		return null;
	}

	/**
	 * @return the bottom row key with code KEY_BACK, or null
	 */
	protected KeyButton findCancelKey() {

		LinearLayout layout = (LinearLayout)findViewById(
			resources.getIdentifier(
				layoutIds[4], StringTable.decode(""), packageName));

		for (int i = 0, count = layout.getChildCount(); i < count; ++i) {

			KeyButton key = (KeyButton)layout.getChildAt(i);

			if (key.keyCode == KEY_BACK) {
				return key;
			}
		}		
		return null;
	}

	@Override
	public void onClick(View v) {
		if (keyListener != null && v instanceof KeyButton) {
			KeyButton key = (KeyButton)v;
			setKeyBackgroundState(key, false);
			activeKey = null; 
			activeGroup = 0;
			activeSlot = 0;

			keyListener.onKey(key);
		} 
	}

	/**
	 * Drawable size by resource name.
	 * @param name
	 * @return rectangle frame
	 */
	public Rect getDrawableRect(String name) {

		int w_id = resources.getIdentifier(name, 
				PopupWindows.decode(""), getContext().getPackageName());
		Drawable image;

		try {
			image = resources.getDrawable(w_id);		 

			if (image == null)
				return null;

			Rect rect = new Rect();

			rect.left = 0;
			rect.right = image.getIntrinsicWidth();

			rect.top = 0;
			rect.bottom = image.getIntrinsicHeight();

			return rect;

		} catch (Exception e) {
			return new Rect(0, 0, 0, 0);	
		}
	}

	/**
	 * Set new key action handler for the keyboard.
	 * @param newListener
	 */
	public void setKeyListener(IKeypadActionListener newListener) {
		keyListener = newListener;
	}

	/**
	 * Key description for accessibility.
	 * @param key
	 * @return description string
	 */
	private String describeKey(String key) {
		if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 		
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 	
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode(""); 
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else if (key.equals(StringTable.decode(""))) {
			return PopupWindows.decode("");
		} else {
			return key;
		}
	}

	/**
	 * Place a key: its value, position and size.
	 * @param key
	 * @param key_value
	 * @param img
	 * @param row
	 * @param col
	 */
	public void placeKey(KeyButton key, int key_value, String img, int row, int col) {

		if (keyWidth == 0 || keyHeight == 0) {
			Rect kr = getDrawableRect(img);
			keyWidth = kr.right - kr.left; 
			keyHeight = kr.bottom - kr.top;

			keyWidth = Math.round(keyWidth * keyScale);
			keyHeight = Math.round(keyHeight * keyScale);
		}

		if (row == ROW_COUNT_C - 1) {
			float side = spaceWidth;
			// the first key of the last row precedes the sequence keys
			++col;
			if (side > keyWidth * 1.5F)
				++col;
		}

		// side margin + key widths + gaps
		int x, gap;
		if (this.keypadType == 4) {
			x = sideMargin + keyWidth * col;
			gap = keyGapNumpad;
		} else {
			x = sideMargin + keyWidth * col;
			gap = keyGap;
		}
		int left = x + gap * col;

		int _row = rowTopBase + rowMargin + keyHeight * row + rowMargin * row + rowSpacing * (row + 1);

		key.place(key_value, left, (row > ROW_COUNT_C - 1 ? _row + bottomMarginExtra : _row) + topOffset,
				keyWidth, keyHeight, row, col, img
			);

		// put the key instance
		keyViews.put(new Integer(key_value), key);
	}

	/**
	 * Check state.
	 */
	public boolean isReady() {
		return ready;
	}

	/**
	 * Check the char against the special chars of the numeric keypad.
	 * @param key
	 * @return true if the character is special
	 */
	private Boolean isSpecialChar(char key) {
		String chars = this.specialChars;
		Boolean special = false;
		if (chars == null) return special;
		if (keypadType != 9) return special;
		if (chars.contains(Character.toString(key))) return true;
		return special;
	}

	/**
	 * @return key size scaling factor
	 */
	public float getKeyScale() {
		return keyScale;
	}

	/**
	 * @return keyboard width with side margins
	 */
	public float getContentWidth() {
		return contentWidth;
	}

	/**
	 * @return ratio of the screen width to the reference size
	 */
	public float getContentRatio() {
		return ratioA;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
