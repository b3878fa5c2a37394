/*
 * Collects a PIN from the secure keypad and passes it to AuthSessionManager for the action chosen
 * by the PURPOSE extra, reporting back to the caller through activity results. onCreate reads the
 * extras, starts the view model observers, resets the attempt counters and registers a handler
 * with the session manager before startPinFlow runs. done then dispatches the keypad result by
 * purpose. Changes to tryAuthCount drive the retry messages, and at the limit a failure dialog.
 * finishWithResult builds the shared result intent.
 */
package kr.co.bratavex.omb.view.pin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.CallbackRegistry;
import com.ai.ui.PinSignDialogListener;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.NowYyIntAmtMap;
import kr.co.bratavex.omb.data.model.EventBannerList;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.mtranskey.MTransKeyActivity;

/**
 * PIN 입력창
 */
public class PinSignActivity extends MTransKeyActivity {
    /**
     * Action name that is echoed back in result intents and passed to the callback listener.
     */
    private String callbackAction = "";
    private boolean agreed;


    PinViewModel viewModel = new PinViewModel();

    /**
     * Selects the flow; it stays 0 when the extra is absent, and 0 matches no branch in done.
     */
    int purpose = 0;
    String extraData = "";
    String plainData = "";
    String signData = "";
    /**
     * Registered with AuthSessionManager in onCreate, and again before the first PIN encryption
     * pass.
     */
    Handler handler = new PinHandler(this);

    /**
     * Lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing 0, 0 turns off the enter animation; finish does the same on exit.
        overridePendingTransition(0, 0);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        if (getIntent().hasExtra("CALLBACK")) {
            callbackAction = getIntent().getStringExtra("CALLBACK");
        }

        if (getIntent().hasExtra("PURPOSE")) {
            purpose = getIntent().getIntExtra("PURPOSE", 0);
        }

        if (getIntent().hasExtra("PARAM_NAME_PLAINDATA")) {
            plainData = getIntent().getStringExtra("PARAM_NAME_PLAINDATA");
        }

        agreed = false;
        if (getIntent().hasExtra(NowYyIntAmtMap.decode(""))) {
            agreed = getIntent().getBooleanExtra(EventBannerList.decodeXor(""), false);
        }

        observeViewModel();

        // Auth: 누적 실패 횟수 초기화
        viewModel.tryRegCount.postValue(0);
        viewModel.tryAuthCount.postValue(0);

        AuthSessionManager.getInstance().setHandler(handler);


        startPinFlow();
    }

    private void startPinFlow() {
        AuthSessionManager.getInstance().attachActivity(this);
        // Purposes 16404, 16408, 16438 and 16437 skip prepareAuth; every other purpose calls it
        // before any PIN is entered.
        if (purpose != 16404
                && purpose != 16408
                && purpose != 16438
                && purpose != 16437) {
            AppLogger.log(new StringBuilder().insert(0, NowYyIntAmtMap.decode("")).append(purpose).toString());
            AuthSessionManager.getInstance().prepareAuth(this);
        }
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    private void observeViewModel() {
        viewModel.tryAuthCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer r) {
                // If the limit were 5, counts 1 to 4 would show a retry message with the count and
                // limit, 5 or more would show the failure dialog, and 0 would show nothing.
                if (viewModel.tryAuthCount.getValue() > 0 && viewModel.tryAuthCount.getValue() < viewModel.MAX_AUTH_COUNT) {

                    clearPinDots();
                    viewModel.errMsg.postValue(String.format(NowYyIntAmtMap.decode("")
                            , getString(R.string.message_password_not_equal)
                            , new StringBuilder().insert(0, EventBannerList.decodeXor("")).append(viewModel.tryAuthCount.getValue()).append("").append(viewModel.MAX_AUTH_COUNT).append(NowYyIntAmtMap.decode("")).toString()));

                    return;
                }

                if (viewModel.tryAuthCount.getValue() >= viewModel.MAX_AUTH_COUNT) {
                    clearPinDots();

                    // 실패 팝업
                    String alertMsg = "";
                    if (AppConfig.isMyDataMode()) {
                        alertMsg = getString(R.string.dialog_password_auth_fail_mydata);
                    } else {
                        alertMsg = getString(R.string.dialog_password_auth_fail);
                    }

                    AlertDialogHelper.show(PinSignActivity.this, alertMsg,
                            0,
                            new PinSignDialogListener(PinSignActivity.this)
                    );

                }
            }
        });

        /**
         * 메세지
         */
        viewModel.msg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or blank message clears the title instead of showing whitespace.
                if (viewModel.msg.getValue() == null || viewModel.msg.getValue().trim().length() == 0) {
                    binding.includePin.tvTitle.setText("");
                } else {
                    binding.includePin.tvTitle.setText(viewModel.msg.getValue());
                }
            }
        });

        /**
         * 에러메세지
         */
        viewModel.errMsg.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The error line is hidden when empty so it takes up no space.
                if (viewModel.errMsg.getValue() == null || viewModel.errMsg.getValue().trim().length() == 0) {
                    binding.includePin.tvErrMsg.setText("");
                    binding.includePin.tvErrMsg.setVisibility(View.GONE);
                } else {
                    binding.includePin.tvErrMsg.setText(viewModel.errMsg.getValue());
                    binding.includePin.tvErrMsg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 핀화면 종료
     */
    private void cancelAndFinish() {
        finishWithResult(RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        // Back always ends with RESULT_CANCELED through finishWithResult, so the caller gets the
        // same result extras as on the other exits.
        cancelAndFinish();
    }

    /**
     * 확인 버튼을 클릭해 반환된 입력 정보를 이용해 이후 로직을 수행
     */
    @Override
    public void done(Intent extras) {

        // The keypad is shown again first, so it is back even when one of the early returns below
        // is taken.
        showTransKeyPad(4);

        if (extras == null) {
            return;
        }

        String inputType = extras.getStringExtra(NowYyIntAmtMap.decode(""));
        int isPwdEmpty = extras.getIntExtra(EventBannerList.decodeXor(""), 0);
        // A value of 0, which is also the default when the extra is missing, leaves the screen
        // open with nothing processed.
        if(isPwdEmpty == 0){
            return;
        }

        // Purposes 16407, 16406 and 16409 call verifyPin, 16393 authenticates and 16405 signs.
        // Each shows the progress dialog first, and finishWithResult closes it.
        if (purpose == 16407) {
            showProgressDialog();
            AuthSessionManager.getInstance().verifyPin(PinSignActivity.this, inputType);
        } else if (purpose == 16393) {
            showProgressDialog();
            AuthSessionManager.getInstance().authenticatePin(this, inputType);
        } else if (purpose == 16405) {
            showProgressDialog();
            AuthSessionManager.getInstance().signWithPin(this, inputType, 1);
        } else if (purpose == 16406 || purpose == 16409) {
            showProgressDialog();
            AuthSessionManager.getInstance().verifyPin(PinSignActivity.this, inputType);
        } else if (purpose == 16438) {
            AppLogger.log(TAG, NowYyIntAmtMap.decode(""));

            // 16438 returns the keypad output at once without any session call.
            Intent data = new Intent();
            data.putExtra(EventBannerList.decodeXor(""), callbackAction);
            data.putExtra(NowYyIntAmtMap.decode(""), inputType);
            setResult(RESULT_OK, data);
            finish();
        } else if (purpose == 16437) {
            // 첫 번째 입력
            if (viewModel.cipherTextBuf[0].length() == 0) {
                AuthSessionManager.getInstance().setHandler(handler);
                AuthSessionManager.getInstance().encryptPin(PinSignActivity.this, callbackAction, inputType, EventBannerList.decodeXor(""));
            } else {
                // 두 번째 입력값을 첫 번째 입력값과 비교
                viewModel.cipherTextBuf[1] = inputType;
                Intent data = new Intent();
                // A mismatch still ends the screen, with RESULT_CANCELED, so the caller has to
                // start the entry again.
                if (viewModel.cipherTextBuf[0].equals(viewModel.cipherTextBuf[1])) {
                    // 일치시 : RESULT_OK
                    data.putExtra(NowYyIntAmtMap.decode(""), callbackAction);
                    data.putExtra(EventBannerList.decodeXor(""), inputType);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // 불일치시 : RESULT_CANCELED
                    data.putExtra(NowYyIntAmtMap.decode(""), EventBannerList.decodeXor(""));
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            }
        }
    }

    //성공시 RESULT_OK
    final void finishWithResult(int resultCode) {
        finishWithResult(resultCode, false);
    }

    final void finishWithResult(int resultCode, boolean keyboardSecurityEnable) {
        String result = (resultCode == RESULT_OK) ? "" : "";

        // Only the 16407 flow reports to the registered listener, and only when a listener is set.
        if (purpose == 16407 && CallbackRegistry.getInstance().listener != null) {
            CallbackRegistry.getInstance().listener.onResult(callbackAction, signData, result);
        }

        closeProgressDialog();

        // The launching intent is reused, so the caller receives its own original extras along
        // with the ones added here.
        Intent data = getIntent();
        data.putExtra("RESULT", result);
        data.putExtra("PARAM_CALL_SCRIPT", true);
        if (purpose == 16407) {
            data.putExtra("SIGN_DATA", signData);
        }
        data.putExtra(EventBannerList.decodeXor(""), keyboardSecurityEnable);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Lets other classes end the screen with a chosen result code and keyboard flag.
     */
    public static void handleAction(PinSignActivity activity, int resultCode, boolean keyboardSecurityEnable) {
        activity.finishWithResult(resultCode, keyboardSecurityEnable);
    }

    final void clearPinDots() {
        ic.drawDots(0);
    }
}
