package kr.co.bratavex.omb.base;

import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;

public class LoginPostRunnable implements Runnable {
    public final BaseActivity activity;

    public LoginPostRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((MainActivity) activity.mContext).onSelect(MainViewModel.SELECT_GNB.DEFAULT, null, false);
    }
}
