/*
 * Runs a pattern-lock login screen: it configures a pattern-input view, sends the entered pattern
 * to the server, and moves on after login. onCreate binds the layout to a PatternLoginViewModel,
 * sets up the pattern view and the other views, and registers LiveData observers. It then loads
 * the failed-attempt count, either from a cached integrated login response or by asking
 * AuthSessionManager. A non-empty PatternViewModel.password starts a background ServerRequester
 * call, while error codes and the try count are turned into errMsg, which restyles the message
 * area. Static accessors give outside code the binding, both view models, the nonce and the
 * context.
 */
package kr.co.bratavex.omb.view.login.pattern;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.PatternAuthDialog;
import com.ai.obf.ServerRequester;
import com.ai.obf.StringLookup;
import com.ai.ui.PatternLoginHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.databinding.ActivityPatternLoginBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.nftf.inziActivity.ScrambleDecoder;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.pattern.PatternViewModel;

public class PatternLoginActivity extends BaseActivity {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every view access below goes through
     * it, so nothing may use it before that call.
     */
    ActivityPatternLoginBinding binding;
    /**
     * Both view models are created with the activity object itself, so each new instance of this
     * activity starts with fresh ones.
     */
    PatternLoginViewModel loginViewModel = new PatternLoginViewModel();
    PatternViewModel patternViewModel = new PatternViewModel();
    /**
     * Both extras default to the empty string and are overwritten only when the launching intent
     * carries the extra; extraValue is later forwarded into the PatternAuthDialog arguments.
     */
    public String launchExtra = "";
    /**
     * Filled from the cached integrated login response in checkPnoErrorCount, or from outside
     * through setPnoNonce.
     */
    String pnoNonce = "";
    private String extraValue = "";
    /**
     * Keeps the last dialog shown so that it can be dismissed before another dialog or alert is
     * opened.
     */
    PatternAuthDialog patternAuthDialog = null;
    /**
     * Bound to the main looper, so messages it handles run on the UI thread; it is registered with
     * AuthSessionManager in checkPnoErrorCount and again on every resume.
     */
    public Handler authHandler = new PatternLoginHandler(this, Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern_login);
        binding.setVm(loginViewModel);
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views
        // automatically.
        binding.setLifecycleOwner(this);

        // Lets the layout extend under the status bar while keeping the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // setupPatternView posts the greeting before the observers exist; LiveData hands the
        // latest value to an observer once it becomes active, so the greeting still appears.
        setupPatternView();
        setupViews();
        observeViewModels();

        if(getIntent().hasExtra(""))
            launchExtra = getIntent().getStringExtra("");
        if(getIntent().hasExtra(""))
            extraValue = getIntent().getStringExtra("");
        // Runs last because it may post tryCount, whose observer was registered just above.
        checkPnoErrorCount();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers the handler again on every resume, so AuthSessionManager delivers its messages
        // to this activity whenever it comes back to the front.
        AuthSessionManager.getInstance().setHandler(authHandler);

        AppConfig.setCurrentScreen(ScrambleDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {
        setupTitleBar();

        // Starts the shake animation on the red dot indicator.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
        binding.redDot.startAnimation(anim);

        try {
            // The banner is loaded only when the whole config chain down to RES_DATA_PART exists;
            // MyData mode uses the MDS image name instead of the regular login image.
            if (AppConfigData.getInstance().getMsg() != null && AppConfigData.getInstance().getMsg().getBody() != null && AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                String url;
                if (AppConfig.isMyDataMode()) {
                    url = AppConfig.IMAGE_BASE_URL + DensityUtil.resolveImageName(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getLOGIN_MDS_IMAGE());
                } else {
                    url = AppConfig.IMAGE_BASE_URL + DensityUtil.resolveImageName(AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getLOGIN_IMAGE());
                }
                // Memory and disk caching are both off, so the banner is fetched from the server
                // on every display.
                Glide.with(this).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgBanner);
            }
        } catch (NullPointerException e) {
            AppLogger.debug(e.getMessage());
        }

        String mDataHead = PrefUtil.getString(this, "", "", "");
        // The character animation path is built by wrapping a stored preference value in a prefix
        // and a suffix.
        binding.lottieChar.setAnimation(ScrambleDecoder.decode("") + mDataHead + StringLookup.decode(""));
        binding.lottieChar.playAnimation();

        binding.tvResetPattern.setOnClickListener(view -> {
            // Any open auth dialog is dismissed first so that the reset confirmation is not shown
            // on top of it; ResetPatternCallback handles the user's answer.
            String msg = AppConfig.isMyDataMode() ? getString(R.string.dialog_pattern_find_mydata) : getString(R.string.dialog_pattern_find);
            overlapPopupDismiss(patternAuthDialog);
            AlertDialogHelper.show(this, msg, 2, new ResetPatternCallback(this));
        });

        // The alternative login entry and its spacer are hidden only in MyData mode when auth type
        // 3 is not enabled; in every other case both are shown.
        if (AppConfig.isMyDataMode() && !AuthSessionManager.getInstance().isAuthTypeEnabled(3)) {
            binding.tvOtherLogin.setVisibility(View.GONE);
            binding.dummy1.setVisibility(View.GONE);
        } else {
            binding.tvOtherLogin.setVisibility(View.VISIBLE);
            binding.dummy1.setVisibility(View.VISIBLE);
        }

        binding.tvOtherLogin.setOnClickListener(view -> {
            overlapPopupDismiss(patternAuthDialog);
            // A new dialog is created on each tap after the previous one is dismissed, so at most
            // one of these dialogs is open at a time.
            patternAuthDialog = new PatternAuthDialog();

            Bundle args = new Bundle();
            args.putString("TAG", StringLookup.decode(""));
            args.putString("", extraValue);
            args.putBoolean("", true);

            patternAuthDialog.setArguments(args);
            patternAuthDialog.show(getSupportFragmentManager(), ScrambleDecoder.decode(""));
        });
    }

    private void setupPatternView() {
        try {
            // A license asset that fails to load is only logged, and the rest of the setup goes
            // on.
            binding.patternView.setLicense(getAssets().open(StringLookup.decode("")));
        } catch (IOException e) {
            AppLogger.log(ScrambleDecoder.decode(""), StringLookup.decode(""));
        } catch (Exception e) {
            AppLogger.log(ScrambleDecoder.decode(""), StringLookup.decode(""));
        }

        binding.patternView.isGeneratedDeviceRandom();

        // The device UUID is used as the pattern view's user ID and is written to the log.
        String uuid = DeviceUtil2.getUuid(this);
        AppLogger.log(ScrambleDecoder.decode("") + uuid + StringLookup.decode(""));
        binding.patternView.setUserID(uuid);
        binding.patternView.setDomain(getString(R.string.bank_domain));

        // Dependency on the app and device is switched off before the line size and colors are
        // set.
        binding.patternView.setAppDependency(false);
        binding.patternView.setDeviceDependency(false);
        binding.patternView.setLineSize(3.5f);
        binding.patternView.setPointColor(Color.parseColor(ScrambleDecoder.decode("")));
        binding.patternView.setHighlightColor(Color.BLACK);

        String pref = PrefUtil.getString(this, "", "", "");

        // Depending on a stored preference, the drawn path either gets a visible line color or is
        // drawn with transparent line and highlight colors.
        if (pref.equalsIgnoreCase("")) {
            binding.patternView.setLineColor(Color.parseColor(StringLookup.decode("")));
        } else {
            binding.patternView.setLineColor(Color.TRANSPARENT);
            binding.patternView.setHighlightColor(Color.TRANSPARENT);
        }

        // PatternEventListener receives the pattern view's events and is given this activity.
        binding.patternView.setOnPatternListener(new PatternEventListener(this));

        loginViewModel.msg.postValue(getString(R.string.message_pattern_hello));
    }

    @Override
    public void onBackPressed() {
        // Closing without logging in reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void clearState() {

    }

    private void checkPnoErrorCount() {
        AuthSessionManager.getInstance().setHandler(authHandler);
        // The handler and this activity are registered before either branch, so a reply to
        // requestPnoInfo can reach this screen.
        AuthSessionManager.getInstance().bindActivity(this);

        // Use the error count from the integrated login response if present, otherwise request it
        if(LoginIntegratedResponse.getInstance().getMsg() == null || TextUtils.isEmpty(LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoErrNotm())) {
            // The count is requested from the server when no cached message exists or its error
            // count is empty.
            AuthSessionManager.getInstance().requestPnoInfo(this);
        }
        else {
            // Characters matching the decoded pattern are stripped first; whatever remains must be
            // a plain integer for Integer.parseInt to succeed.
            String count = LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoErrNotm().replaceAll(ScrambleDecoder.decode(""), "");
            // Posting tryCount fires the observer that shows the remaining-attempt message or
            // starts the reset flow.
            patternViewModel.tryCount.postValue(Integer.parseInt(count));
            pnoNonce = LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoNonce();
        }
    }

    private void startLoginRequest() {
        // The loading flag is posted before the request, and the network call runs on a new thread
        // so the UI thread is never blocked; RequestCallback receives the result.
        loginViewModel.isShowLoading.postValue(true);
        new Thread(() -> {
            ServerRequester.getInstance().request(this, new RequestCallback(this));
        }).start();
    }

    @Override
    public void moveNextAfterLogin() {
        // A pending nextUrl takes priority over every other route and is cleared after use so it
        // is not opened again.
        if (nextUrl != null && nextUrl.trim().length() > 0) {
            moveToWebByMenuId(nextUrl);
            nextUrl = null;
            return;
        }

        // When the intent's boolean flag is set, the main screen opens on the MyData or main tab
        // and this activity is not finished here; otherwise main is started, this activity
        // finishes, and MyData mode also runs the base auto-login start.
        if (getIntent().hasExtra(StringLookup.decode("")) && getIntent().getBooleanExtra(ScrambleDecoder.decode(""), false)) {
            if (AppConfig.isMyDataMode()) {
                startMainActivity(MainViewModel.SELECT_GNB.MYDATA);
            } else {
                startMainActivity(MainViewModel.SELECT_GNB.MAIN);
            }
        } else {
            startMainActivity(null, null, StringLookup.decode(""));
            finish();

            if (AppConfig.isMyDataMode()) {
                super.startMainActivityFromAutoLogin();
            }
        }
    }

    private void setupTitleBar() {
        // Only the close button stays visible, and it behaves like back, cancelling the login.
        binding.titleBar.imgbtnBack.setVisibility(View.GONE);
        binding.titleBar.tvTitle.setVisibility(View.INVISIBLE);
        binding.titleBar.imgbtnClose.setVisibility(View.VISIBLE);
        binding.titleBar.imgbtnMenu.setVisibility(View.GONE);
        binding.titleBar.imgbtnClose.setOnClickListener(view -> onBackPressed());
    }

    private void observeViewModels() {
        loginViewModel.isShowLoading.observe(this, bool -> {
            // Each change shows or hides the progress dialog.
            if(loginViewModel.isShowLoading.getValue()) {
                showProgressDialog();
            } else {
                closeProgressDialog();
            }
        });

        patternViewModel.password.observe(this, pwd -> {
            // Every non-empty password value starts a separate login request.
            if (patternViewModel.password.getValue() != null && patternViewModel.password.getValue().length() > 0){
                startLoginRequest();
            }
        });
        patternViewModel.errorCode.observe(this, integer -> {
            // An error code of 0 is ignored; any other value is turned into a message.
            if (patternViewModel.errorCode.getValue() != 0) {
                handleErrorCode();
            }
        });
        loginViewModel.errMsg.observe(this, msg -> {
            ResourcesCompat.getFont(this, R.font.nanum_extra_bold);
            ResourcesCompat.getFont(this, R.font.nanum_bold);
            Typeface Regular = ResourcesCompat.getFont(this, R.font.nanum_regular);

            // A null or blank errMsg restores the neutral message style; anything else switches to
            // the error color and background.
            if (loginViewModel.errMsg.getValue() == null || loginViewModel.errMsg.getValue().trim().length() == 0) {
                binding.tvLoginMsg.setText(StringLookup.decode(""));
                binding.tvLoginMsg.setBackgroundResource(R.drawable.shape_round_login);
                binding.tvLoginMsg.setTypeface(Regular);
            } else {
                binding.tvLoginMsg.setTextColor(Color.parseColor(ScrambleDecoder.decode("")));
                binding.tvLoginMsg.setText(loginViewModel.errMsg.getValue());
                binding.tvLoginMsg.setBackgroundResource(R.drawable.shape_round_set);
                binding.tvLoginMsg.setTypeface(Regular);

                String pref = PrefUtil.getString(this, "", "", "");
                if (pref.equalsIgnoreCase("")) {
                    // With the same preference as in setupPatternView, the error either sets
                    // temporary line and highlight colors or keeps the path transparent.
                    binding.patternView.setTemporaryLineColor(Color.parseColor(StringLookup.decode("")));
                    binding.patternView.setTemporaryHighlightColor(Color.parseColor(ScrambleDecoder.decode("")));
                } else {
                    binding.patternView.setLineColor(Color.TRANSPARENT);
                    binding.patternView.setHighlightColor(Color.TRANSPARENT);
                }

                String mDataHead = PrefUtil.getString(this, "", "", "");
                // The character animation is replaced with the error variant, using a different
                // prefix and suffix around the same stored value.
                binding.lottieChar.setAnimation(StringLookup.decode("") + mDataHead + ScrambleDecoder.decode(""));
                binding.lottieChar.playAnimation();
            }
        });
        loginViewModel.msg.observe(this, msg -> {
            binding.tvLoginMsg.setTextColor(Color.parseColor(ScrambleDecoder.decode("")));
            binding.tvLoginMsg.setText(loginViewModel.msg.getValue() == null ? "" : loginViewModel.msg.getValue());
        });
        loginViewModel.alertMsg.observe(this, appAlertDialogParam -> {
            if (loginViewModel.alertMsg.getValue() == null)
                return;
            // A new alert is dropped while another alert is already showing.
            if (AlertDialogHelper.isShowing()) return;
            // Alerts without a listener are shown from their fields; otherwise the whole parameter
            // object is passed on.
            if (loginViewModel.alertMsg.getValue().listener == null) {
                showMessageDialog(loginViewModel.alertMsg.getValue().title, loginViewModel.alertMsg.getValue().message, loginViewModel.alertMsg.getValue().dialogType.label, loginViewModel.alertMsg.getValue().action.code);
            } else {
                showMessageDialog(loginViewModel.alertMsg.getValue());
            }
        });
        // Up to 5 failed attempts are allowed before the pattern must be reset
        patternViewModel.tryCount.observe(this, integer -> {
            if (patternViewModel.tryCount.getValue() != null) {
                // For example, tryCount 3 posts the not-equal message formatted with 3 and 5; 5 or
                // more posts a fixed message and forces a pattern reset; 0 posts nothing.
                if (patternViewModel.tryCount.getValue() > 0 && patternViewModel.tryCount.getValue() < 5) {
                    loginViewModel.errMsg.postValue(String.format(getString(R.string.message_pattern_not_equal_count), patternViewModel.tryCount.getValue(), 5));
                }
                if (patternViewModel.tryCount.getValue() >= 5) {
                    loginViewModel.errMsg.postValue(StringLookup.decode(""));
                    moveToResetPatternWhenOvertimeAuthError();
                }
            }
        });
    }

    /**
     * The static accessors return this activity's internal state: getLoginViewModel returns
     * patternViewModel, while getAuthViewModel and getCertViewModel both return the same
     * loginViewModel.
     */
    public static ActivityPatternLoginBinding getBinding(PatternLoginActivity activity) {
        return activity.binding;
    }

    public static PatternViewModel getLoginViewModel(PatternLoginActivity activity) {
        return activity.patternViewModel;
    }

    public static PatternLoginViewModel getAuthViewModel(PatternLoginActivity activity) {
        return activity.loginViewModel;
    }

    public static PatternLoginViewModel getCertViewModel(PatternLoginActivity activity) {
        return activity.loginViewModel;
    }

    public static String getPnoNonce(PatternLoginActivity activity) {
        return activity.pnoNonce;
    }

    public static void setPnoNonce(PatternLoginActivity activity, String pnoNonce) {
        activity.pnoNonce = pnoNonce;
    }

    /**
     * Both context accessors return the same mContext inherited from BaseActivity.
     */
    public static Context getDialogContext(PatternLoginActivity activity) {
        return activity.mContext;
    }

    public static Context getAlertContext(PatternLoginActivity activity) {
        return activity.mContext;
    }

    private void handleErrorCode() {
        AppLogger.debug(ScrambleDecoder.decode("") + patternViewModel.errorCode.getValue());
        // Error code 1000 puts getMinPointCount() into its message and 1001 puts getMinEdgeCount()
        // into its message; 1002 and 9999 post fixed messages, and any other code posts nothing.
        switch (patternViewModel.errorCode.getValue()) {
            case 1000:
                loginViewModel.errMsg.postValue(StringLookup.decode("") + binding.patternView.getMinPointCount() + ScrambleDecoder.decode(""));
                break;
            case 1001:
                loginViewModel.errMsg.postValue(StringLookup.decode("") + binding.patternView.getMinEdgeCount() + ScrambleDecoder.decode(""));
                break;
            case 1002:
                loginViewModel.errMsg.postValue(StringLookup.decode(""));
                break;
            case 9999:
                loginViewModel.errMsg.postValue(ScrambleDecoder.decode(""));
                break;
            default:
                break;
        }
    }

}
