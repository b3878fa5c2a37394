/*
 * Turns downloaded card data into a provisioned card and reports its basic identity.
 * saveCardProfile parses the profile JSON, pulls out a nested object and two string fields, and
 * passes them to the RemoteManagementServiceImpl singleton for provisioning. When present, it also
 * passes a transaction-key array. The class is a lazily built singleton. Its public static
 * counters (checkCounter, checkState, checkOffset, checkDivisor) are tested and rewritten in
 * several places but never change what saveCardProfile returns.
 */
package com.dorletec.opensdk.service.factory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderC;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.opensdk.exceptions.RequiredDataNotPresentException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.CardDownloadData;
import com.dorletec.opensdk.utility.KonaLog;

public class ServiceActivationServiceImpl {
	
    public static int checkState;
    private static ServiceActivationServiceImpl instance;
    public static int checkCounter = 46;
    /**
     * Each of these four strings is computed once per instance, when getInstance runs the
     * constructor.
     */
    private final String firstKeyPart = StringDecryptor.decryptPair("",
            (char) (XorKeyProviderB.getKey() ^ 0x2d92cc1a),
            (char) (XorShiftRandom.getKey() ^ 0x52f1926b));
    private final String secondKeyPart = StringDecryptor.decryptPair("",
            (char) (XorKeyProviderA.getKey() ^ 0x79c09953),
            (char) (XorKeyProviderA.getKey() ^ 0x79c0992e));
    public static int checkOffset = 1;
    private final String thirdKeyPart = StringDecryptor.decryptTriple("",
            (char) (XorShiftRandom.getKey() ^ 0x52f19203),
            (char) (XorKeyProviderA.getKey() ^ 0x79c0993d),
            (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb1));
    private final String fourthKeyPart = StringDecryptor.decryptTriple("",
            (char) (XorKeyProviderC.getKey() ^ 0x99b38ee2),
            (char) (XorKeyProviderA.getKey() ^ 0x79c09984),
            (char) (XorKeyProviderC.getKey() ^ 0x99b38e73));

    /**
     * getInstance needs this to return 0, so that its division throws and reaches the catch block.
     */
    public static int getZero() {
        return 0;
    }

    /**
     * The method is synchronized, so concurrent first callers cannot build two instances, and
     * every later call returns the stored one.
     */
    public static synchronized ServiceActivationServiceImpl getInstance() {
        if (instance == null) {
            try {
                // Division by zero always throws, so the instance is created in the catch block
                int quotient = 1 / getZero();
            } catch (Exception e) {

                ServiceActivationServiceImpl serviceActivationServiceImpl = new ServiceActivationServiceImpl();
                // With the static defaults checkCounter 46 and checkOffset 1, the test computes 47
                // * 46 = 2162, and 2162 % 2 = 0, which equals checkState 0, so nothing is
                // rewritten. A product n * (n + 1) of consecutive ints is even even after
                // overflow, so while getTwo returns 2 and checkState stays 0, this branch is
                // skipped.
                if ((checkCounter + checkOffset) * checkCounter % getTwo() != checkState) {
                    checkCounter = 88;
                    checkState = getSeven();
                }
                instance = serviceActivationServiceImpl;
				// This is the same consecutive-product test as above, now against checkDivisor. It
				// stays false while checkDivisor is 2.
				if (checkCounter * (checkOffset + checkCounter) % checkDivisor != 0) {
                    checkCounter = 84;
                    checkState = 2;
                }
            }
        }
        return instance;
    }

    /**
     * This is declared before the static block, so it already holds 2 when that block runs.
     */
    public static int checkDivisor = 2;

    // Integrity counter bookkeeping
    static {
        // At class load, (7 + 1) * 7 = 56 and 56 % 2 = 0, which equals getZero(), so the whole
        // block is skipped. The fields therefore keep their declared values: 46, 1, 0 and 2.
        if ((getSeven() + checkOffset) * getSeven() % checkDivisor != getZero()) {
            int counter = checkCounter;
            if (counter * (checkOffset + counter) % checkDivisor != 0) {
                checkCounter = getSeven();
                checkState = 67;
            }
            checkCounter = getSeven();
            int state = checkState = getSeven();
            int current = checkCounter;
            if ((checkOffset + current) * current % checkDivisor != state) {
                checkCounter = 19;
                checkState = getSeven();
            }
        }
    }

    /**
     * The profile string must be valid JSON that contains the nested object. Otherwise a
     * RequiredDataNotPresentException is thrown, and nothing is provisioned.
     */
    public CardBasicInfo saveCardProfile(CardDownloadData cardDownloadData) {

        JsonObject cardProfile = null;
        try {
            cardProfile = new JsonParser().parse(cardDownloadData.getCardProfile()).getAsJsonObject();
        } catch (Exception e) {
            StringDecryptor.decryptPair("",
                    (char)(XorKeyProviderB.getKey() ^ 0x2d92cc0f),
                    (char)(XorShiftRandom.getKey() ^ 0x52f19260));
			
			if ((checkCounter + checkOffset) * checkCounter % checkDivisor != checkState) {
                checkCounter = getSeven();
                checkState = getSeven();
            }

            KonaLog.e(logTag, StringDecryptor.decryptPair("",
                    (char)(XorKeyProviderB.getKey() ^ 0x2d92ccef),
                    (char)(XorShiftRandom.getKey() ^ 0x52f1926b))+ e.getMessage());
        }

        JsonObject cardProfileJson = null;
        // A parsed profile that lacks the expected key is reported with a different message from
        // an unparsable one, but both paths end in RequiredDataNotPresentException.
        if (cardProfile != null) {
            if (cardProfile.has(StringDecryptor.decryptPair("",
                    (char)(XorShiftRandom.getKey() ^ 0x52f19270),
                    (char)(XorShiftRandom.getKey() ^ 0x52f19261)))) {
                cardProfileJson = cardProfile.get(StringDecryptor.decryptTriple("",
                        (char)(XorShiftRandom.getKey() ^ 0x52f19249),
                        (char)(XorShiftRandom.getKey() ^ 0x52f192a7),
                        (char)(XorShiftRandom.getKey() ^ 0x52f1926f))).getAsJsonObject();
            } else {
                RequiredDataNotPresentException missingData = new RequiredDataNotPresentException(StringDecryptor.decryptTriple("",
                        (char)(XorShiftRandom.getKey() ^ 0x52f192f4),
                        (char)(XorKeyProviderC.getKey() ^ 0x99b38ee5),
                        (char)(XorKeyProviderB.getKey() ^ 0x2d92ccb7)));
                // This test does not change anything, because the exception is thrown right after
                // it either way.
                if ((checkCounter + checkOffset) * checkCounter % checkDivisor != checkState) {
                    checkCounter = getSeven();
                    checkState = getSeven();
                }
                throw missingData;
            }
        } else {

            StringDecryptor.decryptPair("",
                    (char)(XorKeyProviderC.getKey() ^ 0x99b38e9a),
                    (char)(XorKeyProviderB.getKey() ^ 0x2d92ccb1));
            KonaLog.e(logTag, StringDecryptor.decryptPair("",
                    (char)(XorKeyProviderA.getKey() ^ 0x79c09943),
                    (char)(XorKeyProviderC.getKey() ^ 0x99b38e71)));
            throw new RequiredDataNotPresentException(StringDecryptor.decryptTriple("",
                    (char)(XorKeyProviderC.getKey() ^ 0x99b38e1d),
                    (char)(XorKeyProviderB.getKey() ^ 0x2d92cc27),
                    (char)(XorKeyProviderA.getKey() ^ 0x79c09926)));
        }
		
		// (c + 1) * c is even for any int c, so this branch is skipped while checkDivisor is 2 and
		// checkState is 0.
		if ((checkCounter + getOne()) * checkCounter % checkDivisor != checkState) {
            checkCounter = getSeven();
            checkState = 75;
        }

        int seven = getSeven();
        // 7 * 8 = 56, and 56 % 2 = 0, so this branch does not run while checkDivisor is 2.
        if (seven * (getOne() + seven) % checkDivisor != 0) {
            checkCounter = getSeven();
            checkState = 57;
        }

        String cardId = cardProfileJson.get(StringDecryptor.decryptPair("",
                (char)(XorShiftRandom.getKey() ^ 0x52f19201),
                (char)(XorShiftRandom.getKey() ^ 0x52f19260))).getAsString();
        String par = cardProfileJson.get(StringDecryptor.decryptTriple("",
                (char)(XorShiftRandom.getKey() ^ 0x52f19289),
                (char)(XorKeyProviderC.getKey() ^ 0x99b38ede),
                (char)(XorKeyProviderA.getKey() ^ 0x79c09922))).getAsString();
        // The card profile is provisioned before the transaction keys, so provisionTransactionKeys
        // can find the card under cardId.
        RemoteManagementServiceImpl remoteManagementServiceImpl = RemoteManagementServiceImpl.getInstance();
        remoteManagementServiceImpl.provisionSyncCardProfile (cardId, cardDownloadData.getServiceId(), cardProfileJson);

        // Transaction keys are optional: the key must be present, and its value must not be JSON
        // null.
        if (cardProfile.has(StringDecryptor.decryptTriple("",
                (char)(XorKeyProviderB.getKey() ^ 0x2d92cc59),
                (char)(XorKeyProviderC.getKey() ^ 0x99b38e87),
                (char)(XorKeyProviderB.getKey() ^ 0x2d92ccb4)))
                && !cardProfile.get(StringDecryptor.decryptPair("",
                (char)(XorKeyProviderB.getKey() ^ 0x2d92cc49),
                (char)(XorKeyProviderC.getKey() ^ 0x99b38e74))).isJsonNull()) {
            JsonArray transactionKeys = cardProfile.get(StringDecryptor.decryptTriple("",
                    (char)(XorKeyProviderC.getKey() ^ 0x99b38e6d),
                    (char)(XorKeyProviderC.getKey() ^ 0x99b38e3e),
                    (char)(XorKeyProviderA.getKey() ^ 0x79c09920))).getAsJsonArray();
            try {
                remoteManagementServiceImpl.provisionTransactionKeys(cardId, transactionKeys);
            } catch (ServiceProfileNotFoundException e) {
                KonaLog.e(logTag, e.getMessage());
            }

        }

        // The returned info echoes cardId and par from the profile, plus the serviceId from the
        // download data.
        CardBasicInfo cardBasicInfo = new CardBasicInfo();
        cardBasicInfo.setCardId(cardId);
        cardBasicInfo.setPar(par);
        cardBasicInfo.setServiceId(cardDownloadData.getServiceId());

        return cardBasicInfo;
    }

    /**
     * logTag is the tag passed to every KonaLog.e call in this class.
     */
    private static final String logTag = "";

    /**
     * Together with getSeven and getOne, this returns a fixed value used only in the counter
     * tests.
     */
    public static int getTwo() {
        return 2;
    }

    public static int getSeven() {
        return 7;
    }

    public static int getOne() {
        return 1;
    }
}
