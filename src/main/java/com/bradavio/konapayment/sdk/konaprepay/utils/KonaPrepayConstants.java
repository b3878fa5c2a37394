package com.bradavio.konapayment.sdk.konaprepay.utils;

/**
 * Fixed EMV data of the prepaid card.
 */
public class KonaPrepayConstants {
    private KonaPrepayConstants() {
    }

    /** Application Interchange Profile (tag 82): no offline data authentication. */
    public static final byte[] aip = {0x00, (byte) 0x80};

    /** Application File Locator (tag 94): SFI 1, records 1 to 1, none for offline authentication. */
    public static final byte[] afl = {0x08, 0x01, 0x01, 0x00};
}
