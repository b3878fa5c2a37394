// Stand-in for the Cellfie entry SDK (tap-to-pay on the phone; no registry serves it): its app
// integrity check against the SDK's server, which can't be reached here, so it always refuses.
package com.velderia.cellfie.entry.deviceManagement;

import android.content.Context;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;

public class CheckIntegrity {
    /** HTTP-like status of the check: 200 when the app passes. */
    static final int REFUSED = 403;

    public CheckIntegrity(Context context) {
    }

    public int checkIntegrity() {
        return REFUSED;
    }

    public void updateKey(String merchantCode, Object orderNumber, CellfieEntryCallback callback) {
        callback.fail();
    }
}
