/*
 * Holds the details of one finished card transaction. Fields can be filled through the setters, or
 * by the nested Builder, which takes raw data-element bytes and decodes each one. It reads a
 * four-byte big-endian unpredictable number and a counter through CardUtility.getShort. It reads a
 * BCD amount whose last byte becomes the fraction, and a currency code given as hex. build() also
 * stamps the current time as epoch milliseconds in decimal text.
 */
package com.bradavio.konapayment.sdk.card;

public class KonaTransactionLog implements ConversationVerificationLog {
    private String utcTimeStamp = null;
    /**
     * Stays -1 when the Builder was given no currency bytes, since build() only sets it for a
     * non-null array.
     */
    private int currencyCode = -1;
    private int unpredictableNumberInGPO, ATC;
    private double transactionAmount;
    /**
     * The undecoded BCD amount bytes, kept next to the parsed double so no precision is lost.
     */
    private byte[] rawTransactionAmount;
    private String transactionType;

    public String getUtcTimeStamp() {
        return utcTimeStamp;
    }

    public void setUtcTimeStamp(String utcTimeStamp) {
        this.utcTimeStamp = utcTimeStamp;
    }

    public int getUnpredictableNumberInGPO() {
        return unpredictableNumberInGPO;
    }

    public void setUnpredictableNumberInGPO(int unpredictableNumberInGPO) {
        this.unpredictableNumberInGPO = unpredictableNumberInGPO;
    }

    public int getATC() {
        return ATC;
    }

    public void setATC(int ATC) {
        this.ATC = ATC;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public byte[] getRawTransactionAmount() {
        return rawTransactionAmount;
    }

    public void setRawTransactionAmount(byte[] rawTransactionAmount) {
        this.rawTransactionAmount = rawTransactionAmount;
    }

    @Override
    public String getLog() {
        return null;
    }

    public static class Builder {
        /**
         * Raw data-element bytes as read from the card; build() decodes them, and it needs the
         * unpredictable number, ATC and amount to be non-null.
         */
        private byte[] unpredictableNumberInGPO, ATC, transactionAmount, currencyCodeBytes;
        private String transactionType;

        public Builder setUnpredictableNumberInGPO(byte[] unpredictableNumberInGPO) {
            this.unpredictableNumberInGPO = unpredictableNumberInGPO;
            return this;
        }

        public Builder setATC(byte[] ATC) {
            this.ATC = ATC;
            return this;
        }

        public Builder setTransactionType(String transactionType) {
            this.transactionType = transactionType;
            return this;
        }

        public Builder setTransactionAmount(byte[] transactionAmount) {
            this.transactionAmount = transactionAmount;
            return this;
        }

        public Builder setCurrencyCode(byte[] currencyCode) {
            this.currencyCodeBytes = currencyCode;
            return this;
        }

        public KonaTransactionLog build() {
            KonaTransactionLog log = new KonaTransactionLog();
            log.setRawTransactionAmount(transactionAmount);
            // Epoch milliseconds turned into decimal text, for example "1700000000000"; no
            // calendar formatting is applied.
            log.utcTimeStamp = System.currentTimeMillis() + "";

            /*
            Get back Int from byte array
             */
            for (int i = 0; i < 4; i++) {
                // Shifts the running value up one byte, then adds the next byte masked with 0xff
                // so a negative byte does not sign-extend. For example, bytes 12 34 56 78 give
                // 0x12345678. The array needs at least four bytes; only the first four are used.
                log.unpredictableNumberInGPO = log.unpredictableNumberInGPO << 8;
                log.unpredictableNumberInGPO += unpredictableNumberInGPO[i] & 0xff;
            }

            log.ATC = CardUtility.getShort(ATC, (short) 0);

            log.transactionType = transactionType;

            // For example, bytes 00 00 00 01 23 45 give "0000000123" + "." + "45", which is
            // 123.45.
            log.transactionAmount = getDoubleFromBcdEncodedByteArray(transactionAmount);

            if (currencyCodeBytes != null) {
                // Parses the hex text of the bytes as base 16, so bytes 09 78 give "0978", which
                // is 2424.
                log.currencyCode =
                        Integer.parseInt(CardSdkUtil.convertToHex(currencyCodeBytes), 16);
            }
            return log;
        }

        /**
         * Every byte except the last becomes two digits of the integer part, and the last byte
         * becomes two fraction digits. A nibble above 9 prints as a hex letter, and
         * Double.parseDouble then throws NumberFormatException. An empty array makes bcd[-1]
         * throw.
         */
        private static double getDoubleFromBcdEncodedByteArray(byte[] bcd) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bcd.length - 1; ++i) {
                sb.append(String.format("%02X", bcd[i]));
            }
            // The fraction always has exactly two digits, taken from the final byte.
            final int decimalIndex = bcd.length - 1;
            sb.append(".");
            sb.append(String.format("%02X", bcd[decimalIndex]));
            return Double.parseDouble(sb.toString());
        }
    }
}
