package com.ai.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList2;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my-banking account cards built from the held deposit and savings lists. */
@RunWith(RobolectricTestRunner.class)
public class AccountCardTest {
    @After
    public void clear() {
        MyBankingRetrofit.gsonHoldDpstAccList1 = null;
        MyBankingRetrofit.gsonHoldDpstAccList2 = null;
    }

    @Test
    public void accountsWithAnyBankCodeGetTheBankIconDrawable() {
        HoldDpstAccList1 deposit = new HoldDpstAccList1();
        deposit.setAccNo("1002003004");
        deposit.setBankCodeStd("081");
        HoldDpstAccList2 savings = new HoldDpstAccList2();
        savings.setAccNo("2003004005");
        savings.setBankCodeStd("");
        MyBankingRetrofit.gsonHoldDpstAccList1 = new ArrayList<>(Collections.singletonList(deposit));
        MyBankingRetrofit.gsonHoldDpstAccList2 = new ArrayList<>(Collections.singletonList(savings));

        int accounts = 0;
        for (AccountCard card : AccountCard.loadCards()) {
            if (card.accNo != null) {
                assertEquals(R.drawable.mybank_bank_066, card.getBankCodeRes());
                accounts++;
            }
        }
        assertEquals(2, accounts);
    }
}
