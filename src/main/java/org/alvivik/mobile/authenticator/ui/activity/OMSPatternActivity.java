/*
 * Dispatches the action messages sent to this pattern screen and reports how the OMS flow ends
 * through an OMSResultListener taken from OMSInteractor's static field. View-model updates go to
 * currentFragment and validated pattern bytes go to onPatternComplete. ACTION_PATTERN_INIT starts
 * nonUiInitialize and ACTION_PATTERN_REG_AGAIN switches to registration mode. The success, fail
 * and try-count-over codes each call one listener method, remove the fragment and finish the
 * activity. A null message, a wrong payload type or an unknown code goes to defaultErrorHandle
 * instead.
 */
package org.alvivik.mobile.authenticator.ui.activity;

import android.os.Bundle;
import android.os.Message;

import org.alvivik.mobile.authenticator.AuthenticatorConstants;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.interactor.OMSInteractor;
import org.alvivik.mobile.authenticator.interactor.OMSResultListener;
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.ui.viewmodel.ViewModel;

/**
 * OMS 패턴 Activity
 */
public class OMSPatternActivity extends DefaultPatternActivity {

    /**
     * Read once in onCreate. The back press and the terminal action codes all call it without a
     * null check, so it has to be set before any of them happens.
     */
    OMSResultListener resultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closes the screen when the launching intent carries no extras.
        if (getIntent().getExtras() == null) {
            finish();
        }

        resultListener = OMSInteractor.mListener; // OMS 인터랙터 결과
    }

    //사용자 단말 뒤로 가기 버튼
    @Override
    public void onBackPressed() {
        // Cancellation is reported before the default back handling closes the activity, so the
        // listener hears about it while the screen still exists.
        resultListener.onCancel();
        super.onBackPressed();
    }

    @Override
    public void onAction(Message msg) {
        if (msg == null) {
            // 잘못된 파라메터 전달시
            defaultErrorHandle("[" + this.getClass().getSimpleName() + "] " + this.getProcessName() + " \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(onAction.message=null) \uc804\ub2ec", null);
            return;
        }

        // Each case validates msg.obj before casting it. On bad input it calls defaultErrorHandle
        // with a null second argument and does not close the screen, except in the success case.
        switch (msg.what) {
            // 화면갱신 핸들러 처리(뷰모델 처리)
            case ACTION_UPDATE_VIEW:
                if (msg.obj == null) {
                    // 잘못된 파라메터 전달시
                    defaultErrorHandle("[" + this.getClass().getSimpleName() + "] \ud654\uba74\uac31\uc2e0 \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(obj=null) \uc804\ub2ec", null);
                    break;
                }

                if (!(msg.obj instanceof ViewModel)) {
                    // 잘못된 파라메터 전달시
                    defaultErrorHandle("[" + this.getClass().getSimpleName() + "] \ud654\uba74\uac31\uc2e0 \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(" + "obj=" + msg.obj.getClass().getSimpleName() + ") \uc804\ub2ec", null);
                    break;
                }

                // The cast is safe only because the instanceof check above rejects anything that
                // is not a ViewModel.
                currentFragment.onViewModel((ViewModel) msg.obj); // UI 화면갱신
                break;

            // 패턴입력 결과 전달 (오류 시에도 화면 종료)
            case ACTION_FINISH_SUCCESS:
                // The screen closes even when the payload is invalid, but only a byte[] reaches
                // onResult, so a null or wrongly typed payload ends the flow with no listener
                // callback.
                if (msg.obj == null) {
                    // 잘못된 파라메터 전달시
                    defaultErrorHandle("[" + this.getClass().getSimpleName() + "] " + this.getProcessName() + " \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(obj=null) \uc804\ub2ec", null);
                } else if (!(msg.obj instanceof byte[])) {
                    // 잘못된 파라메터 전달시
                    defaultErrorHandle("[" + this.getClass().getSimpleName() + "] " + this.getProcessName() + " \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(obj=" + msg.obj.getClass().getSimpleName() + ") \uc804\ub2ec", null);
                } else {
                    resultListener.onResult((byte[]) msg.obj);
                }

                // The fragment is removed with an asynchronous commit() and then finish() is
                // requested. The fail and try-count-over cases below repeat these same two
                // teardown steps.
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                finish();
                break;

            // 패턴입력 처리
            case ACTION_PATTERN_COMPLETE:
                if (msg.obj == null) {
                    // 잘못된 파라메터 전달시
                    defaultErrorHandle("[" + this.getClass().getSimpleName() + "] " + this.getProcessName() + " \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(obj=null) \uc804\ub2ec", null);
                    break;
                }

                if (!(msg.obj instanceof byte[])) {
                    // 잘못된 파라메터 전달시
                    defaultErrorHandle("[" + this.getClass().getSimpleName() + "] " + this.getProcessName() + " \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(obj=" + msg.obj.getClass().getSimpleName() + ") \uc804\ub2ec", null);
                    break;
                }

                // Unlike the success case, the screen stays open here so that processing can
                // continue with the entered pattern bytes.
                onPatternComplete((byte[]) msg.obj);
                break;

            // 비화면갱신 로직 초기화 및 시작
            case ACTION_PATTERN_INIT:
                // The fragment posts this code from onActivityCreated, after it has set its label.
                nonUiInitialize();
                break;

            // 패턴설정 모드설정
            case ACTION_PATTERN_REG_AGAIN:
                // From here on this activity keeps launchMode at LAUNCH_MODE_REG. The fragment's
                // label is replaced with the registration guide through a LabelViewModel rather
                // than through its updateUI.
                launchMode = AuthenticatorConstants.LAUNCH_MODE_REG;
                currentFragment.onViewModel(new LabelViewModel(R.string.pattern_guide_reg)); // UI 화면갱신
                break;

            // OMSException 핸들러 처리
            case ACTION_FINISH_FAIL:
                // Calls onException on the listener, then runs the same teardown as the success
                // case.
                resultListener.onException();
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                finish();
                break;

            // 유효성 검사 패턴허용회수 초과 시
            case ACTION_PATTERN_ERR_COUNT_OVER:
                // Calls onTryCountOver on the listener, then closes the screen the same way.
                resultListener.onTryCountOver();
                getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
                finish();
                break;

            // An unknown action code is reported, but the screen stays open.
            default:
                // 잘못된 파라메터 전달시
                defaultErrorHandle("[" + this.getClass().getSimpleName() + "] " + this.getProcessName() + " \uc2e4\ud328 - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(actionCode=" + msg.what + ") \uc804\ub2ec", null);
                break;
        }
    }
}
