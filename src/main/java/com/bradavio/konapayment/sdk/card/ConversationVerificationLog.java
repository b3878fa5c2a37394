package com.bradavio.konapayment.sdk.card;

/**
 * What a card logs of a finished transaction.
 */
public interface ConversationVerificationLog {
    String getLog();
}
