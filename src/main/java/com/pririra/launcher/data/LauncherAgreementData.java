/*
 * Keeps a launcher agreement record (customer name, launcher ID, agree state and the time it
 * changed) in a private SharedPreferences file, reached through the shared instance from
 * getInstance. init must run first, because it opens the file and creates the one editor that
 * every setter writes into. Setters only stage values on that editor, and nothing reaches the file
 * until saveData or deleteData calls apply. Getters read the file itself, so a value that was set
 * but not yet saved is not visible through them.
 */
package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ocs.LauncherAgreementDataHolder;
import ocs.StringDecoder;

public class LauncherAgreementData {
    private final String agreementKey = StringDecoder.decode("");
    private SharedPreferences preferences;
    private final String launcherIdKey = StringDecoder.decode("");
    private final String changedDateKey = StringDecoder.decode("");
    private final String agreeStateKey = StringDecoder.decode("");
    private static final String CUSTOMER_NAME_KEY = StringDecoder.decode("");
    private SharedPreferences.Editor editor;

    /**
     * Writes every value staged by the setters in one apply call; apply updates memory at once,
     * writes to disk in the background, and reports no result.
     */
    public void saveData() {
        if(this.editor != null && this.preferences != null ) {
            this.editor.apply();
        }
    }

    /**
     * The value is only staged; the call does nothing if init has not run or was given a null
     * context.
     */
    public void setCustomerName(String c) {
        if(this.editor != null && this.preferences != null ) {
            this.editor.putString(StringDecoder.decode(""), c);
        }
    }

    /**
     * init must have run first, because preferences is read here without a null check; returns
     * null when nothing has been saved under this key.
     */
    public String getCustomerName() {
        return this.preferences.getString(StringDecoder.decode(""), null);
    }

    /**
     * Opens the private preferences file named after the application package.
     */
    public void init(final Context c) {
        if ( c == null ) {
            return;
        }
        // The file name is the application package name followed by two fixed parts, so each
        // application package gets its own file.
        this.preferences = c.getSharedPreferences(c.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode(""), Context.MODE_PRIVATE);
        // One editor is kept for the object's whole life, so edits from all setters build up on it
        // until saveData applies them together.
        this.editor = this.preferences.edit();
    }

    public void setLauncherID(String s) {
        if(this.editor != null && this.preferences != null ) {
            this.editor.putString(StringDecoder.decode(""), s);
        }
    }

    public String getLauncherID() {
        return this.preferences.getString(StringDecoder.decode(""), null);
    }

    /**
     * Stores one of two fixed strings under the same key instead of a boolean, which is why
     * getAgreeState returns a String.
     */
    public void setAgreeState(boolean b) {
        if(this.editor != null && this.preferences != null ) {
            if ( b ) {
                this.editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                this.editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public String getAgreeState() {
        return this.preferences.getString(StringDecoder.decode(""), null);
    }

    public void setChangedDate() {
        if(this.editor != null && this.preferences != null ) {
            try{
                final Date date = new Date(System.currentTimeMillis());
                // If SimpleDateFormat rejects the fixed pattern, the exception is only logged and
                // the previously stored date stays in place.
                SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
                this.editor.putString(StringDecoder.decode(""), formatter.format(date));
            } catch ( Exception e) {
                PririRaLog.printStackTrace(e);
            }
        }
    }

    public String getChangedDate() {
        return this.preferences.getString(StringDecoder.decode(""), null);
    }

    public static LauncherAgreementData getInstance() {
        return LauncherAgreementDataHolder.get();
    }

    @Override
    public String toString() {
        // Returns null, not partial text, whenever exists reports that any of the checked values
        // is missing or blank.
        if ( exists() == false ) {
            return null;
        }
        final StringBuilder sb = new StringBuilder(Character.MIN_VALUE);
        sb.append(StringDecoder.decode(""));
        sb.append(getCustomerName());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getLauncherID());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getAgreeState());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getChangedDate());
        return sb.toString();
    }

    public void deleteData() {
        if ( this.editor == null ) {
            return;
        }
        // When the editor is applied, Android runs the clear before any puts staged on this
        // editor, so values set but not yet saved are still stored afterwards.
        this.editor.clear();
        this.editor.apply();
    }

    /**
     * True only when all four stored values are present and not blank.
     */
    public boolean exists() {
        // Returns false instead of throwing when init has not run and preferences is still null.
        return ( this.preferences != null && StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null)) == false && StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null)) == false && StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null)) == false && StringUtil.isBlank(this.preferences.getString(StringDecoder.decode(""), null)) == false );
    }
}
