package com.bradavio.konapayment.sdk.card;

/**
 * Answers the APDUs of one card service; getService gives the card behind it.
 */
public interface ApduHandler {
    Object getService();

    byte[] handleApdu(byte[] apdu);
}
