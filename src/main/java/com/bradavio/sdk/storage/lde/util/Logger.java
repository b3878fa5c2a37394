/*
 * Sends console output and stack traces only while the public DEBUG flag, initially false, is
 * true.
 */
package com.bradavio.sdk.storage.lde.util;

public class Logger {

	public static boolean DEBUG = false;
	
	public static void println(String string){
		if(DEBUG == true)
			System.out.println(string);
	}
	
	public static void printStackTrace(Throwable t){
		if(DEBUG == true)
			t.printStackTrace();
	}
	
}
