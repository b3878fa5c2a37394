package com.bradavio.konapayment.sdk.card;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Builds the EMV data of a card's transaction.
 */
public interface EmvDataGenerator {
    String generateTrack2HexString(TransactionCard transactionCard) throws InvalidKeyException, BadPaddingException,
            NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException;

    String generateTrackOnline2HexString(TransactionCard transactionCard) throws InvalidKeyException,
            BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException;

    byte getTransactionTypeTag9C(TransactionPurpose transactionPurpose) throws TxDataGenerationException;

    String generateApplicationCryptogram(TransactionCard transactionCard);

    String generateDCVV(TransactionCard transactionCard) throws IllegalBlockSizeException, InvalidKeyException,
            BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException;

    String generateOnlineDCVV(TransactionCard transactionCard) throws IllegalBlockSizeException, InvalidKeyException,
            BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException;
}
