package com.bradavio.konapayment.sdk.card;

/**
 * A payment card emulated in software: it answers APDUs, holds its tag data and builds the
 * transaction data of a payment.
 */
public interface TransactionCard {
    boolean isClSupported();

    boolean isRpSupported();

    byte[] processApdu(byte[] apdu);

    byte[] getData(String tag);

    void putData(String tag, byte[] data);

    boolean incrementAtc();

    boolean startTransaction();

    void endTransaction(boolean isTransactionSuccessful);

    byte[] getBasicTxDataInTlv(PaymentInputData paymentInputData) throws TxDataGenerationException;

    byte[] getOnlineBasicTxDataInTlv(PaymentInputData paymentInputData) throws TxDataGenerationException;

    void clearData();
}
