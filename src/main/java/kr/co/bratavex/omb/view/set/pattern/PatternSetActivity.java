/*
 * Runs a two-step lock-pattern registration screen: the user draws a pattern, then draws it again
 * to confirm, and the matching value goes to an auth session manager or, for one purpose, first to
 * a PIN keypad screen. onCreate reads CALLBACK and PURPOSE from the launch intent, configures the
 * pattern view and subscribes to LiveData on two view models. The pattern model's password drives
 * processPatternInput, and the set model's tryCount, msg, msg1 and errMsg drive the retry logic
 * and labels. cipherString[0] holds the first drawing and cipherString[1] the confirmation;
 * emptying them moves the flow back a step.
 */
package kr.co.bratavex.omb.view.set.pattern;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.EventLogManager;
import com.ai.ui.KeypadIntentFactory;
import com.ai.ui.PatternSetHandler;

import java.io.IOException;
import java.io.InputStream;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.googlegai.GoogleGaiStrings;
import kr.co.bratavex.omb.api.googlegai.GoogleStrList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.main.home.ext.MyFinaActArea;
import kr.co.bratavex.omb.databinding.ActivityPatternSetBinding;
import kr.co.bratavex.omb.util.AnalyticsEventUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.pattern.PatternViewModel;
import kr.co.bratavex.omb.view.pin.PinSignActivity;

public class PatternSetActivity extends BaseActivity {
    
    /**
     * Assigned by setContentView in onCreate, so every observer and setupPatternView must run
     * after that call.
     */
    ActivityPatternSetBinding binding;
    /**
     * Created with new rather than through a provider, so its state belongs to this activity
     * instance and starts fresh when the activity is recreated.
     */
    PatternSetViewModel setViewModel = new PatternSetViewModel();
    /**
     * Its password and errorCode are read here; in this class only the duplicate-pattern dialog
     * writes to it, by resetting password.
     */
    PatternViewModel patternViewModel = new PatternViewModel();

    /**
     * Echoed back in the result intent and passed on to the keypad screen.
     */
    private String callback = "";
    /**
     * Defaults to 0, and processPatternInput only acts for 16390, 16393 or 16400, so without a
     * PURPOSE extra drawings are ignored.
     */
    private int purpose = 0;
    private String pendingExtra = "";
    /**
     * Installed on AuthSessionManager before every auth or registration request so the responses
     * reach this activity.
     */
    Handler callbackHandler = new PatternSetHandler(this);

    /**
     * Configures the pattern widget: licence, user and domain, drawing colours, and the listener
     * that reports drawings.
     */
    private void setupPatternView() {
        // A licence that cannot be read is only logged; the remaining setup still runs.
        try {
            // setup view
            InputStream inputStream = getAssets().open(MyFinaActArea.decodeXorString(""));
            binding.patternView.setLicense(inputStream);
        }catch (IOException e) {
            AppLogger.debug(CheckCustomerCode.decodeXor(""), MyFinaActArea.decodeXorString(""));
        }catch (Exception e) {
            AppLogger.debug(CheckCustomerCode.decodeXor(""), MyFinaActArea.decodeXorString(""));
        }

        binding.patternView.isGeneratedDeviceRandom();
        // The widget is bound to the device's user ID, which is also written to the debug log.
        String strUserId = DeviceUtil2.getUserId(this);
        AppLogger.debug(CheckCustomerCode.decodeXor("") + strUserId + MyFinaActArea.decodeXorString(""));
        binding.patternView.setUserID(strUserId);
        binding.patternView.setDomain(getString(R.string.bank_domain));
        // Both dependency flags are off.
        binding.patternView.setAppDependency(false);
        binding.patternView.setDeviceDependency(false);
        binding.patternView.setLineSize(3.5f);
        binding.patternView.setPointColor(Color.parseColor(CheckCustomerCode.decodeXor("")));
        // This black highlight is kept only when the line-view preference is empty; the else
        // branch overrides it.
        binding.patternView.setHighlightColor(Color.BLACK);
        // An empty line-view preference shows the drawn path in a visible colour; any stored value
        // makes both line and highlight transparent, hiding the path.
        if(PrefUtil.getString(PatternSetActivity.this, "PREF_PATTERN_LINEVIEW", "KEY_PATTERN_LINEVIEW", "").equalsIgnoreCase("")){
            binding.patternView.setLineColor(Color.parseColor(MyFinaActArea.decodeXorString("")));
        }else {
            binding.patternView.setLineColor(Color.TRANSPARENT);
            binding.patternView.setHighlightColor(Color.TRANSPARENT);
        }
        // The listener receives this activity so it can reach the binding and view models through
        // the static accessors at the end of the class.
        binding.patternView.setOnPatternListener(new PatternSetListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Lays the content out under a light status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern_set);
        
        binding.setVm(setViewModel);
        binding.setLifecycleOwner(this);

        // Marks the window secure so its contents are kept out of screenshots and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        
        // setup auth session manager
        AuthSessionManager.getInstance().setHandler(callbackHandler);

        if (getIntent().hasExtra(MyFinaActArea.decodeXorString("")))
            pendingExtra = getIntent().getStringExtra(CheckCustomerCode.decodeXor(""));

        if (getIntent().hasExtra("CALLBACK"))
            callback = getIntent().getStringExtra("CALLBACK");

        if (getIntent().hasExtra("PURPOSE"))
            purpose = getIntent().getIntExtra("PURPOSE", 0);

        // Observers are registered before tryCount is posted below, so the initial value is
        // delivered to handleTryCount.
        observeViewModel();
        setupPatternView();
        resetPatternMessages();
        // Posting 0 runs the first branch of handleTryCount, which clears the pattern and sets the
        // opening prompts.
        setViewModel.tryCount.postValue(0);
    }

    private void resetPatternMessages() {
        setupTitleBar();
        setViewModel.msg.postValue(getString(R.string.message_pattern_draw));
        setViewModel.msg1.postValue(getString(R.string.message_pattern_draw01));
        setViewModel.errMsg.postValue("");
    }

    /**
     * Result code 0 equals RESULT_CANCELED.
     */
    private void cancelPattern() {
        finishWithResult(0);
    }

    private void observeViewModel() {

        // 로딩
        setViewModel.isShowLoading.observe(this, value -> {
            if(setViewModel.isShowLoading.getValue()) {
                showProgressDialog();
            }else {
                closeProgressDialog();
            }
        });

        // 패턴 입력
        patternViewModel.password.observe(this, value -> {

            // Null or empty passwords are ignored, so resetting password after the duplicate
            // dialog does not count as a drawing.
            if(patternViewModel.password.getValue() != null && patternViewModel.password.getValue().length() > 0)
                processPatternInput();
        });

        // 에러
        patternViewModel.errorCode.observe(this, code -> {

            // Zero means no error and is skipped.
            if(patternViewModel.errorCode.getValue() != 0) {
                handleErrorCode();
            }
        });

        // 틀린횟수
        setViewModel.tryCount.observe(this, code -> {
            handleTryCount();
        });

        // messages
        setViewModel.msg.observe(this, text -> {
            // A null or blank message clears the label instead of showing whitespace.
            if(setViewModel.msg.getValue() != null && setViewModel.msg.getValue().trim().length() != 0) {
                binding.tvPatternSetMsg.setText(setViewModel.msg.getValue());
            }else {
                binding.tvPatternSetMsg.setText("");
            }
        });

        setViewModel.msg1.observe(this, text -> {
            if(setViewModel.msg1.getValue() != null && setViewModel.msg1.getValue().trim().length() != 0) {
                binding.tvPatternSetMsg1.setText(setViewModel.msg1.getValue());
            }else {
                binding.tvPatternSetMsg1.setText("");
            }
        });

        setViewModel.errMsg.observe(this, text -> {
            // A non-blank error shows the label and tints the next drawing with temporary colours;
            // a blank one hides the label with INVISIBLE, which keeps its layout space.
            if(setViewModel.errMsg.getValue() != null && setViewModel.errMsg.getValue().trim().length() != 0) {
                binding.tvPatternErrorMsg.setText(setViewModel.errMsg.getValue());
                binding.tvPatternErrorMsg.setVisibility(View.VISIBLE);
                binding.patternView.setTemporaryLineColor(Color.parseColor(CheckCustomerCode.decodeXor("")));
                binding.patternView.setTemporaryHighlightColor(Color.parseColor(MyFinaActArea.decodeXorString("")));
            }else {
                binding.tvPatternErrorMsg.setText("");
                binding.tvPatternErrorMsg.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 4120 is the request code used to launch the PIN keypad in the 16393 branch of
        // processPatternInput.
        if (requestCode == 4120) {

            // After the PIN step succeeds, the handler is reinstalled and auth type 8 is requested
            // with the confirmed pattern in cipherString[1].
            if (resultCode == RESULT_OK) {
                AuthSessionManager.getInstance().setHandler(callbackHandler);
                AuthSessionManager.getInstance().requestAuth(this, 8, setViewModel.cipherString[1]);
            }else if(resultCode == 16416){
                // 16416 closes this screen with the customer-code flag set to true.
                finishWithResult(resultCode, true);
            }else {
                // Any other result asks whether to cancel; only button 0 finishes, and other
                // choices leave the screen open with both patterns still stored.
                AlertDialogHelper.show(this, getString(R.string.dialog_pattern_cancel), 0, (which, msg) -> {
                    if (which == 0) {
                        finishWithResult(0);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back behaves the same as the close button.
        cancelPattern();
    }

    /**
     * @brief try count 처리
     */
    private void handleTryCount() {

        // Three ranges: 0 resets the screen, 1 up to MAX_REG_COUNT minus 1 asks only for a new
        // confirmation, and MAX_REG_COUNT or more restarts registration. For example, if
        // MAX_REG_COUNT is 3, the first two mismatches keep the first drawing and the third
        // discards both.
        if (setViewModel.tryCount.getValue() == 0) {
            setViewModel.msg.postValue(getString(R.string.message_pattern_draw));
            setViewModel.msg1.postValue(getString(R.string.message_pattern_draw01));
            setViewModel.errMsg.postValue("");
            binding.patternView.clearPattern();
        }else if (setViewModel.tryCount.getValue() < setViewModel.MAX_REG_COUNT) {

            AppLogger.debug(CheckCustomerCode.decodeXor("") , MyFinaActArea.decodeXorString(""));
            setViewModel.errMsg.postValue(getString(R.string.message_pattern_not_equal));
            binding.patternView.clearPattern();

            // Only the confirmation is cleared, so the next drawing takes the confirmation branch
            // again and is compared with the kept first pattern.
            setViewModel.cipherString[1] = "";
        } else {
            AppLogger.debug(CheckCustomerCode.decodeXor("") , MyFinaActArea.decodeXorString(""));
            setViewModel.errMsg.postValue(getString(R.string.message_pattern_not_equal));
            binding.patternView.clearPattern();

            // 처음부터 다시 등록
            setViewModel.cipherString[0] = "";
            setViewModel.cipherString[1] = "";

            // message output
            AlertDialogHelper.show(PatternSetActivity.this, getResources().getString(R.string.dialog_pattern_regist_init2), 0, new RegistInitDialogListener(this));
            // Resetting to 0 re-enters this method in its first branch, restoring the opening
            // prompts for the new attempt.
            setViewModel.tryCount.postValue(0);
        }
    }

    /**
     * @brief error code 처리
     */
    private void handleErrorCode() {

        // Maps widget error codes to errMsg; 1000 and 1001 build the message around the widget's
        // minimum point or edge count, and unlisted codes leave errMsg unchanged.
        AppLogger.error(CheckCustomerCode.decodeXor("") + patternViewModel.errorCode.getValue());
        switch(patternViewModel.errorCode.getValue()) {
            case 9999:
                setViewModel.errMsg.postValue(CheckCustomerCode.decodeXor(""));
                break;
            case 1000:
                setViewModel.errMsg.postValue(MyFinaActArea.decodeXorString("") + binding.patternView.getMinPointCount() + CheckCustomerCode.decodeXor(""));
                break;
            case 1001:
                setViewModel.errMsg.postValue(MyFinaActArea.decodeXorString("") + binding.patternView.getMinEdgeCount() + CheckCustomerCode.decodeXor(""));
                break;
            case 1002:
                setViewModel.errMsg.postValue(MyFinaActArea.decodeXorString(""));
                break;
        }
    }

    /**
     * @brief 원하는 값을 intent로 전달한다.
     */
    private void finishWithResult(int resultCode, boolean customercodeValidate) {
        // The RESULT extra is an empty string on both the OK and other paths.
        String result = "";
        if(resultCode == RESULT_OK){
            result = "";
        }
        // The launch intent is reused, so its original extras go back to the caller together with
        // the ones added here.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("RESULT", result);
        resultIntent.putExtra("PARAM_CALL_SCRIPT", true);
        resultIntent.putExtra("CALLBACK", callback);
        resultIntent.putExtra(MyFinaActArea.decodeXorString(""), customercodeValidate);
        setResult(resultCode, resultIntent);
        finish();
        closeProgressDialog();
    }

    /**
     * @brief 닫기 처리
     */
    private void setupTitleBar() {

        // Hides the menu button and routes the close button to the same cancel path as Back.
        binding.titleBar.imgbtnMenu.setVisibility(View.GONE);
        binding.titleBar.imgbtnClose.setVisibility(View.VISIBLE);
        binding.titleBar.imgbtnClose.setOnClickListener(v -> {
            cancelPattern();
        });
    }

    private void processPatternInput() {

        // Each drawing hides the loading indicator and clears any old error before the step logic
        // runs on the UI thread.
        setViewModel.isShowLoading.postValue(false);
        setViewModel.errMsg.postValue("");

        runOnUiThread(() -> {

            if(purpose == 16390 || purpose == 16393 || purpose == 16400) {
                // Both slots empty means this is the first drawing; once cipherString[1] is
                // filled, neither branch matches until it is cleared again.
                if (setViewModel.cipherString[0].length() == 0 && setViewModel.cipherString[1].length() == 0) {

                    // For purpose 16393, a drawing equal to a string carried by the launch intent
                    // is rejected; confirming the dialog clears the view and password so the user
                    // draws again with nothing stored.
                    if(purpose == 16393 && getIntent() != null && getIntent().hasExtra(CheckCustomerCode.decodeXor("")) && getIntent().getStringExtra(MyFinaActArea.decodeXorString("")).equals(patternViewModel.password.getValue())){
                        AlertDialogHelper.show(PatternSetActivity.this, getString(R.string.dialog_pattern_regist_not_enabled_2nd), 0, (which, msg) -> {
                            if (which == 0) {
                                binding.patternView.clearPattern();
                                patternViewModel.password.postValue("");
                            }
                        });
                    }else{
                        // The first drawing is stored and the prompts switch to asking for the
                        // same pattern again.
                        setViewModel.cipherString[0] = patternViewModel.password.getValue();
                        setViewModel.msg.postValue(getString(R.string.message_pattern_draw_one_more_new_1));
                        setViewModel.msg1.postValue(getString(R.string.message_pattern_draw_one_more_new_2));
                        binding.patternView.clearPattern();

                        // Moves loginEventName to new_members_4, which the 16390 confirmation
                        // branch checks later to move it on to select_content, so the two
                        // analytics steps fire in order.
                        if(AppConfig.loginEventName.equals(CheckCustomerCode.decodeXor(""))){
                            AppConfig.loginEventName = "new_members_4";
                            AppLogger.debug(MyFinaActArea.decodeXorString(""));
                            AnalyticsEventUtil.sendEvent("");
                        }


                        setViewModel.isShowLoading.postValue(false);
                    }
                } else if (setViewModel.cipherString[0].length() != 0 && setViewModel.cipherString[1].length() == 0) {

                    // With a first drawing stored, this drawing is the confirmation; it is stored
                    // and compared, and on a mismatch tryCount is incremented, which drives
                    // handleTryCount.
                    setViewModel.cipherString[1] = patternViewModel.password.getValue();
                    binding.patternView.clearPattern();

                    // 패턴이 일치하는지 체크
                    if (setViewModel.cipherString[0].equals(setViewModel.cipherString[1])) {

                        // Purpose 16400 goes straight to auth type 9 with the confirmed pattern.
                        if (purpose == 16400) {
                            AuthSessionManager.getInstance().setHandler(callbackHandler);
                            AuthSessionManager.getInstance().requestAuth(this, 9, setViewModel.cipherString[1]);

                        } else if (purpose == 16393) {
                            // Purpose 16393 first collects a PIN: the secure keypad is set up for
                            // exactly six digits and PinSignActivity is started; the pattern is
                            // submitted in onActivityResult once that returns RESULT_OK.
                            String registKey = CheckCustomerCode.decodeXor("");

                            SecureKeypad.getInstance().setValue(callback,
                                    "pin",
                                    MyFinaActArea.decodeXorString(""),
                                    String.valueOf(6),
                                    String.valueOf(6),
                                    registKey,
                                    null,
                                    CheckCustomerCode.decodeXor(""),
                                    null
                            );

                            int minPin = 6;
                            int maxPin = 6;
                            Intent intent = KeypadIntentFactory.getInstance().createIntentForClass(this, 4, 2, registKey, registKey, minPin, "", maxPin, "", -4, 20, null, PinSignActivity.class);
                            intent.putExtra("CALLBACK", callback);
                            intent.putExtra("CALLBACK", callback);
                            intent.putExtra("PURPOSE", 16393);
                            // The result comes back to onActivityResult under request code 4120.
                            startActivityForResult(intent, 4120);

                        } else {
                            // Any other accepted purpose, which here can only be 16390, registers
                            // the pattern directly and records the sign-up analytics events.
                            AppLogger.info(MyFinaActArea.decodeXorString(""),
                                    CheckCustomerCode.decodeXor(""));

                            String pattern = setViewModel.cipherString[1];
                            
                            AuthSessionManager.getInstance().setHandler(callbackHandler);
                            AuthSessionManager.getInstance().registerPattern(this, pattern);

                            if(AppConfig.loginEventName.equals("new_members_4")){
                                AppConfig.loginEventName = "select_content";
                                AppLogger.debug(MyFinaActArea.decodeXorString(""));
                                AnalyticsEventUtil.sendEvent("");
                            }

                            // (최초등록) 클릭 성공시
                            GoogleGaiStrings.getInstance().sendEvent(AppConfig.gaScreenPrefix + GoogleStrList.NEWMEMBER_REGIST,
                                    GoogleStrList.RINK_NEWACCOUNT_CLICK, GoogleStrList.LINKID_NEWACCOUNT_CLICK);

                            EventLogManager.getInstance().logEvent(PatternSetActivity.this, GoogleStrList.NEWMEMBER_REGIST, GoogleStrList.USER_LOGIN_INFO,
                                    GoogleStrList.LOGIN_INFO_CLICK_INFO);
                        }
                    } else {
                        // 두개의 패턴이 일치하지 않음.
                        AppLogger.debug(CheckCustomerCode.decodeXor(""), MyFinaActArea.decodeXorString(""));
                        // 틀린횟수 체크
                        setViewModel.tryCount.postValue(setViewModel.tryCount.getValue() + 1);
                    }
                }
            }
        });
    }

    /**
     * The one-argument form reports the customer-code flag as false.
     */
    final void finishWithResult(int resultCode) {
        finishWithResult(resultCode, false);
    }

    /**
     * These static accessors let other classes reach the binding, the view model and the finish
     * path of a given activity instance.
     */
    public static ActivityPatternSetBinding getBinding(PatternSetActivity activity) {
        return activity.binding;
    }

    public static PatternSetViewModel getViewModel(PatternSetActivity activity) {
        return activity.setViewModel;
    }

    public static void finishWithResult(PatternSetActivity activity, int resultCode) {
        activity.finishWithResult(resultCode);
    }
}
