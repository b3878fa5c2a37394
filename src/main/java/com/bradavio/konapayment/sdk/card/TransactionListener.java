package com.bradavio.konapayment.sdk.card;

/**
 * Told by a card when a transaction starts and when it ends.
 */
public interface TransactionListener {
    void onTransactionStarted();

    void onTransactionCompleted(ConversationVerificationLog conversationVerificationLog, boolean transactionStatus);
}
