/*
 * Runs an on-screen secure keypad inside a host layout and turns each key press into a 16-byte
 * encrypted block appended to config.cipherData, while a random printable character is appended to
 * config.dummyData for display. init must run right after construction, because applyIntentExtras
 * creates the IntentSettings and TransKeyCipher that every other method reads. showKeypad clears
 * the input, builds a KeypadView through recreateKeypad and shows the container; KeypadView then
 * reports presses to onKey, with this object as its listener. onKey sends each press to deletion,
 * shift, symbol switching, completion, cancel or handleKeyInput. finishWith and cancelWith hide
 * the container and pass an Intent filled by putResultExtras to the ITransKeyActionListener,
 * holding hex ciphertext, HMAC-prefixed and padded forms and, when a public key is set, an
 * RSA-wrapped form.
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
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.crypto.HmacSelector;
import com.quarira.transkey.v.KeyedCipher;
import com.quarira.transkey.v.Pbkdf2;
import com.quarira.transkey.support.LicenseManager;
import com.quarira.transkey.support.Logger2;
import com.quarira.transkey.support.SecureRandomHelper;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

@Deprecated
public class TransKeyWebCtrl implements IKeypadActionListener {
   private static final String LOG_TAG = "TransKeyCtrl";
   /**
    * Resource name that refreshDummyImages looks up for entries that are shown masked rather than
    * as their key image.
    */
   static String inputPasswordResource = "transkey_input_password";
   static String cursorResource = "transkey_cursor";
   /**
    * Resource-name prefixes indexed by key class: 0 for lowercase, 1 for uppercase, 2 for digits
    * and key indexes 10 to 20, 3 for the remaining symbols. refreshDummyImages appends a number to
    * the chosen prefix.
    */
   static String[] keyLabelPrefixes;
   /**
    * Static, so it is shared by every instance. When true, the complete key clears the input and
    * advances currentIdx instead of finishing, and onKey finishes on its own once inputCount
    * reaches maxLength.
    */
   protected static boolean autoComplete;
   private Drawable spaceDrawable;
   /**
    * Id returned by SoundPool.load; it stays 0 when no sound was loaded, and playKeySound skips
    * playback in that case.
    */
   private int soundId;
   private Drawable defaultDrawable;
   /**
    * Receives input(0) after an accepted key, input(1) after a delete and input(2) after an
    * auto-complete reset.
    */
   ITransKeyActionListenerEx exListener;
   private LinearLayout.LayoutParams layoutParams;
   private SoundPool soundPool;
   /**
    * Last keypad type requested; showKeypad_changeOrientation rebuilds this type after a rotation.
    */
   int keypadMode;
   ITransKeyActionListener actionListener;
   /**
    * Current keypad view. recreateKeypad replaces it with a new instance unless keypadRecreate
    * asks for the existing one to be re-arranged.
    */
   private KeypadView keypadView;
   /**
    * Holds both the options read from the Intent and the live input state (cipherData, inputCount,
    * dummyData), so clearing or finishing works on this one object.
    */
   private IntentSettings config;
   /**
    * Holds the session key that encrypts every key block and keys the HMACs in the results.
    */
   private TransKeyCipher cipher;
   ITransKeyCallbackListener callbackListener;
   private Drawable dummyDrawable;
   private Drawable numpadDrawable;
   private FrameLayout container;
   private final String logTag;
   private Handler handler;
   /**
    * Position reported alongside exListener callbacks. It is incremented on each accepted key and
    * auto-complete reset, and decremented by BackSpace.
    */
   private int currentIdx;
   /**
    * Top of the visible window frame, such as the status bar height. computeVisibleTop fills it
    * once and drawKeyButtons subtracts it so popups line up with the keys.
    */
   int topOffset;
   boolean visibleTopComputed;
   String navImagePrefix;
   String currentKeyName;
   int hideTimerDelay;
   /**
    * When true, recreateKeypad calls reArrangeKey on the existing view instead of creating a new
    * one. The -1 key sets it, and every successful recreate resets it to false.
    */
   boolean keypadRecreate;
   int unusedHorizontalHeight;
   boolean reArrange;
   Window window;
   /**
    * Reused for the max-length message so repeated presses update one toast instead of stacking
    * new ones.
    */
   Toast toast;
   /**
    * Overlay that holds the key-press popup Buttons, found again by tag 0 (background) and tag 1
    * (key image).
    */
   RelativeLayout buttonLayer;
   /**
    * Caps-lock state used only when config.shiftOption is set. While false, a shifted keypad falls
    * back to unshifted after one character.
    */
   boolean shiftLocked;
   /**
    * Scale factor copied from the keypad view after each recreate; it sizes the popup drawables to
    * match the keys.
    */
   float scaleRate;
   boolean passThrough;
   /**
    * animateIn and animateOut run only when this is true and disableSound is false.
    */
   boolean useAnimation;
   boolean reArrangeKeypad;
   boolean disableSound;
   boolean unusedFlag;
   /**
    * A non-empty value turns the symbol-disabled and min-length dialogs into title plus message;
    * otherwise the message becomes the title.
    */
   String alertTitle;
   boolean previousKeypadType;
   boolean useCustomMaxAlert;
   boolean useCustomMinAlert;
   private boolean stopped;
   private boolean allowed;
   private float unusedScale;
   /**
    * Set through setHeightOnKeypress. It is added to the popup's top margin, and a non-zero value
    * suppresses numpad popups.
    */
   private int heightOnKeypress;
   private int unusedCounter;
   private final String emptyValue;
   Resources resources;
   private Context context;
   private float scaledDensity;
   /**
    * Fixed size of five slots, the same count as keyStates.
    */
   private KeypadView[] keypadCache;
   /**
    * setAllKeyStates writes all five entries; applyIntentExtras and showKeypad_changeOrientation
    * set them to true.
    */
   private boolean[] keyStates;

   @Deprecated
   public void init(Intent intent, FrameLayout container, RelativeLayout buttonLayer) {
      this.container = container;
      this.buttonLayer = buttonLayer;
      this.applyIntentExtras(intent);
      if (this.config.preventCapture) {
         if (Build.VERSION.SDK_INT >= 14) {
            ((Activity)this.context).getWindow().setFlags(8192, 8192);
         }

         Logger2.logInfo(LOG_TAG, KeyedCipher.xorDecode(""));
      } else {
         Logger2.logInfo(LOG_TAG, PopupWindows.decode(""));
      }

   }

   @Deprecated
   public TransKeyWebCtrl(Context context) {
      this.logTag = this.getClass().getSimpleName();
      this.handler = new Handler();
      this.currentIdx = 0;
      this.topOffset = 0;
      this.visibleTopComputed = false;
      this.navImagePrefix = "";
      this.currentKeyName = "";
      this.hideTimerDelay = 2;
      this.keypadRecreate = false;
      this.unusedHorizontalHeight = 0;
      this.reArrange = true;
      this.window = null;
      this.toast = null;
      this.buttonLayer = null;
      this.shiftLocked = false;
      this.scaleRate = 0.0F;
      this.passThrough = false;
      this.useAnimation = false;
      this.reArrangeKeypad = true;
      this.disableSound = false;
      this.unusedFlag = false;
      this.alertTitle = "";
      this.previousKeypadType = false;
      this.useCustomMaxAlert = false;
      this.useCustomMinAlert = false;
      this.stopped = false;
      this.allowed = true;
      this.unusedScale = 0.0F;
      this.heightOnKeypress = 0;
      this.unusedCounter = 0;
      this.emptyValue = "";
      this.keypadCache = new KeypadView[5];
      this.keyStates = new boolean[5];
      this.context = context;
      this.resources = context.getResources();
      this.window = ((Activity)this.context).getWindow();
      this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
   }

   /**
    * Builds a new IntentSettings and TransKeyCipher on every call, which discards any earlier
    * input. The key source depends on the extras: cryptType 0 always generates a random key;
    * otherwise, with no password, the mTK_secureKey extra is used if present, or else a key is
    * generated; with a password, a key is derived by PBKDF2, using salt and iterations when a
    * non-empty salt is given.
    */
   private void applyIntentExtras(Intent intent) {
      this.config = new IntentSettings();
      if (this.buttonLayer != null) {
         this.buttonLayer.setBackground((Drawable)null);
      }

      int cryptType = intent.getIntExtra("mTK_cryptType", 0);
      String algorithm = intent.getStringExtra("mTK_cryptAlgorithm");
      if (algorithm == null) {
         // SEED is the block cipher used when the Intent names no algorithm.
         algorithm = "SEED";
      }

      this.cipher = new TransKeyCipher(algorithm);
      byte[] password = intent.getByteArrayExtra("");
      byte[] saltbytes = intent.getByteArrayExtra("");
      int iterations = intent.getIntExtra("mTK_Pbkdf_initalVector", 0);
      byte[] secureKey;
      if (cryptType == 0) {
         this.cipher.generateSecureKey();
      } else if (password == null) {
         secureKey = intent.getByteArrayExtra("mTK_secureKey");
         if (secureKey != null) {
            this.cipher.setSecureKey(secureKey);
         } else {
            this.cipher.generateSecureKey();
         }
      } else {
         secureKey = null;

         try {
            // An empty salt array counts as no salt, so the single-argument generateKey runs with
            // its own fixed salt and iteration count.
            if (saltbytes != null && saltbytes.length != 0) {
               secureKey = this.generateKey(password, saltbytes, iterations);
            } else {
               secureKey = this.generateKey(password);
            }
         } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            Logger2.logDebug(KeyedCipher.xorDecode(""), e.getStackTrace().toString());
         } catch (Exception e) {
            Logger2.logDebug(PopupWindows.decode(""), e.getStackTrace().toString());
         }

         // If derivation threw, secureKey is still null here and the mTK_secureKey extra is used
         // in its place.
         if (secureKey != null) {
            this.cipher.setSecureKey(secureKey);
         } else {
            secureKey = intent.getByteArrayExtra("mTK_secureKey");
            this.cipher.setSecureKey(secureKey);
         }
      }

      this.config.keypadType = intent.getIntExtra("mTK_keypadType", 5);
      this.config.inputType = intent.getIntExtra("mTK_inputType", 0);
      this.config.maxLength = intent.getIntExtra("mTK_maxLength", 16);
      this.config.minLength = intent.getIntExtra("mTK_minLength", 0);
      this.config.label = intent.getStringExtra("mTK_label");
      this.config.disableSymbol = intent.getBooleanExtra("mTK_disableSymbol", false);
      this.config.disableSymbolMessage = intent.getStringExtra("mTK_disableSymbolMessage");
      this.config.disableSpace = intent.getBooleanExtra("mTK_disableSpace", false);
      this.config.sequentialKey = intent.getBooleanExtra("mTK_sequencialkey", false);
      this.config.showCursor = intent.getBooleanExtra("mTK_showCursor", false);
      this.config.autoFocusing = intent.getBooleanExtra("mTK_use_auto_focusing", false);
      this.config.customCursor = intent.getBooleanExtra("mTK_use_custom_cursor", false);
      this.config.qwertyMargin = intent.getFloatExtra("mTK_qwerty_button_margin", 1.0F);
      this.config.numberMargin = intent.getFloatExtra("mTK_number_button_margin", 1.0F);
      this.config.randomNumpad = intent.getBooleanExtra("mTK_random_numpad", false);
      this.hideTimerDelay = intent.getIntExtra("mTK_Hide_Timer_Delay", 2);
      this.useCustomMaxAlert = intent.getBooleanExtra("mTK_use_custom_max_alert", false);
      this.useCustomMinAlert = intent.getBooleanExtra("mTK_use_custom_min_alert", false);
      // All five key states start as true for each new configuration.
      this.setAllKeyStates(true);
      // Out-of-range values are replaced rather than rejected: maxLength 0 or less becomes 16, a
      // negative minLength becomes 0, and any inputType outside 0 to 4 becomes 0.
      if (this.config.maxLength <= 0) {
         this.config.maxLength = 16;
      }

      if (this.config.minLength < 0) {
         this.config.minLength = 0;
      }

      if (this.config.inputType != 0 && this.config.inputType != 1 && this.config.inputType != 2 && this.config.inputType != 3 && this.config.inputType != 4) {
         this.config.inputType = 0;
      }

      if (this.config.label == null) {
         this.config.label = "";
      }

      this.config.extraMode = intent.getIntExtra("", 0);
      // extraMode is normalised to exactly 0 or 1; only 1 adds the label extras in
      // putResultExtras.
      if (this.config.extraMode != 1) {
         this.config.extraMode = 0;
      }

      this.config.hint = intent.getStringExtra("mTK_setHint");
      this.config.hintTextSize = intent.getIntExtra("mTK_setHintTextSize", 0);
      this.config.maxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
      this.config.minLengthMessage = intent.getStringExtra("mTK_minLengthMessage");
      this.config.keypadMargin = intent.getIntExtra("mTK_SetKeypadMargin", 0);
      this.config.keypadTopMargin = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);
      this.config.keypadHighestTopMargin = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);
      // Margins arrive in scaled-density units and are converted to pixels here; for example 10 at
      // scaledDensity 2.0 becomes 20.
      this.config.keypadMargin = (int)((float)this.config.keypadMargin * this.scaledDensity);
      this.config.keypadTopMargin = (int)((float)this.config.keypadTopMargin * this.scaledDensity);
      this.config.keypadHighestTopMargin = (int)((float)this.config.keypadHighestTopMargin * this.scaledDensity);
      this.config.editCharReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 40);
      // The reduce rate must lie in 30 to 100. Any other value, such as 20 or 150, falls to 30,
      // not to the default of 40.
      if (this.config.editCharReduceRate < 30 || this.config.editCharReduceRate > 100) {
         this.config.editCharReduceRate = 30;
      }

      this.config.playSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);
      this.config.leftRightMargin = intent.getIntExtra("mTK_LeftRightMargin", 0);
      this.config.talkBack = intent.getBooleanExtra("mTK_UseTalkBack", false);
      this.config.buttonListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);
      this.config.speakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);
      this.config.extraFlag = intent.getBooleanExtra("", false);
      this.config.language = intent.getIntExtra("mTK_Language", 0);
      this.config.useClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);
      this.config.preventCapture = intent.getBooleanExtra("mTK_Prevent_Capture", false);
      this.config.keypadAnimation = intent.getBooleanExtra("mTK_Use_Keypad_Animation", false);
      this.config.sameKeyEncrypt = intent.getBooleanExtra("mTK_SameKeyEncrypt", true);
      this.config.numpadCancelButton = intent.getBooleanExtra("mTK_NumpadUseCancelBtn", false);
      this.config.alertTitle = intent.getStringExtra("mTK_alertdialog_title");
      this.config.disableButtonEffect = intent.getBooleanExtra("mTK_DisableButtonEffect", false);
      this.config.rsaPublicKey = intent.getStringExtra("mTK_rsa_public_key");
      this.config.qwertyHeight = intent.getFloatExtra("mTK_qwerty_height", 0.0F);
      this.config.numberHeight = intent.getFloatExtra("mTK_number_height", 0.0F);
      this.config.qwertyHorizontalHeight = intent.getFloatExtra("mTK_qwerty_horizontal_height", 0.0F);
      this.config.numberHorizontalHeight = intent.getFloatExtra("mTK_number_horizontal_height", 0.0F);
      this.config.useCustomDummy = intent.getBooleanExtra("mTK_use_custom_dummy", false);
      this.config.disableDragEffect = intent.getBooleanExtra("mTK_disable_drag_effect", false);
      this.config.shiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);
      this.config.useDummyString = intent.getStringExtra("mTK_use_dummy_string");
      // Both views are hidden until showKeypad makes them visible.
      if (this.keypadView != null) {
         this.keypadView.setVisibility(View.INVISIBLE);
      }

      if (this.container != null) {
         this.container.setVisibility(View.INVISIBLE);
      }

      // The sound is loaded only when button sounds are enabled, so soundPool stays null
      // otherwise; playKeySound checks the same flag before touching it.
      if (this.config.playSound) {
         this.loadSound(this.context);
      }

   }

   /**
    * Also records the caller's index in currentIdx. Input is cleared before the keypad is rebuilt,
    * so every opening starts with empty cipherData and dummyData.
    */
   public void showKeypad(int keypadType, int currentIdx) {
      if (this.keypadView != null && this.keypadView.keyPadType == 4) {
         Logger2.logDebug(LOG_TAG, (new StringBuilder()).insert(0, KeyedCipher.xorDecode("")).append(this.keypadView).toString());
      } else {
         Logger2.logDebug(LOG_TAG, (new StringBuilder()).insert(0, PopupWindows.decode("")).append(this.keypadView).toString());
      }

      this.keypadMode = keypadType;
      this.currentIdx = currentIdx;
      // A key set or derived in applyIntentExtras is kept; a new random key is made only when none
      // is present.
      byte[] secureKey = this.cipher.getSecureKey();
      if (secureKey == null || secureKey.length == 0) {
         this.cipher.generateSecureKey();
      }

      this.animateIn(this.container);
      if (this.container != null) {
         this.container.setVisibility(View.VISIBLE);
      }

      if (this.keypadView != null) {
         this.keypadView.setVisibility(View.VISIBLE);
      }

      this.ClearAllData();
      this.recreateKeypad(keypadType);
      this.updateFullState();
   }

   /**
    * Same sequence as the two-argument form, but currentIdx keeps its value and nothing is logged.
    */
   public void showKeypad(int keypadType) {
      this.keypadMode = keypadType;
      byte[] secureKey = this.cipher.getSecureKey();
      if (secureKey == null || secureKey.length == 0) {
         this.cipher.generateSecureKey();
      }

      this.animateIn(this.container);
      if (this.container != null) {
         this.container.setVisibility(View.VISIBLE);
      }

      if (this.keypadView != null) {
         this.keypadView.setVisibility(View.VISIBLE);
      }

      this.ClearAllData();
      this.recreateKeypad(keypadType);
      this.updateFullState();
   }

   /**
    * Only a non-negative license status lets the keypad be built. A negative status shows a toast
    * with the status number and leaves the current view as it was.
    */
   private void recreateKeypad(int keypadType) {
      LicenseManager licenseManager = new LicenseManager(this.context, this.config.licenseKey);
      int status = licenseManager.checkStatus();
      if (status < 0) {
         Toast.makeText(this.context, (new StringBuilder()).insert(0, PopupWindows.decode("")).append(status).toString(), 1).show();
      } else {
         this.keypadMode = keypadType;
         this.config.keypadType = keypadType;
         this.loadDrawables();
         if (this.keypadView != null) {
            this.keypadView.setVisibility(View.INVISIBLE);
         }

         // The arranger receives the current re-arrange preference before the view is built or
         // re-arranged.
         KeypadArranger.arrange(this.context, this.reArrangeKeypad);
         if (!this.keypadRecreate) {
            this.recycleView(this.keypadView);
            // The old view is recycled first so its bitmaps are released before a new one is
            // inflated with the current config.
            this.keypadView = new KeypadView(this.context, this.config, this.keypadRecreate, null);
            this.keypadView.setKeypadActionListener(this);
         } else if (this.keypadView != null) {
            this.keypadView.reArrangeKey();
         }

         // scaleRate is refreshed on each rebuild because the new layout may scale keys
         // differently, for example after a rotation.
         this.scaleRate = this.keypadView.getScaleRate();
         this.container.removeAllViews();
         this.container.addView(this.keypadView);
         // Clearing the flag here means a later call builds a fresh view unless the -1 key sets it
         // again.
         this.keypadRecreate = false;
         this.keypadView.setVisibility(View.VISIBLE);
         Logger2.logDebug(LOG_TAG, (new StringBuilder()).insert(0, KeyedCipher.xorDecode("")).append(keypadType).append(PopupWindows.decode("")).append(this.keypadView).toString());
      }
   }

   public void setTransKeyListener(ITransKeyActionListener listener) {
      this.actionListener = listener;
   }

   /**
    * Type 1 is Animation.RELATIVE_TO_SELF, so the group slides from one full height below its
    * position up to its place over 300 ms.
    */
   private void animateIn(ViewGroup group) {
      if (this.useAnimation && !this.disableSound) {
         AnimationSet set = new AnimationSet(true);
         Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
         animation.setDuration(300L);
         set.addAnimation(animation);
         group.startAnimation(set);
      }

   }

   /**
    * Reverse of animateIn: the group slides from its position down by one full height of itself.
    */
   private void animateOut(ViewGroup group) {
      if (this.useAnimation && !this.disableSound) {
         AnimationSet set = new AnimationSet(true);
         Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
         animation.setDuration(300L);
         set.addAnimation(animation);
         group.startAnimation(set);
      }

   }

   public void setSecureKey(byte[] key) {
      this.cipher.setSecureKey(key);
   }

   public void setOption(String hint, String maxlengthMessage) {
      this.config.hint = hint;
      this.config.maxLengthMessage = maxlengthMessage;
      this.updateFullState();
   }

   /**
    * Runs only while the keypad is on screen. Unlike showKeypad, it keeps the typed input and
    * rebuilds the keypad of the current mode so the layout fits the new orientation.
    */
   public void showKeypad_changeOrientation() {
      this.setAllKeyStates(true);
      if (this.isShown()) {
         byte[] secureKey = this.cipher.getSecureKey();
         if (secureKey == null || secureKey.length == 0) {
            this.cipher.generateSecureKey();
         }

         if (this.container != null) {
            this.container.setVisibility(View.VISIBLE);
         }

         this.recreateKeypad(this.keypadMode);
         this.updateFullState();
      }

   }

   public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) {
      this.exListener = listener;
   }

   public void setTransKeyListenerCallback(ITransKeyCallbackListener listener) {
      this.callbackListener = listener;
   }

   public byte[] getSecureKey() {
      return this.cipher.getSecureKey();
   }

   /**
    * Returns true when the press was accepted or needs no input, and false when it was refused
    * (length limit) or encryption failed. Negative key codes other than -4 (space) are accepted
    * without adding data.
    */
   private boolean handleKeyInput(KeyButton keyButton) throws NullPointerException {
      Logger2.logDebug(this.logTag, KeyedCipher.xorDecode(""));
      Logger2.logDebug(this.logTag, (new StringBuilder()).insert(0, PopupWindows.decode("")).append(this.config.maxLength).append(KeyedCipher.xorDecode("")).append(this.config.inputCount).toString());
      if (keyButton.keyCode < 0 && keyButton.keyCode != -4) {
         return true;
      } else {
         this.hideButtons();
         // At the limit, nothing is added. A message appears only when maxLengthMessage is
         // non-empty, either as a toast or through callbackListener, depending on
         // useCustomMaxAlert.
         if (this.config.maxLength <= this.config.inputCount) {
            if (this.config.maxLengthMessage == null) {
               return false;
            }

            if (this.config.maxLengthMessage.length() == 0) {
               return false;
            }

            if (!this.useCustomMaxAlert) {
               if (this.toast != null) {
                  this.toast.setText(this.config.maxLengthMessage);
               } else {
                  this.toast = Toast.makeText(this.context, this.config.maxLengthMessage, Toast.LENGTH_LONG);
               }

               // Gravity 1 is CENTER_HORIZONTAL. The toast is lifted by a tenth of the keypad
               // height; for example, height 600 gives a y offset of -60.
               int yOffset = 0 - this.keypadView.layoutMetrics.height / 10;
               this.toast.setGravity(1, 0, yOffset);
               this.toast.show();
            } else if (this.callbackListener != null) {
               this.callbackListener.maxTextSizeCallback();
            }

            return false;
         }

         // block layout: keypad type, key code, then random filler
         byte[] block = new byte[16];
         // Both values are stored with +1 and read back with -1 by refreshDummyImages; for
         // example, keypad 5 and key code 12 give block[0]=6 and block[1]=13. With sameKeyEncrypt
         // set, bytes 2 to 15 are random, so the same key encrypts differently each time;
         // otherwise they stay zero.
         block[0] = (byte)(this.keypadView.keyPadType + 1);
         block[1] = (byte)(keyButton.keyCode + 1);
         if (this.config.sameKeyEncrypt) {
            SecureRandomHelper random = SecureRandomHelper.getInstance();
            byte[] filler = new byte[14];
            random.nextBytes(filler);
            System.arraycopy(filler, 0, block, 2, 14);
         }
         // Space is always stored as keypad 5 with key index 36 (6 and 37 after the +1 offset),
         // whatever keypad is showing.
         if (keyButton.keyCode == -4) {
            block[0] = 6;
            block[1] = 37;
         }
         try {
            byte[] encrypted = this.cipher.encryptData(block, 16);
            byte[] updated;
            // The ciphertext grows one block per accepted key, assuming the cipher returns 16
            // bytes for a 16-byte input. With two keys stored, a new 48-byte array receives the
            // old 32 bytes and then the new block.
            if (this.config.inputCount > 0) {
               updated = new byte[(this.config.inputCount + 1) * 16];
               System.arraycopy(this.config.cipherData, 0, updated, 0, this.config.cipherData.length);
               System.arraycopy(encrypted, 0, updated, this.config.cipherData.length, encrypted.length);
               this.config.cipherData = updated;
            } else {
               this.config.cipherData = encrypted;
            }

            this.config.inputCount++;
         } catch (Exception e) {
            // A cipher failure ends the session through finishWith with the exception message, so
            // the listener receives mTK_errorMessage.
            this.finishWith(e.getMessage());
            Logger2.logDebug(PopupWindows.decode(""), e.getStackTrace().toString());
            return false;
         }

         this.logKey(keyButton);
         // One random printable character per accepted key keeps dummyData the same length as the
         // number of blocks; deleteLastChar and the result methods depend on that.
         char character = this.randomChar(keyButton.keyCode);
         this.config.dummyData = this.config.dummyData + character;
         // inputType 1 only hides the popup; types 0, 2, 3 and 4 record the pressed key's resource
         // name in currentKeyName.
         if (this.config.inputType != 0 && this.config.inputType != 2 && this.config.inputType != 4 && this.config.inputType != 3) {
            this.logPopupKey(keyButton);
         } else {
            this.setKeyMessage(keyButton);
         }

         // One-shot shift: after a character on shifted keypad 6 or 8, the unshifted 5 or 7
         // returns, unless shift is locked.
         if (this.config.shiftOption && !this.shiftLocked) {
            if (this.keypadView.keyPadType == 6) {
               this.recreateKeypad(5);
            } else if (this.keypadView.keyPadType == 8) {
               this.recreateKeypad(7);
            }
         }
         return true;
      }
   }

   /**
    * Key codes handled here: -9 ignored, -8 delete, -6 shift, -5 complete, -10 cancel, -1
    * re-arrange or switch keypad family, -2 symbols, -3 back from symbols; every other code goes
    * to handleKeyInput. The -5 and -10 branches return early, so updateFullState and the
    * auto-complete check below do not run for them.
    */
   @Override
   public void onKey(KeyButton kb) {
      if (kb.keyCode == -9) {
         return;
      }

      // This path reports input(1) but does not change currentIdx; BackSpace decrements it.
      if (kb.keyCode == -8) {
         deleteLastChar();

         if (exListener != null) {
            exListener.input(1);
         }
      } else if (kb.keyCode == -6) {
         toggleShift();
      } else if (kb.keyCode == -5) {
         // In auto-complete mode the complete key resets the entry instead of closing the keypad,
         // and tells exListener with input(2).
         if (autoComplete) {
            if (toast != null) {
               toast.cancel();
            }

            ClearAllData();
            updateFullState();

            if (exListener != null) {
               currentIdx += 1;
               exListener.input(2);
            }
         } else {
            // Below minLength, the keypad stays open and shows either the built-in dialog or the
            // callback. With minLength 0, any length, including none, finishes.
            if (config.minLength > 0 && config.inputCount < config.minLength) {
               if (!useCustomMinAlert) {
                  showLengthAlert();
               } else if (callbackListener != null) {
                  callbackListener.minTextSizeCallback();
               }
            } else {
               animateOut(container);
               finishWith(null);
            }

         }

         playKeySound(kb);
         return;
      } else if (kb.keyCode == -10) {
         cancelWith(null);
         return;
      } else if (kb.keyCode == -1) {
         // The flag makes recreateKeypad re-arrange the existing view instead of building a new
         // one. Without sequentialKey the same keypad type is reshuffled; with it, types 5 and 6
         // go to 7, and types 7 and 8 go to 5.
         keypadRecreate = true;

         if (config.sequentialKey == false) {
            recreateKeypad(keypadView.keyPadType);
         } else if (keypadView.keyPadType == 5 || keypadView.keyPadType == 6) {
            recreateKeypad(7);
         } else if (keypadView.keyPadType == 7 || keypadView.keyPadType == 8) {
            recreateKeypad(5);
         }
      } else if (kb.keyCode == -2) {
         // The type in use is saved so -3 can return to it. Pressing -2 while already on the
         // symbol keypad (type 9) changes nothing.
         if (config.disableSymbol == false) {
            if (keypadView.keyPadType != 9) {
               config.restoreKeypadType = keypadView.keyPadType;
               recreateKeypad(9);
            }
         } else {
            String msg = KeyedCipher.xorDecode("");
            if (config.disableSymbolMessage != null && config.disableSymbolMessage.length() > 0) {
               msg = config.disableSymbolMessage;
            }

            String closeBtnName = PopupWindows.decode("");

            // The button label defaults to one text, with language 0 and language 2 each selecting
            // their own. Other languages keep the default.
            switch (config.language) {
            case 0:
               closeBtnName = PopupWindows.decode("");
               break;
            case 2:
               closeBtnName = KeyedCipher.xorDecode("");
            }

            // Reads the alertTitle field of this class, not config.alertTitle.
            if (alertTitle.length() > 0) {
               (new AlertDialog.Builder(context)).setTitle(alertTitle).setMessage(msg)
               .setPositiveButton(closeBtnName, new SymbolDisabledTitledDialogListener(this)).show();
            } else {
               (new AlertDialog.Builder(context)).setTitle(msg)
               .setPositiveButton(closeBtnName, new SymbolDisabledDialogListener(this)).show();
            }
         }
      } else if (kb.keyCode == -3) {
         // If the symbol keypad was never opened through -2, restoreKeypadType is still 0, so type
         // 5 is used.
         if (config.restoreKeypadType == 0) {
            config.restoreKeypadType = 5;
         }

         recreateKeypad(config.restoreKeypadType);
      } else {
         // With disableSpace set, the space key is dropped before handleKeyInput, so no sound is
         // played and no state is updated.
         if (config.disableSpace && kb.keyCode == -4) {
            return;
         }

         final boolean inputSuccess = handleKeyInput(kb);

         if (inputSuccess && exListener != null) {
            currentIdx += 1;
            exListener.input(0);
         }
      }

      playKeySound(kb);
      updateFullState();

      // The check needs inputCount to equal maxLength exactly, which happens right after the key
      // that fills the last slot.
      if (autoComplete && config.maxLength == config.inputCount) {
         animateOut(container);
         finishWith(null);
      }
   }

   /**
    * Removes the last 16-byte block and the last dummy character together, keeping one character
    * per block. For example, with inputCount 3 the first 32 bytes are kept and the count drops to
    * 2. Removing the only block sets cipherData to null and inputCount to 0, the same state
    * ClearAllData leaves. An empty dummyData makes this a no-op.
    */
   private void deleteLastChar() {
      if (this.config.dummyData.length() > 0) {
         try {
            byte[] updated;
            if (this.config.inputCount > 1) {
               updated = new byte[(this.config.inputCount - 1) * 16];
               System.arraycopy(this.config.cipherData, 0, updated, 0, (this.config.inputCount - 1) * 16);
               this.config.cipherData = updated;
               --this.config.inputCount;
            } else {
               this.config.cipherData = null;
               this.config.inputCount = 0;
            }
         } catch (Exception e) {
            this.finishWith(e.getMessage());
            Logger2.logDebug(PopupWindows.decode(""), e.getStackTrace().toString());
            return;
         }

         this.config.dummyData = this.config.dummyData.substring(0, this.config.dummyData.length() - 1);
      }

   }

   /**
    * Runs even when no keypad view exists, unlike finishWith. An error message, when given, is
    * added as mTK_error 0 with mTK_errorMessage; the data extras follow in either case.
    */
   private void cancelWith(String errorMessage) {
      if (this.keypadView != null) {
         Logger2.logDebug(LOG_TAG, (new StringBuilder()).insert(0, PopupWindows.decode("")).append(this.keypadView.keyPadType).append(KeyedCipher.xorDecode("")).append(this.keypadView).toString());
      }
      this.animateOut(this.container);
      if (!this.disableSound) {
         // The container is removed from layout only when disableSound is false, the same
         // condition that gates the slide-out animation.
         this.container.setVisibility(View.GONE);
      }

      if (this.actionListener != null) {
         Intent result = new Intent();
         if (errorMessage != null && errorMessage.length() > 0) {
            result.putExtra("mTK_error", 0);
            result.putExtra("mTK_errorMessage", errorMessage);
         }

         this.putResultExtras(result);
         this.actionListener.cancel(result);
      }

   }

   /**
    * The whole body depends on a keypad view being present. Without one, the listener's done is
    * never called.
    */
   private void finishWith(String errorMessage) {
      if (this.keypadView != null) {
         Logger2.logDebug(LOG_TAG, (new StringBuilder()).insert(0, KeyedCipher.xorDecode("")).append(this.keypadView.keyPadType).append(PopupWindows.decode("")).append(this.keypadView).toString());
         this.animateOut(this.container);
         if (!this.disableSound) {
            this.container.setVisibility(View.GONE);
         }

         if (this.actionListener != null) {
            Intent result = new Intent();
            if (errorMessage != null && errorMessage.length() > 0) {
               result.putExtra("mTK_error", 0);
               result.putExtra("mTK_errorMessage", errorMessage);
            }

            this.putResultExtras(result);
            this.actionListener.done(result);
         }

      }
   }

   /**
    * Does nothing once the limit is reached; otherwise it updates the complete key through
    * updateKeyClickable.
    */
   private void updateFullState() {
      if (this.config.maxLength <= this.config.inputCount) {
         return;
      }

      this.updateKeyClickable();
   }

   /**
    * Shift lock is cleared first so a later session starts unshifted. Afterwards the arranger is
    * set back to re-arranging, whatever setReArrangeKeypad chose.
    */
   public void finishTransKey(boolean done) {
      this.shiftLocked = false;
      this.updateFullState();
      if (done) {
         this.finishWith((String)null);
      } else {
         this.cancelWith((String)null);
      }

      KeypadArranger.arrange(this.context, true);
   }

   /**
    * Decrypts each stored block to recover keypad type and key index, and resolves a drawable
    * resource name from them. With inputType 1 to 4, only the last entry gets its key image and
    * the earlier ones use inputPasswordResource; with type 0, every entry gets its key image.
    */
   private void refreshDummyImages() {
      byte[] block = new byte[16];
      if (this.config.inputCount > 0) {
         for(int index = 0; index < this.config.inputCount; ++index) {
            if (this.config.inputType != 2 && this.config.inputType != 3 && this.config.inputType != 4 && this.config.inputType != 1 || index == this.config.inputCount - 1) {
               System.arraycopy(this.config.cipherData, index * 16, block, 0, 16);
               byte[] decrypted = this.cipher.decryptData(block, 16);
               int keypadType = decrypted[0] - 1;
               int keyIndex = decrypted[1] - 1;
               int encodedKey;
               // Keypad types 4 to 9 each select their own table; any other type yields 0.
               switch (keypadType) {
               case 4:
                  encodedKey = TransKeyActivity.keyTable4[keyIndex];
                  break;
               case 5:
                  encodedKey = TransKeyActivity.keyTable5[keyIndex];
                  break;
               case 6:
                  encodedKey = TransKeyActivity.keyTable6[keyIndex];
                  break;
               case 7:
                  encodedKey = TransKeyActivity.keyTable7[keyIndex];
                  break;
               case 8:
                  encodedKey = TransKeyActivity.keyTable8[keyIndex];
                  break;
               case 9:
                  encodedKey = TransKeyActivity.keyTable9[keyIndex];
                  break;
               default:
                  encodedKey = 0;
                  break;
               }

               int keyChar = (char)TransKeyCipher.DEC_WORD(encodedKey);
               String resourceName;
               // Letters use their offset from the first letter: 'c' gives 2, so the name is
               // prefix 0 followed by 2. Uppercase letters use prefix 1 in the same way. Digits
               // use the key index itself.
               if (Character.isLowerCase((char)keyChar)) {
                  keyChar -= 97;
                  resourceName = (new StringBuilder()).insert(0, keyLabelPrefixes[0]).append(keyChar).toString();
               } else if (Character.isUpperCase((char)keyChar)) {
                  keyChar -= 65;
                  resourceName = (new StringBuilder()).insert(0, keyLabelPrefixes[1]).append(keyChar).toString();
               } else if (Character.isDigit((char)keyChar)) {
                  resourceName = (new StringBuilder()).insert(0, keyLabelPrefixes[2]).append(keyIndex).toString();
               } else if (Character.isWhitespace((char)keyChar)) {
                  resourceName = KeyedCipher.xorDecode("");
               } else if (keyIndex >= 10 && keyIndex < 21) {
                  resourceName = (new StringBuilder()).insert(0, keyLabelPrefixes[2]).append(keyIndex).toString();
               } else {
                  if (keyIndex >= 21) {
                     keyIndex -= 11;
                  }

                  resourceName = (new StringBuilder()).insert(0, keyLabelPrefixes[3]).append(keyIndex).toString();
               }

               this.currentKeyName = resourceName;
               int resId = this.context.getResources().getIdentifier(resourceName, PopupWindows.decode(""), this.context.getPackageName());
               this.context.getResources().getDrawable(resId);
            } else {
               int resId = this.context.getResources().getIdentifier(inputPasswordResource, PopupWindows.decode(""), this.context.getPackageName());
               this.context.getResources().getDrawable(resId);
            }
         }
      }

   }

   /**
    * With input present, mTK_cipherData holds the block ciphertext in hex, and mTK_cipherDataEx
    * holds a 16-byte HMAC, keyed with the session key over the lowercased hex, placed in front of
    * that hex.
    */
   private void putResultExtras(Intent result) {
      if (this.config.dummyData.length() > 0) {
         String cipherHex = TransKeyCipher.asHexString(this.config.cipherData);
         result.putExtra("mTK_cipherData", cipherHex);
         byte[] secureKey = this.cipher.getSecureKey();
         String hmacHex = TransKeyCipher.asHexString(HmacSelector.hmac(cipherHex.toLowerCase(), secureKey, 16));
         String cipherDataEx = (new StringBuilder()).insert(0, hmacHex).append(cipherHex).toString();
         result.putExtra("mTK_cipherDataEx", cipherDataEx);
         // The RSA-wrapped form is added only when a public key string was supplied and is not
         // empty.
         if (this.config.rsaPublicKey != null && !this.config.rsaPublicKey.equals("")) {
            result.putExtra("mTK_rsa_data_format", this.encryptWithRsa(cipherDataEx, secureKey));
         }

         // pad the cipher data up to maxLength with encrypted empty blocks
         if (this.config.inputCount > 0 && this.config.inputCount < this.config.maxLength) {
            int padCount = this.config.maxLength - this.config.inputCount;

            for(int i = 0; i < padCount; ++i) {
               byte[] block = new byte[16];
               block[0] = 0;
               block[1] = 0;
               if (this.config.sameKeyEncrypt) {
                  SecureRandomHelper random = SecureRandomHelper.getInstance();
                  byte[] filler = new byte[14];
                  random.nextBytes(filler);
                  System.arraycopy(filler, 0, block, 2, 14);
               } else {
                  System.arraycopy(new byte[]{}, 0, block, 2, 14);
               }

               String blockHex = Utils.byteArrayToHex(this.cipher.encryptData(block, 16));
               cipherHex = (new StringBuilder()).insert(0, cipherHex).append(blockHex).toString();
            }
         }

         // The padded value gets its own HMAC over the extended hex. mTK_dataLength still reports
         // the real inputCount, not the padded count.
         String paddedHmacHex = TransKeyCipher.asHexString(HmacSelector.hmac(cipherHex.toLowerCase(), secureKey, 16));
         result.putExtra("mTK_cipherDataExPadding", (new StringBuilder()).insert(0, paddedHmacHex).append(cipherHex).toString());
         result.putExtra("mTK_dummyData", this.config.dummyData);
         result.putExtra("mTK_secureKey", this.cipher.getSecureKey());
         result.putExtra("mTK_dataLength", this.config.inputCount);
         // Puts a prefix, the session key in hex and the unpadded ciphertext hex into one string.
         result.putExtra("mTK_secureData", (new StringBuilder()).insert(0, PopupWindows.decode("")).append(TransKeyCipher.asHexString(this.cipher.getSecureKey())).append(TransKeyCipher.asHexString(this.config.cipherData)).toString());
         if (this.config.extraMode == 1) {
            String label = this.randomLabel();
            String labelHmacHex = TransKeyCipher.asHexString(HmacSelector.hmac(label.toLowerCase(), secureKey, 16));
            result.putExtra("", label);
            result.putExtra("", (new StringBuilder()).insert(0, labelHmacHex).append(label).toString());
         }
      } else {
         // With no input, every data extra is empty or 0, but the session key is still returned.
         result.putExtra("mTK_cipherData", "");
         result.putExtra("mTK_secureKey", this.cipher.getSecureKey());
         result.putExtra("mTK_dummyData", "");
         result.putExtra("mTK_dataLength", 0);
         result.putExtra("mTK_secureData", "");
         result.putExtra("mTK_cipherDataEx", "");
         if (this.config.extraMode == 1) {
            byte[] secureKey = this.cipher.getSecureKey();
            String label = this.randomLabel();
            String labelHmacHex = TransKeyCipher.asHexString(HmacSelector.hmac(label.toLowerCase(), secureKey, 16));
            result.putExtra("", label);
            result.putExtra("", (new StringBuilder()).insert(0, labelHmacHex).append(label).toString());
         }
      }

   }

   /**
    * nextInt(93) gives 0 to 92, so the result is a printable ASCII character from 33 to 125. If
    * the random algorithm is unavailable, the result is 0.
    */
   private char randomChar(int keyCode) {
      try {
         SecureRandom random = SecureRandom.getInstance(KeyedCipher.xorDecode(""));
         return (char)(random.nextInt(93) + 33);
      } catch (NoSuchAlgorithmException e) {
         Logger2.logDebug(PopupWindows.decode(""), e.getStackTrace().toString());
         return 0;
      }
   }

   /**
    * Keypad types 5 and 7 switch to their shifted types 6 and 8. Without shiftOption, pressing
    * shift on a shifted type goes straight back. With shiftOption, the first press from 6 or 8
    * locks shift and stays on the shifted type, and the next press unlocks and returns. capsLock
    * is set only for the 5/6 pair.
    */
   private void toggleShift() {
      switch(this.keypadView.keyPadType) {
      case 5:
         this.recreateKeypad(6);
         break;
      case 6:
         if (this.config.shiftOption) {
            if (!this.shiftLocked) {
               this.shiftLocked = true;
               this.config.capsLock = true;
               this.recreateKeypad(6);
            } else {
               this.shiftLocked = false;
               this.config.capsLock = false;
               this.recreateKeypad(5);
            }
         } else {
            this.recreateKeypad(5);
         }
         break;
      case 7:
         this.recreateKeypad(8);
         break;
      case 8:
         if (this.config.shiftOption) {
            if (!this.shiftLocked) {
               this.shiftLocked = true;
               this.recreateKeypad(8);
            } else {
               this.shiftLocked = false;
               this.recreateKeypad(7);
            }
         } else {
            this.recreateKeypad(7);
         }
      }

   }

   /**
    * Any popup left from an earlier key is hidden first. No new popup appears once the input is
    * full, matching handleKeyInput, which refuses further keys.
    */
   @Override
   public void onDrawPopup(KeyButton keyButton) {
      this.computeVisibleTop();
      this.hideButtons();
      if (keyButton != null) {
         if (this.config.maxLength <= this.config.inputCount) {
            return;
         }

         int keyCode = keyButton.keyCode;
         String keyName = this.currentKeyName = ITranskeyCommon.getKeyName(this.keypadView.keyPadType, keyCode);
         this.drawKeyButtons(this.resources.getIdentifier(keyName, KeyedCipher.xorDecode(""), this.context.getPackageName()), keyButton);
      }

   }

   /**
    * A non-empty prefix gets a fixed separator appended. A null or empty prefix leaves
    * navImagePrefix empty.
    */
   public void setCustomNaviImagePrefix(String prefix) {
      if (prefix != null && prefix.length() != 0) {
         this.navImagePrefix = (new StringBuilder()).insert(0, prefix).append(PopupWindows.decode("")).toString();
      } else {
         this.navImagePrefix = "";
      }

   }

   /**
    * inputType 1 takes this path, which only logs and hides the popup, so no key image name is
    * recorded.
    */
   private void logPopupKey(KeyButton kb) {
      Logger2.logDebug(this.logTag, KeyedCipher.xorDecode(""));
      this.hideButtons();
   }

   /**
    * Delegates to setCustomNaviImagePrefix.
    */
   public void setCustumNaviImagePrefix(String prefix) {
      this.setCustomNaviImagePrefix(prefix);
   }

   /**
    * Runs once per instance; later changes to the window frame, such as a hidden status bar, are
    * not picked up.
    */
   private void computeVisibleTop() {
      if (!this.visibleTopComputed) {
         this.visibleTopComputed = true;
         Rect frame = new Rect();
         this.window.getDecorView().getWindowVisibleDisplayFrame(frame);
         this.topOffset = frame.top;
      }
   }

   private void setKeyMessage(KeyButton kb) {
      int keyCode = kb.keyCode;
      currentKeyName = ITranskeyCommon.getKeyName(keypadView.keyPadType, keyCode);
   }

   /**
    * Supplies the label used for the extraMode 1 extras; its HMAC is built in putResultExtras.
    */
   private String randomLabel() {
      return ITranskeyCommon.getCommonText(this.context);
   }

   // shows the key background popup (tag 0) and the key image above it (tag 1)
   private void drawKeyButtons(int keyImageRes, KeyButton kb) {
      // While a height offset is set, the numpad shows no popup at all.
      if (this.getHeightOffset() != 0 && this.keypadView.keyPadType == 4) {
         return;
      }

      int centerX = kb.centerX;
      int top = kb.top;
      int align = kb.keyType;
      Drawable background;
      // Background by key: the numpad uses its own drawable, keyType 0 uses the default, keyType
      // 10 (space) uses the space drawable, and every other keyType uses the dummy drawable.
      if (this.keypadView.keyPadType == 4) {
         background = this.numpadDrawable;
      } else if (align != 0) {
         if (align != 10) {
            background = this.dummyDrawable;
         } else {
            background = this.spaceDrawable;
         }
      } else {
         background = this.defaultDrawable;
      }

      int childCount = this.buttonLayer.getChildCount();
      Button popup = null;
      if (childCount > 0) {
         for(int i = 0; i < childCount; ++i) {
            View childView = this.buttonLayer.getChildAt(i);
            Object tag = childView.getTag();
            // Reuses the existing background popup if the overlay already holds one, so repeated
            // presses move one Button rather than adding new ones.
            if (tag != null && (Integer)tag == 0) {
               popup = (Button)childView;
               popup.setVisibility(View.VISIBLE);
            }
         }
      }

      if (popup == null) {
         popup = new Button(this.context);
         popup.setTag(0);
      }

      if (background == null) {
         return;
      }
      popup.setBackgroundDrawable(background);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      int intrinsicWidth = background.getIntrinsicWidth();
      int intrinsicHeight = background.getIntrinsicHeight();
      float scale = this.scaleRate;
      int width = (int)((float)intrinsicWidth * scale);
      int height = (int)((float)intrinsicHeight * scale);
      // The popup rises so 80 percent of its height sits above the key's top. For example, top
      // 900, height 100, topOffset 50 and offset 0 give 900 - 80 - 50 = 770.
      int topMargin = top - (int)((double)height * 0.8) - this.topOffset + this.getHeightOffset();
      // keyType 0 aligns the popup with the key's left edge and keyType 10 with its right edge.
      // Other keys center it: centerX 300 and width 80 give left 260.
      int left = align == 0 ? kb.left : (align == 10 ? kb.right - width : centerX - width / 2);
      // On the numpad, the popup covers the key at its own position and no key image is drawn over
      // it.
      if (this.keypadView.keyPadType == 4) {
         int numpadLeft = kb.left;
         int numpadTop = top - this.topOffset;
         params.width = width;
         params.height = height;
         params.setMargins(numpadLeft, numpadTop, 0, 0);
         // childCount 0 means the popup was just created and must be added; otherwise the existing
         // one is only repositioned.
         if (childCount == 0) {
            this.buttonLayer.addView(popup, params);
            return;
         }
         popup.setLayoutParams(params);
         return;
      }

      int leftMargin = left - this.getLeftOffset();
      params.width = width;
      params.height = height;
      params.setMargins(leftMargin, topMargin, 0, 0);
      if (childCount == 0) {
         this.buttonLayer.addView(popup, params);
      } else {
         popup.setLayoutParams(params);
      }

      int imageChildCount = this.buttonLayer.getChildCount();
      Button keyImage = null;
      if (imageChildCount > 0) {
         for(int i = 0; i < imageChildCount; ++i) {
            View childView = this.buttonLayer.getChildAt(i);
            Object tag = childView.getTag();
            if (tag != null && (Integer)tag == 1) {
               keyImage = (Button)childView;
               keyImage.setVisibility(View.VISIBLE);
            }
         }
      }

      if (keyImage == null) {
         keyImage = new Button(this.context);
         keyImage.setTag(1);
      }

      RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      Drawable image = this.resources.getDrawable(keyImageRes);
      keyImage.setBackgroundDrawable(image);
      // The key image is drawn at 1.5 times its intrinsic size, then scaled by scaleRate like the
      // background.
      int enlargedWidth = (int)((double)image.getIntrinsicWidth() * 1.5);
      int imageIntrinsicHeight = image.getIntrinsicHeight();
      float imageScale = this.scaleRate;
      int imageWidth = (int)((float)enlargedWidth * imageScale);
      imageParams.width = imageWidth;
      imageParams.height = (int)((float)((int)((double)imageIntrinsicHeight * 1.5)) * imageScale);
      double widthRate;
      double shiftRate;
      double heightRate;
      // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which uses its own width, shift and
      // height ratios.
      if (this.context.getResources().getConfiguration().orientation == 2) {
         widthRate = 0.7D;
         shiftRate = 0.3D;
         heightRate = 1.1D;
      } else {
         shiftRate = 0.38D;
         heightRate = 1.5D;
         widthRate = 0.65D;
      }

      int offsetX;
      // The image is centered across the full popup width on dummy and numpad backgrounds, and
      // across a fraction of it on default and space keys. For example, portrait with width 100
      // and image width 60 gives (int)(65 - 60) / 2 = 2.
      if (background != this.defaultDrawable && background != this.spaceDrawable) {
         offsetX = (width - imageWidth) / 2;
      } else {
         offsetX = (int)((double)width * widthRate - (double)imageWidth) / 2;
      }

      // The vertical offset comes from the width difference; with width 100 and image width 60 it
      // is 20, which the portrait ratio raises to 30. On space keys the image is also moved right
      // by shiftRate times the width.
      int offsetY = (width - imageWidth) / 2;
      imageParams.setMargins(background == this.spaceDrawable ? leftMargin + offsetX + (int)((double)width * shiftRate) : leftMargin + offsetX, topMargin + (int)((double)offsetY * heightRate), 0, 0);
      if (imageChildCount == 1) {
         this.buttonLayer.addView(keyImage, imageParams);
         return;
      }
      keyImage.setLayoutParams(imageParams);
   }

   /**
    * All four popup backgrounds are looked up by name in the host app's package, so the host must
    * ship these resources. If the first dummy name is not found (id 0), a second name is tried.
    */
   private void loadDrawables() {
      String packageName = this.context.getPackageName();
      int numpadId = this.resources.getIdentifier(PopupWindows.decode(""), KeyedCipher.xorDecode(""), packageName);
      this.numpadDrawable = this.resources.getDrawable(numpadId);
      // A custom numpad height applies only outside landscape, where the numpad background is
      // stretched to match.
      if (this.resources.getConfiguration().orientation != 2 && this.config.numberHeight != 0.0F) {
         this.numpadDrawable = this.scaleDrawable(this.numpadDrawable);
      }

      int defaultId = this.resources.getIdentifier(PopupWindows.decode(""), KeyedCipher.xorDecode(""), packageName);
      this.defaultDrawable = this.resources.getDrawable(defaultId);
      int dummyId = this.resources.getIdentifier(PopupWindows.decode(""), KeyedCipher.xorDecode(""), packageName);
      int resolvedDummyId = dummyId == 0 ? this.resources.getIdentifier(PopupWindows.decode(""), KeyedCipher.xorDecode(""), packageName) : dummyId;
      this.dummyDrawable = this.resources.getDrawable(resolvedDummyId);
      int spaceId = this.resources.getIdentifier(PopupWindows.decode(""), KeyedCipher.xorDecode(""), packageName);
      this.spaceDrawable = this.resources.getDrawable(spaceId);
   }

   /**
    * Keeps the width and multiplies the height by numberHeight without filtering; for example, a
    * 200-pixel height at 1.2 becomes 240. The drawable must be a BitmapDrawable for the cast to
    * work.
    */
   private Drawable scaleDrawable(Drawable drawable) {
      Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), Math.round((float)bitmap.getHeight() * this.config.numberHeight), false);
      return new BitmapDrawable(this.resources, scaled);
   }

   /**
    * Unlike topOffset, this value is read again from the window on every call.
    */
   private int getLeftOffset() {
      Rect frame = new Rect();
      this.window.getDecorView().getWindowVisibleDisplayFrame(frame);
      return frame.left;
   }

   /**
    * The view tree is recycled recursively before a garbage collection is requested, so its
    * bitmaps can be freed before the next keypad is built.
    */
   private void recycleView(View view) {
      RecycleUtils.recursiveRecycle(view);
      System.gc();
   }

   private void showLengthAlert() {
      // The default text starts with the minLength number; a non-empty minLengthMessage replaces
      // it entirely.
      String message = this.config.minLength + KeyedCipher.xorDecode("");
      if (this.config.minLengthMessage != null && this.config.minLengthMessage.length() > 0) {
         message = this.config.minLengthMessage;
      }

      String closeBtnName = PopupWindows.decode("");
      switch(this.config.language) {
      case 0:
         closeBtnName = PopupWindows.decode("");
         break;
      case 2:
         closeBtnName = KeyedCipher.xorDecode("");
      }

      if (this.alertTitle != null && this.alertTitle.length() > 0) {
         (new AlertDialog.Builder(this.context)).setTitle(this.alertTitle).setMessage(message).setPositiveButton(closeBtnName, new MinLengthTitledDialogListener(this)).show();
      } else {
         (new AlertDialog.Builder(this.context)).setTitle(message).setPositiveButton(closeBtnName, new MinLengthDialogListener(this)).show();
      }

   }

   /**
    * Each character is a lowercase letter or a single digit, chosen 50/50; a length of 0 or less
    * gives an empty string.
    */
   private String randomString(int length) {
      SecureRandomHelper random = SecureRandomHelper.getInstance();
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < length; ++i) {
         if (random.nextBoolean()) {
            buffer.append((char)(random.nextInt(26) + 97));
         } else {
            buffer.append(random.nextInt(10));
         }
      }

      return buffer.toString();
   }

   /**
    * Public counterpart of the complete key without auto-complete: it enforces minLength the same
    * way and plays the key sound through a temporary KeyButton with code -5.
    */
   public void done() {
      if (this.config.minLength > 0 && this.config.inputCount < this.config.minLength) {
         if (!this.useCustomMinAlert) {
            this.showLengthAlert();
         } else if (this.callbackListener != null) {
            this.callbackListener.minTextSizeCallback();
         }
      } else {
         this.animateOut(this.container);
         this.finishWith((String)null);
      }

      this.playKeySound(new KeyButton(this.context, -5));
   }

   // length-prefixed layout: key length, RSA-encrypted key, random filler up to 256, data length, data
   private String encryptWithRsa(String data, byte[] secureKey) {
      try {
         // The public key is read as Base64 X.509 data, and mode 1 is Cipher.ENCRYPT_MODE, so the
         // session key is what gets encrypted.
         PublicKey publicKey = KeyFactory.getInstance(KeyedCipher.xorDecode("")).generatePublic(new X509EncodedKeySpec(Base64.decode(this.config.rsaPublicKey, 0)));
         Cipher rsaCipher = Cipher.getInstance(PopupWindows.decode(""));
         rsaCipher.init(1, publicKey);
         byte[] encryptedKey = rsaCipher.doFinal(secureKey);
         String encodedKey = String.format(KeyedCipher.xorDecode(""), Base64.encodeToString(encryptedKey, 0)).replace(PopupWindows.decode(""), "");
         // The filler brings the encoded key plus filler to 256 characters; for example, a
         // 172-character encoded key gets 84 filler characters.
         String filler = this.randomString(256 - encodedKey.length());
         String keyLength = String.valueOf(encodedKey.length());
         String dataLength = String.valueOf(data.length());
         int keyLengthDigits = keyLength.length();
         int dataLengthDigits = dataLength.length();

         // One fixed prefix is added per missing digit, so each length field reaches four digits;
         // for example, 172 gets one prefix.
         for(int i = 0; i < 4 - keyLengthDigits; ++i) {
            keyLength = (new StringBuilder()).insert(0, KeyedCipher.xorDecode("")).append(keyLength).toString();
         }

         for(int i = 0; i < 4 - dataLengthDigits; ++i) {
            dataLength = (new StringBuilder()).insert(0, PopupWindows.decode("")).append(dataLength).toString();
         }

         return (new StringBuilder()).insert(0, keyLength).append(encodedKey).append(filler).append(dataLength).append(data).toString();
      } catch (Exception e) {
         e.printStackTrace();
         // On any failure, the exception message is returned as the result, so the RSA extra then
         // holds that text.
         return e.getMessage();
      }
   }

   /**
    * The arranger is updated at once, and the stored flag is passed again on each recreateKeypad.
    */
   public void setReArrangeKeypad(boolean reArrangeKeypad) {
      this.reArrangeKeypad = reArrangeKeypad;
      KeypadArranger.arrange(this.context, reArrangeKeypad);
   }

   /**
    * Plays only when the ringer is in normal mode (not silent or vibrate), sounds are enabled and
    * a sound id was loaded.
    */
   private void playKeySound(KeyButton kb) {
      if (((AudioManager)this.context.getSystemService(KeyedCipher.xorDecode(""))).getRingerMode() == AudioManager.RINGER_MODE_NORMAL && this.config.playSound) {
         Logger2.logDebug(PopupWindows.decode(""), KeyedCipher.xorDecode(""));
         if (this.soundId != 0) {
            this.soundPool.play(this.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
         }
      }

   }

   /**
    * Reads two hex characters per byte, high nibble first, so the input must have even length. For
    * example, "0aff" gives {10, -1}.
    */
   public byte[] toByteArray(String hex) {
      int length = hex.length();
      byte[] bytes = new byte[length / 2];

      for(int i = 0; i < length; i += 2) {
         byte value = (byte)((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
         bytes[i / 2] = value;
      }

      return bytes;
   }

   /**
    * Disables the complete key on non-numpad keypads exactly when the input is full, and enables
    * it otherwise.
    */
   private void updateKeyClickable() {
      KeypadView keypadView = this.keypadView;
      if (keypadView != null && this.config != null) {
         if (keypadView.keyPadType != 4 && this.config.maxLength == this.config.inputCount) {
            KeyButton completeButton = keypadView.getCompleteKey();
            if (completeButton != null) {
               completeButton.setClickable(false);
            }
         } else {
            KeyButton completeButton = keypadView.getCompleteKey();
            if (completeButton != null) {
               completeButton.setClickable(true);
            }
         }
      }

   }

   /**
    * Derives a 16-byte key with HmacSHA1 as the PBKDF2 function, an empty salt and 1024
    * iterations.
    */
   public byte[] generateKey(byte[] password) throws GeneralSecurityException {
      final byte[] emptySalt = new byte[0];
      final int defaultIterations = 1024;
      final int defaultDerivedKeyLength = 16;
      byte[] derived = Pbkdf2.derive("HmacSHA1", password, emptySalt, defaultIterations, defaultDerivedKeyLength);
      return derived;
   }

   private void loadSound(Context context) {
       // Allows up to five streams on stream type 3 (AudioManager.STREAM_MUSIC) with quality 0. If
       // the sound resource is not found, soundId stays 0.
       this.soundPool = new SoundPool(5, 3, 0);
       int resId = this.context
           .getResources()
           .getIdentifier(KeyedCipher.xorDecode(""), PopupWindows.decode(""), context.getPackageName());
       if (resId != 0) {
           this.soundId = this.soundPool.load(context, resId, 1);
       }
   }

   /**
    * Public delete used by the host. Unlike the -8 key, it also decrements currentIdx before
    * notifying exListener.
    */
   public void BackSpace() {
      this.deleteLastChar();
      if (this.exListener != null) {
         --this.currentIdx;
         this.exListener.input(1);
      }

   }

   /**
    * Delegates to View.isShown, which is true only when the keypad view and all its ancestors are
    * visible and attached.
    */
   public boolean isShown() {
      if (this.keypadView != null) {
         return this.keypadView.isShown();
      }

      return false;
   }

   /**
    * Every overlay child is set to GONE; drawKeyButtons makes the reused ones visible again.
    */
   private void hideButtons() {
      int childCount = this.buttonLayer.getChildCount();
      Logger2.logDebug(this.logTag, (new StringBuilder()).insert(0, KeyedCipher.xorDecode("")).append(childCount).toString());

      for(int i = 0; i < childCount; ++i) {
         Logger2.logDebug(this.logTag, PopupWindows.decode(""));
         this.buttonLayer.getChildAt(i).setVisibility(View.GONE);
      }

   }

   public int getInputLength() {
      return this.config.inputCount;
   }

   public void cancel() {
      this.cancelWith((String)null);
   }

   /**
    * Same derivation as the single-argument form, but with the caller's salt and iteration count.
    */
   public byte[] generateKey(byte[] passwordBytes, byte[] saltBytes, int iterations) throws GeneralSecurityException {
      final byte[] password = passwordBytes;
      final byte[] salt = saltBytes;
      final int itr = iterations;
      final int defaultDerivedKeyLength = 16;
      byte[] derived = Pbkdf2.derive("HmacSHA1", password, salt, itr, defaultDerivedKeyLength);
      return derived;
   }

   /**
    * measure(0, 0) passes UNSPECIFIED specs, so the height is the keyboard container's natural
    * height, not its laid-out height.
    */
   public int getCurrentKeypadHeight() {
      this.keypadView.measure(0, 0);
      return this.keypadView.keyboardContainer.getMeasuredHeight();
   }

   /**
    * Resets only the input state; the session key and keypad stay as they are.
    */
   public void ClearAllData() {
      this.config.cipherData = null;
      this.config.inputCount = 0;
      this.config.dummyData = "";
      this.updateFullState();
   }

   /**
    * Recycles the view's resources but keeps the reference, so showKeypad must rebuild before the
    * keypad is used again.
    */
   public void clearKeypad() {
      this.recycleView(this.keypadView);
   }

   public int getCurrentIdx() {
      return this.currentIdx;
   }

   private void logKey(KeyButton kb) {
      if (!this.config.playSound) {
         Logger2.logDebug(KeyedCipher.xorDecode(""), PopupWindows.decode(""));
      }

   }

   public void setReArrangeKeapad(boolean reArrangeKeypad) {
      this.setReArrangeKeypad(reArrangeKeypad);
   }

   /**
    * Builds the same HMAC-plus-padded-hex form as mTK_cipherDataExPadding, but its filler is
    * always random, whatever sameKeyEncrypt says, so each call gives different padding. It returns
    * an empty string when nothing has been typed.
    */
   public String getCipherDataExWithPadding() {
      StringBuffer result = new StringBuffer();
      if (this.config.dummyData.length() > 0) {
         StringBuffer cipherHex = new StringBuffer();
         cipherHex.append(TransKeyCipher.asHexString(this.config.cipherData));
         byte[] secureKey = this.cipher.getSecureKey();
         if (this.config.inputCount > 0 && this.config.inputCount < this.config.maxLength) {
            int padCount = this.config.maxLength - this.config.inputCount;

            for(int i = 0; i < padCount; ++i) {
               byte[] block = new byte[16];
               block[0] = 0;
               block[1] = 0;
               SecureRandomHelper random = SecureRandomHelper.getInstance();
               byte[] filler = new byte[14];
               random.nextBytes(filler);
               System.arraycopy(filler, 0, block, 2, 14);
               String blockHex = Utils.byteArrayToHex(this.cipher.encryptData(block, 16));
               cipherHex.append(blockHex);
            }
         }

         result.append(TransKeyCipher.asHexString(HmacSelector.hmac(cipherHex.toString().toLowerCase(), secureKey, 16))).append(cipherHex);
      }

      return result.toString();
   }

   private int getHeightOffset() {
      return this.heightOnKeypress;
   }

   /**
    * Returns null, not an empty string, when nothing has been typed.
    */
   public String getCipherDataEx() {
      StringBuffer buffer;
      if (this.config.dummyData.length() > 0) {
         String cipherHex = TransKeyCipher.asHexString(this.config.cipherData);
         byte[] secureKey = this.cipher.getSecureKey();
         String hmacHex = TransKeyCipher.asHexString(HmacSelector.hmac(cipherHex.toLowerCase(), secureKey, 16));
         buffer = new StringBuffer();
         buffer.append(hmacHex).append(cipherHex);
      } else {
         buffer = null;
      }

      if (buffer != null) {
         return buffer.toString();
      }

      return null;
   }

   /**
    * Also returns null with no input.
    */
   public String getCipherData() {
      String cipherHex = null;
      if (this.config.dummyData.length() > 0) {
         cipherHex = TransKeyCipher.asHexString(this.config.cipherData);
      }

      return cipherHex;
   }

   /**
    * Needs a keypad view, so it must come after showKeypad.
    */
   public void setCompleteBtnHide(boolean hide) {
      this.keypadView.setCompleteHidden(hide);
   }

   public void setHeightOnKeypress(int height) {
      Logger2.logDebug(KeyedCipher.xorDecode(""), (new StringBuilder()).insert(0, PopupWindows.decode("")).append(height).append(KeyedCipher.xorDecode("")).append(this).toString());
      this.heightOnKeypress = height;
   }

   /**
    * The loop bound of 5 matches the size of keyStates set in the constructor.
    */
   private void setAllKeyStates(boolean state) {
      for(int i = 0; i < 5; ++i) {
         this.keyStates[i] = state;
      }

   }

   static {
      // The prefix table is filled once for all instances; refreshDummyImages reads entries 0 to
      // 3.
      keyLabelPrefixes = new String[]{KeyedCipher.xorDecode(""), PopupWindows.decode(""), KeyedCipher.xorDecode(""), PopupWindows.decode(""), KeyedCipher.xorDecode("")};
      autoComplete = false;
   }
}
