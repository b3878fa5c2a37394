/*
 * Base for per-card transaction managers: it keeps the card id and remote-payment flag and does
 * the work common to every transaction end. That work finishes the stored transaction activity,
 * saves a WalletTransactionHistory, stores the log's ATC on the card's service profile, increments
 * key usage and drops the default APDU handler. Subclasses supply startTransaction and may extend
 * endTransaction by calling super first. onQRCodeTransactionInitialization does the ATC and
 * key-usage updates without a log. The public static counters are shared by all instances.
 */
package com.dorletec.opensdk.transaction;

import android.app.Activity;

import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.model.dao.core.TransactionHistoryDaoImpl;
import com.dorletec.opensdk.model.dao.interfaces.ServiceProfileDao;
import com.dorletec.opensdk.model.data.WalletTransactionHistory;
import com.dorletec.opensdk.utility.KonaLog;
import com.bradavio.konapayment.sdk.card.ConversationVerificationLog;
import com.bradavio.konapayment.sdk.card.KonaTransactionLog;
import com.bradavio.konapayment.sdk.card.TransactionData;
import com.bradavio.konapayment.sdk.card.TransactionType;
import com.sylatix.api.payment.CurrencyTable;

public abstract class KonaTransactionManager {

    /**
     * baseCounter, sequenceStep, moduloDivisor and stateMarker (0 by default) are static, so all
     * managers read and write the same values.
     */
    public static int baseCounter = 44;
    public static int getUnitValue() {
        return 1;
    }
    public static int sequenceStep = 1;
    public static int moduloDivisor = 2;
    public static int stateMarker;
    public static int getOffsetValue() {
        return 23;
    }

    private final String logTag = "KonaTransactionManager";

    protected String cardId;
    protected boolean isRemotePay;

    /**
     * The card id keys the service profile and history updates and is stored as given, with no
     * null check.
     */
    public KonaTransactionManager(String cardID, boolean isRemotePay) {
        this.cardId = cardID;
        this.isRemotePay = isRemotePay;
    }

    public abstract void startTransaction(TransactionData transactionData);

    /**
     * The steps run in a fixed order: the activity is finished, the ATC is updated, history is
     * saved, key usage is incremented and the APDU handler is removed.
     */
    public void endTransaction(ConversationVerificationLog conversationVerificationLog, boolean b) {
        KonaPayManager konaPayManager = KonaPayManager.getInstance();
        Activity activity = konaPayManager.getTransactionAcitivityContext();
        // The reference is cleared after finish() so later calls see null and skip this step.
        if (activity != null) {
            konaPayManager.getTransactionAcitivityContext().finish();
            konaPayManager.setTransactionAcitivityContext(null);
        }

        // Any ConversationVerificationLog that is not a KonaTransactionLog throws
        // ClassCastException here, after the activity has already been finished.
        KonaTransactionLog log = (KonaTransactionLog) conversationVerificationLog;
        // Obfuscation state bookkeeping; does not affect the saved history
        int base = getOffsetValue();
        int sum = getUnitValue() + base;
        int product = base * sum;
        // With the defaults, 23 * (1 + 23) = 552 and 552 % 2 = 0, so moduloDivisor stays 2.
        if (product % moduloDivisor != 0) {
            moduloDivisor = 72;
        }

        WalletTransactionHistory walletTransactionHistory = new WalletTransactionHistory();
        walletTransactionHistory.setAtc(log.getATC());
        walletTransactionHistory.setUtcTimeStamp(log.getUtcTimeStamp());
        // The stored amount joins CurrencyTable.getCurrency's result and the log's amount by plain
        // string concatenation, with no separator.
        walletTransactionHistory.setTransactionAmount(CurrencyTable.getCurrency(log.getCurrencyCode()) + log.getTransactionAmount());

        ServiceProfileDao serviceProfileDao = ServiceProfileDaoImpl.getInstance();
        // The profile takes the ATC reported by this log before the history row is saved.
        serviceProfileDao.updateAtcByCardId(cardId, log.getATC());

        walletTransactionHistory.setCardId(cardId);

        String transactionType;
        // Remote payments are tagged REMOTEPAYMENT and all others CONTACTLESS.
        if (isRemotePay) {
            transactionType = TransactionType.REMOTEPAYMENT.getValue();
        } else {
            int base1 = baseCounter;
            int step1 = sequenceStep;
            int sum1 = base1 + step1;
            // With the defaults, (1 + 44) * 44 = 1980 and 1980 % 2 = 0, which equals stateMarker's
            // 0, so neither branch changes the fields.
            if ((step1 + base1) * base1 % moduloDivisor != stateMarker) {
                baseCounter = 99;
                stateMarker = getOffsetValue();
            }
            if (sum1 * base1 % moduloDivisor != stateMarker) {
                baseCounter = 0;
                stateMarker = getOffsetValue();
            }
            transactionType = TransactionType.CONTACTLESS.getValue();
        }
        walletTransactionHistory.setTransactionType(transactionType);

        //Save Wallet Transaction History
        TransactionHistoryDaoImpl transactionHistoryDao = TransactionHistoryDaoImpl.getInstance();
        transactionHistoryDao.saveTransactionHistory(walletTransactionHistory);

        // If the card has no current transaction key, the exception is only logged; the history
        // stays saved and the APDU handler is still removed.
        try {
            serviceProfileDao.incrementCurrentKeyUsage(cardId);
        } catch (NoTransactionKeyFoundException ntkfe) {
            KonaLog.d(logTag, ntkfe);
        }

        KonaPayManager.getInstance().removeDefaultApduHandlerFromMemory();
    }

    /**
     * Updates the card's ATC through the one-argument updateAtcByCardId, then increments key
     * usage; ServiceProfileNotFoundException is passed on to the caller.
     */
    public void onQRCodeTransactionInitialization() throws ServiceProfileNotFoundException {
        ServiceProfileDao serviceProfileDao = ServiceProfileDaoImpl.getInstance();
        serviceProfileDao.updateAtcByCardId(cardId);

        // Unlike endTransaction, a missing transaction key here ends the method early, after it is
        // logged.
        try {
            serviceProfileDao.incrementCurrentKeyUsage(cardId);
        } catch (NoTransactionKeyFoundException ntkfe) {
            KonaLog.d(logTag, ntkfe);
            return;
        }

        // Obfuscation state bookkeeping; has no functional effect
        int base = baseCounter;
        int sum = base + getUnitValue();
        int product = base * sum;
        int divisor = moduloDivisor;
        // With baseCounter 44, 44 * 45 = 1980 is even, so while moduloDivisor is 2 the branch is
        // skipped.
        if (product % divisor != 0) {
            int base1 = baseCounter;
            int sum1 = base1 + sequenceStep;
            int product1 = sum1 * base1;
            if (product1 % divisor != 0) {
                baseCounter = 68;
                stateMarker = 69;
            }
            baseCounter = getOffsetValue();
            stateMarker = getOffsetValue();
        }
    }
}
