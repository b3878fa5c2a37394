/*
 * Drives an on-screen keypad that never keeps typed keys as plain text. Each accepted key is
 * packed into a 16-byte block, encrypted with a per-session key and appended to
 * options.encryptedData, while options.displayText gets only a random placeholder character per
 * key. An init overload binds the views and calls applyIntentOptions to pick the key and settings.
 * showKeypad then builds a KeypadView through loadKeypad, and the keypad reports presses back
 * through onKey and onDrawPopup. The input row shows one dot or image per stored block plus a
 * trailing cursor. completeInput or cancelInput packs hex ciphertext, an HMAC and padding into an
 * Intent for the listener.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.crypto.Sha1Digest;
import com.quarira.transkey.crypto2.RsaDataFormatter;
import com.quarira.transkey.v.Pbkdf2;
import com.quarira.transkey.pattern.zhanghai.StringTable;
import com.quarira.transkey.support.LicenseManager;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.SecureRandomHelper;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

public class TransKeyCtrl implements View.OnClickListener, IKeypadActionListener
{
    /**
     * Drawable name for a key whose real image is hidden. replaceLastImage, addImageKeys and mode
     * 3 of addKeyImage resolve it, and addCursor shows it as the cursor picture when cursor images
     * are off.
     */
    static String imageNamePrefix = "";
    private static final String EMPTY_TEXT = "";
    private static final boolean $assertionsDisabled = true;
    /**
     * Drawable name resolved by addCursor for the separator background when options.useCursorImage
     * is set.
     */
    static String cursorImageName;
    /**
     * Name prefixes that addImageKeys joins with an index to form drawable names: slot 0 for
     * lowercase letters, 1 for uppercase, 2 for digits and key codes 10 to 20, and 3 for other
     * symbols.
     */
    static String[] keyNamePrefixes;

    /**
     * Holds the session key chosen in applyIntentOptions. handleKeyInput encrypts with it,
     * addImageKeys decrypts with it, and the result and getter methods use its key for the HMAC.
     */
    private TransKeyCipher cipher;
    EditText inputField;
    private int keypadType;
    private float defaultTextSize;
    private Drawable specialKeyDrawable;
    ITransKeyCallbackListener callbackListener;
    private Drawable altKeyDrawable;
    private Drawable secondKeyDrawable;
    private ImageView previewImage;
    /**
     * Shared by successive addCursor calls; for image cursors it is built only on the first call,
     * while firstSeparator is still true, and reused afterwards.
     */
    private LinearLayout.LayoutParams keyLayoutParams;
    private KeypadView keypad;
    private SoundPool soundPool;
    ITransKeyActionListener actionListener;
    private int soundId;
    ITransKeyActionListenerEx actionListenerEx;
    private HorizontalScrollView scrollView;
    private IntentSettings options;
    private FrameLayout keypadContainer;
    LinearLayout inputLayout;
    private Drawable normalKeyDrawable;
    private final String tag = getClass().getSimpleName();
    private Handler handler = new Handler();
    TransKeyCtrlCallback ctrlCallback = new TransKeyCtrlCallback(this);
    /**
     * Posted by addKeyImage and appendTextView to run hideDelay seconds after a key is shown. It
     * is removed whenever a key is deleted or the input is reset, so a stale timer never acts on
     * the wrong image.
     */
    private Runnable hideRunnable = new HideKeyRunnable(this);
    /**
     * Counter exposed through getCurrentIdx: raised by one for each accepted key and each reset
     * through the done key or complete button, lowered by one in backSpace.
     */
    private int currentIndex = 0;
    /**
     * Top of the window's visible frame, refreshed by updateWindowMetrics before each popup and
     * subtracted from screen y coordinates when popups are placed in buttonLayer.
     */
    private int statusBarTop = 0;
    private boolean stateFlag = false;
    /**
     * Prepended to a key name to find the drawable shown in previewImage; setCustomNaviImagePrefix
     * sets it.
     */
    private String naviImagePrefix = "";
    private String currentKeyName = "";
    /**
     * Set by key code -1 so that the next loadKeypad reshuffles the existing keypad instead of
     * creating a new one; loadKeypad clears it again.
     */
    private boolean needRebuild = false;
    private Window mWindow = null;
    private Toast toast = null;
    private RelativeLayout buttonLayer = null;
    private ImageButton completeButton = null;
    /**
     * Tracks the locked state of keypad types 6 and 8. Entering 6 from 5 leaves it false, so
     * handleKeyInput returns to 5 after one key. A second switch press sets it and keeps 6 until a
     * third press.
     */
    private boolean toggled = false;
    /**
     * Copied from the keypad in loadKeypad; scales images, dot text and cursor height in the input
     * row. It stays 0 until the first keypad is built.
     */
    private float scaleRate = 0.0F;
    private boolean reArrange = true;
    /**
     * Copies of the intent options; when true, length-limit violations go to callbackListener
     * instead of a toast or dialog.
     */
    private boolean useCallbackForMax = false;
    private boolean minCallbackEnabled = false;
    private boolean firstSeparator = true;
    /**
     * Taken from scaleRate the first time an input image is sized and then kept, so later keypad
     * rebuilds with a different rate do not change image sizes.
     */
    private float cachedScaleRate = 0.0F;
    private boolean[] keyFlags = new boolean[5];
    /**
     * When nonzero, showPopup draws no popup for keypad type 4.
     */
    private int heightOnKeypress = 0;
    private int separatorHeight = 0;
    private int actionBarSize = 0;
    private final String defaultText;
    /**
     * Gates onKey and onDrawPopup. animateIn clears it; showKeypad, loadKeypad and animateShow set
     * it.
     */
    private boolean touchEnabled;
    Context context;
    private Resources resources;
    /**
     * Screen scaledDensity, used in applyIntentOptions to turn size options into pixels and in the
     * dot views for margins.
     */
    private float density;

    static
    {
        // Only indices 0 to 3 of keyNamePrefixes are read, all in addImageKeys.
        cursorImageName = "";
        keyNamePrefixes = new String[]{Sha1Digest.unmask(""),
                StringTable.lookup(""),
                Sha1Digest.unmask(""),
                StringTable.lookup(""),
                Sha1Digest.unmask("")};
    }

    /**
     * Looks up every view from the Activity by id, so context must be an Activity and each id must
     * name a view of the cast type. The input line and scroll view must exist, because their
     * content descriptions are set without a null check. applyIntentOptions then runs before the
     * window flags, because it creates the options that are read next.
     */
    public void init(Intent intent, int containerId, int inputFieldId, int scrollViewId, int inputLineId, int completeButtonId, int buttonLayerId)
    {
        this.keypadContainer = (FrameLayout)((Activity)context).findViewById(containerId);
        this.inputField = (EditText)((Activity)context).findViewById(inputFieldId);
        this.inputLayout = (LinearLayout)((Activity)context).findViewById(inputLineId);
        this.inputLayout.setContentDescription(StringTable.lookup(""));

        this.scrollView = ((HorizontalScrollView)((Activity)context).findViewById(scrollViewId));
        this.scrollView.setContentDescription(Sha1Digest.unmask(""));
        this.buttonLayer = ((RelativeLayout)((Activity)context).findViewById(buttonLayerId));
        this.completeButton = ((ImageButton)((Activity)context).findViewById(completeButtonId));

        applyIntentOptions(intent);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. The flag is
        // applied only on API 14 and above, and the branch taken is logged.
        if (this.options.secureFlag)
        {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
            if (SDK_INT >= 14)
                ((Activity)context).getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
            Logger2.logInfo("", StringTable.lookup(""));
        } else {
            Logger2.logInfo("", Sha1Digest.unmask(""));
        }
    }

    public void init(Intent intent, int containerId, int inputFieldId, int scrollViewId, int inputLineId, int completeButtonId, int buttonLayerId, int previewId)
    {
        // The preview view is stored before delegating, so key images rebuilt during
        // applyIntentOptions can already update it.
        this.previewImage = (ImageView)((Activity)context).findViewById(previewId);
        init(intent, containerId, inputFieldId, scrollViewId, inputLineId, completeButtonId, buttonLayerId);
    }

    /**
     * Casts the context to Activity to reach its Window, so a non-Activity context fails here.
     * Scaled density is read once and used for every dp/sp conversion later.
     */
    public TransKeyCtrl(Context context)
    {
        defaultText = "";
        touchEnabled = false;

        this.context = context;
        this.resources = context.getResources();
        this.mWindow = ((Activity)this.context).getWindow();

        this.density = context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Binds only the keypad container and popup layer. The input field, input line, scroll view
     * and complete button stay null, and the null checks in applyIntentOptions, updateHint and
     * addCursor skip them.
     */
    public void init(Intent intent, FrameLayout container, RelativeLayout layer)
    {
        this.keypadContainer = container;
        this.buttonLayer = layer;

        applyIntentOptions(intent);

        if (this.options.secureFlag)
        {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
            if (SDK_INT >= 14)
                ((Activity)context).getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
            Logger2.logInfo("", StringTable.lookup(""));
        } else {
            Logger2.logInfo("", Sha1Digest.unmask(""));
        }
    }

    /**
     * Same steps as the id-based overload, but it takes the views directly; the input line and
     * scroll view must be non-null for the content description calls.
     */
    public void init(Intent intent, FrameLayout container, EditText input, HorizontalScrollView scroll, LinearLayout inputLayout, ImageButton done, RelativeLayout buttonLayer)
    {
        this.keypadContainer = container;
        this.inputField = input;
        this.inputLayout = inputLayout;
        this.inputLayout.setContentDescription(StringTable.lookup(""));
        this.scrollView = scroll;
        this.scrollView.setContentDescription(Sha1Digest.unmask(""));
        this.buttonLayer = buttonLayer;
        this.completeButton = done;
        applyIntentOptions(intent);

        if (this.options.secureFlag)
        {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
            if (SDK_INT >= 14)
                ((Activity)context).getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
            Logger2.logInfo("", StringTable.lookup(""));
        } else {
            Logger2.logInfo("", Sha1Digest.unmask(""));
        }
    }

    public void init(Intent intent, FrameLayout container, EditText input, HorizontalScrollView scroll, LinearLayout inputLayout, ImageButton done, RelativeLayout buttonLayer, ImageView preview)
    {
        this.previewImage = preview;
        init(intent, container, input, scroll, inputLayout, done, buttonLayer);
    }

    // slides the keypad out of view
    private void animateIn(ViewGroup viewgroup)
    {
        // Touch is disabled even when no animation runs, so keys pressed while the keypad closes
        // are ignored.
        Logger2.logDebug(this.tag, Sha1Digest.unmask(""));
        setOnTouchEnable(Boolean.valueOf(false));
        if (this.options.animateEnabled && !this.options.keepVisible)
        {
            AnimationSet set = new AnimationSet(true);
            // The offsets are relative to the view's own size: y goes from 0 to 1.0, so the group
            // moves down by its full height over 300 ms.
            TranslateAnimation trans = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
            trans.setDuration(300L);
            set.addAnimation(trans);
            viewgroup.startAnimation(set);
        }
    }

    // slides the keypad into view
    private void animateShow(ViewGroup viewgroup)
    {
        // Only this branch re-enables touch; showKeypad enables it separately, so the keypad still
        // works when animation is off.
        if (this.options.animateEnabled && !this.options.keepVisible)
        {
            Logger2.logDebug(this.tag, StringTable.lookup(""));
            setOnTouchEnable(Boolean.valueOf(true));
            AnimationSet set = new AnimationSet(true);
            // Mirror of animateIn: y starts one view height below and ends at 0.
            TranslateAnimation trans = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
            trans.setDuration(300L);
            set.addAnimation(trans);
            viewgroup.startAnimation(set);
        }
    }

    /**
     * Records the caller's index before the normal show path, which clears the input and rebuilds
     * the keypad.
     */
    public void showKeypad(int keypadType, int index) {
    	currentIndex = index;
        showKeypad(keypadType);
    }

    /**
     * Needs an earlier init, since options is created there; updateHint applies the new hint at
     * once.
     */
    public void setOption(String hint, String maxMessage)
    {
        this.options.hint = hint;
        this.options.maxMessage = maxMessage;
        updateHint();
    }

    /**
     * Chooses the session key and then loads all options from the intent extras, clamping them to
     * usable ranges. It resets the entered data, prepares the input field and leaves the keypad
     * hidden until showKeypad.
     */
    private void applyIntentOptions(Intent intent)
    {
        setAllFlags(true);
        byte[] derivedKey = null;
        if (this.buttonLayer != null)
            this.buttonLayer.setBackground(null);
        new Exception().getStackTrace();
        int secureKeyMode = intent.getIntExtra("", 0);
        String cipherName = intent.getStringExtra("");
        this.cipher = new TransKeyCipher(cipherName == null ? "" : cipherName);
        byte[] password = intent.getByteArrayExtra("");
        byte[] salt = intent.getByteArrayExtra("");
        int iterationCount = intent.getIntExtra("", 0);
        // Key choice: mode 0 always generates a new key. A nonzero mode without a password uses a
        // key passed in the intent, or generates one if none is given. With a password, the key is
        // derived by PBKDF2.
        if (secureKeyMode == 0)
        {
            this.cipher.generateSecureKey();
        } else if (password == null)
        {
            byte[] secureKey = intent.getByteArrayExtra("");
            if (secureKey != null)
                this.cipher.setSecureKey(secureKey);
            else
                this.cipher.generateSecureKey();
        } else
        {
            try
            {
                // A non-empty salt uses the caller's iteration count; without salt,
                // generateKey(byte[]) uses an empty salt and 1024 iterations.
                if (salt != null && salt.length != 0)
                    derivedKey = generateKey(password, salt, iterationCount);
                else
                    derivedKey = generateKey(password);
            } catch (NoSuchAlgorithmException | InvalidKeySpecException ex)
            {
                Logger2.logDebug(Sha1Digest.unmask(""), ex.getStackTrace().toString());
            } catch (Exception ex)
            {
                Logger2.logDebug(StringTable.lookup(""), ex.getStackTrace().toString());
            }
            // derivedKey stays null when derivation threw, so the key supplied in the intent is
            // used instead.
            if (derivedKey != null)
            {
                this.cipher.setSecureKey(derivedKey);
            } else
            {
                byte[] secureKey = intent.getByteArrayExtra("");
                this.cipher.setSecureKey(secureKey);
            }
        }
        // Every option is rebuilt from the extras here, so earlier option state is discarded; the
        // clamps below correct out-of-range values.
        this.options = new IntentSettings(intent.getExtras());
        this.useCallbackForMax = this.options.useMaxCallback;
        this.minCallbackEnabled = this.options.useMinCallback;
        // A limit of 0 or less falls back to 16 keys; a negative minimum becomes 0.
        if (this.options.maxLength <= 0)
            this.options.maxLength = 16;
        if (this.options.minLength < 0)
            this.options.minLength = 0;
        // Any keypadMode outside 0 to 4 becomes 0, the mode that shows each key image.
        if (this.options.keypadMode != 0 && this.options.keypadMode != 1 && this.options.keypadMode != 2
                && this.options.keypadMode != 3 && this.options.keypadMode != 4)
            this.options.keypadMode = 0;
        if (this.options.optionText == null)
            this.options.optionText = "";
        this.options.reArrange = intent.getIntExtra("", 0);
        // Only 1 enables reArrange output in putResultExtras; every other value is stored as 0.
        if (this.options.reArrange != 1)
            this.options.reArrange = 0;
        // Size options arrive in dp-like units and are turned into pixels, for example 100 at
        // density 2.0 becomes 200.
        this.options.scaledWidth = (int)(this.options.scaledWidth * this.density);
        this.options.scaledHeight = (int)(this.options.scaledHeight * this.density);
        this.options.scaledOffset = (int)(this.options.scaledOffset * this.density);
        this.options.scalePercent = intent.getIntExtra("", 40);
        // Values outside 30 to 100 become 30, for example 25 or 120 both give 30; with no extra
        // the default is 40.
        if (this.options.scalePercent < 30 || this.options.scalePercent > 100)
            this.options.scalePercent = 30;
        if (this.completeButton != null)
            this.completeButton.setOnClickListener(this);
        // Without a complete button, the button is hidden and the scroll view gets 8 dp margins on
        // both sides to fill the space.
        if (!this.options.useCompleteButton)
        {
            if (this.completeButton != null)
                this.completeButton.setVisibility(View.GONE);
            if (this.scrollView != null)
            {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.scrollView.getLayoutParams();
                int margin = (int)TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics());
                layoutParams.setMargins(margin, 0, margin, 0);
            }
        }
        clearAllData();
        if (this.inputField != null)
        {
            // The field's text size in pixels is kept before any override; dot views scale from
            // this value.
            this.defaultTextSize = this.inputField.getTextSize();
            if (this.options.inputTextSize > 0)
                this.inputField.setTextSize(2, this.options.inputTextSize);
            this.inputField.setHintTextColor(-7829368);
            // Any text already in the EditText is deleted, since entered keys are shown as views
            // in inputLayout instead.
            Editable text = this.inputField.getText();
            int length = text.length();
            if (length > 0)
                text.delete(0, length);
        }
        // The fullscreen themes listed here set options.fullscreen, which makes
        // updateWindowMetrics skip the status bar measurement.
        int themeId = getThemeId();
        if (themeId == android.R.style.Theme_Black_NoTitleBar_Fullscreen || themeId == android.R.style.Theme_NoTitleBar_Fullscreen
                || themeId == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                || themeId == android.R.style.Theme_Wallpaper_NoTitleBar_Fullscreen
                || themeId == android.R.style.Theme_Light_NoTitleBar_Fullscreen)
            this.options.fullscreen = true;
        // When display text exists, the input row is rebuilt: mode 1 draws dots and the image
        // modes draw key images from the stored blocks.
        if (this.options.displayText.length() > 0)
        {
            if (this.options.keypadMode != 0 && this.options.keypadMode != 2 && this.options.keypadMode != 4 && this.options.keypadMode != 3)
                addDotKeys();
            else
                addImageKeys();
        }
        // Both the keypad and its container start invisible; showKeypad makes them visible.
        if (this.keypad != null)
            this.keypad.setVisibility(View.INVISIBLE);
        if (this.keypadContainer != null)
            this.keypadContainer.setVisibility(View.INVISIBLE);
        // The sound is loaded only when enabled, so soundPool stays null otherwise; playKeySound
        // checks the same flag first.
        if (this.options.soundEnabled)
            loadKeySound(context);
    }

    public byte[] getSecureKey()
    {
        return this.cipher.getSecureKey();
    }

    /**
     * Only writes a debug log, and only when sound is off.
     */
    private void logKeyEvent(KeyButton keybutton)
    {
        if (!this.options.soundEnabled)
            Logger2.logDebug(Sha1Digest.unmask(""), StringTable.lookup(""));
    }

    private boolean isTouchEnabled()
    {
        return touchEnabled;
    }

    public void setOnTouchEnable(Boolean flag)
    {
        touchEnabled = flag;
    }

    private void setAllFlags(boolean flag)
    {
        for (int i = 0; i < 5; i++)
        {
            this.keyFlags[i] = flag;
        }
    }

    /**
     * Fills the result Intent. With input it writes the hex ciphertext, an HMAC-prefixed copy, an
     * optional RSA form, padded data, the display text, the key, the count and a combined string;
     * with no input it writes empty placeholders.
     */
    private void putResultExtras(Intent intent)
    {
        if (this.options.displayText.length() > 0)
        {
            // Hex of the unpadded blocks; each 16-byte block adds 32 hex characters.
            String dataHex = TransKeyCipher.asHexString(this.options.encryptedData);
            intent.putExtra("", dataHex);
            byte[] key = this.cipher.getSecureKey();
            // The HMAC is taken over the lowercase hex, so the case asHexString produces does not
            // change the value.
            byte[] mac = HmacSelector.hmac(dataHex.toLowerCase(), key, 16);
            String hmacHex = TransKeyCipher.asHexString(mac);
            String extend = hmacHex + dataHex;
            intent.putExtra("", extend);
            // The RSA form wraps the unpadded HMAC-plus-data string and is written before padding
            // is added.
            if (this.options.encryptKey != null && !this.options.encryptKey.equals(""))
            {
                String rsa = RsaDataFormatter.encrypt(options.encryptKey, extend, key);
                intent.putExtra("", rsa);
            }
            // Pads up to maxLength with encrypted filler blocks, so the output length does not
            // reveal the key count. For example, maxLength 16 and inputCount 5 add 11 blocks, 352
            // more hex characters.
            if (this.options.inputCount > 0 && this.options.inputCount < this.options.maxLength)
            {
                // pad the data up to the maximum length
                int gap = this.options.maxLength - this.options.inputCount;
                for (int i = 0; i < gap; i++)
                {
                    // A filler block has zeros in bytes 0 and 1, where a real key block carries
                    // keypad type + 1 and key code + 1. Bytes 2 to 15 are random or zero,
                    // depending on randomPadding.
                    byte[] _extra = new byte[16];
                    _extra[0] = 0;
                    _extra[1] = 0;

                    if (this.options.randomPadding)
                    {
                        SecureRandomHelper rand = SecureRandomHelper.getInstance();
                        byte[] r = new byte[14];
                        rand.nextBytes(r);
                        System.arraycopy(r, 0, _extra, 2, 14);
                    } else
                    {
                        System.arraycopy(new byte[14], 0, _extra, 2, 14);
                    }

                    byte[] extraBlock =  cipher.encryptData(_extra, 16);
                    String extraHex = Utils.byteArrayToHex(extraBlock);

                    dataHex += extraHex;
                }
            }

            // The HMAC is recomputed over the padded hex, and the padded HMAC-plus-data string is
            // written again.
            mac = HmacSelector.hmac(dataHex.toLowerCase(), key, 16);
            hmacHex = TransKeyCipher.asHexString(mac);
            extend = hmacHex + dataHex;
            intent.putExtra("", extend);
            intent.putExtra("", this.options.displayText);
            intent.putExtra("", this.cipher.getSecureKey());
            intent.putExtra("", this.options.inputCount);
            intent.putExtra("", Sha1Digest.unmask("") + TransKeyCipher.asHexString(this.cipher.getSecureKey()) + TransKeyCipher.asHexString(this.options.encryptedData));
            // When reArrange is 1, a common text and its HMAC under the same key are added, in
            // both branches.
            if (this.options.reArrange == 1)
            {
                String commonText = getRandomText();
                mac = HmacSelector.hmac(commonText.toLowerCase(), key, 16);
                hmacHex = TransKeyCipher.asHexString(mac);
                extend = hmacHex + commonText;
                intent.putExtra("", commonText);
                intent.putExtra("", extend);
            }
        } else
        {
            // Nothing was entered: the text values are written empty and the count as 0, but the
            // session key is still returned.
            intent.putExtra("", defaultText);
            intent.putExtra("", cipher.getSecureKey());
            intent.putExtra("", defaultText);
            intent.putExtra("", 0);
            intent.putExtra("", defaultText);
            intent.putExtra("", defaultText);
            if (this.options.reArrange == 1)
            {
                byte[] keyReArrange = this.cipher.getSecureKey();
                String commonText = getRandomText();
                byte[] mac = HmacSelector.hmac(commonText.toLowerCase(), keyReArrange, 16);
                String hmacHex = TransKeyCipher.asHexString(mac);
                String extend = hmacHex + commonText;
                intent.putExtra("", commonText);
                intent.putExtra("", extend);
            }
        }
    }

    /**
     * Returns the left edge of the visible frame when the looked-up resource exists, otherwise 0.
     * showPopup subtracts it from popup x positions.
     */
    private int getLeftInset()
    {
        int result_leftInset = 0;
        Rect rect = new Rect();
        mWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), StringTable.lookup(""));
        if (resId >  0)
            result_leftInset = rect.left;

        return result_leftInset;
    }

    /**
     * Calls a no-argument Context method by name through reflection and returns its int result.
     * Any failure prints the stack trace and returns 0, which matches none of the fullscreen
     * themes.
     */
    private int getThemeId()
    {
        try
        {
            Method method = Context.class.getMethod(Sha1Digest.unmask(""));
            method.setAccessible(true);
            return ((Integer)method.invoke(context)).intValue();
        } catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Hides every popup view in buttonLayer, so it must be set; the views are only hidden, and
     * showPopup finds them again by tag.
     */
    private void hideAllKeys()
    {
        int childNum = this.buttonLayer.getChildCount();
        Logger2.logDebug(this.tag, StringTable.lookup("") + childNum);
        for (int i = 0; i < childNum; i++)
        {
            View childView = this.buttonLayer.getChildAt(i);
            childView.setVisibility(View.GONE);
        }

    }

    /**
     * Checks the platform action bar first and then the AppCompat one. A failure in either check,
     * such as a context that is not an AppCompatActivity, is swallowed and counts as no action
     * bar.
     */
    private boolean hasActionBar()
    {
        try
        {
            if (((Activity)context).getActionBar() != null && ((Activity)context).getActionBar().isShowing())
                return true;
        } catch (Exception ex) { }
        try
        {
            Class appCompatActivityClass = Class.forName(StringTable.lookup(""));
            if (appCompatActivityClass != null)
            {
                AppCompatActivity activity = (AppCompatActivity)context;
                if (activity.getSupportActionBar() != null && activity.getSupportActionBar().isShowing())
                {
                    return true;
                }
            }
        } catch (Exception ex) { }
        return false;
    }

    /**
     * Draws the key popup in buttonLayer from two buttons found by tag: tag 0 is the background
     * and tag 1 the key image. They are created on first use and then only moved and resized.
     */
    private void showPopup(int resId, KeyButton key)
    {
        // Keypad type 4 draws no popup once a keypress height has been set through
        // setHeightOnKeypress.
        if (getHeightOnKeypress() != 0 && keypad.keyPadType == 4)
            return;

        int popupHeight = 0;
        int popupWidth = 0;

        int[] location = new int[2];
        key.getLocationOnScreen(location);
        int keyLeft = location[0];

        Rect rect = new Rect();
        key.getGlobalVisibleRect(rect);
        int keyTop = rect.top;

        int keyType = key.keyType;
        Drawable drawable;

        // Keypad type 4 always uses the special drawable. Other keypads choose by key type: 0 uses
        // the normal drawable, 10 the alt drawable, and any other type the second drawable.
        if (keypad.keyPadType == 4)
        {
            drawable = specialKeyDrawable;
        } else {
            switch (keyType)
            {
                case 0:
                    drawable = normalKeyDrawable;
                    break;
                case 10:
                    drawable = altKeyDrawable;
                    break;
                default:
                    drawable = secondKeyDrawable;
                    break;
            }
        }

        Button popupBackground = null;

        // Reuses the existing background button by tag and makes it visible again after
        // hideAllKeys hid it.
        int childNum = buttonLayer.getChildCount();
        if (childNum > 0)
        {
            for (int i = 0; i < childNum; i++)
            {
                View childView = buttonLayer.getChildAt(i);
                Object tag = childView.getTag();
                if (tag != null && (Integer)tag == 0)
                {
                    popupBackground = (Button)childView;
                    popupBackground.setVisibility(View.VISIBLE);
                }
            }
        }

        if (popupBackground == null)
        {
            popupBackground = new Button(context);
            popupBackground.setTag(0);
        }

        // A missing drawable ends here, so a newly created button is never added to the layer.
        if (drawable == null)
            return;
        popupBackground.setBackgroundDrawable(drawable);
        RelativeLayout.LayoutParams popupParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int w = drawable.getIntrinsicWidth();

        popupHeight  = drawable.getIntrinsicHeight();
        // Both dimensions use the keypad scale, for example a 100 by 160 drawable at rate 1.5
        // becomes 150 by 240.
        popupWidth  = (int)(w * this.keypad.getScaleRate());
        popupHeight  = (int)(popupHeight * this.keypad.getScaleRate());

        // Type 4 draws only a highlight the size of the key's visible rectangle, at the key's
        // offsetX and below the status bar, and no image button.
        if (keypad.keyPadType == 4)
        {
            int left = key.offsetX;
            int top = keyTop -  statusBarTop;
            popupParams.width  = rect.width();
            popupParams.height  = rect.height();
            popupParams.setMargins(left, top, 0, 0);

            // An empty layer means this is the first popup, so the button is added; otherwise the
            // existing one is just moved.
            if (childNum == 0)
                this.buttonLayer.addView(popupBackground, popupParams);
            else
                popupBackground.setLayoutParams(popupParams);
            return;
        }

        // The popup rises 70% of its height above the key, for example keyTop 800, height 200 and
        // statusBarTop 50 give 800 - (140 + 50) = 610.
        int top = (int)(keyTop - (popupHeight * 0.7 + statusBarTop));

        // Wide popups are shifted left by the extra width over the key: popupWidth 150 and
        // widthOffset 100 give 50, so a normal side key moves 25 left and key type 10 moves 50.
        if (keyType != 0)
        {
            int kOffset = popupWidth - key.widthOffset;
            if (keyType != 10)
                keyLeft -= kOffset / 2;
            else
                keyLeft -= kOffset;
        }

        Logger2.logDebug(this.tag, Sha1Digest.unmask("") + getLeftInset());
        keyLeft -= getLeftInset();
        popupParams.width = popupWidth;
        popupParams.height = popupHeight;
        popupParams.setMargins(keyLeft, top, 0, 0);

        if (childNum == 0)
            buttonLayer.addView(popupBackground, popupParams);
        else
            popupBackground.setLayoutParams(popupParams);

        // Counted again because the background may have just been added; a count of 1 means the
        // image button does not exist yet.
        childNum = buttonLayer.getChildCount();
        Button inputKey = null;
        if (childNum > 0)
        {
            for (int i = 0; i < childNum; i++)
            {
                View childView = buttonLayer.getChildAt(i);
                Object tag = childView.getTag();
                if (tag != null && (Integer)tag == 1)
                {
                    inputKey = (Button)childView;
                    inputKey.setVisibility(View.VISIBLE);
                }
            }
        }

        if (inputKey == null)
        {
            inputKey = new Button(context);
            inputKey.setTag(1);
        }

        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        Drawable inputDrawable = resources.getDrawable(resId);
        inputKey.setBackgroundDrawable(inputDrawable);
        // The image button is sized from the pressed key's own drawable, found by resId, scaled
        // like the background.
        int inputWidth = (int)(inputDrawable.getIntrinsicWidth() * 1.0);
        int inputHeight = (int)(inputDrawable.getIntrinsicHeight() * 1.0);
        inputWidth = (int)(inputWidth * this.keypad.getScaleRate());
        inputHeight = (int)(inputHeight * this.keypad.getScaleRate());
        inputParams.width = inputWidth;
        inputParams.height = inputHeight;

        int loc = 0;
        // Vertical drop factor: 1.5 in portrait and 1.1 in landscape, where orientation 2 is
        // landscape.
        double value = 1.5D;
        if (context.getResources().getConfiguration().orientation == 2)
            value = 1.1D;
        // Both branches centre the image horizontally in the popup; for example popup 150 and
        // image 90 give loc 30.
        if (drawable != normalKeyDrawable && drawable != altKeyDrawable)
            loc = (popupWidth - inputWidth) / 2;
        else
            loc = (int)(popupWidth * 1.0 - inputWidth) / 2;
        // The image is pushed down by half the width gap times the factor: (150 - 90) / 2 = 30 in
        // integer math, times 1.5 gives 45 in portrait and 33 in landscape.
        inputParams.setMargins(keyLeft + loc, top + (int)((popupWidth - inputWidth) / 2 * value), 0, 0);
        // Only one child means just the background exists, so the image button is added; otherwise
        // it is repositioned.
        if (childNum == 1)
            buttonLayer.addView(inputKey, inputParams);
        else
            inputKey.setLayoutParams(inputParams);
    }

    /**
     * Closes the keypad whatever keepOpen says, clears the preview, and reports through
     * actionListener.cancel with the same extras as a normal finish plus an optional error
     * message.
     */
    private void cancelInput(String message)
    {
        if (keypad != null)
            Logger2.logDebug("", Sha1Digest.unmask("") + keypad.keyPadType + StringTable.lookup("") + keypad);
        this.hideAllKeys();
        // animateIn also disables touch, so no key is accepted after cancelling.
        this.animateIn(this.keypadContainer);

        if (!this.options.keepVisible)
            this.keypadContainer.setVisibility(View.GONE);

        if (this.previewImage != null)
            previewImage.setImageDrawable(null);

        if (this.completeButton != null && this.options.hideNavButton)
            completeButton.setVisibility(View.INVISIBLE);

        if (actionListener != null)
        {
            Intent intent = new Intent();
            if (message != null && message.length() > 0)
            {
                intent.putExtra("", 0);
                intent.putExtra("", message);
            }
            putResultExtras(intent);
            actionListener.cancel(intent);
        }
    }

    /**
     * Checks the license first; a negative status cancels input and shows a toast with the code
     * instead of building a keypad. This path calls actionListener.cancel without a null check, so
     * a listener must be set before the keypad is shown.
     */
    private void loadKeypad(int keypadType)
    {
        int validCode;
        LicenseManager licenseManager = new LicenseManager(context, options.licenseType);
        validCode = licenseManager.checkStatus();
        if (validCode < 0)
        {
            Intent intent = new Intent();
            intent.putExtra("", StringTable.lookup("") + validCode);
            actionListener.cancel(intent);
            cancelInput(Sha1Digest.unmask("") + validCode);
            Toast.makeText(context, StringTable.lookup("") + validCode, Toast.LENGTH_LONG).show();
            return;
        }

        // On success, touch is re-enabled and the keypad type is stored both here and in options,
        // which the keypad factory receives.
        setOnTouchEnable(Boolean.valueOf(true));
        this.keypadType = keypadType;
        options.keypadType = keypadType;
        loadKeyDrawables();

        if (keypad != null)
            keypad.setVisibility(View.INVISIBLE);
        // The arrange setting is pushed before building, so a new keypad picks it up.
        KeypadArranger.arrange(context, reArrange);

        // After key code -1 without altLayout, the existing keypad only reshuffles its keys.
        // Otherwise the old view is recycled and a new keypad is created with this object as its
        // listener.
        if (needRebuild && !options.altLayout)
        {
            if (keypad != null)
                keypad.reArrangeKey();
        } else
        {
            recycleView(keypad);
            keypad = KeypadArranger.create(options.keypadStyle, context, options, needRebuild, null);
            keypad.keyPadType = keypadType;
            keypad.setKeypadActionListener(this);
        }
        if (!$assertionsDisabled && keypad == null)
            throw new AssertionError();
        // The new keypad's scale rate is copied for sizing input images, text and cursor.
        scaleRate = keypad.getScaleRate();
        keypadContainer.removeAllViews();
        // The container holds only the current keypad; earlier keypads are removed first.
        keypadContainer.addView(keypad);
        // Event 8 is a focus event on the first key, so accessibility services announce the new
        // keypad.
        keypad.keyViews[0].sendAccessibilityEvent(8);
        needRebuild = false;
        keypad.setVisibility(View.VISIBLE);
        Logger2.logDebug("", Sha1Digest.unmask("") + keypadType + StringTable.lookup("") + keypad);
    }

    /**
     * Accepts one character or space key (codes 0 and up, or -4). It returns false when the limit
     * is reached or encryption fails, and true otherwise, including for codes it ignores.
     */
    private boolean handleKeyInput(KeyButton key) throws NullPointerException
    {
        Logger2.logDebug(tag, StringTable.lookup(""));
        if (key.keyCode >= 0 || key.keyCode == -4)
        {
            // At the limit, nothing is stored. With an empty or missing maxMessage the key is
            // dropped silently; otherwise a toast or the max callback reports it.
            if (this.options.maxLength <= this.options.inputCount)
            {
                if (this.options.maxMessage == null)
                    return false;
                if (this.options.maxMessage.length() == 0)
                    return false;
                if (!useCallbackForMax)
                {
                    if (toast != null)
                    {
                        toast.setText(options.maxMessage);
                    } else {
                        toast = Toast.makeText(context, options.maxMessage, Toast.LENGTH_LONG);
                    }
                    // The toast is centred horizontally and raised by a tenth of the keypad
                    // height; one Toast is reused to avoid stacking.
                    toast.setGravity(1, 0, 0 - keypad.layoutMetrics.height / 10);
                    toast.show();
                } else if (this.callbackListener != null)
                {
                    callbackListener.maxTextSizeCallback();
                }
                this.hideAllKeys();
                return false;
            }

            // Block layout: byte 0 is keypad type + 1, byte 1 is key code + 1, and bytes 2 to 15
            // are padding. addImageKeys subtracts the 1s again after decrypting.
            byte[] keyBlock = new byte[16];
            byte[] padding = new byte[14];

            keyBlock[0] = (byte)(keypad.keyPadType + 1);
            keyBlock[1] = (byte)(key.keyCode + 1);

            // Without randomPadding, bytes 2 to 15 stay zero.
            if (this.options.randomPadding)
            {
                SecureRandomHelper rand = SecureRandomHelper.getInstance();
                padding = new byte[14];
                rand.nextBytes(padding);
                System.arraycopy(padding, 0, keyBlock, 2, 14);
            }

            // A space key (code -4) is stored with the fixed pair 6 and 37 instead of its own type
            // and code.
            if (key.keyCode == -4)
            {
                keyBlock[0] = 6;
                keyBlock[1] = 37;
            }

            byte[] encBlock = null;
            try
            {
                encBlock = cipher.encryptData(keyBlock, 16);
                byte[] encDataBuffer;
                // The buffer grows by one block per key, for example inputCount 2 makes a 48-byte
                // buffer with the new block at offset 32, so the length stays inputCount * 16.
                if (this.options.inputCount > 0)
                {
                    encDataBuffer = new byte[(this.options.inputCount + 1) * 16];
                    System.arraycopy(this.options.encryptedData, 0, encDataBuffer, 0, this.options.encryptedData.length);
                    System.arraycopy(encBlock, 0, encDataBuffer, this.options.encryptedData.length, encBlock.length);
                    this.options.encryptedData = encDataBuffer;
                } else
                {
                    options.encryptedData = encBlock;
                }
                this.options.inputCount = (1 + this.options.inputCount);
            } catch (Exception ex)
            {
                // An encryption failure ends input through completeInput with the exception
                // message.
                completeInput(ex.getMessage());
                Logger2.logDebug(Sha1Digest.unmask(""), Arrays.toString(ex.getStackTrace()));
                return false;
            }

            // Only a random placeholder is appended, so displayText length tracks the key count
            // without holding the real character.
            char c = encodeKeyChar(key.keyCode);
            options.displayText += c;

            // Image modes draw the key's image; mode 1 draws a dot view.
            if (this.options.keypadMode == 0 || this.options.keypadMode == 2 || this.options.keypadMode == 4 || this.options.keypadMode == 3)
            {
                addKeyImage(key); // show image
            } else
            {
                appendTextView(key); // show dot
            }

            // With toggling on and not locked, one key on keypad 6 returns to 5 and one key on 8
            // returns to 7.
            if (this.options.toggleEnabled && !toggled)
            {
                if (keypad.keyPadType == 6)
                    loadKeypad(5);
                else if (keypad.keyPadType == 8)
                    loadKeypad(7);
            }
        }
        return true;
    }

    /**
     * True when the character parses as a number; for a single character that means a decimal
     * digit.
     */
    private boolean isDigit(char c)
    {
        try
        {
            Double.parseDouble(Character.toString(c));
            return true;
        } catch (NumberFormatException ex)
        {
            return false;
        }
    }

    /**
     * Shows the minimum-length warning, using minMessage when given and otherwise the minimum
     * count followed by a fixed text.
     */
    private void showMinLengthDialog()
    {
        String _minMsg = options.minLength + StringTable.lookup("");
        if (options.minMessage != null && options.minMessage.length() > 0)
        {
            _minMsg = options.minMessage;
        }
        String buttonText = Sha1Digest.unmask("");
        // alertButtonType 0 and 2 pick other button labels; any other value keeps the default
        // label.
        switch (options.alertButtonType)
        {
            case 0:
                buttonText = Sha1Digest.unmask("");
                break;
            case 2:
                buttonText = StringTable.lookup("");
                break;
            default:
                break;
        }
        // With a title, the warning becomes the message; without one, the warning itself becomes
        // the title.
        if (options.alertTitle != null && options.alertTitle.length() > 0)
        {
            new AlertDialog.Builder(context).setTitle(options.alertTitle).setMessage(_minMsg).setPositiveButton(buttonText, new MinLengthDialogListener(this)).show();
            return;
        }
        new AlertDialog.Builder(context).setTitle(_minMsg).setPositiveButton(buttonText, new MinLengthTitleDialogListener(this)).show();
    }

    /**
     * Dispatches every key press from the keypad. Negative codes are control keys, and codes 0 and
     * up, plus -4, are stored through handleKeyInput; after most keys the hint is updated and the
     * limit checked.
     */
    @Override
    public void onKey(KeyButton key)
    {
        // Presses are ignored while touch is disabled, for example while the keypad is closing.
        if (!isTouchEnabled())
            return;
        // Code -9 is ignored even before the click sound.
        if (key.keyCode == -9)
            return;
        playKeySound();

        // Code -8 deletes the last key and reports input(1) to the extended listener; unlike
        // backSpace, it leaves currentIndex unchanged.
        if (key.keyCode == -8)
        {
            deleteLastKey();
            if (actionListenerEx != null)
            {
                actionListenerEx.input(1);
            }
        } else if (key.keyCode == -6)
        {
            // Code -6 moves between paired keypads, see switchKeypad.
            switchKeypad();
        } else if (key.keyCode == -5)
        {
            // With clearOnDone, the done key wipes the entry and starts a new one instead of
            // finishing, reporting input(2) and raising currentIndex.
            if (options.clearOnDone)
            {
                if (previewImage != null)
                    previewImage.setImageDrawable(null);
                if (toast != null)
                    toast.cancel();
                handler.removeCallbacks(hideRunnable);

                clearAllData();
                resumeCursor();
                updateHint();

                if (actionListenerEx != null)
                {
                    currentIndex += 1;
                    actionListenerEx.input(2);
                }
                return;
            }
            // Below the minimum, finishing is refused: a dialog is shown, or the min callback is
            // called when enabled.
            if (options.minLength > 0 && options.inputCount < options.minLength)
            {
                if (!minCallbackEnabled)
                {
                    showMinLengthDialog();
                    return;
                }
                if (callbackListener != null)
                {
                    callbackListener.minTextSizeCallback();
                }
                return;
            } else
            {
                // The cursor is removed before completing so it is not left in the input row.
                if (options.showCursor)
                    removeCursor(inputLayout);
                completeInput(null);
            }
            return;
        } else if (key.keyCode == -10)
        {
            // Code -10 cancels input.
            if (options.showCursor)
                removeCursor(inputLayout);
            cancelInput(null);
            return;
        } else if (key.keyCode == -1)
        {
            // Code -1 rebuilds the layout. Without altLayout, the same keypad is reshuffled; with
            // it, keypads 5 and 6 go to 7, keypads 7 and 8 go to 5, and other types do nothing.
            needRebuild = true;
            if (!options.altLayout)
                loadKeypad(keypad.keyPadType);
            else
            {
                switch (keypad.keyPadType)
                {
                    case 5:
                    case 6:
                        loadKeypad(7);
                        break;
                    case 7:
                    case 8:
                        loadKeypad(5);
                        break;
                    default:
                        break;
                }
            }
        } else if (key.keyCode == -2)
        {
            // Code -2 opens keypad 9 and remembers the current type for code -3. With showAlert
            // set, a dialog appears instead and no keypad changes.
            if (!options.showAlert)
            {
                if (keypad.keyPadType != 9)
                {
                    options.previousKeypadType = keypad.keyPadType;
                    loadKeypad(9);
                }
            } else
            {
                String message = StringTable.lookup("");
                if (options.alertMessage != null && options.alertMessage.length() > 0)
                    message = options.alertMessage;
                String buttonText = Sha1Digest.unmask("");
                switch (options.alertButtonType)
                {
                    case 0:
                        buttonText = Sha1Digest.unmask("");
                        break;
                    case 2:
                        buttonText = StringTable.lookup("");
                        break;
                    default:
                        break;
                }
                // alertTitle is read without a null check here, unlike showMinLengthDialog.
                if (options.alertTitle.length() > 0)
                {
                    new AlertDialog.Builder(context).setTitle(options.alertTitle).setMessage(message).setPositiveButton(buttonText, new AlertDialogListener(this)).show();
                } else
                {
                    new AlertDialog.Builder(context).setTitle(message).setPositiveButton(buttonText, new AlertTitleDialogListener(this)).show();
                }

            }
        } else if (key.keyCode == -3)
        {
            // Code -3 returns to the remembered keypad; 0 means none was remembered, so it falls
            // back to 5.
            if (options.previousKeypadType == 0)
                options.previousKeypadType = 5;
            loadKeypad(options.previousKeypadType);
        } else if (options.ignoreSpace && key.keyCode == -4)
        {
            return;
        } else if (handleKeyInput(key) && actionListenerEx != null)
        {
            currentIndex += 1;
            actionListenerEx.input(0);
        }

        updateHint();
        // With clearOnDone, reaching exactly maxLength finishes input automatically.
        if (this.options.clearOnDone && this.options.maxLength == this.options.inputCount)
        {
            if (options.showCursor)
                removeCursor(inputLayout);
            completeInput(null);
        }
    }

    /**
     * Plays the click only when sound is enabled, the ringer is in normal mode and the sound
     * loaded, which a nonzero soundId shows.
     */
    private void playKeySound()
    {
        if (!options.soundEnabled)
            return;
        AudioManager manager = (AudioManager)context.getSystemService(Sha1Digest.unmask(""));
        if (manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        {
            Logger2.logDebug(StringTable.lookup(""), Sha1Digest.unmask(""));
            if (soundId != 0)
                soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    private void loadKeySound(Context context)
    {
        // Up to 5 streams on stream type 3, the music stream; getIdentifier returns 0 when the
        // sound resource is missing, and then no sound loads.
        soundPool = new SoundPool(5, 3, 0);
        int resourceId = this.context.getResources().getIdentifier(Sha1Digest.unmask(""), StringTable.lookup(""), context.getPackageName());
        if (resourceId != 0)
            soundId = soundPool.load(context, resourceId, 1);
    }

    /**
     * With no input, shows the hint and hides the complete button. With input, it clears the hint
     * and shows the button only when hideNavButton is set. The content description always carries
     * the hint.
     */
    private void updateHint()
    {
        if (options.inputCount == 0)
        {
            if (this.inputField != null)
            {
                this.inputField.setHint(this.options.hint);
                this.inputField.setContentDescription(this.options.hint);
            }
            if (this.completeButton != null && this.options.hideNavButton)
            {
                this.completeButton.setVisibility(View.INVISIBLE);
            } else if (this.completeButton != null && !this.options.hideNavButton)
                this.completeButton.setVisibility(View.INVISIBLE);
        }
        else {
            if (this.inputField != null)
            {
                this.inputField.setHint("");
                this.inputField.setContentDescription(this.options.hint);
            }
            if (this.completeButton != null && this.options.hideNavButton)
            {
                this.completeButton.setVisibility(View.VISIBLE);
            } else if (this.completeButton != null && !this.options.hideNavButton)
                this.completeButton.setVisibility(View.INVISIBLE);
        }
        // The complete key's clickability is refreshed only while below the limit.
        if (this.options.maxLength > this.options.inputCount)
            updateKeyClickable();
    }

    /**
     * Public delete: removes the last key and, unlike key code -8, also lowers currentIndex before
     * reporting input(1).
     */
    public void backSpace()
    {
        deleteLastKey();
        if (actionListenerEx != null)
        {
            currentIndex -= 1;
            actionListenerEx.input(1);
        }
    }

    /**
     * Removes the last input view and the last block. Both branches take the cursor out first, so
     * the last child is a key view, then put the cursor back. Mode 1 and 4 use the first branch,
     * which needs a non-null inputLayout.
     */
    private void deleteLastKey()
    {
        if (this.options.keypadMode != 0 && this.options.keypadMode != 2 && this.options.keypadMode != 3)
        {
            handler.removeCallbacks(hideRunnable);
            if (this.options.showCursor)
                removeCursor(this.inputLayout);
            int childCount = this.inputLayout.getChildCount();
            if (childCount > 0)
            {
                this.inputLayout.removeViewAt(childCount - 1);
                if (this.options.showCursor)
                    addCursor(this.inputLayout, context);
                scrollToEnd();
            } else if (childCount == 0 && this.options.showCursor)
            {
                addCursor(this.inputLayout, context);
            }
            System.gc();
        } else
        {
            handler.removeCallbacks(hideRunnable);
            if (this.options.showCursor)
                removeCursor(this.inputLayout);
            int childCount;
            if (this.inputLayout != null)
                childCount = this.inputLayout.getChildCount();
            else
                childCount = 0;
            if (childCount > 0)
            {
                this.inputLayout.removeViewAt(childCount - 1);
                if (this.options.showCursor)
                    addCursor(this.inputLayout, context);
                scrollToEnd();
            } else if (childCount == 0 && this.options.showCursor)
            {
                addCursor(this.inputLayout, context);
            }
        }
        // Shrinks the data by one block, for example inputCount 3 keeps the first 32 bytes; one
        // key left becomes null and 0. Nothing changes when displayText is already empty.
        if (this.options.displayText.length() > 0)
        {
            try
            {
                if (this.options.inputCount > 1)
                {
                    byte[] encDataBuffer = new byte[(this.options.inputCount - 1) * 16];
                    System.arraycopy(this.options.encryptedData, 0, encDataBuffer, 0, (this.options.inputCount - 1) * 16);
                    this.options.encryptedData = encDataBuffer;
                    this.options.inputCount--;
                } else
                {
                    this.options.encryptedData = null;
                    this.options.inputCount = 0;
                }
            } catch (Exception ex)
            {
                completeInput(ex.getMessage());
                Logger2.logDebug(StringTable.lookup(""), Arrays.toString(ex.getStackTrace()));
                return;
            }
            // displayText loses one placeholder, keeping its length equal to inputCount.
            this.options.displayText = this.options.displayText.substring(0, this.options.displayText.length() - 1);
        }
        if (this.previewImage != null)
            this.previewImage.setImageDrawable(null);
    }

    /**
     * Public finish: refuses when below the minimum, by dialog or callback. If the min callback is
     * enabled but no listener is set, it falls through and does nothing.
     */
    public void done()
    {
        if (options.minLength > 0 && options.inputCount < options.minLength)
        {
            if (!minCallbackEnabled)
            {
                showMinLengthDialog();
                return;
            }
            if (callbackListener != null)
            {
                callbackListener.minTextSizeCallback();
                return;
            }
        } else
        {
            if (options.showCursor)
                removeCursor(inputLayout);
            completeInput(null);
        }
    }

    public void pauseCursor()
    {
        if (this.options.showCursor)
            removeCursor(inputLayout);
    }

    public void resumeCursor()
    {
        if (this.options.showCursor)
        {
            addCursor(inputLayout, context);
        }
    }

    /**
     * Ends the session by completing or cancelling. The toggle is reset first, and the arrange
     * setting is reset to true afterwards.
     */
    public void finishTransKey(boolean completeInput)
    {
        toggled = false;
        if (options.showCursor)
            removeCursor(inputLayout);
        updateHint();
        if (completeInput)
            completeInput(null);
        else
            cancelInput(null);
        KeypadArranger.arrange(context, true);
    }

    /**
     * Called on key touch to show the popup. Old popups are hidden first; no popup is drawn for a
     * null key or once the limit is reached.
     */
    @Override
    public void onDrawPopup(KeyButton key)
    {
        if (!isTouchEnabled())
            return;
        updateWindowMetrics();
        hideAllKeys();
        if (key == null)
            return;
        if (this.options.maxLength <= this.options.inputCount)
            return;
        currentKeyName = ITranskeyCommon.getKeyName(keypad.keyPadType, key.keyCode);
        // The popup image is the drawable named after the key in the current keypad; resId 0 means
        // no such resource.
        int resId = resources.getIdentifier(currentKeyName, StringTable.lookup(""), context.getPackageName());
        this.showPopup(resId, key);
    }

    /**
     * Derives the session key with PBKDF2, using the algorithm from HmacSelector, the given salt
     * and iterations, and a requested length of 16.
     */
    public byte[] generateKey(byte[] in, byte[] salt, int iterationCount)
            throws GeneralSecurityException
    {
        return Pbkdf2.derive(HmacSelector.getAlgorithmName(), in, salt, iterationCount
                , 16);
    }

    /**
     * Unsalted variant: empty salt and a fixed 1024 iterations, so the same password always gives
     * the same key.
     */
    public byte[] generateKey(byte[] in)
            throws GeneralSecurityException
    {
        return Pbkdf2.derive(HmacSelector.getAlgorithmName(), in, new byte[]{}, 1024, 16);
    }

    /**
     * Wipes the entry: input views are removed and recycled, and the encrypted data, count and
     * display text are reset before the hint updates. The key is kept.
     */
    public void clearAllData()
    {
        if (inputLayout != null && this.inputLayout.getChildCount() > 0)
        {
            inputLayout.removeAllViews();
            recycleView(inputLayout);
        }
        options.encryptedData = null;
        options.inputCount = 0;
        options.displayText = "";
        updateHint();
    }

    /**
     * Needs a BitmapDrawable; width is kept and height scaled by popupHeightScale, for example 200
     * px at 1.2 becomes 240.
     */
    private Drawable scaleDrawable(Drawable drawable)
    {
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), Math.round(bitmap.getHeight() * this.options.popupHeightScale),
                false);
        return new BitmapDrawable(resources, scaled);
    }

    /**
     * Loads the four popup backgrounds that showPopup picks from by keypad and key type.
     */
    private void loadKeyDrawables()
    {
        String packageName = context.getPackageName();
        int specialResId = resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName);
        // Style 2 uses a different resource for the special drawable; other styles use the default
        // one.
        int resId = this.options.keypadStyle == 2
                ? resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName) : specialResId;
        specialKeyDrawable = resources.getDrawable(resId);
        // The special drawable is rescaled only in portrait and only when a scale is given.
        if (resources.getConfiguration().orientation != 2 && this.options.popupHeightScale != 0.0F)
            specialKeyDrawable = scaleDrawable(specialKeyDrawable);
        int normalResId = resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName);
        normalKeyDrawable = resources.getDrawable(normalResId);
        int secondResId = resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName);
        // When the first second-key name is missing, a second name is tried, and if loading still
        // throws, a third.
        int secondId = secondResId == 0
                ? resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName) : secondResId;
        try
        {
            secondKeyDrawable = resources.getDrawable(secondId);
        } catch (Exception ex)
        {
            int fallbackResId = resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName);
            secondKeyDrawable = resources.getDrawable(fallbackResId);
        }
        int altResId = resources.getIdentifier(StringTable.lookup(""), Sha1Digest.unmask(""), packageName);
        altKeyDrawable = resources.getDrawable(altResId);
    }

    /**
     * A null or empty prefix clears it; otherwise a fixed suffix is added before it is stored.
     */
    public void setCustomNaviImagePrefix(String prefix)
    {
        if (prefix == null || prefix.length() == 0)
        {
            naviImagePrefix = "";
        } else
        {
            naviImagePrefix = prefix + Sha1Digest.unmask("");
        }
    }

    /**
     * Keeps the newest input in view after views are added or removed.
     */
    final void scrollToEnd()
    {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Appends a dot view for one key in mode 1, replacing the cursor around it, and starts the
     * hide timer.
     */
    private void appendTextView(KeyButton key)
    {
        if (options.showCursor)
            removeCursor(inputLayout);
        TextView textView = new KeyTextView(this, context);
        textView.setText("");
        textView.setTextColor(-16777216);
        float textSize = defaultTextSize;
        // Text shrinks by scalePercent and scale rate, for example 48 * 60 / 100 * 1.0 * 0.75 =
        // 21.6 for default size 48, percent 40 and rate 1.0.
        if (options.scalePercent > 0) {
            textView.setTextSize((float)(textSize * (100 - this.options.scalePercent) / 100.0F * this.scaleRate * 0.75));
        }
        else {
            textView.setTextSize(textSize);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The dot gets a 3-unit right margin at scaled density and is centred (gravity 17).
        params.rightMargin = (int)(this.density * 3.0F);
        params.gravity = 17;
        textView.setLayoutParams(params);
        inputLayout.addView(textView);
        int resourceId = context.getResources().getIdentifier("", Sha1Digest.unmask(""), context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(resourceId);
        if (previewImage != null)
        {
            previewImage.setImageDrawable(drawable);
            previewImage.setFocusable(false);
        }
        if (this.options.showCursor)
            addCursor(inputLayout, context);
        this.hideAllKeys();
        // The hide timer is restarted for every key unless disabled; in mode 4 it is only
        // cancelled, so nothing is posted.
        if (!this.options.timerDisabled)
        {
            handler.removeCallbacks(hideRunnable);
            if (this.options.keypadMode != 4)
                handler.postDelayed(hideRunnable, this.options.hideDelay * 1000);
        }
    }

    /**
     * Rebuilds one dot view per displayText character, then adds a single cursor at the end.
     */
    private void addDotKeys()
    {
        if (this.options.displayText.length() > 0)
        {
            for (int i = 0; i < this.options.displayText.length(); i++)
            {
                TextView dotKeyView = new DotKeyView(this, this.context);
                dotKeyView.setText("");
                dotKeyView.setTextColor(-16777216);
                float f = this.defaultTextSize;
                if (this.options.scalePercent > 0)
                {
                    dotKeyView.setTextSize((float)(f * (100 - this.options.scalePercent) / 100.0F * this.scaleRate * 0.75));
                } else
                {
                    dotKeyView.setTextSize(f);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = ((int)(this.density * 3.0F));
                params.gravity = 17;
                dotKeyView.setLayoutParams(params);

                this.inputLayout.addView(dotKeyView);
                int resId = this.context.getResources().getIdentifier("", StringTable.lookup(""), this.context.getPackageName());
                Drawable drawable = this.context.getResources().getDrawable(resId);
                if (this.previewImage != null)
                {
                    this.previewImage.setImageDrawable(drawable);
                    this.previewImage.setFocusable(false);
                }
            }
            if (this.options.showCursor)
                addCursor(this.inputLayout, this.context);
        }
    }

    /**
     * Does nothing unless the keypad is showing; otherwise it removes the cursor and cancels.
     */
    public void cancel()
    {
        if (!isShown())
            return;
        if (this.options.showCursor)
            removeCursor(inputLayout);
        cancelInput(null);
    }

    // replaces the last shown key image with the masked image
    final void replaceLastImage()
    {
        // Masking happens only in modes 2, 3 and 4; in other modes this just hides the popups.
        if (this.options.keypadMode == 2 || this.options.keypadMode == 3 || this.options.keypadMode == 4)
        {
            boolean isCursorExist = false;
            // The cursor is restored at the end only when one was actually removed.
            if (this.options.showCursor)
                isCursorExist = removeCursor(this.inputLayout);
            int lastIndex = 0;
            if (this.inputLayout != null)
            {
                lastIndex = this.inputLayout.getChildCount();
            }
            if (lastIndex > 0)
            {
                this.inputLayout.removeViewAt(lastIndex - 1);
                int resourceId = this.context.getResources().getIdentifier(imageNamePrefix, StringTable.lookup(""), this.context.getPackageName());
                Drawable drawable = this.context.getResources().getDrawable(resourceId);
                ImageView imageView = new ReplaceImageView(this, this.context);
                // The scale is fixed on first use, so masked images match the size of earlier key
                // images.
                if (this.cachedScaleRate == 0.0F)
                    this.cachedScaleRate = this.scaleRate;
                // Size example: a 100 by 120 drawable at percent 40 and rate 1.0 gives 60 by 72;
                // if the input field is 48 high, s = 48 * 0.75 / 72 = 0.5, giving 30 by 36.
                if (this.options.scalePercent > 0)
                {
                    int w = (int)(drawable.getIntrinsicWidth() * (100 - this.options.scalePercent) / 100.0F * this.cachedScaleRate);
                    int h = (int)(drawable.getIntrinsicHeight() * (100 - this.options.scalePercent) / 100.0F * this.cachedScaleRate);
                    float maxH = this.inputField.getHeight();
                    int orgH = h;
                    if (h > maxH)
                    {
                        float s = (float)(maxH * 0.75 / h);
                        w = (int)(w * s);
                        h = (int)(s * orgH);
                    }
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                }
                if (Build.VERSION.SDK_INT <= 3)
                {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 7;
                    imageView.setLayoutParams(params);
                }
                imageView.setImageDrawable(drawable);
                // Mode 4 puts the masked image back into the slot just vacated; other modes append
                // it.
                if (this.options.keypadMode == 4)
                    this.inputLayout.addView(imageView, lastIndex - 1);
                else
                    this.inputLayout.addView(imageView);
                if ((this.options.showCursor) && (isCursorExist))
                    addCursor(this.inputLayout, this.context);
            }
        }
        this.hideAllKeys();
    }

    @Deprecated
    public void BackSpace()
    {
        backSpace();
    }

    /**
     * Moves between paired keypads: 5 and 6, 7 and 8. With toggling on, the first press on 6 or 8
     * locks it, and the next press unlocks it and returns to 5 or 7.
     */
    private void switchKeypad()
    {
        switch (keypad.keyPadType)
        {
            case 5:
                loadKeypad(6);
                break;
            case 6:
                if (options.toggleEnabled)
                {
                    if (!toggled)
                    {
                        toggled = true;
                        options.toggledFlag = true;
                        loadKeypad(6);
                        return;
                    }
                    toggled = false;
                    options.toggledFlag = false;
                    loadKeypad(5);
                    return;
                }
                loadKeypad(5);
                break;
            case 7:
                loadKeypad(8);
                break;
            case 8:
                if (options.toggleEnabled)
                {
                    if (!toggled)
                    {
                        toggled = true;
                        options.toggledFlag = true;
                        loadKeypad(8);
                        return;
                    }
                    toggled = false;
                    options.toggledFlag = false;
                    loadKeypad(7);
                    return;
                }
                loadKeypad(7);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the current keypad, for example after rotation, while keeping entered data; it does
     * nothing when the keypad is not shown.
     */
    public void showKeypad_changeOrientation()
    {
        setAllFlags(true);
        if (this.isShown())
        {
            // A missing or empty key is replaced before the keypad can encrypt anything.
            byte cipherCode[] = cipher.getSecureKey();
            if (cipherCode == null || cipherCode.length == 0)
            {
                cipher.generateSecureKey();
            }
            if (this.keypadContainer != null)
                this.keypadContainer.setVisibility(View.VISIBLE);
            loadKeypad(keypadType);
            updateHint();
        }
    }

    /**
     * Starts a fresh entry: popups hidden, touch on, a key ensured, container shown, data cleared,
     * keypad built, hint and cursor restored, in that order.
     */
    public void showKeypad(int keypadType)
    {
        this.hideAllKeys();
        this.setOnTouchEnable(Boolean.valueOf(true));
        this.keypadType = keypadType;
        byte cipherCode[] = cipher.getSecureKey();
        if (cipherCode == null || cipherCode.length == 0)
        {
            cipher.generateSecureKey();
        }

        animateShow(keypadContainer);
        if (keypadContainer != null)
            keypadContainer.setVisibility(View.VISIBLE);
        if (keypad != null)
        {
            keypad.setVisibility(View.VISIBLE);
        }
        // Clearing comes before loadKeypad, so the new keypad starts with an empty count.
        clearAllData();
        loadKeypad(keypadType);
        updateHint();
        resumeCursor();
    }

    @Deprecated
    public void FinishTransKey(boolean completeInput)
    {
        finishTransKey(completeInput);
    }

    public void setTransKeyListener(ITransKeyActionListener listener)
    {
        actionListener = listener;
    }

    public void setTransKeyListenerEx(ITransKeyActionListenerEx listenerEx)
    {
        actionListenerEx = listenerEx;
    }

    public void setSecureKey(byte[] usersecure_key)
    {
        cipher.setSecureKey(usersecure_key);
    }

    /**
     * Hex of the unpadded blocks, or null when nothing was entered.
     */
    public String getCipherData()
    {
        String data = null;
        if (options.displayText.length() > 0)
        {
            data = TransKeyCipher.asHexString(options.encryptedData);
        }
        return data;
    }

    /**
     * HMAC hex followed by data hex, or null when nothing was entered.
     */
    public String getCipherDataEx()
    {
        StringBuffer sb = null;
        if (options.displayText.length() > 0)
        {
            String dataHex = TransKeyCipher.asHexString(options.encryptedData);
            byte[] secureKey = cipher.getSecureKey();
            byte[] mac = HmacSelector.hmac(dataHex.toLowerCase(), secureKey, 16);
            String macHex = TransKeyCipher.asHexString(mac);
            sb = new StringBuffer();
            sb.append(macHex).append(dataHex);
        }
        if (sb != null)
        {
            return sb.toString();
        }
        return null;
    }

    /**
     * Like putResultExtras' padded value, but the filler is always random and an empty entry gives
     * an empty string instead of null.
     */
    public String getCipherDataExWithPadding()
    {
        StringBuilder sb = new StringBuilder();
        if (options.displayText.length() > 0)
        {
            StringBuilder buf = new StringBuilder();
            String dataHex = TransKeyCipher.asHexString(options.encryptedData);
            buf.append(dataHex);
            byte[] secureKey = cipher.getSecureKey();
            if (options.inputCount > 0 && options.inputCount < options.maxLength)
            {
                int gap = options.maxLength - options.inputCount;

                for (int i = 0; i < gap; i++)
                {
                    byte[] _extra = new byte[16];
                    _extra[0] = 0;
                    _extra[1] = 0;

                    SecureRandomHelper rand = SecureRandomHelper.getInstance();
                    byte[] r = new byte[14];
                    rand.nextBytes(r);
                    System.arraycopy(r, 0, _extra, 2, 14);

                    byte[] extraBlock =  cipher.encryptData(_extra, 16);
                    String extraHex = Utils.byteArrayToHex(extraBlock);
                    buf.append(extraHex);
                }
            }
            String ss = buf.toString();
            sb.append(TransKeyCipher.asHexString(
                    HmacSelector.hmac(ss.toLowerCase(), secureKey, 16)));
            sb.append(buf);
        }
        return sb.toString();
    }

    /**
     * Recycles the keypad view tree; the keypad must be rebuilt by loadKeypad before use.
     */
    public void clearKeypad()
    {
        recycleView(this.keypad);
    }

    /**
     * Recycles the view tree through RecycleUtils and then requests garbage collection.
     */
    private void recycleView(View v)
    {
        RecycleUtils.recursiveRecycle(v);
        System.gc();
    }

    public void setCustumNaviImagePrefix(String prefix)
    {
        setCustomNaviImagePrefix(prefix);
    }

    private int getHeightOnKeypress()
    {
        return this.heightOnKeypress;
    }

    public void setHeightOnKeypress(int heightOnKeypress)
    {
        Logger2.logDebug(Sha1Digest.unmask(""), StringTable.lookup("") + heightOnKeypress + Sha1Digest.unmask("") + this);
        this.heightOnKeypress = heightOnKeypress;
    }

    /**
     * Measured height of the keypad's key area, or 0 before a keypad exists.
     */
    public int getCurrentKeypadHeight()
    {
        int keypadHeight = 0;
        if (this.keypad != null && this.keypad.keyboardContainer != null)
            keypadHeight = this.keypad.keyboardContainer.getHeight();
        return keypadHeight;
    }

    /**
     * Disables the complete key at the limit except on keypad type 4, and enables it otherwise; it
     * does nothing before a keypad or options exist.
     */
    private void updateKeyClickable()
    {
        if (this.keypad == null || this.options == null) {
            return;
        }
        if (this.keypad.keyPadType != 4 && this.options.maxLength == this.options.inputCount)
        {
            KeyButton completeBtn = this.keypad.getCompleteKey();
            if (completeBtn != null)
            {
                completeBtn.setClickable(false);
            }
        } else
        {
            KeyButton completeBtn = this.keypad.getCompleteKey();
            if (completeBtn != null)
            {
                completeBtn.setClickable(true);
            }
        }
    }

    /**
     * Stores the flag for later loadKeypad calls and also applies it at once.
     */
    public void setReArrangeKeypad(boolean reArrange)
    {
        this.reArrange = reArrange;
        KeypadArranger.arrange(this.context, reArrange);
    }

    @Deprecated
    public void setReArrangeKeapad(boolean reArrange)
    {
        setReArrangeKeypad(reArrange);
    }

    /**
     * Needs a built keypad; calling it before showKeypad reaches a null keypad.
     */
    public void setCompleteBtnHide(boolean isHide)
    {
        keypad.setCompleteHidden(isHide);
    }

    /**
     * Same as clearAllData, but without the null check on inputLayout.
     */
    @Deprecated
    public void ClearAllData()
    {
        if (this.inputLayout.getChildCount() > 0)
        {
            this.inputLayout.removeAllViews();
            recycleView(this.inputLayout);
        }
        options.encryptedData = null;
        options.inputCount = 0;
        options.displayText = "";
        updateHint();
    }

    /**
     * Finishes input and reports through actionListener.done. With keepOpen, the keypad and
     * preview stay as they are; the result extras are still built.
     */
    private void completeInput(String mesg)
    {
        if (keypad != null)
        {
            Logger2.logDebug("", StringTable.lookup("") + this.keypad.keyPadType + Sha1Digest.unmask("") + this.keypad);
        }
        if (!options.keepOpen)
        {
            animateIn(this.keypadContainer);
            if (!options.keepVisible)
                keypadContainer.setVisibility(View.GONE);
            if (previewImage != null)
                previewImage.setImageDrawable(null);
            if (completeButton != null && options.hideNavButton)
                completeButton.setVisibility(View.INVISIBLE);
        }
        if (actionListener != null)
        {
            Intent intent = new Intent();
            if (mesg != null && mesg.length() > 0)
            {
                intent.putExtra("", 0);
                intent.putExtra("", mesg);
            }
            putResultExtras(intent);
            actionListener.done(intent);
        }
    }

    public int getInputLength()
    {
        return options.inputCount;
    }

    // random printable character standing in for the typed key
    private char encodeKeyChar(int idx)
    {
        // nextInt(93) gives 0 to 92, so the placeholder is a character from 33 to 125, always
        // printable and never a space.
        SecureRandomHelper rand = SecureRandomHelper.getInstance();
        int k = rand.nextInt(93);
        return (char)(k + 33);
    }

    public int getCurrentIdx()
    {
        return this.currentIndex;
    }

    public void setTransKeyListenerCallback(ITransKeyCallbackListener callbackListener)
    {
        this.callbackListener = callbackListener;
    }

    /**
     * Caches the visible frame's top and the action bar size for popup placement; skipped in
     * fullscreen, where statusBarTop keeps its last value.
     */
    private void updateWindowMetrics()
    {
        if (options.fullscreen)
        {
            return;
        }
        Rect rect = new Rect();
        this.mWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarTop = rect.top;
        TypedValue tv = new TypedValue();
        Context ctx = this.context;
        if (ctx.getTheme().resolveAttribute(16843499, tv, true))
        {
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, ctx.getResources().getDisplayMetrics());
        }
    }

    /**
     * Feeds digit characters as key presses to the current keypad; other characters are skipped,
     * and the hint is updated once at the end.
     */
    public void inputTransKeyStr(String inputStr)
    {
        for (int i = 0; i < inputStr.length(); i++)
        {
            char cIndex = inputStr.charAt(i);
            if (this.isDigit(cIndex))
            {
                // The key index is the digit minus one with 0 wrapping to the end, for example '3'
                // gives index 2 and '0' gives 9.
                int key = Character.getNumericValue(cIndex) -1;
                if (key == -1)
                    key = 9;
                handleKeyInput(this.keypad.getKeyButton(key));
            }
        }
        this.updateHint();
    }

    /**
     * The complete button resets the entry, like the done key with clearOnDone, instead of
     * finishing. It acts only when actionListener is set.
     */
    @Override
    public void onClick(View view)
    {
        if (actionListener != null && completeButton != null && view.getId() == completeButton.getId())
        {
            if (previewImage != null)
                previewImage.setImageDrawable(null);
            if (toast != null)
                toast.cancel();
            handler.removeCallbacks(hideRunnable);
            clearAllData();
            resumeCursor();
            updateHint();
            if (actionListenerEx != null)
            {
                currentIndex += 1;
                actionListenerEx.input(2);
            }
        }
    }

    public boolean isShown()
    {
        if (this.keypad != null)
            return this.keypad.isShown();
        return false;
    }

    private String getRandomText()
    {
        // Text used for the reArrange fields in putResultExtras.
        return ITranskeyCommon.getCommonText(this.context);
    }

    /**
     * Appends the cursor after the input views: a separator, plus a hidden image when cursor
     * images are off. Callers remove the cursor before changing the row, so it stays last.
     */
    private void addCursor(LinearLayout inputLayout, Context context)
    {
        if (this.inputField == null)
            return;
        float h = this.inputField.getHeight();
        // Before the field is laid out its height is 0, so a LayoutRetryThread is started and no
        // cursor is added now.
        if (h == 0.0F)
        {
            new LayoutRetryThread(this).start();
            return;
        }
        SeparatorView separator = new SeparatorView(context);
        ImageView cursorImage = new ImageView(context);
        // Image cursors get wrap/match params only on the first call and reuse them later; plain
        // cursors get 2 px wide, full-height params.
        if (this.firstSeparator && this.options.useCursorImage)
        {
            this.keyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else if (!this.options.useCursorImage)
        {
            this.keyLayoutParams = new LinearLayout.LayoutParams(2, -1);
        }
        separator.setLayoutParams(this.keyLayoutParams);
        if (this.options.useCursorImage)
        {
            separator.useDrawable = true;
            int resourceId = context.getResources().getIdentifier(cursorImageName, StringTable.lookup(""), context.getPackageName());
            Drawable drawable = context.getResources().getDrawable(resourceId);
            separator.setBackgroundDrawable(drawable);
            if (this.options.scalePercent > 0)
            {
                // Cursor height shrinks like the key images and is capped when near the field
                // height. For example, 100 at percent 40 and rate 1.0 gives 60; with a 50 px
                // field, 60 > 30, so 50 * 0.65 / 60 * 60 = 32.
                int i = (int)(drawable.getIntrinsicHeight() * (100 - this.options.scalePercent) / 100.0F * this.scaleRate);
                float orgI = i;
                if (orgI > h - 20.0F)
                {
                    if (h != 0.0)
                        i = (int)((float)(h * 0.65 / i) * orgI);
                }
                this.separatorHeight = inputLayout.getHeight();
                if (i != 0)
                    separator.setLayoutParams(new LinearLayout.LayoutParams(2, i));
                else
                    separator.setLayoutParams(new LinearLayout.LayoutParams(2, this.separatorHeight));
                ((LinearLayout.LayoutParams)separator.getLayoutParams()).gravity = 17;
            }
        } else
        {
            separator.useDrawable = false;
            int resourceId = this.context.getResources().getIdentifier(imageNamePrefix, Sha1Digest.unmask(""), this.context.getPackageName());
            Drawable drawable = this.context.getResources().getDrawable(resourceId);
            cursorImage.setImageDrawable(drawable);
            if (this.options.scalePercent > 0)
            {
                LinearLayout.LayoutParams params = null;
                int i = (int)(drawable.getIntrinsicHeight() * (100 - this.options.scalePercent) / 100.0F * this.scaleRate);
                float orgI = i;
                if (orgI > h - 20.0F)
                {
                    if (h != 0.0)
                        i = (int)((float)(h * 0.65 / i) * orgI);
                }
                params = new LinearLayout.LayoutParams(2, i);
                params.gravity = 17;
                separator.setLayoutParams(params);
                cursorImage.setLayoutParams(params);
            }
            // The image after the separator stays invisible; it only holds space, and removeCursor
            // removes it together with the separator.
            cursorImage.setVisibility(View.INVISIBLE);
        }
        inputLayout.addView(separator);
        if (!this.options.useCursorImage)
            inputLayout.addView(cursorImage);
        this.firstSeparator = false;
    }

    /**
     * Removes the first separator and the view after it, returning true if a separator was found.
     * The following view is cast to ImageView, so only cursor images may follow a separator.
     */
    private boolean removeCursor(LinearLayout inputLayout)
    {
        if (inputLayout == null) return false;
        int childNum = inputLayout.getChildCount();
        for (int i = 0; i < childNum; i++)
        {
            View v = inputLayout.getChildAt(i);
            // Taken before removal, so it is the view right after the separator; past the end it
            // is null.
            View v2 = inputLayout.getChildAt(i + 1);
            if (v instanceof SeparatorView)
            {
                inputLayout.removeView(v);
                Logger2.logDebug(StringTable.lookup(""), Sha1Digest.unmask(""));
                if (v2 != null)
                {
                    inputLayout.removeView(v2);
                    ((ImageView)v2).setImageDrawable(null);
                    Logger2.logDebug(StringTable.lookup(""), Sha1Digest.unmask(""));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a key image: the previous image is masked first, the new one is appended, and then it
     * is masked at once or after hideDelay seconds, for example 2 seconds for a delay of 2.
     */
    private void addKeyImage(KeyButton key)
    {
        replaceLastImage();
        currentKeyName = ITranskeyCommon.getKeyName(keypad.keyPadType, key.keyCode);
        int resourceId = context.getResources().getIdentifier(currentKeyName, Sha1Digest.unmask(""), context.getPackageName());
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // Mode 3 never shows the real key; the masked image is used straight away.
        if (this.options.keypadMode == 3)
        {
            resourceId = context.getResources().getIdentifier(imageNamePrefix, StringTable.lookup(""), context.getPackageName());
            drawable = context.getResources().getDrawable(resourceId);
        }

        if (options.showCursor)
            removeCursor(inputLayout);

        ImageView imageView = new PopupKeyView(this, context);
        if (Build.VERSION.SDK_INT <= 3)
        {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 7;
            imageView.setLayoutParams(params);
        }

        // Sized like replaceLastImage and capped at 75% of the field height, so masked and real
        // images match.
        if (!(inputField == null) && this.options.scalePercent > 0)
        {
            if (this.cachedScaleRate == 0.0F)
                this.cachedScaleRate = this.scaleRate;
            int w = (int)(drawable.getIntrinsicWidth() * (100 - this.options.scalePercent) / 100.0F * this.cachedScaleRate);
            int h = (int)(drawable.getIntrinsicHeight() * (100 - this.options.scalePercent) / 100.0F * this.cachedScaleRate);
            float maxH = inputField.getHeight();
            int orgH = h;
            if (h > maxH)
            {
                float s = (float)(maxH * 0.75 / h);
                w = (int)(w * s);
                h = (int)(s * orgH);
            }

            imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        }
        imageView.setImageDrawable(drawable);

        if (inputLayout != null)
            inputLayout.addView(imageView);
        if (previewImage != null)
        {
            // The preview always shows the real key by name, with the navigation prefix, even in
            // mode 3.
            resourceId = context.getResources().getIdentifier(naviImagePrefix + currentKeyName, Sha1Digest.unmask(""), context.getPackageName());
            drawable = context.getResources().getDrawable(resourceId);
            previewImage.setImageDrawable(drawable);
            previewImage.setFocusable(false);
        }
        // With the timer disabled, the new image is masked straight away in modes 2 to 4.
        if (this.options.timerDisabled)
        {
            replaceLastImage();
        }
        else
        {
            handler.removeCallbacks(hideRunnable);
            if (this.options.keypadMode != 4)
                handler.postDelayed(hideRunnable, this.options.hideDelay * 1000);
        }
        if (this.options.showCursor)
        {
            addCursor(this.inputLayout, this.context);
        }
    }

    /**
     * Rebuilds input images from the encrypted blocks. Mode 0 decrypts and shows every key; the
     * other modes decrypt only the last block and show the masked image for the rest.
     */
    private void addImageKeys()
    {
        Drawable drawable = null;
        byte[] specialKeyBlock = new byte[16]; // block size is 16

        if (options.inputCount > 0)
        {
            for (int i = 0; i < options.inputCount; i++)
            {
                if (this.options.keypadMode != 2 && this.options.keypadMode != 3 && this.options.keypadMode != 4 && this.options.keypadMode != 1
                        || i == this.options.inputCount - 1)
                {

                    // Block i starts at byte i * 16, for example block 2 at byte 32.
                    System.arraycopy(options.encryptedData, i * 16, specialKeyBlock, 0, 16); // block size is 16
                    byte[] decArray = cipher.decryptData(specialKeyBlock, 16);
                    // Undoes the +1 offsets from handleKeyInput; a space block (6, 37) decodes to
                    // keypad 5, code 36.
                    int mKeyPadType = decArray[0] - 1;
                    int mKeyCode = decArray[1] - 1;

                    int keyCode = 0;

                    // The keypad type picks its key table; types outside 4 to 9 leave keyCode 0.
                    switch (mKeyPadType)
                    {
                        case 4:
                            keyCode = TransKeyActivity.keyTable4[mKeyCode];
                            break;
                        case 5:
                            keyCode = TransKeyActivity.keyTable5[mKeyCode];
                            break;
                        case 6:
                            keyCode = TransKeyActivity.keyTable6[mKeyCode];
                            break;
                        case 7:
                            keyCode = TransKeyActivity.keyTable7[mKeyCode];
                            break;
                        case 8:
                            keyCode = TransKeyActivity.keyTable8[mKeyCode];
                            break;
                        case 9:
                            keyCode = TransKeyActivity.keyTable9[mKeyCode];
                            break;
                    }

                    char keyCharCode = (char)TransKeyCipher.DEC_WORD(keyCode);
                    String mkeyName = null;

                    // Letters map to an index from 'a' or 'A', for example 'c' gives 2 with prefix
                    // slot 0.
                    if (Character.isLowerCase(keyCharCode))
                    {
                        int mkeyCode = keyCharCode - 97;
                        mkeyName = keyNamePrefixes[0] + mkeyCode;
                    } else if (Character.isUpperCase(keyCharCode))
                    {
                        int mkeyCode = keyCharCode - 65;
                        mkeyName = keyNamePrefixes[1] + mkeyCode;
                    } else if (Character.isDigit(keyCharCode))
                    {
                        // Digits are named by key index rather than by digit value.
                        mkeyName = keyNamePrefixes[2] + mKeyCode;
                    } else if (Character.isWhitespace(keyCharCode))
                    {
                        mkeyName = Sha1Digest.unmask("");
                    } else
                    {
                        // Symbol codes 10 to 20 share the digit prefix; codes 21 and up drop by
                        // 11, so code 25 gives slot 3 index 14.
                        if (mKeyCode >= 10 && mKeyCode < 21)
                        {
                            mkeyName = keyNamePrefixes[2] + mKeyCode;
                        } else
                        {
                            if (mKeyCode >= 21)
                                mKeyCode -= 11;
                            mkeyName = keyNamePrefixes[3] + mKeyCode;
                        }
                    }

                    currentKeyName = mkeyName;
                    int resourceId = context.getResources().getIdentifier(currentKeyName, StringTable.lookup(""), context.getPackageName());
                    drawable = context.getResources().getDrawable(resourceId);
                } else
                {
                    // Earlier keys in modes other than 0 use the masked image.
                    int resourceId = context.getResources().getIdentifier(imageNamePrefix, StringTable.lookup(""), context.getPackageName());
                    drawable = context.getResources().getDrawable(resourceId);
                }
                ImageView imageView = new KeyImageView(this, context);
                if (Build.VERSION.SDK_INT <= 3)
                {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 7;
                    imageView.setLayoutParams(params);
                }
                if (this.options.scalePercent > 0)
                {

                    // Sizes use the live scaleRate, not cachedScaleRate, and have no field-height
                    // cap.
                    int w = (int)(drawable.getIntrinsicWidth() * (100 - this.options.scalePercent) / 100.0F * this.scaleRate);
                    int h = (int)(drawable.getIntrinsicHeight() * (100 - this.options.scalePercent) / 100.0F * this.scaleRate);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
                }
                imageView.setImageDrawable(drawable);

                this.inputLayout.addView(imageView);
                if (this.previewImage != null)
                {
                    String s = Sha1Digest.unmask("") + naviImagePrefix + StringTable.lookup("") + this.context.getPackageName();
                    Logger2.logDebug(Sha1Digest.unmask(""), s);
                    int resourceId = this.context.getResources().getIdentifier(naviImagePrefix + currentKeyName, StringTable.lookup(""), this.context.getPackageName());
                    Drawable previewDrawable = this.context.getResources().getDrawable(resourceId);
                    this.previewImage.setImageDrawable(previewDrawable);
                    this.previewImage.setFocusable(false);
                }
            }
        }
    }

    /**
     * True if the row holds a separator, that is, a cursor.
     */
    private boolean hasCursor(LinearLayout inputLayout)
    {
        int childNum = inputLayout.getChildCount();
        for (int i = 0; i < childNum; i++)
        {
            View v = inputLayout.getChildAt(i);
            if (v instanceof SeparatorView)
                return true;
        }
        return false;
    }

    /**
     * Parses pairs of hex digits into bytes, for example "0a1F" gives 0x0A and 0x1F; an odd-length
     * string throws on its last character.
     */
    public byte[] toByteArray( String in )
    {
        final int n = in.length();
        byte[] result = new byte[n / 2];
        for (int i = 0; i < n; i += 2)
        {
            result[i / 2] = (byte) ((Character.digit( in.charAt(i), 16 ) << 4) + Character.digit( in.charAt( i + 1 ), 16 ));
        }
        return result;
    }

}
