/*
 * Mutable holder for one transaction's terminal-side inputs: amounts, currency and country codes,
 * date, unpredictable number and purpose. Numbers default to zero, the unpredictable number to
 * empty text and the purpose to null. clearData puts every field back to those defaults, so one
 * instance can be reused. KonaPrepayCard copies these values into card tags and then calls
 * clearData.
 */
package com.bradavio.konapayment.sdk.card;

/**
 * this is the dto class that provides data that will be used in transaction data generation.
 */
public class PaymentInputData {
    /**
     * Plain integers in minor units; KonaPrepayCard writes each into a six-byte field.
     */
    private long amount = 0, amountOther = 0;
    private int currencyCode = 0; // ISO Code for currency
    private int terminalCountryCode = 0; // Country Code of Terminal
    private long transactionDate = 0;
    /**
     * Kept in a StringBuilder so it can be emptied in place with setLength(0);
     * getUnpredictableNumber returns a new String each call.
     */
    private StringBuilder unpredictableNumberBuilder = new StringBuilder();
    private TransactionPurpose transactionPurpose;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getAmountOther() {
        return amountOther;
    }

    public void setAmountOther(long amountOther) {
        this.amountOther = amountOther;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public void setTerminalCountryCode(int terminalCountryCode) {
        this.terminalCountryCode = terminalCountryCode;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public TransactionPurpose getTransactionPurpose() {
        return transactionPurpose;
    }

    public void setTransactionPurpose(TransactionPurpose transactionPurpose) {
        this.transactionPurpose = transactionPurpose;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumberBuilder.toString();
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        // Replaces rather than appends. A null argument appends the text "null", because
        // StringBuilder.append(String) does that.
        unpredictableNumberBuilder.setLength(0);
        unpredictableNumberBuilder.append(unpredictableNumber);
    }

    /**
     * Resets to the same defaults as the field initialisers.
     */
    public void clearData() {
        amount = 0;
        amountOther = 0;
        currencyCode = 0;
        terminalCountryCode = 0;
        transactionDate = 0;
        unpredictableNumberBuilder.setLength(0);
        transactionPurpose = null;
    }
}
