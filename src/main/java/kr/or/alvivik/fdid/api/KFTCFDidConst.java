/*
 * Shared string and int constants for the DID authentication module: API and service mode values,
 * auth technology and business codes, Bundle keys, message field names, SharedPreferences names,
 * and fingerprint result codes and readiness states. Every field of an interface is implicitly
 * public static final, so the explicit modifiers on some lines change nothing. Codes are Strings,
 * so compare them with equals, as KFTCFDidAuthActivity does, not with ==.
 */
package kr.or.alvivik.fdid.api;

/**
 * Classes implement this interface rather than instantiating it. Implementers inherit the
 * constants as if declared locally, so a same-named field in an implementer hides the one here.
 */
public interface KFTCFDidConst {

    String API_VERSION = "0101";

    /**
     * Service mode values; the message key meant to carry them is MSG_KEY_SVC_MODE.
     */
    String SVC_MODE_COM = "1";
    String SVC_MODE_INAPP = "2";

    /**
     * Device OS code kept as a string; only one value is defined here.
     */
    String DEVICE_OS = "1";

    /**
     * Four-digit success code, distinct from the three-digit FINGERPRINT_RESULT_CODE_SUCCESS
     * "000"; check each code against its own family.
     */
    String RESULT_SUCCESS = "0000";

    String UNIQUE_KEY = "";

    /*
     * FDiD Key Name
     */
    String kftcVCDid = "";

    String FDID_KEY_NAME = "";

    /*
     * PIN
     */
    String AUTH_TECH_PIN = "116";            //PIN, 비밀번호 인증

    /**
     * 지문
     */
    String AUTH_TECH_FINGERPRINT = "100";

    /*
     * Pattern
     */
    String AUTH_TECH_PATTERN = "121";    //Pattern

    /*
     * 전체
     */
    String AUTH_TECH_ALL = "000";

    /**
     * Business codes read from DATA_KEY_BIZ_CODE in KFTCFDidAuthActivity.onCreate. Only 1, 0 and 2
     * are dispatched there, so BIZ_CODE_DEREG_FORCE leads to no action in that activity.
     */
    String BIZ_CODE_REG = "1";            //가입
    String BIZ_CODE_AUTH = "0";            //인증
    String BIZ_CODE_DEREG = "2";        //해지
    String BIZ_CODE_DEREG_FORCE = "3";        //강제해지

    /*
     * 등록 구분
     */
    String DATA_KEY_REG_TYPE = "DATA_KEY_REG_TYPE";

    /*
     * Data Key
     */
    String DATA_KEY_SVC_TR_ID = "";
    /**
     * Bundle keys whose value equals the constant name. Keys must stay distinct within one Bundle,
     * because a put under the same key replaces the earlier entry.
     */
    String DATA_KEY_BIZ_CODE = "DATA_KEY_BIZ_CODE";
    String DATA_KEY_TRID = "DATA_KEY_TRID";
    String DATA_KEY_DEVICE_OS = "DATA_KEY_DEVICE_OS";
    String DATA_KEY_DEVICE_ID = "DATA_KEY_DEVICE_ID";
    String DATA_KEY_VERSION = "DATA_KEY_VERSION";
    String DATA_KEY_ISSUE_SITE_CODE = "DATA_KEY_ISSUE_SITE_CODE";
    String DATA_KEY_ISSUE_SVC_CODE = "DATA_KEY_ISSUE_SVC_CODE";
    String DATA_KEY_USER_PUBKEY = "DATA_KEY_USER_PUBKEY";
    String DATA_KEY_PROFILE = "DATA_KEY_PROFILE";
    String DATA_KEY_NONCE = "DATA_KEY_NONCE";
    /**
     * Read with getByteArray in the activity, so the token travels as bytes, not as a String.
     */
    String DATA_KEY_TOKEN = "DATA_KEY_TOKEN";
    String DATA_KEY_AUTH_MNG_CODE = "DATA_KEY_AUTH_MNG_CODE";
    /**
     * Holds one of the AUTH_TECH_ codes, which the activity compares with equals against the PIN
     * and fingerprint codes.
     */
    String DATA_KEY_AUTH_TECH_CODE = "DATA_KEY_AUTH_TECH_CODE";
    String DATA_KEY_AUTH_TECH_LIST = "DATA_KEY_AUTH_TECH_LIST";
    String DATA_KEY_AUTH_TECH_LIST_IN_USE = "DATA_KEY_AUTH_TECH_LIST_IN_USE";
    String DATA_KEY_MNG_TOKEN = "DATA_KEY_MNG_TOKEN";
    String DATA_KEY_MNG_AUTH_TECH_CODE = "DATA_KEY_MNG_AUTH_TECH_CODE";

    String DATA_KEY_PASSWORD = "DATA_KEY_PASSWORD";
    String DATA_KEY_INCLUDE_PRIVACY = "DATA_KEY_INCLUDE_PRIVACY";
    String DATA_KEY_RE_ISSUE = "DATA_KEY_RE_ISSUE";
    String DATA_KEY_DID_DIV_INFO = "DATA_KEY_DID_DIV_INFO";

    String DATA_KEY_PAGE_SIZE = "DATA_KEY_PAGE_SIZE";
    String DATA_KEY_START_PAGE = "DATA_KEY_START_PAGE";
    String DATA_KEY_VC_TYPE_LIST = "DATA_KEY_VC_TYPE_LIST";
    String DATA_KEY_VC_ATTR_DOC = "DATA_KEY_VC_ATTR_DOC";

    String DATA_KEY_PHONE_NUMBER = "DATA_KEY_PHONE_NUMBER";
    String DATA_KEY_VC_BIZ = "";
    String DATA_KEY_VC_ISSUE = "DATA_KEY_VC_ISSUE";
    String DATA_KEY_SIGN_TEXT = "DATA_KEY_SIGN_TEXT";
    String DATA_KEY_SIGN = "DATA_KEY_SIGN";
    String DATA_KEY_CONF_PIN_TOKEN = "DATA_KEY_CONF_PIN_TOKEN";
    String DATA_KEY_VC_INFO = "DATA_KEY_VC_INFO";
    String DATA_KEY_DID_DOCUMENT = "DATA_KEY_DID_DOCUMENT";
    String DATA_KEY_VC = "DATA_KEY_VC";
    String DATA_KEY_RESULT = "DATA_KEY_RESULT";
    String DATA_KEY_VC_TASK = "DATA_KEY_VC_TASK";
    String DATA_KEY_CONF_DID_SUPP_SIGN = "DATA_KEY_CONF_DID_SUPP_SIGN";
    String DATA_KEY_VC_COPY = "DATA_KEY_VC_COPY";
    String DATA_KEY_END_DT = "DATA_KEY_END_DT";
    String DATA_KEY_VC_ID = "DATA_KEY_VC_ID";
    String DATA_KEY_VC_LEVEL = "DATA_KEY_VC_LEVEL";
    String DATA_KEY_NEXT_PAGE = "DATA_KEY_NEXT_PAGE";
    String DATA_KEY_TOTAL_CNT = "DATA_KEY_TOTAL_CNT";
    String DATA_KEY_SEARCH_VALUE = "DATA_KEY_SEARCH_VALUE";
    String DATA_KEY_SEARCH_RESULT = "DATA_KEY_SEARCH_RESULT";
    String DATA_KEY_VC_PRIVACY = "DATA_KEY_VC_PRIVACY";
    String DATA_KEY_AUTH_FAIL_CNT = "DATA_KEY_AUTH_FAIL_CNT";
    String DATA_KEY_DID_DOC_REG_INFO = "DATA_KEY_DID_DOC_REG_INFO";
    String DATA_KEY_DID_DOC_RVK_INFO = "DATA_KEY_DID_DOC_RVK_INFO";
    String DATA_KEY_VC_REVOKE = "DATA_KEY_VC_REVOKE";                /* 폐기 */
    String DATA_KEY_VC_REQUEST = "DATA_KEY_VC_REQUEST";
    String DATA_KEY_ISSUER_NAME = "DATA_KEY_ISSUER_NAME";
    String DATA_KEY_VC_LIST = "DATA_KEY_VC_LIST";
    String DATA_KEY_VC_USE_LIST = "DATA_KEY_VC_USE_LIST";
    String DATA_KEY_EXPIRED_DATE = "DATA_KEY_EXPIRED_DATE";
    String DATA_KEY_ISSUED_DATE = "DATA_KEY_ISSUED_DATE";
    String DATA_KEY_START_DT = "DATA_KEY_START_DT";
    String DATA_KEY_USE_SVC_CODE = "DATA_KEY_USE_SVC_CODE";
    String DATA_KEY_USE_SITE_CODE = "DATA_KEY_USE_SITE_CODE";
    String DATA_KEY_ORG_DID_KEY_ID = "DATA_KEY_ORG_DID_KEY_ID";
    String DATA_KEY_WT_MNG_TOKEN = "DATA_KEY_WT_MNG_TOKEN";

    /*
     * Message Key
     */
    String MSG_KEY_FORCE_RE_ISSUE_YN = "forceReIssuYN";
    /**
     * Message field names. The value text, not the constant name, is what gets stored, so keep the
     * text unchanged when renaming a constant.
     */
    String MSG_KEY_REQ_ORG_CODE = "reqOrgCode";
    String MSG_KEY_ISSUE_ORG_CODE = "issueOrgCode";
    String MSG_KEY_USER_PHONE_NUM = "userPhoneNum";
    String MSG_KEY_REG_TYPE = "regType";
    String MSG_KEY_SEARCH_DID_SIGN = "searchDidSign";
    String MSG_KEY_SEARCH_VALUE = "searchValue";
    String MSG_KEY_REC_DID_INFO = "recDIDInfo";
    String MSG_KEY_ORG_DID_KEY_ID = "orgDidKeyId";
    String MSG_KEY_USER_DID_KEY_ID = "userDidKeyId";
    String MSG_KEY_TRAN_NUM = "tranNum";
    /**
     * Key under which the activity stores KFTCFDidCrypto.generateRandomId() in the PIN enrolment
     * Bundle.
     */
    String MSG_KEY_NONCE_C = "nonceC";
    String MSG_KEY_NONCE_S = "nonceS";
    String MSG_KEY_INTEG_TOKEN = "integToken";
    String MSG_KEY_CONF_DID_SIGN = "confDidSign";
    String MSG_KEY_CONF_PIN_TOKEN = "confPinToken";
    String MSG_KEY_VC_ID = "";
    String MSG_KEY_SUPP_DID_INFO_YN = "suppDidInfoYN";
    String MSG_KEY_CONF_DID_SUPP_SIGN = "confDidSuppSign";
    String MSG_KEY_VC_TRAN_LIST = "vcTranList";
    String MSG_KEY_START_DT = "startDt";
    String MSG_KEY_END_DT = "endDt";
    String MSG_KEY_TOTAL_CNT = "totalCnt";
    String MSG_KEY_NEXT_PAGE = "nextPage";
    String MSG_KEY_VC_ORG_CODE = "vcOrgCode";
    String MSG_KEY_VC_TYPE_LIST = "vcTypeList";
    String MSG_KEY_PAGE_SIZE = "pageSize";
    String MSG_KEY_START_PAGE = "startPage";
    String MSG_KEY_VC_ATTR_DOC = "vcAttrDoc";
    String MSG_KEY_AUTH_TECH_CODE = "authTechCode";
    String MSG_KEY_DEVICE_ID = "deviceId";
    String MSG_KEY_DEVICE_OS = "deviceOS";
    String MSG_KEY_DID_DIV_INFO = "didDivInfo";
    String MSG_KEY_DID_KEY_ID = "didKeyId";
    String MSG_KEY_WT_MNG_TOKEN = "";
    String MSG_KEY_VC_PROFILE_INFO = "vcProfileInfo";
    String MSG_KEY_ISSU_VC_DOC = "issuVcDoc";
    String MSG_KEY_SUPP_INFO_DOC = "suppInfoDoc";
    String MSG_KEY_REQ_VC_ISSU_DOC = "reqVcIssuDoc";
    String MSG_KEY_S_NONCE = "sNonce";
    public static final String MSG_KEY_SVC_CODE = "";
    String MSG_KEY_VC_BIZ_CODE = "";
    String MSG_KEY_SVC_MODE = "";
    public static final String MSG_KEY_SVC_TR_ID = "";
    String MSG_KEY_VC_MNG_CODE = "";
    String MSG_KEY_RSP_CODE = "";
    String MSG_KEY_RVC_MODE = "";
    String MSG_KEY_RVC_VC_INFO = "";
    String MSG_KEY_DID_DOC_REG_INFO = "didDocRegInfo";
    String MSG_KEY_DID_DOC_RVK_INFO = "didDocRvkInfo";
    String MSG_KEY_TARGET_VC_ID = "targetVCID";

    /*
     * SharedPreference
     */
    String FDID_SP_NAME = "spNameFDid";

    /*
     * SharedPreference Key Name
     */

    String FDID_SP_KEY_EM2 = "spKeyEm2";
    /**
     * Key names within the SharedPreferences file named by FDID_SP_NAME.
     */
    String FDID_SP_KEY_DID_SN = "spDidSn";
    String FDID_SP_KEY_DID_KEY_ID = "spDidKeyId";

    String FDID_SP_KEY_RANDOM = "spRandom";
    String FDID_SP_KEY_PHONE_NUMBER = "spPhoneNumber";
    /**
     * Preference-side counterpart of DATA_KEY_WT_MNG_TOKEN and MSG_KEY_WT_MNG_TOKEN.
     */
    String FDID_SP_KEY_WT_MNG_TOKEN = "spKeyWtMngToken";

    /*
     * PHONE, COM
     */
    String COM_SITE_CODE = "00099";
    /**
     * Service code paired with COM_SITE_CODE above.
     */
    String COM_SVC_CODE = "001";

    /*
     * APPID
     */
    String COMMON_APP_ID = "";

    /*
     * 지문
     */
    public static final String FINGERPRINT_RETURN_ERROR_MESSAGE = "errorMessage";
    /**
     * Keys of the values a fingerprint result carries: the error message, the auth token and the
     * result code.
     */
    public static final String FINGERPRINT_RETURN_AUTH_TOKEN = "authToken";
    public static final String FINGERPRINT_RETURN_RESULT_CODE = "resultCode";
    /**
     * Result codes are three-digit strings, and "000" is the only success value. "100" here means
     * failure, even though AUTH_TECH_FINGERPRINT is also "100".
     */
    public static final String FINGERPRINT_RESULT_CODE_SUCCESS = "000";
    public static final String FINGERPRINT_RESULT_CODE_CANCEL = "010";
    public static final String FINGERPRINT_RESULT_CODE_COUNT_OVER = "011";
    public static final String FINGERPRINT_RESULT_CODE_LOCK = "012";
    public static final String FINGERPRINT_RESULT_CODE_ETC = "399";
    public static final String FINGERPRINT_RESULT_CODE_FAIL = "100";
    public static final String FINGERPRINT_RESULT_CODE_FINGER_CHANGED = "301";
    public static final String FINGERPRINT_RESULT_CODE_PERMISSION = "302";
    public static final String FINGERPRINT_RESULT_CODE_NOT_OS_REGISTERED = "303";
    public static final String FINGERPRINT_RESULT_CODE_NO_SCREEN_LOCK = "304";
    public static final String FINGERPRINT_RESULT_CODE_NOT_SUPPORT_DEVICE = "305";
    public static final String FINGERPRINT_RESULT_CODE_NEED_REGISTER = "306";

    /**
     * Readiness states are ints rather than strings. FINGERPRINT_NO_PERMISSION is negative, so a
     * check such as state > 0 does not include it.
     */
    public static final int FINGERPRINT_READY = 0;
    public static final int FINGERPRINT_NOT_SUPPORT = 1;
    public static final int FINGERPRINT_NO_ENROLLED = 2;
    public static final int FINGERPRINT_NO_PERMISSION = -1;
}
