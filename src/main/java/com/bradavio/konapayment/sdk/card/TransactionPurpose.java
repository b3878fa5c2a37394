package com.bradavio.konapayment.sdk.card;

/**
 * What the transaction data of a payment is built for.
 */
public enum TransactionPurpose {
    BARCODE_TRANSACTION(1),
    QR_AND_BARCODE_TRANSACTION(2);

    private final int code;

    TransactionPurpose(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
