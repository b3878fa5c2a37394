/*
 * Declares persistence operations for card service profiles, most of them keyed by a card id
 * string. They cover lookups from a PAR value to a card id or card data, reads of profile type and
 * data, transaction key provisioning, use, replenishment checks and deletion, and ATC and expiry
 * updates. Several methods declare the checked ServiceProfileNotFoundException or
 * NoTransactionKeyFoundException, so callers must handle a card with no profile or no usable key.
 */
package com.dorletec.opensdk.model.dao.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorletec.opensdk.enums.ServiceProfileType;
import com.dorletec.opensdk.exceptions.NoTransactionKeyFoundException;
import com.dorletec.opensdk.exceptions.ServiceProfileNotFoundException;
import com.dorletec.opensdk.model.dao.model.TransactionKeyModel;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.RequiredDataForKeyReplenish;
import com.dorletec.opensdk.model.data.ServiceProfileData;
import com.dorletec.opensdk.model.data.TransactionKeyData;

import java.util.List;

public interface ServiceProfileDao {
    byte[] getAid(String data);

    void saveSyncCardProfile(String cardProfileType, String parValue, JsonObject requestJsonObject);

    void deleteServiceByID(String selectId);

    String getCardIdFromPar(String s);

    CardBasicInfo getCardInfoFromPar(String s);

    /**
     * Declares both checked exceptions, so a caller must handle a missing profile and a missing
     * transaction key as separate cases.
     */
    ServiceProfileData getBasicServiceProfileDataV2(String cardId) throws NoTransactionKeyFoundException, ServiceProfileNotFoundException;

    ServiceProfileType getServiceProfileTypeByCardId(String cardId) throws ServiceProfileNotFoundException;

    Long getServiceProfileModelIdByCardId(String cardId);

    RequiredDataForKeyReplenish getDataForKeyReplenish(String cardId);

    List<TransactionKeyModel> getTransactionKeyModelListByServiceProfileModelId(Long id);

    void deleteTransactionKey(TransactionKeyModel transactionKeyModel);

    /**
     * Unlike the single-key delete above, this returns an int rather than void.
     */
    int deleteAllTransactionKeys(String cardId);

    void provisionTransactionKeys(String jsonWcnString, JsonArray keyModelArray) throws ServiceProfileNotFoundException;

    boolean isTransactionKeyReplenishmentRequired(String cardId);

    void incrementAtc(String cardId);

    int getAtcByCardId(String cardId);

    void updateAtcByCardId(String cardId, int atc);

    /**
     * Overload with no ATC argument; unlike the two-argument form, it declares
     * ServiceProfileNotFoundException.
     */
    void updateAtcByCardId(String cardId) throws ServiceProfileNotFoundException;

    void updateExpiryDateByCardId(String cardId, String expiryDate);

    TransactionKeyData getNextTransactionKeyData(String cardId);

    void incrementCurrentKeyUsage(String cardId) throws NoTransactionKeyFoundException;

    TransactionKeyModel getNextValidTransactionKeyForService(String cardId);

    /**
     * Interface fields are implicitly public, static and final, so these two codes are
     * compile-time constants shared by every implementation and caller.
     */
    int KEY_DELETION_SUCCESS = 0;
    int KEY_DELETION_FAILURE = 1;
}
