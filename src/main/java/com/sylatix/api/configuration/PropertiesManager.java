/*
 * Holds one shared set of configuration values that callers reach through a static instance. The
 * instance stays null until a concrete subclass object is passed to setInstance. Each setting
 * lives in a private field behind a plain getter and setter, and the public string constants name
 * the settings. parseCRSType turns a text value into one of the two CRS_TYPE_* codes.
 */
package com.sylatix.api.configuration;

/**
 * The class is abstract, so a subclass must be created and registered with setInstance before
 * getInstance returns anything but null.
 */
public abstract class PropertiesManager {
    /**
     * These are the only two values parseCRSType can return. setCRS_TYPE itself takes any int.
     */
    public static final int CRS_TYPE_STANDARD = 0;
    public static final int CRS_TYPE_SAMSUNG = 1;

    /**
     * The text of these names need not follow the Java field names. For example,
     * KEY_MAX_NAME_LENGTH is "card_name_max_length" and KEY_USE_SHORT_AID is "ppse_use_short_aid".
     */
    public static final String KEY_AID = "application_aid";
    public static final String KEY_DEFAULT_SE = "default_se";
    public static final String KEY_ALWAYS_ENTER_PIN = "alway_enter_pin_to_pay";
    public static final String KEY_VENDOR = "vendor";
    public static final String KEY_CM_AID = "cm_aid";
    public static final String KEY_PUK_SECWORD_FORMAT = "puk_secword_format";
    public static final String KEY_TIMEOUT_FOR_COUNTER_RESET = "timeout_LostStolen_reset";
    public static final String KEY_VIBRATION_DURATION = "vibration_duration";
    public static final String KEY_MAX_NAME_LENGTH = "card_name_max_length";
    public static final String KEY_GET_STATUS_FORMAT = "aepm_status_format_used";
    public static final String KEY_DEBUG_MODE = "debug_mode";
    public static final String KEY_LOGS = "logs";

    public static final String KEY_MASTERPASS = "masterpass_enabled";

    /**
     * Unlike its neighbours, this constant has no KEY_ prefix. getPpseMode returns this constant
     * string, not a stored field.
     */
    public static final String PPSE_MODE = "ppse_mode";
    public static final String KEY_PPSE_AID = "ppse_aid";
    public static final String KEY_MIN_PIN_LENGTH = "min_pin_length";
    public static final String KEY_CRS_AID = "crs_aid";
    public static final String KEY_CRS_TYPE = "crs_type";
    public static final String KEY_CRS_AVAILABLE = "crs_available";
    public static final String KEY_USE_SHORT_AID = "ppse_use_short_aid";
    public static final String KEY_CREDENSE_NXP_PPSE = "credense_nxp_ppse";
    /**
     * A plain static field with no volatile or locking. Whatever setInstance stores last is what
     * every later getInstance call sees.
     */
    static PropertiesManager Instance;
    private String CM_AID;
    private String AID;
    /**
     * Until a setter runs, the int fields are 0, the booleans are false and the Strings are null,
     * so callers see these defaults.
     */
    private int MAX_NAME_LENGTH;
    private int VIBRATION_DURATION;
    private int TIMEOUT_FOR_COUNTER_RESET;
    private String PUK_ENCODING;
    private boolean ALWAYS_ENTER_PIN;
    private String DEFAULT_SE;
    private String VENDOR;
    /**
     * Read and written through getMIN_PIN_LENGTH and setMIN_PIN_LENGTH, not through accessors
     * named after the field.
     */
    private int PIN_LENGTH;
    private boolean isCRSAvailable;
    private String CRS_AID;
    private String PPSE_AID;
    /**
     * An int field that is separate from the PPSE_MODE string constant above. Only
     * setPPSE_MODE_IN_EXT changes it.
     */
    private int PPSE_MODE_IN_EXT;
    private boolean use_short_aid;
    private boolean DEBUG_MODE;
    private boolean isMasterPassEnabled;
    private boolean logs;

    // Service URLs
    private String BASE_URL;
    private String HOST;
    private String TSM_HOST;
    private boolean AEPM_STATUS_USED;
    /**
     * Holds one of the CRS_TYPE_* codes when the value comes from parseCRSType.
     */
    private int CRS_TYPE;
    private boolean PPSE_SUPPORT_OVERRIDE;

    private boolean CREDENSE_NXP_PPSE;

    /**
     * Returns null if setInstance has not yet been called.
     */
    public static PropertiesManager getInstance() {
        return Instance;
    }

    /**
     * Replaces any earlier instance for all callers. Passing null makes getInstance return null
     * again.
     */
    public static void setInstance(PropertiesManager instance) {
        Instance = instance;
    }

    public boolean isUse_short_aid() {
        return use_short_aid;
    }

    public void setUse_short_aid(boolean use_short_aid) {
        this.use_short_aid = use_short_aid;
    }

    public boolean isALWAYS_ENTER_PIN() {
        return ALWAYS_ENTER_PIN;
    }

    public void setALWAYS_ENTER_PIN(boolean ALWAYS_ENTER_PIN) {
        this.ALWAYS_ENTER_PIN = ALWAYS_ENTER_PIN;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    /**
     * Returns the fixed text of the PPSE_MODE constant. It does not read any field, so setters
     * have no effect on its result.
     */
    public String getPpseMode() {
        return PPSE_MODE;
    }

    public String getDEFAULT_SE() {
        return DEFAULT_SE;
    }

    public void setDEFAULT_SE(String DEFAULT_SE) {
        this.DEFAULT_SE = DEFAULT_SE;
    }

    public String getPUK_ENCODING() {
        return PUK_ENCODING;
    }

    public void setPUK_ENCODING(String PUK_ENCODING) {
        this.PUK_ENCODING = PUK_ENCODING;
    }

    public int getTIMEOUT_FOR_COUNTER_RESET() {
        return TIMEOUT_FOR_COUNTER_RESET;
    }

    public void setTIMEOUT_FOR_COUNTER_RESET(int TIMEOUT_FOR_COUNTER_RESET) {
        this.TIMEOUT_FOR_COUNTER_RESET = TIMEOUT_FOR_COUNTER_RESET;
    }

    public int getVIBRATION_DURATION() {
        return VIBRATION_DURATION;
    }

    public void setVIBRATION_DURATION(int VIBRATION_DURATION) {
        this.VIBRATION_DURATION = VIBRATION_DURATION;
    }

    public int getMAX_NAME_LENGTH() {
        return MAX_NAME_LENGTH;
    }

    public void setMAX_NAME_LENGTH(int MAX_NAME_LENGTH) {
        this.MAX_NAME_LENGTH = MAX_NAME_LENGTH;
    }

    public boolean isDEBUG_MODE() {
        return DEBUG_MODE;
    }

    public void setDEBUG_MODE(boolean DEBUG_MODE) {
        this.DEBUG_MODE = DEBUG_MODE;
    }

    public boolean isLogs() {
        return logs;
    }

    public void setLogs(boolean logs) {
        this.logs = logs;
    }

    public String getBASE_URL() {
        return BASE_URL;
    }

    public void setBASE_URL(String BASE_URL) {
        this.BASE_URL = BASE_URL;
    }

    public String getTSM_HOST() {
        return TSM_HOST;
    }

    /**
     * The argument, named baseHost, is stored in TSM_HOST. It is not stored in HOST or BASE_URL.
     */
    public void setTSM_HOST(String baseHost) {
        this.TSM_HOST = baseHost;
    }

    public String getHOST() {
        return HOST;
    }

    public void setHOST(String HOST) {
        this.HOST = HOST;
    }

    public boolean isCRSAvailable() {
        return isCRSAvailable;
    }

    /**
     * The boolean getter and setter for this field drop the "is" of the field name, so the setter
     * is named setCRSAvailable.
     */
    public void setCRSAvailable(boolean CRSAvailable) {
        isCRSAvailable = CRSAvailable;
    }

    public String getCRS_AID() {
        return CRS_AID;
    }

    public void setCRS_AID(String CRS_ADI) {
        this.CRS_AID = CRS_ADI;
    }

    public String getPPSE_AID() {
        return PPSE_AID;
    }

    public void setPPSE_AID(String PPSE_AID) {
        this.PPSE_AID = PPSE_AID;
    }

    public String getVENDOR() {
        return VENDOR;
    }

    public void setVENDOR(String VENDOR) {
        this.VENDOR = VENDOR;
    }

    public String getCM_AID() {
        return CM_AID;
    }

    public void setCM_AID(String CM_AID) {
        this.CM_AID = CM_AID;
    }

    /**
     * Backed by the PIN_LENGTH field. The value is stored as given, with no check against zero or
     * negative numbers.
     */
    public int getMIN_PIN_LENGTH() {
        return PIN_LENGTH;
    }

    public void setMIN_PIN_LENGTH(int PIN_LENGTH) {
        this.PIN_LENGTH = PIN_LENGTH;
    }

    public int getPPSE_MODE_IN_EXT() {
        return PPSE_MODE_IN_EXT;
    }

    public void setPPSE_MODE_IN_EXT(int PPSE_MODE_IN_EXT) {
        this.PPSE_MODE_IN_EXT = PPSE_MODE_IN_EXT;
    }

    public boolean isAEPM_STATUS_USED() {
        return AEPM_STATUS_USED;
    }

    public void setAEPM_STATUS_USED(boolean AEPM_STATUS_USED) {
        this.AEPM_STATUS_USED = AEPM_STATUS_USED;
    }

    public int getCRS_TYPE() {
        return CRS_TYPE;
    }

    public void setCRS_TYPE(int CRS_TYPE) {
        this.CRS_TYPE = CRS_TYPE;
    }

    /**
     * Maps text to a CRS type code. null gives 0 (CRS_TYPE_STANDARD). "samsung-ese" gives 1
     * (CRS_TYPE_SAMSUNG). Any other text, including an empty string, gives 0.
     */
    protected int parseCRSType(String crsType) {
        if (crsType == null) {
            return CRS_TYPE_STANDARD;
        }
        // String.equals is case-sensitive and ignores nothing, so "Samsung-ESE" or " samsung-ese"
        // falls through to CRS_TYPE_STANDARD.
        if (crsType.equals("samsung-ese")) {
            return CRS_TYPE_SAMSUNG;
        }
        return CRS_TYPE_STANDARD;
    }

    public boolean isMasterPassEnabled() {
        return isMasterPassEnabled;
    }

    /**
     * Writes isMasterPassEnabled. The field shares its name with its getter, so the accessor pair
     * is isMasterPassEnabled and setMasterPassEnabled.
     */
    public void setMasterPassEnabled(boolean masterPassEnabled) {
        isMasterPassEnabled = masterPassEnabled;
    }

    public boolean isCREDENSE_NXP_PPSE() {
        return CREDENSE_NXP_PPSE;
    }

    /**
     * Stores the flag as given. Its default is false until this is called.
     */
    public void setCREDENSE_NXP_PPSE(boolean CREDENSE_NXP_PPSE) {
        this.CREDENSE_NXP_PPSE = CREDENSE_NXP_PPSE;
    }
}
