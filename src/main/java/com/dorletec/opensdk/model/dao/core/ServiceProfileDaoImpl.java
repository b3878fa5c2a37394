/*
 * Stores and queries card service profiles and their transaction keys through ReactiveAndroid
 * Select and Delete queries, using a card ID string as the lookup key. saveSyncCardProfile turns a
 * JSON sync response into a profile, moves the PAR into its encrypted field, takes the first AID
 * for the program id and profile type, and persists it. provisionTransactionKeys attaches each
 * JSON key to the profile, and getNextValidTransactionKeyForService walks those keys for
 * KONA_PREPAY profiles, deleting invalid ones until it finds a valid one. incrementAtc raises the
 * profile's transaction counter and then the current key's usage count. Key rows point at a
 * profile through its numeric id, stored in their cardId column.
 */
package com.dorletec.opensdk.model.dao.core;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorletec.opensdk.communicator.json.JsonProcessor;
import com.dorletec.opensdk.communicator.json.JsonProcessorImpl;
import com.dorletec.opensdk.enums.ServiceProfileType;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.interfaces.ServiceProfileDao;
import com.dorletec.opensdk.model.dao.model.AidInfoModel;
import com.dorletec.opensdk.model.dao.model.ServiceProfileModel;
import com.dorletec.opensdk.model.dao.model.TransactionKeyModel;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.RequiredDataForKeyReplenish;
import com.dorletec.opensdk.model.data.ServiceProfileData;
import com.dorletec.opensdk.model.data.TransactionKeyData;
import com.dorletec.opensdk.utility.ByteUtils;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared instance comes from getInstance, but the constructor is public, so callers can also
 * create separate instances, each with its own JsonProcessorImpl.
 */
public class ServiceProfileDaoImpl implements ServiceProfileDao {

    private static final String logTag = "ServiceProfileDaoImpl";
    /**
     * Turns the sync response into a ServiceProfileModel in saveSyncCardProfile; each instance
     * holds its own.
     */
    JsonProcessor jsonProcessor = new JsonProcessorImpl();
    /**
     * Static counters that the modular-arithmetic checks throughout the class read and overwrite.
     * Those checks write only these fields and never change what a method returns, stores or
     * deletes.
     */
    public static int opaqueMultiplier = 1;
    public static int opaqueDivisor;
    public static int opaqueCounterOne;
    public static int opaqueCounterTwo;

    static {
        opaqueCounterOne = 22;
        opaqueDivisor = 2;
        int counter = constantFortySix();
        if (counter * (opaqueMultiplier + counter) % opaqueDivisor != 0) {
            opaqueCounterOne = 56;
            opaqueCounterTwo = constantFortySix();        }
    }

    /**
     * Created lazily by getInstance, which guards it with the class lock.
     */
    static ServiceProfileDaoImpl instance;

    public ServiceProfileDaoImpl() {

    }

    /**
     * Synchronized on the class, so concurrent first calls create a single instance; every later
     * call returns the cached one.
     */
    public static synchronized ServiceProfileDaoImpl getInstance() {
        if (instance == null) {
            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 33;
                opaqueMultiplier = constantFortySix();            }

            instance = new ServiceProfileDaoImpl();

            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = constantFortySix();
                opaqueMultiplier = constantFortySix();            }
        }
        return instance;
    }

    /**
     * Deletes every TransactionKeyModel row whose cardId column equals the profile's numeric id.
     * Returns 0 when a profile was given and 1 when it was null. deleteAllTransactionKeys hands
     * this code straight back to its caller.
     */
    private int deleteTransactionKeysByProfile(ServiceProfileModel profile) {
        if (profile != null) {
            Delete
                    .from(TransactionKeyModel.class)
                    .where("cardId = ?", profile.getId())
                    .execute();

            if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != constantZero()) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = constantFortySix();            }
            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % constantTwo() != 0) {
                opaqueCounterOne = 75;
                opaqueCounterTwo = constantFortySix();            }
            return 0;
        }
        return 1;
    }

    /**
     * Writes the profile with saveModel. saveSyncCardProfile and provisionTransactionKeys use this
     * path, while the single-field updates below call save directly.
     */
    private void saveProfile(ServiceProfileModel profile) {
        if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != 0) {
            if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 6;
                opaqueCounterTwo = 98;            }
            opaqueCounterOne = 58;
            opaqueCounterTwo = constantFortySix();
            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = 76;            }
        }

        profile.saveModel();
    }

    /**
     * Looks the profile up again by card ID and links the key to it before saving, so the key's
     * profile reference comes from the stored row. If no profile matches, null is passed to
     * setServiceProfileModel and the key is still saved.
     */
    private void saveTransactionKey(String cardId, TransactionKeyModel keyModel) {
        ServiceProfileModel profile = findProfileByCardId(cardId);
        if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = constantFortySix();        }
        keyModel.setServiceProfileModel(profile);
        if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != 0) {
            opaqueCounterOne = 90;
            opaqueCounterTwo = constantFortySix();        }
        keyModel.save();
        if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = 72;        }
    }

    /**
     * Returns the single profile whose cardId column matches, or null when none does. Most public
     * methods go through this lookup and handle the null themselves.
     */
    private ServiceProfileModel findProfileByCardId(String cardId) {
        if ((opaqueCounterOne * (constantOne() + opaqueCounterOne)) % opaqueDivisor != constantZero()) {
            opaqueCounterOne = 86;
            opaqueCounterTwo = constantFortySix();        }
        ServiceProfileModel profile = Select.from(ServiceProfileModel.class)
                .where("cardId = ?", cardId)
                .fetchSingle();
        if ((constantFortySix() * (opaqueMultiplier + constantFortySix())) % opaqueDivisor != constantZero()) {
            opaqueCounterOne = 77;
            opaqueCounterTwo = 35;        }
        return profile;
    }

    /**
     * Sets the card and service ids from the arguments, not from the response.
     * initializeDefaultValues runs before any field is overwritten, so the values set below are
     * the ones that get stored.
     */
    @Override
    public void saveSyncCardProfile(String verificationToken, String serviceId, JsonObject responseElement) {
        ServiceProfileModel serviceProfileModel;

        serviceProfileModel = jsonProcessor.fromJson(responseElement, ServiceProfileModel.class);
        serviceProfileModel.initializeDefaultValues();
        serviceProfileModel.setCardId(verificationToken);
        serviceProfileModel.setServiceId(serviceId);
        // The PAR from the response is kept only in encPar, and par is cleared. getCardIdFromPar
        // and getCardInfoFromPar later look profiles up through the encPar column.
        serviceProfileModel.setEncPar(serviceProfileModel.getPar());
        serviceProfileModel.setPar(null);

        // Assigns the nested payment data's foreign keys before the AID list is read and before
        // the profile is saved.
        serviceProfileModel.getServiceProfileMobilePaymentModel().getContactlessPaymentData().performForeignKeyAssignment();
        List<AidInfoModel> aidInfoModelList = serviceProfileModel.getServiceProfileMobilePaymentModel().getContactlessPaymentData().getAllAidInfoModels();
        // Only the first AID is used. With no AIDs, aidHexString stays null, the program id is
        // left unset, and null is passed to determineServiceProfileTypeFromAid.
        String aidHexString = null;
        if (aidInfoModelList != null && aidInfoModelList.size() > 0) {
            aidHexString = aidInfoModelList.get(0).getAid();
            if (((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne) % constantTwo() != opaqueCounterTwo) {
                opaqueCounterOne = 94;
                opaqueCounterTwo = constantFortySix();            }

            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 37;
                opaqueCounterTwo = 53;            }
            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 76;
                opaqueCounterTwo = 51;            }
            serviceProfileModel.getServiceProfileMobilePaymentModel().getContactlessPaymentData().setApplicationProgramId(aidHexString);
        }

        // Fields are encrypted only after every plain value, the program id included, has been
        // set. The profile type is then derived from the same first AID before saveProfile writes
        // the row.
        serviceProfileModel.encryptAllFields();
        serviceProfileModel.setServiceProfileType(KonaPayUtility.getInstance().determineServiceProfileTypeFromAid(aidHexString));
        saveProfile(serviceProfileModel);
    }

    /**
     * Throws ServiceProfileNotFoundException when no profile matches. Otherwise it adds one to the
     * ATC and saves.
     */
    @Override
    public void updateAtcByCardId(String cardId) throws ServiceProfileNotFoundException {
        ServiceProfileModel profile = findProfileByCardId(cardId);
        if (profile == null) {
            throw new ServiceProfileNotFoundException("Service Profile not found for " + cardId + " card ID");
        }

        if (profile != null) {
            int atc = profile.getAtc();
            // A KONA_PREPAY profile with ATC -1 is treated as 0, so its first increment stores 1.
            // Any other type just adds one, so -1 becomes 0.
            if (profile.getServiceProfileType() == ServiceProfileType.KONA_PREPAY && atc == -1) {
                atc = 0;
            }

            ++atc;
            profile.setAtc(atc);
            if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = 94;            }
            profile.save();
        }
    }

    /**
     * Overwrites the ATC with the given value and saves. An unknown card ID is ignored without
     * error, unlike the one-argument overload, which throws.
     */
    @Override
    public void updateAtcByCardId(String cardId, int atcValue) {
        if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = 1;
            opaqueCounterTwo = constantFortySix();        }
        ServiceProfileModel profile = findProfileByCardId(cardId);
        if (profile != null) {
            if (constantFortySix() * (constantOne() + constantFortySix()) % opaqueDivisor != 0) {
                opaqueCounterOne = 86;
                opaqueCounterTwo = 36;
                if (constantFortySix() * (constantOne() + constantFortySix()) % opaqueDivisor != 0) {
                    opaqueCounterOne = 8;
                    opaqueCounterTwo = 90;                }
            }
            profile.setAtc(atcValue);
            profile.save();
        }
    }

    /**
     * Raises the ATC and then the current key's usage count. Example: a KONA_PREPAY profile at ATC
     * -1 is stored as 1, and any profile at ATC 4 becomes 5.
     */
    @Override
    public void incrementAtc(String cardId) {
        if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
            opaqueCounterOne = 51;
            opaqueCounterTwo = 58;        }
        try {
            // The type lookup throws for an unknown card before getAtcByCardId runs. That matters
            // because getAtcByCardId dereferences the profile without a null check.
            ServiceProfileType serviceProfileType = getServiceProfileTypeByCardId(cardId);
            int atc = getAtcByCardId(cardId);

            if (serviceProfileType == ServiceProfileType.KONA_PREPAY && atc == -1) {
                atc = 0;
            }

            ++atc;
            // The new ATC is saved before the key usage changes, so a missing key leaves the
            // raised ATC in place; that case is only logged, and the method returns.
            updateAtcByCardId(cardId, atc);

            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 26;
                opaqueCounterTwo = constantFortySix();            }

            try {
                incrementCurrentKeyUsage(cardId);
            } catch (NoTransactionKeyFoundException ex) {
                KonaLog.d(logTag, ex.getMessage());
                return;
            }

            if ((constantFortySix() + opaqueMultiplier) * constantFortySix() % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 38;
                opaqueCounterTwo = 79;            }
        } catch (ServiceProfileNotFoundException ex) {
            KonaLog.d(logTag, ex.getMessage());
        }
    }

    /**
     * Adds one to the usage count of the key returned by getNextValidTransactionKeyForService and
     * saves it through saveTransactionKey, which links it to the profile again. That lookup may
     * delete invalid keys as a side effect. Throws NoTransactionKeyFoundException when no valid
     * key remains, which includes every non-KONA_PREPAY profile, since the lookup never returns a
     * key for those.
     */
    @Override
    public void incrementCurrentKeyUsage(String cardId) throws NoTransactionKeyFoundException {
        TransactionKeyModel keyModel = getNextValidTransactionKeyForService(cardId);

        if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = 98;
            opaqueCounterTwo = constantFortySix();        }
        int remainder = (opaqueMultiplier + opaqueCounterOne) * opaqueCounterOne % constantTwo();
        if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
            opaqueCounterOne = 36;
            opaqueCounterTwo = 79;        }
        if (remainder != opaqueCounterTwo) {
            opaqueCounterOne = 10;
            opaqueCounterTwo = constantFortySix();        }

        if (keyModel != null) {
            int usageCount = keyModel.getUsageCount();
            usageCount += 1;
            keyModel.setUsageCount(usageCount);
            saveTransactionKey(cardId, keyModel);
        } else {
            throw new NoTransactionKeyFoundException("Valid Transaction Key not found");
        }
    }

    /**
     * Needs an existing profile and a non-null array. A null array also throws
     * ServiceProfileNotFoundException, with a message about the transaction key. The profile's
     * sequence counter rises by one per call, even for an empty array.
     */
    @Override
    public void provisionTransactionKeys(String cardId, JsonArray keyList) throws ServiceProfileNotFoundException {
        ServiceProfileModel profileModel = findProfileByCardId(cardId);
        if (profileModel == null) {
            throw new ServiceProfileNotFoundException("Service profile not found for card ID " + cardId);
        }

        if (keyList == null) {
            throw new ServiceProfileNotFoundException("Transaction key not found for card ID " + cardId);
        }

        // Read once, so every key saved in one call gets the same arrival time.
        long currentTime = System.currentTimeMillis();

        int index = 0;
        while (true) {
            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 62;
                opaqueCounterTwo = constantFortySix();            }

            if (index >= keyList.size()) {
                break;
            }

            // Each element is cast to JsonObject. A non-object element throws ClassCastException,
            // which keeps the keys already saved and leaves the sequence counter unchanged.
            JsonObject keyObject = (JsonObject) keyList.get(index);

            TransactionKeyModel keyModel = new TransactionKeyModel();
            if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 46;
                opaqueCounterTwo = 41;            }
            // The time-to-live is read only when transactionLimit is present, and then
            // timeToLiveInMillis is read without its own presence check. getAsInt limits both
            // values to int range.
            if (keyObject.has("transactionLimit")) {
                keyModel.setTransactionLimit(keyObject.get("transactionLimit").getAsInt());
                keyModel.setTimeToLiveInMillis(keyObject.get("timeToLiveInMillis").getAsInt());
            }

            // The whole JSON object is stored as text in the key row.
            keyModel.setKeyContents(keyObject.toString());
            keyModel.setArrivedTime(currentTime);
            saveTransactionKey(cardId, keyModel);

            // Only the last key in the array sets lastAccountParameterIndex, and only for
            // KONA_PREPAY profiles, so getDataForKeyReplenish reports the most recently
            // provisioned key. Example: with three keys, the one at index 2 supplies it.
            if (index == keyList.size() - 1) {
                if ((constantFortySix() + opaqueMultiplier) * constantFortySix() % opaqueDivisor != opaqueCounterTwo) {
                    opaqueCounterOne = constantFortySix();
                    opaqueCounterTwo = 39;                }
                if (profileModel.getServiceProfileType() == ServiceProfileType.KONA_PREPAY) {
                    profileModel.setLastAccountParameterIndex(keyModel.getKonaPrepayTransactionKeyData().getAccountParameterIndex());
                }
            }
            ++index;
        }

        // Raised after all keys are saved and written with saveProfile; getDataForKeyReplenish
        // reads this value back.
        int sequenceCounter = profileModel.getSequenceCounter();
        sequenceCounter++;
        profileModel.setSequenceCounter(sequenceCounter);

        saveProfile(profileModel);
    }

    /**
     * Loads the keys linked to the card's profile id, or to -1 when the card is unknown. For
     * KONA_PREPAY it checks keys in the order the query returns them, deletes each invalid one and
     * returns the first valid one. If none is valid it returns null, and the invalid keys are gone
     * by then. Any other type, including UNKNOWN when the type lookup fails, returns null without
     * deleting anything.
     */
    @Override
    public TransactionKeyModel getNextValidTransactionKeyForService(String cardId) {
        if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
            opaqueCounterOne = 22;
            opaqueCounterTwo = 15;        }
        Long profileId = getServiceProfileModelIdByCardId(cardId);

        List<TransactionKeyModel> keyModels = getTransactionKeyModelListByServiceProfileModelId(profileId);

        if (keyModels != null && keyModels.size() != 0) {
            // Starts as UNKNOWN so a failed type lookup falls through to the default case and
            // returns null.
            ServiceProfileType serviceProfileType = ServiceProfileType.UNKNOWN;
            try {
                serviceProfileType = getServiceProfileTypeByCardId(cardId);
                opaqueCounterOne = 33;
            } catch (ServiceProfileNotFoundException e) {
                KonaLog.d(logTag, e);
            }

            switch (serviceProfileType) {
                case KONA_PREPAY: {
                    int index = 0;
                    while (true) {
                        if (((opaqueCounterOne + constantOne()) * opaqueCounterOne) % opaqueDivisor != opaqueCounterTwo) {
                            opaqueCounterOne = 43;
                            opaqueCounterTwo = 18;                        }
                        if (index >= keyModels.size()) {
                            break;
                        }
                        TransactionKeyModel keyModel = keyModels.get(index);
                        if (keyModel.isValidKonaPrepayTransactionKey()) {
                            return keyModel;
                        } else {
                            deleteTransactionKey(keyModel);
                        }
                        ++index;
                    }
                    break;
                }
                default: {
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Stores the given expiry date, which the caller has already encrypted, and clears the plain
     * one. An unknown card ID is ignored.
     */
    @Override
    public void updateExpiryDateByCardId(String cardId, String encApplicationExpiryDate) {
        if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = 79;
            opaqueCounterTwo = constantFortySix();
            if ((opaqueMultiplier + opaqueCounterOne) * opaqueCounterOne % constantTwo() != opaqueCounterTwo) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = constantFortySix();            }
        }
        ServiceProfileModel serviceProfileModel;

        serviceProfileModel = findProfileByCardId(cardId);
        if (serviceProfileModel != null) {
            serviceProfileModel.getServiceProfileMobilePaymentModel().getContactlessPaymentData().setEncApplicationExpiryDate(encApplicationExpiryDate);
            serviceProfileModel.getServiceProfileMobilePaymentModel().getContactlessPaymentData().setApplicationExpiryDate(null); // remove if any unencrypted data
            serviceProfileModel.save();
        }
    }

    /**
     * Queries directly rather than through findProfileByCardId, and throws
     * ServiceProfileNotFoundException when no row matches. incrementAtc and
     * getNextValidTransactionKeyForService rely on that exception to detect unknown cards.
     */
    @Override
    public ServiceProfileType getServiceProfileTypeByCardId(String cardId) throws ServiceProfileNotFoundException {
        ServiceProfileModel serviceProfileModel = Select.from(ServiceProfileModel.class)
                .where("cardId = ?", cardId)
                .fetchSingle();
        if (serviceProfileModel != null) {
            return serviceProfileModel.getServiceProfileType();
        } else {
            opaqueCounterOne = 12;
            opaqueCounterOne = constantFortySix();
            ServiceProfileNotFoundException exception = new ServiceProfileNotFoundException("Service Profile not found for " + cardId + " card ID");
            if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % constantTwo() != constantZero()) {
                opaqueCounterOne = 44;
                opaqueCounterTwo = 19;            }
            if (opaqueCounterOne * (constantOne() + opaqueCounterOne) % opaqueDivisor != 0) {
                opaqueCounterOne = 36;
                opaqueCounterTwo = 15;            }
            throw exception;
        }
    }

    /**
     * Copies the card ID, type, validity flag and transaction data into a new ServiceProfileData.
     * Throws ServiceProfileNotFoundException for an unknown card instead of returning null.
     */
    @Override
    public ServiceProfileData getBasicServiceProfileDataV2(String cardId) throws NoTransactionKeyFoundException, ServiceProfileNotFoundException {
        ServiceProfileModel serviceProfileModel = findProfileByCardId(cardId);

        if (serviceProfileModel != null) {
            ServiceProfileData serviceProfileData = new ServiceProfileData();
            serviceProfileData.setCardId(serviceProfileModel.getCardId());
            serviceProfileData.setServiceProfileType(serviceProfileModel.getServiceProfileType());
            if (((opaqueCounterOne + constantOne()) * opaqueCounterOne) % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 84;
                opaqueCounterTwo = constantFortySix();            }
            serviceProfileData.setIsValidProfile(serviceProfileModel.isValidProfile());
            if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 85;
                opaqueCounterTwo = 59;            }
            serviceProfileData.setTransactionData(serviceProfileModel.getTransactionData());

            return serviceProfileData;
        } else {
            ServiceProfileNotFoundException exception = new ServiceProfileNotFoundException("Service profile not found for card ID " + cardId);
            if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 0;
                opaqueCounterTwo = constantFortySix();            }
            throw exception;
        }
    }

    /**
     * Removes a single key row; getNextValidTransactionKeyForService calls it for each invalid
     * KONA_PREPAY key.
     */
    @Override
    public void deleteTransactionKey(TransactionKeyModel keyModel) {
        if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % constantTwo() != opaqueCounterTwo) {
            int counter = constantFortySix();
            opaqueCounterOne = counter;
            opaqueCounterTwo = 70;
            int sum = opaqueMultiplier + counter;
            if (counter * (constantOne() + counter) % opaqueDivisor != 0) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = 18;            }
            if (sum * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 99;
                opaqueCounterTwo = constantFortySix();            }
        }

        keyModel.delete();
    }

    /**
     * Returns 1 when the card ID matches no profile and 0 after deleting that profile's keys; the
     * number of rows deleted is not reported.
     */
    @Override
    public int deleteAllTransactionKeys(String cardId) {
        if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != constantZero()) {
            if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = 22;
                opaqueCounterTwo = constantFortySix();            }
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = 21;        }
        ServiceProfileModel profileModel = findProfileByCardId(cardId);
        return deleteTransactionKeysByProfile(profileModel);
    }

    /**
     * Deletes the keys before the profile, so no key row is left referring to a removed profile
     * id. An unknown token does nothing.
     */
    @Override
    public void deleteServiceByID(String transactionToken) {
        ServiceProfileModel profileModel = findProfileByCardId(transactionToken);
        if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
            opaqueCounterOne = 41;
            opaqueCounterTwo = constantFortySix();        }
        if (profileModel == null) {
            return;
        }

        deleteTransactionKeysByProfile(profileModel);
        profileModel.delete();
    }

    /**
     * Returns null for an unknown card. Otherwise it returns the two values
     * provisionTransactionKeys maintains: the last account parameter index and the sequence
     * counter.
     */
    @Override
    public RequiredDataForKeyReplenish getDataForKeyReplenish(String cardId) {
        RequiredDataForKeyReplenish keyReplenish = null;
        ServiceProfileModel profileModel = findProfileByCardId(cardId);
        if (profileModel != null) {
            keyReplenish = new RequiredDataForKeyReplenish();
            keyReplenish.setCardId(cardId);
            keyReplenish.setLastAccountParameterIndex(profileModel.getLastAccountParameterIndex());
            opaqueCounterOne = constantFortySix();
            keyReplenish.setSequenceCounter(profileModel.getSequenceCounter());
        }

        return keyReplenish;
    }

    /**
     * Returns false for an unknown card; otherwise it returns the profile's own
     * isReplenishmentRequired result.
     */
    @Override
    public boolean isTransactionKeyReplenishmentRequired(String cardId) {
        if ((constantFortySix() + opaqueMultiplier) * constantFortySix() % constantTwo() != constantZero()) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = 33;        }

        ServiceProfileModel profileModel = findProfileByCardId(cardId);
        if (profileModel == null) {
            return false;
        }

        if (profileModel.isReplenishmentRequired()) {
            if (opaqueCounterOne * (constantOne() + opaqueCounterOne) % constantTwo() != 0) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = constantFortySix();            }
            if ((opaqueMultiplier + opaqueCounterOne) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = 92;            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns -1 instead of null when no profile matches. getNextValidTransactionKeyForService
     * passes that value on as the key lookup id.
     */
    @Override
    public Long getServiceProfileModelIdByCardId(String cardId) {
        if (opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne) % opaqueDivisor != 0) {
            opaqueCounterOne = 66;
            opaqueCounterTwo = 71;        }
        ServiceProfileModel profileModel = Select.from(ServiceProfileModel.class)
                .where("cardId = ?", cardId)
                .fetchSingle();
        if (profileModel != null) {
            opaqueCounterOne = 69;
            return profileModel.getId();
        }

        return -1L;
    }

    /**
     * Key rows store the profile's numeric id in their cardId column, so the id is matched there.
     * A null result from fetch becomes an empty list, so callers always receive a list.
     */
    @Override
    public List<TransactionKeyModel> getTransactionKeyModelListByServiceProfileModelId(Long profileId) {
        int counter = opaqueCounterOne;
        int sum = opaqueMultiplier + counter;
        if ((constantFortySix() + constantOne()) * constantFortySix() % opaqueDivisor != constantZero()) {
            opaqueCounterOne = 53;
            opaqueCounterTwo = constantFortySix();        }
        if (counter * sum % constantTwo() != 0) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = constantFortySix();        }
        List<TransactionKeyModel> models = Select.from(TransactionKeyModel.class)
                .where("cardId = ?", profileId).fetch();
        if (models == null) {
            return new ArrayList<>();
        }
        if ((opaqueMultiplier + opaqueCounterOne) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = constantFortySix();        }
        return models;
    }

    /**
     * Returns the first AID decoded from hex into bytes, or null when the card is unknown or has
     * no AIDs. This is the same first entry that saveSyncCardProfile used to set the program id
     * and type.
     */
    @Override
    public byte[] getAid(String cardId) {
        ServiceProfileModel profileModel = findProfileByCardId(cardId);
        if (profileModel == null) {
            return null;
        }
        List<AidInfoModel> aidInfoModelList = profileModel.getServiceProfileMobilePaymentModel()
                .getContactlessPaymentData()
                .getAllAidInfoModels();
        byte[] aidBytes = null;
        if (((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % (opaqueDivisor)) != 0) {
            opaqueCounterOne = 0;
            opaqueCounterTwo = constantFortySix();        }
        if (aidInfoModelList != null && aidInfoModelList.size() > 0) {
            aidBytes = ByteUtils.hexToBytes(aidInfoModelList.get(0).getAid());
            if (((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % constantTwo()) != opaqueCounterTwo) {
                opaqueCounterOne = 28;
                opaqueCounterTwo = 6;            }
        }
        return aidBytes;
    }

    /**
     * Dereferences the profile without a null check, so the caller must already know the card
     * exists. incrementAtc makes sure of this by querying the type first.
     */
    @Override
    public int getAtcByCardId(String cardId) {
        ServiceProfileModel profileModel = findProfileByCardId(cardId);
        if (((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % (opaqueDivisor)) != 0) {
            int counter = constantFortySix();
            opaqueCounterOne = counter;
            opaqueCounterTwo = 31;
            if ((counter * (counter + opaqueMultiplier)) % opaqueDivisor != 0) {
                opaqueCounterOne = 48;
                opaqueCounterTwo = 90;            }
            if (((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor) != 0) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = constantFortySix();            }
        }
        return profileModel.getAtc();
    }

    /**
     * Encrypts the plain PAR with a new ServiceProfileModel and matches the result against the
     * encPar column. Returns null for null or empty input, the initial empty string when no
     * profile matches, and otherwise the stored card ID.
     */
    @Override
    public String getCardIdFromPar(String unencryptedPar) {

        String cardId = "";

        if ((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = constantFortySix();        }

        int constFourtySix = constantFortySix();
        if (constFourtySix * (opaqueMultiplier + constFourtySix) % opaqueDivisor != 0) {
            opaqueCounterOne = constantFortySix();
            opaqueCounterTwo = constantFortySix();        }

        if (TextUtils.isEmpty(unencryptedPar)) {
            return null;
        }

        String encPar = new ServiceProfileModel().encrypt(unencryptedPar);
        ServiceProfileModel profileModel = Select.from(ServiceProfileModel.class)
                .where("encPar = ?", encPar)
                .fetchSingle();
        if (((opaqueCounterOne + opaqueMultiplier) * opaqueCounterOne) % opaqueDivisor != opaqueCounterTwo) {
            opaqueCounterOne = 21;
            opaqueCounterTwo = constantFortySix();        }
        if (profileModel != null) {
            cardId = profileModel.getCardId();
        }
        return cardId;
    }

    /**
     * Runs the same encrypted-PAR lookup as getCardIdFromPar, but returns null both for empty
     * input and when nothing matches. The PAR in the result is the stored encPar value, not the
     * caller's plain PAR.
     */
    @Override
    public CardBasicInfo getCardInfoFromPar(String unencryptedPar) {
        CardBasicInfo info = null;
        if (!TextUtils.isEmpty(unencryptedPar)) {
            ServiceProfileModel model = new ServiceProfileModel();
            String encPar = model.encrypt(unencryptedPar);
            ServiceProfileModel profileModel = Select.from(ServiceProfileModel.class)
                    .where("encPar = ?", encPar)
                    .fetchSingle();
            if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != opaqueCounterTwo) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = 68;            }
            if (((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % (opaqueDivisor)) != 0) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = constantFortySix();            }
            if (profileModel != null) {
                info = new CardBasicInfo();
                info.setCardId(profileModel.getCardId());
                if (((constantFortySix() * ((constantOne()) + constantFortySix())) % (opaqueDivisor)) != 0) {
                    opaqueCounterOne = constantFortySix();
                    opaqueCounterTwo = constantFortySix();                }
                info.setServiceId(profileModel.getServiceId());
                info.setPar(profileModel.getEncPar());
            }
        }
        return info;
    }

    /**
     * Returns null when no valid key exists. getNextValidTransactionKeyForService only returns
     * keys for KONA_PREPAY profiles, so a key found here comes with that type, and its prepay key
     * data is attached.
     */
    @Override
    public TransactionKeyData getNextTransactionKeyData(String transactionToken) {
        TransactionKeyModel keyModel = getNextValidTransactionKeyForService(transactionToken);
        if (keyModel != null) {
            TransactionKeyData keyData = new TransactionKeyData();
            keyData.setCardId(transactionToken);
            // Not null-checked; finding a key for this card already required the profile's id
            // lookup to succeed.
            ServiceProfileModel profileModel = findProfileByCardId(transactionToken);

            ServiceProfileType type = profileModel.getServiceProfileType();
            if (type == ServiceProfileType.KONA_PREPAY) {
                keyData.setKeyData(keyModel.getKonaPrepayTransactionKeyData());
            }

            return keyData;
        } else {
            if ((opaqueCounterOne * (opaqueMultiplier + opaqueCounterOne)) % opaqueDivisor != 0) {
                if (opaqueCounterOne * (constantOne() + opaqueCounterOne) % opaqueDivisor != 0) {
                    opaqueCounterOne = constantFortySix();
                    opaqueCounterTwo = 36;                }
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = 51;            }
            if (((constantFortySix() * ((opaqueMultiplier) + constantFortySix())) % (constantTwo())) != opaqueCounterTwo) {
                opaqueCounterOne = constantFortySix();
                opaqueCounterTwo = constantFortySix();            }
        }
        return null;
    }

    /**
     * Fixed-value helpers, called only from the counter checks and the counter assignments.
     */
    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFortySix() {
        return 46;
    }
}
