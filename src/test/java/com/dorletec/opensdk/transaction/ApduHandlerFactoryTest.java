package com.dorletec.opensdk.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradavio.konapayment.sdk.card.ApduHandler;
import com.bradavio.konapayment.sdk.card.CardConstants;
import com.bradavio.konapayment.sdk.card.CardUtility;
import com.bradavio.konapayment.sdk.card.PaymentInputData;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionPurpose;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayCard;
import com.bradavio.konapayment.sdk.konaprepay.card.KonaPrepayTransactionData;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.core.DbModelHelperImpl;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.open.api.OpenApiProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * A card stored through the open API, with a transaction key, answers a terminal's APDUs: the
 * select sequence, processing options computed from the terminal's data, and its records.
 */
@RunWith(RobolectricTestRunner.class)
public class ApduHandlerFactoryTest {
    static final String AID = "D4100000030001";
    static final String PDOL_DATA = "000000010000" + "000000000000" + "0410" + "0410" + "250315" + "00";

    @Before
    public void storeCard() throws Exception {
        // what KonaPayManager.initSDK sets up: the database and its encryption
        DbModelHelperImpl.getInstance().initializeDb(RuntimeEnvironment.getApplication(), null);
        LdeModel.initializeLde("0123456789ABCDEF");

        JsonObject data = new JsonObject();
        data.addProperty("PAN", "9410123412341234");
        data.addProperty("applicationExpiryDate", "301231");
        data.addProperty("PSN", "01");
        data.addProperty("DKI", "01");
        data.addProperty("ISSUER_COUNTRY_CODE", "0410");
        data.addProperty("languagePreference", "ko");
        data.addProperty("tokenRequesterId", "40010030273");
        data.addProperty("PPSE_FCI", "6F0E840E325041592E5359532E4444463031");
        JsonObject aid = new JsonObject();
        aid.addProperty("aid", AID);
        JsonArray aids = new JsonArray();
        aids.add(aid);
        data.add("aidInfoModels", aids);
        JsonObject record = new JsonObject();
        record.addProperty("SFI", "01");
        record.addProperty("recordNumber", "01");
        record.addProperty("recordValue", "70035F3401");
        JsonArray records = new JsonArray();
        records.add(record);
        data.add("records", records);
        JsonObject mobilePayment = new JsonObject();
        mobilePayment.add("contactlessPaymentData", data);
        JsonObject card = new JsonObject();
        card.addProperty("", "CARD-1");
        card.addProperty("par", "PAR-1");
        card.add("DC_CP_MPP", mobilePayment);
        JsonObject profile = new JsonObject();
        profile.add("", card);
        JsonObject download = new JsonObject();
        download.addProperty("cardProfile", profile.toString());
        download.addProperty("serviceId", "SVC-1");
        OpenApiProvider.saveMobileCardInfo(download.toString());

        JsonObject key = new JsonObject();
        key.addProperty("transactionLimit", 5);
        key.addProperty("timeToLiveInMillis", 600000);
        key.addProperty("accountParameterIndex", "0001");
        key.addProperty("track2EquivalentDataCl", "9410123412341234D30122010000000000000F");
        key.addProperty("lukClUmd", "0123456789ABCDEFFEDCBA9876543210");
        JsonArray keys = new JsonArray();
        keys.add(key);
        ServiceProfileDaoImpl.getInstance().provisionTransactionKeys("CARD-1", keys);
    }

    private static String send(ApduHandler handler, String apdu) {
        return CardUtility.byteArrayToHex(handler.handleApdu(CardUtility.convertHexStringToBytes(apdu)));
    }

    private static String gpo(String unpredictableNumber) {
        String data = "83" + String.format("%02X", (PDOL_DATA.length() + 8) / 2) + PDOL_DATA + unpredictableNumber;
        return "80A80000" + String.format("%02X", data.length() / 2) + data + "00";
    }

    @Test
    public void storedCardAnswersTheTerminal() throws Exception {
        assertEquals("CARD-1", ServiceProfileDaoImpl.getInstance().getCardIdFromPar("PAR-1"));
        ApduHandler handler = ApduHandlerFactory.getApduHandler("CARD-1", false);
        String selectAid = "00A40400" + String.format("%02X", AID.length() / 2) + AID + "00";

        assertEquals("unknown command", "6986", send(handler, "00CA9F3600"));
        assertEquals("application selected before the PPSE", "6985", send(handler, selectAid));
        assertEquals("6F0E840E325041592E5359532E44444630319000",
                CardUtility.byteArrayToHex(handler.handleApdu(CardConstants.SELECT_PPSE_APDU)));
        String fci = send(handler, selectAid);
        assertTrue(fci, fci.startsWith("6F") && fci.contains("84" + "07" + AID) && fci.endsWith("9000"));

        String first = send(handler, gpo("11223344"));
        assertTrue(first, first.startsWith("77") && first.contains("9F360200019F2608") && first.endsWith("9000"));
        assertEquals("70035F34019000", send(handler, "00B2010C00"));
        assertEquals("6A83", send(handler, "00B2020C00"));

        // a second transaction, with another unpredictable number: the ATC moves on and the
        // cryptogram and track 2 change with the input
        handler.handleApdu(CardConstants.SELECT_PPSE_APDU);
        send(handler, selectAid);
        String second = send(handler, gpo("55667788"));
        assertTrue(second, second.contains("9F360200029F2608"));
        String firstCryptogram = first.substring(first.indexOf("9F2608") + 6, first.indexOf("9F2608") + 22);
        String secondCryptogram = second.substring(second.indexOf("9F2608") + 6, second.indexOf("9F2608") + 22);
        assertFalse(firstCryptogram.equals(secondCryptogram));
        assertTrue("track 2 carries the ATC", second.contains("D30122010002"));

        // the barcode and QR data of a payment: the PAN with its 3-digit code, the track 2, the AID
        PaymentInputData input = new PaymentInputData();
        input.setTransactionPurpose(TransactionPurpose.QR_AND_BARCODE_TRANSACTION);
        String qr = CardUtility.byteArrayToHex(((TransactionCard) handler.getService()).getBasicTxDataInTlv(input));
        assertTrue(qr, qr.matches("A10A9410123412341234[0-9]{3}FA213.*" + AID));
    }

    @Test
    public void handlerWithoutATransactionManagerStartsATransaction() throws Exception {
        // initSDK has not made the wallet here, so the manager gives no transaction manager
        ApduHandler handler = ApduHandlerFactory.getApduHandler("CARD-1", false);
        assertTrue(((TransactionCard) handler.getService()).startTransaction());
    }

    @Test
    public void qrAndBarcodeDataOfACardWithoutQrData() throws Exception {
        Map<String, byte[]> data = new HashMap<>();
        data.put("9F36", new byte[]{0, 1});
        data.put("A1", CardUtility.convertHexStringToBytes("9410123412341234123F"));
        KonaPrepayTransactionData transactionData = new KonaPrepayTransactionData();
        transactionData.setCardDataMap(data);
        PaymentInputData input = new PaymentInputData();
        input.setTransactionPurpose(TransactionPurpose.QR_AND_BARCODE_TRANSACTION);
        byte[] tlv = new KonaPrepayCard(transactionData, null).getBasicTxDataInTlv(input);
        assertEquals("A10A9410123412341234123F", CardUtility.byteArrayToHex(tlv));
    }

    @Test
    public void noHandlerForAnUnknownCardOrOneWithoutValidKeys() throws Exception {
        try {
            ApduHandlerFactory.getApduHandler("CARD-9", false);
            throw new AssertionError("an unknown card has no handler");
        } catch (ServiceProfileNotFoundException expected) {
        }
        ServiceProfileDaoImpl dao = ServiceProfileDaoImpl.getInstance();
        for (int i = 0; i < 5; i++) {
            dao.incrementCurrentKeyUsage("CARD-1");
        }
        try {
            ApduHandlerFactory.getApduHandler("CARD-1", false);
            throw new AssertionError("a used-up key gives no transaction data");
        } catch (NoTransactionKeyFoundException expected) {
            assertEquals("CARD-1", expected.getCardId());
        }
    }
}
