/*
 * Declares storage for lists of ChangeDeviceCardInfoData: reading the not-downloaded cards, saving
 * a list, clearing it and updating one entry.
 */
package com.dorletec.opensdk.model.dao.interfaces;

import com.dorletec.opensdk.model.data.ChangeDeviceCardInfoData;

import java.util.List;

public interface ChangeDeviceCardInfoDao {
    List<ChangeDeviceCardInfoData> getNotDownloadedCardList();

    void saveCardInfoList(List<ChangeDeviceCardInfoData> notDownloadedCardList);

    void clearCardInfoList();

    void updateCardInfo(ChangeDeviceCardInfoData cardInfo);
}
