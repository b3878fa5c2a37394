package kr.co.bratavex.omb.main.mybanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ai.ui.AppConfig2;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;

@RunWith(RobolectricTestRunner.class)
public class MyBankingFragmentViewModelTest {

    @After
    public void tearDown() {
        MyBankingResponse.getInstance().clearMyBankingResponse();
    }

    @Test
    public void aResponseWithoutABodyStillChecksTheSmartLoginPopup() {
        MyBankingResponse.getInstance().setMsg(new Gson().fromJson("{\"_msg_\":{\"_common_\":{}}}", MyBankingResponse.class).getMsg());
        AppConfig2.smartLoginStatus = "";
        MyBankingFragmentViewModel vm = new MyBankingFragmentViewModel();
        vm.isShowEventPopup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.isSmartLogin.getValue());
    }
}
