/*
 * Reacts to state changes of the my-banking screen by writing into MyBankingFragment. It
 * recomputes the balance-visibility flag from the shared MyBankingResponse singleton and re-syncs
 * the toggle. It fills the selected tab's adapter from the fragment's static lists. After a
 * refresh it stops the pull-to-refresh spinner and shows the top menu only when a PFM URL is set,
 * and it passes title and empty-state changes straight through.
 */
package com.ai.ui;

import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.data.selfcert.OpenBankingBalArrResponse;

/**
 * 잔액 표시 여부 갱신, 탭별 목록 반영 및 새로고침 완료 후 UI 업데이트를 처리하는 콜백.
 */
public class BalanceCallback implements StateChangeListener {

    private final MyBankingFragment view;

    public BalanceCallback(MyBankingFragment view) {
        this.view = view;
    }

    @Override
    public void onProgress(int index) {
        // 응답 데이터가 비어 있으면 로그만 남기고 탭 선택은 계속 진행함.
        try {
            // The flag comes from the BalDspYn field of the cached response; the toggle is then
            // re-synced to whatever was stored.
            MyBankingFragment.setBalanceShown(view,
                    "".equalsIgnoreCase(
                            MyBankingResponse.getInstance().getMsg()
                                    .getBody().getRES_DATA_PART().getBalDspYn()));
            MyBankingFragment.refreshToggleFromState(view);
        } catch (NullPointerException e) {
            AppLogger.logError(OpenBankingBalArrResponse.decodeString(""));
        }
        MyBankingFragment.selectTabFor(view, index);
    }

    @Override
    public void onIndexChanged(int index) {
        // The deposit adapter gets the flag right after it is recomputed, so deposit rows match
        // the toggle.
        MyBankingFragment.setBalanceShown(view,
                "".equalsIgnoreCase(
                        MyBankingResponse.getInstance().getMsg()
                                .getBody().getRES_DATA_PART().getBalDspYn()));

        view.depositAdapter.setBalanceVisible(MyBankingFragment.getBalanceShown(view));
        MyBankingFragment.refreshToggleFromState(view);

        // Index 0 is deposits, 1 loans and 2 cards; any other index leaves every adapter
        // untouched.
        switch (index) {
            case 0:
                view.depositAdapter.setItems(MyBankingFragment.depositList);
                break;
            case 1:
                view.loanAdapter.setItems(MyBankingFragment.loanList);
                break;
            case 2:
                view.cardAdapter.setItems(MyBankingFragment.cardList);
                break;
        }
    }

    @Override
    public void onReset() {
        view.binding.refreshLayout.setRefreshing(false);
        view.showWithFade(view.binding.recyclerView);

        // The top menu is visible only when MyBankingRetrofit.pfmURL is non-empty; a null or empty
        // URL hides it.
        if (!TextUtils.isEmpty(MyBankingRetrofit.pfmURL)) {
            view.binding.llTopMenu.setVisibility(View.VISIBLE);
        } else {
            view.binding.llTopMenu.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessage(String message) {
        view.setToolbarTitle(message);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        view.updateEmptyState(enabled);
    }
}
