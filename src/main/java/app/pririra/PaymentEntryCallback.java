package app.pririra;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class PaymentEntryCallback implements CellfieEntryCallback {
    public final ReturnData data;
    public final TapPayActivity activity;

    @Override
    public void execute() {
        this.activity.runOnUiThread(() -> {
            ResponseCode code = ResponseCode.valueOfCode(this.data.getOutResponseCode());
            try {
                if (TapPayActivity.getWebView(this.activity) != null) {
                    TapPayActivity.getWebView(this.activity).post(new ResponseStepTask(this, code));
                }
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
                TapPayActivity.getVibrator(this.activity).cancel();
            }
        });
    }

    @Override
    public void fail() {
        this.activity.runOnUiThread(() -> {
            if (TapPayActivity.getVibrator(this.activity) != null) {
                TapPayActivity.getVibrator(this.activity).cancel();
            }
            if (TapPayActivity.getWebView(this.activity) == null) {
                return;
            }
            TapPayActivity.getWebView(this.activity).post(new ActivityUrlLoader(this));
            ResponseCode code = ResponseCode.valueOfCode(this.data.getOutResponseCode());
            TapPayActivity.getWebView(this.activity).post(new RequestValidator(this, code, this.data));
        });
    }

    @Override
    public void success() {
        this.activity.runOnUiThread(new SuccessTask(this));
    }

    public PaymentEntryCallback(TapPayActivity activity, ReturnData data) {
        this.activity = activity;
        this.data = data;
    }
}
