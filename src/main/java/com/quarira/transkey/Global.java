package com.quarira.transkey;

/**
 * Settings of the keypad SDK that its classes share: whether it logs, and which HMAC it puts in
 * front of the cipher data (0: HMAC-SHA1, else HMAC-SHA256).
 */
public class Global {
    public static boolean debug = false;
    public static int HMAC_ALGORITHM = 0;
}
