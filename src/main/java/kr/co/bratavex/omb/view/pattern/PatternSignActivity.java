/*
 * Runs a pattern-drawing authentication screen. It configures the pattern view (license asset,
 * user ID, domain, styling and listener), then observes LiveData on two view models. A non-empty
 * drawn password triggers a server request on a background thread, and error codes and attempt
 * counts become error text. The main-looper handler and this activity are handed to the
 * AuthSessionManager singleton so other components can reach the screen. The screen ends through
 * setResult, with an intent that echoes the launch extras and carries the drawn password.
 */
package kr.co.bratavex.omb.view.pattern;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.ServerRequester;
import com.ai.obf.AuthSessionManager;
import com.ai.ui.PatternSignHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.welboard.AsetInfo;
import kr.co.bratavex.omb.databinding.ActivityPatternSignBinding;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginViewModel;
import kr.co.bratavex.omb.view.web.WebActivity;

public class PatternSignActivity extends BaseActivity {

    ActivityPatternSignBinding binding;
    /**
     * loginViewModel drives the text, loading and dialog state. patternViewModel carries the drawn
     * pattern result and the attempt count; both are exposed to collaborators through the static
     * getters below.
     */
    PatternLoginViewModel loginViewModel = new PatternLoginViewModel();
    PatternViewModel patternViewModel = new PatternViewModel();

    /**
     * Defaults stay in place unless the launching intent carries the matching extra; extraData and
     * extraCode are copied back into the result intent.
     */
    private String extraData = "";
    int extraCode = 0;
    private int extraFlag = 0;

    /**
     * Bound to the main looper, so messages posted to it from other threads run on the UI thread.
     */
    public Handler handler = new PatternSignHandler(this, Looper.getMainLooper());

    private void initPatternView() {
        // A license asset that fails to open is only logged, and the rest of the view setup still
        // runs.
        try {
            // 라이선스 파일 등록
            binding.patternView.setLicense(getAssets().open(ErrorMessageKeys.decode("")));
        } catch (IOException e) {
            AppLogger.debug(AsetInfo.decodeXor(""), ErrorMessageKeys.decode(""));
        } catch (Exception e) {
            AppLogger.debug(AsetInfo.decodeXor(""), ErrorMessageKeys.decode(""));
        }

        binding.patternView.isGeneratedDeviceRandom();

        // 사용자 ID 설정
        String userId = DeviceUtil2.getUserId(this);
        AppLogger.print(AsetInfo.decodeXor("") + userId + ErrorMessageKeys.decode(""));
        binding.patternView.setUserID(userId);

        binding.patternView.setDomain( getString(R.string.bank_domain));

        binding.patternView.setAppDependency(false);
        binding.patternView.setDeviceDependency(false);

        //패턴뷰 스타일 설정
        binding.patternView.setLineSize(3.5f);
        binding.patternView.setPointColor(Color.parseColor(AsetInfo.decodeXor("")));
        binding.patternView.setHighlightColor(Color.BLACK);
        // When the stored preference matches, the line gets a parsed color; otherwise both line
        // and highlight are transparent, so the drawn path stays hidden.
        if(PrefUtil.getString( this, "", "", "").equalsIgnoreCase("")) {
            binding.patternView.setLineColor( Color.parseColor( ErrorMessageKeys.decode("")));
        }
        else {
            binding.patternView.setLineColor(Color.TRANSPARENT);
            binding.patternView.setHighlightColor(Color.TRANSPARENT);
        }

        // 패턴 뷰 리스너 설정
        binding.patternView.setOnPatternListener(new PatternInputListener(this));

        // Posted before observeViewModel registers its observers; LiveData still hands the latest
        // value to each new observer once the lifecycle is active, so the guide text appears.
        loginViewModel.msg.postValue( getString( R.string.dialog_pattern_draw_used));
        loginViewModel.msg1.postValue( getString( R.string.dialog_pattern_draw_used01));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern_sign);
        binding.setVm(loginViewModel);
        // Without a lifecycle owner, LiveData bindings in the layout would not update.
        binding.setLifecycleOwner(this);

        // FLAG_SECURE blocks screenshots and screen recording of the pattern screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Each extra is read only when present, so getIntExtra's fallback applies only if the
        // stored value has another type.
        if( getIntent().hasExtra( "")) extraData = getIntent().getStringExtra( "");
        if( getIntent().hasExtra( "")) extraCode = getIntent().getIntExtra( "", 0);
        if( getIntent().hasExtra( "")) extraFlag = getIntent().getIntExtra( "", 1);

        // 패턴 뷰 초기화
        initPatternView();

        // 클릭 리스너 설정
        setupClickListeners();

        // 데이터 바인딩
        observeViewModel();

        // 핸들러 등록
        registerPatternCallbacks();
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_CANCELED with no data intent, unlike the close button, which goes
        // through finishWithResult and sends the extras.
        setResult( Activity.RESULT_CANCELED);
        finish();
    }

    private void setupTitleBar() {
        binding.titleBar.imgbtnMenu.setVisibility(View.GONE);
        binding.titleBar.imgbtnClose.setVisibility( View.VISIBLE);

        binding.titleBar.imgbtnClose.setOnClickListener(view -> finishWithResult(RESULT_CANCELED));
    }

    private void registerPatternCallbacks() {
        AuthSessionManager.getInstance().setHandler(handler);
        AuthSessionManager.getInstance().setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppConfig.setCurrentScreen(AsetInfo.decodeXor(""));
    }

    private void setupClickListeners() {
        setupTitleBar();
        // 간편 비밀번호 분실시
        binding.tvLostPattern.setOnClickListener(view -> {
            if (AppConfigData.getInstance().getMsg() == null ||
                    AppConfigData.getInstance().getMsg().getBody() == null ||
                    AppConfigData.getInstance().getAPP_REQUEST_INFO() == null) return;

            AppConfigData.Msg.Body.ResDataPart.AppRequestInfo appRequestInfo = AppConfigData.getInstance().getAPP_REQUEST_INFO();
            if( appRequestInfo == null) return;

            try {
                if (AppConfig.isMyDataMode()) {
                    // In MyData mode a dialog of type 2 is shown with LostPatternDialogListener
                    // instead of opening the web page.
                    AlertDialogHelper.show(this, getString(R.string.dialog_pattern_find_mydata), 2, new LostPatternDialogListener(this));
                } else {
                    // 웹 이동
                    String jsonEncoded = String.format( AsetInfo.decodeXor( ""), URLEncoder.encode(AppConfig.certParams, ErrorMessageKeys.decode("")));
                    // The URL is the menu ID from the request info followed by the formatted,
                    // URL-encoded certParams.
                    String url = DeviceUtil2.buildWebUrl(appRequestInfo.getHp_cert_menuId() + jsonEncoded);

                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra( "", url);

                    startActivity(intent);
                }
            } catch (UnsupportedEncodingException e) {
                // On an encoding failure the error is only logged and no screen is opened.
                AppLogger.error( AsetInfo.decodeXor( ""), e.getMessage());
            }
        });
    }

    private void observeViewModel() {
        // 로딩 표시
        loginViewModel.isShowLoading.observe(this, isLoading -> {
            if( loginViewModel.isShowLoading.getValue()) {
                showProgressDialog();
            } else {
                closeProgressDialog();
            }
        });

        // 패턴 값이 전달된 경우
        patternViewModel.password.observe(this, s -> {
            if( patternViewModel.password.getValue() != null &&
                    patternViewModel.password.getValue().length() > 0) {
                // A null or empty password is ignored, so clearing the value never starts a
                // request.
                verifyPassword();
            }
        });

        // errorcode를 받은 경우
        patternViewModel.errorCode.observe(this, code -> {
            // Any code other than PATTERN_SUCCESS goes to showErrorMessage; codes it does not list
            // produce no message.
            if( patternViewModel.errorCode.getValue() != patternViewModel.PATTERN_SUCCESS) {
                // 에러 메세지 출력
                showErrorMessage();
            }
        });

        // 패턴 가이드 msg
        loginViewModel.msg.observe(this, viewModel -> {
            // Null or whitespace-only text clears the label rather than showing blanks.
            if( loginViewModel.msg.getValue() == null ||
                    loginViewModel.msg.getValue().trim().length() == 0) {
                binding.tvPatternSetMsg.setText( "");
            } else {
                binding.tvPatternSetMsg.setText( loginViewModel.msg.getValue());
            }
        });

        // 패턴 가이드 msg1
        loginViewModel.msg1.observe(this, viewModel -> {
            if( loginViewModel.msg1.getValue() == null ||
                    loginViewModel.msg1.getValue().trim().length() == 0) {
                binding.tvPatternSetMsg1.setText( "");
            } else {
                binding.tvPatternSetMsg1.setText( loginViewModel.msg1.getValue());
            }
        });
        // errMsg 가 있는 경우
        loginViewModel.errMsg.observe(this, viewModel -> {
            if( loginViewModel.errMsg.getValue() == null ||
                    loginViewModel.errMsg.getValue().trim().length() == 0) {
                binding.tvPatternErrorMsg.setText( "");
                // INVISIBLE keeps the label's layout space, so the screen does not shift when
                // errors come and go.
                binding.tvPatternErrorMsg.setVisibility( View.INVISIBLE);
            } else {
                binding.tvPatternErrorMsg.setTextColor( Color.parseColor( ErrorMessageKeys.decode("")));
                binding.tvPatternErrorMsg.setText( loginViewModel.errMsg.getValue());
                binding.tvPatternErrorMsg.setVisibility( View.VISIBLE);

                // Temporary colors recolor the view's line and highlight while an error is shown.
                binding.patternView.setTemporaryLineColor( Color.parseColor( AsetInfo.decodeXor("")));
                binding.patternView.setTemporaryHighlightColor( Color.parseColor( ErrorMessageKeys.decode("")));
            }
        });

        // 알림 메세지 출력
        loginViewModel.alertMsg.observe( this, viewModel -> {
            if (loginViewModel.alertMsg.getValue() == null) return;

            // An alert that arrives while a dialog is already open is dropped, not queued.
            if( AlertDialogHelper.isShowing()) return;

            // With no listener, the alert is shown from its title, message, dialog-type label and
            // action code; otherwise the whole object is passed on.
            if( loginViewModel.alertMsg.getValue().listener == null) {
                showMessageDialog( loginViewModel.alertMsg.getValue().title,
                        loginViewModel.alertMsg.getValue().message,
                        loginViewModel.alertMsg.getValue().dialogType.label,
                        loginViewModel.alertMsg.getValue().action.code);
            } else {
                showMessageDialog( loginViewModel.alertMsg.getValue());
            }
        });

        patternViewModel.tryCount.observe(this, count -> {
            // Counts 1 through 4 clear the pattern and show a message built from the count and the
            // limit; for example, a count of 2 joins 2 and 5 into the text. A count of 0 does
            // nothing.
            if( patternViewModel.tryCount.getValue() > 0 &&
                    patternViewModel.tryCount.getValue() < patternViewModel.MAX_AUTH_COUNT) {
                // tryCount > 0 : 인증 실패 횟수 메세지로 변경하여 msg에 표시
                binding.patternView.clearPattern();
                loginViewModel.errMsg.postValue(AsetInfo.decodeXor("") + patternViewModel.tryCount.getValue() + "" + patternViewModel.MAX_AUTH_COUNT + ErrorMessageKeys.decode(""));
            }

            // From 5 failures on, a fixed message is posted and
            // moveToResetPatternWhenOvertimeAuthError is called.
            if( patternViewModel.tryCount.getValue() >= patternViewModel.MAX_AUTH_COUNT) {
                // 5번 이상인 경우에 대한 처리
                binding.patternView.clearPattern();
                loginViewModel.errMsg.postValue( AsetInfo.decodeXor(""));

                moveToResetPatternWhenOvertimeAuthError();
            }
        });
    }

    private void verifyPassword() {
        // 로딩
        loginViewModel.errMsg.postValue( "");
        loginViewModel.isShowLoading.postValue(true);

        // The request runs on a new thread to keep the network call off the UI thread;
        // ServerPatternCallback receives this activity to report back.
        new Thread(() -> ServerRequester.getInstance().request( PatternSignActivity.this, new ServerPatternCallback( PatternSignActivity.this)))
                .start();
    }

    final void finishWithResult(int resultCode) {
        // Callers of this overload always report that the pattern was not used.
        finishWithResult( resultCode, false);
    }

    public static ActivityPatternSignBinding getBinding(PatternSignActivity activity) {
        return activity.binding;
    }

    public static PatternLoginViewModel getErrorModel(PatternSignActivity activity) {
        return activity.loginViewModel;
    }

    public static PatternViewModel getTryModel(PatternSignActivity activity) {
        return activity.patternViewModel;
    }

    /**
     * Lets helper classes end the screen through the package-level overload.
     */
    public static void finishWithResult(PatternSignActivity activity, int resultCode) {
        activity.finishWithResult(resultCode);
    }

    private void finishWithResult(int resultCode, boolean isUsePattern) {
        // The menu ID extra depends only on whether the result is RESULT_OK.
        String menuId = (resultCode == Activity.RESULT_OK) ? "" : "";

        Intent intent = new Intent();
        intent.putExtra( "", extraData);
        intent.putExtra( "", menuId);
        intent.putExtra( "", extraCode);
        // Along with the echoed extras, the intent carries a fixed false flag, isUsePattern and
        // the current password value, which may be null.
        intent.putExtra( ErrorMessageKeys.decode( ""), false);
        intent.putExtra( AsetInfo.decodeXor( ""), isUsePattern);
        intent.putExtra( ErrorMessageKeys.decode( ""), patternViewModel.password.getValue());

        setResult( resultCode, intent);
        finish();

        // This still runs after finish(), because finish() only schedules the activity's
        // destruction; the progress dialog is then dismissed.
        closeProgressDialog();
    }

    private void showErrorMessage() {
        AppLogger.info( AsetInfo.decodeXor( "") + patternViewModel.errorCode.getValue());

        switch( patternViewModel.errorCode.getValue()) {
            case 1000:
                // Codes 1000 and 1001 include the view's minimum point count or minimum edge count
                // in the message; 1002 and 9999 post fixed messages.
                loginViewModel.errMsg.postValue( ErrorMessageKeys.decode( "") + binding.patternView.getMinPointCount() + AsetInfo.decodeXor( ""));
                break;
            case 1001:
                loginViewModel.errMsg.postValue( ErrorMessageKeys.decode( "") + binding.patternView.getMinEdgeCount() + AsetInfo.decodeXor( ""));
                break;
            case 1002:
                loginViewModel.errMsg.postValue( ErrorMessageKeys.decode( ""));
                break;
            case 9999:
                loginViewModel.errMsg.postValue( AsetInfo.decodeXor( ""));
                break;
            default:
                break;
        }
    }
}
