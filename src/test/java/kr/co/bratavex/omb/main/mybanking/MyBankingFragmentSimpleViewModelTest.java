package kr.co.bratavex.omb.main.mybanking;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;

@RunWith(RobolectricTestRunner.class)
public class MyBankingFragmentSimpleViewModelTest {

    private static OpenAccountItem account(String trnfUsableYn) {
        HoldDpstAccList1 acc = new HoldDpstAccList1();
        acc.setTrnfUsableYn(trnfUsableYn);
        return new OpenAccountItem(acc);
    }

    @Test
    public void aWithdrawalOnlyAccountShownAfterATransferableOneIsNotTransferable() {
        MyBankingFragmentSimpleViewModel vm = new MyBankingFragmentSimpleViewModel();
        vm.checkTransAble(account(""));    // transferable (the code's hidden "yes" is "")
        vm.checkTransAble(account("N"));   // withdrawal only
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vm.isTransAble.getValue());
    }
}
