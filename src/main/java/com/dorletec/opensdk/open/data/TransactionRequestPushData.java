package com.dorletec.opensdk.open.data;

import com.dorletec.opensdk.open.enums.TransactionResult;
import com.dorletec.opensdk.open.enums.TransactionType;

import java.io.Serializable;

/**
 * Data for Push Transaction
 * API for generating and setting data.
 *
 */
public class TransactionRequestPushData implements Serializable {

    /** Transfer amount */
    private String amount;

    /** Device card ID */
    private String cardId;

    /** Transfer Currency Code */
    private String currencyCode;

    /** Transaction date */
    private String datetime;

    /** Transaction failure reason */
    private String failureReason;

    /** Transaction handling results */
    private TransactionResult transactionResult;

    /** Transaction type */
    private TransactionType transactionType;

    /**
     *
     * @return Transfer amount
     */
    public String getAmount() {
        // (86+1)*86 is 7482, which is even, so the remainder is 0. Every test of this form
        // compares 0 with 0: the == ones are always true, the != ones always false. Their bodies
        // are empty, so none of them changes what the method returns or stores.
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        // Returns null until setAmount has been called.
        return amount;
    }

    /**
     *
     * @return Device card ID
     */
    public String getCardId() {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        return cardId;
    }

    /**
     *
     * @return Transfer currency code
     */
    public String getCurrencyCode() {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        return currencyCode;
    }

    /**
     *
     * @return Transaction date
     */
    public String getDatetime() {
        try {
            if (((86+1)*86%2) == ((86+1)*86%2)*0) {
            }
        } catch (Exception _e) {
            // This compiles without a throws clause because the try body can only throw unchecked
            // exceptions. A call added inside that throws a checked exception would make the
            // method need to declare it.
            throw _e;
        }
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        try {
            return datetime;
        } catch (Exception _e) {
            throw _e;
        }
    }

    /**
     *
     * @return Reason for transaction failure
     */
    public String getFailureReason() {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        return failureReason;
    }

    /**
     *
     * @return Transaction results
     */
    public TransactionResult getTransactionResult() {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        return transactionResult;
    }

    /**
     *
     * @return Transaction type
     */
    public TransactionType getTransactionType() {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        return transactionType;
    }

    /**
     * Set the transaction amount.
     *
     * @param amount Transaction amount
     */
    public void setAmount(String amount) {
        try {
        } catch (Exception _e) {
            throw _e;
        }
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        try {
            // The amount is kept as the given string, unparsed and unchecked, so null or an empty
            // value is stored as is.
            this.amount = amount;
        } catch (Exception _e) {
            try {
                throw _e;
            } catch (Exception _e2) {
                throw _e2;
            }
        }
    }

    /**
     * Set the device card ID.
     *
     * @param cardId Device card ID
     */
    public void setCardId(String cardId) {
        try {
            // Each call replaces the previous card ID, with no check for duplicates.
            this.cardId = cardId;
            if (((86+1)*86%2) == ((86+1)*86%2)*0) {
            }
        } catch (Exception _e) {
            throw _e;
        } finally {
            try {
                if (((86+1)*86%2) != ((86+1)*86%2)*0) {
                }
            } catch (Exception _e) {
                throw _e;
            } finally {
                try {
                    if (((86+1)*86%2) == ((86+1)*86%2)*0) {
                    }
                } catch (Exception _e) {
                    throw _e;
                }
            }
        }
    }

    /**
     * Set the transaction currency code.
     *
     * @param currencyCode Transfer Currency Code
     */
    public void setCurrencyCode(String currencyCode) {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        // Stored without checking that it is a known currency code.
        this.currencyCode = currencyCode;
    }

    /**
     *
     * @param datetime Transaction date
     */
    public void setDatetime(String datetime) {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        try {
            // No date format is checked here; the string is kept exactly as passed.
            this.datetime = datetime;
        } catch (Exception _e) {
            try {
                throw _e;
            } catch (Exception _e2) {
                throw _e2;
            }
        }
    }

    /**
     * Set the reason for transaction failure.
     *
     * @param failureReason Transaction Failure Reason
     */
    public void setFailureReason(String failureReason) {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        // Stored whatever the transaction result is.
        this.failureReason = failureReason;
        if (((86+1)*86%2) != ((86+1)*86%2)*0) {
        }
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
    }

    /**
     * Set the transaction result.
     *
     * @param transactionResult Transaction results
     */
    public void setTransactionResult(TransactionResult transactionResult) {
        if (((86+1)*86%2) == ((86+1)*86%2)*0) {
        }
        try {
            // A null result is accepted and later returned unchanged by getTransactionResult.
            this.transactionResult = transactionResult;
        } catch (Exception e) {
            try {
                throw e;
            } catch (Exception e2) {
                throw e2;
            }
        }
    }

    /**
     * Set the transaction type.
     *
     * @param transactionType Transaction Type
     */
    public void setTransactionType(TransactionType transactionType) {
        try {
            if (((86+1)*86%2) == ((86+1)*86%2)*0) {
            }
            try {
                try {
                    if (((86+1)*86%2) == ((86+1)*86%2)*0) {
                    }
                    // A null type is accepted and later returned unchanged by getTransactionType.
                    this.transactionType = transactionType;
                } catch (Exception _e) {
                    throw _e;
                }
            } catch (Exception _e) {
                throw _e;
            }
        } catch (Exception _e) {
            throw _e;
        }
    }

    /** Returns the constant 0. */
    public static int constantZero(){
        return 0;
    }

    /** Returns the constant 86. */
    public static int constantEightySix(){
        return 86;
    }

    /** Returns the constant 1. */
    public static int constantOne(){
        return 1;
    }

    /** Returns the constant 2. */
    public static int constantTwo(){
        return 2;
    }
}
