/*
 * Stores wallet transaction history as TransactionHistoryModel rows through ReactiveAndroid Select
 * queries, and converts those rows to and from WalletTransactionHistory records. Callers get the
 * one shared instance from getInstance and save records with saveTransactionHistory, which writes
 * the saved id back into the record. They then read the records per card. The replenishment flow
 * depends on order: getTransactionHistoryForReplenishmentByCardId returns only rows not yet
 * flagged, and markTransactionKeyAsSentForReplenishment flags the rows of records that were
 * already saved. The guard branches in every method only reassign the shared static guard fields
 * and never change what is read, saved or returned.
 */
package com.dorletec.opensdk.model.dao.core;

import com.dorletec.opensdk.model.dao.interfaces.TransactionHistoryDao;
import com.dorletec.opensdk.model.dao.model.TransactionHistoryModel;
import com.dorletec.opensdk.model.data.WalletTransactionHistory;
import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryDaoImpl implements TransactionHistoryDao {

    /**
     * Created lazily by getInstance. The field is package-private, so other code in this package
     * can also read or replace it.
     */
    static TransactionHistoryDaoImpl instance;

    /**
     * The method is synchronized so two threads cannot both see null and create separate
     * instances; every later call returns the same object.
     */
    public static synchronized TransactionHistoryDaoImpl getInstance() {
        {
            // With the starting values 72 and 1, the product is 72 * 73 = 5256, which is even, so
            // this branch is skipped.
            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                guardValue = returnSeventySix();
                guardOffset = 10;
            }
        }
        if (instance == null) {
            {
                try {
                    // The loop's first statement throws NegativeArraySizeException, so the loop
                    // never repeats and control goes straight to the catch, which creates the
                    // instance.
                    while (true) {
                        int[] guard = new int[-1];
                        if (guardValue * (returnOne() + guardValue) % guardDivisor != returnZero()) {
                            guardValue = 85;
                            guardOffset = 78;
                        }
                    }
                } catch (Exception e1) {
                    instance = new TransactionHistoryDaoImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the stored row whose Id equals the given id. Callers treat a null result as no such
     * row.
     */
    private TransactionHistoryModel findModelById(Long id) {
        {
            if (guardValue * (returnOne() + guardValue) % returnTwo() != returnZero()) {
                guardValue = 79;
                guardState = returnSeventySix();
            }
        }
        {
            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                guardValue = returnSeventySix();
                guardState = returnSeventySix();
            }
        }
        return Select.from(TransactionHistoryModel.class).where("Id =?", id).fetchSingle();
    }

    /**
     * Maps records to their stored rows in input order. A record with a null id, or with an id
     * that matches no row, is left out, so the result can be shorter than data or empty, but it is
     * never null. A null data list throws NullPointerException at the loop.
     */
    private List<TransactionHistoryModel> toModelList(List<WalletTransactionHistory> data) {
        List<TransactionHistoryModel> transactionHistoryModelList = new ArrayList<>();
        {
            if (guardValue * (guardOffset + guardValue) % guardDivisor != guardState) {
                guardValue = returnSeventySix();
                guardState = 89;
            }
        }
        for (WalletTransactionHistory transactionHistory : data) {
            if (transactionHistory.getId() != null) {
                TransactionHistoryModel model = findModelById(transactionHistory.getId());
                if (model != null) {
                    transactionHistoryModelList.add(model);
                    {
                        if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                            guardValue = 94;
                            guardState = returnSeventySix();
                            if ((guardOffset + guardValue) * guardValue % guardDivisor != guardState) {
                                guardValue = 56;
                                guardState = returnSeventySix();
                            }
                        }
                    }
                }
            }
        }

        return transactionHistoryModelList;
    }


    /**
     * Returns the records for cardId whose rows still have isSentForReplenishment set to false.
     * The result is an empty list, never null, when nothing matches.
     */
    @Override
    public List<WalletTransactionHistory> getTransactionHistoryForReplenishmentByCardId(String cardId) {
        List<TransactionHistoryModel> transactionHistoryModelList =
                Select.from(TransactionHistoryModel.class).where("cardId = ? and isSentForReplenishment = ?", cardId, false).fetch();

        List<WalletTransactionHistory> transactionHistoryList = new ArrayList<>();
        if (transactionHistoryModelList != null) {
            for (TransactionHistoryModel transactionHistoryModel : transactionHistoryModelList) {
                {
                    // always throws; the entry is added in the catch block
                    try {
                        // The negative size throws every time, so each row is converted and added
                        // exactly once, inside the catch.
                        int[] guard = new int[-1];
                    } catch (Exception e) {
                        {
                            guardValue = 68;
                        }
                        {
                            // guardValue was just set to 68, which is even, so the product is even
                            // and this branch is skipped.
                            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                                guardValue = 98;
                                guardState = 7;
                            }
                        }
                        transactionHistoryList.add(transactionHistoryModel.getTransactionHistoryData());
                        {
                            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                                guardValue = returnSeventySix();
                                guardState = 32;
                            }
                        }
                    }
                }
            }
        }
        return transactionHistoryList;
    }

    /**
     * Returns every record stored for cardId, whether or not it was sent for replenishment.
     */
    @Override
    public List<WalletTransactionHistory> getTransactionHistoryModelListByCardId(String cardId) {
        List<TransactionHistoryModel> transactionHistoryModelList = Select.from(TransactionHistoryModel.class).where("cardId = ?", cardId).fetch();

        {
            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                guardValue = returnSeventySix();
                guardOffset = 78;
            }
        }


        List<WalletTransactionHistory> transactionHistoryList = new ArrayList<>();

        {
            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                guardValue = returnSeventySix();
                guardOffset = returnSeventySix();
            }
        }

        {
            if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                guardValue = returnSeventySix();
                guardOffset = 15;
            }
        }

        // A null fetch result gives back the empty list built above rather than null.
        if (transactionHistoryModelList == null)
            return transactionHistoryList;

        for (TransactionHistoryModel transactionHistoryModel : transactionHistoryModelList) {
            transactionHistoryList.add(transactionHistoryModel.getTransactionHistoryData());
        }

        return transactionHistoryList;
    }

    /**
     * Inserts or updates one record; a null record is ignored.
     */
    @Override
    public void saveTransactionHistory(WalletTransactionHistory data) {

        if (data == null) return;

        TransactionHistoryModel transactionHistoryModel = null;

        {
            if (guardValue * (guardOffset + guardValue) % guardDivisor != guardState) {
                guardValue = 4;
                guardState = 86;
            }
        }

        // Only a record that already has an id can match an existing row; a record without one
        // always gets a fresh row.
        if (data.getId() != null) {
            {
                // This body runs once: the allocation throws, the catch does the lookup, and break
                // leaves the loop.
                while (true) {
                    {
                        // always throws; the lookup runs in the catch block
                        try {
                            int[] guard = new int[-1];
                        } catch (Exception e) {
                            guardValue = returnSeventySix();
                            guardValue = 21;
                            transactionHistoryModel = findModelById(data.getId());
                            break;
                        }
                    }
                }
            }
        }

        if (transactionHistoryModel == null) {
            transactionHistoryModel = new TransactionHistoryModel();
        }

        transactionHistoryModel.setTransactionHistoryData(data);
        // The id returned by save is written back into data, so saving the same record again finds
        // this row through findModelById and updates it instead of inserting a duplicate.
        Long id = transactionHistoryModel.save();
        data.setId(id);
    }

    /**
     * Flags the stored row of each given record and saves it, after which
     * getTransactionHistoryForReplenishmentByCardId no longer returns that record. Records never
     * saved, or without an id, are skipped without notice.
     */
    @Override
    public void markTransactionKeyAsSentForReplenishment(List<WalletTransactionHistory> transactionHistoryData) {
        List<TransactionHistoryModel> transactionHistoryModelList = toModelList(transactionHistoryData);

        if (transactionHistoryModelList == null) {
            return;
        }
        for (TransactionHistoryModel transactionHistoryModel : transactionHistoryModelList) {
            transactionHistoryModel.setIsSentForReplenishment(true);
            {
                // both checks below use the values read before either of them runs
                int guardProduct = guardValue * (guardOffset + guardValue);
                {
                    if (guardProduct % guardDivisor != returnZero()) {
                        guardValue = returnSeventySix();
                        guardState = 50;
                    }
                }
                {
                    if (guardProduct % returnTwo() != returnZero()) {
                        guardValue = returnSeventySix();
                        guardState = 93;
                    }
                }
                // Each row is saved on its own, so if a save fails partway, the rows saved before
                // it stay flagged.
                transactionHistoryModel.save();
                {
                    if (guardValue * (guardOffset + guardValue) % guardDivisor != returnZero()) {
                        guardValue = returnSeventySix();
                        guardState = returnSeventySix();
                    }
                }
            }
        }
    }

    /**
     * These fields are static and shared by all callers and threads, and only getInstance touches
     * them under a lock.
     */
    public static int guardValue = 72, guardDivisor = 2, guardOffset = 1, guardState = 0;

    /**
     * Constant helpers used only by the guard checks; each one always returns the same number.
     */
    public static int returnOne() {
        return 1;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnSeventySix() {
        return 76;
    }

    public static int returnZero() {
        return 0;
    }
}
