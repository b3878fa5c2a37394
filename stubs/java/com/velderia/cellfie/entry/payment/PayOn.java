// Stand-in for the Cellfie entry SDK (tap-to-pay on the phone; no registry serves it): the card
// reader and the payment with the card company, which can't be had here, so no payment is made
// and the callback is told so.
package com.velderia.cellfie.entry.payment;

import android.app.Activity;
import android.content.Context;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.ReturnData;

public class PayOn {
    public void nfcReader(Activity activity, Context listener, String p1, String p2, Object p3, String p4,
            String p5, String p6, ReturnData returnData, String p7, String p8, String p9, String p10,
            Object p11, String p12, Object p13, String p14, CellfieEntryCallback callback) {
        callback.fail();
    }
}
