package com.ai.ui;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldCardList;
import kr.co.bratavex.omb.main.mybanking.model.CardsItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cards tab's items built from the held card list. */
@RunWith(RobolectricTestRunner.class)
public class CardItemTest {
    static HoldCardList heldCard() {
        HoldCardList card = new HoldCardList();
        card.setIsOpenCard(true); // another company's card (open banking)
        card.setCardNm("Daily Card");
        card.setUseAmt("12000");
        card.setCurMonth("3");
        card.setColor("K03");
        return card;
    }

    @Test
    public void aHeldCardBecomesAnItemWithItsCardBackground() {
        List<CardItem> items = CardItem.buildCardList(Collections.singletonList(heldCard()), false);
        assertEquals(2, items.size()); // the section title, then the card
        assertEquals(R.drawable.mybanking_cardk25_bg, items.get(1).getColorResId());
    }

    @Test
    public void aHeldCardBecomesACardsItemWithItsCardBackground() {
        List<CardsItemData> items = CardsItemData.fromHoldCardList(Collections.singletonList(heldCard()), false);
        assertEquals(2, items.size());
        assertEquals(R.drawable.mybanking_cardk25_bg, items.get(1).colorIndex);
    }
}
