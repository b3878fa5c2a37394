package kr.co.bratavex.omb.base;

import android.content.Context;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** The app config that a service change asks for: with it the service changes, without it the app closes. */
public class AppConfigCallback implements AppConfigRetrofit.OnServerCheckListener {
    public final BaseActivity activity;
    public final Context context;
    public final int serviceCode;

    public AppConfigCallback(BaseActivity activity, Context context, int serviceCode) {
        this.activity = activity;
        this.context = context;
        this.serviceCode = serviceCode;
    }

    @Override
    public void onSuccess() {
        activity.serviceChange(serviceCode);
    }

    @Override
    public void onFail() {
        activity.closeProgressDialog();
        AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), (which, dialog) -> {
            dialog.dismiss();
            activity.finishActivityAll();
        });
    }
}
