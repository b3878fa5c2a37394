package com.ai.obf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import com.zenvatra.saib.api.AIBEvents;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppMultiScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity;
import kr.co.bratavex.omb.view.liveimage.LiveImageViewModel;
import kr.co.bratavex.omb.view.pin.PinSignActivity;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class SignHost {
	public static String sharedValue = "";
	private String savedValue;
	private String tag = this.getClass().getSimpleName();
	private String certPassword = "";
	private String bankCodeValue = "";
	public CustomWebView webView;
	public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
	public CallbackHandler bridgeListener = new WebPageController(this);
	private String lastResult = "";
	public AIBEvents aibEvents = new ScrapingEventListener(this);
	private String pendingValue = null;

	@JavascriptInterface
	public void doNLogout(String param) {

		AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		LoginResponse.getInstance().setMsg(null);

		TextUtil.clearCookies();

		AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		AppConfig2.clearSession();
		dismissMainDialogs();
		AppConfig2.sessionToken = "";

		AppConfigRetrofit.getInstance().getAppConfigData(new AppConfigCallback(this));
	}

	/**
	 * 다계좌 등록.
	 */
	@JavascriptInterface
	public void doNScrapingCertSave(final String result, final String bankCode, String gubun) {

		AppLogger.logWarning("", FakeFinderData.restoreText(""));
		AppLogger.logWarning("", HoldLoanAccList.decodeString("") + bankCode);

		if ("".equals(bankCode) || bankCode == null) {
			AppLogger.logWarning("", FakeFinderData.restoreText(""));
			return;
		}

		if (gubun.equalsIgnoreCase("")) {

			try {
				// 은행 코드로 받아와서 리스트로 만들어줌
				String[] stBankCode = bankCode.split(FakeFinderData.restoreText(""));
				for (int i = 0; i < stBankCode.length; i++) {
					AppLogger.logWarning("", HoldLoanAccList.decodeString("") + stBankCode[i]);
					AppMultiScrapingData appMultiScrapingData = new AppMultiScrapingData();
					String appScrapingCertBankAcc = stBankCode[i];
					String appScrapingCertDN = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingCertDN;
					String appScrapingCertPath = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingCertPath;
					String appScrapingCertPwd = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingCertPwd;
					byte[] appScrapingMtransKey = AppGlobalData.getInstance().getMultiJsonCertification().mAppScrapingMTransKey;

					appMultiScrapingData.mAppScrapingBankCode = appScrapingCertBankAcc;
					appMultiScrapingData.mAppScrapingCertDN = appScrapingCertDN;
					appMultiScrapingData.mAppScrapingCertPath = appScrapingCertPath;
					appMultiScrapingData.mAppScrapingCertPwd = appScrapingCertPwd;
					appMultiScrapingData.mAppScrapingMTransKey = appScrapingMtransKey;
					// 전역변수 추가
					AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.put(stBankCode[i], appMultiScrapingData);
				}
				for (String key : AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.keySet()) {
					AppLogger.logWarning("", FakeFinderData.restoreText("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingBankCode);
					AppLogger.logWarning("", HoldLoanAccList.decodeString("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingCertDN);
					AppLogger.logWarning("", FakeFinderData.restoreText("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingCertPath);
					AppLogger.logWarning("", HoldLoanAccList.decodeString(""));
					AppLogger.logWarning("", FakeFinderData.restoreText("") + AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(key).mAppScrapingMTransKey);
				}
			}
			catch (NullPointerException e) {
				AppLogger.logInfo(HoldLoanAccList.decodeString("") + e.getMessage());
			}
		} else { // 지우기
			AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.remove(bankCode);
		}
		// 삭제시와 등록시 콜백 동일
		callJs(result); // 콜백 호출
		if (AppGlobalData.getInstance().mScrapingLast) {
			AppGlobalData.getInstance().mTempAppMultiScrapingMap.clear();
		}
	}

	/**
	 * 앱종료 확인 팝업, 뒤로가기, 전체 화면 종료 처리.
	 */
	@JavascriptInterface
	public void doNAppExit(String cmd, String type) {

		AppLogger.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("") + type + HoldLoanAccList.decodeString(""));
		if ("".equals(type)) {

			// 메시지 설정
			String message = webView.getContext().getString(kr.co.bratavex.omb.R.string.dialog_app_exit);

			// 확인 다이얼로그 생성
			DialogHelper.showConfirmDialog(webView.getContext(), message, 0, new FinishActivitiesDialogListener(this));

		} else if ("".equals(type)) {

			((BaseActivity) webView.getContext()).showProgressDialog();
			AuthStateHolder.getInstance().deleteAllCerts();
			TextUtil.clearWebData(webView.getContext());
			((BaseActivity) webView.getContext()).closeProgressDialog();

			String dialogTitle;
			String dialogContents;
			if (AppConfig2.isMyDataMode()) {
				dialogTitle = webView.getContext().getString(kr.co.bratavex.omb.R.string.title_mydata_cancel);
				dialogContents = webView.getContext().getString(kr.co.bratavex.omb.R.string.dialog_mydata_cancel);
			} else {
				dialogTitle = webView.getContext().getString(kr.co.bratavex.omb.R.string.title_smart_banking_cancel);
				dialogContents = webView.getContext().getString(kr.co.bratavex.omb.R.string.dialog_smart_banking_cancel);
			}

			DialogHelper.showConfirmDialog(webView.getContext(), dialogTitle, dialogContents, 0, (button, dialog) -> {
				if (button == 0) {
					if (webView.getContext() instanceof BaseActivity) {
						((BaseActivity) webView.getContext()).finishActivityAll();
					}
				}
			});
		} else if ("".equals(type)) {
			if (webView.getContext() instanceof BaseActivity) {
				((BaseActivity) webView.getContext()).finishBackPressed();
			}
		} else if ("".equals(type)) {
			if (webView.getContext() instanceof BaseActivity) {
				try {
					((TransWebActivity) webView.getContext()).onBackPressed();
				}
				catch (NullPointerException e) {
					((BaseActivity) webView.getContext()).finishActivityAll();
				}
			}
		} else if ("".equals(type)) {
			if (webView.getContext() instanceof BaseActivity) {
				try {
					AuthStateHolder.getInstance().deleteCert2(2);
					AuthStateHolder.getInstance().deleteCert2(3);
					((BaseActivity) webView.getContext()).finishActivityAll();
				}
				catch (NullPointerException e) {
					((BaseActivity) webView.getContext()).finishActivityAll();
				}
			}
		}
	}

	private void startCertListActivity(final String result, final String param) {
		Intent intent = new Intent(webView.getContext(), CertListActivity.class);
		intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		intent.putExtra("", 16387);
		intent.putExtra("", webView.getContext().getString(R.string.common_title));
		intent.putExtra("", result); // 콜백
		intent.putExtra("", param); // 파라미터
		intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		setCallback(String.valueOf(4100), result);

		if (webView.getContext() instanceof BaseActivity) {
			((BaseActivity) webView.getContext()).startActivityForResult(intent, 4100, activityResultListener);
		}
	}

	/**
	 * 화면 이동.
	 */
	@JavascriptInterface
	public void doNMoveService(String type, String action, String url, String link) {
		((Activity) webView.getContext()).runOnUiThread(new NavigateTask(this, url, action, link));
	}

	/**
	 * 반환 결과.
	 * <pre>
	 * - ""일 경우 value값에 콜백 호출.
	 * - ""일 경우 암호화 문자열.
	 * - ""일 경우 암호화 문자열.
	 * - 그 외의 경우 result값에 콜백 호출.
	 * </pre>
	 */
	@JavascriptInterface
	public void doNResultConfirm(final String cmd, final String result, final String value, final String key, final String encValue) {
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + cmd);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + result);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + value);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + key);
		AppLogger.logVerbose(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString("") + encValue);

		if (!result.equalsIgnoreCase(FakeFinderData.restoreText(""))) {
			setCallback(HoldLoanAccList.decodeString(""), cmd);
		}

		FakeFinderData.restoreText("");

		if (result.equals(HoldLoanAccList.decodeString(""))) {
			// ""인경우는 value값을 넣어서 전달
			callJs(cmd, value);
		}

		if (result.equals(FakeFinderData.restoreText(""))) {
			lastResult = "";
			try {
				URLDecoder.decode(encValue, HoldLoanAccList.decodeString(""));
			}
			catch (UnsupportedEncodingException e) {
				AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
			}
			return;
		}

		if (result.equals(FakeFinderData.restoreText(""))) {
			try {
				URLDecoder.decode(encValue, HoldLoanAccList.decodeString(""));
			}
			catch (UnsupportedEncodingException e) {
				AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
			}
			return;
		}

		if (result.equals(FakeFinderData.restoreText(""))) {
			((BaseActivity) webView.getContext()).runOnUiThread(() -> callJs(cmd, "", "", result));
			return;
		}

		((BaseActivity) webView.getContext()).runOnUiThread(() -> callJs(cmd, "", "", result));
	}

	/**
	 * 웹페이지에 콜백을 호출한다.
	 * 
	 * @param result 콜백 메소드명
	 * @param params 콜백 파라미터
	 */
	public void callJs(String result, Object... params) {

		if (webView != null) {
			StringBuffer sb = new StringBuffer();
			sb.append(result);

			if (params == null || params.length == 0) {
				sb.append(HoldLoanAccList.decodeString(""));
			} else {
				sb.append(FakeFinderData.restoreText(""));
				for (int i = 0; i < params.length; i++) {
					Object o = params[i];
					sb.append(String.format(HoldLoanAccList.decodeString(""), o.toString()));

					if (i == params.length - 1) {
						sb.append(FakeFinderData.restoreText(""));
					} else {
						sb.append(HoldLoanAccList.decodeString(""));
					}
				}
			}

			String js = sb.toString();
			AppLogger.logDebug(tag, FakeFinderData.restoreText("") + js + HoldLoanAccList.decodeString(""));

			if (webView.getContext() instanceof BaseActivity) {
				((BaseActivity) webView.getContext()).runOnUiThread(new JavascriptRunnable2(this, js));
			} else {
				((AppCompatActivity) webView.getContext()).runOnUiThread(new JavascriptRunnable2(this, js));
			}
		}
	}

	@JavascriptInterface
	public void doNResetLogoutTimer(String param1) {
		AppLogger.logTrace(FakeFinderData.restoreText("") + AppConfig2.getTimerStatus());
		AppConfig2.resetLogoutTimer();
	}

	/**
	 * 인증서 서명.
	 * <pre>
	 * ""일 경우 신규 2번 인증서 여부에 따라 비밀번호 입력 화면, 인증서 선택 화면 호출.
	 * ""일 경우 인증서 선택 화면 호출.
	 * ""일 경우 비밀번호 입력 화면 호출.
	 * </pre>
	 */
	@JavascriptInterface
	public void doNCertSign(String resultKey, String value, String type) {
		if ("".equals(type)) {
			// 비밀번호 입력 화면 호출.

			// 암호 등록된 2번 인증서가 없는 경우 안내 팝업 후 콜백 호출.
			if (!AuthStateHolder.getInstance().hasCert(2)) {
				DialogHelper.showAlertDialog(webView.getContext(), webView.getContext().getString(R.string.dialog_password_not_registered), (button, dialog) -> {
					if (button == 0) {
						callJs(resultKey, HoldLoanAccList.decodeString(""));
						dialog.dismiss();
					}
				});

				return;
			}

			String verificationCode = FakeFinderData.restoreText("");
			SecureKeypad.getInstance().setValue(resultKey, "pin", HoldLoanAccList.decodeString(""), String.valueOf(6), String.valueOf(6),
					verificationCode, null, FakeFinderData.restoreText(""), null);

			final Integer length = 6;
			Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, verificationCode, verificationCode, length.intValue(), "",
					length.intValue(), "", -4, 20, null, PinSignActivity.class);

			intent.putExtra("", resultKey);
			intent.putExtra("", 16407);
			intent.putExtra("", value);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			setCallback(String.valueOf(4131), resultKey);

			if (webView.getContext() instanceof BaseActivity) {
				((BaseActivity) webView.getContext()).startActivityForResult(intent, 4131, activityResultListener);
			}

		} else if ("".equals(type)) {
			// 인증서 선택 화면 호출.
			startCertListActivity(resultKey, value);

		} else {

			if (AuthStateHolder.getInstance().hasCert(2)) {

				String verificationCode = HoldLoanAccList.decodeString("");
				SecureKeypad.getInstance().setValue(resultKey, "pin", FakeFinderData.restoreText(""), String.valueOf(6), String.valueOf(6),
						verificationCode, null, HoldLoanAccList.decodeString(""), null);

				final Integer length = 6;
				Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(), 4, 2, verificationCode, verificationCode, length.intValue(), "",
						length.intValue(), "", -4, 20, null, PinSignActivity.class);

				intent.putExtra("", resultKey);
				intent.putExtra("", 16407);
				intent.putExtra("", value);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setCallback(String.valueOf(4131), resultKey);

				if (webView.getContext() instanceof BaseActivity) {
					((BaseActivity) webView.getContext()).startActivityForResult(intent, 4131, activityResultListener);
				}
			} else {
				// 인증서가 등록되지 아니하면 인증서 선택 화면에서만 처리한다.
				startCertListActivity(resultKey, value);
			}
		}
	}

	public void openLiveImageCamera(String cmd, String stringParam) { 
		if (WBApplication.getInstance().getCurrentActivity() instanceof LiveImageCameraActivity) {
			AppLogger.logWarning(tag, FakeFinderData.restoreText(""));
			return;
		}

		if (stringParam != null && !stringParam.isEmpty()) {
			AppLogger.logInfo(HoldLoanAccList.decodeString("") + stringParam);
			try {
				final JSONObject jsonObject = new JSONObject(stringParam);
				certPassword = jsonObject.getString(FakeFinderData.restoreText(""));
				bankCodeValue = jsonObject.getString(HoldLoanAccList.decodeString(""));
			}
			catch (final JSONException e) {
				AppLogger.logInfo(FakeFinderData.restoreText(""));
			}
		}

		final LiveImageViewModel liveImageViewModel = new ViewModelProvider((BaseActivity) webView.getContext()).get(LiveImageViewModel.class);

		((BaseActivity) webView.getContext()).runOnUiThread(() -> {
			// 엔진초기화 요청결과 관찰
			liveImageViewModel.stopInit();

			liveImageViewModel.getInitResult().observe((BaseActivity) webView.getContext(), value -> {
				if ("".equals(value)) {
					AppConfigRetrofit.getInstance().requestLiveimageLog(webView.getContext(), certPassword, bankCodeValue, "", "");
					// 엔진초기화 요청 성공시 다음화면으로이동
					AppConfig2.setLiveImageState(0); // 초기화
					liveImageViewModel.getInitResult().removeObservers((LifecycleOwner) webView.getContext());

					final Intent intent = new Intent(webView.getContext(), LiveImageCameraActivity.class); // 카메라화면으로이동
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra(FakeFinderData.restoreText(""), certPassword);
					intent.putExtra(HoldLoanAccList.decodeString(""), bankCodeValue);
					intent.putExtra(FakeFinderData.restoreText(""), cmd);
					((BaseActivity) webView.getContext()).startActivityForResult(intent, 4212, activityResultListener, true);
					return;
				}
				if ("".equals(value)) {
					DialogHelper.showAlertDialog(webView.getContext(), HoldLoanAccList.decodeString(""),
							new LiveImageErrorListener(this, cmd));
					return;
				}
				if ("".equals(value)) {
					callJs(cmd, FakeFinderData.restoreText(""));
				}
			});
		});

		// 엔진초기화 요청
		liveImageViewModel.initKIIEngine(webView.getContext());
	}

	@JavascriptInterface
	public void doNCallContactsJson(String result) {
		String dialogMessage = webView.getContext().getString(R.string.popup_dialog_permission_content_contact);
		doNCallContactsJson(result, dialogMessage);
	}

	/**
	 * 다계좌 조회를 위해 인증서 선택 화면을 호출한다.
	 */
	@JavascriptInterface
	public void doNCallMultiAccScraping(final String cmd, final String bankCode, final String certDn, final String certPath, final String certPassword, final String transKey, final String allScarpdingFlag, final String allScrapingAccLength, final String profileIndex) {
		Intent intent = new Intent(webView.getContext(), CertListActivity.class);
		intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
		intent.putExtra("", 16419);
		intent.putExtra("", webView.getContext().getString(R.string.common_title));
		intent.putExtra("", cmd); //콜백명
		intent.putExtra("", bankCode);
		intent.putExtra("", transKey);
		intent.putExtra("", allScrapingAccLength);
		intent.putExtra("", profileIndex);
		intent.putExtra("", certDn);
		intent.putExtra("", certPath);
		intent.putExtra("", certPassword);
		intent.putExtra("", allScarpdingFlag);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		setCallback(String.valueOf(4136), cmd);
		setCallback("", cmd);

		if (webView.getContext() instanceof BaseActivity) {
			((BaseActivity) webView.getContext()).startActivityForResult(intent, 4136, activityResultListener, true);
		}
	}
}
