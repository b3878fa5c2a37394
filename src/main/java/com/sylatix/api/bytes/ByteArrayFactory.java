package com.sylatix.api.bytes;

/**
 * Makes the ByteArrays of the platform; set once with setInstance.
 */
public abstract class ByteArrayFactory {
    private static ByteArrayFactory instance;

    public static ByteArrayFactory getInstance() {
        return instance;
    }

    public static void setInstance(ByteArrayFactory factory) {
        instance = factory;
    }

    public abstract ByteArray getByteArray(int length);

    public abstract ByteArray getFromByteArray(ByteArray source);

    public abstract ByteArray fromHexString(String hex);

    /** The value in hex, with a leading zero where needed to fill whole bytes: 5 gives "05". */
    public String integerToHex(int value) {
        String hex = Integer.toHexString(value).toUpperCase();
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }
}
