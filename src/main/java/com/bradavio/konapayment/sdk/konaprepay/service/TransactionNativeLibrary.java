package com.bradavio.konapayment.sdk.konaprepay.service;

import com.bradavio.konapayment.sdk.card.StateHolder;
import com.bradavio.konapayment.sdk.card.TransactionCard;
import com.bradavio.konapayment.sdk.card.TransactionPurpose;

/**
 * The card's APDU answers and track 2 data, computed by the payment library.
 */
public interface TransactionNativeLibrary {
    byte[] processSelectPpseCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    byte[] processSelectAIDCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    byte[] processGpoCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    byte[] processReadRecordCommand(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);

    String generateTrack2DataHexString(TransactionCard transactionCard);

    String generateOnlineTrack2HexString(TransactionCard transactionCard);

    byte getTransactionTypeTag9C(TransactionPurpose transactionPurpose);
}
