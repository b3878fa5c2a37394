/*
 * Runs a fingerprint login screen. On creation it reads caller extras, wires the views and
 * LiveData observers, then either starts authentication or shows a dialog that leads to pattern
 * login. A scan needs a challenge. If the shared login response already holds one, it is
 * Base64-encoded and the keychain check starts at once; otherwise the session manager is asked for
 * it through the handler. The fingerprint listener callbacks update the view model's message and
 * error LiveData and report outcomes to the AuthResultHolder listener as callback name, encoded
 * challenge, result code, auth type and token. One cancellation signal is shared by authenticate,
 * onPause and onBackPressed, so a running scan is stopped when the screen leaves.
 */
package kr.co.bratavex.omb.view.login.fingerprint;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthResultHolder;
import com.ai.obf.AuthSessionManager;
import com.ai.obf.PatternAuthDialog;
import com.ai.obf.ServerRequester;
import com.ai.obf.StringDecoder;
import com.ai.ui.FingerprintLoginCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.fingerprint.FingerprintHandler;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;
import kr.co.bratavex.omb.databinding.ActivityFingerprintLoginBinding;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;

public class FingerprintLoginActivity extends BaseActivity implements FingerprintHandler.FingerprintListener {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_TOKEN = "extra_token";
    public static final String EXTRA_CN = "extra_cn";
    public static final String EXTRA_CIPHER = "extra_cipher";
    public static final String EXTRA_BIO = "extra_bio";

    /**
     * Created directly instead of through a provider, so each activity instance owns a fresh view
     * model; getViewModel exposes it to outside code.
     */
    FingerprintLoginViewModel viewModel = new FingerprintLoginViewModel();
    private ActivityFingerprintLoginBinding binding;

    /**
     * Non-null only after authenticate has started a keychain check; it is nulled after cancel so
     * a later back press or pause does not cancel it again.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Taken from the CALLBACK extra and passed as the first argument of every listener result, so
     * the receiver can match the result to its request.
     */
    private String callbackName;
    /**
     * Sent as the fourth listener argument on success; cancel and failure reports pass -1 there
     * instead.
     */
    private int authType;
    private boolean lockedOut = false;
    /**
     * Stays 0 when the PURPOSE extra is absent.
     */
    private int purpose = 0;
    private String bankIdCallPage = "";

    /**
     * Null until startAuthentication finds a challenge, so cancel or failure reports sent before
     * then carry null.
     */
    String encodedChallenge;
    String tokenResult;

    /**
     * Values for the third listener argument: success passes -1, cancels pass 0, failure and
     * lockout use these negatives, and sensor errors 9 and 10 are passed through unchanged.
     */
    public final static int RESULT_FAILED = -2;
    public final static int RESULT_CANCEL_RETRY = -3;
    public final static int RESULT_LOCKED = -4;

    /**
     * Bound to the main looper and handed to the session in startAuthentication, so challenge
     * replies are handled on the UI thread.
     */
    Handler handler = new CallbackHandler(this, Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding the view model and lifecycle owner lets LiveData used in the layout update while
        // the activity is at least started.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_login);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);

        // FLAG_SECURE keeps this window out of screenshots, screen recording and non-secure
        // displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Customer character number saved in preferences, or empty if none is saved; it is spliced
        // into the animation asset name.
        String szCharNo = PrefUtil.getString(this, "PREF_CUST_CHAR_NO", "KEY_CUST_CHAR_NO", "");
        binding.lottieChar.setAnimation(StringDecoder.decode("") + szCharNo + WelBoardMyInfo.decode(""));
        binding.lottieChar.playAnimation();


        // Each extra is read only when present, so callback, purpose and call page keep their
        // defaults (null, 0, empty) otherwise.
        if(getIntent().hasExtra("CALLBACK")) {
            callbackName = getIntent().getStringExtra("CALLBACK");
        }

        if(getIntent().hasExtra("PURPOSE")) {
            purpose = getIntent().getIntExtra("PURPOSE",0);
        }

        if(getIntent().hasExtra("INTENT_BANKID_CALLPAGE")) {
            bankIdCallPage = getIntent().getStringExtra("INTENT_BANKID_CALLPAGE");
        }

        // Views and observers are wired before any scan starts, so messages posted by authenticate
        // reach the screen.
        setupViews();
        observeViewModel();

        // The flag defaults to true, so a caller that omits it gets an immediate scan; false skips
        // scanning and shows a dialog, chosen by the current auth type, whose confirm button opens
        // pattern login.
        if(getIntent().getBooleanExtra(StringDecoder.decode(""), true)){
            startAuthentication();
        }else{
            if("".equals(AuthSessionManager.getInstance().getAuthType()) ){
                showErrorDialog(getString(R.string.dialog_fingerprint_expiration));
            }else if("".equals(AuthSessionManager.getInstance().getAuthType()) ){
                showErrorDialog(AppConfig.isBankMode() ? getString(R.string.dialog_fingerprint_expiration_bank) : getString(R.string.dialog_fingerprint_expiration));
            }else{
                showErrorDialog(getString(R.string.dialog_fingerprint_change));
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Stops the pending scan first, so the sensor does not call back into a finishing
        // activity.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }

       if(AuthResultHolder.getInstance().listener != null) {
           // Reports a cancel (code 0, type -1, no token) with whatever challenge is stored,
           // possibly null.
           AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, 0, -1, null);
       }
        // Hands the launching intent back as the result data.
        setResult(RESULT_CANCELED, getIntent());
        finish();

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void moveNextAfterLogin() {
        // A pending menu target set on the base class wins: it is opened once and then cleared.
        // Otherwise the main screen opens and this one finishes.
        if(nextUrl != null && nextUrl.trim().length()>0){
            moveToWebByMenuId(nextUrl);
            nextUrl = null;
        }else {
            startMainActivity(null,null, WelBoardMyInfo.decode(""));
            finish();
            // In bank mode the base auto-login entry is also called after finishing.
            if (AppConfig.isBankMode()) {
                super.startMainActivityFromAutoLogin();
            }
        }
    }

    private void initHook() {}

    private void setupViews() {
        setupTitleBar();

        initHook();

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
        binding.redDot.startAnimation(anim);

        // The config chain is null-checked up to the data part; bank mode shows the MDS image,
        // other modes the login image.
        try {
            if ((AppConfigData.getInstance().getMsg() != null)
                    && (AppConfigData.getInstance().getMsg().getBody() != null)
                    && (AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null)) {
                String link = AppConfig.isBankMode() ? AppConfig.imageServerUrl + "" + DensityUtil
                        .resolveImageName(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getLOGIN_MDS_IMAGE())
                        : AppConfig.imageServerUrl + "" + DensityUtil
                        .resolveImageName(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getLOGIN_IMAGE());

                // Skipping memory cache and disabling disk cache makes Glide fetch the banner from
                // the network each time the screen opens.
                Glide.with(this).load(link).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgBanner);
            }
        }catch(NullPointerException e){
            // A NullPointerException from any step is only logged, leaving the banner unloaded
            // instead of crashing the screen.
            AppLogger.error(e.getMessage());
        }

        // The other-login link is hidden only in bank mode when registration type 3 is missing; in
        // every other case it is shown.
        if(AppConfig.isBankMode() && !AuthSessionManager.getInstance().isRegistered(3)){
            binding.tvOtherLogin.setVisibility(View.GONE);
        }else {
            binding.tvOtherLogin.setVisibility(View.VISIBLE);
        }
        // Opens the pattern dialog as an alternative, forwarding the BankID call page and
        // disabling drag.
        binding.tvOtherLogin.setOnClickListener(view -> {
            PatternAuthDialog patternAuthDialog = new PatternAuthDialog();
            Bundle b = new Bundle();
            b.putString("TAG", StringDecoder.decode(""));
            b.putString("INTENT_BANKID_CALLPAGE", bankIdCallPage);
            b.putBoolean("NO_DRAG", true);
            patternAuthDialog.setArguments(b);
            patternAuthDialog.show(getSupportFragmentManager(), WelBoardMyInfo.decode(""));

        });

        binding.tvMsg.setOnClickListener(view -> {
            // Tapping the message retries only when the message holds exactly this value.
            if(viewModel.msg.getValue() != null && "".equals(viewModel.msg.getValue())){
                startAuthentication();
            }
        });

    }

    private void setupTitleBar() {
        // Only the close button stays visible, and it routes to onBackPressed, so closing and
        // pressing back both report a cancel.
        binding.titleBar.imgbtnBack.setVisibility(View.GONE);
        binding.titleBar.tvTitle.setVisibility(View.INVISIBLE);
        binding.titleBar.imgbtnClose.setVisibility(View.VISIBLE);
        binding.titleBar.imgbtnMenu.setVisibility(View.GONE);
        binding.titleBar.imgbtnClose.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Resets both messages, creates a fresh cancellation signal and starts the keychain check. A
     * true return means the scan is running and its outcome arrives through the listener methods.
     * On false, the last error code picks the branch: -20 reports a cancel, -16 or -28 marks the
     * fingerprint as changed and reports failure, and anything else reports failure. Both failure
     * branches end in a dialog leading to pattern login. The progress dialog is closed on every
     * path.
     */
    final void authenticate() {
        showProgressDialog();

        AppConfig.setAuthStep(StringDecoder.decode(""));
        viewModel.msg.postValue("");
        viewModel.errMsg.postValue("");

        cancellationSignal = new CancellationSignal();
        OmniCA omniCA = new OmniCA();
        boolean result = omniCA.FH_KeychainAuthenticate(this, this, cancellationSignal, false);
        if (result == false) {
            showProgressDialog();
            int errorCode = omniCA.FH_GetLastError();

            if (errorCode == -20) {
                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, 0, -1, null);
                }
                AppLogger.info(WelBoardMyInfo.decode(""));
            }
            else if (errorCode == -16 || errorCode == -28) {
                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, RESULT_FAILED, -1, null);
                    AppLogger.info(StringDecoder.decode(""));
                }
                // Static flag set so other screens can see that the enrolled fingerprint changed.
                AppConfig.fingerprintChanged = true;




                String errMsg = getString(R.string.dialog_fingerprint_change);
                String szSubMsg;
                // The dialog text depends on the session's auth type, with a bank-specific text
                // only in bank mode.
                if("".equals(AuthSessionManager.getInstance().getAuthType())){
                    szSubMsg = getString(R.string.dialog_fingerprint_info_change);
                }else if("".equals(AuthSessionManager.getInstance().getAuthType())){
                    szSubMsg = AppConfig.isBankMode() ? getString(R.string.dialog_fingerprint_info_change_bank) : getString(R.string.dialog_fingerprint_info_change);
                }else{
                    szSubMsg = getString(R.string.dialog_fingerprint_change);
                }
                showErrorDialog(szSubMsg);

            }
            else {
                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, RESULT_FAILED, -1, null);
                    AppLogger.info(WelBoardMyInfo.decode(""));
                }
                // Skipped while another alert is open, so repeated failures do not stack dialogs.
                if (!AlertDialogHelper.isShowing()) {
                    String errMsg = getString(R.string.dialog_fingerprint_error_login_pattern);
                    AlertDialogHelper.show(this, errMsg, 0, (which, d) -> {
                        if (which == 0) {
                            d.dismiss();
                            Intent it = new Intent(
                                    FingerprintLoginActivity.this, PatternLoginActivity.class);
                            // Pattern login opens with PURPOSE 16391 and IS_LOGINTYPE 1, and this
                            // screen finishes, so back from pattern login does not return here.
                            it.putExtra("PURPOSE", 16391);
                            it.putExtra("IS_LOGINTYPE", 1);
                            it.putExtra(StringDecoder.decode(""),true);
                            startActivity(it);
                            finish();
                        }
                    });
                }
            }
        }
        closeProgressDialog();
    }

    /**
     * Shows nothing while another alert is open. Button index 0 dismisses the dialog, opens
     * pattern login with the same extras as authenticate's fallback, and finishes this screen.
     */
    private void showErrorDialog(String errMsg){
        if (!AlertDialogHelper.isShowing()) {
            AlertDialogHelper.show(mContext, errMsg, 0, (which, d) -> {
                if (which == 0) {
                    d.dismiss();
                    Intent it = new Intent(
                            FingerprintLoginActivity.this, PatternLoginActivity.class);
                    it.putExtra("PURPOSE", 16391);
                    it.putExtra("IS_LOGINTYPE", 1);
                    it.putExtra(WelBoardMyInfo.decode(""),true);
                    startActivity(it);
                    finish();
                }
            });
        }
    }

    private void startAuthentication(){
        AuthSessionManager session = AuthSessionManager.getInstance();
        // The handler is registered before any challenge request, so the session already holds it
        // when it replies.
        session.setHandler(handler);

        // Once getMsg is non-null, the body and data part are read without null checks.
        if(LoginIntegratedResponse.getInstance().getMsg() != null && !TextUtils.isEmpty(LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getChallengeResult())){
            String challenge = LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getChallengeResult();
            // Encodes the challenge in the platform default charset without padding or line
            // breaks; for example, "abcd" becomes "YWJjZA" instead of "YWJjZA==".
            this.encodedChallenge = Base64.encodeToString(challenge.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
            this.tokenResult = LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getTokenResult();

            authenticate();
        }else{
            // No stored challenge, so the session fetches one; authenticate is not called from
            // this branch.
            session.requestChallenge(this);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        AppLogger.debug(TAG, StringDecoder.decode("") + errorCode + WelBoardMyInfo.decode("") + errString + StringDecoder.decode(""));
        switch (errorCode) {
            case 5:
                AppLogger.debug(TAG, WelBoardMyInfo.decode(""));
                viewModel.msg.postValue("");
                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, 0, -1, null);
                }
                break;
            case 7:
                AppLogger.debug(TAG, WelBoardMyInfo.decode(""));
                viewModel.errMsg.postValue(StringDecoder.decode(""));
                viewModel.msg.postValue("");
                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, RESULT_LOCKED, -1, null);
                    // lockedOut is set only when a listener is present to receive the lockout
                    // code.
                    lockedOut = true;
                }
                break;
            case 9:
                AppLogger.debug(TAG, WelBoardMyInfo.decode(""));
                viewModel.errMsg.postValue(StringDecoder.decode(""));
                viewModel.msg.postValue("");

                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, 9, -1, null);
                }
                break;
            case 10:
                AppLogger.debug(TAG, StringDecoder.decode(""));
                viewModel.msg.postValue("");
                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, 10, -1, null);
                }
                break;
            // Any unlisted error reports a cancel and closes the screen with RESULT_CANCELED.
            default:
                AppLogger.debug(TAG, WelBoardMyInfo.decode(""));

                if(AuthResultHolder.getInstance().listener != null) {
                    AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, 0, -1, null);
                }
                setResult(RESULT_CANCELED, getIntent());
                finish();

                break;
        }
    }
    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        AppLogger.debug(TAG, StringDecoder.decode("") + helpCode + WelBoardMyInfo.decode("") + helpString + StringDecoder.decode(""));
        // Help events keep the scan running and only change the error text.
        viewModel.errMsg.postValue(WelBoardMyInfo.decode(""));
    }

    @Override
    public void onAuthenticationFailed() {
        AppLogger.debug(TAG, StringDecoder.decode(""));
        viewModel.errMsg.postValue(WelBoardMyInfo.decode(""));
        viewModel.msg.postValue("");
    }
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        AppLogger.debug(TAG, StringDecoder.decode("") + result + WelBoardMyInfo.decode(""));
        showProgressDialog();
        // While the base class's fake-finder dialog is showing, the match is ignored with a toast:
        // no request is sent and no result is reported.
        if (fakeFinderDialog != null && fakeFinderDialog.isShowing()) {
            closeProgressDialog();
            Toast.makeText(mContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            return;
        }

        new Thread(() -> ServerRequester.getInstance().request(this, new FingerprintLoginCallback(this))).start();

        if(AuthResultHolder.getInstance().listener != null) {
            AuthResultHolder.getInstance().listener.onResult(callbackName, encodedChallenge, -1, authType, tokenResult);
            // Finishes only when a listener exists; otherwise the screen stays open while the
            // request runs.
            finish();
        }
    }
    @Override
    public void onAuthenticationInvalid() {
        // Reports nothing to the listener; only the messages change.
        AppLogger.debug(TAG, StringDecoder.decode(""));
        viewModel.errMsg.postValue(WelBoardMyInfo.decode(""));
        viewModel.msg.postValue("");
    }

    private void observeViewModel() {
        viewModel.msg.observe(this, s -> {
            // Reads the current value instead of the emitted one; a null or whitespace-only
            // message hides the view.
            if (viewModel.msg.getValue() == null || viewModel.msg.getValue().trim().length() == 0) {
                binding.tvMsg.setText("");
                binding.tvMsg.setVisibility(View.GONE);
            } else {
                binding.tvMsg.setText(viewModel.msg.getValue());
                binding.tvMsg.setVisibility(View.VISIBLE);
            }
        });

        viewModel.alertMsg.observe(this, alertMessage -> {
            if (viewModel.alertMsg.getValue() != null) {
                // A new alert is dropped while one is already showing.
                if (AlertDialogHelper.isShowing()) {
                    return;
                }

                // Without a listener, the dialog is built from its fields; otherwise the whole
                // alert object is passed on so its listener receives the button.
                if (viewModel.alertMsg.getValue().listener == null) {
                    showMessageDialog(viewModel.alertMsg.getValue().title
                            , viewModel.alertMsg.getValue().message
                            , viewModel.alertMsg.getValue().dialogType.label
                            , viewModel.alertMsg.getValue().action.code);
                } else {
                    showMessageDialog(viewModel.alertMsg.getValue());
                }
            }
        });

        viewModel.errMsg.observe(this, s -> {
            Typeface extraBoldFace = ResourcesCompat.getFont(this, R.font.nanum_extra_bold);
            Typeface boldFace = ResourcesCompat.getFont(this, R.font.nanum_bold);
            Typeface regularFace = ResourcesCompat.getFont(this, R.font.nanum_regular);
            // A blank error restores the default text, colour and rounded background. A non-blank
            // error switches to the error style and replays the character animation.
            if (viewModel.errMsg.getValue() == null || viewModel.errMsg.getValue().trim().length() == 0) {
                binding.tvLoginMsg.setText(WelBoardMyInfo.decode(""));
                binding.tvLoginMsg.setTextColor(Color.parseColor(StringDecoder.decode("")));
                binding.tvLoginMsg.setBackgroundResource(R.drawable.shape_round_login);
                binding.tvLoginMsg.setTypeface(regularFace);
            } else {
                binding.tvLoginMsg.setTextColor(Color.parseColor(WelBoardMyInfo.decode("")));
                binding.tvLoginMsg.setBackgroundResource(R.drawable.shape_round_set);
                binding.tvLoginMsg.setText(viewModel.errMsg.getValue());
                binding.tvLoginMsg.setTypeface(regularFace);

                String szCharNo = PrefUtil.getString(this, "PREF_CUST_CHAR_NO", "KEY_CUST_CHAR_NO", "");
                binding.lottieChar.setAnimation(StringDecoder.decode("") + szCharNo + WelBoardMyInfo.decode(""));
                binding.lottieChar.playAnimation();
            }
        });
    }

    private void finishWithResult(int resultCode) {
        String result;
        if (resultCode == RESULT_OK) {
            result = "";
        } else {
            result = "";
        }

        Intent intent = getIntent();
        // The RESULT extra is written into the launching intent itself, which then becomes the
        // result data.
        intent.putExtra("RESULT", result);
        setResult(resultCode, intent);
        finish();
    }

    /** The challenge that the fingerprint signs. */
    public static String getAuthParam(FingerprintLoginActivity activity) {
        // Returns the Base64 form built in startAuthentication, or null before a challenge is
        // found.
        return activity.encodedChallenge;
    }

    public static String getAuthOption(FingerprintLoginActivity activity) {
        // Token read from the same login response as the challenge; null until then, or when the
        // response carries none.
        return activity.tokenResult;
    }

    public static FingerprintLoginViewModel getViewModel(FingerprintLoginActivity activity) {
        // Gives outside code the same view model instance the layout is bound to.
        return activity.viewModel;
    }
}
