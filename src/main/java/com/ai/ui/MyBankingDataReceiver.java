package com.ai.ui;

/**
 * 나의 뱅킹 데이터 수신 결과를 화면에 옮긴다: 고객명 제목, 처음 열 탭, 목록 유무, 다시 그릴 탭, 로딩 종료.
 */
public class MyBankingDataReceiver implements StateListener {

    public final MyBankingFragment fragment;

    public MyBankingDataReceiver(MyBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        MyBankingFragment.setRefreshing(fragment, false);
        if (fragment.binding != null) {
            fragment.getRefreshLayout().setRefreshing(false);
            fragment.showWithFade(fragment.binding.recyclerView);
        }
    }

    @Override
    public void onProgress(int tab) {
        MyBankingFragment.callSelectTab(fragment, tab);
    }

    @Override
    public void onMessage(String custNm) {
        fragment.setToolbarTitle(custNm);
    }

    @Override
    public void onEnabledChanged(boolean hasItems) {
        fragment.updateEmptyState(hasItems);
    }

    @Override
    public void onIndexChanged(int tab) {
        MyBankingFragment.callSelectTab(fragment, tab);
    }
}
