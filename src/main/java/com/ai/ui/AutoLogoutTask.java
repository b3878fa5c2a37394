package com.ai.ui;

import android.content.Intent;
import android.text.format.DateUtils;

import java.util.TimerTask;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppNoFaceCustomData;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;

public class AutoLogoutTask extends TimerTask {
  public final BaseActivity activity;

  public final int code;

  public AutoLogoutTask(BaseActivity activity, int code) {
    this.activity = activity;
    this.code = code;
  }

  @Override
  public void run() {
    if (BaseActivity.isLogin()) {
      long remainTime = AppConfig2.getRemainingTime();
      if (remainTime > 0L)
        AppLogger.logDebug(this.activity.TAG, OCRRes.decodeString("") + DateUtils.formatElapsedTime(remainTime / 1000L) + AppNoFaceCustomData.xorDecode("") + AppConfig2.isAutoLogoutShowing() + OCRRes.decodeString(""));
      if (remainTime <= 60000L && !AppConfig2.isAutoLogoutShowing())
        if (WBApplication.getAppInstance().isInBackground()) {
          AppLogger.logVerbose(this.activity.TAG, AppNoFaceCustomData.xorDecode(""));
          if (remainTime <= 0L) {
            AppLogger.logVerbose(this.activity.TAG, OCRRes.decodeString(""));
            AppConfig2.setSessionExpired(true);
            LoginResponse.getInstance().setMsg(null);
            TextUtil.resetLoginState();
            this.activity.cancelAutoLogoutTimer();
            AppConfig2.autoLogoutDone = true;
            return;
          }
        } else {
          AppConfig2.setAutoLogoutShowing(true);
          Intent intent = new Intent(this.activity.mContext, AutoLogoutActivity.class);
          intent.setFlags(603979776);
          intent.putExtra("", this.code);
          this.activity.startActivity(intent);
          this.activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down);
        }
    }
  }
}
