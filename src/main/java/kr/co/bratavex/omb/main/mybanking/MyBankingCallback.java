package kr.co.bratavex.omb.main.mybanking;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.AiAccList;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponseKt;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;

/**
 * 나의 뱅킹(간편) 데이터 수신 결과: 대표 계좌를 화면 데이터로 옮기고 완료 여부를 알린다.
 */
public class MyBankingCallback implements MyBankingRetrofit.OnServerCheckListener {

    public final MyBankingFragmentSimpleViewModel vm;

    public MyBankingCallback(MyBankingFragmentSimpleViewModel vm) {
        this.vm = vm;
    }

    @Override
    public void onSuccess() {
        MyBankingResponseKt.ResDataPart data = MyBankingResponseKt.Companion.getInstance().getResDataPart();
        String[] cardTypes = vm.getCardTypeList();
        vm.topTitle.postValue(data.getCustNm());
        vm.isShowNoti.postValue(MyBankingRetrofit.isShowNoti);
        vm.initBalDspYn();

        List<HoldDpstAccList1> accounts = data.getHoldDpstAccList1();
        List<AiAccList> aiAccounts = data.getAiAccList();
        if (accounts != null && !accounts.isEmpty()) {
            OpenAccountItem item = new OpenAccountItem(accounts.get(0));
            vm.bankingData.postValue(item);
            vm.makeAccNo(item);
            vm.makeAccName(item);
            vm.makeAccBal(item);
            vm.checkTransAble(item);
            vm.checkMinusAcnt(item);
            vm.checkLmtRstcAccYn(item);
            vm.checkAccountDpstIntAmt(item);
            vm.checkTaxFreeAcnt(item);
            vm.cardType.postValue(cardTypes[0]);
        } else if (aiAccounts != null && !aiAccounts.isEmpty()) {
            vm.setAiAccUI(aiAccounts.get(0));
            vm.cardType.postValue(cardTypes[2]);
        } else {
            vm.cardType.postValue(cardTypes[1]);
        }
        vm.isShowEventPopup();
        vm.isReceiveComplete.postValue(true);
    }

    @Override
    public void onFail() {
        vm.isReceiveComplete.postValue(false);
    }
}
