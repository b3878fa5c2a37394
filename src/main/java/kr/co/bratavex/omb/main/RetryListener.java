package kr.co.bratavex.omb.main;

import android.app.Dialog;

import kr.co.bratavex.omb.view.dialog.DialogButtonListener;

/**
 * 나의 뱅킹(간편) 데이터 수신 실패 팝업: 확인을 누르면 다시 요청한다.
 */
public class RetryListener implements DialogButtonListener {

    public final FragmentMyBankingSimple fragment;

    public RetryListener(FragmentMyBankingSimple fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        dialog.dismiss();
        if (index == 0) {
            fragment.requestRefresh();
        }
    }
}
