/*
 * Drives the pattern screen: each user action becomes a task submitted to AuthenticateTaskManager,
 * and results go back to the view as messages on actionHandler, either ACTION_UPDATE_VIEW carrying
 * a view model or finish and retry actions. initialize must come first, because it sets organCode,
 * svcCode, useMode and the attempt budget that later requests and onTaskFailure read; without it
 * the joined keys would hold "null". onTaskFailure maps exceptions to toasts, counts down failed
 * attempts and may start a forced deregistration. recycle stops the task manager and wipes state.
 */
package org.alvivik.mobile.authenticator.domain.presenter;

import android.content.Context;
import android.os.Handler;

import java.util.Arrays;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.data.manager.AuthenticateTaskManager;
import org.alvivik.mobile.authenticator.domain.task.PatternAuthTask;
import org.alvivik.mobile.authenticator.domain.task.PatternCleanTask;
import org.alvivik.mobile.authenticator.domain.task.PatternDeregTask;
import org.alvivik.mobile.authenticator.domain.task.PatternInitializeTask;
import org.alvivik.mobile.authenticator.domain.task.PatternRegTask;
import org.alvivik.mobile.authenticator.exception.PatternNotExistException;
import org.alvivik.mobile.authenticator.exception.PatternNotMatchException;
import org.alvivik.mobile.authenticator.ui.PatternActionComponent;
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.authenticator.ui.viewmodel.PatternViewModel;
import org.alvivik.mobile.data.source.ResStringDAO;
import org.alvivik.mobile.domain.presenter.Presenter;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.TemporaryException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.ui.viewmodel.ToastViewModel;
import org.alvivik.mobile.util.StringUtil;

public class PatternPresenter extends Presenter implements PatternActionComponent {

    private final Context context;
    private final ResStringDAO stringDAO;
    /**
     * Started in the constructor and shut down in recycle; every request goes through it.
     */
    private final AuthenticateTaskManager authenticateTaskManager;

    /**
     * Operation label used only in the log text of onTaskFailure.
     */
    private String process;
    private String organCode;
    private String svcCode;
    /**
     * Remaining attempts, counted down by onTaskFailure on mismatches outside registration;
     * maxTryCount keeps the starting value.
     */
    private int tryCount;
    /**
     * First registration entry held between the two register calls; zero-filled before the
     * reference is dropped.
     */
    private byte[] confirmValue;
    private String useMode;
    /**
     * When true, running out of attempts in a non-bio mode also calls forceDeregister.
     */
    private boolean lockExpired;
    private int maxTryCount;
    /**
     * Set by authenticate and read by onTaskFailure to show the re-register message instead of
     * spending an attempt.
     */
    private boolean isRegProcess = false;


    public PatternPresenter(Context context, Handler handler) throws IllegalImplementException, UnprocessableEnvironmentException {
        super(handler);
        this.context = context;
        this.stringDAO = new ResStringDAO(context);
        this.authenticateTaskManager = new AuthenticateTaskManager(context);
        // Started here, so the presenter takes requests as soon as it is built; recycle is the
        // matching shutdown.
        authenticateTaskManager.start();
    }

    @Override
    public int getFailCount() {
        // Failures so far: with maxTryCount 5 and tryCount 3 it returns 2.
        return maxTryCount - tryCount;
    }

    @Override
    public void initialize(String initValue, String organCode, String svcCode, int tryCount, String useMode, boolean lockExpired) {
        this.organCode = organCode;
        this.svcCode = svcCode;
        this.tryCount = tryCount;
        // Clearing confirmValue drops any half-finished two-step registration.
        this.confirmValue = null;
        // The given tryCount is both the remaining count and the ceiling, so getFailCount is 0
        // right after initialize.
        this.maxTryCount = tryCount;
        this.useMode = useMode;
        this.lockExpired = lockExpired;

        try {
            // On success the returned bytes become a PatternViewModel for the view; exceptions
            // thrown while submitting go to onTaskFailure.
            authenticateTaskManager.request(new PatternInitializeTask(initValue, organCode, svcCode, new OnTaskSuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] value) {
                    AuthenticatorDebug.print("[PatternPresenter] 패턴 초기화 성공");
                    PatternViewModel patternViewModel = new PatternViewModel(value);
                    actionHandler.obtainMessage(ACTION_UPDATE_VIEW, patternViewModel).sendToTarget();
                }
            }));
        } catch (IllegalImplementException | TemporaryException e) {
            onTaskFailure(e);
        }

    }

    @Override
    public void register(byte[] authKeySalt, byte[] userDrawValues, boolean isAgain) {
        process = "패턴등록";

        // Two-step entry. The first call only stores userDrawValues and asks for it again. The second call
        // compares against it and clears the stored copy whatever the outcome, so a mismatch
        // restarts from the first entry. authKeySalt is not compared.
        if (isAgain) {
            if (confirmValue == null) {
                confirmValue = new byte[userDrawValues.length];
                System.arraycopy(userDrawValues, 0, confirmValue, 0, userDrawValues.length);
                // First entry accepted: the label changes to ask for the same pattern again, and
                // no task is sent.
                LabelViewModel labelViewModel = new LabelViewModel(R.string.pattern_guide_reg_again);
                actionHandler.obtainMessage(ACTION_UPDATE_VIEW, labelViewModel).sendToTarget();
                return;
            } else { // 2차 입력값 존재
                boolean valueChk = true;
                // The length test sits inside the loop, so differing lengths fail on the first
                // pass; entries {1,2,3} then {1,2,4} fail at index 2.
                for (int i = 0; i < confirmValue.length; i++) {
                    if (userDrawValues.length != confirmValue.length || userDrawValues[i] != confirmValue[i]) {
                        valueChk = false; break;
                    }
                }
                Arrays.fill(confirmValue, (byte) 0);
                confirmValue = null;

                if (valueChk == false) { // 패턴 미일치
                    // When enabled, a PatternViewModel(true) update is sent before the toast, as
                    // onTaskFailure also does.
                    if (AuthenticatorPreferences.isPatternErrPathVisible())
                        actionHandler.obtainMessage(ACTION_UPDATE_VIEW, new PatternViewModel(true)).sendToTarget();
                    AuthenticatorDebug.print("[PatternPresenter] 패턴등록 실패 - 패턴 미일치");
                    ToastViewModel toastViewModel = new ToastViewModel(stringDAO.getString(R.string.pattern_ex_not_match_reg_again));
                    // ACTION_PATTERN_REG_AGAIN is attached to the toast with appendAction rather
                    // than sent on its own here.
                    toastViewModel.appendAction(actionHandler.obtainMessage(ACTION_PATTERN_REG_AGAIN));
                    actionHandler.obtainMessage(ACTION_UPDATE_VIEW, toastViewModel).sendToTarget();
                    return;
                }
            }
        }

        // Reached when isAgain is false or both entries matched; the key joins organCode and
        // svcCode, so "A01" and "S02" give "A01_S02".
        try {
            authenticateTaskManager.request(new PatternRegTask(context, useMode, organCode + "_" + svcCode, authKeySalt, userDrawValues, new OnTaskSuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] resultBytes) {
                    AuthenticatorDebug.print("[PatternPresenter] 패턴등록 성공");
                    // When the path is set to be visible, the finish message is delayed by
                    // getPatternPathVisibleDelayMillis; otherwise it is sent at once.
                    if (AuthenticatorPreferences.isPatternPathVisible())
                        actionHandler.sendMessageDelayed(actionHandler.obtainMessage(ACTION_FINISH_SUCCESS, resultBytes), AuthenticatorPreferences.getPatternPathVisibleDelayMillis());
                    else
                        actionHandler.obtainMessage(ACTION_FINISH_SUCCESS, resultBytes).sendToTarget();
                }
            }));
        } catch (IllegalImplementException | TemporaryException e) {
            onTaskFailure(e);
        }

    }

    @Override
    public void authenticate(byte[] authKeySalt, byte[] userDrawValues, boolean isRegProcess) {
        if (isRegProcess)
            process = "패턴등록인증";
        else
            process = "패턴인증";

        // Kept for onTaskFailure, so a mismatch while confirming a registration does not use up an
        // attempt.
        this.isRegProcess = isRegProcess;

        try {
            // Unlike register and deregister, organCode and svcCode are passed separately, not
            // joined.
            authenticateTaskManager.request(new PatternAuthTask(context, useMode, organCode, svcCode, authKeySalt, userDrawValues, isRegProcess, new OnTaskSuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] resultBytes) {
                    AuthenticatorDebug.print("[PatternPresenter] 패턴인증 성공");
                    actionHandler.obtainMessage(ACTION_FINISH_SUCCESS, resultBytes).sendToTarget();
                }
            }));
        } catch (IllegalImplementException | TemporaryException e) {
            onTaskFailure(e);
        }

    }

    @Override
    public void deregister(byte[] authKeySalt, byte[] userDrawValues) {
        process = "패턴해지";

        try {
            // Keyed by organCode_svcCode as in register; the finish message carries no result
            // bytes.
            authenticateTaskManager.request(new PatternDeregTask(useMode, organCode + "_" + svcCode, authKeySalt, userDrawValues, new OnTaskSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    AuthenticatorDebug.print("[PatternPresenter] 패턴해지 성공");
                    actionHandler.obtainMessage(ACTION_FINISH_SUCCESS).sendToTarget();
                }
            }));
        } catch (IllegalImplementException | TemporaryException e) {
            onTaskFailure(e);
        }

    }

    /**
     * 저장된 패턴을 강제로 해지한다.
     */
    @Override
    public void forceDeregister() {
        process = "패턴강제해지";

        try {
            // The key puts useMode in front, so "bio", "A01" and "S02" give "bio_A01_S02", unlike
            // the two-part string passed by register and deregister.
            authenticateTaskManager.request(new PatternCleanTask(useMode + "_" + organCode + "_" + svcCode, new OnTaskSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    AuthenticatorDebug.print("[PatternPresenter] 패턴강제해지 성공");
                    actionHandler.obtainMessage(ACTION_FINISH_SUCCESS).sendToTarget();
                }
            }));
        } catch (IllegalImplementException | TemporaryException e) {
            onTaskFailure(e);
        }

    }

    @Override
    public void getPattern(byte[] patternBytes) {
        AuthenticatorDebug.print("[PatternPresenter] 패턴값(HEXA string): " + StringUtil.byteArrayToHexString(patternBytes));
        // Sends the given bytes back unchanged as the success result; no task is involved.
        actionHandler.obtainMessage(ACTION_FINISH_SUCCESS, patternBytes).sendToTarget();
    }


    @Override
    protected void onTaskFailure(Exception e) {
        // Only a mismatch allows another try; the other three branches each attach
        // ACTION_FINISH_FAIL to their toast and leave tryCount alone.
        if (e instanceof PatternNotMatchException) { // 패턴 미일치
            AuthenticatorDebug.print("[PatternPresenter] " + process + " 실패 - 패턴 미일치(tryCount=" + tryCount + ")");

            if (AuthenticatorPreferences.isPatternErrPathVisible())
                actionHandler.obtainMessage(ACTION_UPDATE_VIEW, new PatternViewModel(true)).sendToTarget();

            ToastViewModel toastViewModel;

            // A confirmation mismatch during registration asks for registration again and clears
            // the flag, so the next mismatch counts against tryCount unless authenticate sets it
            // again.
            if (isRegProcess) {
                toastViewModel = new ToastViewModel(stringDAO.getString(R.string.pattern_ex_not_match_reg_again));
                toastViewModel.appendAction(actionHandler.obtainMessage(ACTION_PATTERN_REG_AGAIN));

                isRegProcess = false;

            } else { // 패턴등록이 아닌 경우

                // With maxTryCount 5, the first mismatch leaves tryCount 4 and the message gets 1
                // and 5; the fifth leaves 0 and adds ACTION_PATTERN_ERR_COUNT_OVER.
                tryCount--;

                // bio mode shows a message without counts, but tryCount still goes down.
                if ("bio".equals(useMode))
                    toastViewModel = new ToastViewModel(stringDAO.getString(R.string.pattern_ex_not_match));
                else
                    toastViewModel = new ToastViewModel(stringDAO.getString(R.string.pattern_ex_not_match_cnt, (maxTryCount - tryCount), maxTryCount));

                if (tryCount <= 0) {
                    toastViewModel.appendAction(actionHandler.obtainMessage(ACTION_PATTERN_ERR_COUNT_OVER));

                    // forceDeregister overwrites process and, on success, sends its own
                    // ACTION_FINISH_SUCCESS; its request is made before the toast below is posted.
                    if (!"bio".equals(useMode) && lockExpired) {
                        forceDeregister();
                    }
                }
            }

            // One posting serves both mismatch branches, after any extra action was attached
            // above.
            actionHandler.obtainMessage(ACTION_UPDATE_VIEW, toastViewModel).sendToTarget();

        } else if (e instanceof PatternNotExistException) { // 패턴 미존재
            CommonRepository.getLogUtil().error("[PatternPresenter] " + process + " 실패 - 패턴 미존재", e);
            ToastViewModel toastViewModel = new ToastViewModel(stringDAO.getString(R.string.pattern_ex_not_exist));
            toastViewModel.appendAction(actionHandler.obtainMessage(ACTION_FINISH_FAIL));
            actionHandler.obtainMessage(ACTION_UPDATE_VIEW, toastViewModel).sendToTarget();

        } else if (e instanceof UnprocessableEnvironmentException) { // 환경 미충족
            CommonRepository.getLogUtil().error("[PatternPresenter] " + process + " 실패", e);
            ToastViewModel toastViewModel = new ToastViewModel(stringDAO.getString(R.string.err_unprocessable));
            toastViewModel.appendAction(actionHandler.obtainMessage(ACTION_FINISH_FAIL));
            actionHandler.obtainMessage(ACTION_UPDATE_VIEW, toastViewModel).sendToTarget();

        } else { // 그 외 오류
            CommonRepository.getLogUtil().error("[PatternPresenter] " + process + " 실패", e);
            ToastViewModel toastViewModel = new ToastViewModel(stringDAO.getString(R.string.default_err_message_no_retry));
            toastViewModel.appendAction(actionHandler.obtainMessage(ACTION_FINISH_FAIL));
            actionHandler.obtainMessage(ACTION_UPDATE_VIEW, toastViewModel).sendToTarget();
        }
    }

    /**
     * Stops the task manager, then wipes the pending first entry the same way register does.
     */
    public void recycle() {
        authenticateTaskManager.shutdown();
        organCode = null;
        svcCode = null;
        tryCount = -1;
        if (confirmValue != null) {
            Arrays.fill(confirmValue, (byte) 0);
            confirmValue = null;
        }
        useMode = null;
        lockExpired = false;
    }

}
