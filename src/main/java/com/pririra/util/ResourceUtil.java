/*
 * Looks up resource ids by name, reporting failures as feedback, and holds a two-key XOR string
 * helper.
 */
package com.pririra.util;

import android.content.Context;

import app.pririra.FeedbackSender;

public class ResourceUtil {
	public static int getIdentifier(Context context, String name, String res) {
		int ret = 0;
		try {			
			// getIdentifier returns 0 when no such resource exists.
			ret = context.getResources().getIdentifier(name, res, context.getPackageName());
		} catch(Exception e) {
			PririRaLog.printStackTrace(e);
			if(context!=null)
				PririRaLog.ExceptionErrorInfo(context, FeedbackSender.xorChars("")+ e.getMessage());
		}
		return ret;
	}
	
	public static String decodeXor(String s) {
		int s_length = s.length();
		char result[] = new char[s_length];
		
		int i = s_length-1;
		while( i >= 0 ) {
			// Same scheme as JSCallFun.decodeXor, with keys 25 and 120.
			result[i] = (char)(s.charAt(i) ^ 25);
		
			if( --i < 0 ) break;
			result[i] = (char)(s.charAt(i) ^ 120);
			i--;
		}
		
		return new String(result);
	}
}
