/*
 * Runs the pay login screen. It starts a login attempt by itself 200 ms after creation, and again
 * when the login button is tapped. startLogin chooses one route from the configured login type: a
 * WebActivity opened for result under request code 4210, biometric authentication through
 * AuthSessionManager reporting to loginHandler, or the self-certification dialog. An observer on
 * scvm switches between the fingerprint dialog and the self-cert dialog whenever its availability
 * value changes. A successful login returns RESULT_OK and closes the screen, and closing or
 * backing out returns RESULT_CANCELED.
 */
package kr.co.bratavex.omb.view.login.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.FingerprintDialogFragment;
import com.ai.obf.SelfCertDialogFragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;
import kr.co.bratavex.omb.databinding.ActivityPayLoginBinding;
import kr.co.bratavex.omb.nftf.docu.DocuStrings;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;
import kr.co.bratavex.omb.view.web.WebActivity;

public class PayLoginActivity extends BaseActivity {

    private ActivityPayLoginBinding binding;
    private PayLoginViewModel viewModel = new PayLoginViewModel();
    /**
     * Its isFingerprintAvailable LiveData decides, in observeFingerprintAvailability, which dialog
     * is shown.
     */
    SelfCertViewModel scvm = new SelfCertViewModel();

    /**
     * Holds the elapsedRealtime of the latest login start, whether automatic, from a tap or from
     * the observer; the login button ignores taps within 1000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Bound to the main looper, so the authentication results AuthSessionManager posts to it are
     * handled on the UI thread.
     */
    public Handler loginHandler = new PayLoginHandler(this, Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_login);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        setupClickListeners();
        observeFingerprintAvailability();

        // The handler is created on the main thread, so startLogin runs there once the binding,
        // listeners and observer are in place.
        new Handler().postDelayed(this::startLogin, 200);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code used by the web route in startLogin is handled. On failure the
        // screen stays open so the user can try again with the button.
        if (requestCode == 4210) {
            if (resultCode == RESULT_OK) {
                AppLogger.info(TAG, FloorBannerMap.decodeXorString(""));
                setResult(RESULT_OK);
                finish();
            } else {
                AppLogger.info(TAG, DocuStrings.decode((Object) ""));
                setResult(RESULT_CANCELED);
            }
        }
    }

    @Override
    protected void startLogin() {
        // Recording first means the automatic start also opens the 1 s window in which button taps
        // are ignored.
        recordClickTime();

        // The first matching condition wins. The biometric route also needs
        // DeviceUtil2.isBiometricAvailable, and anything else falls back to the self-cert dialog.
        if ("".equals(AppConfig.getLoginType())) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("", DeviceUtil2.buildParam(FloorBannerMap.decodeXorString("")));
            intent.putExtra("", DocuStrings.decode((Object) ""));

            startActivityForResult(intent, 4210);
        } else if ("".equals(AppConfig.getLoginType()) && DeviceUtil2.isBiometricAvailable(this)) {
            AuthSessionManager.getInstance().setHandler(loginHandler);
            AuthSessionManager.getInstance().authenticate(this);

        } else {
            showSelfCertDialog();
        }

    }

    private void showFingerprintDialog() {
        // show() commits a fragment transaction, which throws IllegalStateException if the
        // activity state was already saved. That case is caught, so the user gets a toast and a
        // log entry instead of a crash.
        try {
			FingerprintDialogFragment fidf = FingerprintDialogFragment.newInstance();
			Bundle b = new Bundle();
			b.putInt("", 16402);
			b.putInt("", 3);
			fidf.setArguments(b);
		fidf.show(getSupportFragmentManager(), DocuStrings.decode((Object) ""));
        } catch (IllegalStateException e) {
            Toast.makeText(mContext, FloorBannerMap.decodeXorString(""), Toast.LENGTH_SHORT).show();
            AppLogger.error(DocuStrings.decode((Object) ""));
        }
    }



    @Override
    protected void moveNextAfterLogin() {
        // Base-class hook run after login; the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 인증서 다이얼로그를 보여준다.
     */
    public void showSelfCertDialog() {
        try {
			SelfCertDialogFragment scdf = SelfCertDialogFragment.newInstance();
			Bundle b = new Bundle();
			b.putInt("", 16391);
			b.putInt("", 1);
			scdf.setArguments(b);

		scdf.show(getSupportFragmentManager(), FloorBannerMap.decodeXorString(""));
        } catch (IllegalStateException e) {
            Toast.makeText(mContext, DocuStrings.decode((Object) ""), Toast.LENGTH_SHORT).show();
            AppLogger.error(FloorBannerMap.decodeXorString(""));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume only logs the app state and whether the dialog fragments are currently
        // attached, looked up by tag.
        AppLogger.debug(FloorBannerMap.decodeXorString(""),
                DocuStrings.decode((Object) "") + WBApplication.getInstance().getAppState());
        AppLogger.debug(FloorBannerMap.decodeXorString(""),
                DocuStrings.decode((Object) "") + getSupportFragmentManager().findFragmentByTag(FloorBannerMap.decodeXorString("")));
        AppLogger.debug(DocuStrings.decode((Object) ""),
                FloorBannerMap.decodeXorString("") + getSupportFragmentManager().findFragmentByTag(DocuStrings.decode((Object) "")));
    }

    @Override
    public void onBackPressed() {

        // super is not called, so while fragment back-stack entries exist, the back press does
        // nothing.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void setupClickListeners() {
        binding.imgbtnClose.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        binding.btnPayLogin.setOnClickListener(view -> {
            // Example: if lastClickTime is 5,000 ms, a tap at 5,400 ms gives 400 < 1000 and is
            // ignored, while a tap at 6,000 ms goes on to startLogin.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return;
            startLogin();
        });
    }

    private void recordClickTime() {
        lastClickTime = SystemClock.elapsedRealtime();
    }

    private void observeFingerprintAvailability() {
        scvm.isFingerprintAvailable.observe(this, value -> {
            // This guards the auto-unboxing of the Boolean below. The observer reads getValue()
            // rather than its lambda parameter.
            if (scvm.isFingerprintAvailable.getValue() == null) return;
            // Showing a dialog counts as a login start, so a button tap right after it is ignored
            // for 1 s.
            recordClickTime();
            if (scvm.isFingerprintAvailable.getValue()) showFingerprintDialog();
            else showSelfCertDialog();
        });
    }
}
