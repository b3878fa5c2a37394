package com.ai.obf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ai.ui.UrlEncoder;

import java.util.ArrayList;

/**
 * What the credit bureau's (KCB) phone check reads of this phone for the page (SignHost.doNandroidKcb):
 * the phone number first, then the carrier's name.
 */
public class KcbReader {
    private final ArrayList<String> values = new ArrayList<>();

    public KcbReader(Context context) {
        String number = UrlEncoder.getPhoneNumber(context);
        values.add(number == null ? "" : number);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        values.add(tm == null ? "" : tm.getNetworkOperatorName());
    }

    public ArrayList<String> getValues() {
        return values;
    }
}
