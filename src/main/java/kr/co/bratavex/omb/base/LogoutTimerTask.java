package kr.co.bratavex.omb.base;

import android.content.Intent;
import android.text.format.DateUtils;

import java.util.TimerTask;

import com.ai.ui.AppLogger;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppNoFaceCustomData;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;

public class LogoutTimerTask extends TimerTask {
  public final BaseActivity activity;

  public final int code;

  public LogoutTimerTask(BaseActivity activity, int code) {
    this.activity = activity;
    this.code = code;
  }

  @Override
  public void run() {
    if (BaseActivity.isLogin()) {
      long remainTime = AppConfig.getLogoutRemainTime();
      if (remainTime > 0L)
        AppLogger.logDebug(this.activity.TAG, OCRRes.decodeString("") + DateUtils.formatElapsedTime(remainTime / 1000L) + AppNoFaceCustomData.xorDecode("") + AppConfig.autoLoggedOut + OCRRes.decodeString(""));
      if (remainTime <= 60000L && !AppConfig.autoLoggedOut)
        if (WBApplication.getInstance().isInBackground()) {
          AppLogger.logVerbose(this.activity.TAG, AppNoFaceCustomData.xorDecode(""));
          if (remainTime <= 0L) {
            AppLogger.logVerbose(this.activity.TAG, OCRRes.decodeString(""));
            AppConfig.setAutoLogout(true);
            LoginResponse.getInstance().setMsg(null);
            AppConfig.clearSession();
            this.activity.cancelAutoLogoutTimer();
            AppConfig.isTimedOut = true;
            return;
          }
        } else {
          AppConfig.autoLoggedOut = true;
          Intent intent = new Intent(this.activity.mContext, AutoLogoutActivity.class);
          intent.setFlags(603979776);
          intent.putExtra("", this.code);
          this.activity.startActivity(intent);
          this.activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down);
        }
    }
  }
}
