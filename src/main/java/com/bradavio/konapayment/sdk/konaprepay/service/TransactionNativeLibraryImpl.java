/*
 * Wraps the native "payment" library behind the TransactionNativeLibrary interface. A lazily
 * created singleton loads the library once, when it is constructed. Each interface method forwards
 * its arguments to a matching native method. The command APDU handlers and the EMV data generator
 * all reach native code through getInstance.
 */
package com.bradavio.konapayment.sdk.konaprepay.service;

import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionPurpose;

public class TransactionNativeLibraryImpl implements TransactionNativeLibrary {
    /**
     * The base name given to System.loadLibrary, which maps it to a platform file name such as
     * libpayment.so.
     */
    String TRANSACTION_LIB = "payment";
    /**
     * Set by the first getInstance call that completes, and then reused for every later call.
     */
    private static TransactionNativeLibrary transactionNativeLibrary;

    private TransactionNativeLibraryImpl() {
        // If loading throws, the assignment in getInstance never happens, so the field stays null
        // and the next getInstance call tries loading again.
        System.loadLibrary(TRANSACTION_LIB);
    }

    public static TransactionNativeLibrary getInstance() {
        // The null check creates the instance only on the first call, so the library is loaded
        // once per process.
        if (transactionNativeLibrary == null) {
            transactionNativeLibrary = new TransactionNativeLibraryImpl();
        }
        return transactionNativeLibrary;
    }

    @Override
    public byte[] processSelectPpseCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {
        return selectPPSE(commandApdu, transactionCard, stateHolder);
    }

    @Override
    public byte[] processSelectAIDCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {
        return selectAID(commandApdu, transactionCard, stateHolder);
    }

    @Override
    public byte[] processGpoCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {
        return gpoCommandExecute(commandApdu, transactionCard, stateHolder);
    }

    @Override
    public byte[] processReadRecordCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder) {
        return readRecordCommandExecute(commandApdu, transactionCard, stateHolder);
    }

    @Override
    public String generateTrack2DataHexString(TransactionCard transactionCard) {
        return generateTrack2HexString(transactionCard);
    }

    @Override
    public String generateOnlineTrack2HexString(TransactionCard transactionCard) {
        return generateTrack2OnlineHexString(transactionCard);
    }

    @Override
    public byte getTransactionTypeTag9C(TransactionPurpose transactionPurpose) {
        // Passing the int code selects the native overload below, not this method again. A null
        // purpose throws NullPointerException here, before any native call.
        return getTransactionTypeTag9C(transactionPurpose.getCode());
    }

    /**
     * The seven native methods are implemented in the loaded library and bound by name when first
     * called. Each of them works on the card and state objects passed in.
     */
    public native byte[] selectPPSE(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    public native byte[] selectAID(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    public native byte[] gpoCommandExecute(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    public native byte[] readRecordCommandExecute(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    public native String generateTrack2HexString(TransactionCard transactionCard);

    public native String generateTrack2OnlineHexString(TransactionCard transactionCard);

    /**
     * This overload takes the purpose's integer code and returns the tag 9C byte.
     */
    public native byte getTransactionTypeTag9C(int purpose);
}
