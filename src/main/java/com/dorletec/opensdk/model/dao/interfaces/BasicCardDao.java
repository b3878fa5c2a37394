package com.dorletec.opensdk.model.dao.interfaces;

import com.dorletec.opensdk.model.data.CardBasicInfo;

/**
 * Interface for managing card basic info state of a LDE.
 */
public interface BasicCardDao {
    /**
     * Save card basic info of a LDE
     *
     * @param basicInfo the card basic info
     */
    void saveCardBasicInfo(CardBasicInfo basicInfo);

    /**
     * Get card basic info
     *
     * @return the saved card basic info
     */
    CardBasicInfo getCardBasicInfo();
}
