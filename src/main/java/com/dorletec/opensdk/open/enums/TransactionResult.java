package com.dorletec.opensdk.open.enums;

/**
 * How a card transaction ended.
 */
public enum TransactionResult {
    SUCCESSFUL,
    FAILED
}
