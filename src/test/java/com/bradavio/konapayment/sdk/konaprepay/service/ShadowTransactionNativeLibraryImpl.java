package com.bradavio.konapayment.sdk.konaprepay.service;

import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds TransactionNativeLibraryImpl's native methods, under Robolectric, to the payment library stand-in in stubs/. */
@Implements(TransactionNativeLibraryImpl.class)
public class ShadowTransactionNativeLibraryImpl {
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    public byte[] selectPPSE(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        return PaymentNativeLibrary.selectPPSE(commandApdu, card, stateHolder);
    }

    @Implementation
    public byte[] selectAID(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        return PaymentNativeLibrary.selectAID(commandApdu, card, stateHolder);
    }

    @Implementation
    public byte[] gpoCommandExecute(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        return PaymentNativeLibrary.gpoCommandExecute(commandApdu, card, stateHolder);
    }

    @Implementation
    public byte[] readRecordCommandExecute(byte[] commandApdu, TransactionCard card, StateHolder stateHolder) {
        return PaymentNativeLibrary.readRecordCommandExecute(commandApdu, card, stateHolder);
    }

    @Implementation
    public String generateTrack2HexString(TransactionCard card) {
        return PaymentNativeLibrary.generateTrack2HexString(card);
    }

    @Implementation
    public String generateTrack2OnlineHexString(TransactionCard card) {
        return PaymentNativeLibrary.generateTrack2OnlineHexString(card);
    }

    @Implementation
    public byte getTransactionTypeTag9C(int purpose) {
        return PaymentNativeLibrary.getTransactionTypeTag9C(purpose);
    }
}
