/*
 * Runs the pattern screen of DefaultPatternActivity but reports outcomes to
 * PatternManager.sendHandleMessage as three-character result codes. A static reference to the live
 * instance lets finishActivity close it from outside. onAction repeats the parent's dispatch and
 * adds a code for each finish case and for lock-out. onPatternComplete returns the entered pattern
 * directly in GET_PATTERN mode rather than through the presenter, and back presses report "010"
 * before the default back handling.
 */
package org.alvivik.mobile.authenticator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import org.alvivik.mobile.authenticator.AuthenticatorConstants;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.PatternManager;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.ui.viewmodel.ViewModel;
import org.alvivik.mobile.util.StringUtil;

public class KFTCPatternActivity extends DefaultPatternActivity {
    /**
     * Holds the most recently created instance. onCreate sets it, and onDestroy clears it only
     * while it still points to that same instance, so a newer instance's reference is kept.
     */
    static Activity thisActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        thisActivity = this;

        // The parent has already reported missing extras through defaultErrorHandle; here the
        // activity is also finished at once.
        if (extras == null) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (thisActivity == this) {
            thisActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The code is sent before super.onBackPressed, while this activity is still alive.
        PatternManager.sendHandleMessage("010", null, null);
        super.onBackPressed();
    }

    @Override
    public void onAction(Message msg) {

        if (msg == null) {
            defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(onAction.message=null) 전달", null);
            return;
        }

        // Logs the message's data Bundle for every action, before dispatching.
        AuthenticatorDebug.print("Bundle : " + msg.getData().toString());

        switch (msg.what) {
            // Activity 종료
            case ACTION_FINISH_SUCCESS:
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_FINISH_SUCCESS");
                // Deregistration modes report "000" with no payload. Other modes report "000" with
                // the byte[] result, or "399" when the result is missing or of another type.
                if (this.launchMode == AuthenticatorConstants.LAUNCH_MODE_DEREG || this.launchMode == AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE)
                    PatternManager.sendHandleMessage("000", null, null);
                else {

                    if (msg.obj == null) {
                        PatternManager.sendHandleMessage("399", null, null);
                    } else if (msg.obj instanceof byte[]) {

                        AuthenticatorDebug.print("Message.obj : " + StringUtil.byteArrayToHexString((byte[]) msg.obj));
                        PatternManager.sendHandleMessage("000", (byte[]) msg.obj, null);
                    } else {
                        PatternManager.sendHandleMessage("399", null, null);
                    }
                }

                // Unlike the parent, the success, failure and lock-out cases only remove the
                // fragment and do not call finish(); the activity stays open until it is finished
                // elsewhere, such as through finishActivity.
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this.currentFragment)
                        .commit();

                break;
            case ACTION_FINISH_FAIL:
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_FINISH_FAIL");
                // Failure is reported as "100" with no payload.
                PatternManager.sendHandleMessage("100", null, null);
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this.currentFragment)
                        .commit();

                break;

            case ACTION_UPDATE_VIEW:
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_UPDATE_VIEW");
                if (msg.obj == null) {
                    defaultErrorHandle("[" + getClass().getSimpleName() + "] 화면갱신 실패 - 잘못된 파라메터(obj=null) 전달", null);
                } else if (msg.obj instanceof ViewModel) {
                    this.currentFragment.onViewModel((ViewModel) msg.obj);
                } else {
                    defaultErrorHandle("[" + getClass().getSimpleName() + "] 화면갱신 실패 - 잘못된 파라메터(obj=" + msg.obj.getClass().getSimpleName() + ") 전달", null);
                }
                break;
            //패턴초기화
            case ACTION_PATTERN_INIT:
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_PATTERN_INIT");
                nonUiInitialize();
                break;
            //패턴입력complete
            case ACTION_PATTERN_COMPLETE:
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_PATTERN_COMPLETE");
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
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_PATTERN_REG_AGAIN");
                this.launchMode = AuthenticatorConstants.LAUNCH_MODE_REG;
                this.currentFragment.onViewModel(new LabelViewModel(R.string.pattern_guide_reg));
                break;
            //패턴 시도 잠금
            case ACTION_PATTERN_ERR_COUNT_OVER:
                AuthenticatorDebug.print("[KFTCPatternActivity] ACTION_PATTERN_ERR_COUNT_OVER");
                // Lock-out after too many attempts is reported as "011".
                PatternManager.sendHandleMessage("011", null, null);
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this.currentFragment)
                        .commit();

                break;
            default:
                AuthenticatorDebug.print("[KFTCPatternActivity] default");
                // An unknown code reports "399" first, then posts the parent's error toast.
                PatternManager.sendHandleMessage("399", null, null);
                defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(actionCode=" + msg.what + ") 전달", null);
                break;

        }
    }

    @Override
    protected void onPatternComplete(byte[] patternBytes) {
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
                // Skips the presenter: the entered bytes go straight to PatternManager with "000",
                // and this path posts no finish action.
                PatternManager.sendHandleMessage("000", patternBytes, null);
                break;
            default:
                defaultErrorHandle("[" + getClass().getSimpleName() + "] " + getProcessName() + " 실패 - 잘못된 파라메터(launchMode=" + this.launchMode + ") 전달", null);
                break;
        }
    }

    /**
     * 해당 Activity를 종료한다.
     */
    public static void finishActivity() {
        // Null when no live instance exists.
        if (thisActivity != null) {
            // Acts on whichever instance last ran onCreate and has not yet been destroyed.
            thisActivity.finish();
        }
    }

    @Override
    public void backButton(View v) {
        // Routes to onBackPressed, so the "010" code is sent before the default back handling.
        onBackPressed();
    }

}
