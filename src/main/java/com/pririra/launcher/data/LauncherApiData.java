/*
 * Holds a table of service endpoints parsed from a JSON array string and answers lookups by
 * LauncherServiceType. init parses the text, and loadEntries copies four string fields from each
 * object into parallel arrays, so index n in every array describes the same entry. Each lookup
 * turns the service type into a key string with serviceKeyFor, takes the first entry with that
 * key, and otherwise falls back to the default entry. getCallQuestAPIUrl also supplies built-in
 * URLs when the matched entry's API URL is blank.
 */
package com.pririra.launcher.data;

import android.content.Context;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.util.Arrays;

import ocs.LauncherApiDataHolder;
import ocs.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class LauncherApiData {
    private JSONArray entries = null;
    private static final String serviceKeyField = StringDecoder.decode("");
    private static final String domainField = StringDecoder.decode("");
    private Context context;
    private String[] serviceKeys = null;
    private String[] domainUrls = null;
    private String[] apiUrls = null;
    private String[] clientVersions = null;
    private static final String apiUrlField = StringDecoder.decode("");
    private static final String versionField = StringDecoder.decode("");
    private static final String keyHeader = StringDecoder.decode("");

    /**
     * SVCAGREE and a null type match none of these tests and get the last return value, as does
     * any other type not listed here.
     */
    private String serviceKeyFor(final LauncherServiceType serviceType) {
        if ( serviceType == LauncherServiceType.ACK ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.REGISTRATION ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.SERVICE ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.DELETE ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.DELETE_ONLY ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.ACK_ONLY ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.VALID ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.FEEDBACK ) {
            return StringDecoder.decode("");
        }
        if ( serviceType == LauncherServiceType.PAY_KEY ) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Parses the JSON array of service entries; on failure the entries are cleared.
     */
    public void init(final Context c, final String str) {
        if ( str == null || c == null ) {
            return;
        }
        // The context is kept only as a guard: loadEntries and readJsonString return early while
        // it is null.
        this.context = c;
        try {
            this.entries = new JSONArray(str);
            this.loadEntries();
        } catch ( Exception t ) {
            // Only entries is reset here; the lookup arrays from an earlier successful init keep
            // their values.
            this.entries = null;
        }
    }

    /**
     * Splits each JSON entry into the parallel lookup arrays.
     */
    private void loadEntries() {
        if (this.entries == null || this.context == null ) {
            return;
        }
        // The arrays are sized to the entry count up front, and a slot stays null when its entry
        // is not an object or lacks the field, so a bad entry never shifts later indices; with
        // three entries whose second is not an object, serviceKeys becomes [k0, null, k2].
        final int count = this.entries.length();
        this.serviceKeys = new String[count];
        this.domainUrls = new String[count];
        this.apiUrls = new String[count];
        this.clientVersions = new String[count];
        for ( int n = 0; n < count; ++n ) {
            try {
                final JSONObject jsonObject = this.entries.getJSONObject(n);
                this.serviceKeys[n] = this.readJsonString(jsonObject, StringDecoder.decode(""));
                this.domainUrls[n] = this.readJsonString(jsonObject, StringDecoder.decode(""));
                this.apiUrls[n] = this.readJsonString(jsonObject, StringDecoder.decode(""));
                this.clientVersions[n] = this.readJsonString(jsonObject, StringDecoder.decode(""));
            } catch ( Exception t ) {
                PririRaLog.printStackTrace(t);
            }
        }
    }

    public static LauncherApiData getInstance() {
        return LauncherApiDataHolder.get();
    }

    /**
     * Index of the entry for the given service, falling back to the default entry.
     */
    private int indexOfService(final LauncherServiceType serviceType) {
        if ( this.serviceKeys == null || this.serviceKeys.length == 0 ) {
            return -1;
        }
        final String serviceKeyFor = this.serviceKeyFor(serviceType);
        // Arrays.asList(...).indexOf compares with equals and returns the first match, so when two
        // entries share a key the earlier one wins.
        final int index = Arrays.asList(this.serviceKeys).indexOf(serviceKeyFor);
        // For keys [k0, k1] where only k0 is the default key and the type's key is absent, the
        // result is 0; with no default entry either, the result is -1.
        return ( index < 0 ) ? this.indexOfDefault() : index;
    }

    /**
     * n indexes the array directly, with no range check and no service lookup, so callers must
     * pass a value from 0 to the entry count minus one.
     */
    public String getDefaultDomainUrl(final int n) {
        if ( this.serviceKeys == null || this.serviceKeys.length == 0 ||  this.domainUrls == null ) {
            return null;
        }
        return this.domainUrls[n];
    }

    private int indexOfDefault() {
        // -1 here makes every lookup whose own key is absent fail as well.
        return Arrays.asList(this.serviceKeys).indexOf(StringDecoder.decode(""));
    }

    public String getCallQuestServerUrl(final LauncherServiceType serviceType) {
        if ( this.serviceKeys == null || this.serviceKeys.length == 0 ) {
            return null;
        }
        final int indexOfService = this.indexOfService(serviceType);
        if ( indexOfService < 0 ) {
            return null;
        }
        // Can still be null when the matched entry had no domain field.
        return this.domainUrls[indexOfService];
    }

    public String getSupportClientVersion(final LauncherServiceType serviceType) {
        if ( this.serviceKeys == null || this.serviceKeys.length == 0 ) {
            return null;
        }
        final int indexOfService = this.indexOfService(serviceType);
        if ( indexOfService < 0 ) {
            return null;
        }
        if ( this.clientVersions == null ) {
            return null;
        }
        return this.clientVersions[indexOfService];
    }

    public String getCallQuestAPIUrl(final LauncherServiceType serviceType) {
        if ( this.serviceKeys == null || this.serviceKeys.length == 0 ) {
            return null;
        }
        final int indexOfService = this.indexOfService(serviceType);
        if ( indexOfService < 0 ) {
            // PAY_KEY alone gets a built-in URL even when the table has neither its entry nor a
            // default entry.
            if ( serviceType.equals(LauncherServiceType.PAY_KEY) ) {
                return StringDecoder.decode("");
            }
            return null;
        } else {
            String s = this.apiUrls[indexOfService];
            // Built-in URLs are used when the entry has none
            if ( StringUtil.isBlank(s) == true ) {
                // Both DELETE types share one URL and both ACK types share another; SERVICE, VALID
                // and any type without a case fall to default and get an empty string, not null.
                switch (serviceType) {
                    case REGISTRATION: {
                        s = StringDecoder.decode("");
                        break;
                    }
                    case DELETE_ONLY:
                    case DELETE: {
                        s = StringDecoder.decode("");
                        break;
                    }
                    case ACK_ONLY:
                    case ACK: {
                        s = StringDecoder.decode("");
                        break;
                    }
                    case PAY_KEY: {
                        s = StringDecoder.decode("");
                        break;
                    }
                    case FEEDBACK: {
                        s = StringDecoder.decode("");
                        break;
                    }
                    case SVCAGREE: {
                        s = StringDecoder.decode("");
                        break;
                    }
                    default: {
                        s = "";
                        break;
                    }
                }
            }
            return s;
        }
    }

    /**
     * Returns null instead of throwing when the object or context is null, when the key is absent,
     * or when getString fails; that last failure is logged.
     */
    private String readJsonString(final JSONObject jsonObject, final String s) {
        if ( jsonObject == null || this.context == null ) {
            return null;
        }
        if ( jsonObject.has(s) == false ) {
            return null;
        }
        try {
            return jsonObject.getString(s);
        } catch ( Exception t ) {
            PririRaLog.printStackTrace(t);
            return null;
        }
    }
}
