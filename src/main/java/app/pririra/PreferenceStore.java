/*
 * Wraps one private SharedPreferences file whose name starts with the application package name,
 * and stores every value as a string, booleans and integers included. open(Context) must run
 * first: until it sets preferences and editor, readers return false, 0 or null and writers do
 * nothing. Save methods only stage edits on the shared editor; the edits reach the file when
 * commit() or clearAll() applies them, while open, initDefaults and resetAll apply their own
 * edits. Two readers recover a value stored as a real boolean by reading it with getBoolean and
 * staging it again as a string.
 */
package app.pririra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pririra.network.dto.ResponseServiceDataJsonData;

public class PreferenceStore {
    /**
     * These constants are computed once when the class loads; the methods below get their keys by
     * calling the same decoders directly each time.
     */
    private static final String keyFlag = ResponseServiceDataJsonData.decode("");
    private static final String keyEmpty = "";
    private static final String keyName = StringUtils.decodeString("");
    private static final String keyToken = ResponseServiceDataJsonData.decode("");
    private static final String keyPhone = StringUtils.decodeString("");
    private static final String keyVersion = ResponseServiceDataJsonData.decode("");
    private static final String keyDevice = StringUtils.decodeString("");
    private static final String keyState = ResponseServiceDataJsonData.decode("");
    private static final String keyLast = StringUtils.decodeString("");
    private static final String keyCount = ResponseServiceDataJsonData.decode("");
    /**
     * Set by open; readVersionName needs it to look up the package version.
     */
    private Context context;
    /**
     * One editor serves all writers, so edits from several save calls pile up and are applied
     * together by a single commit.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    /**
     * Returns false when the store is not open or the value is absent or empty; otherwise
     * Boolean.parseBoolean gives true only for a case-insensitive "true", and any other text gives
     * false.
     */
    public boolean readFlag() {
        if (editor != null && preferences != null) {
            String flag = preferences.getString(ResponseServiceDataJsonData.decode(""), null);
            if (StringUtils.isEmpty(flag)) {
                return false;
            }
            return Boolean.parseBoolean(flag);
        }
        return false;
    }

    /**
     * Returns false and writes nothing when the store is closed or the marker string is missing or
     * empty, and open then falls back to resetAll. Otherwise it stages defaults only for keys not
     * yet present, so existing values survive, and then applies them.
     */
    public boolean initDefaults() {
        if (editor != null && preferences != null) {
            String defaultValue = preferences.getString(StringUtils.decodeString(""), null);
            if (StringUtils.isEmpty(defaultValue)) {
                return false;
            }

            // contains looks at the stored values, not the editor, so edits staged but not yet
            // applied do not count here.
            if (!preferences.contains(ResponseServiceDataJsonData.decode(""))) {
                editor.putString(StringUtils.decodeString(""), ResponseServiceDataJsonData.decode(""));
            }

            if (!preferences.contains(StringUtils.decodeString(""))) {
                editor.putString(ResponseServiceDataJsonData.decode(""), StringUtils.decodeString(""));
            }

            commit();
            return true;
        }
        return false;
    }

    /**
     * Only stages the value; it is written at the next commit.
     */
    public void saveText(String value) {
        if (editor != null && preferences != null) {
            editor.putString(ResponseServiceDataJsonData.decode(""), value);
        }
    }

    /**
     * Stages a fixed set of default strings, including the current app version name, and applies
     * them; unlike initDefaults it overwrites keys that already hold data.
     */
    public void resetAll() {
        if (editor != null && preferences != null) {
            editor.putString(StringUtils.decodeString(""), ResponseServiceDataJsonData.decode(""));
            editor.putString(StringUtils.decodeString(""), ResponseServiceDataJsonData.decode(""));
            editor.putString(StringUtils.decodeString(""), "");
            editor.putString(ResponseServiceDataJsonData.decode(""), StringUtils.decodeString(""));
            editor.putString(ResponseServiceDataJsonData.decode(""), StringUtils.decodeString(""));
            // readVersionName gives null when no context is set, and putString with null removes
            // the key rather than storing text.
            editor.putString(ResponseServiceDataJsonData.decode(""), readVersionName());
            editor.putString(StringUtils.decodeString(""), "");
            commit();
        }
    }

    /**
     * Returns the instance kept by PreferenceStoreHolder; that instance still needs open before
     * use.
     */
    public static PreferenceStore getInstance() {
        return PreferenceStoreHolder.getInstance();
    }

    /**
     * Reads a boolean stored as text and uses a default string when the key is absent; the parse
     * rule is the same as in readFlag.
     */
    public boolean readFlagWithFallback() {
        if (editor != null && preferences != null) {
            try {
                String result = preferences.getString(StringUtils.decodeString(""), ResponseServiceDataJsonData.decode(""));
                return Boolean.parseBoolean(result);
            } catch (ClassCastException error) {
                // A value stored as a boolean is read and written back as a string.
                boolean fallback = preferences.getBoolean(StringUtils.decodeString(""), true);
                // The recovered value is only staged here and persists after the next commit.
                saveFlagState(fallback);
                return fallback;
            }
        }
        return false;
    }

    /**
     * Gives null both when the key is absent and when the store is not open, so callers cannot
     * tell these cases apart.
     */
    public String readRawValue() {
        if (editor != null && preferences != null) {
            return preferences.getString(StringUtils.decodeString(""), null);
        }
        return null;
    }

    /**
     * String.valueOf writes "true" or "false", which is exactly what the readers parse back.
     */
    public void saveFlagOn(boolean flag) {
        if (editor != null && preferences != null) {
            editor.putString(StringUtils.decodeString(""), String.valueOf(flag));
        }
    }

    public void saveName(String name) {
        if (editor != null && preferences != null) {
            editor.putString(ResponseServiceDataJsonData.decode(""), name);
        }
    }

    /**
     * Looks up versionName of this app's own package: null without a context, and an empty string
     * when the package manager cannot find the package.
     */
    private String readVersionName() {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void saveFlagState(boolean flag) {
        if (editor != null && preferences != null) {
            editor.putString(StringUtils.decodeString(""), String.valueOf(flag));
        }
    }

    /**
     * Works like readFlagWithFallback, except that the stored-boolean read defaults to false
     * instead of true.
     */
    public boolean readFlagDefault() {
        if (editor != null && preferences != null) {
            try {
                String stored = preferences.getString(ResponseServiceDataJsonData.decode(""), StringUtils.decodeString(""));
                return Boolean.parseBoolean(stored);
            } catch (ClassCastException e) {
                // A value stored as a boolean is read and written back as a string.
                boolean legacy = preferences.getBoolean(ResponseServiceDataJsonData.decode(""), false);
                // Staged only, as in readFlagWithFallback; it persists after the next commit.
                saveFlagOn(legacy);
                return legacy;
            }
        }
        return false;
    }

    public void saveToken(String value) {
        if (editor != null && preferences != null) {
            editor.putString(ResponseServiceDataJsonData.decode(""), value);
        }
    }

    /**
     * The default is the app version name, and readVersionName runs on every call, even when the
     * key exists, because Java evaluates arguments before the call.
     */
    public String readTextOrVersion() {
        if (editor != null && preferences != null) {
            return preferences.getString(StringUtils.decodeString(""), readVersionName());
        }
        return null;
    }

    /**
     * A null context leaves the store closed, and every method then does nothing.
     */
    public void open(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app; the file name is the application
        // package name followed by two decoded suffixes.
        preferences = context.getSharedPreferences(
            new StringBuilder()
                .insert(0, this.context.getApplicationContext().getPackageName())
                .append(StringUtils.decodeString(""))
                .append(ResponseServiceDataJsonData.decode(""))
                .toString(),
            Context.MODE_PRIVATE
        );
        // Created once here and reused, so every save method stages its edits into this same
        // editor.
        editor = preferences.edit();
        // When initDefaults finds no marker value, resetAll writes the full default set instead.
        if (!initDefaults()) {
            resetAll();
        }
    }

    public void saveFlagString(boolean flag) {
        if (editor != null && preferences != null) {
            String flagString = String.valueOf(flag);
            editor.putString(ResponseServiceDataJsonData.decode(""), flagString);
        }
    }

    /**
     * Returns an empty string for an absent key but null when the store is not open.
     */
    public String readText() {
        if (editor != null && preferences != null) {
            return preferences.getString(StringUtils.decodeString(""), "");
        }
        return null;
    }

    /**
     * apply() updates the in-memory values at once and writes the file in the background without
     * reporting whether the write failed.
     */
    public void commit() {
        if (editor != null && preferences != null) {
            editor.apply();
        }
    }

    @Override
    public String toString() {
        // Builds a dump by interleaving decoded labels with the current results of seven readers;
        // two of those readers can stage writes through their ClassCastException recovery.
        return new StringBuilder()
            .insert(0, ResponseServiceDataJsonData.decode(""))
            .append(readText())
            .append(StringUtils.decodeString(""))
            .append(ResponseServiceDataJsonData.decode(""))
            .append(StringUtils.decodeString(""))
            .append(readFlagWithFallback())
            .append(ResponseServiceDataJsonData.decode(""))
            .append(StringUtils.decodeString(""))
            .append(ResponseServiceDataJsonData.decode(""))
            .append(readFlagDefault())
            .append(StringUtils.decodeString(""))
            .append(ResponseServiceDataJsonData.decode(""))
            .append(StringUtils.decodeString(""))
            .append(readTextOrVersion())
            .append(ResponseServiceDataJsonData.decode(""))
            .append(StringUtils.decodeString(""))
            .append(ResponseServiceDataJsonData.decode(""))
            .append(readRawValue())
            .append(StringUtils.decodeString(""))
            .append(ResponseServiceDataJsonData.decode(""))
            .append(StringUtils.decodeString(""))
            .append(readFlag())
            .append(ResponseServiceDataJsonData.decode(""))
            .append(StringUtils.decodeString(""))
            .append(ResponseServiceDataJsonData.decode(""))
            .append(readFlagOther())
            .toString();
    }

    /**
     * Returns 0 when the store is closed or the key is absent or empty. Otherwise Integer.parseInt
     * throws NumberFormatException for non-numeric text or a value out of int range, such as
     * "2147483648".
     */
    public int readInt() {
        if (editor != null && preferences != null) {
            if (!preferences.contains(StringUtils.decodeString(""))) {
                return 0;
            }
            String intString = preferences.getString(ResponseServiceDataJsonData.decode(""), StringUtils.decodeString(""));
            if (StringUtils.isEmpty(intString)) {
                return 0;
            }
            return Integer.parseInt(intString);
        }
        return 0;
    }

    /**
     * Uses the same absent, empty and parse rules as readFlag.
     */
    public boolean readFlagStrict() {
        if (editor != null && preferences != null) {
            String flag = preferences.getString(StringUtils.decodeString(""), null);
            if (StringUtils.isEmpty(flag)) {
                return false;
            }
            return Boolean.parseBoolean(flag);
        }
        return false;
    }

    /**
     * Staged puts are applied along with the clear; Android runs the clear first, so those puts
     * survive it.
     */
    public void clearAll() {
        if (editor != null && preferences != null) {
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Uses the same absent, empty and parse rules as readFlag.
     */
    public boolean readFlagPlain() {
        if (editor != null && preferences != null) {
            String flag = preferences.getString(ResponseServiceDataJsonData.decode(""), null);
            if (StringUtils.isEmpty(flag)) {
                return false;
            }
            return Boolean.parseBoolean(flag);
        }
        return false;
    }

    public void saveFlagText(boolean flag) {
        if (editor != null && preferences != null) {
            editor.putString(StringUtils.decodeString(""), String.valueOf(flag));
        }
    }

    /**
     * Uses the same absent, empty and parse rules as readFlag.
     */
    public boolean readFlagOther() {
        if (editor != null && preferences != null) {
            String flag = preferences.getString(StringUtils.decodeString(""), null);
            if (StringUtils.isEmpty(flag)) {
                return false;
            }
            return Boolean.parseBoolean(flag);
        }
        return false;
    }

    public void saveFlagAlt(boolean flag) {
        if (editor != null && preferences != null) {
            editor.putString(ResponseServiceDataJsonData.decode(""), String.valueOf(flag));
        }
    }

    /**
     * Stores the number as decimal text, for example 42 becomes "42", which readInt parses back to
     * 42.
     */
    public void saveInt(int value) {
        if (editor != null && preferences != null) {
            editor.putString(ResponseServiceDataJsonData.decode(""), String.valueOf(value));
        }
    }

    public void saveFlagRaw(boolean flag) {
        if (editor != null && preferences != null) {
            editor.putString(ResponseServiceDataJsonData.decode(""), String.valueOf(flag));
        }
    }
}
