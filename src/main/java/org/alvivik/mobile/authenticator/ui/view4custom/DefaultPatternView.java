/*
 * Hosts a pattern-drawing widget, reads launch parameters from a Bundle and hands each completed
 * pattern to a PatternPresenter for registration, authentication, deregistration or pattern
 * retrieval, chosen by the launch mode. Two handlers carry the traffic: the private main-looper
 * handler receives action messages from the widget listener and from the presenter, and onAction
 * turns them into EVENT_* codes posted to the host's uiHandler. Every success and failure path
 * posts to uiHandler, so setUiHandler must be called before start or before the widget reports
 * input. The presenter exists only after start passes validation and nonUiInitialize runs, so
 * getFailCount depends on that order.
 */
package org.alvivik.mobile.authenticator.ui.view4custom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.authenticator.ui.viewmodel.PatternViewModel;
import org.alvivik.mobile.authenticator.ui.widget.PatternWidget;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.ui.componenet.UIEventListener;
import org.alvivik.mobile.ui.viewmodel.ToastViewModel;

public class DefaultPatternView extends RelativeLayout implements PatternActionComponent {

    /**
     * Event codes posted to uiHandler as Message.what; the host decides how to react to each, and
     * onAction and the widget listener are the only places that send them.
     */
    public static final int EVENT_PATTERN_REG_REDRAW = 1;

    public static final int EVENT_PATTERN_FAIL_NODE_LACK = 2;

    public static final int EVENT_PATTERN_REG_AGAIN = 3;

    public static final int EVENT_PATTERN_AUTH_DISCORD = 4;
    public static final int EVENT_PATTERN_SUCCESS = 5;
    public static final int EVENT_PATTERN_FAIL = 6;
    Handler uiHandler;

    Context context = null;
    PatternPresenter presenter;
    PatternWidget patternWidget;

    /**
     * Stays -1 until start reads the bundle; a completed pattern that arrives while it is still -1
     * falls into the default branch of onPatternComplete and is reported as a failure.
     */
    protected int launchMode = -1;
    protected String organCode;
    protected String svcCode;
    protected byte[] authKeySalt;
    protected int tryCount;
    protected String useMode;
    protected boolean lockExpired;

    public DefaultPatternView(Context context) {
        super(context);
        init(context);
    }

    public DefaultPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * UI Handler 지정<br>
     * 지정하지 않을 경우, 실행강제종료<br>
     */
    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * View 에서 입력된 누적 실패 건수 조회
     */
    public int getFailCount() {
        // Delegates to the presenter, which is assigned only in nonUiInitialize, so this needs a
        // successful start first.
        return presenter.getFailCount();
    }

    private void init(Context context) {

        this.context = context;

        // UI 생성
        initView();
    }

    /**
     * UI component 초기화
     */
    protected void initView() {
        View.inflate(context, R.layout.kaa_default_pattern_view, this);
        // The cast relies on the inflated layout placing a PatternWidget under R.id.pattern.
        patternWidget = (PatternWidget) findViewById(R.id.pattern);

        // getDimension returns pixels as a float, and the int casts below truncate it, e.g. 300.7
        // becomes 300.
        float pHeight = getContext().getResources().getDimension(R.dimen.kftc_pattern_height);
        float pWidth = getContext().getResources().getDimension(R.dimen.kftc_pattern_width);

        // The size is overridden only when both dimensions are nonzero; if either is zero the
        // layout's own size is kept for both.
        if (pHeight != 0 && pWidth != 0) {
            ViewGroup.LayoutParams p = patternWidget.getLayoutParams();
            if (pHeight != 0) p.height = (int) pHeight;
            if (pWidth != 0) p.width = (int) pWidth;

            patternWidget.setLayoutParams(p);
        }

        patternWidget
                .setOnEventListener(new UIEventListener() {

                    @Override
                    public void onUIEvent(int eventType, Object object) {
                        switch (eventType) {

                            // 패턴 입력 완료
                            case PatternWidget.EVENT_SUCCESS:
                                // The drawn pattern goes to the internal handler for processing,
                                // and the host is told of success straight away, before the
                                // presenter has judged the pattern.
                                handler.obtainMessage(ACTION_PATTERN_COMPLETE, object).sendToTarget();
                                uiHandler.obtainMessage(EVENT_PATTERN_SUCCESS).sendToTarget();
                                break;

                            // 입력 노드 부족
                            case PatternWidget.EVENT_FAIL_NODE_LACK:
                                uiHandler.obtainMessage(EVENT_PATTERN_FAIL_NODE_LACK).sendToTarget();
                                break;

                            // 패턴 처리 오류
                            case PatternWidget.EVENT_FAIL_EX:
                                CommonRepository.getLogUtil().warn("[PatternFragment] 패턴뷰 처리중 오류 발생 - " + object);

                                uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();
                                break;

                            default:
                                // Any unknown widget event fails twice over: once directly below,
                                // and again when onAction handles ACTION_FINISH_FAIL and posts
                                // EVENT_PATTERN_FAIL a second time.
                                CommonRepository.getLogUtil().error("[PatternFragment] 패턴뷰 처리중 오류 발생 - 잘못된 파라메터(eventType=" + eventType + ") 전달", null);

                                uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();

                                handler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
                                break;
                        }
                    }
                });
    }

    /**
     * UI 이외의 리소스 초기화 수행
     */
    protected void nonUiInitialize() {
        try {
            // The presenter gets the internal handler, so its callbacks come back through onAction
            // on the main thread.
            presenter = new PatternPresenter(context, handler);

            // Initialization is refused only when both permissions are denied; if either
            // READ_PHONE_STATE or READ_PHONE_NUMBERS is granted, it goes ahead.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {

                CommonRepository.getLogUtil().error("[" + this.getClass().getSimpleName() + "] 패턴 초기화 실패 - READ_PHONE_STATE 권한 없음", null);

                // This message has no obj, so onAction matches none of its ACTION_UPDATE_VIEW
                // branches and posts nothing; the host learns of the failure only from the next
                // line.
                handler.obtainMessage(ACTION_UPDATE_VIEW).sendToTarget();
                uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();
            } else {
                DeviceStatus deviceStatus = new DeviceStatus(context);
                // The device UUID and the values stored by start are handed over here, so start
                // must have filled the fields before this runs.
                presenter.initialize(deviceStatus.getUuid(), organCode, svcCode, tryCount, useMode, lockExpired);
            }
        } catch (IllegalImplementException e) {
            CommonRepository.getLogUtil().error("[" + this.getClass().getSimpleName() + "] 패턴 초기화 실패", e);

            handler.obtainMessage(ACTION_UPDATE_VIEW).sendToTarget();
            uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();
        } catch (UnprocessableEnvironmentException e) {
            CommonRepository.getLogUtil().error("[" + this.getClass().getSimpleName() + "] 패턴 초기화 실패", e);

            handler.obtainMessage(ACTION_UPDATE_VIEW).sendToTarget();
            uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();
        }
    }

    /**
     * 패턴뷰 시작
     *
     * @param bundle - 다음 파라메터를 포함하여야함<br>
     *               - organCode : String, 기관코드<br>
     *               - svcCode : String, Key 등록을 요청하는 업무 코드<br>
     *               - authKeySalt : byte[], authKeySalt 정보<br>
     *               - tryCount : int, 제한된 패턴 입력횟수, 단말 패턴입력 제한횟수보다 큰 경우, 해당 제한횟수로 대체됨<br>
     *               - useMode : String, 패턴 입력 이외의 Key 사용수단(bio/pin)<br>
     *               - lockExpired : boolean, Key 차단상태 관련 여부<br>
     */
    public void start(Bundle bundle) {

        try {
            JSONObject jobj = new JSONObject();
            // The bundle is copied into JSON only for the debug print; a JSONException is logged
            // as a warning and the launch goes on.
            for (String key : bundle.keySet()) jobj.put(key, bundle.get(key));

            AuthenticatorDebug.print("[" + this.getClass().getSimpleName() + "] Intent = " + jobj.toString());
        } catch (JSONException e) {
            CommonRepository.getLogUtil().warn("[" + this.getClass().getSimpleName() + "] Intent 분석 실패(계속 진행)");
        }

        // 패턴뷰 실행모드 설정(1,2:패턴등록, 3,4:패턴인증, 5:Key폐기, 6:강제폐기, 7:패턴정보값)
        launchMode = bundle.getInt("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH);

        // 필수정보 수신
        organCode = bundle.getString("organCode", "");
        // An absent key yields the empty string, which the checks below treat as invalid.
        svcCode = bundle.getString("svcCode", "");
        authKeySalt = bundle.getByteArray("authKeySalt");

        // 추가정보 수신
        tryCount = bundle.getInt("tryCount", AuthenticatorPreferences.getPatternMaxErrCount());

        // 허용횟수로 강제조정
        if (tryCount > AuthenticatorPreferences.getPatternMaxErrCount()) tryCount = AuthenticatorPreferences.getPatternMaxErrCount();

        // Defaults to "bio" when the bundle gives no use mode.
        useMode = bundle.getString("useMode", "bio");
        lockExpired = bundle.getBoolean("lockExpired", false);

        // 정보검증
        if ("".equals(organCode)) {
            // The checks run in order and return on the first failure, so only one missing value
            // is reported even when several are absent.
            defaultErrorHandle("[" + this.getClass().getSimpleName() + "] Intent검증 실패 - 잘못된 파라메터(orgCode=null) 전달", null);
            return;
        } else if ("".equals(svcCode)) {
            defaultErrorHandle("[" + this.getClass().getSimpleName() + "] Intent검증 실패 - 잘못된 파라메터(svcCode=null) 전달", null);
            return;
        } else if (authKeySalt == null) {
            defaultErrorHandle("[" + this.getClass().getSimpleName() + "] Intent검증 실패 - 잘못된 파라메터(authKeySalt=null) 전달", null);
            return;
        }

        // UI 리소스 생성 후 논리처리 준비
        nonUiInitialize();
    }

    /**
     * Logs the message and reports EVENT_PATTERN_FAIL to the host; the ACTION_UPDATE_VIEW it sends
     * carries no obj, so onAction ignores it.
     */
    protected void defaultErrorHandle(String errorMessage, Throwable e) {

        CommonRepository.getLogUtil().error(errorMessage, e);

        handler.obtainMessage(ACTION_UPDATE_VIEW).sendToTarget();
        uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();

    }

    /**
     * ACTION CALLBACK 처리 handler 생성
     */

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onAction(msg);
        }
    };

    /**
     * 논리처리 callback 수신
     */
    private void onAction(Message msg) {

        if (msg == null) return;

        switch (msg.what) {

            case ACTION_FINISH_SUCCESS:
                uiHandler.obtainMessage(EVENT_PATTERN_SUCCESS).sendToTarget();
                break;

            case ACTION_FINISH_FAIL:
                uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();
                break;

            case ACTION_UPDATE_VIEW:

                // Toast messages are classified by comparing their text with string resources. The
                // not-match check uses contains, so a longer message that includes that text also
                // counts, while the others must match exactly. Any toast that matches none of them
                // is reported as success.
                if (msg.obj instanceof ToastViewModel) {

                    String mg = ((ToastViewModel) msg.obj).getMessage();

                    if (mg.contains(getContext().getResources().getString(R.string.pattern_ex_not_match))) {
                        uiHandler.obtainMessage(EVENT_PATTERN_AUTH_DISCORD).sendToTarget();

                    } else if (getContext().getResources().getString(R.string.pattern_ex_not_match_reg_again).equals(mg)) {
                        uiHandler.obtainMessage(EVENT_PATTERN_REG_AGAIN).sendToTarget();

                    } else if (getContext().getResources().getString(R.string.pattern_ex_not_exist).equals(mg)
                            || getContext().getResources().getString(R.string.err_unprocessable).equals(mg)
                            || getContext().getResources().getString(R.string.default_err_message_no_retry).equals(mg)
                            ) {
                        uiHandler.obtainMessage(EVENT_PATTERN_FAIL).sendToTarget();
                    } else {
                        uiHandler.obtainMessage(EVENT_PATTERN_SUCCESS).sendToTarget();
                    }

                } else if (msg.obj instanceof LabelViewModel) {
                    // redraw
                    uiHandler.obtainMessage(EVENT_PATTERN_REG_REDRAW).sendToTarget();

                } else if (msg.obj instanceof PatternViewModel) {
                    // The widget takes the new model before the host is told of success, so the
                    // host sees the updated widget when it reacts.
                    patternWidget.setModel((PatternViewModel) msg.obj);

                    uiHandler.obtainMessage(EVENT_PATTERN_SUCCESS).sendToTarget();
                }

                break;

            default:
                // Every action code not handled above lands in this inner switch, and unknown
                // codes end in defaultErrorHandle.
                switch (msg.what) {

                    case ACTION_PATTERN_INIT:
                        uiHandler.obtainMessage(EVENT_PATTERN_SUCCESS).sendToTarget();
                        break;

                    // 패턴 입력 완료 callback
                    case ACTION_PATTERN_COMPLETE:

                        // The widget is expected to deliver the pattern as a byte array; a null or
                        // any other type is reported as a failure and never reaches the presenter.
                        if (msg.obj == null) {
                            defaultErrorHandle("[" + this.getClass().getSimpleName() + "]  실패 - 잘못된 파라메터(obj=null) 전달", null);

                        } else if (!(msg.obj instanceof byte[])) {
                            defaultErrorHandle("[" + this.getClass().getSimpleName() + "]  실패 - 잘못된 파라메터(obj=" + msg.obj.getClass().getSimpleName() + ") 전달", null);

                        } else {
                            onPatternComplete((byte[]) msg.obj);
                        }

                        break;

                    case ACTION_PATTERN_ERR_COUNT_OVER:
                        uiHandler.obtainMessage(EVENT_PATTERN_AUTH_DISCORD).sendToTarget();
                        break;

                    case ACTION_PATTERN_REG_AGAIN:
                        // Switching to registration mode means the next completed pattern goes to
                        // presenter.register with isReg true, whatever mode start set.
                        launchMode = AuthenticatorConstants.LAUNCH_MODE_REG;

                        uiHandler.obtainMessage(EVENT_PATTERN_REG_AGAIN).sendToTarget();
                        break;

                    default:
                        defaultErrorHandle("[" + this.getClass().getSimpleName() + "]  실패 - 잘못된 파라메터(actionCode=" + msg.what + ") 전달", null);
                        break;
                }
                break;
        }
    }

    /**
     * 패턴전송 완료 핸들러 - 패턴 입력 완료 후처리 논리
     */
    protected void onPatternComplete(byte[] patternInfo) {
        // The launch mode picks the presenter call for the drawn pattern; the results come back to
        // onAction through the handler.
        switch (launchMode) {

            case AuthenticatorConstants.LAUNCH_MODE_REG:
            case AuthenticatorConstants.LAUNCH_MODE_REG_FORCE:
                // Both registration modes use the same call and differ only in this flag, which is
                // true for LAUNCH_MODE_REG and false for LAUNCH_MODE_REG_FORCE.
                boolean isReg = launchMode == AuthenticatorConstants.LAUNCH_MODE_REG;

                presenter.register(authKeySalt, patternInfo, isReg);
                break;


            case AuthenticatorConstants.LAUNCH_MODE_AUTH:
                presenter.authenticate(authKeySalt, patternInfo, false);
                break;

            case AuthenticatorConstants.LAUNCH_MODE_AUTH_REG:
                // Matches the plain authentication case except that the last argument is true.
                presenter.authenticate(authKeySalt, patternInfo, true);
                break;

            case AuthenticatorConstants.LAUNCH_MODE_DEREG:
                presenter.deregister(authKeySalt, patternInfo);
                break;

            case AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE:
                // Forced deregistration ignores the drawn pattern and the salt.
                presenter.forceDeregister();
                break;

            case AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN:
                presenter.getPattern(patternInfo);
                break;

            default:
                // Reached for -1, when start never ran, and for any mode value not listed above.
                defaultErrorHandle("[" + this.getClass().getSimpleName() + "]  실패 - 잘못된 파라메터(launchMode=" + launchMode + ") 전달", null);
                break;
        }
    }
}
