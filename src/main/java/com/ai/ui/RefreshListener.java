/*
 * Pull-to-refresh handler for the banking fragment: a refresh marks the fragment as refreshing and
 * reloads its data, and a loading-started event switches on the fragment's loading state.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;

public class RefreshListener implements RecyclerRefreshLayout.OnRefreshListener {
    public final MyBankingFragment fragment;

    private RefreshListener(MyBankingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The marker argument only selects this constructor; the fragment is stored by the private
     * one.
     */
    public RefreshListener(MyBankingFragment fragment, AccessMarker access) {
        this(fragment);
    }

    @Override
    public void onRefresh() {
        // The flag is set first, so the load call reads true and runs as a refresh.
        MyBankingFragment.setRefreshing(fragment, true);
        MyBankingFragment.callLoadMyBankingData(fragment, MyBankingFragment.isRefreshing(fragment));
    }

    @Override
    public void onLoadingStarted() {
        fragment.updateLoadingState(true);
    }

}
