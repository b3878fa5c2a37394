package kr.co.bratavex.omb.view.pin;

import android.app.Activity;
import android.content.Intent;

import com.ai.obf.SecureHelper;

/** The secure PIN service registered the PIN: its answer goes back to the caller. */
public class RegisterResultCallback implements SecureHelper.ResultListener {
    public final PinRegActivity activity;
    public final Intent resultIntent;

    public RegisterResultCallback(PinRegActivity activity, Intent resultIntent) {
        this.activity = activity;
        this.resultIntent = resultIntent;
    }

    @Override
    public void onResult(String result) {
        resultIntent.putExtra("", result);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
