/*
 * A Runnable that reacts to one payment response code for an NFC reader callback's activity. It
 * loads a page in the activity's web view and logs the code. For code C203 on API 26 and later it
 * also restarts the vibrator with a waveform. When the activity has no web view it does nothing at
 * all.
 */
package app.pririra;

import android.os.Build;
import android.os.VibrationEffect;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class PaymentResultTask implements Runnable {
    public final NfcReaderCallback owner;
    public final ResponseCode responseCode;

    public PaymentResultTask(NfcReaderCallback owner, ResponseCode responseCode) {
        this.owner = owner;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {

        // Returning here skips the logging and the vibration as well as the page load.
        if (TapPayStandAloneActivity.getWebView(this.owner.activity) == null) {
            return;
        }
        TapPayStandAloneActivity.getWebView(this.owner.activity).loadUrl(LogJsonBuilder.decodeXor(""));
        PririRaLog.d(IntentWrapper.decode(""), new StringBuilder()
                .insert(0, LogJsonBuilder.decodeXor(""))
                .append(responseCode).toString());

        // VibrationEffect needs API 26 (O), so the SDK check sits next to the response-code test.
        if (this.responseCode == ResponseCode.C203 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Cancelling first stops any vibration that is running before the new waveform starts.
            TapPayStandAloneActivity.getVibrator(owner.activity).cancel();
            long[] pattern = new long[]{};
            TapPayStandAloneActivity.getVibrator(owner.activity).vibrate(VibrationEffect.createWaveform(pattern, new int[]{}, 0));
        }
    }

}
