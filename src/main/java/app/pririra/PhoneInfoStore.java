package app.pririra;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririra.util.DeviceUtil;

/**
 * The device's registration record: its number, SIM and model, and what the server answered (client id, management number)
 */
public class PhoneInfoStore {
    private static final PhoneInfoStore instance = new PhoneInfoStore();
    private static final String PREFS = "pririra_phone_info";

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public static PhoneInfoStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (context == null) return;
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private String get(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    private void put(String key, String value) {
        if (editor != null) editor.putString(key, value);
    }

    public void commitEdits() {
        if (editor != null) editor.commit();
    }

    /** Registered: the server gave a client id for a stored number */
    public boolean hasStoredValues() {
        return !StringUtils.isEmpty(getNormalizedNumber()) && !StringUtils.isEmpty(getNetworkCode());
    }

    /** Stores the number to register in digits only; false when it is no valid number */
    public boolean savePhoneNumberAlt(String number) {
        if (number == null) return false;
        String digits = number.replaceAll("[^0-9]", "");
        if (!DeviceUtil.isValidMdn(digits)) return false;
        put("number", digits);
        return true;
    }

    /** Drops what the server answered, so the device registers again */
    public void refreshFromSim() {
        if (editor == null) return;
        editor.remove("client_id").remove("mng_number").remove("token").remove("carrier").remove("state");
        editor.commit();
    }

    /** Reads the SIM operator and model again */
    public void refreshAll() {
        if (context == null) return;
        put("sim_serial", DeviceUtil.getNetworkOperator(context));
        put("model", DeviceUtil.getDeviceModelName());
    }

    public String getNormalizedNumber() { return get("number"); }
    public String getSimNumber() { return get("sim_number"); }
    public void setSimCountry(String value) { put("sim_country", value); }
    public String getIdentifier() { return get("sim_serial"); }
    public void setSimSerial(String value) { put("sim_serial", value); }
    public String getUserName() { return get("model"); }
    public void setTimestampValue(String value) { put("model", value); }
    public String getTimestamp() { return get("model"); }
    public String getHostName() { return get("country_number"); }
    public void setCountryValue(String value) { put("country_number", value); }
    public String getNetworkCode() { return get("client_id"); }
    public void setNetworkType(String value) { put("client_id", value); }
    public String getStoredCode() { return get("mng_number"); }
    public void setModelCode(String value) { put("mng_number", value); }
    public void setTokenValue(String value) { put("token", value); }
    public void setCarrierName(String value) { put("carrier", value); }
    public void setStateValue(String value) { put("state", value); }
    public String getField16() { return get("state"); }
    public void setVersionName(String value) { put("server_url", value); }

    @Override
    public String toString() {
        return preferences == null ? "" : String.valueOf(preferences.getAll());
    }
}
