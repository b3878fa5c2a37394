/*
 * Reads a server JSON reply as three layers. The first is the raw response. The second is a config
 * object got by AES-decoding one raw field, and the third is an extra object parsed from a string
 * field of that config. Each getter reads one named field from one layer through readRaw,
 * readConfig or readExtra and gets null when the layer or field is missing or the read fails. A
 * parser built with cachedResponse true parses nothing; for it getField2 and getField3 return
 * values set locally through setMode and updateMode, and setConfigJson can supply the config
 * layer.
 */
package app.pririra;

import android.content.Context;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    /**
     * Stays null when the constructor got a null context; error reports through ExceptionErrorInfo
     * are then skipped.
     */
    private Context context = null;
    /**
     * Parsed raw reply; null for cached parsers, for null input and when the text is not valid
     * JSON.
     */
    private JSONObject responseJson = null;
    /**
     * Decoded config layer; readConfig and readExtra depend on it.
     */
    private JSONObject configJson = null;
    /**
     * Nested layer, built only when the config holds its source field.
     */
    private JSONObject extraJson = null;

    /**
     * Gates setMode, updateMode and setConfigJson, which do nothing unless it is true, and
     * switches getField2 and getField3 to local values.
     */
    private boolean fromCache = false;
    /**
     * Filled only by setMode; getField2 returns it for cached parsers, null until set.
     */
    private String cachedValue = null;

    /**
     * Local value that getField3 returns for cached parsers; replaced only through updateMode.
     */
    private String mode = JsonKeyStrings.decode("");
    /**
     * Stays -1 until setStatusCode is called; nothing here derives it from the reply.
     */
    private int statusCode = -1;
    private String versionTag = DeviceStateChecker.decode("");
    private boolean enabled = false;

    /**
     * A null context returns with every layer null. A cached parser returns before parsing even
     * when json is given, and a null json leaves every layer null.
     */
    public ResponseParser(Context context, String json, boolean cachedResponse) {
        if (context == null) return;

        this.context = context;

        if (cachedResponse) {
            fromCache = cachedResponse;
            return;
        } else if(json == null) {
            return;
        }

        try {
            responseJson = new JSONObject(json);

            String jsonData = readRaw(JsonKeyStrings.decode(""));

            // The encoded payload comes from the raw layer and is decoded with three decoded
            // constants into the config text.
            String combinedKeys = AES256Cipher.AES_Decode(jsonData, DeviceStateChecker.decode(""), JsonKeyStrings.decode(""), DeviceStateChecker.decode(""));
            // A blank decoding result leaves config and extra null, so only raw-layer getters
            // return data.
            if(StringUtils.isBlank(combinedKeys)) return;

            configJson = new JSONObject(combinedKeys);

            // The variable is reused to hold the config's nested text; the extra layer is built
            // only when that field exists.
            combinedKeys = readConfig(JsonKeyStrings.decode(""));
            if(combinedKeys != null) {
                extraJson = new JSONObject(combinedKeys);
            }
        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            PririRaLog.ExceptionErrorInfo(this.context, DeviceStateChecker.decode("") + e.getMessage());
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getField1() {return readConfig(DeviceStateChecker.decode("")); }

    public String getField2() {
        // Cached parsers skip the config lookup and return whatever setMode last stored.
        if(fromCache) return cachedValue;

        PririRaLog.d(DeviceStateChecker.decode(""), JsonKeyStrings.decode("") + cachedValue);
        return readConfig(DeviceStateChecker.decode(""));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getField3() {
        // Cached parsers return the local mode, its default until updateMode changes it.
        if (fromCache) {
            return mode;
        }
        return readConfig(DeviceStateChecker.decode(""));
    }

    public String getField4() {
        return readConfig(JsonKeyStrings.decode(""));
    }

    public String getField5() {
        return readRaw(DeviceStateChecker.decode(""));
    }

    public String getField6() {
        return readConfig(JsonKeyStrings.decode(""));
    }

    public String getField7() {
        return readExtra(JsonKeyStrings.decode(""));
    }

    public String getField8() {
        return readConfig(DeviceStateChecker.decode(""));
    }

    /**
     * Only 1 to 100 build a tag, as a decoded prefix followed by the number; 5 gives the prefix
     * then "5". Zero, negatives and values above 100 give a decoded fallback.
     */
    public void setVersionTag(int version) {
        if (version > 100 || version <= 0) {
            versionTag = JsonKeyStrings.decode("");
            return;
        }

        versionTag = new StringBuilder().insert(0, DeviceStateChecker.decode("")).append(version).toString();
    }

    public String getField9() {return readConfig(DeviceStateChecker.decode("")); }

    public String getField10() {
        return readConfig(JsonKeyStrings.decode(""));
    }

    private String readExtra(String fieldName) {
        // All three layers must exist, although extra can only exist when the other two were
        // parsed.
        if(responseJson == null || configJson == null || extraJson == null) return null;
        if(!extraJson.has(fieldName))	 return null;

        try{
            // A failed read is logged and reported when a context exists, then falls through to
            // null.
            return extraJson.getString(fieldName);
        }catch(Exception e){
            PririRaLog.printStackTrace(e);
            if(this.context != null) {
                PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, JsonKeyStrings.decode("")).append(e.getMessage()).toString());
            }
        }
        return null;
    }

    // only applies to cached responses; blank or out-of-range values fall back to defaults
    public void updateMode(String value) {
        // Integer.parseInt is not guarded, so non-numeric text throws NumberFormatException to the
        // caller. "50" is kept as is, "-3" gives one decoded default and "100" another.
        if (!fromCache) return;

        if (StringUtils.isBlank(value)) {
            mode = DeviceStateChecker.decode("");
        } else if (Integer.parseInt(value) < 0) {
            mode = JsonKeyStrings.decode("");
        } else if (Integer.parseInt(value) >= 100) {
            mode = DeviceStateChecker.decode("");
        } else {
            mode = value;
        }

        PririRaLog.d(JsonKeyStrings.decode(""), DeviceStateChecker.decode("") + mode);
    }

    public String getField11() {
        return readConfig(JsonKeyStrings.decode(""));
    }

    /** Sets the view config a page sent; only for parsers made without a server answer */
    public void setConfigJson(String json) {
        // Ignored unless cached and non-blank. Invalid JSON is logged and keeps the previous
        // config; the extra layer is never rebuilt here.
        if (!fromCache || StringUtils.isBlank(json)) return;
        try {
            configJson = new JSONObject(json);
        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        }
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getVersionTag() {        return versionTag;
    }

    public void setMode(String mode) {
        // The value goes into cachedValue, which getField2 reads, not into mode; blank input keeps
        // the previous value.
        if(!fromCache) return;

        if(StringUtils.isBlank(mode)) return;
        this.cachedValue = mode;
    }

    public String getField12() {
        return readRaw(JsonKeyStrings.decode(""));
    }

    @Override
    public String toString() {
        // Joins decoded constants and getter results in a fixed order; StringBuilder writes a null
        // getter result as "null".
        StringBuilder stringBuilder = new StringBuilder();

        return stringBuilder.insert(0, JsonKeyStrings.decode(""))
                .append(getField5())
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode("")).append(getField15())
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode("")).append(getField21())
                .append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode("")).append(getField12())
                .append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode(""))
                .append(getField8())
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(getField17())
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode("")).append(getField1()).append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(getField10())
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode("")).append(getField9()).append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(getField14())
                .append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode("")).append(getField4()).append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(getField2()).append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode("")).append(getField3()).append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode(""))
                .append(getField6()).append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode(""))
                .append(getField20())
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode(""))
                .append(getField11())
                .append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode(""))
                .append(getField18())
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(getField13()).append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode(""))
                .append(getField16())
                .append(DeviceStateChecker.decode(""))
                .append(JsonKeyStrings.decode(""))
                .append(DeviceStateChecker.decode("")).append(getField7()).append(JsonKeyStrings.decode("")).append(DeviceStateChecker.decode("")).append(JsonKeyStrings.decode(""))
                .append(getField22())
                .toString();
    }

    public String getField13() {
        return readExtra(JsonKeyStrings.decode(""));
    }

    public String getField14() {
        return readConfig(DeviceStateChecker.decode(""));
    }

    public String getField15() {
        return readRaw(JsonKeyStrings.decode(""));
    }

    public String getField16() {
        return readExtra(JsonKeyStrings.decode(""));
    }

    public String getField17() {
        return readConfig(JsonKeyStrings.decode(""));
    }

    public String getField18() {
        return readExtra(DeviceStateChecker.decode(""));
    }

    public String getField19() {
        return readConfig(DeviceStateChecker.decode(""));
    }

    public String getField20() {
        return readConfig(DeviceStateChecker.decode(""));
    }

    public String getField21() {
        return readRaw(DeviceStateChecker.decode(""));
    }

    private String readConfig(String fieldName) {
        // Needs only the config layer, so it also serves cached parsers after setConfigJson.
        if(configJson == null || !configJson.has(fieldName))	 return null;

        try{
            return configJson.getString(fieldName);
        }catch(Exception e){
            PririRaLog.printStackTrace(e);
            if(this.context != null) {
                PririRaLog.ExceptionErrorInfo(this.context, new StringBuilder().insert(0, JsonKeyStrings.decode("")).append(e.getMessage()).toString());
            }
        }
        return null;
    }

    public String getField22() {
        return readExtra(JsonKeyStrings.decode(""));
    }

    private String readRaw(String fieldName) {
        // Needs only the raw layer; failures are logged and reported, then give null.
        if (responseJson == null || !responseJson.has(fieldName)) return null;

        try {
            return responseJson.getString(fieldName);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (this.context != null) {
                PririRaLog.ExceptionErrorInfo(this.context, DeviceStateChecker.decode("") + e.getMessage());
            }
        }
        return null;
    }

    // XOR-decodes an obfuscated string constant, two characters at a time from the end
    public static String decode(String encoded) {
        // Same pairing as the other decoders with keys 0x2f and 0x19. For length 2, index 1 uses
        // 0x2f and index 0 uses 0x19.
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = encoded.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x2f);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 0x19);
        }
        return new String(chars);
    }
}
