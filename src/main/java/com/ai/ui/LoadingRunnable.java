package com.ai.ui;

import android.view.View;

/**
 * 나의 뱅킹 데이터를 받는 동안 목록 대신 스켈레톤을 보이고 새로고침을 막는다 (UI 스레드).
 */
public class LoadingRunnable implements Runnable {

    public final MyBankingFragment fragment;

    public LoadingRunnable(MyBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.recyclerView.setVisibility(View.INVISIBLE);
        fragment.binding.icSkeleton.skeletonLayout.setVisibility(View.VISIBLE);
        fragment.setRefreshEnable(false);
    }
}
