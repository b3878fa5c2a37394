package org.alvivik.mobile;

/**
 * 공통 설정 저장 클래스
 */
public class CommonPreferences {
    /* log Tag */
    private static String mLogTag = "ASTMobile";

    /* 언어설정 */
    private static String mLocale = "ko";

    /* 인코딩 설정 */
    private static String mEncoding = "UTF-8";

    /*
     * 네트워크 설정 기본값
     * 별도의 setting 메소드를 사용하지 않을경우 기본 설정 값으로 사용
     */
    /* 접속 timeout 초 */
    private static int mConnectTimeoutSec = 3;
    /* 쓰기 timeout 초 */
    private static int mWriteTimeoutSec = 3;
    /* 읽기 timeout 초 */
    private static int mReadTimeoutSec = 3;
    /* 통신 재시도 횟수 */
    private static int mNetworkRetryCount = 3;

    /* 검증되지 않은 SSL 인증서 허용 여부 */
    private static boolean acceptUncertificatedSSL = false;


    /**
     * 로그 태그를 반환하는 메소드
     * */
    public static String getLogTag() {
        return mLogTag;
    }

    /**
     * 로그 태그를 설정하는 메소드
     * */
    public static void setLogTag(String mLogTag) {
        CommonPreferences.mLogTag = mLogTag;
    }

    /**
     * 언어를 반환하는 메소드
     * */
    public static String getLocale() {
        return mLocale;
    }

    /**
     * 언어를 설정하는 메소드
     * @param locale 언어를 지정하는 파라메터. "ko"와 "en" 중 설정할 수 있으며 기본값은 "ko" 이다.
     * */
    public static void setLocale(String locale) {

        // Only "ko" and "en" are accepted. A null or any other value throws
        // IllegalArgumentException and leaves the current locale unchanged.
        if("ko".equals(locale) || "en".equals(locale)) {
            CommonPreferences.mLocale = locale;
        } else {
            throw new IllegalArgumentException("locale은 ko 혹은 en로 설정하시기 바랍니다.");
        }
    }

    /**
     * 인코딩 종류를 반환하는 메소드
     * @return 설정된 인코딩 종류
     * */
    public static String getEncoding() {
        return mEncoding;
    }

    /**
     * 인코딩 종류를 설정하는 메소드</br>
     * <b>설정을 하지 않을 경우 기본 값으로 "UTF-8"이 설정된다.</b>
     * @param encoding 설정할 인코딩 타입
     */
    public static void setEncoding(String encoding) {
        // Stored as given with no check, so null or an unsupported charset name is kept until a
        // reader uses it.
        CommonPreferences.mEncoding = encoding;
    }

    /**
     * 네트워크 관련 값을 설정하는 메소드<br/>
     * <b>설정을 하지 않을 경우 기본 값으로 각 각 3, 3, 3, 3이 설정된다.</b>
     * @param connectionTimeoutSec 네트워크 접속 timeout 시간 초
     * @param writeTimeoutSec 네트워크 쓰기 timeout 시간 초
     * @param readTimeoutSec 네트워크 읽기 timeout 시간 초
     * @param retryCount 네트워크 재시도 count
     */
    public static void setNetworkPreferences(int connectionTimeoutSec, int writeTimeoutSec, int readTimeoutSec, int retryCount) {
        // All four values are replaced together with no range check, so zero or negative numbers
        // are stored as is. A caller changing one value must still pass the current value for the
        // other three.
        mConnectTimeoutSec = connectionTimeoutSec;
        mWriteTimeoutSec = writeTimeoutSec;
        mReadTimeoutSec = readTimeoutSec;
        mNetworkRetryCount = retryCount;
    }

    /**
     * 네트워크 timeout 설정 초를 받아오는 메소드
     * @return 설정된 connection timeout초
     * */
    public static int getConnectTimeoutSec() {
        return mConnectTimeoutSec;
    }

    /**
     * 네트워크 timeout 설정 초를 받아오는 메소드
     * @return 설정된 write timeout초
     * */
    public static int getWriteTimeoutSec() {
        return mWriteTimeoutSec;
    }

    /**
     * 네트워크 timeout 설정 초를 받아오는 메소드
     * @return 설정된 read timeout초
     * */
    public static int getReadTimeoutSec() {
        return mReadTimeoutSec;
    }

    /**
     * 네트워크 retry 횟수를 받아오는 메소드
     * @return 설정된 network retry횟수
     * */
    public static int getNetworkRetryCount() {
        return mNetworkRetryCount;
    }

    /**
     * 검증되지 않은 SSL 인증서 허용 여부를 설정하는 메소드
     * @param use 허용 여부
     * */
    public static void setAcceptUncertificatedSSL(boolean use) {
        acceptUncertificatedSSL = use;
    }

    /**
     * 검증되지 않은 SSL 인증서 허용 여부를 반환하는 메소드
     * @return 허용 여부
     * */
    public static boolean isAcceptUncertificatedSSL() {
        return acceptUncertificatedSSL;
    }
}
