package com.bradavio.konapayment.sdk.card;

/**
 * The payment module of a card type.
 */
public interface CardTransactionModule {
    void setTransactionManager(TransactionManager transactionManager);

    void setTokenManager(TokenManager tokenManager);
}
