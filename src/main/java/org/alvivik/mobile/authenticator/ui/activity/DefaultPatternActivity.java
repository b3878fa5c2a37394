/*
 * Hosts a pattern-entry fragment and routes its action messages to a PatternPresenter, which does
 * registration, authentication, deregistration or pattern lookup depending on launchMode. onCreate
 * attaches the fragment to the container, or finds it again after recreation, and reads the call
 * parameters from saved state or intent extras. onSaveInstanceState writes the same keys back, so
 * a recreated activity sees the same values. Action codes arrive in onAction: ACTION_PATTERN_INIT
 * builds the presenter in nonUiInitialize, and ACTION_PATTERN_COMPLETE hands the entered bytes to
 * onPatternComplete, so INIT must come before any COMPLETE. Errors become a toast view model whose
 * follow-up action finishes the activity.
 */
package org.alvivik.mobile.authenticator.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorConstants;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.domain.model.DeviceStatus;
import org.alvivik.mobile.authenticator.domain.presenter.PatternPresenter;
import org.alvivik.mobile.authenticator.ui.PatternActionComponent;
import org.alvivik.mobile.authenticator.ui.fragment.PatternFragment;
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.data.source.ResStringDAO;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.ui.base.BaseActivity;
import org.alvivik.mobile.ui.base.BaseFragment;
import org.alvivik.mobile.ui.viewmodel.ToastViewModel;
import org.alvivik.mobile.ui.viewmodel.ViewModel;

public class DefaultPatternActivity extends BaseActivity implements PatternActionComponent {

    /**
     * Fragment in the pattern container; every ACTION_UPDATE_VIEW, finish and REG_AGAIN case uses
     * it, so it must be set before those messages arrive.
     */
    protected BaseFragment currentFragment;
    protected FrameLayout fragmentContainer;

    protected ResStringDAO stringDAO;
    /**
     * Created only in nonUiInitialize and released in onDestroy, so it is null until an
     * ACTION_PATTERN_INIT message has been handled.
     */
    protected PatternPresenter patternPresenter;

    //프로덕트 런처 모드
    protected int launchMode = -1;

    //전달인자
    protected String organCode;
    protected String svcCode;
    protected byte[] authKeySalt;
    /**
     * Remaining attempts; after getRemoteParameters it is never above
     * AuthenticatorPreferences.getPatternMaxErrCount().
     */
    protected int tryCount;
    protected String useMode;
    protected boolean lockExpired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaa_activity_pattern);

        //UI 생성
        stringDAO = new ResStringDAO(this);

        fragmentContainer = findViewById(R.id.kftc_pattern_fragment_container);
        // Without the container view no fragment is attached, but the parameters below are still
        // read.
        if (fragmentContainer != null) {
            // 컨테이너가 있으면 Fragment 객체 부착 (configuration 변경 시 supportFragmentManager 에 저장된 Fragment)
            if (savedInstanceState == null) {
                if (this.currentFragment == null) {
                    this.currentFragment = new PatternFragment();
                }
                // Setting the handler on the fragment makes its actions come back to onAction.
                this.currentFragment.setActionHandler(actionHandler);
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    extras = new Bundle();
                }
                // The intent extras double as the fragment arguments, with the layout id added
                // under fragmentResId.
                extras.putInt("fragmentResId", R.layout.kaa_pattern_fragment);
                this.currentFragment.setArguments(extras);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.kftc_pattern_fragment_container, this.currentFragment)
                        .commit();
            } else {
                // On recreation the framework restores the fragment itself, so it is looked up
                // instead of a second one being added. The handler is set again because the
                // restored instance does not carry the old reference.
                this.currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.kftc_pattern_fragment_container);
                if (this.currentFragment != null) {
                    this.currentFragment.setActionHandler(actionHandler);
                }
            }
        }
        //전달인자 추출
        if (savedInstanceState != null) { // configuration 변경 시에 호출 (예, 화면회전)
            // Saved state takes priority over the intent, so a mode changed by
            // ACTION_PATTERN_REG_AGAIN and saved in onSaveInstanceState survives a rotation.
            getRemoteParameters(savedInstanceState);
        } else if (getIntent() != null && getIntent().getExtras() != null) { // 최초 실행 시에 호출
            getRemoteParameters(getIntent().getExtras());
        } else {
            // With neither saved state nor extras, the fields keep their defaults (launchMode -1,
            // strings null), and the error toast leads to ACTION_FINISH_FAIL.
            defaultErrorHandle("[" + getClass().getSimpleName() + "] Intent 검증 실패 - 잘못된 파라메터(bundle=null) 전달", null);
        }
    }

    /**
     * 전달 인자를 때내는 작업
     */
    protected void getRemoteParameters(Bundle bundle) {

        // Copies every extra into a JSON object only for the debug log; a JSONException here is
        // logged as a warning and parameter reading continues.
        try {
            JSONObject intentLog = new JSONObject();
            for (String key : bundle.keySet()) {
                intentLog.put(key, bundle.get(key));
            }
            AuthenticatorDebug.print("[" + getClass().getSimpleName() + "] Intent = " + intentLog.toString());
        } catch (JSONException e) {
            CommonRepository.getLogUtil().warn("[" + getClass().getSimpleName() + "] Intent 분석 실패(계속 진행)");
        }

        this.launchMode = bundle.getInt("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH);
        this.organCode = bundle.getString("organCode", "");
        this.svcCode = bundle.getString("svcCode", "");
        this.authKeySalt = bundle.getByteArray("authKeySalt");
        // Defaults to the configured maximum, and a larger passed value is clamped to it: with a
        // maximum of 5, a passed 9 becomes 5 while 3 stays 3.
        this.tryCount = bundle.getInt("tryCount", AuthenticatorPreferences.getPatternMaxErrCount());
        if (tryCount > AuthenticatorPreferences.getPatternMaxErrCount()) {
            tryCount = AuthenticatorPreferences.getPatternMaxErrCount();
        }
        this.useMode = bundle.getString("useMode", "bio");
        boolean lockExpired = bundle.getBoolean("lockExpired", false);
        this.lockExpired = lockExpired;

        // Validation runs only after all fields are assigned. organCode and svcCode failures
        // return at once and the salt check is last, so at most one error toast is posted per
        // call.
        if ("".equals(this.organCode)) {
            defaultErrorHandle("[" + getClass().getSimpleName() + "] Intent검증 실패 - 잘못된 파라메터(orgCode=null) 전달", null);
            return;
        }
        if ("".equals(this.svcCode)) {
            defaultErrorHandle("[" + getClass().getSimpleName() + "] Intent검증 실패 - 잘못된 파라메터(svcCode=null) 전달", null);
            return;
        }
        if (this.authKeySalt == null) {
            defaultErrorHandle("[" + getClass().getSimpleName() + "] Intent검증 실패 - 잘못된 파라메터(authKeySalt=null) 전달", null);
        }
    }

    /**
     * 모드에 따른 프로세스 이름을 반환한다.
     *
     * @return 프로세스 이름
     */
    protected String getProcessName() {
        // Maps launchMode to the label used in error log messages. Both REG modes and AUTH_REG
        // share the registration label, both DEREG modes share the deregistration label, and -1 or
        // any unknown mode gets the generic label.
        switch (this.launchMode) {
            case AuthenticatorConstants.LAUNCH_MODE_REG:
            case AuthenticatorConstants.LAUNCH_MODE_REG_FORCE:
            case AuthenticatorConstants.LAUNCH_MODE_AUTH_REG:
                return "패턴등록";
            case AuthenticatorConstants.LAUNCH_MODE_AUTH:
                return "패턴인증";
            case AuthenticatorConstants.LAUNCH_MODE_DEREG:
            case AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE:
                return "패턴해지";
            case AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN:
                return "패턴조회";
            default:
                return "패턴프로세스";
        }
    }

    /**
     * Non UI가 사용하는 객체의 초기화 작업을 수행한다.
     */
    protected void nonUiInitialize() {
        try {
            this.patternPresenter = new PatternPresenter(this, this.actionHandler);

            //권한체크 - phone 권한
            if (ContextCompat.checkSelfPermission(DefaultPatternActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DefaultPatternActivity.this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
                CommonRepository.getLogUtil().error("[" + getClass().getSimpleName() + "] 패턴 초기화 실패 - READ_PHONE_STATE 권한 없음", null);
                ToastViewModel viewModel = new ToastViewModel(stringDAO.getString(R.string.err_miss_permission));
                viewModel.appendAction(actionHandler.obtainMessage(ACTION_FINISH_FAIL));
                actionHandler.obtainMessage(ACTION_UPDATE_VIEW, viewModel).sendToTarget();
            } else {
                // The device UUID from DeviceStatus goes to the presenter's initialize together
                // with the intent parameters.
                DeviceStatus deviceStatus = new DeviceStatus(this);
                //초기화(업무인증) 수행
                this.patternPresenter.initialize(deviceStatus.getUuid(), organCode, svcCode, tryCount, useMode, lockExpired);
            }
        } catch (IllegalImplementException e) {
            CommonRepository.getLogUtil().error("[" + getClass().getSimpleName() + "] 패턴 초기화 실패", e);
            ToastViewModel viewModel = new ToastViewModel(stringDAO.getString(R.string.default_err_message_no_retry));
            viewModel.appendAction(actionHandler.obtainMessage(ACTION_FINISH_FAIL));
            actionHandler.obtainMessage(ACTION_UPDATE_VIEW, viewModel).sendToTarget();
        } catch (UnprocessableEnvironmentException e) {
            //암호화 영역이 깨진 경우
            CommonRepository.getLogUtil().error("[" + getClass().getSimpleName() + "] 패턴 초기화 실패", e);
            ToastViewModel viewModel = new ToastViewModel(stringDAO.getString(R.string.err_unprocessable));
            viewModel.appendAction(actionHandler.obtainMessage(ACTION_FINISH_FAIL));
            actionHandler.obtainMessage(ACTION_UPDATE_VIEW, viewModel).sendToTarget();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in getRemoteParameters, so the bundle can be fed back to
        // it on recreation.
        outState.putInt("launchMode", this.launchMode);
        outState.putString("organCode", this.organCode);
        outState.putString("svcCode", this.svcCode);
        outState.putByteArray("authKeySalt", this.authKeySalt);
        outState.putInt("tryCount", this.tryCount);
        outState.putString("useMode", this.useMode);
        outState.putBoolean("lockExpired", this.lockExpired);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAction(Message msg) {
        if (msg == null) {
            defaultErrorHandle("잘못된 파라메터(onAction.message=null) 전달", null);
            return;
        } else {
            AuthenticatorDebug.print("[" + getClass().getSimpleName() + "] action=" + msg.what);
        }

        // Dispatches on msg.what; ACTION_PATTERN_ERR_COUNT_OVER ends the activity the same way as
        // both finish codes.
        switch (msg.what) {
            // Activity 종료
            case ACTION_FINISH_SUCCESS:
            case ACTION_FINISH_FAIL:
                // The fragment is removed in a transaction before finish() is called.
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this.currentFragment)
                        .commit();
                this.finish();
                break;
            // 화면 Update
            case ACTION_UPDATE_VIEW:
                if (msg.obj == null) {
                    defaultErrorHandle("[" + getClass().getSimpleName() + "] 화면갱신 실패 - 잘못된 파라메터(obj=null) 전달", null);
                } else if (msg.obj instanceof ViewModel) {
                    // ViewModel payloads go straight to the fragment; any other payload type is
                    // reported as an error.
                    this.currentFragment.onViewModel((ViewModel) msg.obj);
                } else {
                    defaultErrorHandle("[" + getClass().getSimpleName() + "] 화면갱신 실패 - 잘못된 파라메터(obj=" + msg.obj.getClass().getSimpleName() + ") 전달", null);
                }
                break;

            //패턴초기화
            case ACTION_PATTERN_INIT:
                nonUiInitialize();
                break;
            //패턴입력complete
            case ACTION_PATTERN_COMPLETE:
                if (msg.obj == null) {
                    defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(obj=null) 전달", null);
                } else if (msg.obj instanceof byte[]) {
                    onPatternComplete((byte[]) msg.obj);
                } else {
                    defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(obj=" + msg.obj.getClass().getSimpleName() + ") 전달", null);
                }
                break;
            //패턴 재등록 요청
            case ACTION_PATTERN_REG_AGAIN:
                // Switches to registration mode, so the next ACTION_PATTERN_COMPLETE calls
                // register with the true flag, and shows the registration guide label.
                this.launchMode = AuthenticatorConstants.LAUNCH_MODE_REG;
                this.currentFragment.onViewModel(new LabelViewModel(R.string.pattern_guide_reg));
                break;
            //패턴횟수 오버
            case ACTION_PATTERN_ERR_COUNT_OVER:
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this.currentFragment)
                        .commit();
                this.finish();
                break;
            default:
                // Any code not listed here, including other ActionComponent codes, is treated as
                // an error.
                defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(actionCode=" + msg.what + ") 전달", null);
                break;
        }
    }

    /**
     * 패턴입력의 완료 처리를 수행한다.
     *
     * @param patternBytes 입력된 패턴
     */
    protected void onPatternComplete(byte[] patternBytes) {
        // Needs patternPresenter from an earlier ACTION_PATTERN_INIT. REG and REG_FORCE differ
        // only in the boolean passed, as do AUTH and AUTH_REG. DEREG_FORCE ignores the entered
        // bytes, and GET_PATTERN passes them without the salt.
        switch (this.launchMode) {
            case AuthenticatorConstants.LAUNCH_MODE_REG:
                this.patternPresenter.register(this.authKeySalt, patternBytes, true);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_REG_FORCE:
                this.patternPresenter.register(this.authKeySalt, patternBytes, false);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_AUTH:
                this.patternPresenter.authenticate(this.authKeySalt, patternBytes, false);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_AUTH_REG:
                this.patternPresenter.authenticate(this.authKeySalt, patternBytes, true);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_DEREG:
                this.patternPresenter.deregister(this.authKeySalt, patternBytes);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE:
                this.patternPresenter.forceDeregister();
                break;
            case AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN:
                this.patternPresenter.getPattern(patternBytes);
                break;
            default:
                defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(launchMode=" + this.launchMode + ") 전달", null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's resources before the references are dropped.
        if (this.patternPresenter != null) {
            this.patternPresenter.recycle();
        }
        this.patternPresenter = null;
        this.stringDAO = null;

        super.onDestroy();
    }

    @Override
    protected void defaultErrorHandle(String logMessage, Throwable t) {
        CommonRepository.getLogUtil().error(logMessage, t);
        // The error is shown through the same ACTION_UPDATE_VIEW path as other screen updates. The
        // toast carries ACTION_FINISH_FAIL, which onAction handles by removing the fragment and
        // finishing.
        ToastViewModel viewModel = new ToastViewModel(this.stringDAO.getString(R.string.default_err_message_no_retry));
        viewModel.appendAction(this.actionHandler.obtainMessage(ACTION_FINISH_FAIL));
        this.actionHandler.obtainMessage(ACTION_UPDATE_VIEW, viewModel).sendToTarget();
    }


    /**
     * A public method taking a View, usable as a layout click target; it goes through
     * onBackPressed so that subclass overrides apply.
     */
    public void backButton(View v) {
        onBackPressed();
    }
}
