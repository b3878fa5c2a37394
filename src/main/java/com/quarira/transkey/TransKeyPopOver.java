/*
 * Shows a secure on-screen keypad in a popup anchored to a view and keeps what the user types only
 * as encrypted 16-byte blocks plus a string of random placeholder characters. The constructor must
 * run first, then init, then showKeypad: init reads the launching Intent's extras into an
 * IntentSettings object and picks or derives the cipher key, and showKeypad builds a
 * KeypadViewPopover for the requested type and shows it through QuickAction. Each press arrives in
 * onKey, which switches layouts, deletes, cancels, finishes, or encrypts the key through
 * handleKeyInput and appends a masking image or placeholder view to cursorLayout. On finish or
 * cancel, fillResultIntent packs hex cipher text, HMAC-prefixed variants, padding blocks and the
 * key into an Intent for the registered ITransKeyActionListener. The config object, the children
 * of cursorLayout and the delayed hide task are shared state that every input path updates
 * together.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.crypto2.RsaDataFormatter;
import com.quarira.transkey.v.Pbkdf2;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.support.LicenseManager;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.SecureRandomHelper;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 키보드 컨트롤을 위한 팝업 QuickAction 형태의 클라스입니다.
 */
public class TransKeyPopOver implements View.OnClickListener, IKeypadActionListener {
	/**
	 * Resource name of the masking drawable shown in place of hidden characters; every use
	 * resolves it at runtime with getIdentifier, so the drawable must exist in the host package.
	 */
	static String inputPasswordResName = "transkey_input_password";
	private static final String TAG = "TransKeyCtrl";
	/**
	 * Name prefixes for character drawables; renderCipherImages appends an index to entries 0 to 3
	 * to choose lower-case, upper-case, digit or symbol images.
	 */
	static String[] resNamePrefixes = new String[] { StringDecoder.decode(""), StringUtil2.decode(""),
			StringDecoder.decode(""), StringUtil2.decode(""), StringDecoder.decode("") };
	/**
	 * Static, so it is shared by every instance; readConfig overwrites it from the
	 * "mTK_use_dummy_string" extra, which leaves it null when that extra is absent.
	 */
	protected static String dummyString = "";

	private HorizontalScrollView scrollView;
	private int soundId;
	private EditText inputField;
	private int animStyle;
	private SoundPool soundPool;
	/**
	 * Text size of the input field captured by readConfig before any hint size is applied;
	 * placeholder labels scale from this value.
	 */
	private float baseTextSize;
	ITransKeyActionListener actionListener;
	private KeypadViewPopover keypadView;
	private TransKeyCipher cipher;
	private LinearLayout cursorLayout;
	ITransKeyCallbackListener callbackListener;
	private int keypadType;
	ITransKeyActionListenerEx actionListenerEx;
	/**
	 * The Handler binds to the Looper of the thread that constructs this object, so construction
	 * must happen on the UI thread for the delayed hide task to touch views.
	 */
	private Handler handler = new Handler();
	/**
	 * Posted after each entry to mask the newest character once hideDelaySeconds have passed;
	 * every path that deletes, clears or ends input removes it first.
	 */
	private Runnable hideRunnable = new HideRunnable(this);
	/**
	 * Null until init runs readConfig, so nearly every other method depends on init having been
	 * called.
	 */
	private IntentSettings config = null;
	private int keypadTheme = 0;
	/**
	 * Shift lock state; it changes only when the shift option is enabled and is passed into each
	 * new KeypadViewPopover.
	 */
	private boolean shiftOn = false;
	private Toast toast = null;
	private ImageButton clearButton = null;
	private boolean useClearButton = true;
	private boolean preventCapture = false;
	/**
	 * Seconds; multiplied by 1000 when the hide task is posted, so the default 2 gives a 2000 ms
	 * delay.
	 */
	private int hideDelaySeconds = 2;
	private boolean reArrangeKeypad = true;
	/**
	 * True once input has been completed or cancelled; cancelWithMessage clears all entered data
	 * only when it is set, and showKeypad resets it.
	 */
	boolean finished = false;
	/**
	 * Holds the keypad width in pixels, set by showKeypad and changeOrientation and reused by
	 * showKeypadWithType when the layout changes.
	 */
	private int lastKeypadStyle = 0;
	/**
	 * When true, bytes 2 to 15 of every input block are random, so pressing the same key twice
	 * yields different cipher blocks.
	 */
	private boolean sameKeyEncrypt = true;
	private boolean hideInputLabel = false;
	/**
	 * When non-null and the crypt type is 1, readConfig derives the secure key from these bytes
	 * with generateKey instead of taking it from the Intent.
	 */
	private byte[] cachedKey = null;
	private String alertTitle = "";
	private final String emptyString = "";
	/**
	 * When non-empty after readConfig, fillResultIntent adds an RSA-formatted copy of the
	 * HMAC-prefixed cipher text.
	 */
	private String rsaPublicKey = emptyString;
	/**
	 * Upper limit in dp for an automatically sized keypad; keypad type 4 uses the 200 dp limit
	 * below instead.
	 */
	private final int normalKeypadWidth = 700;
	private final int smallKeypadWidth = 200;
	private Context context;
	private Resources resources;
	/**
	 * scaledDensity, which includes the user's font scale; margin extras and label spacing are
	 * multiplied by it to get pixels.
	 */
	private float density;
	private QuickAction quickAction;

	/**
	 * 인텐트의 설정값을 읽어 키패드와 입력 필드를 초기화합니다.
	 */
	private void readConfig(Intent intent) {

		// The settings object is built from all extras first; the explicit reads below then
		// validate individual values and overwrite the matching fields.
		config = new IntentSettings(intent.getExtras());
		// Crypt type 0 always generates a fresh random key; 1 uses a supplied or derived key; any
		// other value falls back to 0.
		int cryptType = intent.getIntExtra("mTK_cryptType", 0);
		if (cryptType != 0 && cryptType != 1)
			cryptType = 0;
		String algorithm = intent.getStringExtra("mTK_cryptAlgorithm");
		if (algorithm == null)
			algorithm = "SEED";
		cipher = new TransKeyCipher(algorithm);

		if (cryptType == 0) {
			cipher.generateSecureKey();
		} else {
			// Without cached key bytes, the "mTK_secureKey" byte array is used when present,
			// otherwise a new key is generated.
			if (cachedKey == null) {
				byte[] secureKey = intent.getByteArrayExtra("mTK_secureKey");
				if (secureKey != null) {
					cipher.setSecureKey(secureKey);
				} else {
					cipher.generateSecureKey();
				}
			} else {
				// With cached key bytes, the key is derived by PBKDF2; if derivation throws,
				// generateKey stays null and the key from the Intent is used instead, even when
				// that extra is missing.
				byte[] generateKey = null;
				try {
					generateKey = generateKey(cachedKey);
				} catch (Exception e) {
					Logger2.logDebug(StringUtil2.decode(""), e.getStackTrace().toString());
				}
				if (generateKey != null) {
					cipher.setSecureKey(generateKey);
				} else {
					byte[] secureKey = intent.getByteArrayExtra("mTK_secureKey");
					cipher.setSecureKey(secureKey);
				}
			}
		}

		// Defaults when extras are absent: keypad type 5, input mode 0, at most 16 and at least 0
		// characters.
		int keypadType = intent.getIntExtra("mTK_keypadType", 5);
		int inputMode = intent.getIntExtra("mTK_inputType", 0);
		int maxLength = intent.getIntExtra("mTK_maxLength", 16);
		int minLength = intent.getIntExtra("mTK_minLength", 0);
		String label = intent.getStringExtra("mTK_label");
		boolean disableSymbol = intent.getBooleanExtra("mTK_disableSymbol", false);
		String disableSymbolMessage = intent.getStringExtra("mTK_disableSymbolMessage");
		boolean disableSpace = intent.getBooleanExtra("mTK_disableSpace", false);
		boolean sequentialKey = intent.getBooleanExtra("mTK_sequencialkey", false);
		boolean showCursor = intent.getBooleanExtra("mTK_showCursor", false);

		// A zero or negative maximum reverts to 16 and a negative minimum to 0; the minimum is not
		// compared against the maximum.
		if (maxLength <= 0) {
			maxLength = 16;
		}

		if (minLength < 0) {
			minLength = 0;
		}

		// Modes 0, 2, 3 and 4 show character images in the field, mode 1 shows empty placeholder
		// labels; anything else becomes 0.
		if (inputMode != 0 && inputMode != 1 && inputMode != 2 && inputMode != 3 && inputMode != 4)
			inputMode = 0;

		if (label == null)
			label = emptyString;
		// Only 1 survives as the extra mode; it makes fillResultIntent add the common-text
		// entries, and any other value becomes 0.
		int extra = intent.getIntExtra(emptyString, 0);
		if (extra != 1)
			extra = 0;

		String setHint = intent.getStringExtra("mTK_setHint");
		int setHintTextSize = intent.getIntExtra("mTK_setHintTextSize", 0);

		String maxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
		String minLengthMessage = intent.getStringExtra("mTK_minLengthMessage");
		// Default hint text used when the caller supplies none.
		if (setHint == null)
			setHint = "\ubcf4\uc548\uc785\ub825\ud544\ub4dc\uc785\ub2c8\ub2e4.";

		int keypadMargin = intent.getIntExtra("mTK_SetKeypadMargin", 0);
		int keypadTopMargin = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);
		int keaparHighestTopMargin = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);
		// Margin extras arrive in scaled units; for example 10 with a scaledDensity of 2.0 becomes
		// 20 pixels.
		keypadMargin = (int) (keypadMargin * density);
		keypadTopMargin = (int) (keypadTopMargin * density);
		keaparHighestTopMargin = (int) (keaparHighestTopMargin * density);

		// Percentage by which glyph images and labels shrink; values outside 30 to 100 are clamped
		// to 30, so 20 and 120 both become 30, while the default 40 keeps 60 percent of the size.
		int charReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 40);
		if (charReduceRate < 30 || charReduceRate > 100) {
			charReduceRate = 30;
		}

		boolean playSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);
		int buttonListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);
		boolean isTalkBackEnabled = intent.getBooleanExtra("mTK_UseTalkBack", false);
		boolean isSpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);

		boolean useShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);
		int language = intent.getIntExtra("mTK_Language", 0);
		useClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);
		hideInputLabel = intent.getBooleanExtra("mTK_popover_inputLabel_hide", false);
		preventCapture = intent.getBooleanExtra("mTK_Prevent_Capture", false);
		hideDelaySeconds = intent.getIntExtra("mTK_Hide_Timer_Delay", 2);
		sameKeyEncrypt = intent.getBooleanExtra("mTK_SameKeyEncrypt", true);
		alertTitle = intent.getStringExtra("mTK_alertdialog_title");
		dummyString = intent.getStringExtra("mTK_use_dummy_string");
		rsaPublicKey = intent.getStringExtra("mTK_rsa_public_key");

		// Both the initial and the current keypad type start as the requested type; showKeypadView
		// later updates only the current one.
		config.initialKeypadType = keypadType;
		config.inputMode = inputMode;
		config.label = label;
		config.keypadType = keypadType;
		config.maxLength = maxLength;
		config.minLength = minLength;
		config.extraMode = extra;
		config.disableSymbol = disableSymbol;
		config.disableSpace = disableSpace;
		config.sequentialKey = sequentialKey;
		config.hint = setHint;
		config.hintTextSize = setHintTextSize;
		config.maxLengthMessage = maxLengthMessage;
		config.minLengthMessage = minLengthMessage;
		config.keypadMargin = keypadMargin;
		config.keypadTopMargin = keypadTopMargin;
		config.keypadHighestTopMargin = keaparHighestTopMargin;
		config.charReduceRate = charReduceRate;
		config.showCursor = showCursor;
		config.disableSymbolMessage = disableSymbolMessage;
		config.playSound = playSound;
		config.buttonListenerType = buttonListenerType;
		config.useTalkBack = isTalkBackEnabled;
		config.supportSpeakPassword = isSpeakPassword;
		config.useShiftOption = useShiftOption;
		config.alertTitle = alertTitle;
		config.language = language;
		config.useClearButton = useClearButton;

		int inputFieldMargin = config.keypadMargin;
		// Resets the field, the block buffer and the placeholder string; it needs cursorLayout and
		// config, so it must stay after both are assigned.
		ClearAllData();
		// Read before the hint size is applied below, so placeholder labels scale from the field's
		// original text size.
		baseTextSize = inputField.getTextSize();

		if (config.hintTextSize > 0) {
			inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.hintTextSize);
		}

		if (config.dummyData.length() > 0) {
			if (config.inputMode == 0 || config.inputMode == 2 || config.inputMode == 3 || config.inputMode == 4) {
				renderCipherImages();
			} else {
				renderDummyViews();
			}
		}

		if (clearButton != null && useClearButton) {
			clearButton.setOnClickListener(this);
		}

		// With the clear button disabled it is removed from layout and the scroll view gets 8 dp
		// margins on both sides in its place.
		if (!useClearButton) {
			if (clearButton != null) {
				clearButton.setVisibility(View.GONE);
			}
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.getResources().getDisplayMetrics());
			params.setMargins(margin, 0, margin, 0);
		}

		// The keypad stays hidden until showKeypad makes it visible.
		if (keypadView != null) {
			keypadView.setVisibility(View.INVISIBLE);
		}

		// The sound pool is loaded only when sound is enabled; playButtonSound checks the same
		// flag and a non-zero sound id before playing.
		if (config.playSound) {
			initSound(context);
		}
	}

	/**
	 * 실행 인텐트, 텍스트필드, 커서 레이아웃, 클리어버튼이 할당된 객체를 초기화합니다.
	 * 
	 * @param intent
	 * @param inputField
	 * @param fieldLayout
	 * @param cursorLayout
	 * @param clearButton
	 */
	public void init(Intent intent, EditText inputField, HorizontalScrollView fieldLayout, LinearLayout cursorLayout, ImageButton clearButton) {
		this.inputField = inputField;
		this.cursorLayout = cursorLayout;
		scrollView = fieldLayout;
		this.clearButton = clearButton;
		// readConfig must run after the view fields are set because it clears cursorLayout and
		// reads the input field's text size.
		readConfig(intent);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays; the cast
		// requires the context to be an Activity.
		if (preventCapture && Build.VERSION.SDK_INT >= 14)
			((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
	}

	/**
	 * 실행 인텐트, 텍스트필드, 커서 레이아웃, 클리어버튼이 할당된 객체를 초기화합니다.
	 * 
	 * @param intent
	 * @param inputFieldId
	 * @param fieldLayoutId
	 * @param cursorLayoutId
	 * @param clearButtonId
	 */
	public void init(Intent intent, int inputFieldId, int fieldLayoutId, int cursorLayoutId, int clearButtonId, int layoutId) {
		// Views are looked up by id in the Activity's current layout; readConfig dereferences
		// cursorLayout and inputField, so those ids must exist there.
		this.inputField = ((EditText) ((Activity) context).findViewById(inputFieldId));
		this.cursorLayout = ((LinearLayout) ((Activity) context).findViewById(cursorLayoutId));
		this.scrollView = ((HorizontalScrollView) ((Activity) context).findViewById(fieldLayoutId));
		this.clearButton = ((ImageButton) ((Activity) context).findViewById(clearButtonId));
		readConfig(intent);
		if (preventCapture && Build.VERSION.SDK_INT >= 14)
			((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
	}

	/**
	 * Stores only context-derived values and creates the popup; init must be called before any
	 * keypad method because config is still null.
	 */
	public TransKeyPopOver(Context context) {
		this.context = context;
		this.resources = context.getResources();
		this.density = context.getResources().getDisplayMetrics().scaledDensity;
		quickAction = new QuickAction(context);
		// The dismiss listener is attached once here and stays on the single QuickAction reused
		// for every keypad shown.
		quickAction.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * Builds a new keypad view for the requested type, hides the previous one and makes the new
	 * one the popup's only item. Type 4 uses a shorter constructor without theme, symbol or shift
	 * settings; types 5 to 9 share one argument list. Any other type builds nothing and reuses the
	 * previous keypad view, so one must already exist.
	 */
	private void showKeypadView(int keypadType, int width) {
		KeypadArranger.arrange(context, reArrangeKeypad);
		if (keypadView != null) {
			keypadView.setVisibility(View.INVISIBLE);
		}

		if (keypadType == 4) {
			keypadView = new KeypadViewPopover(context, 4, 2, config.entryCount, config.sequentialKey, width,
					config.playSound, config.buttonListenerType, config.keypadTopMargin, config.keypadHighestTopMargin, config.useTalkBack,
					config.supportSpeakPassword, config.language);
			keypadView.setKeyListener(this);
			// Key characters are recorded in slot 0 only for types 4 and 5.
			config.keyViews[0] = keypadView.keyChars;
		} else {
			if (keypadType == 5) {
				keypadView = new KeypadViewPopover(context, 5, 5, config.entryCount, config.sequentialKey, keypadTheme,
						config.keypadTopMargin, config.keypadHighestTopMargin, config.disableSymbol, width, config.playSound, config.buttonListenerType,
						config.useTalkBack, config.supportSpeakPassword, shiftOn, config.language, config.keypadOption);
				keypadView.setKeyListener(this);
				config.keyViews[0] = keypadView.keyChars;

			} else if (keypadType == 6) {
				keypadView = new KeypadViewPopover(context, 6, 5, config.entryCount, config.sequentialKey, keypadTheme,
						config.keypadTopMargin, config.keypadHighestTopMargin, config.disableSymbol, width, config.playSound, config.buttonListenerType,
						config.useTalkBack, config.supportSpeakPassword, shiftOn, config.language, config.keypadOption);
				keypadView.setKeyListener(this);

			} else if (keypadType == 7) {
				keypadView = new KeypadViewPopover(context, 7, 5, config.entryCount, config.sequentialKey, keypadTheme,
						config.keypadTopMargin, config.keypadHighestTopMargin, config.disableSymbol, width, config.playSound, config.buttonListenerType,
						config.useTalkBack, config.supportSpeakPassword, shiftOn, config.language, config.keypadOption);
				keypadView.setKeyListener(this);

			} else if (keypadType == 8) {
				keypadView = new KeypadViewPopover(context, 8, 5, config.entryCount, config.sequentialKey, keypadTheme,
						config.keypadTopMargin, config.keypadHighestTopMargin, config.disableSymbol, width, config.playSound, config.buttonListenerType,
						config.useTalkBack, config.supportSpeakPassword, shiftOn, config.language, config.keypadOption);
				keypadView.setKeyListener(this);

			} else if (keypadType == 9) {
				keypadView = new KeypadViewPopover(context, 9, 5, config.entryCount, config.sequentialKey, keypadTheme,
						config.keypadTopMargin, config.keypadHighestTopMargin, config.disableSymbol, width, config.playSound, config.buttonListenerType,
						config.useTalkBack, config.supportSpeakPassword, shiftOn, config.language, config.keypadOption);
				keypadView.setKeyListener(this);

			}

			keypadView.setVisibility(View.VISIBLE);
			// The settings follow the keypad actually built; the type 4 branch leaves
			// config.keypadType unchanged.
			config.keypadType = keypadView.keypadType;
		}

		// The popup always holds exactly one item, the current keypad.
		quickAction.removeAllActionItem();
		quickAction.addActionItem(keypadView);
	}

	/**
	 * width가 0이면 화면 너비를 기준으로 키패드 너비를 계산합니다.
	 * 
	 * @param keypadType
	 * @param width
	 * @param anchor
	 * @param xPosition
	 * @param animStyle
	 * @param dataClear
	 */
	public void showKeypad(int keypadType, int width, View anchor, int xPosition, int animStyle, boolean dataClear) {
		// A negative license status cancels through actionListener, which therefore must already
		// be set, shows the status in a toast and returns without showing the popup.
		LicenseManager licenseManager = new LicenseManager(context, config.licenseKey);
		int liceseCheck = licenseManager.checkStatus();
		if (liceseCheck < 0) {

			Intent resultData = new Intent();
			String errorMsg = StringDecoder.decode("") + liceseCheck;
			resultData.putExtra("mTK_errorMessage", errorMsg);
			actionListener.cancel(resultData);
			String error = StringUtil2.decode("") + liceseCheck;
			Toast.makeText(context, error, Toast.LENGTH_LONG).show();
			return;
		}

		// A missing or empty key is replaced before any input can be encrypted.
		byte[] secureKey = cipher.getSecureKey();
		if (secureKey == null || secureKey.length == 0) {
			cipher.generateSecureKey();
		}

		if (keypadView != null) {
			keypadView.setVisibility(View.VISIBLE);
		}

		// With dataClear false, earlier entries stay and their views remain in the field.
		if (dataClear)
			ClearAllData();

		this.keypadType = keypadType;
		this.animStyle = animStyle;

		WindowManager windowService = (WindowManager) context.getSystemService(StringDecoder.decode(""));
		Display display = windowService.getDefaultDisplay();

		// Width 0 means automatic sizing: 90 percent of the display width, converted to dp by
		// Utils, capped at the type's limit and converted back to pixels. For example a 400 dp
		// display gives 360 dp, below the 700 dp cap, while a 1000 dp display gives 900 dp, capped
		// to 700.
		int boundaryWidth = normalKeypadWidth;
		if (keypadType == 4) {
			boundaryWidth = smallKeypadWidth;
		}

		if (width == 0) {
			int dpWidth = 0;

			dpWidth = (int) (Utils.convertPixelsToDp(display.getWidth(), context) * 0.9f);

			dpWidth = (dpWidth > boundaryWidth) ? boundaryWidth : dpWidth;
			width = (int) Utils.convertDpToPixel(dpWidth, context);
		}

		// Stored so later layout switches from onKey rebuild the keypad at the same width.
		lastKeypadStyle = width;
		showKeypadView(keypadType, width);
		resumeCursor();
		updateHintState();

		if (animStyle >= 1 && animStyle <= 5)
			quickAction.setAnimStyle(animStyle);

		// When the new keypad reports it is not ready, entered data is cleared and the popup is
		// not shown.
		if (!keypadView.isReady()) {
			ClearAllData();
			return;
		}

		// The label view is found by a runtime resource name inside the popup's root view and is
		// null-checked before use.
		int tvId = resources.getIdentifier(StringUtil2.decode(""), StringDecoder.decode(""), context.getPackageName());
		TextView textLabel = (TextView) quickAction.getRootView().findViewById(tvId);
		// With the label hidden, its text is still set so it is current if the view becomes
		// visible again.
		if (hideInputLabel) {
			if (textLabel != null) {

				textLabel.setText(config.label);
				textLabel.setVisibility(View.GONE);

			}
		} else {
			if (textLabel != null) {

				textLabel.setText(config.label);
			}
		}
		quickAction.show(anchor, xPosition, width);

		finished = false;
	}

	/**
	 * 커서 레이아웃의 커서를 멈추는 기능을 가지는 메서드입니다.
	 */
	public void pauseCursor() {
		// Removes the separator and its spacer image; resumeCursor puts them back at the end of
		// the field.
		if (config.showCursor) {
			removeCursor(cursorLayout);
		}
	}

	@Override
	public void onKey(KeyButton keyEvent) {
		// Negative codes are control keys: -8 delete, -6 shift, -5 done, -10 cancel, -1 and -3
		// layout changes, -2 symbols and -4 space; codes of 0 and above are characters.
		if (keyEvent.keyCode == -8) {

			// The extended listener receives 1 for a delete, 0 for an accepted character and 2 for
			// a clear-button press.
			deleteLastKey();
			if (actionListenerEx != null)
				actionListenerEx.input(1);

		} else if (keyEvent.keyCode == -6) {
			toggleShift();

		} else if (keyEvent.keyCode == -5) {
			// 최소길이 체크
			if (config.minLength > 0 && config.entryCount < config.minLength) {
				showLengthErrorDialog();
				return;
			}

			if (config.showCursor)
				removeCursor(cursorLayout);
			// The flag is set before dismissing and reporting; the done path then plays the key
			// sound and returns without updating the hint.
			finished = true;
			quickAction.dismiss();
			finishWithMessage(null);

			playButtonSound(keyEvent);
			return;
		} else if (keyEvent.keyCode == -10) {
			// Because finished is true, cancelWithMessage also clears all entered data.
			if (config.showCursor)
				removeCursor(cursorLayout);
			finished = true;
			quickAction.dismiss();
			cancelWithMessage(null);
			return;

		} else if (keyEvent.keyCode == -1) {
			// With sequential keys, -1 moves types 5 or 6 to 7 and types 7 or 8 to 5, leaving 4
			// and 9 unchanged; otherwise it rebuilds the current type.
			if (config.sequentialKey) {
				if (keypadView.keypadType == 5 || keypadView.keypadType == 6) {
					showKeypadWithType(7);
				} else if (keypadView.keypadType == 7 || keypadView.keypadType == 8) {
					showKeypadWithType(5);
				}
			} else {
				showKeypadWithType(keypadView.keypadType);
			}

		} else if (keyEvent.keyCode == -2) {
			// Switching to symbols records the current type in config.lastKeypadStyle, a settings
			// field separate from this class's width field, so -3 can return to it.
			if (!config.disableSymbol) {
				if (keypadView.keypadType != 9) {
					config.lastKeypadStyle = keypadView.keypadType;
					showKeypadWithType(9);
				}
			} else {
				// 특수문자 입력을 막음.
				String ok = StringUtil2.decode("");
				// Language 0 and 2 choose their own button text; other languages keep the first
				// value.
				switch (config.language) {
				case 0:
					ok = StringUtil2.decode("");
					break;
				case 2:
					ok = StringDecoder.decode("");
					break;
				}
				String alertMessage = StringDecoder.decode("");
				if (config.disableSymbolMessage != null && config.disableSymbolMessage.length() > 0) {
					alertMessage = config.disableSymbolMessage;
				}
				// With a title configured the message goes in the body; otherwise the message
				// itself becomes the dialog title.
				if (alertTitle != null && alertTitle.length() > 0)
					new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(alertMessage).setPositiveButton(ok, new ErrorDialogListener(this)).show();
				else
					new AlertDialog.Builder(context).setTitle(alertMessage).setPositiveButton(ok, new AlertDialogListener(this)).show();
			}
		} else if (keyEvent.keyCode == -3) {
			// Returns from the symbol keypad to the remembered type, defaulting to 5 when none was
			// recorded.
			if (config.lastKeypadStyle == 0) {
				config.lastKeypadStyle = 5;
			}
			showKeypadWithType(config.lastKeypadStyle);

		} else {
			// A disabled space key returns before the sound and hint update, so it behaves as if
			// never pressed.
			if (config.disableSpace && keyEvent.keyCode == -4) {
				return;
			}
			if (handleKeyInput(keyEvent)) {
				if (actionListenerEx != null)
					actionListenerEx.input(0);
			}
		}

		// Reached after characters, deletes, shift and layout changes; done, cancel and ignored
		// space have already returned.
		playButtonSound(keyEvent);
		updateHintState();
	}

	/**
	 * 힌트 텍스트의 상태를 변경합니다.
	 */
	private void updateHintState() {
		// An empty field shows the hint in gray and makes the clear button INVISIBLE, which keeps
		// its space in the layout; any entry removes the hint and shows the button.
		if (config.entryCount == 0) {
			// hint
			if (inputField != null) {
				inputField.setHint(config.hint);
				inputField.setVisibility(View.VISIBLE);
				inputField.setHintTextColor(Color.GRAY);
			}

			if (clearButton != null && useClearButton) {
				clearButton.setVisibility(View.INVISIBLE);
			}
		} else {
			if (inputField != null) {
				inputField.setHint("");
			}
			if (clearButton != null && useClearButton) {
				clearButton.setVisibility(View.VISIBLE);
			}
		}

		// Once the entry count reaches the maximum the method returns here; below it,
		// updateKeyClickable refreshes the done key.
		if (config.maxLength <= config.entryCount)
			return;

		updateKeyClickable();
	}

	/**
	 * 커서 레이아웃의 커서를 다시 플레이시키는 메서드입니다.
	 */
	public void resumeCursor() {
		if (config.showCursor)
			addCursor(cursorLayout, context);
	}

	public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) {
		this.actionListenerEx = listener;
	}

	public byte[] getSecureKey() {
		return cipher.getSecureKey();
	}

	/**
	 * Rebuilds the keypad at the width stored by the last showKeypad or changeOrientation.
	 */
	private void showKeypadWithType(int keypadType) {
		showKeypadView(keypadType, lastKeypadStyle);
	}

	/**
	 * TransKey Activity를 끝내고 값을 담아 전달하는 finishTransKey메서드입니다.
	 * 
	 * @param bFinish
	 *            : boolean 값을 통해서 화면 종료를 결정 할 수 있습니다.
	 * 
	 */
	public void finishTransKey(boolean bFinish) {
		// True reports completion through done and keeps the data; false cancels, and since
		// finished is set first, the cancel path clears all data.
		updateHintState();
		finished = true;
		quickAction.dismiss();
		if (bFinish) {
			finishWithMessage(null);
		} else {
			cancelWithMessage(null);
		}
	}

	/**
	 * 가상키패드가 실행 중인지 아닌지의 여부를 확인하는 메서드입니다.
	 */
	public boolean isShowKeypad() {
		return quickAction.isShowing();
	}

	/**
	 * Replaces the key used for later encryption; blocks already stored were produced with the
	 * earlier key.
	 */
	public void setSecureKey(byte[] secureKey) {
		cipher.setSecureKey(secureKey);

	}

	public void setTransKeyListener(ITransKeyActionListener listener) {
		this.actionListener = listener;

	}

	public void setTransKeyListenerCallback(ITransKeyCallbackListener listener) {
		this.callbackListener = listener;
	}

	/**
	 * Mode 1 shows an empty label per entry instead of a character image. For example a base size
	 * of 48 with a reduce rate of 40 becomes 48 times 60 over 100, 28.8, times the keypad's key
	 * scale.
	 */
	private void addDummyView(KeyButton keyEvent) {
		if (config.showCursor)
			removeCursor(cursorLayout);
		TextView label = new KeyTextView(this, context);
		label.setText("");
		label.setTextColor(Color.BLACK);

		float size = baseTextSize;

		if (config.charReduceRate > 0) {
			size = size * (100 - config.charReduceRate) / 100.0f * keypadView.getKeyScale();
			label.setTextSize(size);
		} else {
			label.setTextSize(size);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Two scaled units of spacing on each side keep placeholder labels apart.
		params.rightMargin = (int) (density * 2.0f);
		params.leftMargin = (int) (density * 2.0f);
		params.gravity = Gravity.CENTER;

		label.setLayoutParams(params);

		cursorLayout.addView(label);
		if (config.showCursor)
			addCursor(cursorLayout, context);
		// The hide timer restarts on each entry unless auto-hide is disabled; mode 4 never
		// schedules it.
		if (!config.noAutoHide) {
			handler.removeCallbacks(hideRunnable);
			if (config.inputMode != 4)
				handler.postDelayed(hideRunnable, hideDelaySeconds * 1000);
		}
	}

	/**
	 * Rebuilds one image per stored block by decrypting it: byte 0 minus one gives the keypad type
	 * and byte 1 minus one the key index. For example bytes 6 and 3 give type 5 and key 2. Modes 2
	 * and 3 show the mask image for all but the newest entry.
	 */
	private void renderCipherImages() {
		byte[] data = new byte[16];
		if (config.entryCount > 0) {
			for (int i = 0; i < config.entryCount; i++) {
				Drawable drawable;
				if ((config.inputMode == 2 || config.inputMode == 3) && i != config.entryCount - 1) {
					int resId = context.getResources().getIdentifier(inputPasswordResName, StringUtil2.decode(""), context.getPackageName());
					drawable = context.getResources().getDrawable(resId);

				} else {
					int type, key;
					System.arraycopy(config.cipherData, i * 16, data, 0, 16);
					byte[] decryptData = cipher.decryptData(data, 16);
					type = decryptData[0] - 1;
					key = decryptData[1] - 1;
					int keyValue;
					switch (type) {
					case 4:
						keyValue = TransKeyActivity.keyTable4[key];
						break;
					case 5:
						keyValue = TransKeyActivity.keyTable5[key];
						break;
					case 6:
						keyValue = TransKeyActivity.keyTable6[key];
						break;
					case 7:
						keyValue = TransKeyActivity.keyTable7[key];
						break;
					case 8:
						keyValue = TransKeyActivity.keyTable8[key];
						break;
					case 9:
						keyValue = TransKeyActivity.keyTable9[key];
						break;
					default:
						keyValue = 0;
					}

					// The table entry is decoded into the character whose class chooses the
					// drawable prefix; a lower-case 'c' gives index 2 with prefix 0, an upper-case
					// 'C' index 2 with prefix 1.
					char ret = (char) TransKeyCipher.DEC_WORD(keyValue);

					int drawableId;
					String resName;
					if (Character.isLowerCase(ret)) {
						drawableId = ret - 97;
						resName = resNamePrefixes[0] + drawableId;
					} else if (Character.isUpperCase(ret)) {
						drawableId = ret - 65;
						resName = resNamePrefixes[1] + drawableId;
					} else if (Character.isDigit(ret)) {
						drawableId = key;
						resName = resNamePrefixes[2] + drawableId;
					} else if (Character.isSpace(ret)) {
						resName = StringDecoder.decode("");
					} else {
						// Other characters with key indices 10 to 20 reuse the digit prefix with
						// the key index; indices of 21 and above use the symbol prefix shifted
						// down by 11, so key 23 becomes 12.
						if (key >= 10 && key < 21) {
							drawableId = key;
							resName = resNamePrefixes[2] + drawableId;
						} else {
							drawableId = key;
							if (drawableId >= 21)
								drawableId -= 11;
							resName = resNamePrefixes[3] + drawableId;
						}

					}
					int resId = context.getResources().getIdentifier(resName, StringUtil2.decode(""), context.getPackageName());
					drawable = context.getResources().getDrawable(resId);
				}
				ImageView imageView = new FrameBuffer(this, context);
				// Only on API level 3 or below a 7 pixel top margin is set; the reduce-rate branch
				// below replaces these layout params when it applies.
				if (Build.VERSION.SDK_INT <= 3) {
					LinearLayout.LayoutParams params;
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.topMargin = 7;
					imageView.setLayoutParams(params);
				}

				// Example: an intrinsic width of 60 with a reduce rate of 40 and a screen ratio of
				// 1.5 gives 60 times 0.6 times 1.5, 54 pixels.
				if (config.charReduceRate > 0) {
					int width = (int) (drawable.getIntrinsicWidth() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());
					int height = (int) (drawable.getIntrinsicHeight() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());
					imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
				}

				imageView.setImageDrawable(drawable);
				cursorLayout.addView(imageView);
			}
		}
	}

	/**
	 * Removes the newest visible entry and then trims the matching block and placeholder
	 * character. The view is removed even when no data is stored, but the data is trimmed only
	 * when the placeholder string is non-empty.
	 */
	private void deleteLastKey() {

		if (config.inputMode == 0 || config.inputMode == 2 || config.inputMode == 3 || config.inputMode == 4) {
			// A pending hide task is cancelled so it cannot mask a view after the layout has
			// changed.
			handler.removeCallbacks(hideRunnable);
			if (config.showCursor)
				removeCursor(cursorLayout);

			int childCount = cursorLayout.getChildCount();
			if (childCount > 0) {
				// The cursor pair was removed first, so the last child is the newest entry; the
				// cursor is added back at the end afterwards.
				cursorLayout.removeViewAt(childCount - 1);

				if (config.showCursor) {
					addCursor(cursorLayout, context);
				}
				scrollToEnd();
			} else if (childCount == 0) {
				if (config.showCursor)
					addCursor(cursorLayout, context);
			}
		} else {
			handler.removeCallbacks(hideRunnable);
			if (config.showCursor)
				removeCursor(cursorLayout);

			int childCount = cursorLayout.getChildCount();
			if (childCount > 0) {
				cursorLayout.removeViewAt(childCount - 1);

				if (config.showCursor) {
					addCursor(cursorLayout, context);
				}
				scrollToEnd();
			} else if (childCount == 0) {
				if (config.showCursor)
					addCursor(cursorLayout, context);
			}
		}
		if (config.dummyData.length() > 0) {
			try {
				// Keeps all but the last 16-byte block; for example 3 entries, 48 bytes, become 32
				// bytes and a count of 2, while a single entry leaves null and 0.
				if (config.entryCount > 1) {
					byte[] newData = new byte[(config.entryCount - 1) * 16];
					System.arraycopy(config.cipherData, 0, newData, 0, (config.entryCount - 1) * 16);
					config.cipherData = newData;
					config.entryCount--;
				} else {
					config.cipherData = null;
					config.entryCount = 0;
				}
			} catch (Exception e) {
				finishWithMessage(e.getMessage());
				Logger2.logDebug(StringUtil2.decode(""), e.getStackTrace().toString());
				return;
			}

			config.dummyData = config.dummyData.substring(0, config.dummyData.length() - 1);
		}
	}

	/**
	 * 입력을 취소하고 메시지와 데이터를 전달하는 메서드입니다.
	 * 
	 * @param errorMsg
	 */
	private void cancelWithMessage(String errorMsg) {
		// The caller still receives the current cipher data through cancel; the data is cleared
		// afterwards only when finished is set.
		if (config.showCursor)
			removeCursor(cursorLayout);
		handler.removeCallbacks(hideRunnable);

		if (actionListener != null) {
			Intent resultData = new Intent();
			if (errorMsg != null && errorMsg.length() > 0) {
				resultData.putExtra("mTK_error", 0);
				resultData.putExtra("mTK_errorMessage", errorMsg);
			}
			fillResultIntent(resultData);
			actionListener.cancel(resultData);
		}
		if (clearButton != null && useClearButton) {
			clearButton.setVisibility(View.INVISIBLE);
		}
		if (finished)
			ClearAllData();
	}

	/**
	 * Returns a random character between 33 and 125, since nextInt(93) yields 0 to 92; when the
	 * algorithm is unavailable it returns the character 0.
	 */
	private char randomChar(int keyCode) {
		// 33부터 125까지의 임의 문자를 더미 데이터로 사용
		int base = 33, random;
		try {
			SecureRandom secureRandom = SecureRandom.getInstance(StringDecoder.decode(""));
			random = secureRandom.nextInt(93);
		} catch (NoSuchAlgorithmException e) {
			Logger2.logDebug(StringUtil2.decode(""), e.getStackTrace().toString());
			return 0;
		}
		char dummyData = (char) (base + random);
		return dummyData;
	}

	/**
	 * 입력 종료 후 메시지와 데이터를 전달하는 finishWithMessage메서드입니다.
	 * 
	 * @param errorMsg
	 *            (입력 종료 후 결과 데이타와 함께 전달할 문장을 인자 값으로 선언합니다.)
	 */
	private void finishWithMessage(final String errorMsg) {
		// refreshCipherImages masks the newest character before the result is sent; the entered
		// data is not cleared here, so getInputLength still reports the count.
		if (config.showCursor)
			removeCursor(cursorLayout);
		refreshCipherImages();

		handler.removeCallbacks(hideRunnable);

		if (clearButton != null && useClearButton) {
			clearButton.setVisibility(View.INVISIBLE);
		}

		if (actionListener != null) {
			Intent resultData = new Intent();

			// A non-empty message adds an error code of 0 and the text alongside the cipher data.
			if (errorMsg != null && errorMsg.length() > 0) {
				resultData.putExtra("mTK_error", 0);
				resultData.putExtra("mTK_errorMessage", errorMsg);
			}
			fillResultIntent(resultData);

			actionListener.done(resultData);
		}

	}

	/**
	 * 키 입력에 대한 처리를 담당하는 메서드입니다.
	 * 
	 * @param keyInput
	 * @return
	 */
	private boolean handleKeyInput(KeyButton keyInput) {
		// Only character codes and space are encrypted and stored; other codes skip to the shift
		// handling and still return true.
		if (keyInput.keyCode >= 0 || keyInput.keyCode == -4) {
			// At the maximum nothing is stored and false is returned; a toast appears only when a
			// non-empty message is configured, reusing a single Toast object.
			if (config.maxLength <= config.entryCount) {

				if (config.maxLengthMessage == null) {
					return false;
				}

				if (config.maxLengthMessage.length() == 0) {
					return false;
				}

				String message = config.maxLengthMessage;
				if (toast != null)
					toast.setText(message);
				else
					toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
				// The toast is centered horizontally and shifted up by a tenth of the screen
				// height.
				int y = 0 - keypadView.deviceMetrics.screenHeight / 10;
				toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, y);
				toast.show();

				return false;
			}

			// Block layout: byte 0 is keypad type plus one, byte 1 is key code plus one, bytes 2
			// to 15 are random when sameKeyEncrypt is set and zero otherwise. For example key code
			// 2 on type 5 gives 6 and 3.
			byte[] input = new byte[16];
			input[0] = (byte) (keypadView.keypadType + 1);
			input[1] = (byte) (keyInput.keyCode + 1);

			if (sameKeyEncrypt) {
				SecureRandomHelper secureRandom = SecureRandomHelper.getInstance();
				byte[] randomBytes = new byte[14];
				secureRandom.nextBytes(randomBytes);
				System.arraycopy(randomBytes, 0, input, 2, 14);
			}

			// 스페이스 키
			if (keyInput.keyCode == -4) {
				input[0] = 6;
				input[1] = 37;
			}

			try {
				byte[] encryptedBlocks = cipher.encryptData(input, 16);
				// cipherData always holds exactly entryCount blocks of 16 bytes; with n entries
				// the new block is appended into an array of n plus one blocks.
				if (config.entryCount > 0) {
					byte[] newData = new byte[(config.entryCount + 1) * 16];
					System.arraycopy(config.cipherData, 0, newData, 0, config.cipherData.length);
					System.arraycopy(encryptedBlocks, 0, newData, config.cipherData.length, encryptedBlocks.length);
					config.cipherData = newData;
				} else
					config.cipherData = encryptedBlocks;
				config.entryCount++;
			} catch (Exception e) {
				finishWithMessage(e.getMessage());
				Logger2.logDebug(StringDecoder.decode(""), e.getStackTrace().toString());
				return false;
			}

			unusedKeyHook(keyInput);

			// One placeholder character per stored block, so the placeholder string's length
			// matches the entry count.
			char c = randomChar(keyInput.keyCode);

			config.dummyData += c;

			if (config.inputMode == 0 || config.inputMode == 2 || config.inputMode == 3 || config.inputMode == 4) {
				addKeyImage(keyInput);
			} else {
				addDummyView(keyInput);
			}

		}

		// With the shift option on and shift not locked, the shifted layouts 6 and 8 fall back to
		// 5 and 7 after each key.
		if (config.useShiftOption) {
			if (shiftOn == false) {
				int originKeypadType = keypadView.keypadType;
				if (originKeypadType == 6) {
					showKeypadWithType(5);
				} else if (originKeypadType == 8) {
					showKeypadWithType(7);
				}
			}
		}

		return true;
	}

	final void scrollToEnd() {
		scrollView.fullScroll(View.FOCUS_RIGHT);
	}

	private void toggleShift() {
		// Without the shift option each press toggles 5 and 6 or 7 and 8. With it, a press in 5 or
		// 7 moves to the shifted type unlocked, a second press locks shift and rebuilds it, and a
		// third unlocks and returns to the base type. Types 4 and 9 ignore shift.
		int keypadType = keypadView.keypadType;
		switch (keypadType) {
		case 5:
			showKeypadWithType(6);
			break;
		case 6:
			if (config.useShiftOption == true) {
				if (shiftOn == false) {
					shiftOn = true;
					config.shiftActive = true;
					showKeypadWithType(6);
				} else {
					shiftOn = false;
					config.shiftActive = false;
					showKeypadWithType(5);
				}
			} else {
				showKeypadWithType(5);
			}
			break;
		case 7:
			showKeypadWithType(8);
			break;
		case 8:
			if (config.useShiftOption == true) {
				if (shiftOn == false) {
					shiftOn = true;
					config.shiftActive = true;
					showKeypadWithType(8);
				} else {
					shiftOn = false;
					config.shiftActive = false;
					showKeypadWithType(7);
				}
			} else {
				showKeypadWithType(7);
			}
			break;
		}
	}

	final void refreshCipherImages() {
		// Only modes 2, 3 and 4 mask; the newest visible character view is replaced by the mask
		// image at the end of the field. It runs before each new image so the previous character
		// becomes hidden, and again when input finishes.
		if (config.inputMode == 2 || config.inputMode == 3 || config.inputMode == 4) {
			boolean bFlag = false;
			if (config.showCursor)
				bFlag = removeCursor(cursorLayout);

			int childCount = cursorLayout.getChildCount();
			if (childCount > 0) {
				if (config.inputMode == 4) {
					if (childCount >= 1)
						cursorLayout.removeViewAt(childCount - 1);
				} else {
					cursorLayout.removeViewAt(childCount - 1);
				}

				int resId = context.getResources().getIdentifier(inputPasswordResName, StringUtil2.decode(""), context.getPackageName());
				Drawable drawable = context.getResources().getDrawable(resId);
				ImageView imageView = new ShiftImageView(this, context);
				if (config.charReduceRate > 0) {
					int width = (int) (drawable.getIntrinsicWidth() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());
					int height = (int) (drawable.getIntrinsicHeight() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());

					// When the scaled image is taller than the field, both sides shrink to 75
					// percent of the field height; for example a height of 80 in a 60 pixel field
					// gives a factor of 0.5625, so 45 pixels.
					float hei = inputField.getHeight();

					if (height > hei) {
						float before = (float) (hei * 0.75 / height);
						width = (int) (width * before);
						height = (int) (before * height);
					}

					imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
				}
				if (Build.VERSION.SDK_INT <= 3) {
					LinearLayout.LayoutParams params;
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.topMargin = 7;
					imageView.setLayoutParams(params);
				}
				imageView.setImageDrawable(drawable);
				if (config.inputMode == 4) {
					if (childCount >= 1)
						cursorLayout.addView(imageView, childCount - 1);
				} else {
					cursorLayout.addView(imageView);
				}
				// The cursor is restored only if one was actually removed above.
				if (config.showCursor && bFlag) {
					addCursor(cursorLayout, context);
				}
			}

		}
	}

	private void addKeyImage(KeyButton keyEvent) {
		// Masks the previous entry before the new character's image is added.
		refreshCipherImages();

		int key = keyEvent.keyCode;
		int keyStyle = keypadView.keypadType;

		String resName = ITranskeyCommon.getKeyName(keyStyle, key);
		int resId = context.getResources().getIdentifier(resName, StringDecoder.decode(""), context.getPackageName());
		Drawable drawable = context.getResources().getDrawable(resId);
		// Mode 3 shows the mask image immediately in place of the character.
		if (config.inputMode == 3) {
			int resId1 = context.getResources().getIdentifier(inputPasswordResName, StringUtil2.decode(""), context.getPackageName());
			drawable = context.getResources().getDrawable(resId1);
		}
		if (config.showCursor) {
			removeCursor(cursorLayout);
		}
		ImageView imageView = new KeyImageCell(this, context);

		if (Build.VERSION.SDK_INT <= 3) {
			LinearLayout.LayoutParams params;
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = 7;
			imageView.setLayoutParams(params);
		}

		if (config.charReduceRate > 0) {
			int width = (int) (drawable.getIntrinsicWidth() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());
			int height = (int) (drawable.getIntrinsicHeight() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());
			float hei = inputField.getHeight();

			if (height > hei) {
				float before = (float) (hei * 0.75 / height);
				width = (int) (width * before);
				height = (int) (before * height);
			}

			imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		}

		imageView.setImageDrawable(drawable);
		cursorLayout.addView(imageView);
		// Without auto-hide the new image is masked right away; otherwise the hide timer restarts,
		// except in mode 4.
		if (config.noAutoHide) {
			refreshCipherImages();
		} else {
			handler.removeCallbacks(hideRunnable);
			if (config.inputMode != 4) {
				handler.postDelayed(hideRunnable, hideDelaySeconds * 1000);
			}
		}
		if (config.showCursor)
			addCursor(cursorLayout, context);

	}

	/**
	 * The cursor is a pair: a 2 pixel wide full-height separator followed by an invisible
	 * mask-sized image that reserves a character's space. removeCursor depends on this order.
	 */
	private void addCursor(LinearLayout cursorLayout, Context context) {

		SeparatorView cursor = new SeparatorView(context);

		cursor.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.FILL_PARENT));
		cursorLayout.addView(cursor);

		int resId = context.getResources().getIdentifier(inputPasswordResName, StringUtil2.decode(""), context.getPackageName());
		Drawable drawable = context.getResources().getDrawable(resId);
		ImageView imageView = new ImageView(context);

		imageView.setImageDrawable(drawable);
		if (config.charReduceRate > 0) {
			int width = (int) (drawable.getIntrinsicWidth() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());
			int height = (int) (drawable.getIntrinsicHeight() * (100 - config.charReduceRate) / 100.0f * keypadView.getScreenRatio());

			float hei = inputField.getHeight();

			if (height > hei) {
				float before = (float) (hei * 0.75 / height);
				width = (int) (width * before);
				height = (int) (before * height);
			}

			imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		}
		imageView.setVisibility(View.INVISIBLE);
		cursorLayout.addView(imageView);
	}

	/**
	 * Removes the first separator and the view right after it and reports whether a cursor was
	 * found; getChildAt returns null past the last child, so a trailing separator is removed
	 * alone.
	 */
	private boolean removeCursor(LinearLayout cursorLayout) {

		int count = cursorLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = cursorLayout.getChildAt(i);
			View narrowView = cursorLayout.getChildAt(i + 1);
			if (v instanceof SeparatorView) {
				cursorLayout.removeView(v);
				if (narrowView != null)
					cursorLayout.removeView(narrowView);
				return true;
			}
		}
		return false;

	}

	/**
	 * Adds one empty label per placeholder character and a single cursor after them.
	 */
	private void renderDummyViews() {
		if (config.dummyData.length() > 0) {

			for (int i = 0; i < config.dummyData.length(); i++) {
				TextView label = new DummyTextView(this, context);
				label.setText("");
				label.setTextColor(Color.BLACK);

				float size = baseTextSize;

				if (config.charReduceRate > 0) {
					size = size * (100 - config.charReduceRate) / 100.0f * keypadView.getKeyScale();
					label.setTextSize(size);
				} else {
					label.setTextSize(size);
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				params.rightMargin = (int) (density * 2.0f);
				params.leftMargin = (int) (density * 2.0f);
				params.gravity = Gravity.CENTER;

				label.setLayoutParams(params);

				cursorLayout.addView(label);
			}
			if (config.showCursor)
				addCursor(cursorLayout, context);
		}
	}

	/**
	 * 암호화된 데이터를 지정된 Intent 객체에 매핑한다.
	 * 
	 * @param intent
	 */
	private void fillResultIntent(Intent intent) {
		// A non-empty placeholder string means entries exist. The result holds the unpadded cipher
		// hex, an HMAC-prefixed copy keyed with the secure key over the lower-case hex, an
		// optional RSA form, and a version padded with random blocks up to the maximum.
		if (config.dummyData.length() > 0) {

			String cipherData = TransKeyCipher.asHexString(config.cipherData);

			intent.putExtra("mTK_cipherData", cipherData);
			byte[] secureKey = cipher.getSecureKey();

			// 암호화된 데이터에 HMAC값 추가
			String hmac = TransKeyCipher.asHexString(HmacSelector.hmac(cipherData.toLowerCase(), secureKey, 16));
			String cipherDataEx = hmac + cipherData;
			intent.putExtra("mTK_cipherDataEx", cipherDataEx);

			if (rsaPublicKey != null && !rsaPublicKey.equals(emptyString)) {
				String rsaEncryptedData = RsaDataFormatter.encrypt(rsaPublicKey, cipherDataEx, secureKey);
				intent.putExtra("mTK_rsa_data_format", rsaEncryptedData);
			}

			// Padding fills the remaining slots; for example 3 entries with a maximum of 16 add 13
			// blocks. Only the local string is padded, so "mTK_cipherData" keeps the real blocks.
			if (config.entryCount > 0 && config.entryCount < config.maxLength) {
				// 최대 길이까지 빈 블록으로 채움
				int count = config.maxLength - config.entryCount;
				for (int i = 0; i < count; i++) {
					String encryptedBlock;
					byte[] input = new byte[16];
					// Padding blocks have zero type and key bytes, unlike real entries whose first
					// byte is the keypad type plus one.
					input[0] = 0; // 0x00
					input[1] = 0; // 0x00

					SecureRandomHelper secureRandom = SecureRandomHelper.getInstance();
					byte[] randomBytes = new byte[14];
					secureRandom.nextBytes(randomBytes);
					System.arraycopy(randomBytes, 0, input, 2, 14);

					encryptedBlock = Utils.byteArrayToHex(cipher.encryptData(input, 16));

					cipherData += encryptedBlock;
				}
			}

			// padding 정보 까지 HMAC 처리
			String hmacEx = TransKeyCipher.asHexString(HmacSelector.hmac(cipherData.toLowerCase(), secureKey, 16));
			String cipherDataExPadding = hmacEx + cipherData;
			intent.putExtra("mTK_cipherDataExPadding", cipherDataExPadding);

			intent.putExtra("mTK_dummyData", config.dummyData);
			intent.putExtra("mTK_secureKey", cipher.getSecureKey());
			intent.putExtra("mTK_dataLength", config.entryCount);
			// The secure-data entry is a prefix, then the key in hex, then the unpadded cipher
			// blocks in hex.
			intent.putExtra("mTK_secureData", StringDecoder.decode("") + TransKeyCipher.asHexString(cipher.getSecureKey())
					+ TransKeyCipher.asHexString(config.cipherData));
			if (config.extraMode == 1) {
				String emulateString1 = getCommonString();

				String hmac1 = TransKeyCipher.asHexString(HmacSelector.hmac(emulateString1.toLowerCase(), secureKey, 16));
				String emulateString2 = hmac1 + emulateString1;

				intent.putExtra(emptyString, emulateString1);
				intent.putExtra(emptyString, emulateString2);
			}

		} else {
			// 모든 값 빈 값으로 처리
			intent.putExtra("mTK_cipherData", emptyString);
			intent.putExtra("mTK_secureKey", cipher.getSecureKey());
			intent.putExtra("mTK_dummyData", emptyString);
			intent.putExtra("mTK_dataLength", 0);
			intent.putExtra("mTK_secureData", emptyString);
			intent.putExtra("mTK_cipherDataEx", emptyString);

			if (config.extraMode == 1) {
				byte[] secureKey = cipher.getSecureKey();
				String emulateString1 = getCommonString();

				String hmac1 = TransKeyCipher.asHexString(HmacSelector.hmac(emulateString1.toLowerCase(), secureKey, 16));
				String emulateString2 = hmac1 + emulateString1;

				intent.putExtra(emptyString, emulateString1);
				intent.putExtra(emptyString, emulateString2);
			}

		}
	}

	@Override
	public void onClick(View v) {
		// The clear button acts only when a listener is registered and the clicked view has the
		// clear button's id.
		if (actionListener != null && clearButton != null && v.getId() == clearButton.getId()) {
			if (toast != null)
				toast.cancel();
			handler.removeCallbacks(hideRunnable);
			// ClearAllData removes every child including the cursor, so resumeCursor must follow
			// it to redraw the cursor.
			ClearAllData();
			resumeCursor();
			updateHintState();
			if (actionListenerEx != null)
				actionListenerEx.input(2);
		}
	}

	/**
	 * 텍스트필드, 커서 레이아웃, dummyData, 데이터 카운트 등을 초기화하는 메서드입니다.
	 */
	public void ClearAllData() {

		// Removes all views including the cursor pair; callers that want a cursor call
		// resumeCursor afterwards.
		if (cursorLayout.getChildCount() > 0)
			cursorLayout.removeAllViews();

		config.cipherData = null;
		config.entryCount = 0;
		config.dummyData = emptyString;
		updateHintState();
	}

	@Override
	public void onDrawPopup(KeyButton keyEvent) {
		Logger2.logDebug(TAG, StringUtil2.decode(""));
	}

	private String getCommonString() {
		return ITranskeyCommon.getCommonText(context);
	}

	public void changeOrientation(View anchor, int xPosition, int width) {
		// Redisplays the keypad after a rotation using the stored keypad type and animation style,
		// with no license check and no data clearing.
		WindowManager windowService = (WindowManager) context.getSystemService(StringDecoder.decode(""));

		int widthOri = windowService.getDefaultDisplay().getWidth();
		int heightOri = windowService.getDefaultDisplay().getHeight();

		Logger2.logDebug(StringUtil2.decode(""), StringDecoder.decode("") + widthOri + StringUtil2.decode("") + heightOri);

		byte[] secureKey = cipher.getSecureKey();
		if (secureKey == null || secureKey.length == 0) {
			cipher.generateSecureKey();
		}

		if (keypadView != null) {
			keypadView.setVisibility(View.VISIBLE);
		}

		WindowManager windowService2 = (WindowManager) context.getSystemService(StringDecoder.decode(""));
		Display display = windowService2.getDefaultDisplay();

		int boundaryWidth = normalKeypadWidth;
		if (keypadType == 4) {
			boundaryWidth = smallKeypadWidth;
		}

		if (width == 0) {
			int dpWidth = 0;

			dpWidth = (int) (Utils.convertPixelsToDp(display.getWidth(), context) * 0.9f);

			dpWidth = (dpWidth > boundaryWidth) ? boundaryWidth : dpWidth;
			width = (int) Utils.convertDpToPixel(dpWidth, context);
		}

		// The same width calculation as showKeypad; a width of 0 is sized from the new display
		// width.
		showKeypadView(keypadType, width);
		lastKeypadStyle = width;

		resumeCursor();
		updateHintState();

		if (animStyle >= 1 && animStyle <= 5)
			quickAction.setAnimStyle(animStyle);

		if (!keypadView.isReady()) {
			ClearAllData();
			return;
		}

		int tvId = resources.getIdentifier(StringUtil2.decode(""), StringDecoder.decode(""), context.getPackageName());
		// The label view is used without a null check, so it must exist in the popup's layout.
		TextView textLabel = (TextView) quickAction.getRootView().findViewById(tvId);
		textLabel.setText(config.label);
		quickAction.show(anchor, xPosition, width);

		finished = false;

	}

	public byte[] toByteArray(String Data) {
		// Converts hex text to bytes two digits at a time; "0aff" gives 0x0a and 0xff. An odd
		// length throws when charAt reads past the end.
		int len = Data.length();
		byte[] result = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			result[i / 2] = (byte) ((Character.digit(Data.charAt(i), 16) << 4) + Character.digit(Data.charAt(i + 1), 16));
		}
		return result;
	}

	private void playButtonSound(KeyButton keyEvent) {
		// Plays only in normal ringer mode with sound enabled and a loaded sound; soundId stays 0
		// when the resource was not found.
		AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
		int mode = audioManager.getRingerMode();
		if (mode == AudioManager.RINGER_MODE_NORMAL && config.playSound) {
			if (soundId != 0)
				soundPool.play(soundId, 1, // 좌측 볼륨
						1, // 오른쪽 볼륨
						0, // 재생 우선권
						0, // 반복횟수, -1=무한반복
						1f // 재생 비율
						);
		}
	}

	private void updateKeyClickable() {
		// The done key is disabled only when the entry count exactly equals the maximum, and never
		// on keypad type 4.
		if (keypadView == null || config == null)
			return;
		if (keypadView.keypadType != 4 && config.maxLength == config.entryCount) {
			KeyButton doneKey = keypadView.findDoneKey();
			if (doneKey != null) {
				doneKey.setClickable(false);
			}
		} else {
			KeyButton doneKey = keypadView.findDoneKey();
			if (doneKey != null) {
				doneKey.setClickable(true);
			}
		}
	}

	private void showLengthErrorDialog() {
		// The default message is the minimum length followed by fixed text; a configured message
		// replaces it, and without a title the message becomes the dialog title.
		String ok = StringUtil2.decode("");
		switch (config.language) {
		case 0:
			ok = StringUtil2.decode("");
			break;
		case 2:
			ok = StringDecoder.decode("");
			break;
		}
		String alertMessage = config.minLength + StringDecoder.decode("");
		if (config.minLengthMessage != null && config.minLengthMessage.length() > 0) {
			alertMessage = config.minLengthMessage;
		}
		if (alertTitle != null && alertTitle.length() > 0)
			new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(alertMessage).setPositiveButton(ok, new LengthDialogPositiveListener(this))
					.show();
		else
			new AlertDialog.Builder(context).setTitle(alertMessage).setPositiveButton(ok, new LengthDialogListener(this)).show();
	}

	public byte[] generateKey(byte[] passwordBytes) throws GeneralSecurityException {
		// PBKDF2 with the HMAC algorithm chosen by HmacSelector, an empty salt, 1024 iterations
		// and a 16-byte output, so the same input bytes always derive the same key.
		String signature = HmacSelector.getAlgorithmName();

		int iterations = 1024;
		int outputKeyLength = 16;
		byte[] passwordSalt = new byte[] {};
		return Pbkdf2.derive(signature, passwordBytes, passwordSalt, iterations, outputKeyLength);
	}

	public void setReArrangeKeapad(boolean b) {
		// Applies the arrangement setting at once and stores it for every keypad built later by
		// showKeypadView.
		reArrangeKeypad = b;
		KeypadArranger.arrange(context, reArrangeKeypad);
	}

	private void initSound(Context context) {
		// Up to 5 simultaneous streams on the music stream; the sound loads asynchronously and
		// soundId remains 0 when the resource is missing.
		soundPool = new SoundPool(5, // 동시 Play 갯수
				AudioManager.STREAM_MUSIC, // 스트림 타입
				0);
		int resId = context.getResources().getIdentifier(StringUtil2.decode(""), StringDecoder.decode(""), context.getPackageName());
		if (resId != 0) {
			soundId = soundPool.load(context, resId, // 리소스 Id
					1 // 우선순위
					);
		}

	}

	public boolean isShown() {
		// False until a keypad view has been built.
		boolean ret = false;
		if (keypadView != null) {
			ret = keypadView.isShown();
		}
		return ret;
	}

	public int getInputLength() {
		// Number of stored blocks; finishing keeps it, while clearing or a finished cancel resets
		// it to 0.
		return config.entryCount;
	}

	private void unusedKeyHook(KeyButton keyInput) {
		boolean playSound = config.playSound;
	}
}
