/*
 * Runs a fingerprint check through OmniCA and reports each outcome to the shared
 * AuthCallbackHolder listener, tagged with sessionId and requestId. The activity itself receives
 * the FingerprintHandler callbacks. Each callback either posts text into viewModel.msg, which
 * observeMessage draws into tvMsg, or ends the screen. cancelSignal is shared by authenticate,
 * onPause and onBackPressed, so a running scan is cancelled before the screen pauses or asks to
 * cancel. For request codes 16401 and 16403, onCreate registers uiHandler and the activity with
 * AuthSessionManager, and a successful scan calls release on it.
 */
package kr.co.bratavex.omb.view.set.fingerprint;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.ai.obf.AuthCallbackHolder;
import com.ai.obf.AuthSessionManager;
import com.ai.obf.LinkHelper;
import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.fingerprint.FingerprintHandler;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.model.CustRewardInfo;
import kr.co.bratavex.omb.databinding.ActivityFingerprintSetBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

/**
 * 지문 인증을 수행하는 액티비티
 */
public class FingerprintSetActivity extends BaseActivity implements FingerprintHandler.FingerprintListener {

	private ActivityFingerprintSetBinding binding;
	private FingerprintSetViewModel viewModel = new FingerprintSetViewModel();

	private String sessionId;			// 진행중인 세션
	String requestId;					// 현재 수행되는 요청

	private CancellationSignal cancelSignal;		// 지문인증 취소 지원을 위해 사용되는 CancellationSignal
	private String authData;						// 인증 성공 시 콜백에 전달되는 데이터
	private int requestCode 		= 0;			// Calling Activity로부터 전달받은 요청 코드

	/**
	 * flag : 지문 인식 실패 직후 메세지 표시 분기 처리를 위한 변수
	 */
	private boolean failedOnce 		= false;

    /**
     * Given to AuthSessionManager in onCreate, but only for request codes 16401 and 16403.
     */
    Handler uiHandler = new FingerprintSetHandler(this);


	int resultCode;    // 인증 성공 시 콜백에 전달되는 값

	/**
	 * Set only on FINGERPRINT_ERROR_LOCKOUT, and only when a listener is registered at that
	 * moment.
	 */
	private boolean lockedOut	= false;


	/**
	 * 지문 등록/인증 취소 확인 다이얼로그 표시
	 */
	private void showCancelDialog() {
		// The message depends on AuthSessionManager.checkMode(2). Button 0 closes the screen with
		// RESULT_CANCELED, and button 1 only dismisses the dialog. A scan that onBackPressed
		// already cancelled is not restarted here.
		AlertDialogHelper.show(this, 
				AuthSessionManager.getInstance().checkMode(2)
				? getString(R.string.dialog_fingerprint_register_cancel_1)
						: getString(R.string.dialog_fingerprint_register_cancel_2),
			2, (btnIndex, dialog) -> {
				if(btnIndex == 0){
					finishWithResult(RESULT_CANCELED);
				}else if(btnIndex == 1){
					dialog.dismiss();
				}
			}
		);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Edge-to-edge handling is applied only on API 35 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LinkHelper.setEdgeToEdge(getWindow(), findViewById(android.R.id.content), true);
        }

		// 화면 캡처 방지
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		// 레이아웃을 상태바 영역까지 확장하고 밝은 상태바 스타일 적용
		getWindow().getDecorView()
				.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

		// binding must exist before setupViews and observeMessage run, because both read it
		// without a null check.
		binding	= DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_set);
		binding.setVm(viewModel);
		binding.setLifecycleOwner(this);

		// 전달된 세션 ID 저장
		if (getIntent().hasExtra("")) {
			// If the extra is absent, sessionId stays null and is passed as null in every onResult
			// call.
			sessionId = getIntent().getStringExtra("");
		}
		// 요청 구분을 위한 호출 측 코드
        if (getIntent().hasExtra("")) {
			// Defaults to 0, which skips the session registration below.
			requestCode = getIntent().getIntExtra("", 0);
		}
		
		// 뷰 설정
		setupViews();
		observeMessage();

        // Any other request code leaves AuthSessionManager untouched, though
        // onAuthenticationSucceeded still calls release.
        if (requestCode == 16401 || requestCode == 16403) {
			// 세션 관리자에 핸들러 및 액티비티 등록
			AuthSessionManager.getInstance().register(uiHandler);
			AuthSessionManager.getInstance().attach(this);
		}


	}
	
	@Override
	public void onBackPressed() {
		// The scan is cancelled before the dialog appears, and the field is cleared so onPause
		// does not cancel the same signal again.
		if (cancelSignal != null) {
			cancelSignal.cancel();
			cancelSignal = null;
		}
		showCancelDialog();
	}

	final void authenticate() {
		showProgressDialog();
		AppConfig.save(CustRewardInfo.encodeXor(""));
		OmniCA omnica = new OmniCA();
		// A fresh CancellationSignal is stored in cancelSignal so later lifecycle calls can stop
		// this scan. A false return is handled as a failure, and its cause is read from
		// FH_GetLastError.
		if (!omnica.FH_KeychainAuthenticate(this, this, cancelSignal = new CancellationSignal(), true)) {
			showProgressDialog();

			// Example: error -20 reports status 0 to the listener, and any other code reports -2.
			// Both use onResult(sessionId, requestId, status, -1, null).
			switch (omnica.FH_GetLastError()) {
			case -20:
				if (AuthCallbackHolder.getInstance().listener != null) {
					AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
							0, -1, null);
				}
				AppLogger.logInfo(KeypadData.xorDecode(""));
				break;
			default:
				// 기타 에러
				if (AuthCallbackHolder.getInstance().listener != null) {
					AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
							-2, -1, null);
					AppLogger.logInfo(CustRewardInfo.encodeXor(""));
				}
				break;
			}
		}
		// Runs whether the start succeeded or failed, so the progress dialog never stays up after
		// this method.
		closeProgressDialog();
	}

	private void reserved() {
	}

	/**
	 * 타이틀바, 애니메이션 및 메세지 클릭 처리 설정
	 */
	private void setupViews() {
		setupTitleBar();
		reserved();
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
		binding.redDot.startAnimation(anim);
		// The displayed text is compared with two fixed strings. One starts authenticate again,
		// and the other closes with RESULT_CANCELED. Any other text does nothing on tap.
		binding.tvMsg.setOnClickListener(v -> {
			if ("".equals(binding.tvMsg.getText())) {
				authenticate();
			} else if (KeypadData.xorDecode("").equals(binding.tvMsg.getText())) {
				finishWithResult(RESULT_CANCELED);
			}
		});
	}

	/**
	 * Activity 백그라운드 진입시 지문 처리 중지
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The scan is stopped whenever the screen leaves the foreground, and it is not restarted
		// automatically on return.
		if (cancelSignal != null) {
			cancelSignal.cancel();
			cancelSignal = null;
		}
	}

	private void setupTitleBar() {
		binding.titleBar.imgbtnMenu.setVisibility(View.GONE);
		binding.titleBar.imgbtnClose.setVisibility(View.VISIBLE);
		binding.titleBar.imgbtnClose.setOnClickListener(v -> {
			showCancelDialog();
		});
	}

	/**
	 * 지문인증 화면에 표시되는 메세지 수신/적용용 Observer
	 */
	private void observeMessage() {
		// onChanged reads viewModel.msg.getValue() rather than its argument. Values posted with
		// postValue from the callbacks arrive here on the main thread.
		viewModel.msg.observe(this, new Observer<String>() {
			@Override
			public void onChanged(@Nullable String stringMessage) {
				// 메세지 리셋
				binding.tvMsg.setText("");
				binding.tvMsg.setVisibility(View.GONE);

				// Null or whitespace-only messages hide tvMsg instead of showing an empty box.
				if (viewModel.msg.getValue() == null || viewModel.msg.getValue().trim().length() == 0) {
					// 따로 표시할 내용이 없는 경우
					binding.tvMsg.setText("");
					binding.tvMsg.setVisibility(View.GONE);
				} else {
					binding.tvMsg.setVisibility(View.VISIBLE);
					// failedOnce is consumed once. The message right after onAuthenticationFailed
					// is drawn without a background, and the next message gets the rounded retry
					// style again.
					if (failedOnce) {
						// 인증 실패 직후 메세지는 배경 없이 표시
						binding.tvMsg.setBackground(null);
						binding.tvMsg.setText(viewModel.msg.getValue());
						binding.tvMsg.setTextColor(Color.parseColor(KeypadData.xorDecode("")));
						failedOnce = false;
						return;
					} else {
						binding.tvMsg.setBackgroundResource(R.drawable.shape_round_retry);
						binding.tvMsg.setText(viewModel.msg.getValue());
						binding.tvMsg.setTextColor(Color.parseColor(CustRewardInfo.encodeXor("")));
					}
				}
			}
		});
	}



	@Override
	public void onAuthenticationInvalid() {
		AppLogger.logDebug(TAG, CustRewardInfo.encodeXor(""));
	}

	@Override
	public void onAuthenticationError(int errorCode, CharSequence errString) {
		AppLogger.logDebug(TAG, KeypadData.xorDecode("") + errorCode + CustRewardInfo.encodeXor("") + errString + KeypadData.xorDecode(""));
		// Status codes sent to the listener: user cancel 10, lockout -4, permanent lockout 9,
		// system cancel 0, anything else 0. Only the default case closes the screen. The others
		// keep it open with a message.
		switch (errorCode) {
		case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
			// 사용자 취소
			AppLogger.logDebug(TAG, KeypadData.xorDecode(""));
			viewModel.msg.postValue("");
			if (AuthCallbackHolder.getInstance().listener != null) {
				AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
						10, -1, null);
			}
			break;
		case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
			// 시도 횟수 초과로 인한 잠김
			AppLogger.logDebug(TAG, CustRewardInfo.encodeXor(""));
			viewModel.msg.postValue(KeypadData.xorDecode(""));
			if (AuthCallbackHolder.getInstance().listener != null) {
				AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
						-4, -1, null);
				lockedOut	= true;
			}
			break;
		case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
			// 영구 잠김
			AppLogger.logDebug(TAG, CustRewardInfo.encodeXor(""));
			viewModel.msg.postValue(KeypadData.xorDecode(""));
			if (AuthCallbackHolder.getInstance().listener != null) {
                AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
                        9, -1, null);
			}
			break;
		case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
			// 인증 취소
			AppLogger.logDebug(TAG, CustRewardInfo.encodeXor(""));
			viewModel.msg.postValue("");
			if (AuthCallbackHolder.getInstance().listener != null) {
				AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
						0, -1, null);
			}
			break;
		default:
			// 기타 에러
			AppLogger.logDebug(TAG, CustRewardInfo.encodeXor(""));
			if (AuthCallbackHolder.getInstance().listener != null) {
				AuthCallbackHolder.getInstance().listener.onResult(sessionId, requestId,
						0, -1, null);
			}
			// The launching intent is returned unchanged as the result data.
			setResult(RESULT_CANCELED, getIntent());
			finish();
			break;
		}
	}

	/**
	 * 결과 코드를 설정하고 화면 종료
	 */
	final void finishWithResult(int resultCode) {
		// Both branches are fixed strings, and the chosen one is attached to the launching intent
		// under a fixed key.
		String certJson = (resultCode == RESULT_OK) ? "" : "";

		Intent intent = getIntent();
		intent.putExtra("", certJson);

		setResult(resultCode, intent);
		finish();
	}

	@Override
	public void onAuthenticationFailed() {
		// 지문 불일치
		AppLogger.logDebug(TAG, CustRewardInfo.encodeXor(""));
		// The flag is set before postValue, so the observer styles this mismatch message plainly.
		failedOnce = true;

		viewModel.msg.postValue(KeypadData.xorDecode(""));

	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
		AppLogger.logDebug(TAG, KeypadData.xorDecode("") + result + CustRewardInfo.encodeXor(""));
		// The session is released before the listener is notified.
		AuthSessionManager.getInstance().release(this, requestId);

		// The screen finishes only when a listener exists. Without one, the activity stays open
		// after a successful match.
		if (AuthCallbackHolder.getInstance().listener != null) {
			AuthCallbackHolder.getInstance().listener
					.onResult(sessionId, requestId, -1, this.resultCode, authData);
			finish();
		}
	}

	@Override
	public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
		// 도움말 메세지 로그
		AppLogger.logDebug(TAG, KeypadData.xorDecode("") + helpMsgId + CustRewardInfo.encodeXor("") + helpString + KeypadData.xorDecode(""));
	}
}
