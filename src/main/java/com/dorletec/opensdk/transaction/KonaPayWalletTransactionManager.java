/*
 * Logs the start of a wallet transaction and, when the transaction ends, runs the shared history
 * and key bookkeeping of KonaTransactionManager. For payments that are not remote, it then builds
 * a TRANSACTION_REQUEST notification and broadcasts it to the app's own package. endTransaction
 * calls super first, so the activity is finished and the history is saved before the notification
 * is built. Both methods read and may rewrite the public static state fields, which all instances
 * share. The logged text and one comparison use StringDecryptor output built from key-provider
 * characters.
 */
package com.dorletec.opensdk.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.open.Configuration;
import com.dorletec.opensdk.open.data.KonaNotificationData;
import com.dorletec.opensdk.open.data.TransactionRequestPushData;
import com.dorletec.opensdk.open.enums.KonaNotificationType;
import com.dorletec.opensdk.open.enums.TransactionResult;
import com.dorletec.opensdk.open.enums.TransactionType;
import com.dorletec.opensdk.utility.DateUtil;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.bradavio.konapayment.sdk.card.ConversationVerificationLog;
import com.bradavio.konapayment.sdk.card.KonaTransactionLog;
import com.bradavio.konapayment.sdk.card.TransactionData;

public class KonaPayWalletTransactionManager extends KonaTransactionManager {
    public static int stateCounter;
    /**
     * Constant 10; here it is only assigned to the state fields and, in endTransaction, used as a
     * factor in one check.
     */
    public static int getMaxRetries() {
        return 10;
    }

    public static int getStepIncrement() {
        return 1;
    }
    /**
     * These fields are public, static and mutable, so every instance and any other reader sees the
     * same values; this class never writes stateDivisor.
     */
    public static int stateDivisor = 2;
    public static int stateValue = 17;
    public static int stateOffset = 1;

    private final String walletLogTag = "";

    /**
     * The card id and remote flag are stored by the base class as cardId and isRemotePay, which
     * endTransaction reads.
     */
    public KonaPayWalletTransactionManager(String mCardID, boolean isRemotePay) {
        super(mCardID, isRemotePay);
    }

    /**
     * Only logs: the message is the StringDecryptor text followed by transactionData's string
     * form, and nothing but the static fields can change.
     */
    @Override
    public void startTransaction(TransactionData transactionData) {
        StringBuilder message = new StringBuilder();
        // Each character is a key provider's value XORed with a fixed constant; with a third
        // character from XorKeyProviderA they are the arguments to StringDecryptor.decrypt below.
        char first = (char) (XorKeyProviderA.getKey() ^ 0x79c0996d);
        char second = (char) (XorKeyProviderB.getKey() ^ 0x2d92cc0a);
        // Obfuscation state bookkeeping; does not affect the logged message
        int value = stateValue;
        // With the starting fields, expected is (1 + 17) * 17 % 2 = 306 % 2 = 0, which equals
        // stateCounter's default of 0, so neither branch below rewrites the fields.
        int expected = (stateOffset + value) * value % stateDivisor;
        int counter = stateCounter;
        // The product of two consecutive ints is even, even after int overflow, so while
        // stateDivisor is 2 the left side is 0 and the branch turns only on stateCounter.
        if ((value + getStepIncrement()) * stateValue % stateDivisor != stateCounter) {
            stateValue = getMaxRetries();
            stateCounter = getMaxRetries();
        }
        if (expected != counter) {
            stateValue = 61;
            stateCounter = 90;
        }
        message.append(StringDecryptor.decrypt("", first, second, (char) (XorKeyProviderA.getKey() ^ 0x79c09924)));
        // stateValue is read again because the branches above may have set it to 10 or 61; 11 * 10
        // and 62 * 61 are both even, so the left side is still 0.
        if ((stateValue + getStepIncrement()) * stateValue % stateDivisor != stateCounter) {
            stateValue = getMaxRetries();
            stateCounter = 94;
        }
    	// StringBuilder.append(Object) writes "null" for a null transactionData instead of
    	// throwing.
    	KonaLog.i(walletLogTag, message.append(transactionData).toString(), new Object[]{});
    }

    /**
     * For remote payments nothing happens after the log line; the notification is built and sent
     * only when isRemotePay is false.
     */
    @Override
    public void endTransaction(ConversationVerificationLog conversationVerificationLog, boolean isTransactionSuccessful) {
        super.endTransaction(conversationVerificationLog, isTransactionSuccessful);
        KonaLog.i(walletLogTag, StringDecryptor.decrypt("", (char) (XorKeyProviderA.getKey() ^ 0x79c09966), (char) (XorKeyProviderA.getKey() ^ 0x79c099dc), (char) (XorShiftRandom.next() ^ 0x52f1926a)) + isTransactionSuccessful, new Object[]{});
        // The base class makes the same cast first, so a log of another type would already have
        // thrown ClassCastException there.
        KonaTransactionLog konaTransactionLog = (KonaTransactionLog) conversationVerificationLog;
        if(!isRemotePay) {
            KonaNotificationData notificationData = new KonaNotificationData();
            notificationData.setKonaNotificationType(KonaNotificationType.TRANSACTION_REQUEST);

            TransactionRequestPushData transactionRequestPushData = new TransactionRequestPushData();
            transactionRequestPushData.setCardId(cardId);
            String tUtcTimeStamp = konaTransactionLog.getUtcTimeStamp();
            // A null or non-numeric timestamp makes parseLong throw NumberFormatException, leaving
            // the method with the history saved but no notification sent.
            long utcTime = Long.parseLong(tUtcTimeStamp);
            char formatFirst = (char) (XorKeyProviderA.getKey() ^ 0x79c099df);
            char formatSecond = (char) (XorKeyProviderA.getKey() ^ 0x79c09969);
            // Obfuscation state bookkeeping; does not affect the notification
            int retries = getMaxRetries();
            if (retries * (getStepIncrement() + retries) % stateDivisor != 0) {
                stateValue = getMaxRetries();
                stateCounter = getMaxRetries();
            }
            // The datetime string comes from DateUtil.getDate applied to the parsed timestamp and
            // the StringDecryptor result.
            String date = DateUtil.getDate(
                    utcTime,
                    StringDecryptor.decrypt( "", formatFirst, formatSecond, (char) (SequenceGenerator.next() ^ 0x99b38e77)));
            int value = stateValue;
            if (value * (stateOffset + value) % stateDivisor != 0) {
                stateValue = 73;
                stateCounter = getMaxRetries();
            }
            transactionRequestPushData.setDatetime(date);
            // The null check avoids a NullPointerException; a null type or any text other than an
            // exact match with the StringDecryptor result is reported as AUTHORIZATION.
            transactionRequestPushData.setTransactionType(
                    konaTransactionLog.getTransactionType() != null && konaTransactionLog.getTransactionType().equals(StringDecryptor.decrypt("", (char) (XorKeyProviderB.getKey() ^ 0x2d92cc83), (char) (SequenceGenerator.next() ^ 0x99b38e42), (char) (XorShiftRandom.next() ^ 0x52f19269)))
                            ? TransactionType.REVERSAL
                            : TransactionType.AUTHORIZATION);

            // The result defaults to FAILED, and the amount and currency code are filled in only
            // on success, so a failed notification keeps TransactionRequestPushData's initial
            // values for them.
            TransactionResult transactionResult = TransactionResult.FAILED;
            if (isTransactionSuccessful) {
                byte[] rawTransactionAmount = konaTransactionLog.getRawTransactionAmount();
                int currencyCode = konaTransactionLog.getCurrencyCode();

                // KonaPayUtility formats the raw amount bytes with the currency code; the same int
                // is then stored as a decimal string, e.g. 5 becomes "5".
                String transactionAmount = KonaPayUtility.getInstance().parseTransactionAmount(rawTransactionAmount, currencyCode);

                transactionRequestPushData.setAmount(transactionAmount);
                int amountValue = stateValue;
                if (amountValue * (stateOffset + amountValue) % stateDivisor != 0) {
                    stateValue = getMaxRetries();
                    stateCounter = 5;
                }
                transactionRequestPushData.setCurrencyCode(String.valueOf(currencyCode));

                transactionResult = TransactionResult.SUCCESSFUL;
            }
            transactionRequestPushData.setTransactionResult(transactionResult);
            notificationData.setKonaNotificationData(transactionRequestPushData);

            Context context = KonaPayManager.getInstance().getContext();
            // setPackage limits delivery of the ACTION_PUSH_MESSAGE broadcast to receivers inside
            // this app's package.
            Intent intentPush = new Intent(Configuration.ACTION_PUSH_MESSAGE);
            intentPush.setPackage(context.getPackageName());
            intentPush.putExtra(KonaNotificationData.EXTRA_KONA_NOTIFICATION_DATA, notificationData);
            // From Android O on, sendBroadcast failures are caught and logged at debug level,
            // IllegalStateException apart from the rest; on older versions an exception reaches
            // the caller.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.sendBroadcast(intentPush);
                } catch (IllegalStateException ise) {
                    KonaLog.d(walletLogTag, StringDecryptor.decrypt("", (char) (XorShiftRandom.next() ^ 0x52f19253), (char) (XorShiftRandom.next() ^ 0x52f1926d), (char) (SequenceGenerator.next() ^ 0x99b38e76)) + ise.getMessage(), new Object[]{});
                } catch (Exception e) {
                    int errorValue = stateValue;
                    if (errorValue * (stateOffset + errorValue) % stateDivisor != 0) {
                        stateValue = 28;
                        stateCounter = getMaxRetries();
                    }
                    KonaLog.d(walletLogTag, StringDecryptor.decryptShort("", (char) (XorKeyProviderB.getKey() ^ 0x2d92cc3e), (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb3)) + e.getMessage(), new Object[]{});
                }
            }
            else {
                context.sendBroadcast(intentPush);
            }
        }

    }
}
