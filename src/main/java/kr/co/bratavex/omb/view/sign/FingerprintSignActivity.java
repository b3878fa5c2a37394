/*
 * Runs a single fingerprint check through OmniCA's keychain authentication and reports the outcome
 * to two places: the shared SignCallbackHolder listener, when one is set, and the launching caller
 * through setResult. After that it finishes. onCreate reads the request's identifiers and payload
 * from the intent, binds the view model, hands a main-looper handler to AuthSessionManager and
 * starts authentication. The library then calls back into the FingerprintListener methods. Success
 * flows through finishWithResult, and each error branch maps to its own status code. The
 * cancellationSignal field is shared between startFingerprintAuth and onPause, which cancels it.
 */
package kr.co.bratavex.omb.view.sign;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.SignCallbackHolder;
import com.ai.ui.FingerprintSignHandler;
import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.fingerprint.FingerprintHandler;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.welboard.AsetInfo;
import kr.co.bratavex.omb.databinding.ActivityFingerprintSignBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginViewModel;
import kr.co.bratavex.omb.api.googlegai.GoogleGaiStrings;

public class FingerprintSignActivity extends BaseActivity implements FingerprintHandler.FingerprintListener {
    //----------------------------------------------------------------------------------------------
    //
    // Variable.
    //
    //----------------------------------------------------------------------------------------------

    private ActivityFingerprintSignBinding binding;
    /**
     * Its msg and alertMsg LiveData drive the message label and dialogs through the observers in
     * observeViewModel.
     */
    private FingerprintLoginViewModel viewModel = new FingerprintLoginViewModel();       //뷰모델
    /**
     * Set to true only in the temporary-lockout branch of onAuthenticationError, and only when a
     * sign listener exists.
     */
    private boolean lockedOut = false;
    private int requestCode = 0;
    /**
     * Stays 0 unless the intent carries the extra. It is forwarded to the listener only on
     * success, through finishWithResult(RESULT_OK).
     */
    private int requestType;

    /**
     * transactionId and sessionId come from the intent and are passed in every onSignResult call
     * so the listener can match the result to its request.
     */
    private String transactionId;
    private String sessionId;
    /**
     * Returned to the listener only on a successful match; every failure path passes null instead.
     */
    private String signData;

    //
    private CancellationSignal cancellationSignal;

    // 핸들러
    Handler handler = new FingerprintSignHandler(this, Looper.getMainLooper());

    //----------------------------------------------------------------------------------------------
    //
    // Lifecycle.
    //
    //----------------------------------------------------------------------------------------------
    private void observeViewModel() {
        // Blank messages hide the label entirely. For example, null, "" or "   " clear the text
        // and set GONE, while any text with a non-space character is shown.
        viewModel.msg.observe(this, data -> {
            if (viewModel.msg.getValue() == null
                    || viewModel.msg.getValue().isEmpty()
                    || viewModel.msg.getValue().trim().length() == 0
            ) {
                binding.tvMsg.setText("");
                binding.tvMsg.setVisibility(View.GONE);
                return;
            }
            binding.tvMsg.setText(viewModel.msg.getValue());
            binding.tvMsg.setVisibility(View.VISIBLE);
        });
        // Returns early when a dialog is already showing, so at most one alert is on screen.
        // Alerts without a listener go through the title/message/type/action overload.
        viewModel.alertMsg.observe(this, data -> {
            if (viewModel.alertMsg.getValue() == null) return;

            if (AlertDialogHelper.isShowing()) {
                return;
            }

            if (viewModel.alertMsg.getValue().listener == null) {
                showMessageDialog(
                        viewModel.alertMsg.getValue().title,
                        viewModel.alertMsg.getValue().message,
                        viewModel.alertMsg.getValue().dialogType.label,
                        viewModel.alertMsg.getValue().action.code);
            } else {
                showMessageDialog(viewModel.alertMsg.getValue());
            }
        });
    }

    //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disables the enter animation; the finish override disables the exit one, so the screen
        // appears and vanishes without transition.
        overridePendingTransition(0, 0);
        View decorView = getWindow().getDecorView();
        // Lets content draw behind the status bar and asks for dark status-bar icons suited to a
        // light background.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


        //----------------------------------------------------------------------
        // ViewModel
        //----------------------------------------------------------------------
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_sign);
        binding.setVm(viewModel);
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not refresh.
        binding.setLifecycleOwner(this);

        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        //----------------------------------------------------------------------
        // Get
        //----------------------------------------------------------------------
        if (getIntent().hasExtra("")) {
            this.transactionId = getIntent().getStringExtra("");
        }
        if (getIntent().hasExtra("")) {
            this.requestCode = getIntent().getIntExtra("", 0);
        }
        if (getIntent().hasExtra(AsetInfo.decodeXor(""))) {
            this.sessionId = getIntent().getStringExtra(GoogleGaiStrings.decode(""));
        }

        if (getIntent().hasExtra(AsetInfo.decodeXor(""))) {
            this.signData = getIntent().getStringExtra(GoogleGaiStrings.decode(""));
        }
        if (getIntent().hasExtra("")) {
            // Because hasExtra is checked first, the default 2 is returned only if the stored
            // extra is not an int.
            this.requestType = getIntent().getIntExtra("", 2);
        }

        //----------------------------------------------------------------------
        // Click
        //----------------------------------------------------------------------
        setupClickListeners();

        //----------------------------------------------------------------------
        // Observe View Model
        //----------------------------------------------------------------------
        observeViewModel();

        // 핸들러 설정
        AuthSessionManager.getInstance().setHandler(handler);

        //----------------------------------------------------------------------
        // Fingerprint
        //----------------------------------------------------------------------
        startFingerprintAuth();
    }//End of onCreate


    //----------------------------------------------------------------------------------------------
    //
    // Fingerprint.
    //
    //----------------------------------------------------------------------------------------------
    //지문인증
    private void startFingerprintAuth() {
        AppConfig.trace(AsetInfo.decodeXor(""));


        // A fresh CancellationSignal is created for each attempt and kept in the field so onPause
        // can abort it. A false return means the call failed up front, and the specific code is
        // read from FH_GetLastError.
        OmniCA omnica = new OmniCA();

        //CancellationSignal 초기화하여 적용
        cancellationSignal = new CancellationSignal();
        boolean callingResult = omnica.FH_KeychainAuthenticate(this, this, cancellationSignal, false);

        if (!callingResult) {
            int error = omnica.FH_GetLastError();
            // For -20, the listener gets status 0 with type -1 and no data. No dialog is shown and
            // the activity is not finished, so it stays open.
            if (error == -20)
            {
                if (SignCallbackHolder.getInstance().listener != null)
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, 0, -1, null);
                AppLogger.log(GoogleGaiStrings.decode(""));
                return;
            }

            // For -16 or -28, the listener gets -2. A dialog is shown only if none is already up.
            // Pressing button 0 dismisses it, returns RESULT_CANCELED with the launch intent, and
            // finishes.
            if (error == -16 || error == -28)
            {
                AppLogger.log(AsetInfo.decodeXor("") + error);

                if (SignCallbackHolder.getInstance().listener != null) {
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, -2, -1, null);
                    AppLogger.log(GoogleGaiStrings.decode(""));
                }
                if (!AlertDialogHelper.isShowing()) {
                    AlertDialogHelper.show(
                            this,
                            getString(R.string.dialog_fingerprint_change1),
                            0,
                            (which, dlg) -> {
                                if (which == 0) {
                                    dlg.dismiss();
                                    setResult(RESULT_CANCELED, getIntent());
                                    finish();
                                }
                            });
                }
                return;
            }


            // Any other start-up error reports the same -2 status but shows the
            // fingerprint_fail_not_equal message. If a dialog is already showing, nothing here
            // finishes the activity.
            if (SignCallbackHolder.getInstance().listener != null) {
                SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, -2, -1, null);
                AppLogger.log(AsetInfo.decodeXor(""));
            }

            if (!AlertDialogHelper.isShowing()) {
                AlertDialogHelper.show(
                        this,
                        getString(R.string.fingerprint_fail_not_equal),
                        0,
                        (which, dlg) -> {
                            if (which == 0) {
                                dlg.dismiss();
                                setResult(RESULT_CANCELED, getIntent());
                                finish();
                            }
                        });
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    //----------------------------------------------------------------------------------------------
    //
    // Click.
    //
    //----------------------------------------------------------------------------------------------
    private void setupClickListeners() {
        AnimationUtils.loadAnimation(this, R.anim.shake_dot);

        binding.tvMsg.setOnClickListener(v -> {
            if (viewModel.msg.getValue() == null)
                return;

            viewModel.msg.getValue();
        });

        // The close button takes the same cancel path as the back key: the listener gets
        // RESULT_CANCELED, -1 and null.
        binding.imgbtnClose.setOnClickListener(v -> {
            //강제종료
            finishWithResult(RESULT_CANCELED);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Aborts the pending sensor request when the activity leaves the foreground. Nulling the
        // field prevents a second cancel on a later pause. startFingerprintAuth is called only
        // from onCreate, so returning to the screen does not restart scanning.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /*
      하드웨어 뒤로가기 버튼에 대한 오버라이드 함수
      취소로 종료한다.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(RESULT_CANCELED);
        return;
    }

    //----------------------------------------------------------------------------------------------
    //
    // Method.
    //
    //----------------------------------------------------------------------------------------------
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        AppLogger.debug(TAG, GoogleGaiStrings.decode("") + errorCode + AsetInfo.decodeXor("") + errString + GoogleGaiStrings.decode(""));

        // Maps platform error codes to both the listener status and the activity result, always
        // with type -1 and null data. CANCELED becomes RESULT_CANCELED (0). USER_CANCELED and
        // LOCKOUT_PERMANENT pass their own constant through. LOCKOUT becomes -4. Anything else
        // becomes RESULT_CANCELED. Every branch finishes the activity.
        switch (errorCode) {
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:

                AppLogger.debug(TAG, AsetInfo.decodeXor(""));
                viewModel.msg.postValue("");

                if (SignCallbackHolder.getInstance().listener != null)
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, RESULT_CANCELED, -1, null);

                setResult(RESULT_CANCELED, getIntent());
                finish();
                break;

            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:


                AppLogger.debug(TAG, GoogleGaiStrings.decode(""));
                viewModel.msg.postValue("");

                if (SignCallbackHolder.getInstance().listener != null)
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED, -1, null);

                setResult(FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED, getIntent());

                finish();

                break;

            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:


                AppLogger.debug(TAG, AsetInfo.decodeXor(""));
                // postValue is used instead of setValue, so the update is queued to the main
                // thread even when the callback arrives elsewhere.
                viewModel.msg.postValue(GoogleGaiStrings.decode(""));

                if (SignCallbackHolder.getInstance().listener != null) {
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, -4, -1, null);
                    lockedOut = true;
                }
                // -4 is set as the activity result whether or not a listener received it.
                setResult(-4, getIntent());
                finish();
                break;

            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:


                AppLogger.debug(TAG, AsetInfo.decodeXor(""));
                viewModel.msg.postValue(GoogleGaiStrings.decode(""));

                if (SignCallbackHolder.getInstance().listener != null)
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT, -1, null);
                setResult(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT, getIntent());

                finish();
                break;


            default:
                AppLogger.debug(TAG, AsetInfo.decodeXor(""));

                if (SignCallbackHolder.getInstance().listener != null)
                    SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, RESULT_CANCELED, -1, null);
                setResult(RESULT_CANCELED, getIntent());

                finish();
                break;
        }
    }

    /**
     * An invalid-authentication report only logs. The activity stays open and no result is sent.
     */
    @Override
    public void onAuthenticationInvalid() {
        AppLogger.debug(TAG, GoogleGaiStrings.decode(""));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help prompts such as a partial or dirty scan are logged only; the on-screen message is
        // not changed.
        AppLogger.debug(TAG, GoogleGaiStrings.decode("") + helpMsgId + AsetInfo.decodeXor("") + helpString + GoogleGaiStrings.decode(""));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // A match is the only path that reaches finishWithResult with RESULT_OK, which forwards
        // requestType and signData.
        AppLogger.debug(TAG, AsetInfo.decodeXor("") + result + GoogleGaiStrings.decode(""));

        finishWithResult(RESULT_OK);
    }


    /**
     * Any res other than RESULT_OK (-1) is reported to the listener as RESULT_CANCELED with -1 and
     * null, even though the activity result keeps the original res. The launch intent is reused as
     * the result intent, so the caller gets its own extras back plus the one added here.
     */
    final void finishWithResult(
            final int res
    ) {
        String out = res == RESULT_OK ? ""
                : "";

        if (SignCallbackHolder.getInstance().listener != null) {
            if (res == RESULT_OK)
                SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, RESULT_OK, requestType, signData);
            else
                SignCallbackHolder.getInstance().listener.onSignResult(transactionId, sessionId, RESULT_CANCELED, -1, null);
        }

        Intent intent = getIntent();
        intent.putExtra("", out);

        setResult(res, intent);
        finish();
    }

    /**
     * Static entry point that runs the same notify-and-finish sequence on a given instance.
     */
    public static void finishWithResult(FingerprintSignActivity activity, int res) {
        activity.finishWithResult(res);
    }

    @Override
    public void onAuthenticationFailed() {
        AppLogger.debug(TAG, AsetInfo.decodeXor(""));
    }
}//end of class
