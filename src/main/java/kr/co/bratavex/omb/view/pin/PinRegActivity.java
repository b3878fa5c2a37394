/*
 * Collects a six-digit PIN on a secure on-screen keypad and, depending on an integer mode from the
 * launching intent, registers, changes, resets, verifies or authenticates with it. onCreate reads
 * the extras, sets the texts for the mode and asks AuthSessionManager to check the session. The
 * keypad is built only when onValueReceived calls initTransKey, and setReceivedValue should run
 * before that so its value goes into the keypad. Keypad callbacks redraw the dots and fill two
 * buffer slots in the view model: slot 0 for the first entry and slot 1 for the confirmation. A
 * match passes the cipher text to AuthSessionManager or SecureHelper, and a mismatch raises a
 * retry counter whose observer clears the slots.
 */
package kr.co.bratavex.omb.view.pin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.LinkHelper;
import com.ai.obf.SecureHelper;
import com.ai.ui.PinRegHandler;
import com.quarira.transkey.Global;
import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.ITransKeyActionListenerEx;
import com.quarira.transkey.ITransKeyCallbackListener;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.TransKeyCtrl;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.Executors;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.PtctEvtTimeArea;
import kr.co.bratavex.omb.databinding.ActivityPinRegBinding;
import kr.co.bratavex.omb.nftf.docu.DocuStrings;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

public class PinRegActivity extends BaseActivity
        implements ITransKeyActionListener, ITransKeyActionListenerEx, ITransKeyCallbackListener {
    ActivityPinRegBinding binding;
    /**
     * Holds the LiveData that observeViewModel watches (two retry counters and two message texts)
     * and the three two-slot buffers written by storeBuffers.
     */
    PinViewModel viewModel;

    /**
     * Stays null until initTransKey runs, and showKeypad dereferences it, so the keypad callbacks
     * depend on initTransKey having succeeded.
     */
    TransKeyCtrl transKeyCtrl;
    /**
     * Passed to registerPin on the first entry in mode 24593.
     */
    String userKey;
    /**
     * Chooses the flow: 16404 and 16408 take an entry and a confirmation, 16409 takes one entry to
     * verify, and 24593 to 24595 go through handleResult; any other value, including the default
     * 0, gets the default register texts and no PIN handling in done.
     */
    int mode;

    private String savedPin;
    /**
     * Sent to the keypad as bytes by startTransKeyInput and set from outside through
     * setReceivedValue.
     */
    String secureInput;

    private String intentToken;
    private boolean fromAuth;

    private final int pinLength = 6;
    private final int dotCount = 6;

    /**
     * Starts the strings empty rather than null, so later string use needs no null checks; the
     * handler field initializer runs before this body.
     */
    public PinRegActivity() {
        this.userKey = "";
        this.mode = 0;
        this.savedPin = "";
        this.secureInput = "";
        this.intentToken = "";
        this.tempValue = "";
        this.viewModel = new PinViewModel();
        this.transKeyCtrl = null;
        this.minLengthMessage = null;
        this.maxLengthMessage = null;
    }
    /**
     * Registered with AuthSessionManager in onCreate so the session manager's results reach this
     * activity.
     */
    Handler handler = new PinRegHandler(this);
    private String tempValue;
    /**
     * Both length messages are filled in by buildIntent and shown by minTextSizeCallback and
     * maxTextSizeCallback.
     */
    String minLengthMessage;
    String maxLengthMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_reg);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        // FLAG_SECURE keeps the PIN screen out of screenshots and screen recordings.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().getDecorView().setSystemUiVisibility(9472);

        // Edge-to-edge handling is applied only from API 35 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LinkHelper.applyEdgeToEdge(getWindow(), findViewById(android.R.id.content), true);
        }

        // The handler is registered before initSecureSession calls AuthSessionManager.
        AuthSessionManager.getInstance().setHandler(handler);

        observeViewModel();

        // When an extra is missing, the constructor defaults stay: userKey "", mode 0, intentToken
        // "".
        if (getIntent().hasExtra("")) {
            this.userKey = getIntent().getStringExtra("");
        }

        if (getIntent().hasExtra("")) {
            this.mode = getIntent().getIntExtra("", 0);
        }

        if (getIntent().hasExtra("")) {
            this.intentToken = getIntent().getStringExtra("");
        }

        // fromAuth stays false unless the launching intent carries the extra.
        this.fromAuth = false;
        if (getIntent().hasExtra(DocuStrings.decode((Object) ""))) {
            this.fromAuth = getIntent().getBooleanExtra(PtctEvtTimeArea.decodeXorString(""), false);
        }

        // setupScreen needs mode to be set first, because its texts depend on it.
        setupScreen();
        initSecureSession();
        // Both counters start at 0 through posted values; with 0, the tryRegCount observer does
        // nothing (0 is not 3 or more) and the tryAuthCount observer also does nothing (0 is not
        // above 0).
        viewModel.tryRegCount.postValue(0);
        viewModel.tryAuthCount.postValue(0);
    }

    /**
     * Shows the texts for the current mode and six empty dots; updateView calls it again from
     * outside.
     */
    final void setupScreen() {
        setupModeViews();
        updateDots(0);
    }

    @Override
    public void onBackPressed() {
        // Back is handled the same way as the close button: a cancelled result and finish.
        closeScreen();
    }

    private void observeViewModel() {
        // The tryRegCount value means: 0 does nothing; 1 or 2 shows the mismatch error and clears
        // only slot 1, so the next entry is compared again against the kept slot 0; 3 or more
        // clears both slots, returns to the first-entry prompt and posts 0, which re-enters this
        // observer harmlessly.
        this.viewModel.tryRegCount.observe(this, integer -> {
            if (this.viewModel.tryRegCount.getValue() <= 0 || this.viewModel.tryRegCount.getValue() >= 3) {
                int tryAuthCount = this.viewModel.tryRegCount.getValue();
                if (tryAuthCount >= 3) {
                    this.viewModel.msg.postValue(getString(R.string.message_password_register_input));
                    this.viewModel.errMsg.postValue(getString(R.string.dialog_password_not_equal_input_again));
                    updateDots(0);
                    storeBuffers(0, "", "", "");
                    storeBuffers(1, "", "", "");
                    this.viewModel.tryRegCount.postValue(0);
                }
            } else {
                // Mode 24593 uses its own mismatch text, and every other mode uses the shared one.
                if (this.mode == 24593) {
                    this.viewModel.errMsg.postValue(PtctEvtTimeArea.decodeXorString(""));
                } else {
                    this.viewModel.errMsg.postValue(getString(R.string.message_password_not_equal));
                }

                updateDots(0);
                storeBuffers(1, "", "", "");
            }
        });

        // From 5 failures on, a dialog with AuthFailListener is shown; for 1 to 4 the error line
        // is built from the current count and the limit 5, for example 2 gives a message
        // containing 2 and 5.
        this.viewModel.tryAuthCount.observe(this, integer -> {
            int tryAuthCount = this.viewModel.tryAuthCount.getValue();
            if (tryAuthCount >= 5) {
                AlertDialogHelper.show(this, AppConfig.isMydata() ? this.mContext.getString(R.string.dialog_password_auth_fail_mydata) : this.mContext.getString(R.string.dialog_password_auth_fail), 2, new AuthFailListener(this));
            } else if (this.viewModel.tryAuthCount.getValue() > 0) {
                // Modes 24594 and 24595 leave out the leading auth-input-again text.
                if (mode != 24594 && mode != 24595) {
                    this.viewModel.errMsg.postValue(getString(R.string.message_password_auth_input_again) + PtctEvtTimeArea.decodeXorString("") + this.viewModel.tryAuthCount.getValue() + "" + 5 + DocuStrings.decode((Object) ""));
                } else {
                    this.viewModel.errMsg.postValue(PtctEvtTimeArea.decodeXorString("") + this.viewModel.tryAuthCount.getValue() + "" + 5 + DocuStrings.decode((Object) ""));
                }
            }
        });

        // The msg value only selects a layout and is not itself displayed: blank clears tvMsg, the
        // register-prompt string shows the three first-entry texts with tvMsg2 hidden, and any
        // other non-blank value shows the confirmation texts with tvMsg2 visible.
        this.viewModel.msg.observe(this, s -> {
            if (this.viewModel.msg.getValue() == null || this.viewModel.msg.getValue().trim().length() == 0) {
                binding.tvMsg.setText("");
            } else if (this.viewModel.msg.getValue().equals(getString(R.string.message_password_register_input))) {
                binding.tvMsg.setText(R.string.message_password_register_input);
                binding.tvMsg3.setText(R.string.message_password_register_input3);
                binding.tvMsg2.setVisibility(View.GONE);
            } else {
                binding.tvMsg.setText(R.string.message_password_register_input_one_more);
                binding.tvMsg2.setText(R.string.message_password_register_input_one_more2);
                binding.tvMsg3.setText(R.string.message_password_register_input_one_more3);
                binding.tvMsg2.setVisibility(View.VISIBLE);
            }
        });

        // A null or whitespace-only error clears the error line.
        this.viewModel.errMsg.observe(this, s -> {
            if (this.viewModel.errMsg.getValue() == null || this.viewModel.errMsg.getValue().trim().length() == 0) {
                binding.tvErrMsg.setText("");
            } else {
                binding.tvErrMsg.setText(this.viewModel.errMsg.getValue());
            }
        });
    }

    private void setupModeViews() {
        this.binding.titleBar.imgbtnMenu.setVisibility(View.GONE);
        this.binding.titleBar.imgbtnClose.setVisibility(View.VISIBLE);
        this.binding.titleBar.imgbtnClose.setOnClickListener(view -> {
            closeScreen();
        });
        // Mode 16409 asks for the current PIN and offers the find-password link; 24593 shows the
        // ic_80_motp icon with the limit notice; 24594 and 24595 show that icon without the
        // more-info line; every other mode gets the default register texts.
        if (mode == 16409) {
            binding.tvMsg.setText(getString(R.string.message_password_now));
            binding.tvMsg3.setText(getString(R.string.message_password_register_input3));
            binding.moreInfo.setText(getString(R.string.message_password_find));
            binding.moreInfo.setOnClickListener(new FindPasswordListener(this));
        } else if (mode == 24593) {
            binding.tvMsg.setText(DocuStrings.decode((Object) ""));
            binding.tvMsg3.setText(PtctEvtTimeArea.decodeXorString(""));
            binding.ivRegPin.setImageResource(R.drawable.ic_80_motp);
            binding.moreInfo.setVisibility(View.VISIBLE);
            binding.moreInfo.setText(getString(R.string.message_pin_limit));
        } else if(mode == 24594 || mode == 24595) {
            binding.tvMsg.setText(DocuStrings.decode((Object) ""));
            binding.tvMsg3.setText(PtctEvtTimeArea.decodeXorString(""));
            binding.ivRegPin.setImageResource(R.drawable.ic_80_motp);
            binding.moreInfo.setVisibility(View.GONE);
        } else {
            binding.tvMsg.setText(getString(R.string.message_password_register_input));
            binding.tvMsg3.setText(getString(R.string.message_password_register_input3));
            binding.moreInfo.setText(getString(R.string.message_pin_limit));
        }
    }

    /**
     * Rebuilds the dot row from scratch on each call, with dots before filledCount drawn full and
     * the rest drawn as waiting; for example, filledCount 2 fills dots 0 and 1 and leaves dots 2
     * to 5 waiting.
     */
    final void updateDots(int filledCount) {
        int screenWidth = DensityUtil.getDisplayWidth(this.mContext);
        binding.layoutDot.removeAllViews();

        Resources resources = this.mContext.getResources();
        float dotDp = 16.0f;
        int dotSize = DensityUtil.dpToPx(16.0f, resources);
        // Worked example at density 3: 16dp is 48px, so the first total is 6 dots plus 7 gaps, 13
        // × 48 = 624px.
        int totalSize = dotSize * 6 + (DensityUtil.dpToPx(16.0f, this.mContext.getResources()) * 7);
        float marginDp = 16.0f;

        // shrink dots and gaps by 10% until the row fits the screen width
        while (totalSize > screenWidth) {
            dotDp = (float) (dotDp * 0.9d);
            marginDp = (float) (marginDp * 0.9d);
            dotSize = DensityUtil.dpToPx(dotDp, this.mContext.getResources());
            totalSize = (DensityUtil.dpToPx(marginDp, this.mContext.getResources()) * 5) + (dotSize * 6);
        }

        // The cast assumes the dot row sits inside a LinearLayout; its width is set to the
        // computed total so the chain spreads the dots across that width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutDot.getLayoutParams();
        layoutParams.width = totalSize;
        binding.layoutDot.setLayoutParams(layoutParams);

        // All six dots must be added before any constraints are set, because each dot's right edge
        // is tied to the next child's id.
        for (int i = 0; i < 6; i++) {
            View dotView = new View(this.mContext);
            dotView.setId(View.generateViewId());

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(dotSize, dotSize);
            dotView.setLayoutParams(params);

            if (i >= filledCount) {
                dotView.setBackgroundResource(R.drawable.bg_password_wait);
            } else {
                dotView.setBackgroundResource(R.drawable.bg_password_full);
            }

            binding.layoutDot.addView(dotView);
        }

        // Each dot is tied to its neighbours, with the first and last tied to the parent, which
        // makes a horizontal chain; the ConstraintSet is cloned and applied again for each dot, so
        // the constraints build up one dot at a time.
        for (int i = 0; i < 6; i++) {
            View view = binding.layoutDot.getChildAt(i);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.layoutDot);

            constraintSet.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

            if (i == 0) {
                constraintSet.connect(view.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            } else {
                constraintSet.connect(view.getId(), ConstraintSet.LEFT, binding.layoutDot.getChildAt(i - 1).getId(), ConstraintSet.RIGHT, 0);
            }

            if (i < 5) {
                constraintSet.connect(view.getId(), ConstraintSet.RIGHT, binding.layoutDot.getChildAt(i + 1).getId(), ConstraintSet.LEFT, 0);
            } else if (i == 5) {
                constraintSet.connect(view.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            }

            constraintSet.applyTo(binding.layoutDot);
        }
    }

    /**
     * Builds the keypad configuration intent, attaches secureInput as bytes, binds the controller
     * to the given views and registers this activity for all three listener interfaces; any
     * failure is only logged in debug builds and leaves the controller unbound.
     */
    public void startTransKeyInput(int type, int maxLength, String title, String kisaMessage, int maxLengthInt, String maxLengthMessage, int minLength, String minLengthMessage, int displayTime, int fontSize, byte[] keyEncFlag, FrameLayout keypadContainer, EditText editText, HorizontalScrollView hsv, LinearLayout keypad, ImageButton btnClear, RelativeLayout keypadBalloon) {
        try {
            Intent intent = buildIntent(this, type, maxLength, title, kisaMessage, maxLengthInt, maxLengthMessage, minLength, minLengthMessage, displayTime, fontSize, keyEncFlag);
            AppLogger.d(DocuStrings.decode((Object) "") + secureInput + PtctEvtTimeArea.decodeXorString(""));
            intent.putExtra(DocuStrings.decode((Object) ""), secureInput.getBytes(PtctEvtTimeArea.decodeXorString("")));

            transKeyCtrl.init(intent, keypadContainer, editText, hsv, keypad, btnClear, keypadBalloon);
            transKeyCtrl.setTransKeyListener(this);
            transKeyCtrl.setTransKeyListenerEx(this);
            transKeyCtrl.setTransKeyListenerCallback(this);
        } catch (UnsupportedEncodingException | RuntimeException e) {
            if (Global.debug) {
                AppLogger.e(DocuStrings.decode((Object) ""), e.getStackTrace().toString());
            }
        }
    }

    /**
     * Called only from onValueReceived; it sets the limits to exactly six digits (maximum 6 and
     * minimum 6) with display time 5 and font size 20, then opens keypad type 4.
     */
    final void initTransKey() {
        try {
            transKeyCtrl = new TransKeyCtrl(this);
        } catch (RuntimeException e) {
            if (Global.debug) {
                AppLogger.e(DocuStrings.decode((Object) ""), e.getStackTrace().toString());
            }
        }

        startTransKeyInput(4, 2, "", "", 6, PtctEvtTimeArea.decodeXorString(""), 6, DocuStrings.decode((Object) ""), 5, 20, null, binding.keypadContainer, binding.relativeTranskeyEdit.editText, binding.relativeTranskeyEdit.keyscroll, binding.relativeTranskeyEdit.keylayout, binding.relativeTranskeyEdit.clearall, binding.keypadBallon);

        showKeypad(4);
    }

    /**
     * Does nothing unless the launching intent carries a particular extra; it then reads the token
     * and nonce from the launching intent and encrypts the keypad result before any mode-specific
     * work.
     */
    private void handleResult(int mode, Intent intent) {
        if (!getIntent().hasExtra(DocuStrings.decode((Object) ""))) {
            return;
        }

        Intent resultIntent = new Intent();

        try {
            String token = getIntent().getStringExtra(PtctEvtTimeArea.decodeXorString(""));
            String nonce = getIntent().getStringExtra(DocuStrings.decode((Object) ""));
            String encrypted = encryptSecureData(intent);

            // The mode work runs on a background thread, which is why every LiveData update here
            // uses postValue.
            Executors.newCachedThreadPool().execute(() -> {
                // Registration takes two entries, as in done: an empty slot pair stores the first
                // entry and calls registerPin, and a filled slot 0 stores the confirmation and
                // compares; if both slots are already filled, neither branch runs and the entry is
                // dropped.
                if(mode == 24593) {
                    String cipherText = intent.getStringExtra(PtctEvtTimeArea.decodeXorString(""));
                    String dummyText = intent.getStringExtra(DocuStrings.decode((Object) ""));
                    String encryptText = cipherText;
                    if (viewModel.encryptTextBuf[0].length() == 0 && viewModel.encryptTextBuf[1].length() == 0) {
                        storeBuffers(0, encryptText, cipherText, dummyText);
                        AuthSessionManager.getInstance().registerPin(PinRegActivity.this, userKey, cipherText, PtctEvtTimeArea.decodeXorString(""));
                    } else if (viewModel.encryptTextBuf[0].length() != 0 && viewModel.encryptTextBuf[1].length() == 0) {
                        storeBuffers(1, encryptText, cipherText, dummyText);
                        if (viewModel.encryptTextBuf[0].equals(viewModel.encryptTextBuf[1])) {
                            Executors.newCachedThreadPool().execute(() -> SecureHelper.getInstance().startRegistration(PinRegActivity.this, token, nonce, encrypted, new RegisterResultCallback(PinRegActivity.this, resultIntent)));
                        } else {
                            viewModel.errMsg.postValue(DocuStrings.decode((Object) ""));
                            viewModel.tryRegCount.postValue(viewModel.tryRegCount.getValue() + 1);
                        }
                    }
                } else if (mode == 24594) {
                    // Authentication and change each use one entry and report through the success
                    // and error callback objects.
                    SecureHelper.getInstance().startAuth(PinRegActivity.this, token, nonce, encrypted, new AuthSuccessCallback(PinRegActivity.this, resultIntent), new AuthErrorCallback(PinRegActivity.this));
                } else if (mode == 24595) {
                    SecureHelper.getInstance().startChange(PinRegActivity.this, token, nonce, encrypted, new ChangeResultCallback(PinRegActivity.this, resultIntent), new ChangeErrorCallback(PinRegActivity.this));
                }
            });
        } catch (RuntimeException e) {
            resultIntent.putExtra(PtctEvtTimeArea.decodeXorString(""), DocuStrings.decode((Object) ""));
            PinRegActivity.this.setResult(RESULT_OK, resultIntent);
            PinRegActivity.this.finish();
        }
    }

    /**
     * The keypad is opened again first; processing goes on only when data is present and the int
     * extra read into kisaErrCode is non-zero.
     */
    @Override
    public void done(Intent data) {
        showKeypad(4);
        if(data == null) return;

        String cipherText = data.getStringExtra(DocuStrings.decode((Object) ""));
        String dummyText = data.getStringExtra(PtctEvtTimeArea.decodeXorString(""));
        data.getByteArrayExtra(DocuStrings.decode((Object) ""));
        int kisaErrCode = data.getIntExtra(PtctEvtTimeArea.decodeXorString(""), 0);
        if (kisaErrCode == 0) return;

        switch(mode) {
            // For 16404 and 16408, the first entry fills slot 0 and switches the prompt to
            // confirmation; the second fills slot 1, and the two match only if the keypad returned
            // the same cipher string both times.
            case 16404: case 16408:
                if (viewModel.encryptTextBuf[0].length() == 0 && viewModel.encryptTextBuf[1].length() == 0) {
                    storeBuffers(0, cipherText, cipherText, dummyText);
                    updateDots(0);
                    viewModel.msg.postValue(getString(R.string.message_password_register_input_one_more));
                } else if (viewModel.encryptTextBuf[0].length() != 0 && viewModel.encryptTextBuf[1].length() == 0) {
                    storeBuffers(1, cipherText, cipherText, dummyText);
                    if (viewModel.encryptTextBuf[0].equals(viewModel.encryptTextBuf[1])) {
                        // A change passes the slot-0 cipher text, while a reset passes the
                        // confirmation's cipher text.
                        if (mode == 16404) {
                            String encodeText = viewModel.cipherTextBuf[0];
                            AuthSessionManager.getInstance().changePin(this, encodeText);
                        } else if(mode == 16408 || mode == 16409) {
                            AuthSessionManager.getInstance().resetPin(this, cipherText);
                        }
                    } else {
                        viewModel.errMsg.postValue(getString(R.string.message_password_not_equal));
                        // A mismatch raises tryRegCount, and its observer then decides whether to
                        // clear only slot 1 or both slots.
                        viewModel.tryRegCount.postValue(viewModel.tryRegCount.getValue() + 1);
                    }
                }
                break;
            // Verification of the current PIN uses a single entry with no confirmation step.
            case 16409:
                AuthSessionManager.getInstance().verifyPin(this, cipherText);
                break;
            case 24593: case 24594: case 24595:
                AppLogger.d(TAG, DocuStrings.decode((Object) "") + mode);
                AppLogger.d(TAG, PtctEvtTimeArea.decodeXorString("") + cipherText);
                handleResult(mode, data);
                break;
        }
    }

    /**
     * Derives data from the keypad's secure key and a string extra through TransKeyCipher's PBKDF2
     * method, then encrypts it with SecureHelper using the key encoded as Base64; any error,
     * including a missing class, returns an empty string instead of throwing.
     */
    private String encryptSecureData(Intent intent) {
        String encrypted = "";

        try {
            byte[] secureKey = intent.getByteArrayExtra(PtctEvtTimeArea.decodeXorString(""));
            TransKeyCipher transKeyCipher = new TransKeyCipher(DocuStrings.decode((Object) ""));
            transKeyCipher.setSecureKey(secureKey);
            String safeStr = transKeyCipher.getPBKDF2DataEncryptCipherData(intent.getStringExtra(PtctEvtTimeArea.decodeXorString("")));
            encrypted = SecureHelper.getInstance().encryptPin(safeStr, Base64.encodeToString(secureKey, Base64.DEFAULT));
        } catch (NoClassDefFoundError | RuntimeException e) {
            AppLogger.w(DocuStrings.decode((Object) "") + e.getMessage());
        } catch (Throwable ignore) {
        }

        return encrypted;
    }

    /**
     * checkSession runs for every mode, and startAuthFlow runs for every mode except 16404, 16408
     * and 24593, which means it runs for 16409, 24594, 24595 and the default 0.
     */
    final void initSecureSession() {
        AuthSessionManager.getInstance().checkSession(this);
        if (mode != 16404 && mode != 16408 && mode != 24593) {
            AppLogger.d(PtctEvtTimeArea.decodeXorString("") + mode);
            AuthSessionManager.getInstance().startAuthFlow(this);
        }
    }

    /**
     * Returns the configuration intent that startTransKeyInput passes to TransKeyCtrl.init rather
     * than starting it here; as a side effect it stores the two length messages that the size
     * callbacks show.
     */
    public Intent buildIntent(Context context, int mode, int maxLength, String title, String kisaMessage, int maxLengthInt, String maxLengthMessage, int minLength, String minLengthMessage, int displayTime, int fontSize, byte[] keyEncFlag) {
        Intent intent = new Intent(context, PinRegActivity.class);
        this.minLengthMessage = minLengthMessage;
        this.maxLengthMessage = maxLengthMessage;

        String rsaCertB64 = null;

        // Reads the public key from the server2048 raw certificate and encodes it as Base64 with
        // DEFAULT flags, which add line breaks; if this fails, the value stays null and is still
        // put into the intent.
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.server2048);
            CertificateFactory certificateFactory = CertificateFactory.getInstance(PtctEvtTimeArea.decodeXorString(""));
            X509Certificate c = (X509Certificate) certificateFactory.generateCertificate(inputStream);
            PublicKey key = c.getPublicKey();
            rsaCertB64 = new String(Base64.encode(key.getEncoded(), Base64.DEFAULT));
        } catch (CertificateException | RuntimeException e) {
            AppLogger.w(DocuStrings.decode((Object) ""));
        }

        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), mode);
        intent.putExtra(DocuStrings.decode((Object) ""), true);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), maxLength);
        intent.putExtra(DocuStrings.decode((Object) ""), 1);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), title);
        intent.putExtra(DocuStrings.decode((Object) ""), false);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), maxLengthInt);
        intent.putExtra(DocuStrings.decode((Object) ""), maxLengthMessage);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), DocuStrings.decode((Object) ""));
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), minLength);
        intent.putExtra(DocuStrings.decode((Object) ""), minLengthMessage);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), kisaMessage);
        intent.putExtra(DocuStrings.decode((Object) ""), 0);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), true);
        intent.putExtra(DocuStrings.decode((Object) ""), fontSize);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), false);
        intent.putExtra(DocuStrings.decode((Object) ""), false);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), displayTime);
        intent.putExtra(DocuStrings.decode((Object) ""), true);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), true);
        intent.putExtra(DocuStrings.decode((Object) ""), 0);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), false);
        intent.putExtra(DocuStrings.decode((Object) ""), "");
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), "");
        intent.putExtra(DocuStrings.decode((Object) ""), false);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), true);
        intent.putExtra(DocuStrings.decode((Object) ""), rsaCertB64);
        // Screens narrower than a width-to-height ratio of 0.65 use 1.0: 1080×2400 gives 0.45,
        // which becomes 1.0, while 1800×2000 keeps 0.9.
        float ratio = (float) DeviceUtil2.getScreenWidth(context) / DeviceUtil2.getScreenHeight(context);
        if (ratio < 0.65) {
            ratio = 1.0f;
        }

        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), ratio);
        intent.putExtra(DocuStrings.decode((Object) ""), ratio);
        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), "");

        // The key flag extra is added only when a flag is given; initTransKey passes null, so it
        // is left out there.
        if (keyEncFlag != null) {
            intent.putExtra(DocuStrings.decode((Object) ""), keyEncFlag);
        }

        intent.putExtra(PtctEvtTimeArea.decodeXorString(""), false);
        return intent;
    }

    /**
     * Clears only the slot being typed, so cancelling the confirmation keeps the first entry in
     * slot 0; the dots always go back to empty.
     */
    @Override
    public void cancel(Intent intent) {
        if (viewModel.encryptTextBuf[0].length() == 0 && viewModel.encryptTextBuf[1].length() == 0) {
            storeBuffers(0, "", "", "");
        } else if (viewModel.encryptTextBuf[0].length() != 0 && viewModel.encryptTextBuf[1].length() == 0) {
            storeBuffers(1, "", "", "");
        }

        updateDots(0);
    }

    /**
     * The three view-model buffers are parallel arrays in which slot 0 is the first entry and slot
     * 1 the confirmation; every caller passes 0 or 1.
     */
    final void storeBuffers(int index, String encryptText, String cipherText, String dummyText) {
        this.viewModel.encryptTextBuf[index] = encryptText;
        this.viewModel.cipherTextBuf[index] = cipherText;
        this.viewModel.dummyTextBuf[index] = dummyText;
    }

    /**
     * Both slots are cleared so no cipher text stays in the view model, and the launching intent,
     * with extras added, is returned as the result before the progress dialog is closed.
     */
    final void finishWithResult(int resultCode) {
        String data = "";
        if (resultCode == RESULT_OK) {
            data = "";
        }

        storeBuffers(0, "", "", "");
        storeBuffers(1, "", "", "");

        Intent intent = getIntent();
        intent.putExtra("", data);
        intent.putExtra("", true);

        setResult(resultCode, intent);
        finish();
        closeProgressDialog();
    }

    /**
     * Requires transKeyCtrl to be non-null, so it works only after initTransKey has created the
     * controller.
     */
    private void showKeypad(int type) {
        this.transKeyCtrl.showKeypad(type);
    }

    private void closeScreen() {
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * Runs on each keypad change: any digit clears the error line, and at exactly six digits the
     * dots are redrawn full and transKeyCtrl.done() is called to finish the entry.
     */
    @Override
    public void input(int displayType) {
        int inputLength = this.transKeyCtrl.getInputLength();

        if (Global.debug) {
            AppLogger.e(DocuStrings.decode((Object) ""), PtctEvtTimeArea.decodeXorString("") + inputLength);
        }

        if (inputLength >= 1) {
            this.viewModel.errMsg.postValue("");
        }

        if (inputLength == 6) {
            updateDots(inputLength);
            this.transKeyCtrl.done();
        } else {
            updateDots(inputLength);
        }
    }

    /**
     * Writes straight to the error view instead of through errMsg, so the next errMsg post
     * replaces this text.
     */
    @Override
    public void maxTextSizeCallback() {
        if (this.maxLengthMessage != null) {
            binding.tvErrMsg.setText(this.maxLengthMessage);
        }
    }

    @Override
    public void minTextSizeCallback() {
        if (this.minLengthMessage != null) {
            binding.tvErrMsg.setText(this.minLengthMessage);
        }
    }

    /**
     * These static helpers let the handler and callback classes reach this activity's state and
     * its package-private methods.
     */
    public static void finishWithResult(PinRegActivity activity, int resultCode) {
        activity.finishWithResult(resultCode);
    }

    public static PinViewModel getViewModel(PinRegActivity activity) {
        return activity.viewModel;
    }

    /**
     * Must run before onValueReceived, because startTransKeyInput reads this value when it builds
     * the keypad.
     */
    public static void setReceivedValue(PinRegActivity activity, String value) {
        activity.secureInput = value;
    }

    public static String getStoredValue(PinRegActivity activity) {
        return activity.secureInput;
    }

    public static void onValueReceived(PinRegActivity activity) {
        activity.initTransKey();
    }

    public static int getMode(PinRegActivity activity) {
        return activity.mode;
    }

    public static void setMode(PinRegActivity activity, int mode) {
        activity.mode = mode;
    }

    public static void setPinField(PinRegActivity activity, int index, String encryptText, String cipherText, String dummyText) {
        activity.storeBuffers(index, encryptText, cipherText, dummyText);
    }

    public static void setInputStep(PinRegActivity activity, int filledCount) {
        activity.updateDots(filledCount);
    }

    /**
     * Clears both slots the same way finishWithResult does, but without closing the screen.
     */
    public static void resetInput(PinRegActivity activity) {
        activity.storeBuffers(0, "", "", "");
        activity.storeBuffers(1, "", "", "");
    }

    public static void updateView(PinRegActivity activity) {
        activity.setupScreen();
    }
}
