/*
 * Starts the pattern registration, authentication, deregistration and pattern-capture screens, and
 * reports results back through an Android Handler. Each constructor stores the request identifiers
 * and lock options, sets a UI-setting flag in AuthenticatorPreferences and builds an
 * AuthenticatorBuilder configuration. The launch methods then pack those fields into Intent extras
 * and either start the pattern activity or pass the extras to a custom view. The context and
 * handler are static, so the most recently constructed manager decides where the static
 * sendHandleMessage posts results, and a manager must be constructed before that method is called.
 */
package org.alvivik.mobile.authenticator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO;
import org.alvivik.mobile.authenticator.ui.activity.KFTCPatternActivity;
import org.alvivik.mobile.authenticator.ui.view4custom.DefaultPatternView;
import org.alvivik.mobile.data.source.SharedPreferenceDAO;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;

public class PatternManager {

	/**
	 * Shared by all instances and by the static sendHandleMessage; every constructor overwrites
	 * both, so an older manager's handler stops receiving results once a newer one is built.
	 */
	static Context mContext;
	static Handler mHandler;
	Class<?> mPatternActivity;
	/**
	 * Read from AuthenticatorPreferences for each instance; the numPoint constructors reassign it
	 * only when numPoint falls below that same minimum.
	 */
	int patternMinPoint = AuthenticatorPreferences.getPatternMinNumNodesNeed();
	
	// 신청사 필수 param
	String useMode;
	String organCode;
	String svcCode;
	
	boolean pathVisible;
	String colorString;
	/**
	 * The default of five tries and lockExpired true apply only to the constructor that takes
	 * neither; both values are copied into the registration, authentication and deregistration
	 * intents.
	 */
	int tryCount = 5;
	boolean lockExpired = true;
	
	/**
	 * When non-null, every launch hands the intent extras to this view's start method instead of
	 * starting an activity.
	 */
	DefaultPatternView customView = null;
	
	/** 표준창 사용
	 * Constructor 표준창 설정용
	 * @param context Context
	 * @param handler Handler
	 * @param useMode 사용 모드 (예: dotp)
	 * @param ogCode 기관코드
	 * @param svcCode 서비스코드
	 */
	public PatternManager(Context context, Handler handler, String useMode, String ogCode, String svcCode, int tryCount, boolean lockExpired, AuthenticatorBuilder authBuilder) {
		
		// Only the application context is kept, which is why each launch adds
		// FLAG_ACTIVITY_NEW_TASK before calling startActivity.
		mContext = context.getApplicationContext();
		mHandler = handler;
		// Activity
		mPatternActivity = KFTCPatternActivity.class;
		
		this.useMode = useMode;
		this.organCode = ogCode;
		this.svcCode = svcCode;
		this.tryCount = tryCount;
		this.lockExpired = lockExpired;
		
		// This constructor sets the flag to false, while every other constructor sets it to true
		// before building its own AuthenticatorBuilder.
		AuthenticatorPreferences.setUseSettingResValue(false);
		try {
			// A failed build is only logged, so the constructor still completes.
			authBuilder.build();
		} catch (IllegalImplementException e) {
			e.printStackTrace();
		}
	}
	
	/** 표준창 사용
	 * Constructor 간편 설정 사용용
	 * @param context Context
	 * @param handler Handler
	 * @param ogCode 기관코드
	 * @param svcCode 서비스코드
	 */
	public PatternManager(Context context, Handler handler, String useMode, String ogCode, String svcCode, boolean pathVisible, int numPoint, String colorString) {
		
		mContext = context.getApplicationContext();
		mHandler = handler;
		// Activity
		mPatternActivity = KFTCPatternActivity.class;
		
		this.useMode = useMode;
		this.organCode = ogCode;
		this.svcCode = svcCode;
		this.pathVisible = pathVisible;
		this.colorString = colorString;
		// patternMinPoint changes only when numPoint is below the stored minimum, and then it
		// takes that minimum; numPoint itself still goes to setNodePolicy unchanged.
		if (numPoint < AuthenticatorPreferences.getPatternMinNumNodesNeed()) {
			this.patternMinPoint = AuthenticatorPreferences.getPatternMinNumNodesNeed();
		}
		
		AuthenticatorPreferences.setUseSettingResValue(true);
		try {
			// The grid is fixed at 3 by 3 and the line width at 20. Color.parseColor throws
			// IllegalArgumentException for an unparseable colorString, and this catch does not
			// cover that, so the constructor fails.
			new AuthenticatorBuilder().setPathVisible(pathVisible).setNodePolicy(3, 3, numPoint).setLineUI(Color.parseColor(colorString), 20).build();
		} catch (IllegalImplementException e) {
			e.printStackTrace();
		}
	}
	
	/** 표준창 사용
	 * Constructor 간편 설정 사용용
	 * @param context Context
	 * @param handler Handler
	 * @param organCode 기관코드
	 * @param svcCode 서비스코드
	 */
	public PatternManager(Context context, Handler handler, String useMode, String organCode, String svcCode, boolean pathVisible, int numPoint, String colorString, int tryCount, boolean lockExpired) {

		mContext = context.getApplicationContext();
		mHandler = handler;
		// Activity
		mPatternActivity = KFTCPatternActivity.class;

		this.useMode = useMode;
		this.organCode = organCode;
		this.svcCode = svcCode;
		this.pathVisible = pathVisible;
		this.colorString = colorString;
		this.tryCount = tryCount;
		this.lockExpired = lockExpired;

		if (numPoint < AuthenticatorPreferences.getPatternMinNumNodesNeed()) {
			this.patternMinPoint = AuthenticatorPreferences.getPatternMinNumNodesNeed();
		}

		AuthenticatorPreferences.setUseSettingResValue(true);
		try {
			new AuthenticatorBuilder().setPathVisible(pathVisible).setNodePolicy(3, 3, numPoint).setLineUI(Color.parseColor(colorString), 20).build();
		} catch (IllegalImplementException e) {
			e.printStackTrace();
		}
	}

	/** 표준창 사용
	 * Constructor 간편 설정 사용용
	 * @param context Context
	 * @param handler Handler
	 * @param organCode 기관코드
	 * @param svcCode 서비스코드
	 */
	public PatternManager(Context context, Handler handler, String useMode, String organCode, String svcCode, boolean pathVisible, int numPoint, String colorString, int tryCount, boolean lockExpired, Class<?> mActivity) {

		mContext = context.getApplicationContext();
		mHandler = handler;
		// Activity
		mPatternActivity = mActivity;

		this.useMode = useMode;
		this.organCode = organCode;
		this.svcCode = svcCode;
		this.pathVisible = pathVisible;
		this.colorString = colorString;
		this.tryCount = tryCount;
		this.lockExpired = lockExpired;

		if (numPoint < AuthenticatorPreferences.getPatternMinNumNodesNeed()) {
			this.patternMinPoint = AuthenticatorPreferences.getPatternMinNumNodesNeed();
		}

		AuthenticatorPreferences.setUseSettingResValue(true);
		try {
			new AuthenticatorBuilder().setPathVisible(pathVisible).setNodePolicy(3, 3, numPoint).setLineUI(Color.parseColor(colorString), 20).build();
		} catch (IllegalImplementException e) {
			e.printStackTrace();
		}
	}

	/** 표준창 사용
	 * Constructor 간편 설정 사용용
	 * @param context Context
	 * @param handler Handler
	 * @param organCode 기관코드
	 * @param svcCode 서비스코드
	 */
	public PatternManager(Context context, Handler handler, String useMode, String organCode, String svcCode, boolean pathVisible, int numPoint, String colorString, int tryCount, boolean lockExpired, DefaultPatternView customView) {

		mContext = context.getApplicationContext();
		mHandler = handler;
		mPatternActivity = KFTCPatternActivity.class;
		// The activity class is still set, but while a custom view is present the launch methods
		// bypass it.
		this.customView = customView;

		this.useMode = useMode;
		this.organCode = organCode;
		this.svcCode = svcCode;
		this.pathVisible = pathVisible;
		this.colorString = colorString;
		this.tryCount = tryCount;
		this.lockExpired = lockExpired;

		if (numPoint < AuthenticatorPreferences.getPatternMinNumNodesNeed()) {
			this.patternMinPoint = AuthenticatorPreferences.getPatternMinNumNodesNeed();
		}

		AuthenticatorPreferences.setUseSettingResValue(true);
		try {
			new AuthenticatorBuilder().setPathVisible(pathVisible).setNodePolicy(3, 3, numPoint).setLineUI(Color.parseColor(colorString), 20).build();
		} catch (IllegalImplementException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registration launches without the enrollment check that authentication and deregistration
	 * perform.
	 */
	public void patternReg(){
        AuthenticatorDebug.print("[PatternManager] patternReg Start");
        Intent intent = new Intent(mContext, mPatternActivity);
        intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_REG);
        // Every launch mode sends the same salt bytes.
        intent.putExtra("authKeySalt", "0123456789012345".getBytes());
        intent.putExtra("organCode", this.organCode);
		intent.putExtra("svcCode", this.svcCode);
		intent.putExtra("tryCount", this.tryCount);
		intent.putExtra("useMode", this.useMode);
		intent.putExtra("lockExpired", this.lockExpired);

        // NEW_TASK is needed because mContext is an application context, and CLEAR_TOP closes any
        // activities above an existing instance. These flags are not part of getExtras, so a
        // custom view never receives them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (customView == null){
			mContext.startActivity(intent);
		} else {
			customView.start(intent.getExtras());
		}
    }
    
    public void patternAuth(){
        AuthenticatorDebug.print("[PatternManager] patternAuth Start");
        // The screen opens only if a key alias for this mode, organization and service exists;
        // otherwise result code 306 is posted to the handler and no screen opens.
        if (innerIsEnrollment()) {
            Intent intent = new Intent(mContext, mPatternActivity);
            intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH);
            intent.putExtra("authKeySalt", "0123456789012345".getBytes());
			intent.putExtra("organCode", this.organCode);
			intent.putExtra("svcCode", this.svcCode);
			intent.putExtra("tryCount", this.tryCount);
			intent.putExtra("useMode", this.useMode);
			intent.putExtra("lockExpired", this.lockExpired);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			if (customView == null) {
				mContext.startActivity(intent);
			} else {
				customView.start(intent.getExtras());
			}
        }else{
        	sendHandleMessage("306", null, null);
        }
    }
    
    public void patternDeReg(){
        AuthenticatorDebug.print("[PatternManager] patternDeReg Start");
        if (innerIsEnrollment()) {
            Intent intent = new Intent(mContext, mPatternActivity);
            intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_DEREG);
            intent.putExtra("authKeySalt", "0123456789012345".getBytes());
			intent.putExtra("organCode", this.organCode);
			intent.putExtra("svcCode", this.svcCode);
			intent.putExtra("tryCount", this.tryCount);
			intent.putExtra("useMode", this.useMode);
			intent.putExtra("lockExpired", this.lockExpired);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			if (customView == null){
				mContext.startActivity(intent);
			} else {
				customView.start(intent.getExtras());
			}
        }else{
        	sendHandleMessage("306", null, null);
        }
    }
    
    public void patternDeRegForce(){
        AuthenticatorDebug.print("[PatternManager] patternDeRegForce Start");

        try {
        	// Deletes the symmetric key stored under useMode_organCode_svcCode and posts 000. Any
        	// exception, including one from the DAO constructors, posts 306 instead.
        	KeyStoreService keyStoreService = new KeyStoreService(new AndroidKeyStoreDAO(), new SharedPreferenceDAO(mContext));
            String symmetricKeyAlias = useMode + "_" + organCode + "_" + svcCode;
            CommonRepository.getLogUtil().info("[" + getClass().getSimpleName() + "] category = " + symmetricKeyAlias);
            keyStoreService.cleanSymmetricKey(symmetricKeyAlias);
            sendHandleMessage("000", null, null);
        } catch (Exception e) {
            sendHandleMessage("306", null, null);
        }
    }
    
    public void getPattern(String title){
    	// The title is reused as the pattern string.
    	getPattern(title, title);
    }
    
    public void getPattern(String title, String pattern){
    	AuthenticatorDebug.print("[PatternManager] getPattern Start");
    	Intent intent = new Intent(mContext, mPatternActivity);
    	intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN);
    	intent.putExtra("authKeySalt", "0123456789012345".getBytes());
		intent.putExtra("organCode", this.organCode);
		intent.putExtra("svcCode", this.svcCode);
		// Unlike the other launches, this one sends no tryCount or lockExpired.
		intent.putExtra("useMode", this.useMode);
		intent.putExtra("pttnString", pattern);
		intent.putExtra("pttnTitle", title);

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		if (customView == null){
			mContext.startActivity(intent);
		} else {
			customView.start(intent.getExtras());
		}
    }
    
    /**
     * resultCode is always put in the Bundle; resultData and errorMessage are added only when
     * non-null. A null mHandler, for example before any manager exists, throws
     * NullPointerException at sendMessage.
     */
    public static void sendHandleMessage(String resultCode, byte[] authToken, String errorMessage){
        AuthenticatorDebug.print("[PatternManager] sendHandleMessage");
        Message msg = new Message();
        Bundle data = new Bundle();
        if(authToken != null){
            data.putByteArray("resultData", authToken);
            AuthenticatorDebug.print("[PatternManager] authToken is not null ");
        }
        data.putString("resultCode", resultCode);
        AuthenticatorDebug.print("[PatternManager] resultCode :  "+ resultCode);
        if(errorMessage != null){
            data.putString("errorMessage", errorMessage);
            AuthenticatorDebug.print("[PatternManager] errorMessage :  " + errorMessage);
        }
        
        msg.setData(data);

		// Activity Finish
		KFTCPatternActivity.finishActivity();
		
        mHandler.sendMessage(msg);
    }

	/**
	 * 패턴등록 여부
	 */
	public boolean innerIsEnrollment() {
		try {
			AndroidKeyStoreDAO androidKeyStoreDAO = new AndroidKeyStoreDAO();

			// For example, useMode otp, organCode A and svcCode B give the prefix otp_A_B_otpKey.
			String symmetricKeyAlias = "dotp".equals(useMode) ? "dotpKey" : (useMode + "Key");	// Symmetric key Alias
			final String expectedAlias = useMode + "_" + organCode + "_" + svcCode + "_" + symmetricKeyAlias;
			// The match is on a prefix, so any alias that begins with the expected name counts as
			// enrolled. A DAO exception falls through to false, which the callers report as 306.
			return androidKeyStoreDAO.containsAliasStartWith(expectedAlias);
		} catch (IllegalImplementException | UnprocessableEnvironmentException e) {
			// IGNORE
		}
		return false;
	}
}
