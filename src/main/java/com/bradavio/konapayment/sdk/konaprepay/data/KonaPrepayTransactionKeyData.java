/*
 * Holds one transaction's key material and limits: an index, two track 2 equivalent strings, four
 * LUK strings, a transaction limit and a time to live. Every text field is a StringBuilder that is
 * reused for the object's whole life, so setters and clearData overwrite the same buffers instead
 * of swapping references. clearData empties every buffer and zeroes both numbers.
 */
package com.bradavio.konapayment.sdk.konaprepay.data;

/**
 * This class is for holding transaction specific key data.
 */

public class KonaPrepayTransactionKeyData {
    /**
     * The seven builders are created once and never reassigned, so clearData truncates the same
     * buffers that the setters filled.
     */
    private StringBuilder accountParameterIndex = new StringBuilder();
    private StringBuilder track2EquivalentDataCl = new StringBuilder();
    private StringBuilder track2EquivalentDataRp = new StringBuilder();
    private StringBuilder lukClUmd = new StringBuilder();
    private StringBuilder lukClMd = new StringBuilder();
    private StringBuilder lukRpUmd = new StringBuilder();
    private StringBuilder lukRpMd = new StringBuilder();
    /**
     * Defaults to 0 and is reset to 0 by clearData.
     */
    private int transactionLimit;
    /**
     * Stored as given, with no check on sign or range; clearData resets it to 0.
     */
    private long timeToLiveInMillis;

    /**
     * Each call builds a new String from the buffer, so later setters or clearData do not change a
     * string already returned. The other six text getters work the same way.
     */
    public String getAccountParameterIndex() {
        return accountParameterIndex.toString();
    }

    public void setAccountParameterIndex(String accountParameterIndex) {
        // Truncating first makes the set a replacement, not an append. A null argument appends the
        // four characters "null", so the getter would then return "null". The other six text
        // setters follow this same pattern.
        this.accountParameterIndex.setLength(0);
        this.accountParameterIndex.append(accountParameterIndex);
    }

    public String getTrack2EquivalentDataCl() {
        return track2EquivalentDataCl.toString();
    }

    public void setTrack2EquivalentDataCl(String track2EquivalentDataCl) {
        this.track2EquivalentDataCl.setLength(0);
        this.track2EquivalentDataCl.append(track2EquivalentDataCl);
    }

    public String getTrack2EquivalentDataRp() {
        return track2EquivalentDataRp.toString();
    }

    public void setTrack2EquivalentDataRp(String track2EquivalentDataRp) {
        this.track2EquivalentDataRp.setLength(0);
        this.track2EquivalentDataRp.append(track2EquivalentDataRp);
    }

    public String getLukClUmd() {
        return lukClUmd.toString();
    }

    public void setLukClUmd(String lukClUmd) {
        this.lukClUmd.setLength(0);
        this.lukClUmd.append(lukClUmd);
    }

    public String getLukClMd() {
        return lukClMd.toString();
    }

    public void setLukClMd(String lukClMd) {
        this.lukClMd.setLength(0);
        this.lukClMd.append(lukClMd);
    }

    public String getLukRpUmd() {
        return lukRpUmd.toString();
    }

    public void setLukRpUmd(String lukRpUmd) {
        this.lukRpUmd.setLength(0);
        this.lukRpUmd.append(lukRpUmd);
    }

    public String getLukRpMd() {
        return lukRpMd.toString();
    }

    public void setLukRpMd(String lukRpMd) {
        this.lukRpMd.setLength(0);
        this.lukRpMd.append(lukRpMd);
    }

    public int getTransactionLimit() {
        return transactionLimit;
    }

    public void setTransactionLimit(int transactionLimit) {
        this.transactionLimit = transactionLimit;
    }

    public long getTimeToLiveInMillis() {
        return timeToLiveInMillis;
    }

    public void setTimeToLiveInMillis(long timeToLiveInMillis) {
        this.timeToLiveInMillis = timeToLiveInMillis;
    }

    /**
     * Prints every field's current content. After clearData the text fields appear as empty quotes
     * and both numbers as 0.
     */
    @Override
    public String toString() {
        return "KonaPrepayTransactionKeyData{" +
                "accountParameterIndex='" + accountParameterIndex + '\'' +
                ", track2EquivalentDataCl='" + track2EquivalentDataCl + '\'' +
                ", track2EquivalentDataRp='" + track2EquivalentDataRp + '\'' +
                ", lukClUmd='" + lukClUmd + '\'' +
                ", lukClMd='" + lukClMd + '\'' +
                ", lukRpUmd='" + lukRpUmd + '\'' +
                ", lukRpMd='" + lukRpMd + '\'' +
                ", transactionLimit=" + transactionLimit +
                ", timeToLiveInMillis=" + timeToLiveInMillis +
                '}';
    }

    /**
     * This method is for clearing any transaction specific important data for
     * security.
     */
    public void clearData() {

        // Setting the length to 0 empties each builder in place; the same object stays ready for
        // the next setters.
        if (this.accountParameterIndex != null) {
            this.accountParameterIndex.setLength(0);
        }

        if (this.track2EquivalentDataCl != null) {
            this.track2EquivalentDataCl.setLength(0);
        }

        if (this.track2EquivalentDataRp != null) {
            this.track2EquivalentDataRp.setLength(0);
        }

        if (this.lukClUmd != null) {
            this.lukClUmd.setLength(0);
        }

        if (this.lukClMd != null) {
            this.lukClMd.setLength(0);
        }

        if (this.lukRpUmd != null) {
            this.lukRpUmd.setLength(0);
        }

        if (this.lukRpMd != null) {
            this.lukRpMd.setLength(0);
        }

        // The numeric fields are plain values, so zeroing them is the whole reset.
        this.transactionLimit = 0;
        this.timeToLiveInMillis = 0;
    }
}
