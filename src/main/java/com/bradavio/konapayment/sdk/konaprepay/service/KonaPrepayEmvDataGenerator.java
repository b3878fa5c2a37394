/*
 * Supplies EMV data for a card by delegating track 2 generation, online track 2 generation and the
 * tag 9C transaction type to the native library singleton. The three cryptogram and dCVV methods
 * return null for every card.
 */
package com.bradavio.konapayment.sdk.konaprepay.service;

import com.bradavio.konapayment.sdk.card.EmvDataGenerator;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionPurpose;
import com.bradavio.konapayment.sdk.card.TxDataGenerationException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class KonaPrepayEmvDataGenerator implements EmvDataGenerator {
    private static final String TAG = "KonaPrepayEmvDataGenerator";

    /**
     * The shared singleton; the first access in the process loads the native library.
     */
    TransactionNativeLibrary transactionNativeLibrary = TransactionNativeLibraryImpl.getInstance();

    @Override
    public String generateTrack2HexString(TransactionCard transactionCard) throws InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException {
        // The hex string comes back from the native call unchanged.
        return transactionNativeLibrary.generateTrack2DataHexString(transactionCard);
    }

    @Override
    public String generateTrackOnline2HexString(TransactionCard transactionCard) throws InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException {
        // Same as the method above, but routed to the online track 2 native routine.
        return transactionNativeLibrary.generateOnlineTrack2HexString(transactionCard);
    }

    @Override
    public byte getTransactionTypeTag9C(TransactionPurpose transactionPurpose) throws TxDataGenerationException {
        // The purpose is reduced to its integer code inside the native wrapper, and the native
        // code maps that code to the single byte for tag 9C.
        return transactionNativeLibrary.getTransactionTypeTag9C(transactionPurpose);
    }

    @Override
    public String generateApplicationCryptogram(TransactionCard transactionCard) {
        // Returns null for every card, so callers must treat null as no cryptogram.
        return null;
    }

    @Override
    public String generateDCVV(TransactionCard transactionCard) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Returns null without touching the card or any key material.
        return null;
    }

    @Override
    public String generateOnlineDCVV(TransactionCard transactionCard) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Returns null, like the offline variant above.
        return null;
    }
}
