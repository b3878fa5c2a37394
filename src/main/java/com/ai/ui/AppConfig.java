/*
 * Process-wide settings kept as public static strings that any code reads or writes directly,
 * without locking. Each starts as an empty string except selectedAccount, which starts null, and
 * sortOrder, which starts as "0". sessionToken can also be set and read through its setter and
 * getter.
 */
package com.ai.ui;

public class AppConfig {
	
	public static String selectedAccount;
	
	public static String deviceToken = "";
	public static String lastError = "";
	public static String appVersion = "";
	public static String sortOrder = "0";
	public static String searchText = "";
	public static String branchCode = "";
	public static String regionCode = "";
	public static String loginId = "";
	
	public static String authKey = "";
	public static String serverAddress = "";
	public static String phoneNumber = "";
	public static String deviceModel = "";
	public static String userAgent = "";
	
	public static String sessionToken = "";

	public static void setSessionToken(String token){
	    sessionToken = token;
    }

    public static String getSessionToken() {
        return sessionToken;
    }
}
