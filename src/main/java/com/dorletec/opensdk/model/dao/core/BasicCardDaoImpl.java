/*
 * Stores one CardBasicInfo value in the first BasicCardModel row and caches what was loaded in a
 * static field. Reads return the cache when it is set. Otherwise they fetch the row, rewrite it if
 * the model says it needs an update, and cache the result. Saves update the existing row or create
 * one, then clear the cache so the next read reloads it.
 */
package com.dorletec.opensdk.model.dao.core;

import com.dorletec.opensdk.model.dao.interfaces.BasicCardDao;
import com.dorletec.opensdk.model.dao.model.BasicCardModel;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.utility.KonaLog;
import com.reactiveandroid.query.Select;

public class BasicCardDaoImpl implements BasicCardDao {

    private static final String TAG = BasicCardDaoImpl.class.getSimpleName();

    /**
     * Static, so every instance shares it. Null also means "not loaded yet", so an empty table is
     * queried again on each read.
     */
    private static CardBasicInfo cachedBasicCard = null;

    static public void clearBasicCardInfo() {
        cachedBasicCard = null;
    }

    static BasicCardDaoImpl instance;

    /**
     * Lazily creates the single shared instance; synchronized so two concurrent first calls cannot
     * create two instances.
     */
    public static synchronized BasicCardDaoImpl getInstance() {
        if (instance == null) {
            instance = new BasicCardDaoImpl();
        }

        return instance;
    }

    @Override
    public CardBasicInfo getCardBasicInfo() {
        if (cachedBasicCard != null) {
            return cachedBasicCard;
        }

        BasicCardModel cardModel = Select.from(BasicCardModel.class).fetchSingle();
        CardBasicInfo basicCard = null;
        if (cardModel != null) {
            basicCard = cardModel.getBasicCard();

            // Writing the same value back and saving rewrites the stored row whenever the model
            // flags it as needing an update.
            if (cardModel.isNeedUpdate()) {
                KonaLog.d(TAG, "db migration by BasicCardModel");
                cardModel.setBasicCard(basicCard);
                cardModel.save();
            }
        }
        cachedBasicCard = basicCard;
        return basicCard;
    }

    @Override
    public void saveCardBasicInfo(CardBasicInfo basicInfo) {
        BasicCardModel cardModel = Select.from(BasicCardModel.class).fetchSingle();
        if (cardModel == null) {
            cardModel = new BasicCardModel();
        }
        cardModel.setBasicCard(basicInfo);
        cardModel.save();
        // Clearing the cache instead of storing basicInfo makes the next getCardBasicInfo reload
        // the saved row.
        cachedBasicCard = null;
    }

    public static int two() {
        return 2;
    }

    public static int sixtyEight() {
        return 68;
    }

    public static int one() {
        return 1;
    }

    public static int zero() {
        return 0;
    }
}
