/*
 * Declares storage for WalletTransactionHistory records per card id: saving one record, listing a
 * card's history, listing entries for replenishment, and marking a list of entries as sent.
 */
package com.dorletec.opensdk.model.dao.interfaces;

import com.dorletec.opensdk.model.data.WalletTransactionHistory;

import java.util.List;

public interface TransactionHistoryDao {
    void saveTransactionHistory(WalletTransactionHistory walletTransactionHistory);

    List<WalletTransactionHistory> getTransactionHistoryModelListByCardId(String cardId);

    List<WalletTransactionHistory> getTransactionHistoryForReplenishmentByCardId(String cardId);

    void markTransactionKeyAsSentForReplenishment(List<WalletTransactionHistory> keyReplenishParameterList);
}
