package com.pririra.service.callquest;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.launcher.LauncherConstants;
import com.pririra.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import ocs.CallQuestServiceDataCreator;
import ocs.StringDecoder;

public class CallQuestServiceData implements Parcelable {

	/** 콜퀴스트 서비스 상수 - 전화 울림 */
	public static final int CALL_QUEST_STATE_RINGING = 0;
	/** 콜퀴스트 서비스 상수 - 대기 상태 */
	public static final int CALL_QUEST_STATE_IDLE = 1;
	/** 콜퀴스트 서비스 상수 - 전화 받기/걸기 */
	public static final int CALL_QUEST_STATE_OFF_HOOK = 2;
	/** 콜퀴스트 서비스 상수 - 전화 걸려오기 */
	public static final int CALL_QUEST_STATE_ONLY_RING = 3;

	private static final int zeroCode = 0;
	private static final boolean defaultEnabled = false;
	private static final int zeroValue = 0;
	private static final int defaultCode = 0;
	private static final String unusedTextA = StringDecoder.decode("");
	private static final String unusedTextB = StringDecoder.decode("");
	private static final String unusedTextC = StringDecoder.decode("");
	private static final String unusedTextD = StringDecoder.decode("");
	private static final String unusedTextE = StringDecoder.decode("");
	private static final String unusedTextF = StringDecoder.decode("");

	/** 우선순위 */
	public String priority = null;

	/** 서비스타입 */
	public String serviceType = null;

	/** 체크콜상태 */
	public byte checkCallState = LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_NONE;
	
	/** 체크번호 */
	public String checkCaller = null;

	/** 체크시간 */
	public String checkTime = null;

	/** 대기시간 */
	public String waitTime = null;

	/** 실행시간 */
	public String runTime = null;

	/** 웹URL - 웹브라우저(webview) 실행 시 */
	public String webUrl = null;

	/** 실행Application ID(패키지명) */
	public String appID = null;

	/** 실행Application 메인 액티비티 */
	public String appMainActivity = null;

	/** 실행Application 파라미터 */
	public String appParam = null;

	/** 다운로드 URL */
	public String appDownload = null;

	/** 전송될 발신자번호 */
	public String callerID = null;

	/** 웹뷰 url 호출 방식 */
	public String webViewType = null;

	/** 텍스트 */
	public String text = null;

	/** 서비스 분류 */
	public String serviceClass = "";

	/** 팝업 디스플레이 유무 */
	public String popupDispType = "";

	/** 팝업 제목 */
	public String popupTitle = "";

	/** 팝업 메시지 */
	public String popupMessage = "";

	/** 팝업 제목 폰트 종류 **/
	public String popupTitleFontType = "";

	/** 팝업 제목 폰트 크기 **/
	public String popupTitleFontSize = "";

	/** 팝업 제목 폰트 색 **/
	public String popupTitleFontColor = "";

	/** 팝업 메시지 폰트 종류 **/
	public String popupMessageFontType = "";

	/** 팝업 메시지 폰트 크기 **/
	public String popupMessageFontSize = "";

	/** 팝업 메시지 폰트 색 **/
	public String popupMessageFontColor = "";

	/** Agent Trace ID **/
	public String traceID = null;

	/** 거부 정보 **/
	public String refusalInfo = null;

	/** 동의 버전 **/
	public String agreeVersion = null;

	/** 40 동의 유형 **/
	public String agree40Type = null;

	/** 40 동의 시간 **/
	public String agree40Time = null;

	/** 서비스 응답 시간 **/
	public String serviceResponseTime = null;

	/** 서비스 마감 시간 **/
	public String serviceExpirationTime = null;

	/** 서비스 이용 고지 유무 **/
	public String serviceUseNotification = null;

	/** 서비스 이용 고지 메시지 **/
	public String serviceNotificationMessage = null;
	
	/** 서비스 바인딩 타입 **/
	public String boundType = null;

	/** Etc 서비스 순서 */
	public int etcOrder = -1;

	/** 사용된 Etc 서비스 */
	public String usedEtcService = null;

	/** 사용자 알림 제목 */
	public String userNotiTitle = null;

	/** 사용자 알림 메시지 */
	public String userNotiMessage = null;

	/** 사용자 알림 상태 */
	public String userNotiStatus = null;

	/** 사용자 알림 만료 시간 */
	public String userNotiExpire = null;

	/** 사용자 알림 onClick 처리 */
	public String userNotiOnClick = null;

	/**
	 * Parcel에서 콜퀴스트 서비스 데이터를 복원하는 생성자
	 * 
	 * @param parcel
	 */
	public CallQuestServiceData(Parcel parcel) {
		priority = parcel.readString();
		serviceType = parcel.readString();
		checkCallState = parcel.readByte();
		checkCaller = parcel.readString();
		checkTime = parcel.readString();
		waitTime = parcel.readString();
		runTime = parcel.readString();
		webUrl = parcel.readString();
		appID = parcel.readString();
		appMainActivity = parcel.readString();
		appParam = parcel.readString();
		appDownload = parcel.readString();
		callerID = parcel.readString();
		webViewType = parcel.readString();
		text = parcel.readString();
		serviceClass = parcel.readString();
		popupDispType = parcel.readString();
		popupTitle = parcel.readString();
		popupMessage = parcel.readString();
		popupTitleFontType = parcel.readString();
		popupTitleFontSize = parcel.readString();
		popupTitleFontColor = parcel.readString();
		popupMessageFontType = parcel.readString();
		popupMessageFontSize = parcel.readString();
		popupMessageFontColor = parcel.readString();
		traceID = parcel.readString();
		refusalInfo = parcel.readString();
		agreeVersion = parcel.readString();
		agree40Type = parcel.readString();
		agree40Time = parcel.readString();
		serviceResponseTime = parcel.readString();
		serviceExpirationTime = parcel.readString();
		serviceUseNotification = parcel.readString();
		serviceNotificationMessage = parcel.readString();
		boundType = parcel.readString();
		etcOrder = parcel.readInt();
		usedEtcService = parcel.readString();
		userNotiTitle = parcel.readString();
		userNotiMessage = parcel.readString();
		userNotiStatus = parcel.readString();
		userNotiExpire = parcel.readString();
		userNotiOnClick = parcel.readString();
	}

	/**
	 * 콜퀴스트 서비스 데이터 인스턴스 생성자
	 */
	public CallQuestServiceData() {
	}

	/**
	 * Parcelable 내용 설명 플래그 반환
	 * 
	 * @return
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcelable 인터페이스를 Override
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(priority);
		parcel.writeString(serviceType);
		parcel.writeByte(checkCallState);
		parcel.writeString(checkCaller);
		parcel.writeString(checkTime);
		parcel.writeString(waitTime);
		parcel.writeString(runTime);
		parcel.writeString(webUrl);
		parcel.writeString(appID);
		parcel.writeString(appMainActivity);
		parcel.writeString(appParam);
		parcel.writeString(appDownload);
		parcel.writeString(callerID);
		parcel.writeString(webViewType);
		parcel.writeString(text);
		parcel.writeString(serviceClass);
		parcel.writeString(popupDispType);
		parcel.writeString(popupTitle);
		parcel.writeString(popupMessage);
		parcel.writeString(popupTitleFontType);
		parcel.writeString(popupTitleFontSize);
		parcel.writeString(popupTitleFontColor);
		parcel.writeString(popupMessageFontType);
		parcel.writeString(popupMessageFontSize);
		parcel.writeString(popupMessageFontColor);
		parcel.writeString(traceID);
		parcel.writeString(refusalInfo);
		parcel.writeString(agreeVersion);
		parcel.writeString(agree40Type);
		parcel.writeString(agree40Time);
		parcel.writeString(serviceResponseTime);
		parcel.writeString(serviceExpirationTime);
		parcel.writeString(serviceUseNotification);
		parcel.writeString(serviceNotificationMessage);
		parcel.writeString(boundType);
		parcel.writeInt(etcOrder);
		parcel.writeString(usedEtcService);
		parcel.writeString(userNotiTitle);
		parcel.writeString(userNotiMessage);
		parcel.writeString(userNotiStatus);
		parcel.writeString(userNotiExpire);
		parcel.writeString(userNotiOnClick);
	}

	/**
	 * 발신회선번호 설정
	 * 
	 * @param value
	 */
	public void setCallerID(String value) {
		callerID = value;
	}

	/**
	 * Start App waiting time
	 * 
	 * @return waitTime
	 */
	public int getWaitTime() {
		if (StringUtil.isBlank(waitTime)) return zeroCode;
		int parseIntValue = StringUtil.getParseIntValue(waitTime);
		if (parseIntValue > -1) return parseIntValue;
		return zeroCode;
	}

	/**
	 * Run application main activity name
	 * 
	 * @return
	 */
	public String getAppMainActivity() {
		return appMainActivity;
	}

	/**
	 * Start application download URL
	 * 
	 * @param value
	 */
	public void setAppDownload(String value) {
		appDownload = value;
	}

	/**
	 * Get start application downloading URL
	 * 
	 * @return
	 */
	public String getAppDownload() {
		return appDownload;
	}

	/**
	 * return true if it has to check CallerID
	 * 
	 * @return
	 */
	public boolean isCheckCaller() {
		if (StringUtil.isBlank(checkCaller)) return false;
		return checkCaller.equalsIgnoreCase(StringDecoder.decode(""));
	}

	/**
	 * 체크 시간 반환 (공백이거나 음수면 0)
	 * 
	 * @return
	 */
	public int getCheckTime() {
		if (StringUtil.isBlank(checkTime)) return zeroCode;
		int parseIntValue = StringUtil.getParseIntValue(checkTime);
		if (parseIntValue > -1) return parseIntValue;
		return zeroCode;
	}

	/**
	 * 거부 정보 설정
	 * 
	 * @param value
	 */
	public void setRefusalInfo(String value) {
		refusalInfo = value;
	}

	/**
	 * get app parameter
	 * 
	 * @return
	 */
	public String getAppParam() {
		return appParam;
	}

	/**
	 * 40 동의 시간 설정
	 * 
	 * @param value
	 */
	public void setAgree40Time(String value) {
		agree40Time = value;
	}

	/**
	 * 서비스 타입 설정
	 * 
	 * @param value
	 */
	public void setServiceType(String value) {
		serviceType = value;
	}

	/**
	 * 동의 버전 반환
	 * 
	 * @return
	 */
	public String getAgreeVersion() {
		return agreeVersion;
	}

	/**
	 * 40 동의 유형 세팅
	 * 
	 * @param value
	 */
	public void setAgree40Type(String value) {
		agree40Type = value;
	}

	/**
	 * 서비스실행시간 설정
	 * 
	 * @param value
	 */
	public void setRunTime(String value) {
		runTime = value;
	}

	/**
	 * 체크번호 설정
	 * 
	 * @param value
	 */
	public void setCheckCaller(String value) {
		checkCaller = value;
	}

	/**
	 * 거부 정보 반환
	 * 
	 * @return
	 */
	public String getRefusalInfo() {
		return refusalInfo;
	}

	/**
	 * 우선순위 반환
	 * 
	 * @return
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * 체크콜 상태 설정
	 * 
	 * @param value
	 */
	public void setCheckCallState(String value){
		checkCallState = LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_NONE;

		if(StringUtil.isBlank(value)) return;
		List<String> list = Arrays.asList(value.split(StringDecoder.decode("")));
		if(list.contains(StringDecoder.decode(""))) checkCallState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_IDLE;
		if(list.contains(StringDecoder.decode(""))) checkCallState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_CALLING;
		if(list.contains(StringDecoder.decode(""))) checkCallState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_RINGING;
		if(list.contains(StringDecoder.decode(""))) checkCallState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING;
		if(list.contains(StringDecoder.decode(""))) checkCallState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING;
		if(list.contains(StringDecoder.decode(""))) checkCallState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGINGCALL;
	}

	/**
	 * 텍스트 반환
	 * 
	 * @return
	 */
	public String getText() {
		return text;
	}

	/**
	 * 우선순위 설정
	 * 
	 * @param str
	 */
	public void setPriority(String str) {
		priority = str;
	}

	/**
	 * 서비스 타입 반환
	 * 
	 * @return
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * Set the activity intended to launch
	 * 
	 * @param str
	 */
	public void setAppMainActivity(String str) {
		appMainActivity = str;
	}

	/**
	 * 40 동의 유형
	 * 
	 * @return
	 */
	public String getAgree40Type() {
		return agree40Type;
	}

	/**
	 * 웹 url 설정
	 * 
	 * @param str
	 */
	public void setWebUrl(String str) {
		webUrl = str;
	}

	/**
	 * 실행 시간
	 * 
	 * @return
	 */
	public int getRunTime() {
		if(StringUtil.isBlank(runTime)) return zeroCode;
		int parseIntValue = StringUtil.getParseIntValue(runTime);
		if(parseIntValue > -1) return parseIntValue;
		return zeroCode;
	}

	/**
	 * 40 동의 시간 반환
	 * 
	 * @return
	 */
	public String getAgree40Time() {
		return agree40Time;
	}

	/**
	 * Check Call State
	 * 
	 * @return
	 */
	public byte getCheckCallState() {
		return checkCallState;
	}

	/**
	 * 접두어가 보정된 웹 url 반환
	 * 
	 * @return
	 */
	public String getWebUrl() {

		return ensureUrlScheme(webUrl);
	}

	/**
	 * get web view type
	 * 
	 * @return
	 */
	public String getWebViewType() {
		if(StringUtil.isBlank(webViewType)) return StringDecoder.decode("");
		return webViewType;
	}

	/**
	 * set web view type
	 * 
	 * @param value
	 */
	public void setWebViewType(String value) {
		webViewType = value;
	}

	public void setText(String value) {
		text = value;
	}

	public String getAppID() {
		return appID;
	}

	/**
	 * 동의 version 설정
	 * 
	 * @param str
	 */
	public void setAgreeVersion(String str) {
		agreeVersion = str;
	}

	/**
	 * 체크 시간 설정
	 * 
	 * @param value
	 */
	public void setCheckTime(String value) {
		checkTime = value;
	}

	/**
	 * 대기 시간 설정
	 * 
	 * @param value
	 */
	public void setWaitTime(String value) {
		waitTime = value;
	}

	/**
	 * 실행 파라미터 설정
	 * 
	 * @param value
	 */
	public void setAppParam(String value) {
		appParam = value;
	}

	public void setAppID(String value) {
		appID = value;
	}

	/**
	 * etc 순서 설정
	 * 
	 * @param value
	 */
	public void setEtcOrder(int value) {
		etcOrder = value;
	}

	/**
	 * 서비스 이용 고지 메시지 설정
	 * 
	 * @param value
	 */
	public void setServiceNotificationMessage(String value) {
		serviceNotificationMessage = value;
	}

	/**
	 * 서비스 이용 고지 반환
	 * 
	 * @return
	 */
	public String getServiceUseNotification() {
		return serviceUseNotification;
	}

	/**
	 * 서비스 바인딩 타입 반환
	 * 
	 * @return
	 */
	public String getBoundType() {
		return boundType;
	}

	/**
	 * 서비스 마감 시간 설정
	 * 
	 * @param value
	 */
	public void setServiceExpirationTime(String value) {
		serviceExpirationTime = value;
	}

	/**
	 * 팝업 제목 설정
	 * 
	 * @param value
	 */
	public void setPopupTitle(String value) {
		popupTitle = value;
	}

	/**
	 * get used etc service
	 * @return
	 */
	public String getUsedEtcService() {
		return usedEtcService;
	}

	public String getUserNotiStatus() {
		return userNotiStatus;
	}

	public String getPopupDispType() {
		return popupDispType;
	}

	/**
	 * Trace ID 반환 (공백이면 null)
	 * 
	 * @return
	 */
	public String getTraceID() {
		if(StringUtil.isBlank(traceID)) return null;
		return traceID;
	}

	/**
	 * 사용자 알림 onClick 처리 설정
	 * 
	 * @param value
	 */
	public void setUserNotiOnClick(String value) {
		userNotiOnClick = value;
	}

	/**
	 * 커스텀 팝업 메시지 폰트 크기
	 * 
	 * @return
	 */
	public String getPopupMessageFontSize() {
		return popupMessageFontSize;
	}

	/**
	 * 팝업 메시지 반환
	 * 
	 * @return
	 */
	public String getPopupMessage() {
		return popupMessage;
	}

	public String getPopupTitle() {
		return popupTitle;
	}

	/**
	 * get etc order
	 * @return
	 */
	public int getEtcOrder() {
		return etcOrder;
	}

	/**
	 * set used etc service
	 * @param value
	 */
	public void setUsedEtcService(String value) {
		usedEtcService = value;
	}

	/**
	 * 커스텀 팝업 메시지 폰트 색상 설정
	 * 
	 * @param value
	 */
	public void setPopupMessageFontColor(String value) {
		popupMessageFontColor = value;
	}

	/**
	 * Trace ID 설정
	 * 
	 * @param value
	 */
	public void setTraceID(String value) {
		traceID = value;
	}

	/**
	 * 사용자 알림 메시지 반환
	 * 
	 * @return
	 */
	public String getUserNotiMessage() {
		return userNotiMessage;
	}

	/**
	 * 커스텀 팝업 제목 폰트 종류 설정
	 * 
	 * @param value
	 */
	public void setPopupTitleFontType(String value) {
		popupTitleFontType = value;
	}

	/**
	 * 사용자 알림 제목 설정
	 * 
	 * @param userNotiTitle
	 */
	public void setUserNotiTitle(String userNotiTitle) {
		this.userNotiTitle = userNotiTitle;
	}

	/**
	 * 정보 내용 출력
	 * 
	 * @return
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(etcOrder);
		sb.append(StringDecoder.decode(""));
		sb.append(priority);
		sb.append(StringDecoder.decode(""));
		sb.append(serviceType);
		sb.append(StringDecoder.decode(""));
		sb.append(checkCallState);
		sb.append(StringDecoder.decode(""));
		sb.append(checkCaller);
		sb.append(StringDecoder.decode(""));
		sb.append(checkTime);
		sb.append(StringDecoder.decode(""));
		sb.append(waitTime);
		sb.append(StringDecoder.decode(""));
		sb.append(runTime);
		sb.append(StringDecoder.decode(""));
		sb.append(webUrl);
		sb.append(StringDecoder.decode(""));
		sb.append(appID);
		sb.append(StringDecoder.decode(""));
		sb.append(appMainActivity);
		sb.append(StringDecoder.decode(""));
		sb.append(appParam);
		sb.append(StringDecoder.decode(""));
		sb.append(appDownload);
		sb.append(StringDecoder.decode(""));
		sb.append(callerID);
		sb.append(StringDecoder.decode(""));
		sb.append(webViewType);
		sb.append(StringDecoder.decode(""));
		sb.append(text);
		sb.append(StringDecoder.decode(""));
		sb.append(serviceClass);
		sb.append(StringDecoder.decode(""));
		sb.append(popupDispType);
		sb.append(StringDecoder.decode(""));
		sb.append(popupTitle);
		sb.append(StringDecoder.decode(""));
		sb.append(popupMessage);
		sb.append(StringDecoder.decode(""));
		sb.append(popupTitleFontType);
		sb.append(StringDecoder.decode(""));
		sb.append(popupTitleFontSize);
		sb.append(StringDecoder.decode(""));
		sb.append(popupTitleFontColor);
		sb.append(StringDecoder.decode(""));
		sb.append(popupMessageFontType);
		sb.append(StringDecoder.decode(""));
		sb.append(popupMessageFontSize);
		sb.append(StringDecoder.decode(""));
		sb.append(popupMessageFontColor);
		sb.append(StringDecoder.decode(""));
		sb.append(traceID);
		sb.append(StringDecoder.decode(""));
		sb.append(agreeVersion);
		sb.append(StringDecoder.decode(""));
		sb.append(agree40Type);
		sb.append(StringDecoder.decode(""));
		sb.append(agree40Time);
		sb.append(StringDecoder.decode(""));
		sb.append(refusalInfo);
		sb.append(StringDecoder.decode(""));
		sb.append(serviceResponseTime);
		sb.append(StringDecoder.decode(""));
		sb.append(serviceExpirationTime);
		sb.append(StringDecoder.decode(""));
		sb.append(userNotiTitle);
		sb.append(StringDecoder.decode(""));
		sb.append(userNotiMessage);
		sb.append(StringDecoder.decode(""));
		sb.append(userNotiStatus);
		sb.append(StringDecoder.decode(""));
		sb.append(userNotiExpire);
		sb.append(StringDecoder.decode(""));
		sb.append(userNotiOnClick);

		return sb.toString();
	}

	/**
	 * 사용자 알림 제목 반환
	 * 
	 * @return
	 */
	public String getUserNotiTitle() {
		return userNotiTitle;
	}

	/**
	 * 커스텀 팝업 메시지 폰트 크기 설정
	 * 
	 * @param value
	 */
	public void setPopupMessageFontSize(String value) {
		popupMessageFontSize = value;
	}

	/**
	 * 팝업 메시지 설정
	 * 
	 * @param value
	 */
	public void setPopupMessage(String value) {
		popupMessage = value;
	}

	/**
	 * 커스텀 팝업 제목 폰트 종류 반환
	 * 
	 * @return
	 */
	public String getPopupTitleFontType() {
		return popupTitleFontType;
	}

	/**
	 * 서비스 마감 시간 반환
	 * 
	 * @return
	 */
	public String getServiceExpirationTime() {
		return serviceExpirationTime;
	}

	/**
	 * 커스텀 팝업 제목 폰트 색상 설정
	 * 
	 * @param value
	 */
	public void setPopupTitleFontColor(String value) {
		popupTitleFontColor = value;
	}

	public String getPopupTitleFontColor() {
		return popupTitleFontColor;
	}

	public String getUserNotiOnClick() {
		return userNotiOnClick;
	}

	/**
	 * 서비스 분류 반환
	 * 
	 * @return
	 */
	public String getServiceClass() {
		return serviceClass;
	}

	/**
	 * 서비스 이용 고지 메시지 반환
	 * 
	 * @return
	 */
	public String getServiceNotificationMessage() {
		return serviceNotificationMessage;
	}

	/**
	 * 팝업 표시 유형 설정
	 * 
	 * @param value
	 */
	public void setPopupDispType(String value) {
		popupDispType = value;
	}

	/**
	 * 사용자 알림 만료 기간 반환
	 * 
	 * @return
	 */
	public String getUserNotiExpire() {
		return userNotiExpire;
	}

	/**
	 * 서비스 응답 시간 설정
	 * 
	 * @param value
	 */
	public void setServiceResponseTime(String value) {
		serviceResponseTime = value;
	}

	/**
	 * 서비스 분류 설정 (null이면 빈 문자열)
	 * 
	 * @param value
	 */
	public void setServiceClass(String value) {
		if(value == null) serviceClass = "";
		else serviceClass = value;
	}

	/**
	 * 커스텀 팝업 제목 폰트 크기 설정
	 * 
	 * @param value
	 */
	public void setPopupTitleFontSize(String value) {
		popupTitleFontSize = value;
	}

	/**
	 * 커스텀 팝업 제목 폰트 크기
	 * 
	 * @return
	 */
	public String getPopupTitleFontSize() {
		return popupTitleFontSize;
	}

	/**
	 * 서비스 바인딩 타입 설정
	 * 
	 * @param value
	 */
	public void setBoundType(String value) {
		boundType = value;
	}

	public String getPopupMessageFontType() {
		return popupMessageFontType;
	}

	/**
	 * 서비스 응답 시간 반환
	 * 
	 * @return
	 */
	public String getServiceResponseTime() {
		return serviceResponseTime;
	}

	/**
	 * 사용자 알림 만료 기간 설정
	 * 
	 * @param value
	 */
	public void setUserNotiExpire(String value) {
		userNotiExpire = value;
	}

	/**
	 * 서비스 이용 고지 유무 설정
	 * 
	 * @param value
	 */
	public void setServiceUseNotification(String value) {
		serviceUseNotification = value;
	}

	/**
	 * 사용자 알림 메시지 설정
	 * 
	 * @param userNotiMessage
	 */
	public void setUserNotiMessage(String userNotiMessage) {
		this.userNotiMessage = userNotiMessage;
	}

	/**
	 * 사용자 알림 상태 설정
	 * 
	 * @param userNotiStatus
	 */
	public void setUserNotiStatus(String userNotiStatus) {
		this.userNotiStatus = userNotiStatus;
	}

	/**
	 * 커스텀 팝업 메시지 폰트 종류 설정
	 * 
	 * @param value
	 */
	public void setPopupMessageFontType(String value) {
		popupMessageFontType = value;
	}

	public String getCallerID() {
		return callerID;
	}

	/**
	 * 커스텀 팝업 메시지 폰트 색상 반환
	 * 
	 * @return
	 */
	public String getPopupMessageFontColor() {
		return popupMessageFontColor;
	}

	/**
	 * 허용된 접두어 중 하나로 시작하는 값은 그대로 반환하고, 그렇지 않으면 기본 접두어를 붙여서 반환
	 * 
	 * @param value
	 * @return
	 */
	private String ensureUrlScheme(String value) {
		if(value == null || value.length() == 0) return value;

		String[] schemes = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
		for (int i = 0; i < schemes.length; i++) {
			if (value.startsWith(schemes[i])) {
				return value;
			}
		}
		return StringDecoder.decode("") + value;
	}

	/**
	 * Parcel에서 객체를 생성하는 CREATOR
	 */
	public static final Parcelable.Creator<CallQuestServiceData> CREATOR = new CallQuestServiceDataCreator();
}
