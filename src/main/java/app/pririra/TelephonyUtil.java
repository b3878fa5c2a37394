package app.pririra;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Finds the phone's telephony service for the payment's call state listener
 */
public final class TelephonyUtil {
    private TelephonyUtil() {
    }

    public static TelephonyManager findTelephonyManager(Context context, String signature) {
        return context.getSystemService(TelephonyManager.class);
    }
}
