/*
 * Runs a secure on-screen keypad inside an Android Dialog and hands typed input back only as
 * encrypted blocks. init reads intent extras into a KeypadConfig and a TransKeyCipher key. It must
 * run before either showKeypad, because onCreate, onStart and the key handlers all use the
 * settings and cipher it creates. showKeypad fixes the keypad width and shows the dialog; onCreate
 * inflates the layouts and wires the navigation buttons, and onStart builds a KeypadViewDialog
 * through createKeypad. Each character key arriving in onKey is encrypted into a 16-byte block
 * appended to settings.cipherData, while dotLayout shows a masked or briefly visible image of it.
 * Completing, cancelling or going back dismisses the dialog and reports through
 * actionListener.done or cancel; the done intent carries the hex cipher data with an HMAC prefix.
 */
package com.quarira.transkey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.crypto2.RsaDataFormatter;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.support.LicenseManager;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.SecureRandomHelper;
import com.quarira.transkey.v.Pbkdf2;
import com.quarira.transkey.TextResolver;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Acts as the click listener for the clear button and as the IKeypadActionListener that each
 * KeypadViewDialog built in createKeypad calls back with onKey and onDrawPopup.
 */
public class TransKeyDialog extends Dialog implements View.OnClickListener, IKeypadActionListener {
	/* Standard Variables */
	private final String className = this.getClass().getSimpleName();

	/**
	 * Taken from the context in the constructor. Every layout, view, drawable, raw and dimension
	 * lookup below turns a resource name into an id with getIdentifier in the app's own package,
	 * which yields 0 when no resource has that name.
	 */
	Resources resources;
	private static final String LOG_TAG = "TransKeyCtrl";

	private final String defaultValue = "";

	/* UI Settings */
	boolean shiftActive = false;
	/**
	 * Copied from settings.useClearButton in loadSettings. When false, the clear button is hidden
	 * and never gets this dialog as its click listener, so onClick never sees it.
	 */
	boolean clearButtonEnabled = true;
	/**
	 * Read by init right after loadSettings; when true the window gets FLAG_SECURE on API 14 and
	 * above.
	 */
	boolean preventCapture = false;
	/**
	 * Set by showKeypad. onCreate uses it to choose between two footer layouts (type 4 or any
	 * other), and onStart passes it to createKeypad for the first keypad built.
	 */
	int keypadType;
	/**
	 * Seconds before hideRunnable runs after a visible character is added; multiplied by 1000 for
	 * postDelayed, so the default of 2 gives 2000 ms.
	 */
	int hideDelaySeconds = 2;
	/**
	 * Passed to KeypadArranger.arrange before every keypad is built, and also applied immediately
	 * by setReArrangeKeapad.
	 */
	boolean reArrangeKeypad = true;

	/* UI Members */
	private FrameLayout keypadContainer;
	/* Member Controls */
	private LinearLayout dotLayout;
	/**
	 * Text size of the password field in pixels, captured before any hint size is applied. It is
	 * the base size for the hidden-character and placeholder text views.
	 */
	private float originalTextSize;
	private HorizontalScrollView scrollView;
	/**
	 * Converts the margin extras to pixels in loadSettings and sizes the 3-unit right margin of
	 * text placeholders; for example a top margin extra of 12 at density 2.0 becomes 24.
	 */
	private float scaledDensity;
	private EditText passwordField;
	ImageButton clearButton = null;

	private View cancelButton = null;
	/**
	 * Read only in onCreate, so setCancelNaviBtnEnable must be called before the dialog is first
	 * created to change the button's visibility; later calls only change its enabled state.
	 */
	private boolean cancelNaviEnabled = false;
	private View completeButton = null;
	/**
	 * Same rule as the cancel flag: visibility is decided once in onCreate, while
	 * setCompleteNaviBtnEnable afterwards only toggles enabled.
	 */
	private boolean completeNaviEnabled = false;

	/**
	 * Name prefixes for key images in renderPasswordImages: index 0 is followed by a lowercase
	 * letter's offset from 'a', index 1 by an uppercase letter's offset from 'A', index 2 by the
	 * key index for digits and indexes 10 to 20, and index 3 by the key index of remaining
	 * symbols.
	 */
	static String resourcePrefixes[] = {
		TextResolver.resolve(""),
		StringUtil2.decode(""),
		TextResolver.resolve(""),
		StringUtil2.decode(""),
		TextResolver.resolve("")
	};

	/* Crypto Components */
	private TransKeyCipher cipher;

	/**
	 * Fallback for keypadWidthPx and the dp cap for automatic width in showKeypad(int, float, int)
	 * on every keypad type except 4.
	 */
	private final int defaultKeypadWidth = 600;
	/**
	 * Width fallback and dp cap used instead of the default when the keypad type is 4.
	 */
	private final int narrowKeypadWidth = 300;
	/**
	 * Requested keypad width from the intent. showKeypad(int, int) clamps it to 200..400 for type
	 * 4 and to 500..1000 otherwise, then uses it as a dp cap when no explicit width is given.
	 */
	private int keypadWidthPx = 0;
	/**
	 * When true, handleKeyInput fills bytes 2 to 15 of each plaintext block with random bytes, so
	 * pressing the same key twice produces different plaintext blocks.
	 */
	boolean sameKeyEncrypt = true;

	/**
	 * Token read from the intent; with cryptType 1 a non-null token is run through generateKey
	 * (PBKDF2) to make the secure key.
	 */
	byte[] extraKeyBytes = null;
	/**
	 * When non-null and non-empty, putCipherExtras adds an RSA-formatted copy of the MAC-prefixed
	 * cipher data to the result.
	 */
	private String rsaPublicKey = "";


	private Context context;

	/**
	 * Created once and reused, so repeated presses past the maximum length update one Toast
	 * instead of stacking new ones.
	 */
	Toast toast = null;
	/**
	 * Replaced on every createKeypad; its keypadType field is the source of truth for which keypad
	 * is on screen when handling shift, symbol and layout-switch keys.
	 */
	private KeypadViewDialog keypadView = null;

	/**
	 * Receives done from finishWithResult and cancel from cancelWithMessage and from license
	 * failures; onClick ignores the clear button entirely while this is null.
	 */
	ITransKeyActionListener actionListener;
	/**
	 * Notified of edits with a code: 0 after a character is stored, 1 after a delete key, 2 after
	 * the clear button.
	 */
	ITransKeyActionListenerEx actionListenerEx;
	ITransKeyCallbackListener callbackListener;
	/**
	 * Told once at the end of onCreate, with the dialog and one of its views, so the caller can
	 * adjust the layout.
	 */
	KeypadLayoutListener dialogListener;

	/**
	 * Stays 0 until initSoundPool loads the click sound; playKeySound skips playback while it is
	 * 0.
	 */
	private int soundId;
	private SoundPool soundPool;

	/**
	 * Set true just before dismiss on complete, cancel, back and finishTransKey, and reset to
	 * false after show. cancelWithMessage wipes the input only while it is true.
	 */
	private boolean finished = false;

	/**
	 * Created by loadSettings and shared by every handler. Three fields move together: cipherData
	 * holds inputLength blocks of 16 bytes and dummyText holds inputLength characters;
	 * handleKeyInput, deleteLastChar and ClearAllData each update all three.
	 */
	private KeypadConfig settings = null;

	/* Display State */
	private int keypadWidth = 0;
	int uiMode = 0;
	/**
	 * Pixel margin copied from settings in loadSettings and passed to every non-type-4 keypad.
	 */
	int keypadMargin = 0;
	/**
	 * Created with no Looper argument, so it posts to the thread that constructs the dialog; used
	 * only to schedule and cancel hideRunnable.
	 */
	private Handler handler = new Handler();
	/**
	 * Posted after each visible character by appendHiddenChar and appendKeyImage, and removed on
	 * delete, clear, cancel and finish so a pending run cannot act on a changed row.
	 */
	private Runnable hideRunnable = new HidePasswordTask(this);

	String inputData = null;
	String encryptedData = null;
	String extraText = null;

	/**
	 * Static, so a value set by loadSettings from mTK_use_dummy_string is shared by every instance
	 * of this dialog.
	 */
	protected static String dummyString = "";
	/**
	 * Drawable name of the masking image used for masked characters, for sizing the invisible
	 * cursor companion and, with inputType 3, for every key image.
	 */
	static String inputPasswordName = "transkey_input_password";

	/**
	 * Title for the symbol-disabled and minimum-length alerts; taken from mTK_alertdialog_title
	 * and also copied into settings.
	 */
	private String alertTitle = "";


	/**
	 * Runs when the navigation cancel button is clicked; attached in onCreate only if the button
	 * exists in the layout.
	 */
	private View.OnClickListener cancelClickListener = new CancelClickListener(this);

	/**
	 * Runs when the navigation complete button is clicked; attached in onCreate only if the button
	 * exists in the layout.
	 */
	private View.OnClickListener completeClickListener = new CompleteClickListener(this);

	/** Creating the Dialog for Keypad */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, since Android rejects window feature requests once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Type 4 gets its own footer layout; every other keypad type shares the second one.
		int footerLayout = -1;
		if (keypadType == 4) {
			footerLayout = resources.getIdentifier(TextResolver.resolve(""),
					StringUtil2.decode(""), context.getPackageName());
		} else {
			footerLayout = resources.getIdentifier(TextResolver.resolve(""),
					StringUtil2.decode(""), context.getPackageName());
		}
		setContentView(footerLayout);

		// 상단 부분 UI 적용
		int id = resources.getIdentifier(TextResolver.resolve(""),
				StringUtil2.decode(""), context.getPackageName());
		// The header view must exist in the inflated layout, because its background is set without
		// a null check.
		int layoutId = resources.getIdentifier(
				TextResolver.resolve(""),
				StringUtil2.decode(""), context.getPackageName());
		View headerLayout = findViewById(layoutId);
		headerLayout.setBackgroundResource(id);

		// initViews has to run before resetState, which reads passwordField's text size and would
		// fail on a null field.
		initViews();
		resetState();

		// Guarantees a key exists before any block is encrypted, covering a key left null or empty
		// by the intent handling in loadSettings.
		byte[] secureKey = cipher.getSecureKey();
		if (secureKey == null || secureKey.length == 0) {
			cipher.generateSecureKey();
		}

		cancelButton = findViewById(resources.getIdentifier(
				TextResolver.resolve(""),
				StringUtil2.decode(""), context.getPackageName()));
		// The cancel button is optional in the layout; when present it is hidden but still
		// occupies space if cancelNaviEnabled is false.
		if (cancelButton != null) {
			cancelButton.setEnabled(this.cancelNaviEnabled);
			if (!cancelNaviEnabled) {
				cancelButton.setVisibility(View.INVISIBLE);
			} else {
				cancelButton.setVisibility(View.VISIBLE);
			}
			cancelButton.setOnClickListener(this.cancelClickListener);
		}

		completeButton = findViewById(resources.getIdentifier(
				TextResolver.resolve(""),
				StringUtil2.decode(""), context.getPackageName()));
		// Same handling as the cancel button, driven by completeNaviEnabled.
		if (completeButton != null) {
			completeButton.setEnabled(this.completeNaviEnabled);
			if (!completeNaviEnabled) {
				completeButton.setVisibility(View.INVISIBLE);
			} else {
				completeButton.setVisibility(View.VISIBLE);
			}
			completeButton.setOnClickListener(this.completeClickListener);
		}

		// With both navigation buttons disabled, the whole bar holding them is removed from layout
		// with GONE rather than left as empty space.
		if (!completeNaviEnabled && !cancelNaviEnabled) {
			RelativeLayout layout = (RelativeLayout) findViewById(resources
					.getIdentifier(TextResolver.resolve(""),
							StringUtil2.decode(""), context.getPackageName()));
			if (layout != null) {
				layout.setVisibility(View.GONE);
			}
		}

		// uiStyle comes from the mTK_Language extra. Each value from 1 to 14 gives both navigation
		// buttons their own pair of backgrounds; any other value keeps the backgrounds from the
		// layout.
		switch (settings.uiStyle) {
		case 1:
			if (completeButton != null) {
				int nCompleteBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 2:
			if (completeButton != null) {
				int nCompleteBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 3:
			if (completeButton != null) {
				int nCompleteBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 4:
			if (completeButton != null) {
				int nCompleteBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 5:
			if (completeButton != null) {
				int nCompleteBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources.getIdentifier(
						TextResolver.resolve(""),
						StringUtil2.decode(""), context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 6:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 7:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 8:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 9:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 10:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 11:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 12:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 13:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		case 14:
			if (completeButton != null) {
				int nCompleteBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				completeButton.setBackgroundResource(nCompleteBg);
			}

			if (cancelButton != null) {
				int nCancelBg = resources
						.getIdentifier(TextResolver.resolve(""),
								StringUtil2.decode(""),
								context.getPackageName());
				cancelButton.setBackgroundResource(nCancelBg);
			}
			break;
		default:
			break;
		}

		// Reuses id for the view handed to dialogListener; the listener is told only after all
		// buttons are styled.
		id = resources.getIdentifier(TextResolver.resolve(""),
				StringUtil2.decode(""), context.getPackageName());
		if (dialogListener != null) {
			dialogListener.onDialogCreated(this, findViewById(id));
		}
	}

	/**
	 * 생성자
	 *
	 * @param context
	 */
	public TransKeyDialog(Context context) {
		// Only captures the context, its resources and scaledDensity; settings and cipher stay
		// null until init is called.
		super(context);
		this.context = context;
		resources = this.context.getResources();
		scaledDensity = this.context.getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * Binds the views from the inflated content. It runs from onCreate, so these fields stay null
	 * before the dialog is first created.
	 */
	private void initViews() {
		int id;
		id = resources.getIdentifier(StringUtil2.decode(""),
				TextResolver.resolve(""), context.getPackageName());
		dotLayout = (LinearLayout) findViewById(id);

		id = resources.getIdentifier(StringUtil2.decode(""),
				TextResolver.resolve(""), context.getPackageName());
		passwordField = (EditText) findViewById(id);

		id = resources.getIdentifier(StringUtil2.decode(""),
				TextResolver.resolve(""), context.getPackageName());
		scrollView = (HorizontalScrollView) findViewById(id);

		id = resources.getIdentifier(StringUtil2.decode(""),
				TextResolver.resolve(""), context.getPackageName());
		clearButton = (ImageButton) findViewById(id);
		// The clear button is only configured when its resource exists. When it is disabled, the
		// scroll view gets 8dp side margins in place of the button, for example 16 px each at
		// density 2.0.
		if (id != 0) {
			if (clearButton != null) {
				if (clearButtonEnabled) {
					clearButton.setOnClickListener(this);
				}
			}
			if (!clearButtonEnabled) {
				if (clearButton != null) {
					clearButton.setVisibility(View.GONE);
				}
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.scrollView
						.getLayoutParams();
				int pixel = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources()
								.getDisplayMetrics());
				layoutParams.setMargins(pixel, 0, pixel, 0);
			}
		}

		keypadContainer = (FrameLayout) findViewById(resources.getIdentifier(
				StringUtil2.decode(""),
				TextResolver.resolve(""), context.getPackageName()));
	}

	/** 키보드 생성을 위한 설정 */
	private void loadSettings(Intent intent) {
		// Builds the KeypadConfig from all extras first; the explicit reads below then overwrite
		// the fields they name.
		this.settings = new KeypadConfig(intent.getExtras());

		// Only cryptType 0 and 1 are accepted; anything else falls back to 0, which always
		// generates a fresh random key.
		int cryptType = intent.getIntExtra("mTK_cryptType", 0);
		if (cryptType != 0 && cryptType != 1) {
			cryptType = 0;
		}
		// SEED is the default cipher algorithm when the caller names none.
		String algorithm = intent.getStringExtra("mTK_cryptAlgorithm");
		if (algorithm == null) {
			algorithm = "SEED";
		}
		this.cipher = new TransKeyCipher(algorithm);

		this.extraKeyBytes = intent.getByteArrayExtra("");

		// With cryptType 1 the key comes from a PBKDF2 derivation of the token when one is given,
		// otherwise from mTK_secureKey, and is generated only when neither is available.
		if (cryptType == 0) {
			cipher.generateSecureKey();
		} else {
			if (this.extraKeyBytes == null) {
				byte[] bKey = intent.getByteArrayExtra("mTK_secureKey");
				if (bKey != null) {
					cipher.setSecureKey(bKey);
				} else {
					cipher.generateSecureKey();
				}
			} else {
				byte[] key = null;
				try {
					// A failed derivation is logged and leaves key null, which selects the
					// mTK_secureKey fallback below.
					key = generateKey(this.extraKeyBytes);
				} catch (Exception e) {
					Logger2.logDebug(TextResolver.resolve(""), e.getStackTrace()
							.toString());
				}
				if (key != null) {
					cipher.setSecureKey(key);
				} else {
					// This fallback is used even if mTK_secureKey is absent; onCreate and
					// showKeypad generate a key when the stored one is null or empty.
					byte[] bKey = intent
							.getByteArrayExtra("mTK_secureKey");
					cipher.setSecureKey(bKey);
				}
			}
		}

		// Validate parameters
		int type = intent.getIntExtra("mTK_keypadType", 5);
		int inputType = intent.getIntExtra("mTK_inputType", 0);
		// A maximum of zero or less is reset to 16 and a negative minimum to 0; no check keeps the
		// minimum below the maximum.
		int maxLength = intent.getIntExtra("mTK_maxLength", 16);
		int minLength = intent.getIntExtra("mTK_minLength", 0);
		String label = intent.getStringExtra("mTK_label");
		boolean disableSymbol = intent.getBooleanExtra(
				"mTK_disableSymbol", false);
		String disableSymbolMessage = intent
				.getStringExtra("mTK_disableSymbolMessage");
		boolean disableSpace = intent.getBooleanExtra(
				"mTK_disableSpace", false);
		boolean sequencialKey = intent.getBooleanExtra(
				"mTK_sequencialkey", false);
		boolean showCusrsor = intent
				.getBooleanExtra("mTK_showCursor", false);
		rsaPublicKey = intent.getStringExtra("mTK_rsa_public_key");

		if (maxLength <= 0) {
			maxLength = 16;
		}
		if (minLength < 0) {
			minLength = 0;
		}

		// Input types outside 0 to 4 fall back to 0. Throughout this class, type 1 is the only
		// value that shows hidden text placeholders; the other four show key images.
		if (inputType != 0 && inputType != 1 && inputType != 2
				&& inputType != 3 && inputType != 4) {
			inputType = 0;
		}
		if (label == null) {
			label = "";
		}

		// Normalised to 0 or 1; only 1 makes putCipherExtras add the random dummy text and its
		// MAC.
		int useDummyString = intent.getIntExtra("", 0);
		if (useDummyString != 1) {
			useDummyString = 0;
		}

		String hint = intent.getStringExtra("mTK_setHint");
		int hintSize = intent.getIntExtra("mTK_setHintTextSize", 0);
		String maxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
		String minLengthMessage = intent.getStringExtra("mTK_minLengthMessage");
		// A missing hint is replaced with a built-in default.
		if (hint == null) {
			hint = "\ubcf4\uc548\uc785\ub825\ud544\ub4dc\uc785\ub2c8\ub2e4.";
		}

		// Margins arrive in density-independent units and are scaled here; a margin of 10 at
		// scaledDensity 3.0 becomes 30 pixels.
		int margin = intent.getIntExtra("mTK_SetKeypadMargin", 0);
		int topMargin = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);
		int highestTopMargin = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);
		margin = (int) (margin * this.scaledDensity);
		topMargin = (int) (topMargin * this.scaledDensity);
		highestTopMargin = (int) (highestTopMargin * this.scaledDensity);

		// Out-of-range percentages fall to 30, not to the default of 40: 20 becomes 30, 120
		// becomes 30, 75 stays 75. The rate shrinks key images and placeholder text to (100 -
		// rate) percent.
		int editCharReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 40);
		if (editCharReduceRate < 30 || editCharReduceRate > 100) {
			editCharReduceRate = 30;
		}

		boolean useBtnSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);
		int buttonEventListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);

		boolean useTalkback = intent.getBooleanExtra("mTK_UseTalkBack", false);

		boolean supportSpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);

		boolean useShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);

		int nUIStyle = intent.getIntExtra("mTK_Language", 0);

		boolean bUseClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);

		preventCapture = intent.getBooleanExtra("mTK_Prevent_Capture", false);

		// Not range-checked; a value of 0 makes hideRunnable post with no delay.
		hideDelaySeconds = intent.getIntExtra("mTK_Hide_Timer_Delay", 2);

		// The width fallback depends on the requested type, so type 4 defaults to the narrow
		// width.
		if (type == 4) {
			keypadWidthPx = intent.getIntExtra(
					"mTK_Dialog_Keypad_Width",
					narrowKeypadWidth);
		} else {
			keypadWidthPx = intent.getIntExtra(
					"mTK_Dialog_Keypad_Width",
					defaultKeypadWidth);
		}

		sameKeyEncrypt = intent.getBooleanExtra("mTK_SameKeyEncrypt", true);
		dummyString = intent.getStringExtra("mTK_use_dummy_string");

		alertTitle = intent
				.getStringExtra("mTK_alertdialog_title");

		// Values read above replace whatever the KeypadConfig constructor derived from the same
		// extras.
		settings.alertTitle = alertTitle;
		settings.keypadType = type;
		settings.inputType = inputType;
		settings.label = label;
		settings.currentKeypadType = type;
		settings.maxLength = maxLength;
		settings.minLength = minLength;
		settings.useDummyString = useDummyString;
		settings.disableSymbol = disableSymbol;
		settings.disableSpace = disableSpace;
		settings.sequentialKey = sequencialKey;
		settings.hint = hint;
		settings.hintTextSize = hintSize;
		settings.maxLengthMessage = maxLengthMessage;
		settings.minLengthMessage = minLengthMessage;
		settings.keypadMargin = margin;
		settings.keypadTopMargin = topMargin;
		settings.keypadHighestTopMargin = highestTopMargin;
		settings.editCharReduceRate = editCharReduceRate;
		settings.showCursor = showCusrsor;
		settings.disableSymbolMessage = disableSymbolMessage;
		settings.playButtonSound = useBtnSound;
		settings.buttonEventListenerType = buttonEventListenerType;
		settings.useTalkBack = useTalkback;
		settings.supportSpeakPassword = supportSpeakPassword;
		settings.useShiftOption = useShiftOption;
		settings.uiStyle = nUIStyle;
		settings.useClearButton = bUseClearButton;

		keypadMargin = settings.keypadMargin;
		clearButtonEnabled = settings.useClearButton;

		// Needs settings to be assigned first, because ClearAllData writes into it and refreshUi
		// reads from it.
		ClearAllData();

		// passwordField and clearButton are only bound by initViews during onCreate, so when init
		// runs before the first show these blocks do nothing; resetState repeats this work once
		// the views exist.
		if (this.passwordField != null) {
			originalTextSize = this.passwordField.getTextSize();
			if (settings.hintTextSize > 0) {// 사용자가 직접 설정한 경우에만
				this.passwordField.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						settings.hintTextSize);
			}
		}
		if (settings.dummyText.length() > 0) {
			if (settings.inputType != 0 && settings.inputType != 2
					&& settings.inputType != 3 && settings.inputType != 4) {
				addPlaceholderViews();
			} else {
				renderPasswordImages();
			}
		}

		if (clearButton != null) {
			if (clearButtonEnabled) {
				clearButton.setOnClickListener(this);
			}
		}
		if (!clearButtonEnabled) {
			if (clearButton != null) {
				clearButton.setVisibility(View.GONE);
			}
		}

		if (keypadView != null) {
			keypadView.setVisibility(View.INVISIBLE);
		}

		// The sound pool is created only when button sounds are requested, so soundPool stays null
		// otherwise and playKeySound never reaches it.
		if (settings.playButtonSound) {
			initSoundPool(context);
		}
	}

	@Override
	protected void onStart() {
		// A keypad left from a previous showing is made visible again before being replaced by
		// createKeypad.
		super.onStart();
		if (keypadView != null) {
			keypadView.setVisibility(View.VISIBLE);
		}

		// Every time the dialog starts, it begins with no stored input.
		ClearAllData();

		createKeypad(keypadType, keypadWidth);
		// When the keypad reports a content width, the container is sized to that width plus
		// padding on both sides, for example 540 + 2 × 12 = 564 px; otherwise the computed
		// keypadWidth is used.
		if ((int) keypadView.getContentWidth() > 0) {
			int id = resources.getIdentifier(StringUtil2.decode(""),
					TextResolver.resolve(""), context.getPackageName());
			int padding = (int) resources.getDimension(id);

			findViewById(
					resources.getIdentifier(StringUtil2.decode(""),
							TextResolver.resolve(""), context.getPackageName()))
					.setLayoutParams(
							new FrameLayout.LayoutParams(
									(int) keypadView.getContentWidth() + 2
											* padding,
									FrameLayout.LayoutParams.WRAP_CONTENT));
		} else {
			findViewById(
					resources.getIdentifier(StringUtil2.decode(""),
							TextResolver.resolve(""), context.getPackageName()))
					.setLayoutParams(
							new FrameLayout.LayoutParams(
									keypadWidth,
									FrameLayout.LayoutParams.WRAP_CONTENT));
		}

		TextView caption = (TextView) findViewById(resources.getIdentifier(
				StringUtil2.decode(""),
				TextResolver.resolve(""), context.getPackageName()));
		if (caption != null) {
			caption.setText(this.settings.label);
		}
		// The cursor is restored before refreshUi so an empty field shows both hint and cursor.
		resumeCursor();
		refreshUi();
		// If the new keypad reports it is not ready, any input is discarded again.
		if (!this.keypadView.isReady()) {
			ClearAllData();
		}
	}

	/**
	 * Only stores the callback listener; no method shown here invokes it.
	 */
	public void setTransKeyListenerCallback(
			ITransKeyCallbackListener transKeyListenerCallback) {
		this.callbackListener = transKeyListenerCallback;
	}

	//Setter Injection
	public void setSecureKey(byte[] key) {
		this.cipher.setSecureKey(key);
	}

	public void setTransKeyListener(ITransKeyActionListener transKeyListener) {
		this.actionListener = transKeyListener;
	}

	/**
	 * Returns the key the cipher currently holds, which putCipherExtras also puts in the result
	 * intent.
	 */
	public byte[] getSecureKey() {
		return cipher.getSecureKey();
	}

	/**
	 * Called from onCreate after initViews. It repeats the reset steps of loadSettings now that
	 * passwordField exists: clears data, records the field's text size and applies any custom hint
	 * size.
	 */
	private void resetState() {
		ClearAllData();

		originalTextSize = passwordField.getTextSize();

		if (settings.hintTextSize > 0) {
			if (this.passwordField != null) {
				this.passwordField.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						settings.hintTextSize);
			}
		}

		if (settings.dummyText.length() > 0) {
			if (settings.inputType != 0 && settings.inputType != 2
					&& settings.inputType != 3 && settings.inputType != 4) {
				addPlaceholderViews();
			} else {
				renderPasswordImages();
			}
		}

		if (keypadView != null) {
			keypadView.setVisibility(View.INVISIBLE);
		}

		if (settings.playButtonSound) {
			initSoundPool(context);
		}
	}

	/**
	 * Entry point for configuration; it must be called before showKeypad, since loadSettings
	 * creates the settings and cipher that every later step reads.
	 */
	public void init(Intent intent) {
		loadSettings(intent);

		if (preventCapture) {
			// FLAG_SECURE is set as a window flag here, so it applies from the first time the
			// dialog is shown.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_SECURE,
						WindowManager.LayoutParams.FLAG_SECURE);
			}
		}
	}

	public void setTransKeyListenerEx(
			ITransKeyActionListenerEx transKeyListenerEx) {
		this.actionListenerEx = transKeyListenerEx;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	//Setter Injection
	public void setTransKeyDialogListener(
			KeypadLayoutListener transKeyDialogListener) {
		this.dialogListener = transKeyDialogListener;
	}

	@Override
	public void onKey(KeyButton key) {
		// Key events come from the KeypadViewDialog. Negative codes are control keys; zero and
		// positive codes and -4 are stored characters through handleKeyInput.
		Logger2.logDebug(className, StringUtil2.decode(""));

		// -8 deletes the last character and reports input code 1 even when nothing was left to
		// delete.
		if (key.keyCode == -8) {
			deleteLastChar();
			if (actionListenerEx != null) {
				actionListenerEx.input(1);
			}
		} else if (key.keyCode == -6) {
			toggleShiftState();
		} else if (key.keyCode == -5) {
			// Complete button
			if (settings.minLength > 0 && settings.inputLength < settings.minLength) {
				showLengthError();
				return;
			}
			if (settings.showCursor) {
				removeSeparatorView(this.dotLayout);
			}
			// finished is set before dismiss, and the result is built after it, so the intent
			// still carries the collected cipher data.
			finished = true;
			dismiss();

			finishWithResult((String) null);

			playKeySound(key);
			return;
		} else if (key.keyCode == -10) {
			// Cancel button
			if (settings.showCursor) {
				removeSeparatorView(this.dotLayout);
			}
			finished = true;
			dismiss();

			cancelWithMessage((String) null);

			return;
		} else if (key.keyCode == -1) {
			// -1 with sequentialKey alternates between the 5/6 and 7/8 keypad pairs, always
			// landing on the unshifted one; without it the current type is rebuilt, running
			// KeypadArranger.arrange again.
			if (settings.sequentialKey) {
				if (keypadView.keypadType == 5
						|| keypadView.keypadType == 6) {
					showKeypadType(7);
				} else if (keypadView.keypadType == 7
						|| keypadView.keypadType == 8) {
					showKeypadType(5);
				}

			} else {
				showKeypadType(keypadView.keypadType);
			}
		} else if (key.keyCode == -2) {
			// -2 either refuses with an alert when symbols are disabled (custom message if
			// non-empty) or remembers the current type and switches to keypad 9.
			if (settings.disableSymbol) {
				String strYes = TextResolver.resolve("");
				switch (settings.uiStyle) {
				case 0:
					strYes = TextResolver.resolve("");
					break;
				case 2:
					strYes = StringUtil2.decode("");
					break;
				default:
					break;
				}

				String msg = StringUtil2.decode("");
				if (!(settings.disableSymbolMessage == null || settings.disableSymbolMessage.length() <= 0)) {
					msg = settings.disableSymbolMessage;
				}

				new AlertDialog.Builder(this.context)
						.setTitle(alertTitle)
						.setMessage(msg)
						.setPositiveButton(strYes,
								new ErrorDialogOkListener(this)).show();
			} else {
				if (keypadView.keypadType != 9) {
					settings.previousKeypadType = keypadView.keypadType;
					showKeypadType(9);
				}
			}
		} else if (key.keyCode == -3) {
			// -3 returns from keypad 9 to the type remembered by -2, defaulting to 5 when none was
			// recorded.
			if (settings.previousKeypadType == 0) {
				settings.previousKeypadType = 5;
			}

			showKeypadType(settings.previousKeypadType);
		} else {
			// Skip the space key while it is disabled
			if (settings.disableSpace && key.keyCode == -4) {
				return;
			}
			// input(0) is reported only when handleKeyInput accepts the key; a press past the
			// maximum length returns false and is not reported.
			if (handleKeyInput(key)) {
				if (actionListenerEx != null) {
					actionListenerEx.input(0);
				}
			}
		}
		// Control keys reaching this point also play the click sound and refresh the hint and
		// clear button.
		playKeySound(key);
		refreshUi();
	}

	/**
	 * Opens the dialog with a width policy: 1 treats width as dp, 0 as pixels, and any other value
	 * computes a width automatically. A license check failing with a negative code cancels through
	 * actionListener, which must then be set, and shows a toast instead of the dialog.
	 */
	public void showKeypad(int keypadType, float width, int policy) {
		LicenseManager tkm = new LicenseManager(context, this.settings.licenseKey);
		int result = tkm.checkStatus();
		if (result < 0) {
			Intent intent = new Intent();
			intent.putExtra("mTK_errorMessage",
					StringUtil2.decode("") + result);
			this.actionListener.cancel(intent);
			Toast.makeText(this.context,
					TextResolver.resolve("") + result,
					Toast.LENGTH_LONG).show();
			return;
		}

		byte[] secureKey = this.cipher.getSecureKey();
		if (secureKey == null || secureKey.length == 0) {
			this.cipher.generateSecureKey();
		}

		final WindowManager wm = (WindowManager) this.context
				.getSystemService(StringUtil2.decode(""));
		@SuppressWarnings("deprecation")
		final Display display = wm.getDefaultDisplay();

		this.keypadType = keypadType;

		// Automatic width is 90 percent of the screen in dp, capped at 600 dp (300 for type 4): a
		// 1080 px screen at density 3.0 gives 360 × 0.9 = 324 dp, under the cap, so 972 px.
		if (policy == 1) {
			this.keypadWidth = (int) Utils.convertDpToPixel(width, this.context);
		} else if (policy == 0) {
			this.keypadWidth = (int) width;
		} else {
			int maxWidth = defaultKeypadWidth;
			if (keypadType == 4) {
				maxWidth = narrowKeypadWidth;
			}
			// The automatic width is computed only while keypadWidth is still 0, so a width from
			// an earlier call is kept.
			if (this.keypadWidth == 0) {
				int newWidth = 0;

				float minWidth = Utils
						.convertPixelsToDp(display.getWidth(), this.context) * 0.9F;

				if (minWidth > (float) maxWidth) {
					minWidth = (float) maxWidth;
				}
				newWidth = (int) Utils.convertDpToPixel(minWidth, this.context);
				this.keypadWidth = newWidth;
			}
		}
		// show triggers onCreate and onStart; finished is cleared afterwards so a later cancel
		// does not wipe data unless set again.
		show();
		finished = false;
	}

	/**
	 * Builds and installs a new keypad of the given type at the given pixel width, repeating the
	 * license check. On failure it returns before touching keypadView.
	 */
	private void createKeypad(int type, int width) {
		LicenseManager tkm = new LicenseManager(context, this.settings.licenseKey);
		int result = tkm.checkStatus();
		if (result < 0) {
			Intent intent = new Intent();
			intent.putExtra("mTK_errorMessage",
					TextResolver.resolve("") + result);
			this.actionListener.cancel(intent);
			Toast.makeText(this.context,
					StringUtil2.decode("") + result,
					Toast.LENGTH_LONG).show();
			return;
		}

		KeypadArranger.arrange(context, reArrangeKeypad);

		if (this.keypadView != null) {
			this.keypadView.setVisibility(View.INVISIBLE);
		}

		// Type 4 uses a shorter constructor without margins, symbol or shift settings. Only types
		// 4 and 5 record their layoutSequence into layoutSequences[0].
		if (type == 4) {
			keypadView = new KeypadViewDialog(context, 4,
					2, settings.inputLength, settings.sequentialKey,
					width, settings.playButtonSound, settings.buttonEventListenerType,
					settings.keypadTopMargin, settings.keypadHighestTopMargin,
					settings.useTalkBack, settings.supportSpeakPassword, settings.uiStyle);
			keypadView.setKeyListener(this);
			this.settings.layoutSequences[0] = keypadView.layoutSequence;
		} else {
			// A type outside 4 to 9 builds no new view, and the previous keypadView is made
			// visible and added again.
			if (type == 5) {
				keypadView = new KeypadViewDialog(context, 5,
						5, settings.inputLength,
						settings.sequentialKey, this.keypadMargin, settings.keypadTopMargin,
						settings.keypadHighestTopMargin, settings.disableSymbol, width, settings.playButtonSound,
						settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword,
						this.shiftActive, settings.uiStyle, settings.keypadOption);
				keypadView.setKeyListener(this);
				this.settings.layoutSequences[0] = keypadView.layoutSequence;
			} else if (type == 6) {
				keypadView = new KeypadViewDialog(context, 6,
						5, settings.inputLength,
						settings.sequentialKey, this.keypadMargin, settings.keypadTopMargin,
						settings.keypadHighestTopMargin, settings.disableSymbol, width, settings.playButtonSound,
						settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword,
						this.shiftActive, settings.uiStyle, settings.keypadOption);
				keypadView.setKeyListener(this);
			} else if (type == 7) {
				keypadView = new KeypadViewDialog(context, 7,
						5, settings.inputLength,
						settings.sequentialKey, this.keypadMargin, settings.keypadTopMargin,
						settings.keypadHighestTopMargin, settings.disableSymbol, width, settings.playButtonSound,
						settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword,
						this.shiftActive, settings.uiStyle, settings.keypadOption);
				keypadView.setKeyListener(this);
			} else if (type == 8) {
				keypadView = new KeypadViewDialog(context, 8,
						5, settings.inputLength,
						settings.sequentialKey, this.keypadMargin, settings.keypadTopMargin,
						settings.keypadHighestTopMargin, settings.disableSymbol, width, settings.playButtonSound,
						settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword,
						this.shiftActive, settings.uiStyle, settings.keypadOption);
				keypadView.setKeyListener(this);
			} else if (type == 9) {
				keypadView = new KeypadViewDialog(context, 9,
						5, settings.inputLength,
						settings.sequentialKey, this.keypadMargin, settings.keypadTopMargin,
						settings.keypadHighestTopMargin, settings.disableSymbol, width, settings.playButtonSound,
						settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword,
						this.shiftActive, settings.uiStyle, settings.keypadOption);
				keypadView.setKeyListener(this);
			}
			keypadView.setVisibility(View.VISIBLE);

			this.settings.currentKeypadType = keypadView.keypadType;
		}

		// removeAllViews keeps exactly one keypad attached to the container at a time.
		if (keypadContainer != null) {
			keypadContainer.removeAllViews();
			keypadContainer.addView(keypadView);
		}
	}

	/**
	 * Opens the dialog at a pixel width; a width of 0 asks for an automatic width capped by the
	 * clamped keypadWidthPx. The license and key checks match the other overload.
	 */
	public void showKeypad(int keypadType, int width) {

		LicenseManager tkm = new LicenseManager(context, this.settings.licenseKey);
		int result = tkm.checkStatus();
		if (result < 0) {
			Intent intent = new Intent();
			intent.putExtra("mTK_errorMessage",
					StringUtil2.decode("") + result);
			this.actionListener.cancel(intent);
			Toast.makeText(this.context, TextResolver.resolve("")
					+ result, Toast.LENGTH_LONG).show();
			return;
		}

		byte[] secureKey = this.cipher.getSecureKey();
		if (secureKey == null || secureKey.length == 0) {
			this.cipher.generateSecureKey();
		}

		final WindowManager wm = (WindowManager) this.context
				.getSystemService(StringUtil2.decode(""));
		@SuppressWarnings("deprecation")
		final Display display = wm.getDefaultDisplay();

		this.keypadType = keypadType;
		this.keypadWidth = width;

		// Clamping examples: for type 4 a request of 150 becomes 200 and 450 becomes 400; for
		// other types 300 becomes 500 and 1200 becomes 1000.
		if (this.keypadType == 4) {
			if (this.keypadWidthPx >= 400) {
				this.keypadWidthPx = 400;
			} else if (this.keypadWidthPx <= 200) {
				this.keypadWidthPx = 200;
			}
		} else {
			if (keypadWidthPx >= 1000) {
				keypadWidthPx = 1000;
			} else if (keypadWidthPx <= 500) {
				keypadWidthPx = 500;
			}
		}

		Logger2.logDebug(className, TextResolver.resolve("")
				+ keypadWidthPx);

		// The cap is compared in dp: a 1080 px screen at density 3.0 gives 324 dp, below a cap of
		// 500, so the keypad is 324 dp, or 972 px.
		if (this.keypadWidth == 0) {
			((WindowManager) context
					.getSystemService(StringUtil2.decode("")))
					.getDefaultDisplay().getRotation();

			int newWidth = 0;

			float minWidth = Utils
					.convertPixelsToDp(display.getWidth(), this.context) * 0.9F;
			resources.getDisplayMetrics();

			if (minWidth > keypadWidthPx) {
				minWidth = keypadWidthPx;
			}
			newWidth = (int) Utils.convertDpToPixel(minWidth, this.context);
			this.keypadWidth = newWidth;
		}
		show();
		// keypad will be displayed asynchronously
		finished = false;
	}

	/**
	 * Updates the flag and, once onCreate has found the button, its enabled state.
	 */
	public void setCompleteNaviBtnEnable(boolean b) {
		this.completeNaviEnabled = b;
		if (completeButton != null) {
			completeButton.setEnabled(b);
		}
	}

	/**
	 * Lets the caller end input programmatically: success reports done with cipher extras, failure
	 * reports cancel without them.
	 */
	public void finishTransKey(boolean isSuccess) {
		refreshUi();

		finished = true;
		dismiss();
		if (isSuccess) {
			finishWithResult((String) null);
		} else {
			cancelWithMessage((String) null);
		}
	}

	/**
	 * Removes the cursor pair from the character row when cursors are enabled; resumeCursor adds
	 * it back.
	 */
	public void pauseCursor() {
		if (settings.showCursor) {
			removeSeparatorView(this.dotLayout);
		}
	}

	public void setCancelNaviBtnEnable(boolean b) {
		this.cancelNaviEnabled = b;
		if (cancelButton != null) {
			cancelButton.setEnabled(b);
		}
	}

	public void resumeCursor() {
		if (settings.showCursor) {
			addSeparatorView(this.dotLayout, this.context);
		}
	}

	/**
	 * Every keypad switch rebuilds the keypad at the stored width rather than reusing the existing
	 * view.
	 */
	private void showKeypadType(int type) {
		createKeypad(type, this.keypadWidth);
	}

	/**
	 * Reports whether the dialog window is showing, unlike isShown, which reports the keypad view.
	 */
	public boolean isShowKeypad() {
		return this.isShowing();
	}

	/**
	 * Rebuilds the row from stored blocks by decrypting each one. Byte 0 minus 1 is the keypad
	 * type and byte 1 minus 1 is the key index, the reverse of handleKeyInput's type+1 and
	 * keyCode+1; with inputType 2 or 3 every character but the last gets the mask image.
	 */
	private void renderPasswordImages() {
		byte[] bCipher = new byte[16];
		for (int i = 0; settings.inputLength > 0 && i < settings.inputLength; i++) {
			Drawable dr;
			ImageView imageView;
			if ((settings.inputType == 2 || settings.inputType == 3)
					&& (i != settings.inputLength - 1)) {
				int resId = context.getResources().getIdentifier(
						inputPasswordName, TextResolver.resolve(""),
						context.getPackageName());
				dr = context.getResources().getDrawable(resId);
			} else {
				// Block i occupies bytes i×16 to i×16+15; the third character, for example, is
				// copied from offset 32.
				System.arraycopy(settings.cipherData, i * 16, bCipher, 0, 16);
				byte[] out = cipher.decryptData(bCipher, 16);

				int idx1 = out[0] - 1;
				int idx2 = out[1] - 1;

				int word;
				switch (idx1) {
				case 4:
					word = TransKeyActivity.keyTable4[idx2];
					break;
				case 5:
					word = TransKeyActivity.keyTable5[idx2];
					break;
				case 6:
					word = TransKeyActivity.keyTable6[idx2];
					break;
				case 7:
					word = TransKeyActivity.keyTable7[idx2];
					break;
				case 8:
					word = TransKeyActivity.keyTable8[idx2];
					break;
				case 9:
					word = TransKeyActivity.keyTable9[idx2];
					break;
				default:
					word = 0;
					break;
				}

				// Lowercase and uppercase characters use their offset from 'a' or 'A' ('c' gives
				// 2); digits and key indexes 10 to 20 use the key index. Other symbols shift
				// indexes of 21 and above down by 11, so 25 becomes 14.
				int wc = (char) TransKeyCipher.DEC_WORD(word);
				String prefix;
				if (Character.isLowerCase((char) wc)) {
					// 소문자 글자
					wc -= 'a';
					prefix = resourcePrefixes[0] + wc;
				} else if (Character.isUpperCase((char) wc)) {
					wc -= 'A';
					prefix = resourcePrefixes[1] + wc;
				} else if (Character.isDigit((char) wc)) {
					prefix = resourcePrefixes[2] + idx2;
				} else if (Character.isSpace((char) wc)) {
					prefix = StringUtil2.decode("");
				} else if (idx2 >= 10 && idx2 < 21) {
					prefix = resourcePrefixes[2] + idx2;
				} else {
					idx2 = idx2 >= 21 ? idx2 - 11 : idx2;
					prefix = resourcePrefixes[3] + idx2;
				}
				int resourceId = context.getResources().getIdentifier(prefix,
						TextResolver.resolve(""), context.getPackageName());
				dr = context.getResources().getDrawable(resourceId);
			}
			imageView = new DigitImageView(this, context);

			int sdkVersion = android.os.Build.VERSION.SDK_INT;

			// Since loadSettings keeps editCharReduceRate at 30 or more, the sized parameters
			// below replace these on every path through loadSettings.
			if (sdkVersion <= 3) { // cupcake
				LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				param1.topMargin = 7;
				imageView.setLayoutParams(param1);
			}

			// Image size example: intrinsic width 40 with rate 40 gives 24, then a content ratio
			// of 1.5 gives 36 pixels.
			if (settings.editCharReduceRate > 0) {
				float iWidth = dr.getIntrinsicWidth();
				iWidth = iWidth * (100 - settings.editCharReduceRate) / 100;
				iWidth = iWidth * this.keypadView.getContentRatio();

				float iHeight = dr.getIntrinsicHeight();
				iHeight = iHeight * (100 - settings.editCharReduceRate) / 100;
				iHeight = iHeight * this.keypadView.getContentRatio();

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) iWidth, (int) iHeight);
				imageView.setLayoutParams(params);
			}
			imageView.setImageDrawable(dr);
			dotLayout.addView(imageView);
		}
	}

	/** Keypad 입력 처리 */
	private boolean handleKeyInput(KeyButton key) {
		// Only non-negative codes and the space code -4 are stored. At the maximum length the key
		// is refused, and the toast appears only for a non-empty message.
		if (key.keyCode >= 0 || key.keyCode == -4) {
			if (settings.maxLength <= settings.inputLength) {
				if (this.settings.maxLengthMessage == null) {
					return false;
				}
				if (this.settings.maxLengthMessage.length() == 0) {
					return false;
				}
				if (toast != null) {
					toast.setText(settings.maxLengthMessage);
				} else {
					toast = Toast.makeText(this.context, settings.maxLengthMessage,
							Toast.LENGTH_LONG);
				}
				// The toast is lifted by a tenth of the display height: 1920 px gives an offset of
				// -192.
				int px = 0 - (this.keypadView.displayInfo.height / 10);
				toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, px);
				toast.show();
				return false;
			}
			// Plaintext block layout: byte 0 is keypad type + 1 and byte 1 is key code + 1 (keypad
			// 7, key 12 gives 8 and 13), followed by 14 random bytes or zeros when sameKeyEncrypt
			// is false.
			byte[] rawData = new byte[16];

			rawData[0] = (byte) (this.keypadView.keypadType + 1);
			rawData[1] = (byte) (key.keyCode + 1);

			// sameKeyEncrypt == true
			if (this.sameKeyEncrypt == true) {
				SecureRandomHelper sr = SecureRandomHelper.getInstance();
				byte[] rn = new byte[14];
				sr.nextBytes(rn);
				System.arraycopy(rn, 0, rawData, 2, 14);
			}

			// symbol space
			if (key.keyCode == -4) {
				rawData[0] = 0x06;
				rawData[1] = 0x25;
			}

			try {
				byte[] encrypted = cipher
						.encryptData(rawData, 16);
				// Appending grows the buffer by one block: with two stored characters, 32 bytes
				// become 48 and inputLength becomes 3.
				if (this.settings.inputLength > 0) {
					byte[] newData = new byte[(this.settings.inputLength + 1) * 16];
					System.arraycopy(settings.cipherData, 0, newData, 0,
							this.settings.cipherData.length);
					System.arraycopy(encrypted, 0, newData, this.settings.cipherData.length,
							encrypted.length);
					this.settings.cipherData = newData;
				} else {
					this.settings.cipherData = encrypted;
				}
				this.settings.inputLength++;
			} catch (Exception e) {
				finishWithResult(e.getMessage());
				Logger2.logDebug(TextResolver.resolve(""), e.getStackTrace()
						.toString());
				return false;
			}
			logKeyPress(key);
			// A random printable character is appended, keeping dummyText the same length as the
			// stored blocks.
			char newValue = randomChar(key.keyCode);
			this.settings.dummyText = settings.dummyText + Character.toString(newValue);

			if (this.settings.inputType != 0 && this.settings.inputType != 2
					&& this.settings.inputType != 3 && this.settings.inputType != 4) {
				appendHiddenChar(key);
			} else {
				appendKeyImage(key);
			}
		}

		// Without a shift lock, one character typed on a shifted keypad (6 or 8) drops back to its
		// unshifted partner (5 or 7), even when useShiftOption is on.
		if (settings.useShiftOption && !shiftActive) {
			// shift-option off 상태에서 입력했다면 shift 옵션이 켜져 있다고 해도 shift가 꺼진채 키보드 형태로 변환돼야 한다.
			if (keypadView.keypadType == 6) {
				showKeypadType(5);
			} else if (keypadView.keypadType == 8) {
				showKeypadType(7);
			}
		}

		return true;
	}

	/**
	 * An empty input shows the grey hint and hides the clear button; any input clears the hint and
	 * shows the button, both only for an enabled clear button.
	 */
	private void refreshUi() {
		if (settings.inputLength == 0) {
			if (passwordField != null) {
				passwordField.setHint(settings.hint);
				passwordField.setVisibility(View.VISIBLE);
				passwordField.setHintTextColor(Color.GRAY);
			}
			if (clearButton != null) {
				if (clearButtonEnabled) {
					clearButton.setVisibility(View.INVISIBLE);
				}
			}
		} else {
			if (passwordField != null) {
				passwordField.setHint("");
			}
			if (clearButton != null) {
				if (clearButtonEnabled) {
					clearButton.setVisibility(View.VISIBLE);
				}
			}
		}
		// At the maximum length the cancel-key clickability is left as it was, because
		// updateKeyClickable is skipped.
		if (settings.maxLength <= settings.inputLength) {
			return;
		}
		updateKeyClickable();
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first; the cancel report follows with finished set, so
		// the input is wiped.
		super.onBackPressed();

		if (settings.showCursor) {
			removeSeparatorView(this.dotLayout);
		}

		finished = true;
		dismiss();

		cancelWithMessage((String) null);
	}

	/** Delete last character in the input. */
	private void deleteLastChar() {
		// Removes the last visible character: the cursor pair comes off first so the removed child
		// is a character, and the cursor is put back even when the row is empty.
		if (settings.inputType != 0 && settings.inputType != 2
				&& settings.inputType != 3 && settings.inputType != 4) {
			handler.removeCallbacks(hideRunnable);
			if (settings.showCursor) {
				removeSeparatorView(dotLayout);
			}
			int imgFieldCount = dotLayout.getChildCount();
			if (imgFieldCount > 0) {
				dotLayout.removeViewAt(imgFieldCount - 1);
				if (settings.showCursor) {
					addSeparatorView(dotLayout, context);
				}
				scrollToEnd();
			} else if (imgFieldCount == 0) {
				if (settings.showCursor) {
					addSeparatorView(dotLayout, context);
				}
			}
		} else {
			handler.removeCallbacks(hideRunnable);
			if (settings.showCursor) {
				removeSeparatorView(dotLayout);
			}
			int childCount = dotLayout.getChildCount();
			if (childCount > 0) {
				dotLayout.removeViewAt(childCount - 1);
				if (settings.showCursor) {
					addSeparatorView(dotLayout, context);
				}
				scrollToEnd();
			} else if (childCount == 0) {
				if (settings.showCursor) {
					addSeparatorView(dotLayout, context);
				}
			}
		}
		// The cipher buffer shrinks by one block: 3 characters (48 bytes) become 2 (32 bytes), and
		// a single character resets it to null and length 0.
		if (settings.dummyText.length() > 0) {
			try {
				if (this.settings.inputLength > 1) {
					byte[] newData = new byte[(this.settings.inputLength - 1) * 16];
					System.arraycopy(settings.cipherData, 0, newData, 0,
							(this.settings.inputLength - 1) * 16);
					this.settings.cipherData = newData;
					this.settings.inputLength--;
				} else {
					this.settings.cipherData = null;
					this.settings.inputLength = 0;
				}
			} catch (Exception e) {
				finishWithResult(e.getMessage());
				Logger2.logDebug(TextResolver.resolve(""), e.getStackTrace()
						.toString());
				return;
			}
			this.settings.dummyText = settings.dummyText.substring(0,
					settings.dummyText.length() - 1);
		}
	}

	/**
	 * Reports cancellation; a non-empty message adds mTK_error 0 and mTK_errorMessage. Stored
	 * input is wiped only when finished is set.
	 */
	private void cancelWithMessage(String message) {
		if (settings.showCursor) {
			removeSeparatorView(this.dotLayout);
		}

		handler.removeCallbacks(hideRunnable);

		if (clearButton != null) {
			if (clearButtonEnabled) {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}
		if (actionListener != null) {
			Intent intent = new Intent();
			if (message != null && message.length() > 0) {
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", message);
			}
			actionListener.cancel(intent);
		}
		if (finished) {
			ClearAllData();
		}
	}

	/**
	 * updateDots masks the last visible character before reporting. Unlike cancel, the stored
	 * input is not wiped here and remains until the next ClearAllData.
	 */
	private void finishWithResult(String message) {
		if (settings.showCursor) {
			removeSeparatorView(this.dotLayout);
		}

		updateDots();
		handler.removeCallbacks(hideRunnable);
		if (clearButton != null) {
			if (clearButtonEnabled) {
				clearButton.setVisibility(View.INVISIBLE);
			}
		}
		if (actionListener != null) {
			Intent intent = new Intent();
			if (message != null && message.length() > 0) {
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", message);
			}
			putCipherExtras(intent);
			actionListener.done(intent);
		}
	}

	/**
	 * Adds one blank text placeholder for inputType 1, sized like the field text reduced by the
	 * rate: 48 with rate 40 gives 28.8, then multiplied by the keypad's key scale.
	 */
	private void appendHiddenChar(KeyButton key) {
		if (settings.showCursor) {
			removeSeparatorView(dotLayout);
		}

		TextView tv = new HiddenCharTextView(this, context);
		tv.setText("");
		tv.setTextColor(Color.BLACK);
		float textSize = originalTextSize;
		if (settings.editCharReduceRate > 0) {
			textSize = textSize * (100 - settings.editCharReduceRate) / 100;
			textSize = textSize * this.keypadView.getKeyScale();
			tv.setTextSize(textSize);
		} else {
			tv.setTextSize(textSize);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = (int) (3 * this.scaledDensity);
		tv.setLayoutParams(params);

		dotLayout.addView(tv);
		if (settings.showCursor) {
			addSeparatorView(dotLayout, context);
		}
		// Unless hideImmediately is set, each character restarts the hide timer, so only the last
		// pause schedules hideRunnable; inputType 4 never schedules it.
		if (!settings.hideImmediately) {
			handler.removeCallbacks(hideRunnable);
			if (settings.inputType != 4) {
				handler.postDelayed(hideRunnable, hideDelaySeconds * 1000);
			}
		}
	}

	/**
	 * Returns a character from 33 to 125; nextInt(93) yields 0..92. The key code is not used. If
	 * the named SecureRandom algorithm is missing, it returns character 0.
	 */
	private char randomChar(int key) {
		int result = 0;
		try {
			SecureRandom rnd = SecureRandom.getInstance(StringUtil2.decode(""));
			result = rnd.nextInt(93) + 33;
		} catch (NoSuchAlgorithmException e) {
			Logger2.logDebug(TextResolver.resolve(""), e.getStackTrace()
					.toString());
		}
		return (char) result;
	}

	/**
	 * Keeps the newest character in view after deletes.
	 */
	final void scrollToEnd() {
		this.scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
	}

	/**
	 * Adds one blank text placeholder per dummyText character, then the cursor pair if cursors are
	 * shown.
	 */
	private void addPlaceholderViews() {
		if (settings.dummyText.length() <= 0) {
			return;
		}
		for (int i = 0; i < settings.dummyText.length(); i++) {
			TextView tv = new PlaceholderTextView(this, context);
			tv.setText("");
			tv.setTextColor(Color.BLACK);
			float textSize = originalTextSize;
			if (settings.editCharReduceRate > 0) {
				textSize = textSize * (100 - settings.editCharReduceRate) / 100;
				textSize = textSize * this.keypadView.getKeyScale();
				tv.setTextSize(textSize);
			} else {
				tv.setTextSize(textSize);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = (int) (3 * this.scaledDensity);
			tv.setLayoutParams(params);

			dotLayout.addView(tv);
		}
		if (settings.showCursor) {
			addSeparatorView(dotLayout, context);
		}
	}

	/**
	 * Masks the newest visible character for inputTypes 2, 3 and 4 by swapping the last child for
	 * the mask image; other types return at once.
	 */
	final void updateDots() {
		if (settings.inputType != 2
				&& settings.inputType != 3
				&& settings.inputType != 4) {
			return;
		}

		boolean cursorAdded = false;
		if (settings.showCursor) {
			// Removing the cursor first makes the last child a character; the cursor is re-added
			// only if one was actually removed.
			cursorAdded = removeSeparatorView(dotLayout);
		}

		int imgFieldCount = dotLayout.getChildCount();
		if (imgFieldCount > 0) {
			if (settings.inputType == 4) {
				if (imgFieldCount >= 1) {
					dotLayout.removeViewAt(imgFieldCount - 1);
				}
			} else {
				dotLayout.removeViewAt(imgFieldCount - 1);
			}

			int resId = context.getResources().getIdentifier(inputPasswordName,
					TextResolver.resolve(""), context.getPackageName());
			Drawable dr = context.getResources().getDrawable(resId);

			ImageView imageView;
			imageView = new MaskedDigitImageView(this, context);

			if (settings.editCharReduceRate > 0) {
				float iWidth = dr.getIntrinsicWidth();
				iWidth = iWidth * (100 - settings.editCharReduceRate) / 100;
				iWidth = (int) (iWidth * this.keypadView.getContentRatio());
				float iHeight = dr.getIntrinsicHeight();
				iHeight = iHeight * (100 - settings.editCharReduceRate) / 100;
				iHeight = (int) (iHeight * this.keypadView.getContentRatio());
				// Images taller than the field are scaled to 75 percent of its height: field 40
				// and image 60 give ratio 0.5, so 30 pixels high.
				float passwordFieldHeight = passwordField.getHeight();
				if (iHeight > passwordFieldHeight) {
					float ratio = (float) (passwordFieldHeight * 0.75 / iHeight);
					iWidth = iWidth * ratio;
					iHeight = iHeight * ratio;
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) iWidth, (int) iHeight);
				imageView.setLayoutParams(params);
			}

			int sdkVersion = android.os.Build.VERSION.SDK_INT;
			if (sdkVersion <= 3) { // cupcake
				LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				param1.topMargin = 7;
				imageView.setLayoutParams(param1);
			}

			imageView.setImageDrawable(dr);
			// After the removal the child count is imgFieldCount - 1, so inserting at that index
			// puts the mask at the end, where the character was.
			if (settings.inputType == 4) {
				if (imgFieldCount >= 1) {
					dotLayout.addView(imageView, imgFieldCount - 1);
				}
			} else {
				dotLayout.addView(imageView);
			}

			if (settings.showCursor && cursorAdded) {
				addSeparatorView(dotLayout, this.context);
			}
		}
	}

	/**
	 * Masks the previous character first, then appends the pressed key's image; with inputType 3
	 * the mask image is used from the start.
	 */
	private void appendKeyImage(KeyButton key) {
		updateDots();
		int kc = key.keyCode;
		String imgKey = ITranskeyCommon.getKeyName(
				keypadView.keypadType, kc);

		int resId = context.getResources().getIdentifier(imgKey,
				TextResolver.resolve(""),
				context.getPackageName());
		Drawable dr = context.getResources().getDrawable(resId);

		if (settings.inputType == 3) {
			int id = context.getResources().getIdentifier(inputPasswordName,
					StringUtil2.decode(""),
					context.getPackageName());
			dr = context.getResources().getDrawable(id);
		}

		if (settings.showCursor) {
			removeSeparatorView(this.dotLayout);
		}

		ImageView imageView;
		imageView = new KeyImageView(this, context);

		int sdkVersion = android.os.Build.VERSION.SDK_INT;

		if (sdkVersion <= 3) { // cupcake
			LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			param1.topMargin = 7;
			imageView.setLayoutParams(param1);
		}

		if (settings.editCharReduceRate > 0) {
			float iWidth = dr.getIntrinsicWidth();
			iWidth = iWidth * (100 - settings.editCharReduceRate) / 100;
			iWidth = (int) (iWidth * this.keypadView.getContentRatio());

			float iHeight = dr.getIntrinsicHeight();
			iHeight = iHeight * (100 - settings.editCharReduceRate) / 100;
			iHeight = (int) (iHeight * this.keypadView.getContentRatio());

			float passwordFieldHeight = passwordField.getHeight();
			if (iHeight > passwordFieldHeight) {
				float ratio = (float) (passwordFieldHeight * 0.75 / iHeight);
				iWidth = iWidth * ratio;
				iHeight = iHeight * ratio;
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) iWidth, (int) iHeight);
			imageView.setLayoutParams(params);
		}
		imageView.setImageDrawable(dr);
		dotLayout.addView(imageView);

		// hideImmediately masks the new image at once; otherwise the hide timer restarts, except
		// for inputType 4.
		if (settings.hideImmediately) {
			updateDots();
		} else {
			handler.removeCallbacks(hideRunnable);
			if (settings.inputType != 4) {
				handler.postDelayed(hideRunnable, hideDelaySeconds * 1000);
			}
		}

		if (settings.showCursor) {
			addSeparatorView(dotLayout, this.context);
		}
	}

	//커서 역할의 SeparatorView를 LinearLayout에 추가
	private void addSeparatorView(LinearLayout layout, Context context) {
		// The cursor is a pair: a 2 px full-height SeparatorView followed by an invisible
		// mask-sized image that keeps the row one character tall. removeSeparatorView removes both
		// together.
		SeparatorView sv = new SeparatorView(context);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(2,
				LinearLayout.LayoutParams.FILL_PARENT);
		sv.setLayoutParams(lParams);
		layout.addView(sv);
		// NOTE: Cursor size is dependent on Asterik size which is dependent on
		// keypad size.
		int resId = this.context.getResources().getIdentifier(
				inputPasswordName, StringUtil2.decode(""),
				this.context.getPackageName());
		Drawable dr = this.context.getResources().getDrawable(resId);
		ImageView imageView = new ImageView(context);
		imageView.setImageDrawable(dr);

		if (settings.editCharReduceRate > 0) {
			float iWidth = dr.getIntrinsicWidth();
			iWidth = iWidth * (100 - settings.editCharReduceRate) / 100;
			iWidth = (int) (iWidth * this.keypadView.getContentRatio());

			float iHeight = dr.getIntrinsicHeight();
			iHeight = iHeight * (100 - settings.editCharReduceRate) / 100;
			iHeight = (int) (iHeight * this.keypadView.getContentRatio());

			float passwordFieldHeight = passwordField.getHeight();
			if (iHeight > passwordFieldHeight) {
				float ratio = (float) (passwordFieldHeight * 0.75 / iHeight);
				iWidth = iWidth * ratio;
				iHeight = iHeight * ratio;
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) iWidth, (int) iHeight);
			imageView.setLayoutParams(params);
		}

		imageView.setVisibility(View.INVISIBLE);
		layout.addView(imageView);
	}

	/**
	 * Shift goes from 5 to 6 and from 7 to 8. On a shifted keypad without useShiftOption it
	 * returns to unshifted. With it, the first press locks shift and the second unlocks it and
	 * returns.
	 */
	private void toggleShiftState() {
		switch (keypadView.keypadType) {
		case 5:
			showKeypadType(6);
			break;
		case 6:
			if (this.settings.useShiftOption) {
				if (!shiftActive) {
					settings.shiftLocked = shiftActive = true;
					showKeypadType(6);
				} else {
					settings.shiftLocked = shiftActive = false;
					showKeypadType(5);
				}
			} else {
				showKeypadType(5);
			}
			break;
		case 7:
			showKeypadType(8);
			break;
		case 8:
			if (this.settings.useShiftOption) {
				if (!shiftActive) {
					settings.shiftLocked = shiftActive = true;
					showKeypadType(8);
				} else {
					settings.shiftLocked = shiftActive = false;
					showKeypadType(7);
				}
			} else {
				showKeypadType(7);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Writes the result extras. The cipher hex is prefixed with its HMAC under the secure key to
	 * give mTK_cipherDataEx, and an optional RSA form is added; empty input produces empty strings
	 * and length 0 without RSA or padding extras.
	 */
	private void putCipherExtras(Intent intent) {
		if (settings.dummyText.length() > 0) {
			String result = TransKeyCipher.asHexString(settings.cipherData);
			intent.putExtra("mTK_cipherData", result);
			byte[] key = cipher.getSecureKey();
			byte[] mac = HmacSelector.hmac(result.toLowerCase(), key, 16);
			String mac_str = TransKeyCipher.asHexString(mac);
			String cipherDataEx = mac_str + result;
			intent.putExtra("mTK_cipherDataEx", cipherDataEx);

			if (rsaPublicKey != null && !rsaPublicKey.equals("")) {
				intent.putExtra(
						"mTK_rsa_data_format",
						RsaDataFormatter.encrypt(rsaPublicKey, cipherDataEx, key));
			}

			// pad the cipher data up to the maximum length with encrypted dummy blocks
			if (settings.inputLength > 0 && settings.inputLength < settings.maxLength) {
				int dummyCount = settings.maxLength - settings.inputLength;
				for (int i = 0; i < dummyCount; i++) {
					byte[] rawData = new byte[16];
					rawData[0] = 0;
					rawData[1] = 0;
					SecureRandomHelper sr = SecureRandomHelper.getInstance();
					byte[] rn = new byte[14];
					sr.nextBytes(rn);
					System.arraycopy(rn, 0, rawData, 2, 14);
					byte[] encrypted = cipher
							.encryptData(rawData, 16);
					result = result + Utils.byteArrayToHex(encrypted);
				}
			}

			mac = HmacSelector.hmac(result.toLowerCase(), key, 16);
			mac_str = TransKeyCipher.asHexString(mac);
			String cipherDataExPadding = mac_str + result;
			intent.putExtra("mTK_cipherDataExPadding",
					cipherDataExPadding);
			intent.putExtra("mTK_dummyData",
					settings.dummyText);

			intent.putExtra("mTK_secureKey",
					cipher.getSecureKey());

			// mTK_dataLength is the real character count, not the padded block count.
			intent.putExtra("mTK_dataLength", settings.inputLength);
			intent.putExtra(
					"mTK_secureData",
					StringUtil2.decode("")
							+ TransKeyCipher.asHexString(cipher.getSecureKey())
							+ TransKeyCipher.asHexString(settings.cipherData));

			// Only when useDummyString is 1, a dummy text from ITranskeyCommon and its
			// HMAC-prefixed form are added.
			if (settings.useDummyString == 1) {
				String du = randomDummyText();
				byte[] key_ = cipher.getSecureKey();
				byte[] mac_ = HmacSelector.hmac(du.toLowerCase(), key_, 16);
				String mac_str_ = TransKeyCipher.asHexString(mac_);
				String dummyDataEx_ = mac_str_ + du;
				intent.putExtra("", du);
				intent.putExtra("", dummyDataEx_);
			}
		} else {
			intent.putExtra("mTK_cipherData", "");
			intent.putExtra("mTK_secureKey",
					cipher.getSecureKey());
			intent.putExtra("mTK_dummyData", "");
			intent.putExtra("mTK_dataLength", 0);
			intent.putExtra("mTK_secureData", "");
			intent.putExtra("mTK_cipherDataEx", "");
			if (settings.useDummyString == 1) {
				byte[] key_ = cipher.getSecureKey();
				String du = randomDummyText();
				byte[] mac_ = HmacSelector.hmac(du.toLowerCase(), key_, 16);
				String mac_str_ = TransKeyCipher.asHexString(mac_);
				String dummyDataEx_ = mac_str_ + du;
				intent.putExtra("", du);
				intent.putExtra("", dummyDataEx_);
			}
		}
	}

	/**
	 * Removes the first SeparatorView and the child after it, returning whether a cursor was
	 * present; getChildAt returns null past the end, so a cursor in last place is removed alone.
	 */
	private boolean removeSeparatorView(LinearLayout layout) {
		int count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			View curView = layout.getChildAt(i);
			View nextView = layout.getChildAt(i + 1);
			if (curView instanceof SeparatorView) {
				layout.removeView(curView);
				if (nextView != null) {
					layout.removeView(nextView);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows the minimum-length alert: the button label depends on uiStyle 0, 2 or any other value,
	 * and the message uses the minimum length unless a non-empty custom message was given.
	 */
	private void showLengthError() {
		String strYes = StringUtil2.decode("");
		switch (settings.uiStyle) {
		case 0:
			strYes = StringUtil2.decode("");
			break;
		case 2:
			strYes = TextResolver.resolve("");
			break;
		default:
			break;
		}

		String message = settings.minLength + TextResolver.resolve("");
		if (!(settings.minLengthMessage == null || settings.minLengthMessage.length() <= 0)) {
			message = settings.minLengthMessage;
		}

		new AlertDialog.Builder(this.context).setTitle(alertTitle)
				.setMessage(message)
				.setPositiveButton(strYes, new LengthErrorOkListener(this))
				.show();
	}

	/**
	 * Parses two hex digits per byte, so "3f" gives 0x3F. An odd-length string throws
	 * StringIndexOutOfBoundsException on its final digit.
	 */
	public byte[] toByteArray(String hexString) {
		int length = hexString.length();
		byte[] byteValues = new byte[length / 2];

		for (int i = 0; i < length; i += 2) {
			byteValues[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character
					.digit(hexString.charAt(i + 1), 16));
		}

		return byteValues;
	}

	@Override
	public void onClick(View v) {
		// The clear button acts only while actionListener is set. It cancels any toast and pending
		// hide, wipes the input, restores the cursor and reports input code 2.
		if (actionListener != null) {
			if (clearButton != null) {
				if (v.getId() == clearButton.getId()) {
					if (toast != null) {
						toast.cancel();
					}
					handler.removeCallbacks(hideRunnable);
					ClearAllData();
					resumeCursor();
					refreshUi();
					if (actionListenerEx != null) {
						actionListenerEx.input(2);
					}
				}
			}
		}
	}

	// the number of input key has reached to max length.
	private void updateKeyClickable() {
		// The keypad's cancel key stays clickable on keypad 4 and whenever the input is below the
		// maximum length, and is disabled once the maximum is reached.
		if (this.keypadView != null && this.settings != null) {
			if (this.keypadView.keypadType == 4
					|| settings.maxLength != settings.inputLength) {
				KeyButton key = this.keypadView.findCancelKey();
				if (key != null) {
					key.setClickable(true);
				}
			} else {
				KeyButton key = this.keypadView.findCancelKey();
				if (key != null) {
					key.setClickable(false);
				}
			}
		}
	}

	/**
	 * Counts stored encrypted blocks, which equals the number of characters typed.
	 */
	public int getInputLength() {
		return settings.inputLength;
	}

	/**
	 * Public reset of the row views, cipher buffer, length and dummy text; settings must already
	 * exist, so it fails before init.
	 */
	public void ClearAllData() {
		if (dotLayout != null) {
			int childCount = dotLayout.getChildCount();
			if (childCount > 0) {
				dotLayout.removeAllViews();
			}
		}
		this.settings.cipherData = null;
		this.settings.inputLength = 0;
		this.settings.dummyText = "";
		refreshUi();
	}

	//Sound ring
	private void playKeySound(KeyButton key) {
		// Plays the click only in normal ringer mode, with sounds enabled and a sound loaded;
		// silent and vibrate modes stay quiet.
		AudioManager manager = (AudioManager) context
				.getSystemService(StringUtil2.decode(""));

		int ringerMode = manager.getRingerMode();

		if (ringerMode == AudioManager.RINGER_MODE_NORMAL && settings.playButtonSound) {
			if (soundId != 0) {
				soundPool.play(soundId, 1, 1, 0, 0, 1);
			}
		}
	}

	private void logKeyPress(KeyButton key) {
		boolean useSound = settings.playButtonSound;
	}

	/**
	 * Pool of up to 5 streams on the music stream. If the raw resource is missing, soundId stays
	 * 0; loading is asynchronous, so early presses may be silent.
	 */
	private void initSoundPool(Context context) {
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		int id = this.context.getResources().getIdentifier(StringUtil2.decode(""),
				TextResolver.resolve(""),
				context.getPackageName());
		if (id != 0) {
			soundId = soundPool.load(context, id, 1);
		}
	}

	/**
	 * Reflects the keypad view's visibility, not whether the dialog window is showing.
	 */
	public boolean isShown() {
		if (keypadView != null) {
			return keypadView.isShown();
		}
		return false;
	}

	private String randomDummyText() {
		return ITranskeyCommon.getCommonText(context);
	}

	/**
	 * Stores the flag and applies it at once; createKeypad applies it again before each build.
	 */
	public void setReArrangeKeapad(boolean reArrangeKeypad) {
		this.reArrangeKeypad = reArrangeKeypad;
		KeypadArranger.arrange(context, reArrangeKeypad);
	}

	/**
	 * Derives a 16-byte key with PBKDF2 using the HMAC algorithm from HmacSelector, an empty salt
	 * and 1024 iterations, so the same token always yields the same key.
	 */
	public byte[] generateKey(byte[] token) throws GeneralSecurityException {
		String alg = HmacSelector.getAlgorithmName();
		byte[] c = token;
		byte[] salt = new byte[] {};
		int iteration = 1024;
		int derivedKeyLength = 16;
		return Pbkdf2.derive(alg, c, salt, iteration, derivedKeyLength);
	}

	@Override
	public void onDrawPopup(KeyButton kb) {
		Logger2.logDebug(LOG_TAG, StringUtil2.decode(""));
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		// Returning true without calling super skips the default population that Dialog would
		// perform for accessibility events.
		return true;
	}
}
