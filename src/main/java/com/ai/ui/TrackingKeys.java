/*
 * String constants: upper-case event names, screen paths of the form /app/android/ plus a class
 * name, preference-style keys, and case variants of true and false. Every field is public static
 * and not final, so any code can reassign it at runtime. Several pairs share a value, such as
 * PRODUCT_MAIN_BUTTON and PRODUCT_MAIN_BTN, EVENT_MAIN_BTN and EVENT_MAIN_BUTTON, ACCOUNT_MAIN_BTN
 * and ACCOUNT_MAIN_BUTTON, AUTH_MAIN_BTN and AUTH_MAIN_BUTTON, and NEW_MEMBERSHIP and
 * NEW_MEMBERSHIP_KEY.
 */
package com.ai.ui;

public class TrackingKeys {
    public static String LOGINPAGE = "LOGINPAGE";
    public static String SCREEN_MAIN_ACTIVITY = "/app/android/MainActivity";

    public static String AUTH_MAIN_BTN = "AUTH_MAIN_BTN";

    public static String ACCOUNT_MAIN_BTN = "ACCOUNT_MAIN_BTN";
    public static String LOAN_ACCOUNT_MAIN = "LOAN_ACCOUNT_MAIN";

    public static String PRODUCT_MAIN_BUTTON = "PRODUCT_MAIN_BTN";
    /**
     * This has the same value as PRODUCT_MAIN_BUTTON, so equals treats them as one key. Because
     * the fields are not final, reassigning one does not change the other.
     */
    public static String PRODUCT_MAIN_BTN = "PRODUCT_MAIN_BTN";
    public static String NEW_MEMBERSHIP = "NEW_MEMBERSHIP";
    public static String MYPAGE = "MYPAGE";
    public static String EVENT_MAIN_BTN = "EVENT_MAIN_BTN";
    public static String EVENT_MAIN_BUTTON = "EVENT_MAIN_BTN";

    public static String BOTTOM_BTN1 = "BOTTOM_BTN1";
    public static String BOTTOM_BTN2 = "BOTTOM_BTN2";
    public static String BOTTOM_BTN3 = "BOTTOM_BTN3";
    public static String SCREEN_CUSTOM_WEB_VIEW_CLIENT = "/app/android/CustomWebViewClient";
    public static String BOTTOM_BTN4 = "BOTTOM_BTN4";

    public static String ACCOUNT_MAIN = "ACCOUNT_MAIN";

    public static String ACCOUNT_MAIN_BUTTON = "ACCOUNT_MAIN_BTN";

    public static String PUSH_AUTO = "PUSH_AUTO";

    public static String OCR_CANCEL = "OCR_CANCEL";
    public static String SAVINGNOTICE = "SAVINGNOTICE";
    public static String SCREEN_LOGIN_ACTIVITY = "/app/android/LoginActivity";
    public static String SAVINGCOMPLETE = "SAVINGCOMPLETE";
    /**
     * This value is lower-case, unlike the event names around it, and string equality is
     * case-sensitive.
     */
    public static String PAGEVIEW = "pageview";
    public static String PREF_FIREBASEKEY = "PREF_FIREBASEKEY";
    /**
     * The value differs from the field name, so code that reads the stored flag must use the
     * value, not the name.
     */
    public static String FIRST_OPEN = "dlkrFirstOpen";
    /**
     * equals is case-sensitive, so TRUE_UPPER and TRUE_LOWER, and likewise FALSE_UPPER and
     * FALSE_LOWER, never match each other. Use the form the reading code compares with.
     */
    public static String TRUE_UPPER = "TRUE";
    public static String FALSE_LOWER = "false";
    public static String AUTH_MAIN_BUTTON = "AUTH_MAIN_BTN";
    public static String SAVING = "SAVING";
    public static String NEW_MEMBERSHIP_KEY = "NEW_MEMBERSHIP";
    public static String OCRCOUNT = "OCRCOUNT";
    public static String OCR_ERRCD = "OCR_ERRCD";
    public static String FAILED_OCRCOUNT = "FAILED_OCRCOUNT";
    public static String PATTERN_2 = "patten_2";
    public static String PATTERNPAGE = "PATTERNPAGE";
    public static String TRUE_LOWER = "true";
    public static String FALSE_UPPER = "FALSE";
    public static String SCREEN_PATTERN_AUTH_ACTIVITY = "/app/android/PatternAuthActivity";
    /**
     * EMPTY_TEXT and BLANK_TEXT hold the same literal but are separate fields that can be
     * reassigned.
     */
    public static String EMPTY_TEXT = "";
    public static String LOGIN_PATTERN_STEP2 = "LOGIN_PATTERN_STEP2";
    public static String BLANK_TEXT = "";
    public static String LOGINPATTERN2 = "LOGINPATTERN2";
    public static String LOGINPATTERN1 = "LOGINPATTERN1";

}
