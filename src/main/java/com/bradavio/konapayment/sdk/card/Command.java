package com.bradavio.konapayment.sdk.card;

/**
 * One APDU command of a card; it returns the response APDU.
 */
public interface Command {
    byte[] execute(byte[] commandApdu, TransactionCard transactionCard, StateHolder stateHolder);
}
