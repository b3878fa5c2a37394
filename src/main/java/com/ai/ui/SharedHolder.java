package com.ai.ui;

public class SharedHolder {
    public static String sharedMessage = "";
    public static Object sharedValue;
    public static ConnectionState sharedSession;
}
