package com.pririra.service.tappay.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderia.cellfie.entry.data.ReturnData;
import com.velderia.cellfie.entry.deviceManagement.CheckIntegrity;
import com.velderia.cellfie.entry.payment.PayOn;
import com.pririra.service.tappay.jsp.JSCallFun_NFC;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import app.pririra.ActionType;
import app.pririra.ActivityResultRunnable;
import app.pririra.BackgroundRequester;
import app.pririra.CallStateForwarder2;
import app.pririra.CellfieResultCallback;
import com.pririra.launcher.LauncherConfigDownload;
import com.pririra.service.tappay.TapPayUtil;
import app.pririra.CreateReceiver;
import app.pririra.EvaluateJsRunnable;
import app.pririra.IntegrityReceiver;
import app.pririra.KeyStrings;
import app.pririra.ListenerHolder;
import app.pririra.LogJsonBuilder;
import app.pririra.MainHandler;
import app.pririra.NfcReaderCallback;
import app.pririra.PaymentListener;
import app.pririra.RequestCallback;
import app.pririra.ResponseData2;
import app.pririra.ResumeReceiver;
import app.pririra.ScreenReceiver;
import app.pririra.StandAloneCallStateListener;
import ocs.StringDecoder;
import app.pririra.StringUtils;
import app.pririra.TapPayWebChromeClient;
import app.pririra.TapPayWebViewClient2;
import app.pririra.TelephonyStateListener;
import app.pririra.TtsInitListener;
import app.pririra.WebPageLoader;

import org.json.JSONObject;

/**
 * 단독 실행을 위한 결제 & NFC View
 *
 */

public class TapPayStandAloneActivity extends Activity implements PaymentListener {

	/** logcat 로그에 출력될 TAG */
	public static final String TAG = ListenerHolder.decodeString("");

	/** 리턴 URL */
	private String resultUrl;

	/** ApplicationContext */
	private Context appContext;

	/** 결제 WebView */
	private WebView webView;

	/** NFC 어댑터 */
	private NfcAdapter nfcAdapter;

	/** NFC Pending 인텐트 */
	private PendingIntent nfcPendingIntent;

	/** NFC 태그를 위한 인텐트필터 */
	private IntentFilter[] nfcTechFilters;

	/** NFC 태그가 가능한 기술 리스트 */
	private String[][] techLists;

	/** 결제 관리를 위한 핸들러 */
	private static Handler sharedHandler = null;

	/** CellFie 무결성 체크 리시버 */
	private IntegrityReceiver integrityReceiver = null;


	/** 결제 요청을 처리한 상태 */
	private boolean readyFlag = false;

	/** onPause 호출 여부 */
	private boolean paused = false;

	/** 결제 화면 강제 Finish를 위한 리턴 코드 */
	private int finishState = -1;

	/** 결제 요청 데이터 */
	private String encryptedPayload;

	/** 전달받은 가맹점 Key */
	private String merchantKey;

	/** 전달받은 세션 정보 */
	private String sessionData;

	/** 결제 오류 발생 버퍼 */
	private String pendingCode = null;

	/** 결제 여부 */
	private Boolean pendingFlag = true;

	/** 앱 백그라운드 여부 */
	private boolean resumeReady = false;

	/** webView 페이지 출력 여부 */
	private boolean alternateMode = false;

	/** NFC 활성화 다이얼로그 출력 여부 */
	private boolean awaitingNfcEnable = false;

	/** 결제완료 후 리턴될 URL */
	private String returnPath = null;

	/** Vibrator 객체 */
	private Vibrator vibrator = null;

	/** TextToSpeech 객체 */
	private TextToSpeech textToSpeech = null;

	/** TextToSpeech 초기화 완료 여부 */
	private boolean ttsReady = false;

	/** NFC 리더 파라미터 객체 */
	private ResponseData2 paymentRequest;

	/** PayOn 핵심 클래스 */
	private PayOn payOn = null;

	/** 결제 결과 이벤트 리스너 */
	private PaymentListener listener;


	/** 생성 시 전달된 Intent */
	private Intent launchIntent = null;

	private String unusedText;

	private byte[] receivedBytes;

	/** 이전 결제요청JSON 보관 객체 */
	private JSONObject jsonPayload = null;

	/** 전화 상태를 감지하기 위한 리스너 */

	private TelephonyManager telephonyManager;
	private CallStateForwarder2 telephonyCallback;
	private final PhoneStateListener phoneStateListener = new StandAloneCallStateListener(this);
	private final BroadcastReceiver resumeReceiver = new ResumeReceiver(this);
	private final BroadcastReceiver createReceiver = new CreateReceiver(this);
	private final Handler mainHandler = new MainHandler(this, Looper.getMainLooper());
	private ScreenReceiver screenReceiver;
	

	/** NFC 사용 활성화 */
	private boolean dispatchEnabled = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getIdentifier(this, StringDecoder.decode(""), ListenerHolder.decodeString("")));
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch(IllegalStateException e) {}
		
		PririRaLog.d(StringDecoder.decode(""), ListenerHolder.decodeString(""));
		// 등록된 리스너를 모두 제거
		unregisterListeners();
		// ApplicationContext
		appContext = getApplicationContext();
		// Vibrator 객체 참조
		vibrator = (Vibrator)getSystemService(StringDecoder.decode(""));
		// NFC 초기화
		initNfc();
		// WebView 초기화
		setupWebView();
		// JSCall 처리를 위한 PayOn 생성
		payOn = new PayOn();
		// TextToSpeech Wrapper
		textToSpeech = new TextToSpeech(this, new TtsInitListener(this));

		// 이전 인텐트 확인
		if(savedInstanceState == null) {
			launchIntent = getIntent();
		} else {
			launchIntent = savedInstanceState.getParcelable(ListenerHolder.decodeString(""));
		}
		if(launchIntent != null) {
			Uri data = launchIntent.getData();
			if(data != null) {
				String raw = data.toString();
				if(raw.contains(StringDecoder.decode(""))) {
					int index = raw.indexOf(ListenerHolder.decodeString(""));
					if(index > 0) {
						returnPath = raw.substring(index + 1);
						returnPath += StringDecoder.decode("") + getApplicationContext().getPackageName() + ListenerHolder.decodeString("") + StringDecoder.decode("");
					}
				}
			}
		}
		if(returnPath != null && returnPath.contains(ListenerHolder.decodeString(""))) {
			LauncherConfigDownload t = new LauncherConfigDownload(appContext, StringDecoder.decode(""), mainHandler, true);
			t.start();
		} else {
			LauncherConfigDownload t = new LauncherConfigDownload(appContext, ListenerHolder.decodeString(""), mainHandler, true);
			t.start();
		}
		// CellFie 무결성 체크 실패 이벤트 수신
		integrityReceiver = new IntegrityReceiver(this, null);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(integrityReceiver, new IntentFilter(StringDecoder.decode("")),
				Context.RECEIVER_NOT_EXPORTED);
		}
		// 백그라운드 요청 처리
		resumeReady = false;
		alternateMode = false;
		// 결제 페이지 애니메이션 적용
		fadeInView();
		// 사용자 콜백 핸들러 (단독 실행일 경우 이 View를 생성한 클래스)
		listener = this;
		screenReceiver = new ScreenReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(createReceiver,
			new IntentFilter(ListenerHolder.decodeString("")));
		
		// 전화수신 리스너 설정
		initTelephonyListener();
	}

	/** WebView를 초기화 한다. */
	private void setupWebView() {
		// WebView 참조
		webView = (WebView)findViewById(ResourceUtil.getIdentifier(this, StringDecoder.decode(""), ListenerHolder.decodeString("")));
		// WebViewClient, WebChromeClient 설정
		webView.setWebViewClient(new TapPayWebViewClient2(this));
		webView.setWebChromeClient(new TapPayWebChromeClient(this));
		// WebView 설정
		webView.setVerticalScrollbarOverlay(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.addJavascriptInterface(new JSCallFun_NFC(this), StringDecoder.decode(""));
		webView.getSettings().setDomStorageEnabled(true);
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// WebView 서드파티 쿠키 허용
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			final CookieManager mgr = CookieManager.getInstance();
			mgr.setAcceptCookie(true);
			mgr.setAcceptThirdPartyCookies(webView, true);
		}
		webView.getSettings().setTextZoom(100);
		/*
		 * 기기의 기본 UserAgent 값을 읽어온 후 정해놓은 값을 붙인다.
		 */
		String customUserAgent = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(customUserAgent + ListenerHolder.decodeString("") + StringDecoder.decode(""));
		webView.setBackgroundColor(0);
	}

	/** TextToSpeech를 종료한다. */
	public void stopSpeech() {
		if(textToSpeech != null) {
			// 초기화가 완료된 경우에만 중단
			if(ttsReady) {
				textToSpeech.stop();
			}
		}
	}

	/** NFC 초기화  */
	private void initNfc() {
		// 비트 값을 Pending 의도에 추가
		int flags;
		if(Build.VERSION.SDK_INT >= 31) {
			flags = PendingIntent.FLAG_MUTABLE;
		} else {
			flags = 0;
		}
		// NFC 어댑터 참조
		nfcPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
			(new Intent(getApplicationContext(), getClass())).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags);
		nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
		nfcTechFilters = new IntentFilter[] {
			new IntentFilter(StringDecoder.decode(""))
		};
		techLists = new String[][] { new String[] { MifareClassic.class.getName() } };
	}

	/** Resume */
	@Override
	public void onResume() {
		super.onResume();
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
		// 화면 전환 이벤트 처리
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(screenReceiver, new IntentFilter(ListenerHolder.decodeString("")),
				Context.RECEIVER_NOT_EXPORTED);
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(resumeReceiver, new IntentFilter(StringDecoder.decode("")));
		
		// 리졸버 활성화 설정
		awaitingNfcEnable = false;
		paused = false;
		// 핸들러 인스턴스가 있을 경우 수행
		if(sharedHandler == null) return;
		// 결제 결과 리턴 경우 결제 종료가 아니면
		if(resumeReady) {
			if(alternateMode) {
				Message msg = Message.obtain(sharedHandler, 6, null);// TapPay 결제 화면 재출력
				if(sharedHandler != null) {
					sharedHandler.sendMessage(msg); // 핸들러에 메시지 전달
				}
			} else {
				Message msg = Message.obtain(sharedHandler, 5, null);// 메인화면 재 출력
				if(sharedHandler != null) {
					sharedHandler.sendMessage(msg); // 핸들러에 메시지 전달
				}
			}
		}
	}

	/** NFC 회수를 시작한다. */
	private void startNfcReading() {
		if(paymentRequest == null) return;
		// 리졸버 작동 시작 로그
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
		// 돌려받을 응답 데이터 및 파라메터
		ReturnData returnData = new ReturnData();
		try {
			// 리졸버 작동 시작
			payOn.nfcReader(this, this, paymentRequest.getName(), paymentRequest.getDetail(), paymentRequest.getStatus(), paymentRequest.getTitle(), paymentRequest.getMessage(), paymentRequest.getRedirect(), returnData, paymentRequest.getCode(), paymentRequest.getUrl(), paymentRequest.getSession(), paymentRequest.getType(), paymentRequest.getPriority(), paymentRequest.getReference(), paymentRequest.getTimeout(), paymentRequest.getToken(), new NfcReaderCallback(this, returnData));
		} catch(Exception e) {
			PririRaLog.printStackTrace(e);// 오류 로그 스택 출력
		}
	}

	/** 등록된 리스너를 모두 제거한다. */
	private void unregisterListeners() {
		try {
			// CellFie 무결성 체크 수신 리스너 제거
			if(integrityReceiver != null) {
				unregisterReceiver(integrityReceiver);
				integrityReceiver = null;
			}
			// 이벤트 수신 API 버전 확인
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			} else {
				if(telephonyCallback != null) {
					telephonyManager.unregisterTelephonyCallback(telephonyCallback);
				}
			}
		} catch(Exception e) {
			// 기능 오작동 예외처리
			if(appContext != null) {
				PririRaLog.ExceptionErrorInfo(appContext, ListenerHolder.decodeString("") + e.getMessage());
			}
		}
	}

	/** 페이지에 함수를 실행한다. */
	private void evaluateJs(String javaScriptFunction) {
		// WebView 가 없으면 수행하지 않음
		if(webView == null) return;
		// 로그 출력 (JS function)
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode("") + javaScriptFunction);
		// 이벤트 처리 (EvaluateJs)
		webView.post(new EvaluateJsRunnable(this, javaScriptFunction));
	}

	/**
	 * 가맹점 정보와 세션정보를 입력받는다.
	 * 
	 * @param merchantKey
	 *            발급된 가맹점 Key
	 * @param sessionData
	 *            세션 데이터
	 */
	public void setMerchantInfo(String merchantKey, String sessionData) {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
		this.merchantKey = merchantKey;
		this.sessionData = sessionData;
		// 결제 요청 데이터 파싱
		paymentRequest = KeyStrings.parseResponse(encryptedPayload);
		// 무결성 체크 시작
		startIntegrityCheck();
	}

	/**
	 * 결제가 실패했을 경우 호출된다.
	 * 
	 * @param code
	 *            오류 코드
	 * @param detail
	 *            결제 단계에 따른 상세정보
	 */
	public void onCallbackFailed(String code, String detail) {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode("") + code + ListenerHolder.decodeString("") + detail);
		// 결제 실패
		finishPayment();
	}

	/** 생명주기: 결제 종료 */
	@Override
	public void onDestroy() {
		try {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(createReceiver);
		} catch(Exception e) {
			PririRaLog.printStackTrace(e);
		}
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
		// TTS 중단
		if(textToSpeech != null) {
			ttsReady = false;
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		// Vibrator 중단
		if(vibrator != null) {
			vibrator.cancel();
		}
		// 등록된 리스너를 모두 제거
		unregisterListeners();
		// NFC 회수 중지
		if(nfcAdapter != null) {
			try {
				nfcAdapter.disableForegroundDispatch(this); // 백그라운드 작업 비활성화
			} catch(Exception e) {
				PririRaLog.printStackTrace(e);// 오류 로그 스택 출력
			}
		}
		super.onDestroy();
	}

	/** 무결성 체크를 시작한다. */
	private void startIntegrityCheck() {
		try {
			// 무결성 체크를 위한 CheckIntegrity 클래스 초기화
			CheckIntegrity checkIntegrity = new CheckIntegrity(this);
			// 무결성 체크 시작 및 결과 수신 (200: 성공, 200이 아닌경우 오류)
			int integrityCheck = checkIntegrity.checkIntegrity();
			if(integrityCheck == 200) {
				// 리졸버 시작
				enableNfcDispatch();
			} else {
				// 업데이트
				new CheckIntegrity(this).updateKey(paymentRequest.getDetail(), paymentRequest.getStatus(), new CellfieResultCallback(this));
			}
		} catch(Exception e) {
			PririRaLog.printStackTrace(e); // 오류 로그 스택 출력
		}
	}

	/** 페이지 애니메이션을 적용한다. */
	private void fadeInView() {
		try {
			// 투명 그레디언트 0 -> 1
			AlphaAnimation fadeInAnimation = new AlphaAnimation(0.f, 1.f);
			// 인터폴레이터 설정
			fadeInAnimation.setInterpolator(new DecelerateInterpolator());
			// 애니메이션 준비 (ms)
			fadeInAnimation.setDuration(500L);
			// 애니메이션 변경사항 적용
			AnimationSet animationSet = new AnimationSet(false);
			animationSet.addAnimation(fadeInAnimation);
			// View에 적용
			webView.startAnimation(animationSet);
		} catch(Exception e) {
			PririRaLog.e(ListenerHolder.decodeString(""), e.getMessage());// 오류 로그 출력
			if(appContext != null) {
				PririRaLog.ExceptionErrorInfo(appContext, StringDecoder.decode("") + e.getMessage());
			}
		}
	}

	/** NFC 리졸버를 활성화 한다. */
	public void enableNfcDispatch() {
		dispatchEnabled = true;
		startNfcReading();
		// NFC 어댑터가 있으면
		if(nfcAdapter != null) {
			try {
				nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, nfcTechFilters, techLists); // 백그라운드 작업 활성화
			} catch(Exception e) {
				PririRaLog.printStackTrace(e); // 오류 로그 스택 출력
			}
		}
	}

	/** NFC 리졸버를 비활성화 한다. */
	public void disableNfcDispatch() {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
		dispatchEnabled = false;
		if(nfcAdapter != null) {
			try {
				nfcAdapter.disableForegroundDispatch(this); // 백그라운드 작업 비활성화
			} catch(Exception e) {
				PririRaLog.printStackTrace(e);// 오류 로그 스택 출력
			}
		}
	}

	/** 다른 Activity 호출에서 되돌아온 경우 (NFC 활성화) */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 리턴 URL이 없는 경우
		PririRaLog.d(StringDecoder.decode(""), ListenerHolder.decodeString("") + resultUrl);
		if(StringUtils.isEmpty(resultUrl)) return;
		if(webView != null && nfcAdapter != null) {
			// NFC가 켜졌으면
			webView.post(new ActivityResultRunnable(this));
		}
	}

	/**
	 * 서버 암호 처리를 위해 데이터를 요청한다.
	 * 
	 * @param payloadBytes
	 *            전송할 JSON 바이트
	 */
	public void sendPayloadData(byte[] payloadBytes) {
		// JSON 데이터가 없으면 수행하지 않음
		if(payloadBytes == null) return;
		// 서버로 보낼 데이터 생성
		try {
			// 디바이스 정보 생성
			String deviceInfo = TapPayUtil.getTapPayKMSServiceURL(appContext);
			// 디바이스 정보 로그 표시
			PririRaLog.i(ListenerHolder.decodeString(""), StringDecoder.decode("") + deviceInfo);
			// 패키지 명
			String packageName = appContext.getApplicationContext().getPackageName();
			// 요청 정보 생성
			String infoJsonStr = LogJsonBuilder.buildPayload(ActionType.PAYMENT, packageName);
			new BackgroundRequester().requestPublicKey(new RequestCallback(this, payloadBytes, infoJsonStr), deviceInfo, infoJsonStr, ActionType.PAYMENT); // 백그라운드 요청
		} catch(Exception e) {
			PririRaLog.printStackTrace(e);// 오류 로그 스택 출력
			if(appContext != null) {
				PririRaLog.ExceptionErrorInfo(appContext, ListenerHolder.decodeString("") + e.getMessage());
			}
		}
	}

	/** 결과 반환 (강제 종료) */
	private void applyResultCode(int result) {
		if(result == 2) {
			finishState = 2;
			PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));// 로그 출력
		} else if(result == 0) {
			PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));// 로그 출력
			if(finishState == 2) {
				finish(); // 결제 종료
			}
		} else {
			PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));// 로그 출력
		}
	}

	/** Orientation을 설정한다. */
	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		// Android 8.0(API 26)에서는 설정하지 않음
		if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			super.setRequestedOrientation(requestedOrientation);
		}
	}

	/**
	 * 바이트 배열의 암호 문자열을 복호화 한다.
	 * 
	 * @param payloadBytes
	 *            암호화된 바이트 배열
	 * @param merchantKey
	 *            가맹점키
	 * @return 복호화된 결제 응답데이터
	 */
	private String decryptBytes(byte[] payloadBytes, String merchantKey) {
		String paymentCredential = null;
		try {
			// 복호화 처리
			paymentCredential = KeyStrings.decrypt(payloadBytes, KeyStrings.deriveKey(merchantKey));
		} catch(NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch(InvalidKeySpecException e) {
			throw new RuntimeException(e);
		} catch(Exception e) {
			// 알 수 없는 오류 처리
			PririRaLog.printStackTrace(e);// 오류 로그 출력
			if(appContext != null) {
				PririRaLog.ExceptionErrorInfo(appContext, StringDecoder.decode("") + e.getMessage());
			}
		}
		return paymentCredential;
	}

	/** 전화 상태 변경 수신을 초기화 한다. */
	private void initTelephonyListener() {
		telephonyManager = (TelephonyManager)getSystemService(StringDecoder.decode(""));
		if(telephonyManager != null) {
			try {
				// 결제 화면에서 전화 상태 변경 리스너 설정
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					telephonyCallback = new CallStateForwarder2(new TelephonyStateListener(this));
					telephonyManager.registerTelephonyCallback(appContext.getMainExecutor(), telephonyCallback);
				} else {
					// 전화 상태 변경 수신
					telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
				}
			} catch(Exception e) {
				PririRaLog.printStackTrace(e);// 오류 로그 출력
			}
		}
	}

	/** 생명주기: 일시정지 */
	@Override
	public void onPause() {
		super.onPause();
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));// 일시정지 로그 출력
		// 화면 & 앱 상태 변경 리스너 해제
		LocalBroadcastManager.getInstance(this).unregisterReceiver(resumeReceiver);
		try {
			unregisterReceiver(screenReceiver);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);// 오류 로그 출력
		}
		// NFC 회수 중지
		if(nfcAdapter != null) {
			try {
				nfcAdapter.disableForegroundDispatch(this); // 백그라운드 작업 비활성화
			} catch(Exception e) {
				PririRaLog.printStackTrace(e);// 오류 로그 스택 출력
			}
		}
		// 일시정지 상태
		paused = true;
	}

	/**
	 * 결제 결과 콜백 실행상태를 설정한다.
	 * 
	 * @param paymentDescription
	 *            결제내역에 대한 설명
	 * @param showLoader
	 *            NFC 활성화 확인 여부
	 */
	public void handleNfcState(String paymentDescription, boolean showLoader) {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));// 로그 출력
		this.resultUrl = paymentDescription;
		// WebView 와 NFC 어댑터가 있으면
		if(webView != null && nfcAdapter != null) {
			if(showLoader) {
				// NFC가 켜져있을 경우
				if(nfcAdapter.isEnabled()) {
					PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
				} else {
					awaitingNfcEnable = true; // NFC 활성화 다이얼로그 출력
					final Intent intent = new Intent(ListenerHolder.decodeString(""));
					startActivityForResult(intent, 1000);
				}
			} else {
				// WebView 로드 출력
				webView.post(new WebPageLoader(this));
			}
		}
	}

	/**
	 * 결제 정보와 함께 결제를 시작한다.
	 * 
	 * @param merchantKey
	 *            발급된 가맹점 Key
	 * @param sessionData
	 *            클라이언트에 저장된 세션 ID
	 * @param payloadData
	 *            결제 요청 데이터
	 */
	public void startPaymentWithData(String merchantKey, String sessionData, String payloadData) {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
		this.merchantKey = merchantKey;
		this.sessionData = sessionData;
		this.encryptedPayload = payloadData;
		// 결제 요청 데이터 파싱
		paymentRequest = KeyStrings.parseResponse(encryptedPayload);
		startIntegrityCheck();
	}

	/**
	 * TextToSpeech를 실행한다.
	 * @param message 출력할 음성 내용
	 */
	public void speak(String message) {
		// TTS가 생성되었고 초기화가 완료된 경우에만
		if(textToSpeech != null && ttsReady) {
			// 말할 문자가 있고 TTS가 말하고 있지 않을 때
			if(!StringUtils.isEmpty(message) && !textToSpeech.isSpeaking()) {
				// Android 5.0 이상부터 지원
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// 음성 출력을 시작한다.
					textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
				}
			}
		}
	}

	/** 결제 실패 */
	@Override
	public void onPaymentCancel() {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));// 로그 출력
		// 사용자가 결제 중단한 경우
		paused = true;
		onCallbackFailed(ListenerHolder.decodeString(""), pendingCode);
	}

	/** 결제 관리 핸들러를 설정한다. */
	public static void setSharedHandler(Handler mainHandler) {
		TapPayStandAloneActivity.sharedHandler = mainHandler;
	}

	public void vibratePattern(int repeat, long [] pattern, int [] amplitude, int offset) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.cancel();
			if(repeat == 0) {
				vibrator.vibrate(VibrationEffect.createOneShot(pattern[0], amplitude[0]));
			} else if(repeat == 1) {
				vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitude, offset));
			}
		}
	}

	/** 생명주기: 데이터 저장 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// 인텐트가 있으면
		if(launchIntent != null) {
			savedInstanceState.putParcelable(StringDecoder.decode(""), launchIntent);
		}
	}

	/** 결제 실패 */
	public void onCallbackError(String detail) {
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode("") + detail);
		// 결제 실패
		finishPayment();
	}

	/** 결제 실패 */
	@Override
	public void onNfcTimeout() {
		PririRaLog.d(StringDecoder.decode(""), ListenerHolder.decodeString(""));
		// 타임아웃 발생
		paused = true;
		onCallbackFailed(StringDecoder.decode(""), pendingCode);
	}

	/** 결제 결과가 왔을 경우 완료/종료한다. */
	private void finishPayment() {
		PririRaLog.d(StringDecoder.decode(""), ListenerHolder.decodeString(""));
		// 등록된 리스너를 모두 제거
		unregisterListeners();
		// NFC 회수 중지
		if(nfcAdapter != null) {
			try {
				nfcAdapter.disableForegroundDispatch(this); // 백그라운드 작업 비활성화
			} catch(Exception e) {
				PririRaLog.printStackTrace(e);// 오류 로그 스택 출력
			}
		}
		// 결제 종료
		finish();
	}

	// 생명주기: 백그라운드로 전환 (Home 버튼)
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	public void onBackPressed() {
		PririRaLog.d(StringDecoder.decode(""), ListenerHolder.decodeString(""));
		webView.loadUrl(StringDecoder.decode(""));
	}
	
	/** Vibrator 진동을 중지한다. */
	public void cancelVibration() {
		vibrator.cancel();
	}

	@Override
	public void onStop() {
		super.onStop();
		PririRaLog.d(ListenerHolder.decodeString(""), StringDecoder.decode(""));
	}

	// What the screen's callbacks, receivers and runnables reach

	public static WebView getWebView(TapPayStandAloneActivity activity) {
		return activity.webView;
	}

	public static Vibrator getVibrator(TapPayStandAloneActivity activity) {
		return activity.vibrator;
	}

	public static String getJsCallback(TapPayStandAloneActivity activity) {
		return activity.resultUrl;
	}

	public static void dispatchResultCode(TapPayStandAloneActivity activity, int result) {
		activity.applyResultCode(result);
	}

	public static void setTtsReady(TapPayStandAloneActivity activity, boolean ready) {
		activity.ttsReady = ready;
	}

	public static void onConfigReady(TapPayStandAloneActivity activity) {
		if(activity.webView != null && !StringUtils.isEmpty(activity.returnPath)) activity.webView.loadUrl(activity.returnPath);
	}

	public static void evaluateJsFrom(TapPayStandAloneActivity activity, String js) {
		activity.evaluateJs(js);
	}

}
