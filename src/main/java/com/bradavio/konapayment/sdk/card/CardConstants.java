package com.bradavio.konapayment.sdk.card;

/**
 * ISO 7816 status words and the PPSE select command.
 */
public class CardConstants {
    private CardConstants() {
    }

    public static final byte[] ISO7816_SW_COMMAND_NOT_ALLOWED = {(byte) 0x69, (byte) 0x86};
    public static final byte[] ISO7816_SW_CONDITIONS_NOT_SATISFIED = {(byte) 0x69, (byte) 0x85};

    /** SELECT by name of "2PAY.SYS.DDF01", the 14-byte PPSE name, with Le 00: 19 bytes. */
    public static final byte[] SELECT_PPSE_APDU = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1'};
}
