package com.ai.ui;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;

public class GnbNavigateRunnable implements Runnable {
    public final BaseActivity activity;

    public GnbNavigateRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((MainActivity) activity.mContext).onSelect(MainViewModel.SELECT_GNB.DEFAULT, null, false);
    }
}
