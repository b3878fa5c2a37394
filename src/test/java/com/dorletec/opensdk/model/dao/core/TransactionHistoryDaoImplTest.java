package com.dorletec.opensdk.model.dao.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.WalletTransactionHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The wallet's database lists a card's transactions, those still to report for key replenishment, and the basic card. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryDaoImplTest {
    @Before
    public void openDatabase() throws Exception {
        DbModelHelperImpl.getInstance().initializeDb(RuntimeEnvironment.getApplication(), null);
        LdeModel.initializeLde("0123456789ABCDEF");
    }

    private static WalletTransactionHistory entry(String cardId, int atc) {
        WalletTransactionHistory history = new WalletTransactionHistory();
        history.setCardId(cardId);
        history.setAtc(atc);
        history.setTransactionAmount("KRW1000.00");
        history.setTransactionType("CONTACTLESS");
        return history;
    }

    @Test
    public void listsByCardAndByReplenishmentState() {
        TransactionHistoryDaoImpl dao = TransactionHistoryDaoImpl.getInstance();
        WalletTransactionHistory first = entry("CARD-1", 1);
        dao.saveTransactionHistory(first);
        dao.saveTransactionHistory(entry("CARD-1", 2));
        dao.saveTransactionHistory(entry("CARD-2", 1));

        List<WalletTransactionHistory> card1 = dao.getTransactionHistoryModelListByCardId("CARD-1");
        assertEquals(2, card1.size());
        assertEquals("KRW1000.00", card1.get(0).getTransactionAmount());

        dao.markTransactionKeyAsSentForReplenishment(Collections.singletonList(first));
        List<WalletTransactionHistory> toReport = dao.getTransactionHistoryForReplenishmentByCardId("CARD-1");
        assertEquals(1, toReport.size());
        assertEquals(2, toReport.get(0).getAtc());
        assertEquals(0, dao.getTransactionHistoryModelListByCardId("CARD-3").size());
    }

    @Test
    public void keepsOneBasicCard() {
        BasicCardDaoImpl.clearBasicCardInfo();
        assertNull(BasicCardDaoImpl.getInstance().getCardBasicInfo());
        CardBasicInfo card = new CardBasicInfo();
        card.setCardId("CARD-1");
        card.setPar("PAR-1");
        card.setServiceId("SVC-1");
        BasicCardDaoImpl.getInstance().saveCardBasicInfo(card);
        card.setCardId("CARD-2");
        BasicCardDaoImpl.getInstance().saveCardBasicInfo(card);
        BasicCardDaoImpl.clearBasicCardInfo();
        CardBasicInfo stored = BasicCardDaoImpl.getInstance().getCardBasicInfo();
        assertEquals("CARD-2", stored.getCardId());
        assertEquals("PAR-1", stored.getPar());
    }

    @Test
    public void readsTheBasicCardSavedAfterARead() {
        BasicCardDaoImpl.clearBasicCardInfo();
        CardBasicInfo card = new CardBasicInfo();
        card.setCardId("CARD-1");
        BasicCardDaoImpl.getInstance().saveCardBasicInfo(card);
        assertEquals("CARD-1", BasicCardDaoImpl.getInstance().getCardBasicInfo().getCardId());
        card.setCardId("CARD-2");
        BasicCardDaoImpl.getInstance().saveCardBasicInfo(card);
        assertEquals("CARD-2", BasicCardDaoImpl.getInstance().getCardBasicInfo().getCardId());
    }
}
