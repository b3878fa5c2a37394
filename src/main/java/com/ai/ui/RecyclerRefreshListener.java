/*
 * Refresh-helper callback for a MyBankingFragment that captures the fragment's RecyclerView and
 * refresh layout at construction. Most callbacks are empty. onRefreshStop forwards to onReset, and
 * onRefreshChanged calls onPullStart and onRefresh and shows the progress dialog when asked.
 * onRefreshError logs the message unless the error is silent.
 */
package com.ai.ui;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.main.mybanking.refresh.listener.RefreshHelperListener;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;

public class RecyclerRefreshListener implements RefreshHelperListener {
    public final MyBankingFragment<?> fragment;
    public final RecyclerView recyclerView;
    public final RecyclerRefreshLayout refreshLayout;

    public RecyclerRefreshListener(MyBankingFragment<?> fragment) {
        this.fragment = fragment;
        this.recyclerView = fragment.getRecyclerView();
        this.refreshLayout = fragment.getRefreshLayout();
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshStop() {
        onReset();
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPullEnd() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefreshChanged(boolean showProgress) {
        onPullStart();
        onRefresh();

        if(showProgress){
            // The fragment's context must be a BaseActivity, or this cast throws
            // ClassCastException.
            BaseActivity base = (BaseActivity) fragment.getContext();
            base.showProgressDialog();
        }
    }

    @Override
    public void onRefreshError(boolean silent, Throwable e) {
        // A silent error does nothing. Otherwise Log.e is called with a tag string from
        // PrdRecommArea and the throwable's message.
        String message = e.getMessage();
        if(silent){
            if(TextUtils.isEmpty(message)){

            }
        }else{
            String debugStr1 = PrdRecommArea.unmaskString("");
            Log.e(debugStr1, message);
        }
    }
}
