/*
 * Stand-in for the native payment library (libpayment), which can't be had here: the work of
 * TransactionNativeLibraryImpl's native methods, bound to it under Robolectric by
 * ShadowTransactionNativeLibraryImpl (src/test). It answers the card's APDUs from the card's data
 * (TransactionDataGenerator's tags): SELECT PPSE with "PPSE_FCI"; SELECT of the card's AID (4F)
 * with an FCI that asks, in its PDOL, for amount, other amount, country, currency, date, type and
 * unpredictable number; GET PROCESSING OPTIONS stores those values, moves the ATC on and answers
 * the AIP, AFL, ATC, the cryptogram (the retail MAC of the data under the card's LUK) and the
 * dynamic track 2; READ RECORD with "REC" + SFI + record. Track 2 is the card's (57) up to the
 * service code, then the ATC and a 3-digit dCVV from the MAC of PAN, ATC and unpredictable number.
 */
package com.bradavio.konapayment.sdk.konaprepay.service;

import com.bradavio.konapayment.sdk.card.CardUtility;
import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.konaprepay.utils.KonaPrepayConstants;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PaymentNativeLibrary {
    static final byte[] SW_OK = {(byte) 0x90, 0x00};
    static final byte[] SW_FILE_NOT_FOUND = {0x6A, (byte) 0x82};
    static final byte[] SW_RECORD_NOT_FOUND = {0x6A, (byte) 0x83};
    static final byte[] SW_CONDITIONS_NOT_SATISFIED = {0x69, (byte) 0x85};
    /** Tags and lengths of the PDOL, in the order the terminal sends their values. */
    static final String[] PDOL_TAGS = {"9F02", "9F03", "9F1A", "5F2A", "9A", "9C", "9F37"};
    static final int[] PDOL_LENGTHS = {6, 6, 2, 2, 3, 1, 4};

    private PaymentNativeLibrary() {
    }

    static byte[] tlv(String tag, byte[]... values) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (byte[] v : values) {
            value.write(v, 0, v.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] t = CardUtility.convertHexStringToBytes(tag);
        out.write(t, 0, t.length);
        if (value.size() > 0x7F) {
            out.write(0x81);
        }
        out.write(value.size());
        out.write(value.toByteArray(), 0, value.size());
        return out.toByteArray();
    }

    static byte[] withStatus(byte[] data) {
        return CardUtility.concat(data, SW_OK);
    }

    static byte[] mac(TransactionCard card, byte[] data) {
        byte[] luk = card.getData("LUK");
        if (luk == null) {
            throw new IllegalStateException("card has no limited use key");
        }
        try {
            return CardUtility.encryption_ISO9797_1_MAC_force_padding(data, luk.clone());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] selectPPSE(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        byte[] fci = card.getData("PPSE_FCI");
        if (fci == null) {
            return SW_FILE_NOT_FOUND.clone();
        }
        stateHolder.updateState(1);
        return withStatus(fci);
    }

    public static byte[] selectAID(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        int length = commandApdu.length > 4 ? commandApdu[4] & 0xFF : 0;
        byte[] aid = Arrays.copyOfRange(commandApdu, 5, Math.min(commandApdu.length, 5 + length));
        if (!Arrays.equals(aid, card.getData("4F"))) {
            return SW_FILE_NOT_FOUND.clone();
        }
        ByteArrayOutputStream pdol = new ByteArrayOutputStream();
        for (int i = 0; i < PDOL_TAGS.length; i++) {
            byte[] tag = CardUtility.convertHexStringToBytes(PDOL_TAGS[i]);
            pdol.write(tag, 0, tag.length);
            pdol.write(PDOL_LENGTHS[i]);
        }
        stateHolder.updateState(2);
        return withStatus(tlv("6F", tlv("84", aid), tlv("A5", tlv("9F38", pdol.toByteArray()))));
    }

    public static byte[] gpoCommandExecute(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        int expected = 0;
        for (int length : PDOL_LENGTHS) {
            expected += length;
        }
        // 80 A8 00 00 Lc 83 L <PDOL values>
        if (stateHolder.getCurrentState() != 2 || commandApdu.length < 7 + expected || commandApdu[5] != (byte) 0x83) {
            return SW_CONDITIONS_NOT_SATISFIED.clone();
        }
        int offset = 7;
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        for (int i = 0; i < PDOL_TAGS.length; i++) {
            byte[] value = Arrays.copyOfRange(commandApdu, offset, offset + PDOL_LENGTHS[i]);
            card.putData(PDOL_TAGS[i], value);
            signed.write(value, 0, value.length);
            offset += PDOL_LENGTHS[i];
        }
        card.incrementAtc();
        byte[] atc = card.getData("9F36");
        signed.write(KonaPrepayConstants.aip, 0, KonaPrepayConstants.aip.length);
        signed.write(atc, 0, atc.length);
        byte[] cryptogram = mac(card, signed.toByteArray());
        card.putData("9F26", cryptogram);
        byte[] track2 = CardUtility.convertHexStringToBytes(generateTrack2HexString(card));
        stateHolder.updateState(3);
        return withStatus(tlv("77", tlv("82", KonaPrepayConstants.aip), tlv("94", KonaPrepayConstants.afl),
                tlv("9F36", atc), tlv("9F26", cryptogram), tlv("57", track2)));
    }

    public static byte[] readRecordCommandExecute(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        if (stateHolder.getCurrentState() != 3 || commandApdu.length < 4) {
            return SW_CONDITIONS_NOT_SATISFIED.clone();
        }
        int record = commandApdu[2] & 0xFF;
        int sfi = (commandApdu[3] & 0xF8) >> 3;
        byte[] data = card.getData(String.format("REC%02X%02X", sfi, record));
        if (data == null) {
            return SW_RECORD_NOT_FOUND.clone();
        }
        return withStatus(data.length > 0 && data[0] == 0x70 ? data : tlv("70", data));
    }

    public static String generateTrack2HexString(TransactionCard card) {
        byte[] track2 = card.getData("57");
        byte[] atc = card.getData("9F36");
        if (track2 == null || atc == null) {
            throw new IllegalStateException("card has no track 2 data");
        }
        String hex = CardUtility.byteArrayToHex(track2).toUpperCase();
        int separator = hex.indexOf('D');
        // PAN, separator, expiry YYMM and service code
        String head = hex.substring(0, separator + 8);
        byte[] un = card.getData("9F37");
        byte[] pan = CardUtility.convertHexStringToBytes(hex.substring(0, separator) + (separator % 2 == 1 ? "F" : ""));
        byte[] mac = mac(card, CardUtility.concat(pan, atc, un == null ? new byte[4] : un));
        StringBuilder dcvv = new StringBuilder();
        for (int i = 0; dcvv.length() < 3; i++) {
            dcvv.append((mac[i] & 0xFF) % 10);
        }
        String out = head + String.format("%04d", (CardUtility.getShort(atc, (short) 0) & 0xFFFF) % 10000) + dcvv;
        return out.length() % 2 == 1 ? out + "F" : out;
    }

    public static String generateTrack2OnlineHexString(TransactionCard card) {
        return generateTrack2HexString(card);
    }

    /** Both purposes are purchases (9C 00). */
    public static byte getTransactionTypeTag9C(int purpose) {
        return 0x00;
    }
}
