package org.alvivik.mobile.authenticator;

/**
 * Authenticator 라이브러리를 사용하는데 필요한 상수들을 선언한 클래스
 */
public class AuthenticatorConstants {

    /*------------------------------------------  Pattern Events ---------------------------------------------*/
    /** 패턴 등록 시 다시 그리기 이벤트 */
    public static final int EVENT_PATTERN_REG_REDRAW = 1;
    /** 패턴노드 선 갯수가 부족한 경우 이벤트 */
    public static final int EVENT_PATTERN_FAIL_NODE_LACK = 2;
    /** 패턴 등록 시 재입력 이벤트 */
    public static final int EVENT_PATTERN_REG_AGAIN = 3;
    /** 패턴노드가 일치하지 않는 경우 이벤트 */
    public static final int EVENT_PATTERN_AUTH_DISCORD = 4;
    /** 패턴노드가 실패한 경우 이벤트 */
    public static final int EVENT_PATTERN_FAIL = 6;
    /** 패턴노드가 성공한 경우 이벤트 */
    public static final int EVENT_PATTERN_SUCCESS = 5;


    /*------------------------------------------  Authenticator Result Codes ---------------------------------*/
    /**
     * 전자인증 인증 성공 시 반환 코드.
     */
    public static final String AUTHENTICATOR_RESULT_CODE_SUCCESS = "000";

    /**
     * 사용이 취소된 경우 반환 코드.
     */
    public static final String AUTHENTICATOR_RESULT_CODE_CANCEL = "010";

    /**
     * 패턴 잠금이 된 경우.
     */
    public static final String AUTHENTICATOR_RESULT_CODE_LOCK = "011";

    /**
     * 패턴 등록이 안된 경우.
     */
    public static final String AUTHENTICATOR_RESULT_CODE_NEED_REG = "306";

    /**
     * 인증 실패 시 반환 코드.
     */
    public static final String AUTHENTICATOR_RESULT_CODE_FAIL = "100";

    /**
     * 알 수 없는 오류 발생 시 반환 코드.
     */
    public static final String AUTHENTICATOR_RESULT_CODE_UNKNOWN = "399";

    /*------------------------------------------  Authenticator Return Keys ----------------------------------*/
    /** 결과 코드 반환 변수 명 */
    public static final String AUTHENTICATOR_RETURN_RESULT_CODE = "resultCode";
    /** 오류 메시지 반환 변수 명 */
    public static final String AUTHENTICATOR_RETURN_ERROR_MESSAGE = "errorMessage";
    /** 인증 토큰 반환 변수 명 */
    public static final String AUTHENTICATOR_RETURN_AUTH_TOKEN = "resultData";

    /*------------------------------------   Authenticator Launching/Finishing Parameters  -------------------*/

    // Parameters of Intent (from any)
    /** 토큰발급기관코드 입력 변수 명 - String PARAM */
    public static final String PARAM_ORGAN_CODE = "organCode";
    /** 사용근거서비스코드 입력 변수 명 - String PARAM */
    public static final String PARAM_SVC_CODE = "svcCode";
    /** 기능유형 입력 변수 명 - String PARAM */
    public static final String PARAM_USE_MODE = "useMode";
    /** 기능유형 열기기능 - String PARAM */
    public static final String USE_MODE_OPEN = "open";
    /** 기능유형 동적기능 - String PARAM */
    public static final String USE_MODE_DOTP = "dotp";
    /** 기능유형 생체기능 - String PARAM */
    public static final String USE_MODE_BIO = "bio";
    /** 실행 모드 변수 명 - int PARAM */
    public static final String PARAM_LAUNCH_MODE = "launchMode";
    /** Activity 실행모드 : 초기화모드 - int PARAM */
    public static final int LAUNCH_MODE_INIT = 0;
    /** Activity 실행모드 : 등록모드 - int PARAM */
    public static final int LAUNCH_MODE_REG = 1;
    /** Activity 실행모드 : 강제 등록모드 - int PARAM */
    public static final int LAUNCH_MODE_REG_FORCE = 2;
    /** Activity 실행모드 : 인증모드  - int PARAM */
    public static final int LAUNCH_MODE_AUTH = 3;
    /** Activity 실행모드 : 인증등록모드  - int PARAM */
    public static final int LAUNCH_MODE_AUTH_REG = 4;
    /** Activity 실행모드 : 등록해지모드 - int PARAM */
    public static final int LAUNCH_MODE_DEREG = 5;
    /** Activity 실행모드 : 전체등록해지 - int PARAM */
    public static final int LAUNCH_MODE_DEREG_FORCE = 6;
    /** Activity 실행모드 : 패턴 조회 - int PARAM */
    public static final int LAUNCH_MODE_GET_PATTERN = 7;
    /** 패턴 제시 타이틀 문자열 입력 변수 명 */
    public static final String PARAM_PTTN_TITLE = "pttnTitle";
    /** 패턴 제시 문자열 입력 변수 명 */
    public static final String PARAM_PTTN_STRING = "pttnString";
    /** AuthKey 생성을 위한 Authenticator에서 사용할 사용자 정의 salt 변수 명 */
    public static final String PARAM_AUTHKEY_SALT = "authKeySalt";
    /** Authenticator를 감싸고 있는 Activity의 UI를 설정하기 위한 사용자 정의 프래그먼트 ResId 변수 명 */
    public static final String PARAM_FRAGMENT_RES_ID = "fragmentResId";
    /** 패턴 입력 유효 횟수를 조절하기 위한 변수 명 */
    public static final String PARAM_TRY_COUNT = "tryCount";
    /** 잠금 만료시간을 조절하기 위한 변수명 */
    public static final String PARAM_LOCK_EXPIRED = "lockExpired";

    /*------------------------------------------  Authenticator Shared Preferences  --------------------------*/
    /** SharePreferecnes_KEY(PREF_PATTERN_FIDO_DVC_TOKEN) 값 */
    public static final String PREF_PATTERN_FIDO_DVC_TOKEN = "patternFidoDvcToken";
    /** SharePreferecnes_KEY(PREF_PATTERN_DOTP_DVC_TOKEN) 값 */
    public static final String PREF_PATTERN_DOTP_DVC_TOKEN = "patternDotpDvcToken";
    /** SharePreferecnes_KEY(PREF_PATTERN_FIDO_KEY) 값 */
    public static final String PREF_PATTERN_FIDO_KEY = "fidoKey";
    /** SharePreferecnes_KEY(PREF_PATTERN_DOTP_KEY) 값 */
    public static final String PREF_PATTERN_DOTP_KEY = "dotpKey";
    /** SharePreferecnes_KEY(PREF_PATTERN_FIDO_TOKEN) 값 */
    public static final String PREF_PATTERN_FIDO_TOKEN = "patternFidoToken";
    /** SharePreferecnes_KEY(PREF_PATTERN_FIDO_TOKEN_VER2) 값 */
    public static final String PREF_PATTERN_FIDO_TOKEN_VER2 = "patternFidoTokenVer2";
    /** SharePreferecnes_KEY(PREF_PATTERN_DOTP_TOKEN) 값 */
    public static final String PREF_PATTERN_DOTP_TOKEN = "patternDotpToken";

}
