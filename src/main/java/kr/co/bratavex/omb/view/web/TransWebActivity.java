package kr.co.bratavex.omb.view.web;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.receiver.SMSBroadcastReceiver;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;
import kr.co.bratavex.omb.databinding.ActivityTranswebBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginActivity;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;
import kr.co.bratavex.omb.webkit.JsBridge;

public class TransWebActivity extends BaseActivity {

	private ActivityTranswebBinding binding = null;

	/***
	 * fragment 화면 처리를 위한 인스턴스
	 */
	private TransWebFragment contentFragment;

	/***
	 * SMS 수신을 위한 SMS 리시버 인스턴스
	 */
	private SMSBroadcastReceiver smsReceiver;

	/***
	 * 전체 메뉴 여부 (프래그먼트로 전달)
	 */
	private boolean totalMenu = false;

	/***
	 * 뒤로가기 시 결과를 설정하고 바로 종료할지 여부
	 * false == 프래그먼트에서 뒤로가기 처리
	 * true == RESULT_OK 설정 후 종료
	 */
	private boolean endingPopup = false;
	
	/***
	 * 본 Activity 의 view model 인스턴스 
	 */
	public TransWebViewModel viewModel = new TransWebViewModel();
	private JsBridge webBridge = new JsBridge();

	/***
	 * 인증 상태 및 지문 사용 가능 여부 관찰
	 */
	private void observeViewModel() {

		/***
		 * 인증 상태에 따라 로그인 실행 또는 실패 URL 로드
		 */
		scvm.userCertState.observe(this, state -> {
			switch (scvm.userCertState.getValue()) {
				case NEED_LOGIN:

					// 로그인 실행
					startLogin();

					break;
				case FAIL:
				case CANCEL: {

					// -- LOGIN FAIL
					AppLogger.info(MktGuideInfo.decodeString(""), AppScrapingData.decodeString("") + nextUrl);
					AppLogger.info(MktGuideInfo.decodeString(""), AppScrapingData.decodeString("") + failUrl);

					contentFragment.binding.webview.loadUrl(DeviceUtil2.getFullUrl(failUrl));

					break;
				}
			}
		});

		/***
		 * 지문 사용 가능 여부 확인하여 해당 로그인 실행
		 * 지문 사용 불가인경우 -> 패턴로그인화면을 실행
		 * 지문 사용 가능인경우 -> 지문 로그인화면을 실행
		 */
		scvm.isFingerprintAvailable.observe(this, isAvailable -> {
			if (scvm.isFingerprintAvailable.getValue() != null) {
				if (scvm.isFingerprintAvailable.getValue()) {
					Intent intent = new Intent(TransWebActivity.this, FingerprintLoginActivity.class);
					intent.putExtra("PURPOSE", 16402);
					intent.putExtra("IS_LOGINTYPE", 3);
					startActivityForResult(intent, 4114);
				} else {
					Intent intent = new Intent(TransWebActivity.this, PatternLoginActivity.class);
					intent.putExtra("PURPOSE", 16391);
					intent.putExtra("IS_LOGINTYPE", 1);
					startActivityForResult(intent, 4113);
				}
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.hasExtra("PARAM_URL")) {
			String url = intent.getStringExtra("PARAM_URL");
			if (contentFragment != null && contentFragment.isVisible()) {
				if (contentFragment.binding.webview != null) {
					contentFragment.binding.webview.loadUrl(url);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(0, 0);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		WebView.enableSlowWholeDocumentDraw();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_transweb);

		// 최상위 컨테이너 배경 투명
		binding.contentsBody.setBackgroundColor(Color.TRANSPARENT);

		// 시스템 UI 레이아웃 설정
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		// SMS 수신을 위한 시작
		smsReceiver = new SMSBroadcastReceiver();
		
		// 화면 결정
		setupFragment();

		observeViewModel();
	}

	/**
	 * 메인 화면 (웹뷰) 세팅.
	 */
	private void setupFragment() {
		// 웹컨텐츠 뷰 생성
		contentFragment = new TransWebFragment();

		Bundle bundle = new Bundle();

		String paramUrl = AppConfig.DEFAULT_URL;
		if (getIntent().hasExtra("TOTAL_MENU")) {
			totalMenu = getIntent().getBooleanExtra("TOTAL_MENU",false);
		}
		if (getIntent().hasExtra("PARAM_URL")) {
			paramUrl = getIntent().getStringExtra("PARAM_URL");
		}
		if (getIntent().hasExtra("ENDING_POPUP")) {
			endingPopup = getIntent().getBooleanExtra("ENDING_POPUP",false);
		}

		//컨텐츠로 보내줄 아규먼트 처리
		bundle.putString("PARAM_URL", paramUrl);
		bundle.putBoolean("TOTAL_MENU", totalMenu);
		contentFragment.setArguments(bundle);
		
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.contents_body, contentFragment)
				.commitAllowingStateLoss();
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4113 || requestCode == 4114) {
			if (resultCode == RESULT_OK) {
				moveNextAfterLogin();
			} else {
				// 로그인 실패
				if (doNLoginCallback != null) {
					contentFragment.sendCallback(doNLoginCallback, "");
				}
			}

			// 콜백, 루트 초기화
			nextUrl = null;
			failUrl = null;
			doNLoginCallback = null;

		} else if (requestCode == 4209) {
			AppLogger.debug(MktGuideInfo.decodeString(""));
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		if (contentFragment != null && contentFragment.isVisible()) {
			if (!endingPopup) {
				contentFragment.goBack();
			} else {
				endingPopup = false;
				setResult(RESULT_OK);
				finish();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterSmsReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startSmsRetriever();
	}

	// Get an instance of SmsRetrievalClient, used to start listening for a matching SMS message.
	private void startSmsRetriever() {

		// Start listening for SMS Retriever broadcasts
		Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

		// Listen for success/failure of the start Task. If in a background thread, this
		// can be made blocking using Tasks.await(task, [timeout]);
		task.addOnSuccessListener(new SmsSuccessListener(this));
		task.addOnFailureListener(new SmsFailureListener(this));
	}

	/***
	 * SMS RECEIVER REGISTER
	 */
	final void registerSmsReceiver() {
		if (smsReceiver == null) {
			smsReceiver = new SMSBroadcastReceiver();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			registerReceiver(smsReceiver, new IntentFilter(AppScrapingData.decodeString("")), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(smsReceiver, new IntentFilter(MktGuideInfo.decodeString("")));
		}

		AppLogger.debug(AppScrapingData.decodeString(""));
	}

	/**
	 * SMS RECEIVER UNREGISTER
	 */
	private void unregisterSmsReceiver() {
		try {
			if (smsReceiver != null) {
				unregisterReceiver(smsReceiver);
				smsReceiver = null;
				AppLogger.debug(MktGuideInfo.decodeString("") + this);
			}
		}catch (IllegalArgumentException e) {
			AppLogger.debug(AppScrapingData.decodeString(""), e.getMessage());
		}
	}

	/***
	 * 로그인 후 전달된 nextUrl 로 이동 처리
	 */
	@Override
	protected void moveNextAfterLogin() {
		if (nextUrl!=null && nextUrl.trim().length()>0) {
			moveToWebByMenuId(nextUrl);
		} else {
			startMainActivity();
		}
	}

	public boolean isTotalMenu() {
		return totalMenu;
	}
}
