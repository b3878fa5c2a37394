/*
 * Carries out remote commands on stored card data through a lazily created shared instance:
 * deleting a service by ID, deleting a card's transaction keys, suspending a card, saving a synced
 * card profile and provisioning transaction keys. Each of these five operations logs a message and
 * hands the storage work to the ServiceProfileDao taken when the instance is built. Log text comes
 * from StringDecryptor, with char keys drawn from generator calls on every call. Public static
 * counters are shared by all callers and are read and rewritten by the checks in each method.
 */
package com.dorletec.opensdk.service.factory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.model.dao.interfaces.ServiceProfileDao;
import com.dorletec.opensdk.utility.KonaLog;

public class RemoteManagementServiceImpl {

    private String logTag = "";
    /**
     * Fetched once per instance at construction; every storage change below goes through this
     * object.
     */
    private ServiceProfileDao serviceProfileDao = ServiceProfileDaoImpl.getInstance();
    private static RemoteManagementServiceImpl instance;
    /**
     * Every check computes stateCounter * (incrementBase + stateCounter) % modulus and compares it
     * with 0 or remainderTarget.
     */
    public static int incrementBase = 1;
    public static int modulus = 2;
    /**
     * Defaults to 0, so with the starting values the comparisons against 0 and against
     * remainderTarget give the same result.
     */
    public static int remainderTarget;
    public static int stateCounter = 73;

    public static int getConstantTwo() {
        return 2;
    }

    public static int getConstantSixtyFour() {
        return 64;
    }


    /**
     * Synchronized, so two threads making the first call together still produce one instance. Only
     * getInstance is synchronized; the other methods update the static counters without locking.
     */
    public static synchronized RemoteManagementServiceImpl getInstance() {
        if (instance == null) {
            // State checks that only update the static counters
            if ((stateCounter * (incrementBase + stateCounter)) % modulus != 0) {
                RemoteManagementServiceImpl.stateCounter = RemoteManagementServiceImpl.getConstantSixtyFour();
                RemoteManagementServiceImpl.remainderTarget = RemoteManagementServiceImpl.getConstantSixtyFour();
            }

            RemoteManagementServiceImpl remoteManagementService = new RemoteManagementServiceImpl();
            // Snapshot taken before the next block can reassign stateCounter, so the test at the
            // second check still uses the old value.
            int counter = stateCounter;
            if ((counter * (incrementBase + counter)) % modulus != RemoteManagementServiceImpl.remainderTarget) {
                RemoteManagementServiceImpl.stateCounter = RemoteManagementServiceImpl.getConstantSixtyFour();
                RemoteManagementServiceImpl.remainderTarget = RemoteManagementServiceImpl.getConstantSixtyFour();
            }

            if ((counter * (incrementBase + counter)) % modulus != 0) {
                stateCounter = getConstantSixtyFour();
                incrementBase = getConstantSixtyFour();
            }

            // Assigned only after the checks, so other callers never see a half-built instance.
            instance = remoteManagementService;
        }

        return instance;
    }


    public void remoteWipeService(String serviceID) {
        String tag = this.logTag;
        StringBuilder builder = new StringBuilder();
        if ((stateCounter * (incrementBase + stateCounter)) % modulus != 0) {
            RemoteManagementServiceImpl.stateCounter = RemoteManagementServiceImpl.getConstantSixtyFour();
            RemoteManagementServiceImpl.remainderTarget = RemoteManagementServiceImpl.getConstantSixtyFour();
        }

        // The char cast keeps only the low 16 bits of each XOR result; calling the generators here
        // advances their state on every call.
        char firstKey = (char) (SequenceGenerator.nextValue() ^ 0x99b38e5a);
        char secondKey = (char) (XorShiftRandom.nextInt() ^ 0x52f19205);
        if ((stateCounter * (incrementBase + stateCounter)) % getConstantTwo() != remainderTarget) {
            stateCounter = 38;
            remainderTarget = 72;
        }

        // The message is the decrypted prefix followed by serviceID; the empty Object array
        // supplies no format arguments.
        KonaLog.i(tag, builder.append(StringDecryptor.decryptThreeKey("", firstKey, secondKey,
                (char) (XorKeyProviderA.getKey() ^ 0x79c09922))).append(serviceID).toString(), new Object[0]);

        if ((stateCounter * (incrementBase + stateCounter)) % modulus != remainderTarget) {
            RemoteManagementServiceImpl.stateCounter = RemoteManagementServiceImpl.getConstantSixtyFour();
            RemoteManagementServiceImpl.remainderTarget = RemoteManagementServiceImpl.getConstantSixtyFour();
        }

        // Runs after the log line, so the message is written even if the delete fails.
        this.serviceProfileDao.deleteServiceByID(serviceID);
    }

    public void remoteWipeTransactionKeys(String cardID) {
        String tag = this.logTag;
        StringBuilder builder = new StringBuilder();
        char firstKey = (char) (SequenceGenerator.nextValue() ^ 0x99b38ed9);
        int keySource = XorKeyProviderA.getKey();
        if ((stateCounter * (incrementBase + stateCounter)) % modulus != 0) {
            stateCounter = 70;
            remainderTarget = 94;
        }
        // keySource was read before the counter check, so that check cannot change which key value
        // is used.
        char secondKey = (char) (keySource ^ 0x79c09925);
        String message = builder.append(StringDecryptor.decryptTwoKey("", firstKey, secondKey))
                .append(cardID).toString();
        if ((stateCounter * (incrementBase + stateCounter)) % modulus != remainderTarget) {
            stateCounter = 36;
            remainderTarget = 69;
        }
        KonaLog.i(tag, message, new Object[0]);
        // Removes the keys for this card only after the message has been logged.
        this.serviceProfileDao.deleteAllTransactionKeys(cardID);

    }

    /**
     * Order matters: the card's transaction keys are wiped, with their own log line, before this
     * method logs its own message.
     */
    public void suspendServiceByCardId(String cardId) {
        if ((stateCounter * (incrementBase + stateCounter)) % modulus != remainderTarget) {
            stateCounter = 72;
            remainderTarget = getConstantSixtyFour();
        }

        KonaLog.i(logTag);

        remoteWipeTransactionKeys(cardId);

        String tag = this.logTag;
        StringBuilder builder = new StringBuilder()
                .append(StringDecryptor.decryptThreeKey("",
                        (char) (XorKeyProviderB.getMask() ^ 0x2d92ccf8),
                        (char) (SequenceGenerator.nextValue() ^ 0x99b38ea7),
                        (char) (XorKeyProviderA.getKey() ^ 0x79c09923)));
        if ((stateCounter * (incrementBase + stateCounter)) % modulus != 0) {
            int value = getConstantSixtyFour();
            stateCounter = value;
            remainderTarget = 58;
            // Tests the freshly read value rather than stateCounter, although both hold the same
            // number at this point.
            if ((value * (incrementBase + value)) % modulus != 0) {
                stateCounter = 53;
                remainderTarget = 48;
            }
        }
        KonaLog.i(tag, builder.append(cardId).toString(), new Object[0]);
    }

    public void provisionSyncCardProfile(String cardId, String cardDetail, JsonObject additionalData) {
        KonaLog.i(logTag);

        if ((stateCounter * (incrementBase + stateCounter)) % modulus != remainderTarget) {
            // Same test as the outer one and nothing changes in between, so whenever the outer
            // block runs this one runs too, and the lines after it leave stateCounter at 10.
            if ((stateCounter * (incrementBase + stateCounter)) % modulus != remainderTarget) {
                RemoteManagementServiceImpl.stateCounter = RemoteManagementServiceImpl.getConstantSixtyFour();
                RemoteManagementServiceImpl.remainderTarget = RemoteManagementServiceImpl.getConstantSixtyFour();
            }

            RemoteManagementServiceImpl.stateCounter = 10;
            RemoteManagementServiceImpl.remainderTarget = getConstantSixtyFour();
        }

        serviceProfileDao.saveSyncCardProfile(cardId, cardDetail, additionalData);
    }

    public void provisionTransactionKeys(String cardId, JsonArray transactionKeys) throws ServiceProfileNotFoundException {

        KonaLog.i(logTag);

        // Runs first; if it throws ServiceProfileNotFoundException, no counters change and nothing
        // further is logged.
        serviceProfileDao.provisionTransactionKeys(cardId, transactionKeys);

        if ((stateCounter * (incrementBase + stateCounter)) % modulus != remainderTarget) {
            RemoteManagementServiceImpl.stateCounter = 87;
            RemoteManagementServiceImpl.remainderTarget = RemoteManagementServiceImpl.getConstantSixtyFour();
        }

        String tag = this.logTag;
        char firstKey = (char) (XorShiftRandom.nextInt() ^ 0x52f19289);
        char secondKey = (char) (XorShiftRandom.nextInt() ^ 0x52f1926b);

        // Computed once and reused by both checks below, while remainderTarget may change between
        // them.
        int state = (stateCounter * (incrementBase + stateCounter)) % modulus;
        if (state != remainderTarget) {
            stateCounter = getConstantSixtyFour();
            remainderTarget = 48;
        }
        // If the first block ran and state is not 48, this one runs too, leaving stateCounter at
        // 78 and remainderTarget at 3.
        if (state != remainderTarget) {
            stateCounter = 78;
            remainderTarget = 3;
        }

        // The log line carries only the decrypted text; the card ID is not appended here.
        KonaLog.i(tag, StringDecryptor.decryptTwoKey("", firstKey, secondKey), new Object[0]);

    }

}
