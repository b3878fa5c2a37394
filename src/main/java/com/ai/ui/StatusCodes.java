/*
 * Holds status codes and Korean result messages in mutable static fields, and lazily creates one
 * shared instance on the first getInstance call.
 */
package com.ai.ui;

public class StatusCodes {
    public static String okCode = "1000";
    public static String successMessage = "성공했습니다.";
    public static String failMessage = "실패했습니다.";
    public static String errorCode = "2000";

    private static StatusCodes instance;

    private Object lock = new Object();

    public static StatusCodes getInstance() {
        if (instance == null){
            instance = new StatusCodes();
        }
        return instance;
    }
}
