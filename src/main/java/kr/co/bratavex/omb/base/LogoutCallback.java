package kr.co.bratavex.omb.base;

import android.content.Context;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

public class LogoutCallback implements LogoutRetrofit.OnLogoutListener {
  public final BaseActivity activity;

  public final Context context;

  public final int code;

  public LogoutCallback(BaseActivity activity, Context context, int code) {
    this.activity = activity;
    this.context = context;
    this.code = code;
  }

  @Override
  public void onSuccess() {
    LoginResponse.getInstance().clearLoginResponse();
    this.activity.isServiceChangeLogut = true;
    this.activity.requestAppconfig(this.context, this.code);
  }

  @Override
  public void onFail() {
    this.activity.closeProgressDialog();
    AlertDialogHelper.show(this.context, this.context.getString(R.string.dialog_server_check_fail2), (buttonType, dialog) -> {
      if (buttonType == 0) {
        dialog.dismiss();
        this.activity.finishActivityAll();
      }
    });
  }

}
