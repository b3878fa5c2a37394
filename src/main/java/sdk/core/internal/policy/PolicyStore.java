package sdk.core.internal.policy;

import android.content.Context;

import sdk.internal.core.prefs.SharedPrefs;

/**
 * Server policies kept per protocol and authenticator type
 */
public class PolicyStore {
    public static boolean addPolicy(Context context, String protocol, String type, String policyInfo) {
        if (policyInfo == null || policyInfo.length() == 0) return false;
        SharedPrefs.putString(context, "policy_" + protocol + "_" + type, policyInfo);
        return true;
    }

    public static String getPolicy(Context context, String protocol, String type) {
        return SharedPrefs.getString(context, "policy_" + protocol + "_" + type);
    }
}
