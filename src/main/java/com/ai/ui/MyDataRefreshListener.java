/*
 * Pull-to-refresh listener for the MyData home screen. A refresh asks the fragment's view model to
 * reload home data for the fragment's activity, and a cancelled refresh does nothing.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment;

/**
 * 새로고침 리스너
 */
public class MyDataRefreshListener implements RecyclerRefreshLayout.OnRefreshListener {

    public final MyDataHomeFragment fragment;

    private MyDataRefreshListener(MyDataHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The marker argument is ignored; this is the only constructor reachable from outside the
     * class.
     */
    public MyDataRefreshListener(MyDataHomeFragment fragment, AccessMarker marker) {
        this(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.myDataHomeViewModel.requestHomeData(fragment.getActivity(), "");
    }

    @Override
    public void onRefreshCanceled() {
    }

}
