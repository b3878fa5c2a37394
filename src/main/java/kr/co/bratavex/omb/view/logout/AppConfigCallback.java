package kr.co.bratavex.omb.view.logout;

import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.main.MainViewModel;

/** The app config read after a logout: the main screen opens whether or not it came. */
public class AppConfigCallback implements AppConfigRetrofit.OnServerCheckListener {
    public final AutoLogoutActivity activity;
    public final MainViewModel.SELECT_GNB comType;
    public final MainViewModel.SELECT_MY_BANKING tabType;
    public final boolean fromAutoLogout;

    public AppConfigCallback(AutoLogoutActivity activity, MainViewModel.SELECT_GNB comType,
                             MainViewModel.SELECT_MY_BANKING tabType, boolean fromAutoLogout) {
        this.activity = activity;
        this.comType = comType;
        this.tabType = tabType;
        this.fromAutoLogout = fromAutoLogout;
    }

    @Override
    public void onSuccess() {
        activity.navigateToMain(comType, tabType, fromAutoLogout);
    }

    @Override
    public void onFail() {
        activity.navigateToMain(comType, tabType, fromAutoLogout);
    }
}
