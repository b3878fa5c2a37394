/*
 * Holds shared constants: decoded server, sender and broadcast action strings, integer result
 * codes reported to the app, a minimum version and a permission request code. Result codes are
 * plain ints, not an enum, and every code here is distinct. Zero means no result, 1 marks another
 * payload, and negative values mark failures.
 */
package com.pririra.launcher;

import ocs.StringDecoder;

public final class PririraConstants {

    /**
     * The server values, like the other string constants, are built at class initialization
     * through StringDecoder.decode, so they are not compile-time constants and are not inlined
     * into callers.
     */
    public static final String PRIRIRA_PRODUCTION_SERVER = StringDecoder.decode("");
    /**
     * Development Server
     */
    public static final String PRIRIRA_DEVELOPMENT_SERVER = StringDecoder.decode("");

    public static final String PRIRIRA_SENDER_ID = StringDecoder.decode("");

    /**
     * Action 토큰 Broadcast
     */
    public static final String PRIRIRA_ACTION_BROADCAST_TOKEN = StringDecoder.decode("");

    /**
     * Action PUSH 등록 Broadcast
     */
    public static final String PRIRIRA_ACTION_PUSH_REGISTRATION = StringDecoder.decode("");
    /**
     * Action PUSH 업데이트 Broadcast
     */
    public static final String PRIRIRA_ACTION_PUSH_UPDATE = StringDecoder.decode("");

    /**
     * 결과 코드
     */
    public static final int PRIRIRA_RESULT_CODE_OTHER_PAYLOAD = 1;
    /**
     * Failure codes fall into bands from -101 to -107, from -201 to -246, and -300; a new code
     * should take an unused value so receivers can tell codes apart.
     */
    public static final int PRIRIRA_RESULT_CODE_INVALID_LAUNCHERID = -206;
    public static final int PRIRIRA_RESULT_CODE_NONE = 0;
    public static final int PRIRIRA_RESULT_CODE_RESET_LAUNCHER_DATA = -106;
    public static final int PRIRIRA_RESULT_CODE_NOT_FOUND_USER = -104;
    public static final int PRIRIRA_RESULT_CODE_STOP_SERVICE = -105;
    public static final int PRIRIRA_RESULT_CODE_CANNOT_REGISTRATION = -107;
    /**
     * FCCIntentService sends -102 when no launcher registration exists.
     */
    public static final int PRIRIRA_RESULT_CODE_REGISTRATION_FAIL = -102;
    public static final int PRIRIRA_RESULT_CODE_SERVICE_FAIL = -101;
    public static final int PRIRIRA_RESULT_CODE_NETWORK = -201;
    public static final int PRIRIRA_RESULT_CODE_NO_MDN = -207;
    public static final int PRIRIRA_RESULT_CODE_INVALID_MDN = -208;
    public static final int PRIRIRA_RESULT_CODE_INVALID_OS = -209;
    public static final int PRIRIRA_RESULT_CODE_INVALID_PAYLOAD_VERSION = -216;
    public static final int PRIRIRA_RESULT_CODE_INVALID_PAYLOAD_DATA = -217;
    public static final int PRIRIRA_RESULT_CODE_INVALID_PAYLOAD_DEST = -212;
    public static final int PRIRIRA_RESULT_CODE_VALID_CHECK_FAIL = -215;
    public static final int PRIRIRA_RESULT_CODE_CANNOT_FILE_INIT = -211;
    public static final int PRIRIRA_RESULT_CODE_ROOTING_DEVICE = -230;
    public static final int PRIRIRA_RESULT_CODE_BAD_PARAM_LAUNCHER_ID = -231;
    public static final int PRIRIRA_RESULT_CODE_BAD_PARAM_SENDER_ID = -232;
    public static final int PRIRIRA_RESULT_CODE_BAD_PARAM = -214;
    public static final int PRIRIRA_RESULT_CODE_DENIED_READ_PHONE_STATE = -300;
    public static final int PRIRIRA_RESULT_CODE_ACK_FAIL = -213;
    // 구글 푸시 관련
    public static final int PRIRIRA_RESULT_CODE_UNKNOWN = -220; // 기타 오류
    /**
     * -219 and -218 are sent when the registration-error or unregistered extra is present, checked
     * in that order.
     */
    public static final int PRIRIRA_RESULT_CODE_GOOGLE_REGISTRATION_ERROR = -219;
    public static final int PRIRIRA_RESULT_CODE_GOOGLE_UNREGISTERED = -218;

    public static final int PRIRIRA_RESULT_CODE_PUSH_UPDATE = -240;
    public static final int PRIRIRA_RESULT_CODE_INVALID_DEVICE_INFO = -241;
    public static final int PRIRIRA_RESULT_CODE_DEVICE_HAS_HARDWARE_KEYBOARD = -242;
    public static final int PRIRIRA_RESULT_CODE_NO_SUPPORT_OS_VERSION = -243;
    public static final int PRIRIRA_RESULT_CODE_SERVICE_AGREEMENT_DENIED = -244;
    public static final int PRIRIRA_RESULT_CODE_IGNORE_CONNECTION_BECAUSE_OF_DELAY = -245;
    public static final int PRIRIRA_RESULT_CODE_INVALID_SIGNING_KEY = -246;
    public static final int PRIRIRA_MINIMUM_VERSION = 26;

    public final static int PRIRIRA_SYSTEM_OVERLAY_REQUEST_CODE = 5292170; // 다른 앱 위에 그리기 권한 요청 코드
}
