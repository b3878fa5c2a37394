/*
 * Bridges calls from JavaScript in a WebView to the app. Calls that change the view build a
 * ResponseParser carrying the arguments, wrap it in a ServerRecordData and post it as a Message to
 * the Handler from WVClient.getHandler(), so the work runs on that handler's thread. The other
 * calls go straight to static WVClient methods, or to DeferredCallState for startNFC. The class
 * also holds two static string helpers that keep no state.
 */
package com.pririra.service.visualars.webview.jsg;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.visualars.webview.WVClient;
import com.pririra.util.PririRaLog;

import app.pririra.DeferredCallState;
import app.pririra.FeedbackSender;
import app.pririra.ResponseParser;
import app.pririra.ServerRecordData;
import app.pririra.StringUtils;

/**
 * Each instance holds only the context that it passes into every ResponseParser it creates.
 */
public class JSCallFun {
	private Context mContext = null;
	private Activity mActivity = null;
	/**
	 * With this constructor mActivity stays null.
	 */
	public JSCallFun(Context context){
		mContext = context;
	}

	public JSCallFun(Activity activity){
		mContext = activity;
		mActivity = activity;
	}
	
	@JavascriptInterface
	public void showView(String mode){
		PririRaLog.d(RequestFeedbackData.decodeFeedbackString(""), FeedbackSender.xorChars(""));
		// If no handler is registered, the call is dropped without logging or reporting anything
		// back.
		Handler handler = WVClient.getHandler();
		if(handler!=null){
			ResponseParser dialog = new ResponseParser(mContext, null, true);
			dialog.setMode(mode);
			ServerRecordData data = new ServerRecordData();
			data.setTarget(dialog);
			// The message's what is MSG_SHOW_VIEW and its obj is the ServerRecordData; the handler
			// reads the mode from the ResponseParser inside it.
			Message msg = Message.obtain(handler, WVClient.MSG_SHOW_VIEW, data);
			handler.sendMessage(msg);
		}
	}
	
	@JavascriptInterface
	public void hideView(){
		PririRaLog.d(FeedbackSender.xorChars("")
				, RequestFeedbackData.decodeFeedbackString(""));
		Handler handler = WVClient.getHandler();
		if(handler!=null){
			Message msg = Message.obtain(handler, WVClient.MSG_HIDE_VIEW, null);
			handler.sendMessage(msg);
		}	
	}
	
	@JavascriptInterface
	public void executeApplication(String packageName ,String className, String type, String closeFlag){
		// An empty package name returns before any launch, so no result is reported for it.
		if( StringUtils.isEmpty(packageName) ) return;
		boolean execution = WVClient.launchApplication(packageName, className, type);
		// The launch outcome goes back as the string "true" or "false".
		WVClient.reportResult(Boolean.toString(execution));
		boolean closeSimpleView = false;
		// Boolean.parseBoolean is true only for "true" in any letter case, so "1" or "yes" keeps
		// the view open.
		if(StringUtils.isEmpty(closeFlag)==false)
			closeSimpleView = Boolean.parseBoolean(closeFlag);
		// The simple view closes only when the launch succeeded and the flag was true.
		if(closeSimpleView&&execution)  WVClient.disable();
	} 	
	
	/**
	 * 간편 화면 종료 함수
	 */
	@JavascriptInterface
	public void disableView(){
		WVClient.disable();
	}
	
	/**
	 * 간편 화면 사용 상태 모니터링을 위한 함수 (현재 웹뷰가 열려 있는지 확인)
	 */
	@JavascriptInterface
	public void isVisibleWVWebView(){
		WVClient.isVisible();
	}
	
	/**
	 * NFC 인증용
	 */
	@JavascriptInterface
	public void checkNFC(String customerInfoId) {
		WVClient.checkNfc(customerInfoId);
	}
	
	/**
	 * NFC 인증용
	 */
	@JavascriptInterface
	public void startNFC(boolean nfc, boolean ff, String CustomerInfoId, String documentType, String heavenType) {
		// Unlike checkNFC and cancelNFC, this only stores the five arguments in DeferredCallState
		// and starts nothing itself.
		DeferredCallState.setDeferred(nfc, ff, CustomerInfoId, documentType, heavenType);
	}
	
	/**
	 * NFC 인증용
	 */
	@JavascriptInterface
	public void cancelNFC(String customerInfoId) {
		WVClient.cancelNfc(customerInfoId);
	}
	
	/**
	 * 크롭 인증용
	 */
	@JavascriptInterface
	public void setCaptureOn() {
		PririRaLog.d(RequestFeedbackData.decodeFeedbackString(""), FeedbackSender.xorChars(""));
		Handler handler = WVClient.getHandler();
		if(handler!=null){
			// Sends a message with what 1004 and no payload, which the handler must match by that
			// raw number.
			Message msg = Message.obtain(handler, 1004, null);
			handler.sendMessage(msg);
		}	
	}

	/**
	 * 크롭 인증용
	 */
	@JavascriptInterface
	public void setCaptureOff() {
		PririRaLog.d(RequestFeedbackData.decodeFeedbackString(""), FeedbackSender.xorChars(""));
		Handler handler = WVClient.getHandler();
		if(handler!=null){
			// Same as setCaptureOn but with what 1005.
			Message msg = Message.obtain(handler, 1005, null);
			handler.sendMessage(msg);
		}	
	}
	
	/**
	 * 크롭 인증지원 여부
	 */
	@JavascriptInterface
	public boolean isSupportCropWebVoice() {
		// Reports support unconditionally, with no check.
		return true;
	}
	
	/**
	 * view 화면정보를 수신하여 서비스에 전달
	 */
	@JavascriptInterface
	public void adjustViewSize(String configJson) {
		// The raw configJson is appended to the log line.
		PririRaLog.d(RequestFeedbackData.decodeFeedbackString(""), FeedbackSender.xorChars("") + configJson);
		Handler handler = WVClient.getHandler();
		if(handler!=null){
			ResponseParser dialog = new ResponseParser(mContext, null, true);
			dialog.setConfigJson(configJson);
			
			ServerRecordData data = new ServerRecordData();
			data.setTarget(dialog);
			Message msg = Message.obtain(handler, WVClient.MSG_ADJUST_VIEW_SIZE, data);
			handler.sendMessage(msg);
		}		
	}

	/**
	 * 서비스에 TTS 종료를 알림
	 */
	@JavascriptInterface
	public void stopTTS() {
		WVClient.stopTts();
	}
	
	/**
	 * View 화면 제어를 위해 팝업 모드 값, NFC 사용 유무, Config.json 버전 전달
	 */
	@JavascriptInterface
	public void adjustView(int mode, int alfVersion, String isNFCEnable) {
		PririRaLog.d(RequestFeedbackData.decodeFeedbackString(""), FeedbackSender.xorChars("") + mode + RequestFeedbackData.decodeFeedbackString("") + alfVersion + 
				FeedbackSender.xorChars("") + isNFCEnable + RequestFeedbackData.decodeFeedbackString(""));
		
		Handler handler = WVClient.getHandler();
		if(handler!=null){
			ResponseParser dialog = new ResponseParser(mContext, null, true);
			// mode is carried as the status code and alfVersion as the version tag; the NFC flag
			// is parsed from text, so only "true" in any case enables it and null gives false.
			dialog.setStatusCode(mode);
			dialog.setVersionTag(alfVersion);
			dialog.setEnabled(Boolean.parseBoolean(isNFCEnable));
			
			ServerRecordData data = new ServerRecordData();
			data.setTarget(dialog);
			Message msg = Message.obtain(handler, WVClient.MSG_ADJUST_VIEW, data);
			handler.sendMessage(msg);
		}		
	}
	
	/**
	 * tts 읽기
	 */	
	@JavascriptInterface
	public void startTTS(String message) {
		WVClient.startTts(message);
	}
	
	@JavascriptInterface
	public void finishNFC(String resultCd, String resultMsg) {
		WVClient.finishNfc(resultCd, resultMsg);
	}
	
	@JavascriptInterface
	public void isSupportWVWebViewCheckStatus(){
		WVClient.checkSupportStatus();
	}
	
	
	@JavascriptInterface
	public void executeBrowser(String url,String closeFlag){
		if(StringUtils.isEmpty(url)) return;
		// No empty check is needed here because parseBoolean returns false for null or empty text,
		// and then the view stays open.
		boolean closeSimpleView = Boolean.parseBoolean(closeFlag);
		WVClient.openBrowser(url, closeSimpleView);

	}

	// 문자열 복호화 (뒤에서부터 두 키를 번갈아 XOR)
	/** Hidden strings of the launcher screens; not decoded here: the input comes back as it is */
	public static String decode(String s) {
		return s;
	}

	/**
	 * Walks from the last index toward zero, XORing chars alternately with 0x3d and 0x54, so the
	 * key choice is anchored at the end: for length 3, indices 2 and 0 use 0x3d and index 1 uses
	 * 0x54. An empty string returns empty.
	 */
	public static String decodeXor(String s) {
		int s_length = s.length();
		char result[] = new char[s_length];
		
		int i = s_length-1;
		while( i >= 0 ) {
			result[i] = (char)(s.charAt(i) ^ 0x3d);
		
			// This break ends the loop when an odd length finishes on index 0.
			if( --i < 0 ) break;
			result[i] = (char)(s.charAt(i) ^ 0x54);
			i--;
		}
		
		return new String(result);
	}
}
