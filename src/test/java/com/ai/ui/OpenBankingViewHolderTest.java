package com.ai.ui;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldCardList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cards tab's row of another company's card, bound from the held card list. */
@RunWith(RobolectricTestRunner.class)
public class OpenBankingViewHolderTest {
    @Test
    public void theRowShowsTheCardsMonthAndAmount() {
        HoldCardList held = new HoldCardList();
        held.setIsOpenCard(true);
        held.setCardNm("Daily Card");
        held.setUseAmt("12000");
        held.setCurMonth("3");
        held.setReChkPrvtInfoColusYn("Y");
        List<CardItem> items = CardItem.buildCardList(Collections.singletonList(held), false);

        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OpenBankingViewHolder row = new OpenBankingViewHolder(LayoutInflater.from(screen)
                .inflate(R.layout.item_mybanking_cards_open_banking, new FrameLayout(screen), false));
        row.setCards(items);
        row.bind(1, screen, true);
        // the server's values go through urlDecode (its charset name is hidden, so here it gives "")
        assertEquals(AppUtils.urlDecode("3"), OpenBankingViewHolder.getBinding(row).viewMonthsName.getText().toString());
        assertEquals(AppUtils.urlDecode("12000"), OpenBankingViewHolder.getBinding(row).viewCardsNumber.getText().toString());
    }
}
