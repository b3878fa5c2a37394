/*
 * Wraps android.util.Log behind a global enable flag, collects debug text in a shared buffer, and
 * can send an exception message as feedback. Methods that touch the flags or the buffer are
 * synchronized on the class.
 */
package com.pririra.util;

import android.content.Context;
import android.util.Log;

import com.pririra.network.dto.RequestFeedbackData;

import app.pririra.FeedbackSender;
import app.pririra.StringCodec;
import app.pririra.StringStore;

public final class PririRaLog {
	
	private static final String DEBUG_LAUNCHER_VERSION = StringCodec.decodeString("");
	/**
	 * Both flags start true, so logging is on until setForcedEnable(false) is called.
	 */
	private static boolean enable = true; 
	private static boolean forcedEnable = true;
	
	
	private static StringBuffer debugMessages=null;

	public synchronized static void setForcedEnable(boolean forcedEnable) {
		PririRaLog.forcedEnable = forcedEnable;
		// Passing false here also turns logging off, because debugOn then sees forcedEnable false;
		// passing true forces it on.
		debugOn(forcedEnable);
	}

	private static String getCallerInfo() {
		StackTraceElement stackTrace[] = new Throwable().fillInStackTrace().getStackTrace();
		// Frame 0 is this method and frame 1 is v, so index 2 is v's caller; calling this from any
		// other depth would report the wrong frame.
		StackTraceElement caller = stackTrace[2];
		String className = caller.getClassName();
		int index = className.lastIndexOf('.');
		if (index >= 0) {
			className = className.substring(index + 1);
		}	
		return className + StringStore.decodeString("") +
				caller.getMethodName() + StringCodec.decodeString("") +
				caller.getLineNumber();
	}

	public synchronized static void debugOn(boolean on) {
		if(PririRaLog.forcedEnable==false) {
			PririRaLog.enable = on;
		} else PririRaLog.enable = true;
	}
	
	public static void printStackTrace(Exception e)
	{
		if(enable==false) return;
		e.printStackTrace();
	}
	
	public synchronized static void setDebugMessage(String message) {
		if(debugMessages==null) {
			// The buffer is created on the first append with a prefix, and after clearDebugMessage
			// the next append starts a fresh one.
			debugMessages = new StringBuffer(StringStore.decodeString(""));
		}
		debugMessages.append(message);
	}

	// 호출 위치 정보를 붙여 verbose 로그 출력
	public static void v(String msg) {
		// Unlike d, i and e, v ignores the enable flag and always logs.
		String buffer = StringStore.decodeString("") +
				getCallerInfo() + StringCodec.decodeString("") +
				msg;
		Log.v(StringCodec.decodeString(""), buffer);
	}
	
	public static void d(String tag, String message) {
		d(enable, tag, message);
	}
	
	public static void i(String tag, String message) {
		i(enable, tag, message);
	}
	
	public static void e(String tag, String message) {
		e(enable, tag, message);
	}

	public static void d(boolean condition, String tag, String message) {
		if (!condition) {
			return;
		}
		Log.d(tag, message);		
	}

	public static void i(boolean condition, String tag, String message) {
		if (!condition) {
			return;
		}		
		Log.i(tag, message);
	}

	public static void e(boolean condition, String tag, String message) {
		if (!condition) {
			return;
		}
		Log.e(tag, message);
	}
	
	public synchronized static String getDebugMessage() {
		if(debugMessages==null) return null;
		return debugMessages.toString();
	}
	
	public static void ExceptionErrorInfo(Context context, String message) {
		if(context==null) return;
		try {
			Log.d(StringCodec.decodeString(""),message);
	        RequestFeedbackData rfbd = new RequestFeedbackData(context);
	        rfbd.setFeedbackCode(StringStore.decodeString(""));
	        rfbd.setOccuredException(message);

	        FeedbackSender fb = new FeedbackSender(context, rfbd);
	        fb.sendSimple();
		}catch(Exception e) {}
	}
	
	public synchronized static void clearDebugMessage() {
		debugMessages=null;
	}
}
