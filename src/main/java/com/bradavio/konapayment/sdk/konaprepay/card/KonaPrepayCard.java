/*
 * Emulates a prepaid payment card. Incoming APDUs are routed by their first two bytes to select,
 * GPO or read-record commands, which CommandExecutor runs against this card and its
 * StateHolderImpl. Tag lookups check the per-session map first, then the card data map taken from
 * KonaPrepayTransactionData. The transaction-data methods raise the ATC, write the caller's
 * PaymentInputData into session tags and concatenate encoded TLVs, with track-2 data from the
 * native library. endTransaction builds a KonaTransactionLog from those same tags and passes it to
 * the listener.
 */
package com.bradavio.konapayment.sdk.konaprepay.card;

import android.text.TextUtils;

import com.bradavio.konapayment.sdk.card.CardConstants;
import com.bradavio.konapayment.sdk.card.CardSdkUtil;
import com.bradavio.konapayment.sdk.card.CardUtility;
import com.bradavio.konapayment.sdk.card.Command;
import com.bradavio.konapayment.sdk.card.CommandExecutor;
import com.bradavio.konapayment.sdk.card.KonaTransactionLog;
import com.bradavio.konapayment.sdk.card.PaymentInputData;
import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.StateHolderImpl;
import com.bradavio.konapayment.sdk.card.Tlv;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionListener;
import com.bradavio.konapayment.sdk.card.TransactionPurpose;
import com.bradavio.konapayment.sdk.card.TxDataGenerationException;
import com.bradavio.konapayment.sdk.konaprepay.commands.GpoCommand;
import com.bradavio.konapayment.sdk.konaprepay.commands.ReadRecordCommand;
import com.bradavio.konapayment.sdk.konaprepay.commands.SelectCommand;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibrary;
import com.bradavio.konapayment.sdk.konaprepay.service.TransactionNativeLibraryImpl;
import com.bradavio.konapayment.sdk.konaprepay.utils.KonaPrepayConstants;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KonaPrepayCard implements TransactionCard {
    private static final Map<Short, Command> COMMAND_MAP;

    static {
        // keyed by the first two bytes of the APDU (CLA and INS)
        Map<Short, Command> commandMap = new HashMap<>();
        // 164 is 0x00A4, -32600 is 0x80A8 as a signed short, and 178 is 0x00B2. Only these exact
        // class and instruction pairs match, so any other class byte gets the not-allowed reply.
        commandMap.put((short) 164, new SelectCommand());
        commandMap.put((short) -32600, new GpoCommand());
        commandMap.put((short) 178, new ReadRecordCommand());

        // Read-only and static, so every card instance shares the same stateless command objects.
        COMMAND_MAP = Collections.unmodifiableMap(commandMap);
    }

    private TransactionListener transactionListener;
    private KonaPrepayTransactionData konaPrepayTransactionData;
    private Map<String, byte[]> cardDataMap = null;
    /**
     * Tags written through putData during a session; they shadow card-map entries with the same
     * tag.
     */
    private Map<String, byte[]> sessionDataMap = null;
    private StateHolder stateHolder = null;

    TransactionNativeLibrary transactionNativeLibrary = TransactionNativeLibraryImpl.getInstance();

    public KonaPrepayCard(KonaPrepayTransactionData konaPrepayTransactionData, TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
        this.konaPrepayTransactionData = konaPrepayTransactionData;
        stateHolder = new StateHolderImpl();
        // The map is stored as returned, so incrementAtc and clearData act on that map object.
        cardDataMap = this.konaPrepayTransactionData.getCardDataMap();
        sessionDataMap = new HashMap<>();
        // Written to the session map, so these AIP and AFL values win over any card-map values for
        // tags 82 and 94.
        putData("82", KonaPrepayConstants.aip);
        putData("94", KonaPrepayConstants.afl);
    }

    @Override
    public boolean isClSupported() {
        return this.konaPrepayTransactionData.isContactlessPaymentSupported();
    }

    @Override
    public boolean isRpSupported() {
        return this.konaPrepayTransactionData.isRemotePaymentSupported();
    }

    @Override
    public byte[] processApdu(byte[] apdu) {

        byte[] outBuffer;
        // Despite the name, this holds the class and instruction bytes combined into one
        // big-endian short, which is the COMMAND_MAP key.
        short ins = CardUtility.getShort(apdu, (short) 0);

        CommandExecutor commandExecutor = CommandExecutor.getInstance();
        Command command = COMMAND_MAP.get(ins);

        if (commandExecutor != null && command != null) {
            outBuffer = commandExecutor.execute(command, apdu, this, stateHolder);
        } else {
            // Both an unknown command and a missing executor get the two-byte command-not-allowed
            // status word.
            outBuffer = new byte[2];
            CardUtility.arrayCopy(CardConstants.ISO7816_SW_COMMAND_NOT_ALLOWED, (short) 0,
                    outBuffer, (short) 0,
                    (short) CardConstants.ISO7816_SW_COMMAND_NOT_ALLOWED.length);
        }
        return outBuffer;
    }

    @Override
    public byte[] getData(String tag) {
        // Session tags take priority; if neither map has the tag, the result is null.
        byte[] data = sessionDataMap.get(tag);
        if (data == null) {
            if (cardDataMap != null && cardDataMap.get(tag) != null) {
                data = cardDataMap.get(tag);
            } else {
                data = null;
            }
        }
        return data;
    }

    @Override
    public void putData(String tag, byte[] data) {
        // Stores a copy, so later changes to the caller's array do not alter the tag; null data
        // throws NullPointerException.
        byte[] dataToSave = Arrays.copyOf(data, data.length);
        sessionDataMap.put(tag, dataToSave);
    }

    @Override
    public boolean incrementAtc() {
        // The tag must exist with at least two bytes. getData returns the stored array itself, so
        // the two writes below change that array in place. For example, 00 FF becomes 01 00, and
        // FF FF wraps to 00 00. The result is then also put into the card map.
        byte[] atc = getData("9F36");
        short short_atc = CardUtility.getShort(atc, (short) 0);
        short_atc++;
        atc[0] = (byte) ((short_atc >>> 8) & 0xFF);
        atc[1] = (byte) (short_atc & 0xFF);
        cardDataMap.put("9F36", atc);
        return true;
    }

    @Override
    public boolean startTransaction() {
        transactionListener.onTransactionStarted();
        return true;
    }

    @Override
    public void endTransaction(boolean isTransactionSuccessful) {
        // The transaction type is the hex text of tag 9C, for example "00" for a single zero byte;
        // it stays null when the tag is absent.
        byte[] tag9C = getData("9C");
        String transactionType = null;
        if (tag9C != null) {
            transactionType = CardUtility.byteArrayToHex(tag9C);
        }
        KonaTransactionLog.Builder builder = new KonaTransactionLog.Builder();
        // build() needs 9F37 with at least four bytes, plus 9F36 and 9F02. storeInputData sets
        // 9F37 and 9F02, so the barcode-only paths leave them to the card map.
        builder.setUnpredictableNumberInGPO(getData("9F37")).setATC(getData("9F36"))
                .setTransactionAmount(getData("9F02")).setCurrencyCode(getData("5F2A"))
                .setTransactionType(transactionType);
        KonaTransactionLog conversationVerificationLog = builder.build();

        transactionListener.onTransactionCompleted(conversationVerificationLog, isTransactionSuccessful);
    }

    @Override
    public byte[] getBasicTxDataInTlv(PaymentInputData paymentInputData) throws
            TxDataGenerationException {
        // The ATC is raised on every path, including the barcode ones, before any tag is read.
        this.incrementAtc();

        if (paymentInputData.getTransactionPurpose() == TransactionPurpose.BARCODE_TRANSACTION) {
            // If A1 is absent, the Tlv value is null and it encodes to an empty array.
            Tlv tag_a1 = new Tlv("A1", getData("A1"));
            return tag_a1.getEncoded();
        } else if (paymentInputData.getTransactionPurpose() == TransactionPurpose.QR_AND_BARCODE_TRANSACTION) {
            Tlv tag_a1 = new Tlv("A1", getData("A1"));
            Tlv tag_a2 = new Tlv("A2", getData("A2"));

            byte[] tagA1A2Bytes = CardUtility.concat(tag_a1.getEncoded(), tag_a2.getEncoded());

            byte[] usefulTags;
            // Tag 4F's stored bytes are appended as they are, without a tag or length of their
            // own.
            byte[] tag4FData = getData("4F");
            if (tag4FData != null) {
                usefulTags = CardUtility.concat(tagA1A2Bytes, tag4FData);
            } else {
                usefulTags = tagA1A2Bytes;
            }
            return usefulTags;
        } else {
            // Must run before clearData, which zeroes the input, and before the getData calls
            // below, which read the tags it writes.
            storeInputData(paymentInputData);
            paymentInputData.clearData();

            //tags that we need to use in Basic transaction
            Tlv tag_5a = new Tlv("5A", getData("5A"));
            Tlv tag_5f34 = new Tlv("5F34", getData("5F34"));
            Tlv tag_9F02 = new Tlv("9F02", getData("9F02"));
            Tlv tag_9f03 = new Tlv("9F03", getData("9F03"));
            Tlv tag_9c = new Tlv("9C", getData("9C"));
            Tlv tag_9f37 = new Tlv("9F37", getData("9F37"));
            Tlv tag_9a = new Tlv("9A", getData("9A"));
            Tlv tag_5f2a = new Tlv("5F2A", getData("5F2A"));
            Tlv tag_9f1a = new Tlv("9F1A", getData("9F1A"));
            Tlv tag_5f24 = new Tlv("5F24", getData("5F24"));
            Tlv tag_9f19 = new Tlv("9F19", getData("9F19"));
            Tlv tag_57 = null;

            try {
                // Runs after storeInputData, so the native library sees this card's fresh tags
                // through this. Any exception it throws becomes a TxDataGenerationException
                // carrying the message.
                tag_57 = new Tlv("57", CardUtility.convertHexStringToBytes
                        (this.transactionNativeLibrary.generateTrack2DataHexString(this)));
            } catch (Exception e) {
                //TODO throw appropriate error here. For now we are leaving it to the app developer
                throw new TxDataGenerationException(e.getMessage(), new Exception());
            }
            // Tags with no stored value contribute nothing to the concatenation below.
            Tlv tag_82 = new Tlv("82", getData("82"));
            Tlv tag_9f36 = new Tlv("9F36", getData("9F36"));

            //TLV concatenation
            return CardUtility.concat(tag_5a.getEncoded(), tag_5f34.getEncoded(), tag_9F02.getEncoded(),
                    tag_9f03.getEncoded(), tag_9c.getEncoded(), tag_9f37.getEncoded(),
                    tag_9a.getEncoded(), tag_9f19.getEncoded(), tag_5f2a.getEncoded(),
                    tag_9f1a.getEncoded(), tag_57.getEncoded(), tag_82.getEncoded(),
                    tag_5f24.getEncoded(), tag_9f36.getEncoded());
        }
    }

    @Override
    public byte[] getOnlineBasicTxDataInTlv(PaymentInputData paymentInputData) throws
            TxDataGenerationException {

        // Raised before branching, as in getBasicTxDataInTlv.
        this.incrementAtc();

        byte[] usefulTags;
        // Only a barcode purpose takes the short path here; a QR-and-barcode purpose falls through
        // to the full tag set, unlike in getBasicTxDataInTlv.
        if (paymentInputData.getTransactionPurpose() == TransactionPurpose.BARCODE_TRANSACTION) {
            Tlv tag_a1 = new Tlv("A1", getData("A1"));

            //useful tags for Barcode transaction
            return tag_a1.getEncoded();
        } else {
            storeInputData(paymentInputData);
            paymentInputData.clearData();

            //tags that we need to use in Online Basic transaction
            Tlv tag_5a = new Tlv("5A", getData("5A"));
            Tlv tag_5f34 = new Tlv("5F34", getData("5F34"));
            Tlv tag_9F02 = new Tlv("9F02", getData("9F02"));
            Tlv tag_9f03 = new Tlv("9F03", getData("9F03"));
            Tlv tag_9c = new Tlv("9C", getData("9C"));
            Tlv tag_9f37 = new Tlv("9F37", getData("9F37"));
            Tlv tag_9a = new Tlv("9A", getData("9A"));
            Tlv tag_5f2a = new Tlv("5F2A", getData("5F2A"));
            Tlv tag_9f1a = new Tlv("9F1A", getData("9F1A"));
            Tlv tag_5f24 = new Tlv("5F24", getData("5F24"));
            Tlv tag_9f19 = new Tlv("9F19", getData("9F19"));
            Tlv tag_57;

            try {
                // Same flow as the offline method, but track 2 comes from the online generator.
                tag_57 = new Tlv("57", CardUtility.convertHexStringToBytes
                        (this.transactionNativeLibrary.generateOnlineTrack2HexString(this)));
            } catch (Exception e) {
                //TODO throw appropriate error here. For Now we are leaving it to the app developer
                throw new TxDataGenerationException(e.getMessage(), new Exception());
            }
            Tlv tag_82 = new Tlv("82", getData("82"));
            Tlv tag_9f36 = new Tlv("9F36", getData("9F36"));

            //TLV concatenation
            usefulTags = CardUtility.concat(tag_5a.getEncoded(), tag_5f34.getEncoded(), tag_9F02.getEncoded(),
                    tag_9f03.getEncoded(), tag_9c.getEncoded(), tag_9f37.getEncoded(),
                    tag_9a.getEncoded(), tag_9f19.getEncoded(), tag_5f2a.getEncoded(),
                    tag_9f1a.getEncoded(), tag_57.getEncoded(), tag_82.getEncoded(),
                    tag_5f24.getEncoded(), tag_9f36.getEncoded());

            // The tag order matches getBasicTxDataInTlv.
            return usefulTags;
        }
    }

    @Override
    public void clearData() {
        // Afterwards getData returns null for every tag until putData runs again, so incrementAtc
        // would fail on the missing 9F36.
        if (konaPrepayTransactionData != null) {
            this.konaPrepayTransactionData.clearData();
        }
        if (cardDataMap != null) {
            this.cardDataMap.clear();
        }
        if (sessionDataMap != null) {
            this.sessionDataMap.clear();
        }
    }

    /**
     * regarding all transaction this method stores the transaction data with different tags
     *
     * @param paymentInputData
     * @throws TxDataGenerationException
     */
    private void storeInputData(PaymentInputData paymentInputData) throws TxDataGenerationException {
        byte[] tag9f37Value;

        // The caller's hex unpredictable number is used when given; otherwise four random bytes
        // are used.
        if (!TextUtils.isEmpty(paymentInputData.getUnpredictableNumber())) {
            tag9f37Value = CardSdkUtil.convertHexStringToBytes(paymentInputData.getUnpredictableNumber());
        } else {
            //generate 4 bytes random number
            tag9f37Value = generateRandomBytes(4);
        }

        // Amounts become six-byte fields; currency and country codes below become two-byte fields.
        this.putData("9F02", CardSdkUtil.longToFormattedByte(paymentInputData.getAmount(), 6));
        this.putData("9F03", CardSdkUtil.longToFormattedByte(paymentInputData.getAmountOther(), 6));
        byte[] tag9cValue = new byte[1];
        // The one-byte transaction type for tag 9C comes from the native library and depends on
        // the transaction purpose.
        tag9cValue[0] = this.transactionNativeLibrary.getTransactionTypeTag9C(paymentInputData.getTransactionPurpose());
        this.putData("9C", tag9cValue);
        // putData keeps a copy, so clearing tag9f37Value at the end leaves the stored 9F37 intact.
        // Tag 9A below is the date formatted as yyMMdd, then read as hex digits.
        this.putData("9F37", tag9f37Value);
        //Date format yymmdd
        this.putData("9A", CardSdkUtil.convertHexStringToBytes(CardSdkUtil.getFormattedDate
                (paymentInputData.getTransactionDate(), "yyMMdd")));
        // Currency and terminal country codes, each stored as a two-byte field.
        this.putData("5F2A", CardSdkUtil.longToFormattedByte(paymentInputData.getCurrencyCode(), 2));
        this.putData("9F1A", CardSdkUtil.longToFormattedByte(paymentInputData.getTerminalCountryCode(), 2));

        /**ToDo re-check have to clear tag9f37Value*/
        CardSdkUtil.clearBytes(tag9f37Value);
    }

    /**
     * Creates a new SecureRandom on each call and fills a buffer of the requested size.
     */
    private byte[] generateRandomBytes(int byteSize) {
        byte[] buffer = new byte[byteSize];
        new SecureRandom().nextBytes(buffer);
        return buffer;
    }
}
