package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.bradavio.konapayment.sdk.card.CardUtility;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayTransactionData;
import com.bradavio.konapayment.sdk.konaprepay.data.KonaPrepayTransactionKeyData;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a card's transaction data from its stored profile and its next valid transaction key:
 * the EMV tags of the card, its PPSE answer ("PPSE_FCI") and records ("REC" + SFI + record
 * number, in hex), the key's limited use key ("LUK") and account parameter index ("API"), and
 * the barcode (A1: the PAN and a 3-digit code from the LUK and the ATC) and QR data (A2: the
 * key's track 2 equivalent data).
 */
class TransactionDataGenerator {
    private final ServiceProfileModel serviceProfileModel;

    TransactionDataGenerator(ServiceProfileModel serviceProfileModel) {
        this.serviceProfileModel = serviceProfileModel;
    }

    public Object getTransactionData() throws NoTransactionKeyFoundException {
        String cardId = serviceProfileModel.getCardId();
        TransactionKeyModel keyModel = ServiceProfileDaoImpl.getInstance().getNextValidTransactionKeyForService(cardId);
        if (keyModel == null) {
            throw new NoTransactionKeyFoundException(cardId);
        }
        KonaPrepayTransactionKeyData key = keyModel.getKonaPrepayTransactionKeyData();
        ContactlessPaymentDataModel data =
                serviceProfileModel.getServiceProfileMobilePaymentModel().getContactlessPaymentData();

        Map<String, byte[]> map = new HashMap<>();
        String pan = data.getPAN();
        putHex(map, "5A", pan != null && pan.length() % 2 == 1 ? pan + "F" : pan);
        putHex(map, "5F24", data.getApplicationExpiryDate());
        putHex(map, "5F34", data.getPSN());
        putHex(map, "5F28", data.getISSUER_COUNTRY_CODE());
        putHex(map, "4F", data.getApplicationProgramId());
        putHex(map, "9F19", data.getTokenRequesterId());
        putHex(map, "PPSE_FCI", data.getPPSE_FCI());
        if (data.getLanguagePreference() != null) {
            map.put("5F2D", data.getLanguagePreference().getBytes());
        }
        int atc = Math.max(serviceProfileModel.getAtc(), 0);
        byte[] atcBytes = {(byte) (atc >> 8), (byte) atc};
        map.put("9F36", atcBytes);
        List<SFIRecordModel> records = data.getRecords();
        if (records != null) {
            for (SFIRecordModel record : records) {
                putHex(map, "REC" + twoDigits(record.getSFI()) + twoDigits(record.getRecordNumber()),
                        record.getRecordValue());
            }
        }
        String track2 = serviceProfileModel.isContactlessSupported() ? key.getTrack2EquivalentDataCl()
                : key.getTrack2EquivalentDataRp();
        String luk = serviceProfileModel.isContactlessSupported() ? key.getLukClUmd() : key.getLukRpUmd();
        putHex(map, "57", track2);
        putHex(map, "A2", track2);
        putHex(map, "LUK", luk);
        putHex(map, "API", key.getAccountParameterIndex());
        if (pan != null && !luk.isEmpty()) {
            String barcode = pan + dynamicCode(CardUtility.convertHexStringToBytes(luk), map.get("5A"), atcBytes);
            putHex(map, "A1", barcode.length() % 2 == 1 ? barcode + "F" : barcode);
        }
        key.clearData();

        KonaPrepayTransactionData transactionData = new KonaPrepayTransactionData();
        transactionData.setIsContactlessPaymentSupported(serviceProfileModel.isContactlessSupported());
        transactionData.setIsRemotePaymentSupported(serviceProfileModel.isRemotePaymentSupported());
        transactionData.setCardDataMap(map);
        return transactionData;
    }

    private static void putHex(Map<String, byte[]> map, String tag, String hex) {
        if (hex != null && !hex.isEmpty()) {
            map.put(tag, CardUtility.convertHexStringToBytes(hex.length() % 2 == 1 ? "0" + hex : hex));
        }
    }

    private static String twoDigits(String hex) {
        String value = hex == null ? "" : hex;
        return value.length() >= 2 ? value : "00".substring(value.length()) + value;
    }

    /** Three decimal digits taken from the retail MAC of the PAN and ATC under the LUK. */
    private static String dynamicCode(byte[] luk, byte[] pan, byte[] atc) {
        byte[] mac;
        try {
            mac = CardUtility.encryption_ISO9797_1_MAC_force_padding(CardUtility.concat(pan, atc), luk);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder digits = new StringBuilder();
        for (byte b : mac) {
            digits.append((b & 0xff) % 10);
        }
        return digits.substring(0, 3);
    }
}
