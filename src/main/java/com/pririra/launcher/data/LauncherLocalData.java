/*
 * Keeps the launcher's per-device registration record in a private SharedPreferences file whose
 * name starts with the application's package name, and exposes it through typed getters and
 * setters. init opens the file, then either resets it through initData() or, when a complete
 * record already exists, restages the phone number and the payload and launcher versions through
 * checkLauncherVersion and commits them. Setters only stage changes in one shared Editor, so
 * nothing reaches storage until saveData, deleteData or a method that calls saveData runs.
 * Agreement fields are copied in from LauncherAgreementData whenever the record is seeded, reset
 * or cleared, so they survive a reset.
 */
package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.pririra.util.AES256Cipher;
import com.pririra.util.DeviceUtil;
import com.pririra.util.StringUtil;

import java.util.Hashtable;

import ocs.LauncherLocalDataHolder;
import ocs.StringDecoder;

/**
 * Instances come from LauncherLocalDataHolder, and all members work through the context,
 * preferences and editor that init sets, so init must run before any read or write.
 */
public class LauncherLocalData {
    private static final String keyOne = StringDecoder.decode("");
    private static final String keyTwo = StringDecoder.decode("");
    private static final String keyThree = StringDecoder.decode("");

    private static final String keyFour = StringDecoder.decode("");
    private static final String keyFive = StringDecoder.decode("");
    private static final String keySix = StringDecoder.decode("");
    private static final String keySeven = StringDecoder.decode("");
    private static final String keyEight = StringDecoder.decode("");
    private static final String keyNine = StringDecoder.decode("");
    private static final String keyTen = StringDecoder.decode("");
    private static final String keyEleven = StringDecoder.decode("");

    private static final String keyTwelve = StringDecoder.decode("");

    private static final String keyThirteen = StringDecoder.decode("");

    private static final String keyFourteen = StringDecoder.decode("");

    private static final String keyFifteen = StringDecoder.decode("");

    private static final String keySixteen = StringDecoder.decode("");

    private static final String keySeventeen = StringDecoder.decode("");

    private static final String keyEighteen = StringDecoder.decode("");

    private static final String keyNineteen = StringDecoder.decode("");
    private static final String keyTwenty = StringDecoder.decode("");
    private static final String keyTwentyOne = StringDecoder.decode("");
    private Context context;
    /**
     * Set only by init; almost every accessor checks this and the editor for null, so calls made
     * before init return null, -1 or false instead of throwing.
     */
    private SharedPreferences preferences;
    /**
     * Created once per init and reused by every setter, so staged puts from separate calls
     * accumulate and are all committed together by the next apply.
     */
    private SharedPreferences.Editor editor;
    private Hashtable<String, String> allData = null;

    /**
     * Delegates to LauncherLocalDataHolder; the returned object is not usable for storage until
     * init has been called on it.
     */
    public static LauncherLocalData getInstance() {
        return LauncherLocalDataHolder.getInstance();
    }

    public void setAllData(Hashtable<String, String> allData) {
        if (this.allData != null) {
            this.allData = allData;
        }
    }

    public void init(Context context) {
        // A null context leaves the object uninitialized, so later accessors fall into their null
        // guards rather than failing.
        if (context == null) {
            return;
        }
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this application can read the file.
        this.preferences = context.getSharedPreferences(this.context.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode(""), 0);
        this.editor = this.preferences.edit();
        // exists needs six particular entries all non-blank; a first launch or a partial record
        // takes the reset path instead of being refreshed.
        if (!exists()) {
            initData();
        } else {
            // checkLauncherVersion only stages its changes through setters, so saveData is needed
            // afterwards to persist them.
            checkLauncherVersion();
            saveData();
        }
    }


    /**
     * Public alias of initData(String) that passes its success flag straight through.
     */
    public boolean setInitInfo(String value) {
        return initData(value);
    }


    /**
     * Builds a full record from the client ID and device state. Returns false without writing
     * anything when the client ID, phone number or network operator is blank, when the number
     * fails DeviceUtil.isValidMdn, or when init has not run.
     */
    public boolean initData(String clientID) {
        if (StringUtil.isBlank(clientID)) {
            return false;
        }
        String mdn = DeviceUtil.getDevicePhoneNumber(this.context);
        String networkOperator = DeviceUtil.getNetworkOperator(this.context);
        if (StringUtil.isBlank(mdn) || StringUtil.isBlank(networkOperator)) {
            return false;
        }
        if (DeviceUtil.isValidMdn(mdn)) {
            if (this.preferences == null || this.editor == null || this.context == null) {
                return false;
            }

            // The number is stored only in encrypted form, and only when encryption produced
            // non-blank text; otherwise that entry keeps whatever it held before.
            String encMdn = AES256Cipher.AES_Encode(mdn, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
            if (!StringUtil.isBlank(encMdn)) {
                this.editor.putString(StringDecoder.decode(""), encMdn);
            }
            this.editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            // Platform version is the running SDK level as text, for example "33" on an API 33
            // device.
            this.editor.putString(StringDecoder.decode(""), Integer.toString(Build.VERSION.SDK_INT));
            this.editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            this.editor.putString(StringDecoder.decode(""), clientID);
            // Payload version is the smaller of the configured value and the built-in default, as
            // decided by pickSmaller.
            this.editor.putString(StringDecoder.decode(""), resolvePayloadVersion());
            this.editor.putString(StringDecoder.decode(""), buildLauncherVersion());
            this.editor.putString(StringDecoder.decode(""), networkOperator);
            // Putting null removes the key on commit, so these entries are cleared rather than
            // left with stale values.
            this.editor.putString(StringDecoder.decode(""), null);
            this.editor.putString(StringDecoder.decode(""), null);
            this.editor.putString(StringDecoder.decode(""), DeviceUtil.getDeviceModelName());
            this.editor.putString(StringDecoder.decode(""), null);
            this.editor.putString(StringDecoder.decode(""), null);
            this.editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));

            // The overlay entry is written only when the permission is currently granted;
            // otherwise any earlier value stays in place.
            if (Settings.canDrawOverlays(this.context)) {
                this.editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // The boolean flag starts out false on every full initialization.
            this.editor.putBoolean(StringDecoder.decode(""), false);
            LauncherAgreementData launcherAgreementData = LauncherAgreementData.getInstance();
            launcherAgreementData.init(this.context);
            // Agreement details held by LauncherAgreementData are copied in so a freshly built
            // record keeps the user's earlier consent.
            if (launcherAgreementData.exists()) {
                this.editor.putString(StringDecoder.decode(""), launcherAgreementData.getCustomerName());
                this.editor.putString(StringDecoder.decode(""), launcherAgreementData.getAgreeState());
                this.editor.putString(StringDecoder.decode(""), launcherAgreementData.getChangedDate());
            }

            // apply queues the writes and returns at once, so true means the edit was staged and
            // committed in memory, not that the disk write has finished.
            saveData();
            return true;
        }
        return false;
    }


    // Also stores the overlay permission state when it has been granted.
    public String getCanDrawOverlays() {
        // Without a context the permission cannot be queried, so a fixed fallback value is
        // returned.
        if (this.context == null) {
            return StringDecoder.decode("");
        }

        if (Settings.canDrawOverlays(this.context)) {
            // putValue followed by saveData records the granted state; because saveData commits
            // the shared editor, any other staged changes are written at the same moment,
            // including when toString calls this.
            putValue(StringDecoder.decode(""));
            saveData();
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Stages the overlay value under its key without committing, and does nothing before init.
     */
    private void putValue(String value) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), value);
    }

    /**
     * Initializes LauncherServiceConfigData with this context on each call before reading its FCM
     * payload version, then lets pickSmaller choose between that and the built-in default. Returns
     * an empty string before init.
     */
    private String resolvePayloadVersion() {
        if (this.context == null) {
            return "";
        }

        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(this.context);
        String configFcmPayVer = config.getRegistrationFCMPayloadVersion();
        String appDefaultFcmPayVer = StringDecoder.decode("");
        return pickSmaller(configFcmPayVer, appDefaultFcmPayVer);
    }

    /**
     * Reset path used when no complete record exists: removes fourteen string entries and sets the
     * boolean to false, then restores the agreement fields from LauncherAgreementData if that
     * store has a record.
     */
    public boolean initData() {
        if (this.preferences == null || this.editor == null) {
            return false;
        }

        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putString(StringDecoder.decode(""), null);
        this.editor.putBoolean(StringDecoder.decode(""), false);

        LauncherAgreementData launcherAgreementData = LauncherAgreementData.getInstance();
        launcherAgreementData.init(this.context);
        if (launcherAgreementData.exists()) {
            this.editor.putString(StringDecoder.decode(""), launcherAgreementData.getCustomerName());
            this.editor.putString(StringDecoder.decode(""), launcherAgreementData.getAgreeState());
            this.editor.putString(StringDecoder.decode(""), launcherAgreementData.getChangedDate());
        }
        // Commits the removals and any restored agreement fields; the method reports true once
        // they are queued.
        saveData();
        return true;
    }

    /**
     * True only when all six checked entries hold non-blank text; false before init.
     */
    public boolean exists() {
        if (this.editor == null || this.preferences == null) {
            return false;
        }

        if (!StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null))
                && !StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null))
                && !StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null))
                && !StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null))
                && !StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null))
                && !StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null))) {
            return true;
        }
        return false;
    }

    public String getPlatformType() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        // Reads a primary key and, when it is null or empty, falls back to a second key; the
        // result is null before init or when both are absent.
        String platformType = this.preferences.getString(StringDecoder.decode(""), null);
        if (platformType == null || platformType.length() == 0) {
            platformType = this.preferences.getString(StringDecoder.decode(""), null);
        }
        return platformType;
    }


    public String getPlatformVer() {
        // Reports the running SDK level directly, so a value written through setPlatformVer
        // changes storage but never what this getter returns.
        return Integer.toString(Build.VERSION.SDK_INT);
    }


    public String getInvokeMethod() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    /**
     * Returns -1 before init or when no value is stored; otherwise StringUtil.getParseIntValue
     * converts the text, so a stored "42" yields 42.
     */
    public int getIconID() {
        if (this.editor == null || this.preferences == null) {
            return -1;
        }

        String smallIcon = this.preferences.getString(StringDecoder.decode(""), null);
        if (smallIcon == null) {
            return -1;
        }

        return StringUtil.getParseIntValue(smallIcon);
    }


    /**
     * This and the plain getters below return the raw stored string, or null before init or when
     * the key is absent.
     */
    public String getLauncherID() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getClientID() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getPNSToken() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getMngNumber() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getModelName() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getPayloadVer() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getLauncherVer() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getNetworkOP() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    /**
     * Returns a second stored entry as-is when this entry is blank or starts with a particular
     * prefix; otherwise the value is treated as ciphertext and decrypted with
     * AES256Cipher.AES_Decode.
     */
    public String getMdn() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        String forNumber = this.preferences.getString(StringDecoder.decode(""), null);
        if (StringUtil.isBlank(forNumber) || forNumber.startsWith(StringDecoder.decode(""))) {
            return this.preferences.getString(StringDecoder.decode(""), null);
        }

        return AES256Cipher.AES_Decode(forNumber, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }


    public String getAgreeState() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    /**
     * Defaults to false both before init and when the flag was never stored.
     */
    public boolean getProductionCapture() {
        if (this.editor == null || this.preferences == null) {
            return false;
        }

        return this.preferences.getBoolean(StringDecoder.decode(""), false);
    }


    public String getCustomerName() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }
        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    public String getChangedDate() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }

        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    /**
     * Stages the value only; nothing is written until saveData or another committing call runs,
     * and the same holds for every setter below.
     */
    public void setPlatformVer(String version) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), version);
    }


    public void setIconID(String smallIcon) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), smallIcon);
    }


    public void setPayloadVer(String version) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), version);
    }


    public void setLauncherID(String launcherID) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), launcherID);
    }


    public void setModelName(String modelName) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), modelName);
    }


    public void setInvokeMethod(String invokeMethod) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), invokeMethod);
    }


    public void setClientID(String clientID) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), clientID);
    }


    /**
     * Stores the value verbatim; callers such as checkLauncherVersion encrypt first, because
     * getMdn decrypts whatever it reads here unless the blank or prefix case applies.
     */
    public void setMdn(String mdn) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), mdn);
    }


    public void setCustomerName(String customerName) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), customerName);
    }


    public void setAgreeState(String agreeState) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), agreeState);

    }


    public void setMngNumber(String mngNumber) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), mngNumber);
    }


    public void setLauncherVer(String launcherVer) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), launcherVer);

    }


    public void setNetworkOP(String networkOP) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), networkOP);

    }


    public void setPNSToken(String pnsToken) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), pnsToken);
    }


    public void setChangedDate(String changedDate) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putString(StringDecoder.decode(""), changedDate);
    }


    /**
     * Stored as a real boolean, unlike the other fields, and read back by getProductionCapture.
     */
    public void setProductionCapture(boolean productionCapture) {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        this.editor.putBoolean(StringDecoder.decode(""), productionCapture);
    }


    /**
     * Returns the raw stored entry without any decryption or fallback.
     */
    public String getMdn_Old() {
        if (this.editor == null || this.preferences == null) {
            return null;
        }
        return this.preferences.getString(StringDecoder.decode(""), null);
    }


    // Clears everything except the agreement data.
    public void deleteData() {
        if (this.editor == null || this.preferences == null) {
            return;
        }

        // A context is needed in case the agreement values have to be fetched from
        // LauncherAgreementData.
        if (this.context == null) {
            return;
        }

        // Agreement values are read before clearing, since clear removes every key in the file.
        String agreeName = this.preferences.getString(StringDecoder.decode(""), null);
        String agreeState = this.preferences.getString(StringDecoder.decode(""), null);
        String changedDate = this.preferences.getString(StringDecoder.decode(""), null);

        // Only when all three are blank does it fall back to LauncherAgreementData; if that store
        // has no record either, the nulls written below just leave those keys absent.
        if (StringUtil.isBlank(agreeName) && StringUtil.isBlank(agreeState) && StringUtil.isBlank(changedDate)) {
            LauncherAgreementData launcherAgreementData = LauncherAgreementData.getInstance();
            launcherAgreementData.init(this.context);
            if (launcherAgreementData.exists()) {
                agreeName = launcherAgreementData.getCustomerName();
                agreeState = launcherAgreementData.getAgreeState();
                changedDate = launcherAgreementData.getChangedDate();
            }
        }

        // An Editor performs clear before its puts at commit time, so the three agreement entries
        // written next survive the reset.
        this.editor.clear();
        this.editor.putString(StringDecoder.decode(""), agreeName);
        this.editor.putString(StringDecoder.decode(""), agreeState);
        this.editor.putString(StringDecoder.decode(""), changedDate);
        // Commits directly; the null guards above already ensure the editor exists.
        this.editor.apply();
    }


    /**
     * Returns a built-in version constant, or a fallback constant when no context is set.
     */
    private String buildLauncherVersion() {
        if (this.context == null) {
            return StringDecoder.decode("");
        }

        String launcherVersion = StringDecoder.decode("");
        return launcherVersion;
    }


    /**
     * Refreshes an existing record: if DeviceUtil finds no service-usable number for the stored
     * one, it reads the device number again and stores it encrypted, then restages the payload and
     * launcher versions. It only stages changes, so the caller must commit them.
     */
    public void checkLauncherVersion() {
        String targetMdn = getMdn();
        // The stored number passes through getMdn, so it is already decrypted when compared
        // against the device.
        String possible = DeviceUtil.getServicePossiblePhoneNumber(this.context, targetMdn);
        if (StringUtil.isBlank(possible)) {
            String allowMdn = DeviceUtil.getDevicePhoneNumber(this.context);
            // A null number or one equal to a fixed sentinel string is skipped, so the stored
            // number is not overwritten with it.
            if (allowMdn != null && !StringDecoder.decode("").equals(allowMdn)) {
                allowMdn = AES256Cipher.AES_Encode(allowMdn, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
                this.setMdn(allowMdn);
            }
        }
        setPayloadVer(resolvePayloadVersion());
        setLauncherVer(buildLauncherVersion());
    }

    // Returns the lower of the two versions, falling back to the app value when none is configured.
    private String pickSmaller(String configVal, String appVal) {
        if (StringUtil.isBlank(configVal)) {
            return appVal;
        }

        // compareTo orders strings lexicographically: with config "1.3" and app "1.2" the result
        // is "1.2", and equal values return the config value.
        if (configVal.compareTo(appVal) > 0) {
            return appVal;
        }
        return configVal;
    }

    /**
     * apply writes the staged edits to memory immediately and to disk in the background without
     * reporting failure; does nothing before init.
     */
    public void saveData() {
        if (this.editor == null || this.preferences == null) {
            return;
        }
        this.editor.apply();
    }


    @Override
    public String toString() {
        // Concatenates labelled values from the getters; any null getter result appears as the
        // text null, and the getCanDrawOverlays call can commit the shared editor while building
        // the string.
        String toString = StringDecoder.decode("") + this.getPlatformType() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getPlatformVer() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getInvokeMethod() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getPNSToken() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getLauncherID() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getPayloadVer() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getLauncherVer() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getNetworkOP() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getMngNumber() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getClientID() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getModelName() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getIconID() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getCanDrawOverlays() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getCustomerName() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getAgreeState() +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + this.getChangedDate();
        return toString;
    }
}
