package app.pririra;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;

/**
 * Reports a failed card payment with the reader's response code
 */
public class RequestValidator implements Runnable {
    public final PaymentEntryCallback owner;
    public final ResponseCode code;
    public final ReturnData data;

    public RequestValidator(PaymentEntryCallback owner, ResponseCode code, ReturnData data) {
        this.owner = owner;
        this.code = code;
        this.data = data;
    }

    @Override
    public void run() {
        owner.activity.reportResult(data.getOutResponseCode(), code == null ? null : code.getMessage());
    }
}
