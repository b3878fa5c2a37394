/*
 * Records a single wallet transaction as a Serializable bean. Counters are ints, the amount, type,
 * card and timestamp are unparsed strings, and a boolean marks replenishment. Each field is read
 * and written through a matching getter and setter with no checks.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class WalletTransactionHistory implements Serializable {
    /**
     * On a new instance the ints default to 0 and the boolean to false. The boxed Long id and the
     * strings start as null, so an unset id differs from zero.
     */
    private int atc;
    private String cardId;
    private Long id;
    private boolean isSentForReplenishment;
    /**
     * Kept as text with no numeric parsing or rounding, so the stored form is exactly what the
     * setter received.
     */
    private String transactionAmount;
    private String transactionType;
    private int unpredictableNumberInGpo;
    private String utcTimeStamp;

    public int getAtc() {
        return this.atc;
    }

    public String getCardId() {
        return this.cardId;
    }

    public Long getId() {
        return this.id;
    }

    public static int returnZero() {
        return 0;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnFiftyTwo() {
        return 52;
    }

    public String getTransactionAmount() {
        return this.transactionAmount;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    public int getUnpredictableNumberInGpo() {
        return this.unpredictableNumberInGpo;
    }

    public String getUtcTimeStamp() {
        return this.utcTimeStamp;
    }

    public boolean isSentForReplenishment() {
        return this.isSentForReplenishment;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This setter overwrites any earlier value, so passing false clears a flag that was set
     * before.
     */
    public void setIsSentForReplenishment(boolean isSentForReplenishment) {
        this.isSentForReplenishment = isSentForReplenishment;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUnpredictableNumberInGpo(int unpredictableNumberInGpo) {
        this.unpredictableNumberInGpo = unpredictableNumberInGpo;
    }

    public void setUtcTimeStamp(String utcTimeStamp) {
        this.utcTimeStamp = utcTimeStamp;
    }
}
