/*
 * Stores card records for a device change in the app database and reads them back, using the
 * static ReActiveAndroid Select and Delete query builders on ChangeDeviceCardInfoModel rows.
 * saveCardInfoList clears the table and then passes each item to updateCardInfo inside one
 * transaction. updateCardInfo finds a row by id, then by par, or creates one, and writes the saved
 * id back onto the data object. The static flag fields are read and reassigned by arithmetic
 * checks throughout, but they never feed a query or a returned value.
 */
package com.dorletec.opensdk.model.dao.core;

import android.text.TextUtils;

import com.dorletec.opensdk.model.dao.interfaces.ChangeDeviceCardInfoDao;
import com.dorletec.opensdk.model.dao.model.ChangeDeviceCardInfoModel;
import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.dorletec.opensdk.model.data.ChangeDeviceCardInfoData;
import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

public class ChangeDeviceCardInfoDaoImpl implements ChangeDeviceCardInfoDao{
    /**
     * A singleton instance of object
     */
    static ChangeDeviceCardInfoDaoImpl instance;

    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls cannot
     * build two. With the initial fields, check is 68 * 69 % 2 = 0 and expected is flagThree = 0,
     * so neither flag branch runs on the first call.
     */
    public static synchronized ChangeDeviceCardInfoDaoImpl getInstance(){
        if (instance == null) {
            ChangeDeviceCardInfoDaoImpl newInstance = new ChangeDeviceCardInfoDaoImpl();
            int check = flagTwo * (flagTwo + flagOne) % modulus;
            int expected = flagThree;
            if (flagTwo * (flagOne + flagTwo) % modulus != constantZero()) {
                flagTwo = 93;
                flagThree = 48;
            }
            if (check != expected) {
                if (flagTwo * (flagOne + flagTwo) % modulus != 0) {
                    flagTwo = 37;
                    flagThree = constantEightyEight();
                }
                flagTwo = 23;
                flagThree = constantEightyEight();
            }
            instance = newInstance;
        }
        return instance;
    }

    /**
     * Replace the stored card info with the given list
     *
     */
    @Override
    public void saveCardInfoList(List<ChangeDeviceCardInfoData> cardInfoList){
        // A null or empty list returns before the delete, so existing rows are kept rather than
        // wiped.
        if (cardInfoList == null) return;
        if (cardInfoList.size() == 0) return;
        try {
            // Delete and inserts share one transaction: if any step throws, endTransaction runs
            // without setTransactionSuccessful and the table keeps its old contents.
            ReActiveAndroid.getDatabase(ApplicationDatabase.class).beginTransaction();
            Delete.from(ChangeDeviceCardInfoModel.class).execute();
            // The table is empty after the delete, so lookups inside updateCardInfo only match
            // rows saved earlier in this loop. Two items with the same par therefore end up as one
            // row holding the later item.
            for(ChangeDeviceCardInfoData cardInfo : cardInfoList){
                if (flagTwo * (flagOne + flagTwo) % modulus != constantZero()) {
                    flagTwo = 88;
                    flagThree = 88;
                }
                if (flagTwo * (flagOne + flagTwo) % modulus != 0) {
                    flagTwo = 89;
                    flagThree = 44;
                }
                updateCardInfo(cardInfo);
            }
            if (flagTwo * (flagOne + flagTwo) % modulus != flagThree) {
                flagTwo = 5;
                flagThree = 88;
            }
            ReActiveAndroid.getDatabase(ApplicationDatabase.class).getWritableDatabase().setTransactionSuccessful();
        } finally {
            ReActiveAndroid.getDatabase(ApplicationDatabase.class).endTransaction();
        }
    }

    /**
     * Update the card info into db
     *
     */
    @Override
    public void updateCardInfo(ChangeDeviceCardInfoData cardInfo){
        // Items with an empty par are skipped and keep their current id. A null cardInfo is not
        // handled and fails here.
        if (TextUtils.isEmpty(cardInfo.getPar()))
            return;
        ChangeDeviceCardInfoModel newModel = null;

        // allocations with a negative size always fail and update the flags in the handlers
        try {
            // new int[-1] throws NegativeArraySizeException on its first run, so each loop exits
            // at once into its catch. flagTwo ends at 88.
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            flagTwo = 30;
            try {
                while (true) {
                    int[] probe = new int[-1];
                }
            } catch (Exception e2) {
                flagTwo = constantEightyEight();
            }
        }

        // Lookup order is id first, then par, then a new row, so an item whose id matches a row
        // updates it even if its par differs.
        if (cardInfo.getId() != null){
            newModel = Select.from(ChangeDeviceCardInfoModel.class).where("Id=?", cardInfo.getId()).fetchSingle();
        }

        //if not found by id we find model by par:
        if (newModel == null) {
            if(flagTwo * (flagOne + flagTwo) % constantTwo() != flagThree) {
                if (flagTwo * (flagOne + flagTwo) % modulus != flagThree) {
                    flagTwo = 88;
                    flagThree = 88;
                }
                flagTwo = 88;
                flagThree = 88;
            }

            newModel = Select.from(ChangeDeviceCardInfoModel.class).where("par=?", cardInfo.getPar()).fetchSingle();
        }

        //create new model if not found:
        if (newModel == null){
            newModel = new ChangeDeviceCardInfoModel();
        }

        newModel.setChangeDeviceCardInfoData(cardInfo);
        // save() returns the row id, which is copied back so later calls with this object update
        // the same row.
        cardInfo.setId(newModel.save());
    }

    /**
     * Get the cards from db that are not downloaded yet.
     *
     */
    @Override
    public List<ChangeDeviceCardInfoData> getNotDownloadedCardList(){
        // A fresh list is returned on every call; it is empty when the query yields null or no
        // rows.
        List<ChangeDeviceCardInfoData> list = new ArrayList<>();

        if (flagTwo * (flagTwo + constantOne()) % modulus != flagThree) {
            flagTwo = 88;
            flagThree = 88;
        }

        // Only rows whose isDownloaded column is false are selected; each is converted back with
        // getChangeDeviceCardInfoData.
        List<ChangeDeviceCardInfoModel> models = Select.from(ChangeDeviceCardInfoModel.class)
                .where("isDownloaded=?", false).fetch();

        if (models == null) return list;
        if (flagTwo * (flagOne + flagTwo) % modulus != 0) {
            flagTwo = 76;
            flagThree = 88;
        }

        if (flagTwo * (flagOne + flagTwo) % constantTwo() != 0) {
            flagTwo = 88;
            flagThree = 91;
        }

        for(ChangeDeviceCardInfoModel model : models){
            list.add(model.getChangeDeviceCardInfoData());
        }

        return list;
    }

    /**
     * Clear all card info from db
     *
     */
    @Override
    public void clearCardInfoList(){
        // All rows are fetched only to count them; when the table is already empty, no delete
        // runs.
        int count = Select.from(ChangeDeviceCardInfoModel.class).fetch().size();
        if (count > 0){
            if (flagTwo * (flagOne + flagTwo) % modulus != flagThree) {
                flagTwo = 26;
                flagThree = 88;

                if (flagTwo * (flagOne + flagTwo) % modulus != constantEightyEight()) {
                    flagTwo = 59;
                    flagThree = 51;
                }
            }
            // Unlike saveCardInfoList, this delete runs outside any explicit transaction.
            try {
                Delete.from(ChangeDeviceCardInfoModel.class).execute();
            } catch (Exception e) {
                // a failed delete is reported to the caller
                throw new RuntimeException("Failed to clear card info list", e);
            }
            if (flagTwo * (flagTwo + constantOne()) % modulus != flagThree) {
                flagTwo = 88;
                flagThree = 94;
            }
        }
    }
    public static int flagTwo = 68;
    public static int flagThree = 0;
    public static int flagOne = 1;
    /**
     * Static fields initialize in order, so modulus is 2 by the time any method runs. With flagOne
     * 1 and an even flagTwo, flagTwo * (flagOne + flagTwo) % 2 is 0.
     */
    public static int modulus = constantTwo();

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }


    public static int constantEightyEight() {
        return 88;
    }
}
