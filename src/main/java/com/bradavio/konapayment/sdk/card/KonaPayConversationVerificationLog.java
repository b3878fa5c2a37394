/*
 * A conversation verification log record whose values are decoded from raw byte fields. Builder
 * collects byte arrays, and build() turns them into values: 4 bytes become the int unpredictable
 * number, 2 bytes the short ATC, BCD bytes a decimal amount, and optional currency bytes an int.
 * build() also records the UTC time at which it runs. getLog joins the fields into one
 * space-separated line.
 */
package com.bradavio.konapayment.sdk.card;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class KonaPayConversationVerificationLog implements ConversationVerificationLog {

	private int unpredictableNumberInGPO;
	private short ATC;
	private String transactionType;
	/**
	 * Stays -1 when the builder was given no currency bytes.
	 */
	private int currencyCode = -1;
	/**
	 * UTC time stamp taken when the log is built
	 */
	private String utcTimeStamp = null;
	private double transactionAmount;

	public int getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(int currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getUtcTimeStamp() {
		return utcTimeStamp;
	}

	public int getUnpredictableNumberInGPO() {
		return unpredictableNumberInGPO;
	}

	public short getATC() {
		return ATC;
	}

	public double getTransactionAmount() {
		return transactionAmount;
	}

	public String getTransactionType() {
		return transactionType;
	}

	@Override
	public String getLog() {
		// The currency code is not part of this line.
		return utcTimeStamp + " " + unpredictableNumberInGPO + " " + ATC + " " + transactionType + " "
				+ transactionAmount;
	}

	public static class Builder {
		private byte[] unpredictableNumberInGPO;
		private byte[] ATC;
		private String transactionType;
		private byte[] transactionAmount;
        private byte[] currencyCodeBytes;

		public Builder() {

		}

		public Builder setUnpredictableNumberInGPO(byte[] input) {
			this.unpredictableNumberInGPO = input;
			return this;
		}

		public Builder setATC(byte[] input) {
			this.ATC = input;
			return this;
		}

		public Builder setTransactionType(String input) {
			transactionType = input;
			return this;
		}

		public Builder setTransactionAmount(byte[] input) {
			transactionAmount = input;
			return this;
		}

        public Builder setCurrencyCode(byte[] input) {
            currencyCodeBytes = input;
            return this;
        }

        public KonaPayConversationVerificationLog build() {

            // The unpredictable number (at least 4 bytes), ATC (at least 2 bytes) and transaction
            // amount must all be set, since each is read without a null check.
            KonaPayConversationVerificationLog log = new KonaPayConversationVerificationLog();
            SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd : HH-mm-ss");
            date_format.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The timestamp is the moment build() runs, not when the setters were called.
            log.utcTimeStamp = date_format.format(new Date());
            // Reads big-endian: {0x00,0x00,0x01,0x02} gives 258, and a first byte of 0x80 or more
            // gives a negative int.
            for (int i = 0; i < 4; ++i) {
                log.unpredictableNumberInGPO <<= 8;
                log.unpredictableNumberInGPO += unpredictableNumberInGPO[i] & 0xFF;
            }
            // Compound assignment casts back to short, so {0x00,0x2A} gives 42 and values from
            // 0x8000 up appear negative.
            for (int i = 0; i < 2; ++i) {
                log.ATC <<= 8;
                log.ATC += ATC[i] & 0xFF;
            }
            log.transactionType = transactionType;
            log.transactionAmount = getDoubleFromBcdEncodedByteArray(transactionAmount);
            if (currencyCodeBytes != null) {
                // The bytes' hex digits are read as a base-16 number, so {0x01,0x00} gives 256.
                log.currencyCode = Integer.parseInt(CardSdkUtil.convertToHex(currencyCodeBytes), 16);
            }
            return log;
        }
	}

	/**
	 * Every byte except the last gives integer digits and the last gives two decimals, so
	 * {0x00,0x12,0x34} reads "0012.34" and returns 12.34.
	 */
	private static double getDoubleFromBcdEncodedByteArray(byte[] bcdInput) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bcdInput.length - 1; ++i) {
			sb.append(String.format("%02X", bcdInput[i]));
		}
		sb.append(".");
		sb.append(String.format("%02X", bcdInput[bcdInput.length - 1]));

		return Double.parseDouble(sb.toString());
	}

	@Override
	public String toString() {
		// Unlike getLog, this includes the currency code and leaves out the unpredictable number.
		return "KonaPayConversationVerificationLog{" +
				"ATC=" + ATC +
				", transactionType=" + transactionType +
                ", currencyCode=" + currencyCode +
				", transactionAmount=" + transactionAmount +
				", utcTimeStamp='" + utcTimeStamp + '\'' +
				'}';
	}
}
