package com.ai.ui;

public class AppState {

    public static String START_ACCOUNT_KEY = "start_account";
    public static String START_LOAN_KEY = "start_loan";
    /** What marks a bridge result as an address as it is (the app hides the text). */
    public static final String RAW_URL_MARKER = "";

    /** The app logs in by itself (the config's auto login). */
    public static boolean isAutoLogin() {
        return kr.co.bratavex.omb.config.AppConfig.isAutoLogin();
    }

    public static void setAutoLoginStarted(boolean started) {
        kr.co.bratavex.omb.config.AppConfig.setAutoLogin(started);
    }

    public boolean isBlank(String val) {
        return val == null || val.trim().length() == 0;
    }

    public static AppState getInstance() {
        if (instance_ == null) {
            instance_ = new AppState();
        }
        return instance_;
    }

    private static AppState instance_ = null;

    private String stateValue = "";
    private String pendingValue = "";

    private AppState() {
    }

    public String getPendingValue() {
        return pendingValue;
    }

    public void setPendingValue(String val1) {
        pendingValue = val1;
    }

    public void setStateValue(String s) {
        this.stateValue = s;
    }

    public String getStateValue() {
        return stateValue;
    }

    public static String lastDigits(int n, int digits) {
        String str = StringDecoder.decode("") + n;
        return str.substring(str.length() - digits, str.length());
    }
}
